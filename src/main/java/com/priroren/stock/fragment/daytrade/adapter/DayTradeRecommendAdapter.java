/*
 * Binds a mixed list of day-trade data items into list rows. The constructor pairs integer item
 * types with row layouts and sets up a span lookup. convert() switches on getItemType(), casts the
 * item to the bean class that type carries, and writes its fields into the row's views. Some rows
 * keep state on their own views between binds: the marquee row keeps a key of its last items as
 * its tag, the tips row tags its title with the image url, and the profit-report row reads the
 * numbers it is showing back from its text views so it can animate toward the new ones. Exceptions
 * are caught and printed, so a failed bind leaves a row partly filled instead of stopping the
 * list.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import com.priroren.stock.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.HKUSDayTradeData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.fragment.daytrade.DayTradeOrderViewBinder;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.HorizontalMarqueeView;
import com.priroren.stock.ui.component.RotateTextView;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

/**
 * Multi-type list adapter for the day-trade recommend screen. Each item's getItemType() selects
 * the layout registered in the constructor and the branch taken in convert(). A type with no
 * registration gets no layout, and a type with no case is left unbound.
 */
public class DayTradeRecommendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Every item type used in convert() must be registered here with its layout. Any exception during
     * registration is only printed, so the adapter may be left with fewer layouts registered than
     * the list needs.
     */
    public DayTradeRecommendAdapter(List<MultiItemEntity> data) {
        // The backing list goes to the base adapter first; the type registrations below only add
        // layouts and do not touch the data.
        super(data);
        try {
            // Types 113, 114, 117, 120, 121, 122 and 123 get a layout here but have no case in
            // convert(), so their rows keep the layout exactly as it was inflated.
            addItemType(100, R.layout.hk_us_day_trade_recommend_item);
            addItemType(102, R.layout.hk_us_day_trade_profit_report_item);
            addItemType(111, R.layout.hk_us_day_trade_why_choose_item);
            addItemType(101, R.layout.hk_us_day_trade_first_item);
            addItemType(106, R.layout.trade_day_entrust_item_skin);
            addItemType(107, R.layout.trade_day_position_item_skin);
            addItemType(123, R.layout.trade_day_history_item_skin);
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

            // The lambda only forwards to resolveSpanSize. Because it sits at the end of the try,
            // an exception from any earlier registration skips this line as well.
            X0((gridLayoutManager, position) -> resolveSpanSize(gridLayoutManager, position));
        }catch (Exception e){
            // The failure is only printed, so the constructor still returns an adapter.
            e.printStackTrace();
        }
    }

    /**
     * Returns 4 for a tips item (type 112) and 12 for every other non-null item, so a tips item
     * takes a third of the width of any other row. It returns 0 when A is null or its entry at
     * position is null.
     */
    private int resolveSpanSize(GridLayoutManager gridLayoutManager, int position) {
        if (A!=null && A.get(position)!=null){
            if (A.get(position).getItemType() == 112){
                return 4;
            }else{
                return 12;
            }
        }
        // Reached only on the null cases above.
        return 0;
    }

    /**
     * Silences the lint warning for literal and concatenated text in setText, such as the animated
     * value with "%" appended in case 102.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // One try covers every case. An exception stops the current case where it happens: views
        // set before it keep their new values, and views after it keep whatever a recycled row
        // last showed.
        try {
            switch (item.getItemType()) {
                case 100:
                    // The cast assumes type 100 always carries this bean; any other class throws,
                    // and the outer catch ends the bind.
                    HKUSDayTradeData.RecommendDlpBean dlpBean = (HKUSDayTradeData.RecommendDlpBean) item;
                    // The prefix depends only on whether recommendType is 1. The stock name is cut
                    // by StringUtil.truncateByWidth to a width of 6 and then followed by the
                    // symbol in parentheses, giving "name(symbol)".
                    CharSequence stringBuilder = SpanTextUtils.newBuilder(dlpBean.getRecommendType() == 1 ? "您常购买的 " : "大家都在买的 ")
                            .append(String.format("%1$s(%2$s)",
                                    StringUtil.truncateByWidth(dlpBean.getStockName(), 6),
                                    dlpBean.getSymbol()))
                            .setBold().append(" 支持日内融哦！").create();
                    helper.m(R.id.tips, stringBuilder);
                    // The unit label fills the R.string.unit format with the currency name derived
                    // from the item's market.
                    helper.m(R.id.unit, String.format(StockUtils.getStringById(R.string.unit), StringUtil.getCurrencyName(dlpBean.getMarket())));
                    helper.m(R.id.newPrice, StockQuoteFormatter.stripSignOrDash(dlpBean.getLastPrice()));
                    // The price is coloured by the sign of the up/down rate, not by the price, so
                    // price and rate always share a colour.
                    helper.n(R.id.newPrice, StockQuoteFormatter.getColorForText(dlpBean.getUpDownRate()));
                    helper.m(R.id.upDownRate, StockQuoteFormatter.stripSignOrDash(dlpBean.getUpDownRate()));
                    helper.n(R.id.upDownRate, StockQuoteFormatter.getColorForText(dlpBean.getUpDownRate()));
                    helper.m(R.id.upDownRate, StockQuoteFormatter.stripSignOrDash(dlpBean.getUpDownRate()));
                    helper.m(R.id.pinkWasNormalDeal,dlpBean.getRecommendType() == 1 ? "上笔普通交易" : "普通交易");
                    helper.m(R.id.principal, dlpBean.getCost());
                    helper.m(2131301800, dlpBean.getQty());
                    helper.m(R.id.dayMaxEarn, dlpBean.getProfitPercent());

                    try {
                        // The "%" is removed and the value is scaled by 1000 before truncation,
                        // e.g. "12.5%" becomes 12.5 and then 12500. A null or non-numeric percent
                        // throws here. The inner catch keeps that failure from skipping the
                        // comparison fields below.
                        int percent = (int) (Double.parseDouble(dlpBean.getProfitPercent().replace("%", "")) * 1000.0);
                        helper.n(R.id.dayMaxEarn, StockQuoteFormatter.getIntSkinSignColor(percent));
                    } catch (Exception e) {e.printStackTrace();}

                    helper.m(R.id.compareSureMoney, dlpBean.getDlpcost());
                    helper.m(R.id.compareStockNum, dlpBean.getQty());
                    helper.m(R.id.compareDayMaxEarn, dlpBean.getDlpprofitPercent());

                    // Only canShort values 0 and 1 change these three views. Any other value
                    // leaves them as a recycled row last set them.
                    if (dlpBean.getCanShort() == 0) {
                        helper.o(R.id.buyBtn, false);
                        helper.o(R.id.sellBtn, false);
                        helper.o(R.id.toTrade, true);
                    } else if (1 == dlpBean.getCanShort()) {
                        helper.o(R.id.buyBtn, true);
                        helper.o(R.id.sellBtn, true);
                        helper.o(R.id.toTrade, false);
                    }

                    helper.c(R.id.buyBtn);
                    helper.c(R.id.sellBtn);
                    helper.c(R.id.toTrade);


                    // Leverage exactly 25 picks the first constant; every other leverage picks the
                    // second.
                    helper.j(R.id.leverageImg, (25 == dlpBean.getLeverage() ? 2131231208 : 2131231210));

                    break;

                case 101:
                    HKUSDayTradeData.TradeRecommendBean tradeRecommendBean = (HKUSDayTradeData.TradeRecommendBean) item;

                    // The label wraps the currency name of the item's market in the fixed prefix
                    // format.
                    helper.m(R.id.profitnoTxt, String.format("收益(%s)", StringUtil.getCurrencyName(tradeRecommendBean.getMarket())));
                    helper.m(R.id.updown, StockQuoteFormatter.stripSignOrDash(tradeRecommendBean.getProfit()));
                    // Both the profit amount and its percent take their colour from the percent's
                    // sign.
                    helper.n(R.id.updown, StockQuoteFormatter.getColorForText(tradeRecommendBean.getProfitPercent()));
                    helper.m(R.id.updownRate, StockQuoteFormatter.stripSignOrDash(tradeRecommendBean.getProfitPercent()));
                    helper.n(R.id.updownRate, StockQuoteFormatter.getColorForText(tradeRecommendBean.getProfitPercent()));
                    helper.m(2131301798, tradeRecommendBean.getStockName());
                    helper.m(R.id.tradeDirection, tradeRecommendBean.getIsShort() == 1 ? "做空" : "做多");
                    // The colour is read through the view's own context, so it resolves against
                    // that view's theme.
                    helper.n(R.id.tradeDirection, tradeRecommendBean.getIsShort() == 1 ? ContextCompat.getColor(helper.getView(R.id.tradeDirection).getContext(), R.color.C901) : ContextCompat.getColor(helper.getView(R.id.tradeDirection).getContext(), R.color.C902));
                    helper.m(R.id.sureMoney, tradeRecommendBean.getSureMoney());
                    // The float leverage is compared with 25, so 25.0 matches and 25.5 does not.
                    float f = tradeRecommendBean.getLeverage();
                    helper.j(R.id.leverageFirst, (25 == f ? 2131231207 : 2131231209));
                    // A first-position item shows the image and hides the text label; any other
                    // item shows the label instead.
                    if (tradeRecommendBean.getIsFirstPosition()) {
                        helper.o(R.id.profitno1Img, true);
                        helper.o(R.id.profitnoTxt, false);
                    } else {
                        helper.o(R.id.profitno1Img, false);
                        helper.o(R.id.profitnoTxt, true);
                    }
                    helper.c(R.id.toTradeBtn);
                    break;

                case 102:
                    HKUSDayTradeData.DlpProfitReportBean profitReportBean = (HKUSDayTradeData.DlpProfitReportBean) item;
                    // These two views are read back below as the starting point for the animation,
                    // so their current text must be a number the parsers accept.
                    TextView mTvTotalprofit = helper.getView(R.id.avgProfit);
                    TextView mTvAveragerate = helper.getView(R.id.totalProfit);
                    // The displayed text has "%" removed and is parsed. Empty or non-numeric text
                    // makes parseFloat throw, and the outer catch then skips the rest of this
                    // case, including the total-profit view.
                    float currentRank = Float.parseFloat(mTvAveragerate.getText().toString().replace("%",""));
                    float newRank = Float.parseFloat(profitReportBean.getAvgProfit().replace("%",""));

                    // A displayed value of 0 counts as having nothing to animate from, so the new
                    // value is written at once, and so is an unchanged value. Otherwise the text
                    // counts from the old value to the new one over 1000 ms, e.g. 5.0 to 7.5
                    // passes 6.25 halfway.
                    if ((0.0f == currentRank) || (currentRank == newRank)) {
                        mTvAveragerate.setText(profitReportBean.getAvgProfit());
                    } else {
                        ValueAnimator rankAnimator = ValueAnimator.ofFloat(currentRank, newRank);
                        rankAnimator.setDuration(1000L);
                        rankAnimator.addUpdateListener(valueAnimator -> {
                            // Each frame writes the float's toString plus "%", so intermediate
                            // text can show more digits than the final string.
                            mTvAveragerate.setText(valueAnimator.getAnimatedValue().toString()+"%");
                        });
                        rankAnimator.start();
                        rankAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // When the animation ends, the exact server string replaces the
                                // last animated float text.
                                mTvAveragerate.setText(profitReportBean.getAvgProfit());
                            }
                        });
                    }

                    // Unlike the average, this value is parsed without removing "%", so the
                    // displayed text must be a plain number.
                    float ctPrice = Float.parseFloat(mTvTotalprofit.getText().toString());
                    float ntPrice = Float.parseFloat(profitReportBean.getTotalProfit());
                    // The same rule as above: a 0 or unchanged value is written directly, and any
                    // other change animates for 1000 ms.
                    if ((0.0f == ctPrice) || (ctPrice == ntPrice)) {
                        mTvTotalprofit.setText(profitReportBean.getTotalProfit());
                    } else {
                        ValueAnimator priceAnimator = ValueAnimator.ofFloat(ctPrice, ntPrice);
                        priceAnimator.setDuration(1000L);
                        priceAnimator.addUpdateListener(valueAnimator -> mTvTotalprofit.setText(valueAnimator.getAnimatedValue().toString()));
                        priceAnimator.start();
                        priceAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The server string replaces the float text when the animation
                                // finishes.
                                mTvTotalprofit.setText(profitReportBean.getTotalProfit());

                            }
                        });
                    }
                    break;

                case 109:
                    // The views are looked up before the type check, so a row whose item is not an
                    // EarlyReportBean keeps its previous texts.
                    TextView tv_percent_early_report=helper.getView(R.id.tv_morning_paper_item_profit);
                    TextView tv_name_early_report=helper.getView(R.id.tv_morning_paper_item_company);
                    TextView tv_type_early_report=helper.getView(R.id.tv_morning_paper_item_min_bond);
                    RotateTextView tv_lever_early_report=helper.getView(R.id.tv_morning_paper_item_multiple);

                    if(item instanceof HKUSDayTradeData.EarlyReportBean){
                        HKUSDayTradeData.EarlyReportBean reportBean=(HKUSDayTradeData.EarlyReportBean) item;
                        // nonNullString keeps a missing field from reaching setText as null.
                        tv_percent_early_report.setText(StockUtils.nonNullString(reportBean.getProfitPercent()));
                        tv_name_early_report.setText(StockUtils.nonNullString(reportBean.getStockName()));
                        tv_type_early_report.setText(String.format(StockUtils.getStringById(R.string.morning_paper_item_bond),StockUtils.nonNullString(reportBean.getSureMoney())));
                        // Leverage and margin are placed into their format resources instead of
                        // being shown raw.
                        tv_lever_early_report.setText(String.format(StockUtils.getStringById(R.string.leverage),StockUtils.nonNullString(reportBean.getLeverage())));
                    }

                    break;

                case 103:
                    try {
                        // Its own try keeps a marquee failure from reaching the outer catch. The
                        // break after it still runs in either case.
                        HorizontalMarqueeView marqueeView = helper.getView(R.id.tv_rolling_item);
                        if (item instanceof HKUSDayTradeData.RollListInner) {
                            HKUSDayTradeData.RollListInner inner = (HKUSDayTradeData.RollListInner) item;
                            //防止同一个数据多次刷新
                            if (inner.size() > 0) {
                                // The items last shown are kept on the marquee view itself, so
                                // each row refreshes only when its own items change.
                                String rollKey = buildRollKey(inner);
                                // A null tag on the first bind never equals the key, so the first
                                // non-empty list always gets set.
                                if (!rollKey.equals(marqueeView.getTag())) {
                                    marqueeView.setTag(rollKey);
                                    marqueeView.setDatas(inner);
                                    // The duration is set together with the data, only when the
                                    // items change.
                                    marqueeView.setAnimDuration(6);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case 112:
                    try{
                        // A non-DlpTipsBean item throws on this cast and is caught by this case's
                        // own try.
                        HKUSDayTradeData.DlpTipsBean dlpTipsBean = (HKUSDayTradeData.DlpTipsBean) item;
                        String bgUrl = dlpTipsBean.getUrl();
                        TextView view = helper.getView(R.id.tv_day_trade_tips1);
                        // The title is set on every bind; only the background waits for the image
                        // load.
                        view.setText(dlpTipsBean.getTitle());
                        // The image is loaded as a Bitmap and set as the title view's background
                        // when it is ready. The view is tagged with the url it was bound to, and a
                        // late result for a different url is not applied.
                        view.setTag(bgUrl);
                        // Glide.with ties the request to the view's context, and asBitmap asks
                        // Glide to decode the url to a Bitmap.
                        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(view.getContext()).asBitmap().load(bgUrl);
                        requestBuilder.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                // A null url is never applied. A result for a url other than the
                                // current tag is dropped, so a recycled view does not get an
                                // earlier row's image.
                                if (bgUrl == null || !bgUrl.equals(view.getTag())) {
                                    return;
                                }
                                BitmapDrawable background = new BitmapDrawable(resource);
                                view.setBackground(background);
                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    break;

                case 110:
                    // All nine views are looked up first; an item of another class leaves them
                    // unchanged.
                    TextView donutChartTitle=helper.getView(R.id.tv_other_recommend_tips);
                    TextView donutChartTime=helper.getView(R.id.tv_other_recommend_unit);
                    TextView donutChartCoin=helper.getView(R.id.tv_recommend_item_profit_value);
                    TextView donutChartCoinLabel=helper.getView(R.id.tv_recommend_item_profit_percent_value);
                    TextView donutChartNum=helper.getView(R.id.tv_recommend_item_buy_average_value);
                    TextView donutChartMoney=helper.getView(R.id.tv_recommend_item_sell_average_value);
                    TextView donutChartMon=helper.getView(R.id.tv_recommend_item_guarantee_amount_value);
                    TextView donutChartSure=helper.getView(R.id.tv_recommend_item_hold_period_value);
                    RotateTextView donutChartLeverage=helper.getView(R.id.tv_recommend_item_leverage);

                    if(item instanceof HKUSDayTradeData.OtherRecommendBean){
                        HKUSDayTradeData.OtherRecommendBean recommendBean=(HKUSDayTradeData.OtherRecommendBean) item;

                        // The title is account, favor text, a space, and then "name(symbol)".
                        SpannableStringBuilder title=new SpannableStringBuilder();
                        StringBuilder name=new StringBuilder();
                        name.append(recommendBean.getStockName())
                                .append("(")
                                .append(recommendBean.getSymbol())
                                .append(")");
                        title.append(recommendBean.getUserAccount())
                                .append(StockUtils.getStringById(R.string.other_recommend_user_favor))
                                .append(" ")
                                .append(name);
                        // Bold runs from the first occurrence of "name(symbol)" to the end. If
                        // that text also appears earlier in the account text, bold starts at that
                        // earlier occurrence.
                        title.setSpan(new StyleSpan(Typeface.BOLD)
                                , title.toString().indexOf(name.toString())
                                , title.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        donutChartTitle.setText(title);
                        donutChartTime.setText(String.format(StockUtils.getStringById(R.string.unit), StringUtil.getCurrencyName(recommendBean.getMarket())));
                        donutChartCoin.setText(recommendBean.getProfit());
                        donutChartCoinLabel.setText(recommendBean.getProfitPercent());
                        donutChartNum.setText(recommendBean.getBuyPrice());
                        donutChartMoney.setText(recommendBean.getSellPrice());
                        donutChartMon.setText(recommendBean.getSureMoney());
                        donutChartSure.setText(recommendBean.getHoldTime());
                        // Leverage is passed to the format as returned, without nonNullString.
                        donutChartLeverage.setText(String.format(StockUtils.getStringById(R.string.leverage),recommendBean.getLeverage()));

                    }
                    break;

                case 105:
                    ViewGroup viewGroup= helper.getView(R.id.cl_real_time_profit_layout);
                    ImageView imageView= helper.getView(R.id.iv_real_time_profit_medal);
                    TextView tvDlpTitle1= helper.getView(R.id.tv_real_time_profit_user_name);
                    TextView tvDlpTitle2= helper.getView(R.id.tv_real_time_to_trade);
                    TextView tvDlpNum= helper.getView(R.id.tv_profit_real_time_percent_value);
                    TextView tvDlpNum2= helper.getView(R.id.tv_real_time_company_name);
                    TextView tvDlpNum3= helper.getView(R.id.tv_real_time_action);
                    TextView tvDlpNum4= helper.getView(R.id.tv_real_time_duration);
                    RotateTextView rotateTextView= helper.getView(R.id.rtv_real_time_multiple_tips);

                    // Styling and text are applied only to TradeRecommendBean items; the click
                    // registration after the block applies to every item.
                    if (item instanceof HKUSDayTradeData.TradeRecommendBean) {
                        HKUSDayTradeData.TradeRecommendBean bean = (HKUSDayTradeData.TradeRecommendBean) item;
                        // the top three ranks get their own colours
                        String sequence = bean.getSequence();
                        // A switch on a null sequence throws, and the outer catch ends the bind.
                        // Ranks other than "1", "2" and "3" leave the background, medal and
                        // colours as a recycled row last set them.
                        switch (sequence) {
                            case "1":
                                viewGroup.setBackgroundResource(2131232653);
                                imageView.setImageResource(2131231220);
                                rotateTextView.setTextColor(Color.parseColor("#9D5E0B"));
                                tvDlpTitle1.setTextColor(Color.parseColor("#9D5E0B"));
                                tvDlpTitle2.setTextColor(Color.parseColor("#9D5E0B"));
                                break;
                            case "2":
                                viewGroup.setBackgroundResource(2131232654);
                                imageView.setImageResource(2131231237);
                                rotateTextView.setTextColor(Color.parseColor("#3B4C6F"));
                                tvDlpTitle1.setTextColor(Color.parseColor("#3B4C6F"));
                                tvDlpTitle2.setTextColor(Color.parseColor("#3B4C6F"));
                                break;
                            case "3":
                                viewGroup.setBackgroundResource(2131232652);
                                imageView.setImageResource(2131231216);
                                tvDlpTitle1.setTextColor(Color.parseColor("#963323"));
                                tvDlpTitle2.setTextColor(Color.parseColor("#963323"));
                                rotateTextView.setTextColor(Color.parseColor("#963323"));
                                break;

                        }

                        // The leverage tag is written after the rank colours, so its colour comes
                        // from the switch above.
                        rotateTextView.setText(String.format(StockUtils.getStringById(R.string.leverage),bean.getLeverage()));
                        tvDlpTitle1.setText(StockUtils.nonNullString(bean.getUserAccount()));

                        // Colour and text both come from the same nonNullString result;
                        // stripSignOrDash supplies the shown text.
                        tvDlpNum.setTextColor(StockQuoteFormatter.getColorForText(StockUtils.nonNullString(bean.getProfitPercent())));
                        tvDlpNum.setText(StockQuoteFormatter.stripSignOrDash(StockUtils.nonNullString(bean.getProfitPercent())));

                        tvDlpNum2.setText(StockUtils.nonNullString(bean.getStockName()));

                        // isShort 0 picks the first colour and the "more" string; any other value
                        // picks the second colour and the "short" string.
                        tvDlpNum3.setTextColor(Color.parseColor(bean.getIsShort()==0?"#FF4D4D":"#4C8BFF"));
                        tvDlpNum3.setText(bean.getIsShort()==0?StockUtils.getStringById(R.string.real_time_more):StockUtils.getStringById(R.string.real_time_short));

                        // Hold time is placed into the R.string.real_time_hold_time format.
                        tvDlpNum4.setText(String.format(StockUtils.getStringById(R.string.real_time_hold_time),StockUtils.nonNullString(bean.getHoldTime())));
                    }


                    helper.c(R.id.tv_real_time_to_trade);

                    break;
                case 111:
                    // This case casts without a type check, so a wrong item class ends the bind
                    // through the outer catch.
                    HKUSDayTradeData.WhyChooseBean whyChooseBean = (HKUSDayTradeData.WhyChooseBean) item;
                    String url = whyChooseBean.getUrl();

                    // An empty url skips the load, so the image view keeps whatever it showed
                    // before.
                    if (!StringUtil.isEmpty(url)){
                        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                                .context(helper.getView(R.id.introductionImg).getContext())
                                .url(url)
                                .imageView((ImageView) helper.getView(R.id.introductionImg))
                                .placeholder(ImagePlaceholder.PLACEHOLDER)
                                .errorResId(2131231222)
                                .build());
                    }

                    // The list must have at least three entries. A shorter list throws at the
                    // first missing index, and the later text views stay unset.
                    helper.m(R.id.listTxt0, (CharSequence) (whyChooseBean.getList().get(0)));
                    helper.m(R.id.listTxt1, (CharSequence) (whyChooseBean.getList().get(1)));
                    helper.m(R.id.listTxt2, (CharSequence) (whyChooseBean.getList().get(2)));

                    break;

                case 116:
                    // The header's own getType() decides the bottom view: 107 and 120 show it, 101
                    // hides it, and any other type leaves it as it was.
                    MultiHeaderEntity mEntity = (MultiHeaderEntity) item;
                    helper.m(R.id.headTxt, mEntity.getTitle());

                    switch (mEntity.getType()) {
                        case 107:
                            helper.o(R.id.bottomView, true);
                            break;
                        case 120:
                            helper.o(R.id.bottomView, true);
                            break;
                        case 101:
                            helper.o(R.id.bottomView, false);
                            break;
                    }

                    break;

                case 115:

                    // Only type 100 hides the top view; every other type shows it.
                    MultiHeaderEntity mEntityWhole = (MultiHeaderEntity) item;
                    helper.m(R.id.toDayAggregation, mEntityWhole.getTitle());
                    View viewTitle = helper.getView(R.id.history_item_top_view);
                    if (100 == mEntityWhole.getType()){
                        viewTitle.setVisibility(View.GONE);
                    }else{
                        viewTitle.setVisibility(View.VISIBLE);
                    }

                    break;

                case 107:
                    // Binding is handed to DayTradeOrderViewBinder.bindTradeDlpItem, with the
                    // fixed arguments false and 0.
                    TradeDlpDataBean dataBeanTrade= (TradeDlpDataBean) item;
                    DayTradeOrderViewBinder.bindTradeDlpItem(helper, dataBeanTrade,false,0);
                    break;

                case 108:
                    TextView tvReportCurrency = helper.getView(R.id.tv_day_trade_unit);
                    TextView tvReportTitle = helper.getView(R.id.tv_today_trade_type);
                    TextView tvTodayTradeCount = helper.getView(R.id.tv_today_trade_value);
                    TextView tvTodayTradeAmt = helper.getView(R.id.tv_today_trade_all_value);
                    TextView tvTodayProfit = helper.getView(R.id.tv_today_all_profit_value);
                    TextView tvReportProfitPercent = helper.getView(R.id.tv_today_all_profit_percent_value);
                    TextView tvReportEntry = helper.getView(R.id.tv_trade_report_share);
                    TextView tvReportMarket = helper.getView(R.id.tv_day_trade_name);

                    // Only a TradeReportBean gets its texts written; the share view is registered
                    // for clicks either way.
                    if (item instanceof HKUSDayTradeData.TradeReportBean) {
                        HKUSDayTradeData.TradeReportBean tradeReportBean = (HKUSDayTradeData.TradeReportBean) item;
                        tvReportCurrency.setText(String.format(StockUtils.getStringById(R.string.unit), StringUtil.getCurrencyName(tradeReportBean.getMarket())));
                        // Title types 1 to 3 show the share entry and 4 to 6 hide it. Each type
                        // sets its own top drawable, and any other value leaves the entry,
                        // drawable and colour as they were.
                        switch (tradeReportBean.getTitleType()) {
                            case 1:
                                tvReportEntry.setVisibility(View.VISIBLE);
                                tvReportTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231224, 0, 0);
                                tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C902));
                                break;
                            case 2:
                                tvReportEntry.setVisibility(View.VISIBLE);
                                tvReportTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231225, 0, 0);
                                tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C902));
                                break;
                            case 3:
                                tvReportEntry.setVisibility(View.VISIBLE);
                                tvReportTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231223, 0, 0);
                                tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C902));
                                break;
                            case 4:
                                tvReportEntry.setVisibility(View.GONE);
                                tvReportTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231231, 0, 0);
                                tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C902));
                                break;
                            case 5:
                                tvReportEntry.setVisibility(View.GONE);
                                tvReportTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231230, 0, 0);
                                tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C902));
                                break;
                            case 6:
                                tvReportEntry.setVisibility(View.GONE);
                                tvReportTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231228, 0, 0);
                                if (MyApplicationLike.isDaySkin()) {
                                    tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C907_night));
                                } else {
                                    tvReportTitle.setTextColor(StockUtils.getColorById(R.color.C907_night));
                                }
                                break;
                            default:
                                break;
                        }
                        // Only a market equal to "HK", ignoring case, gets the HK title. Every
                        // other value, including a null market turned into a string by
                        // nonNullString, gets the US title.
                        tvReportMarket.setText(StockUtils.nonNullString(tradeReportBean.getMarket()).equalsIgnoreCase("HK")
                                ? StockUtils.getStringById(R.string.trade_report_hk_title)
                                : StockUtils.getStringById(R.string.trade_report_us_title));
                        tvReportTitle.setText(StockUtils.nonNullString(tradeReportBean.getTitle()));
                        tvTodayTradeCount.setText(tradeReportBean.getTodayTradeCount());
                        tvTodayTradeAmt.setText(tradeReportBean.getTodayTradeAmt());
                        // Profit and profit percent are each coloured from their own sign.
                        tvTodayProfit.setTextColor(StockQuoteFormatter.getColorForText(StockUtils.nonNullString(tradeReportBean.getTodayProfit())));
                        tvTodayProfit.setText(tradeReportBean.getTodayProfit());
                        tvReportProfitPercent.setTextColor(StockQuoteFormatter.getColorForText(StockUtils.nonNullString(tradeReportBean.getProfitPercent())));
                        tvReportProfitPercent.setText(tradeReportBean.getProfitPercent());
                    }
                    helper.c(R.id.tv_trade_report_share);
                    break;

                case 104:
                    TextView tv_symbolAndName=helper.getView(R.id.tv_trade_recent_tips);
                    TextView tv_profit_recentTrade=helper.getView(R.id.tv_recent_item_last_profit_value_percent);
                    TextView tv_donutChart_time_percent=helper.getView(R.id.tv_recent_item_copyright);
                    RotateTextView tv_donutChart_leverage=helper.getView(R.id.tv_recent_item_leverage);
                    // The views are looked up before the type check, so an item of another class
                    // leaves the row as it was. The two clicks below are registered either way.
                    ConstraintLayout layout_donutChart=helper.getView(R.id.cl_recent_item_bg);

                    TextView tv_donutChart_time=helper.getView(R.id.tv_trade_recent_unit);

                    TextView tv_maxpercent=helper.getView(R.id.tv_trade_recent_now_price_value);
                    TextView tv_maxpercent_des=helper.getView(R.id.tv_trade_recent_max_profit_value);
                    TextView tv_coin_recentTrade=helper.getView(R.id.tv_recent_item_last_profit_value);
                    TextView tv_percentManey_donut=helper.getView(R.id.tv_recent_item_sure_money);

                    if (item instanceof HKUSDayTradeData.RecentTradeBean) {
                        HKUSDayTradeData.RecentTradeBean recentTradeBean = (HKUSDayTradeData.RecentTradeBean) item;
                        // Only the profit percent decides the card style. A colour equal to the
                        // one constant tested gets the first background and tag colour; any other
                        // colour gets the second pair.
                        int maxPercentColor = StockQuoteFormatter.getColorForText(StockUtils.nonNullString(recentTradeBean.getProfitPercent()));
                        if (maxPercentColor == -16733893){
                            layout_donutChart.setBackgroundResource(2131233594);
                            tv_donutChart_leverage.setBgColor(Color.parseColor("#ccAE9485"));
                        }else{
                            layout_donutChart.setBackgroundResource(2131233593);
                            tv_donutChart_leverage.setBgColor(Color.parseColor("#ccFFBB37"));
                        }

                        // The text is the last price, but the colour comes from the sign of the
                        // max percent.
                        tv_maxpercent.setTextColor(StockQuoteFormatter.getColorForText(StockUtils.nonNullString(recentTradeBean.getMaxPercent())));
                        tv_maxpercent.setText(StockUtils.nonNullString(recentTradeBean.getLastPrice()));

                        tv_donutChart_time.setText(String.format(StockUtils.getStringById(R.string.unit), StringUtil.getCurrencyName(recentTradeBean.getMarket())));

                        SpannableStringBuilder sNames= new SpannableStringBuilder();

                        String stype=StockUtils.nonNullString(recentTradeBean.getDesc());
                        String sName=StockUtils.nonNullString(recentTradeBean.getStockName());

                        // The text is desc, a space, and then "name(symbol)". Bold starts at the
                        // first occurrence of the name, and if the name is empty indexOf returns
                        // 0, so the whole text is bold.
                        sNames.append(stype).append(" ").append(sName).append("(").append(recentTradeBean.getSymbol()).append(")");
                        sNames.setSpan(new StyleSpan(Typeface.BOLD)
                                ,sNames.toString().indexOf(sName)
                                ,sNames.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_symbolAndName.setText(sNames);

                        tv_maxpercent_des.setTextColor(StockQuoteFormatter.getColorForText(StockUtils.nonNullString(recentTradeBean.getMaxPercent())));
                        tv_maxpercent_des.setText(StockUtils.nonNullString(recentTradeBean.getMaxPercent()));
                        tv_coin_recentTrade.setText(StockUtils.nonNullString(recentTradeBean.getProfit()));
                        tv_profit_recentTrade.setText(StockUtils.nonNullString(recentTradeBean.getProfitPercent()));

                        tv_percentManey_donut.setText(StockUtils.nonNullString(recentTradeBean.getSureMoney()));
                        // The share note fills the view that is also registered for clicks below.
                        tv_donutChart_time_percent.setText(StockUtils.nonNullString(recentTradeBean.getShareNote()));
                        tv_donutChart_leverage.setText(String.format(StockUtils.getStringById(R.string.leverage),StockUtils.nonNullString(recentTradeBean.getLeverage())));
                    }

                    helper.c(R.id.tv_recent_item_re_trade);
                    helper.c(R.id.tv_recent_item_copyright);
                    break;

                case 106:
                    // The cast has no type check; on success the whole row is bound by
                    // DayTradeOrderViewBinder.bindHkUsOrderItem.
                    HKUSDayTradeData.OrderListBean orderListBean = (HKUSDayTradeData.OrderListBean) item;
                    DayTradeOrderViewBinder.bindHkUsOrderItem(helper,orderListBean);
                    break;

                case 119:
                    TextView textView1=helper.getView(2131303900);
                    TextView textView3=helper.getView(2131303899);
                    TextView textView2=helper.getView(2131303893);

                    if (item instanceof MultiHeaderEntity) {
                        MultiHeaderEntity entity= (MultiHeaderEntity) item;
                        // The title is split on "/": "A/B" gives "A" and "B", and any parts after
                        // the second are ignored. A title with no "/" throws on index 1, the catch
                        // ends the bind, and the click setup below is skipped.
                        String text1=entity.getTitle().split("/")[0];
                        String text2=entity.getTitle().split("/")[1];
                        textView1.setText(text1);
                        textView2.setText(text2);
                    }

                    // The listener is replaced on every bind and toasts the text showing when it
                    // is clicked.
                    textView3.setOnClickListener(v -> ToastTool.showToast(textView3.getText().toString()));
                    helper.c(2131303899);

                    break;

                case 118:
                    TextView reportTypeText=helper.getView(R.id.tv_my_stock_type_name);
                    TextView reportStockName=helper.getView(R.id.tv_my_stock_company_name);
                    TextView otherText=helper.getView(R.id.tv_my_stock_undulate);
                    TextView funRate=helper.getView(R.id.tv_my_stock_undulate_percent);
                    TextView reportDescText=helper.getView(R.id.tv_my_stock_worst_des);
                    ImageView profitLogo=helper.getView(R.id.iv_my_stock_evaluate);
                    ImageView shortLogo=helper.getView(R.id.iv_my_stock_left_bg);
                    ViewGroup profitLayout=helper.getView(R.id.cl_my_stock);
                    ViewGroup shortLayout=helper.getView(R.id.cl_profit_show);
                    TextView todayText=helper.getView(R.id.tv_his_trade_amt_value);
                    TextView desText=helper.getView(R.id.tv_today_trade_amt_value);
                    TextView otherNum=helper.getView(R.id.tv_his_profit_value);
                    TextView todayNum=helper.getView(R.id.tv_today_profit_value);

                    // Only a ListBean is bound. Types 1 and 2 show profit and percent at size 18,
                    // type 3 shows trade counts and amounts at size 14, and any other type falls
                    // back to the type 1 description and images.
                    if (item instanceof HKUSDayTradeData.TradeReportBean.ListBean) {
                        HKUSDayTradeData.TradeReportBean.ListBean listBean = (HKUSDayTradeData.TradeReportBean.ListBean) item;

                        String desTxt;
                        switch (listBean.getType()) {
                            case 1:
                                desTxt = StockUtils.getStringById(R.string.trade_report_item_best_des);
                                profitLogo.setImageResource(2131231221);
                                profitLayout.setBackgroundResource(2131232029);
                                shortLogo.setImageResource(2131231214);
                                shortLayout.setVisibility(View.GONE);

                                funRate.setVisibility(View.VISIBLE);
                                // TextView.setTextSize(float) takes scaled pixels.
                                otherText.setTextSize(18);
                                otherText.setText(StockUtils.nonNullString(listBean.getProfit()));
                                funRate.setVisibility(View.VISIBLE);
                                funRate.setText(StockUtils.nonNullString(listBean.getPercent()));

                                break;
                            case 2:
                                desTxt = StockUtils.getStringById(R.string.trade_report_item_worst_des);
                                profitLogo.setImageResource(2131231213);
                                profitLayout.setBackgroundResource(2131232032);
                                shortLogo.setImageResource(2131231241);
                                shortLayout.setVisibility(View.GONE);

                                funRate.setVisibility(View.VISIBLE);
                                otherText.setTextSize(18);
                                otherText.setText(StockUtils.nonNullString(listBean.getProfit()));
                                funRate.setVisibility(View.VISIBLE);
                                funRate.setText(StockUtils.nonNullString(listBean.getPercent()));

                                break;
                            case 3:
                                desTxt = StockUtils.getStringById(R.string.trade_report_item_favor_des);
                                profitLogo.setImageResource(2131231218);
                                profitLayout.setBackgroundResource(2131232030);
                                shortLogo.setImageResource(2131231219);
                                shortLayout.setVisibility(View.VISIBLE);

                                funRate.setVisibility(View.GONE);
                                otherText.setTextSize(14);
                                // The count line fills the format with the historic count first
                                // and today's count second.
                                String disStr = StockUtils.getStringById(R.string.trade_report_item_count);
                                otherText.setText(String.format(disStr,StockUtils.nonNullString(listBean.getHisTradeCount()),StockUtils.nonNullString(listBean.getTodayTradeCount())));
                                todayText.setText(StockUtils.nonNullString(listBean.getHisTradeAmt()));
                                desText.setText(StockUtils.nonNullString(listBean.getTodayTradeAmt()));
                                otherNum.setText(StockUtils.nonNullString(listBean.getHisProfit()));
                                todayNum.setText(StockUtils.nonNullString(listBean.getTodayProfit()));

                                break;
                            default:
                                // The fallback hides the amounts block and shows profit and
                                // percent like type 1, but it does not set shortLogo.
                                desTxt = StockUtils.getStringById(R.string.trade_report_item_best_des);
                                profitLogo.setImageResource(2131231221);
                                shortLayout.setVisibility(View.GONE);
                                otherText.setTextSize(18);
                                otherText.setText(StockUtils.nonNullString(listBean.getProfit()));
                                funRate.setVisibility(View.VISIBLE);
                                funRate.setText(StockUtils.nonNullString(listBean.getPercent()));
                                profitLayout.setBackgroundResource(2131232029);
                                break;
                        }

                        reportTypeText.setText(desTxt);
                        // The stock name is written without nonNullString, unlike the fields
                        // around it.
                        reportStockName.setText(listBean.getStockName());
                        reportDescText.setText(StockUtils.nonNullString(listBean.getDesc()));

                    }
                    // The share click is registered even when the item was not a ListBean.
                    helper.c(R.id.tv_my_stock_worst_share);

                    break;

                default:
                    // A type with no case is left exactly as its layout or a recycled row set it.
                    break;
            }
        } catch (Exception e) {
            // Printing is the only handling, so a failed bind never reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * Joins the String.valueOf of each element, each followed by a newline, so ["a","b"] gives
     * "a\nb\n". Two lists count as equal only when their elements print the same, in the same
     * order. If the elements' toString does not reflect their content, equal lists can produce
     * different keys.
     */
    private static String buildRollKey(HKUSDayTradeData.RollListInner inner) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < inner.size(); i++) {
            key.append(inner.get(i)).append('\n');
        }
        return key.toString();
    }

}
