/*
 * Hosts two child pages, contract details and related contracts, in a ViewPager under a
 * MagicIndicator tab strip. onFirstVisible builds both children, the pager adapter and the
 * navigator. It routes tab taps to the pager and binds pager moves back to the strip.
 * setContractCode must come first, because the code is copied into the related page only there.
 * setContractInfo turns a ContractInfoBean into rows through ContractDetailBuilder and hands them
 * to the details page, so it needs onFirstVisible to have run. Each page selection stores a
 * page-specific key with the contract code through MarketKeyUtil.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractInfoBean;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.about.view.ContractRelatedFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.pageradapter.ContractPagerAdapter;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.detailbuilder.ContractDetailBuilder;
import com.priroren.stock.activity.stockdetail.tab.ContractTabAdapter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 合约信息 fragment
 */
public class ContractFragment extends BaseLazyLoadFragment {

    @BindView(R.id.mContractIndicator)
    MagicIndicator mContractIndicator;

    @BindView(R.id.mContractPager)
    ViewPager mContractPager;

    /**
     * Empty until setContractCode is called. It is read when the related page is created and on
     * every page change.
     */
    private String contractCode = "";

    /**
     * List order sets the page positions: index 0 is details and 1 is related, which
     * onPageSelected relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonNavigator navigator;
    private ContractPagerAdapter pagerAdapter;
    private ContractTabAdapter titleAdapter;

    private ContractDetailFragment detailFragment;
    private ContractRelatedFragment relatedFragment;
    private ContractInfoBean contractInfo;

    /**
     * Called by the tab adapter's listener with the tapped tab's position.
     */
    private void selectPage(int pos) {
        mContractPager.setCurrentItem(pos);
    }

    public static ContractFragment newInstance() {
        Bundle args = new Bundle();
        ContractFragment fragment = new ContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The related page gets this value only in onFirstVisible. Setting it later changes what page
     * changes store, but not the related page's code.
     */
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    @Override
    public void updateViewData(int screenId, String marketKey, String value) {

    }

    /**
     * 接收自外部获取到的行情数据，并展示
     * */
    public void setContractInfo(ContractInfoBean infoBean) {
        // detailFragment is created in onFirstVisible, so this must follow the first display. The
        // built rows replace whatever the details page showed before.
        this.contractInfo = infoBean;
        //更新合约详情
        detailFragment.showContractDetails(ContractDetailBuilder.buildDetails(infoBean));
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        //合约信息页面
        detailFragment = new ContractDetailFragment();
        //联动合约页面
        relatedFragment = new ContractRelatedFragment();
        // The code is passed here, before the related page first becomes visible and requests data
        // on resume.
        relatedFragment.setContractCode(contractCode);

        // Details is added first so it becomes page 0, matching the position test in
        // onPageSelected.
        fragments.add(detailFragment);
        fragments.add(relatedFragment);


        // Uses the child fragment manager so both pages belong to this fragment.
        pagerAdapter = new ContractPagerAdapter(getChildFragmentManager(), fragments);

        navigator = new CommonNavigator(baseActivity);
        titleAdapter = new ContractTabAdapter();
        // A tab tap only moves the pager; the strip's highlight then follows through the
        // ViewPagerHelper binding.
        titleAdapter.setListener(pos -> selectPage(pos));
        navigator.setAdapter(titleAdapter);
        // Adjust mode spreads the tabs across the strip's width.
        navigator.setAdjustMode(true);
        mContractIndicator.setNavigator(navigator);
        mContractPager.setAdapter(pagerAdapter);
        // Keeps the pager at least 300dp tall, converted to pixels.
        mContractPager.setMinimumHeight(DensityUtil.dp2px(300));
        // Forwards pager scrolling and selection to the indicator so swiping moves the tab
        // highlight.
        ViewPagerHelper.bind(mContractIndicator, mContractPager);
        mContractPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 stores the contract-info key and any other position the
                // related-contract key, each with the current contractCode.
                String symbolKey = (position == 0 ?
                        "hq.future.contractInfo" : "hq.future.relatedContract");

                MarketKeyUtil.storeValue(getContext(), symbolKey, contractCode);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract;
    }
}
