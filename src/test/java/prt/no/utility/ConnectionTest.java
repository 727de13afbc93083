package prt.no.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import HPRTAndroidSDK.HPRTPrinterHelper;

import prt.no.utility.activity.test.BluetoothActivity;
import prt.no.utility.activity.test.ConnectedActivity;
import prt.no.utility.activity.test.Connection2Activity;
import prt.no.utility.activity.test.EthernetActivity;
import prt.no.utility.activity.test.Main_test_Activity;
import prt.no.utility.activity.test.WifiActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.sever.PrintService;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.ThreadPoolTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Connecting a printer: the main screen's status row, the model picker of the connection screen,
 * and the Wi-Fi, Ethernet, Bluetooth and USB ways in; the connected printer's page; and the
 * service that notices a lost link.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest extends AppTest {
    /**
     * The application from Robolectric, used for system services, resources, broadcasts and the
     * shadows that fake devices and permissions.
     */
    private Application app;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
    }

    @Test
    public void statusRowOpensTheConnectionScreenWhosePickedModelEnablesItsTransports() throws Exception {
        // The status row leads to the connection screen because AppTest cleared
        // Print.isConnection; the connected-page test shows that the same row opens
        // ConnectedActivity once a printer is connected.
        Activity main = start(Main_test_Activity.class);
        Connection2Activity connection = follow(main, main.findViewById(R.id.rel_print_status), Connection2Activity.class);
        // The picker opens at once, in the screen's window (a popup without its token cannot be
        // added on a device).
        PopupWindow picker = popup();
        // The popup's root layout params must carry the activity window's token; comparing the two
        // tokens proves the picker is attached to this screen.
        assertEquals(connection.getWindow().getDecorView().getWindowToken(),
                ((WindowManager.LayoutParams) picker.getContentView().getRootView().getLayoutParams()).token);
        // Before a model is chosen, a transport row only brings the picker back.
        picker.dismiss();
        // The picker was dismissed and no model is picked yet, so a popup showing after this click
        // can only be the picker brought back.
        click(connection.findViewById(R.id.lin_wifi));
        assertTrue(popup().isShowing());
        assertNull(shadowOf(connection).getNextStartedActivity());

        // Picking a model writes it to Print.print before any connection exists. The title row
        // then shows the select-print label followed by the name. TP80A enables only the USB row.
        pickModel("TP80A");
        assertTrue(visibleTexts(connection).contains(connection.getString(R.string.item_title_select_print) + "TP80A"));
        assertEquals("TP80A", Print.print.getPrintName());
        assertTrue(connection.findViewById(R.id.lin_usb).isEnabled());
        assertFalse(connection.findViewById(R.id.lin_wifi).isEnabled());
        assertFalse(connection.findViewById(R.id.lin_bluetooth).isEnabled());
        assertFalse(connection.findViewById(R.id.lin_ethernet).isEnabled());
        assertEquals(View.VISIBLE, connection.findViewById(R.id.view_wifi).getVisibility());
        assertEquals(View.GONE, connection.findViewById(R.id.view_usb).getVisibility());

        // Clicking the status row on this screen reopens the picker. Picking TP801 after TP80A
        // re-enables all four transport rows, so the enabled state is set again on each pick.
        click(connection.findViewById(R.id.rel_print_status));
        pickModel("TP801");
        for (int id : new int[]{R.id.lin_usb, R.id.lin_wifi, R.id.lin_bluetooth, R.id.lin_ethernet}) {
            assertTrue(connection.findViewById(id).isEnabled());
        }
    }

    @Test
    public void wifiScanFindsThePrinterAndConnectsToIt() throws Exception {
        // wifiOn must run before the screen starts, because the screen checks Wi-Fi as it opens,
        // as the no-Wi-Fi test shows.
        wifiOn();
        Connection2Activity connection = connectionScreen("TP801");
        final WifiActivity wifi = follow(connection, connection.findViewById(R.id.lin_wifi), WifiActivity.class);
        // The model picked on the connection screen reaches the Wi-Fi screen as the PRINT_NAME
        // extra.
        assertEquals("TP801", wifi.getIntent().getStringExtra(Constant.PRINT_NAME));
        final SwipeRefreshLayout scanning = wifi.findViewById(R.id.swipe_refresh);
        // The scan finishes asynchronously; the spinner stopping is the signal that the list is
        // complete.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !scanning.isRefreshing();
            }
        });
        RecyclerView list = wifi.findViewById(R.id.recy_wifi);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("127.0.0.1", ((TextView) row(list, 0).findViewById(R.id.tv_wifi_name)).getText().toString());
        // The tap connects asynchronously, so the success dialog is waited for rather than
        // asserted at once.
        click(row(list, 0));
        waitForDialog(wifi.getString(R.string.activity_connection_succeed));
        assertConnected("WIFI", "TP801", "127.0.0.1");
        returnsFinish(wifi, connection);
    }

    @Test
    public void wifiPrinterTappedBeforeARefreshIsTheOneConnected() throws Exception {
        wifiOn();
        // Started directly with the PRINT_NAME extra that the connection screen would pass, which
        // skips the model picker.
        WifiActivity wifi = start(WifiActivity.class, new Intent(app, WifiActivity.class).putExtra(Constant.PRINT_NAME, "TP801"));
        final SwipeRefreshLayout scanning = wifi.findViewById(R.id.swipe_refresh);
        final RecyclerView list = wifi.findViewById(R.id.recy_wifi);
        // Waiting for both a stopped spinner and one entry makes sure the row to tap exists before
        // the tap.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !scanning.isRefreshing() && list.getAdapter().getItemCount() == 1;
            }
        });
        // The connection waits behind a task of the test's while the phone moves to a network
        // without printers and the list is pulled down, which empties it.
        final CountDownLatch hold = new CountDownLatch(1);
        // This task is queued first and blocks on the latch. Because singleThread runs one task at
        // a time, the connection queued by the tap cannot run until hold is counted down.
        ThreadPoolTool.singleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag keeps the interruption visible to the pool
                    // thread instead of swallowing it.
                    Thread.currentThread().interrupt();
                }
            }
        });
        // The finally releases the latch even when a wait below times out, so the blocked pool
        // thread does not stay stuck into later tests.
        try {
            click(row(list, 0));
            WifiInfo elsewhere = ShadowWifiInfo.newInstance();
            shadowOf(elsewhere).setInetAddress(InetAddress.getByName("127.0.1.1"));
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(elsewhere);
            pullDown(scanning);
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return !scanning.isRefreshing() && list.getAdapter().getItemCount() == 0;
                }
            });
        } finally {
            hold.countDown();
        }
        waitForDialog(wifi.getString(R.string.activity_connection_succeed));
        assertConnected("WIFI", "TP801", "127.0.0.1");
    }

    @Test
    public void wifiScreenWithoutWifiOffersTheSystemWifiPicker() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what WifiTool.isWifi reads as no Wi-Fi, since it needs a
        // connected network info of type Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WifiActivity wifi = start(WifiActivity.class, new Intent(app, WifiActivity.class).putExtra(Constant.PRINT_NAME, "TP801"));
        confirm(wifi.getString(R.string.activity_wifi_message));
        // Confirming the dialog opens the system's Wi-Fi picker, recognised by its intent action.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void ethernetConnectsToTheTypedAddressAndRefusesAnInvalidOne() throws Exception {
        Connection2Activity connection = connectionScreen("TP801");
        EthernetActivity ethernet = follow(connection, connection.findViewById(R.id.lin_ethernet), EthernetActivity.class);
        click(ethernet.findViewById(R.id.rl_etherent));
        // 300 is outside the 0–255 range of an IPv4 part, so the address is refused with a toast,
        // and the input dialog stays open for another try.
        AlertDialog input = enter("127.0.0.300");
        assertEquals(ethernet.getString(R.string.activity_ethernet_ip_error), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertFalse(Print.isConnection);

        // enter reuses the latest dialog, which is still this input dialog because the bad address
        // did not close it.
        enter("127.0.0.1");
        waitForDialog(ethernet.getString(R.string.activity_connection_succeed));
        // The typed address is stored as the printer's address, with connection type "Ethernet".
        assertConnected("Ethernet", "TP801", "127.0.0.1");
        returnsFinish(ethernet, connection);
    }

    @Test
    public void bluetoothListsPairedAndFoundPrintersAndConnectsToOne() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is switched on and one device is paired before the screen opens; the paired
        // printer becomes row 0.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = bluetoothDevice("00:11:22:33:44:55", "Paired printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));

        Connection2Activity connection = connectionScreen("TP801");
        click(connection.findViewById(R.id.lin_bluetooth));
        Intent start = assertStarted(connection, BluetoothActivity.class);
        // Built through a controller rather than with start, so the activity can be destroyed at
        // the end of the test.
        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class, start).setup();
        BluetoothActivity bluetooth = controller.get();
        // Opening the screen starts a Bluetooth discovery.
        assertTrue(adapter.isDiscovering());

        BluetoothDevice found = bluetoothDevice("66:77:88:99:AA:BB", "Found printer");
        // Found devices arrive as ACTION_FOUND broadcasts, which are delivered once the main
        // looper runs.
        bluetooth.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        ShadowLooper.idleMainLooper();
        RecyclerView list = bluetooth.findViewById(R.id.recy_nery);
        // Two rows: the paired printer first, then the device just found, at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals("Found printer", ((TextView) row.findViewById(R.id.tv_print_name)).getText().toString());
        assertEquals("66:77:88:99:AA:BB", ((TextView) row.findViewById(R.id.tv_print_address)).getText().toString());

        click(row);
        waitForDialog(bluetooth.getString(R.string.activity_connection_succeed));
        // For Bluetooth, the stored address is the device's MAC address.
        assertConnected("Bluetooth", "TP801", "66:77:88:99:AA:BB");
        returnsFinish(bluetooth, connection);
        controller.destroy();
    }

    @Test
    public void bluetoothConnectionThatFailsSaysSoAndLeavesNoPrinter() throws Exception {
        BluetoothDevice paired = bluetoothDevice("00:11:22:33:44:55", "Paired printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(paired));
        // Robolectric hands out one socket for every device; once closed it refuses to connect.
        paired.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();

        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class,
                new Intent(app, BluetoothActivity.class).putExtra(Constant.PRINT_NAME, "TP801")).setup();
        BluetoothActivity bluetooth = controller.get();
        // Row 0 is the paired device whose socket was closed above, so connecting to it fails.
        click(row((RecyclerView) bluetooth.findViewById(R.id.recy_nery), 0));
        waitForDialog(bluetooth.getString(R.string.activity_connection_fuil));
        // The failed connect leaves Print.isConnection false, as AppTest's @Before set it.
        assertFalse(Print.isConnection);
        controller.destroy();
    }

    @Test
    public void usbConnectsTheAttachedPrinterOrSaysThereIsNone() throws Exception {
        Connection2Activity connection = connectionScreen("TP801");
        // No USB device is attached yet, so the first tap shows the no-printer dialog and connects
        // nothing.
        click(connection.findViewById(R.id.lin_usb));
        assertDialog(connection.getString(R.string.activity_connection_no_find_print));
        assertFalse(Print.isConnection);

        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbDevice printerDevice = usbPrinter("/dev/bus/usb/001/002");
        // The true argument attaches the printer with permission already granted, so the next tap
        // can connect.
        shadowOf(usb).addOrUpdateUsbDevice(printerDevice, true);
        click(connection.findViewById(R.id.lin_usb));
        // The success dialog is there right after the click, with no wait as in the Wi-Fi and
        // Bluetooth cases.
        AlertDialog dialog = assertDialog(connection.getString(R.string.activity_connection_succeed));
        // For USB, the stored address is the device name, its /dev/bus/usb path.
        assertConnected("USB", "TP801", "/dev/bus/usb/001/002");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Here OK finishes the connection screen itself, since no child screen was started.
        assertTrue(connection.isFinishing());
    }

    @Test
    public void connectedPageShowsTheLinkAndItsPopupDisconnectsOrStartsANewConnection() throws Exception {
        // With a printer connected, the same status row now opens ConnectedActivity instead of the
        // connection screen.
        connect("TP801");
        Activity main = start(Main_test_Activity.class);
        ConnectedActivity connected = follow(main, main.findViewById(R.id.rel_print_status), ConnectedActivity.class);
        // The page lists the connection type and the address held in Print.print.
        assertTrue(visibleTexts(connected).containsAll(Arrays.asList("WIFI", "127.0.0.1")));
        click(connected.findViewById(R.id.tabbar_btn_print));
        click(popup().getContentView().findViewById(R.id.btn_disconnection));
        assertFalse(Print.isConnection);
        assertNull(Print.print);
        assertTrue(connected.isFinishing());
        // The query thread is joined before the looper is idled, so anything it posted runs now;
        // no dialog may then appear for the finished page.
        joinDetailThread();
        // The query thread, ended by the closed link, leaves the closed page alone.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        connect("TP801");
        connected = start(ConnectedActivity.class);
        click(connected.findViewById(R.id.tabbar_btn_print));
        // New connection also drops the link and finishes the page, but opens the connection
        // screen in its place.
        click(popup().getContentView().findViewById(R.id.btn_new_connection));
        assertFalse(Print.isConnection);
        assertStarted(connected, Connection2Activity.class);
        assertTrue(connected.isFinishing());
        // Joined so this page's query thread is not still running when AppTest's @After closes the
        // port.
        joinDetailThread();
    }

    @Test
    public void connectedPageWhoseLinkIsGoneStopsItsSpinnerAndAsksToConnect() throws Exception {
        connect("TP801");
        Activity main = start(Main_test_Activity.class);
        // Closing the port leaves Print.isConnection true, so the status row still opens
        // ConnectedActivity, whose printer query then fails.
        HPRTPrinterHelper.PortClose();
        ConnectedActivity connected = follow(main, main.findViewById(R.id.rel_print_status), ConnectedActivity.class);
        // The failed query shows the please-connect dialog and also stops the pull-to-refresh
        // spinner.
        waitForDialog(connected.getString(R.string.activity_main_please_connection));
        assertFalse(((SwipeRefreshLayout) connected.findViewById(R.id.swipe_refresh)).isRefreshing());
        joinDetailThread();
    }

    @Test
    public void lostLinkOfTheConnectedTypeDisconnectsAndTheMainScreenAsksToConnect() throws Exception {
        // The main screen has been left once (Back twice) and opened again in the same process.
        Robolectric.buildActivity(Main_test_Activity.class).setup().destroy();
        // Drains the service intent from the first main screen, so the next intent read comes from
        // the reopened screen.
        shadowOf(app).getNextStartedService();
        Main_test_Activity main = start(Main_test_Activity.class);
        // The reopened main screen starts PrintService again, although the process already started
        // it once.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PrintService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service by itself; building it and calling
        // startCommand runs the service's code before the broadcasts below.
        Robolectric.buildService(PrintService.class, service).create().startCommand(0, 1);

        connect("TP801");
        // A USB detach does not concern a Wi-Fi printer.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        // Idling the main looper delivers the broadcast; the Wi-Fi link must survive a USB detach.
        ShadowLooper.idleMainLooper();
        assertTrue(Print.isConnection);
        // Nor does losing mobile data while the Wi-Fi stays up.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED);
        // The network info travels in EXTRA_NETWORK_INFO; it reports mobile data down, and the
        // connection stays.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
        ShadowLooper.idleMainLooper();
        assertTrue(Print.isConnection);

        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        // Wi-Fi going down while the recorded link is of type WIFI ends the connection.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lost));
        ShadowLooper.idleMainLooper();
        assertFalse(Print.isConnection);
        // The dialog shows on the reopened main screen, and its status row reads the printer
        // label, a colon and the nothing-saved text.
        assertDialog(main.getString(R.string.activity_main_please_connection));
        assertTrue(visibleTexts(main).contains(main.getString(R.string.item_title_print) + ":"
                + main.getString(R.string.activity_save_setting_noting)));

        // connectAs relabels a live Wi-Fi link, so each broadcast is judged by the type stored in
        // Print.print.
        connectAs("USB");
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        ShadowLooper.idleMainLooper();
        assertFalse(Print.isConnection);

        connectAs("Bluetooth");
        // An ACL disconnect ends a link marked Bluetooth.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertFalse(Print.isConnection);
    }

    // ---- helpers ----

    /** Turns the model picker's wheel to the model and confirms. */
    private void pickModel(String model) {
        // The wheel index is the model's position in R.array.print_name, so the picker must list
        // that array in the same order. turnWheels also checks that there is exactly one wheel.
        String[] models = app.getResources().getStringArray(R.array.print_name);
        turnWheels(Arrays.asList(models).indexOf(model));
    }

    /** The connection screen as the main screen opens it, with the model picked. */
    private Connection2Activity connectionScreen(String model) {
        // Started directly, not through the main screen. The model is then picked from the picker,
        // which opens at once.
        Connection2Activity connection = start(Connection2Activity.class);
        pickModel(model);
        return connection;
    }

    private static void assertConnected(String type, String name, String address) {
        // Checks the connected flag and the three fields that the connection screens fill in.
        assertTrue(Print.isConnection);
        assertEquals(type, Print.print.getPrintConnectionType());
        assertEquals(name, Print.print.getPrintName());
        assertEquals(address, Print.print.getPrintAddress());
    }

    /** OK on the "connected" dialog returns "finish", which closes the connection screen. */
    private static void returnsFinish(Activity child, Connection2Activity connection) {
        // The latest alert dialog is the success dialog; its positive button sets the child's
        // result and finishes the child.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("finish", shadowOf(child).getResultIntent().getStringExtra("finish"));
        // returnTo hands that result to the connection screen, which finishes on the "finish"
        // extra.
        returnTo(connection, child);
        assertTrue(connection.isFinishing());
    }

    /** The phone is on a Wi-Fi network with Wi-Fi switched on. */
    private void wifiOn() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_WIFI network is what WifiTool.isWifi checks for, and the enabled flag
        // set next is what isOpenWifi reads.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    }

    /** Pulls the list down: the spinner shows and the screen's refresh listener runs. */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // setRefreshing(true) shows the spinner but does not call the listener. The private
        // mListener field of the support-library class is therefore read by reflection and called
        // directly, as a real pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Marks the open connection as being of the given type, as that screen would. */
    private void connectAs(String type) {
        // connect opens the port over Wi-Fi to the test printer; the type is then changed, so the
        // service judges the link as USB or Bluetooth.
        connect("TP801");
        Print.print.setPrintConnectionType(type);
    }

    /** Waits for the details page's query thread, which ends once the port is closed. */
    private static void joinDetailThread() throws InterruptedException {
        // Scans the stack of every live thread. A thread with a frame whose class name starts with
        // ConnectedActivity's, nested and anonymous classes included, is joined for up to 5 s.
        // Only threads inside such code when the stacks are taken are found.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith(ConnectedActivity.class.getName())) {
                    thread.join(5000);
                    // break stops scanning that thread's frames after the first match, so each
                    // thread is joined at most once.
                    break;
                }
            }
        }
    }
}
