/*
 * Binds a mixed day-trade list, in which each entry reports an integer type code and is shown with
 * the layout registered for that code. The constructor maps codes to layouts and sets how many
 * grid spans each row takes. convert switches on the same codes: it casts the entry to its data
 * bean and fills text, colours, drawables and visibility. Order and position rows are passed on to
 * DayTradeOrderViewBinder. The field lastRollData carries the first rolling-text entry from one
 * bind to the next, so the marquee is reset only when that entry changes. Exceptions raised while
 * registering or binding are printed, not thrown.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.HKUSDayTradeData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.fragment.daytrade.DayTradeOrderViewBinder;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.HorizontalMarqueeView;
import com.priroren.stock.ui.component.RotateTextView;
import com.priroren.stock.util.SkinColors;
import com.priroren.stock.util.SpanBuilder;

import java.util.List;

/**
 * 港美股日内交易列表适配器
 */

public class HKUSDayTradeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Every entity in data must report one of the codes registered below from getItemType. A code
     * changed here must also change in the matching case of convert and in the item that reports
     * it.
     */
    public HKUSDayTradeAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            // Codes 113, 114, 117, 120, 121 and 122 are registered but have no case in convert, so
            // those rows show their inflated layouts without any bound data.
            addItemType(100, R.layout.hk_us_day_trade_recommend_item);
            addItemType(102, R.layout.hk_us_day_trade_profit_report_item);
            addItemType(111, R.layout.hk_us_day_trade_why_choose_item);
            addItemType(101, R.layout.hk_us_day_trade_first_item);

            //订单交易列表
            addItemType(106, R.layout.trade_day_entrust_item_skin);
            //持仓交易列表
            addItemType(107, R.layout.trade_day_position_item_skin);
            //交易通用header头
            addItemType(120, R.layout.layout_trade_list_title_skin);

            addItemType(114, R.layout.hk_us_day_trade_to_day_aggregation_item);
            addItemType(115, R.layout.hk_us_day_trade_to_history_day_item);

            addItemType(112, R.layout.hk_us_day_trade_tips_day_item);

            addItemType(116, R.layout.hk_us_day_trade_head);

            addItemType(113, R.layout.item_quotes_19_space);
            addItemType(117, R.layout.item_quotes_4_space_skin);

            addItemType(110, R.layout.tab_other_recommend);

            addItemType(122, R.layout.tab_real_time_profit);

            addItemType(105, R.layout.real_time_profit_item);

            addItemType(108, R.layout.tab_trade_report);

            addItemType(109, R.layout.morning_paper_item);

            addItemType(104, R.layout.tab_trade_recent);

            addItemType(103, R.layout.tab_rolling);

            addItemType(118, R.layout.marketdaytrade_item_my_stock);

            addItemType(119, R.layout.tab_morning_paper);

            addItemType(121, R.layout.day_trade_item_head);


            // 提示条目占 4 格，其余条目占满 12 格
            setSpanSizeLookup((gridManager, position) -> {
                // A null list, or a null entry at position, gives a span of 0. Otherwise tips rows
                // (type 112) take 4 spans and every other row 12, so with the 12-span width the
                // comment above describes, three consecutive tips share one row.
                if (mData != null) {
                    if (mData.get(position) != null) {
                        if (mData.get(position).getItemType() == 112) {
                            return 4;
                        } else {
                            return 12;
                        }
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            });
        } catch (Exception e) {
            // If any registration throws, the remaining calls and the span lookup are skipped and
            // the failure is only printed. Construction still completes, with those later types
            // unregistered.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Fills one row from item according to its type code. Cases that check instanceof before
     * casting leave their views untouched when the class does not match. Cases that cast directly
     * (100, 101, 102, 106, 107, 111, 112, 115, 116) throw ClassCastException for the wrong class.
     * That exception, and any other thrown inside the switch, is caught at the end and printed, so
     * the row stays partly bound instead of stopping the list.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        try {
            // The switch has no default, so an unhandled code makes no binding calls at all.
            switch (item.getItemType()) {

                //持仓信息
                case 107:
                    // Position rows are cast straight to TradeDlpDataBean and always passed false
                    // and 0 as the last two arguments.
                    DayTradeOrderViewBinder.bindTradeDlpItem(helper, (TradeDlpDataBean) item, false, 0);
                    break;

                //委托订单信息
                case 106:
                    // Order rows are cast straight to OrderListBean; all of their field binding
                    // happens in the shared binder.
                    DayTradeOrderViewBinder.bindHkUsOrderItem(helper, (HKUSDayTradeData.OrderListBean) item);
                    break;


                case 110:
                    // The views are fetched before the type check. An item of type 110 that is not
                    // an OtherRecommendBean therefore writes nothing into them.
                    TextView marketType = helper.a(R.id.tv_other_recommend_tips);
                    TextView dlpMoney = helper.a(R.id.tv_other_recommend_unit);
                    TextView profit = helper.a(R.id.tv_recommend_item_profit_value);
                    TextView profitPercent = helper.a(R.id.tv_recommend_item_profit_percent_value);
                    TextView highPrice = helper.a(R.id.tv_recommend_item_buy_average_value);
                    TextView lowPrice = helper.a(R.id.tv_recommend_item_sell_average_value);
                    TextView sureMoney = helper.a(R.id.tv_recommend_item_guarantee_amount_value);
                    TextView holdTime = helper.a(R.id.tv_recommend_item_hold_period_value);
                    RotateTextView leverage = helper.a(R.id.tv_recommend_item_leverage);

                    if (item instanceof HKUSDayTradeData.OtherRecommendBean) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        HKUSDayTradeData.OtherRecommendBean otherRecommendBean = (HKUSDayTradeData.OtherRecommendBean) item;

                        //没有特殊样式的文字源
                        String leverageStr = SkinColors.getString(R.string.other_recommend_user_favor);

                        StringBuilder styleStringBuilder = new StringBuilder();
                        styleStringBuilder.append(otherRecommendBean.getStockName());
                        styleStringBuilder.append("(");
                        styleStringBuilder.append(otherRecommendBean.getSymbol());
                        styleStringBuilder.append(")");

                        builder.append(otherRecommendBean.getUserAccount());
                        builder.append(leverageStr);
                        builder.append(" ");//间隔符
                        builder.append(styleStringBuilder);

                        // Bold runs from the first place "name(symbol)" appears in the whole text
                        // to its end. Example: account "abc", favour text "X" and stock "Foo(FOO)"
                        // give "abcX Foo(FOO)". The span covers indexes 5 to 13.
                        builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf(styleStringBuilder.toString()), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        marketType.setText(builder);

                        // The unit label fills the shared unit format string with whatever
                        // StringUtils.getMarketUnit returns for the bean's market code.
                        dlpMoney.setText(String.format(SkinColors.getString(R.string.unit), StringUtils.getMarketUnit(otherRecommendBean.getMarket())));

                        profit.setText(otherRecommendBean.getProfit());
                        profitPercent.setText(otherRecommendBean.getProfitPercent());
                        highPrice.setText(otherRecommendBean.getBuyPrice());
                        lowPrice.setText(otherRecommendBean.getSellPrice());
                        sureMoney.setText(otherRecommendBean.getSureMoney());
                        holdTime.setText(otherRecommendBean.getHoldTime());
                        // Leverage is shown through the shared leverage format, the same one that
                        // cases 105, 109 and 104 use for their badges.
                        leverage.setText(String.format(SkinColors.getString(R.string.leverage), otherRecommendBean.getLeverage()));
                    }
                    break;

                case 105:
                    ConstraintLayout parent = helper.a(R.id.cl_real_time_profit_layout);
                    ImageView rank = helper.a(R.id.iv_real_time_profit_medal);
                    TextView userName = helper.a(R.id.tv_real_time_profit_user_name);
                    TextView profitPercentValue = helper.a(R.id.tv_profit_real_time_percent_value);
                    TextView companyName = helper.a(R.id.tv_real_time_company_name);
                    TextView multiple = helper.a(R.id.tv_real_time_action);
                    TextView holdTimeValue = helper.a(R.id.tv_real_time_duration);
                    TextView sureMoneyValue = helper.a(R.id.tv_real_time_to_trade);
                    RotateTextView unitView = helper.a(R.id.rtv_real_time_multiple_tips);
                    // The views are fetched first, so an item of another class leaves the whole
                    // row untouched.
                    if (item instanceof HKUSDayTradeData.TradeRecommendBean) {
                        HKUSDayTradeData.TradeRecommendBean realTimeProfitBean = (HKUSDayTradeData.TradeRecommendBean) item;
                        String sequence = realTimeProfitBean.getSequence();
                        // sequence holds the rank as a string. "1", "2" and "3" each set their own
                        // background, medal, and one text colour on three views. Any other rank,
                        // such as "4", skips this styling, so those views keep the styling they
                        // already had. A null sequence throws in the string switch and ends up in
                        // the outer catch.
                        switch (sequence) {
                            case "1":
                                parent.setBackgroundResource(R.drawable.real_time_profit_gold_bg);
                                rank.setImageResource(R.drawable.daytrade_gold_medal);
                                unitView.setTextColor(Color.parseColor("#9D5E0B"));
                                userName.setTextColor(Color.parseColor("#9D5E0B"));
                                sureMoneyValue.setTextColor(Color.parseColor("#9D5E0B"));
                                break;
                            case "2":
                                parent.setBackgroundResource(R.drawable.real_time_profit_silver_bg);
                                rank.setImageResource(R.drawable.daytrade_silver_medal);
                                unitView.setTextColor(Color.parseColor("#3B4C6F"));
                                userName.setTextColor(Color.parseColor("#3B4C6F"));
                                sureMoneyValue.setTextColor(Color.parseColor("#3B4C6F"));
                                break;
                            case "3":
                                parent.setBackgroundResource(R.drawable.real_time_profit_bronze_bg);
                                rank.setImageResource(R.drawable.daytrade_bronze_medal);
                                unitView.setTextColor(Color.parseColor("#963323"));
                                userName.setTextColor(Color.parseColor("#963323"));
                                sureMoneyValue.setTextColor(Color.parseColor("#963323"));
                                break;
                            default:
                                break;
                        }
                        unitView.setText(String.format(SkinColors.getString(R.string.leverage), realTimeProfitBean.getLeverage()));
                        userName.setText(SkinColors.nonNull(realTimeProfitBean.getUserAccount()));
                        // Colour and formatted text for the percent both come from ColorUtil,
                        // applied to the same non-null percent string.
                        profitPercentValue.setTextColor(ColorUtil.getUpDownColor(SkinColors.nonNull(realTimeProfitBean.getProfitPercent())));
                        profitPercentValue.setText(ColorUtil.formatValue(SkinColors.nonNull(realTimeProfitBean.getProfitPercent())));
                        companyName.setText(SkinColors.nonNull(realTimeProfitBean.getStockName()));
                        // isShort 0 picks the first colour and the real_time_more text. Any other
                        // value picks the second colour and real_time_short.
                        multiple.setTextColor(Color.parseColor((0 == realTimeProfitBean.getIsShort()) ? "#FF4D4D" : "#4C8BFF"));
                        multiple.setText((0 == realTimeProfitBean.getIsShort()) ? SkinColors.getString(R.string.real_time_more) : SkinColors.getString(R.string.real_time_short));
                        holdTimeValue.setText(String.format(SkinColors.getString(R.string.real_time_hold_time), SkinColors.nonNull(realTimeProfitBean.getHoldTime())));
                    }

                    // This call sits outside the type check, so it runs for every type-105 item,
                    // matched or not.
                    helper.a(new int[]{R.id.tv_real_time_to_trade});
                    break;

                case 108:
                    TextView reportUnitView = helper.a(R.id.tv_day_trade_unit);
                    TextView reportTitleView = helper.a(R.id.tv_today_trade_type);
                    TextView todayTradeCountView = helper.a(R.id.tv_today_trade_value);
                    TextView todayTradeAmtView = helper.a(R.id.tv_today_trade_all_value);
                    TextView todayProfitView = helper.a(R.id.tv_today_all_profit_value);
                    TextView todayProfitPercentView = helper.a(R.id.tv_today_all_profit_percent_value);
                    TextView reportShareView = helper.a(R.id.tv_trade_report_share);
                    TextView reportNameView = helper.a(R.id.tv_day_trade_name);

                    // Every text view is fetched before this check, and only a TradeReportBean
                    // writes into them.
                    if (item instanceof HKUSDayTradeData.TradeReportBean) {
                        HKUSDayTradeData.TradeReportBean reportBean = (HKUSDayTradeData.TradeReportBean) item;
                        reportUnitView.setText(String.format(SkinColors.getString(R.string.unit), StringUtils.getMarketUnit(reportBean.getMarket())));
                        // titleType 1 to 3 show the share view and put the golden, silver or
                        // bronze king icon above the title. 4 and 5 hide sharing and use the
                        // daytrade_over99 and daytrade_over50 icons. 6 hides sharing and uses the
                        // loss icon with a skin-dependent colour. Any other value changes none of
                        // these.
                        switch (reportBean.getTitleType()) {
                            case 1:
                                reportShareView.setVisibility(View.VISIBLE);
                                reportTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.daytrade_king_golden, 0, 0);
                                reportTitleView.setTextColor(SkinColors.getColor(R.color.C902));
                                break;
                            case 2:
                                reportShareView.setVisibility(View.VISIBLE);
                                reportTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.daytrade_king_silver, 0, 0);
                                reportTitleView.setTextColor(SkinColors.getColor(R.color.C902));
                                break;
                            case 3:
                                reportShareView.setVisibility(View.VISIBLE);
                                reportTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.daytrade_king_bronze, 0, 0);
                                reportTitleView.setTextColor(SkinColors.getColor(R.color.C902));
                                break;
                            case 4:
                                reportShareView.setVisibility(View.GONE);
                                reportTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.daytrade_over99, 0, 0);
                                reportTitleView.setTextColor(SkinColors.getColor(R.color.C902));
                                break;
                            case 5:
                                reportShareView.setVisibility(View.GONE);
                                reportTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.daytrade_over50, 0, 0);
                                reportTitleView.setTextColor(SkinColors.getColor(R.color.C902));
                                break;
                            case 6:
                                reportShareView.setVisibility(View.GONE);
                                reportTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.daytrade_loss, 0, 0);
                                // The day skin uses the day colour and the night skin uses the
                                // night colour for the loss title.
                                if (MyApplication.isDaySkin()) {
                                    reportTitleView.setTextColor(SkinColors.getColor(R.color.C907));
                                } else {
                                    reportTitleView.setTextColor(SkinColors.getColor(R.color.C907_night));
                                }
                                break;
                            default:
                                break;
                        }
                        // The market "HK", in any letter case, selects the HK report title. Every
                        // other market value selects the US title.
                        reportNameView.setText(SkinColors.nonNull(reportBean.getMarket()).equalsIgnoreCase("HK") ? SkinColors.getString(R.string.trade_report_hk_title) : SkinColors.getString(R.string.trade_report_us_title));
                        reportTitleView.setText(SkinColors.nonNull(reportBean.getTitle()));
                        todayTradeCountView.setText(reportBean.getTodayTradeCount());
                        todayTradeAmtView.setText(reportBean.getTodayTradeAmt());
                        // Today's profit and its percent are each coloured from their own value
                        // through getUpDownColor. Their text is set exactly as the bean holds it.
                        todayProfitView.setTextColor(ColorUtil.getUpDownColor(SkinColors.nonNull(reportBean.getTodayProfit())));
                        todayProfitView.setText(reportBean.getTodayProfit());
                        todayProfitPercentView.setTextColor(ColorUtil.getUpDownColor(SkinColors.nonNull(reportBean.getProfitPercent())));
                        todayProfitPercentView.setText(reportBean.getProfitPercent());
                    }

                    helper.a(new int[]{R.id.tv_trade_report_share});
                    break;
                case 109:
                    TextView morningProfitPercent = helper.a(R.id.tv_morning_paper_item_profit);
                    TextView stockName = helper.a(R.id.tv_morning_paper_item_company);
                    TextView sureMoneyLabel = helper.a(R.id.tv_morning_paper_item_min_bond);
                    RotateTextView stockLeverage = helper.a(R.id.tv_morning_paper_item_multiple);

                    // Only EarlyReportBean items fill these views. Bond and leverage strings go
                    // through their format strings after nonNull.
                    if (item instanceof HKUSDayTradeData.EarlyReportBean) {
                        HKUSDayTradeData.EarlyReportBean recentBean = (HKUSDayTradeData.EarlyReportBean) item;
                        morningProfitPercent.setText(SkinColors.nonNull(recentBean.getProfitPercent()));
                        stockName.setText(SkinColors.nonNull(recentBean.getStockName()));
                        sureMoneyLabel.setText(String.format(SkinColors.getString(R.string.morning_paper_item_bond), SkinColors.nonNull(recentBean.getSureMoney())));
                        stockLeverage.setText(String.format(SkinColors.getString(R.string.leverage), SkinColors.nonNull(recentBean.getLeverage())));
                    }

                    break;
                case 104:
                    ConstraintLayout clRecentItemBg = helper.a(R.id.cl_recent_item_bg);
                    TextView tvTradeRecentNowPriceValue = helper.a(R.id.tv_trade_recent_now_price_value);
                    TextView tvTradeRecentTips = helper.a(R.id.tv_trade_recent_tips);
                    TextView tvTradeRecentUnit = helper.a(R.id.tv_trade_recent_unit);
                    TextView tvTradeRecentMaxProfitValue = helper.a(R.id.tv_trade_recent_max_profit_value);
                    TextView tvRecentItemLastProfitValue = helper.a(R.id.tv_recent_item_last_profit_value);
                    TextView tvRecentItemLastProfitValuePercent = helper.a(R.id.tv_recent_item_last_profit_value_percent);
                    TextView tvRecentItemSureMoney = helper.a(R.id.tv_recent_item_sure_money);
                    TextView tvRecentItemCopyright = helper.a(R.id.tv_recent_item_copyright);
                    RotateTextView rtvRecentItemLeverage = helper.a(R.id.tv_recent_item_leverage);

                    if (item instanceof HKUSDayTradeData.RecentTradeBean) {
                        HKUSDayTradeData.RecentTradeBean recentBean = (HKUSDayTradeData.RecentTradeBean) item;
                        // The row style is chosen by comparing the colour getUpDownColor returns
                        // for the profit percent with this fixed colour int. A match selects the
                        // fail background and the #ccAE9485 badge colour. Anything else selects
                        // the normal background and the #ccFFBB37 badge colour.
                        if (ColorUtil.getUpDownColor(SkinColors.nonNull(recentBean.getProfitPercent())) == -16733893) {
                            clRecentItemBg.setBackgroundResource(R.drawable.trade_recent_item_fail_bg);
                            rtvRecentItemLeverage.setBgColor(Color.parseColor("#ccAE9485"));
                        } else {
                            clRecentItemBg.setBackgroundResource(R.drawable.trade_recent_item_bg);
                            rtvRecentItemLeverage.setBgColor(Color.parseColor("#ccFFBB37"));
                        }
                        // The latest-price text is coloured from maxPercent, not from the price.
                        // The max-profit view below uses the same colour source.
                        tvTradeRecentNowPriceValue.setTextColor(ColorUtil.getUpDownColor(SkinColors.nonNull(recentBean.getMaxPercent())));
                        tvTradeRecentNowPriceValue.setText(SkinColors.nonNull(recentBean.getLastPrice()));
                        tvTradeRecentUnit.setText(String.format(SkinColors.getString(R.string.unit), StringUtils.getMarketUnit(recentBean.getMarket())));

                        SpannableStringBuilder builder = new SpannableStringBuilder();

                        String type = SkinColors.nonNull(recentBean.getDesc());
                        String name = SkinColors.nonNull(recentBean.getStockName());
                        builder.append(type);
                        builder.append(" ");
                        builder.append(name);
                        builder.append("(");
                        builder.append(recentBean.getSymbol());
                        builder.append(")");

                        // The text reads "desc name(symbol)", and bold starts at the first
                        // occurrence of name. Example: desc "Long", name "Foo" and symbol "FOO"
                        // give "Long Foo(FOO)", bold on indexes 5 to 13. An empty name makes
                        // indexOf return 0, so the whole text turns bold.
                        builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf(name), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTradeRecentTips.setText(builder);
                        tvTradeRecentMaxProfitValue.setTextColor(ColorUtil.getUpDownColor(SkinColors.nonNull(recentBean.getMaxPercent())));
                        tvTradeRecentMaxProfitValue.setText(SkinColors.nonNull(recentBean.getMaxPercent()));
                        tvRecentItemLastProfitValue.setText(SkinColors.nonNull(recentBean.getProfit()));
                        tvRecentItemLastProfitValuePercent.setText(SkinColors.nonNull(recentBean.getProfitPercent()));
                        tvRecentItemSureMoney.setText(SkinColors.nonNull(recentBean.getSureMoney()));
                        tvRecentItemCopyright.setText(SkinColors.nonNull(recentBean.getShareNote()));
                        rtvRecentItemLeverage.setText(String.format(SkinColors.getString(R.string.leverage), SkinColors.nonNull(recentBean.getLeverage())));
                    }

                    helper.a(new int[]{R.id.tv_recent_item_re_trade});
                    helper.a(new int[]{R.id.tv_recent_item_copyright});
                    break;
                case 100:
                    // Cast without an instanceof check, so any other class for type 100 goes to
                    // the outer catch.
                    HKUSDayTradeData.RecommendDlpBean recommendBean = (HKUSDayTradeData.RecommendDlpBean) item;

                    // recommendType 1 selects the first prefix and any other value the second. The
                    // stock name is passed to StringUtils.truncate with 6 before the symbol is
                    // appended in brackets, and emphasize is called right after that bracketed
                    // stock text.
                    helper.a(R.id.tips, SpanBuilder.create(1 == recommendBean.getRecommendType() ? "您常购买的 " : "大家都在买的 ")
                            .append(String.format("%1$s(%2$s)", StringUtils.truncate(recommendBean.getStockName(), 6), recommendBean.getSymbol()))
                            .emphasize()
                            .append(" 支持日内融哦！")
                            .build());

                    helper.a(R.id.unit, String.format(SkinColors.getString(R.string.unit), StringUtils.getMarketUnit(recommendBean.getMarket())));

                    // The latest price and the rate are both coloured from upDownRate, so the
                    // price colour follows the change rate, not the price value.
                    helper.a(R.id.newPrice, ColorUtil.formatValue(recommendBean.getLastPrice()));
                    helper.d(R.id.newPrice, ColorUtil.getUpDownColor(recommendBean.getUpDownRate()));
                    helper.a(R.id.upDownRate, ColorUtil.formatValue(recommendBean.getUpDownRate()));
                    helper.d(R.id.upDownRate, ColorUtil.getUpDownColor(recommendBean.getUpDownRate()));

                    helper.a(R.id.upDownRate, ColorUtil.formatValue(recommendBean.getUpDownRate()));

                    // The same recommendType 1 test that chose the tips prefix also chooses this
                    // label.
                    helper.a(R.id.pinkWasNormalDeal, 1 == recommendBean.getRecommendType() ? "上笔普通交易" : "普通交易");

                    // The normal-trade column uses cost, qty and profitPercent. The compare column
                    // uses dlpcost and dlpprofitPercent with the same qty.
                    helper.a(R.id.principal, recommendBean.getCost());

                    helper.a(R.id.stockNum, recommendBean.getQty());
                    helper.a(R.id.dayMaxEarn, recommendBean.getProfitPercent());
                    try {
                        // The percent text is turned into an int for the int overload of
                        // getUpDownColor. "12.5%" becomes 12.5, and times 1000 gives 12500. A null
                        // or non-numeric percent throws here and is caught locally, so the rest of
                        // the row still binds.
                        helper.d(R.id.dayMaxEarn, ColorUtil.getUpDownColor((int) (Double.parseDouble(recommendBean.getProfitPercent().replace("%", "")) * 1000)));
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    helper.a(R.id.compareSureMoney, recommendBean.getDlpcost());
                    helper.a(R.id.compareStockNum, recommendBean.getQty());
                    helper.a(R.id.compareDayMaxEarn, recommendBean.getDlpprofitPercent());


                    // canShort 0 passes false for the buy and sell ids and true for toTrade. 1
                    // passes the reverse. Any other value makes none of these three calls.
                    if (0 == recommendBean.getCanShort()) {
                        helper.b(R.id.buyBtn, false);
                        helper.b(R.id.sellBtn, false);
                        helper.b(R.id.toTrade, true);
                    } else if (1 == recommendBean.getCanShort()) {
                        helper.b(R.id.buyBtn, true);
                        helper.b(R.id.sellBtn, true);
                        helper.b(R.id.toTrade, false);
                    }

                    helper.a(new int[]{R.id.buyBtn});
                    helper.a(new int[]{R.id.sellBtn});
                    helper.a(new int[]{R.id.toTrade});
                    // A leverage of 25 selects the 25x icon. Every other leverage, not only 50,
                    // selects the 50x icon.
                    helper.a(R.id.leverageImg, 25 == recommendBean.getLeverage() ? R.drawable.daytrade_25x_yellow : R.drawable.daytrade_50x_yellow);
                    break;

                case 102:
                    // Each profit figure animates from the number currently shown to the new one.
                    // Example: avgProfit shows "12.5%" and the bean holds "15.0%", so the animator
                    // runs from 12.5 to 15.0 over 1000 ms, writing the raw float plus "%" on each
                    // frame. At the end it puts back the bean's exact string.
                    HKUSDayTradeData.DlpProfitReportBean bean = (HKUSDayTradeData.DlpProfitReportBean) item;
                    TextView avgProfitV = (TextView) helper.a(R.id.avgProfit);
                    TextView totalProfitV = (TextView) helper.a(R.id.totalProfit);
                    // The text already on screen must parse as a float once "%" is removed.
                    // Otherwise NumberFormatException reaches the outer catch and neither figure
                    // is updated.
                    float avgProfitVFloat = Float.parseFloat(avgProfitV.getText().toString().replace("%", ""));
                    float avgProfitFloat = Float.parseFloat(bean.getAvgProfit().replace("%", ""));
                    // A shown value of 0, or one equal to the new value, skips the animation and
                    // sets the text directly.
                    if (0 != avgProfitVFloat && avgProfitVFloat != avgProfitFloat) {
                        ValueAnimator animatorAvg = ValueAnimator.ofFloat(avgProfitVFloat, avgProfitFloat);
                        animatorAvg.setDuration(1000);
                        animatorAvg.addUpdateListener(valueAnimator -> avgProfitV.setText(valueAnimator.getAnimatedValue().toString() + "%"));
                        animatorAvg.start();
                        animatorAvg.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                avgProfitV.setText(bean.getAvgProfit());
                            }
                        });
                    } else {
                        avgProfitV.setText(bean.getAvgProfit());
                    }

                    // Unlike the average, the total strips no "%". Both the shown text and
                    // getTotalProfit must therefore be plain numbers, and a parse failure here
                    // leaves the average already updated and the total unchanged.
                    float totalProfitVFloat = Float.parseFloat(totalProfitV.getText().toString());
                    float totalProfitFloat = Float.parseFloat(bean.getTotalProfit());
                    if (0 != totalProfitVFloat && totalProfitVFloat != totalProfitFloat) {
                        ValueAnimator animatorTotal = ValueAnimator.ofFloat(totalProfitVFloat, totalProfitFloat);
                        animatorTotal.setDuration(1000);
                        animatorTotal.addUpdateListener(valueAnimator -> totalProfitV.setText(valueAnimator.getAnimatedValue().toString()));
                        animatorTotal.start();
                        animatorTotal.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                totalProfitV.setText(bean.getTotalProfit());
                            }
                        });
                    } else {
                        totalProfitV.setText(bean.getTotalProfit());
                    }
                    break;
                case 101:
                    // Type 101 reuses TradeRecommendBean and casts without a check.
                    HKUSDayTradeData.TradeRecommendBean useTime = (HKUSDayTradeData.TradeRecommendBean) item;
                    helper.a(R.id.profitnoTxt, String.format("收益(%s)", StringUtils.getMarketUnit(useTime.getMarket())));
                    helper.a(R.id.updown, ColorUtil.formatValue(useTime.getProfit()));
                    // The profit amount and the percent are both coloured from profitPercent, so
                    // the two always share one colour.
                    helper.d(R.id.updown, ColorUtil.getUpDownColor(useTime.getProfitPercent()));
                    helper.a(R.id.updownRate, ColorUtil.formatValue(useTime.getProfitPercent()));
                    helper.d(R.id.updownRate, ColorUtil.getUpDownColor(useTime.getProfitPercent()));

                    helper.a(R.id.stockNmae, useTime.getStockName());
                    // isShort 1 shows the short label in C901. Any other value shows the long
                    // label in C902. The colour is resolved through the context of the
                    // tradeDirection view itself.
                    helper.a(R.id.tradeDirection, 1 == useTime.getIsShort() ? "做空" : "做多");
                    helper.d(R.id.tradeDirection, (1 == useTime.getIsShort()) ? ContextCompat.getColor(helper.a(R.id.tradeDirection).getContext(), R.color.C901) : ContextCompat.getColor(helper.a(R.id.tradeDirection).getContext(), R.color.C902));
                    helper.a(R.id.sureMoney, useTime.getSureMoney());

                    // This follows the same 25-or-else rule as case 100, but with the red leverage
                    // icons.
                    helper.a(R.id.leverageFirst, 25 == useTime.getLeverage() ? R.drawable.daytrade_25x_red : R.drawable.daytrade_50x_red);

                    // A first position passes true for the image id and false for the text id;
                    // otherwise the two are swapped.
                    if (useTime.getIsFirstPosition()) {
                        helper.b(R.id.profitno1Img, true);
                        helper.b(R.id.profitnoTxt, false);
                    } else {
                        helper.b(R.id.profitno1Img, false);
                        helper.b(R.id.profitnoTxt, true);
                    }

                    helper.a(new int[]{R.id.toTradeBtn});
                    break;
                case 118:
                    TextView typeView = (TextView) helper.a(R.id.tv_my_stock_type_name);
                    TextView stockNameView = (TextView) helper.a(R.id.tv_my_stock_company_name);
                    TextView undulateView = (TextView) helper.a(R.id.tv_my_stock_undulate);
                    TextView undulatePercentView = (TextView) helper.a(R.id.tv_my_stock_undulate_percent);
                    TextView desView = (TextView) helper.a(R.id.tv_my_stock_worst_des);
                    ImageView evaluateView = (ImageView) helper.a(R.id.iv_my_stock_evaluate);
                    ImageView leftBgView = (ImageView) helper.a(R.id.iv_my_stock_left_bg);
                    ConstraintLayout clMyStock = helper.a(R.id.cl_my_stock);

                    ConstraintLayout clProfitShow = helper.a(R.id.cl_profit_show);
                    TextView tvHisTradeAmtValue = helper.a(R.id.tv_his_trade_amt_value);
                    TextView tvTodayTradeAmtValue = helper.a(R.id.tv_today_trade_amt_value);
                    TextView tvHisProfitValue = helper.a(R.id.tv_his_profit_value);
                    TextView tvTodayProfitValue = helper.a(R.id.tv_today_profit_value);

                    // The views are fetched before the check, so only ListBean items write into
                    // them.
                    if (item instanceof HKUSDayTradeData.TradeReportBean.ListBean) {
                        HKUSDayTradeData.TradeReportBean.ListBean myStockBean = (HKUSDayTradeData.TradeReportBean.ListBean) item;
                        // Types 1 and 2 hide the profit block and show profit and percent at 18sp
                        // with the best or worst artwork. Type 3 hides the percent, drops the main
                        // text to 14sp and fills the historical and today figures. Any other type
                        // reuses type 1's text, icon and background but leaves the left-top image
                        // unchanged.
                        switch (myStockBean.getType()) {
                            case 1:
                                typeView.setText(SkinColors.getString(R.string.trade_report_item_best_des));
                                evaluateView.setImageResource(R.drawable.daytrade_good);
                                clMyStock.setBackgroundResource(R.drawable.markerdaytrade_item_best_bg);
                                leftBgView.setImageResource(R.drawable.daytrade_best_left_top);
                                clProfitShow.setVisibility(View.GONE);
                                undulatePercentView.setVisibility(View.VISIBLE);
                                undulateView.setTextSize(18);
                                undulateView.setText(SkinColors.nonNull(myStockBean.getProfit()));
                                undulatePercentView.setVisibility(View.VISIBLE);
                                undulatePercentView.setText(SkinColors.nonNull(myStockBean.getPercent()));
                                break;
                            case 2:
                                typeView.setText(SkinColors.getString(R.string.trade_report_item_worst_des));
                                evaluateView.setImageResource(R.drawable.daytrade_bad);
                                leftBgView.setImageResource(R.drawable.daytrade_worst_left_top);
                                clMyStock.setBackgroundResource(R.drawable.markerdaytrade_item_worst_bg);
                                clProfitShow.setVisibility(View.GONE);
                                undulatePercentView.setVisibility(View.VISIBLE);
                                undulateView.setTextSize(18);
                                undulateView.setText(SkinColors.nonNull(myStockBean.getProfit()));
                                undulatePercentView.setVisibility(View.VISIBLE);
                                undulatePercentView.setText(SkinColors.nonNull(myStockBean.getPercent()));
                                break;
                            case 3:
                                typeView.setText(SkinColors.getString(R.string.trade_report_item_favor_des));
                                evaluateView.setImageResource(R.drawable.daytrade_favor);
                                clMyStock.setBackgroundResource(R.drawable.markerdaytrade_item_favor_bg);
                                leftBgView.setImageResource(R.drawable.daytrade_favor_left_top);
                                clProfitShow.setVisibility(View.VISIBLE);
                                undulatePercentView.setVisibility(View.GONE);
                                undulateView.setTextSize(14);
                                // The trade_report_item_count format receives the historical count
                                // first and today's count second.
                                undulateView.setText(String.format(SkinColors.getString(R.string.trade_report_item_count),
                                        SkinColors.nonNull(myStockBean.getHisTradeCount()),
                                        SkinColors.nonNull(myStockBean.getTodayTradeCount())));
                                tvHisTradeAmtValue.setText(SkinColors.nonNull(myStockBean.getHisTradeAmt()));
                                tvTodayTradeAmtValue.setText(SkinColors.nonNull(myStockBean.getTodayTradeAmt()));
                                tvHisProfitValue.setText(SkinColors.nonNull(myStockBean.getHisProfit()));
                                tvTodayProfitValue.setText(SkinColors.nonNull(myStockBean.getTodayProfit()));
                                break;
                            default:
                                typeView.setText(SkinColors.getString(R.string.trade_report_item_best_des));
                                evaluateView.setImageResource(R.drawable.daytrade_good);
                                clProfitShow.setVisibility(View.GONE);
                                undulateView.setTextSize(18);
                                undulateView.setText(SkinColors.nonNull(myStockBean.getProfit()));
                                undulatePercentView.setVisibility(View.VISIBLE);
                                undulatePercentView.setText(SkinColors.nonNull(myStockBean.getPercent()));
                                clMyStock.setBackgroundResource(R.drawable.markerdaytrade_item_best_bg);
                                break;
                        }

                        stockNameView.setText(myStockBean.getStockName());
                        desView.setText(SkinColors.nonNull(myStockBean.getDesc()));
                    }

                    helper.a(new int[]{R.id.tv_my_stock_worst_share});

                    break;
                case 103:
                    try {
                        // The marquee is reset only when the first entry of the new list differs
                        // from lastRollData, so rebinding an unchanged list leaves the running
                        // scroll alone.
                        HorizontalMarqueeView viewAnimator = (HorizontalMarqueeView) helper.a(R.id.tv_rolling_item);
                        if (item instanceof HKUSDayTradeData.RollListInner) {
                            HKUSDayTradeData.RollListInner rollListInner = (HKUSDayTradeData.RollListInner) item;
                            // An empty list changes nothing. Only element 0 is compared, so a list
                            // whose first entry is unchanged keeps the old data even if later
                            // entries differ.
                            int size = rollListInner.size();
                            if (size > 0) {
                                // 首条内容未变时不重新设置滚动数据
                                if (!lastRollData.equals(rollListInner.get(0))) {
                                    lastRollData = rollListInner.get(0);
                                    viewAnimator.setDatas(rollListInner);
                                    viewAnimator.setAnimDuration(6);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;
                case 119:
                    TextView morningPaperTitle = (TextView) helper.a(R.id.tv_morning_paper_title);
                    TextView morningPaperOpenYourMind = (TextView) helper.a(R.id.tv_morning_paper_open_mind);
                    TextView morningPaperDes = (TextView) helper.a(R.id.tv_morning_paper_des);

                    if (item instanceof MultiHeaderEntity) {
                        MultiHeaderEntity multiHeaderEntity = (MultiHeaderEntity) item;
                        // The title must hold "heading/description". Example: "Daily/Top picks"
                        // gives "Daily" and "Top picks". A title without "/" throws
                        // ArrayIndexOutOfBoundsException into the outer catch, which also skips
                        // the listener below. With more slashes, only the second segment shows as
                        // the description.
                        String mtitle = multiHeaderEntity.getTitle().split("/")[0];
                        String des = multiHeaderEntity.getTitle().split("/")[1];
                        morningPaperTitle.setText(mtitle);
                        morningPaperDes.setText(des);
                    }

                    // Each bind replaces the listener. A tap shows a toast with the view's own
                    // text at the moment of the tap.
                    morningPaperOpenYourMind.setOnClickListener(v -> ToastTool.showToast(morningPaperOpenYourMind.getText().toString()));
                    helper.a(new int[]{R.id.tv_morning_paper_open_mind});
                    break;


                //历史交易列表
                case 115:
                    // Cast without a check. Header type 100 hides the top view; any other type
                    // shows it.
                    MultiHeaderEntity bean1 = (MultiHeaderEntity) item;
                    helper.a(R.id.toDayAggregation, bean1.getTitle());
                    View topView = helper.a(R.id.history_item_top_view);
                    if (100 == bean1.getType()) {
                        topView.setVisibility(View.GONE);
                    } else {
                        topView.setVisibility(View.VISIBLE);
                    }
                    break;

                case 116:
                    MultiHeaderEntity headerTitle = (MultiHeaderEntity) item;
                    helper.a(R.id.headTxt, headerTitle.getTitle());
                    // Header types 101, 107 and 120 pass false for bottomView, and 120 also zeroes
                    // the headTxt padding. Other types make none of these calls.
                    switch (headerTitle.getType()) {
                        case 101:
                            helper.b(R.id.bottomView, false);
                            break;
                        case 107:
                            helper.b(R.id.bottomView, false);
                            break;
                        case 120:
                            helper.b(R.id.bottomView, false);
                            ((TextView) helper.a(R.id.headTxt)).setPadding(0, 0, 0, 0);
                            break;
                    }

                    break;
                case 111:

                    HKUSDayTradeData.WhyChooseBean whyChooseBean = (HKUSDayTradeData.WhyChooseBean) item;
                    // Loads the URL into introductionImg with the daytrade_introduction
                    // placeholder and without animation. The list must then hold at least three
                    // strings. Otherwise get throws after the load has started, and the outer
                    // catch handles it.
                    Glide.with(helper.a(R.id.introductionImg).getContext()).load(whyChooseBean.getUrl())
                            .placeholder(R.drawable.daytrade_introduction)
                            .dontAnimate()
                            .into((ImageView) helper.a(R.id.introductionImg));
                    helper.a(R.id.listTxt0, whyChooseBean.getList().get(0));
                    helper.a(R.id.listTxt1, whyChooseBean.getList().get(1));
                    helper.a(R.id.listTxt2, whyChooseBean.getList().get(2));

                    break;
                case 112:
                    HKUSDayTradeData.DlpTipsBean tipsBean = (HKUSDayTradeData.DlpTipsBean) item;

                    String dlpTipsUrl = tipsBean.getUrl();
                    TextView dlpTipsTitle = helper.a(R.id.tv_day_trade_tips1);
                    dlpTipsTitle.setText(tipsBean.getTitle());

                    // A ViewTarget on the title TextView takes the loaded drawable instead of an
                    // ImageView, and sets its current state as the view's background, so the tip
                    // text is drawn over the image.
                    Glide.with(dlpTipsTitle.getContext()).load(dlpTipsUrl)
                            .into(new ViewTarget<View, Drawable>(dlpTipsTitle) {

                                @Override
                                public void onResourceReady(Drawable resource,
                                        Transition<? super Drawable> glideAnimation) {
                                    dlpTipsTitle.setBackground(resource.getCurrent());
                                }
                            });
                    break;


            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Holds the first entry of the last rolling list handed to the marquee. It is one field for
     * the whole adapter, shared by every rolling row. It starts non-null so that case 103 can call
     * equals on it before any list has arrived.
     */
    private String lastRollData = "";
}
