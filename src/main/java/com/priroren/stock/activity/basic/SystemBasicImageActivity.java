package com.priroren.stock.activity.basic;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.MarketStateManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;

/**
 * Base activity for quote chart screens. It wires the water-line, time and index views and lays
 * out their drawing rects.
 */
public abstract class SystemBasicImageActivity extends SystemBasicScrollActivity {

	protected abstract void setupViews();

	protected FrameLayout imageFrameLayout;
	protected LinearLayout imageLayout;
	protected WaterLineView waterLineView;
	protected TimeImageView timeImageView;
	protected IndexView indexView;
	protected RelativeLayout hQuoteInfoLayout;
	protected RelativeLayout buyStockBtn;
	protected RelativeLayout sellStockBtn;
	protected RelativeLayout myStockBtn;
	protected RelativeLayout talkStockBtn;
	protected RelativeLayout moreBtn;
	protected RelativeLayout alertStockBtn;
	protected RelativeLayout shareBtn;
	protected RelativeLayout tradeBtn;
	protected RelativeLayout hQuoteCloseBtn;
	protected TextView myStockText;
	protected ImageView myStockAddImg;
	protected ImageView newReplyDot;
	protected TextView replyNum;

	protected int screenMode = 1; // 1 竖屏 2横屏
	public int pageSize = 9;
	protected boolean isFullScreen = false;
	protected boolean showQuote = true;
	protected boolean isHalfScreen = false;
	protected int requestMode = 1;
	protected int indexType = 1;
	protected boolean isWidePanel = false;
	protected String stockName;
	protected String stockCode;
	protected String stockMark;
	protected String innerCode;
	protected int timeType; // 分时K线 类型

	protected IEntityData entityData;

	private Rect drawRect;
	private int textSize;

	public abstract void initData();

	public abstract void refreshData();

	public abstract void onElementData(IElementData data);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		innerCode = initRequest.getInnerCode();
		stockCode = initRequest.getStockCode();
		stockName = initRequest.getStockName();
		stockMark = initRequest.getStockMark();
		timeType = initRequest.getTimeType();
		// Subclasses must inflate the layout in setupViews before the findViewById calls below;
		// otherwise these views come back null.
		setupViews();

		waterLineView = (WaterLineView) findViewById(R.id.waterLineView);
		timeImageView = (TimeImageView) findViewById(R.id.timeImageView);
		indexView = (IndexView) findViewById(R.id.indexView);
		// The index view is attached to the time chart before the layout rects are computed in
		// applyDrawType.
		timeImageView.setQuoteIndexLine(indexView);

		imageFrameLayout = (FrameLayout) findViewById(R.id.imageFrameLayout);
		imageFrameLayout.setOnClickListener(clickListener);
		imageLayout = (LinearLayout) findViewById(R.id.imageLayout);

		hQuoteInfoLayout = (RelativeLayout) findViewById(R.id.hQuoteInfoLayout);
		buyStockBtn = (RelativeLayout) findViewById(R.id.buyStockBtn);
		sellStockBtn = (RelativeLayout) findViewById(R.id.sellStockBtn);
		tradeBtn = (RelativeLayout) findViewById(R.id.tradeBtn);
		myStockBtn = (RelativeLayout) findViewById(R.id.myStockBtn);
		talkStockBtn = (RelativeLayout) findViewById(R.id.talkStockBtn);
		moreBtn = (RelativeLayout) findViewById(R.id.moreBtn);
		alertStockBtn = (RelativeLayout) findViewById(R.id.alertStockBtn);
		shareBtn = (RelativeLayout) findViewById(R.id.shareBtn);
		if (ScreenUtil.c()) {
			shareBtn.setVisibility(View.GONE);
		}
		myStockBtn.setOnClickListener(clickListener);
		talkStockBtn.setOnClickListener(clickListener);
		myStockText = (TextView) findViewById(R.id.myStockText);
		myStockAddImg = (ImageView) findViewById(R.id.my_stock_add_img);

		hQuoteCloseBtn = (RelativeLayout) findViewById(R.id.hQuoteCloseBtn);
		hQuoteCloseBtn.setOnClickListener(clickListener);

		newReplyDot = (ImageView) findViewById(R.id.newReplyDot);
		replyNum = (TextView) findViewById(R.id.replyNum);

