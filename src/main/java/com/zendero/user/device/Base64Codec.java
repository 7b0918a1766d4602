package com.zendero.user.device;

import android.util.Base64;

/**
 * 作用： Base64 编码、解码
 */
public class Base64Codec {

    /**
     * Encodes to one line of Base64 text without line breaks; null gives an empty string.
     */
    public static String encode(byte[] data) {
        // A null array encodes to an empty string. Decoding that string then gives an empty array,
        // not null.
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 text, line breaks allowed; bad input throws IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        // DEFAULT accepts wrapped input, so text encoded with or without line breaks both decode.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
