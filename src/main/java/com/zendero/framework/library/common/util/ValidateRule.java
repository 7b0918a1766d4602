package com.zendero.framework.library.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * A named check of a text field's value. The constants are the rules the forms use; a screen can
 * also write its own rule as an anonymous subclass.
 */
public abstract class ValidateRule {

    private final String name;

    public ValidateRule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new result each call; the message is set only on failure.
     */
    protected abstract ValidationResult validate(CharSequence value);

    /** Not empty (spaces count as text). */
    public static final ValidateRule REQUIRED = new PatternRule("REQUIRED", null, "不能为空") {
        @Override
        protected boolean accept(String text) {
            // Spaces count here, so " " passes REQUIRED but fails NOT_EMPTY.
            return !TextUtils.isEmpty(text);
        }
    };

    /** Not empty once leading and trailing spaces are removed. */
    public static final ValidateRule NOT_EMPTY = new PatternRule("NOT_EMPTY", null, "不能为空") {
        @Override
        protected boolean accept(String text) {
            return text != null && text.trim().length() > 0;
        }
    };

    /**
     * Aliases are the same instance, so getName gives the original name, here "NOT_EMPTY".
     */
    public static final ValidateRule UNEMPTY = NOT_EMPTY;

    /** Mainland mobile number: 11 digits starting with 1. */
    public static final ValidateRule MOBILE = new PatternRule("MOBILE", "^1\\d{10}$", "请输入正确的手机号码");

    public static final ValidateRule PHONE = MOBILE;

    public static final ValidateRule EMAIL = new PatternRule("EMAIL",
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", "请输入正确的邮箱地址");

    /** A person's name: 1 to 20 Chinese characters, letters, digits, spaces or the middle dot. */
    public static final ValidateRule NAME = new PatternRule("NAME",
            "^[\\u4e00-\\u9fa5A-Za-z0-9·• ]{1,20}$", "请输入正确的姓名");

    /** Login account: 4 to 30 letters, digits or _ . @ - */
    public static final ValidateRule ACCOUNT = new PatternRule("ACCOUNT",
            "^[A-Za-z0-9_.@-]{4,30}$", "请输入正确的账号");

    public static final ValidateRule REGX_USERNAME = ACCOUNT;

    /** Password: 6 to 20 characters without spaces. */
    public static final ValidateRule PASSWORD = new PatternRule("PASSWORD",
            "^\\S{6,20}$", "密码为6-20位，不能包含空格");

    public static final ValidateRule REGX_PASSWORD = PASSWORD;

    /** SMS verification code: 4 to 6 digits. */
    public static final ValidateRule SMS_CODE = new PatternRule("SMS_CODE", "^\\d{4,6}$", "请输入正确的验证码");

    public static final ValidateRule VERIFY_CODE = SMS_CODE;

    /** Taxpayer id (unified social credit code): 15, 18 or 20 letters and digits. */
    public static final ValidateRule TAXPAYER_ID = new PatternRule("TAXPAYER_ID", null, "请输入正确的纳税人识别号") {
        @Override
        protected boolean accept(String text) {
            // FormatChecker trims, whereas pattern rules match the raw text. " 1234" fails
            // SMS_CODE, but a taxpayer id with spaces around it passes.
            return FormatChecker.isTaxpayerId(text);
        }
    };

    /**
     * Rule that accepts the text when it matches the pattern.
     */
    private static class PatternRule extends ValidateRule {
        private final Pattern pattern;
        private final String message;

        PatternRule(String name, String regex, String message) {
            super(name);
            this.pattern = regex == null ? null : Pattern.compile(regex);
            this.message = message;
        }

        protected boolean accept(String text) {
            // A null value fails every pattern rule.
            return text != null && pattern.matcher(text).matches();
        }

        @Override
        protected ValidationResult validate(CharSequence value) {
            ValidationResult result = new ValidationResult(getName());
            result.valid = accept(value == null ? null : value.toString());
            // passed always mirrors valid.
            result.passed = result.valid;
            if (!result.valid) {
                result.message = message;
            }
            return result;
        }
    }
}
