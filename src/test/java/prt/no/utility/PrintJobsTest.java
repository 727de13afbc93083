package prt.no.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import HPRTAndroidSDK.HPRTPrinterHelper;
import prt.no.utility.activity.test.BarcodeActivity;
import prt.no.utility.activity.test.BarcodeStyleActivity;
import prt.no.utility.activity.test.Connection2Activity;
import prt.no.utility.activity.test.DocumentsActivity;
import prt.no.utility.activity.test.ImagenNewActivity;
import prt.no.utility.activity.test.Main_test_Activity;
import prt.no.utility.activity.test.TestActivity;
import prt.no.utility.activity.test.TextActivity;
import prt.no.utility.activity.test.TextStyleActivity;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.ThreadPoolTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The print jobs of the main screen and the pages it opens, driven through the screens against the
 * stand-in printer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest extends AppTest {
    private static final String FEED = "\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n";

    @Test
    public void selfTestReachesThePrinter() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_print_self);
        final CountDownLatch done = new CountDownLatch(1);
        ThreadPoolTool.singThread(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().length() >= 4;
            }
        });
        assertEquals(bytes(0x1D, 0x4C, 0, 0), received());
        assertTrue(Print.isConnection);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void textWithStyleLogoBarcodeAndCut() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_text_print);
        final TextActivity text = open(main, TextActivity.class);

        click(text, R.id.btn_print);
        assertEquals(text.getString(R.string.activity_text_place_input), ShadowToast.getTextOfLatestToast());

        click(text, R.id.rl_text_style);
        TextStyleActivity style = open(text, TextStyleActivity.class);
        click(style, R.id.rl_bold);
        click(style, R.id.tabbar_btn_print);
        returnTo(text, style);
        assertEquals(text.getString(R.string.fragment_textprint_bold) + " ", textOf(text, R.id.tv_style));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(text, R.id.rl_text_select_logo);
        File logo = picture(16, 2);
        pickPicture(text, logo);
        assertEquals(logo.getName(), textOf(text, R.id.tv_select_logo));

        click(text, R.id.rl_text_select_barcode);
        BarcodeActivity barcode = open(text, BarcodeActivity.class);
        click(barcode, R.id.btn_print);
        returnTo(text, barcode);
        assertEquals("CODE128", textOf(text, R.id.tv_select_barcode));

        ((EditText) text.findViewById(R.id.ed_text)).setText("Hello printer");
        switchOn(text, R.id.sb_logo);
        switchOn(text, R.id.sb_barcode);
        switchOn(text, R.id.sb_cut);
        click(text, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return visibleTexts(text).contains(text.getString(R.string.send_succeed))
                        && received().endsWith(FEED + bytes(0x1B, 0x61, 0));
            }
        });
        // Logo centred above the text, the text, then the Code128 below it, and the feed before
        // the cut (whose command bytes are empty by design).
        assertInOrder(received(),
                bytes(0x1B, 0x61, 1, 0x1D, 0x76, 0x30, 0, 2, 0, 2, 0, 0xFF, 0, 0xFF, 0),
                "Hello printer\r\n",
                bytes(0x1D, 0x6B, 'I', 11) + "{ANO.123456",
                FEED);
    }

    @Test
    public void barcodeScreenPrintsQrCodeAndCode128() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_barcode_print);
        final BarcodeActivity barcode = open(main, BarcodeActivity.class);

        chooseSymbology(barcode, R.id.rel_qrcode);
        click(barcode, R.id.rl_qrcode_data);
        enter("HELLO QR");
        click(barcode, R.id.btn_print);
        assertTrue(visibleTexts(barcode).contains(barcode.getString(R.string.print_succeed)));

        chooseSymbology(barcode, R.id.rel_code128);
        click(barcode, R.id.rl_barcode_data);
        enter("ABC123");
        click(barcode, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().contains("{AABC123");
            }
        });
        assertInOrder(received(),
                bytes(0x1D, 0x28, 0x6B, 11, 0, 49, 80, 48) + "HELLO QR" + bytes(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48),
                bytes(0x1D, 0x6B, 'I', 8) + "{AABC123");
    }

    @Test
    public void barcodeScreenRefusesTooWideAndInvalidData() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_barcode_print);
        BarcodeActivity barcode = open(main, BarcodeActivity.class);

        click(barcode, R.id.rl_barcode_data);
        enter("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        click(barcode, R.id.btn_print);
        assertEquals(barcode.getString(R.string.activity_barcodeactivity_width_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        chooseSymbology(barcode, R.id.rel_ena13);
        click(barcode, R.id.rl_barcode_data);
        AlertDialog input = enter("ABCDEFGHIJKL");
        assertEquals(barcode.getString(R.string.activity_barcode_ean13), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertEquals("", received());
    }

    @Test
    public void pictureIsRotatedAndPrintedWithItsCopiesAndAlignment() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(main, R.id.lin_image_print);
        pickPicture(main, picture(40, 20));
        ImagenNewActivity image = open(main, ImagenNewActivity.class);

        // A quarter turn left: the 576-dot wide picture grows from 288 to 1152 rows.
        click(image, R.id.layout_rotate_left);
        ((ViewPager) image.findViewById(R.id.vp_content)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        click(image, R.id.rl_print_number);
        enter("2");
        click(image, R.id.rl_print_position);
        pick(2);

        click(image, R.id.tabbar_btn_next);
        final String raster = bytes(0x1D, 0x76, 0x30, 0, 72, 0, 0x80, 0x04);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().endsWith(FEED + bytes(0x1B, 0x61, 0));
            }
        });
        assertInOrder(received(), bytes(0x1B, 0x61, 2) + raster, FEED + raster, FEED + bytes(0x1B, 0x61, 0));
    }

    /** Native graphics, so that the text is really drawn on the pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void documentIsPrintedAsPictures() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_file_print);
        final DocumentsActivity documents = open(main, DocumentsActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        pickFile(documents, File.createTempFile("notes", ".pdf"));
        assertEquals(documents.getString(R.string.activity_documents_txt_only), ShadowToast.getTextOfLatestToast());

        File txt = File.createTempFile("notes", ".txt");
        try (OutputStream out = new FileOutputStream(txt)) {
            out.write("First line\nSecond line".getBytes("UTF-8"));
        }
        pickFile(documents, txt);
        assertEquals("First line\nSecond line", textOf(documents, R.id.tv_documents_text));

        click(documents, R.id.btn_documents_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return documents.getString(R.string.print_succeed).equals(ShadowToast.getTextOfLatestToast())
                        && received().endsWith(FEED);
            }
        });
        String got = received();
        assertTrue(got.startsWith(bytes(0x1D, 0x76, 0x30, 0, 72, 0)));
        int rows = got.charAt(6) + 256 * got.charAt(7);
        assertTrue(rows > 0);
        assertEquals(8 + 72 * rows + FEED.length(), got.length());
        assertTrue(got.substring(8, 8 + 72 * rows).replace("\0", "").length() > 0);
    }

    @Test
    public void rawTestSendsTextAndHexAndReadsTheReply() throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_test_print);
        final TestActivity test = open(main, TestActivity.class);
        click(test, R.id.lin_add);
        pick(0);
        final EditText input = (EditText) test.findViewById(R.id.ed_write_text);

        input.setText("1B 40 0A");
        click(test, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return visibleTexts(test).contains(test.getString(R.string.send_succeed));
            }
        });

        click(test, R.id.rl_data_style);
        pick(0);
        input.setText("Plain text");
        click(test, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals(bytes(0x1B, 0x40, 0x0A) + "Plain text");
            }
        });

        click(test, R.id.rl_data_style);
        pick(1);
        input.setText("XY");
        click(test, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return test.getString(R.string.activity_test_data_error).equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // Send and read against a printer that answers with what it got.
        try (final ServerSocket echo = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread answer = new Thread(new Runnable() {
                @Override
                public void run() {
                    try (Socket socket = echo.accept()) {
                        InputStream in = socket.getInputStream();
                        byte[] buffer = new byte[64];
                        int n = in.read(buffer);
                        socket.getOutputStream().write(buffer, 0, n);
                        in.read();
                    } catch (Exception e) {
                        // The test sees no reply.
                    }
                }
            });
            answer.setDaemon(true);
            answer.start();
            assertEquals(0, HPRTPrinterHelper.PortOpen("WiFi,127.0.0.1," + echo.getLocalPort()));
            switchOn(test, R.id.sb_send_read);
            input.setText("10 04 01");
            click(test, R.id.btn_print);
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return "10 04 01".equals(textOf(test, R.id.ed_read_text));
                }
            });
        }
    }

    @Test
    public void printActionsNeedAConnectionAndAModelWithTheFeature() throws Exception {
        Activity main = mainScreen();
        click(main, R.id.lin_print_self);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.activity_main_please_connection), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Connection2Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", received());

        connect("TP585L");
        click(main, R.id.lin_image_print);
        assertEquals(main.getString(R.string.activity_main_print_nohave), ShadowToast.getTextOfLatestToast());
        click(main, R.id.lin_file_print);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.activity_main_print_nohave), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static Activity mainScreen() {
        return Robolectric.buildActivity(Main_test_Activity.class).setup().get();
    }

    /** Opens the activity the given one started last, with the intent it was started with. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished screen to the screen that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void chooseSymbology(BarcodeActivity barcode, int row) {
        click(barcode, R.id.rl_barcode_style);
        BarcodeStyleActivity style = open(barcode, BarcodeStyleActivity.class);
        click(style, row);
        returnTo(barcode, style);
    }

    /** Answers the picture picker the activity opened, as the picker does, with the file. */
    private static void pickPicture(Activity activity, File picture) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", request.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath())));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the file picker of the documents screen and answers it, as it does, with the file. */
    private static void pickFile(Activity activity, File file) {
        click(activity, R.id.rl_documents_file);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.leon.lfilepickerlibrary.ui.LFilePickerActivity", request.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(file.getPath())));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    /** A PNG whose left half is black. */
    private static File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width / 2; x++) bitmap.setPixel(x, y, Color.BLACK);
        }
        File file = File.createTempFile("picture", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks a view and lets the main looper run (ButterKnife ignores a second click until then). */
    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Turns a switch on and lets its animation finish, which is when it counts as checked. */
    private static void switchOn(Activity activity, int id) {
        SwitchButton button = (SwitchButton) activity.findViewById(id);
        button.setChecked(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(button.isChecked());
    }

    /** Types into the shown input dialog and presses OK; returns the dialog. */
    private static AlertDialog enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Picks an entry of the shown bottom list. */
    private static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = find(popup.getContentView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String bytes(int... values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) text.append((char) value);
        return text.toString();
    }

    private static void assertInOrder(String got, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = got.indexOf(part, from);
            assertTrue("missing in order: " + part, at >= 0);
            from = at + part.length();
        }
    }
}
