/*
 * Hosts two child fragments, a fund-flow view and a fund-analysis view, in one container and
 * switches between them with a radio group. Arguments read in onCreate supply the codes, the
 * market and the flag that decides whether the radio group is shown. initView reclaims children
 * the child fragment manager already holds under the tags "fund" and "analyse", then checks the
 * flow button. Each switch runs one transaction: it adds the chosen child on first use, hides both
 * and shows the chosen one. This fragment requests no data itself.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.fragment.basic.BaseFragment;

/**
 * 个股里面资金流向
 */
public class QuotesDetailsFundTotalFragment extends BaseFragment {

    @BindView(R.id.radio_flow)
    RadioButton radioFlow;
    @BindView(R.id.radio_analyse)
    RadioButton radioAnalyse;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.fl_child_content)
    FrameLayout flChildContent;

    private String innerCode;
    private String stockCode;
    private String stockMarket;
    /**
     * False unless the arguments set it; false hides the radio group, so only the flow tab can be
     * reached.
     */
    private boolean isShortStock;

    /**
     * Null until first shown or found by tag; kept so later switches reuse the same instance.
     */
    private BaseFragment flowFragment;//资金流向
    private BaseFragment analyseFragment;//资金分析

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotes_details_fund_total;
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void initView(@Nullable View view) {
        if (!isShortStock){
            radioGroup.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.radio_flow) {
                    showFlowTab();
                } else if (checkedId == R.id.radio_analyse) {
                    showAnalyseTab();
                }
            }
        });
        // Children restored by the child manager are picked up here so they are reused, not duplicated.
        flowFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("fund");
        analyseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("analyse");
        // RadioGroup calls the listener only when the checked ID changes, and that call shows the
        // flow tab.
        radioGroup.check(R.id.radio_flow);

    }



    @Override
    protected void netChanged(boolean info) {
        super.netChanged(info);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            isShortStock = bundle.getBoolean("EXTRA_STOCK_IS_SHORT",false);
        }
    }

    @Override
    public void updateViewData(int requestID, String result, String message) {

    }

    private void showFlowTab() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // A child is created and added with its tag only once; later calls just toggle visibility.
        if (flowFragment == null) {
            // newInstance may return HSQuotesDetailsFundFragment2 for standard markets; the tag is
            // "fund" either way.
            flowFragment = QuotesDetailsFundFragment.newInstance(innerCode, stockMarket);
            fragmentTransaction.add(R.id.fl_child_content, flowFragment, "fund");
        }

        // Hiding both, including the child about to be shown, is harmless because the later show
        // in the same transaction takes effect.
        hideChildFragments(fragmentTransaction);
        fragmentTransaction.show(flowFragment);
        fragmentTransaction.commit(); // 提交,真正执行增加操作,此行代码不能漏掉
    }

    private void showAnalyseTab() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (analyseFragment == null) {
            // The stock code is passed here as well as the inner code and market.
            analyseFragment = QuotesDetailsAnalyseFragment.newInstance(stockCode,innerCode, stockMarket);
            fragmentTransaction.add(R.id.fl_child_content, analyseFragment, "analyse");
        }
        hideChildFragments(fragmentTransaction);
        fragmentTransaction.show(analyseFragment);
        fragmentTransaction.commit(); // 提交,真正执行增加操作,此行代码不能漏掉
    }

    /**
     * Either child may still be null if its tab was never opened.
     */
    private void hideChildFragments(FragmentTransaction fragmentTransaction) {
        if (analyseFragment != null) {
            fragmentTransaction.hide(analyseFragment);
        }
        if (flowFragment != null) {
            fragmentTransaction.hide(flowFragment);
        }
    }
}
