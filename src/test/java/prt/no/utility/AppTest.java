package prt.no.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import HPRTAndroidSDK.HPRTPrinterHelper;
import printer.StandInPrinter;
import prt.no.utility.model.PrintModel;
import prt.no.utility.utils.Print;

import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the screen tests: the phone's Wi-Fi address is 127.0.0.1 and the stand-in
 * printer listens there on the printer port 9100.
 */
public abstract class AppTest {
    protected StandInPrinter printer;

    @Before
    public void startPrinter() throws Exception {
        Print.isConnection = false;
        Print.print = null;
        printer = new StandInPrinter(9100, "target/printer-received.bin").start();
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void stopPrinter() throws Exception {
        HPRTPrinterHelper.PortClose();
        printer.close();
    }

    /** Connects to the stand-in printer as the Wi-Fi screen does, as the given model. */
    protected void connect(String model) {
        new HPRTPrinterHelper(RuntimeEnvironment.getApplication(), model);
        if (HPRTPrinterHelper.PortOpen("WiFi,127.0.0.1,9100") != 0) throw new AssertionError("no printer");
        PrintModel printModel = new PrintModel();
        printModel.setPrintName(model);
        printModel.setPrintAdress("127.0.0.1");
        printModel.setPrintConnectionTyle("WIFI");
        Print.print = printModel;
        Print.isConnection = true;
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    protected static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** What the printer has received, as ISO-8859-1 text. */
    protected String received() throws Exception {
        return new String(printer.received(), "ISO-8859-1");
    }

    /** The texts of the shown TextViews (buttons included) of the activity, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves a picture of the view (drawn as laid out) to the PNG file. */
    protected static void savePicture(View view, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
