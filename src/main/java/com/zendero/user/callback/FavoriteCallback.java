package com.zendero.user.callback;

/**
 * Updates a favorite with a reception code and SMS code.
 */
public interface FavoriteCallback {
    void updateFavorite(String receptionCode, String sms_code);
}
