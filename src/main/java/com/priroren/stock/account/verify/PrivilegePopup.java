/*
 * Shows a full-width dropdown below an anchor view that lists five privilege rows taken from a
 * MyTabBean.UserInfoBean, each with an on/off icon and a remaining-days label. show stores the
 * context and user info, sizes the window to run from the anchor's bottom to the screen bottom,
 * fills every row and opens it. onClick later reads that stored user info and the light flags
 * copied during show. Tapping a row closes the popup, lets UserSession.tryLoginRedirect act first,
 * and otherwise opens a notice page and records the row and its state through MarketKeyUtil. A
 * single shared instance serves all callers, so each show replaces the previous window and user.
 */
package com.priroren.stock.account.verify;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.ui.util.ActivityUtil;
import com.priroren.stock.util.DisplayUtils;

/**
 * 权限信息弹窗类，采用单例模式，用于显示用户各项权限的状态和剩余时间。
 * 主要功能包括：
 * - 显示经纪用户的各种权限信息
 * - 支持港股L2、美股L1等不同类型的权限展示
 * - 根据权限状态显示不同的图标和剩余时间
 * - 提供权限相关通知的入口
 * - 处理点击事件，支持跳转到相应的权限通知页面
 */
public class PrivilegePopup implements View.OnClickListener {


    /**
     * 单例实例
     */
    private static PrivilegePopup    instance;
    /**
     * 弹窗实例
     */
    private        PopupWindow       popupWindow;
    /**
     * 上下文对象
     */
    private        Context           context;
    /**
     * 港股L2权限状态
     */
    private        int               hkLv2Light;
    /**
     * 美股L1权限状态
     */
    private        int               usLv1Light;
    /**
     * 港股免佣权限状态
     */
    private        int               hkFreeLight;
    /**
     * 美股免佣权限状态
     */
    private        int               usFreeLight;
    /**
     * 上海免佣权限状态
     */
    private        int               shFreeLight;
    /**
     * 用户信息对象
     */
    private MyTabBean.UserInfoBean userInfo;


    /**
     * 私有构造函数，防止外部实例化
     */
    private PrivilegePopup() {

    }

