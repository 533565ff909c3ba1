/*
 * Shows a screen of tabbed pages, one HkEtfFragment per entry in the title list the server
 * returns. onCreate binds the views, sets the pager's colour and page limit, then initData sends
 * one request. Its success callback fills the shared fragments and titles lists, and only then
 * attaches TabPagerAdapter to the pager and the tab strip. The adapter reads both lists by
 * position, so they must stay the same length and in the same order. The back icon closes the
 * screen.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.fragment.HkEtfFragment;
import com.priroren.stock.quotes.model.HKETFBean;
import com.priroren.stock.tool.ToastTool;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 港股热门ETF
 */
public class HotHKETFActivity extends SystemBasicSubActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tab_hotetf)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_hotetf)
    ViewPager viewPager;

    /**
     * Tab titles at the same index as fragments; both stay null until a successful response
     * creates them.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * 启动页面
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HotHKETFActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        // On success the tabs are built; on error only a toast is shown and the pager never gets
        // an adapter.
        final ApiObserver<HKETFBean> dataObserver = new ApiObserver<HKETFBean>() {
            @Override
            public void onSuccess(HKETFBean hketfBean) {
                // A null body ends the callback before any adapter is set, so the pager stays
                // empty.
                if(hketfBean == null){
                    return;
                }
                List<HKETFBean.TitlelistBean> lists = hketfBean.getTitlelist();
                if(lists != null){
                    // The lists are created lazily and then appended to, so each title entry adds
                    // exactly one fragment and one title at the same index; three entries give
                    // pages 0 to 2 with titles 0 to 2.
                    if(fragments == null){
                        fragments = new ArrayList<>();
                    }
                    if(titles == null){
                        titles = new ArrayList<>();
                    }
                    int size = lists.size();
                    for(int i=0;i<size;i++){
                        HKETFBean.TitlelistBean bean = lists.get(i);
                        fragments.add(HkEtfFragment.newInstanceWithType(bean.getListtype()));
                        titles.add(bean.getListname());
                    }
                }else{
                    // The adapter below is still attached in this case, and because no lists were
                    // created, getCount's null check makes it report zero pages.
                    ToastTool.showToast("网络异常");
                }
                // The tab strip is given the pager only after the pager has its adapter, since the
                // strip takes its page count and titles from that adapter; the first tab is then
                // set to bold.
                viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
                tabLayout.setViewPager(viewPager);
                KotlinBridgeKt.setFirstTabToBold(tabLayout);
            }

            @Override
            public void onError(ApiException e) {
                ToastTool.showToast("网络异常");
            }
        };
        ServiceFactory.getNewsService().requestHkEtfList(0, 0, 0, 20)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataObserver);
        addDispose(dataObserver);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_hot_hkhketf);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout must run before ButterKnife.bind, which finds the annotated views in the
        // content view set here.
        setLayout();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // mainTitleLine comes from the base class.
        mainTitleLine.setVisibility(View.GONE);
        titleName.setText("热门ETF");
        int resourceId = MyApplicationLike.isDayMode() ? R.color.C9 : R.color.C9_night;
        viewPager.setBackgroundColor(getResColor(resourceId));
        // Keeps up to five pages on each side of the current one alive, so moving among nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        // initData needs the bound viewPager and tabLayout, so it must come after bind.
        initData();
        bindClickListeners();
    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    /**
     * Pages come straight from the activity's fragments list. getCount guards against a null list,
     * but getItem and getPageTitle need both lists to exist and to have more than position
     * entries.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
