/*
 * Builds the disclosure dialog in code from the title and content strings kept in its arguments,
 * so the text survives the fragment being recreated, while the listener, held only in a field,
 * does not. Cancel always closes the dialog; agree closes it only when no listener is set,
 * otherwise leaving the closing to the listener.
 */
package com.priroren.stock.ui.component;

import android.graphics.Color;
import android.graphics.Typeface;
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

/**
 * Risk disclosure of a service to be opened: a title, the scrollable text, and a cancel and an
 * agree button. Agreeing calls the confirm listener; the listener closes the dialog.
 */
public class ETFDialogFragment extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TITLE = "title";

    /** Told when the user agrees. */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    /**
     * Not stored in the arguments, so it must be set again after recreation; until then agreeing
     * just closes the dialog.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public static ETFDialogFragment newInstance(String content, String title) {
        ETFDialogFragment fragment = new ETFDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    /**
     * Converts dp to whole pixels for this display, e.g. 20 dp at density 2.5 is 50 px.
     */
    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Falls back to an empty bundle, so missing arguments show a blank title and text instead
        // of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // No bottom padding, so the button row reaches the dialog's lower edge.
        root.setPadding(dp(20), dp(20), dp(20), 0);
        TextView title = new TextView(requireContext());
        title.setText(args.getString(KEY_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        ScrollView scroll = new ScrollView(requireContext());
        TextView content = new TextView(requireContext());
        content.setText(args.getString(KEY_CONTENT));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setPadding(0, dp(12), 0, dp(12));
        scroll.addView(content);
        // The fixed 300 dp height keeps long text scrolling inside the box with the buttons always
        // visible.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        LinearLayout buttons = new LinearLayout(requireContext());
        // Both buttons get width 0 and weight 1, so they split this 48 dp row into equal halves.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        TextView cancel = button("取消", Color.parseColor("#666666"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView agree = button("同意", Color.parseColor("#4289F7"));
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open until the listener dismisses it.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        buttons.addView(agree, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return root;
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(requireContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
