package prt.no.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cncoderx.wheelview.Wheel3DView;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import HPRTAndroidSDK.HPRTPrinterHelper;
import printer.StandInPrinter;
import prt.no.utility.model.PrintModel;
import prt.no.utility.utils.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the screen tests: the phone's Wi-Fi address is 127.0.0.1 and the stand-in
 * printer listens there on the printer port 9100.
 */
public abstract class AppTest {
    /**
     * A new printer is started for every test and closed after it.
     */
    protected StandInPrinter printer;

    @Before
    public void startPrinter() throws Exception {
        // Print's fields are static and outlive a test, so each test starts disconnected.
        Print.isConnection = false;
        Print.print = null;
        // The printer listens on the fixed port 9100. What it receives is also written to the
        // named file.
        printer = new StandInPrinter(9100, "target/printer-received.bin").start();
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // WifiTool.getWifiIP reads this connection info, so screens that scan from the phone's own
        // address look at 127.0.0.1.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
    }

    @After
    public void stopPrinter() throws Exception {
        // The port is closed before the printer, so the helper's socket is shut on the client side
        // first and the next test's PortOpen starts fresh.
        HPRTPrinterHelper.PortClose();
        printer.close();
    }

    /** Connects to the stand-in printer as the Wi-Fi screen does, as the given model. */
    protected void connect(String model) {
        // The helper is constructed only for its effect with the model name; the instance is not
        // kept.
        new HPRTPrinterHelper(RuntimeEnvironment.getApplication(), model);
        // PortOpen returns 0 on success; anything else ends the test here.
        if (HPRTPrinterHelper.PortOpen("WiFi,127.0.0.1,9100") != 0) throw new AssertionError("no printer");
        PrintModel printModel = new PrintModel();
        printModel.setPrintName(model);
        printModel.setPrintAddress("127.0.0.1");
        printModel.setPrintConnectionType("WIFI");
        // Print gets both the model and the flag, as it has after a connection made through a
        // screen.
        Print.print = printModel;
        Print.isConnection = true;
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    protected static void waitFor(Condition condition) throws Exception {
        // The condition is tested before the deadline, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Work posted from background threads (dialogs, toasts) only runs when the main looper
            // is idled. The sleep gives those threads time to post.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** What the printer has received, as ISO-8859-1 text. */
    protected String received() throws Exception {
        // ISO-8859-1 maps each byte to one char and back, so binary commands survive the
        // comparison as text.
        return new String(printer.received(), "ISO-8859-1");
    }

    /** Waits until the printer has received the text (ISO-8859-1), and names what it got if not. */
    protected void waitReceived(final String expected) throws Exception {
        try {
            waitFor(new Condition() {
                @Override
                public boolean holds() throws Exception {
                    return received().contains(expected);
                }
            });
        } catch (AssertionError e) {
            // The timeout is replaced by the bytes received, in hex, to show what did arrive.
            throw new AssertionError("printer got " + HPRTPrinterHelper.bytetohex(printer.received()));
        }
    }

    /**
     * Moves the open connection to a printer the test plays itself, on a port of its own; returns
     * the printer's end of the connection.
     */
    protected static Socket connectToOwnPrinter() throws Exception {
        // Port 0 picks a free port, and the socket binds to loopback only with a backlog of 1.
        // Closing this listening socket leaves the accepted one open; the caller must close that
        // one.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // PortOpen runs before accept on the same thread. Its connection waits in the backlog,
            // so the two calls do not block each other.
            assertEquals(0, HPRTPrinterHelper.PortOpen("WiFi,127.0.0.1," + server.getLocalPort()));
            return server.accept();
        }
    }

    protected static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // A daemon thread that never ends does not keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /** The texts of the shown TextViews (buttons included) of the activity, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so layouts with blank labels add nothing.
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
        // The view must already be laid out. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- screens ----

    /** The activity created, resumed and shown (setup() ends with visible()). */
    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible in one call.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the screen the activity started last, which must be of the given type. */
    protected static Intent assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity takes the intent off the queue; a second call gives the one after
        // it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started last, which must be of the given type, with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, assertStarted(from, type));
    }

    /** Clicks the view and opens the screen that the click starts, which must be of the given type. */
    protected static <T extends Activity> T follow(Activity from, View view, Class<T> type) {
        click(view);
        return follow(from, type);
    }

