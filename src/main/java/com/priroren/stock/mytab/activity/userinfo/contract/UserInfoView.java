package com.priroren.stock.mytab.activity.userinfo.contract;

import com.priroren.stock.mytab.activity.switchaccount.bean.UserNewInfoBean;

/**
 * View contract; showErrorView types match the presenter's three failure paths.
 */
public interface UserInfoView {
    /**
     * 显示用户信息
     * @param data
     */
    void showUserInfo(UserNewInfoBean.DataBean data);

    /**
     * 显示加载失败界面
     * @param type 0 ：数据无效 1 ：请求失败 2 ：返回码 4002
     */
    void showErrorView(int type);
}
