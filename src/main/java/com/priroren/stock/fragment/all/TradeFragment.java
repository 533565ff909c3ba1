/*
 * Hosts a two-page pager that switches between a real-trading page and a simulated-trading page,
 * handing each page a copy of the stock details this fragment received in its arguments. onCreate
 * reads those arguments. onViewCreated wires the adapter, tab strip and close button, then opens
 * the page whose mode TradeModeManager has stored, and each later page selection writes the chosen
 * mode back. The two child pages are cached in fields that getPageFragment fills and
 * instantiateItem refreshes, so the refresh and icon updates reach the instances actually shown.
 * The hosting activity must implement ToTradeCallback, which onAttach enforces.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.TradeModeManager;
import com.priroren.stock.ui.component.PagerSlidingTabStrip;

public class TradeFragment extends Fragment {
    private ViewPager viewPager;
    /**
     * Tab titles in page order, real trading at position 0 and simulated trading at position 1;
     * getCount takes the page count from this array's length.
     */
    private static String[] titles = {"实盘交易", "模拟交易"};
    private PagerSlidingTabStrip tabStrip;
    private ImageView imageLeft, imageClose;
    private String stockName, stockCode, market, newPrice, upPrice, downPrice, markUp;
    private Bundle arguments;
    private ATradeFragment aTradeFragment;//实盘交易页面
    private SimTradeFragment simTradeFragment;//模拟交易页面
    private TradePagerAdapter pagerAdapter;
    /**
     * Read from the "buySellType" argument (0 when absent) and passed unchanged to the activity by
     * notifyBuySellType.
     */
    private int buySellType;
    private int statType;

    // 0表示实盘交易，1表示模拟交易
    private int tradeMode = 0;

    /**
     * Callback the hosting activity must implement; onAttach rejects any other activity, which
     * keeps the cast in notifyBuySellType from failing.
     */
    public interface ToTradeCallback {
        void onBuySellTypeSelected(int type);
    }

    /**
     * 根据下标获得对应页面交易界面
     * @param position 下标
     * */
    private Fragment getPageFragment(int position) {
        // Each page is built once and cached, so later calls return the same instance; any
        // position other than 0 or 1 yields null.
        switch (position){
            case 0:
                if (aTradeFragment == null) {
                    aTradeFragment = new ATradeFragment();
                    // Only the page that matches the saved mode is opened with selection enabled,
                    // e.g. with tradeMode 1 page 0 gets false and page 1 gets true.
                    if (tradeMode == 0) {
                        arguments.putBoolean("isOpenSelect", true);
                    } else {
                        arguments.putBoolean("isOpenSelect", false);
                    }
                    // The shared arguments Bundle is copied here, so the flag later written for
                    // the other page does not change this page's arguments.
                    aTradeFragment.setArguments(new Bundle(arguments));
                }
                return aTradeFragment;
            case 1:
                if (simTradeFragment == null) {
                    simTradeFragment = new SimTradeFragment();
                    if (tradeMode == 1) {
                        arguments.putBoolean("isOpenSelect", true);
                    } else {
                        arguments.putBoolean("isOpenSelect", false);
                    }
                    simTradeFragment.setArguments(new Bundle(arguments));
                }
                return simTradeFragment;
        }
        return null;
    }

    /**
     * Supplies the two trading pages to the ViewPager, drawing them from the fragment's cache, and
     * uses the child fragment manager passed in from onViewCreated.
     */
    public class TradePagerAdapter extends FragmentPagerAdapter {

        public TradePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return getPageFragment(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment the child FragmentManager already holds, for
            // example after state restore, without calling getItem; storing it here keeps the
            // cached fields pointing at the live page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0 && fragment instanceof ATradeFragment) {
                aTradeFragment = (ATradeFragment) fragment;
            } else if (position == 1 && fragment instanceof SimTradeFragment) {
                simTradeFragment = (SimTradeFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return titles[position];
        }

    }

    /**
     * Does nothing unless the real-trading page exists and is attached; otherwise it asks that
     * page to place the order.
     */
    public void refreshATradeFragment() {
        if (aTradeFragment != null && aTradeFragment.isAdded()) {
            aTradeFragment.placeOrder();
        }
    }

    // 通知主页买入卖出
    public void notifyBuySellType() {
        // Uses the current activity as the callback and sends it the buy/sell type read from the
        // arguments.
        ToTradeCallback callback = (ToTradeCallback) getActivity();
        callback.onBuySellTypeSelected(buySellType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs on the activity, not on the passed context, and fails at attach time, so
        // a wrong host is caught before any callback is made.
        if (!(getActivity() instanceof ToTradeCallback)) {
            throw new IllegalArgumentException("Activity必须实现ToTrade接口");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set before the fragment is created; a missing string key reads
        // as null and a missing int key reads as 0.
        arguments = getArguments();
        stockName = arguments.getString("stockName");
        stockCode = arguments.getString("stockCode");
        market = arguments.getString("market");
        newPrice = arguments.getString("newPrice");
        upPrice = arguments.getString("upPrice");
        downPrice = arguments.getString("downPrice");
        markUp = arguments.getString("markUp");
        buySellType = arguments.getInt("buySellType");
        statType = arguments.getInt("statType");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talrevel.action.password");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the child views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_trade, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon and tab refresh runs 50 ms later on this thread's looper instead of inline; the
        // isAdded checks skip any page that is not attached by then.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The page now shown gets its toggle icon set to true and the other page gets
                // false.
                if (viewPager.getCurrentItem() == 0) {
                    if (aTradeFragment != null && aTradeFragment.isAdded()) {
                        aTradeFragment.updateToggleIcon(true);
                    }
                    if (simTradeFragment != null && simTradeFragment.isAdded()) {
                        simTradeFragment.updateToggleIcon(false);
                    }
                } else {
                    if (simTradeFragment != null && simTradeFragment.isAdded()) {
                        simTradeFragment.updateToggleIcon(true);
                    }
                    if (aTradeFragment != null && aTradeFragment.isAdded()) {
                        aTradeFragment.updateToggleIcon(false);
                    }
                }
                // Keeps the tab strip's highlight in line with the pager's current page.
                tabStrip.updateSelectedTab(viewPager.getCurrentItem());
            }
        };
        handler.postDelayed(runnable, 50);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageLeft = view.findViewById(R.id.imageLeft);
        imageClose = view.findViewById(R.id.imageClose);
        tabStrip = view.findViewById(R.id.tabStrip);
        viewPager = view.findViewById(R.id.viewpager);

        pagerAdapter = new TradePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabStrip.setViewPager(viewPager);
        // On selection the shown page's icon becomes true and the other's false, and the mode (0
        // or 1) is saved only if the selected page's fragment already exists.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (aTradeFragment != null) {
                        aTradeFragment.updateToggleIcon(true);
                        TradeModeManager.setTradeMode(getActivity(), 0);
                    }

                    if (simTradeFragment != null) {
                        simTradeFragment.updateToggleIcon(false);
                    }
                } else {
                    if (simTradeFragment != null) {
                        simTradeFragment.updateToggleIcon(true);
                        TradeModeManager.setTradeMode(getActivity(), 1);
                    }
                    if (aTradeFragment != null) {
                        aTradeFragment.updateToggleIcon(false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the trading screen by removing this fragment through the activity's
                // support fragment manager.
                getActivity().getSupportFragmentManager().beginTransaction().remove(TradeFragment.this).commit();
            }
        });

        // Restores the last saved mode: sets tradeMode, moves the pager to that page with a smooth
        // scroll, and writes the same mode back to TradeModeManager.
        if (TradeModeManager.getTradeMode(getContext()) == 0) {
            tradeMode = 0;
            viewPager.setCurrentItem(0, true);
            TradeModeManager.setTradeMode(getActivity(), 0);
        } else {
            tradeMode = 1;
            viewPager.setCurrentItem(1, true);
            TradeModeManager.setTradeMode(getActivity(), 1);
        }
    }



}
