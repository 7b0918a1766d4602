package com.zendero.user.view;

/**
 * A payment that went through: showEmptyState.
 */
public interface PayView extends EmptyStateView {
}
