/*
 * Shows a four-page swipeable intro with a row of dot indicators and offers three ways on:
 * continue as a visitor, log in by phone, or log in through WeChat. onCreate builds the pages and
 * dots and attaches a page listener that keeps the dots in step with the pager. Event-bus
 * subscriptions handle the WeChat auth result, a later mobile-binding result and a sticky login
 * event. The WeChat path swaps the auth code for an access token, logs in with the returned
 * openid, and branches on the server's result code. Answers arriving through updateViewData fill
 * guideData and the stock list, and the loggedIn flag decides whether a guide answer sends the
 * user on to the main screen.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.event.WxAuthEvent;
import com.priroren.stock.event.WxBindMobileEvent;
import com.priroren.stock.data.entity.StockGuideData;
import com.priroren.stock.data.entity.WxLoginInfo;
import com.priroren.stock.data.entity.WxUserInfo;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 欢迎页
 */
public class NewbieGuideActivity extends SystemBasicSubActivity {
    private ViewPager viewPager;    // 滑动窗口
    private ArrayList<View> pageViews;    // 滑动窗口页面集合
    private ImageView[] dots;    // 小点图片集合
    private LinearLayout dotLayout;// 小点的容器
    private GuidePagerAdapter pagerAdapter;

    private Button loginByPhoneButton;
    private TextView visitorText;

    private View page1;
    private View page2;
    private View page3;
    private View page4;


    private ImageView guideImage1;
    private ImageView guideImage2;
    private ImageView guideImage3;
    private ImageView guideImage4;

    private RelativeLayout bottomLayout;
    /**
     * Read from the "boo" extra in getInitBundle. When false, the bottom login bar is hidden and
     * Back closes the screen; when true, Back is swallowed and does nothing.
     */
    private boolean fromBundleFlag = false;

    /**
     * Serves the prebuilt views in pageViews directly. The page object is the view itself, so
     * isViewFromObject is an identity check, and instantiate and destroy only add or remove that
     * view on the pager, through the older View-based callback overloads.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result is POSITION_UNCHANGED, so notifyDataSetChanged never rebuilds
            // these pages.
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // --------------初始化指定位置的图片,并且添加到容器ViewGroup中
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            return pageViews.get(arg1);
        }

        // --------------移除指定位置的图片
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));

        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved; the pages always come back from pageViews as built in
            // onCreate.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
    }


    /**
     * Stops a second WxAuthEvent from being handled while one is being processed. It is set when
     * an event is accepted and cleared only in onPause.
     */
    private boolean thirdLoginInProgress = false;
    /**
     * Set true once the server reports a bound account or a mobile binding succeeds.
     * updateViewData checks it when a type 601 answer arrives.
     */
    private boolean loggedIn = false;
    /**
     * Token response from the first WeChat step. It is kept so the unbound branch can hand its
     * access token and openid to the binding screen.
     */
    private WxLoginInfo wxLoginInfo;