		if (OptionalStockManager.c(innerCode, 0)) {
			updateWatchlistButton(true);
		}
		textSize = getResources().getDimensionPixelOffset(
				R.dimen.textsize_quote_image_info);
		setTextSize(textSize);
		// The layout measures with textSize, so it runs once the real dimension is on the views.
		applyDrawType();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StockNavigator.a(
				MarketTypeResolver.j(stockMark),
				innerCode);

	}

	/**
	 * Any exception during layout is swallowed, so a layout failure leaves the charts without
	 * rects instead of crashing.
	 */
	private void applyDrawType() {
		try {
			if (initRequest != null) {
				int drawType = ColorUtil.d(initRequest.getTimeType());
				waterLineView.setDrawType(drawType);
				layoutImageRects(drawType);
			}
		} catch (Exception e) {
		}
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		if (waterLineView != null) {
			waterLineView.setTextSize(this.textSize);
		}
		if (timeImageView != null) {
			timeImageView.setTextSize(this.textSize);
		}
		if (indexView != null) {
			indexView.setTextSize(textSize);
		}

	}

	// 初始化图型和坐标
	private void layoutImageRects(int imageType) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		drawRect = computeImageRect(paint, imageType);

		Rect leftRect = new Rect(drawRect);
		Rect rightRect = new Rect(drawRect);
		Rect middleRect = new Rect(drawRect);
		Rect bottomRect = new Rect(drawRect);

		// Types 0, 18, 19 and 22 use narrow 5px side strips. In portrait, both side insets are 5dp
		// scaled by density, rounded up.
		if (imageType == 0 || imageType == 18
				|| imageType == 19
				|| imageType == 22) {
			leftRect.left = (int) Math.ceil(ScreenUtil.c.density * 5f);
			leftRect.right = leftRect.left + 5;
			rightRect.left = drawRect.right - 5;
			if (screenMode == 2) {
				middleRect.top = ColorUtil.a(paint);
			} else {
				middleRect.top = 5;
				rightRect.left = drawRect.right
						- (int) Math.ceil(ScreenUtil.c.density * 5f);
			}
			bottomRect.left = leftRect.right;
			bottomRect.top = drawRect.bottom;
			bottomRect.right = drawRect.right;

			middleRect.left = leftRect.right;
			middleRect.right = rightRect.left;
			middleRect.bottom = bottomRect.top;

		} else {
			// Types 20 and 21 reserve a left axis as wide as the widest label and a 10dp right
			// margin. The first leftRect.right assignment is overwritten.
			if (imageType == 20 || imageType == 21) {
				if (screenMode == 2) {
					int maxLabelLength = getMaxLabelWidth(); // 轴侧宽度
					leftRect.right = 5; // 默认值
					rightRect.left = drawRect.right
							- (int) Math.ceil(ScreenUtil.c.density * 10f);
					middleRect.top = 5;
					leftRect.right = maxLabelLength;

					bottomRect.left = leftRect.right;
					bottomRect.top = drawRect.bottom
							- ColorUtil.a(paint);
					bottomRect.right = drawRect.right;
					bottomRect.bottom = drawRect.bottom;

					middleRect.left = leftRect.right;
					middleRect.right = rightRect.left;
					middleRect.bottom = bottomRect.top;

				} else {
					leftRect.right = 5;
					rightRect.left = drawRect.right
							- (int) Math.ceil(ScreenUtil.c.density * 10f);
					middleRect.top = 5;
					leftRect.right = getMaxLabelWidth();
					bottomRect.left = leftRect.right;
					bottomRect.top = drawRect.bottom
							- ColorUtil.a(paint);
					bottomRect.right = drawRect.right;
					bottomRect.bottom = drawRect.bottom;

					middleRect.left = leftRect.right;
					middleRect.right = rightRect.left;
					middleRect.bottom = bottomRect.top;
				}
			} else {
				leftRect.left = (int) Math.ceil(ScreenUtil.c.density * 5f);
				leftRect.right = leftRect.left + 5;
				rightRect.left = drawRect.right - 5;
				bottomRect.left = leftRect.right;
				bottomRect.top = drawRect.bottom;
				bottomRect.right = rightRect.left;
				if (screenMode == 2) {
					middleRect.top = ColorUtil.a(paint);
				} else {
					middleRect.top = 5;
					rightRect.left = drawRect.right
							- (int) Math.ceil(ScreenUtil.c.density * 5f);
				}
				middleRect.left = leftRect.right;
				middleRect.right = rightRect.left;
				middleRect.bottom = bottomRect.top;
			}
		}

		// All three views receive the same rects, so their plot areas line up.
		waterLineView.setBounds(leftRect, rightRect, middleRect, bottomRect);
		timeImageView.setLayoutRects(leftRect, rightRect, middleRect, bottomRect);
		indexView.setImageRect(middleRect);

	}

	/**
	 * The result is cached in drawRect, so orientation or flag changes after the first call have
	 * no effect until drawRect is cleared.
	 */
	private Rect computeImageRect(Paint paint, int imageType) {
		if (drawRect == null) {
			// ScreenUtil.c is initialised lazily from this activity before any density use.
			if (ScreenUtil.c == null) {
				ScreenUtil.a((Context) this);
			}
			int imageHeight = (int) Math.ceil(ScreenUtil.c.density * 260.0f);
			int w = ScreenUtil.a;
			if (screenMode == 2) { // 如果是横屏观察
				int mHeight = getResources().getDisplayMetrics().heightPixels;
				int mWidth = getResources().getDisplayMetrics().widthPixels;
				int infoHeight = (int) Math.ceil(ScreenUtil.c.density * 50f);
				int timeOutLineHeight = getResources().getDimensionPixelOffset(
						R.dimen.quotedetails_hInfo_height);
				if (isBigFont()) {
					timeOutLineHeight = getResources()
							.getDimensionPixelOffset(
									R.dimen.quotedetails_hInfo_height_bigfont);
				}
				// Landscape width is reduced by side panels. For example, at density 2 with
				// indexType 1, 120dp plus 5dp removes 240 + 10 = 250px.
				if (MarketStateManager.j && imageType != 1) {
					mWidth = mWidth
							- (int) Math.ceil(ScreenUtil.c.density * 5f);
				} else if ((MarketTypeResolver.f(
						stockMark) || isFullScreen || isHalfScreen)
						&& imageType != 1
						&& imageType != 23
						&& (indexType == 1 || indexType == -1)) {
					mWidth = mWidth
							- (int) Math.ceil(ScreenUtil.c.density * 120f)
							- (int) Math.ceil(ScreenUtil.c.density * 5f);
				} else if (imageType == 1
						&& indexType != 0) {
					mWidth = mWidth
							- (int) Math.ceil(ScreenUtil.c.density * 80f)
							- (int) Math.ceil(ScreenUtil.c.density * 5f);
				} else if (!MarketTypeResolver.h(
						stockMark)) {
					mWidth = mWidth
							- (int) Math.ceil(ScreenUtil.c.density * 5f);
				}

				int h = 0;

				if (MarketTypeResolver.h(stockMark)) {
					h = mHeight - infoHeight - timeOutLineHeight - 0
							- (int) Math.ceil(ScreenUtil.c.density * 30f);
				} else {
					h = mHeight - infoHeight - 0 - timeOutLineHeight - 0;
				}

				if (isWidePanel) {
					mWidth = mWidth
							- (int) Math.ceil(ScreenUtil.c.density * 111f);
				}
				drawRect = new Rect(0, 0, mWidth, h);

			} else {
				int offset = (int) Math.ceil(ScreenUtil.c.density * 5f);
				// This branch is deliberately empty, so w keeps the full screen width in that
				// case.
				if (MarketStateManager.j
						&& imageType != 1) {

				} else if ((MarketTypeResolver.f(
						stockMark) || isFullScreen || isHalfScreen)
						&& imageType != 1
						&& imageType != 23) {
					w = w - (int) Math.ceil(ScreenUtil.c.density * 100f);
				}
				if (MarketTypeResolver.h(stockMark)) {
					offset = 0;
				}

				drawRect = new Rect(offset, 0, w, imageHeight);
			}
			// The frame is sized to the chart before the 1px inset, so the border lines fall
			// inside the frame.
			imageFrameLayout.getLayoutParams().height = drawRect.height();
			imageFrameLayout.getLayoutParams().width = drawRect.width();
			imageLayout.getLayoutParams().height = drawRect.height();
			imageLayout.getLayoutParams().width = getResources()
					.getDisplayMetrics().widthPixels;
			// Shrinks each edge by 1px, making the rect 2px narrower and shorter.
			drawRect.inset(1, 1);
		}

		return drawRect;

	}
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.myStockBtn) {
				OptionalStockManager.a(
						innerCode, stockMark, 0, myStockText,
						SystemBasicImageActivity.this);
			} else if (id == R.id.talkStockBtn) {
					if (UserManager.a(SystemBasicImageActivity.this, 1)) {
						return;
					}
					ActivityRequestContext requestC = ActivityRequestFactory.createStockRequest(-1,
							innerCode, stockCode, stockName, "");
					requestC.setType(MarketTypeResolver.j(stockMark));
					moveNextActivity(StockTalkActivity.class,
							requestC);
					overridePendingTransition(R.anim.bottom_in,
							R.anim.nochange_inout);

			} else if (id == R.id.hQuoteCloseBtn) {
				if (SystemBasicImageActivity.this.requestMode != 1) {
					SystemBasicImageActivity.this.requestMode = 1;
					ActivityRequestContext reqCxt = ActivityRequestFactory
							.createHistoryRequest(SystemBasicImageActivity.this.initRequest
											.getRequestID(),
									innerCode, stockCode, stockName,
									stockMark, "",
									SystemBasicImageActivity.this.requestMode);
					addRequestToRequestCache(reqCxt);
				}
				// Closing the landscape quote resets requestMode to 1 and re-requests data before
				// forcing portrait.
				if (SystemBasicImageActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { // 不是竖屏就切换成竖屏
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			} else if (id == R.id.imageFrameLayout) {
				if (SystemBasicImageActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}
		}
	};

	/**
	 * Returns the pixel width for the widest axis label: the max price or any volume tick, plus
	 * 15px padding. Before data arrives it measures "0000.00".
	 */
	private int getMaxLabelWidth() {
		if (entityData == null) {
			return measureTextWidth("0000.00");
		}

		// 最高价或最大量
		String str1 = "0"
				+ ColorUtil.a(
						entityData.maxPrice(), entityData.getPoint());
		// Volume ticks are divided by 100 except for type 18, which shows raw volume.
		String str2_1 = ColorUtil.b(entityData.maxVol()
				/ (100));
		String str2_2 = ColorUtil.b(entityData.maxVol()
				/ 3 / (100));
		String str2_3 = ColorUtil.b(entityData.maxVol()
				/ 3 * 2 / (100));
		String str2_4 = ColorUtil.b(entityData.maxVol()
				/ 4 / (100));

		if (entityData.imageType() == 18) {
			str2_1 = ColorUtil.b(entityData.maxVol());
			str2_2 = ColorUtil.b(entityData.maxVol()
					/ 3);
			str2_3 = ColorUtil.b(entityData.maxVol()
					/ 3 * 2);
			str2_4 = ColorUtil.b(entityData.maxVol()
					/ 4);
		}
		int maxlen = measureTextWidth(str1);
		int result = Math.max(
				Math.max(measureTextWidth(str2_1), Math.max(
						measureTextWidth(str2_2),
						measureTextWidth(str2_3))),
				measureTextWidth(str2_4));
		maxlen = Math.max(maxlen, result);
		return maxlen + 15;
	}

	/**
	 * Adds 2px to the measured width; empty or null text measures as 2.
	 */
	private int measureTextWidth(String s) {
		if (s == null || "".equals(s)) {
			return 2;
		}
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		return ((int) paint.measureText(s)) + 2;
	}

	

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	// 请求时间戳
	public void addTimestampRequest() {
		if (!ColorUtil.f) {
			ColorUtil.f = true;
			String timestamp = entityData.elementAt(0).getTimestamp();
			ActivityRequestContext reqCxt = ActivityRequestFactory
					.createHistoryRequest(SystemBasicImageActivity.this.initRequest
							.getRequestID(), innerCode, stockCode,
							stockName, stockMark, timestamp,
							requestMode);
			addRequestToRequestCache(reqCxt);
		}
	}

	// 如果已经添加到自选股则变化图标
	public void updateWatchlistButton(boolean flag) {
		if (!flag) {
			if (myStockText != null)
				myStockText.setText("加自选");
			if (myStockAddImg != null)
				myStockAddImg.setImageResource(R.drawable.icon_trade_optional);
		} 
		else {
			if (myStockText != null)
				myStockText.setText("删自选");
			if (myStockAddImg != null)
				myStockAddImg.setImageResource(R.drawable.icon_trade_optional_blue);
		}
	}
}
