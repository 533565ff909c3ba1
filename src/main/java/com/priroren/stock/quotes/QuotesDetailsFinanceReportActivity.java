/*
 * Shows a stock's financial reports in five tabs (latest, annual, interim, first-quarter and
 * third-quarter), each backed by a QuotesDetailsFinanceReportFragment built from the request's
 * inner code, stock mark and type plus the tab index. buildTabs gives each tab view an id equal to
 * its index. A click restyles the bar through TabHighlighter and passes that id to selectTab,
 * which hides the shown fragment and adds or reveals the chosen one in R.id.viewPager under a tag
 * equal to its index. The selected index is kept in the saved state; on recreation onCreate finds
 * the fragments again by tag and syncFragmentVisibility shows only that one.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.TabHighlighter;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票详情/财务报表
 */
public class QuotesDetailsFinanceReportActivity extends SystemBasicSubActivity {

    private LinearLayout tabContainer;

    /**
     * Position in this array is the tab index, which is also the index passed to newInstance and
     * the fragment's tag.
     */
    private final String[] tabTitles = new String[]{"最新", "年报", "中报", "一季报", "三季报"};
    /**
     * Selected tab; saved under STATE_FRAGMENT_SHOW and read back in onCreate, default 0.
     */
    private int currentIndex = 0;

    /**
     * FragmentManager对象
     */
    private FragmentManager fragmentManager;
    /**
     * Fragment shown last, which selectTab hides before showing the next; this bare initial object
     * is replaced by the first selectTab or syncFragmentVisibility call.
     */
    private Fragment currentFragment = new Fragment();

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_finance_stock_details);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Builds one equal-width tab per title and highlights the tab at currentIndex.
     */
    private void buildTabs() {
        if (tabTitles == null) {
            return;
        }
        tabContainer.removeAllViews();
        int[] containerIds = new int[tabTitles.length];
        int[] lineIds = new int[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.vw_tapbar_item_type, null);
            View line = view.findViewById(R.id.line);
            TextView tapbar = view.findViewById(R.id.tv_CommodityVariety);
            view.setLayoutParams(
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
            );
            // The tab view id equals i, so the click handler can use v.getId() as the tab index;
            // line ids are offset by 10 (tab 2 gets line id 12), keeping ids 0-4 apart from 10-14.
            view.setId(i);
            line.setId(i + 10);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) line.getLayoutParams();
            // LayoutParams sizes are raw pixels, so the line is 5 by 5 pixels on every density.
            param.width = 5;
            param.height = 5;
            line.setLayoutParams(param);
            containerIds[i] = view.getId();
            lineIds[i] = line.getId();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar is restyled first, then the fragment is switched; both use the
                    // clicked view's id as the index.
                    TabHighlighter.updateTabStyle(QuotesDetailsFinanceReportActivity.this, v.getId(), containerIds, lineIds);
                    selectTab(v.getId());
                }
            });
            tapbar.setText(tabTitles[i]);

            tabContainer.addView(view);
        }
        // The initial highlight follows currentIndex.
        TabHighlighter.updateTabStyle(this, currentIndex, containerIds, lineIds);
    }

    /**
     * Needs fragmentManager assigned and fragments filled up to value. Switching from tab 0 to tab
     * 3 for the first time hides fragment 0 and adds fragment 3 tagged "3"; going back to 0 only
     * shows it, since it is already added.
     */
    private void selectTab(int value) {
        currentIndex = value;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (!fragments.get(currentIndex).isAdded()) {
            ft.add(R.id.viewPager, fragments.get(currentIndex), String.valueOf(currentIndex));
        } else {
            ft.show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText(initRequest.getTitle());
        tabContainer = findViewById(R.id.tabContainer);
        currentIndex = savedInstanceState != null ? savedInstanceState.getInt("STATE_FRAGMENT_SHOW", 0) : 0;
        // buildTabs runs before fragmentManager is assigned; it only wires listeners and never
        // calls selectTab itself.
        buildTabs();
        fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager brings back the fragments added earlier, so they
        // are looked up by tags "0" to "4" instead of being added again; a tab never opened was
        // never added, so its lookup gives null and it gets a fresh fragment.
        if (savedInstanceState != null) {
            fragments.clear();
            fragments.add(fragmentManager.findFragmentByTag(String.valueOf(0)));
            fragments.add(fragmentManager.findFragmentByTag(String.valueOf(1)));
            fragments.add(fragmentManager.findFragmentByTag(String.valueOf(2)));
            fragments.add(fragmentManager.findFragmentByTag(String.valueOf(3)));
            fragments.add(fragmentManager.findFragmentByTag(String.valueOf(4)));
            for (int i = 0; i < fragments.size(); ++i) {
                if (fragments.get(i) == null) {
                    fragments.set(i, QuotesDetailsFinanceReportFragment.newInstance(initRequest.getInnerCode(), initRequest.getStockMark()
                            , initRequest.getType(), i));
                }
            }

        syncFragmentVisibility();
        } else {

            fragments.add(QuotesDetailsFinanceReportFragment.newInstance(initRequest.getInnerCode(), initRequest.getStockMark()
                    , initRequest.getType(), 0));
            fragments.add(QuotesDetailsFinanceReportFragment.newInstance(initRequest.getInnerCode(), initRequest.getStockMark()
                    , initRequest.getType(), 1));
            fragments.add(QuotesDetailsFinanceReportFragment.newInstance(initRequest.getInnerCode(), initRequest.getStockMark()
                    , initRequest.getType(), 2));
            fragments.add(QuotesDetailsFinanceReportFragment.newInstance(initRequest.getInnerCode(), initRequest.getStockMark()
                    , initRequest.getType(), 3));
            fragments.add(QuotesDetailsFinanceReportFragment.newInstance(initRequest.getInnerCode(), initRequest.getStockMark()
                    , initRequest.getType(), 4));

            selectTab(0);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void netChanged(boolean isNetConnected) {

    }

    /**
     * Shows the fragment at currentIndex, hides every other one already added, and records the
     * shown one as currentFragment.
     */
    private void syncFragmentVisibility() {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); ++i) {
            if (i == currentIndex) {
                tx.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                tx.hide(fragments.get(i));
            }
        }
        tx.commit();
        currentFragment = fragments.get(currentIndex);
    }
}
