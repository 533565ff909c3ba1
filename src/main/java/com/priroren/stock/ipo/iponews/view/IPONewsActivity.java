/*
 * Hosts the news screen: a MagicIndicator tab strip above a ViewPager of seven NewsListFragment
 * pages, one for each tab title. onCreate builds the fragments and the NewsNavigator from the same
 * ordered title array. It then sends tab taps to the pager, binds the indicator to pager
 * scrolling, and attaches a FragmentListAdapter. The IpoNewsView callbacks here are empty, because
 * each page loads its own data.
 */
package com.priroren.stock.ipo.iponews.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.ipo.iponews.bean.IPONewsBean;
import com.priroren.stock.ipo.iponews.indicator.NewsNavigator;
import com.priroren.stock.ipo.iponews.view.adapter.FragmentListAdapter;
import com.priroren.stock.ipo.iponews.view.fragment.NewsListFragment;
import com.priroren.stock.live.indicator.listener.OnTabClickListener;
import com.priroren.stock.ipo.iponews.contract.IpoNewsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class IPONewsActivity extends SystemBasicActivity implements IpoNewsView {

    /**
     * The order matters: the title at index i labels the page built by the i-th call in
     * initFragments. Adding a tab therefore needs a fragment added at the same position.
     */
    public final static String[] TAB_TITLES = {"全部", "消息", "前瞻", "解读", "公告", "研报", "其他"};
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private NewsNavigator newsNavigator;
    private CommonNavigator commonNavigator;
    private FragmentListAdapter adapter;

    private void initFragments() {
        // Each page gets its own news type through newInstance. The first value matches the
        // fragment's own default of 6.
        fragments.add(NewsListFragment.newInstance(6));
        fragments.add(NewsListFragment.newInstance(64));
        fragments.add(NewsListFragment.newInstance(65));
        fragments.add(NewsListFragment.newInstance(66));
        fragments.add(NewsListFragment.newInstance(67));
        fragments.add(NewsListFragment.newInstance(68));
        fragments.add(NewsListFragment.newInstance(69));
    }

    /**
     * Static entry point; no extras are put on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IPONewsActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        magicIndicator = findViewById(R.id.tab_indicator);
        viewPager = findViewById(R.id.vp_news);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipo_news_activity);
        // Arrays.asList returns a fixed-size view of the array, so this list can't grow or shrink.
        titles = Arrays.asList(TAB_TITLES);
        initView();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragments must exist before the adapter below is built from this list.
        initFragments();
        newsNavigator = new NewsNavigator(this, titles);
        newsNavigator.setTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Any exception from moving the pager is printed, and the tap is otherwise
                // ignored.
                try {
                    viewPager.setCurrentItem(index);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(newsNavigator);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and page-change events to the indicator, so the underline
        // and the bold title follow swipes. Taps travel the other way, through the listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        initExtra();
    }

    private void initExtra() {

    }

    @Override
    protected void updateViewData(int tag, String errContent) {

    }

    @Override
    public void showNews(IPONewsBean.DataBean data) {

    }

    @Override
    public void netChanged(boolean hasNet) {

    }

    @Override
    public void showErrorView(int action) {

    }
}
