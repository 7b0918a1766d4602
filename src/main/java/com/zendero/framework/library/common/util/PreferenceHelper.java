/*
 * Keeps one private preference file, opened once in the constructor. Every write goes through an
 * editor and apply. Every read goes through raw, which looks the key up in the full getAll map.
 * The getters then branch on the runtime type found there, so they work with values written by put
 * as well as by the typed setters.
 */
package com.zendero.framework.library.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Key-value store of the app over one SharedPreferences file. put stores strings, booleans and
 * numbers as they are and anything else (lists, beans) as JSON; the getters convert a value
 * stored under another type instead of failing.
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "zendero_preferences";

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        // Uses the application context when there is one, and the given context otherwise; both
        // open the same named file in private mode.
        preferences = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, so a later getter returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Number || value instanceof Character) {
            editor.putString(key, String.valueOf(value));
        } else {
            // Any other object is written as fastjson text; getList can read it back only when it
            // serialized to a JSON array.
            editor.putString(key, JSON.toJSONString(value));
        }
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after sees the new value.
        editor.apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores the list as a JSON array.
     */
    public void putList(String key, Collection<?> list) {
        // A null list stores null, which the editor treats as removing the key.
        preferences.edit().putString(key, list == null ? null : JSON.toJSONString(list)).apply();
    }

    public void saveList(String key, Collection<?> list) {
        putList(key, list);
    }

    public String get(String key) {
        return getString(key, "");
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        Object value = raw(key);
        // Any stored type becomes text, e.g. Integer 5 gives "5" and Boolean true gives "true".
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getInt(String key) {
        Object value = raw(key);
        // Number also covers Long and Float: intValue truncates 2.9f to 2, and a long outside the
        // int range wraps.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // " 42 " is trimmed and parsed to 42; unparsable text gives 0, just like a missing
                // key.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public long getLong(String key) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // Only "true" in any case, or "1", counts as true; any other text, such as "yes",
            // gives false rather than the default.
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        if (value instanceof Number) {
            // Non-zero numbers are true, but 0.5f has an intValue of 0 and so gives false.
            return ((Number) value).intValue() != 0;
        }
        return defaultValue;
    }

    /**
     * The list stored under the key as JSON, with items of the given type; an empty list when
     * nothing (or no JSON array) is stored.
     */
    public <T> List<T> getList(String key, Class<T> type) {
        Object value = raw(key);
        // Only text starting with "[" is parsed; a parse failure or a null result falls through to
        // a new empty list.
        if (value instanceof String && ((String) value).trim().startsWith("[")) {
            try {
                List<T> list = JSON.parseArray((String) value, type);
                if (list != null) {
                    return list;
                }
            } catch (RuntimeException e) {
                // not a list of this type: treated as nothing stored
            }
        }
        return new ArrayList<>();
    }

    private Object raw(String key) {
        // Each lookup reads the whole map, and its values keep their stored types, which the
        // getters rely on.
        Map<String, ?> all = preferences.getAll();
        return all.get(key);
    }
}
