/*
 * Hosts two pages of the same derivatives fragment, built with type indices 1 and 2, in a
 * swipeable pager whose tab strip shows the two titles in tabTitles. onCreate runs initView before
 * initData, because initData needs the tab strip and pager that initView looks up. initView also
 * sets the tab colours. A page listener keeps currentPage in step with the visible page. Results
 * reaching updateViewData are forwarded only to the fragment of that page.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.HKStockDerivativesFragment;
import com.priroren.stock.ui.component.TabPagerBinder;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import skin.support.content.res.SkinCompatResources;

/**
 * 港股衍生品页面，包含窝轮和牛熊证两个标签
 */
public class HKStockDerivativesActivity extends SystemBasicSubActivity {

    RelativeLayout backLayout;

    /**
     * Zero-based position of the shown page, written by PageChangeListener. It starts at 0, so
     * results go to firstFragment until the user swipes.
     */
    int currentPage;

    private ViewPager viewPager;
    private TabSegment tabSegment;
    private HKStockDerivativesFragment firstFragment;
    private HKStockDerivativesFragment secondFragment;
    /**
     * Values passed to HKStockDerivativesFragment.newInstance. They start at 1, unlike the 0-based
     * pager positions kept in currentPage.
     */
    private int firstTabIndex = 1;
    private int secondTabIndex = 2;

    private static String[] tabTitles = new String[]{"窝轮", "牛熊证"};

    /**
     * Forces the tab strip to measure and draw again. initData posts it so it runs after the strip
     * has been attached and laid out.
     */
    private void refreshTabLayout() {
          tabSegment.requestLayout();
          tabSegment.postInvalidate();
    }

    private void initData() {
        // Skin mode 1 uses the night title colour for the strip background; any other mode uses
        // C1.
        if (1 ==  MyApplicationLike.SKIN_MODE) {
            tabSegment.setBackgroundColor(getResColor(R.color.title_bg_color_Night));
        } else {
            tabSegment.setBackgroundColor(getResColor(R.color.C1));
        }
        firstFragment = HKStockDerivativesFragment.newInstance(firstTabIndex);
        secondFragment = HKStockDerivativesFragment.newInstance(secondTabIndex);
        // The fragment array and tabTitles are matched by index, so the first fragment is page 0
        // under the first title and the second is page 1.
        Fragment[] fragments = new Fragment[]{firstFragment, secondFragment};
        new TabPagerBinder(getApplicationContext(), getSupportFragmentManager(), fragments, tabTitles, viewPager, tabSegment).bind();
        viewPager.setOnPageChangeListener(new PageChangeListener());
        tabSegment.post(() -> refreshTabLayout());
    }

    private void initView() {
        backLayout = findViewById(R.id.back_layout);
        tabSegment = findViewById(R.id.tab_segment);
        viewPager = findViewById(R.id.viewPager);
        backLayout.setOnClickListener(backClickListener);
        int normalColor = SkinCompatResources.getColor(this, R.color.C8);
        int selectedColor = SkinCompatResources.getColor(this, R.color.C10_1);
        tabSegment.setDefaultSelectedColor(selectedColor);
        tabSegment.setDefaultNormalColor(normalColor);
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back_layout) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(2131493726);
    }

    @Override
    public void updateViewData(int requestId, String value) {
        super.updateViewData(requestId, value);
        try {
            // Pager position 0 maps to firstFragment and 1 to secondFragment; any other value
            // drops the result. Exceptions from a fragment are caught and printed, so one bad
            // payload does not end the activity.
            switch (currentPage) {
                case 0:
                    if (firstFragment != null) {
                        firstFragment.updateViewData(requestId, value);
                    }
                    break;
                case 1:
                    if (secondFragment != null) {
                        secondFragment.updateViewData(requestId, value);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netChanged(boolean connected) {

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Only the selection is tracked; the scroll callbacks above are left empty.
         */
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }

    }
}
