/*
 * Turns a server time sent as a digit string into date text by the unit's pattern, and passes any
 * other text through unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the server's times: epoch milliseconds (or seconds) become text to the given unit;
 * a time that is already text is kept.
 */
public class TimeFormatter {

    public enum TimeUnit {
        SECOND("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        TimeUnit(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String format(TimeUnit unit, String time) {
        // Null becomes empty text, and empty or non-digit text, such as an already formatted date,
        // is returned as it is.
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            return time == null ? "" : time;
        }
        long value = Long.parseLong(time);
        // ten digits or fewer are seconds
        if (time.length() <= 10) {
            // For example, "1500000000" has ten digits, so it counts as seconds and becomes
            // 1500000000000 ms, while a 13-digit value is kept as milliseconds.
            value *= 1000;
        }
        return new SimpleDateFormat(unit.pattern, Locale.CHINA).format(new Date(value));
    }
}
