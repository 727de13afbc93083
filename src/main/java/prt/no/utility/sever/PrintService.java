/*
 * Watches for the loss of the link a printer is using and, when that link drops, closes the
 * printer connection and announces it to the rest of the app. One receiver, registered in onCreate
 * and unregistered in onDestroy, handles Bluetooth ACL disconnects, connectivity changes and USB
 * detach events. For each event it reads the static state shared through Print, isConnection and
 * print, and acts only when the lost transport matches the current connection type. onBind returns
 * null, so the service runs only when started, not bound.
 */
package prt.no.utility.sever;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.Print;

public class PrintService extends Service {
    BluetoothBroadcastReceiver bluetoothBroadcastReceiver;

    /**
     * Action of the broadcast sent after each drop, with no extras; listeners filter on this exact
     * string.
     */
    public final static String ACTION_PRINT_DISCONNECTED = "ACTION_PRINT_DISCONNECTED";//连接断开

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (bluetoothBroadcastReceiver == null) {
            bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);  //蓝牙关闭
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  //WIFI关闭
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);  //USB关闭
        registerReceiver(bluetoothBroadcastReceiver, intentFilter);
    }

    public class BluetoothBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Fires for any remote Bluetooth device; the match is by connection type only, so
            // losing any Bluetooth link drops a Bluetooth printer.
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {//蓝牙关闭
                LogUtil.d("BluetoothBroadcastReceiver:Bluetooth close");
                // Checked first, so events that arrive while no printer is connected do nothing.
                if (Print.isConnection) {
                    // The string literals here and below must match what getPrintConnectionType
                    // returns exactly, case included. Otherwise a real disconnect is ignored and
                    // the printer stays marked as connected.
                    if (Print.print != null && Print.print.getPrintConnectionType().equals("Bluetooth")) {
                        //当前连接为蓝牙，且蓝牙断开
                        Print.disConnection();
                        // Sent only after Print.disConnection returns, and only when this app's
                        // printer was on the lost transport.
                        sendBroadcast(new Intent(ACTION_PRINT_DISCONNECTED));
                    }
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//WIFI关闭
                LogUtil.d("ConnectivityManager.CONNECTIVITY_ACTION");
                // Reads the NetworkInfo extra from the broadcast; when it is absent the event is
                // skipped.
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {//不等于NULL
                    // A Wi-Fi or Ethernet network that is not connected or not available counts as
                    // lost, and drops both Ethernet and WIFI printers. Other networks (mobile data)
                    // carry no printer.
                    if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET)
                            && (NetworkInfo.State.CONNECTED != networkInfo.getState() || !networkInfo.isAvailable())) {//未连接
                        if (Print.isConnection) {
                            if (Print.print != null && (Print.print.getPrintConnectionType().equals("Ethernet")
                                    || Print.print.getPrintConnectionType().equals("WIFI"))) {
                                LogUtil.d("WifiBroadcastReceiver:WIFI close");
                                //当前连接为WIFI，且WIFI断开
                                Print.disConnection();
                                sendBroadcast(new Intent(ACTION_PRINT_DISCONNECTED));
                            }
                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {//USB关闭
                if (Print.isConnection) {
                    if (Print.print != null && Print.print.getPrintConnectionType().equals("USB")) {
                        //当前连接为USB，且USB断开
                        LogUtil.d("USBBroadcastReceiver:USB close");
                        Print.disConnection();
                        sendBroadcast(new Intent(ACTION_PRINT_DISCONNECTED));
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate so the receiver does not outlive the
        // service.
        if (bluetoothBroadcastReceiver != null)
            unregisterReceiver(bluetoothBroadcastReceiver);
    }
}
