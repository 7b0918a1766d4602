package com.zendero.user.widgets.sort;

import java.io.UnsupportedEncodingException;

/**
 * Spells city names for the letter index: each Chinese character becomes the initial of its pinyin
 * (found from its GB2312 code), other characters stay as they are.
 */
public class CityDialogHelper {
    /** GB2312 codes (area * 100 + position) where each initial's characters begin. */
    private static final int[] SECTION_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * INITIALS[i] covers codes from SECTION_STARTS[i] up to SECTION_STARTS[i + 1], so
     * SECTION_STARTS needs exactly one more entry than INITIALS. i, u and v are absent because no
     * pinyin syllable starts with them.
     */
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static CityDialogHelper instance;

    private CityDialogHelper() {
    }

    public static synchronized CityDialogHelper getInstance() {
        if (instance == null) {
            instance = new CityDialogHelper();
        }
        return instance;
    }

    /**
     * The result has one char per input char. A null text gives "".
     */
    public String getPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            pinyin.append(initialOf(text.charAt(i)));
        }
        return pinyin.toString();
    }

    private static char initialOf(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        // A character GB2312 cannot encode comes out as one replacement byte, so it is kept as it
        // is.
        if (bytes.length < 2) {
            return c;
        }
        // Each byte minus 160 gives the area and the position. For example, bytes 0xC1 0xE1 give
        // 33 * 100 + 65 = 3365.
        int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= SECTION_STARTS[i] && code < SECTION_STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        // Codes before the first section start, or at or after the last one, leave the character
        // unchanged.
        return c;
    }
}
