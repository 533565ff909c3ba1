/*
 * Runs a watchlist screen: a four-page pager of stock lists plus a sliding panel of recommended
 * "hot" stocks below it. initView builds one MyStockFragment1 per page and wires the pager, tab
 * layout and listeners. Page and tab changes are passed on to the child fragments and also reload
 * the hot list. loadHotStocks fetches recommendations, sending today's cached codes from
 * preferences and, for a top-up, the codes already shown. The flags refreshOnResume, addEnabled
 * and reportHeaderState are shared by the click handlers, the panel listener and the lifecycle
 * callbacks, each suppressing one reload, repeated tap or analytics event.
 */
package com.priroren.stock.fragment;

import android.animation.Animator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.MyStockEditActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.event.MystockGuideEvent;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.adapter.HotRecommendStockAdapter;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.quotes.model.HotRecommendStock;
import com.priroren.stock.quotes.model.OptionHotStockEntity;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.NoTransViewPager;
import com.priroren.stock.ui.component.sliding.SlidingUpPanelLayout;
import com.priroren.stock.ui.component.tablefixheaders.TabLayoutIndicatorWidthCustom;
import com.priroren.stock.util.popu.AnimatorUtils;
import com.teldavan.library.utils.OpenAccountUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.bramevan.library.utils.PreferenceUtils;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStockTabFragment extends BaseLazyLoadFragment {

    @BindView(R.id.myStockViewPager)
    NoTransViewPager myStockViewPager;
    @BindView(R.id.myStockTabLayout)
    TabLayoutIndicatorWidthCustom myStockTabLayout;
    @BindView(R.id.edit_stock)
    ImageView edit_stock;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.slding_layout)
    SlidingUpPanelLayout sldingLayout;
    @BindView(R.id.hot_title_text)
    TextView hotTitleText;
    @BindView(R.id.change_hot_stock_btn)
    TextView changeHotStockBtn;
    @BindView(R.id.top_title_intro)
    TextView topTitleIntro;
    @BindView(R.id.hot_stock_name_text)
    TextView hotStockNameText;

    //title
    private String[] tabTitles = new String[]{"全部", "港股", "美股", "沪深"};
    /**
     * Null until setupHotStockList runs; loadHotStocks returns early while it is null, so a page
     * change before initView fetches nothing.
     */
    private HotRecommendStockAdapter hotStockAdapter;
    /**
     * Indexed by pager position, in the same order as tabTitles, so getItem, getPageTitle and
     * every listener can index both arrays by the same position.
     */
    private Fragment[] tabFragments = new Fragment[4];
    //上下箭头图标
    private ImageView arrowImage;
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupEditButton();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while resumed; because the guide handler is sticky, an event
        // posted while paused is delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void setupEditButton() {
        // The shared static OptionalStockManager.selectedStocks is cleared and refilled from the
        // current page only, so the edit screen starts from exactly that page's list.
        edit_stock.setOnClickListener(v -> {
            StatisticsManager.onEvent(baseActivity, "hq.zixuan.bianji");
            MyStockFragment1 fragment = (MyStockFragment1) tabFragments[myStockViewPager.getCurrentItem()];
            MyStockFragment1 zhFragment = (MyStockFragment1) tabFragments[0];
            // Before initView fills the array, the click does nothing.
            if (zhFragment == null) return;
            OptionalStockManager.selectedStocks.clear();
            OptionalStockManager.selectedStocks.addAll(fragment.getCurrentStocks());

            ActivityRequestContext requestContext = new ActivityRequestContext();
            requestContext.setRequestID(-1);
            requestContext.setUserId(UserManager.getUserId());
            // The current page's smart-sort flag and its getAutoNum value travel to the edit
            // screen in the request context.
            requestContext.setBoo(fragment.isGeniusSortOn());
            requestContext.setType(fragment.getAutoNum());
            baseActivity.moveNextActivity(MyStockEditActivity.class, requestContext);
            // The page's sort state is reset after the launch call, not before, so the values
            // copied above still reflect the sort the user saw.
            fragment.resetSortState();
        });
    }

    /**
     * 向fragment传递TAG 参数
     * @param view
     */
    @Override
    protected void initView(final View view) {
        // The newInstance argument is not the page index: page 1 passes 2, page 2 passes 3 and
        // page 3 passes 1, so code that maps pages to markets must use these values rather than
        // positions.
        tabFragments[0] = new MyStockFragment1().newInstance(0);
        tabFragments[1] = new MyStockFragment1().newInstance(2); //港股
        tabFragments[2] = new MyStockFragment1().newInstance(3);  //美股
        tabFragments[3] = new MyStockFragment1().newInstance(1);  //沪深

        MyPagerAdapter adapter = new MyPagerAdapter( getChildFragmentManager());
        myStockViewPager.setAdapter( adapter);
        // A limit of 4 is at least count - 1 = 3, so all four pages stay alive and none is
        // recreated while swiping.
        myStockViewPager.setOffscreenPageLimit(4);
        myStockTabLayout.setupWithViewPager(myStockViewPager);
        myStockTabLayout.addOnTabSelectedListener(new TabSelectedListener());
        myStockViewPager.addOnPageChangeListener(new PageChangeListener());


        setupHotStockList(view);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Unless the panel is hidden, any page change collapses it. reportHeaderState is
            // cleared first so that the next setHotHeaderVisible call logs no open/close event for
            // a collapse the user did not make.
            if (sldingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                reportHeaderState = false;
                sldingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            // Every page change asks for a fresh batch (changeHotStock true), so no shown codes
            // are sent for exclusion.
            loadHotStocks(true);
            if (tabFragments != null && tabFragments.length > 1) {
                // Tells the newly shown page its position; the null check covers pages that have
                // not been built yet.
                MyStockFragment1 fragment = (MyStockFragment1) tabFragments[position];
                if (fragment != null) {
                    fragment.switchTab(position);
                }
            }
            //打点
            switch (position) {
                case 0://综合
                    StatisticsManager.onEvent(getContext(), "hq.zixuan.all");
                    break;
                case 1://港股
                    StatisticsManager.onEvent(getContext(), "hq.zixuan.hk");
                    break;
                case 2://美股
                    StatisticsManager.onEvent(getContext(), "hq.zixuan.us");
                    break;
                case 3://沪深
                    StatisticsManager.onEvent(getContext(), "hq.zixuan.hushen");
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * adapter
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles share their index with tabFragments, so tab labels and page contents stay
            // paired.
            return tabTitles[position];
        }

        @Override
        public int getCount() {

            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int i) {

            return tabFragments[i];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return (Fragment) super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object o) {
            // POSITION_NONE makes any notifyDataSetChanged rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    //setup hot stock
    private final String hotStatusKey = "hotstocks_status";
    /**
     * hotTimeKey holds the date of the cached codes under hotStocksKey, a comma-joined list of
     * inner codes. The cache only counts while that date equals getCurrentDate().
     */
    private final String hotTimeKey = "hotstockstime";
    private final String hotStocksKey = "hotstocks";
    /**
     * True while the arrow has been turned to 180 degrees; the panel listener compares it with
     * where a drag ends.
     */
    private boolean arrowRotated = false;

    private void setupHotStockList(View view) {
        arrowImage = view.findViewById(R.id.image_arrow);
        // Vertical scrolling is turned off, so the recommendation list itself never scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotStockAdapter = new HotRecommendStockAdapter();
        recyclerView.setAdapter(hotStockAdapter);
        changeHotStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.onEvent(getContext(), "hq.zixuan.hot.change");
                loadHotStocks(true);
            }
        });
        //hotstock item click

        hotStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from the cast or the navigation, for example a null item at this
                // position, is printed and swallowed, so a bad row cannot crash the screen.
                try {
                    HotRecommendStock stock = (HotRecommendStock) adapter.getItem(position);
                    // Items of type 1 open their descUrl in WebActivity with type 0; any other
                    // type goes to the stock's quote page using its market, inner code, stock code
                    // and name.
                    if (stock.getItemType() == 1) {//打新新股认购会到WEBVIEW界面
                        ActivityRequestContext requestContext = new ActivityRequestContext();
                        requestContext.setRequestID(-1);
                        requestContext.setUrl(stock.getDescUrl());
                        requestContext.setTitle("新股认购");
                        requestContext.setType(0);
                        moveNextActivity(WebActivity.class, requestContext);
                    }else {
                        StockQuotesItemHelper.navigateToStock(stock.getMarket(),
                                stock.getInnercode(), stock.getStockcode(), stock.getStockname());
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });

        hotStockAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // Only the buy button is handled specially; a tap on any other child view of the row
            // counts as adding the stock to the watchlist.
            if (childView.getId() == R.id.buy_btn) {
                StatisticsManager.onEvent(getContext(), "hq.zixuan.hot.rengou");
                // When login is needed the tap stops here, and refreshOnResume is cleared so the
                // next onFragmentResume skips one reload and re-arms the flag instead.
                if (UserManager.needLogin(getContext())) {
                    refreshOnResume = false;
                    return;
                }
                // Without an opened account the subscribe page is never shown on this tap. If the
                // cached status has no overseas account URL, the status is refreshed and the
                // overseas page is tried again in the callback.
                if (OpenAccountUtils.needOpenAccount(MyApplication.getInstance().userOpenAccountStatusValue)) {
                    if (!openOverseasAccountIfNeeded()) {
                        refreshOnResume = false;
                        StockNavigator.refreshOpenAccountStatus(() -> {
                            openOverseasAccountIfNeeded();
                        });
                    }
                    return;
                }

                // Logged in with an account: the stock's subscribe URL opens in WebActivity with
                // type 1.
                HotRecommendStock stock = (HotRecommendStock) hotStockAdapter.getItem(position);
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setUrl(stock.getSubscribeUrl());
                requestContext.setType(1);
                moveNextActivity(WebActivity.class, requestContext);
            } else {
                //加自选
                StatisticsManager.onEvent(getContext(), "hq.zixuan.hot.add");
                // addEnabled blocks repeated taps while an add is in flight; each branch
                // re-enables it 500 ms later.
                if (!addEnabled) return;
                addEnabled = false;
                HotRecommendStock stock = (HotRecommendStock) hotStockAdapter.getItem(position);
                // Adds the row's stock by inner code and market; getActivity() is cast to
                // SystemBasicActivity, so this only works under that activity type.
                OptionalStockManager.addStock(stock.getInnercode(), stock.getMarket(), (SystemBasicActivity) getActivity(), new OptionalStockManager.SelectStockCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // On failure the list is left unchanged and taps are re-enabled after the
                        // same 500 ms delay.
                        if (!result) {
                            recyclerView.postDelayed(() -> addEnabled = true, 500);
                            return;
                        }
                        // A type-1 stock with an item at index 3 stays in the list, and its code
                        // goes into today's cache. Otherwise the row is passed to b, and once 4 or
                        // fewer items remain a top-up load fetches more, excluding the codes still
                        // shown.
                        HotRecommendStock newStock = (HotRecommendStock) hotStockAdapter.getItem(3);
                        if (newStock != null && stock.getItemType() == 1) {
                            addHotStockCode(stock.getInnercode());
                        } else {
                            hotStockAdapter.b(position);
                            if (hotStockAdapter.getItemCount() <= 4) {
                                loadHotStocks(false);
                            }
                        }
                        recyclerView.postDelayed(() -> addEnabled = true, 500);
                        // Row 0 feeds the collapsed header, so a change there must refresh the
                        // header text.
                        if (position == 0) {
                            updateHotStockHeader();
                        }
                    }
                });
            }
        });
        //hotstock panel listener
        sldingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            // Keeps the latest transition for onPanelSlide. dragCount limits the arrow to one
            // rotation per drag and is reset on every state change.
            private SlidingUpPanelLayout.PanelState prevState;
            private SlidingUpPanelLayout.PanelState currState;
            private int dragCount = 0;

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                dragCount = 0;
                prevState = previousState;
                currState = newState;
                // Only transitions that leave DRAGGING update the arrow, header and saved status;
                // a change between other states touches none of them.
                if (previousState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    // Corrects the arrow when a drag ends away from where it points. For example,
                    // if the arrow is rotated but the panel settles COLLAPSED, it turns back; if
                    // it is unrotated and the panel ends EXPANDED, it turns forward.
                    if (arrowRotated) {
                        if (newState != SlidingUpPanelLayout.PanelState.EXPANDED) {
                            rotateArrow(false);
                        }
                    } else {
                        if (newState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            rotateArrow(true);
                        }
                    }
                    if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        setHotHeaderVisible(true);
                        // Saving today's date makes the next first load start COLLAPSED; see the
                        // check in loadHotStocks.
                        PreferenceUtils.putString(getContext(), hotStatusKey, StringUtils.getCurrentDate() + "-1");
                    } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        setHotHeaderVisible(false);
                        PreferenceUtils.putString(getContext(), hotStatusKey, StringUtils.getCurrentDate() + "-0");
                    }
                }
            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            	// On the first slide callback of a drag that starts EXPANDED, the arrow turns
            	// back; from COLLAPSED it turns forward. dragCount stops later callbacks in the
            	// same drag from repeating it, and offset 1.0 (fully open) is ignored.
            	if (slideOffset < 1.0f){
		            if (prevState == SlidingUpPanelLayout.PanelState.EXPANDED && currState == SlidingUpPanelLayout.PanelState.DRAGGING && dragCount == 0) {
		        	    dragCount++;
		                rotateArrow(false);
		            } else if (prevState == SlidingUpPanelLayout.PanelState.COLLAPSED && currState == SlidingUpPanelLayout.PanelState.DRAGGING && dragCount == 0) {
		                dragCount++;
		                rotateArrow(true);
		            }
	            }
            }
        });
    }

    /**
     * Returns true only after opening the overseas account page, which needs a cached status with
     * a non-empty URL; false means nothing was opened and the caller may refresh the status and
     * retry.
     */
    private boolean openOverseasAccountIfNeeded() {
        if (MyApplication.getInstance().userOpenAccountStatus != null && !TextUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatus.getWaipanOpenUrl())) {
            ActivityRequestContext requestContext = new ActivityRequestContext();
            requestContext.setRequestID(-1);
            requestContext.setUrl(MyApplication.getInstance().userOpenAccountStatus.getWaipanOpenUrl());
            requestContext.setTitle("港美股开户");
            requestContext.setType(1);
            moveNextActivity(WebActivity.class, requestContext);
            return true;
        }
        return false;
    }

    /**
     * addEnabled is cleared when an add starts. refreshOnResume is cleared before leaving for
     * login or account refresh, so the next resume does not reload the hot list.
     */
    private boolean addEnabled = true;
    private boolean refreshOnResume = true;

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (refreshOnResume) {
            loadHotStocks(true);
        } else {
            refreshOnResume = true;
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops the activity's refresh for key "0" while this screen is paused.
        baseActivity.stopRefresh("0");
    }

    /**
     * firstLoad makes only the first successful response pick the panel's start state. When
     * reportHeaderState is false, the next header change logs nothing and then sets it back to
     * true.
     */
    private boolean firstLoad = true;
    private boolean reportHeaderState = true;


    /**
     * changeHotStock true requests a new batch and sends no exclusions. False is a top-up that
     * sends the inner codes of shown type-2 items, e.g. types [2 A, 1 B, 2 C] give "A,C". Both
     * send today's cached codes as the first argument.
     */
    private void loadHotStocks(final boolean changeHotStock) {
        if (hotStockAdapter == null) return;
        String today = getTodayCachedHotStocks();
        List<HotRecommendStock> filterCodes = hotStockAdapter.getData();
        String hotString = null;
        if (!StringUtils.isEmpty(filterCodes) && !changeHotStock) {
            int size = filterCodes.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (filterCodes.get(i).getItemType() == 2) {
                    sb.append(filterCodes.get(i).getInnercode());
                    if (i != size - 1) sb.append(",");
                }
            }
            hotString = sb.toString();
        }

        ApiObserver<OptionHotStockEntity> observer = new ApiObserver<OptionHotStockEntity>() {
            @Override
            public void onError(ApiException e) {
                // The views may already be unbound when the error arrives, hence the null checks.
                // The panel is hidden only when nothing is shown, and its header event is
                // suppressed.
                if (hotStockAdapter == null || sldingLayout == null) return;
                if (hotStockAdapter.getItemCount() == 0) {
                    reportHeaderState = false;
                    sldingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }
            }

            @Override
            public void onSuccess(final OptionHotStockEntity data) {
                if (data == null) return;
                //判断显示
                if (sldingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN)
                    reportHeaderState = false;
                if (changeHotStock) {
                    hotStockAdapter.a(data.getData());
                } else {
                    hotStockAdapter.a((Collection) data.getData());
                }
                // The panel defaults to EXPANDED. It starts COLLAPSED when the saved status, split
                // on "-", has at least two parts and the first equals getCurrentDate(); either
                // suffix counts.
                if (firstLoad) {
                    SlidingUpPanelLayout.PanelState state = SlidingUpPanelLayout.PanelState.EXPANDED;
                    String hotStockStatusStr = PreferenceUtils.getString(getContext(), hotStatusKey);
                    if (!TextUtils.isEmpty(hotStockStatusStr)) {
                        String[] stockStr = hotStockStatusStr.split("-");
                        if (stockStr != null && stockStr.length >= 2) {
                            if (StringUtils.getCurrentDate().equals(stockStr[0])) {
                                state = SlidingUpPanelLayout.PanelState.COLLAPSED;
                                reportHeaderState = false;
                            }
                        }
                    }
                    if (sldingLayout.getPanelState() != state) {
                        sldingLayout.setPanelState(state);
                    }
                    firstLoad = false;
                }

                // Only a new batch rewrites the header. After a top-up, item 0 is unchanged unless
                // the add handler removed it, and that handler updates the header itself.
                if (changeHotStock) updateHotStockHeader();

                // The limit comes from the response size (at most 3), but the adapter items are
                // checked. For example, a 2-item response checks adapter rows 0 and 1, and each
                // type-1 row's code is added to today's cache that the next request sends.
                List<HotRecommendStock> temp = data.getData();
                if (!StringUtils.isEmpty(temp)) {
                    int limit = 3;
                    if (temp.size() < 3) limit = temp.size();
                    for (int i = 0; i < limit; i++) {
                        HotRecommendStock stock = (HotRecommendStock) hotStockAdapter.getItem(i);
                        if (temp != null && stock.getItemType() == 1) {
                            addHotStockCode(stock.getInnercode());
                        }

                    }
                }
            }
        };

        // The request runs through the shared schedulers, and the observer is kept in mDisposables
        // with the fragment's other subscriptions.
        ServiceFactory.getAuthService()
                .getHotStocks(today, hotString)
                //线程变换
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);

        mDisposables.add(observer);
    }

    private void updateHotStockHeader() {
        // If getItem(0) yields null, the header keeps its previous text.
        HotRecommendStock topRecommended = (HotRecommendStock) hotStockAdapter.getItem(0);
        if (topRecommended != null) {
            hotStockNameText.setText(topRecommended.getStockname());
            topTitleIntro.setText(topRecommended.getItemType() == 1 ? "今日打新新股" : topRecommended.getTitle());
        }
    }

    /**
     * Returns the cached codes only when they were stored today. A cache from another day is wiped
     * (both keys blanked) and null returned; no stored date also gives null.
     */
    private String getTodayCachedHotStocks() {
        String cachedTime = PreferenceUtils.getString(getContext(), hotTimeKey);
        if (!TextUtils.isEmpty(cachedTime)) {
            boolean cached = cachedTime.equals(StringUtils.getCurrentDate());
            if (cached) {
                return PreferenceUtils.getString(getContext(), hotStocksKey);
            } else {
                PreferenceUtils.putString(getContext(), hotTimeKey, "");
                PreferenceUtils.putString(getContext(), hotStocksKey, "");
            }
        }
        return null;
    }

    /**
     * Empty codes are ignored. Others are appended with commas, e.g. cache "A" plus "B" becomes
     * "A,B". There is no duplicate check, so the same code added twice appears twice.
     */
    private void addHotStockCode(String code) {
        if (TextUtils.isEmpty(code)) return;
        String today = StringUtils.getCurrentDate();
        PreferenceUtils.putString(getContext(), hotTimeKey, today);
        String preStocks = PreferenceUtils.getString(getContext(), hotStocksKey);
        if (!TextUtils.isEmpty(preStocks)) {
            code = preStocks + "," + code;
        }
        PreferenceUtils.putString(getContext(), hotStocksKey, code);
    }

    /**
     * Each direction's animator is built on first use and then reused.
     */
    private Animator arrowUpAnimator;
    private Animator arrowDownAnimator;

    /**
     * true turns the arrow 0 to 180 degrees and false turns it 180 to 0; arrowRotated records
     * which one ran last.
     */
    private void rotateArrow(boolean rotate) {
        arrowRotated = rotate;
        if (!rotate) {
	    if(arrowUpAnimator == null){
            	arrowUpAnimator = AnimatorUtils.createRotation(arrowImage, 180.0f, 0.0f);
	    }
            arrowUpAnimator.start();
        } else {
	    if(arrowDownAnimator == null) {
		arrowDownAnimator = AnimatorUtils.createRotation(arrowImage, 0.0f, 180.0f);
	    }
            arrowDownAnimator.start();
        }
    }


    /**
     * Expanded shows the title and change button; collapsed shows the top stock's name and intro.
     * The analytics event fires unless reportHeaderState was cleared, and that skip applies only
     * once.
     */
    private void setHotHeaderVisible(boolean expand) {
        if (expand) {
            hotTitleText.setVisibility(View.VISIBLE);
            hotStockNameText.setVisibility(View.GONE);
            changeHotStockBtn.setVisibility(View.VISIBLE);
            topTitleIntro.setVisibility(View.GONE);
        } else {
            hotTitleText.setVisibility(View.GONE);
            hotStockNameText.setVisibility(View.VISIBLE);
            changeHotStockBtn.setVisibility(View.GONE);
            topTitleIntro.setVisibility(View.VISIBLE);
        }
        if (reportHeaderState) {
            StatisticsManager.onEvent(getContext(), expand ? "hq.zixuan.hot.open" : "hq.zixuan.hot.close");
        } else {
            reportHeaderState = true;
        }

    }


    @Override
    public void requestData() {
        if (myStockViewPager != null) {
            if (tabFragments != null && tabFragments.length > 0) {
                int currentItem = myStockViewPager.getCurrentItem();
                MyStockFragment1 currentFragment = (MyStockFragment1) tabFragments[currentItem];
                currentFragment.autoRefresh();
            }

        }
    }

    protected void onVisibilityChanged(boolean b) {

    }

    @Override
    public void updateViewData(int i, String s, String s1) {

    }



	/**
	 * A sticky guide event arrives on the main thread. Type 1 jumps to page 0, hides the tabs and
	 * edit button, and locks swiping; type 2 undoes this. Each is removed from the sticky store so
	 * it is not replayed on the next registration in onResume. Other types are left sticky.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onMystockGuideEvent(MystockGuideEvent event) {
		//引导蒙版
		if (event.getType() == 1) {
			myStockViewPager.setCurrentItem(0);
			if (myStockTabLayout.getVisibility() == View.VISIBLE) {
				myStockTabLayout.setVisibility(View.GONE);
				edit_stock.setVisibility(View.GONE);
			}
			myStockViewPager.setNoScroll(true);
			EventBus.getDefault().removeStickyEvent(event);
		} else if (event.getType() == 2) {
			myStockViewPager.setNoScroll(false);
			if (myStockTabLayout.getVisibility() == View.GONE) {
				myStockTabLayout.setVisibility(View.VISIBLE);
				edit_stock.setVisibility(View.VISIBLE);
			}
			EventBus.getDefault().removeStickyEvent(event);
		}
	}

	public void refreshCurrentTab() {
		if (myStockViewPager != null) {
			// Logs the market event and calls stopPush on the visible page only.
			StatisticsManager.onEvent(baseActivity, "hq.market");
			int currentItem = myStockViewPager.getCurrentItem();
			MyStockFragment1 currentFragment = (MyStockFragment1) tabFragments[currentItem];
			currentFragment.stopPush();
		}
	}

    @Override
    protected int getLayoutId() {
        return R.layout.mystockfragment;
    }

    /**
     * Selecting a tab calls switchTab on its page; the page being left gets resetTab, with the
     * same null guard as the page listener.
     */
    public class TabSelectedListener implements TabLayoutIndicatorWidthCustom.OnTabChangeListener {
        @Override
        public void onTabSelected(TabLayoutIndicatorWidthCustom.Tab tab) {
            int pos = tab.getPosition();
            if (tabFragments != null && tabFragments.length > 1) {
                MyStockFragment1 fragment = (MyStockFragment1) tabFragments[pos];
                if (fragment != null) {
                    fragment.switchTab(pos);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayoutIndicatorWidthCustom.Tab tab) {
            int pos = tab.getPosition();
            if (tabFragments != null && tabFragments.length > 1) {
                MyStockFragment1 fragment = (MyStockFragment1) tabFragments[pos];
                if (fragment != null) {
                    fragment.resetTab(pos);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayoutIndicatorWidthCustom.Tab tab) {

        }
    }

}
