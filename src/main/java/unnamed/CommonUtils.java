/*
 * Small static helpers: a null-or-empty check for text, a formatter that turns stack frames into
 * indented lines, and a parser that splits a URI's encoded query into decoded key/value pairs.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommonUtils {
    /**
     * True for null or zero length; whitespace-only text counts as non-empty.
     */
    public static boolean isNullOrEmpty(CharSequence seq) {
        return seq == null || seq.length() == 0;
    }

    /**
     * Each frame becomes "    at <frame>" plus a newline; an empty array yields an empty string.
     */
    public static String stackTraceToString(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            builder.append("    at ").append(element.toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * Example "a=1&b&=x" gives {a=1, b=""}: the "=x" pair has an empty key and is dropped. A
     * repeated key keeps the last value. The result is read-only, and it is empty when there is no
     * query.
     */
    public static Map<String, String> parseQuery(Uri uri) {
        String encQuery = uri.getEncodedQuery();
        if (encQuery == null) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<String, String>();
        int last = 0;
        int next;
        do {
            next = encQuery.indexOf('&', last);
            if (next == -1) {
                next = encQuery.length();
            }
            int end = next;
            int eq = encQuery.indexOf('=', last);
            // The '=' belongs to this pair only when it comes before the next '&'; otherwise the
            // whole segment is the key and the value is empty.
            if (eq > end || eq == -1) {
                eq = end;
            }
            String key = encQuery.substring(last, eq);
            if (!TextUtils.isEmpty(key)) {
                String value = (eq < end) ? encQuery.substring(eq + 1, end) : "";
                result.put(Uri.decode(key), Uri.decode(value));
            }
            // Steps past the '&'; a trailing '&' ends the loop because last then equals the
            // length.
            last = next + 1;
        } while (last < encQuery.length());
        return Collections.unmodifiableMap(result);
    }
}
