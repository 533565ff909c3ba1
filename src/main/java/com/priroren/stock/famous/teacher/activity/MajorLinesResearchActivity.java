/*
 * The activity hosts two MajorLinesResearchFragment pages in a ViewPager with TabSegment tabs, and
 * each fragment is told apart only by a "ListType" argument of 0 or 1. Callers launch it through
 * startActivityAt with a "to_position" extra. onCreate reads that extra, with -1 as the default,
 * before initData builds the pager. initData selects tab 0 first and then jumps to the requested
 * page when it is 0 or 1. PageChangeListener records the selected page in currentPage.
 */
package com.priroren.stock.famous.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.famous.teacher.fragment.MajorLinesResearchFragment;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;

public class MajorLinesResearchActivity extends SystemBasicSubActivity {


    RelativeLayout headerLayout;
    private ImageView backImage;
    private TabSegment tabSegment;
    private ViewPager viewPager;
    int currentPage;
    private NetworkOutageView networkOutageView;
    /**
     * One title for each of the two fragments; the adapter receives both arrays together.
     */
    private String tabTitles[] = new String[]{ "", ""};
    /**
     * Read from the "to_position" extra, or -1 when the extra is missing. Only 0 and 1 cause a
     * jump.
     */
    private int targetPosition;
    private boolean restorePosition;

    private void onBackClicked(View v) {
        finish();
    }


    /**
     * Opens the first page.
     */
    public static void startActivity(Context context) {
        startActivityAt(context, 0);
    }

    public static void startActivityAt(Context context, int position) {
        Intent intent = new Intent(context, MajorLinesResearchActivity.class);
        intent.putExtra("to_position", position);
        context.startActivity(intent);
    }

    @Override
    protected void goBack() {
        // The stored "popstock_back" value is cleared before the default back handling runs.
        MarketKeyUtil.clearStoredValue(this, "popstock_back");
        super.goBack();
    }

    @Override
    public void netChanged(boolean netState) {
        if (null != networkOutageView) {
            networkOutageView.onNetworkChanged(netState);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        super.onCreate(savedInstanceState);

        // Read before initData, which uses targetPosition to choose the starting page.
        if (null != getIntent()) {
            targetPosition = getIntent().getIntExtra("to_position", -1);
        }
        initView();
        initData();
    }

    private void initView() {
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(findViewById(R.id.v_stub_bar));
        headerLayout = findViewById(R.id.rl_header);
        backImage = findViewById(R.id.ivHeaderBack);
        tabSegment = findViewById(R.id.tab_segment);
        viewPager = findViewById(R.id.vp);

        networkOutageView = findViewById(R.id.networkOutageView);

        // The tab background colour follows the current day or night skin.
        if (MyApplicationLike.isDaySkin()) {
            tabSegment.setBackgroundColor(StockUtils.getColorById(R.color.bottom_color));
        } else {
            tabSegment.setBackgroundColor(StockUtils.getColorById(R.color.bottom_color_f8));
        }


        backImage.setOnClickListener(v -> onBackClicked(v));

    }

    private void initData() {

        // A limit of 2 keeps both fragments alive while switching between them.
        viewPager.setOffscreenPageLimit(2);
        Fragment[] fragmentList = new Fragment[2];

        Fragment fragment1 = MajorLinesResearchFragment.newInstance();
        Bundle bundle = new Bundle();
        // Page 0 gets ListType 0 and page 1 gets ListType 1.
        bundle.putInt("ListType", 0);
        fragment1.setArguments(bundle);
        fragmentList[0] = fragment1;

        Fragment fragment2 = MajorLinesResearchFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("ListType", 1);
        fragment2.setArguments(bundle);
        fragmentList[1] = fragment2;


        FragmentArrayPagerAdapter adapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(adapter);
        tabSegment.setupWithViewPager(viewPager);
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });
        // Tab 0 is selected first, so an invalid or missing target leaves the first page showing.
        tabSegment.selectTab(0);
        // The listener is added before the jump below, so a jump to page 1 is also stored in
        // currentPage.
        viewPager.addOnPageChangeListener(new MajorLinesResearchActivity.PageChangeListener());



        // Positions outside 0–1 are ignored. restorePosition is set only when a jump happens.
        if (targetPosition >= 0 && targetPosition <= 1) {
            restorePosition = true;
            viewPager.setCurrentItem(targetPosition);
        }

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_major_lines_research);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);
    }



    /**
     * Only onPageSelected acts; scroll and state callbacks are empty.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }


        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
