/*
 * Fills one row per StockDataContext with name, code, a price and change rate colored by
 * ColorUtil, session and market tags, badges from the sign list, an event reminder icon and a
 * market tag. When a row's change rate differs from the matching entry in previousStockList, the
 * row's background turns red or green depending on whether the price rose or fell and fades in.
 * The new quote is then written into that entry so an identical rebind does not flash again. The
 * data list, snapshot list, sign list and event map all come from the constructor and are read on
 * every bind; of these, only previousStockList is written to.
 */
package com.priroren.stock.fragment.mystock;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.GetUserStockSign;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.greendao.entity.StockEventEntity;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.AnimInterpolator;
import com.priroren.stock.tool.StringUtils;

import java.util.HashMap;
import java.util.List;

public class MystockAdapter extends BaseQuickAdapter<StockDataContext, BaseViewHolder> {
    /**
     * Supplies theme colors for tag outlines and badge fills, and is passed to MarketTypeResolver
     * for the market tag.
     */
    private SystemBasicActivity activity;
    /**
     * The same list handed to the base adapter as its data; its size is used to spot the last row.
     */
    private List<StockDataContext> stockList;
    /**
     * Snapshot of earlier quotes used to detect changes; matching entries are updated in place
     * during binding, so the caller sees the new values.
     */
    private List<StockDataContext> previousStockList;
    /**
     * Per-stock badge data, matched to rows by innercode through contains and indexOf.
     */
    private List<GetUserStockSign.ListBean> signList;
    /**
     * Event lists keyed by innerCode followed directly by eventId; setEventIcon reads only the
     * first entry of a list.
     */
    private HashMap<String, List<StockEventEntity>> eventMap;

    @Override
    protected void convert(BaseViewHolder helper, StockDataContext item) {
        // getLayoutPosition gives the row's laid-out position, which the last-row divider check
        // compares with the list size.
        bindStockItem(helper, item, helper.getLayoutPosition());
    }



