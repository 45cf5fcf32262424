/*
 * Turns a string into the lowercase hex form of its MD5 digest. md5Hex encodes the string as
 * UTF-8, digests the bytes with a fresh MessageDigest, and spells each byte as two hex characters.
 * Because the digest is 16 bytes, the result is always 32 characters.
 */
package com.wellavik.yiqilai.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    public static final String TAG = Md5Utils.class.getSimpleName();

    private Md5Utils() {
    }

    static byte[] toUtf8Bytes(String data) {
        byte[] utf8Data;
        try {
            utf8Data = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the default charset is
            // not expected to run.
            utf8Data = data.getBytes();
        }
        return utf8Data;
    }

    public static final class Md5Hex {

        private static final char[] lowerHexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        private static final char[] upperHexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        public static String md5Hex(String data) {
            return new String(toHexChars(md5Digest(toUtf8Bytes(data))));
        }

        public static byte[] md5Digest(byte[] data) {
            // A new MessageDigest is made per call, so concurrent callers share no digest state.
            return getDigest("MD5").digest(data);
        }

        private static MessageDigest getDigest(String algorithm) {
            try {
                return MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            }
        }

        private static char[] toHexChars(byte[] data) {
            return toHex(data, true);
        }

        private static char[] toHex(byte[] data, boolean lowerCase) {
            return encodeHex(data, lowerCase ? lowerHexDigits : upperHexDigits);
        }

        private static char[] encodeHex(byte[] data, char[] toDigits) {
            int l = data.length;
            char[] out = new char[l << 1];
            // two characters form the hex value.
            for (int i = 0, j = 0; i < l; i++) {
                // Masking before shifting keeps sign bits out of the index. For byte 0xA7 (stored
                // as -89), the high nibble gives 10 → 'a' and the low nibble gives 7 → '7', so the
                // pair is "a7".
                out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
                out[j++] = toDigits[0x0F & data[i]];
            }
            return out;
        }
    }
}
