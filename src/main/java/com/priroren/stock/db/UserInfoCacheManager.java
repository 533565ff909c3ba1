/*
 * Stores the signed-in user's profile in a greenDAO table keyed by a numeric user id. saveUserInfo
 * encrypts the phone number and parses the user id, then updates the first row with that id or
 * saves a new row. It logs any failure instead of throwing.
 */
package com.priroren.stock.db;

import android.content.Context;
import android.text.TextUtils;

import com.priroren.stock.crypto.PhoneNumberCrypto;
import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.greendao.entity.UserInfoCacheDao;
import com.priroren.stock.util.AppLogger;

import java.util.List;

public class UserInfoCacheManager extends BaseCacheManager<UserInfoCache> {


    public UserInfoCacheManager(Context context) {
        super(context);
    }


    public void saveUserInfo(String userName, String phone, String icon, boolean isLogin, String userToken, String userId,String fundAccountId) {

        try {

            // TextUtils.isEmpty is true for null and for a zero-length string, so null never
            // reaches encrypt.
            if(TextUtils.isEmpty(phone))
                phone = "";
            String phoneNumber = PhoneNumberCrypto.encrypt(phone);
            // Any id that does not parse, such as null, "abc" or a value beyond int range, keeps
            // -1, so all of those calls share the same row.
            int userIdInt = -1;
            try {
                userIdInt = Integer.parseInt(userId);
            } catch (Exception e) {
            }

            // The lookup uses the same parsed int that the row is stored with.
            List<UserInfoCache> userInfos = daoSession.getUserInfoCacheDao().queryBuilder().where(UserInfoCacheDao.Properties.UserId.eq(userIdInt)).orderAsc(UserInfoCacheDao.Properties.UserId).list();

            if (userInfos != null && userInfos.size() > 0) {

                UserInfoCache dbBean = userInfos.get(0);
                dbBean.setUserName(userName);
                dbBean.setPhoneNumber(phoneNumber);
                dbBean.setIsLogin(isLogin);
                dbBean.setIcon(icon);
                dbBean.setUserToken(userToken);
                dbBean.setUserId(userIdInt);
                dbBean.setFundAccountId(fundAccountId);
                daoSession.getUserInfoCacheDao().update(dbBean);
            } else {
                UserInfoCache saveBean = new UserInfoCache();
                saveBean.setUserName(userName);
                saveBean.setPhoneNumber(phoneNumber);
                saveBean.setIsLogin(isLogin);
                saveBean.setIcon(icon);
                saveBean.setUserToken(userToken);
                saveBean.setUserId(userIdInt);
                saveBean.setFundAccountId(fundAccountId);
                save(saveBean);
            }
        } catch (Exception e) {
            // Only the message is logged, and the row is left as it was if the failure came before
            // the update or save.
            AppLogger.error("UserInfoManager: " + e.getMessage());
        }
    }
}
