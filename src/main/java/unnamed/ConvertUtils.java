/*
 * Lenient parsers that never throw: null or malformed text falls back to false or 0.
 */
package unnamed;

/**
 * Conversions of the server's string values.
 */
public class ConvertUtils {

    // "true" (any case) or "1" count as true
    public static boolean isTrue(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        // The value is trimmed first, so " TRUE " is true, while "yes" and "01" are false.
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    // whole number of the text, 0 when it is empty or not a number
    public static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Parsing as a double accepts decimals, and the cast then truncates toward zero: "3.9"
            // gives 3 and "-2.7" gives -2. Values outside the int range clamp to Integer.MAX_VALUE
            // or MIN_VALUE, and "NaN" gives 0.
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
