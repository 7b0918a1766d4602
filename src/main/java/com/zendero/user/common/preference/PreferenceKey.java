/*
 * Enumerates the stored settings, each pairing a SharedPreferences key with a default whose type
 * PreferenceStore uses to check values being saved.
 */
package com.zendero.user.common.preference;

/**
 *  配置键值对
 */
public enum PreferenceKey {
    /**
     * 用户的Token
     */
    USER_TOKEN("yonyou.token", new String("")),

    /**
     * 用户的ID
     */
    USER_S_ID("yonyou.s_id", new String("")),


    DEVICE_IMEI("yonyou.device.imei", new String(""))
    ;


    private final String key;
    private final Object defaultValue;

    private PreferenceKey(final String key, final Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return this.key;
    }

    public Object getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Linear scan by stored key; returns null when no constant matches, including for a null
     * argument.
     */
    public static PreferenceKey fromKey(final String value) {
        for (PreferenceKey v : PreferenceKey.values())
            if (v.key.equals(value))
                return v;

        return null;
    }
}
