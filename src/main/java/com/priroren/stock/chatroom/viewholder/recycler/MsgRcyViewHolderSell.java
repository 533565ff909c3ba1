/*
 * Binds a chat row for a closed-position strategy message from the inherited customMessage's
 * StrategyEntity. findViews lets ButterKnife fill the annotated fields, so it must run before
 * bindBody reads them. bindBody fills the header, times, prices and the combined take-profit,
 * stop-loss and position line, and shrinks the name-and-code text to fit. It then colors three
 * texts by the sign of the profit-and-loss string, and wires both layouts to open the same stock
 * detail page.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.StrategyEntity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;

public class MsgRcyViewHolderSell extends ChatMsgRcyWrapViewHolderBase320 {
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.text3)
    TextView mText3;
    @BindView(R.id.text4)
    TextView mText4;
    @BindView(R.id.text5)
    TextView mText5;
    @BindView(R.id.text6)
    TextView mText6;
    @BindView(R.id.text7)
    TextView mText7;

    @BindView(R.id.value1)
    TextView mValue1;
    @BindView(R.id.value2)
    TextView mValue2;
    @BindView(R.id.value3)
    TextView mValue3;
    @BindView(R.id.value4)
    TextView mValue4;
    @BindView(R.id.value5)
    TextView mValue5;

    @BindView(R.id.layout1)
    View mLayout1;
    @BindView(R.id.layout2)
    View mLayout2;

    public MsgRcyViewHolderSell(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_msg_sell_item;
    }

    @Override
    protected boolean showAvatar() {
        return true;
    }

    @Override
    protected boolean showBubble() {
        return true;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bindBody() {
        final StrategyEntity entity = customMessage.getStrategy();

        // The call id is appended to a fixed prefix, so a null id shows as the text "null".
        mText1.setText("平仓：单号" + entity.getCallId());
        mText2.setText(entity.getAddTime());
        //名称和代码
        final DisplayMetrics metrics = mText3.getResources()
                .getDisplayMetrics();
        // Leaves 185dp of the screen width for the rest of the row, e.g. a 1080px screen at
        // density 3 gives 1080 - 555 = 525px.
        final int maxWidth = (int) (metrics.widthPixels - 185 * metrics.density);
        // The size is fitted before the text is set, and the string passed here must match the one
        // set below or the fit is measured on different text.
        fitTextSize(mText3, maxWidth, entity.getStockInfo()
                .getStockName() + "(" + entity.getStockInfo()
                .getStockCode() + ")");
        mText3.setText(entity.getStockInfo()
                .getStockName() + "(" + entity.getStockInfo()
                .getStockCode() + ")");

        mText4.setText(entity.getProfitAndLoss());

        mValue1.setText(entity.getAddTimeExt());
        mValue2.setText(entity.getOpeningPrice());
        mValue3.setText(entity.getSellingTimeExt());
        mValue4.setText(entity.getExitPrice());
        mValue5.setText("止盈 " + entity
                .getTargetProfitPrice() + " · 止损 " + entity
                .getStopLossPrice() + " · 仓位 " + entity
                .getPosition());

        // A direction of 1 picks the first prefix; any other value picks the second.
        mText7.setText(entity.getDirection() == 1 ? "买入：" : "沽空：");

        // The profit and loss string may not be numeric. Then the parse throws, and the three
        // texts use the C4 color.
        try {
            // A null value also lands in the catch, because Float.valueOf(null) throws
            // NullPointerException.
            final Float num = Float.valueOf(entity.getProfitAndLoss());
            // C4 stays when the value is exactly zero, and also for "NaN", since both comparisons
            // below are false for NaN.
            int color = itemView.getResources()
                    .getColor(R.color.C4);
            if (num > 0) {
                color = itemView.getResources()
                        .getColor(R.color.C12);
            } else if (num < 0) {
                color = itemView.getResources()
                        .getColor(R.color.C14);
            }
            // All three texts get the same color on every bind, so a recycled row never keeps the
            // previous message's color.
            mText4.setTextColor(color);
            mText5.setTextColor(color);
            mText6.setTextColor(color);
        } catch (final NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            final int color = itemView.getResources()
                    .getColor(R.color.C4);
            mText4.setTextColor(color);
            mText5.setTextColor(color);
            mText6.setTextColor(color);
        }

        // The entity is captured by the lambda, so a tap opens the stock from this bind; the
        // market string is passed both resolved and raw.
        mLayout1.setOnClickListener(v -> {
            StockNavigator.openStockDetail(MarketTypeResolver.resolve(entity.getStockInfo()
                            .getMarket()), entity.getStockInfo()
                    .getInnerCode(), entity.getStockInfo()
                    .getStockCode(), entity.getStockInfo()
                    .getStockName(),
                    entity.getStockInfo()
                            .getMarket());
        });

        // This listener does the same thing as the first one, so both areas of the row lead to the
        // same detail page.
        mLayout2.setOnClickListener(v -> {
            StockNavigator.openStockDetail(MarketTypeResolver.resolve(entity.getStockInfo()
                            .getMarket()), entity.getStockInfo()
                    .getInnerCode(), entity.getStockInfo()
                    .getStockCode(), entity.getStockInfo()
                    .getStockName(),
                    entity.getStockInfo()
                            .getMarket());
        });

    }

    /**
     * Finds the largest pixel size, up to 17dp, at which the text fits maxWidth minus the view's
     * padding and a 10px margin, and applies it to tv. A copy of the view's paint is used for
     * measuring, so the view's own paint changes only in the final setTextSize.
     */
    private void fitTextSize(TextView tv, int maxWidth, String text) {
        int availableWidth = maxWidth - tv.getPaddingLeft() - tv.getPaddingRight() - 10;
        // With no room left, the method returns and the view keeps its current size.
        if (availableWidth <= 0) {
            return;
        }

        DisplayMetrics displayMetrics = tv.getResources().getDisplayMetrics();
        TextPaint textPaint = new TextPaint(tv.getPaint());

        // The first measure in the loop uses this 17dp value.
        // Each later pass measures at the size just set.
        float trySize = 17 * displayMetrics.density;
        textPaint.setTextSize(trySize);
        // Steps down 1px per pass, e.g. at density 2 it starts at 34px; text measuring 360px
        // against 300px available is re-measured at 33px, 32px and so on until it fits.
        while (textPaint.measureText(text) > availableWidth) {
            trySize -= 1;
            textPaint.setTextSize(trySize);
        }
        // Applies the size in pixels so it is not scaled by density a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize > (17 * displayMetrics.density) ? (17 * displayMetrics.density) : trySize);
    }
}
