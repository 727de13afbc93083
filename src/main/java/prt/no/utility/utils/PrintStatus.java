/*
 * Forwards disconnect notices from PrintService to a listener. setBroadcast starts the service and
 * registers a receiver for the ACTION_PRINT_DISCONNECTED action, and each matching broadcast calls
 * the listener given to setLister. stopBroadcast undoes both steps, so it follows a setBroadcast
 * call. One shared instance keeps the Context it was first created with.
 */
package prt.no.utility.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import prt.no.utility.sever.PrintService;

public class PrintStatus {
    private setOnPrintStatus listener;
    Context context;
    private Intent intent;
    private boolean isRegisterReceiver = false;

    /**
     * Lazily created shared instance; later getPrintStatus calls return it unchanged and ignore
     * their Context argument.
     */
    private static PrintStatus mPrintStatus = null;

    private PrintStatus(Context context) {
        this.context = context;
    }

    public static PrintStatus getPrintStatus(Context context) {
        if (mPrintStatus == null) {
            synchronized (PrintStatus.class) {
                if (mPrintStatus == null) {
                    mPrintStatus = new PrintStatus(context);
                }
            }
        }
        return mPrintStatus;
    }


    public void setBroadcast() {
        // The Intent is kept so that stopBroadcast stops the same service.
        intent = new Intent(context, PrintService.class);
        context.startService(intent);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PRINT_DISCONNECTED");
        context.registerReceiver(disconnectReceiver, filter);
    }

    public void setLister(setOnPrintStatus listener) {
        this.listener = listener;
    }


    private BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("ACTION_PRINT_DISCONNECTED".equals(action)) {
                // With no listener set, the broadcast is dropped, not queued.
                if (listener != null)
                    listener.disConnect();
            }
        }
    };


    /**
     * The receiver is kept, since the next setBroadcast (a new main screen in the same process)
     * registers it again.
     */
    public void stopBroadcast() {
        if (disconnectReceiver != null) {
            context.unregisterReceiver(disconnectReceiver);
        }
        // Clearing intent makes a repeated stop skip stopService until setBroadcast builds a new
        // Intent.
        if (intent != null) {
            context.stopService(intent);
            intent = null;
        }
    }

    public interface setOnPrintStatus {
        void disConnect();
    }
}
