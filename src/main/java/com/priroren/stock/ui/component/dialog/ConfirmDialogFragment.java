/*
 * Two-button confirmation dialog built on BaseDialogFragment. newInstance stores the message and
 * the confirm label in the arguments bundle, onCreate reads them back into fields, and initView,
 * which runs later from onCreateView, puts them into the layout. Either button notifies the
 * inherited listener, if one is set, and then dismisses.
 */
package com.priroren.stock.ui.component.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;

public class ConfirmDialogFragment extends BaseDialogFragment {

    private String content;

    /**
     * Overwritten in onCreate by the "confirm" argument when newInstance was given a non-null
     * value.
     */
    private String confirmText = "确定";

    /**
     * The cancel path calls onDialogCancelClick and the confirm path calls onDialogClick; both
     * dismiss even when no listener is set.
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onDialogCancelClick();
        }
        this.dismiss();
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onDialogClick();
        }
        this.dismiss();
    }

    /**
     * Keeping the values in arguments rather than in fields lets them survive fragment
     * re-creation, because onCreate reads them again each time.
     */
    public static ConfirmDialogFragment newInstance(String content, String confirm) {
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        arguments.putString("confirm", confirm);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView(@NonNull View view) {

        TextView contentView = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        // Runs after onCreate, so confirmText and content already hold the argument values.
        confirm.setText(confirmText);
        contentView.setText(this.content);
        cancel.setOnClickListener(this::onCancelClicked);
        confirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.content = arguments.getString("content");
        this.confirmText = arguments.getString("confirm", this.confirmText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }
}
