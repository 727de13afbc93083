package prt.no.utility.utils;

import android.util.Log;

/**
 * Debug log under the tag the rest of the code uses.
 */
public class LogUtil {
    /**
     * Filter logcat by this tag to see the app's debug lines.
     */
    private static final String TAG = "Print";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
