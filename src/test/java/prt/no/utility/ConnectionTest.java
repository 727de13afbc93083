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
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cncoderx.wheelview.Wheel3DView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import prt.no.utility.activity.test.BluetoothActivity;
import prt.no.utility.activity.test.ConnectedActivity;
import prt.no.utility.activity.test.Connection2Activity;
import prt.no.utility.activity.test.EthernetActivity;
import prt.no.utility.activity.test.Main_test_Activity;
import prt.no.utility.activity.test.WifiActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.sever.PrintService;
import prt.no.utility.utils.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
        Activity main = Robolectric.buildActivity(Main_test_Activity.class).setup().get();
        click(main.findViewById(R.id.rel_print_status));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Connection2Activity.class.getName(), next.getComponent().getClassName());

        Connection2Activity connection = Robolectric.buildActivity(Connection2Activity.class, next).setup().get();
        // The picker opens at once, in the screen's window (a popup without its token cannot be
        // added on a device).
        PopupWindow picker = popup();
        assertEquals(connection.getWindow().getDecorView().getWindowToken(),
                ((WindowManager.LayoutParams) picker.getContentView().getRootView().getLayoutParams()).token);
        // Before a model is chosen, a transport row only brings the picker back.
        picker.dismiss();
        click(connection.findViewById(R.id.lin_wifi));
        assertTrue(popup().isShowing());
        assertNull(shadowOf(connection).getNextStartedActivity());

        pickModel("TP80A");
        assertTrue(visibleTexts(connection).contains(connection.getString(R.string.item_title_select_print) + "TP80A"));
        assertEquals("TP80A", Print.print.getPrintName());
        assertTrue(connection.findViewById(R.id.lin_usb).isEnabled());
        assertFalse(connection.findViewById(R.id.lin_wifi).isEnabled());
        assertFalse(connection.findViewById(R.id.lin_bluetooth).isEnabled());
        assertFalse(connection.findViewById(R.id.lin_ethernet).isEnabled());
        assertEquals(View.VISIBLE, connection.findViewById(R.id.view_wifi).getVisibility());
        assertEquals(View.GONE, connection.findViewById(R.id.view_usb).getVisibility());

        click(connection.findViewById(R.id.rel_print_status));
        pickModel("TP801");
        for (int id : new int[]{R.id.lin_usb, R.id.lin_wifi, R.id.lin_bluetooth, R.id.lin_ethernet}) {
            assertTrue(connection.findViewById(id).isEnabled());
        }
    }

    @Test
    public void wifiScanFindsThePrinterAndConnectsToIt() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        Connection2Activity connection = connectionScreen("TP801");
        click(connection.findViewById(R.id.lin_wifi));
        Intent start = shadowOf(connection).getNextStartedActivity();
        assertEquals(WifiActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("TP801", start.getStringExtra(Constant.PRINT_NAME));

        final WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, start).setup().get();
        final SwipeRefreshLayout scanning = wifi.findViewById(R.id.swipe_refresh);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !scanning.isRefreshing();
            }
        });
        RecyclerView list = wifi.findViewById(R.id.recy_wifi);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("127.0.0.1", ((TextView) item(list, 0).findViewById(R.id.tv_wifi_name)).getText().toString());
        click(item(list, 0));
        waitForDialog(wifi.getString(R.string.activity_connection_succeed));
        assertConnected("WIFI", "TP801", "127.0.0.1");
        returnsFinish(wifi, connection, start);
    }

    @Test
    public void wifiScreenWithoutWifiOffersTheSystemWifiPicker() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class,
                new Intent(app, WifiActivity.class).putExtra(Constant.PRINT_NAME, "TP801")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(wifi.getString(R.string.activity_wifi_message), message(dialog));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void ethernetConnectsToTheTypedAddressAndRefusesAnInvalidOne() throws Exception {
        Connection2Activity connection = connectionScreen("TP801");
        click(connection.findViewById(R.id.lin_ethernet));
        Intent start = shadowOf(connection).getNextStartedActivity();
        assertEquals(EthernetActivity.class.getName(), start.getComponent().getClassName());

        EthernetActivity ethernet = Robolectric.buildActivity(EthernetActivity.class, start).setup().get();
        click(ethernet.findViewById(R.id.rl_etherent));
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = findEditText(input.getWindow().getDecorView());
        field.setText("127.0.0.300");
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ethernet.getString(R.string.activity_ethernet_ip_error), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertFalse(Print.isConnection);

        field.setText("127.0.0.1");
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForDialog(ethernet.getString(R.string.activity_connection_succeed));
        assertConnected("Ethernet", "TP801", "127.0.0.1");
        returnsFinish(ethernet, connection, start);
    }

    @Test
    public void bluetoothListsPairedAndFoundPrintersAndConnectsToOne() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice paired = device("00:11:22:33:44:55", "Paired printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));

        Connection2Activity connection = connectionScreen("TP801");
        click(connection.findViewById(R.id.lin_bluetooth));
        Intent start = shadowOf(connection).getNextStartedActivity();
        assertEquals(BluetoothActivity.class.getName(), start.getComponent().getClassName());
        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class, start).setup();
        BluetoothActivity bluetooth = controller.get();
        assertTrue(adapter.isDiscovering());

        BluetoothDevice found = device("66:77:88:99:AA:BB", "Found printer");
        bluetooth.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        ShadowLooper.idleMainLooper();
        RecyclerView list = bluetooth.findViewById(R.id.recy_nery);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = item(list, 1);
        assertEquals("Found printer", ((TextView) row.findViewById(R.id.tv_print_name)).getText().toString());
        assertEquals("66:77:88:99:AA:BB", ((TextView) row.findViewById(R.id.tv_print_address)).getText().toString());

        click(row);
        waitForDialog(bluetooth.getString(R.string.activity_connection_succeed));
        assertConnected("Bluetooth", "TP801", "66:77:88:99:AA:BB");
        returnsFinish(bluetooth, connection, start);
        controller.destroy();
    }

    @Test
    public void bluetoothConnectionThatFailsSaysSoAndLeavesNoPrinter() throws Exception {
        BluetoothDevice paired = device("00:11:22:33:44:55", "Paired printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(paired));
        // Robolectric hands out one socket for every device; once closed it refuses to connect.
        paired.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();

        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class,
                new Intent(app, BluetoothActivity.class).putExtra(Constant.PRINT_NAME, "TP801")).setup();
        BluetoothActivity bluetooth = controller.get();
        click(item((RecyclerView) bluetooth.findViewById(R.id.recy_nery), 0));
        waitForDialog(bluetooth.getString(R.string.activity_connection_fuil));
        assertFalse(Print.isConnection);
        controller.destroy();
    }

    @Test
    public void usbConnectsTheAttachedPrinterOrSaysThereIsNone() throws Exception {
        Connection2Activity connection = connectionScreen("TP801");
        click(connection.findViewById(R.id.lin_usb));
        assertEquals(connection.getString(R.string.activity_connection_no_find_print), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertFalse(Print.isConnection);

        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbDevice printerDevice = usbPrinter("/dev/bus/usb/001/002");
        shadowOf(usb).addOrUpdateUsbDevice(printerDevice, true);
        click(connection.findViewById(R.id.lin_usb));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(connection.getString(R.string.activity_connection_succeed), message(dialog));
        assertConnected("USB", "TP801", "/dev/bus/usb/001/002");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(connection.isFinishing());
    }

    @Test
    public void connectedPageShowsTheLinkAndItsPopupDisconnectsOrStartsANewConnection() throws Exception {
        connect("TP801");
        Activity main = Robolectric.buildActivity(Main_test_Activity.class).setup().get();
        click(main.findViewById(R.id.rel_print_status));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectedActivity.class.getName(), next.getComponent().getClassName());
        ConnectedActivity connected = Robolectric.buildActivity(ConnectedActivity.class, next).setup().get();
        assertTrue(visibleTexts(connected).containsAll(Arrays.asList("WIFI", "127.0.0.1")));
        click(connected.findViewById(R.id.tabbar_btn_print));
        click(popup().getContentView().findViewById(R.id.btn_disconnection));
        assertFalse(Print.isConnection);
        assertNull(Print.print);
        assertTrue(connected.isFinishing());
        joinDetailThread();

        connect("TP801");
        connected = Robolectric.buildActivity(ConnectedActivity.class).setup().get();
        click(connected.findViewById(R.id.tabbar_btn_print));
        click(popup().getContentView().findViewById(R.id.btn_new_connection));
        assertFalse(Print.isConnection);
        assertEquals(Connection2Activity.class.getName(),
                shadowOf(connected).getNextStartedActivity().getComponent().getClassName());
        assertTrue(connected.isFinishing());
        joinDetailThread();
    }

    @Test
    public void lostLinkOfTheConnectedTypeDisconnectsAndTheMainScreenAsksToConnect() throws Exception {
        // The main screen has been left once (Back twice) and opened again in the same process.
        Robolectric.buildActivity(Main_test_Activity.class).setup().destroy();
        shadowOf(app).getNextStartedService();
        Main_test_Activity main = Robolectric.buildActivity(Main_test_Activity.class).setup().get();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PrintService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PrintService.class, service).create().startCommand(0, 1);

        connect("TP801");
        // A USB detach does not concern a Wi-Fi printer.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        ShadowLooper.idleMainLooper();
        assertTrue(Print.isConnection);

        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lost));
        ShadowLooper.idleMainLooper();
        assertFalse(Print.isConnection);
        assertEquals(main.getString(R.string.activity_main_please_connection), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(visibleTexts(main).contains(main.getString(R.string.item_title_print) + ":"
                + main.getString(R.string.activity_save_setting_noting)));

        connectAs("USB");
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        ShadowLooper.idleMainLooper();
        assertFalse(Print.isConnection);

        connectAs("Bluetooth");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertFalse(Print.isConnection);
    }

    // ---- helpers ----

    /** Clicks the view and lets the main thread run what the click posted. */
    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    /** Turns the picker's wheel to the model and confirms. */
    private void pickModel(String model) {
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        String[] models = app.getResources().getStringArray(R.array.print_name);
        ((Wheel3DView) popup.getContentView().findViewById(R.id.wheel)).setCurrentIndex(Arrays.asList(models).indexOf(model));
        click(popup.getContentView().findViewById(R.id.btn_define));
        assertFalse(popup.isShowing());
    }

    /** The connection screen as the main screen opens it, with the model picked. */
    private Connection2Activity connectionScreen(String model) {
        Connection2Activity connection = Robolectric.buildActivity(Connection2Activity.class).setup().get();
        pickModel(model);
        return connection;
    }

    /** The row view of the list entry, after a layout pass. */
    private static View item(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static void waitForDialog(final String text) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && text.equals(message(dialog));
            }
        });
    }

    private static void assertConnected(String type, String name, String address) {
        assertTrue(Print.isConnection);
        assertEquals(type, Print.print.getPrintConnectionTyle());
        assertEquals(name, Print.print.getPrintName());
        assertEquals(address, Print.print.getPrintAdress());
    }

    /** OK on the "connected" dialog returns "finish", which closes the connection screen. */
    private static void returnsFinish(Activity child, Connection2Activity connection, Intent start) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(child.isFinishing());
        Intent result = shadowOf(child).getResultIntent();
        assertEquals("finish", result.getStringExtra("finish"));
        shadowOf(connection).receiveResult(start, shadowOf(child).getResultCode(), result);
        assertTrue(connection.isFinishing());
    }

    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** A USB device with one printer interface: a bulk-out and a bulk-in endpoint. */
    private static UsbDevice usbPrinter(String name) {
        UsbInterface printerInterface = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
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

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Marks the open connection as being of the given type, as that screen would. */
    private void connectAs(String type) {
        connect("TP801");
        Print.print.setPrintConnectionTyle(type);
    }

    /** Waits for the details page's query thread, which ends once the port is closed. */
    private static void joinDetailThread() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith(ConnectedActivity.class.getName())) {
                    thread.join(5000);
                    break;
                }
            }
        }
    }
}
