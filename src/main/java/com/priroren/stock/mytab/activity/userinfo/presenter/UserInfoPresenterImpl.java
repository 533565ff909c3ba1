/*
 * Turns the model's raw JSON reply into a view update: the reply is parsed with fastjson, then
 * either shown or mapped to an error type. Request errors always map to type 1.
 */
package com.priroren.stock.mytab.activity.userinfo.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.mytab.activity.switchaccount.bean.UserNewInfoBean;
import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoModel;
import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoPresenter;
import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoView;
import com.priroren.stock.mytab.activity.userinfo.model.UserInfoModelImpl;

public class UserInfoPresenterImpl implements UserInfoPresenter {
    private UserInfoModel model = new UserInfoModelImpl(this);
    private UserInfoView view;

    public UserInfoPresenterImpl(UserInfoView view) {
        this.view = view;
    }


    @Override
    public void onUserInfoLoaded(String userInfoJson) {
        UserNewInfoBean userNewInfoBean = JSON.parseObject(userInfoJson, UserNewInfoBean.class);

        // The order of checks matters: res 1 with data shows it, and res 4002 gives type 2.
        // Anything else gives type 0, for example res 1 with null data, or a null parse result.
        if (userNewInfoBean != null && 1 == userNewInfoBean.getRes() && userNewInfoBean.getData() != null) {
            view.showUserInfo(userNewInfoBean.getData());
        } else if (userNewInfoBean != null && 4002 == userNewInfoBean.getRes()) {
            view.showErrorView(2);
        } else {
            view.showErrorView(0);
        }

    }

    @Override
    public void requestUserInfo(String account) {
        model.loadUserInfo(account);
    }

    @Override
    public void onUserInfoError(String message) {
        view.showErrorView(1);
    }
}