    /**
     * 关闭弹窗
     *
     * 安全地关闭已显示的权限弹窗
     */
    private void dismissPopup() {
        // popupWindow is null before the first show and after release, and this check makes those
        // calls do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取单例实例
     *
     * @return PrivilegePopup单例实例
     *
     * 使用双重检查锁定创建单例
     */
    public static PrivilegePopup getInstance() {
        if (instance == null) {
            synchronized (PrivilegePopup.class) {
                if (instance == null) {
                    instance = new PrivilegePopup();
                }
            }
        }
        return instance;
    }

    /**
     * 记录埋点统计事件
     *
     * @param s 事件描述字符串
     *
     * 用于统计用户在权限弹窗中的点击行为
     */
    private void trackEvent(String s) {
        // Every label is stored under the single key me.privilege, using the context saved by the
        // last show.
        MarketKeyUtil.storeValue(context, "me.privilege", s);
    }

    /**
     * 释放资源
     *
     * 清理上下文和弹窗引用，防止内存泄漏
     */
    public void release() {
        // The next show sets both fields again, so the shared instance can be reused after
        // release.
        context = null;
        popupWindow = null;
    }

    /**
     * 显示权限信息弹窗
     *
     * @param context 上下文对象
     * @param com 根布局
     * @param anchor 锚点视图
     * @param userInfo 用户信息对象
     *
     * 显示权限信息弹窗，完成以下操作：
     * 1. 获取弹窗布局和视图组件
     * 2. 设置点击监听器
     * 3. 根据权限状态显示不同的图标
     * 4. 根据剩余时间显示相应的文本
     * 5. 设置弹窗大小和位置，并显示弹窗
     */
    public void show(Context context, ViewGroup com, View anchor, MyTabBean.UserInfoBean userInfo) {
        // Both fields are assigned before the null check, so a null userInfo still replaces the
        // stored user and context but shows nothing.
        this.userInfo = userInfo;
        this.context = context;
        if(null == userInfo) {
            return;
        }
        int[] screenSize = DisplayUtils.getRealScreenSize(context);
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int screenHeight = ActivityUtil.getScreenHeight();
        // For one device brand, matched case-insensitively through Build.BRAND, the height comes
        // from the real screen size from DisplayUtils, and elsewhere from ActivityUtil's screen
        // height. Either way the anchor's global bottom is subtracted, so a 2340-pixel screen with
        // an anchor ending at 600 gives a popup 1740 pixels tall that reaches the bottom edge.
        int height = Build.BRAND.equalsIgnoreCase("SMARTISAN") ? (screenSize[1] - rect.bottom) : (screenHeight - rect.bottom);
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_tab_privilege_pop, null);
        this.popupWindow = new PopupWindow(contentView);
        //设置弹出窗体的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(height);
        // A background drawable is set so that the outside-touch and focus settings below can
        // close the popup on taps outside it and on back presses.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        ImageView ivHk2 = contentView.findViewById(R.id.iv_hk2);
        ImageView ivUsL1 = contentView.findViewById(R.id.iv_us_l1);
        ImageView ivHkLicense = contentView.findViewById(R.id.iv_hk_license);
        ImageView ivUsLicense = contentView.findViewById(R.id.iv_us_license);
        ImageView ivShLicense = contentView.findViewById(R.id.iv_sh_license);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView tvHkTime2 = contentView.findViewById(R.id.tv_hk_time_2);
        TextView tvUsL1Time = contentView.findViewById(R.id.tv_us_l1_time);
        TextView tvHkLicenseTime = contentView.findViewById(R.id.tv_hk_free_time);
        TextView tvUsLicenseTime = contentView.findViewById(R.id.tv_us_free_time);
        TextView tvShLicenseTime = contentView.findViewById(R.id.tv_sh_free_time);

        RelativeLayout rlHk2 = contentView.findViewById(R.id.re_hk_2);
        RelativeLayout rlUsl1 = contentView.findViewById(R.id.re_us_l1);
        RelativeLayout rlHkLicense = contentView.findViewById(R.id.re_hk_license);
        RelativeLayout rlUsLicense = contentView.findViewById(R.id.re_us_license);
        RelativeLayout rlShLicense = contentView.findViewById(R.id.re_sh_license);
        // All five rows and the close icon share this object as their listener, and onClick tells
        // them apart by view id.
        rlHk2.setOnClickListener(this);
        rlUsl1.setOnClickListener(this);
        rlHkLicense.setOnClickListener(this);
        rlUsLicense.setOnClickListener(this);
        rlShLicense.setOnClickListener(this);

        ivClose.setOnClickListener(this);

        // The flag is kept in a field because onClick needs it to pick the tracking label; 0
        // selects the off icon and any other value the on icon.
        hkLv2Light = userInfo.getHkLv2Light();

        ivHk2.setImageResource(hkLv2Light == 0 ? R.mipmap.branker_hk_lv2_off : R.mipmap.branker_hk_lv2_on);

        // Remaining days: 9999 shows 永久, 0 leaves the label as the layout set it, and any other
        // value n shows 剩余n天, so 30 becomes 剩余30天. The same rule repeats for each row below.
        if (userInfo.getHkLv2Remain() != 0 && userInfo.getHkLv2Remain() != 9999) {
            tvHkTime2.setText("剩余" + userInfo.getHkLv2Remain() + "天");
        } else if (userInfo.getHkLv2Remain() == 9999) {
            tvHkTime2.setText("永久");
        }

        usLv1Light = userInfo.getUsLv1Light();

        ivUsL1.setImageResource(usLv1Light == 0 ? R.mipmap.branker_us_lv1_off : R.mipmap.branker_us_lv1_on);

        if (userInfo.getUsLv1Remain() != 0 && userInfo.getUsLv1Remain() != 9999) {
            tvUsL1Time.setText("剩余" + userInfo.getUsLv1Remain() + "天");
        } else if (userInfo.getUsLv1Remain() == 9999) {
            tvUsL1Time.setText("永久");
        }

        hkFreeLight = userInfo.getHkfreeLight();

        ivHkLicense.setImageResource(hkFreeLight == 0 ? R.mipmap.branker_hk_license_off : R.mipmap.branker_hk_license_on);

        if (userInfo.getHkfreeRemain() != 0 && userInfo.getHkfreeRemain() != 9999) {
            tvHkLicenseTime.setText("剩余" + userInfo.getHkfreeRemain() + "天");
        } else if (userInfo.getHkfreeRemain() == 9999) {
            tvHkLicenseTime.setText("永久");
        }

        usFreeLight = userInfo.getUsfreeLight();

        ivUsLicense.setImageResource(usFreeLight == 0 ? R.mipmap.branker_us_license_off : R.mipmap.branker_us_license_on);

        if (userInfo.getUsfreeRemain() != 0 && userInfo.getUsfreeRemain() != 9999) {
            tvUsLicenseTime.setText("剩余" + userInfo.getUsfreeRemain() + "天");
        } else if (userInfo.getUsfreeRemain() == 9999) {
            tvUsLicenseTime.setText("永久");
        }

        shFreeLight = userInfo.getShfreeLight();

        ivShLicense.setImageResource(shFreeLight == 0 ? R.mipmap.branker_sh_license_off : R.mipmap.branker_sh_license_on);

        if (userInfo.getShfreeRemain() != 0 && userInfo.getShfreeRemain() != 9999) {
            tvShLicenseTime.setText("剩余" + userInfo.getShfreeRemain() + "天");
        } else if (userInfo.getShfreeRemain() == 9999) {
            tvShLicenseTime.setText("永久");
        }

        // showAsDropDown puts the window directly under the anchor, which is why its height was
        // measured from the anchor's bottom.
        popupWindow.showAsDropDown(anchor);

    }

