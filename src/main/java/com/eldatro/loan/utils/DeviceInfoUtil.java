/*
 * Builds a JSON string describing the device: brand, model, Android release, SDK level and the
 * Secure ANDROID_ID.
 */
package com.eldatro.loan.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtil {

    // facts of this device as JSON, sent with login and registration
    public static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os", "Android " + Build.VERSION.RELEASE);
            info.put("sdk", Build.VERSION.SDK_INT);
            // ANDROID_ID is read through the caller's Context, so the context must not be null.
            info.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            // A failed put is only printed, and the keys already added are still returned.
            e.printStackTrace();
        }
        return info.toString();
    }
}
