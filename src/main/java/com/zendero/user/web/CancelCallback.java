/*
 * Declares one callback, onCancel, which takes no arguments and returns nothing, for code to call
 * on cancellation.
 */
package com.zendero.user.web;

public interface CancelCallback {
  void onCancel();
}
