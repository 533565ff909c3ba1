/*
 * Hosts two child trade pages, an ATradeFragment at index 0 and a SimTradeFragment at index 1, in
 * a ViewPager driven by a tab strip. onCreate copies the stock details from the arguments.
 * createFragment gives each child its own copy of those arguments. The selected page is persisted
 * through TradeTabPrefs and restored in onViewCreated. Both a page switch and onResume tell the
 * children which one is active: trade mode for the first child, the back image for the second. The
 * host activity must implement TradeActionListener, which onAttach enforces.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.TradeTabPrefs;
import com.priroren.stock.ui.component.PagerSlidingTabStrip;

public class TradeFragment extends Fragment {
    /**
     * The order of the titles fixes the page order. getCount and getPageTitle read this array, and
     * index 0 and index 1 must match the branches in createFragment and instantiateItem.
     */
    private static String[] tabTitles = {"实盘交易", "模拟交易"};
    /**
     * Set either by createFragment or by instantiateItem. It stays null until that page has been
     * created, which is why every use below checks for null.
     */
    private ATradeFragment aTradeFragment;
    private Bundle arguments;
    private ImageView backImg;
    private int buySellType;
    private ImageView closeImg;
    /**
     * Chosen in onViewCreated from the saved tab and read by createFragment to decide which child
     * gets isOpenSelect set to true.
     */
    private int currentTab = 0;
    private String downPrice;
    private String market;
    private String markUp;
    private String newPrice;
    private MyPagerAdapter pagerAdapter;
    private SimTradeFragment simTradeFragment;
    private int statType;
    private String stockCode;
    private String stockName;
    private PagerSlidingTabStrip tabStrip;
    private String upPrice;
    private ViewPager viewPager;

    /**
     * The host activity must implement this. notifyTradeRequested casts the activity to it without
     * a further check.
     */
    public interface TradeActionListener {
        void onTradeRequested(int buySellType);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override // android.support.v4.view.PagerAdapter
        public CharSequence getPageTitle(int position) {
            return TradeFragment.tabTitles[position];
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            return TradeFragment.tabTitles.length;
        }

        @Override // android.support.v4.app.FragmentPagerAdapter
        public Fragment getItem(int position) {
            return TradeFragment.this.createFragment(position);
        }

        /**
         * FragmentPagerAdapter can hand back a fragment that the child FragmentManager already
         * holds, without calling getItem. The two fields are therefore refreshed from whatever
         * item is returned here.
         */
        @Override // android.support.v4.app.FragmentPagerAdapter
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                TradeFragment.this.aTradeFragment = (ATradeFragment) item;
            } else if (position == 1) {
                TradeFragment.this.simTradeFragment = (SimTradeFragment) item;
            }
            return item;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails on attach when the activity lacks the interface, so the cast in
        // notifyTradeRequested cannot fail for that reason later.
        if (!(getActivity() instanceof TradeActionListener)) {
            throw new IllegalArgumentException("Activity必须实现ToTrade接口");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be set before this fragment is created. If they are null, the getString
        // call below throws.
        Bundle arguments = getArguments();
        this.arguments = arguments;
        this.stockName = arguments.getString("stockName");
        this.stockCode = this.arguments.getString("stockCode");
        this.market = this.arguments.getString("market");
        this.newPrice = this.arguments.getString("newPrice");
        this.upPrice = this.arguments.getString("upPrice");
        this.downPrice = this.arguments.getString("downPrice");
        this.markUp = this.arguments.getString("markUp");
        // Bundle.getInt returns 0 for a missing key, so an absent buySellType or statType reads as
        // 0.
        this.buySellType = this.arguments.getInt("buySellType");
        this.statType = this.arguments.getInt("statType");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talrevel.action.password");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.trade_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.backImg = (ImageView) view.findViewById(R.id.backImg);
        this.closeImg = (ImageView) view.findViewById(R.id.closeImg);
        this.tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        this.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The child fragment manager makes both pages children of this fragment rather than of the
        // activity.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        this.pagerAdapter = myPagerAdapter;
        this.viewPager.setAdapter(myPagerAdapter);
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                // Page 0 puts aTradeFragment into trade mode and passes false to
                // simTradeFragment's updateBackImage. Page 1 does the reverse. The selected tab is
                // saved only when the fragment of the selected page already exists.
                if (position == 0) {
                    if (TradeFragment.this.aTradeFragment != null) {
                        TradeFragment.this.aTradeFragment.setTradeMode(true);
                        TradeTabPrefs.saveSelectedTab(TradeFragment.this.getActivity(), 0);
                    }
                    if (TradeFragment.this.simTradeFragment != null) {
                        TradeFragment.this.simTradeFragment.updateBackImage(false);
                        return;
                    }
                    return;
                }
                if (TradeFragment.this.simTradeFragment != null) {
                    TradeFragment.this.simTradeFragment.updateBackImage(true);
                    TradeTabPrefs.saveSelectedTab(TradeFragment.this.getActivity(), 1);
                }
                if (TradeFragment.this.aTradeFragment != null) {
                    TradeFragment.this.aTradeFragment.setTradeMode(false);
                }
            }
        });
        this.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View clickedView) {
                // Closing removes this fragment from the activity's fragment manager.
                TradeFragment.this.getActivity().getSupportFragmentManager().beginTransaction().remove(TradeFragment.this).commit();
            }
        });
        // Any saved value other than 0 selects page 1. For example, a saved 1 sets currentTab to 1
        // and moves the pager to page 1, and the value is then written back unchanged.
        if (TradeTabPrefs.getSelectedTab(getContext()) == 0) {
            this.currentTab = 0;
            this.viewPager.setCurrentItem(0, true);
            TradeTabPrefs.saveSelectedTab(getActivity(), 0);
            return;
        }
        this.currentTab = 1;
        this.viewPager.setCurrentItem(1, true);
        TradeTabPrefs.saveSelectedTab(getActivity(), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs 50 ms after resume on a Handler bound to the current thread's looper. It repeats
        // the same active-page sync as onPageSelected, but only for children that are currently
        // added, and then re-selects the pager's current page in the tab strip.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (TradeFragment.this.viewPager.getCurrentItem() == 0) {
                    if (TradeFragment.this.aTradeFragment != null && TradeFragment.this.aTradeFragment.isAdded()) {
                        TradeFragment.this.aTradeFragment.setTradeMode(true);
                    }
                    if (TradeFragment.this.simTradeFragment != null && TradeFragment.this.simTradeFragment.isAdded()) {
                        TradeFragment.this.simTradeFragment.updateBackImage(false);
                    }
                } else {
                    if (TradeFragment.this.simTradeFragment != null && TradeFragment.this.simTradeFragment.isAdded()) {
                        TradeFragment.this.simTradeFragment.updateBackImage(true);
                    }
                    if (TradeFragment.this.aTradeFragment != null && TradeFragment.this.aTradeFragment.isAdded()) {
                        TradeFragment.this.aTradeFragment.setTradeMode(false);
                    }
                }
                TradeFragment.this.tabStrip.selectTab(TradeFragment.this.viewPager.getCurrentItem());
            }
        }, 50L);
    }

    /**
     * Each child gets its own copy of the arguments bundle with isOpenSelect set on it;
     * it is true only for the page that matches currentTab when that child is created.
     */
    private Fragment createFragment(int position) {
        // Returns the cached child when one exists, so each page is built at most once per field
        // value. A position other than 0 or 1 returns null.
        if (position == 0) {
            if (this.aTradeFragment == null) {
                this.aTradeFragment = new ATradeFragment();
                // Copying the bundle keeps the isOpenSelect flag out of this fragment's own
                // arguments. For example, with currentTab set to 1, the ATradeFragment copy gets
                // false and the SimTradeFragment copy gets true.
                Bundle childArguments = new Bundle(this.arguments);
                if (this.currentTab == 0) {
                    childArguments.putBoolean("isOpenSelect", true);
                } else {
                    childArguments.putBoolean("isOpenSelect", false);
                }
                this.aTradeFragment.setArguments(childArguments);
            }
            return this.aTradeFragment;
        }
        if (position != 1) {
            return null;
        }
        if (this.simTradeFragment == null) {
            SimTradeFragment simTradeFragment = new SimTradeFragment();
            this.simTradeFragment = simTradeFragment;
            Bundle childArguments = new Bundle(this.arguments);
            if (this.currentTab == 1) {
                childArguments.putBoolean("isOpenSelect", true);
            } else {
                childArguments.putBoolean("isOpenSelect", false);
            }
            this.simTradeFragment.setArguments(childArguments);
        }
        return this.simTradeFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards the buySellType read from the arguments to the host activity.
     */
    public void notifyTradeRequested() {
        ((TradeActionListener) getActivity()).onTradeRequested(this.buySellType);
    }

    /**
     * Refreshes only the first child, whichever page is showing, and only while it is added.
     */
    public void refreshCurrentTab() {
        if (this.aTradeFragment != null && this.aTradeFragment.isAdded()) {
            this.aTradeFragment.refreshData();
        }
    }
}
