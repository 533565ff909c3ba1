/*
 * A RelativeLayout for the bottom bar of a stock detail screen, which inflates its own layout into
 * itself and takes part in skin switching. The @BindView fields are filled only when a binding
 * such as StockDetailBottomView_ViewBinding runs over this view. The three text views are found
 * directly during construction. applySkin passes through to a background helper that was loaded
 * from this view's XML attributes.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;

import butterknife.BindView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class StockDetailBottomView extends RelativeLayout implements SkinCompatSupportable
{
	@BindView(R.id.hsgt_trade_layout)
	LinearLayout bottomTradeLayout;
	@BindView(R.id.trade_flayout)
	FrameLayout tradeFlayout;
	@BindView(R.id.trade_btn)
	TextView openBtn;
	@BindView(R.id.trade_btn_layout)
	LinearLayout buySellLlayout;
	@BindView(R.id.buy_btn)
	TextView buyBtn;
	@BindView(R.id.sell_btn)
	TextView sellBtn;
	@BindView(R.id.dlpleverage_view)
	TextView dlpleverage;
	@BindView(R.id.daytrade_flayout)
	FrameLayout dayTradeBtn;
	@BindView(R.id.talk_stock_layout)
	LinearLayout talkStockBtn;
	@BindView(R.id.alter_stock_layout)
	LinearLayout alertStockBtn;
	@BindView(R.id.alter_stock_img)
	ImageView alertStockImg;
	@BindView(R.id.alter_text)
	TextView alterText;
	@BindView(R.id.my_stock_add_img)
	ImageView myStockAddImg;
	@BindView(R.id.my_stock_layout)
	LinearLayout myStockBtn;
	@BindView(R.id.my_stock_text)
	TextView myStockText;

	/**
	 * These are found by id in initViews, not through the binding, so they are set once the
	 * constructor returns.
	 */
	TextView leftText;
	TextView midText;
	TextView rightText;

	private boolean loaded = false;
	private Context context;
	private SkinCompatBackgroundHelper skinHelper;

	public StockDetailBottomView(@NonNull Context context)
	{
		// Both shorter constructors pass through to the three-argument one, so inflation and skin
		// setup happen exactly once per instance.
		this(context, null, -1);
	}

	public StockDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, -1);
	}

	public StockDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// initViews runs before the skin helper exists, so the layout is already inflated when the
		// helper reads the attributes.
		initViews(context);
		skinHelper = new SkinCompatBackgroundHelper(this);
		skinHelper.loadFromAttributes(attrs, defStyleAttr);
	}

	private void initViews(Context context)
	{
		this.context = context;
		// attachToRoot is true, so the layout's views become children of this view and
		// findViewById reaches them straight away.
		LayoutInflater.from(context).inflate(R.layout.new_layout_of_stockdetail_bottom_view, this, true);
		this.leftText = (TextView) findViewById(R.id.rstock_sz_profit);
		this.midText = (TextView) findViewById(R.id.rstock_hk_profit);
		this.rightText = (TextView) findViewById(R.id.rstock_ss_profit);
	}

	@Override
	public void applySkin()
	{
		// The null check means applySkin never touches a missing helper.
		if (skinHelper != null)
		{
			skinHelper.applySkin();
		}
	}
}
