/*
 * Writes a debug-level Logcat message, checking FileStorage.debugEnabled on every call so a change
 * of the switch takes effect at once.
 */
package unnamed;

import android.util.Log;

import com.rd.tools.FileStorage;

/**
 * Debug log, written only while the app's debug switch is on.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        if (FileStorage.debugEnabled.get()) {
            Log.d(tag, message);
        }
    }
}