    /** Hands the result of a finished screen to the screen that started it for a result. */
    protected static void returnTo(Activity caller, Activity finished) {
        // The screen must have called finish() before its result is handed back.
        assertTrue(finished.isFinishing());
        // The request is taken off the queue, so each returnTo matches one startActivityForResult.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", request);
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the view and lets the main looper run what the click posted (ButterKnife ignores a
     * second click until then); anything but a check box or radio button must take the click.
     */
    protected static void click(View view) {
        assertNotNull("no view", view);
        // performClick returns false when no click listener is set. A check box or radio button
        // still toggles then, so it may return false.
        assertTrue(view.performClick() || view instanceof CompoundButton);
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Turns the switch on, as a tap does but without its animation. */
    protected static void switchOn(View view) {
        SwitchButton button = (SwitchButton) view;
        // toggle(false) switches without the animation. A switch that is already on is left alone,
        // so this never turns it off.
        if (!button.isChecked()) button.toggle(false);
        ShadowLooper.idleMainLooper();
        assertTrue(button.isChecked());
    }

    /** The row at the position, after laying the list out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        // Measuring exactly 1000 × 2000 makes the list bind its rows. A row that would lie below
        // 2000 px gets no holder and fails the check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the picture picker the activity opened, as the picker does, with the file. */
    protected static void pickPicture(Activity activity, File picture) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", request.intent.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath())));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    // ---- popups and dialogs ----

    /** The popup window that is showing. */
    protected static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Picks the entry at the position in the list popup that is showing. */
    protected static void pick(int position) {
        // The first ListView in the popup is taken. The row view is built fresh from the adapter,
        // and its id is the position.
        ListView list = find(popup().getContentView(), ListView.class).get(0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the entry with the label in the list popup that is showing. */
    protected static void pick(String label) {
        ListView list = find(popup().getContentView(), ListView.class).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf lets a null entry compare as "null" instead of throwing.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                pick(i);
                return;
            }
        }
        fail("no entry " + label);
    }

    /** Turns the wheels of the wheel popup that is showing to the indexes and confirms. */
    protected static void turnWheels(int... indexes) {
        PopupWindow popup = popup();
        List<Wheel3DView> wheels = find(popup.getContentView(), Wheel3DView.class);
        // One index is given per wheel, in layout order.
        assertEquals(indexes.length, wheels.size());
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setCurrentIndex(indexes[i]);
        }
        // The confirm button must close the popup.
        click(popup.getContentView().findViewById(R.id.btn_define));
        assertFalse(popup.isShowing());
    }

    /** Types the text into the input dialog that is showing and presses OK; returns the dialog. */
    protected static AlertDialog enter(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first EditText in the dialog gets the text.
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    /** The dialog that is showing, which must be a message dialog (not a spinner) with the message. */
    protected static AlertDialog assertDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, so a spinner passes the first test and must be ruled
        // out by the second.
        assertTrue(dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog));
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    /** Checks the message of the dialog that is showing and presses its positive button. */
    protected static void confirm(String message) {
        click(assertDialog(message).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void waitForDialog(final String message) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Returns false rather than failing, so a missing, hidden or spinner dialog makes
                // waitFor try again.
                if (dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing()) return false;
                TextView text = dialog.findViewById(android.R.id.message);
                return text != null && message.equals(text.getText().toString());
            }
        });
    }

    /** The spinner a settings page shows while it reads the printer. */
    protected static ProgressDialog loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        return (ProgressDialog) dialog;
    }

    /**
     * Waits until the page has done reading the printer and has closed its spinner. Against a
     * printer that answers nothing, pages read for up to 12 s (Wi-Fi: three 4 s reads), longer than
     * waitFor waits.
     */
    protected static void waitLoaded(ProgressDialog loading) throws Exception {
        // A 15 s deadline leaves room for the 12 s of Wi-Fi reads. Unlike waitFor, it ends with
        // fail().
        long end = System.currentTimeMillis() + 15000;
        while (loading.isShowing()) {
            if (System.currentTimeMillis() > end) fail("still loading");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The views of the type in the tree of the view, in layout order. */
    protected static <V extends View> List<V> find(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The view itself is listed before its children, depth first.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    // ---- things to plug in or pick ----

    /** A PNG file (deleted at exit) of a picture of the size whose left half is black. */
    protected static File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < height; y++) {
            // Black fills columns 0 to width/2 − 1. An odd width rounds down, so width 5 gives 2
            // black and 3 white columns.
            for (int x = 0; x < width / 2; x++) bitmap.setPixel(x, y, Color.BLACK);
        }
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static BluetoothDevice bluetoothDevice(String mac, String name) {
        // getRemoteDevice throws on a malformed address. The name is set on the shadow only.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** A USB device with one printer interface: a bulk-out and a bulk-in endpoint. */
    protected static UsbDevice usbPrinter(String name) {
        UsbInterface printerInterface = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        // 0x81 has the USB direction bit set, so it is the in endpoint and 0x01 the out. Both take
        // 64-byte bulk packets.
        printerInterface.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "printer", 0, 50);
        configuration.setInterfaces(new UsbInterface[]{printerInterface});
        return new UsbDevice.Builder(name, 0x0483, 0x5720, 0, 0, 0, "maker", "printer", "1.0",
                new UsbConfiguration[]{configuration}, "SN", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN";
                    }
                });
    }
}
