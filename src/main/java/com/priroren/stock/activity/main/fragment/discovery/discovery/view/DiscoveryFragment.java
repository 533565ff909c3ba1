/*
 * Top-level discovery screen. It hosts three child pages under a tab strip, together with a search
 * entry, a message-center button and a badge dot. Setup waits until onFirstVisible, which builds
 * the titles, child fragments, navigator and pager adapter and then binds the strip to the pager
 * so that swipes and taps stay in step. Each resume asks the badge presenter to refresh, and the
 * presenter calls back showBadge or hideBadge. The view fields are filled and cleared by
 * DiscoveryFragment_ViewBinding and are null-checked in callbacks that can arrive while they are
 * unset.
 */
package com.priroren.stock.activity.main.fragment.discovery.discovery.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.view.BulletinFragment;
import com.priroren.stock.activity.main.fragment.discovery.chance.view.ChanceFragment;
import com.priroren.stock.activity.main.fragment.discovery.discovery.navigator.NavigatorAdapter;
import com.priroren.stock.activity.main.fragment.message.badge.contract.BadgePresenter;
import com.priroren.stock.activity.main.fragment.message.badge.contract.BadgeView;
import com.priroren.stock.activity.main.fragment.message.badge.presenter.BadgePresenterImpl;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MessageCenterActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DiscoveryFragment extends BaseLazyLoadFragment implements NavigatorAdapter.OnTitleClickListener, BadgeView {

    /**
     * The tab index is used directly as the page index, so this order must match the order in
     * which onFirstVisible adds the fragments.
     */
    private static final String[] TITLES = {"机会", "快讯", "日历"};
    private CommonNavigator navigator;
    private NavigatorAdapter navigatorAdapter;
    private PagerAdapter2 pagerAdapter;
    @BindView(R.id.status_bar_insert)
    View statusBarInsert;
    @BindView(R.id.indicator_title)
    MagicIndicator titleIndicator;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;

    private ChanceFragment chanceFragment;
    private BulletinFragment bulletinFragment;
    private BadgePresenter presenter;
    /**
     * Read by index in PagerAdapter2, so its size is the page count.
     */
    private List<BaseFragment> fragments;
    private List<String> titleList;


    /**
     * Passes an empty arguments bundle and turns on lazy inflation before the fragment is
     * attached.
     */
    public static DiscoveryFragment newInstance() {
        Bundle args = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        fragment.setInflateLazy(true);
        return fragment;
    }

    {
        // The instance initializer runs before any constructor body, so the presenter and lists
        // exist before onFirstVisible; the presenter receives this fragment as its BadgeView.
        presenter = new BadgePresenterImpl(this);
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
    }

    private void updateStatusBar() {
        // A SKIN_MODE of 1 chooses the day status bar and any other value chooses the night one;
        // the spacer view is then fitted to the status bar.
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setDayStatusBar(baseActivity);
        } else {
            StatusBarUtil.setNightStatusBar(baseActivity);
        }
        StatusBarUtil.fitStatusBarView(statusBarInsert, baseActivity);
    }

    @Override
    public void updateViewData(int position, String count, String date) {

    }


    @Override
    public void showBadge(String count) {
        // The view may already be unbound or not yet bound when a badge result arrives.
        if (tvRedDot != null) {
            tvRedDot.setVisibility(View.VISIBLE);
            tvRedDot.setText(count);
        }
    }

    @Override
    public void hideBadge() {
        if (tvRedDot != null) {
            tvRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhomediscoveryfragment;
    }

    @Override
    public void onTitleClick(int position) {
        // Taps are ignored while the pager is unbound.
        if (vpContent != null) {
            vpContent.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        updateStatusBar();
        // Arrays.asList returns a fixed-size list backed by TITLES and replaces the empty list
        // from the initializer.
        titleList = Arrays.asList(TITLES);
        chanceFragment = ChanceFragment.newInstance();
        bulletinFragment = BulletinFragment.newInstance();
        fragments.add(chanceFragment);
        fragments.add(bulletinFragment);
        fragments.add(new FinancialDalendarFragment2());
        // baseActivity serves as the context for both the adapter and the navigator.
        navigatorAdapter = new NavigatorAdapter(baseActivity, titleList);
        navigatorAdapter.setOnTitleClickListener(this);
        navigator = new CommonNavigator(baseActivity);
        navigator.setAdapter(navigatorAdapter);
        titleIndicator.setNavigator(navigator);
        pagerAdapter = new PagerAdapter2(getChildFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // A limit of 3 is at least the page count minus one, so all three pages stay alive once
        // they are created.
        vpContent.setOffscreenPageLimit(3);
        // Links pager scrolling and selection to the strip, which in turn drives onSelected and
        // onDeselected on the titles.
        ViewPagerHelper.bind(titleIndicator, vpContent);
    }


    class PagerAdapter2 extends FragmentPagerAdapter {

        public PagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances; FragmentPagerAdapter calls this only for a position
            // that has no attached fragment yet.
            return fragments.get(position);
        }

    }

    @Override
    public void onFragmentResume(boolean firstVisible) {
        super.onFragmentResume(firstVisible);
        // Refreshes on every resume, the first one included.
        requestData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.tv_top_search, R.id.iv_home_discovery_msg})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_search:// 搜索
                moveNextActivity(LocalSearchActivity2.class, null);
                break;
            case R.id.iv_home_discovery_msg:// 消息中心
                // When this returns true the method returns at once and the message center is not
                // opened.
                if (UserSession.openFirstPreIfLoggedOut(getActivity()))
                    return;
                moveNextActivity(MessageCenterActivity.class, null);
                break;
        }
    }

    @Override
    public void requestData() {
        // Results come back through showBadge or hideBadge.
        presenter.refresh();
    }
}
