package com.zendero.user.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameValidator {

    /**
     * 1.首字符不为空格
     * 2.整个字符串长度不多于30个字符
     *
     */
    public static boolean isValidName(String name) {
        // Accepts 1 to 30 characters: the first can be any non-whitespace character and the rest
        // must come from the bracketed set. A null name throws.
        String pattern = "^[\\S]{1}([\\u4E00-\\u9FA5A-Za-z0-9\\s_(,)-.（，）。]){0,29}$";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(name);

        return m.matches();
    }
}
