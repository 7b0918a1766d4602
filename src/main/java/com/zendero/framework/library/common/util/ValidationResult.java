package com.zendero.framework.library.common.util;

/**
 * Outcome of a {@link ValidateRule}: whether the value passed, and the message to show if not.
 * valid and passed say the same; {@link Validator} keeps them equal.
 */
public class ValidationResult {

    public boolean valid;
    public boolean passed;
    public String message;

    /**
     * The name is not kept. For a passed result the message stays null.
     */
    public ValidationResult(String name) {
    }

    public String getMessage() {
        return message;
    }
}
