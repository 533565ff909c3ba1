/*
 * Turns raw follow and unfollow responses into success or failure calls on the view. It builds its
 * own FollowRepository, passing itself in, so the repository and presenter reference each other.
 * Requests go from view to presenter to repository, and results return the same way.
 */
package com.priroren.stock.ui.component.live.follow.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.entity.FollowTeacherData;
import com.priroren.stock.ui.component.live.follow.contract.FollowApi;
import com.priroren.stock.ui.component.live.follow.contract.FollowPresenter;
import com.priroren.stock.ui.component.live.follow.contract.FollowView;
import com.priroren.stock.ui.component.live.follow.repository.FollowRepository;

public class FollowPresenterImpl implements FollowPresenter {
    private FollowApi api;
    private FollowView view;

    public FollowPresenterImpl(FollowView view1) {
        api = new FollowRepository(this);
        this.view = view1;
    }

    @Override
    public void onSubscribeError(Throwable t) {
        view.showSubscribeFailed();
    }


    @Override
    public void onUnsubscribeSuccess(String response) {
        try {
            FollowTeacherData teacherData = JSON.parseObject(response, FollowTeacherData.class);
            if (teacherData != null && teacherData.isIsOk() && teacherData.getCode() == 0) {
                view.showUnsubscribeSuccess();
            } else {
                view.showUnsubscribeFailed();
            }
        } catch (Exception e) {
            view.showUnsubscribeFailed();
        }
    }

    @Override
    public void onSubscribeSuccess(String response) {
        try {
            FollowTeacherData teacherData = JSON.parseObject(response, FollowTeacherData.class);
            if (teacherData != null && teacherData.isIsOk() && teacherData.getCode() == 0) {
                view.showSubscribeSuccess();
            } else {
                view.showSubscribeFailed();
            }
        } catch (Exception e) {
            view.showSubscribeFailed();
        }
    }

    @Override
    public void subscribe(int teacherId) {
        api.subscribe(teacherId);

    }

    @Override
    public void unsubscribe(int teacherId) {
        api.unsubscribe(teacherId);
    }

    @Override
    public void onUnsubscribeError(Throwable t) {
        view.showUnsubscribeFailed();
    }
}
