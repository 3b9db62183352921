/*
 * Validates input strings: a phone must be exactly 11 characters of any kind, a password 8 to 16
 * characters with an ASCII letter and a digit, and an SMS code 4 to 6 digits; null or empty input
 * always fails.
 */
package com.eldatro.loan.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * @description :校验工具类
 */

public class ValidateUtils {

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // The lookaheads reject strings with no letter or no digit: "abc12345" passes, while
        // "abcdefgh" and "12345678" fail.
        String regex = "^(?![^a-zA-Z]+$)(?!\\D+$).{8,16}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(password).matches();
    }

    public static boolean isValidSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            return false;
        }
        String regex = "^\\d{4,6}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(smsCode).matches();
    }

}
