/*
 * Lets a user pick stocks from up to three guide pages built from a serialized StockGuideData in
 * the launch intent. initData builds the page fragments before initView hands them to the pager,
 * because the adapter copies the list when it is constructed. Confirming gathers every page's
 * checked stocks, records them through OptionalStockManager, calls ScreenRouter.requestRequest458
 * and moves to MainActivity. Closing moves to MainActivity without saving. Selecting a page
 * updates the indicator and clears a stored value keyed by the one-based page number.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.data.entity.StockGuideData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.all.StockGuidePagerFragment;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.pagerIndicator.PageIndicatorView;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页 精选股票 挑选股票
 */

public class GuideSelectStockActivity extends SystemBasicSubActivity {

    @BindView(R.id.close_back_rv)
    RelativeLayout closeBackRv;

    @BindView(R.id.title_pager)
    TextView titlePager;
    @BindView(R.id.vp_stock_guide)
    ViewPager vpStockGuide;
    @BindView(R.id.btn_select_right)
    Button btnSelectRight;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    Unbinder unbinder;

    /**
     * Null when the intent carries no guide data, in which case no pages are built.
     */
    private List<StockGuideData.StockListBean> stockList;
    /**
     * instantiateItem replaces these with the instances the pager actually shows, so
     * saveSelectedStocks reads the live fragments.
     */
    private StockGuidePagerFragment firstFragment;
    private StockGuidePagerFragment secondFragment;
    private StockGuidePagerFragment thirdFragment;

    private ArrayList<Fragment> pagerFragments = new ArrayList<>();

    /**
     * 选中的股票数据集合
     */
    private List<StockDataContext> selectedStocks = new ArrayList<>();

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_guide_select_stock);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Appends every page's checked stocks in page order. The list is never cleared, and the
     * activity finishes right after.
     */
    private void saveSelectedStocks() {
        if (firstFragment != null) {
            selectedStocks.addAll(firstFragment.getCheckedStocks());
        }
        if (secondFragment != null) {
            selectedStocks.addAll(secondFragment.getCheckedStocks());
        }
        if (thirdFragment != null) {
            selectedStocks.addAll(thirdFragment.getCheckedStocks());
        }
        // The codes are joined from selectedStocks, and the 30, the trailing "" and the 0 are
        // passed as they stand.
        OptionalStockManager.addRecentRequest(this, 30,
                OptionalStockManager.joinStockCodes(selectedStocks), "", 0);
        ScreenRouter.requestRequest458();
        moveNextActivity(MainActivity.class, null);
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        StockGuideData mStockGuideData = (StockGuideData) intent.getSerializableExtra("stockGuideData");
        if (mStockGuideData != null) {
            stockList = mStockGuideData.reslist;
        }

        // With no entries, the pager later receives an empty list and shows no pages.
        if (StockCommonUtils.isListEmpty(stockList)) {
            return;
        }

        // Up to three pages are built, one per entry, and any entries past three are not shown.
        firstFragment = StockGuidePagerFragment.newInstance(stockList.get(0));
        pagerFragments.add(firstFragment);

        if (stockList.size() > 1) {
            secondFragment = StockGuidePagerFragment.newInstance(stockList.get(1));
            pagerFragments.add(secondFragment);
        }

        if (stockList.size() > 2) {
            thirdFragment = StockGuidePagerFragment.newInstance(stockList.get(2));
            pagerFragments.add(thirdFragment);
        }
    }

    private void initView() {
        StatusBarUtil.applyImmersiveStyle(this);

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), pagerFragments);
        // A limit of 2 keeps all three pages alive from any page, so each fragment still holds its
        // checked state when saveSelectedStocks reads it.
        vpStockGuide.setOffscreenPageLimit(2);
        vpStockGuide.setAdapter(guidePagerAdapter);
        // true draws pages in reverse order, and 0 is View.LAYER_TYPE_NONE.
        vpStockGuide.setPageTransformer(true, new ScalePageTransformer(), 0);

        pageIndicatorView.setRadius(4);
        vpStockGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
                // Keys are one-based: selecting index 1 clears "first_login_page_2".
                MarketKeyUtil.clearStoredValue(GuideSelectStockActivity.this, "first_login_page_" + (position + 1));
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        // initData must run first so that pagerFragments is filled before the adapter copies it.
        initData();
        initView();
    }

    @OnClick({R.id.close_back_rv, R.id.btn_select_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close leaves without saving any selection.
            case R.id.close_back_rv:
                moveNextActivity(MainActivity.class, null);
                finish();
                break;
            case R.id.btn_select_right:
                saveSelectedStocks();
                break;
        }
    }

    /**
     * 挑选股票页面
     */
    private class GuidePagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds its own copy of the page list, fixed at construction, so later changes to
         * pagerFragments do not reach the pager.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public GuidePagerAdapter(FragmentManager fm, ArrayList<Fragment> pagerFragments) {
            super(fm);
            fragments.clear();
            fragments.addAll(pagerFragments);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment that the FragmentManager restored instead
            // of calling getItem. The activity fields are therefore pointed at whatever instance
            // is actually shown.
            Object item = super.instantiateItem(container, position);
            if (item instanceof StockGuidePagerFragment) {
                if (position == 0) {
                    firstFragment = (StockGuidePagerFragment) item;
                } else if (position == 1) {
                    secondFragment = (StockGuidePagerFragment) item;
                } else if (position == 2) {
                    thirdFragment = (StockGuidePagerFragment) item;
                }
            }
            return item;
        }
    }

    /**
     * 动态viewpager
     */
    public class ScalePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {//小于-1的，即当前页面左边的不可见的页面：重置为最小
                view.setScaleY(0.9f);
            } else if (position <= 1) { // [-1,1] 在这里会出现两次，一次划出，一次滑入
                //此处为 ViewPager 设置左右页面时的缩放比例，即：MinScale = 0.9f
                float scaleValue = Math.max(0.9f, 1 - Math.abs(position));
                // Example: position 0.05 gives max(0.9, 0.95) = 0.95, and position 0.5 gives 0.5,
                // which is clamped to 0.9. Only Y is scaled, so page width never changes.
                view.setScaleY(scaleValue);
            } else {
                view.setScaleY(0.9f);
            }
        }
    }

    @Override
    public void netChanged(boolean conn) {

    }

    @Override
    protected void refreshData() {

    }
}
