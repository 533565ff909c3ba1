/*
 * Shows two rows of chart indicator tabs, six on top and three below, and keeps one tab per row
 * highlighted. A single click listener first notifies an outer TargetClickListener, then moves the
 * highlight within the tapped tab's row. The top row's starting selection and the market-based
 * hiding of its first two tabs both read and write the static ChartConfig.entranceType, which
 * other chart code also uses.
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
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.R;

public class TargetLayout extends LinearLayout {

    private TargetClickListener targetClickListener;

    private TextView topTab3, topTab1, topTab2,
            topTab4, topTab5, topTab6;
    private TextView bottomTab3, bottomTab2, bottomTab1;

    /**
     * Array order defines the index selectTab uses: index 0 is target1 and index 5 is target6.
     */
    public static final int[] topTabIds = new int[]{R.id.target1, R.id.target2,
            R.id.target3, R.id.target4, R.id.target5, R.id.target6};
    public static final int[] bottomTabIds = new int[]{R.id.bottomTarget1, R.id.bottomTarget2, R.id.bottomTarget3};



    public TargetLayout(Context context) {
        super(context);
        initView(context);
    }

    public TargetLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TargetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_target, this, true);

        bottomTab3 = findViewById(R.id.bottomTarget3);
        bottomTab2 = findViewById(R.id.bottomTarget2);
        bottomTab1 = findViewById(R.id.bottomTarget1);

        topTab3 = findViewById(R.id.target3);
        topTab1 = findViewById(R.id.target1);
        topTab2 = findViewById(R.id.target2);
        topTab4 = findViewById(R.id.target4);
        topTab5 = findViewById(R.id.target5);
        topTab6 = findViewById(R.id.target6);

        TargetLayoutClickListener listener = new TargetLayoutClickListener();
        topTab3.setOnClickListener(listener);
        topTab1.setOnClickListener(listener);
        topTab2.setOnClickListener(listener);
        topTab4.setOnClickListener(listener);
        topTab5.setOnClickListener(listener);
        topTab6.setOnClickListener(listener);

        bottomTab1.setOnClickListener(listener);
        bottomTab2.setOnClickListener(listener);
        bottomTab3.setOnClickListener(listener);

        // 根据默认值设置选中值
        selectTab(ChartConfig.entranceType - 2, topTabIds);
        selectTab(1, bottomTabIds);
    }

    /**
     * 选中指标，并且更新颜色
     */
    public void selectTab(int index, int[] tabIds) {
        // Every tab in the row is recoloured, so an index outside 0 to length minus 1, such as a
        // negative one, leaves no tab highlighted.
        for (int i = 0; i < tabIds.length; i++) {
            TextView tabTxt = findViewById(tabIds[i]);
            if (index == i) {
                tabTxt.setTextColor(getResources().getColor(R.color.kline_view_tab_select));
            } else {
                // Unselected tabs use white when SKIN_MODE is 1 and the normal tab colour
                // otherwise.
                if(MyApplicationLike.SKIN_MODE == 1) {
                    tabTxt.setTextColor(getResources().getColor(R.color.white));
                }else{
                    tabTxt.setTextColor(getResources().getColor(R.color.kline_view_tab_normal));
                }
            }
        }
    }

    private class TargetLayoutClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The outer listener runs before the highlight moves and receives the tapped view, not
            // an index, so it has to map ids itself.
            if (targetClickListener != null) {
                targetClickListener.onTargetClick(v);
            }
            int id = v.getId();
            if (id == R.id.target1) {
                selectTab(0, topTabIds);
            } else if (id == R.id.target2) {
                selectTab(1, topTabIds);
            } else if (id == R.id.target3) {
                selectTab(2, topTabIds);
            } else if (id == R.id.target4) {
                selectTab(3, topTabIds);
            } else if (id == R.id.target5) {
                selectTab(4, topTabIds);
            } else if (id == R.id.target6) {
                selectTab(5, topTabIds);
            } else if (id == R.id.bottomTarget1) {
                selectTab(0, bottomTabIds);
            } else if (id == R.id.bottomTarget2) {
                selectTab(1, bottomTabIds);
            } else if (id == R.id.bottomTarget3) {
                selectTab(2, bottomTabIds);
            }
        }
    }

    public void setOnTargetClickListener(TargetClickListener l) {
        targetClickListener = l;
    }

    public interface TargetClickListener {
        void onTargetClick(View view);
    }



    public void updateByMarket(String market, TimeImageView timeImg) {
        // Only mainland markets show target1 and target2.
        if (MarketTypeChecker.isMainlandType(market)) {
            topTab2.setVisibility(View.VISIBLE);
            topTab1.setVisibility(View.VISIBLE);

        } else {
            topTab2.setVisibility(View.GONE);
            topTab1.setVisibility(View.GONE);
            // An entranceType of 2 or 3 points at index 0 or 1, the tabs just hidden. It is moved
            // to 4 (index 2, target3), that tab is highlighted and timeImg is told to draw
            // indicator 4. Other values stay as they are.
            if (ChartConfig.entranceType == 3 || ChartConfig.entranceType == 2) {
                ChartConfig.entranceType = 4;
                selectTab(2, topTabIds);
                timeImg.setDrawTarget(4);
            }
        }
    }

}
