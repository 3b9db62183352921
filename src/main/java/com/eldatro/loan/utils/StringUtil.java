/*
 * Splits a formatted price at its first dot into a whole part and a decimal part, for showing them
 * separately.
 */
package com.eldatro.loan.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    // whole part of a price: "1299.5" gives "¥1299"
    public static String formatPrice(String price) {
        String money = MoneyFormatter.format(price);
        // For "1299.5" the formatted text is "¥1299.50", so the dot is at index 5.
        int dot = money.indexOf('.');
        // With no dot, for example when the input is not a number, the whole text is returned.
        return dot < 0 ? money : money.substring(0, dot);
    }

    // decimal part of the same price, shown after it: "1299.5" gives ".50"
    public static String formatDiscount(String price) {
        String money = MoneyFormatter.format(price);
        int dot = money.indexOf('.');
        // With no dot, the decimal part is empty, so the two parts still join back to the whole
        // text.
        return dot < 0 ? "" : money.substring(dot);
    }
}
