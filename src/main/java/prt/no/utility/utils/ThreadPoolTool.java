/*
 * Runs background work on one shared single-thread executor and hands results back on an
 * Activity's UI thread. startTask queues the task's doTask, then posts error when it returns null,
 * or feedBack with the result otherwise. With one thread, queued work runs one item at a time in
 * submission order, so a slow task delays every later one.
 */
package prt.no.utility.utils;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prt.no.utility.port.TaskInterface;

public class ThreadPoolTool {
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static void singleThread(Runnable run) {
        executorService.execute(run);
    }


    /**
     * The Context must be an Activity, since it is cast to reach runOnUiThread.
     */
    public static void mainThread(Context context, Runnable run) {
        ((Activity) context).runOnUiThread(run);
    }
    public static void startTask(final Context context, final TaskInterface taskInterface) {
        // A null context or task returns at once, and no callback is called.
        if (context == null || taskInterface == null)
            return;
        Runnable run = new Runnable() {
            @Override
            public void run() {
                final Object result = taskInterface.doTask();
                if (result == null) {
                    mainThread(context, new Runnable() {
                        @Override
                        public void run() {
                            taskInterface.error();
                        }
                    });

                } else {
                    mainThread(context, new Runnable() {
                        @Override
                        public void run() {
                            taskInterface.feedBack(result);
                        }
                    });
                }
            }
        };
        singleThread(run);
    }


}
