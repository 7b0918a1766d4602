// Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry reachable here serves.
package com.umeng.socialize.net.utils;

/**
 * Base64 decoding of text; characters outside the Base64 alphabet (line breaks, spaces) are skipped.
 */
public class Base64 {

    private Base64() {
    }

    public static byte[] decode(String base64) {
        return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
    }
}
