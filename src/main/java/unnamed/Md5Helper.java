/*
 * Computes lowercase hexadecimal MD5 digests and checks signatures built from content, "&key=" and
 * a key. md5 hashes the bytes with MessageDigest and passes the 16-byte digest to toHexString,
 * which renders each byte as two hex characters via byteToHex. verifySign builds the string,
 * hashes its UTF-8 bytes through md5 and compares the resulting text with the given sign.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {
    private Md5Helper() {
    }

    public static Md5Helper getInstance() {
        return instance == null ? new Md5Helper() : instance;
    }

    private static Md5Helper instance;
    private static final String[] HEX_DIGITS = {
            "0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "a", "b", "c", "d", "e", "f"};

    //下面的函数实现了字节数组到字串的转换。
    private String toHexString(byte[] b) {
        StringBuilder resultSb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    private String byteToHex(byte b) {
        // Bytes are signed, so negatives are moved into 0–255 before being split into high and low
        // nibbles: -1 becomes 255, giving "ff", and 10 gives "0a".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    //返回传入字节数组的MD5值（小写十六进制），不支持MD5时返回null
    public String md5(byte[] source) {
        MessageDigest md5;
        String result = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] temp = md5.digest(source);
            result = toHexString(temp);
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }


    /**
     * The comparison is on hex text, so sign matches only as lowercase hex of the MD5 of
     * "content&key=key". A null sign always yields false.
     */
    boolean verifySign(String content, String sign, String key) {
        StringBuilder resultSb = new StringBuilder();
        resultSb.append(content)
                .append("&")
                .append("key=")
                .append(key);

        String result = null;
        byte[] resultBytes;
        byte[] signBytes;
        try {
            result = md5(resultSb.toString().getBytes("UTF-8"));
            resultBytes = result.getBytes("UTF-8");
            signBytes = sign != null ? sign.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return signBytes != null && MessageDigest.isEqual(resultBytes, signBytes);
    }
}
