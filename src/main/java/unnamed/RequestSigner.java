/*
 * Produces the common request parameters and the signed headers for API calls. The single instance
 * holds sorted fixed parameters. getParams and buildSignedHeaders add the stored user's id, and
 * buildHeaders turns any parameter map into User-Agent, an optional token and signMsg. signParams
 * joins the sorted parameters and hashes them together with a fixed prefix and the current token;
 * the token and user are read from DataStore on every call.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * http请求签名
 */

public class RequestSigner {
    /**
     * A TreeMap keeps the keys sorted, so the joined string and the signature follow key order.
     */
    private TreeMap<String, String> commonParams;

    private RequestSigner() {
        commonParams = new TreeMap<>();
        commonParams.put("mobileType", "2");
        commonParams.put("versionNumber", AppInfo.getVersionName(ResourceUtils.getContext()));
    }

    public static RequestSigner getInstance() {
        return InstanceHolder.instance;
    }

    Map<String, String> getParams() {
        // Returns a fresh copy, so callers can add entries without changing commonParams.
        TreeMap<String, String> params = new TreeMap<>();
        params.putAll(commonParams);
        addUserId(params);
        return params;
    }

    Map<String, String> buildHeaders(Map params) {
        TreeMap<String, String> result = new TreeMap<>();
        result.put("User-Agent", "Android");
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            result.put("token", token);
        }
        // Copying into a TreeMap sorts any caller map by key before it is signed.
        result.put("signMsg", signParams(new TreeMap(params)));
        return result;
    }

    /**
     * 构造接口签名,需要自定义参数时调用
     *
     * @param params 自定义参数
     * @return User-Agent、token及签名字段
     */
    public Map<String, String> buildSignedHeaders(Map<String, Object> params) {
        // Writes into the caller's map; common values replace caller entries that use the same
        // key.
        params.putAll(commonParams);
        addUserId(params);
        return buildHeaders(params);
    }

    private String signParams(TreeMap map) {
        String signMsg = "";
        try {
            Iterator iter = map.entrySet().iterator();
            StringBuilder sb = new StringBuilder();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry.getValue() instanceof File) {
                    // 文件参数不参与签名
                    continue;
                }

                // Values are URL-decoded before joining, e.g. {mobileType=2, userId=7} gives
                // "mobileType=2|userId=7".
                sb.append(entry.getKey()).append("=");
                sb.append(URLDecoder.decode(entry.getValue().toString(),
                        "UTF-8"));
                sb.append("|");
            }

            if (sb.toString().length() > 1) {
                /*去掉末尾的分隔符*/
                signMsg = sb.toString().substring(0, sb.length() - 1);
            } else {
                signMsg = sb.toString();
            }

            DebugLog.log("待签原文", signMsg);
            // The hex digest is uppercased. Any exception, such as a null value, leaves signMsg as
            // an empty string.
            signMsg = HashUtils.digest(HashUtils.HashAlgorithm.MD5, "YOUR_SIGN_SECRET" + getToken()
                    + signMsg).toUpperCase();
        } catch (Exception e) {
            signMsg = "";
            e.printStackTrace();
        }
        return signMsg;
    }

    private String getToken() {
        UserInfo2 userInfo = DataStore.getInstance().get(UserInfo2.class);
        return userInfo != null ? userInfo.getToken() : "";
    }

    private void addUserId(Map params) {
        String userId = getUserId();
        // An empty or missing user id leaves the map without a userId key.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
    }

    private String getUserId() {
        UserInfo2 userInfo = DataStore.getInstance().get(UserInfo2.class);
        return userInfo != null ? userInfo.getUserId() : "";
    }

    /**
     * The instance is created the first time getInstance touches InstanceHolder, and class
     * initialization runs that only once.
     */
    private static class InstanceHolder {
        static RequestSigner instance = new RequestSigner();
    }
}
