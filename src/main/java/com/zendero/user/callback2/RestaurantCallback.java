/*
 * Restaurant callback with ten methods: a RequestRestaurantEntity delivery, a plain message, three
 * forms mixing strings with booleans, a source-and-state toggle, a bare state flag, and separate
 * name, address and phone change notifications. Implementers must supply every method, since none
 * has a default body.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.RequestRestaurantEntity;

public interface RestaurantCallback {
    void onRestaurantRequest(RequestRestaurantEntity requestRestaurantEntity);

    void onRestaurantText(String message);

    void onRestaurantDetails(String first, String second, String third, String phoneNumber,
                              String fifth, boolean flag);

    void onRestaurantFlags(String configJson, String second, String third, String fourth,
                            boolean flag1, boolean flag2);

    void onRestaurantFlag(String first, String second, String third, boolean flag);

    void onRestaurantToggle(String source, boolean newState);

    void onRestaurantState(boolean state);

    void onRestaurantNameChanged(String newName);

    void onRestaurantAddressChanged(String newAddress);

    void onRestaurantPhoneChanged(String newPhone);
}
