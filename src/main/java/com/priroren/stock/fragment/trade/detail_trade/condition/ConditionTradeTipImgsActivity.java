/*
 * Opens on one of four tabs and shows the picture for that tab in a single image view. The tab
 * views and the URL array line up by index, so tab i loads urls[i]. The initial tab and every tab
 * click go through selectTab. selectTab recolours all four tabs and then asks Glide to load the
 * matching picture.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

/**
 * Help pictures of the condition-order types (fixed price, trailing, trailing type, price
 * spread), one per tab; opens on the tab the order page asked for.
 */
public class ConditionTradeTipImgsActivity extends SystemBasicSubActivity {

    /**
     * Intent keys written by start and read back in onCreate.
     */
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_URLS = "urls";

    /**
     * The order must match the order of the URLs packed in start, because selectTab uses one index
     * for both arrays.
     */
    private final int[] tabIds = {R.id.tv_tip_tab_fixed, R.id.tv_tip_tab_track, R.id.tv_tip_tab_track_type,
            R.id.tv_tip_tab_price_diff};
    private String[] urls;
    private ImageView tipImage;

    /**
     * Null URLs stay in the array as entries; Glide is then handed a null to load.
     */
    public static void start(Context context, int tab, String fixedPointUrl, String trackUrl, String trackTypeUrl,
                             String trackPriceDiffUrl) {
        Intent intent = new Intent(context, ConditionTradeTipImgsActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_URLS, new String[]{fixedPointUrl, trackUrl, trackTypeUrl, trackPriceDiffUrl});
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_condition_trade_tip_imgs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra turns into an empty array. Tabs are still coloured, but no picture is
        // ever loaded.
        urls = getIntent().getStringArrayExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new String[0];
        }
        tipImage = findViewById(R.id.iv_condition_tip);
        for (int i = 0; i < tabIds.length; i++) {
            // Each listener needs its own final copy of the loop index.
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(index));
        }
        // Falls back to the first tab when no tab extra is present.
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));
    }

    private void selectTab(int index) {
        // A tab outside the four falls back to the first one.
        if (index < 0 || index >= tabIds.length) {
            index = 0;
        }
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(i == index ? Color.parseColor("#4289F7")
                    : Color.parseColor("#333333"));
        }
        // This guards against arrays shorter than the tabs. For example, with two URLs and tab 3
        // the tabs recolour, but the image view keeps whatever it showed before.
        if (index < urls.length) {
            Glide.with(this).load(urls[index]).into(tipImage);
        }
    }

    /**
     * No reaction to network changes; a picture is fetched only when a tab is selected.
     */
    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void refreshData() {

    }
}
