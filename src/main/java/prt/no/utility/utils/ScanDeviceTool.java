package prt.no.utility.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import prt.no.utility.model.Wifi;

/**
 * Looks for printers on the phone's /24 network: every host from .1 to .254 with the printer port
 * 9100 open is reported. Results and the end of the scan are delivered on the main thread.
 */
public class ScanDeviceTool {
    private static final int PORT = 9100;
    /**
     * Connect timeout in milliseconds. 254 hosts on 16 threads take 16 rounds, about 4.8 s when no
     * host answers.
     */
    private static final int TIMEOUT = 300;
    private static final int THREADS = 16;
    private static final int HOSTS = 254;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile ExecutorService executor;

    /**
     * Starts a scan of the network of phoneIp, stopping any scan still running.
     */
    public void scan(String phoneIp, final Wifi.onWifiData listener) {
        // Stopping the old scan first makes post drop its remaining callbacks.
        destroy();
        final ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        executor = pool;
        // Without a dot there is no prefix to scan. finished is still reported, so the listener
        // always gets its end.
        if (phoneIp == null || phoneIp.lastIndexOf('.') < 0) {
            post(pool, new Runnable() {
                @Override
                public void run() {
                    listener.finished();
                }
            });
            pool.shutdown();
            return;
        }
        String prefix = phoneIp.substring(0, phoneIp.lastIndexOf('.') + 1);
        final AtomicInteger left = new AtomicInteger(HOSTS);
        for (int i = 1; i <= HOSTS; i++) {
            final String ip = prefix + i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    if (isPrinter(ip)) {
                        post(pool, new Runnable() {
                            @Override
                            public void run() {
                                listener.getScanResult(ip);
                            }
                        });
                    }
                    // Each host posts its result before counting down. So the host that counts
                    // down last reports finished only after every result was posted.
                    if (left.decrementAndGet() == 0) {
                        post(pool, new Runnable() {
                            @Override
                            public void run() {
                                listener.finished();
                            }
                        });
                    }
                }
            });
        }
        // shutdown lets the queued hosts run but accepts no more tasks.
        pool.shutdown();
    }

    /**
     * Stops the running scan; nothing more is reported from it.
     */
    public void destroy() {
        ExecutorService pool = executor;
        executor = null;
        if (pool != null) {
            // shutdownNow drops hosts still queued. Callbacks from a connect still running are
            // dropped by post.
            pool.shutdownNow();
        }
    }

    /**
     * Runs the callback on the main thread, unless its scan has been stopped or replaced by then.
     */
    private void post(final ExecutorService pool, final Runnable callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Compared by identity: destroy or a newer scan changes executor, so stale
                // callbacks stop here.
                if (pool == executor) {
                    callback.run();
                }
            }
        });
    }

    /**
     * True when a connection to port 9100 is accepted within the timeout.
     */
    private static boolean isPrinter(String ip) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, PORT), TIMEOUT);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                // The socket is closed either way; only whether it connected matters.
                socket.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
