package prt.no.utility.app;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

/**
 * The application: keeps the live activities in the order they were created, so that code
 * without a context of its own (utils.Print) can reach the current one.
 */
public class MyApp extends Application {
    /**
     * Null until onCreate runs; getMyappActivity checks for this.
     */
    private static MyApp instance;
    private final Stack<Activity> activities = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public void AddActivity(Activity activity) {
        activities.add(activity);
    }

    public void RemoveActivity(Activity activity) {
        // Removes only the first occurrence, so an activity added twice stays listed once.
        activities.remove(activity);
    }

    /**
     * The most recently created activity that is still alive.
     */
    public static Activity getMyappActivity() {
        // peek gives the last one added, so removing an activity uncovers the one created before
        // it.
        return instance == null || instance.activities.isEmpty() ? null : instance.activities.peek();
    }
}
