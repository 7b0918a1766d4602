package com.zendero.framework.library.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encoding of identifiers (e.g. the push alias made from the user id).
 */
public class EncodeUtil {

    private EncodeUtil() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text; "" for null.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Two hex digits per byte, high half first. The & 0xF drops the sign bits of
                // negative bytes. 16 bytes give 32 characters.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // When MD5 or UTF-8 is unavailable, the text itself is returned.
            return text;
        }
    }
}
