/*
 * Shows a fund's portfolio holdings in two groups. initView reads the inner code from the
 * arguments, binds the two group containers and their date labels, shows a loading tip and queues
 * request 104. updateViewData parses the result into a map keyed "1" and "2". Each non-empty group
 * takes its date label from its first record and fills its container through ListRowBuilder.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FundPortfolioData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CompanyBriefResolver;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.ListRowBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundPortfolioHomeFragment extends BaseFragment {
    /**
     * Taken from the arguments unless isHasChangeStock() is true.
     */
    String innerCode;

    /**
     * Replaced by each parse result; null means the parse failed.
     */
    private Map<String, List<FundPortfolioData>> portfolioMap = new HashMap<String, List<FundPortfolioData>>();

    private LinearLayout group1Container;
    private LinearLayout group2Container;
    private TextView group1DateText;
    private TextView group2DateText;

    LayoutInflater inflater;

    public static FundPortfolioHomeFragment newInstance(String innerCode) {

        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);

        FundPortfolioHomeFragment fragment = new FundPortfolioHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request ID 104 must match the ID checked in updateViewData.
     */
    private void requestDetails() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(104);
        requestContext.setInnerCode(innerCode);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void initView(View rootView) {
        if (!isHasChangeStock()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
        }

        inflater = getLayoutInflater();
        // This root container is used only as the tip view for the loading and error states.
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);

        group1Container = (LinearLayout) rootView.findViewById(R.id.group1_container);
        group2Container = (LinearLayout) rootView.findViewById(R.id.group2_container);
        group1DateText = (TextView) rootView.findViewById(R.id.group1_date);
        group2DateText = (TextView) rootView.findViewById(R.id.group2_date);

        setTipView(container);
        getTipsHelper().showLoading(true);
        requestData();
    }

    @Override
    public void netChanged(boolean isNetOk) {
        super.netChanged(isNetOk);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_fund_portfolio_data;
    }

    @Override
    public void requestData() {
        requestDetails();
    }

    @Override
    public void updateViewContent(Bundle savedInstanceState, boolean isOnPause) {
        super.updateViewContent(savedInstanceState, isOnPause);


        // Only a restore from saved state re-reads the inner code, and it re-requests only when
        // isOnPause is also true.
        if (savedInstanceState != null) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            if (isOnPause) {
                requestData();
            }
        }

    }

    @Override
    public void updateViewData(int requestID, String result, String Tag) {
        // Results for any other request ID are ignored.
        if (requestID == 104) {
            portfolioMap = CompanyBriefResolver.parseFundPortfolio(result);
            // A map that could not be parsed shows the error tip and leaves both groups untouched.
            if (portfolioMap == null && getTipsHelper() != null) {
                getTipsHelper().showError();
                return;
            }
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            // Group "1" takes its header date from its first record; the whole list, including
            // that first record, is rendered into the container as rows.
            List<FundPortfolioData> group1Data = portfolioMap.get("1");
            if (group1Data != null && group1Data.size() > 0) {
                FundPortfolioData group1Head = group1Data.get(0);
                group1DateText.setText(group1Head.getDate());
                ListRowBuilder.fillSimpleList(ScreenRouter.currentActivity, group1Container, R.layout.fund_portfolio_record, group1Data, 34);
            }

            // Group "2" is handled like group "1". A missing or empty group leaves its date label
            // and container unchanged.
            List<FundPortfolioData> group2Data = portfolioMap.get("2");
            if (group2Data != null && group2Data.size() > 0) {
                FundPortfolioData group2Head = group2Data.get(0);
                group2DateText.setText(group2Head.getDate());
                ListRowBuilder.fillSimpleList(ScreenRouter.currentActivity, group2Container, R.layout.fund_portfolio_record, group2Data, 34);
            }


        }
    }
}
