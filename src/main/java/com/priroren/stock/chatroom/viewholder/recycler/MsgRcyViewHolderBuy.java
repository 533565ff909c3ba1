/*
 * Shows a message about opening a trading position. bindBody fills the body views, which
 * ButterKnife binds in findViews, from customMessage.getStrategy(): the order number, time, stock
 * name and code, prices, position size, reason and direction. Taps on either of two layouts open
 * that stock through StockNavigator. The stock label is shrunk by autoSizeText to fit the screen
 * width minus 135 dp.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.StrategyEntity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;

/**
 * <p>开仓</p>
 */

public class MsgRcyViewHolderBuy extends ChatMsgRcyWrapViewHolderBase320 {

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

    @BindView(R.id.value1)
    TextView mValue1;
    @BindView(R.id.value2)
    TextView mValue2;
    @BindView(R.id.value3)
    TextView mValue3;
    @BindView(R.id.value4)
    TextView mValue4;
    @BindView(R.id.button1)
    Button mButton1;
    @BindView(R.id.layout1)
    View mLayout1;
    @BindView(R.id.layout2)
    View mLayout2;


    public MsgRcyViewHolderBuy(Context context) {
        super(context);
    }

    @Override
    protected void findViews() {
        // ButterKnife binds the annotated fields of this holder from itemView, which by now
        // contains the body layout inflated by the base class.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bindBody() {
        // getStrategy() and getStockInfo() must not be null, since nothing here checks them.
        StrategyEntity entity = customMessage.getStrategy();

        mText1.setText("开仓：单号" + entity.getCallId());
        mText2.setText(entity.getAddTime());

        DisplayMetrics dm = mText3.getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide at density 3 leaves 1080 - 405 = 675 px for the label.
        int textMaxWidthDisplay = (int)(dm.widthPixels - 135 * dm.density);
        autoSizeText(mText3, textMaxWidthDisplay, entity.getStockInfo().getStockName() + "(" + entity.getStockInfo().getStockCode() + ")");
        mText3.setText(entity.getStockInfo().getStockName() + "(" + entity.getStockInfo().getStockCode() + ")");

        mValue1.setText(entity.getOpeningPrice());
        mValue2.setText(entity.getPosition());
        mValue3.setText(entity.getTargetProfitPrice());
        mValue4.setText(entity.getStopLossPrice());

        mText4.setText(entity.getReason());
        // A direction of 1 shows the buy label, and any other value shows the short-sell label.
        mText5.setText(entity.getDirection() == 1 ? "买入：" : "沽空：");

        mButton1.setOnClickListener(v -> {
        });
        // Both layouts open the same stock. Each lambda captures this bind's entity.
        mLayout1.setOnClickListener(v -> StockNavigator.openStock(MarketTypeResolver.getMarketCodeId(entity.getStockInfo().getMarket()),
                entity.getStockInfo().getInnerCode(), entity.getStockInfo().getStockCode(), entity.getStockInfo().getStockName(), entity.getStockInfo().getMarket()));
        mLayout2.setOnClickListener(v -> StockNavigator.openStock(MarketTypeResolver.getMarketCodeId(entity.getStockInfo().getMarket()),
                entity.getStockInfo().getInnerCode(), entity.getStockInfo().getStockCode(), entity.getStockInfo().getStockName(), entity.getStockInfo().getMarket()));
    }

    /**
     * If the real text size is larger then maxWidth, we reduce the text size to
     * fit the maxWidth. Note, this function does some costy caculation, don't
     * call too frequently.
     *
     * @param textView
     * @param maxWidth
     * @param originText
     */
    private void autoSizeText(TextView textView, int maxWidth, String originText) {
        // Starts at 17 dp in pixels and steps down 1 px at a time until the text fits. It measures
        // on a copy of the paint, so the view's own paint changes only when the final size is set.
        // Example: a maxWidth of 675 with no padding leaves 665 px.
        int availableWidth = maxWidth - textView.getPaddingLeft()
                - textView.getPaddingRight(); //余地
        availableWidth = availableWidth - 10;

        // A width of zero or less leaves the text size unchanged and skips the shrinking loop.
        if (availableWidth <= 0) {
            return;
        }
        DisplayMetrics dm = textView.getResources().getDisplayMetrics();

        TextPaint textPaintClone = new TextPaint(textView.getPaint());

        float textSize = 17 * dm.density;
        textPaintClone.setTextSize(textSize);

        // Each pass shrinks the size by just 1 px, so a label much wider than the space takes many
        // measureText calls.
        do {
            if (textPaintClone.measureText(originText) <= availableWidth) {
                break;
            }

            textSize -= 1;
            textPaintClone.setTextSize(textSize);

        } while (true);

        // The size is set in raw pixels, because textSize is already in pixels and must not be
        // scaled by density again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_msg_buy_item;
    }

    @Override
    protected boolean showAvatar() {
        return true;
    }

    @Override
    protected boolean showBubble() {
        return true;
    }
}
