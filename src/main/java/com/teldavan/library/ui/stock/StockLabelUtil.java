/*
 * Maps the string market and category codes carried by stock data onto the integer codes and text
 * labels the stock screens use. toCategoryCode turns a category string into the numeric category
 * that createRequestContext later checks, so a code mapped to 7 or 9 gets a time type and a
 * capability of 240 on its request context, while other categories do not. applyMarketLabel reads
 * the market code, the two connect flags and the ETF flag of one image entity and sets the text
 * and visibility of up to two label views. The class keeps no state, so calls can come in any
 * order.
 */
package com.teldavan.library.ui.stock;

import android.view.View;
import android.widget.TextView;

import com.teldavan.library.market.StockMarketUtil;
import com.teldavan.library.data.model.ATStockImageEntity;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.network.RequestContext;

public class StockLabelUtil {

    /**
     * Maps a category string to a numeric category: "5" or "21" give 7, "17" or "18" give 8, "7"
     * gives 9, and every other string gives 2. Because equals is called on the argument, a null
     * code throws a NullPointerException.
     */
    public static int toCategoryCode( String categoryCode) {
        int rCode = 2;
        if (categoryCode.equals("5") || categoryCode.equals("21")) {
            rCode = 7;
        } else if (categoryCode.equals("18") || categoryCode.equals("17")) {
            rCode = 8;
        } else if (categoryCode.equals("7")) {
            rCode = 9;
        }

        return rCode;
    }
    /**
     * Returns 17 for "3", "4", "6", "8" or "15", 21 for "5", "17", "18" or "21", and 1 otherwise,
     * including for null, since the literals are the receivers. For example "21" gives 21 here and
     * 7 from toCategoryCode.
     */
    public static int toSubCategoryCode(String categoryCode) {
        int rCode = 1;
        if ("3".equals(categoryCode) || "4".equals(categoryCode)
                || "6".equals(categoryCode) || "8".equals(categoryCode)
                || "15".equals(categoryCode))
            rCode = 17;
        else if ("5".equals(categoryCode) || "17".equals(categoryCode)
                || "18".equals(categoryCode) || "21".equals(categoryCode))
            rCode = 21;

        return rCode;
    }

    /**
     * The ETF test runs first, so a code that passes both checks is classed 5; a code passing
     * neither gives -1.
     */
    static  int getMarketClass(String stockCode)
    {
        if(StockMarketUtil.isEtfCode(stockCode))
        {
            return 5;
        }
        else if(StockMarketUtil.isUsBrokerCode(stockCode))
        {
            return 6;
        }
        return -1;
    }

    /**
     * Copies the stock fields and chart type onto a new context. Only categories 7 and 9, which
     * toCategoryCode returns for "5", "21" and "7", also get the time type and a capability of
     * 240; for other categories timeType is ignored and the context keeps whatever its constructor
     * set.
     */
    public static RequestContext createRequestContext(
            int stockCategory,
            String stockType,
            String stockCode,
            String stockName,
            String stockMarkt,
            String startDate,
            int chartType,
            int timeType) {
        RequestContext context=new RequestContext(stockCategory);

        context.setInnerCode(stockType);
        context.setStockCode(stockCode);
        context.setStockName(stockName);
        context.setStockMark(stockMarkt);
        context.setStartDate(startDate);

        context.setType(chartType);

        if(7==stockCategory||9==stockCategory) {
            context.setTimeType(timeType);
            context.setCapability(240);
        }

        return  context;
    }
    /**
     * Nothing changes when the entity is null or its market string is empty. The branches are
     * tried in order and only the first match runs, so the connect flags take precedence over the
     * plain market codes: with the first flag "1" and market "5", the label reads 港股通 rather than
     * 港. Some codes fill both views, with the market in the second view and the instrument kind in
     * the first. Unrecognised market codes hide both views.
     */
    public static void applyMarketLabel(ATStockImageEntity imageData, TextView marketNameTextView, TextView marketNameTextView2) {
        if (imageData != null && !CommonUtils.isEmpty(imageData.getStockMarkt())) {
            String stockType = imageData.stockMarkt();
            if (!CommonUtils.isEmpty(imageData.getHugangtong()) && imageData.getHugangtong().equals("1")) {
                if ("5".equals(stockType)) {
                    marketNameTextView.setVisibility(View.VISIBLE);
                    marketNameTextView.setText("港股通");
                } else if ("1".equals(stockType)) {
                    marketNameTextView.setVisibility(View.VISIBLE);
                    marketNameTextView.setText("沪股通");
                }
            } else if (!CommonUtils.isEmpty(imageData.shengangtong()) && imageData.shengangtong().equals("1")) {
                if ("5".equals(stockType)) {
                    marketNameTextView.setVisibility(View.VISIBLE);
                    marketNameTextView.setText("港股通");
                } else if ("2".equals(stockType)) {
                    marketNameTextView.setVisibility(View.VISIBLE);
                    marketNameTextView.setText("深股通");
                }
            } else if ("1".equals(stockType)) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("沪");

            } else if ("2".equals(stockType)) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("深");

            } else if (stockType.equals("14") || stockType.equals("15")) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("三板");
            } else if (stockType.equals("5") || stockType.equals("6")
                    || stockType.equals("17") || stockType.equals("18")) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("港");
                // Codes 17 and 18 overwrite the first view's text just set above and move the
                // market label into the second view.
                if (stockType.equals("17") || stockType.equals("18")) {
                    marketNameTextView2.setVisibility(View.VISIBLE);
                    marketNameTextView2.setText("港");
                    marketNameTextView.setText("衍");
                }
            } else if (stockType.equals("10") || stockType.equals("11")) {// 场内基金
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("场内基金");
            } else if (stockType.equals("21")) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView2.setVisibility(View.VISIBLE);
                marketNameTextView2.setText("港");
                marketNameTextView.setText("基");
            } else if (stockType.equals("7") || stockType.equals("8")) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("美");
                // Only an isEtf value of exactly 1 adds the second label; otherwise codes 7 and 8
                // show the single 美 label.
                if (1 == imageData.isEtf()) {
                    marketNameTextView2.setVisibility(View.VISIBLE);
                    marketNameTextView2.setText("美");
                    marketNameTextView.setText("基");
                }
            } else if (stockType.equals("22")) {
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("逆回购");
            } else if (stockType.equals("12") || stockType.equals("13")) {// 债券
                marketNameTextView.setVisibility(View.VISIBLE);
                marketNameTextView.setText("债券");
            } else {
                marketNameTextView2.setVisibility(View.GONE);
                marketNameTextView.setVisibility(View.GONE);
            }
        }
    }
}
