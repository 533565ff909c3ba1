/*
 * Fills one user interaction row from its entity, either on the strategy detail screen or
 * elsewhere. Outside strategy detail it first passes fixed grey colour resources for seven label
 * views. The rest of the row depends on whether isDlp equals 1, whether the up-down rate and
 * up-down amount strings are non-empty, and on isShort and bsType for the side icon and the action
 * buttons. A currency label is derived once from the money type and reused in every money caption.
 */
package com.priroren.stock.strategy.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.image.basic.StockQuoteFormatter;

public class InteractionItemBinder {
    public static void bindInteractionItem(Context context, BaseViewHolder viewHolder,
                                           StockUserInteractionListEntity listEntity, boolean isStrategyDetail) {
        // Only the non-detail case gets these fixed colours here; on strategy detail the views
        // keep the colours they already have.
        if (!isStrategyDetail) {
            viewHolder.n(R.id.time, ContextCompat.getColor(context, R.color.color_999999));
            viewHolder.n(R.id.name, ContextCompat.getColor(context, R.color.color_999999));
            viewHolder.n(R.id.content, ContextCompat.getColor(context, R.color.color_cccccc));
            viewHolder.n(R.id.stock_action, ContextCompat.getColor(context, R.color.color_cccccc));
            viewHolder.n(R.id.receive_earth_money_name, ContextCompat.getColor(context, R.color.color_999999));
            viewHolder.n(R.id.pl_name, ContextCompat.getColor(context, R.color.color_999999));
            viewHolder.n(R.id.hold_info, ContextCompat.getColor(context, R.color.color_999999));
        }
        viewHolder.m(R.id.time, listEntity.getUpdateTime());
        viewHolder.m(R.id.name, listEntity.getUserId());

        // The DLP flag is an int and only the value 1 counts, so 0 or any other number takes the
        // non-DLP path; leverage text is set only for DLP rows.
        boolean isDlp = listEntity.getIsDlp() == 1;
        viewHolder.i(R.id.receive_earth_top, isDlp);
        viewHolder.i(R.id.receive_earth_bottom, listEntity.getIsDlp() == 1);
        if (listEntity.getIsDlp() == 1) {
            viewHolder.m(R.id.receive_earth_bottom, listEntity.getLeverage());
        }

        // All four rate-related views receive this same flag, so they switch together;
        // TextUtils.isEmpty treats null and an empty string alike.
        boolean isUpDownRate = !TextUtils.isEmpty(listEntity.getUpDownRate());
        viewHolder.i(R.id.pl_name, isUpDownRate);
        viewHolder.i(R.id.pl, isUpDownRate);
        viewHolder.i(R.id.receive_earth_money_name, isUpDownRate);
        viewHolder.i(R.id.receive_earth_money, isUpDownRate);

        boolean isUpDown = !TextUtils.isEmpty(listEntity.getUpDown());

        // CNY and HKD have their own labels, and every other money type, null included, falls back
        // to 美元, so an unknown code such as EUR is still labelled in US dollars.
        String typeC = listEntity.getMoneyType();
        String t;
        if ("CNY".equals(typeC)) {
            t = "人民币";
        } else if ("HKD".equals(typeC)) {
            t = "港币";
        } else {
            t = "美元";
        }

        viewHolder.i(R.id.hold_info, isUpDown);
        // For DLP rows this line shows margin plus currency, for example sureMoney 5000 with HKD
        // gives 保证金  5000港币; other rows show holding time.
        if (isUpDown) {
            if (listEntity.getIsDlp() == 1) {
                viewHolder.m(R.id.hold_info, "保证金  " + listEntity.getSureMoney() + t);
            } else {
                viewHolder.m(R.id.hold_info, "持股时间  " + listEntity.getHoldTime());
            }
        }
        if (isUpDownRate) {
            viewHolder.m(R.id.pl, String.format("%s", listEntity.getUpDownRate()));
            viewHolder.n(R.id.pl, StockQuoteFormatter.getThemeChangeColor(listEntity.getUpDownRate()));
            TextView receive_money = viewHolder.getView(R.id.receive_earth_money);
            // With an amount present, the money slot shows profit and loss coloured from the rate
            // at size 16; without one, it falls back to margin or holding time in a muted colour
            // at size 14.
            if (isUpDown) {
                viewHolder.m(R.id.receive_earth_money_name, "盈亏(" + t + ")");
                viewHolder.m(R.id.receive_earth_money, listEntity.getUpDown());
                viewHolder.n(R.id.receive_earth_money, StockQuoteFormatter.getThemeChangeColor(listEntity.getUpDownRate()));
                receive_money.setTextSize(16);
            } else {
                if (listEntity.getIsDlp() == 1) {
                    viewHolder.m(R.id.receive_earth_money_name, "保证金(" + t + ")");
                    viewHolder.m(R.id.receive_earth_money, listEntity.getSureMoney());
                } else {
                    viewHolder.m(R.id.receive_earth_money_name, "持股时间");
                    viewHolder.m(R.id.receive_earth_money, listEntity.getHoldTime());
                }
                viewHolder.n(R.id.receive_earth_money, ContextCompat.getColor(context,
                        !MyApplicationLike.isDaySkin() && isStrategyDetail ? R.color.color_cccccc99 : R.color.color_66666699));
                receive_money.setTextSize(14);
            }
        }

        viewHolder.m(R.id.content, listEntity.getStockName());
        viewHolder.m(R.id.stock_action, listEntity.getBsContent());

        viewHolder.c(R.id.operate);
        SuperButton mBtLeft = viewHolder.getView(R.id.receive_earth_top);
        boolean isLeft = false;
        // DLP rows with bsType "K" count as left, so the icon below is red for them.
        if (listEntity.getIsDlp() == 1 && "K".equals(listEntity.getBsType())) {
            isLeft = true;
        } else {
            // Outside the DLP "K" case, a short position also counts as left.
            if (listEntity.getIsShort() == 1) {
                isLeft = true;
            }
        }
        viewHolder.h(R.id.content_layout, (isLeft ? R.mipmap.strategy_icon_red : R.mipmap.strategy_icon_blue));
        SuperButton mBtRight = viewHolder.getView(R.id.operate);
        // The right button colour follows isShort alone: color_ff5252 for short rows, color_45c991
        // for the rest.
        mBtRight.n(listEntity.getIsShort() == 1 ? ContextCompat.getColor(context, R.color.color_ff5252) : ContextCompat.getColor(context, R.color.color_45c991)).q();
        if (listEntity.getIsDlp() == 1) {
            // Left button styling is set only for DLP rows, with both its background and text
            // colour chosen by isLeft.
            mBtLeft.n(Color.parseColor(isLeft ? "#264C8BFF" : "#26FF4D4D")).q();
            mBtLeft.setTextColor(ContextCompat.getColor(context, isLeft ? R.color.color_ff5252 : R.color.color_45c991));
            mBtRight.setText(listEntity.getIsShort() == 1 ? "日内沽空" : "日内买入");
        } else {
            mBtRight.setText(listEntity.getIsShort() == 1 ? "沽空" : "买入");
            if (!TextUtils.isEmpty(listEntity.getNormalBsType())) {
                // result unused
                listEntity.getNormalBsType().hashCode();
            }
        }
    }
}
