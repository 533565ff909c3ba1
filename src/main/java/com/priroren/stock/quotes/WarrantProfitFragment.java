/*
 * Loads a warrant list for one stock inner code when the fragment is first shown and draws it as
 * rows inside a content layout. onFirstVisible reads the code from the arguments, shows a loading
 * tip and sends request 162. updateViewData parses the reply and either fills rows or shows the
 * empty tip. updateViewContent replaces the code and sends a new request only when its isInit flag
 * is true.
 */
package com.priroren.stock.quotes;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.WarrantsBrief;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.tool.ListRowBuilder;

import java.util.List;

public class WarrantProfitFragment extends BaseLazyLoadFragment {
    /**
     * Attached to each warrant request as its tag.
     */
    protected final String tag = getClass().getSimpleName();

    private String innerCode;

    private LinearLayout contentLayout;

    /**
     * Stores the code in the arguments under the key that onFirstVisible and updateViewContent
     * later read.
     */
    public static WarrantProfitFragment newInstance(String innerCode) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        WarrantProfitFragment fragment = new WarrantProfitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void requestWarrants(){
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(162);
        requestContext.setInnerCode(innerCode);
        requestContext.setFragmentRequest(true);
        requestContext.setTag(tag);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warrant_profit;
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        contentLayout = rootView.findViewById(R.id.content);
        Bundle bundle = getArguments();
        // When the stock has changed, the code already set by updateViewContent is kept instead of
        // the argument value.
        if (!isHasChangeStock()){
            innerCode = bundle.getString("EXTRA_INNER_CODE");
        }
        setTipView(contentLayout);
        getTipsHelper().showLoading(true, true);
        requestData();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestWarrants();
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean isInit) {
        super.updateViewContent(bundle, isInit);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            // Without isInit, only the code is stored, and the next requestData call uses it.
            if (isInit)
                requestData();
        }
    }

    @Override
    public void updateViewData(int requestId, String result, String errorMsg) {
        switch (requestId) {
            case 162:
                List<WarrantsBrief> dataList = StockListParser.parseWarrantsBrief(requestId, result);
                // Cleared before either branch, so old rows never remain beside the empty tip.
                contentLayout.removeAllViews();
                if (dataList != null && dataList.size() > 0) {
                    getTipsHelper().hideLoading();
                    ListRowBuilder.fillRichList(getActivity(), contentLayout, R.layout.warrants_item_layout,
                            dataList, 40, null, false);
                } else {
                    getTipsHelper().showEmpty();
                }
                break;
        }
    }
}
