/*
 * Hosts three account tabs in a pager, in the order Hong Kong, US and A-share. The US and A-share
 * pages fall back to a web page when the user has no matching fund account. onCreate reads the
 * requested start tab from the launch intent, builds the fragments and titles, wires the tab strip
 * to the pager, and then posts a call that jumps to that tab. Each tab selection records
 * currentTab, hides the risk icon and requests that tab's risk rate. Clicking the icon opens the
 * risk management screen for the same market.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.SystemUiService;
import com.priroren.stock.data.entity.RiskManageTJZBean;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.all.WebFragment;
import com.priroren.stock.fragment.trade.tjzaccount.RiskManageTjzUsActivity2;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.view.TjzAccountStockFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.view.TjzAccountHSStockFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.view.TjzAccountUSStockFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.StockUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;

public class TjzAccountStockActivity extends SystemBasicActivity {
    private SystemUiService systemUiService = ServiceLocator.get(SystemUiService.class);
    private int selectedIndex = 0;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TabSegment tabSegment;
    private ArrayList<Fragment> fragments;
    private FixHeightViewPager viewPager;
    /**
     * Tab index asked for by the caller through the "toIndex" extra. It stays -1 when the intent
     * carries no extras, and selectInitialPage turns that into 0.
     */
    private int toIndex = -1;

    /**
     * Index of the selected tab: 0 Hong Kong, 1 US, 2 A-share. The tab listener writes it;
     * loadRiskRate and onRiskManageClick read it.
     */
    private int currentTab;

    private ImageView backView;
    private ImageView riskManageView;

    /**
     * Fetches the risk rate for the current tab and draws it into riskManageView. The icon is
     * drawn only when parsing succeeds, the code is 0 and data is present. Errors are ignored, so
     * on failure the icon keeps whatever state onTabChanged left it in.
     */
    private void loadRiskRate() {
        // Captured before the request so the callback can compare it with currentTab when the
        // response arrives.
        final int requestTab = currentTab;
        BaseApiObserver<String> callback = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                RiskManageTJZBean riskManageTJZBean = CommonDataParser.fromJson2(result, RiskManageTJZBean.class);
                if (riskManageTJZBean != null) {
                    if (riskManageTJZBean.getCode() == 0) {
                        if (riskManageTJZBean.getData() != null) {

                            // currentTab may have changed while the request was in flight, so a
                            // response for a tab other than the current one is dropped. Tab 2 uses
                            // setAccountLevelIcon while tabs 0 and 1 use setAccountRiskLevel. Tab
                            // 1 draws nothing unless a US fund account exists.
                            if (requestTab != currentTab) {
                                return;
                            }
                            if (currentTab == 0) {
                                StockQuoteFormatter.setAccountRiskLevel(riskManageTJZBean.getData().getRate(), riskManageView, null);
                            } else if (1 == currentTab && StockUtils.hasUsFundAccountId()) {
                                    StockQuoteFormatter.setAccountRiskLevel(riskManageTJZBean.getData().getRate(), riskManageView, null);
                            } else if (2 == currentTab && StockUtils.hasFundAccount4A()) {
                                StockQuoteFormatter.setAccountLevelIcon(riskManageTJZBean.getData().getRate(), riskManageView, null);
                            }
                        }
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        };

        // Picks the request by tab. The Hong Kong and A-share tabs query detail info with their
        // own full account ids, while the US tab uses fetchFundAccount. For tab 1 with no US
        // account, or for any index outside 0 to 2, no request is sent and the callback never
        // runs.
        if (currentTab == 0) {
            ScreenRouter.queryDetailInfo(callback, StockUtils.getFullFundAccountId2());
        } else if (1 == currentTab && StockUtils.hasUsFundAccountId()) {
            ScreenRouter.fetchFundAccount(callback);
        } else if (2 == currentTab) {
            ScreenRouter.queryDetailInfo(callback, StockUtils.getFullFundAccountId4A());
        }
    }

    private void initViewPager() {
        viewPager = (FixHeightViewPager) findViewById(R.id.viewpager);
        // A limit of 3 covers every page, so none of the three is torn down when it is off screen.
        viewPager.setOffscreenPageLimit(3);
        // The adapter must be attached before the tab strip is linked to the pager, which is why
        // this runs first.
        initPagerAdapter(viewPager);
        initTabSegment(viewPager);
    }

    private void initTabSegment(ViewPager viewPager) {
        tabSegment = (TabSegment) findViewById(R.id.tabSegment);
        tabSegment.setDefaultSelectedColor(KotlinBridgeKt.skinColor(R.color.color_8AFFFFFF));
        tabSegment.setNeedAnimate(false);
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Stores the position before onTabChanged, because the request and the icon
                // drawing both branch on currentTab.
                currentTab = position;
                onTabChanged();
            }
        });
        tabSegment.setupWithViewPager(viewPager, true);
        tabSegment.setSelectedTab(0, 0);
        TabSegment.TypefaceProvider typefaceProvider = new TabSegment.TypefaceProvider() {
            @Override
            public boolean isBold() {
                return false;
            }

            @Override
            public boolean isSelectedBold() {
                return true;
            }
        };
        tabSegment.setTypefaceProvider(typefaceProvider);
    }

    /**
     * Always builds exactly three fragments. Slot 1 is the US page or a web page, and slot 2 is
     * the A-share page or a web page. The web page's URL comes from the app's H5 config, or is an
     * empty string when the app instance or config is null.
     */
    private void initPagerAdapter(FixHeightViewPager viewPager) {
        fragments = new ArrayList<>();
        fragments.add(TjzAccountStockFragment.newInstance());

        if (StockUtils.hasUsFundAccountId()) {
            fragments.add(TjzAccountUSStockFragment.newInstance());
        } else {
            fragments.add(WebFragment.newInstance(MyApplicationLike.getInstance() != null && MyApplicationLike.getInstance().accountH5ConfigData != null ? MyApplicationLike.getInstance().accountH5ConfigData.getTaojinTabOpenUrl4US() : ""));
        }

        if (StockUtils.hasFundAccount4A()) {
            fragments.add(TjzAccountHSStockFragment.newInstance());
        } else {
            fragments.add(WebFragment.newInstance(MyApplicationLike.getInstance() != null && MyApplicationLike.getInstance().accountH5ConfigData != null ? MyApplicationLike.getInstance().accountH5ConfigData.getTaojinTabOpenUrl4A() : ""));
        }

        // Titles are matched to fragments by index, so their order must stay Hong Kong, US,
        // A-share to line up with the list above.
        tabTitles.add("港股账户");
        tabTitles.add("美股账户");
        tabTitles.add("A股账户");
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens the risk management screen with the market type for the current tab. Unlike
     * loadRiskRate, it does not check whether the account exists.
     */
    private void onRiskManageClick(View view) {
        if (currentTab == 0) {
            RiskManageTjzUsActivity2.Companion.start(this, RiskManageTjzUsActivity2.RiskManageType.HK);
        } else if (1 == currentTab) {
            RiskManageTjzUsActivity2.Companion.start(this, RiskManageTjzUsActivity2.RiskManageType.US);
        } else if (2 == currentTab) {
            RiskManageTjzUsActivity2.Companion.start(this, RiskManageTjzUsActivity2.RiskManageType.HS);
        }
    }

    private void selectInitialPage() {
        // Clamps out-of-range values to the first tab. For example, with three titles a toIndex of
        // 5 or -1 becomes 0, while 2 is kept.
        if (toIndex > tabTitles.size() - 1 || toIndex < 0) {
            toIndex = 0;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(toIndex);
        }

    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * Serves pages straight from the fragments and tabTitles lists, so the page count is always
     * the size of the fragment list.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * Launches the screen on the given tab. The value is clamped later, so any int is accepted.
     */
    public static void start(Context context, int toIndex) {
        Intent intent = new Intent(context, TjzAccountStockActivity.class);
        intent.putExtra("toIndex", toIndex);
        context.startActivity(intent);
    }

    private void bindListeners() {
        backView.setOnClickListener(this::onBackClick);
        riskManageView.setOnClickListener(this::onRiskManageClick);
        // Posting defers the jump until the pager has handled its pending work, after the adapter
        // and tab strip set up in initViewPager.
        viewPager.post(this::selectInitialPage);
    }

    /**
     * Hides the risk icon for whichever of the three tabs is selected, then reloads the rate for
     * that tab. For an index outside 0 to 2, nothing is hidden and no request is made.
     */
    private void onTabChanged() {

        if (currentTab == 0) {
            riskManageView.setVisibility(View.GONE);
        } else if (1 == currentTab) {
            riskManageView.setVisibility(View.GONE);
        } else if (2 == currentTab) {
            riskManageView.setVisibility(View.GONE);
        }
        loadRiskRate();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjz_account_stock);

        // If extras exist but lack the key, getInt returns 0, so the first tab is chosen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            toIndex = getIntent().getExtras().getInt("toIndex");
        }

        backView = (ImageView) $(R.id.back_IV);
        riskManageView = (ImageView) $(R.id.rv_risk_manage);

        // Must run before bindListeners, which uses viewPager to post the initial page jump.
        initViewPager();
        bindListeners();

        // 设置透明化状态栏
        systemUiService.setTransparentStatusBar(this);
        systemUiService.applyStatusBarHeight(findViewById(R.id.toppanelLin));
    }

    @Override
    protected void updateViewData(int t, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        systemUiService.setStatusBarTextMode(
                MyApplicationLike.isDayMode() ?
                        SystemUiService.StatusBarTextMode.Dark :
                        SystemUiService.StatusBarTextMode.Light,
                this
        );

        // A session flag of 0 closes the screen each time it comes back to the foreground.
        if (UserSession.getSessionFlag() == 0) {
            finish();
        }
    }
}
