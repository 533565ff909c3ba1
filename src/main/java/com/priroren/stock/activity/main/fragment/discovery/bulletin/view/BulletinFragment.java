/*
 * Hosts the bulletin screen's tabs. On first visibility it creates one BulletinListFragment per
 * entry in TAB_TITLES, passing the tab index. It then wires a MagicIndicator tab strip and a
 * ViewPager to the same indexes. Tab clicks come back through onTabClick and move the pager, and
 * ViewPagerHelper keeps the indicator in step with swipes. The fragments list is filled before the
 * pager adapter is set, because the adapter reads its size and items straight from that list.
 */
package com.priroren.stock.activity.main.fragment.discovery.bulletin.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.news.tab.NewsTabAdapter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BulletinFragment extends BaseLazyLoadFragment implements NewsTabAdapter.TabClickListener {

    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;

    @BindView(R.id.vp_bulletin)
    ViewPager vpBulletin;

    private BulletinPagerAdapter pagerAdapter;

    private NewsTabAdapter tabAdapter;

    private List<String> tabTitles = new ArrayList<>();

    private CommonNavigator navigator;

    /**
     * Index i holds BulletinListFragment.newInstance(i), so the pager position, the tab position
     * and the child's bulletin_type all match.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private static final String[] TAB_TITLES = new String[]{"全部", "要闻", "港股", "美股", "A股"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bulletin;
    }

    public static BulletinFragment newInstance() {
        Bundle args = new Bundle();
        BulletinFragment fragment = new BulletinFragment();
        fragment.setArguments(args);
        fragment.setInflateLazy(true);
        return fragment;
    }

    @Override
    public void updateViewData(int requestID, String data, String extData) {

    }

    @Override
    public void onTabClick(int position) {
        // vpBulletin is null before binding and after unbind, so a click then does nothing.
        if (vpBulletin != null) {
            vpBulletin.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            fragments.add(BulletinListFragment.newInstance(i));
        }
        // Arrays.asList gives a fixed-size view backed by TAB_TITLES, so adding or removing
        // through tabTitles throws UnsupportedOperationException.
        tabTitles = Arrays.asList(TAB_TITLES);
        navigator = new CommonNavigator(baseActivity);
        tabAdapter = new NewsTabAdapter(baseActivity, tabTitles);
        tabAdapter.setNormal(true);
        tabAdapter.setOnTabClickListener(this);
        navigator.setAdapter(tabAdapter);
        navigator.setAdjustMode(true);
        tabIndicator.setNavigator(navigator);

        pagerAdapter = new BulletinPagerAdapter(getChildFragmentManager());
        vpBulletin.setAdapter(pagerAdapter);
        // With five pages the farthest page is four away, so a limit of 5 keeps every page's
        // fragment instead of dropping tabs that are off screen.
        vpBulletin.setOffscreenPageLimit(5);

        ViewPagerHelper.bind(tabIndicator, vpBulletin);
    }

    @Override
    public void onFragmentResume(boolean isFirstResume) {
        super.onFragmentResume(isFirstResume);
    }

    class BulletinPagerAdapter extends FragmentPagerAdapter {
        public BulletinPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return BulletinFragment.this.fragments != null ? BulletinFragment.this.fragments.size() : 0;
        }

        @Override
        public Fragment getItem(final int position) {
            // Returns the prebuilt instance instead of creating one. position must lie within 0 to
            // fragments.size() - 1.
            return BulletinFragment.this.fragments.get(position);
        }

    }
}
