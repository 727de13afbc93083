/*
 * Drives the print screens through Robolectric, one test per job: each test connects a printer
 * model with the AppTest helpers, opens a screen from Main_test_Activity by clicking a tile, sets
 * options through sub-screens and dialogs, presses print, and compares what received() returns
 * with expected command strings. Expected bytes are built with bytes(), one char per value, and
 * checked with assertInOrder, which allows other bytes between the parts. Sends finish after the
 * click returns, so tests wait with waitFor, waitReceived or a latch before asserting. Failure
 * cases close the port with HPRTPrinterHelper.PortClose or make picture decoding fail, then check
 * the toast or dialog and that no success text shows.
 */
package prt.no.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The print jobs of the main screen and the pages it opens, driven through the screens against the
 * stand-in printer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest extends AppTest {
    /**
     * Eight CR LF pairs, 16 chars; it separates picture copies and comes before the closing
     * command of a job.
     */
    private static final String FEED = "\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n";

    @Test
    public void selfTestReachesThePrinter() throws Exception {
        // The TP801 model has the self-test feature; the TP585L in the last test does not have the
        // picture and file features.
        connect("TP801");
        Activity main = mainScreen();
        click(main, R.id.lin_print_self);
        // An empty task queued on ThreadPoolTool.singleThread behind the click's work; the latch
        // trips only once that task runs, and the await gives up after five seconds.
        final CountDownLatch done = new CountDownLatch(1);
        ThreadPoolTool.singleThread(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // At least four chars must arrive before the exact comparison below, so that a partial
        // send cannot pass or fail it early.
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().length() >= 4;
            }
        });
        // Exactly these four bytes and nothing more, with the connection flag still set and no
        // toast shown.
        assertEquals(bytes(0x1D, 0x4C, 0, 0), received());
        assertTrue(Print.isConnection);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void textWithStyleLogoBarcodeAndCut() throws Exception {
        final TextActivity text = fromMainScreen(R.id.lin_text_print, TextActivity.class);

        // The text box is still empty at this point, so print only shows the input prompt toast.
        click(text, R.id.btn_print);
        assertEquals(text.getString(R.string.activity_text_place_input), ShadowToast.getTextOfLatestToast());

        click(text, R.id.rl_text_style);
        TextStyleActivity style = follow(text, TextStyleActivity.class);
        click(style, R.id.rl_bold);
        click(style, R.id.tabbar_btn_print);
        returnTo(text, style);
        // The style summary ends with a space after the bold label.
        assertEquals(text.getString(R.string.fragment_textprint_bold) + " ", textOf(text, R.id.tv_style));

        grantPictures();
        click(text, R.id.rl_text_select_logo);
        // 16 dots wide and 2 rows high; the raster header expected further down carries 2 and 2
        // for it.
        File logo = picture(16, 2);
        pickPicture(text, logo);
        assertEquals(logo.getName(), textOf(text, R.id.tv_select_logo));

        click(text, R.id.rl_text_select_barcode);
        BarcodeActivity barcode = follow(text, BarcodeActivity.class);
        click(barcode, R.id.btn_print);
        returnTo(text, barcode);
        // Pressing print on the barcode screen opened from the text screen returns its choice
        // instead of printing; the default shown is CODE128.
        assertEquals("CODE128", textOf(text, R.id.tv_select_barcode));

        ((EditText) text.findViewById(R.id.ed_text)).setText("Hello printer");
        switchOn(text.findViewById(R.id.sb_logo));
        switchOn(text.findViewById(R.id.sb_barcode));
        switchOn(text.findViewById(R.id.sb_cut));
        click(text, R.id.btn_print);
        // Waits for both the success text and the job's last bytes, so that the ordered check
        // below sees the whole job.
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

    /**
     * The barcode part is chosen and switched on, then the port is closed before printing, so the
     * send fails.
     */
    @Test
    public void textStopsWhenItsBarcodeFails() throws Exception {
        TextActivity text = fromMainScreen(R.id.lin_text_print, TextActivity.class);
        click(text, R.id.rl_text_select_barcode);
        BarcodeActivity barcode = follow(text, BarcodeActivity.class);
        click(barcode, R.id.btn_print);
        returnTo(text, barcode);
        switchOn(text.findViewById(R.id.sb_barcode));

        HPRTPrinterHelper.PortClose();
        click(text, R.id.btn_print);
        waitForDialog(text.getString(R.string.activity_main_please_connection));
        // Gives any late success post time to arrive, then runs the main looper so it would show
        // in the check below.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(visibleTexts(text).contains(text.getString(R.string.send_succeed)));
    }

    @Test
    public void textLogoThatCannotBeDecodedIsNotSelected() throws Exception {
        // With invalid image data refused, Robolectric decodes the empty temp file to no bitmap,
        // so the logo label must stay empty.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        TextActivity text = fromMainScreen(R.id.lin_text_print, TextActivity.class);
        grantPictures();
        click(text, R.id.rl_text_select_logo);
        pickPicture(text, File.createTempFile("broken", ".png"));
        assertEquals("", textOf(text, R.id.tv_select_logo));
    }

    @Test
    public void barcodeScreenPrintsQrCodeAndCode128() throws Exception {
        final BarcodeActivity barcode = fromMainScreen(R.id.lin_barcode_print, BarcodeActivity.class);

        chooseSymbology(barcode, R.id.rel_qrcode);
        click(barcode, R.id.rl_qrcode_data);
        enter("HELLO QR");
        click(barcode, R.id.btn_print);
        // The QR code result is shown on the screen right after the click, before the bytes are
        // checked.
        assertTrue(visibleTexts(barcode).contains(barcode.getString(R.string.print_succeed)));

        chooseSymbology(barcode, R.id.rel_code128);
        click(barcode, R.id.rl_barcode_data);
        enter("ABC123");
        click(barcode, R.id.btn_print);
        // The Code128 send is last, so waiting for its data means both barcodes have arrived.
        waitReceived("{AABC123");
        // The length byte before Code128 data counts the data: "{AABC123" is 8 chars, and
        // "{ANO.123456" elsewhere is 11. The QR length pair counts three bytes plus the data: 3 +
        // 8 for "HELLO QR" gives 11, and the following 3 counts a command with no data.
        assertInOrder(received(),
                bytes(0x1D, 0x28, 0x6B, 11, 0, 49, 80, 48) + "HELLO QR" + bytes(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48),
                bytes(0x1D, 0x6B, 'I', 8) + "{AABC123");
    }

    @Test
    public void barcodeScreenPrintsPdf417WithItsOwnSettings() throws Exception {
        BarcodeActivity barcode = fromMainScreen(R.id.lin_barcode_print, BarcodeActivity.class);

        chooseSymbology(barcode, R.id.rel_pdf417);
        click(barcode, R.id.rl_pdf417_data);
        enter("PDF DATA 1");
        click(barcode, R.id.btn_print);
        waitReceived("PDF DATA 1");
        // Same length rule as for QR: 3 + 10 chars of "PDF DATA 1" gives 13.
        assertInOrder(received(), bytes(0x1D, 0x28, 0x6B, 13, 0, 48, 80, 48) + "PDF DATA 1");
    }

    @Test
    public void barcodeScreenSendsThePdf417ErrorLevelItShows() throws Exception {
        BarcodeActivity barcode = fromMainScreen(R.id.lin_barcode_print, BarcodeActivity.class);

        chooseSymbology(barcode, R.id.rel_pdf417);
        // Error model choice 1 with level choice 0 sends 49 followed by the byte 1.
        click(barcode, R.id.rl_pdf417_err_model);
        pick(1);
        click(barcode, R.id.rl_pdf417_err_level);
        pick(0);
        click(barcode, R.id.btn_print);
        waitReceived(bytes(0x1D, 0x28, 0x6B, 4, 0, 48, 69, 49, 1));

        click(barcode, R.id.rl_pdf417_err_model);
        // Switching the model back resets the shown level to "0", and that level then goes out as
        // the character '0', not the byte 0.
        pick(0);
        assertEquals("0", textOf(barcode, R.id.tv_pdf417_err_level));
        click(barcode, R.id.btn_print);
        waitReceived(bytes(0x1D, 0x28, 0x6B, 4, 0, 48, 69, 48, '0'));
    }

    @Test
    public void barcodeScreenRefusesTooWideAndInvalidData() throws Exception {
        BarcodeActivity barcode = fromMainScreen(R.id.lin_barcode_print, BarcodeActivity.class);

        click(barcode, R.id.rl_barcode_data);
        // 62 chars of Code128 data are refused with the width error dialog before anything is
        // sent.
        enter("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        click(barcode, R.id.btn_print);
        assertDialog(barcode.getString(R.string.activity_barcodeactivity_width_error));

        chooseSymbology(barcode, R.id.rel_ena13);
        click(barcode, R.id.rl_barcode_data);
        // Letters for EAN13 are refused inside the input dialog: it stays open, a toast explains,
        // and nothing reaches the printer.
        AlertDialog input = enter("ABCDEFGHIJKL");
        assertEquals(barcode.getString(R.string.activity_barcode_ean13), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertEquals("", received());
    }

    @Test
    public void barcodeScreenChecksTheWidthWithTheBarcodeAlignment() throws Exception {
        BarcodeActivity barcode = fromMainScreen(R.id.lin_barcode_print, BarcodeActivity.class);

        click(barcode, R.id.rl_barcode_alignment);
        pick(0);
        ((SeekBar) barcode.findViewById(R.id.sb_left_margin)).setProgress(30);
        click(barcode, R.id.btn_print);
        waitReceived(bytes(0x1B, 0x61, 0, 0x1D, 0x77, 2, 0x1D, 0x68, 80, 0x1D, 0x48, 2, 0x1D, 0x6B, 'I', 11) + "{ANO.123456");
    }

    @Test
    public void pictureIsRotatedAndPrintedWithItsCopiesAndAlignment() throws Exception {
        Activity main = pictureChosen(picture(40, 20));
        ImagenNewActivity image = follow(main, ImagenNewActivity.class);

        // A quarter turn left: the 576-dot wide picture grows from 288 to 1152 rows.
        click(image, R.id.layout_rotate_left);
        ((ViewPager) image.findViewById(R.id.vp_content)).setCurrentItem(2, false);
        // Runs the main looper so the page change is handled before the copy and position rows are
        // used.
        ShadowLooper.idleMainLooper();
        click(image, R.id.rl_print_number);
        enter("2");
        click(image, R.id.rl_print_position);
        pick(2);

        click(image, R.id.tabbar_btn_next);
        // The raster header read as in the document test: 72 bytes wide, i.e. 576 dots, and rows
        // 0x80 + 256 * 0x04 = 1152.
        final String raster = bytes(0x1D, 0x76, 0x30, 0, 72, 0, 0x80, 0x04);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().endsWith(FEED + bytes(0x1B, 0x61, 0));
            }
        });
        // Position choice 2 comes first as the trailing value of 0x1B 0x61, then two copies of the
        // raster with FEED after each, then the closing bytes.
        assertInOrder(received(), bytes(0x1B, 0x61, 2) + raster, FEED + raster, FEED + bytes(0x1B, 0x61, 0));
    }

    @Test
    public void pictureScreenKeepsItsTabsWhenTurned() throws Exception {
        Activity main = pictureChosen(picture(40, 20));
        // recreate() rebuilds the activity as after a configuration change, so the tab and the
        // picture must survive it.
        ImagenNewActivity image = Robolectric.buildActivity(ImagenNewActivity.class,
                assertStarted(main, ImagenNewActivity.class)).setup().recreate().get();

        click(image, R.id.layout_inch2);
        assertEquals(2, image.getInchType());
        // The image view must show the very bitmap object the rebuilt activity holds, not a copy
        // of it.
        assertSame(image.getBitmap(), ((BitmapDrawable) ((ImageView) image.findViewById(R.id.iv_iamge)).getDrawable()).getBitmap());
    }

    @Test
    public void pictureThatCannotBeDecodedIsNotPrinted() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity main = pictureChosen(File.createTempFile("broken", ".png"));
        ImagenNewActivity image = follow(main, ImagenNewActivity.class);

        click(image, R.id.tabbar_btn_next);
        // The loading state must be gone before the toast is read.
        waitLoaded(loading());
        assertEquals(image.getString(R.string.activity_image_no_image), ShadowToast.getTextOfLatestToast());
    }

    /** Native graphics, so that the text is really drawn on the pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void documentIsPrintedAsPictures() throws Exception {
        // Storage permissions are granted after the screen opens and before the first file is
        // picked.
        final DocumentsActivity documents = fromMainScreen(R.id.lin_file_print, DocumentsActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        pickFile(documents, File.createTempFile("notes", ".pdf"));
        // A file that is not plain text is refused with a toast and its content is not shown.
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
                // The last toast must be the print success and the data must end with FEED.
                return documents.getString(R.string.print_succeed).equals(ShadowToast.getTextOfLatestToast())
                        && received().endsWith(FEED);
            }
        });
        String got = received();
        assertTrue(got.startsWith(bytes(0x1D, 0x76, 0x30, 0, 72, 0)));
        // The height sits in chars 6 and 7, low byte first; for example 100 and 1 give 356 rows.
        int rows = got.charAt(6) + 256 * got.charAt(7);
        assertTrue(rows > 0);
        // Exactly one picture block: with 356 rows that is 8 + 72 * 356 + 16 = 25656 chars, so no
        // other bytes may come before or after.
        assertEquals(8 + 72 * rows + FEED.length(), got.length());
        // Some dot must be set, which needs the text really drawn in native graphics mode.
        assertTrue(got.substring(8, 8 + 72 * rows).replace("\0", "").length() > 0);
    }

    @Test
    public void rawTestSendsTextAndHexAndReadsTheReply() throws Exception {
        final TestActivity test = rawTestScreen();
        final EditText input = (EditText) test.findViewById(R.id.ed_write_text);

        // The screen starts with data typed by hand in its default data style, and the hex here is
        // sent as the three bytes 1B 40 0A.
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
                // The plain text is appended after the earlier three bytes, so both sends are
                // checked in one comparison.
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
                // In the second data style "XY" is refused with the data error toast.
                return test.getString(R.string.activity_test_data_error).equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // Send and read against a printer that answers with what it got.
        final Socket echo = connectToOwnPrinter();
        daemon(new Runnable() {
            @Override
            public void run() {
                // Reads one chunk of up to 64 bytes and writes it back, then blocks on a second
                // read so the socket stays open while the screen reads the reply; when the first
                // read returns -1 the write throws and the catch below ends the thread.
                try (Socket socket = echo) {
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
        switchOn(test.findViewById(R.id.sb_send_read));
        input.setText("10 04 01");
        click(test, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The reply is shown as hex with spaces, so the echoed three bytes read back as
                // the sent text.
                return "10 04 01".equals(textOf(test, R.id.ed_read_text));
            }
        });
    }

    @Test
    public void rawTestLoopThatWasStoppedStaysStoppedWhenSentAgain() throws Exception {
        TestActivity test = rawTestScreen();
        click(test, R.id.rl_data_style);
        pick(0);
        // Loop sending is on with 300 entered as its setting; each print click starts or stops the
        // loop.
        switchOn(test.findViewById(R.id.sb_loop_send_switch));
        click(test, R.id.rl_loop_send);
        enter("300");
        EditText input = (EditText) test.findViewById(R.id.ed_write_text);

        input.setText("OLD");
        click(test, R.id.btn_print);
        waitReceived("OLD");
        // The second click stops the OLD loop as soon as OLD has arrived once.
        click(test, R.id.btn_print);
        input.setText("NEW");
        click(test, R.id.btn_print);
        // The new loop must send NEW at least three times in a row, so it is running before the
        // final click stops it.
        waitReceived("NEWNEWNEW");
        click(test, R.id.btn_print);
        // Counts OLD in the data; the -1 limit keeps trailing empty parts, so an OLD at the very
        // end still counts. "OLDNEWNEWNEW" splits into two parts, giving 1.
        assertEquals(1, received().split("OLD", -1).length - 1);
    }

    @Test
    public void rawTestSendThatCannotBeWrittenIsNotShownAsSent() throws Exception {
        final TestActivity test = rawTestScreen();
        ((EditText) test.findViewById(R.id.ed_write_text)).setText("1B 40");

        HPRTPrinterHelper.PortClose();
        click(test, R.id.btn_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return test.getString(R.string.activity_test_data_error).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A failed write must not leave the sent text on the screen.
        assertFalse(visibleTexts(test).contains(test.getString(R.string.send_succeed)));
    }

    @Test
    public void printActionsNeedAConnectionAndAModelWithTheFeature() throws Exception {
        Activity main = mainScreen();
        click(main, R.id.lin_print_self);
        // Without a connection the self-test asks to connect, and confirming opens the connection
        // screen with nothing sent.
        confirm(main.getString(R.string.activity_main_please_connection));
        assertStarted(main, Connection2Activity.class);
        assertEquals("", received());

        connect("TP585L");
        click(main, R.id.lin_image_print);
        assertEquals(main.getString(R.string.activity_main_print_nohave), ShadowToast.getTextOfLatestToast());
        click(main, R.id.lin_file_print);
        // Both refused tiles show the same toast, two toasts in total, and neither opens a screen.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.activity_main_print_nohave), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static Activity mainScreen() {
        return start(Main_test_Activity.class);
    }

    /** The screen that the main screen's tile opens, with a TP801 connected. */
    private <T extends Activity> T fromMainScreen(int tile, Class<T> screen) {
        // Connects before the main screen starts.
        connect("TP801");
        Activity main = mainScreen();
        click(main, tile);
        return follow(main, screen);
    }

    /** The data test screen as the main screen opens it, with a TP801 connected and the data typed by hand. */
    private TestActivity rawTestScreen() throws Exception {
        TestActivity test = fromMainScreen(R.id.lin_test_print, TestActivity.class);
        // Add row choice 0 selects typing the data by hand.
        click(test, R.id.lin_add);
        pick(0);
        return test;
    }

    /** The main screen with a TP801 connected, after its picture print picked the picture. */
    private Activity pictureChosen(File picture) throws Exception {
        connect("TP801");
        Activity main = mainScreen();
        grantPictures();
        click(main, R.id.lin_image_print);
        pickPicture(main, picture);
        return main;
    }

    /** The permissions the picture pickers ask for. */
    private static void grantPictures() {
        // CAMERA is granted along with the storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * The symbology is chosen on the style screen by tapping its row, and the result comes back
     * through returnTo.
     */
    private static void chooseSymbology(BarcodeActivity barcode, int row) {
        click(barcode, R.id.rl_barcode_style);
        BarcodeStyleActivity style = follow(barcode, BarcodeStyleActivity.class);
        click(style, row);
        returnTo(barcode, style);
    }

    /** Opens the file picker of the documents screen and answers it, as it does, with the file. */
    private static void pickFile(Activity activity, File file) {
        click(activity, R.id.rl_documents_file);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker must be this library's activity, and its answer puts the chosen paths in a
        // "paths" string list, here holding a single path.
        assertEquals("com.leon.lfilepickerlibrary.ui.LFilePickerActivity", request.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(file.getPath())));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // Runs the main looper so the work the result handler posts is done before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String bytes(int... values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) text.append((char) value);
        return text.toString();
    }

    /**
     * Each part is searched from the end of the previous match, so parts must appear in order
     * without overlapping but may have other bytes between them. For "abcab" with parts "ab",
     * "ab": the first is at 0, from becomes 2, the second is found at 3.
     */
    private static void assertInOrder(String got, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = got.indexOf(part, from);
            assertTrue("missing in order: " + part, at >= 0);
            from = at + part.length();
        }
    }
}
