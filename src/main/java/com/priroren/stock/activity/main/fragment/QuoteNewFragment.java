/*
 * Hosts a two-page quote screen: a header strip of market indexes and shortcut tabs sits above a
 * non-swipeable pager holding OptionalTabFragment and MarketStockFragment. On first visibility it
 * binds data, builds the pager and tab labels, and fills the header from a cached JSON index list
 * or a default one. Each resume fetches the list again, caches it and pushes it to the header and
 * to a drop-down IndexPopupManager. selectTab keeps label styles and selectedTab in step with the
 * pager, and server action 651 results feed a notice banner.
 */
package com.priroren.stock.activity.main.fragment;

import android.app.Application;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.viewmodel.QuotationTabViewModel;
import com.priroren.stock.common.init.ActivityHelper;
import com.priroren.stock.data.entity.MyStockNotificationData;
import com.priroren.stock.data.entity.NineIndexEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.Subquote3Binding;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.fragment.all.MarketStockFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.optional_tab.view.OptionalTabFragment;
import com.priroren.stock.holder.IntValueHolder;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.IndexPopupManager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.stockheader.MyStockHeaderView;
import com.priroren.stock.ui.component.stockheader.model.TabOption;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.ResourceUriUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.tendcloud.tenddata.TCAgent;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuoteNewFragment extends BaseLazyLoadFragment {
    private static final String TAG = QuoteNewFragment.class.getSimpleName();
    /**
     * Inflated from a ViewStub the first time a notice with content arrives; null until then.
     */
    ConstraintLayout noticeLayout;
    Subquote3Binding binding;
    QuotationTabViewModel viewModel;
    private IndexPopupManager indexPopup;
    /**
     * Index list shown in the header and popup; each update replaces it whole rather than merging.
     */
    private List<NineIndexEntity.IndexListBean> indexList;
    /**
     * One fragment per title: slot 0 is OptionalTabFragment and slot 1 is MarketStockFragment,
     * filled by createFragments.
     */
    private Fragment[] pageFragments;

    @BindView(R.id.slider_header)
    MyStockHeaderView headerView;
    /**
     * Tab labels indexed like the pager pages: 0 is tab_quote and 1 is tab_market.
     */
    private TextView[] tabViews;

    @BindView(R.id.network_outage)
    NetworkOutageView networkOutage;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.search_stock)
    ImageView search_stock;
    /**
     * Index of the tab currently styled as active, or -1 before the first selectTab call.
     */
    private int selectedTab;

    @BindView(R.id.status_bar_insert)
    View statusBarInsert;

    @BindView(R.id.tab_market)
    TextView tab_market;

    @BindView(R.id.tab_quote)
    TextView tab_quote;
    /**
     * Its length sets the adapter count, the size of tabViews and the upper bound checked in
     * skipChildFragmentPostion.
     */
    private String[] tabTitles;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    /**
     * Styles the label at position as active (bold, 18sp, primary skin color) and the previous
     * label as inactive (normal, 15sp, sub-text color); the header is visible only while the quote
     * tab is selected. A call for the current tab returns early, so a tap followed by the pager's
     * own callback for the same page does no duplicate work. Example: from -1, selectTab(0) styles
     * 0 and skips the reset; selectTab(1) then styles 1 and resets 0.
     */
    private void selectTab(int position) {
        int current = this.selectedTab;
        if (position == current) {
            return;
        }
        if (this.tabViews[position].getId() == R.id.tab_quote) {
            this.headerView.setVisibility(View.VISIBLE);
        } else {
            this.headerView.setVisibility(View.GONE);
        }
        this.tabViews[position].setSelected(true);
        this.tabViews[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.tabViews[position].setTextSize(18.0f);
        this.tabViews[position].setTextColor(KotlinBridgeKt.skinColor(R.color.skin_primary_color));
        // Read after the new label is styled but before selectedTab changes, so it still names the
        // old tab.
        int previous = this.selectedTab;
        if (previous != -1) {
            this.tabViews[previous].setSelected(false);
            this.tabViews[this.selectedTab].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.tabViews[this.selectedTab].setTextSize(15.0f);
            this.tabViews[this.selectedTab].setTextColor(KotlinBridgeKt.skinColor(R.color.skin_text_sub_color));
        }
        this.selectedTab = position;
    }

    /**
     * Serves the fragments held in pageFragments; the child fragment manager owns their state once
     * they are added.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return QuoteNewFragment.this.tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return QuoteNewFragment.this.pageFragments[position];
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles while items come from pageFragments, so the two
            // arrays must be the same length.
            return QuoteNewFragment.this.tabTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast only checks that the superclass produced a Fragment; the object is returned
            // unchanged.
            return (Fragment) super.instantiateItem(container, position);
        }

        // POSITION_NONE: pages are recreated on every data set change
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Second pager listener, added after the one that restyles tabs; it passes page selection on
     * to the child fragments and clears stored tracking keys.
     */
    class PageChangeHandler implements ViewPager.OnPageChangeListener {
        PageChangeHandler() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The casts depend on the order set in createFragments; the length check skips this
            // block if the array holds fewer than two pages.
            if (QuoteNewFragment.this.pageFragments != null && QuoteNewFragment.this.pageFragments.length > 1) {
                OptionalTabFragment optionalTabFragment = (OptionalTabFragment) QuoteNewFragment.this.pageFragments[0];
                MarketStockFragment marketStockFragment = (MarketStockFragment) QuoteNewFragment.this.pageFragments[1];
                if (position == 1) {
                    marketStockFragment.showTabLayout();
                } else if (position == 0) {
                    marketStockFragment.trackZixuanPage();
                }
            }
            // Page 1 clears two market keys, page 0 clears one key chosen by login state, and any
            // other index clears nothing.
            if (position != 0) {
                if (position == 1) {
                    MarketKeyUtil.clearStoredValue(QuoteNewFragment.this.getContext(), "hq.market");
                    MarketKeyUtil.clearStoredValue(QuoteNewFragment.this.getContext(), "hq");
                    return;
                }
                return;
            }
            MarketKeyUtil.clearStoredValue(QuoteNewFragment.this.getContext(), UserSession.isLoggedIn() ? "zixuan_registereduser " : "zixuan_unregistereduser");
        }
    }

    /**
     * pageFragments is sized from the initial titles (two), and selectedTab starts at -1 so the
     * first selectTab has no previous label to reset.
     */
    public QuoteNewFragment() {
        String[] strArr = {"自选", "市场"};
        this.tabTitles = strArr;
        this.pageFragments = new Fragment[strArr.length];
        this.indexList = new ArrayList<>();
        this.selectedTab = -1;
    }

    /**
     * Must run after setupTradeTabs, because the adapter reads tabTitles for its count, and after
     * the views are bound. Fresh fragments are created here and handed to the child fragment
     * manager.
     */
    private void initPager() {
        ActivityHelper.setUp(this.baseActivity);
        createFragments();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        this.viewPager.setNoScroll(true);
        this.viewPager.setAdapter(adapter);
        // With only two pages, a limit of three keeps both pages alive when switching between
        // them.
        this.viewPager.setOffscreenPageLimit(3);
        // Reuses the array if initPager runs again; both slots are overwritten either way.
        if (this.tabViews == null) {
            this.tabViews = new TextView[this.tabTitles.length];
        }
        TextView[] textViewArr = this.tabViews;
        textViewArr[0] = this.tab_quote;
        textViewArr[1] = this.tab_market;
        // Styles the first label directly, since the pager already starts on item 0 and reports no
        // selection for it.
        selectTab(0);
        this.tab_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuoteNewFragment.this.selectTab(0);
                // Switching without animation still fires onPageSelected, whose selectTab call
                // then returns early.
                QuoteNewFragment.this.viewPager.setCurrentItem(0, false);
            }
        });
        this.tab_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuoteNewFragment.this.selectTab(1);
                QuoteNewFragment.this.viewPager.setCurrentItem(1, false);
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                QuoteNewFragment.this.selectTab(position);
                // Leaving the quote page closes an open index popup, because the header it belongs
                // to is hidden on the other page.
                if (position == 1 && QuoteNewFragment.this.indexPopup != null && QuoteNewFragment.this.indexPopup.isShowing()) {
                    QuoteNewFragment.this.indexPopup.dismiss();
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new PageChangeHandler());
        applyStatusBarSkin();
    }

    /**
     * When the trade view is off, changes the market tab background and replaces tabTitles with a
     * new two-entry array, so the adapter still counts two pages; when it is on, nothing changes.
     */
    private void setupTradeTabs() {
        if (!MyApplicationLike.getInstance().getIsShowTradeView()) {
            this.tab_market.setBackgroundResource(R.drawable.shape_subtitle_selected_indicator_after_left_radius);
            this.tabTitles = new String[]{"自选", "市场"};
        }
    }

    private void onSearchClick(View view) {
        MarketKeyUtil.clearStoredValue(this.baseActivity, "hq.sousuo");
        LocalSearchActivity2.Companion.start(view.getContext());
    }

    /**
     * Clears a tracking key, then opens the full notice content in a dialog.
     */
    private void onNoticeClick(MyStockNotificationData myStockNotificationData, View view) {
        MarketKeyUtil.clearStoredValue(getContext(), "hq.zixuan.tongzhitiao");
        DialogTool.openContent(this.baseActivity, myStockNotificationData.content, null);
    }

    private void clickMarketTab() {
        this.tab_market.performClick();
    }

    public static QuoteNewFragment newInstance() {
        Bundle args = new Bundle();
        QuoteNewFragment fragment = new QuoteNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order here is what the PageChangeHandler casts and the tabViews indexes rely on.
     */
    private void createFragments() {
        this.pageFragments[0] = new OptionalTabFragment();
        this.pageFragments[1] = MarketStockFragment.newInstance();
    }

    private void initSearchClick() {
        this.search_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QuoteNewFragment.this.onSearchClick(view);
            }
        });
    }

    /**
     * Null data or empty content hides the banner if it exists. With content, the stub is inflated
     * only the first time, because a ViewStub can inflate just once; later calls with content
     * return without touching the text or the click handler set for the first notice. Any
     * exception, such as the stub missing from the activity, is printed and ignored.
     */
    private void showNotice(final MyStockNotificationData myStockNotificationData) {
        try {
            if (myStockNotificationData != null) {
                if (!StockCommonUtils.isEmpty(myStockNotificationData.content)) {
                    if (this.noticeLayout == null) {
                        // The stub is looked up in the activity's view tree, not in this
                        // fragment's root view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ((ViewStub) this.baseActivity.findViewById(R.id.notice_layout_stub)).inflate();
                        this.noticeLayout = constraintLayout;
                        ((TextView) constraintLayout.findViewById(R.id.notice_text_view)).setText(myStockNotificationData.noticeSummary);
                        this.noticeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                QuoteNewFragment.this.onNoticeClick(myStockNotificationData, view);
                            }
                        });
                        this.noticeLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (this.noticeLayout != null) {
                    this.noticeLayout.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            }
            ConstraintLayout existingLayout = this.noticeLayout;
            if (existingLayout != null) {
                existingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skin mode 1 selects the skinned status bar and any other value the default one; the inset
     * view is sized in both cases.
     */
    private void applyStatusBar() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.applySkinStatusBar(this.baseActivity);
        } else {
            StatusBarUtil.applyDefaultStatusBar(this.baseActivity);
        }
        StatusBarUtil.setStatusBarInsertHeight(this.statusBarInsert, this.baseActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subquote3;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (this.indexPopup == null) {
            this.indexPopup = new IndexPopupManager(this.baseActivity);
        }
    }

    /**
     * Fetches the index list for the current user token on the schedulers from RxSchedulers. A
     * non-empty result is cached as JSON for the next onFirstVisible and replaces indexList; the
     * first entry becomes the main index, the header auto-scrolls through the whole list, and the
     * popup gets it too. An empty or null result keeps the previous list, and errors are ignored.
     */
    protected void loadIndexList() {
        ServiceFactory.getNewsService().getNineIndex(UserSession.getUserToken()).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<NineIndexEntity>() {
            @Override
            public void onSuccess(NineIndexEntity data) {
                try {
                    // A response that arrives while headerView is null is dropped.
                    if (QuoteNewFragment.this.headerView != null && data != null) {
                        List<NineIndexEntity.IndexListBean> list = data.getIndexList();
                        if (list != null && list.size() > 0) {
                            CacheUtils.TjzCache.setNinePatch(JSON.toJSONString(list));
                            QuoteNewFragment.this.indexList = list;
                            QuoteNewFragment.this.headerView.updateMainIndex((NineIndexEntity.IndexListBean) QuoteNewFragment.this.indexList.get(0));
                            QuoteNewFragment.this.headerView.startAutoScroll(QuoteNewFragment.this.indexList);
                            QuoteNewFragment.this.indexPopup.setIndexList(QuoteNewFragment.this.indexList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        });
    }

    /**
     * Builds three TabOption entries from the parallel tabs and icons arrays, each with its name
     * plus " des" as content and type code 320, and hands them to the header; the loop bound of
     * three must match both array lengths.
     */
    public void applyStatusBarSkin() {
        String[] tabs = {"盯盘", "财报", "选股"};
        Uri[] icons = {ResourceUriUtils.getResourceUri(R.drawable.ic_dingpan), ResourceUriUtils.getResourceUri(R.drawable.ic_caibao2), ResourceUriUtils.getResourceUri(R.drawable.ic_tab_xuange2)};
        List<TabOption> tabOption = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TabOption item = new TabOption();
            item.setName(tabs[i]);
            item.setContent(tabs[i] + " des");
            item.setTypeCode("320");
            item.setUri(icons[i]);
            tabOption.add(item);
        }
        this.headerView.setData(tabOption);
    }

    /**
     * Forwards the connectivity flag to the outage view only while that view is bound.
     */
    @Override
    public void netChanged(boolean connected) {
        super.netChanged(connected);
        NetworkOutageView networkOutageView = this.networkOutage;
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(connected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.binding != null) {
            this.binding = null;
        }
    }

    /**
     * Pairs with the EventBus registration made in onFirstVisible.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs one-time setup in order: EventBus registration, which also delivers any pending sticky
     * IntValueHolder; data binding with a view model built from the Application found through
     * ServiceLocator; tab titles, pager, search click and status bar; then the index list. The
     * popup receives the list even when it is empty.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        EventBus.getDefault().register(this);
        this.binding = (Subquote3Binding) DataBindingUtil.bind(this.rootView);
        // Ties binding updates to the view lifecycle, so observers stop when the view is
        // destroyed.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        QuotationTabViewModel quotationTabViewModel = new QuotationTabViewModel((Application) ServiceLocator.get(Application.class));
        this.viewModel = quotationTabViewModel;
        this.binding.setVm(quotationTabViewModel);
        setupTradeTabs();
        initPager();
        initSearchClick();
        applyStatusBar();
        String cachedJson = CacheUtils.TjzCache.getNinePatch();
        // A cached list takes precedence; an empty or missing cache string falls back to
        // StockUtils' default list.
        if (!TextUtils.isEmpty(cachedJson)) {
            this.indexList = JSON.parseArray(cachedJson, NineIndexEntity.IndexListBean.class);
        } else {
            this.indexList = StockUtils.getIndexList();
        }
        if (this.headerView != null) {
            try {
                // The header shows entry 0 as the main index and scrolls the list only when it is
                // non-empty; exceptions from the header are printed and ignored.
                if (!StockCommonUtils.isListEmpty(this.indexList)) {
                    this.headerView.updateMainIndex(this.indexList.get(0));
                    this.headerView.startAutoScroll(this.indexList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.indexPopup.setIndexList(this.indexList);
    }

    /**
     * Stops refresh for the keys "0" and 651 and ends the analytics page opened in
     * onFragmentResume. Failures in that block are printed and swallowed, so the header timer is
     * still stopped.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        try {
            this.baseActivity.stopRefresh("0");
            this.baseActivity.stopRefresh(651);
            TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyStockHeaderView myStockHeaderView = this.headerView;
        if (myStockHeaderView != null) {
            myStockHeaderView.stopTimer();
        }
    }

    /**
     * Every resume requests the index list, the unread message count and action 651, whose result
     * arrives in updateViewData. viewModel is assigned only in onFirstVisible, so this depends on
     * that having run first.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        loadIndexList();
        this.viewModel.requestUnreadMessageSize();
        ScreenRouter.requestRequest651();
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    /**
     * Only a reconnect has an effect: the pager is shown again and the index list reloaded; a
     * disconnect changes nothing here.
     */
    @Override
    public void onNetWorkChange(boolean isNetConnect) {
        super.onNetWorkChange(isNetConnect);
        if (isNetConnect) {
            ViewGroup viewGroup = this.viewPager;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
            }
            loadIndexList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the index popup anchored below the title bar and stores a tracking value for the
     * expand action.
     */
    @OnClick({R.id.search_all})
    public void onViewClick(View view) {
        PopupWindow popupWindow;
        if (view.getId() == R.id.search_all && (popupWindow = this.indexPopup) != null) {
            popupWindow.showAsDropDown(this.rlTitle);
            MarketKeyUtil.storeValue(this.baseActivity, "hq.zixuan.dapan.open", "自选股_大盘指数_展开");
        }
    }

    /**
     * When the trade view is hidden, a request for position 2 maps to 0; positions outside the
     * titles are ignored. Example: with two titles, 2 becomes 0 and selects the first tab when the
     * trade view is off, but is dropped as out of range when it is on.
     */
    @Override
    public void skipChildFragmentPostion(int position) {
        if (this.viewPager == null) {
            return;
        }
        if (!MyApplicationLike.getInstance().getIsShowTradeView() && 2 == position) {
            position = 0;
        }
        if (position < 0 || position >= this.tabTitles.length) {
            return;
        }
        selectTab(position);
        this.viewPager.setCurrentItem(position, false);
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before registration still
     * arrives when registration happens. The payload is never read; after 500 ms the market tab is
     * clicked, which runs the same selectTab(1) and pager switch as a user tap.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toTabIndexMarket(IntValueHolder intValueHolder) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                QuoteNewFragment.this.clickMarketTab();
            }
        }, 500L);
    }

    /**
     * Only action 651 is handled. A parsed notification sets isShownUSMarket to its defaultTab
     * only while the stored value is "0"; the notice banner is then shown or hidden, including
     * when parsing yields null.
     */
    @Override
    public void updateViewData(int action, String result, String ext) {
        if (651 == action) {
            MyStockNotificationData myStockNotificationData = CommonDataParser.fromJson2(result, MyStockNotificationData.class);
            if (myStockNotificationData != null && "0".equals(MyApplicationLike.getInstance().isShownUSMarket)) {
                MyApplicationLike.getInstance().isShownUSMarket = myStockNotificationData.defaultTab;
            }
            showNotice(myStockNotificationData);
        }
    }
}
