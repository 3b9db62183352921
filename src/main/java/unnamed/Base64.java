/*
 * Decodes standard Base64 text into bytes and returns null for any malformed input. decode first
 * compacts the characters in place with removeWhitespace, then requires a multiple of four
 * characters. Every group except the last must be four alphabet characters, and the last group may
 * end in one or two '=' padding characters. The static initializer fills the 128-entry decodeTable
 * that both isDataChar and decode read, so characters above 127 or outside the alphabet are
 * rejected.
 */
package unnamed;

import java.util.Arrays;

public final class Base64 {
    private static final byte[] decodeTable;
    private static final char[] encodeTable;

    public static byte[] decode(String base64) {
        byte[] result = null;
        if (base64 != null) {
            char[] chars = base64.toCharArray();
            int length = removeWhitespace(chars);
            // A length that is not a multiple of four skips both branches and returns the initial
            // null.
            if (length % 4 == 0) {
                int chunkCount = length / 4;
                // Input that is empty after whitespace removal reaches the else path and yields an
                // empty array, not null; null input returns null.
                if (chunkCount != 0) {
                    // Sized for full groups, e.g. 8 characters give 2 groups and 6 bytes; a padded
                    // last group later shrinks the result.
                    byte[] decoded = new byte[chunkCount * 3];
                    int charIndex = 0;
                    int byteIndex = 0;
                    int chunk;
                    // Decodes every group but the last; '=' is rejected here because its table
                    // entry is -1.
                    for (chunk = 0; chunk < chunkCount - 1; chunk++) {
                        char c0 = chars[charIndex++];
                        if (!isDataChar(c0)) {
                            return null;
                        }
                        char c1 = chars[charIndex++];
                        if (!isDataChar(c1)) {
                            return null;
                        }
                        char c2 = chars[charIndex++];
                        if (!isDataChar(c2)) {
                            return null;
                        }
                        char c3 = chars[charIndex++];
                        if (!isDataChar(c3)) {
                            return null;
                        }
                        //encoded -> decoded
                        byte b0 = decodeTable[c0];
                        byte b1 = decodeTable[c1];
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        // Four 6-bit values hold 24 bits, split into three bytes as 6+2, 4+4 and
                        // 2+6 bits; the (byte) cast drops bits shifted above the eighth.
                        decoded[byteIndex++] = (byte) (b0 << 2 | b1 >> 4);
                        decoded[byteIndex++] = (byte) ((b1 & 15) << 4 | b2 >> 2 & 15);
                        decoded[byteIndex++] = (byte) (b2 << 6 | b3);
                    }

                    // 最后一组可能带有填充符
                    char c0 = chars[charIndex++];
                    if (!isDataChar(c0)) {
                        return null;
                    }
                    char c1 = chars[charIndex++];
                    if (!isDataChar(c1)) {
                        return null;
                    }
                    byte b0 = decodeTable[c0];
                    byte b1 = decodeTable[c1];
                    char c2 = chars[charIndex++];
                    char c3 = chars[charIndex++];
                    // An unpadded last group fills the final three bytes, so the full buffer is
                    // returned as is.
                    if (isDataChar(c2) && isDataChar(c3)) {
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        decoded[byteIndex++] = (byte) (b0 << 2 | b1 >> 4);
                        decoded[byteIndex++] = (byte) ((b1 & 15) << 4 | b2 >> 2 & 15);
                        decoded[byteIndex] = (byte) (b2 << 6 | b3);
                        return decoded;
                    }
                    if (isPadding(c2) && isPadding(c3)) {
                        // 两个填充符时，剩余位必须为0
                        if ((b1 & 15) != 0) {
                            return null;
                        }
                        // After the loop chunk equals chunkCount - 1, so e.g. 8 characters ending
                        // in "==" copy 3 bytes and add 1, giving 4.
                        result = new byte[chunk * 3 + 1];
                        System.arraycopy(decoded, 0, result, 0, chunk * 3);
                        result[byteIndex] = (byte) (b0 << 2 | b1 >> 4);
                        return result;
                    }
                    // One '=' means the last group carries two bytes in 18 bits; the two low bits
                    // of b2 belong to no byte and must be zero.
                    if (isDataChar(c2) && isPadding(c3)) {
                        byte b2 = decodeTable[c2];
                        if ((b2 & 3) != 0) {
                            return null;
                        }
                        result = new byte[chunk * 3 + 2];
                        System.arraycopy(decoded, 0, result, 0, chunk * 3);
                        result[byteIndex] = (byte) (b0 << 2 | b1 >> 4);
                        result[byteIndex + 1] = (byte) ((b1 & 15) << 4 | b2 >> 2 & 15);
                        return result;
                    }
                    // Any other mix, such as '=' followed by a data character, is rejected.
                    return null;
                }
                result = new byte[0];
            }
        }
        return result;
    }

    private static boolean isWhiteSpace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isDataChar(char ch) {
        // The ch < 128 check keeps the table lookup in bounds for any char.
        return ch < 128 && decodeTable[ch] != -1;
    }

    private static boolean isPadding(char ch) {
        return ch == '=';
    }

    // 原地去掉空白字符，返回剩余字符数
    private static int removeWhitespace(char[] data) {
        int i = 0;
        if (data != null) {
            int length = data.length;
            int j = 0;
            // i trails j, so kept characters shift left in order; entries past i are stale, and
            // callers read only the first i characters.
            while (j < length) {
                if (!isWhiteSpace(data[j])) {
                    data[i] = data[j];
                    i++;
                }
                j++;
            }
        }
        return i;
    }

    static {
        // Maps 'A'–'Z' to 0–25, 'a'–'z' to 26–51, '0'–'9' to 52–61, '+' to 62 and '/' to 63; every
        // other entry stays -1 to mark a non-alphabet character.
        int i;
        byte[] table = new byte[128];
        decodeTable = table;
        Arrays.fill(table, (byte) -1);
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (((i - 97) + 26) + 0);
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (((i - 48) + 52) + 0);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        encodeTable = new char[64];
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        int index = 26;
        i = 0;
        while (index <= 51) {
            encodeTable[index] = (char) ((i + 97) + 0);
            index++;
            i++;
        }
        index = 52;
        i = 0;
        while (index <= 61) {
            encodeTable[index] = (char) ((i + 48) + 0);
            index++;
            i++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
