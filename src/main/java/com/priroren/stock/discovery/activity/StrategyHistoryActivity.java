/*
 * Shows the history of one strategy on two tabs, each a StrategyHistoryFragment for the same id
 * with a different numeric argument. The id comes from the intent extra bundle_strategy_id, the
 * same key StrategyDetailActivity's launcher sets. The tab strip and the pager keep each other in
 * step, and the back button finishes the activity. Network changes and refreshData are ignored
 * here.
 */
package com.priroren.stock.discovery.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.discovery.fragment.StrategyHistoryFragment;
import com.priroren.stock.util.TabSelectListenerAdapter;

import java.util.ArrayList;

public class StrategyHistoryActivity extends SystemBasicSubActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;

    private void initView() {
        // A missing extra passes null to both fragments, because nothing here checks it.
        String id = getIntent().getStringExtra("bundle_strategy_id");
        findViewById(R.id.setting_btn).setOnClickListener(this);
        viewPager = findViewById(R.id.content_pager);
        tabLayout = findViewById(R.id.common_tab_layout);
        // Fragment order must match the tab entities below: index 0 is the first tab and index 1
        // the second.
        Fragment[] fragments = new Fragment[]{StrategyHistoryFragment.newInstance(id, 1),
                StrategyHistoryFragment.newInstance(id, 3)};
        viewPager.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments));
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("调入"));
        tabEntities.add(new TabEntity("调出"));
        tabLayout.setTabData(tabEntities);
        // Tab taps move the pager, and the page listener below moves the tab on swipes, so both
        // stay aligned.
        tabLayout.setOnTabSelectListener(new TabSelectListenerAdapter() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void netChanged(boolean netAvaiable) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.setting_btn) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up right after super.onCreate, so the content view must already be
        // set by then.
        initView();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_choose_stock_history_list);
    }
}
