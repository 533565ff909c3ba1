/*
 * Shows a two-page screen with a title bar, a search button and a tab strip over a ViewPager, one
 * StareFragment per page. onCreate sets the content view, binds the views, locks portrait, then
 * builds the pages and tabs before wiring listeners. The tab strip and the pager keep each other
 * in step: a tab tap moves the pager, and a page change marks the matching tab. Opening the screen
 * and each later page change clear a stored value through MarketKeyUtil under a fixed key. A
 * NetworkOutageView is told about connectivity changes.
 */
package com.priroren.stock.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.adapter.TitledFragmentPagerAdapter;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.discovery.fragment.StareFragment;
import com.priroren.stock.ui.component.NetworkOutageView;

import java.util.ArrayList;
import java.util.List;

public class IntelligentStareActivity extends SystemBasicSubActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tablayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;

    private List<Fragment> fragments;
    /**
     * Titles handed to the pager adapter; their order must match the fragment list built in
     * initView, index 0 first.
     */
    private String[] tabTitles = {"港股", "美股"};

    /**
     * Starts the activity with an empty intent; no extras are read by this class.
     */
    public static void launch(Context context){
        Intent intent= new Intent(context, IntelligentStareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void netChanged(boolean netAvaiable) {
        // The null check covers a network callback that arrives before the views are bound or
        // after they are cleared.
        if (novTips != null) {
            novTips.onNetworkChanged(netAvaiable);
        }
    }

    @Override
    protected void refreshData() {

    }

    /**
     * The order matters: binding needs the content view to exist, and initView and bindListeners
     * use the bound fields, so either step run early would hit null views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        bindListeners();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_intelligent_stare);
    }

    @Override
    protected boolean hasNetworkUnavailableLayout() {
        return true;
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }

    /**
     * The page listener is added after initView has set the adapter, so only later page changes
     * reach it, and the first page shown at launch clears no per-page key.
     */
    private void bindListeners(){
        ivBack.setOnClickListener(this::onBackClick);
        ivSearch.setOnClickListener(this::onSearchClick);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moving the tab strip here keeps it in step when the user swipes rather than taps
                // a tab.
                tabLayout.setCurrentTab(position);
                // Each page position clears its own stored key: position 0 the first key and
                // position 1 the second; any other position clears nothing.
                switch (position) {
                    case 0:
                        MarketKeyUtil.clearStoredValue(IntelligentStareActivity.this, "xuangu.dingpan.hk");
                        break;
                    case 1:
                        MarketKeyUtil.clearStoredValue(IntelligentStareActivity.this, "xuangu.dingpan.us");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, which then fires onPageSelected above, so the
                // per-page key is cleared on taps as well as swipes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void onBackClick(View view){
        this.finish();
    }
    private void onSearchClick (View view){
        moveNextActivity(LocalSearchActivity2.class, null);
    }

    /**
     * The fragments list is created only when it is still null, and the two fragments are appended
     * in the same order as tabTitles and the tab entities below.
     */
    private void initView() {
        tvTitle.setText("智能盯盘");
        rlSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.ic_server_search);

        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(StareFragment.newInstance(3));
        fragments.add(StareFragment.newInstance(4));

        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("港股", 0, 0));
        tabEntities.add(new TabEntity("美股", 0, 0));
        // The tab strip background follows the app's day or night mode as read once here, so a
        // mode change while the screen is open does not repaint it.
        if (MyApplicationLike.isDayMode()) {
            tabLayout.setBackgroundColor(getResColor(R.color.skin_app_bg_color));
        } else {
            tabLayout.setBackgroundColor(getResColor(R.color.skin_app_bg_night_color));
        }
        tabLayout.setTabData(tabEntities);

        // Clears the stored value under a screen-wide key each time the views are built, separate
        // from the per-page keys.
        MarketKeyUtil.clearStoredValue(this, "dingpan");
    }

}
