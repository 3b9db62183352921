// Stand-in for the tongdun device-fingerprint SDK (FMAgent), which is not served. init must run
// first; onEvent then hands back a "black box": the device's own facts (model, system, Android
// id), encoded, which the server stores with the login or registration.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import cn.tongdun.android.shell.exception.FMException;

public class FMAgent {

    public static final String ENV_PRODUCTION = "product";

    private static String env;

    public static synchronized void init(Context context, String environment) throws FMException {
        if (context == null) {
            throw new FMException("context is null");
        }
        if (!ENV_PRODUCTION.equals(environment)) {
            throw new FMException("unknown environment: " + environment);
        }
        env = environment;
    }

    /** The black box of this device; empty before init. */
    public static synchronized String onEvent(Context context) {
        if (env == null) {
            return "";
        }
        JSONObject box = new JSONObject();
        try {
            box.put("env", env);
            box.put("brand", Build.BRAND);
            box.put("model", Build.MODEL);
            box.put("os", Build.VERSION.RELEASE);
            box.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            box.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return "";
        }
        return Base64.encodeToString(box.toString().getBytes(), Base64.NO_WRAP);
    }
}
