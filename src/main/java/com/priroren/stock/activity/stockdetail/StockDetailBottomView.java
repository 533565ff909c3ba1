/*
 * A bottom bar for a stock detail screen with trade, discussion, alert and watchlist controls. Its
 * fields are filled from the @BindView ids by StockDetailBottomView_ViewBinding, and cleared again
 * when that binding unbinds. applySkin passes skin changes on to skinHelper.
 */
package com.priroren.stock.activity.stockdetail;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priroren.stock.R;

import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatBackgroundHelper;

public class StockDetailBottomView extends RelativeLayout implements SkinCompatSupportable{
    @BindView(R.id.bottomTradeLayout)
    LinearLayout bottomTradeLayout;
    @BindView(R.id.tradeFlayout)
    FrameLayout tradeFlayout;
    @BindView(R.id.openBtn)
    TextView openBtn;
    @BindView(R.id.buySellLlayout)
    LinearLayout buySellLlayout;
    @BindView(R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.sellBtn)
    TextView sellBtn;
    @BindView(R.id.dlpleverage)
    TextView dlpleverage;
    @BindView(R.id.dayTradeBtn)
    FrameLayout dayTradeBtn;
    @BindView(R.id.talkStockBtn)
    LinearLayout talkStockBtn;
    @BindView(R.id.alertStockBtn)
    LinearLayout alertStockBtn; // 提醒按钮
    /**
     * Bound to R.id.image_remind, an id that does not match the field's name.
     */
    @BindView(R.id.image_remind)
    ImageView alertStockImg;
    @BindView(R.id.alterText)
    TextView alterText; // 提醒文字
    @BindView(R.id.my_stock_add_img)
    ImageView myStockAddImg;
    @BindView(R.id.myStockBtn)
    LinearLayout myStockBtn; // 加关注
    @BindView(R.id.myStockText)
    TextView myStockText;

    /**
     * applySkin does nothing while this is null.
     */
    private SkinCompatBackgroundHelper skinHelper;
    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    /**
     * Protected, so only subclasses or code in the same package can call it.
     */
    protected StockDetailBottomView() {
        super(null);
    }
}
