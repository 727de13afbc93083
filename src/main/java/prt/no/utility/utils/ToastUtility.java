/*
 * Shows a short toast from any thread. On the main thread it is shown at once; from any other
 * thread it is posted to a handler bound to the main looper. A null context shows nothing, and
 * show is only another name for showToast.
 */
package prt.no.utility.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts that may be asked for from any thread: they are shown on the main thread.
 */
public class ToastUtility {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String message) {
        if (context == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            // The context and message are final, so the runnable can show the same toast later,
            // when the main looper runs it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
