/*
 * Logs at debug level and turns text into a JSONObject without ever throwing, logging any text
 * that does not parse.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug log and lenient JSON parsing for the payment results.
 */
public class Logger {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    // never null: text that is empty or not a JSON object gives an empty object
    public static JSONObject parseJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // The raw text goes to the log so the unparsed input can be seen.
            log("Logger", "not a JSON object: " + text);
            return new JSONObject();
        }
    }
}
