package com.zendero.user.callback;

/**
 * Uploads the user's logo image from a file path, or updates the user's logo to an uploaded URL.
 */
public interface MemberCardCallback {
    void uploadLogo(String filePath);

    void updateUserLogo(String cardNo, String logoUrl);
}
