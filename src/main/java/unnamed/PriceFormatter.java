/*
 * Converts the server's price text to numbers; null, blank and unparsable text all give 0 instead
 * of throwing.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Parses the server's price strings.
 */
public class PriceFormatter {

    // value of the text, 0 when it is empty or not a number
    public static double toDouble(String price) {
        if (price == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first, so " 12.5 " gives 12.5.
            return Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // price in cents, rounded half up; 0 when it is empty or not a number
    public static int toCents(String price) {
        if (price == null) {
            return 0;
        }
        try {
            // Example: "12.345" becomes 1234.5 and rounds half up to 1235; "12.3" gives 1230.
            // Blank text makes BigDecimal throw, which is caught below.
            return new BigDecimal(price.trim()).movePointRight(2)
                    .setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
