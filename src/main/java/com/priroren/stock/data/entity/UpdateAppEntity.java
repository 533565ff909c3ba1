/*
 * Holds an update notice and decides from it whether a newer app exists and whether to show a
 * prompt. compareVersion orders dotted version strings, and hasNewApp and isPopu each compare a
 * stored version against the fixed "7.3.0". isPopu also reads and writes a "popuDate" value
 * through ApiClient to limit the prompt to once a day.
 */
package com.priroren.stock.data.entity;

import android.text.TextUtils;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.ApiClient;

import java.util.Date;

public class UpdateAppEntity {

    private String CurrentVersion; //String 服务端版本号
    private String DownLoadUrl;//String 下载地址
    private String UpdateDesc;//String 更新内容描述
    private int IsForceUpdate;// int 是否强制更新
    private int IsPopUp;// int 是否需要弹窗 0不需要
    private int PopUpTimes;//int 弹窗频次 1每天一次
    private String PopUpVersion;//弹窗展示新版本号

    public static int compareVersion(String oldVerName, String newVerName) {
        if (TextUtils.isEmpty(oldVerName) || TextUtils.isEmpty(newVerName)) {
            return 0;
        }
        String[] arold = oldVerName.split("\\.");
        String[] arnew = newVerName.split("\\.");
        int i = 0;
        int minLen = Math.min(arold.length, arnew.length);

        int diff = 0;
        while (i < minLen) {
            diff = arold[i].length() - arnew[i].length();
            if (diff != 0)
                break;
            diff = arold[i].compareTo(arnew[i]);
            if (diff != 0)
                break;
            i++;
        }
        return diff != 0 ? diff : arold.length - arnew.length;
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public int getIsForceUpdate() {
        return IsForceUpdate;
    }

    public int getIsPopUp() {
        return IsPopUp;
    }

    public int getPopUpTimes() {
        return PopUpTimes;
    }

    public String getPopUpVersion() {
        return PopUpVersion;
    }

    public String getUpdateDesc() {
        return UpdateDesc;
    }

    public boolean hasNewApp() {
        // A CurrentVersion strictly above 7.3.0 gives true. Equal, lower, null or empty values
        // give false, since compareVersion returns 0 for empty input.
        return compareVersion(CurrentVersion, "7.3.0") > 0;
    }

    /**
     * Has a side effect: when PopUpTimes is 1 and it returns true, it stores the current Date
     * under "popuDate". A second call on the same day then returns false, so callers must call it
     * once per decision.
     */
    public boolean isPopu() {
        if (IsPopUp != 0 && !TextUtils.isEmpty(getPopUpVersion())) {
            // Uses >=, so a PopUpVersion equal to 7.3.0 still passes.
            boolean isPopNewVer = compareVersion(getPopUpVersion(), "7.3.0") >= 0;
            if (isPopNewVer) {
                if (PopUpTimes == 1) {
                    ApiClient apiClient = ApiClient.getInstance(MyApplicationLike.getInstance().getContext());
                    Object o = apiClient.get("popuDate");
                    // A missing or non-Date stored value counts as never shown, so it stores now
                    // and returns true.
                    if (o != null && o instanceof Date) {
                        boolean isToday = CalendarDateUtil.isTodayDate((Date) o);
                        if (!isToday) {
                            apiClient.put("popuDate", new Date());
                        }
                        return !isToday;
                    } else {
                        apiClient.put("popuDate", new Date());
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        DownLoadUrl = downLoadUrl;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }

    public void setIsPopUp(int isPopUp) {
        IsPopUp = isPopUp;
    }

    public void setPopUpTimes(int popUpTimes) {
        PopUpTimes = popUpTimes;
    }

    public void setPopUpVersion(String popUpVersion) {
        PopUpVersion = popUpVersion;
    }

    public void setUpdateDesc(String updateDesc) {
        UpdateDesc = updateDesc;
    }
}
