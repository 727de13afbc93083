package prt.no.utility.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

/**
 * The phone's own Wi-Fi: its state and address, and joining a network with a password.
 */
public class WifiTool {

    /**
     * INVALID is only returned for an empty or null capabilities string.
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    public static boolean isWifi(Context context) {
        // A null manager or no active network counts as not being on Wi-Fi.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when Wi-Fi is switched on.
     */
    public static boolean isOpenWifi(Context context) {
        WifiManager manager = getWifiManager(context);
        return manager != null && manager.isWifiEnabled();
    }

    /**
     * The phone's Wi-Fi IPv4 address as "a.b.c.d", or "" when it has none.
     */
    public static String getWifiIP(Context context) {
        WifiManager manager = getWifiManager(context);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        // Zero stands both for "no connection info" and for the system's "no address", so both
        // give "".
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return "";
        }
        // Android gives the address with its first byte in the lowest bits.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * The cipher named in a scan result's capabilities string.
     */
    public static WifiCipherType getWifiCipher(String capabilities) {
        // A null string is also caught here, so it never reaches contains().
        if (TextUtils.isEmpty(capabilities)) {
            return WifiCipherType.WIFICIPHER_INVALID;
        } else if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        } else if (capabilities.contains("WPA") || capabilities.contains("PSK")) {
            return WifiCipherType.WIFICIPHER_WPA;
        } else {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
    }

    /**
     * A configuration for the network; an unknown cipher is treated as WPA, since a password is
     * given.
     */
    public static WifiConfiguration createWifiConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // The system takes the SSID, WEP key and pre-shared key as quoted text. The ssid and
        // password are passed in without quotes.
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WifiCipherType.WIFICIPHER_WEP) {
            // The key goes in slot 0, and slot 0 is the one used to send. Both open and shared
            // authentication are allowed.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            // Reached for WPA and for INVALID alike. A null password becomes the text "null" here.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /**
     * Adds the network and switches to it; false when the system refuses either step.
     */
    public static boolean addNetWork(WifiConfiguration config, Context context) {
        WifiManager manager = getWifiManager(context);
        if (manager == null) {
            return false;
        }
        int netId = manager.addNetwork(config);
        // enableNetwork is skipped when addNetwork returns -1. Its true argument makes the other
        // saved networks give way to this one.
        return netId != -1 && manager.enableNetwork(netId, true);
    }

    /**
     * The context must not be null. A null manager is handled by each caller.
     */
    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
