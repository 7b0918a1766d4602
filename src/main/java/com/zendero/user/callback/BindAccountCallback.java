package com.zendero.user.callback;

/**
 * Adds the user with the given phone and verification code as an employee of a company (joins an
 * organization).
 */
public interface BindAccountCallback {
    void createCompanyEmployee(String phone, String code);
}
