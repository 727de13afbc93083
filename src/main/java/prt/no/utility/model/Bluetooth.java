package prt.no.utility.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Set;

import HPRTAndroidSDK.HPRTPrinterHelper;

/**
 * Bluetooth discovery of printers, and connecting to one by its MAC address. Devices are
 * reported on the main thread: the paired ones when the listener is set, then each one that
 * discovery finds (possibly more than once).
 */
public class Bluetooth {
    /** The last one handed out; its receiver is released when a new one is asked for. */
    private static Bluetooth current;

    private final Context context;
    private final BluetoothAdapter adapter;
    private toData listener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                report(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        }
    };

    public interface toData {
        void succeed(PrintModel model);
    }

    private Bluetooth(Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Each call stops the previous instance's discovery and unregisters its receiver, so only the
     * newest one reports; an older instance still held elsewhere goes quiet.
     */
    public static Bluetooth getBluetooth(Context context) {
        if (current != null) {
            current.disReceiver();
        }
        current = new Bluetooth(context);
        return current;
    }

    /**
     * Starts (or restarts) discovery. Without a Bluetooth adapter nothing happens.
     */
    public void doDiscovery() {
        if (adapter == null) {
            return;
        }
        // The flag keeps the receiver from being registered twice, and disReceiver relies on it
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            registered = true;
        }
        // Cancelling first makes a repeated call restart the scan.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    /**
     * Sets where devices are reported, and reports the paired devices at once.
     */
    public void getData(toData listener) {
        this.listener = listener;
        // Without an adapter the listener is still stored, but nothing is reported.
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        if (bonded == null) {
            return;
        }
        for (BluetoothDevice device : bonded) {
            report(device);
        }
    }

    /**
     * Opens the printer port over Bluetooth; true on success. It blocks, so it is called off the
     * main thread.
     */
    public boolean BluetoothConnect(String mac) {
        // Only 0 counts as success. The port string is "Bluetooth," plus the MAC, for example
        // "Bluetooth,00:11:22:33:44:55".
        return HPRTPrinterHelper.PortOpen("Bluetooth," + mac) == 0;
    }

    /**
     * Stops discovery and reporting.
     */
    public void disReceiver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    private void report(BluetoothDevice device) {
        // Devices found before getData sets a listener are dropped, not queued.
        if (listener == null || device == null) {
            return;
        }
        PrintModel model = new PrintModel();
        // getName() can be null for a device with no name, so PrintName may be null.
        model.setPrintName(device.getName());
        model.setPrintAddress(device.getAddress());
        model.setPrintConnectionType("Bluetooth");
        listener.succeed(model);
    }
}
