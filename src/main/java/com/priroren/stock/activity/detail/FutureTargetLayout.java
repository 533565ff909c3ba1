/*
 * Hosts six tabs and keeps exactly one of them highlighted. The highlighted index comes from
 * ChartConfig.entranceType minus two at inflation, from taps through one shared listener, and from
 * updateTabVisibility. That method hides the first two tabs outside mainland markets and moves the
 * selection off them. Taps are reported to an optional TargetClickCallback before the highlight
 * moves.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.image.basic.FutureTimeImageView;
import com.priroren.stock.R;

public class FutureTargetLayout extends LinearLayout {
    /**
     * The order fixes each tab's index: position i here is the index passed to selectTab, and
     * entranceType maps to index entranceType - 2.
     */
    public static final int[] TAB_IDS = {
            R.id.tv_amplitude,
            R.id.tv_asklow,
            R.id.tv_tim,
            R.id.tv_k,
            R.id.tv_vol,
            R.id.tv_hold
    };

    private TextView tab0Text;
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private TextView tab4Text;
    private TextView tab5Text;
    private TargetClickCallback targetClickCallback;

    public interface TargetClickCallback {
        void onTargetClick(View view);
    }

    public FutureTargetLayout(Context context) {
        super(context);
        initViews(context);
    }

    public FutureTargetLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FutureTargetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_target, this, true);

        tab2Text = findViewById(R.id.tv_tim);
        tab0Text = findViewById(R.id.tv_amplitude);
        tab1Text = findViewById(R.id.tv_asklow);
        tab3Text = findViewById(R.id.tv_k);
        tab4Text = findViewById(R.id.tv_vol);
        tab5Text = findViewById(R.id.tv_hold);

        TargetTabClickListener listener = new TargetTabClickListener();
        tab2Text.setOnClickListener(listener);
        tab0Text.setOnClickListener(listener);
        tab1Text.setOnClickListener(listener);
        tab3Text.setOnClickListener(listener);
        tab4Text.setOnClickListener(listener);
        tab5Text.setOnClickListener(listener);

        // The index is entranceType - 2, so entranceType 2 highlights tv_amplitude and 4
        // highlights tv_tim; a value outside 2 to 7 matches no index and leaves every tab
        // unhighlighted.
        selectTab(ChartConfig.entranceType - 2, TAB_IDS);
    }

    /**
     * Highlights ids[index] and paints every other tab in the normal color, white when SKIN_MODE
     * is 1 and CorDaybody otherwise. Each id must exist in this layout.
     */
    public void selectTab(int index, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            TextView tab = findViewById(ids[i]);
            if (index == i) {
                tab.setTextColor(getResources().getColor(R.color.nasdaq_color));
            } else {
                if (MyApplicationLike.SKIN_MODE == 1) {
                    tab.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tab.setTextColor(getResources().getColor(R.color.CorDaybody));
                }
            }
        }
    }

    /**
     * Mainland markets show the first two tabs and keep the selection. Other markets hide those
     * tabs, and if entranceType pointed at one of them (2 or 3) it becomes 4, which is tab index 2
     * (tv_tim). The time image view is then told to draw target 4, so the config, the highlight
     * and the chart stay in step.
     */
    public void updateTabVisibility(String market, FutureTimeImageView timeImageView) {
        if (MarketTypeChecker.isMainlandType(market)) {
            tab1Text.setVisibility(VISIBLE);
            tab0Text.setVisibility(VISIBLE);
        } else {
            tab1Text.setVisibility(GONE);
            tab0Text.setVisibility(GONE);
            if (ChartConfig.entranceType == 3 || ChartConfig.entranceType == 2) {
                ChartConfig.entranceType = 4;
                selectTab(2, TAB_IDS);
                timeImageView.setDrawTarget(4);
            }
        }
    }

    /**
     * The callback runs before the highlight moves; the listener itself does not change
     * ChartConfig.entranceType.
     */
    private class TargetTabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (targetClickCallback != null) {
                targetClickCallback.onTargetClick(v);
            }

            int id = v.getId();
            if (id == R.id.tv_amplitude) {
                selectTab(0, TAB_IDS);
            } else if (id == R.id.tv_asklow) {
                selectTab(1, TAB_IDS);
            } else if (id == R.id.tv_tim) {
                selectTab(2, TAB_IDS);
            } else if (id == R.id.tv_k) {
                selectTab(3, TAB_IDS);
            } else if (id == R.id.tv_vol) {
                selectTab(4, TAB_IDS);
            } else if (id == R.id.tv_hold) {
                selectTab(5, TAB_IDS);
            }
        }
    }

    public void setOnTargetClickListener(TargetClickCallback callback) {
        this.targetClickCallback = callback;
    }
}
