/*
 * Callback reporting the position a user selected as an int.
 */
package com.zendero.user.callback3;

public interface IndexCallback {

    void onSelected(int index);
}
