/*
 * Static helpers that write settings into one private SharedPreferences file. Every write goes
 * through savePreferences, which checks each value's type against the key's default, puts it into
 * a single editor and commits once. initDefaults seeds defaults without touching keys already
 * stored, while save overwrites. getPreferences needs MyApplication's instance to exist before any
 * call.
 */
package com.zendero.user.common.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.MyApplication;

import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PreferenceStore {


    private static final String TAG = "MyPref";
    public static final String PREF_FILE_NAME = "com.youyon.ss.preference";


    private PreferenceStore() {
    }

    /**
     * 初始化配置
     */
    public static void initDefaults() {
        try {
            Map<PreferenceKey, Object> settings = new HashMap<>();
            for (PreferenceKey setting : PreferenceKey.values())
                settings.put(setting, setting.getDefaultValue());
            // Overrides is false, so keys already in the file keep their stored values and only
            // missing ones get their defaults.
            savePreferences(settings, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "Save default settings fails");
        }
    }

    /**
     * 保存配置
     *
     * @param preferencs
     * @param overrides
     * @param apply
     * @throws InvalidClassException
     */
    @SuppressLint("NewApi")
    private static void savePreferences(Map<PreferenceKey, Object> preferencs, boolean overrides, boolean apply) throws InvalidClassException {
        final SharedPreferences preferences = PreferenceStore.getPreferences();
        final SharedPreferences.Editor editor = preferences.edit();

        for (PreferenceKey key : preferencs.keySet()) {
            if (!overrides && preferences.contains(key.getKey()))
                continue;

            Object value = preferencs.get(key);
            if (value == null)
                return;

            // A value is written only when it and the key's default share one of these types; with
            // every current default a String, only String values pass, so saving an Integer under
            // USER_TOKEN throws.
            if (value instanceof Boolean && key.getDefaultValue() instanceof Boolean
                    ) {
                editor.putBoolean(key.getKey(), (Boolean) value);
            } else if (value instanceof String && key.getDefaultValue() instanceof String) {
                editor.putString(key.getKey(), (String) value);
            } else if (value instanceof Integer && key.getDefaultValue() instanceof Integer) {
                editor.putInt(key.getKey(), (Integer) value);
            } else if (value instanceof Set && key.getDefaultValue() instanceof Set) {
                editor.putStringSet(key.getKey(), (Set<String>) value);
            } else if (value instanceof StringConvertible && key.getDefaultValue() instanceof StringConvertible) {
                editor.putString(key.getKey(), ((StringConvertible) value).toStringValue());
            } else {
                // A mismatch throws before commit, so values put earlier in this same call are not
                // saved.
                String detail = String.format("%s: %s", key.getKey(), value.getClass().getName());
                Logger.e(TAG, String.format("Configuration error. InvalidClassException: %s", detail));
                throw new InvalidClassException(detail);
            }
        }

        // commit writes synchronously and is reached only after every entry has passed the type
        // check.
        editor.commit();

    }


    /**
     * 保存多个键值
     *
     * @param settings
     * @param apply
     * @throws InvalidClassException
     */
    public static void save(Map<PreferenceKey, Object> settings, boolean apply) throws InvalidClassException {
        // Overwrites the existing value of every key in the map.
        PreferenceStore.savePreferences(settings, true, apply);
    }

    /**
     * 保存单个键值
     * @param key
     * @param value
     * @param apply
     * @throws InvalidClassException
     */
    public static void save(PreferenceKey key, Object value, boolean apply) throws InvalidClassException {
        // Wraps one pair in a map so it follows the same checked write path.
        Map<PreferenceKey, Object> settings = new HashMap<>();
        settings.put(key, value);
        save(settings, apply);
    }

    /**
     * 获取
     * @return
     */
    public static SharedPreferences getPreferences() {
        // Opens the file by name in private mode through the application instance, so callers need
        // no Context argument.
        return MyApplication.getInstance().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取编辑器
     * @return
     */
    public static SharedPreferences.Editor getEditor() {
        // Returns a fresh editor; the caller must commit or apply its changes, and no type check
        // is made.
        return getPreferences().edit();
    }
}