    private void bindStockItem(BaseViewHolder helper, StockDataContext item, int position) {
        //最后一个item去掉底部分隔线
        if (position == stockList.size()-1) {
            helper.a(R.id.dividerLine, false);
        }else {
            helper.b(R.id.dividerLine, true);
        }


        TextView nameStockTv = helper.getView(R.id.name_code_tv);
        TextView codeTv = helper.getView(R.id.code_value_tv);

        nameStockTv.setTextSize(17);
        codeTv.setTextSize(11);

        nameStockTv.setText(item.getStockName());
        codeTv.setText(item.getStockCode());

        //最新价
        TextView priceTv = helper.getView(R.id.best_new_price_tv);
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The price takes its color from the displayed change rate rather than from the price, so
        // both values share one color.
        priceTv.setTextColor(ColorUtil.getChangeColor(item.getChangeRateShow()));
        priceTv.setText(ColorUtil.formatPrice(item.getNewPrice()));

        TextView changeRateTv = helper.getView(R.id.up_down_value_tv);
        changeRateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        changeRateTv.setTextColor(ColorUtil.getChangeColor(item.getChangeRateShow()));

        changeRateTv.setText(ColorUtil.formatValue(item.getChangeRateShow()));
        //涨跌变色背景处理
        LinearLayout changeBgLayout = helper.getView(R.id.changeBgLayout);


        // contains and indexOf rely on StockDataContext's equals; the explicit stockCode and
        // innerCode comparison below confirms the match before the quote is treated as a live
        // update.
        if (previousStockList.contains(item)) {
            int index = previousStockList.indexOf(item);
            StockDataContext previous = previousStockList.get(index);

            if (previous.getStockCode().equals(item.getStockCode()) && previous.getInnerCode().equals(item.getInnerCode())) {
                //如果stockCode 相同 innerCode相同 涨跌幅或显示的涨跌幅不相同，则认为发生了实时变化
                if (!previous.getChangeRate().equals(item.getChangeRate())
                        || !previous.getChangeRateShow().equals(item.getChangeRateShow())) {

                    // Every '+' and '-' character is removed before parsing, so only magnitudes
                    // are compared; for example "-10.50" is read as 10.50.
                    String preChP = previous.getNewPrice().replace("+", "").replace("-", "");
                    String nowChP = item.getNewPrice().replace("+", "").replace("-", "");
                    double preChPriceChangeRate = Double.parseDouble(preChP);
                    double nowChPriceChangeRate = Double.parseDouble(nowChP);

                    //和上一次价格相比 上涨，则显示红色背景，下跌则显示绿色背景，持平则不显示背景色
                    if (nowChPriceChangeRate > preChPriceChangeRate) {
                        changeBgLayout.setBackgroundResource(R.drawable.shape_mystock_red_bg);
                    } else if (nowChPriceChangeRate < preChPriceChangeRate) {
                        changeBgLayout.setBackgroundResource(R.drawable.shape_mystock_green_bg);
                    } else {
                        changeBgLayout.setBackgroundResource(R.color.transparent);
                    }

                    // Stores the new quote so the next bind with the same values does not
                    // flash again. previous is updated in place, so it stays a separate copy of
                    // the item, and the set() below writes back the same object.
                    previous.setChangeRate(item.getChangeRate());
                    previous.setChangeRateShow(item.getChangeRateShow());
                    previous.setNewPrice(item.getNewPrice());
                    //添加 背景渐显动画
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(changeBgLayout, "alpha", 0f, 1f);
                    alphaAnimator.setDuration(900);
                    alphaAnimator.setInterpolator(new AnimInterpolator());
                    alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    alphaAnimator.start();

                    previousStockList.set(index, previous);
                }
            }
        }

        // These sizes override the initial ones above: a displayed change rate longer than 9
        // characters drops to 14sp, and a stock name longer than 6 characters drops to 14, which
        // the one-argument setTextSize also reads as sp.
        if (item.getChangeRateShow().length() > 9) {
            changeRateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            changeRateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (item.getStockName().length() > 6){
            nameStockTv.setTextSize(14);
        }else {
            nameStockTv.setTextSize(17);
        }


        TextView usTag2 = helper.getView(R.id.tv_us_tag2);
        TextView usTag1 = helper.getView(R.id.tv_tag1);
        TextView usTagUpdownRate = helper.getView(R.id.tv_us_tag_updownrate);
        // Values "1" and "2" of uspqphshow show the three session views, with "盘前" or "盘后" on tag2
        // and uspx and usupdownrate beside it; any other value hides all three.
        if ("1".equals(item.getUspqphshow()) || "2".equals(item.getUspqphshow())) {
            usTag2.setVisibility(View.VISIBLE);
            usTag1.setVisibility(View.VISIBLE);
            usTagUpdownRate.setVisibility(View.VISIBLE);
            if (item.getUspqphshow().equals("1")) {
                ((GradientDrawable) usTag2.getBackground()).setStroke(1, activity.getResColor(R.color.C3));
                ((GradientDrawable) usTag2.getBackground()).setColor(activity.getResColor(R.color.transparent));
                ((GradientDrawable) usTag2.getBackground()).setCornerRadius(2.0f);
                usTag2.setText("盘前");
            } else if (item.getUspqphshow().equals("2")) {
                ((GradientDrawable) usTag2.getBackground()).setStroke(1, activity.getResColor(R.color.C3));
                ((GradientDrawable) usTag2.getBackground()).setColor(activity.getResColor(R.color.transparent));
                ((GradientDrawable) usTag2.getBackground()).setCornerRadius(2.0f);
                usTag2.setText("盘后");
            }
            usTag1.setText(item.getUspx());
            usTagUpdownRate.setText(item.getUsupdownrate());
        } else {
            usTag2.setVisibility(View.GONE);
            usTag1.setVisibility(View.GONE);
            usTagUpdownRate.setVisibility(View.GONE);
        }

        // Market "20" always shows tag1 and the rate view and replaces the rate text with "七日年化",
        // overwriting any usupdownrate text set above, while tag2 keeps the visibility the session
        // check gave it. For "19" and every other market the two views are hidden again unless a
        // session value applies, which repeats the outcome of the check above.
        if (item.getStockMarket().equals("19") ||item.getStockMarket().equals("20")) {
            if (item.getStockMarket().equals("20")) {
                usTag1.setVisibility(View.VISIBLE);
                usTagUpdownRate.setVisibility(View.VISIBLE);
                usTagUpdownRate.setText("七日年化");
            }else {
                //只针对盘前盘后的情况处理
                if (!"1".equals(item.getUspqphshow()) && !"2".equals(item.getUspqphshow())){
                    usTag1.setVisibility(View.GONE);
                    usTagUpdownRate.setVisibility(View.GONE);
                }
            }
        } else {
            if (!"1".equals(item.getUspqphshow()) && !"2".equals(item.getUspqphshow())){
                usTag1.setVisibility(View.GONE);
                usTagUpdownRate.setVisibility(View.GONE);
            }
        }

        TextView delyImg = helper.getView(R.id.tv_delay_img);
        // The delay tag appears only when delay is exactly "1"; an empty value or any other value
        // hides it.
        if (!StringUtils.isEmpty(item.getDelay())) {
            if ("1".equals(item.getDelay())) {
                delyImg.setVisibility(View.VISIBLE);
                ((GradientDrawable) delyImg.getBackground()).setStroke(1, activity.getResColor(R.color.C3));
                ((GradientDrawable) delyImg.getBackground()).setColor(activity.getResColor(R.color.transparent));
                ((GradientDrawable) delyImg.getBackground()).setCornerRadius(2.0f);
            } else {
                delyImg.setVisibility(View.GONE);
            }
        } else {
            delyImg.setVisibility(View.GONE);
        }


        TextView holdImg = helper.getView(R.id.stock_sign_img);
        TextView financingImg = helper.getView(R.id.tv_financing_img);
        TextView shortsellImg = helper.getView(R.id.tv_shortsell_img);
        ImageView remindImg = helper.getView(R.id.iv_remind);
        ImageView alertImg = helper.getView(R.id.iv_alert);
        TextView newImg = helper.getView(R.id.stock_new_img);

        TextView market_img = helper.getView(R.id.tv_market_img);

        // All six badges are hidden first because rows are recycled; only the badges this stock's
        // sign entry asks for are shown again below.
        holdImg.setVisibility(View.GONE);
        financingImg.setVisibility(View.GONE);
        shortsellImg.setVisibility(View.GONE);
        remindImg.setVisibility(View.GONE);
        alertImg.setVisibility(View.GONE);
        newImg.setVisibility(View.GONE);

        // A probe bean with only innercode set serves as the lookup key, so the match depends on
        // ListBean's equals; the innercode check below confirms it.
        GetUserStockSign.ListBean signStock = new GetUserStockSign.ListBean();
        signStock.setInnercode(item.getInnerCode());

        if (signList.contains(signStock)) {
            int index = signList.indexOf(signStock);
            GetUserStockSign.ListBean s = signList.get(index);

            if (item.getInnerCode().equals(s.getInnercode())) {
                // Night skin, SKIN_MODE 1, uses a different outline color for the margin and
                // short-sell badges.
                int iColor = MyApplication.SKIN_MODE == 1 ? R.color.C3_skin_night : R.color.C3;

                // stocktype 2 shows "次新" and 1 shows "新股" on the same badge; any other value
                // leaves it hidden.
                if (s.getStocktype() == 2) {
                    ((GradientDrawable) newImg.getBackground()).setColor(activity.getResColor(R.color.C15));
                    newImg.setVisibility(View.VISIBLE);
                    newImg.setText("次新");
                } else if (s.getStocktype() == 1) {
                    ((GradientDrawable) newImg.getBackground()).setColor(activity.getResColor(R.color.C15));
                    newImg.setVisibility(View.VISIBLE);
                    newImg.setText("新股");
                }


                // sign 1 shows the "持仓" badge, and ismargin, isshortsell and haspricewarn equal to
                // 1 each show their own badge.
                if (s.getSign() == 1) {
                    holdImg.setText("持仓");
                    ((GradientDrawable) holdImg.getBackground()).setColor(activity.getResColor(R.color.C17));
                    holdImg.setVisibility(View.VISIBLE);
                }

                if (s.getIsmargin() == 1) {
                    financingImg.setVisibility(View.VISIBLE);

                    ((GradientDrawable) financingImg.getBackground()).setCornerRadius(2.0f);
                    ((GradientDrawable) financingImg.getBackground()).setStroke(1, activity.getResColor(iColor));
                }

                if (s.getIsshortsell() == 1) {
                    shortsellImg.setVisibility(View.VISIBLE);

                    ((GradientDrawable) shortsellImg.getBackground()).setCornerRadius(2.0f);
                    ((GradientDrawable) shortsellImg.getBackground()).setStroke(1, activity.getResColor(iColor));
                }

                setEventIcon(s.getInnercode(), s.getEventid(), remindImg);

                if (s.getHaspricewarn() == 1) {
                    alertImg.setVisibility(View.VISIBLE);
                }
            }
        }

        //市场标识信息
        MarketTypeResolver.setMarketTag(item.getStockMarket(), market_img, market_img, this.activity);
    }

    /**
     * Hides the icon when eventId is empty or "0". Otherwise it looks up eventMap under innerCode
     * + eventId, so innerCode "600000" and eventId "12" give the key "60000012". The icon shows
     * when no list is cached for that key or when the first entry's state is 0, and hides for any
     * other state.
     */
    private void setEventIcon(String innerCode, String eventId, ImageView img) {

        if(StringUtils.isEmpty(eventId) || "0".equals(eventId)){
            img.setVisibility(View.GONE);
        }else{
            String key = innerCode + eventId;
            List<StockEventEntity> list = eventMap.get(key);
            if(StringUtils.isEmpty(list)) {
                img.setVisibility(View.VISIBLE);
            }else{
                // Only the first cached entry is checked; later entries under the same key do not
                // affect the icon.
                if(list.get(0).getState() == 0) {
                    img.setVisibility(View.VISIBLE);
                }else{
                    img.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rows use item_mystock_new, and stockList is the adapter's data. bindStockItem dereferences
     * stockList, previousStockList, signList and eventMap, so none may be null.
     */
    protected MystockAdapter(SystemBasicActivity activity, List<StockDataContext> stockList, List<StockDataContext> previousStockList,
                             List<GetUserStockSign.ListBean> signList, HashMap<String, List<StockEventEntity>> eventMap) {
        super(R.layout.item_mystock_new, stockList);
        this.activity = activity;
        this.stockList = stockList;
        // The lists and map are stored by reference, so changes the caller makes later are seen at
        // the next bind, and the quote values bindStockItem writes into previousStockList reach
        // the caller.
        this.previousStockList = previousStockList;
        this.signList = signList;
        this.eventMap = eventMap;
    }
}
