package com.zendero.user.view;

/**
 * A payment that went through: onPaySuccess.
 */
public interface PayView extends EmptyStateView {
}