    /**
     * 点击事件处理方法
     *
     * @param v 被点击的视图
     *
     * 处理权限弹窗中的各项点击事件，包括：
     * 1. 点击关闭按钮关闭弹窗
     * 2. 点击港股L2权限按钮，根据登录状态跳转相应页面，并按开通状态记录埋点
     * 3. 点击美股L1权限按钮，根据登录状态跳转相应页面，并按开通状态记录埋点
     * 4. 点击港股免佣权限按钮，根据登录状态跳转相应页面，并按开通状态记录埋点
     * 5. 点击美股免佣权限按钮，根据登录状态跳转相应页面，并按开通状态记录埋点
     */
    @Override
    public void onClick(View v) {
        // Each row case dismisses first, so the popup is gone before any login or web screen
        // opens.
        switch (v.getId()) {
            case R.id.re_hk_2:
                dismissPopup();
                // A true result from tryLoginRedirect is tracked with the 未登录 label and ends the
                // click without opening the notice.
                if (UserSession.tryLoginRedirect(context, 1)) {
                    trackEvent("港股L2_未登录");
                    return;
                };
                // The flag only selects the tracking label; both branches open the same HK notice
                // URL from the stored user info.
                if (hkLv2Light == 0) {
                    ScreenRouter.openWebUrl(userInfo.getHkNotice());
                    trackEvent("港股L2_未开通");
                } else {
                    ScreenRouter.openWebUrl(userInfo.getHkNotice());
                    trackEvent("港股L2_已开通");
                }

                break;
            case R.id.re_us_l1:
                dismissPopup();
                if (UserSession.tryLoginRedirect(context, 1)) {
                    trackEvent("美股L1_未登录");
                    return;
                };
                if (usLv1Light == 0) {
                    ScreenRouter.openWebUrl(userInfo.getUsNotice());
                    trackEvent("美股L1_未开通");
                } else {
                    ScreenRouter.openWebUrl(userInfo.getUsNotice());
                    trackEvent("美股L1_已开通");
                }
                break;
            case R.id.re_hk_license:
                dismissPopup();
                if (UserSession.tryLoginRedirect(context, 1)) {
                    trackEvent("港股免佣_未登录");
                    return;
                };
                // For the commission-free rows the page is a fixed task-center address instead of
                // a per-user notice.
                if (hkFreeLight == 0) {
                    ScreenRouter.openWebUrl("https://h5.stockapp.example/pages/taskCenter/index.html");
                    trackEvent("港股免佣_未开通");
                } else {
                    ScreenRouter.openWebUrl("https://h5.stockapp.example/pages/taskCenter/index.html");
                    trackEvent("港股免佣_已开通");
                }
                break;
            case R.id.re_us_license:
                dismissPopup();
                if (UserSession.tryLoginRedirect(context, 1)) {
                    trackEvent("美股免佣_未登录");
                    return;
                };
                if (usFreeLight == 0) {
                    ScreenRouter.openWebUrl("https://h5.stockapp.example/pages/taskCenter/index.html");
                    trackEvent("美股免佣_未开通");
                } else {
                    ScreenRouter.openWebUrl("https://h5.stockapp.example/pages/taskCenter/index.html");
                    trackEvent("美股免佣_已开通");
                }

                break;
            // The close icon only dismisses; nothing is tracked.
            case R.id.iv_close:
                dismissPopup();
                break;
        }
    }
}
