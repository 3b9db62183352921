/*
 * Logs an error under the class name as "<method> failed", with the stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * Logs map failures with the class and method they came from.
 */
class MapLogger {

    static void logException(Throwable e, String className, String methodName) {
        Log.e(className, methodName + " failed", e);
    }
}
