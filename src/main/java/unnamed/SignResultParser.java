/*
 * Parses the text anew on each getResultType call and compares its sign field with signOf, which
 * rebuilds the hash from the remaining fields. signOf is static, so the same hash can be computed
 * for any JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Checks the signature of a payment SDK result. The result's "sign" must equal the MD5 (lower-case
 * hex) of its other non-empty fields, sorted by key and joined as "k1=v1&k2=v2".
 * Result type: 0 = not a JSON object, 1 = sign missing or wrong, 2 = sign verified.
 */
public class SignResultParser {
    private final String text;

    public SignResultParser(String text) {
        this.text = text;
    }

    public int getResultType() {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
        // optString gives "" for a missing key, which then yields 1.
        String sign = json.optString("sign");
        if (TextUtils.isEmpty(sign)) {
            return 1;
        }
        // Compared without regard to case, so an upper-case hex sign matches too.
        return sign.equalsIgnoreCase(signOf(json)) ? 2 : 1;
    }

    // MD5 over the sorted "key=value" pairs, leaving out "sign" and empty values
    public static String signOf(JSONObject json) {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            // optString turns numbers, booleans and nested objects into their text, so they are
            // hashed in that form.
            if (!"sign".equals(key) && !TextUtils.isEmpty(json.optString(key))) {
                keys.add(key);
            }
        }
        // Example: {"b":"2","a":"1","c":"","sign":"x"} gives "a=1&b=2". String order puts
        // upper-case keys before lower-case ones.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(json.optString(key));
        }
        // The joined text is hashed as UTF-8 bytes.
        return Md5Helper.getInstance().md5(content.toString().getBytes(Charset.forName("UTF-8")));
    }
}
