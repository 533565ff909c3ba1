/*
 * Builds a five-page ViewPager screen in which each page is a HistoricalReviewFragment created
 * with an index from 0 to 4 and titled with a period label. onCreate first binds the title bar and
 * back button and applies the immersive status bar, then setupViewPager builds the pages.
 * setupFragments fills the fragments and tabTitles lists and sets the adapter. setupTabSegment
 * then links the TabSegment to that pager and applies the skin colour. The lists must be filled
 * before the adapter is set, because the adapter reads its count and titles from them.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ipo.newstock.fragment.historicalreciew.HistoricalReviewFragment;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * Historical review dashboard for IPO stocks
 * Contains 5 tabs: 全部、近1个月、近3个月、近半年、近1年
 */
public class HistoricalReviewActivity extends SystemBasicSubActivity {

    private View statusBarView;
    private TextView titleView;
    private ImageView backButton;
    private FixHeightViewPager viewPager;
    private TabSegment tabSegment;

    // Fragments
    private HistoricalReviewFragment allFragment;
    private HistoricalReviewFragment oneMonthFragment;
    private HistoricalReviewFragment threeMonthsFragment;
    private HistoricalReviewFragment halfYearFragment;
    private HistoricalReviewFragment oneYearFragment;

    private ArrayList<Fragment> fragments;
    /**
     * Filled in step with fragments, so the same position gives a page's fragment and its title.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Initialize TabSegment style
     */
    private void initTabSegmentStyle(TabSegment tabSegment) {
        if (tabSegment == null) return;
        // SKIN_MODE 1 selects the night colour for unselected tabs; any other value uses the day
        // colour.
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(getResColor(R.color.C3_skin_night));
        } else {
            tabSegment.setDefaultNormalColor(getResColor(R.color.C3_skin));
        }
        tabSegment.setTabSpacing(0, 0);
    }

    /**
     * Setup ViewPager with fragments
     */
    private void setupViewPager() {
        viewPager = (FixHeightViewPager) findViewById(R.id.viewPager);

        viewPager.setOffscreenPageLimit(4);

        // Fragments and the adapter are set before the tab strip is linked, so the TabSegment sees
        // a pager that already has its five pages and titles.
        setupFragments(viewPager);
        setupTabSegment(viewPager);
        // Position 1 is the fragment built with newInstance(1), whose title is "近1个月".
        viewPager.setCurrentItem(1); // Default to "近1个月" tab (index 1)
    }

    /**
     * Setup TabSegment
     */
    private void setupTabSegment(ViewPager viewPager) {
        tabSegment = (TabSegment) findViewById(R.id.tabSegment);
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
            }
        });

        tabSegment.setupWithViewPager(viewPager, true);

        // Init style
        initTabSegmentStyle(tabSegment);
    }

    /**
     * Setup Fragments
     */
    private void setupFragments(FixHeightViewPager viewPager) {
        fragments = new ArrayList<>();

        // The argument runs from 0 to 4 in the same order as the titles added below, so each index
        // matches its tab label.
        allFragment = HistoricalReviewFragment.newInstance(0);
        oneMonthFragment = HistoricalReviewFragment.newInstance(1);
        threeMonthsFragment = HistoricalReviewFragment.newInstance(2);
        halfYearFragment = HistoricalReviewFragment.newInstance(3);
        oneYearFragment = HistoricalReviewFragment.newInstance(4);

        fragments.add(allFragment);
        fragments.add(oneMonthFragment);
        fragments.add(threeMonthsFragment);
        fragments.add(halfYearFragment);
        fragments.add(oneYearFragment);

        tabTitles.add("全部");
        tabTitles.add("近1个月");
        tabTitles.add("近3个月");
        tabTitles.add("近半年");
        tabTitles.add("近1年");

        // Setup ViewPager adapter
        HistoricalReviewPagerAdapter adapter = new HistoricalReviewPagerAdapter(getSupportFragmentManager());
        // ViewPager keeps this many pages on each side of the current one, so once created all
        // five pages stay attached while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
    }

    /**
     * ViewPager Adapter
     */
    private class HistoricalReviewPagerAdapter extends FragmentStatePagerAdapter {

        HistoricalReviewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the shared list, so the adapter reports five pages only after setupFragments
            // has filled it.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position instead of creating a new fragment on
            // each call.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * Back button click handler
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Initialize status bar
     */
    private void initStatusBar(View view) {
        StatusBarUtil.applyImmersiveStatusBar(this);
        StatusBarUtil.fitStatusBarView(view, this);
    }

    /**
     * Initialize data
     */
    private void initData() {
        titleView.setText("历史回顾");
        // The method reference routes the back icon to onBackClick, which finishes this activity.
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Initialize views
     */
    private void initView() {
        statusBarView = findViewById(R.id.status_bar_placeholder);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup views and data
        initView();
        initData();
        // initView must run first, because initData and initStatusBar use the views it binds.
        initStatusBar(statusBarView);
        setupViewPager();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.new_stock_history_record);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean isNetOk) {
    }
}
