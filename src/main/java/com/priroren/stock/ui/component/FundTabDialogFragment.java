/*
 * Builds a scrollable list of term and explanation pairs from the fund data in the arguments, with
 * a close button fixed beneath it. Each description entry can hold two pairs, added in order, and
 * a pair missing both halves is skipped.
 */
package com.priroren.stock.ui.component;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.priroren.stock.data.entity.QuotesDetailsFundData;

/**
 * Explanation of the fund flow terms of a stock: each description entry of the fund data as a
 * key and its text, with a close button.
 */
public class FundTabDialogFragment extends DialogFragment {

    /**
     * Key under which newInstance stores the data and onCreateView reads it back.
     */
    private static final String KEY_DATA = "fundData";

    public static FundTabDialogFragment newInstance(QuotesDetailsFundData fundData) {
        FundTabDialogFragment fragment = new FundTabDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, fundData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts dp to whole pixels, e.g. 16 dp at density 2 is 32 px.
     */
    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without arguments or data the list stays empty and only the close button shows.
        QuotesDetailsFundData data = getArguments() == null ? null
                : (QuotesDetailsFundData) getArguments().getSerializable(KEY_DATA);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(20), dp(16), dp(20), 0);
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (data != null && data.desclist != null) {
            // Each entry adds up to two pairs: key and val first, then key1 and val1.
            for (QuotesDetailsFundData.DesclistBean item : data.desclist) {
                addEntry(list, item.key, item.val);
                addEntry(list, item.key1, item.val1);
            }
        }
        // Height 0 with weight 1 gives the list all the space left above the fixed 48 dp close
        // button.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView close = new TextView(requireContext());
        close.setText("我知道了");
        close.setTextColor(Color.parseColor("#4289F7"));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return root;
    }

    private void addEntry(LinearLayout list, String key, String value) {
        // A pair is dropped only when both parts are null; with one part null the other still
        // shows and the null one appears as empty text.
        if (key == null && value == null) {
            return;
        }
        TextView keyView = new TextView(requireContext());
        keyView.setText(key);
        keyView.setTextColor(Color.parseColor("#333333"));
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        keyView.setPadding(0, dp(8), 0, 0);
        list.addView(keyView);
        TextView valueView = new TextView(requireContext());
        valueView.setText(value);
        valueView.setTextColor(Color.parseColor("#666666"));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        list.addView(valueView);
    }
}
