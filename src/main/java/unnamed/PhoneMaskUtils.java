/*
 * Formats phone numbers and nullable text for display.
 */
package unnamed;

/**
 * 手机号脱敏
 */
public class PhoneMaskUtils {

    /**
     * Keeps the first 3 and the last 4 characters: "13812345678" becomes "138****5678". Null and
     * values shorter than 7 characters are returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // A 7-character value keeps every character, so "1234567" becomes "123****4567", longer
        // than the input.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * The text itself, or "" for null.
     */
    public static String asString(String text) {
        return text == null ? "" : text;
    }
}
