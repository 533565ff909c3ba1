/*
 * Shows a list of stocks related to a bond. initViews reads the inner code and binds the
 * container, and loadData sends request 190 through StockNavigator. onRequestResult parses the
 * reply and renders the rows with StockListRenderer, or shows the empty view. Clicking a rendered
 * row opens that stock's detail page.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.tool.StockListRenderer;

import java.util.List;

/**
 * 详情页-首页-同
 */
public class BondSameHomeFragment extends BaseFragment {

    String innerCode;
    LayoutInflater inflater;
    private LinearLayout container;
    private View noDataView;
    private List<StockDataContext> items;

    public static BondSameHomeFragment newInstance(String innerCode) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        BondSameHomeFragment fragment = new BondSameHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_xsb_home;
    }

    @Override
    public void onRequestResult(int hashKey, String result, String traceId) {
        switch (hashKey) {
            case 190:
                items = BondDataResolver.parseBondSame(result);
                // Cleared on every reply so a repeated reply replaces the rows.
                container.removeAllViews();
                if (null != items && items.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    // The 2 passed here matches the view id the click listener checks.
                    StockListRenderer.render(StockNavigator.context, container,
                            R.layout.stockitem1_skin, items, 2, itemClickListener, false);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on views with id 2 whose tag holds a StockDataContext, and converts the market
     * code to its id before opening the detail page.
     */
    View.OnClickListener itemClickListener = view -> {
        if (view.getId() == 2) {
            StockDataContext sdc = (StockDataContext) view.getTag();
            if (sdc == null) return;
            StockNavigator.openStockDetail(MarketTypeResolver.getMarketCodeId(sdc.getStockMarket()),
                    sdc.getInnerCode(), sdc.getStockCode(), sdc.getStockName(), sdc.getStockMarket());
        }
    };

    @Override
    protected void initViews(View parent) {
        if (!isRestored()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
        }
        inflater = getLayoutInflater();
        container = (LinearLayout) parent.findViewById(R.id.viewinfoLayout);
        noDataView = parent.findViewById(R.id.no_data);
        loadData();

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState, boolean viewCreated) {
        super.onRestoreState(savedInstanceState, viewCreated);

        // innerCode is read from the arguments, not the saved bundle, and the reload runs only
        // when the view exists.
        if (null != savedInstanceState) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            if (viewCreated)
                loadData();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    public void loadData() {
        StockNavigator.requestBondSame(innerCode);
    }
}
