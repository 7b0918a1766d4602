package com.zendero.framework.library.widgets.input.validation;

import android.support.annotation.NonNull;

import java.util.regex.Pattern;

/**
 * 正则表达式校验
 */
public class RegexValidator extends Validator {

    private Pattern pattern;

    /**
     * Public constructor.
     *
     * @param errorMessage The error message to use when validation fails.
     * @param regex        The regular expression to validate with.
     */
    public RegexValidator(@NonNull String errorMessage, @NonNull String regex) {
        super(errorMessage);
        // Compiled once here, so an invalid regex throws PatternSyntaxException at construction.
        pattern = Pattern.compile(regex);
    }

    /**
     * 对指定的字符序列来匹配整个模式。
     */
    @Override
    public boolean validate(@NonNull CharSequence charSequence, boolean isEmpty) {
        // The whole sequence must match, not a substring. isEmpty is ignored, so empty text passes
        // only if the pattern matches "".
        return pattern.matcher(charSequence).matches();
    }
}
