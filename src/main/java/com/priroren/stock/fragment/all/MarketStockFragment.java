/*
 * Hosts the market quotes screen as three swipeable pages (Hong Kong, US and Shanghai/Shenzhen)
 * with a tab strip kept in step with the pager in both directions. initView builds the page
 * fragments, the adapter and the listeners. onFirstVisible then registers for sticky EventBus
 * index events and may jump once to the US page in the evening or early morning. tabTitles and
 * tabFragments share positions, and selecting a page clears the stored key for that market.
 */
package com.priroren.stock.fragment.all;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.SystemUiService;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.holder.IntValueHolder;
import com.priroren.stock.quotes.fragment.MarketOfAFragment2;
import com.priroren.stock.quotes.fragment.MarketOfHKFragment2;
import com.priroren.stock.quotes.fragment.MarketOfUSFragment2;

import com.priroren.stock.di.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*行情界面*/
public class MarketStockFragment extends BaseLazyLoadFragment {

    @BindView(R.id.market_stock_view_pager)
    ViewPager marketStockViewPager;
    @BindView(R.id.market_tab_layout)
    CommonTabLayout marketTabLayout;
    @BindView(R.id.market_tab_frag)
    RelativeLayout marketTabFrag;
    private SystemUiService systemUiService;

    /**
     * Position in this array fixes the page order: 0 Hong Kong, 1 US, 2 Shanghai/Shenzhen.
     * getCount, the tab data and the fragments built in initView all follow it, and index 1 is the
     * US page that onFirstVisible jumps to.
     */
    private String[] tabTitles = new String[]{"港股", "美股", "沪深"};
    /**
     * Filled in initView; the adapter hands out these same instances rather than building new
     * ones.
     */
    private Fragment[] tabFragments = new Fragment[tabTitles.length];

    /**
     * Returns true only while the application flag holds "1" and the clock is outside 08:30 to
     * 18:00. The time is formatted as HHmm and read as an integer, so 19:05 gives 1905 > 1800 and
     * 08:29 gives 829 < 830, both true, while 12:00 gives 1200, false. On a match the flag becomes
     * "2", so later calls return false. Any exception yields false.
     */
    public static boolean shouldAutoSwitchToUs() {
        boolean result = false;
        try {
            if ("1".equals(MyApplicationLike.getInstance().isShownUSMarket)) {
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
                int curTime = Integer.parseInt(sdf.format(date));

                //判断 是否超过十八点 || 是否小于八点半
                if (curTime > 1800 || curTime < 830) {
                    MyApplicationLike.getInstance().isShownUSMarket = "2";  //表示已经显示过
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Factory that switches on setInflateLazy for the new instance before handing it out.
     */
    public static MarketStockFragment newInstance() {
        MarketStockFragment marketStockFragment = new MarketStockFragment();
        marketStockFragment.setInflateLazy(true);
        return marketStockFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_stock;
    }

    /**
     * Resolves the system UI service from the service locator at construction, before any view
     * exists.
     */
    public MarketStockFragment() {
        systemUiService = (SystemUiService) ServiceLocator.get(SystemUiService.class);
    }

    /**
     * Does nothing until the pager is bound. Then it clears the "hq.zixuan" key plus one of two
     * user keys chosen by login state.
     */
    public void trackZixuanPage() {
        if (null != marketStockViewPager) {
            MarketKeyUtil.clearStoredValue(baseActivity, "hq.zixuan");

            if (UserSession.isLoggedIn()) {
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.zixuan.zixuan_registereduser");
            } else {
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.zixuan.zixuan_unregistereduser");
            }
        }
    }

    public void showTabLayout() {
        if (null != marketTabFrag) {
            marketTabFrag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check lets the sticky event handler call this before views are bound or after
     * unbind has cleared them.
     */
    public void selectPage(int position) {
        if (null != marketStockViewPager) {
            marketStockViewPager.setCurrentItem(position);
        }
    }

    /**
     * The fragments are stored before the adapter is set because getItem reads them straight from
     * the array and would hand the pager null otherwise.
     */
    @Override
    protected void initView(View view) {
        marketTabFrag.setVisibility(View.VISIBLE);
        tabFragments[0] = new MarketOfHKFragment2();
        tabFragments[1] = new MarketOfUSFragment2();
        tabFragments[2] = new MarketOfAFragment2();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        marketStockViewPager.setAdapter(tabPagerAdapter);
        // Tab entries are added in the same order as the pages, so a tab index equals a page
        // index.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(tabTitles[0]));
        tabs.add(new TabEntity(tabTitles[1]));
        tabs.add(new TabEntity(tabTitles[2]));
        marketTabLayout.setTabData(tabs);
        // Swipe direction of the two-way sync: a page change moves the tab highlight and clears
        // the stored key for that market.
        marketStockViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != marketTabLayout) {
                    marketTabLayout.setCurrentTab(position);
                }
                switch (position) {
                    case 0:
                        MarketKeyUtil.clearStoredValue(getContext(), "hq.market.hk");
                        break;
                    case 1:
                        MarketKeyUtil.clearStoredValue(getContext(), "hq.market.us");
                        break;
                    case 2:
                        MarketKeyUtil.clearStoredValue(getContext(), "hq.market.hushen");
                        break;
                    case 3:
                        MarketKeyUtil.clearStoredValue(getContext(), "hq.market.global");
                        break;
                }
            }
        });

        // Tap direction of the sync: selecting a tab moves the pager, which then fires
        // onPageSelected above and clears that market's key.
        marketTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (null != marketStockViewPager) {
                    marketStockViewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    /**
     * Unregisters what onFirstVisible registered, so events stop reaching a detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registration happens here rather than at creation, so index events only arrive once the page
     * has been shown. Because the subscriber is sticky, the latest event posted before this point
     * is still delivered on registering. The US auto-switch is checked after that.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        EventBus.getDefault().register(this);
        if (shouldAutoSwitchToUs()) {
            marketStockViewPager.setCurrentItem(1);
        }
    }

    /**
     * Receives the sticky index on the main thread and selects that page; ViewPager clamps an
     * out-of-range index to the first or last page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toTabIndexMarket(IntValueHolder tabMarketIndex) {
        selectPage(tabMarketIndex.getValue());

    }

    @Override
    public void updateViewData(int cate, String jsonString, String mDestId) {

    }

    /**
     * Serves the prebuilt fragments by position. Its count and titles come from tabTitles, so both
     * arrays must stay the same length.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments[position];
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (Fragment) super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE marks every page as changed whenever notifyDataSetChanged is called, so
         * all pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
