package com.zendero.user.view;

/**
 * Pay types of an order and whether the balance covers it.
 */
public interface BalanceView extends PaymentTypeView, CheckBalanceCallback {
}
