/*
 * Screen for picking one of five durations in minutes, stored through TjzCache.getEffectTime and
 * setEffectTime. On creation it looks up the cached value, finds its position in DURATION_MINUTES
 * and highlights the matching option. Tapping an option saves that duration, restyles the rows and
 * closes the screen, while the close icon only closes it. The selected and applied indexes
 * together let updateOptionViews clear the old highlight before drawing the new one.
 */
package com.priroren.stock.fragment.trade.device_verify.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.priroren.stock.R;

public class DeviceVerifyActivity extends SystemBasicSubActivity implements View.OnClickListener {

    /**
     * Positions here match optionViews as filled in initView, so index 2 is both 60 minutes and
     * the tv_minutes_60 view.
     */
    public static final int[] DURATION_MINUTES = {15, 30, 60, 120, 180};

    private ImageView closeView;
    private TextView[] optionViews = new TextView[5];
    private View topView;

    /**
     * selectedIndex is the row to highlight next and appliedIndex is the row highlighted now;
     * updateOptionViews reads both, so appliedIndex must catch up only after each restyle.
     */
    private int selectedIndex = 0;
    private int appliedIndex = 0;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_device_verify);
    }

    @Override
    protected void refreshData() {
        // no-op
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up first because setClickListeners and initData both dereference them.
        initView();
        setClickListeners();
        initData();
        StatusBarUtil.fitTopView(this, topView);
    }

    private void initView() {
        topView = findViewById(R.id.topView);
        closeView = findViewById(R.id.iv_close);
        optionViews[0] = findViewById(R.id.tv_minutes_15);
        optionViews[1] = findViewById(R.id.tv_minutes_30);
        optionViews[2] = findViewById(R.id.tv_minutes_60);
        optionViews[3] = findViewById(R.id.tv_minutes_120);
        optionViews[4] = findViewById(R.id.tv_minutes_180);
    }

    private void setClickListeners() {
        closeView.setOnClickListener(this);
        for (TextView optionView : optionViews) {
            optionView.setOnClickListener(this);
        }
    }

    private void initData() {
        // If the cached value matches no entry, the loop never assigns and selectedIndex stays 0,
        // so the 15-minute row is highlighted; a cached 60 gives index 2.
        int currentMinutes = TjzCache.getEffectTime();
        for (int i = 0; i < DURATION_MINUTES.length; i++) {
            if (DURATION_MINUTES[i] == currentMinutes) {
                selectedIndex = i;
                break;
            }
        }
        updateOptionViews();
        // Here appliedIndex was still 0, so the call above reset row 0 to plain style before
        // marking the selected row.
        appliedIndex = selectedIndex;
    }

    /**
     * The plain colour is C16 in day mode and C18 otherwise, and the marked row gets a trailing
     * check drawable and C9; when both indexes are equal the row ends up marked because that step
     * runs last.
     */
    private void updateOptionViews() {
        optionViews[appliedIndex].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        optionViews[appliedIndex].setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C16 : R.color.C18));

        optionViews[selectedIndex].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                R.drawable.order_btn_on_n_40, 0);
        optionViews[selectedIndex].setTextColor(StockUtils.getColorById(R.color.C9));
    }

    @Override
    public void netChanged(boolean networkAvailable) {
        // no-op
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceVerifyActivity.class);
        // The new-task flag lets callers pass a non-activity Context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // All five option cases run the same save, restyle and finish sequence and differ only in
        // the index used.
        switch (v.getId()) {
            case R.id.tv_minutes_15:
                selectedIndex = 0;
                TjzCache.setEffectTime(DURATION_MINUTES[selectedIndex]);
                updateOptionViews();
                appliedIndex = selectedIndex;
                finish();
                break;
            case R.id.tv_minutes_30:
                selectedIndex = 1;
                TjzCache.setEffectTime(DURATION_MINUTES[selectedIndex]);
                updateOptionViews();
                appliedIndex = selectedIndex;
                finish();
                break;
            case R.id.tv_minutes_60:
                selectedIndex = 2;
                TjzCache.setEffectTime(DURATION_MINUTES[selectedIndex]);
                updateOptionViews();
                appliedIndex = selectedIndex;
                finish();
                break;
            case R.id.tv_minutes_120:
                selectedIndex = 3;
                TjzCache.setEffectTime(DURATION_MINUTES[selectedIndex]);
                updateOptionViews();
                appliedIndex = selectedIndex;
                finish();
                break;
            case R.id.tv_minutes_180:
                selectedIndex = 4;
                TjzCache.setEffectTime(DURATION_MINUTES[selectedIndex]);
                updateOptionViews();
                appliedIndex = selectedIndex;
                finish();
                break;
            // Closes without writing anything to TjzCache.
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
