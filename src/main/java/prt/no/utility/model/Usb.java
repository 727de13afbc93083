/*
 * Lists the attached USB devices and opens the printer port on one of them. If the app lacks
 * permission for the device, it first asks the user and waits for the answer broadcast. Each
 * answer or failure ends in exactly one call to succeed or failed. Every getUsb call builds a new
 * instance, and instances share no state.
 */
package prt.no.utility.model;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

import HPRTAndroidSDK.HPRTPrinterHelper;

/**
 * USB printers: the attached devices, and connecting to one after asking for permission.
 */
public class Usb {
    /**
     * Used both for the request intent and for the receiver's filter; the two must match for the
     * answer to arrive.
     */
    private static final String ACTION_USB_PERMISSION = "prt.no.utility.USB_PERMISSION";

    private final Context context;
    private final UsbManager manager;

    public interface setOnConnectionUsb {
        void succeed();

        void failed();
    }

    private Usb(Context context) {
        this.context = context;
        this.manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * No cached instance: each call wraps the context it is given.
     */
    public static Usb getUsb(Context context) {
        return new Usb(context);
    }

    /**
     * Returns a new list each time. It is empty when the system has no USB service or nothing is
     * attached.
     */
    public List<UsbDevice> getUsbDevice() {
        List<UsbDevice> devices = new ArrayList<>();
        if (manager != null) {
            devices.addAll(manager.getDeviceList().values());
        }
        return devices;
    }

    /**
     * Opens the printer port on the device, first asking the user for permission if the app does
     * not have it yet. The result is reported on the main thread.
     */
    public void connectionUsb(final setOnConnectionUsb listener, final UsbDevice device) {
        // The listener must not be null. A missing service or device fails at once, on the
        // caller's thread.
        if (manager == null || device == null) {
            listener.failed();
            return;
        }
        // When permission is already held, the port opens at once and the result is reported on
        // the caller's thread.
        if (manager.hasPermission(device)) {
            open(listener, device);
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The receiver removes itself on its first broadcast, so one request gets one
                // answer and no receiver is left registered.
                context.unregisterReceiver(this);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    open(listener, device);
                } else {
                    listener.failed();
                }
            }
        }, new IntentFilter(ACTION_USB_PERMISSION));
        // setPackage keeps the answer inside this app, so only the receiver above gets it.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, 0));
    }

    private void open(setOnConnectionUsb listener, UsbDevice device) {
        new HPRTPrinterHelper(context, "");
        // PortOpen returning 0 means success, as in Bluetooth.BluetoothConnect. The port string is
        // "USB," plus the device name, for example "USB,/dev/bus/usb/001/002".
        if (HPRTPrinterHelper.PortOpen("USB," + device.getDeviceName()) == 0) {
            listener.succeed();
        } else {
            listener.failed();
        }
    }
}
