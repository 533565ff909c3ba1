/*
 * Customizes the PhoneNumberAuthHelper login page. showAuthPage installs a click listener for the
 * SDK's own controls and clears earlier custom views. It then registers four new ones (a back
 * icon, an unregistered-user tip, a help line and an other-login link) and sets the page's UI
 * config. Each custom view comes from its create method using the stored context, with day or
 * night colors chosen by MyApplicationLike.isDayMode when it is built. Clicks on the custom views
 * forward to an optional AuthPageListener. The listener field is read at click time, so
 * setListener works before or after showAuthPage.
 */
package com.priroren.stock.activity.third_login.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StockUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.priroren.stock.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthPageHelper {

    /**
     * Used to build every custom view and to start the dialer. The back-icon and tip builders
     * return null when it is null.
     */
    private Context context;
    private PhoneNumberAuthHelper authHelper;
    /**
     * Optional: every use checks it for null, so leaving it unset simply drops the callbacks.
     */
    private AuthPageListener listener;

    public AuthPageHelper(Context context, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        this.context = context;
        this.authHelper = phoneNumberAuthHelper;
    }

    /**
     * Builds a 44 dp square back icon with a 10 dp left margin and centered image, choosing the
     * image by day or night mode. It returns null without a context, which showAuthPage checks
     * before registering it.
     */
    private ImageView createBackButton() {
        if (context == null) return null;
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(MyApplicationLike.isDayMode()?2131231939:2131231950);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(44), DensityUtil.dp2px(44));
        layoutParams.setMargins(DensityUtil.dp2px(10), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    /**
     * Builds a full-width, horizontally centered 12 sp tip, 167 dp below the top of the body it is
     * added to. It returns null without a context.
     */
    private TextView createUnregisteredTipsView() {
        if (context == null) return null;
        TextView textView = new TextView(context);
        textView.setTextColor(StockUtils.getColor(MyApplicationLike.isDayMode()?R.color.C906:2131100133));
        textView.setText("未注册的用户验证完成自动注册");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dp2px(167), 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Builds a help line pinned 15 dp above the parent bottom and centered, with its icon at the
     * text's start and a 5 dp gap. It always returns a new view, so the null test after it in
     * showAuthPage always passes.
     */
    private TextView createBottomTipsView() {
        TextView textView = new TextView(context);
        textView.setTextColor(StockUtils.getColor(R.color.C901));
        textView.setText("登录有问题？");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131233469,0,0,0);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DensityUtil.dp2px(15);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Builds the other-login link in a day or night color. Like createBottomTipsView it always
     * returns a view.
     */
    private TextView createOtherLoginView() {
        TextView textView = new TextView(context);
        textView.setTextColor(StockUtils.getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText("其他登录方式");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dp2px(351);
        // Aligned to the parent top, so the 351 dp top margin is measured from the top of the
        // body.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public void showAuthPage() {
        // Handles clicks on the SDK's built-in controls. code selects the case, and jsonObj
        // carries the fields each case reads.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                try {
                    JSONObject object = new JSONObject(jsonObj);
                    switch (code) {
                        // Code 700000 quits the login page without notifying the listener, unlike
                        // the custom back icon. Codes 700001 and 700003 only log.
                        case "700000":
                            AppLogger.error("点击了授权页默认返回按钮");
                            authHelper.quitLoginPage();
                            break;
                        case "700001":
                            AppLogger.error("点击了授权页默认切换其他登录方式");
                            break;
                        case "700002":
                            // For 700002 a toast appears only when isChecked is false. A true
                            // value does nothing here.
                            if (!object.getBoolean("isChecked")) {
                                ToastTool.showToast("没有勾选协议栏");
                            }
                            break;
                        case "700003":
                            AppLogger.error("checkbox状态变为" + object.getBoolean("isChecked"));
                            break;
                        case "700004":
                            // getString throws when name or url is absent. That JSONException,
                            // like any other in this listener, is swallowed and the click is
                            // ignored.
                            String name = object.getString("name");
                            String url = object.getString("url");
                            AppLogger.error("点击协议，name: " + name + ", url: " + url);
                            break;
                    }
                } catch (JSONException e) {

                }
            }
        });
        // Clearing both registries first means each call starts from an empty set, so calling
        // showAuthPage again replaces the custom views instead of stacking them.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        ImageView backImageView = createBackButton();
        if (backImageView != null) {
            // Registered as custom_back in the page body. A click quits the login page first and
            // then calls onReturn.
            authHelper.addAuthRegistViewConfig("custom_back", new AuthRegisterViewConfig.Builder()
                    .setView(backImageView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            authHelper.quitLoginPage();
                            if(listener!=null){
                                listener.onReturn();
                            }
                        }
                    })
                    .build());
        }
        TextView unregisteredTextView = createUnregisteredTipsView();
        if (unregisteredTextView != null) {
            // Registered without a custom interface, so the tip is display-only.
            authHelper.addAuthRegistViewConfig("custom_tips", new AuthRegisterViewConfig.Builder()
                    .setView(unregisteredTextView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                    .build());
        }
        TextView bottomTipsView = createBottomTipsView();
        if (bottomTipsView != null) {
            authHelper.addAuthRegistViewConfig("custom_bottom_tips", new AuthRegisterViewConfig.Builder()
                    .setView(bottomTipsView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            // ACTION_DIAL opens the dialer with the number from
                            // StringUtil.getServicePhone but does not place the call. onCallClick
                            // follows whether or not the dialer was started.
                            if (AuthPageHelper.this.context != null) {
                                AuthPageHelper.this.context.startActivity(
                                        new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ StringUtil.getServicePhone())));
                            }
                            if(listener!=null){
                                listener.onCallClick();
                            }
                        }
                    })
                    .build());
        }
        TextView otherLoginView = createOtherLoginView();
        if (otherLoginView != null) {
            authHelper.addAuthRegistViewConfig("custom_other", new AuthRegisterViewConfig.Builder()
                    .setView(otherLoginView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            // The link only forwards to onOtherLoginClick. It does not close the
                            // page itself.
                            if(listener!=null){
                                listener.onOtherLoginClick();
                            }
                        }
                    })
                    .build());
        }
        // API level 26 gets the value 3 and every other level gets 7. The value is passed to
        // setScreenOrientation below.
        int orientation = Build.VERSION.SDK_INT == 26 ? 3 : 7;
        // A non-empty cached privacy URL wins. For null or an empty cache, StockUtils.regDealUrl
        // is used instead.
        String urlValue = CacheUtils.TjzCache.getPrivacyUrl();
        String urlVal = TextUtils.isEmpty(urlValue)?StockUtils.regDealUrl:urlValue;
        // Vertical offsets here run logo 62 (75 high), number field 192, slogan 220, login button
        // 259 (50 high), privacy text 322. Moving any of them may need the custom views' 167 and
        // 351 dp margins adjusted to match.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPageBackgroundPath(MyApplicationLike.isDayMode()?"login_bg_white":"login_bg_black")
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)//白天模式背景白色和黑夜模式下背景黑色都要用这个且值为true
                .setNavColor(Color.TRANSPARENT)
                .setNavText("")
                .setNavReturnImgHeight(44)//导航返回按钮图片的高度
                .setNavReturnImgWidth(44)
                .setNavReturnImgPath(MyApplicationLike.isDayMode()?"live_back_black":"live_back_white")
                .setNavHidden(true)
                .setWebNavColor(Color.parseColor("#f8f7f7"))
                .setWebNavTextColor(Color.parseColor("#f8f7f7"))
                .setPrivacyMargin(10)
                .setPrivacyBefore("登录即同意")
                .setAppPrivacyOne(StockUtils.getRegisterText(R.string.APP_registration_agreement),urlVal)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(StockUtils.getColor(2131100164),StockUtils.getColor(R.color.C901))
                .setPrivacyOffsetY(322)
                .setCheckboxHidden(false)
                .setSwitchAccHidden(true)
                .setLogBtnText("一键快速登录")
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnHeight(50)
                .setLogBtnWidth(325)
                .setLogBtnOffsetY(259)
                .setLogBtnBackgroundPath("shape_login_submit_s_bg")
                .setNumberColor(StockUtils.getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.white))
                .setNumberSize(20)
                .setNumFieldOffsetY(192)
                .setSloganTextSize(12)
                .setSloganTextColor(StockUtils.getColor(MyApplicationLike.isDayMode()?2131099705:R.color.white))
                .setSloganOffsetY(220)
                .setLogoHidden(false)
                .setLogoImgPath("logo")
                .setLogoWidth(75)
                .setLogoHeight(75)
                .setLogoOffsetY(62)
                .setScreenOrientation(orientation)
                .create());
    }

    /**
     * The click handlers read this field at click time, so it can be set or replaced at any point.
     */
    public void setListener(AuthPageListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the custom views: onCallClick after the dial intent, onOtherLoginClick from the
     * other-login link, and onReturn after the custom back icon quits the page.
     */
    public interface AuthPageListener{
        void onCallClick();

        void onOtherLoginClick();

        void onReturn();
    }
}
