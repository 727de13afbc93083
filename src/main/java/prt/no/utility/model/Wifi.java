package prt.no.utility.model;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import HPRTAndroidSDK.HPRTPrinterHelper;
import prt.no.utility.utils.ThreadManager;

/**
 * Connects to a network printer by its IP on the printer port 9100.
 */
public class Wifi {
    private static final String PORT = "9100";

    /**
     * What a LAN scan (ScanDeviceTool) reports: each printer IP found, then the end of the scan.
     */
    public interface onWifiData {
        void getScanResult(String result);

        void finished();
    }

    private Wifi() {
    }

    public static Wifi getWifi(Context context) {
        return new Wifi();
    }

    /**
     * Opens the port to the printer at the given IP; true on success. The caller may be on the
     * main thread, where network access is not allowed, so the port is opened on a pool thread and
     * this waits for it.
     */
    public boolean connectionWifi(final String ip) {
        Future<Integer> result = ThreadManager.getNormalPool().submit(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The port string is "WiFi,", the IP, a comma and the port. Only a return of 0
                // counts as opened.
                return HPRTPrinterHelper.PortOpen("WiFi," + ip + "," + PORT);
            }
        });
        try {
            // Any failure of the pool task, or an interrupt while waiting for it, counts as not
            // connected.
            return result.get() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
