/*
 * Hashes text with the chosen MessageDigest algorithm and renders the digest as hex; MD5 is the
 * only algorithm offered.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class HashUtils {

    public enum HashAlgorithm {
        MD5("MD5");

        private final String algorithmName;

        HashAlgorithm(String algorithmName) {
            this.algorithmName = algorithmName;
        }
    }

    /**
     * Lower-case hex digest of the UTF-8 bytes of text.
     */
    public static String digest(HashAlgorithm algorithm, String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm.algorithmName);
            // Null text throws NullPointerException here.
            byte[] bytes = messageDigest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // & 0xff makes the byte unsigned, so -1 prints "ff" and not "ffffffff", and %02x
                // pads 10 to "0a"; an MD5 digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so callers need no catch for a runtime that lacks the algorithm.
            throw new IllegalStateException(e);
        }
    }
}
