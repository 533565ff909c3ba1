/*
 * Shows a bond's brief details as a vertical list of key/value rows. The bond's inner code comes
 * from the arguments or from updateViewContent, and requestData sends request 189 for it through
 * ScreenRouter. updateViewData parses the reply into KeyValueData entries, rebuilds the container
 * with one inflated row per entry between two thin divider lines, or shows the empty view when
 * nothing is parsed.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;

import java.util.List;

public class BondBriefHomeFragment extends BaseFragment {

    /**
     * Set from the arguments in initView, or from the bundle passed to updateViewContent.
     */
    String innerCode;

    private List<KeyValueData> dataList;
    private LinearLayout container;
    private View emptyView;
    LayoutInflater inflater;

    public static BondBriefHomeFragment newInstance(String innerCode) {
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        BondBriefHomeFragment fragment = new BondBriefHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addKeyValueRows() {
        // The top and bottom dividers are plain views, sized and coloured after the loop.
        View topLine = new View(ScreenRouter.currentActivity);
        container.addView(topLine);
        for (int i = 0; i < dataList.size(); i++) {
            // Each row is inflated without a parent and then added to the container, one per
            // KeyValueData in list order.
            View view = inflater.inflate(R.layout.adapter_key_value, null);
            TextView tvKey = (TextView) view.findViewById(R.id.tv_key);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            KeyValueData keyValueData = dataList.get(i);
            tvKey.setText(keyValueData.getKey());
            tvValue.setText(keyValueData.getValue());
            container.addView(view);
        }
        View bottomLine = new View(ScreenRouter.currentActivity);
        container.addView(bottomLine);
        // Both dividers span the full width and are 1 pixel tall.
        topLine.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bottomLine.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // Skin mode 1 uses the line_color_d7 colour for the dividers, and any other mode uses
        // line_color_3e.
        if (MyApplicationLike.SKIN_MODE == 1) {
            topLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_color_d7));
            bottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_color_d7));
        } else {
            topLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_color_3e));
            bottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line_color_3e));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_brief;
    }

    @Override
    protected void initView(View mainView) {
        // When the stock has already been switched, the code set by updateViewContent is kept
        // rather than the one in the original arguments.
        if (!isHasChangeStock()) {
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
        ScreenRouter.requestInnerCode189(innerCode);
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean needRequest) {
        super.updateViewContent(bundle, needRequest);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            // The new code is always stored, but it is only fetched when needRequest is true.
            if (needRequest)
                requestData();
        }
    }

    @Override
    public void updateViewData(int requestId, String response, String tag) {
        if (requestId == 189) {
            dataList = BondDataResolver.parseBondBrief(response);
            // Old rows are cleared first, so each reply fully replaces what was shown instead of
            // adding to it.
            container.removeAllViews();
            if (dataList != null && dataList.size() > 0) {
                emptyView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                addKeyValueRows();
            } else {
                emptyView.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
            }
        }
    }

}
