/*
 * Opens a screen with two pages: one FCalendarFragment for "HK" and one for "US", shown in a
 * ViewPager linked to the segmented tab. onCreate inflates the view binding, then wires up the
 * back button, pager and tabs. Network changes are passed to novFinancial.
 */
package com.priroren.stock.discovery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.adapter.TitledFragmentPagerAdapter;
import com.priroren.stock.databinding.ActivityFinancialCalendarBinding;
import com.priroren.stock.discovery.fragment.FCalendarFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 财经日历: the financial-report calendar of the HK and the US market, one page each
 * (FCalendarFragment per market), switched by the segmented tab.
 */
public class FinancialCalendarActivity extends SystemBasicSubActivity {

    private ActivityFinancialCalendarBinding binding;

    /**
     * The order must match the fragments list in initView: index 0 is HK and index 1 is US.
     */
    private String[] tabTitles = {"港股", "美股"};

    public static void start(Context context) {
        Intent intent = new Intent(context, FinancialCalendarActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout must run before initView, because initView reads the binding that setLayout
        // creates.
        setLayout();
        initView();
    }

    @Override
    protected void setLayout() {
        binding = ActivityFinancialCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean netAvaiable) {
        // Uses the binding made in setLayout, so the binding must already exist when this is
        // called.
        binding.novFinancial.onNetworkChanged(netAvaiable);
    }

    private void initView() {
        binding.ivBackFc.setOnClickListener(v -> finish());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FCalendarFragment.newInstance("HK"));
        fragments.add(FCalendarFragment.newInstance("US"));
        binding.vpFc.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));

        // The tab follows the pager's pages, and the same titles array supplies the labels,
        // keeping the tabs and the pages in one order.
        binding.segmentedTab.setupWithViewPager(binding.vpFc);
        binding.segmentedTab.setup(Arrays.asList(tabTitles));
    }
}
