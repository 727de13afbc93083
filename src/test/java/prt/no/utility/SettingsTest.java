/*
 * Drives the settings screens reached from the main screen's drawer under Robolectric and checks
 * what they show and what bytes they send. Each test connects as a named printer model, opens a
 * page through the drawer or directly, then taps rows, answers dialogs and turns pickers. It then
 * asserts on toasts, dialogs, started activities, the static fields of Print and
 * HPRTPrinterHelper, and the exact bytes the printer received. Some tests play the printer over
 * their own socket from connectToOwnPrinter, reading each request and writing chosen answers, so a
 * page's reads get known values or none. The helpers at the end map tags and positions to rows and
 * read fixed byte counts.
 */
package prt.no.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

import HPRTAndroidSDK.HPRTPrinterHelper;
import prt.no.utility.activity.test.CodepageSettingActivity;
import prt.no.utility.activity.test.Connection2Activity;
import prt.no.utility.activity.test.FuncitonActivity;
import prt.no.utility.activity.test.FunctionDetailActivity;
import prt.no.utility.activity.test.Main_test_Activity;
import prt.no.utility.activity.test.ParamenterSettingDetalActivity;
import prt.no.utility.activity.test.ParameterSettingActivity;
import prt.no.utility.activity.test.PortActivity;
import prt.no.utility.activity.test.PortDetailActivity;
import prt.no.utility.activity.test.SaveActivity;
import prt.no.utility.utils.Print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings pages of the main screen's drawer: functions (cash drawer, buzzer, cutter, black
 * mark), parameters (list values, code page), ports (Ethernet, serial, USB, Bluetooth, Wi-Fi) and
 * paper saving, each driven through its screens against the stand-in printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    /**
     * Positions of the rows in the main screen's rec_setting list, passed to clickDrawer.
     */
    private static final int FUNCTION_SETTING = 0;
    private static final int PARAMETER_SETTING = 1;
    private static final int PORT_SETTING = 2;
    private static final int SAVE_SETTING = 3;

    /**
     * Page width and encoding are static and outlive a test, and the page-width and code-page
     * tests change them, so each test ends by putting back gb2312 and 576 dots.
     */
    @After
    public void restoreSettings() {
        HPRTPrinterHelper.LanguageEncode = "gb2312";
        Print.PageWidth = 576;
    }

    @Test
    public void functionPageOpensFromTheDrawerAndTestOpensTheCashDrawer() throws Exception {
        connect("TP805");
        Main_test_Activity main = clickDrawer(FUNCTION_SETTING);
        FuncitonActivity functions = follow(main, FuncitonActivity.class);
        click(functions, R.id.lin_cashbox);
        FunctionDetailActivity detail = follow(functions, FunctionDetailActivity.class);

        click(detail, R.id.rl_cashbox_test);
        pick("Open cash drawer 2");
        // ESC p with m = 1 for the second drawer, pulse times 0x32 and 0xFA.
        waitReceived(new byte[]{0x1B, 0x70, 1, 0x32, (byte) 0xFA});
        // Exactly five bytes means the test command was the only thing sent.
        assertEquals(5, printer.received().length);
    }

    @Test
    public void buzzerSaveSendsTheBuzzerSettings() throws Exception {
        connect("TP805");
        FunctionDetailActivity detail = function(FuncitonActivity.FUNCTION_BUZZER);
        waitLoaded(loading());

        click(detail, R.id.rl_buzzer_select);
        pick(detail.getString(R.string.activity_buzzer_in));
        click(detail, R.id.rl_buzzer_times);
        turnWheels(2);
        click(detail, R.id.tabbar_btn_print);

        assertDialog(detail.getString(R.string.parameter_setting_succeeded));
        // waitReceived compares these bytes as a Latin-1 string, so the sequence must arrive byte
        // for byte.
        waitReceived(new byte[]{0x1B, 0x65, 1, 0x12, 0x28, 0x41, 0x05, 0x00, 0x61, 0x64, 3, 1, 1});
    }

    @Test
    public void buzzerPageClosesItsSpinnerWhenTheCutSettingsDoNotCome() throws Exception {
        connect("TP80C");
        // This test plays a printer that sends one byte now and then: the buzzer status reads as
        // on, and the four bytes of the cut settings never come.
        try (final Socket printerSide = connectToOwnPrinter()) {
            // The thread writes a byte every 300 ms until the write fails once the try block
            // closes the socket; the empty catch then ends it.
            daemon(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            printerSide.getOutputStream().write(1);
                            Thread.sleep(300);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            function(FuncitonActivity.FUNCTION_BUZZER);
            // Passing means the spinner closes even though the cut settings read never gets its
            // four bytes.
            waitLoaded(loading());
        }
    }

    @Test
    public void cutSaveDisconnectsAndOpensTheConnectionPage() throws Exception {
        connect("TP80C");
        FunctionDetailActivity detail = function(FuncitonActivity.FUNCTION_CUT);
        waitLoaded(loading());

        click(detail, R.id.tabbar_btn_print);
        confirm(detail.getString(R.string.setting_dialog_message));
        // The confirm drops the link before the connection page opens, and the detail page
        // finishes so it cannot be returned to.
        assertFalse(Print.isConnection);
        assertStarted(detail, Connection2Activity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void markSaveSendsTheOffsetsAndRefusesInvalidOnes() throws Exception {
        connect("TP805");
        FunctionDetailActivity detail = function(FuncitonActivity.FUNCTION_MARK);
        waitLoaded(loading());

        click(detail, R.id.rl_mark_print_start);
        // The first tap asks to turn black mark on, and confirming sets the switch before any
        // offset can be typed.
        confirm(detail.getString(R.string.activity_black_mark_isopen));
        assertTrue(((SwitchButton) detail.findViewById(R.id.sb_mark_status)).isChecked());
        click(detail, R.id.rl_mark_print_start);
        // Input that is not a number gives a format toast; -12 parses but is outside the allowed
        // range; -3 is accepted and shown with its unit.
        enter("abc");
        assertEquals(detail.getString(R.string.parameter_format_error), ShadowToast.getTextOfLatestToast());
        click(detail, R.id.rl_mark_print_start);
        enter("-12");
        assertEquals(detail.getString(R.string.parameter_out_range), ShadowToast.getTextOfLatestToast());
        click(detail, R.id.rl_mark_print_start);
        enter("-3");
        assertEquals("-3 mm", textOf(detail, R.id.tv_mark_print_start));

        click(detail, R.id.tabbar_btn_print);
        // The link is already closed when Save is tapped, before the confirm is answered.
        assertFalse(Print.isConnection);
        confirm(detail.getString(R.string.setting_dialog_message));
        assertStarted(detail, Connection2Activity.class);
        // the print start's 3 mm in 1/8 mm (its sign goes in a command of its own), then the cut start's 0 mm
        waitReceived(new byte[]{24, 0, 0, 0});
        // Four bytes in total, so nothing follows the two offsets.
        assertEquals(4, printer.received().length);
    }

    @Test
    public void cutAndMarkPagesCloseTheirSpinnerWhenLeftWhileReading() throws Exception {
        connect("TP805");
        FuncitonActivity functions = start(FuncitonActivity.class);
        for (int page : new int[]{R.id.lin_cut, R.id.lin_back_mark}) {
            click(functions, page);
            // The detail is built from the intent the function page started, and setup runs
            // create, start and resume so its settings read begins.
            ActivityController<FunctionDetailActivity> detail = Robolectric.buildActivity(FunctionDetailActivity.class,
                    assertStarted(functions, FunctionDetailActivity.class)).setup();
            ProgressDialog reading = loading();
            // Leaving the page while the read is still waiting must still dismiss the spinner it
            // showed.
            detail.pause().stop();
            waitLoaded(reading);
        }
    }

    @Test
    public void parameterPageSavesAListValueAndTheCodepage() throws Exception {
        connect("TP80C");
        ParameterSettingActivity parameters = follow(clickDrawer(PARAMETER_SETTING), ParameterSettingActivity.class);
        waitLoaded(loading());

        click(parameters, R.id.rl_page_width);
        ParamenterSettingDetalActivity width = follow(parameters, ParamenterSettingDetalActivity.class);
        click(width, R.id.tabbar_btn_print);
        // Saving before any row is picked only shows the select toast.
        assertEquals(width.getString(R.string.setting_place_select_pagewidth), ShadowToast.getTextOfLatestToast());
        pickRow(width, "58mm(384dot)");
        click(width, R.id.tabbar_btn_print);
        assertEquals(width.getString(R.string.activity_setting_save_succeed_norestart), ShadowToast.getTextOfLatestToast());
        // The 58 mm row sets the width to the 384 dots named in its label.
        assertEquals(384, Print.PageWidth);

        click(parameters, R.id.rl_codepage);
        CodepageSettingActivity codepage = follow(parameters, CodepageSettingActivity.class);
        click(codepage, R.id.rel_codepage);
        ParamenterSettingDetalActivity list = follow(codepage, ParamenterSettingDetalActivity.class);
        pickRow(list, "WPC1252");
        click(list, R.id.tabbar_btn_print);
        // The list's pick is passed back to the code page screen, which shows it before its own
        // save.
        returnTo(codepage, list);
        assertEquals("WPC1252", textOf(codepage, R.id.tv_codepage));
        click(codepage, R.id.tabbar_btn_print);
        assertEquals("windows-1252", HPRTPrinterHelper.LanguageEncode);
        assertDialog(codepage.getString(R.string.setting_dialog_message));
        assertTrue(Print.PrintText("caf\u00e9 \u20ac"));
        // In windows-1252 é is 0xE9 and € is 0x80, so these bytes show the new encoding is in use,
        // followed by CR LF.
        waitReceived(new byte[]{'c', 'a', 'f', (byte) 0xE9, ' ', (byte) 0x80, '\r', '\n'});
    }

    @Test
    public void listValueTheLinkRefusesIsNotReportedSaved() throws Exception {
        connect("TP80C");
        // With the port closed, the width save cannot be written.
        HPRTPrinterHelper.PortClose();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParamenterSettingDetalActivity.class);
        // Each start copies the base intent, so the second screen does not carry the first one's
        // SettingTag extra.
        ParamenterSettingDetalActivity width = start(ParamenterSettingDetalActivity.class,
                new Intent(intent).putExtra(ParamenterSettingDetalActivity.SettingTag, 5));
        pickRow(width, "58mm(384dot)");
        click(width, R.id.tabbar_btn_print);
        assertEquals(width.getString(R.string.activity_main_send_fail), ShadowToast.getTextOfLatestToast());

        ParamenterSettingDetalActivity density = start(ParamenterSettingDetalActivity.class,
                new Intent(intent).putExtra(ParamenterSettingDetalActivity.SettingTag, 7));
        pickRow(density, "2");
        click(density, R.id.tabbar_btn_print);
        // A failed save under tag 7 shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void portPagesOpenOnlyForModelsThatHaveThem() throws Exception {
        connect("TP805L");
        PortActivity ports = follow(clickDrawer(PORT_SETTING), PortActivity.class);
        String nohave = ports.getString(R.string.activity_main_print_nohave);
        click(ports, R.id.lin_bluetooth);
        assertEquals(nohave, ShadowToast.getTextOfLatestToast());
        click(ports, R.id.lin_wifi);
        assertEquals(nohave, ShadowToast.getTextOfLatestToast());
        // Both refused rows started nothing; getNextStartedActivity would return any started
        // intent.
        assertNull(shadowOf(ports).getNextStartedActivity());
        click(ports, R.id.lin_ethernet);
        assertEquals(PortActivity.PORT_ETHERNET, portTag(ports));

        connect("TP805");
        // The model has Wi-Fi, but Wi-Fi settings are refused while the link is Bluetooth and
        // allowed once it is WIFI.
        Print.print.setPrintConnectionType("Bluetooth");
        click(ports, R.id.lin_wifi);
        assertEquals(ports.getString(R.string.activity_wifi_setting_wifi_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ports).getNextStartedActivity());
        click(ports, R.id.lin_bluetooth);
        assertEquals(PortActivity.PORT_BLUETOOTH, portTag(ports));
        Print.print.setPrintConnectionType("WIFI");
        click(ports, R.id.lin_wifi);
        assertEquals(PortActivity.PORT_WIFI, portTag(ports));
    }

    @Test
    public void bluetoothSaveSendsTheTypedName() throws Exception {
        connect("TP805");
        PortDetailActivity detail = port(PortActivity.PORT_BLUETOOTH);
        waitLoaded(loading());

        click(detail, R.id.rl_bluetooth_name);
        enter("A name much too long");
        // A name that is too long is refused with a dialog, and the row is tapped again for a
        // valid one.
        confirm(detail.getString(R.string.fragment_port_bluetooth_name_error));
        click(detail, R.id.rl_bluetooth_name);
        enter("Shop 1");
        click(detail, R.id.tabbar_btn_print);

        waitForDialog(detail.getString(R.string.setting_dialog_message));
        // Arrays.copyOf pads the 6 bytes of "Shop 1" with 10 zeros to the 16 bytes the save sends.
        waitReceived(Arrays.copyOf("Shop 1".getBytes(), 16));
    }

    @Test
    public void ethernetSaveSendsTheAddresses() throws Exception {
        connect("TP805");
        PortDetailActivity detail = port(PortActivity.PORT_ETHERNET);
        waitLoaded(loading());

        click(detail, R.id.rl_getip);
        pick(detail.getString(R.string.activity_ethernrt_setting_static));
        click(detail, R.id.rl_ip_address);
        turnWheels(192, 168, 1, 50);
        click(detail, R.id.rl_subnet);
        turnWheels(255, 255, 255, 0);
        click(detail, R.id.tabbar_btn_print);

        assertFalse(Print.isConnection);
        confirm(detail.getString(R.string.setting_dialog_message));
        assertStarted(detail, Connection2Activity.class);
        // IP, mask and gateway, each low octet first, then 1 for static
        waitReceived(new byte[]{50, 1, (byte) 168, (byte) 192, 0, (byte) 255, (byte) 255, (byte) 255, 0, 0, 0, 0, 1});
        // Three 4-byte addresses plus the mode byte make 13, so nothing else was sent.
        assertEquals(13, printer.received().length);
    }

    @Test
    public void ethernetSaveAfterAReadWithNoAnswerKeepsDhcp() throws Exception {
        connect("TP805");
        PortDetailActivity detail = port(PortActivity.PORT_ETHERNET);
        waitLoaded(loading());

        // Save is pressed with every field left as the unanswered read left it.
        click(detail, R.id.tabbar_btn_print);
        confirm(detail.getString(R.string.setting_dialog_message));
        // zero addresses, then the write code 2 for DHCP (1 would be static)
        waitReceived(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2});
    }

    @Test
    public void serialAndUsbSavesAskToReconnect() throws Exception {
        connect("TP80C");
        PortDetailActivity detail = port(PortActivity.PORT_SERIAL);
        waitLoaded(loading());
        click(detail, R.id.rl_check);
        pick(detail.getString(R.string.activity_serial_setting_even));
        click(detail, R.id.tabbar_btn_print);
        // Unlike the USB save below, the serial save only reports success and keeps the link.
        assertDialog(detail.getString(R.string.setting_dialog_message));
        // the parity key (m) set to even
        waitReceived(new byte[]{'s', 'e', 't', 'k', 'e', 'y', '\r', '\n', 1, 0x6D, 0, 1, 1});

        click(detail, R.id.lin_usb);
        waitLoaded(loading());
        // Changing the USB mode needs a confirm, then the link is dropped and the connection page
        // opens.
        click(detail, R.id.rl_model);
        pick(detail.getString(R.string.activity_usb_node));
        click(detail, R.id.tabbar_btn_print);
        confirm(detail.getString(R.string.setting_dialog_message));
        assertFalse(Print.isConnection);
        assertStarted(detail, Connection2Activity.class);
    }

    @Test
    public void serialSaveSendsThePickedFlowControl() throws Exception {
        connect("TP80C");
        PortDetailActivity detail = port(PortActivity.PORT_SERIAL);
        waitLoaded(loading());
        click(detail, R.id.rl_flow);
        pick("XOFF");
        click(detail, R.id.tabbar_btn_print);
        // the flow key (p) set to 1, the value read back as XOFF
        waitReceived(new byte[]{'s', 'e', 't', 'k', 'e', 'y', '\r', '\n', 1, 0x70, 0, 1, 1});
    }

    @Test
    public void serialAndUsbPagesLeftWhileReadingCloseTheirSpinners() throws Exception {
        connect("TP80C");
        PortActivity ports = start(PortActivity.class);
        click(ports, R.id.lin_usb);
        ActivityController<PortDetailActivity> usb = Robolectric.buildActivity(PortDetailActivity.class, assertStarted(ports, PortDetailActivity.class)).setup();
        ProgressDialog loading = loading();
        // the USB read gets no answer; the page is left while it waits
        usb.pause().stop();
        // The USB page is stopped while its read waits, and its spinner must still close.
        waitLoaded(loading);

        // the serial page reads baud rate, data bits, parity and flow, and is left before the last answer
        Socket socket = connectToOwnPrinter();
        click(ports, R.id.lin_serial);
        ActivityController<PortDetailActivity> serial = Robolectric.buildActivity(PortDetailActivity.class, assertStarted(ports, PortDetailActivity.class)).setup();
        loading = loading();
        for (byte[] answer : new byte[][]{{(byte) 0x80, 0x25, 0, 0}, {8}, {0}}) {
            // Each request is 19 bytes; reading it first keeps the answers in step with the page's
            // reads.
            read(socket, 19);
            socket.getOutputStream().write(answer);
        }
        // The fourth request is read but not answered until the page has been stopped.
        read(socket, 19);
        serial.pause().stop();
        // The late answer comes after stop, and the spinner must still close.
        socket.getOutputStream().write(1);
        waitLoaded(loading);
        socket.close();
    }

    @Test
    public void serialSaveKeepsTheDataBitsRead() throws Exception {
        connect("TP80C");
        Socket socket = connectToOwnPrinter();
        PortDetailActivity detail = port(PortActivity.PORT_SERIAL);
        ProgressDialog loading = loading();
        // Answers for baud rate, data bits, parity and flow, the data bits answer being 7.
        for (byte[] answer : new byte[][]{{(byte) 0x80, 0x25, 0, 0}, {7}, {0}, {1}}) {
            read(socket, 19);
            socket.getOutputStream().write(answer);
        }
        waitLoaded(loading);
        // The data bits row shows the 7 that was read.
        assertEquals("7" + detail.getString(R.string.activity_serial_setting_bit), textOf(detail, R.id.tv_data));
        // the save goes to the stand-in printer
        connect("TP80C");
        click(detail, R.id.rl_check);
        pick(detail.getString(R.string.activity_serial_setting_even));
        click(detail, R.id.tabbar_btn_print);
        // the data bits key (o) set to 7, as read
        waitReceived(new byte[]{'s', 'e', 't', 'k', 'e', 'y', '\r', '\n', 1, 0x6F, 0, 1, 7});
        socket.close();
    }

    @Test
    public void wifiPageSavesTheMode() throws Exception {
        connect("TP805");
        PortDetailActivity detail = port(PortActivity.PORT_WIFI);
        waitLoaded(loading());
        // STA is the mode shown after the page's read.
        assertEquals("STA", textOf(detail, R.id.tv_wifi_model));

        click(detail, R.id.tabbar_btn_print);
        // Saving the unchanged mode brings up a hotspot dialog that must be answered before AP is
        // picked.
        confirm(detail.getString(R.string.activity_wifi_setting_select_wifi_hotspot));
        click(detail, R.id.rl_wifi_model);
        pick("AP");
        click(detail, R.id.tabbar_btn_print);

        waitForDialog(detail.getString(R.string.setting_dialog_message));
        waitReceived("setval \"wifi_mode\" \"1\"\r\n".getBytes());
    }

    @Test
    public void paperSavingSettingsAreSentAndConfirmed() throws Exception {
        connect("TP805");
        // This test plays the printer, so that it can answer the save's handshake.
        try (Socket printerSide = connectToOwnPrinter()) {
            SaveActivity save = follow(clickDrawer(SAVE_SETTING), SaveActivity.class);
            waitLoaded(loading());

            // The switch is toggled by a touch, which tap dispatches, not by click.
            tap(save.findViewById(R.id.sb_top_null));
            ((SeekBar) save.findViewById(R.id.sb_cut_spacing)).setProgress(2);
            // The OK is written before the save so the handshake finds its answer waiting.
            printerSide.getOutputStream().write("OK".getBytes());
            click(save, R.id.tabbar_btn_print);

            assertDialog(save.getString(R.string.parameter_setting_succeeded));
            // GS ( E with length 0x10 0x00, that is 16 bytes after the length: 0x05 then five
            // 3-byte entries, 21 bytes in all.
            byte[] command = {0x1D, 0x28, 0x45, 0x10, 0x00, 0x05, 0x65, 1, 0x00, 0x66, 0, 0x00, 0x67, 2, 0x00, 0x68, 0, 0x00, 0x69, 0, 0x00};
            // read throws if fewer than 21 bytes come within its 2 s timeout.
            assertArrayEquals(command, read(printerSide, command.length));
        }
    }

    @Test
    public void drawerPagesNeedAConnectedPrinterWithTheFeature() throws Exception {
        // With no printer connected the drawer opens nothing and asks to connect first.
        Main_test_Activity main = clickDrawer(FUNCTION_SETTING);
        assertNull(shadowOf(main).getNextStartedActivity());
        confirm(main.getString(R.string.activity_main_please_connection));
        assertStarted(main, Connection2Activity.class);

        // TP80A is connected but has no paper saving, so that row only shows a toast.
        connect("TP80A");
        main = clickDrawer(SAVE_SETTING);
        assertEquals(main.getString(R.string.activity_main_print_nohave), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- screens

    private static int portTag(Activity ports) {
        // Reads the PORT_TAG extra of the intent the page started; -1 means it was missing.
        return assertStarted(ports, PortDetailActivity.class).getIntExtra(PortActivity.PORT_TAG, -1);
    }

    /** The main screen after a tap on the drawer row at the position. */
    private static Main_test_Activity clickDrawer(int position) {
        Main_test_Activity main = start(Main_test_Activity.class);
        // The row at the position is tapped, and the started page is left to the caller to follow.
        click(row((RecyclerView) main.findViewById(R.id.rec_setting), position));
        return main;
    }

    /** The function page's row for the function opens its detail screen. */
    private static FunctionDetailActivity function(int tag) {
        FuncitonActivity functions = start(FuncitonActivity.class);
        // The array is indexed by the tag, and slot 0 has no row.
        click(functions, new int[]{0, R.id.lin_cashbox, R.id.lin_buzzer, R.id.lin_cut, R.id.lin_back_mark}[tag]);
        return follow(functions, FunctionDetailActivity.class);
    }

    /** The port page's row for the port opens its detail screen. */
    private static PortDetailActivity port(int tag) {
        PortActivity ports = start(PortActivity.class);
        // Same lookup as in function: slot 0 is unused, tags 1 to 5 select a port row.
        click(ports, new int[]{0, R.id.lin_ethernet, R.id.lin_serial, R.id.lin_usb, R.id.lin_bluetooth, R.id.lin_wifi}[tag]);
        return follow(ports, PortDetailActivity.class);
    }

    /** A finger's tap on the view (switches toggle on touch, not on click). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down at (1, 1) and an up 50 ms later, then the main looper runs what the listeners
        // posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the entry with the label in the list of a settings detail screen. */
    private static void pickRow(Activity activity, String label) {
        RecyclerView rows = activity.findViewById(R.id.recy_setting);
        // Only the list's attached children are searched, so a row scrolled out of view is not
        // found and the test fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_message)).getText().toString())) {
                click(row);
                return;
            }
        }
        fail("no row " + label);
    }

    // ---- printer

    private void waitReceived(byte[] bytes) throws Exception {
        // ISO-8859-1 maps each byte 0 to 255 to the char with the same code, so the string match
        // is exact to the byte.
        waitReceived(new String(bytes, "ISO-8859-1"));
    }

    private static byte[] read(Socket socket, int count) throws Exception {
        // A request that never comes ends the test with a timeout after 2 s instead of hanging.
        socket.setSoTimeout(2000);
        InputStream in = socket.getInputStream();
        byte[] data = new byte[count];
        for (int n = 0; n < count; ) {
            int r = in.read(data, n, count - n);
            // At end of stream the loop stops and the unread tail stays zero.
            if (r < 0) break;
            n += r;
        }
        return data;
    }
}
