/*
 * Shows a bond's brief indicators as key and value rows. initViews reads the inner code and binds
 * the container and empty view, then loadData asks StockNavigator for request 189. onRequestResult
 * parses the reply with BondDataResolver and either fills the container between two divider lines
 * or shows the empty view. The inner code is kept in the saved state and reloaded when the
 * fragment is restored.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;

import java.util.List;

/**
 * 详情页-首页-简 指标
 */
public class BondBriefHomeFragment extends BaseFragment {

    String innerCode;
    LayoutInflater inflater;

    private LinearLayout container;
    private View noDataView;
    private List<KeyValueData> keyValues;

    /**
     * The inner code travels in the arguments under EXTRA_INNER_CODE, the same key used for saved
     * state.
     */
    public static BondBriefHomeFragment newInstance(String innerCode) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        BondBriefHomeFragment fragment = new BondBriefHomeFragment();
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
            case 189:
                keyValues = BondDataResolver.parseBondBrief(result);
                // Rows are cleared first so a repeated reply replaces the list rather than adding
                // to it; a null or empty parse shows the empty view.
                container.removeAllViews();
                if (null != keyValues && keyValues.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    fillItems();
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
     * Adds a top divider, one inflated row per key and value, then a bottom divider. The dividers
     * get full-width, one-pixel-high params after being added and use the night color when
     * SKIN_MODE is 1.
     */
    private void fillItems() {
        View dv = new View(StockNavigator.context);
        container.addView(dv);
        for (int i = 0; i < keyValues.size(); i++) {
            View v = inflater.inflate(R.layout.item_bond_brief_skin, null);
            TextView tv = (TextView) v.findViewById(R.id.typeKey);
            TextView tv2 = (TextView) v.findViewById(R.id.typeValue);
            KeyValueData data = keyValues.get(i);
            tv.setText(data.getKey());
            tv2.setText(data.getValue());
            container.addView(v);

        }
        View dv2 = new View(StockNavigator.context);
        container.addView(dv2);

        dv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        dv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        if (MyApplication.SKIN_MODE == 1) {
            dv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_divider_line_color_skin_night));
            dv2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_divider_line_color_skin_night));
        } else {
            dv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_space_line));
            dv2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_space_line));
        }
    }

    @Override
    protected void initViews(View parent) {
        // After a restore, innerCode comes from onRestoreState instead of the arguments.
        if (!isRestored()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
        }
        inflater = getLayoutInflater();
        container = (LinearLayout) parent.findViewById(R.id.viewinfoLayout);
        noDataView = parent.findViewById(R.id.no_data);
        // Called after container and noDataView are bound, since the reply handler uses both.
        loadData();

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState, boolean viewCreated) {
        super.onRestoreState(savedInstanceState, viewCreated);

        // Reloads only when the view already exists; otherwise initViews does the loading.
        if (null != savedInstanceState) {
            innerCode = savedInstanceState.getString("EXTRA_INNER_CODE");
            if (viewCreated)
                loadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_INNER_CODE", innerCode);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    public void loadData() {
        StockNavigator.requestBondBrief(innerCode);
    }

}
