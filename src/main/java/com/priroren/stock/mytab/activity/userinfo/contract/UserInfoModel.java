/*
 * Data-layer contract for fetching user information by one string key.
 */
package com.priroren.stock.mytab.activity.userinfo.contract;

public interface UserInfoModel {
    /**
     * 加载用户信息
     * @param nickname
     */
    void loadUserInfo(String nickname);
}
