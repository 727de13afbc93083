package prt.no.utility.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared pool for background work such as connecting.
 */
public class ThreadManager {
    /**
     * A cached pool has no cap on threads: idle ones are reused and a new one is made whenever
     * none is free.
     */
    private static final ExecutorService normalPool = Executors.newCachedThreadPool();

    public static ExecutorService getNormalPool() {
        return normalPool;
    }
}
