package com.priroren.stock.image.basic;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.NumberFormatUtil;

/**
 * Quote colors, texts and sizes. They stand in {@link StockQuoteFormatter} (through
 * {@link ChartDrawUtil}); this class adds the forms its callers use.
 */
public class ColorUtil extends ChartDrawUtil {

    /** Request and data states of the quote and chart screens. */
    public static boolean dataReady = false;
    public static boolean extraDataReady = false;
    public static boolean klineReady = false;
    public static boolean trendReady = false;
    public static boolean imageRequesting = false;
    public static boolean quoteRequesting = false;
    /** A time stamp request of the chart is under way. */
    public static boolean f = false;

    public static int getColor(int resId) {
        return getResColor(resId);
    }

    public static int getColor(String changeRate) {
        return getThemeChangeColor(changeRate);
    }

    public static int getRateTextColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getTextColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getColorForValue(String v) {
        return getThemeChangeColor(v);
    }

    public static int getColorByUpDown(String v) {
        return getThemeChangeColor(v);
    }

    public static int getRiseColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getReturnRateColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getPercentColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getMarkUpColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int toColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int parseColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getDarkColor(String v) {
        return getPriceColor(v);
    }

    public static int getLightColor(String v) {
        return getNightAwareColor(v);
    }

    /** The flash color of a cell whose volume went from previous to current. */
    public static int getChangeColor(String previous, String current) {
        return getChangeBackground(previous, current);
    }

    /** A rate that carries a number, i.e. not empty, "--" or a halt. */
    public static boolean isRateAvailable(String rate) {
        return !StockCommonUtils.isEmpty(rate) && StockCommonUtils.containsDigit(rate);
    }

    public static String formatValue(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    public static String orDefault(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    public static String defaultIfEmpty(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    public static String formatOrDefault(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    public static String getOrDefault(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    /** A value text for display: "--" when empty. */
    public static String parseValue(String v) {
        return dashIfEmpty(v);
    }

    public static String formatValueText(String v) {
        return dashIfEmpty(v);
    }

    public static String format(String v) {
        return dashIfEmpty(v);
    }

    public static String getPositionText(String v) {
        return ensurePercentSuffix(v);
    }

    public static String formatRate(String v) {
        return formatPercent(v);
    }

    public static String formatNewPrice(String v) {
        return stripPlusSign(v);
    }

    /** A signed value: "+" is added to a positive one. */
    public static String formatSignedValue(String v) {
        return StockCommonUtils.formatUpDown(v);
    }

    public static String formatSignedNumber(String v) {
        return StockCommonUtils.formatUpDown(v);
    }

    public static String formatUpdown(String v) {
        return StockCommonUtils.formatUpDown(v);
    }

    public static String formatTime(String time) {
        return formatDateTime(time);
    }

    /** An integer with decimalPlaces implied decimals. */
    public static String a(long value, int decimalPlaces) {
        return formatFixedDecimals(value, decimalPlaces);
    }

    /** A volume in 万 or 亿. */
    public static String b(long value) {
        return formatChineseVolume(value);
    }

    /** The line height of the paint's text. */
    public static int a(Paint paint) {
        return getFontHeight(paint.getFontMetrics());
    }

    /** The chart type of a time type: the time-share types 1 to 15 count as one. */
    public static int d(int timeType) {
        return mapToBucket(timeType);
    }

    public static int a(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int fitValueTextSize(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int calcTextSize(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int getProfitTextSize(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int getAdaptiveTextSize(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int getNameTextSize(String text) {
        return getTextSizeByLength(text, 17);
    }

    public static int fitNameTextSize(String text, int size) {
        return getTextSizeByLength(text, size);
    }

    public static int getTextSize(String text, int size) {
        return getTextSizeByLength(text, size);
    }

    public static int getFitTextSize(String text, int size) {
        return getTextSizeByLength(text, size);
    }

    /** The width of a text, a Chinese character counting two. */
    public static int getTextLength(String text) {
        return countTextWidth(text);
    }

    public static void setMarketType(String market, TextView view) {
        setMarketTag(market, view);
    }

    public static void setMarketStyle(String market, TextView view) {
        setMarketTag(market, view);
    }

    public static void showMarketTag(String market, TextView view) {
        setMarketTag(market, view);
    }

    /** The market badge of a stock: HK, US, or the A-share one. */
    public static void setMarketIcon(String market, ImageView view) {
        if (view == null) {
            return;
        }
        int type = StockMarketUtil.getMarketType(market);
        view.setImageResource(type == 1 ? R.drawable.market_hk : type == 2 ? R.drawable.market_us : R.drawable.market_sh);
    }

    public static void setMarketIcon(String market, TextView view) {
        setMarketTag(market, view);
    }

    public static void setMarketImage(String market, ImageView view) {
        setMarketIcon(market, view);
    }

    /** An account amount given as text, in 万/亿 from ten thousand (see NumberFormatUtil). */
    public static String formatAmount(String value) {
        return NumberFormatUtil.formatAmount(value);
    }
}
