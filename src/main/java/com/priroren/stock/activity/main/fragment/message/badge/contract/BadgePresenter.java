package com.priroren.stock.activity.main.fragment.message.badge.contract;

/**
 * Loads the unread-message count for a BadgeView.
 */
public interface BadgePresenter {
    void refresh();
}
