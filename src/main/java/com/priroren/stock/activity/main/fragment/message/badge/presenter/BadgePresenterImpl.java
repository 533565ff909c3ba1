package com.priroren.stock.activity.main.fragment.message.badge.presenter;

import com.priroren.stock.activity.main.fragment.message.badge.contract.BadgePresenter;
import com.priroren.stock.activity.main.fragment.message.badge.contract.BadgeView;
import com.priroren.stock.data.entity.RedDotEntity;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

/**
 * Asks the server for the unread count (the same red-dot request as the "my" tab) and shows the
 * total as the badge, or hides the badge when nothing is unread. A failed request leaves the badge
 * as it is.
 */
public class BadgePresenterImpl implements BadgePresenter {
    private final BadgeView view;

    public BadgePresenterImpl(BadgeView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        ServiceFactory.getAuthService().getRedDot().compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<RedDotEntity>() {
            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onSuccess(RedDotEntity redDotEntity) {
                int unreadCount = redDotEntity.getUnreadtotal();
                if (unreadCount > 0) {
                    view.showBadge(String.valueOf(unreadCount));
                } else {
                    view.hideBadge();
                }
            }
        });
    }
}
