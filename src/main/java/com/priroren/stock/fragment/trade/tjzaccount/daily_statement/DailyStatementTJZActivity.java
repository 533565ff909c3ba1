/*
 * Hosts three daily-statement pages in a tabbed view pager, one DailyStatementTJZFragment per
 * market, and opens on a page the caller picks. onCreate reads the requested index from the launch
 * intent and builds the pager and its tab strip. It then posts a jump to that index, so the jump
 * runs after the pager has its adapter. The fragment list and the title list are filled in the
 * same order and the adapter reads both by position, so they must stay the same length. The screen
 * closes itself on resume when UserSession reports a session flag of 0.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement;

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
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 日结单模块界面（包含美股，港股，A股）
 */
public class DailyStatementTJZActivity extends SystemBasicActivity {

    /**
     * Index last reported by the tab strip's selection listener; it is written only there.
     */
    private int selectedTab;
    private TabSegment tabSegment;
    private FixHeightViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> pageTitles = new ArrayList<>();

    private ImageView backView;

    /**
     * Page requested through launch; it stays -1 until onCreate reads the intent extra, and it is
     * clamped to a valid page before use.
     */
    private int targetIndex = -1;

    private void initTabSegment(){

        if(tabSegment==null)return;
        // Skin mode 1 gets the white_60 normal tab colour; every other mode uses hycolor_8493B6.
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(getResColor(R.color.white_60));
        } else {
            tabSegment.setDefaultNormalColor(getResColor(R.color.hycolor_8493B6));
        }
        //默认选中
        tabSegment.selectTab(0,0);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(3);
        initPages(viewPager);
        initTabSegment(viewPager);
    }

    private void initTabSegment(final ViewPager viewPager) {
        tabSegment = findViewById(R.id.tab_segment);
        tabSegment.setNeedAnimate(false);
        tabSegment.addOnTabSelectedListener(new com.priroren.stock.ui.component.tablefixheaders.TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                selectedTab = index;
            }
        });

        // Must run after initPages has set the adapter, since the tabs are built from the pager.
        tabSegment.setupWithViewPager(viewPager, true);

        initTabSegment();
    }

    private void initPages(FixHeightViewPager viewPager) {
        fragments = new ArrayList<>();
        // The argument is the market type the fragment loads (0 Hong Kong, 1 US, 2 A-shares), and
        // it matches the titles added below in the same order.
        fragments.add(DailyStatementTJZFragment.newInstance(0));
        fragments.add(DailyStatementTJZFragment.newInstance(1));
        fragments.add(DailyStatementTJZFragment.newInstance(2));
        pageTitles.add("港股");
        pageTitles.add("美股");
        pageTitles.add("A股");
        MarketPagerAdapter pagerAdapter = new MarketPagerAdapter(getSupportFragmentManager());

        // With three pages, a limit of 3 keeps every page within reach of the current one, so no
        // fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
    }

    private class MarketPagerAdapter extends FragmentStatePagerAdapter {

        MarketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in initPages rather than a new one, so each position
            // maps to the same fragment for the activity's lifetime.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void netChanged(boolean hasNet) {

    }

    private void applyTargetIndex() {

        // Out-of-range indexes fall back to the first page; with three titles, a toIndex of 5 or
        // of -1 both become 0.
        if(targetIndex > pageTitles.size()-1 || targetIndex < 0){
            targetIndex = 0;
        }
        if(viewPager!=null){
            viewPager.setCurrentItem(targetIndex);
        }
    }

    public static void launch(android.content.Context context,int toIndex){
        Intent intent = new Intent(context, DailyStatementTJZActivity.class);
        // The extra key must match the one read in onCreate.
        intent.putExtra("toIndex",toIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragmentlayout);
        if(getIntent()!=null && getIntent().getExtras()!=null){
            // getInt returns 0 when the key is absent but other extras exist, so targetIndex stays
            // -1 only when the intent carries no extras at all.
            targetIndex = getIntent().getExtras().getInt("toIndex");
        }

        backView = (ImageView) $(R.id.backView);

        initViewPager();

        bindListeners();

        StatusBarUtil.applyStatusBar(this);
        StatusBarUtil.applyStatusBarPadding(findViewById(R.id.content), this);
        translatedStatusBar();
    }

    private void bindListeners() {

        backView.setOnClickListener(v->{onBackClick(v);});

        // Posted so the page switch happens after the pager and tabs finish setting up, which
        // overrides the default first-tab selection.
        viewPager.post(()->{applyTargetIndex();});
    }

    @Override
    protected void updateViewData(int what, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so coming back to this screen after the session flag has become
        // 0 closes it.
        if(UserSession.getSessionFlag()== 0){
            finish();
        }
    }

}
