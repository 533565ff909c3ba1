package com.priroren.stock.activity.main.fragment.message.badge.contract;

/**
 * A view that shows the unread-message badge.
 */
public interface BadgeView {
    void showBadge(String count);

    void hideBadge();
}
