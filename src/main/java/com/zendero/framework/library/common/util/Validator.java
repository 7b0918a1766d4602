package com.zendero.framework.library.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a value against its rules in the order they were added; the result is the first
 * failure, or a passed result when every rule accepts the value.
 */
public class Validator {

    private final List<ValidateRule> rules = new ArrayList<>();

    public Validator() {
    }

    public void addRule(ValidateRule rule) {
        rules.add(rule);
    }

    /**
     * Replaces the rules by this one.
     */
    public void setRule(ValidateRule rule) {
        // After this, only the given rule is checked.
        rules.clear();
        addRule(rule);
    }

    public ValidationResult validate(CharSequence value) {
        // No rules means a passed result. Order matters: put REQUIRED before MOBILE so an empty
        // field reports the empty-field message.
        for (ValidateRule rule : rules) {
            ValidationResult result = rule.validate(value);
            // Set here too, so a custom rule that fills only valid still gives a matching passed.
            result.passed = result.valid;
            if (!result.valid) {
                return result;
            }
        }
        ValidationResult result = new ValidationResult("VALID");
        result.valid = true;
        result.passed = true;
        return result;
    }

    public ValidationResult check(CharSequence value) {
        return validate(value);
    }
}
