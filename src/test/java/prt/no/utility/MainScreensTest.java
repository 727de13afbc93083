package prt.no.utility;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import HPRTAndroidSDK.HPRTPrinterHelper;
import prt.no.utility.activity.BarcodeActivity;
import prt.no.utility.activity.BlackMarkActivity;
import prt.no.utility.activity.BluetoothSettingActivity;
import prt.no.utility.activity.BuzzerActivity;
import prt.no.utility.activity.CashBoxActivity;
import prt.no.utility.activity.ConnectionActivity;
import prt.no.utility.activity.CutSettingActivity;
import prt.no.utility.activity.EthernetSettingActivity;
import prt.no.utility.activity.FunctionSettingActivity;
import prt.no.utility.activity.ImageActivity;
import prt.no.utility.activity.InformationActivity;
import prt.no.utility.activity.LogoActivity;
import prt.no.utility.activity.MainActivity;
import prt.no.utility.activity.PortSettingActivity;
import prt.no.utility.activity.PrintTestActivity;
import prt.no.utility.activity.PrintTextActivity;
import prt.no.utility.activity.SaveSettingActivity;
import prt.no.utility.activity.ScanBluetoothActivity;
import prt.no.utility.activity.SerialSettingActivity;
import prt.no.utility.activity.SettingActivity;
import prt.no.utility.activity.UsbSettingActivity;
import prt.no.utility.activity.WifiSettingActivity;
import prt.no.utility.activity.test.DocumentsActivity;
import prt.no.utility.activity.test.ImageSelectActivity;
import prt.no.utility.activity.test.TailoringActivity;
import prt.no.utility.fragment.BarcodeFragment;
import prt.no.utility.fragment.PagePrintFragment;
import prt.no.utility.fragment.QRcodeFragment;
import prt.no.utility.fragment.TextPrintFragment;
import prt.no.utility.utils.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second launcher entry, activity.MainActivity, and the screens it opens, driven through
 * their views as the app joins them, against the stand-in printer on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppTest {
    private static final String PLEASE_CONNECT = "Please connect a printer";
    private static final String NOT_SUPPORTED = "This printer does not support this function";
    private static final String SAVED_RESTART = "Saved. Restart the printer to apply the change.";

    /**
     * What the talking printer keeps sending, so every read gets one or more copies of it: after
     * a 4-byte header the NV image key "01" and a NUL, so the NV image list holds 01 and the
     * capacity queries read 401.
     */
    private static final byte[] ANSWER = {'1', '2', '3', '4', '0', '1', 0, 0};
    private Socket talking;
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();

    @After
    public void stopTalking() throws Exception {
        if (talking != null) talking.close();
    }

    // ---- MainActivity ----

    @Test
    public void mainActivityIsALauncherEntryOfItsOwn() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertTrue(entries.contains(LogoActivity.class.getName()));
        assertTrue(entries.contains(MainActivity.class.getName()));
    }

    @Test
    public void mainActionsAskForAConnectionOrAModelWithTheFeature() throws Exception {
        MainActivity main = main();
        for (int id : new int[]{R.id.btn_PrintTest, R.id.btn_PrintSelf, R.id.btn_PrintTxt, R.id.btn_PrintBar, R.id.btn_PrintDocuments, R.id.btn_PrintImage}) {
            ShadowToast.reset();
            click(main.findViewById(id));
            assertEquals(PLEASE_CONNECT, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        click(row(main.findViewById(R.id.rv_setting), 0));
        assertEquals(PLEASE_CONNECT, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        connect("TP80B");
        click(main.findViewById(R.id.btn_PrintImage));
        assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mainActivityOpensDocumentsAndInformation() throws Exception {
        connect("TP808");
        MainActivity main = main();
        click(main.findViewById(R.id.btn_PrintDocuments));
        assertStarted(main, DocumentsActivity.class);
        follow(main, main.findViewById(R.id.tabbar_btn_next), InformationActivity.class);
    }

    @Test
    public void selfTestIsWrittenAndAFailedWriteDropsTheConnection() throws Exception {
        connect("TP808");
        MainActivity main = main();
        HPRTPrinterHelper.isLog = true;
        try {
            ShadowLog.clear();
            click(main.findViewById(R.id.btn_PrintSelf));
            assertEquals("WriteData:", ShadowLog.getLogsForTag("Print").get(0).msg);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertTrue(Print.isConnection);
        } finally {
            HPRTPrinterHelper.isLog = false;
        }

        HPRTPrinterHelper.PortClose();
        click(main.findViewById(R.id.btn_PrintSelf));
        assertEquals("Send failed", ShadowToast.getTextOfLatestToast());
        assertFalse(Print.isConnection);
    }

    // ---- ConnectionActivity ----

    @Test
    public void connectionScreenConnectsOverWifiAndCloses() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        ConnectionActivity connection = follow(main, main.findViewById(R.id.rl_connected), ConnectionActivity.class);

        // The screen's LAN scan finds the printer on the phone's network.
        final RecyclerView list = connection.findViewById(R.id.rv_print);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        click(row(list, 0));
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(Print.isConnection);
        assertEquals("TP801", Print.print.PrintName);
        assertEquals(View.VISIBLE, connection.findViewById(R.id.rl_connected).getVisibility());
        assertEquals("127.0.0.1", textOf(connection, R.id.tv_printaddress));
        assertTrue(Print.PrintText("over Wi-Fi"));
        waitReceived("over Wi-Fi");

        controller.pause().stop();
        connection.finish();
        controller.restart().resume();
        assertEquals("TP801", textOf(main, R.id.tv_connection));
        Activity text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        assertEquals(2, ((TabLayout) text.findViewById(R.id.tl_tab)).getTabCount());

        click(connection.findViewById(R.id.tv_printclose));
        assertFalse(Print.isConnection);
        assertEquals(View.GONE, connection.findViewById(R.id.rl_connected).getVisibility());
        assertEquals(-1, HPRTPrinterHelper.WriteData(new byte[]{1}));

        printer.close();
        click(row(connection.findViewById(R.id.rv_print), 0));
        assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
        assertFalse(Print.isConnection);
    }

    @Test
    public void connectionScreenOffersTheModelsPortsAndConnectsOverUsbAndBluetooth() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice paired = bluetoothDevice("00:11:22:33:44:55", "BT printer");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(paired)));
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usbPrinter("/dev/bus/usb/001/002"), true);

        MainActivity main = main();
        final ConnectionActivity connection = follow(main, main.findViewById(R.id.rl_connected), ConnectionActivity.class);
        MaterialSpinner models = connection.findViewById(R.id.sp_connection_printer);
        RecyclerView list = connection.findViewById(R.id.rv_print);
        pick(models, "TP805L");
        assertEquals(View.INVISIBLE, connection.findViewById(R.id.btn_wifi).getVisibility());
        assertEquals(View.INVISIBLE, connection.findViewById(R.id.btn_bluetooth).getVisibility());
        assertEquals(View.VISIBLE, connection.findViewById(R.id.btn_usb).getVisibility());
        click(row(list, 0));
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(Print.isConnection);
        assertEquals("TP805L", Print.print.PrintName);

        pick(models, "TP801");
        assertEquals(View.VISIBLE, connection.findViewById(R.id.btn_bluetooth).getVisibility());
        click(connection.findViewById(R.id.btn_bluetooth));
        click(row(list, 0));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return textOf(connection, R.id.tv_printaddress).equals("00:11:22:33:44:55");
            }
        });
        assertTrue(Print.isConnection);
        assertEquals("TP801", Print.print.PrintName);
        assertEquals("TP801", textOf(connection, R.id.tv_printname));
    }

    // ---- PrintTestActivity ----

    @Test
    public void printTestSendsTextOrHexAndReads() throws Exception {
        connect("TP808");
        MainActivity main = main();
        PrintTestActivity test = follow(main, main.findViewById(R.id.btn_PrintTest), PrintTestActivity.class);
        EditText data = test.findViewById(R.id.ed_writetext);

        click(test.findViewById(R.id.rb_text_send));
        data.setText("Hello");
        click(test.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals("Hello");
            }
        });
        data.setText("1B 40");
        click(test.findViewById(R.id.rb_hex_send));
        click(test.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals("Hello\u001B@");
            }
        });

        click(test.findViewById(R.id.btn_read));
        assertEquals("No data", ShadowToast.getTextOfLatestToast());

        talk();
        click(test.findViewById(R.id.btn_read));
        assertTrue(((EditText) test.findViewById(R.id.ed_readtext)).getText().toString().startsWith("31 32 33 34 30 31 00 00"));
    }

    // ---- PrintTextActivity: text and page tabs ----

    @Test
    public void textTabPrintsTheTextWithItsCopiesAndFeed() throws Exception {
        connect("TP808");
        MainActivity main = main();
        PrintTextActivity text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        View tab = fragment(text, TextPrintFragment.class).getView();
        ((EditText) tab.findViewById(R.id.ed_text)).setText("Hello");
        ((EditText) tab.findViewById(R.id.ed_namber)).setText("2");
        ((EditText) tab.findViewById(R.id.ed_page_feed)).setText("4");
        click(tab.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().split("Hello\r\n\u001Bd\u0004", -1).length == 3;
            }
        });

        Print.isConnection = false;
        ShadowToast.reset();
        click(tab.findViewById(R.id.btn_print));
        assertEquals(PLEASE_CONNECT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashBoxSettingOpensTheDrawerAfterTheTextPrint() throws Exception {
        connect("TP808");
        MainActivity main = main();
        Activity function = follow(main, row(main.findViewById(R.id.rv_setting), 2), FunctionSettingActivity.class);
        CashBoxActivity cashBox = follow(function, function.findViewById(R.id.lin_cashbox), CashBoxActivity.class);
        click(cashBox.findViewById(R.id.rb_cashbox2));
        click(cashBox.findViewById(R.id.rb_after));
        click(cashBox.findViewById(R.id.tabbar_btn_next));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        PrintTextActivity text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        View tab = fragment(text, TextPrintFragment.class).getView();
        ((EditText) tab.findViewById(R.id.ed_text)).setText("Hello");
        switchOn(tab.findViewById(R.id.sb_cash_box));
        click(tab.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().matches("(?s).*Hello\\r\\n.*\u001Bp.*");
            }
        });
    }

    @Test
    public void textTabPrintsTheBarcodeChosenOnTheBarcodeScreen() throws Exception {
        connect("TP808");
        MainActivity main = main();
        PrintTextActivity text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        View tab = fragment(text, TextPrintFragment.class).getView();
        BarcodeActivity barcode = follow(text, tab.findViewById(R.id.rl_bar_next), BarcodeActivity.class);
        assertTrue(barcode.getIntent().getBooleanExtra("BARCODE_TEXT", false));
        Button ok = fragment(barcode, BarcodeFragment.class).getView().findViewById(R.id.btn_print);
        assertEquals("OK", ok.getText().toString());
        click(ok);
        returnTo(text, barcode);

        ((EditText) tab.findViewById(R.id.ed_text)).setText("Hello");
        switchOn(tab.findViewById(R.id.sb_barcode));
        click(tab.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().matches("(?s).*Hello\\r\\n.*\u001Dk\u0041\u000B01234567890.*");
            }
        });
    }

    @Test
    public void textTabWithABarcodeClosesItsSpinnerWhenThePrinterIsGone() throws Exception {
        connect("TP808");
        MainActivity main = main();
        PrintTextActivity text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        View tab = fragment(text, TextPrintFragment.class).getView();
        BarcodeActivity barcode = follow(text, tab.findViewById(R.id.rl_bar_next), BarcodeActivity.class);
        click(fragment(barcode, BarcodeFragment.class).getView().findViewById(R.id.btn_print));
        returnTo(text, barcode);
        switchOn(tab.findViewById(R.id.sb_barcode));

        HPRTPrinterHelper.PortClose();
        click(tab.findViewById(R.id.btn_print));
        waitLoaded(loading());
    }

    @Test
    public void pageTabPrintsInPageMode() throws Exception {
        connect("TP808");
        MainActivity main = main();
        PrintTextActivity text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        TabLayout tabs = text.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        View page = fragment(text, PagePrintFragment.class).getView();
        ((EditText) page.findViewById(R.id.ed_text)).setText("Page");
        ((EditText) page.findViewById(R.id.ed_x)).setText("8");
        ((EditText) page.findViewById(R.id.ed_y)).setText("16");
        ((SeekBar) page.findViewById(R.id.sb_left_margin)).setProgress(1);
        ((SeekBar) page.findViewById(R.id.sb_top_margin)).setProgress(2);
        ((SeekBar) page.findViewById(R.id.sb_width)).setProgress(80);
        ((SeekBar) page.findViewById(R.id.sb_height)).setProgress(60);
        click(page.findViewById(R.id.rb_toptodown));
        click(page.findViewById(R.id.btn_print));
        final String pageMode = "\u001BL\u0018\u001BW\u0001\u0000\u0002\u0000P\u0000<\u0000\u001BT\u0003"
                + "\u001B$\u0008\u0000\u001D$\u0010\u0000Page\r\n\u000C";
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals(pageMode);
            }
        });

        click(page.findViewById(R.id.cb_pagetotxt));
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        View tab = fragment(text, TextPrintFragment.class).getView();
        ((EditText) tab.findViewById(R.id.ed_text)).setText("Text");
        click(tab.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().contains("\u001BL\u0018\u001BW") && received().contains("Text\r\n\u000C");
            }
        });

        connect("TP80B");
        text = follow(main, main.findViewById(R.id.btn_PrintTxt), PrintTextActivity.class);
        assertEquals(1, ((TabLayout) text.findViewById(R.id.tl_tab)).getTabCount());
    }

    // ---- activity.BarcodeActivity: barcode and QR code tabs ----

    @Test
    public void barcodeTabPrintsTheChosenBarcode() throws Exception {
        connect("TP808");
        MainActivity main = main();
        BarcodeActivity barcode = follow(main, main.findViewById(R.id.btn_PrintBar), BarcodeActivity.class);
        View tab = fragment(barcode, BarcodeFragment.class).getView();
        pick((MaterialSpinner) tab.findViewById(R.id.nice_spinner), "CODE39");
        assertEquals("CODE39 123", ((EditText) tab.findViewById(R.id.ed_barcode_data)).getText().toString());
        click(tab.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().endsWith("\u001DkE\nCODE39 123");
            }
        });
    }

    @Test
    public void qrTabPrintsTheQrCodeOrSaysWhy() throws Exception {
        connect("TP808");
        MainActivity main = main();
        BarcodeActivity barcode = follow(main, main.findViewById(R.id.btn_PrintBar), BarcodeActivity.class);
        TabLayout tabs = barcode.findViewById(R.id.tl_tab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        View tab = fragment(barcode, QRcodeFragment.class).getView();
        click(tab.findViewById(R.id.btn_print));
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.ed_qrcode_data)).setText("abc");
        click(tab.findViewById(R.id.btn_print));
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().endsWith("1C\u0006\u001D(k\u0003\u00001E0\u001D(k\u0006\u00001P0abc\u001D(k\u0003\u00001Q0");
            }
        });

        connect("TP80B");
        barcode = follow(main, main.findViewById(R.id.btn_PrintBar), BarcodeActivity.class);
        tab = fragment(barcode, QRcodeFragment.class).getView();
        ((EditText) tab.findViewById(R.id.ed_qrcode_data)).setText("abc");
        click(tab.findViewById(R.id.btn_print));
        assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
    }

    // ---- activity.ImageActivity: NV images ----

    @Test
    public void nvImagesAreListedPrintedDeletedAndDownloaded() throws Exception {
        final ImageActivity images = nvImages();
        click(images.findViewById(R.id.btn_print));
        assertEquals("No image selected", ShadowToast.getTextOfLatestToast());

        click(row(images.findViewById(R.id.rv_imageList), 0));
        pick((MaterialSpinner) images.findViewById(R.id.nice_spinner_width), "2");
        click(images.findViewById(R.id.btn_print));
        hears("\u001Ba\u0000\u001D(L\u0006\u00000E01\u0002\u0001");
        click(images.findViewById(R.id.btn_del));
        hears("\u001D(L\u0004\u00000B01");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return ((RecyclerView) images.findViewById(R.id.rv_imageList)).getAdapter().getItemCount() == 1;
            }
        });
        click(images.findViewById(R.id.btn_delall));
        hears("\u001D(L\u0005\u00000ACLR");

        click(images.findViewById(R.id.tabbar_btn_print));
        pickPicture(images, picture(16, 8));
        click(images.findViewById(R.id.btn_download));
        hears("\u001D8L");
    }

    @Test
    public void nvImageListShowsNoRowsAfterDeletingAll() throws Exception {
        final ImageActivity images = nvImages();
        RecyclerView list = images.findViewById(R.id.rv_imageList);
        row(list, 0);
        // A printer that answers nothing: the reload after the delete reads no list.
        try (Socket silent = connectToOwnPrinter()) {
            click(images.findViewById(R.id.btn_delall));
            assertNull(list.findViewHolderForAdapterPosition(0));
        }
    }

    /** The NV image screen of a TP808, once it has read the printer's list and space. */
    private ImageActivity nvImages() throws Exception {
        connect("TP808");
        talk();
        MainActivity main = main();
        final ImageActivity images = follow(main, main.findViewById(R.id.btn_PrintImage), ImageActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return textOf(images, R.id.tv_space).equals("401");
            }
        });
        return images;
    }

    // ---- settings list: SettingActivity, SaveSettingActivity ----

    @Test
    public void parameterSettingsReadThePrinterAndSaveTheChoices() throws Exception {
        connect("TP80B");
        talk();
        MainActivity main = main();
        SettingActivity settings = follow(main, row(main.findViewById(R.id.rv_setting), 0), SettingActivity.class);
        waitLoaded(loading());
        click(settings.findViewById(R.id.rl_country));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(settings.findViewById(R.id.rl_font));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("FontB", textOf(settings, R.id.tv_font));
        click(settings.findViewById(R.id.tabbar_btn_next));
        hears("\u001BR\u0002\u001BM\u0001");
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paperSavingReadsThePrinterAndSavesTheChoices() throws Exception {
        connect("TP808");
        talk();
        MainActivity main = main();
        SaveSettingActivity saving = follow(main, row(main.findViewById(R.id.rv_setting), 1), SaveSettingActivity.class);
        waitLoaded(loading());
        assertTrue(((RadioButton) saving.findViewById(R.id.rb_spacing_noting)).isChecked());
        switchOn(saving.findViewById(R.id.sb_top_null));
        click(saving.findViewById(R.id.rb_spacing_50));
        click(saving.findViewById(R.id.rb_newline_25));
        click(saving.findViewById(R.id.rb_barcodeheight_75));
        click(saving.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        hears("\u001D(E\u0010\u0000\u0005e\u0001\u0000f\u0000\u0000g\u0002\u0000h\u0001\u0000i\u0003\u0000");
    }

    // ---- FunctionSettingActivity: cut, buzzer, black mark ----

    @Test
    public void cutSettingSendsTheCutDistance() throws Exception {
        connect("TP808");
        MainActivity main = main();
        Activity function = follow(main, row(main.findViewById(R.id.rv_setting), 2), FunctionSettingActivity.class);
        CutSettingActivity cut = follow(function, function.findViewById(R.id.lin_cut), CutSettingActivity.class);
        switchOn(cut.findViewById(R.id.sb_status));
        click(cut.findViewById(R.id.rb_all));
        ((EditText) cut.findViewById(R.id.ed_distance)).setText("5");
        click(cut.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals("\u001DVB\u0005");
            }
        });
    }

    @Test
    public void buzzerSettingSendsTypeTimingAndVolume() throws Exception {
        connect("TP808");
        MainActivity main = main();
        Activity function = follow(main, row(main.findViewById(R.id.rv_setting), 2), FunctionSettingActivity.class);
        BuzzerActivity buzzer = follow(function, function.findViewById(R.id.lin_buzzer), BuzzerActivity.class);
        switchOn(buzzer.findViewById(R.id.sb_status));
        click(buzzer.findViewById(R.id.rb_in_buzzer));
        ((EditText) buzzer.findViewById(R.id.ed_times)).setText("3");
        ((EditText) buzzer.findViewById(R.id.ed_time)).setText("2");
        ((EditText) buzzer.findViewById(R.id.ed_interval)).setText("1");
        click(buzzer.findViewById(R.id.rb_two));
        click(buzzer.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals("\u001Be\u0001\u0012(A\u0005\u0000ad\u0003\u0001\u0002\u0012\u0010\u0002");
            }
        });
    }

    @Test
    public void blackMarkSettingSendsItsOffsetsOrIsNotOffered() throws Exception {
        connect("TP808");
        MainActivity main = main();
        Activity function = follow(main, row(main.findViewById(R.id.rv_setting), 2), FunctionSettingActivity.class);
        BlackMarkActivity mark = follow(function, function.findViewById(R.id.lin_blackmark), BlackMarkActivity.class);
        switchOn(mark.findViewById(R.id.sb_status));
        ((EditText) mark.findViewById(R.id.ed_print_start)).setText("3");
        ((EditText) mark.findViewById(R.id.ed_cut_start)).setText("4");
        click(mark.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        assertTrue(Print.printBlackMark);
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return received().equals("\u0018\u0000\u0020\u0000");
            }
        });

        connect("TP801");
        function = follow(main, row(main.findViewById(R.id.rv_setting), 2), FunctionSettingActivity.class);
        click(function.findViewById(R.id.lin_blackmark));
        assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(function).getNextStartedActivity());
    }

    // ---- PortSettingActivity: Bluetooth, Ethernet, serial, USB, Wi-Fi ----

    @Test
    public void portSettingsOpenThePortScreensTheModelHas() throws Exception {
        connect("TP808");
        talk();
        MainActivity main = main();
        Activity ports = follow(main, row(main.findViewById(R.id.rv_setting), 3), PortSettingActivity.class);
        follow(ports, ports.findViewById(R.id.lin_usb), UsbSettingActivity.class);
        follow(ports, ports.findViewById(R.id.lin_wifi), WifiSettingActivity.class);

        connect("TP805L");
        ports = follow(main, row(main.findViewById(R.id.rv_setting), 3), PortSettingActivity.class);
        for (int id : new int[]{R.id.lin_bluetooth, R.id.lin_wifi}) {
            ShadowToast.reset();
            click(ports.findViewById(id));
            assertEquals(NOT_SUPPORTED, ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(ports).getNextStartedActivity());
    }

    @Test
    public void bluetoothSettingSavesTheName() throws Exception {
        connect("TP808");
        talk();
        MainActivity main = main();
        Activity ports = follow(main, row(main.findViewById(R.id.rv_setting), 3), PortSettingActivity.class);
        final BluetoothSettingActivity bluetooth = follow(ports, ports.findViewById(R.id.lin_bluetooth), BluetoothSettingActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return textOf(bluetooth, R.id.ed_name).length() > 0;
            }
        });
        ((EditText) bluetooth.findViewById(R.id.ed_name)).setText("Shop");
        click(bluetooth.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        hears("Shop\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000");
    }

    @Test
    public void bluetoothSettingClosesItsSpinnerWhenFlagAndAddressAreUnread() throws Exception {
        connect("TP808");
        talk();
        MainActivity main = main();
        Activity ports = follow(main, row(main.findViewById(R.id.rv_setting), 3), PortSettingActivity.class);
        follow(ports, ports.findViewById(R.id.lin_bluetooth), BluetoothSettingActivity.class);
        // The talking printer's answers fit neither the password flag (1 byte) nor the address.
        waitLoaded(loading());
    }

    @Test
    public void ethernetSettingSavesTheAddresses() throws Exception {
        connect("TP808");
        talk();
        MainActivity main = main();
        Activity ports = follow(main, row(main.findViewById(R.id.rv_setting), 3), PortSettingActivity.class);
        EthernetSettingActivity ethernet = follow(ports, ports.findViewById(R.id.lin_ethernet), EthernetSettingActivity.class);
        waitLoaded(loading());
        click(ethernet.findViewById(R.id.rb_static));
        int[] ids = {R.id.ed_address_four, R.id.ed_address_three, R.id.ed_address_two, R.id.ed_address_one,
                R.id.ed_gateway_four, R.id.ed_gateway_three, R.id.ed_gateway_two, R.id.ed_gateway_one,
                R.id.ed_subnet_four, R.id.ed_subnet_three, R.id.ed_subnet_two, R.id.ed_subnet_one};
        String[] values = {"192", "168", "1", "50", "192", "168", "1", "1", "255", "255", "255", "0"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) ethernet.findViewById(ids[i])).setText(values[i]);
        }
        click(ethernet.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        hears("\u00C0\u00A8\u00012\u00C0\u00A8\u0001\u0001\u00FF\u00FF\u00FF\u0000\u0001");
    }

    @Test
    public void serialSettingSavesBitsParityAndFlow() throws Exception {
        connect("TP80BE");
        talk();
        MainActivity main = main();
        Activity ports = follow(main, row(main.findViewById(R.id.rv_setting), 3), PortSettingActivity.class);
        SerialSettingActivity serial = follow(ports, ports.findViewById(R.id.lin_serial), SerialSettingActivity.class);
        click(serial.findViewById(R.id.rb_7bit));
        click(serial.findViewById(R.id.rb_parity_even));
        click(serial.findViewById(R.id.tabbar_btn_next));
        assertEquals(SAVED_RESTART, ShadowToast.getTextOfLatestToast());
        String setkey = "\u001B\u001C& V1 setkey\r\n\u0001";
        hears(setkey + "o\u0000\u0001\u0007" + setkey + "m\u0000\u0001\u0001" + setkey + "p\u0000\u0001\u0000");
    }

    // ---- screens that nothing in MainActivity's tree starts ----

    @Test
    public void screensOutsideTheTreeOpen() throws Exception {
        connect("TP808");
        talk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(start(ScanBluetoothActivity.class).isFinishing());
        assertFalse(start(TailoringActivity.class).isFinishing());

        final prt.no.utility.activity.test.ImageActivity images = start(prt.no.utility.activity.test.ImageActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return textOf(images, R.id.tv_image_number).equals("1");
            }
        });
        final ImageSelectActivity select = follow(images, images.findViewById(R.id.rl_print_image), ImageSelectActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return ((RecyclerView) select.findViewById(R.id.recy_select_image)).getAdapter().getItemCount() == 1;
            }
        });
        click(row(select.findViewById(R.id.recy_select_image), 0));
        assertEquals(ImageSelectActivity.RESULT, shadowOf(select).getResultCode());
        assertEquals("01", shadowOf(select).getResultIntent().getStringExtra(ImageSelectActivity.IMAGE_TAG));
    }

    @Test
    public void pickedFileThatCannotBeDecodedIsNotQueuedForUpload() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        connect("TP808");
        prt.no.utility.activity.test.ImageActivity images = start(prt.no.utility.activity.test.ImageActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(images.findViewById(R.id.iv_add));
        pickPicture(images, File.createTempFile("broken", ".png"));
        assertEquals(0, ((RecyclerView) images.findViewById(R.id.recy_image)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static MainActivity main() {
        return start(MainActivity.class);
    }

    /** The activity's fragment of the type (a ViewPager tab). */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks the item through the spinner's drop-down, as a tap does. */
    private static void pick(MaterialSpinner spinner, String item) {
        spinner.expand();
        pick(item);
    }

    /**
     * Moves the open connection to a printer of this test's own that answers every read at once:
     * it keeps sending ANSWER, and keeps what it receives in heard.
     */
    private void talk() throws Exception {
        talking = connectToOwnPrinter();
        final Socket socket = talking;
        daemon(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        socket.getOutputStream().write(ANSWER);
                        Thread.sleep(20);
                    }
                } catch (Exception e) {
                    // closed
                }
            }
        });
        daemon(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[4096];
                try {
                    int n;
                    while ((n = socket.getInputStream().read(buffer)) > 0) {
                        synchronized (heard) {
                            heard.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    /** Waits until the talking printer has heard the part. */
    private void hears(final String part) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() throws Exception {
                return heard().contains(part);
            }
        });
    }

    private String heard() throws Exception {
        synchronized (heard) {
            return new String(heard.toByteArray(), "ISO-8859-1");
        }
    }

}
