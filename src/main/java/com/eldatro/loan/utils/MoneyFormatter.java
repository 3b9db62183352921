/*
 * Turns the server's amount strings into two-decimal money text and turns a bean into a parameter
 * map. Both format methods share parse, so they round the same way and fall back the same way on
 * text that is not a number. toMap reads the bean's own fields by reflection.
 */
package com.eldatro.loan.utils;

import android.text.TextUtils;

import com.eldatro.loan.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResourceUtils;

/**
 * Money text of the server's amount strings, and a bean's fields as request parameters.
 */
public class MoneyFormatter {

    // "12.5" gives "¥12.50"; text that is no number is kept as it is
    public static String format(String amount) {
        BigDecimal value = parse(amount);
        // A null amount gives "", and unparsable text is returned unchanged. toPlainString keeps
        // exponent input readable: "1E+3" gives "¥1000.00".
        return value == null ? (amount == null ? "" : amount) : "¥" + value.toPlainString();
    }

    // "12.5" gives "12.50元"
    public static String formatMoney(String amount) {
        BigDecimal value = parse(amount);
        return value == null ? (amount == null ? "" : amount) : value.toPlainString() + ResourceUtils.getString(R.string.unit_yuan);
    }

    // the bean's non-null fields by name (Files included, for multipart requests)
    public static Map<String, Object> toMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        // getDeclaredFields lists only this class's own fields, so fields inherited from a
        // superclass are never sent.
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // This is needed for private fields. Without it, field.get throws and the field is
            // skipped.
            field.setAccessible(true);
            try {
                Object value = field.get(bean);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private static BigDecimal parse(String amount) {
        // Both null and "" end here, so the callers can tell empty input from a number.
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed first. The value is rounded half up to two places:
            // "12.345" gives 12.35 and "7" gives 7.00.
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            // Text such as "abc" ends here, and the callers then show it as given.
            return null;
        }
    }
}
