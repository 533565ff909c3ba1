/*
 * Lists the securities related to a bond, built as rows in a container, and opens the stock screen
 * when a row is tapped. requestData sends request 190 for the current inner code through
 * ScreenRouter. updateViewData parses the reply into StockDataContext entries and hands them to
 * ListRowBuilder with the row layout and the click listener, or shows the empty view when the list
 * is empty.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.CompanyBriefResolver;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.ListRowBuilder;

import java.util.List;

public class BondSameHomeFragment extends BaseFragment {

    String innerCode;

    private List<StockDataContext> stockList;
    private LinearLayout container;
    private View emptyView;
    LayoutInflater inflater;
    /**
     * Acts only on views whose id is 2, the same value passed to ListRowBuilder.fillRichList with
     * this listener. It reads the StockDataContext from the view's tag.
     */
    View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case 2:
                StockDataContext data = (StockDataContext) v.getTag();
                // A view without a tag is ignored.
                if (data == null) return;
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(data.getStockMarket()), data.getInnerCode(), data.getStockCode(), data.getStockName(), data.getStockMarket());
                break;
        }
    };

    public static BondSameHomeFragment newInstance(String innerCode) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        BondSameHomeFragment fragment = new BondSameHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_brief;
    }

    @Override
    protected void initView(View mainView) {
        if (!isHasChangeStock()) {
            // Keeps the code from updateViewContent once the stock has been switched, and
            // otherwise reads it from the arguments.
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
        }
        inflater = getLayoutInflater();
        container = mainView.findViewById(R.id.mLayoutContainer);
        emptyView = mainView.findViewById(R.id.empty_layout);
        requestData();
    }

    @Override
    protected void netChanged(boolean netWork) {
        super.netChanged(netWork);
    }

    @Override
    public void requestData() {
        ScreenRouter.requestInnerCode190(innerCode);
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean needRequest) {
        super.updateViewContent(bundle, needRequest);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            // The code is stored every time, but it is only fetched again when needRequest is
            // true.
            if (needRequest)
                requestData();
        }
    }

    @Override
    public void updateViewData(int requestId, String response, String tag) {
        if (requestId == 190) {
            stockList = CompanyBriefResolver.parseList(response);
            // Old rows are removed before rebuilding, so repeated replies replace the list rather
            // than adding to it.
            container.removeAllViews();
            if (stockList != null && stockList.size() > 0) {
                emptyView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                ListRowBuilder.fillRichList(ScreenRouter.currentActivity, container, R.layout.adapter_bond_sale_join_same_stock, stockList, 2, clickListener, false);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
            }
        }
    }

}
