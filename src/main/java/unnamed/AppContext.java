/*
 * Keeps static, app-wide state fed by lifecycle callbacks that attach registers: the application,
 * the live activities, the listeners and a count of started activities. The current activity is
 * the tail of the list. attach must run before the other methods return anything useful.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities (fed by LifecycleApplication). The current activity is the one
 * resumed last, or created last while none has resumed since.
 */
public class AppContext {

    public interface Listener {
        // the app came to the foreground: its first activity started
        void onForeground();

        void onActivityCreated(Activity activity);
    }

    private static Application application;
    /**
     * Ordered oldest to newest; moving an activity to the end makes it current.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();
    /**
     * Goes up on each start and down on each stop, so it is 0 while no activity is started.
     */
    private static int startedCount;

    public static void attach(Application app) {
        // a new application starts with nothing tracked
        application = app;
        activities.clear();
        listeners.clear();
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Removing before adding keeps one entry per activity, moved to the tail. Example:
                // after A resumes, creating B makes B current even before B resumes; once B is
                // destroyed, A is current again.
                activities.remove(activity);
                activities.add(activity);
                // Listeners are iterated over a copy, so one may add a listener while being
                // notified.
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Only the step from 0 to 1 fires. When switching activities the next one starts
                // before the previous one stops, so the switch does not fire it again.
                if (startedCount == 1) {
                    for (Listener listener : new ArrayList<>(listeners)) {
                        listener.onForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed activity becomes the current one
                activities.remove(activity);
                activities.add(activity);
            }

            // Pausing does not reorder anything, so a paused activity stays current until another
            // resumes or it is destroyed.
            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static Context getContext() {
        // Returns null until attach has run.
        return application;
    }

    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishCurrentActivity() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The activity leaves the list only when it reports being destroyed, not here.
            activity.finish();
        }
    }

    /**
     * Leaves the app by finishing every live activity.
     */
    public static void exitApp() {
        // A copy is iterated because the destroy callbacks remove entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
