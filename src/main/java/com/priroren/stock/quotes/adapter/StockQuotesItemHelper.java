/*
 * Static helpers that bind two kinds of market list rows and open quote or trade screens.
 * bindPhotlistItem fills a quote row from MarketDLPhotlist and bindInteractionItem fills a trade
 * interaction card from MarketInteractionlist; both pick flash backgrounds from the sign at the
 * start of rate strings. After starting a flash they clear its trigger on the item (needAnimal,
 * plusNum), so a later bind of the same item does not replay it. The navigation methods derive a
 * market type from the detailed market or the symbol and forward their arguments to StockNavigator
 * or ScreenRouter.
 */
package com.priroren.stock.quotes.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.MarketDLPhotlist;
import com.priroren.stock.quotes.model.MarketInteractionlist;
import com.priroren.stock.tool.SineBounceInterpolator;
import com.priroren.stock.util.SpanTextUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class StockQuotesItemHelper {

    /**
     * 绑定行情项目数据
     * @param holder BaseViewHolder
     * @param item 行情项目实体类
     * @param context 上下文
     * @param isNight 为true时使用另一套涨跌文字颜色
     *
     */
    protected static void bindPhotlistItem(BaseViewHolder holder,
                                           MarketDLPhotlist item,
                                           Context context,
                                           boolean isNight) {
        // 设置涨跌幅按钮背景色
        SuperButton superButton = holder.getView(R.id.sb_item_quotes_percent);
        // The button colour comes from getRateBackgroundColor, so "+2.25%" and "-1.10%" get
        // different values and an empty rate gets the neutral one.
        superButton.n(getRateBackgroundColor(item.getUpDownRate())).q();

        // 设置价格与涨跌幅文本
        holder.m(R.id.tv_item_quotes_newprice, StockQuoteFormatter.formatPrice(item.getLastPrice()));
        // The raw rate string is shown as text, while getUpDownFlag and getRateBackgroundColor
        // read only its first character.
        holder.m(R.id.tv_item_quotes_upordown, item.getUpDownRate());

        // 根据模式与涨跌状态设置文字颜色
        int textColor = isNight ?
                StockQuoteFormatter.getNightRateColor(item.getUpDownRate()) :
                StockQuoteFormatter.getRateColor(item.getUpDownRate());
        holder.n(R.id.tv_item_quotes_newprice, textColor);
        holder.n(R.id.tv_item_quotes_upordown, textColor);

        superButton.setClickable(false);

        // 设置股票名称
        holder.m(R.id.tv_item_quotes_stockname, item.getStockName());

        // 根据市场类型设置买入及做空标签可见性
        if (StockMarketUtil.isApplyMarket(item.getDetailedMarket())) {
            holder.i(R.id.tv_item_quotes_buy, false);
            holder.i(R.id.tv_item_quotes_sell, false);
            holder.i(R.id.tv_iterm_quotes_apply, true);
        } else {
            holder.i(R.id.tv_iterm_quotes_apply, false);
            holder.i(R.id.tv_item_quotes_buy, item.getCanBuy() == 1);
            holder.i(R.id.tv_item_quotes_sell, item.getCanShort() == 1);
        }

        // 绑定相关点击事件
        holder.c(R.id.tv_item_quotes_buy);
        holder.c(R.id.tv_item_quotes_sell);
        holder.c(R.id.tv_iterm_quotes_apply);

        // 设置描述文案
        holder.m(R.id.tv_item_quotes_extend, item.getContent());

        // 涨跌动画设置
        View blinkView = holder.getView(R.id.ll_item_quotes_flash);
        // A flash runs once per change: for a "+" or "-" rate it sets the matching background,
        // calls startBlinkAnimation and clears needAnimal, while an unsigned rate only clears the
        // background and leaves needAnimal set. Example: "-0.80%" gives flag 2 and the down
        // background.
        if (item.isNeedAnimal()) {                          // 是否需要动画
            int flag = getUpDownFlag(item.getUpDownRate()); // 获取涨跌标记
            switch (flag) {
                case 1:                                     // 涨
                    blinkView.setBackgroundResource(R.drawable.animi_bottom_up_red_bg);
                    startBlinkAnimation(blinkView);
                    item.setNeedAnimal(false);              // 重置动画状态
                    break;
                case 2:                                     // 跌
                    blinkView.setBackgroundResource(R.drawable.animi_bottom_down_green_bg);
                    startBlinkAnimation(blinkView);
                    item.setNeedAnimal(false);              // 重置动画状态
                    break;
                default:
                    blinkView.setBackgroundResource(R.color.transparent_bg);
                    break;
            }
        } else {
            // Without a pending flash the background is reset, so a recycled view drops an old
            // flash.
            blinkView.setBackgroundResource(R.color.transparent_bg);
        }
    }

    /**
     * 绑定最新互动项目数据
     *
     * @param holder BaseViewHolder
     * @param item 互动项目实体类
     * @param context 上下文
     */
    protected static void bindInteractionItem(BaseViewHolder holder,
                                              MarketInteractionlist item,
                                              Context context) {
        // context is needed here for the label and button colours; the card's background, labels
        // and button all follow isSkType.
        RelativeLayout cardView = holder.getView(R.id.rl_item_new_interaction);

        holder.m(R.id.tv_item_new_interaction_time, item.getUpdatetime());
        holder.m(R.id.tv_item_new_interaction_name, item.getUserId() + "\u7528\u6237");

        // 设置收益率/盈亏标签可见性
        boolean isSkType = isSkBsType(item.getBstype());
        holder.i(R.id.tv_item_new_interaction_rate, isSkType);
        holder.i(R.id.tv_item_new_interaction_capital, isSkType);

        CharSequence rateText = null;
        CharSequence capitalText = null;

        if (isSkType) {
            // The label colour follows the day or night skin. The appended rate is drawn at 14
            // converted through DensityUtil.sp2px.
            rateText = SpanTextUtils.newBuilder("\u6536\u76ca\u7387\uff1a")
                            .setForegroundColor(context.getResources().getColor(
                                    MyApplicationLike.isDayMode() ? R.color.C11 : R.color.C34
                            ))
                            .append(item.getUpdownRate())
                            .setAbsoluteSize(DensityUtil.sp2px(14f))
                            .create();
            holder.m(R.id.tv_item_new_interaction_rate, rateText);
            // Both labels take the colour that StockQuoteFormatter.getRateColor gives for
            // getUpdownRate.
            holder.n(R.id.tv_item_new_interaction_rate, StockQuoteFormatter.getRateColor(item.getUpdownRate()));
            holder.n(R.id.tv_item_new_interaction_capital, StockQuoteFormatter.getRateColor(item.getUpdownRate()));
            capitalText = SpanTextUtils.newBuilder("\u76c8\u4e8f\uff1a").append(item.getUpdown()).setBold().setAbsoluteSize(DensityUtil.sp2px(14f)).create();
            holder.m(R.id.tv_item_new_interaction_capital, capitalText);
            // 设置背景
            cardView.setBackgroundResource(StockQuoteFormatter.getRateBackgroundRes(item.getUpdownRate()));
        } else {
            // 根据做空/做多状态设置背景
            cardView.setBackgroundResource(item.getIsShort() == 1 ? R.drawable.sk_short_card_bg : R.drawable.sk_long_card_bg);
        }

        // 是否显示光效层
        holder.o(R.id.iv_item_new_interaction_light, item.getPosition() != 0);

        // 光效层视图
        View lightView = holder.getView(R.id.ll_item_new_interaction_light);
        View background = holder.getView(R.id.ll_item_quotes_flash);
        // The flash background is reset before the position check, so only a qualifying position 0
        // bind leaves a flash on a recycled card.
        background.setBackgroundResource(R.color.transparent_bg);
        // 根据索引决定是否执行动画
        if (item.getPosition() == 0) {
            // Only the item at position 0 with a positive plusNum shows "+n", flashes by the sign
            // of getUpdown (no flash when empty) and slides the light layer out. Example: plusNum
            // 3 with updown "-12.00" shows "+3" and the down background.
            String change = item.getUpdown();

            if (item.getPlusNum() > 0) {
                holder.m(R.id.tv_item_new_interaction_plusnum, "+" + item.getPlusNum());
                lightView.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(change)) {
                    background.setBackgroundResource(R.color.transparent_bg);
                } else if (change.startsWith("-")) {
                    background.setBackgroundResource(R.drawable.animi_bottom_down_orange_bg);
                    startBlinkAnimation(background);
                } else {
                    background.setBackgroundResource(R.drawable.animi_bottom_up_yellow_bg);
                    startBlinkAnimation(background);
                }
                // 光效层上滑淡出后隐藏
                hideWithSlideOut(lightView);
                // Zeroing plusNum is what stops the "+n" flash and makes the next bind of this
                // item hide the light layer.
                item.setPlusNum(0);
            } else {
                lightView.setVisibility(View.INVISIBLE);
            }
        } else {                                       // 非索引0，立即隐藏
            lightView.setVisibility(View.INVISIBLE);
        }

        String xf = item.getLeverage();         // 获取杠杆倍数
        // 根据杠杆倍数设置杠杆标签图片
        if("50X".equals(xf)){
            holder.j(R.id.tv_item_new_interaction_xf, R.drawable.icon_wecard50x);
        } else if ("25X".equals(xf)) {
            holder.j(R.id.tv_item_new_interaction_xf, R.drawable.icon_wecard25x);
        } else {
            holder.j(R.id.tv_item_new_interaction_xf, 0);
        }

        // 设置股票名称与买卖描述
        holder.m(R.id.tv_item_quotes_stockname, item.getStockName());
        holder.m(R.id.tv_item_new_interaction_des, item.getBscontent());
        // The deposit line joins a fixed label with getSureMoney as given.
        holder.m(R.id.tv_item_new_interaction_bzj, "\u4fdd\u8bc1\u91d1\uff1a" + item.getSureMoney());

        // The S/K label takes precedence over isShort; only non-S/K items pick a label by isShort.
        String btnText = isSkType ? "\u53bb\u4ea4\u6613" : (item.getIsShort() == 1) ? "\u8ddf\u5355\u505a\u7a7a" : "\u8ddf\u5355\u505a\u591a";
        holder.m(R.id.tv_iterm_quotes_apply, btnText);

        // 设置跟单按钮背景色
        SuperButton superButton = holder.getView(R.id.tv_iterm_quotes_apply);
        // The fixed hex colour goes only to short non-S/K items; every other card gets C26.
        int btnColor = (item.getIsShort() == 1 && !isSkType) ?
                Color.parseColor("#4C8BFF") :
                ContextCompat.getColor(context, R.color.C26);
        superButton.n(btnColor).q();

        // 绑定跟单按钮点击事件
        holder.c(R.id.tv_iterm_quotes_apply);
    }

    /**
     * 获取涨跌标记
     *
     * @param upDownRate 涨跌幅字符串（如"+2.25%"）
     * @return 0=未知, 1=涨, 2=跌
     */
    public static int getUpDownFlag(String upDownRate) {
        // Only the first character is checked, so "0.00%" and "2%" both give 0.
        if (TextUtils.isEmpty(upDownRate)) return 0;
        if (upDownRate.startsWith("+")) return 1;
        if (upDownRate.startsWith("-")) return 2;
        return 0;
    }

    /**
     * 根据涨跌幅获取背景色
     *
     * @param upDownRate 涨跌幅字符串（如"+2.25%"）
     * @return 对应背景色值
     */
    public static int getRateBackgroundColor(String upDownRate) {
        // Empty input and unsigned strings such as "0.00%" share the same value.
        if (TextUtils.isEmpty(upDownRate)) return Color.parseColor("#26919cad");
        if (upDownRate.startsWith("+"))
            return Color.parseColor("#26ff4d4d"); // 涨：半透明红色
        if (upDownRate.startsWith("-"))
            return Color.parseColor("#2614af68"); // 跌：半透明绿色
        return Color.parseColor("#26919cad");     // 其他：灰色
    }

    /**
     * 判断是否为SK类型
     *
     * @param bsType 买卖类型字符串
     * @return true=S或K类型，false=其他类型
     */
    public static boolean isSkBsType(String bsType) {
        // The comparison is exact and case-sensitive, so "s" or null returns false.
        return "S".equals(bsType) || "K".equals(bsType);
    }

    public static void startBlinkAnimation(View blinkView) {
        // The view ends fully opaque: alpha runs from 0 to 1 over 1500 ms, shaped by
        // SineBounceInterpolator.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(blinkView, "alpha", 0f, 1f); // 渐显动画
        alpha.setDuration(1500);
        alpha.setInterpolator(new SineBounceInterpolator());
        alpha.setRepeatMode(ObjectAnimator.REVERSE);          // 反向重复
        alpha.start();
    }

    public static void hideWithSlideOut(View lightView) {
        // AnimationSet(true) shares the DecelerateInterpolator and the 2250 ms duration across the
        // fade and the slide. The slide moves from one view height below to two heights above, so
        // a 40 px tall view travels from +40 to -80 px.
        AnimationSet animationSet = new AnimationSet(true);

        // 淡出动画
        animationSet.addAnimation(new AlphaAnimation(1f, 0f));
        // 向上滑动并消失
        animationSet.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f,    // 起始位置（底部）
                Animation.RELATIVE_TO_SELF, -2.0f    // 结束位置（顶部外）
        ));
        // fillAfter keeps the faded, shifted frame after the end; onAnimationEnd then makes the
        // view INVISIBLE.
        animationSet.setFillEnabled(true);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(2250);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE, unlike GONE, keeps the layer's space in the layout.
                lightView.setVisibility(View.INVISIBLE);
            }
        });
        lightView.startAnimation(animationSet);
    }

    /**
     * Opens the detail screen of the stock; the market type comes from the detailed market.
     */
    public static void navigateToStock(String detailedMarket, String innerCode, String stockCode, String stockName) {
        StockNavigator.navigate(MarketTypeResolver.getType(detailedMarket), innerCode, stockCode, stockName, detailedMarket);
    }

    /** Opens the trade page of the stock on the given order type, as navigateToStock opens its quote. */
    public static void openTradeByType(String detailedMarket, String innerCode, String stockCode, String stockName, int type) {
        ScreenRouter.toTradePageWithType(MarketTypeResolver.getType(detailedMarket), innerCode, stockCode, stockName, detailedMarket, type);
    }

    /**
     * Unlike navigateToStock, the market type comes from the symbol via StockMarketUtil, and the
     * symbol is passed last to ScreenRouter.toTradePage.
     */
    public static void navigateToTrade(String symbol, String stockName, String market, String detailedMarket) {
        ScreenRouter.toTradePage(
                StockMarketUtil.getMarketType(symbol),
                stockName,
                market,
                detailedMarket,
                symbol
        );
    }
    /**
     * Takes the market type from the same source as navigateToTrade but passes no stock name;
     * fundingMode and type are forwarded unchanged.
     */
    public static void navigateToTradeWithType(String symbol, String market, String detailedMarket, String fundingMode, int type) {
        ScreenRouter.toTradePageWithType(
                StockMarketUtil.getMarketType(symbol),
                market,
                detailedMarket,
                fundingMode,
                symbol,
                type
        );
    }
    /**
     * Adds nextType after type, and both are forwarded unchanged to toTradePageWithTypes.
     */
    public static void navigateToTradeWithQuantity(String symbol, String market, String detailedMarket, String fundingMode, int type, int nextType) {
        ScreenRouter.toTradePageWithTypes(
                StockMarketUtil.getMarketType(symbol),
                market,
                detailedMarket,
                fundingMode,
                symbol,
                type,
                nextType
        );
    }
    /**
     * The direction goes out inverted as !isShort, so a short order passes false and a long one
     * true.
     */
    public static void navigateToTradeWithDirection(String symbol, String market, String detailedMarket, String fundingMode, boolean isShort, int type, int nextType) {
        ScreenRouter.toTradePageWithDirection(
                StockMarketUtil.getMarketType(symbol),
                market,
                detailedMarket,
                fundingMode,
                symbol,
                type,
                nextType,
                !isShort
        );
    }



}
