/*
 * An info panel that shows one chart point's time, price, average, change percent, volume and
 * turnover whenever PanIndexView calls showPanInfo through PanCallback. The views exist as two
 * sets: the primary set in dayLayout and the alt set in nightLayout. Both start hidden, and each
 * call shows exactly one set and fills only that set. The data values are scaled longs: close is
 * divided by 100 and average by 1000 for display, and the change is measured against the entity's
 * last close.
 */
package com.priroren.stock.quotes.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.util.NumberFormatUtils;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PanChartInfoView extends LinearLayout implements PanIndexView.PanCallback {
    private TextView averageView;
    private TextView averageViewAlt;
    private RelativeLayout dayLayout;
    private TextView changeView;
    private TextView changeViewAlt;
    private TextView priceView;
    private TextView priceViewAlt;
    private RelativeLayout nightLayout;
    private TextView timeView;
    private TextView timeViewAlt;
    private TextView turnoverView;
    private TextView turnoverViewAlt;
    private TextView volumeView;
    private TextView volumeViewAlt;

    public PanChartInfoView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both arguments must share the same scale. For example, 1050 against 1000 gives 5.0, which
     * prints as "+" plus 5 in the ####.## pattern plus "%". Negative results take their minus sign
     * from the number itself, and zero change gets no sign. A zero reference returns "0.00%"
     * before the division.
     */
    private String formatChangePercent(long latestPrice, long referencePrice) {
        if (referencePrice == 0) {
            return "0.00%";
        }
        float percent = (float) (latestPrice - referencePrice) / (float) referencePrice * 100.0f;
        return (percent > 0.0f ? "+" : "") + NumberFormatUtils.formatString(percent, "####.##") + "%";
    }

    /**
     * Values below 10000, including all negative ones, print as plain digits. Larger values are
     * shown in units of 10000 with two decimals, rounded half up, plus a 万 suffix; for example,
     * 123456 becomes 12.3456 and prints as "12.35万".
     */
    public static String formatVolume(long value) {
        if (value < 10000) {
            return "" + value;
        }
        // An exact BigDecimal divide by 10000 always terminates, so it cannot throw for an endless
        // decimal.
        BigDecimal wan = new BigDecimal(value).divide(new BigDecimal("10000"));
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(wan) + "万";
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_pan_chart_info, this, true);
        timeView = findViewById(R.id.tv_pan_time);
        priceView = findViewById(R.id.tv_pan_price);
        averageView = findViewById(R.id.tv_pan_average);
        changeView = findViewById(R.id.tv_pan_change);
        volumeView = findViewById(R.id.tv_pan_volume);
        turnoverView = findViewById(R.id.tv_pan_turnover);
        dayLayout = findViewById(R.id.base_day_container);
        nightLayout = findViewById(R.id.base_night_container);
        timeViewAlt = findViewById(R.id.tv_pan_time_alt);
        priceViewAlt = findViewById(R.id.tv_pan_price_alt);
        averageViewAlt = findViewById(R.id.tv_pan_average_alt);
        changeViewAlt = findViewById(R.id.tv_pan_change_alt);
        volumeViewAlt = findViewById(R.id.tv_pan_volume_alt);
        turnoverViewAlt = findViewById(R.id.tv_pan_turnover_alt);
        // Both containers get the same background, chosen from the app-wide day mode when the view
        // is built rather than from the isDayMode later passed to showPanInfo.
        dayLayout.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_share_info_container_day : R.drawable.bg_share_info_container_night);
        nightLayout.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_share_info_container_day : R.drawable.bg_share_info_container_night);
        dayLayout.setVisibility(View.GONE);
        nightLayout.setVisibility(View.GONE);
    }

    /**
     * Zero and negative values print "0". Otherwise the value is divided by the divisor in float
     * and formatted with up to two decimals; for example, 12345 with divisor 100 gives 123.45.
     * Very large longs can lose precision in the float division.
     */
    private String formatScaled(long value, float divisor) {
        return value <= 0 ? "0" : NumberFormatUtils.formatString(value / divisor, "####.##");
    }

    @Override
    public void showPanInfo(boolean isDayMode, IElementData data, IEntityData entityData) {
        // Makes the whole panel visible; nothing in this class hides it again.
        setVisibility(View.VISIBLE);
        String change = formatChangePercent(data.getClose(), entityData.lastClosePrice());
        int changeColor = StockQuoteFormatter.getDayTextColor(change);
        // The average is displayed divided by 1000 and the close divided by 100, so dividing the
        // average by 10 puts it on the close's scale before subtracting lastClosePrice. For
        // example, an average of 105000 becomes 10500; against a last close of 10000 that is
        // positive and gets the positive colour.
        int averageColor = colorForChange(data.getAverage() / 10.0f - entityData.lastClosePrice());
        // When isDayMode is true, the alt views are filled and nightLayout is shown; when false,
        // the primary views are filled and dayLayout is shown. The hidden set keeps whatever text
        // it had before.
        if (isDayMode) {
            dayLayout.setVisibility(View.GONE);
            nightLayout.setVisibility(View.VISIBLE);
            timeViewAlt.setText(StockQuoteFormatter.formatShortDate(data.getTimestamp()));
            priceViewAlt.setText(formatScaled(data.getClose(), 100.0f));
            averageViewAlt.setText(formatScaled(data.getAverage(), 1000.0f));
            changeViewAlt.setText(change);
            volumeViewAlt.setText(formatVolume(data.getVol()));
            turnoverViewAlt.setText(formatVolume(data.getTurnover()));
            changeViewAlt.setTextColor(changeColor);
            priceViewAlt.setTextColor(changeColor);
            averageViewAlt.setTextColor(averageColor);
            return;
        }
        dayLayout.setVisibility(View.VISIBLE);
        nightLayout.setVisibility(View.GONE);
        timeView.setText(StockQuoteFormatter.formatShortDate(data.getTimestamp()));
        priceView.setText(formatScaled(data.getClose(), 100.0f));
        averageView.setText(formatScaled(data.getAverage(), 1000.0f));
        changeView.setText(change);
        volumeView.setText(formatVolume(data.getVol()));
        turnoverView.setText(formatVolume(data.getTurnover()));
        changeView.setTextColor(changeColor);
        priceView.setTextColor(changeColor);
        averageView.setTextColor(averageColor);
    }

    /**
     * This constructor inflates the layout when the view is created from XML, like the
     * single-argument one does for views created in code.
     */
    public PanChartInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    /**
     * Picks a colour by sign: negative, positive and exactly zero each map to their own fixed
     * colour.
     */
    public static int colorForChange(double value) {
        if (value < 0) {
            return Color.parseColor("#ff00a93b");
        }
        return value > 0 ? Color.parseColor("#ffff424a") : Color.parseColor("#ffffffff");
    }
}
