/*
 * Shows one hot theme's detail page: a title and description from the server above a two-page
 * pager, whose first page lists related stocks and second related news. The launch helpers put
 * level, id and starting page into the intent, and onCreate reads them back, highlights the
 * starting tab, sends the detail request and wires the clicks. Each successful response rebuilds
 * both page fragments into one shared list and a new adapter, keeping the page the user is on. A
 * failure shows the no-network layout, and its retry button, like a reconnect, sends the request
 * again; updateTabSelection keeps the tab headers in step with the pager.
 */
package com.priroren.stock.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.adapter.TitledFragmentPagerAdapter;
import com.priroren.stock.discovery.bean.HotDetailBean;
import com.priroren.stock.discovery.bean.ListBaseBean;
import com.priroren.stock.discovery.fragment.HotInformationFragment;
import com.priroren.stock.discovery.fragment.HotStockFragment;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点题材详情页
 */
public class ThemeDetailActivity extends SystemBasicSubActivity {
    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;
    @BindView(R.id.tv_theme_desc)
    TextView tvThemeDesc;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_mytitle)
    TextView tvTitle;
    @BindView(R.id.rl_desc_bg)
    RelativeLayout rlDescBg;
    @BindView(R.id.ctlLayout)
    CollapsingToolbarLayout ctlLayout;
    @BindView(R.id.cdl)
    CoordinatorLayout cdl;
    //断网提示布局
    @BindView(R.id.ll_no_net_layout)
    LinearLayout llNoNetLayout;
    @BindView(R.id.btn_retry)
    SuperButton btnRetry;
    @BindView(R.id.title_share_btn)
    RelativeLayout titleShareBtn;
    @BindView(R.id.title_down_img)
    ImageView titleDownImg;

    @BindView(R.id.iv_icon_tab_stock)
    ImageView ivIconTabStock;
    @BindView(R.id.tv_text_tab_stock)
    TextView tvTextTabStock;
    @BindView(R.id.iv_triangle_stock)
    ImageView ivTriangleStock;
    @BindView(R.id.iv_icon_tab_info)
    ImageView ivIconTabInfo;
    @BindView(R.id.tv_text_tab_info)
    TextView tvTextTabInfo;
    @BindView(R.id.iv_triangle_info)
    ImageView ivTriangleInfo;
    @BindView(R.id.rl_tab_stock)
    RelativeLayout rlTabStock;
    @BindView(R.id.rl_tab_info)
    RelativeLayout rlTabInfo;
    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;

    /**
     * Both values come from the intent; tabType here is the page to open first (0 stocks, 1 news),
     * not the market code of the same name built inside initData.
     */
    public int themeId;
    public int tabType;
    private String[] tabTitles = {"相关个股", "相关资讯"}; //tab数组
    private List<Fragment> tabFragments;
    /**
     * Nothing in this class changes it, so every request asks for page 0.
     */
    private int pageIndex = 0; //查询数据页数
    private List<ListBaseBean> hkStockList; //港股
    private List<ListBaseBean> usStockList; //美股
    private int themeLevel;  //题材级别

    /**
     * The three extras written here use the keys readIntentExtras reads, and any missing one falls
     * back to 0 there.
     */
    public static void start(Context context, int themeLevel, int themeId, int type) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("THEME_LEVEL_KEY", themeLevel);
        intent.putExtra("THEME_ID_KEY", themeId);
        intent.putExtra("THEME_TAB_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * For callers holding the theme id as the server's text.
     */
    public static void start(Context context, int themeLevel, String themeId, int type) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so in
        // that case no activity is started.
        start(context, themeLevel, Integer.parseInt(themeId), type);
    }

    public static void startNewTask(Context context, int themeLevel, int themeId, int type) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("THEME_LEVEL_KEY", themeLevel);
        intent.putExtra("THEME_ID_KEY", themeId);
        intent.putExtra("THEME_TAB_TYPE", type);
        // Android requires this flag when the context starting the activity is not itself an
        // Activity, such as an application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Must run before initView, because both the tab highlighting and the request there read these
     * fields.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            themeLevel = getIntent().getIntExtra("THEME_LEVEL_KEY", 0);
            themeId = getIntent().getIntExtra("THEME_ID_KEY", 0);
            tabType = getIntent().getIntExtra("THEME_TAB_TYPE", 0);
        }
    }

    private void bindListeners() {
        ivBack.setOnClickListener(this::onBackClicked);
        btnRetry.setOnClickListener(this::onRetryClicked);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping is turned off in initView, so pages change only through setCurrentItem;
                // this keeps the headers matching in that case.
                updateTabSelection(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        rlTabStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The headers are set directly as well as through the page listener, so they
                // update even when the listener does not fire for the page already shown.
                updateTabSelection(0);
                viewPager.setCurrentItem(0);
            }
        });

        rlTabInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(1);
                viewPager.setCurrentItem(1);
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    //重新拉取数据
    private void onRetryClicked(View view) {
        initData();
    }

    /**
     * Takes a page index, not a market code; 0 lights the stock header, 1 the news header, and any
     * other value leaves every header as it was.
     */
    private void updateTabSelection(int tabType) {
        switch (tabType) {
            case 0:
                ivTriangleStock.setVisibility(View.VISIBLE);
                tvTextTabStock.setSelected(true);
                ivIconTabStock.setSelected(true);
                ivTriangleInfo.setVisibility(View.GONE);
                tvTextTabInfo.setSelected(false);
                ivIconTabInfo.setSelected(false);
                break;
            case 1:
                ivTriangleStock.setVisibility(View.GONE);
                tvTextTabStock.setSelected(false);
                ivIconTabStock.setSelected(false);
                ivTriangleInfo.setVisibility(View.VISIBLE);
                tvTextTabInfo.setSelected(true);
                ivIconTabInfo.setSelected(true);
                break;
        }
    }

    private void initData() {
        ApiObserver<HotDetailBean> apiObserver = new ApiObserver<HotDetailBean>() {
            @Override
            public void onSuccess(HotDetailBean hotDetailBean) {
                // Hidden on any success, even one with no data, in which case the page keeps
                // whatever it showed before.
                llNoNetLayout.setVisibility(View.GONE);
                if (hotDetailBean != null && hotDetailBean.getData() != null) {
                    HotDetailBean.DataBean data = hotDetailBean.getData();
                    tvThemeTitle.setText(data.getThemeTitle());
                    tvThemeDesc.setText(data.getThemeDesc());

                    //相关个股的tab数量
                    int tabCount = 0;
                    if (data.getStockList() != null) {
                        // tabCount stays 0 and both market lists keep their earlier values when
                        // the response has no stock list.
                        tabCount = data.getStockList().getTabCnt();
                        hkStockList = data.getStockList().getHkList();
                        usStockList = data.getStockList().getUSList();
                    }

                    //tabType含义，1-港股，2-美股
                    int tabType = -1;
                    //如果只有1个tab，根据有数据的市场确定tabType
                    if (tabCount == 1) {
                        // Only with tabCount 1, and Hong Kong is checked first: lists of sizes 3
                        // and 5 give 1, sizes 0 and 5 give 2, and two empty lists leave -1, as
                        // does any other tabCount.
                        if (hkStockList != null && hkStockList.size() > 0) {
                            tabType = 1;
                        } else if (usStockList != null && usStockList.size() > 0) {
                            tabType = 2;
                        }
                    }
                    // The shared list is emptied on every successful response before the pair is
                    // added, because initData runs again on retry and on every reconnect.
                    tabFragments.clear();
                    // The stock page receives the tab count and market code worked out above, plus
                    // the theme's id and level.
                    tabFragments.add(HotStockFragment.newInstance(themeId, tabCount, tabType, themeLevel));
                    tabFragments.add(HotInformationFragment.newInstance(themeId));

                    // The first response finds no adapter, so the intent's page is used; later
                    // reloads keep the current page. For example, opened on news (1), then
                    // switched to stocks, a reconnect reload stays on 0.
                    int currentItem = viewPager.getAdapter() == null
                            ? ThemeDetailActivity.this.tabType : viewPager.getCurrentItem();
                    TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(
                            getSupportFragmentManager(), tabTitles, tabFragments);
                    // A new adapter on each success puts the freshly made pair into the pager in
                    // place of the earlier fragments.
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(currentItem);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only the layout changes; its retry button calls initData again.
                llNoNetLayout.setVisibility(View.VISIBLE);
            }
        };
        // The id and page come from fields; the result reaches apiObserver above.
        ServiceFactory.getAuthService().getThemeDetail(themeId, 0, pageIndex, 5)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(apiObserver);
        // A new observer is created and registered on every call, so each retry or reconnect adds
        // one more.
        this.addDispose(apiObserver);
    }

    private void initView() {
        tvTitle.setText("热门题材");

        // The list is created only once, so later initData calls empty and refill the same list
        // instead of replacing it.
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
        }

        //viewPager不允许滑动
        viewPager.setNoScroll(true);
        // This must run after readIntentExtras so the intent's tab type highlights the tab. The
        // default 0 selects the stock tab, and any value other than 0 or 1 leaves both tabs
        // unhighlighted. The pager's own page is moved to match it once initData sets the adapter.
        updateTabSelection(tabType);
        // The first request; its success handler is what gives the pager an adapter.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks up every bound view in
        // it.
        setLayout();
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        readIntentExtras();
        initView();
        // Runs after bind because every listener is attached to a bound view.
        bindListeners();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.layout_discover_activity_theme);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }

    @Override
    public void netChanged(boolean connected) {
        // Checked because unbind sets this field back to null.
        if (novTips != null) {
            novTips.onNetworkChanged(connected);
        }
        // Only a reconnect sends a new request; a disconnect just updates the tip view.
        if (connected) {
            //断网后，网络恢复重新拉取数据进行刷新
            initData();
        }
    }

    @Override
    protected boolean hasNetworkUnavailableLayout() {
        return true;
    }


}