    /**
     * Visitor opens the main screen and closes the guide. Phone login opens the main screen, then
     * the login screen over it. WeChat only sends the auth request; the answer is handled later in
     * onThridLogin.
     */
    View.OnClickListener onButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.guideLoginVisitor) {
                NewbieGuideActivity.this.goToMain();
                StatisticsManager.trackEvent(NewbieGuideActivity.this, "login.visit", "frontpage");
                finish();
            } else if (id == R.id.guideLoginByPhone) {

                // MainActivity is started before the login screen, so the login screen sits above
                // it once the guide finishes.
                moveNextActivity(MainActivity.class, null);
                StockNavigator.openLogin(NewbieGuideActivity.this, 0, true, 5);
                finish();

                StatisticsManager.trackEvent(NewbieGuideActivity.this, "login.login.enter", "frontpage");
            } else if (id == R.id.wx_login) {
                StatisticsManager.trackEvent(NewbieGuideActivity.this, "login.weChat", "frontpage");
                sendWxAuthRequest();
            }
        }
    };


    @Override
    protected void setLayout() {
        setStatusBarTag(false);
        setContentView(R.layout.guide);
    }

    @Override
    public void getInitBundle() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }

        // A missing intent or missing extras return early and leave fromBundleFlag at false.
        fromBundleFlag = bundle.getBoolean("boo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.init(this);
        resetLoginState();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);

        loginByPhoneButton = (Button) findViewById(R.id.guideLoginByPhone);
        visitorText = (TextView) findViewById(R.id.guideLoginVisitor);

        loginByPhoneButton.setOnClickListener(onButtonClickListener);
        visitorText.setOnClickListener(onButtonClickListener);

        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        findViewById(R.id.wx_login).setOnClickListener(onButtonClickListener);

        // Simple mode hides the WeChat button here and, further down, the title and subtitle on
        // each of the four pages.
        if (ScreenUtil.isSimpleMode()) {
            findViewById(R.id.wx_login).setVisibility(View.GONE);
        }

        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<>();

        page1 = inflater.inflate(R.layout.item0, null);
        page2 = inflater.inflate(R.layout.item1, null);
        page3 = inflater.inflate(R.layout.item2, null);
        page4 = inflater.inflate(R.layout.item3, null);

        guideImage1 = (ImageView) page1.findViewById(R.id.guide1);
        guideImage2 = (ImageView) page2.findViewById(R.id.guide2);
        guideImage3 = (ImageView) page3.findViewById(R.id.guide3);
        guideImage4 = (ImageView) page4.findViewById(R.id.guide4);

        if (ScreenUtil.isSimpleMode()) {

            page1.findViewById(R.id.title).setVisibility(View.GONE);
            page1.findViewById(R.id.small_title).setVisibility(View.GONE);

            page2.findViewById(R.id.title).setVisibility(View.GONE);
            page2.findViewById(R.id.small_title).setVisibility(View.GONE);

            page3.findViewById(R.id.title).setVisibility(View.GONE);
            page3.findViewById(R.id.small_title).setVisibility(View.GONE);

            page4.findViewById(R.id.title).setVisibility(View.GONE);
            page4.findViewById(R.id.small_title).setVisibility(View.GONE);
        }

        // Without the flag, the login buttons are hidden and an empty spacer layout takes their
        // place.
        if (!fromBundleFlag) {
            bottomLayout.setVisibility(View.GONE);
            findViewById(R.id.guideSpaceLayout).setVisibility(View.VISIBLE);
        }


        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);
        pageViews.add(page4);
        dotLayout.setVisibility(View.VISIBLE);

        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // There is one dot per page and the first starts selected. A 40x10 pixel spacer goes
        // between dots but not after the last one, so four pages give four dots and three spacers.
        dots = new ImageView[pageViews.size()];
        for (int i = 0; i < dots.length; i++) {

            ImageView imageView = new ImageView(this);
            dots[i] = imageView;

            if (i == 0) {
                dots[i].setImageResource(R.drawable.dot_guide_selected);
            } else {
                dots[i].setImageResource(R.drawable.dot_guide_not_selected);
            }
            dotLayout.addView(dots[i]);

            if (i != dots.length - 1) {
                View view = new View(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 10);
                view.setLayoutParams(lp);
                dotLayout.addView(view);
            }
        }

        viewPager.setOnPageChangeListener(new PageChangeListener());

        // guideData is still null during onCreate, so this goes to the main page; the guide closes
        // behind it.
        if (shouldSkipGuide()) {
            finish();
        }
        // Registered last and unregistered in onDestroy; the sticky LoginEvent is delivered on
        // register and finishes this screen at once if a login already happened.
        EventBus.getDefault().register(this);

    }

    /**
     * Requests the user's stock list with the saved token. updateViewData calls this again
     * whenever a type 32 answer parses to an empty list.
     */
    private void resetLoginState() {
        StockNavigator.requestUserStocks(UserManager.getUserToken(), 0, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        thirdLoginInProgress = false;
    }

    /**
     * With no thread mode given, EventBus runs this on whatever thread posts the event.
     */
    @Subscribe
    public void onThridLogin(WxAuthEvent wxAuthEvent) {
        if (wxAuthEvent == null)
            return;
        if (thirdLoginInProgress) {
            return;
        }
        thirdLoginInProgress = true;
        if (wxAuthEvent.isSuccess()) {
            // Cleared before each attempt so an earlier success cannot trigger the move to the
            // main screen on a 601 answer.
            loggedIn = false;
            showLoadingDialog();
            ApiObserver<WxUserInfo> callback = new ApiObserver<WxUserInfo>() {
                @Override
                public void onSuccess(WxUserInfo result) {
                    dismiss();
                    if (result != null) {
                        int code = result.getCode();
                        // Code 1 means a bound account: save the user and go to the main page.
                        // Code 0 means unbound: open the binding screen with the stored token. Any
                        // other code shows the server's message.
                        if (code == 1) {
                            loggedIn = true;
                            //用户已绑定
                            UserManager.saveUserInfo(result.getUserInfo(), NewbieGuideActivity.this);
                            StockNavigator.goToMainPage();
                        } else if (code == 0) {
                            if (wxLoginInfo == null) {
                                ToastTool.showToast("微信登录失败");
                                return;
                            }
                            //用户未绑定，跳转至绑定手机号页面。
                            ThirdLoginToBindMobileActivity.start(NewbieGuideActivity.this, wxLoginInfo.getAccess_token(), wxLoginInfo.getOpenid(), true);
                        } else {
                            ToastTool.showToast(result.getMessage());
                        }
                    } else {
                        ToastTool.showToast("微信登录失败");
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastTool.showToast(e.getMessage());
                    dismiss();
                }
            };
            // The calls are chained. The token exchange runs first; flatMap stores its result,
            // then logs in with its openid. Both run on the schedulers from RxSchedulers, and the
            // observer is kept in mDisposables with the screen's other subscriptions.
            ServiceFactory.getAuthService().getWxAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", wxAuthEvent.getCode(), "authorization_code")
                    .flatMap(loginInfo -> {
                        wxLoginInfo = loginInfo;
                        return ServiceFactory.getAuthService().wxLogin(loginInfo.getOpenid());
                    }).compose(RxSchedulers.applySchedulers()).subscribe(callback);
            mDisposables.add(callback);
        }
    }

    /**
     * Delivered on the main thread. Only a successful binding moves on, and it marks the user as
     * logged in first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxBindMobile(WxBindMobileEvent bindMobileEvent) {
        if (bindMobileEvent != null && bindMobileEvent.isSuccess()) {
            loggedIn = true;
            StockNavigator.goToMainPage();
        }
    }

    /**
     * Builds an auth request for the userinfo scope and hands it to the app's shared WeChat API
     * object. Nothing here waits for the reply.
     */
    public void sendWxAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        MyApplication.getInstance().getIWXAPI().sendReq(req);
    }

    //ViewPager的监听器
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int arg0) {
            try {
                // Re-marks the selected dot on every pass and fires one tracking event for the
                // selected page only.
                for (int i = 0; i < dots.length; i++) {
                    dots[arg0].setImageResource(R.drawable.dot_guide_selected);

                    if (arg0 != i) {
                        dots[i].setImageResource(R.drawable.dot_guide_not_selected);
                    } else {
                        StatisticsManager.trackEvent(NewbieGuideActivity.this, "initial_page_" + (i + 1));
                    }
                }
            } catch (Exception e) {
                // Any exception while restyling dots is printed, and the page change itself goes
                // ahead.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It closes the screen only when fromBundleFlag is false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!fromBundleFlag) {
                finish();
            }
            return true;
        }
        // Non-Back keys get the default key-down handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void netChanged(boolean isConnected) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void refreshData() {

    }

    private StockGuideData guideData;

    /**
     * A 601 answer parses the guide data and, if a login already succeeded, opens the main screen
     * and closes the guide. A 32 answer parses the stock list: a non-empty list stops refreshing,
     * and an empty one asks for the list again.
     */
    @Override
    protected void updateViewData(int t, String result) {
        if (t == 601) {
            guideData = JsonResolver.parse(result, StockGuideData.class);
            if (loggedIn) {
                goToMain();
                finish();
            }
        }

        if (t == 32) {
            // A fresh map is made for each answer, while stockDataCache is kept and passed into
            // every parse.
            stockDataMap = new SparseArray<>();
            stockDataList = StockListParser.parse(t, result, stockDataCache, stockDataMap);
            if (stockDataList != null && stockDataList.size() > 0) {
                stopRefresh("0");

            } else {
                resetLoginState();
            }
        }
    }

    private SparseArray<List<StockDataContext>> stockDataMap;
    List<StockDataContext> stockDataList = new ArrayList<StockDataContext>();

    private SparseArray<List<StockDataContext>> stockDataCache = new SparseArray<List<StockDataContext>>();

    /**
     * Returns false only when guideData exists and hasUserStock equals 1. A null guideData or any
     * other value opens the main page and returns true; for example, hasUserStock 0 opens the main
     * page.
     */
    private boolean shouldSkipGuide() {
        if (guideData != null) {
            if (guideData.hasUserStock != 1) {
                StockNavigator.goToMainPage();
                return true;
            } else {
                return false;
            }
        } else {
            StockNavigator.goToMainPage();
            return true;
        }
    }

    private void goToMain() {
        moveNextActivity(MainActivity.class, null);
    }

    /**
     * The event's contents are not read; any LoginEvent closes the guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent event) {
        finish();
    }
}
