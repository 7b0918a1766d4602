/*
 * Provides AES/CBC encryption that fills with zero bytes instead of padding and wraps the result
 * in Base64, plus charset and MD5 hex helpers. encryptAes and decryptAes share the static key and
 * iv fields. setKey replaces key with the first 16 characters of an MD5 hex digest, and that
 * change affects every later call. decryptAes trims trailing zero bytes to undo the fill that
 * encryptAes adds.
 */
package com.zendero.user.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String encryptAes(String content, String charset) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

        int blockSize = cipher.getBlockSize();

        byte[] dataBytes = content.getBytes(charset);
        int plaintextLength = dataBytes.length;
        // Rounds the length up to a whole number of cipher blocks. For example, 20 bytes with a
        // 16-byte block become 20 + (16 - 4) = 32, and the extra bytes stay zero from the new
        // array.
        if (plaintextLength % blockSize != 0) {
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }

        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        cipher.init(Cipher.ENCRYPT_MODE, keyspec, zeroIv);

        byte[] encrypted = cipher.doFinal(plaintext);

        // Encoded with the DEFAULT flags, which decryptAes also uses when decoding.
        return new String(Base64.encode(encrypted, Base64.DEFAULT));
    }


    public static String decryptAes(String base64Str, String charset) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

        SecretKeySpec keySpec = new SecretKeySpec(key,"AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, zeroIv);

        byte[] decryptBuff = cipher.doFinal(Base64.decode(base64Str, Base64.DEFAULT));

        int length = decryptBuff.length;
        // Drops the zero fill added by encryptAes, so a plaintext that itself ends in zero bytes
        // loses those bytes as well.
        while (length > 0 && decryptBuff[length - 1] == 0) {
            length--;
        }
        return new String(decryptBuff, 0, length, charset);
    }


    private static byte[] key = "YOUR_AES_KEY_16B".getBytes();
    private static byte[] iv = "YOUR_AES_IV__16B".getBytes();

    /**
     * Empty or null input leaves the current key unchanged. The uppercase hex digest is 32
     * characters, so its first 16 give a 16-byte AES key.
     */
    public static void setKey(String keyStr) {
        if (!TextUtils.isEmpty(keyStr)) {
            keyStr = md5Hex(keyStr);

            if (keyStr.length() >= 16) {
                keyStr = keyStr.substring(0, 16);
            }

            key = keyStr.getBytes();
        }
    }

    public static byte[] toUtf8Bytes(String s) {
        return toBytes(s,"UTF-8");
    }

    /**
     * Null input gives null output, and an unknown encoding becomes an IllegalStateException built
     * by unsupportedEncoding.
     */
    public static byte[] toBytes(String s, String encoding) {
        try {
            return s == null ? null : s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedEncoding(encoding, e);
        }
    }

    private static IllegalStateException unsupportedEncoding(String encoding, UnsupportedEncodingException e) {
        return new IllegalStateException(encoding + ": " + e);
    }

    public static String toString(byte[] bytes, String encoding) {
        try {
            return bytes == null ? null : new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedEncoding(encoding, e);
        }
    }

    public static String toUtf8String(byte[] bytes) {
        return toString(bytes, "UTF-8");
    }

    /**
     * Returns 32 uppercase hex characters from the MD5 of the platform-default bytes, or null for
     * null input. If hashing throws, it returns a regex-filtered copy of the source instead.
     */
    public static String md5Hex(String source) {
        String result = null;
        if (source != null) {
            try {
                byte[] bytes = source.getBytes();
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                digest.update(bytes);
                byte[] hash = digest.digest();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < hash.length; i++) {
                    buffer.append(String.format("%02X", hash[i]));
                }
                result = buffer.toString();
            } catch (Exception e) {
                result = source.replaceAll("[^[a-z][A-Z][0-9][.][_]]", "");
            }
        }
        return result;
    }

    private static final String DEFAULT_CHARSET = "UTF-8";
}
