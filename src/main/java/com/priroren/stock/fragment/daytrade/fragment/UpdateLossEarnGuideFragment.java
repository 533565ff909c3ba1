package com.priroren.stock.fragment.daytrade.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.dialog.BaseDialogFragment;

/**
 * The one-time guide to changing take-profit and stop-loss on a day-trade position, shown by
 * {@link HKUSDayTradeFragment}; "我知道了" closes it.
 */
public class UpdateLossEarnGuideFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_loss_earn_guide;
    }

    @Override
    protected void initView(@NonNull View view) {
        view.findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
