/*
 * Draws stock price charts on an Android View, choosing a layout by drawType: an intraday price
 * line with volume (0, 18, 19, 22), a multi-day trend (23), candlesticks with a price overlay and
 * one sub-indicator panel (1), or plain price lines (20, 21, 50). Callers must first call
 * setQuoteIndexLine and setLayoutRects, then setData, because setData and refreshVisibleData read
 * chartRect and push values to the companion ChartView. For candles, the visible window is held in
 * startIndex, visibleCount and barWidth, and refreshVisibleData recomputes cached extremes from
 * it. Indicator maps are computed on demand from the data source and global ChartConfig types.
 * Touch input long-presses to show a cross line, scrolls the window, pinches to zoom and pulls to
 * load more.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.utils.Utils;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.quoteinfo.BsPointClassifier;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.indicator.StochasticIndicator;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.chart2.ChartMarker;
import com.priroren.stock.chart2.ChartView;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.IndicatorCalculator;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.holder.BlankHolder;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.drawable.BsMarkDrawable;
import com.priroren.stock.ui.drawable.QuotationMarkDrawable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import skin.support.widget.SkinCompatBackgroundHelper;

/**
 * 分时图图形
 */
public class TimeImageView extends View {
	/**
	 * Static, so one instance is shared by every TimeImageView. getRTLinearPaint creates it once
	 * from the chartRect of whichever view asks first, and resetState clears it for all views. The
	 * intraday and trend renderers draw their filled area only while it is non-null.
	 */
	private static Paint rtLinearPaint;
	private Rect topTargetRectAlt;
	/**
	 * Maps a data index to a tap rectangle. hitTouchRegion returns the key of the first entry
	 * whose rect contains the tap.
	 */
	private Map<Integer, Rect> touchRegions;
	private Rect bottomTargetRectAlt;
	private List<QuotationMarkBean.DataBean.ListBean> markList;
	private boolean horizontalMode;
	private ChartMarker quoteIndex;
	private String[] maParams;
	private ChartView quoteIndexLine;
	private String[] bollParams;
	private ChartListener norsaTraListener;
	private Paint paint;
	private Rect titleRect;
	private Rect axisRect;
	private Rect chartRect;
	private String[] macdParams;
	private Rect timeRect;
	private String[] kdjParams;
	private String[] rsiParams;
	/**
	 * Index of the element the cross line and quote panel describe. setDrawIndexLine(false) and
	 * setData move it back to the last element, or to the last visible bar in candle mode.
	 */
	private int indexPosition;
	private String[] biasParams;
	/**
	 * Set true by a long press and cleared on ACTION_UP or ACTION_CANCEL. The delayed hide in
	 * hideIndexLineDelayed skips hiding while it is still true.
	 */
	public boolean isTouching;
	private String[] cciParams;
	private ChartSelectListener quoteKLineListener;
	/**
	 * lastTouchX records the anchor x of the current drag gesture, and dragOffset records how many
	 * bars that gesture has already shifted. onDragScroll uses them to turn a cumulative finger
	 * offset into incremental window shifts.
	 */
	private int lastTouchX;
	/**
	 * Set in setLayoutRects to 6/8 of the chart height minus one text line. It is the price area
	 * for intraday layouts and the scale height for drawPriceGrid.
	 */
	private int chartHeight;
	private int dragOffset;
	/**
	 * Set in setLayoutRects to 2/8 of the chart height minus one text line. Intraday volume and
	 * turnover bars scale to this height from chartRect.bottom.
	 */
	private int volHeight;
	/**
	 * maxPriceCache and minPriceCache are the candle-window extremes and also include the active
	 * overlay lines. maxHighCache and minLowCache cover only bar highs and lows.
	 * refreshVisibleData recomputes all of them, and getMaxPrice and getMinPrice read the first
	 * pair only when drawType is 1.
	 */
	private long maxPriceCache;
	private int textHeight;
	private long minPriceCache;
	private int fontHeight;
	private long maxVolCache;
	private boolean averageScaled;
	private long maxHighCache;
	private long minLowCache;
	private IEntityData dataSource;
	private Path rtPath;
	/**
	 * First data index of the candle window. It may go negative while pull-to-load is active,
	 * which shifts every bar right of chartRect.left through indexToX. setPullKLine pulls it back.
	 */
	private int startIndex;
	private Rect periodRect;
	private Path bsPath;
	private Rect targetRect;
	private Path downPath;
	/**
	 * maxZoomWidth, minZoomWidth and zoomStep are pixel dimensions loaded in loadResources. zoomBy
	 * keeps barWidth inside them and changes it by zoomStep per step.
	 */
	private int maxZoomWidth;
	private Rect fqRect;
	private Path upPath;
	private int minZoomWidth;
	private Rect zoomInRect;
	private int zoomStep;
	private Rect zoomOutRect;
	/**
	 * Number of whole bar slots in chartRect, that is chartRect.width() / barWidth.
	 * applyVisibleRange and zoomBy update it.
	 */
	private int visibleCount;
	private Rect topTargetRect;
	private Rect bottomTargetRect;
	private Rect volRect;
	/**
	 * Chooses the renderer in drawByType and the coordinate mapping in indexToX and xToIndex.
	 * Value 1 is the candle mode, and resetState sets it to -1, which draws nothing.
	 */
	private int drawType = 0;
	private int chartTextSize = 16;
	private boolean drawIndexLine = false;
	private int lineColor1 = -16028956;
	private int lineColor2 = -147646;
	private int lineColor3 = -13290187;
	private int gridColor = -1249036;
	private int textColor = -7759963;
	private boolean averageLineEnabled = false;
	/**
	 * Candle slot width in pixels. indexToX puts bar i at (i - startIndex) * barWidth plus half a
	 * slot, so a zoom changes how many bars fit.
	 */
	private int barWidth = 8;
	private Map<String, long[]> averageMap = null;
	private int ma5Color = getResources().getColor(R.color.C512);
	private int ma10Color = getResources().getColor(R.color.C513);
	private int ma30Color = getResources().getColor(R.color.C514);
	private int blueColor = -16396338;
	private int yellowColor = -348849;
	private int purpleColor = -3407668;
	private Map<String, long[]> bollMap = null;
	private Map<String, float[]> macdMap = null;
	private Map<String, int[]> rsiMap = null;
	private Map<String, int[]> kdjMap = null;
	private Map<String, int[]> biasMap = null;
	private Map<String, int[]> cciMap = null;
	private Map<String, int[]> extraIndicatorMap = null;
	private Map<String, int[]> extraIndicatorMap2 = null;
	private Map<String, int[]> extraIndicatorMap3 = null;
	private Map<String, float[]> warnMap = null;
	private Map<String, Integer> signMap = null;
	private Map<String, Float> signFloatMap = null;
	List<Integer> signIndexList = null;
	List<Integer> signValues = null;
	List<Integer> floatKeys = null;
	List<Float> floatValues = null;
	private String klDescription = "日线";
	private String targetDescription = "VOL";
	private String fqDescription = "除权";
	/**
	 * Set by zoomBy to 1 when barWidth lands exactly on the minimum, 2 when it lands on the
	 * maximum, and 0 otherwise.
	 */
	private int zoomState = 0;
	private int lineWidth = 0;
	private int fundType = -1;
	private boolean pullKLine = false;
	private String loadDataHint = "加载数据  ";
	private String loadingHint = "加载中...  ";
	private boolean showSignMarks = false;
	/**
	 * In the entranceType 3 panel, a value of 2 allows sign triangles on every bar. Any other
	 * value limits them to bars older than the last ten.
	 */
	private int dkBuyStatus = -1;
	/**
	 * Vertical padding, set in drawIndicators to four thirds of the k_icon bitmap height. It is
	 * applied above and below the candle area so that signal icons fit.
	 */
	private int barPadding = 0;
	/**
	 * Finger distance at the previous pinch event. handlePinch compares each new distance with it
	 * to decide the zoom direction.
	 */
	private float pinchScale = 1.0F;
	private float zoomRatio = 1.0F;
	private Point lastTouchPoint = new Point();
	private boolean scrolling = false;
	private float downX = 0.0F;
	private float downY = 0.0F;
	private boolean touchEnabled = true;
	private Bitmap iconBitmap1 = null;
	private Bitmap iconBitmap2 = null;
	private Bitmap iconBitmap3 = null;
	private float iconWidth = 0.0F;
	private float iconHeight = 0.0F;
	private Bitmap bsBitmap = null;
	private float bsBitmapWidth = 0.0F;
	private float bsBitmapHeight = 0.0F;
	private boolean signEnabled = false;
	private int gridLineCount = 6;
	private boolean landscapeEnabled = true;
	private Bitmap upBitmap = null; //涨
	private Bitmap downBitmap = null; //跌
	private Bitmap spareBitmap = null; //备用
	/**
	 * bsRectUp and bsRectDown are tap rectangles. In entranceType 3, onTouchEvent ignores an
	 * ACTION_UP that falls inside either one.
	 */
	private Rect bsRectUp = null; // 记录涨跌油标位置
	private Rect bsRectDown = null; // 记录涨跌油标位置
	/**
	 * Set when a move has more than one pointer, so that the ACTION_UP ending a pinch does not
	 * count as a tap that rotates the screen. It is cleared after every ACTION_UP.
	 */
	private boolean suppressClick = false;
	/**
	 * Compared with "6" to decide whether the bottom panel and its axis show turnover instead of
	 * volume.
	 */
	private String stockMarket = "0";
	private List<BSPointBean.DataBean> bsPoints = new ArrayList<>();
	private SystemBasicActivity activity;
	private GestureDetector gestureDetector;
	private SkinCompatBackgroundHelper skinHelper;

	/**
	 * The context is cast to SystemBasicActivity, so this view can only be inflated inside such an
	 * activity. loadResources runs last because it reads dimensions through the activity field set
	 * first.
	 */
	public TimeImageView(Context context) {
		super(context);
		activity = (SystemBasicActivity) context;
		initPaints();
		gestureDetector = new GestureDetector(context, new TimeGestureListener());
		loadResources(context);
	}

	private void drawByType(Canvas canvas) {
		// Each case picks one set of renderers. The intraday cases compute the padded bounds once
		// and pass them on, so the lines, labels and icons share one vertical scale.
		switch (drawType) {
		case 0:
		case 18:
		case 19:
		case 22: {
			long maxPrice = getUpperBound();
			long minPrice = getLowerBound();
			long preClosePrice = dataSource.lastClosePrice();
			drawPriceAxisLabels(canvas, maxPrice, minPrice, preClosePrice);
			drawPercentAxis(canvas, maxPrice, minPrice, preClosePrice);
			drawTimeLine(canvas, maxPrice, minPrice, preClosePrice);
			drawTrendBsIcons(canvas, maxPrice, minPrice, preClosePrice);
			break;
		}
		case 1:
			drawIndicators(canvas);
			drawPriceGrid(canvas);
			drawBsSignals(canvas);
			break;
		case 20:
		case 21:
		case 50:
			drawPriceLabels(canvas);
			drawAxisTexts(canvas);
			// Only type 21 adds the symmetric percent labels on the right edge. Types 20 and 50
			// show price labels only.
			if (drawType == 21) {
				drawPercentChange(canvas);
			}
			break;
		case 23: {
			long maxPrice = getUpperBound();
			long minPrice = getLowerBound();
			long preClosePrice = dataSource.lastClosePrice();
			drawTrendLines(canvas, maxPrice, minPrice, preClosePrice);
			drawPriceAxisLabels(canvas, maxPrice, minPrice, preClosePrice);
			drawPercentAxis(canvas, maxPrice, minPrice, preClosePrice);
			drawSignIcons(canvas, maxPrice, minPrice, preClosePrice);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Returns early when the data source names a securities type different from the session flag,
	 * so these icons appear only for the matching type. For each visible bar it finds the top and
	 * bottom y of the candle and stacks one or two icons above the top, or below the bottom when
	 * there is too little room above.
	 */
	private void drawBsSignals(Canvas canvas) {
		if (dataSource.securitiesType() != null && !("" + UserSession.getSessionFlag()).equals(dataSource.securitiesType())) {
			return;
		}

		// The first visible index can be negative during pull-to-load. It is clamped because
		// elementAt is called with it.
		int headIdx = getFirstIndex();
		if (headIdx < 0) {
			headIdx = 0;
		}
		int lastIdx = getLastIndex();
		for (int k = headIdx; k <= lastIdx; k++) {
			int xpos = indexToX(k);
			int ch_2 = chartHeight - barPadding * 2;
			int chY = chartRect.top + barPadding;
			int max_min = getMaxSubMin();
			int bottomY = chY + ch_2;
			// Maps a price to y inside the padded area. For example, with ch_2 = 300, max_min =
			// 1000, a minimum of 10000 and a high of 10500, y1 = bottomY - 500*300/1000 = bottomY
			// - 150.
			int y1 = bottomY - (int) ((dataSource.elementAt(k).getHigh() - getMinPrice()) * ch_2 / max_min);
			int y2 = bottomY - (int) ((dataSource.elementAt(k).getOpen() - getMinPrice()) * ch_2 / max_min);
			int y_down = bottomY - (int) ((dataSource.elementAt(k).getLow() - getMinPrice()) * ch_2 / max_min);
			long closeOffset = (dataSource.elementAt(k).getClose() - getMinPrice()) * ch_2 / max_min;
			int down = (int) (dataSource.elementAt(k).getOpen() - dataSource.elementAt(k).getClose());
			int y_5_down;
			// After this block y_down holds the top edge of the candle (the high) and y_5_down
			// holds the bottom edge (the low). The only exception is an unchanged bar, which uses
			// one pixel below the open line for both.
			if (down < 0) {
				if (y1 <= y_down) {
					y_5_down = y_down;
					y_down = y1;
				} else {
					y_5_down = y1;
				}
			} else if (down <= 0) {
				//平盘
				y_down = y2 + 1;
				y_5_down = y_down;
			} else if (y1 <= y_down) {
				y_5_down = y_down;
				y_down = y1;
			} else {
				y_5_down = y1;
			}
			if (dataSource.elementAt(k) instanceof StockImageElement) {
				StockImageElement element = (StockImageElement) dataSource.elementAt(k);
				//画K线图 买卖点
				if (element != null && !StringUtil.isListEmpty(element.getBsPointList())) {
					// The classified type is written back onto the element on every frame, and the
					// switch below reads it back from the element.
					element.setBsType(BsPointClassifier.classifyBsPoints(element));
					int bsType = element.getBsType();
					BsMarkDrawable.BsIconDrawable iconBs = null;
					BsMarkDrawable.BsIconDrawable iconAb;
					// Types 1 to 4 and 7 produce one icon and types 5 and 6 produce two. Any other
					// value produces none, so the bar is skipped.
					switch (bsType) {
						case 1:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
							iconAb = null;
							break;
						case 2:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
							iconAb = null;
							break;
						case 3:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 1);
							iconAb = null;
							break;
						case 4:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 3);
							iconAb = null;
							break;
						case 5:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
							iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 1);
							break;
						case 6:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
							iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 3);
							break;
						case 7:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 4);
							iconAb = null;
							break;
						default:
							iconAb = null;
							break;
					}
					if (iconBs != null && iconAb != null) {
						// 如果整个坐标系不够图标所需要占用的高度
						int mHeight = iconBs.getHeight() + iconAb.getHeight();
						// Compares the candle top with twice the icon stack height, measured from
						// the canvas origin. A bar too close to the top gets its icons below its
						// low instead.
						if (y_down - mHeight < mHeight) {
							// 画下面
							iconBs.setStyle(2048);
							iconAb.setStyle(2048);
							Utils.drawImage(canvas, iconBs.build(), xpos, y_5_down, iconBs.getWidth(), 0);
							Utils.drawImage(canvas, iconAb.build(), xpos, y_5_down + iconAb.getHeight(), iconAb.getWidth(), 0);
						} else {
							// 画上面
							iconBs.setStyle(2050);
							iconAb.setStyle(2050);
							Utils.drawImage(canvas, iconBs.build(), xpos, y_down - iconBs.getHeight(), iconBs.getWidth(), 0);
							Utils.drawImage(canvas, iconAb.build(), xpos, y_down - iconAb.getHeight() - iconAb.getHeight(),
									iconAb.getWidth(), 0);
						}
					} else if (iconBs != null) {
						if (y_down - iconBs.getHeight() < iconBs.getHeight()) {
							iconBs.setStyle(2048);
							Utils.drawImage(canvas, iconBs.build(), xpos, y_5_down, iconBs.getWidth(), 0);
						} else {
							iconBs.setStyle(2050);
							Utils.drawImage(canvas, iconBs.build(), xpos, y_down - iconBs.getHeight(), iconBs.getWidth(), 0);
						}
					}
				}
			}
		}
	}

	private void drawPriceGrid(Canvas canvas) {
		// Pads the visible high-low span by 15% on each side. For example, a span of 2000 gives n3
		// = 300, so a maximum of 1000 and a minimum of 800 give labels from 1300 down to 500.
		long n3 = (maxHighCache - minLowCache) * 3L / 20L;
		long n4 = getMaxPrice() + n3;
		long n5 = getMinPrice() - n3;
		paint.setColor(textColor);
		for (int n = 0; n <= gridLineCount; n++) {
			// Spaces gridLineCount + 1 labels evenly over chartHeight. The first label is pushed
			// down by a font height so it is not clipped at the top, and the last sits on the
			// bottom edge.
			int n8 = chartRect.top + chartHeight * n / gridLineCount;
			int y_n8 = n8 + fontHeight / 2 - 6;
			if (n == 0) {
				y_n8 = chartRect.top + fontHeight - 6;
			} else if (n == gridLineCount) {
				y_n8 = chartRect.top + chartHeight;
			}
			String strNum = StockQuoteFormatter.formatFixedDecimals(n4 - (n4 - n5) * n / gridLineCount, dataSource.getPoint());
			StockQuoteFormatter.drawTextIfPresent(strNum, axisLeftX(axisRect, strNum), y_n8, paint, canvas);
		}
	}

	/**
	 * Renders the candle layout. It gets the visible range, splits chartRect into a main area and
	 * a sub panel, loads the active overlay and sub-indicator arrays, and then walks each visible
	 * bar once. For each bar it draws date ticks, the candle, overlay segments, extreme markers
	 * and one sub-indicator column.
	 */
	private void drawIndicators(Canvas canvas) {
		int m0 = getFirstIndex();
		int m2 = getLastIndex();
		int halfBar = barWidth / 2;
		int capability = dataSource.size();

		paint.setTextSize(chartTextSize);
		paint.setAntiAlias(true);
		int textHeight = StockQuoteFormatter.getTextLineHeight(paint);

		// The main area takes 6/8 of the height left after one text line, and the sub panel takes
		// 2/8 minus another text line. For example, a height of 400 with text 20 gives baseH = 285
		// and jbh = 95 - 20 = 75.
		int baseH = (chartRect.height() - textHeight) * 6 / 8; //基本高
		float jbh = (chartRect.height() - textHeight) * 2 / 8 - textHeight; //指标高

		// volRect is rebuilt every frame as the sub panel. onTouchEvent reads it to switch to the
		// next sub-indicator on tap.
		if (volRect == null) {
			volRect = new Rect();
		}
		volRect.left = chartRect.left;
		volRect.right = chartRect.right;
		volRect.bottom = chartRect.bottom;
		volRect.top = volRect.bottom - (int) jbh;

		int max_min = getMaxSubMin();

		long[] data1;
		long[] data2;
		long[] data5;
		int avgPeriod1;
		int avgPeriod2;
		int avgPeriod3;
		// The global chartType picks the overlay. Type 0 uses three moving averages keyed "5",
		// "10" and "30" with periods from maParams. Type 1 uses the three bands, all with period
		// bollParams[0]. Any other value draws no overlay.
		if (ChartConfig.chartType == 0) {
			if (averageMap != null) {
				data1 = averageMap.get("5");
				data2 = averageMap.get("10");
				data5 = averageMap.get("30");
			} else {
				data1 = null;
				data2 = null;
				data5 = null;
			}
			avgPeriod1 = Integer.parseInt(maParams[0]);
			avgPeriod2 = Integer.parseInt(maParams[1]);
			avgPeriod3 = Integer.parseInt(maParams[2]);
		} else if (ChartConfig.chartType == 1) {
			if (bollMap != null) {
				data1 = bollMap.get("midBoll");
				data2 = bollMap.get("upBoll");
				data5 = bollMap.get("lowBoll");
			} else {
				data1 = null;
				data2 = null;
				data5 = null;
			}
			avgPeriod1 = Integer.parseInt(bollParams[0]);
			avgPeriod2 = Integer.parseInt(bollParams[0]);
			avgPeriod3 = Integer.parseInt(bollParams[0]);
		} else {
			data1 = null;
			data2 = null;
			data5 = null;
			avgPeriod3 = -1;
			avgPeriod1 = -1;
			avgPeriod2 = -1;
		}

		float[] dea;
		float[] dif;
		float[] macd;
		float macdMax;
		float macdMin;
		int macdBaseY;
		// Takes the extremes of all three series over the window and places the zero line so the
		// positive and negative parts share jbh in proportion. For example, max 3 and min -1 put
		// macdBaseY three quarters of the way down the panel.
		if (ChartConfig.entranceType == 5 && macdMap != null) {
			dea = macdMap.get("dea");
			dif = macdMap.get("diff");
			macd = macdMap.get("macd");
			float[] macdMinMax = getMinMaxFloat(macd, m0, m2);
			float[] deaMinMax = getMinMaxFloat(dea, m0, m2);
			float[] difMinMax = getMinMaxFloat(dif, m0, m2);
			float max = Math.max(macdMinMax[0], deaMinMax[0]);
			float min = Math.min(macdMinMax[1], deaMinMax[1]);
			max = Math.max(max, difMinMax[0]);
			min = Math.min(min, difMinMax[1]);
			macdMax = Math.abs(max);
			macdMin = Math.abs(min);
			macdBaseY = macdMax > macdMin ? (int) (jbh * macdMax / (macdMax + macdMin)) + (chartRect.bottom - (int) jbh)
					: chartRect.bottom - (int) (jbh * macdMin / (macdMax + macdMin));
		} else {
			macdBaseY = 0;
			macdMax = 0.0F;
			macdMin = 0.0F;
			dea = null;
			dif = null;
			macd = null;
		}

		int[] rsi6;
		int[] rsi12;
		int[] rsi24;
		if (ChartConfig.entranceType == 7 && rsiMap != null) {
			rsi6 = rsiMap.get("rsi6");
			rsi12 = rsiMap.get("rsi12");
			rsi24 = rsiMap.get("rsi24");
		} else {
			rsi6 = null;
			rsi12 = null;
			rsi24 = null;
		}

		int[] k;
		int[] d;
		int[] j;
		float kdjStep;
		int kdjMaxVal;
		if (ChartConfig.entranceType == 6 && kdjMap != null) {
			k = kdjMap.get("k");
			d = kdjMap.get("d");
			j = kdjMap.get("j");
			// The stored values are percentages times 100. kdjStep is the visible range divided by
			// 100, so the scaling below maps the window minimum to the panel bottom and the
			// maximum to its top.
			kdjMaxVal = getMaxKdj(m0, m2);
			kdjStep = (kdjMaxVal - getMinKdj(m0, m2)) / 100.0F;
			// If the window range is zero the step would be zero. It falls back to the maximum
			// when that is under 100, to 1 when that is not positive, and to max/100 otherwise.
			// For example, flat values of 5000 give a step of 50.
			if (kdjStep <= 0.0F) {
				if (kdjMaxVal < 100) {
					kdjStep = kdjMaxVal;
					if (kdjStep <= 0.0F) {
						kdjStep = 1.0F;
					}
				} else {
					kdjStep = kdjMaxVal / 100.0F;
				}
			}
		} else {
			kdjMaxVal = 0;
			kdjStep = 1.0F;
			k = null;
			d = null;
			j = null;
		}

		int[] bias6;
		int[] bias12;
		int[] bias24;
		float biasStep;
		int biasMaxVal;
		if (ChartConfig.entranceType == 8 && biasMap != null) {
			bias6 = biasMap.get("bias6");
			bias12 = biasMap.get("bias12");
			bias24 = biasMap.get("bias24");
			biasMaxVal = getMaxBias(m0, m2);
			biasStep = (biasMaxVal - getMinBias(m0, m2)) / 100.0F;
			if (biasStep <= 0.0F) {
				if (biasMaxVal < 100) {
					biasStep = biasMaxVal;
					if (biasStep <= 0.0F) {
						biasStep = 1.0F;
					}
				} else {
					biasStep = biasMaxVal / 100.0F;
				}
			}
		} else {
			biasMaxVal = 0;
			bias6 = null;
			biasStep = 1.0F;
			bias24 = null;
			bias12 = null;
		}

		int[] cci;
		float cciStep;
		int cciMaxVal;
		if (ChartConfig.entranceType == 9 && cciMap != null) {
			cci = cciMap.get("cci");
			cciMaxVal = getMaxCci(m0, m2);
			cciStep = (cciMaxVal - getMinCci(m0, m2)) / 100.0F;
			if (cciStep <= 0.0F) {
				if (cciMaxVal < 100) {
					cciStep = cciMaxVal;
					if (cciStep <= 0.0F) {
						cciStep = 1.0F;
					}
				} else {
					cciStep = cciMaxVal / 100.0F;
				}
			}
		} else {
			cciMaxVal = 0;
			cciStep = 1.0F;
			cci = null;
		}

		float[] wrnData;
		if (ChartConfig.entranceType == 3 && warnMap != null) {
			wrnData = warnMap.get("warn");
		} else {
			wrnData = null;
		}

		// The sign map is computed lazily here only when signEnabled is set. Otherwise it comes
		// from setData or setDrawTarget.
		if (signEnabled && signMap == null) {
			signMap = IndicatorCalculator.calcSignals(dataSource);
		}
		// Flattens the map into parallel lists, pairing the n-th key with the n-th value. This
		// assumes the key set and the values view iterate in the same order. The keys are data
		// indexes stored as strings.
		if (signMap != null && signMap.size() > 0) {
			signIndexList = new ArrayList<>();
			signValues = new ArrayList<>();
			Set<String> keys = signMap.keySet();
			Collection<Integer> signs = signMap.values();
			Iterator<String> iterator = keys.iterator();
			Iterator<Integer> signsIterator = signs.iterator();
			while (iterator.hasNext()) {
				signIndexList.add(Integer.parseInt(iterator.next()));
				signValues.add(signsIterator.next());
			}
		}
		if (ChartConfig.entranceType == 2) {
			if (signFloatMap != null && signFloatMap.size() > 0) {
				floatValues = new ArrayList<>();
				floatKeys = new ArrayList<>();
				Set<String> keys = signFloatMap.keySet();
				Collection<Float> signs = signFloatMap.values();
				Iterator<String> iterator = keys.iterator();
				Iterator<Float> signsIterator = signs.iterator();
				while (iterator.hasNext()) {
					floatKeys.add(Integer.parseInt(iterator.next()));
					floatValues.add(signsIterator.next());
				}
			}
		}

		int headIdx = m0;
		if (headIdx < 0) {
			headIdx = 0;
		}
		// m3 is the visible span. Date ticks fall on the first bar, the three quarter points and
		// the last bar. For example, headIdx 100 and m2 180 give ticks at 100, 120, 140, 160 and
		// 180.
		int m3 = m2 - headIdx;
		if (dataSource.size() > headIdx) {
			// Reserves room above and below the candles for signal icons whenever any element is
			// visible.
			barPadding = (int) (iconHeight + iconHeight / 3.0F);
		}
		// 图表的高度
		int chart_height = baseH - barPadding * 2;
		int chart_top = chartRect.top + barPadding;

		// temp carries the last printed timestamp back into formatTimeByType for the next label.
		// The -1 starting values of the "previous point" variables below make the first bar only
		// record its position, because each segment is drawn only when the previous y is positive.
		String temp = null;
		int maX = -1;
		float maY1 = -1.0F;
		float maY2 = -1.0F;
		float maY3 = -1.0F;
		int rsiX = -1;
		float rsiY6 = -1.0F;
		float rsiY12 = -1.0F;
		float rsiY24 = -1.0F;
		int kdjDrawX = -1;
		float kdjDrawK = -1.0F;
		float kdjDrawD = -1.0F;
		float kdjDrawJ = -1.0F;
		int biasDrawX = -1;
		float biasDrawY6 = -1.0F;
		float biasDrawY12 = -1.0F;
		float biasDrawY24 = -1.0F;
		int cciDrawX = -1;
		float cciDrawY = -1.0F;
		boolean highMarked = false;
		boolean lowMarked = false;
		float dateRight = -1.0F;
		float warnX = -1.0F;
		float warnY = -1.0F;
		int macdX = -1;
		int difX = -1;
		int deaY = -1;
		int difY = -1;
		float srX = -1.0F;
		float srY = -1.0F;
		for (int idx = headIdx; idx <= m2; idx++) {
			int xpos = indexToX(idx);
			if (idx == headIdx || (idx == headIdx + m3 / 4 || idx == m3 / 2 + headIdx
					|| idx == m3 * 3 / 4 + headIdx || idx == m2)) {
				// Interior ticks get a vertical dashed grid line only when the data source holds
				// at least 20 elements. The last label is also skipped for shorter data.
				if (idx != headIdx && idx != m2 && capability >= 20) {
					// 灰色 竖线
					drawGridDashLine(xpos - 1, chartRect.top, xpos - 1, chartRect.top + baseH, canvas);
				}
				if (idx != m2 || capability >= 20) {// 画日期
					paint.setStrokeWidth(0.0F);
					paint.setColor(textColor);
					paint.setStyle(Paint.Style.FILL);
					int y0 = chartRect.top + baseH + StockQuoteFormatter.getTextLineHeight(paint) - 5;
					String strDate = StockQuoteFormatter.formatTimeByType(dataSource.elementAt(idx).getTimestamp(),
							StockQuoteFormatter.getKLineType(klDescription), "/", temp);
					float xpos2;
					// The first label is left-aligned to the chart, the last is right-aligned, and
					// interior labels are centred on their bar.
					if (idx == headIdx) {
						// 如果是第一个，画在刻度线上
						xpos2 = chartRect.left;
					} else if (idx == m2) {
						xpos2 = chartRect.right - paint.measureText(strDate);
					} else {
						xpos2 = xpos - 1 - paint.measureText(strDate) / 2.0F;
					}
					// dateRight is the right edge of the last printed label. A label that would
					// start before it is dropped, so labels never overlap.
					if (xpos2 > dateRight) {
						StockQuoteFormatter.drawTextIfPresent(strDate, xpos2, y0, paint, canvas);
						temp = dataSource.elementAt(idx).getTimestamp();
						dateRight = xpos2 + paint.measureText(strDate);
					}
				}
			}

			int bottomY = chart_top + chart_height;
			int y1 = bottomY - (int) ((dataSource.elementAt(idx).getHigh() - getMinPrice()) * chart_height / max_min);
			int y2 = bottomY - (int) ((dataSource.elementAt(idx).getOpen() - getMinPrice()) * chart_height / max_min);
			int y_5 = bottomY - (int) ((dataSource.elementAt(idx).getLow() - getMinPrice()) * chart_height / max_min);
			int y_close = bottomY - (int) ((dataSource.elementAt(idx).getClose() - getMinPrice()) * chart_height / max_min);

			paint.setStrokeWidth(0.0F);
			// down is open minus close. A negative value is a rising bar with a filled body. Zero
			// is an unchanged bar drawn as a single line, coloured by close against the previous
			// close. A positive value is a falling bar.
			int down = (int) (dataSource.elementAt(idx).getOpen() - dataSource.elementAt(idx).getClose());
			paint.setStyle(Paint.Style.STROKE);
			int changeRatio;
			if (down < 0) {
				paint.setColor(-48566);
				paint.setStyle(Paint.Style.FILL);
				int left = xpos - halfBar + 1;
				// A body of zero height is drawn as one pixel so the bar stays visible.
				int bodyHeight = y2 - y_close;
				if (bodyHeight == 0) {
					bodyHeight = 1;
				}
				canvas.drawRect(left, y_close, left + barWidth - 2, y_close + bodyHeight, paint);
				canvas.drawLine(xpos, y1, xpos, y_close, paint);
				canvas.drawLine(xpos, y_5, xpos, y2, paint);
				// changeRatio is only meaningful for the unchanged case. The volume branch below
				// reuses it to colour that bar the same way.
				changeRatio = -1;
			} else if (down <= 0) {
				//平盘
				changeRatio = (int) (dataSource.elementAt(idx).getClose() - dataSource.elementAt(idx).getPreClose());
				if (changeRatio >= 0) {
					paint.setColor(-48566);
				} else {
					paint.setColor(-16733893);
				}
				paint.setStyle(Paint.Style.FILL);
				canvas.drawLine(xpos - halfBar + 1, y2 + 1, xpos + halfBar - 1, y2 + 1, paint);
				canvas.drawLine(xpos, y1, xpos, y_5, paint);
			} else {
				paint.setColor(-16733893);
				int left = xpos - halfBar + 1;
				int bodyHeight = y_close - y2;
				canvas.drawRect(left, y2 + 1, barWidth + left - 2, (bodyHeight == 0 ? 1 : bodyHeight) + y2, paint);
				paint.setStyle(Paint.Style.FILL);
				if (bodyHeight == 0) {
					bodyHeight = 1;
				}
				canvas.drawRect(left, y2, left + barWidth - 2, y2 + bodyHeight, paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(xpos, y1, xpos, y2, paint);
				canvas.drawLine(xpos, y_5, xpos, y_close, paint);
				changeRatio = -1;
			}
			paint.setStrokeWidth(lineWidth);
			if (data1 != null && data2 != null && data5 != null) {
				float yData1;
				// Overlay points before their period has filled get y = -1. Because the segment is
				// drawn only when the previous y is positive, each line starts at its first valid
				// value. When the window is flat, every point sits at mid-height.
				if (idx >= avgPeriod1 - 1) {
					yData1 = getMaxPrice() == getMinPrice() ? chart_top + chart_height / 2
							: bottomY - (float) (data1[idx] - getMinPrice()) * chart_height / max_min;
				} else {
					yData1 = -1.0F;
				}
				float yData2;
				if (idx >= avgPeriod2 - 1) {
					yData2 = getMaxPrice() == getMinPrice() ? chart_top + chart_height / 2
							: bottomY - (float) (data2[idx] - getMinPrice()) * chart_height / max_min;
				} else {
					yData2 = -1.0F;
				}
				float yData5;
				if (idx >= avgPeriod3 - 1) {
					yData5 = getMaxPrice() == getMinPrice() ? chart_top + chart_height / 2
							: bottomY - (float) (data5[idx] - getMinPrice()) * chart_height / max_min;
				} else {
					yData5 = -1.0F;
				}
				if (maY1 > 0.0F) {
					paint.setColor(ma5Color);
					canvas.drawLine(xpos, yData1, maX, maY1, paint);
				}
				if (maY2 > 0.0F) {
					paint.setColor(ma10Color);
					canvas.drawLine(xpos, yData2, maX, maY2, paint);
				}
				if (maY3 > 0.0F) {
					paint.setColor(ma30Color);
					canvas.drawLine(xpos, yData5, maX, maY3, paint);
				}
				maY2 = yData2;
				maY3 = yData5;
				maY1 = yData1;
				maX = xpos;
			}

			// Marks only the first bar that reaches the window high and the first that reaches the
			// window low. Nothing is marked when the two are equal.
			if (maxHighCache != minLowCache) {
				if (!highMarked && maxHighCache == dataSource.elementAt(idx).getHigh()) {
					drawExtremeMarker(maxHighCache, xpos, y1, canvas, 1);
					highMarked = true;
				}
				if (!lowMarked && minLowCache == dataSource.elementAt(idx).getLow()) {
					drawExtremeMarker(minLowCache, xpos, y_5, canvas, 2);
					lowMarked = true;
				}
			}
			paint.setStrokeWidth(lineWidth);

			int entranceType = ChartConfig.entranceType;
			if (entranceType == 7) {
				float y6;
				if (rsi6 != null && rsi6[idx] >= 0) {
					// RSI values are percentages times 100, so dividing by 100 twice maps 0..10000
					// onto 0..jbh. For example, 5000 puts the point halfway up the panel. Warm-up
					// entries of -1 give y = -1, which suppresses the segment.
					y6 = chartRect.bottom - rsi6[idx] / 100.0F * jbh / 100.0F;
				} else {
					y6 = -1.0F;
				}
				if (rsiY6 > 0.0F) {
					paint.setColor(blueColor);
					canvas.drawLine(xpos, y6, rsiX, rsiY6, paint);
				}
				float y12;
				if (rsi12 != null && rsi12[idx] >= 0) {
					y12 = chartRect.bottom - rsi12[idx] / 100.0F * jbh / 100.0F;
				} else {
					y12 = -1.0F;
				}
				if (rsiY12 > 0.0F) {
					paint.setColor(yellowColor);
					canvas.drawLine(xpos, y12, rsiX, rsiY12, paint);
				}
				float y24;
				if (rsi24 != null && rsi24[idx] >= 0) {
					y24 = chartRect.bottom - rsi24[idx] / 100.0F * jbh / 100.0F;
				} else {
					y24 = -1.0F;
				}
				if (rsiY24 > 0.0F) {
					paint.setColor(purpleColor);
					canvas.drawLine(xpos, y24, rsiX, rsiY24, paint);
				}
				rsiY6 = y6;
				rsiX = xpos;
				rsiY12 = y12;
				rsiY24 = y24;
			} else if (entranceType == 6) {
				// kdjBase is where a value of zero lands. Subtracting value/100*jbh/kdjStep then
				// maps the window maximum to the top of the panel, bottom - jbh. When there is no
				// previous point, a one-pixel stub is drawn instead of a segment.
				float kdjBase = chartRect.bottom - jbh + kdjMaxVal / 100.0F * jbh / kdjStep;
				float kY;
				if (k != null && k[idx] >= 0) {
					kY = kdjBase - k[idx] / 100.0F * jbh / kdjStep;
				} else {
					kY = -1.0F;
				}
				if (kdjDrawK > 0.0F) {
					paint.setColor(blueColor);
					canvas.drawLine(xpos, kY, kdjDrawX, kdjDrawK, paint);
				} else {
					paint.setColor(blueColor);
					canvas.drawLine(xpos, kY + 2.0F, xpos, kY + 3.0F, paint);
				}
				float dY;
				if (d != null && d[idx] >= 0) {
					dY = kdjBase - d[idx] / 100.0F * jbh / kdjStep;
				} else {
					dY = -1.0F;
				}
				if (kdjDrawD > 0.0F) {
					paint.setColor(yellowColor);
					canvas.drawLine(xpos, dY, kdjDrawX, kdjDrawD, paint);
				} else {
					paint.setColor(yellowColor);
					canvas.drawLine(xpos, dY + 2.0F, xpos, dY + 3.0F, paint);
				}
				float jY;
				if (j != null) {
					jY = kdjBase - j[idx] / 100.0F * jbh / kdjStep;
				} else {
					jY = -1.0F;
				}
				if (kdjDrawJ > 0.0F) {
					paint.setColor(purpleColor);
					canvas.drawLine(xpos, jY, kdjDrawX, kdjDrawJ, paint);
				} else {
					paint.setColor(purpleColor);
					canvas.drawLine(xpos, jY + 2.0F, xpos, jY + 3.0F, paint);
				}
				kdjDrawJ = jY;
				kdjDrawK = kY;
				kdjDrawD = dY;
				kdjDrawX = xpos;
			} else if (entranceType == 8) {
				// Uses the same min-to-max mapping as the KDJ panel. Each line is drawn only from
				// the index equal to its own period onward.
				float biasBase = chartRect.bottom - jbh + biasMaxVal / 100.0F * jbh / biasStep;
				float y6;
				if (bias6 != null) {
					y6 = biasBase - bias6[idx] / 100.0F * jbh / biasStep;
				} else {
					y6 = -1.0F;
				}
				if (idx >= Integer.valueOf(biasParams[0]).intValue()) {
					if (biasDrawY6 > 0.0F) {
						paint.setColor(blueColor);
						canvas.drawLine(xpos, y6, biasDrawX, biasDrawY6, paint);
					} else {
						paint.setColor(blueColor);
						canvas.drawLine(xpos, y6 + 2.0F, xpos, y6 + 3.0F, paint);
					}
				}
				float y12;
				if (bias12 != null) {
					y12 = biasBase - bias12[idx] / 100.0F * jbh / biasStep;
				} else {
					y12 = -1.0F;
				}
				if (idx >= Integer.valueOf(biasParams[1]).intValue()) {
					if (biasDrawY12 > 0.0F) {
						paint.setColor(yellowColor);
						canvas.drawLine(xpos, y12, biasDrawX, biasDrawY12, paint);
					} else {
						paint.setColor(yellowColor);
						canvas.drawLine(xpos, y12 + 2.0F, xpos, y12 + 3.0F, paint);
					}
				}
				float y24;
				if (bias24 != null) {
					y24 = biasBase - bias24[idx] / 100.0F * jbh / biasStep;
				} else {
					y24 = -1.0F;
				}
				if (idx >= Integer.valueOf(biasParams[2]).intValue()) {
					if (biasDrawY24 > 0.0F) {
						paint.setColor(purpleColor);
						canvas.drawLine(xpos, y24, biasDrawX, biasDrawY24, paint);
					} else {
						paint.setColor(purpleColor);
						canvas.drawLine(xpos, y24 + 2.0F, xpos, y24 + 3.0F, paint);
					}
				}
				biasDrawY24 = y24;
				biasDrawY6 = y6;
				biasDrawX = xpos;
				biasDrawY12 = y12;
			} else if (entranceType == 9) {
				// Uses the same base-and-step mapping for the single CCI line. Segments start at
				// the index equal to the CCI period.
				float cciBase = chartRect.bottom - jbh + cciMaxVal / 100.0F * jbh / cciStep;
				int avgCci = Integer.valueOf(cciParams[0]);
				float cciY;
				if (cci != null) {
					cciY = cciBase - jbh * (cci[idx] / 100.0F) / cciStep;
				} else {
					cciY = -1.0F;
				}
				if (idx >= avgCci) {
					if (cciDrawY > 0.0F) {
						paint.setColor(blueColor);
						canvas.drawLine(xpos, cciY, cciDrawX, cciDrawY, paint);
					} else {
						paint.setColor(blueColor);
						canvas.drawLine(xpos, cciY + 2.0F, xpos, cciY + 3.0F, paint);
					}
				}
				cciDrawY = cciY;
				cciDrawX = xpos;
			} else if (entranceType == 3) {
				// The panel shows the value on a 0..100 scale, with reference levels at 90 and 10.
				// Drawing starts after index 3.
				float bottom = chartRect.bottom;
				float y90 = bottom - jbh * 90.0F / 100.0F;
				float y10 = bottom - 10.0F * jbh / 100.0F;
				float warnValueY;
				if (wrnData != null && idx < wrnData.length) {
					warnValueY = bottom - wrnData[idx] * jbh / 100.0F;
				} else {
					warnValueY = -1.0F;
				}
				if (idx > 3) {
					if (warnY > 0.0F) {
						paint.setColor(blueColor);
						canvas.drawLine(xpos, warnValueY, warnX, warnY, paint);
					} else {
						paint.setColor(blueColor);
						canvas.drawLine(xpos, warnValueY + 2.0F, xpos, warnValueY + 3.0F, paint);
					}
					paint.setStyle(Paint.Style.FILL);
					// When the line is at or above the 90 level, or crosses up through it, the
					// area between the previous and current point and the 90 line is filled. The
					// previous point is pulled onto the 90 line when it lay below it. The mirror
					// case below fills against the 10 line.
					if ((warnValueY <= y90 || (y90 > warnY && warnValueY > y90)) && warnY > 0.0F && warnX > 0.0F) {
						paint.setColor(-16733893);
						float pathX = xpos;
						float pathY;
						if (warnY > y90) {
							warnX += 1.0F;
							warnY -= warnY - y90;
							pathY = warnValueY;
						} else if (y90 > warnY && warnValueY > y90) {
							pathX -= 1.0F;
							pathY = warnValueY - (warnValueY - y90);
						} else {
							pathY = warnValueY;
						}
						if (downPath == null) {
							downPath = new Path();
						}
						downPath.reset();
						downPath.moveTo(warnX, warnY);
						downPath.lineTo(pathX, pathY);
						downPath.lineTo(pathX, y90);
						downPath.lineTo(warnX, y90);
						downPath.close();
						canvas.drawPath(downPath, paint);
					} else if ((y10 < warnValueY || y10 < warnY && warnValueY < y10) && warnY > 0.0F && warnX > 0.0F) {
						paint.setColor(-48566);
						float pathX = xpos;
						float pathY;
						if (warnY < y10) {
							warnX += 1.0F;
							warnY += y10 - warnY;
							pathY = warnValueY;
						} else if (y10 < warnY && warnValueY < y10) {
							pathX -= 1.0F;
							pathY = y10 - warnValueY + warnValueY;
						} else {
							pathY = warnValueY;
						}
						if (upPath == null) {
							upPath = new Path();
						}
						upPath.reset();
						upPath.moveTo(warnX, warnY);
						upPath.lineTo(pathX, pathY);
						upPath.lineTo(pathX, y10);
						upPath.lineTo(warnX, y10);
						upPath.close();
						canvas.drawPath(upPath, paint);
					}
					//绘制买卖点
					if (wrnData != null && showSignMarks
							&& (dkBuyStatus == 2 || idx > dataSource.size() - 1 || idx < dataSource.size() - 10)) {
						if (!dataSource.elementAt(idx).getSignType().equals("2") && !dataSource.elementAt(idx).getSignType().equals("3")) {
							if (dataSource.elementAt(idx).getSignType().equals("1")) {
								float markX = xpos;
								if (100.0F >= wrnData[idx] && wrnData[idx] >= 90.0F) {
									if (bsPath == null) {
										bsPath = new Path();
									}
									bsPath.reset();
									bsPath.moveTo(markX, y10);
									bsPath.lineTo(markX - 7.0F, y90);
									bsPath.lineTo(markX + 7.0F, y90);
									bsPath.close();
									paint.setColor(-16733893);
									canvas.drawPath(bsPath, paint);
								}
							}
						} else {
							float markX = xpos;
							if (wrnData[idx] <= 10.0F) {
								if (bsPath == null) {
									bsPath = new Path();
								}
								bsPath.reset();
								bsPath.moveTo(markX - 7.0F, y10);
								bsPath.lineTo(markX, y90);
								bsPath.lineTo(markX + 7.0F, y10);
								bsPath.close();
								paint.setColor(-48566);
								canvas.drawPath(bsPath, paint);
							}
						}
					}
				}
				warnX = xpos;
				warnY = warnValueY;
			} else if (entranceType == 5) {
				// Draws the histogram bar from the zero line, scaled by jbh over the sum of the
				// absolute extremes. The two lines reuse that scale and join each point to the
				// previous one.
				paint.setColor(StockQuoteFormatter.getMacdBarColor(Math.round(macd[idx])));
				float x = xpos;
				float total = macdMax + macdMin;
				canvas.drawLine(x, macdBaseY, x, macdBaseY - (int) (macd[idx] * jbh / total), paint);
				int deaYNow = macdBaseY - (int) (dea[idx] * jbh / total);
				if (deaY > 0) {
					paint.setColor(yellowColor);
					canvas.drawLine(x, deaYNow, macdX, deaY, paint);
				}
				int difYNow = macdBaseY - (int) (dif[idx] * jbh / total);
				if (difY > 0) {
					paint.setColor(blueColor);
					canvas.drawLine(x, difYNow, difX, difY, paint);
				}
				difY = difYNow;
				macdX = xpos;
				difX = macdX;
				deaY = deaYNow;
			} else if (entranceType == 2) {
				float bottom = chartRect.bottom;
				float drawY = bottom - jbh * 90.0F / 100.0F;
				float jbh2 = bottom - drawY;
				float jbh3 = jbh2 / 3.0F;
				// Sign icons appear only after index 124. signType 0, 1 and 2 give a sub-panel bar
				// of one third, two thirds or the full band height. The bitmap goes below the low
				// for signType "1" and above the high otherwise, and its resource is decoded again
				// on every frame.
				if (signMap != null && signMap.size() > 0 && idx > 124) {
					//根据index 判断买点卖点并画图标
					if (signIndexList != null && signIndexList.contains(idx)) {
						int positionS = signIndexList.indexOf(idx);
						int signType = signValues.get(positionS).intValue();
						int dRadius = halfBar / 2;
						float bmY = y1 - dRadius - 2;
						float bmX = xpos;
						boolean isBS;
						if (dataSource.elementAt(idx).getSignType().equals("1")) {
							bmY = y_5 + dRadius + 2;
							isBS = true;
						} else {
							isBS = false;
						}
						float left = indexToX(idx) - halfBar;
						paint.setStyle(Paint.Style.FILL);
						if (signType == 0) {
							bsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_0);
							if (isBS) {
								bsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_10);
							}
							paint.setColor(getResources().getColor(R.color.line_color1));
							canvas.drawRect(left, drawY + jbh3 * 2.0F, left + barWidth, bottom, paint);
						} else if (signType == 1) {
							bsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_1);
							if (isBS) {
								bsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_11);
							}
							paint.setColor(getResources().getColor(R.color.line_color7));
							canvas.drawRect(left, drawY + jbh3, left + barWidth, bottom, paint);
						} else if (signType == 2) {
							bsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_2);
							if (isBS) {
								bsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_12);
							}
							paint.setColor(getResources().getColor(R.color.line_color2));
							canvas.drawRect(left, drawY, left + barWidth, bottom, paint);
						}
						if (isBS) {
							canvas.drawBitmap(bsBitmap, bmX - bsBitmapWidth / 2.0F, bmY, paint);
						} else {
							canvas.drawBitmap(bsBitmap, bmX - bsBitmapWidth / 2.0F, bmY - bsBitmapHeight, paint);
						}
						Rect bsRectTemp = new Rect();
						bsRectTemp.left = (int) (bmX - bsBitmapWidth / 2.0F);
						bsRectTemp.right = (int) (bsRectTemp.left + bsBitmapWidth);
						if (isBS) {
							canvas.drawBitmap(bsBitmap, bmX - bsBitmapWidth / 2.0F, bmY, paint);
							bsRectTemp.top = (int) bmY;
						} else {
							canvas.drawBitmap(bsBitmap, bmX - bsBitmapWidth / 2.0F, bmY - bsBitmapHeight, paint);
							bsRectTemp.top = (int) (bmY - bsBitmapHeight);
						}
						bsRectTemp.bottom = (int) (bsRectTemp.top + bsBitmapHeight);
					}
				}
				if (signFloatMap != null && signFloatMap.size() > 0) {
					// fot is 100 divided by the band height, rounded to two places. Each value is
					// multiplied by it, clamped to the band between drawY and the bottom, and
					// joined to the previous sampled point.
					float fot = (float) StringUtil.divide2(100.0F, jbh2, 2);//每格的大小
					if (floatKeys.contains(idx)) {
						int positionF = floatKeys.indexOf(idx);
						float fres = floatValues.get(positionF).floatValue() * fot;
						float prevY = srY == -1.0F ? bottom : srY;
						paint.setColor(getResources().getColor(R.color.line_color6));
						float drawYFres = bottom - fres;
						if (drawYFres > bottom) {
							drawYFres = bottom;
						}
						if (drawYFres < drawY) {
							drawYFres = drawY;
						}
						float lineX = indexToX(idx);
						if (lineX >= chartRect.left && srX >= chartRect.left) {
							canvas.drawLine(lineX, drawYFres, srX, prevY, paint);
						}
						srX = lineX;
						srY = drawYFres;
					}
				}
			} else {
				// The default sub panel is volume. Bars scale to the window's maximum volume over
				// jbh, so a bar with half the maximum volume is jbh/2 tall. Colours follow the
				// candle direction, and unchanged bars reuse changeRatio.
				long maxVol = getVoltotalMaxPrice();
				if (maxVol <= 0L) {
					maxVol = 0L;
				}
				//量比
				if (maxVol > 0L) {
					int volume = chartRect.bottom - (int) (dataSource.elementAt(idx).getVol() * jbh / maxVol);
					paint.setStrokeWidth(0.0F);
					if (down > 0) {
						paint.setColor(-16733893);
						paint.setStyle(Paint.Style.FILL);
						int left = xpos - halfBar;
						canvas.drawRect(left, volume, left + 1 + barWidth - 2, chartRect.bottom, paint);
					} else if (down < 0) {
						paint.setColor(-48566);
						paint.setStyle(Paint.Style.FILL);
						int left = xpos - halfBar + 1;
						volume++;
						canvas.drawRect(left, volume, left + barWidth - 3, chartRect.bottom, paint);
					} else {
						//平盘
						if (changeRatio >= 0) {
							paint.setColor(-48566);
							paint.setStyle(Paint.Style.FILL);
						} else {
							paint.setColor(-16733893);
							paint.setStyle(Paint.Style.FILL);
						}
						int left = xpos - halfBar + 1;
						canvas.drawRect(left, volume, left + barWidth - 2, chartRect.bottom, paint);
					}
				}
			}

			//标记大事件
			if (dataSource.elementAt(idx) instanceof StockImageElement) {
				StockImageElement element = (StockImageElement) dataSource.elementAt(idx);
				if (element != null) {
					List<QuotationMarkBean.DataBean.ListBean> quotationMarkList = element.getQuotationMarkList();
					if (!StringUtil.isListEmpty(quotationMarkList)) {
						QuotationMarkDrawable qd;
						// Several events on one bar collapse into a single icon with event type
						// -1. The icon sits just above the bottom of the main area, offset by 5 px
						// plus 5 dp.
						if (quotationMarkList.size() > 1) {
							qd = new QuotationMarkDrawable();
							qd.setEventType(-1);
						} else {
							QuotationMarkBean.DataBean.ListBean listBean = quotationMarkList.get(0);
							qd = new QuotationMarkDrawable();
							qd.setEventType(listBean.getEventType());
						}
						Utils.drawImage(canvas, qd, xpos,
								chartRect.top + baseH - 5 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F),
								qd.getIntrinsicWidth(), qd.getIntrinsicHeight());
					}
				}
			}
		}

		// A negative startIndex means empty slots are showing left of the first bar. The hint text
		// is right-aligned to that bar, and which hint is shown depends on whether a pull is in
		// progress.
		if (startIndex < 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(textColor);
			paint.setStrokeWidth(0.0F);
			if (!pullKLine) {
				canvas.drawText(loadingHint, indexToX(headIdx) - paint.measureText(loadingHint), chartRect.top + baseH / 2,
						paint);
			} else {
				canvas.drawText(loadDataHint, indexToX(headIdx) - paint.measureText(loadDataHint), chartRect.top + baseH / 2,
						paint);
			}
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(axisRect, paint);
	}

	/**
	 * Draws a leader line from the extreme point and a boxed price label. The label flips to the
	 * left when it would reach within 5 px of the right edge. For example, xpos 500, barWidth 8, a
	 * label width of 40 and a right edge of 540 give 556 ≥ 535, so the label starts at 444. mark 2
	 * places the box below the point.
	 */
	private void drawExtremeMarker(long value, int xpos, int yPos, Canvas canvas, int mark) {
		String strNum = StockQuoteFormatter.formatFixedDecimals(value, dataSource.getPoint());
		float fontLen = paint.measureText(strNum);
		paint.setStrokeWidth(0.0F);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(-6184014);
		float downX;
		if (barWidth * 2 + xpos + fontLen >= chartRect.right - 5) {
			downX = xpos - barWidth * 2 - fontLen;
			canvas.drawLine(xpos, yPos, downX, yPos, paint);
		} else {
			downX = barWidth * 2 + xpos;
			canvas.drawLine(xpos, yPos, downX + fontLen, yPos, paint);
		}
		float downY = yPos;
		if (mark == 2) {
			downY = fontHeight + yPos;
		}
		paint.setColor(-1868454990);
		canvas.drawRect(downX, downY, fontLen + downX + 2.0F, downY - fontHeight, paint);
		paint.setColor(Color.WHITE);
		canvas.drawText(strNum, downX + 1.0F, downY - 6.0F, paint);
	}

	/**
	 * Same session-flag gate as drawBsSignals. It walks every element, not only a visible window,
	 * and places icons at the close price. It handles the two element classes, each with its own
	 * classifier, and an element with no icon type is skipped.
	 */
	private void drawTrendBsIcons(Canvas canvas, long maxPrice, long minPrice, long preClosePrice) {
		if (dataSource.securitiesType() != null && !("" + UserSession.getSessionFlag()).equals(dataSource.securitiesType())) {
			return;
		}

		paint.setAntiAlias(true);
		for (int i = 0; i < dataSource.size(); i++) {
			int xpos = indexToX(i);
			float closeOffset = dataSource.elementAt(i).getClose() * 1.0F - minPrice;
			// For example, a close 250 above minPrice with a range of 1000 and chartHeight 300
			// sits 75 px above the bottom of the price area.
			int y = chartRect.top + chartHeight - (int) (long) (closeOffset * chartHeight / (maxPrice - minPrice));
			if (dataSource.elementAt(i) instanceof StockImageElement) {
				StockImageElement element = (StockImageElement) dataSource.elementAt(i);
				element.setBsType(BsPointClassifier.classifyBsPoints(element));
				BsMarkDrawable.BsIconDrawable iconBs;
				BsMarkDrawable.BsIconDrawable iconAb;
				switch (element.getBsType()) {
					case 1:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
						iconAb = null;
						break;
					case 2:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
						iconAb = null;
						break;
					case 3:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 1);
						iconAb = null;
						break;
					case 4:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 3);
						iconAb = null;
						break;
					case 5:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
						iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 1);
						break;
					case 6:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
						iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 3);
						break;
					case 7:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 4);
						iconAb = null;
						break;
					default:
						iconAb = null;
						iconBs = null;
						break;
				}
				if (iconBs != null && iconAb != null) {
					int mHeight = iconBs.getHeight() + iconAb.getHeight();
					if (y - mHeight < mHeight) {
						iconBs.setStyle(2048);
						iconAb.setStyle(2048);
						Utils.drawImage(canvas, iconBs.build(), xpos, y, iconBs.getWidth(), 0);
						Utils.drawImage(canvas, iconAb.build(), xpos, y + iconBs.getHeight(), iconAb.getWidth(), 0);
					} else {
						iconBs.setStyle(2050);
						iconAb.setStyle(2050);
						Utils.drawImage(canvas, iconBs.build(), xpos, y - iconBs.getHeight(), iconBs.getWidth(), 0);
						Utils.drawImage(canvas, iconAb.build(), xpos, y - iconBs.getHeight() - iconAb.getHeight(),
								iconAb.getWidth(), 0);
					}
				} else if (iconBs != null) {
					if (y - iconBs.getHeight() < iconBs.getHeight()) {
						iconBs.setStyle(2048);
						Utils.drawImage(canvas, iconBs.build(), xpos, y, iconBs.getWidth(), 0);
					} else {
						iconBs.setStyle(2050);
						Utils.drawImage(canvas, iconBs.build(), xpos, y - iconBs.getHeight(), iconBs.getWidth(), 0);
					}
				}
			} else if (dataSource.elementAt(i) instanceof com.norsatra.base.data.StockImageElement) {
				com.norsatra.base.data.StockImageElement element = (com.norsatra.base.data.StockImageElement) dataSource.elementAt(i);
				element.setBsType(BsPointClassifier.classifyQuoteBsPoints(element));
				BsMarkDrawable.BsIconDrawable iconBs;
				BsMarkDrawable.BsIconDrawable iconAb;
				switch (element.getBsType()) {
					case 1:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
						iconAb = null;
						break;
					case 2:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
						iconAb = null;
						break;
					case 3:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 1);
						iconAb = null;
						break;
					case 4:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 3);
						iconAb = null;
						break;
					case 5:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
						iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 1);
						break;
					case 6:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
						iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 3);
						break;
					case 7:
						iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 4);
						iconAb = null;
						break;
					default:
						iconBs = null;
						iconAb = null;
						break;
				}
				if (iconBs != null && iconAb != null) {
					int mHeight = iconBs.getHeight() + iconAb.getHeight();
					if (y - mHeight < mHeight) {
						iconBs.setStyle(2048);
						iconAb.setStyle(2048);
						Utils.drawImage(canvas, iconBs.build(), xpos, y, iconBs.getWidth(), 0);
						Utils.drawImage(canvas, iconAb.build(), xpos, y + iconAb.getHeight(), iconAb.getWidth(), 0);
					} else {
						iconBs.setStyle(2050);
						iconAb.setStyle(2050);
						Utils.drawImage(canvas, iconBs.build(), xpos, y - iconBs.getHeight(), iconBs.getWidth(), 0);
						Utils.drawImage(canvas, iconAb.build(), xpos, y - iconAb.getHeight() - iconAb.getHeight(),
								iconAb.getWidth(), 0);
					}
				} else if (iconBs != null) {
					if (y - iconBs.getHeight() < iconBs.getHeight()) {
						iconBs.setStyle(2048);
						Utils.drawImage(canvas, iconBs.build(), xpos, y, iconBs.getWidth(), 0);
					} else {
						iconBs.setStyle(2050);
						Utils.drawImage(canvas, iconBs.build(), xpos, y - iconBs.getHeight(), iconBs.getWidth(), 0);
					}
				}
			}
		}
	}

	private void drawTimeLine(Canvas canvas, long maxPrice, long minPrice, long preClosePrice) {
		paint.setAntiAlias(true);
		// The dashed previous-close line is drawn only when the previous close is at or above
		// minPrice and its y lies strictly between 0 and chartHeight. The colour depends on day or
		// night mode.
		if (preClosePrice >= minPrice) {
			// 绘制昨收虚线
			long offset = (preClosePrice - minPrice) * chartHeight / (maxPrice - minPrice);
			int yPos = chartRect.top + chartHeight - (int) offset;
			if (yPos > 0 && yPos < chartHeight) {
				int colorPink;
				if (MyApplicationLike.isDayMode()) {
					colorPink = -7234387;
				} else {
					colorPink = -10523261;
				}
				paint.setColor(colorPink);
				drawDashLine(chartRect.left, yPos, chartRect.right, yPos, colorPink, canvas);
			}
		}

		int basePosValue = -1;
		int basePos = -1;
		int basePosValue_avg = -1;
		for (int i = 0; i < dataSource.size(); i++) {
			int xpos = indexToX(i);
			float closeOffset = (dataSource.elementAt(i).getClose() - minPrice) * 1.0F;
			long range = maxPrice - minPrice;
			int k = chartRect.top + chartHeight - (int) (long) (closeOffset / range * chartHeight);
			// A segment joins each close to the previous one. The shaded trapezoid under it
			// reaches down to the base of the price area, and both are skipped for the first
			// point.
			if (basePosValue > 0) {
				//成交价折线的颜色
				paint.setStrokeWidth(lineWidth);
				paint.setColor(lineColor1);
				canvas.drawLine(xpos, k, basePos, basePosValue, paint);
			}
			if (rtLinearPaint != null && basePosValue > 0) {
				//渐变的梯形
				Path mPath = getRtPath();
				mPath.moveTo(basePos + 1, basePosValue + 1);
				mPath.lineTo(xpos + 1, k + 1);
				mPath.lineTo(xpos + 1, chartRect.top + chartHeight);
				mPath.lineTo(basePos + 1, chartRect.top + chartHeight);
				mPath.close();
				canvas.drawPath(mPath, rtLinearPaint);
			}
			long avgValue = dataSource.elementAt(i).getAverage();
			if (averageLineEnabled && avgValue > 0L) {
				long avgOffset;
				// Unless averageScaled is set, the average is stored at ten times the price scale.
				// So minPrice is multiplied by 10 and the scaled offset divided by 10. For
				// example, an average of 105000 with minPrice 10000, range 1000 and chartHeight
				// 300 gives 5000*300/1000 = 1500, then 150 px.
				if (!averageScaled) {
					avgOffset = avgValue - minPrice * 10L;
				} else {
					avgOffset = avgValue - minPrice;
				}
				if (avgOffset < 0L) {
					avgOffset = 0L;
				}
				long scaled = avgOffset * chartHeight / range;
				long avgPos;
				if (!averageScaled) {
					avgPos = chartHeight - scaled / 10L;
				} else {
					avgPos = chartHeight - scaled;
				}
				int avgY = chartRect.top + (int) avgPos;
				if (basePosValue_avg > 0) {
					// Points of the average line that land above the chart top are clamped to
					// chartRect.top.
					if (avgY > 0 && avgY < chartRect.top) {
						avgY = chartRect.top;
					}
					if (basePosValue_avg > 0 && basePosValue_avg < chartRect.top) {
						basePosValue_avg = chartRect.top;
					}
					//均价线的颜色
					paint.setColor(lineColor2);
					canvas.drawLine(xpos, avgY, basePos, basePosValue_avg, paint);
				}
				basePosValue_avg = avgY;
			}
			paint.setStrokeWidth(0.0F);
			// Each volume bar is coloured by the change in close from the previous element, or
			// from the previous session close for the first element.
			if (i == 0) {
				paint.setColor(StockQuoteFormatter.getSignColorByDelta((int) (dataSource.elementAt(i).getClose() - dataSource.lastClosePrice())));
			} else {
				paint.setColor(StockQuoteFormatter.getSignColorByDelta((int) (dataSource.elementAt(i).getClose() - dataSource.elementAt(i - 1).getClose())));
			}
			if (!"6".equals(stockMarket)) {
				long volume = dataSource.elementAt(i).getVol();
				// 画成交量
				if (volume > 0L) {
					float y_volume = chartRect.bottom - (float) volume * volHeight / getVoltotalMaxPrice();
					// In market "8", bars shorter than 2 px are drawn 2 px tall so tiny volumes
					// stay visible.
					if (dataSource.stockMarkt().equals("8")) {
						int bottom = chartRect.bottom;
						if (bottom - y_volume < 2.0F) {
							bottom -= 2;
							y_volume = bottom;
						}
					}
					canvas.drawLine(xpos, y_volume, xpos, chartRect.bottom, paint);
				}
			} else {
				//画港股指数的成交金额
				long max_turnover = getHkIndexNumberMaxTurnOver();
				// If every turnover is zero the method returns at once, so the rest of the line,
				// the volume bars and the latest-price line are all skipped.
				if (max_turnover == 0L) {
					return;
				}
				long volumeIndex = dataSource.elementAt(i).getTurnover();
				if (volumeIndex > 0L) {
					int bottom = chartRect.bottom;
					float y_volume_index = bottom - (float) volumeIndex * volHeight / max_turnover;
					canvas.drawLine(xpos, y_volume_index, xpos, bottom, paint);
				}
			}
			basePos = xpos;
			basePosValue = k;
		}
		// 更新价格
		int colorXu = Color.parseColor(MyApplicationLike.isDayMode() ? "#FECB63" : "#BD8E2F");
		Long strNum;
		try {
			// The latest price line needs newPrice to parse through toScaledLong. A parse failure
			// ends the method, and a result of -1 means there is no price to mark.
			strNum = StockQuoteFormatter.toScaledLong(dataSource.newPrice(), dataSource.stockMarkt());
		} catch (Exception e) {
			return;
		}
		if (-1L != strNum.longValue()) {
			float end = Math.abs(strNum.longValue()) * 1.0F - minPrice;
			long yOffset = (long) (end * chartHeight) / (maxPrice - minPrice);
			int yp = chartRect.top + chartHeight - (int) yOffset;
			drawDashLine(chartRect.left, yp, chartRect.right, yp, colorXu, canvas);
		}
	}

	private void drawPriceAxisLabels(Canvas canvas, long maxPrice, long minPrice, long preClosePrice) {
		paint.setColor(-48566);
		paint.setAntiAlias(true);
		for (int i = 0; i <= gridLineCount; i++) {
			int vY = chartRect.top + chartHeight * i / gridLineCount;
			int y_tempmain = vY + fontHeight / 2 - 6;
			// Label placement matches drawPriceGrid. The top label drops by a font height, the
			// bottom label sits on the bottom edge, and the others centre on their grid line.
			if (i < gridLineCount / 2) {
				if (i == 0) {
					y_tempmain = chartRect.top + fontHeight - 6;
				}
			} else if (i != gridLineCount / 2 && i == gridLineCount) {
				y_tempmain = chartRect.top + chartHeight;
			}
			long disPrice = maxPrice - (maxPrice - minPrice) * i / gridLineCount;
			String closePriceText = StockQuoteFormatter.formatFixedDecimals(disPrice, dataSource.getPoint());
			long new_tmp = disPrice - preClosePrice;
			// Each label is coloured by its sign relative to the previous close, and all labels
			// use textColor when both bounds are zero.
			if (new_tmp > 0L) {
				paint.setColor(-48566);
			} else if (new_tmp == 0L) {
				paint.setColor(textColor);
			} else if (new_tmp < 0L) {
				paint.setColor(-16733893);
			}
			if (maxPrice == minPrice && maxPrice == 0L) {
				paint.setColor(textColor);
			}
			StockQuoteFormatter.drawTextIfPresent(closePriceText, axisLeftX(axisRect, closePriceText), y_tempmain, paint, canvas);
		}
		if (!"6".equals(stockMarket)) {
			paint.setColor(textColor);
			long max_vol = getVoltotalMaxPrice();
			// Outside overseas markets, max_vol is replaced by roundsUp(max_vol/10) plus
			// max_vol/100 before formatting.
			if (!StockMarketUtil.isOverseasType(dataSource.stockMarkt())) {
				long hundreds = max_vol / 100L;
				max_vol = StockQuoteFormatter.roundsUp(max_vol / 10L) + hundreds;
			}
			String volStr = StockQuoteFormatter.formatChineseVolume(max_vol);
			String unitText = "万";
			// The unit is split off the formatted number. The number goes at the top of the volume
			// area and the unit at its bottom. Formatted values with neither unit get the text "0"
			// as their unit.
			if (volStr.contains("万")) {
				volStr = volStr.replace("万", "");
			} else if (volStr.contains("亿")) {
				volStr = volStr.replace("亿", "");
				unitText = "亿";
			} else {
				unitText = "0";
			}
			StockQuoteFormatter.drawTextIfPresent(volStr, axisLeftX(axisRect, volStr),
					chartRect.bottom - volHeight + fontHeight - 6, paint, canvas);
			StockQuoteFormatter.drawTextIfPresent(unitText, axisLeftX(axisRect, unitText), chartRect.bottom - 2, paint, canvas);
		} else {
			try {
				//画港股指数的成交金额
				long max_turnover = getHkIndexNumberMaxTurnOver();
				if (max_turnover <= 0L) {
					return;
				}
				String volStr = StockQuoteFormatter.dashIfEmpty(StockQuoteFormatter.formatVolumeShort(max_turnover));
				paint.setColor(textColor);
				StockQuoteFormatter.drawTextIfPresent(volStr, axisLeftX(axisRect, volStr),
						chartRect.bottom - volHeight + fontHeight - 6, paint, canvas);
				StockQuoteFormatter.drawTextIfPresent(StockQuoteFormatter.getVolumeUnitSuffix(max_turnover),
						axisLeftX(axisRect, StockQuoteFormatter.getVolumeUnitSuffix(max_turnover)), chartRect.bottom - 2, paint, canvas);
			} catch (Exception e) {
			}
		}
	}

	private void drawPercentAxis(Canvas canvas, long maxPrice, long minPrice, long preClosePrice) {
		paint.setAntiAlias(true);
		for (int i = 0; i <= gridLineCount; i++) {
			int vY = chartRect.top + chartHeight * i / gridLineCount;
			int y_tempmain = vY + fontHeight / 2 - 6;
			if (i < gridLineCount / 2) {
				if (i == 0) {
					y_tempmain = chartRect.top + fontHeight - 4;
				}
			} else if (i != gridLineCount / 2 && i == gridLineCount) {
				y_tempmain = chartRect.top + chartHeight - 2;
			}
			// Without a previous close there is no percent scale, so nothing is drawn. This also
			// avoids a division by zero.
			if (preClosePrice == 0L) {
				return;
			}
			// The percent change is held times 1000. For example, a price of 10500 against a
			// previous close of 10000 gives 500*100000/10000 = 5000.
			long text = (maxPrice - (maxPrice - minPrice) * i / gridLineCount - preClosePrice) * 100L * 1000L / preClosePrice;
			if (text > 0L) {
				paint.setColor(-48566);
			} else if (text == 0L) {
				paint.setColor(textColor);
			} else if (text < 0L) {
				paint.setColor(-16733893);
			}
			if (maxPrice == minPrice && maxPrice == minPrice) {
				paint.setColor(textColor);
			}
			String closePriceText = StockQuoteFormatter.formatPlainValue(text);
			if (maxPrice == 0L && minPrice == 0L) {
				closePriceText = "0.00%";
			}
			StockQuoteFormatter.drawTextIfPresent(closePriceText, chartRect.right - paint.measureText(closePriceText), y_tempmain, paint, canvas);
		}
	}

	/**
	 * @param days 天数
	 * @param index 当前点
	 * @param data
	 * @return
	 */
	private static int sumPositiveDiff(int days, int index, long[] data) {
		// Sums the positive day-to-day changes over days steps ending at index. It reads
		// data[index - days], so index must be at least days, which calcRsi guarantees by starting
		// at i = days.
		int ret = 0;
		for (int i = 0; i <= days - 1; i++) {
			int pos = index - i;
			int diff = (int) (data[pos] - data[pos - 1]);
			if (diff > 0) {
				ret += diff;// 计算N日的上涨数之和
			}
		}
		return ret;
	}

	/**
	 * Returns the total of the falls as a positive number, so callers can add it to the rises to
	 * get the total movement.
	 */
	private static int sumNegativeDiff(int days, int index, long[] data) {
		int ret = 0;
		for (int i = 0; i <= days - 1; i++) {
			int pos = index - i;
			int diff = (int) (data[pos] - data[pos - 1]);
			if (diff < 0) {
				ret += diff;// 计算N日的下跌数之和
			}
		}
		return -ret;
	}

	/**
	 * 计算BIAS
	 *
	 * @param priceList 价格
	 * @param maList    均价
	 * @param days      天数
	 * @return
	 */
	private int[] calcBiasPercent(double[] priceList, double[] maList, int days) {
		// Deviation of price from its moving average in percent times 100, rounded. For example, a
		// price of 105 with an average of 100 gives 500. The first days - 1 entries are -1.
		int length = priceList.length;
		int[] result = new int[length];
		for (int i = 0; i < length; i++) {
			if (i < days - 1) {
				result[i] = -1;
			} else {
				result[i] = (int) Math.round((priceList[i] - maList[i]) / maList[i] * 100.0 * 100.0);
			}
		}
		return result;
	}

	private Map<String, int[]> getCciData(int cciAvg) {
		// Returns the cached cciMap when present. Otherwise it builds a new map that the caller
		// stores. The typical price is the mean of high, low and close, and the result holds
		// "cci".
		if (dataSource != null && dataSource.size() != 0) {
			if (cciMap != null) {
				return cciMap;
			}
			int size = dataSource.size();
			long[] close = new long[size];
			double[] tp = new double[size];
			for (int i = 0; i < size; i++) {
				close[i] = dataSource.elementAt(i).getClose();
				// TP=(最高价+最低价+收盘价)/3
				tp[i] = ((double) dataSource.elementAt(i).getHigh() + dataSource.elementAt(i).getLow()
						+ dataSource.elementAt(i).getClose()) / 3.0;
			}
			double[] ma = simpleMovingAverage(tp, cciAvg);// 计算均价
			double[] mo = calcMeanDeviation(tp, ma, cciAvg);// 计算平均偏差
			Map<String, int[]> result = new HashMap<>();
			result.put("cci", calcCci(tp, ma, mo, cciAvg));
			return result;
		}
		return null;
	}

	private int[] calcCci(double[] tp, double[] ma, double[] mo, int n) {
		int length = tp.length;
		int[] result = new int[length];
		for (int i = 0; i < length; i++) {
			if (i < n - 1) {
				result[i] = 0;
			} else {
				// The value is (tp - ma) / (0.015 * mean deviation), times 100. Warm-up entries
				// are 0 rather than -1, so they take part in getMaxCci and getMinCci.
				result[i] = (int) Math.round((tp[i] - ma[i]) / (mo[i] * 0.015) * 100.0);
			}
		}
		return result;
	}

	private int leftAlignX(Rect rect, String value) {
		// Returns the x at which value ends 4 px inside rect.right, so the text is right-aligned.
		return rect.right - 4 - (int) paint.measureText(value);
	}

	private int axisLeftX(Rect rect, String value) {
		// The value argument is not used. Every label starts 5 px inside rect.left.
		return rect.left + 5;
	}

	private static int[] calcRsi(int days, long[] data) {
		// Returns null when days exceeds the length. The first days entries are -1, and later ones
		// are rises over total movement times 10000. For example, rises of 30 and falls of 10 give
		// 7500. A window with no movement gives 0.
		if (data != null && days <= data.length) {
			int[] result = new int[data.length];
			for (int i = 0; i < days; i++) {
				result[i] = -1;
			}
			for (int i = days; i < data.length; i++) {
				int zhangAll = sumPositiveDiff(days, i, data);
				int total = sumNegativeDiff(days, i, data) + zhangAll;
				if (total == 0) {
					result[i] = 0;
				} else {
					result[i] = (int) (zhangAll * 100L * 100L / total);
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * Population standard deviation of the last days prices around the average at i, not around
	 * each price's own average. The first days - 1 entries are -1.
	 */
	private double[] calcStdDev(long[] priceList, long[] maList, int days) {
		int length = priceList.length;
		double[] result = new double[length];
		for (int i = 0; i < length; i++) {
			if (i < days - 1) {
				result[i] = -1.0;
			} else {
				double up = 0.0;
				for (int k = i; k >= i - days + 1; k--) {
					up += Math.pow(priceList[k] - maList[i], 2.0);
				}
				result[i] = Math.sqrt(up / days);
			}
		}
		return result;
	}

	/**
	 * Maximum over [m2, m3] across all three series. m2 is clamped to 0, and -1 is returned when
	 * no map is loaded. Warm-up entries of -1 are included in the comparison, and m3 must lie
	 * within the arrays.
	 */
	private int getMaxBias(int m2, int m3) {
		if (biasMap == null) {
			return -1;
		}
		if (m2 < 0) {
			m2 = 0;
		}
		int[] values6 = biasMap.get("bias6");
		int maxBias6 = values6[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values6[i] > maxBias6) {
				maxBias6 = values6[i];
			}
		}
		int[] values12 = biasMap.get("bias12");
		int maxBias12 = values12[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values12[i] > maxBias12) {
				maxBias12 = values12[i];
			}
		}
		int[] values24 = biasMap.get("bias24");
		int maxBias24 = values24[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values24[i] > maxBias24) {
				maxBias24 = values24[i];
			}
		}
		return Math.max(maxBias6, Math.max(maxBias12, maxBias24));
	}

	private int getMaxCci(int m2, int m3) {
		if (cciMap == null) {
			return -1;
		}
		if (m2 < 0) {
			m2 = 0;
		}
		int[] values = cciMap.get("cci");
		int max = values[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values[i] > max) {
				max = values[i];
			}
		}
		return max;
	}

	private int getMaxKdj(int m2, int m3) {
		if (kdjMap == null) {
			return -1;
		}
		if (m2 < 0) {
			m2 = 0;
		}
		int[] values1 = kdjMap.get("k");
		int maxK = values1[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values1[i] > maxK) {
				maxK = values1[i];
			}
		}
		int[] values2 = kdjMap.get("d");
		int maxD = values2[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values2[i] > maxD) {
				maxD = values2[i];
			}
		}
		int[] values3 = kdjMap.get("j");
		int maxJ = values3[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values3[i] > maxJ) {
				maxJ = values3[i];
			}
		}
		return Math.max(maxK, Math.max(maxD, maxJ));
	}

	/**
	 * 获取最大，最小的数
	 */
	private float[] getMinMaxFloat(float[] data, int head, int end) {
		if (data != null && data.length != 0) {
			float[] result = new float[2];
			if (head < 0) {
				head = 0;
			}
			result[0] = data[head];
			result[1] = data[head];
			for (int i = head + 1; i <= end; i++) {
				result[0] = Math.max(result[0], data[i]);
				result[1] = Math.min(result[1], data[i]);
			}
			return result;
		}
		return null;
	}

	/**
	 * Mirror of getMaxBias. Warm-up entries of -1 can become the minimum, which widens the scale
	 * used in drawIndicators.
	 */
	private int getMinBias(int m2, int m3) {
		if (biasMap == null) {
			return -1;
		}
		if (m2 < 0) {
			m2 = 0;
		}
		int[] values6 = biasMap.get("bias6");
		int minBias6 = values6[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values6[i] < minBias6) {
				minBias6 = values6[i];
			}
		}
		int[] values12 = biasMap.get("bias12");
		int minBias12 = values12[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values12[i] < minBias12) {
				minBias12 = values12[i];
			}
		}
		int[] values24 = biasMap.get("bias24");
		int minBias24 = values24[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values24[i] < minBias24) {
				minBias24 = values24[i];
			}
		}
		return Math.min(minBias6, Math.min(minBias12, minBias24));
	}

	private int getMinCci(int m2, int m3) {
		if (cciMap == null) {
			return -1;
		}
		if (m2 < 0) {
			m2 = 0;
		}
		int[] values = cciMap.get("cci");
		int min = values[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values[i] < min) {
				min = values[i];
			}
		}
		return min;
	}

	/**
	 * 简单移动平均线
	 */
	private double[] simpleMovingAverage(double[] data, int days) {
		double[] result = new double[data.length];
		for (int i = 0; i < data.length; i++) {
			if (i < days - 1) {
				result[i] = -1.0; // 前面无值，不记录
			} else {
				double sum = 0.0;
				for (int k = i - days + 1; k <= i; k++) {
					sum += data[k];
				}
				result[i] = sum / days;
			}
		}
		return result;
	}

	private int getMinKdj(int m2, int m3) {
		if (kdjMap == null) {
			return -1;
		}
		if (m2 < 0) {
			m2 = 0;
		}
		int[] values1 = kdjMap.get("k");
		int minK = values1[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values1[i] < minK) {
				minK = values1[i];
			}
		}
		int[] values2 = kdjMap.get("d");
		int minD = values2[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values2[i] < minD) {
				minD = values2[i];
			}
		}
		int[] values3 = kdjMap.get("j");
		int minJ = values3[m2];
		for (int i = m2 + 1; i <= m3; i++) {
			if (values3[i] < minJ) {
				minJ = values3[i];
			}
		}
		return Math.min(minK, Math.min(minD, minJ));
	}

	private int indexToX(int dataIndex) {
		// In candle mode bar i is centred in its slot. For example, left 0, startIndex 100 and
		// barWidth 8 put bar 103 at x = 24 + 4 = 28. Other modes spread capability slots across
		// the width, so a half-filled day leaves the right side empty. A capability of zero or
		// less is treated as 1.
		if (drawType == 1) {
			return chartRect.left + (dataIndex - startIndex) * barWidth + barWidth / 2;
		}
		int capability = dataSource.capability();
		if (capability <= 0) {
			capability = 1;
		}
		return chartRect.left + dataIndex * chartRect.width() / capability;
	}

	/**
	 * Gives the y of an element's close for the cross-line marker, using the padded upper and
	 * lower bounds. The height is the 6/8 main area, or the full height for limited-category
	 * markets, less barPadding on both sides.
	 */
	private int priceToY(int index) {
		// 获取文字的高度
		int textHeight = StockQuoteFormatter.getTextLineHeight(paint);
		long upper = getUpperBound();
		long lower = getLowerBound();
		long range = upper - lower;
		int fullHeight = chartRect.height();
		int ch = (!StockMarketUtil.isLimitedCategory(dataSource.stockMarkt())
				? (chartRect.height() - textHeight) * 6 / 8 : fullHeight) - barPadding * 2;
		long offset = (dataSource.elementAt(index).getClose() - lower) * ch / range;
		return chartRect.top + barPadding + ch - (int) offset;
	}

	/**
	 * Sets the grid colour for the current skin, switches this view to a software layer and
	 * creates the shared paint once.
	 */
	private void initPaints() {
		updateSkinColors();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		if (paint == null) {
			paint = new Paint();
		}
	}

	private void applyVisibleRange() {
		// Anchors the window to the newest data. For example, 300 elements, a width of 800 and
		// barWidth 8 give 100 visible bars and startIndex 200. If the cross line points further
		// left than the window, it is pulled to the window's first bar.
		if (!drawIndexLine) {
			indexPosition = dataSource.size() - 1;
		}
		if (indexPosition < 0) {
			indexPosition = 0;
		}
		int m2 = dataSource.size() - 1;
		visibleCount = chartRect.width() / barWidth;
		if (m2 - indexPosition >= visibleCount) {
			indexPosition = m2 - visibleCount + 1;
		}
		startIndex = m2 - visibleCount + 1;
		if (startIndex < 0) {
			startIndex = 0;
		}
		refreshVisibleData();
	}

	private void loadResources(Context context) {
		// Dimensions come from the activity's resources. The bs_0 size is kept as the layout size
		// for every sign bitmap decoded later, and the k_icon height drives barPadding.
		lineWidth = activity.getResources().getDimensionPixelOffset(R.dimen.line_width);
		maxZoomWidth = activity.getResources().getDimensionPixelOffset(R.dimen.max_zoom_width);
		minZoomWidth = activity.getResources().getDimensionPixelOffset(R.dimen.min_zoom_width);
		barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
		zoomStep = activity.getResources().getDimensionPixelOffset(R.dimen.zoom_step);
		iconBitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.k_icon);
		iconBitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.px_tag_bg);
		iconWidth = iconBitmap1.getWidth();
		iconHeight = iconBitmap1.getHeight();
		bsBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bs_0);
		bsBitmapWidth = bsBitmap.getWidth();
		bsBitmapHeight = bsBitmap.getHeight();
	}

	private Map<String, int[]> getBias() {
		// Returns the cached biasMap when present. Otherwise it builds a new map whose keys stay
		// "bias6", "bias12" and "bias24" whatever periods biasParams holds.
		if (dataSource != null && dataSource.size() != 0) {
			if (biasMap != null) {
				return biasMap;
			}
			int size = dataSource.size();
			double[] close = new double[size];
			for (int i = 0; i < size; i++) {
				close[i] = dataSource.elementAt(i).getClose();
			}
			int days1 = Integer.parseInt(biasParams[0]);
			int days2 = Integer.parseInt(biasParams[1]);
			int days3 = Integer.parseInt(biasParams[2]);
			double[] ma1 = simpleMovingAverage(close, days1);
			double[] ma2 = simpleMovingAverage(close, days2);
			double[] ma3 = simpleMovingAverage(close, days3);
			Map<String, int[]> map = new HashMap<>();
			map.put("bias6", calcBiasPercent(close, ma1, days1));
			map.put("bias12", calcBiasPercent(close, ma2, days2));
			map.put("bias24", calcBiasPercent(close, ma3, days3));
			return map;
		}
		return null;
	}

	/**
	 * 计算boll的数据
	 */
	private Map<String, long[]> getBollData() {
		// The deviation is measured against a midDays-period average, while the middle band is the
		// (midDays - 1)-period average. Both bands are the middle band plus or minus K times the
		// rounded deviation. Entries below midDays - 1 are -1.
		if (dataSource != null && dataSource.size() != 0) {
			if (bollMap != null) {
				return bollMap;
			}
			int size = dataSource.size();
			long[] data = new long[size];
			for (int i = 0; i < size; i++) {
				data[i] = dataSource.elementAt(i).getClose();
			}
			Map<String, long[]> result = new HashMap<>();
			int midDays = Integer.parseInt(bollParams[0]);// N
			int k = Integer.parseInt(bollParams[1]);// K
			double[] stdDev = calcStdDev(data, calcMovingAverage(data, midDays), midDays);
			int midPeriod = midDays - 1;
			// midBoll 中点 upBoll 上轨 lowBoll 下轨
			long[] midBoll = calcMovingAverage(data, midPeriod);
			int length = stdDev.length;
			long[] upBoll = new long[length];
			long[] lowBoll = new long[length];
			for (int i = 0; i < length; i++) {
				if (i < midPeriod) {
					upBoll[i] = -1L;
					lowBoll[i] = -1L;
				} else {
					double kValue = k;
					upBoll[i] = midBoll[i] + Math.round(stdDev[i] * kValue);
					lowBoll[i] = midBoll[i] - Math.round(kValue * stdDev[i]);
				}
			}
			result.put("midBoll", midBoll);
			result.put("upBoll", upBoll);
			result.put("lowBoll", lowBoll);
			return result;
		}
		return null;
	}

	private long getHkIndexNumberMaxTurnOver() {
		// Scans every element, not only the visible window. It returns 0 when the data is empty or
		// every turnover is zero or less.
		long temp = 0L;
		for (int i = 0; i < dataSource.size(); i++) {
			temp = Math.max(temp, dataSource.elementAt(i).getTurnover());
		}
		return temp;
	}

	private Map<String, long[]> getInitAverageData() {
		// Returns the cached averageMap when present. The keys are always "5", "10" and "30",
		// while the periods come from maParams.
		if (dataSource != null && dataSource.size() != 0) {
			if (averageMap != null) {
				return averageMap;
			}
			int size = dataSource.size();
			long[] close = new long[size];
			for (int i = 0; i < size; i++) {
				close[i] = dataSource.elementAt(i).getClose();
			}
			Map<String, long[]> map = new HashMap<>();
			map.put("5", calcMovingAverage(close, Integer.parseInt(maParams[0])));
			map.put("10", calcMovingAverage(close, Integer.parseInt(maParams[1])));
			map.put("30", calcMovingAverage(close, Integer.parseInt(maParams[2])));
			return map;
		}
		return null;
	}

	private Map<String, float[]> getInitMacdData() {
		if (dataSource != null && dataSource.size() != 0) {
			if (macdMap != null) {
				return macdMap;
			}
			int size = dataSource.size();
			long[] close = new long[size];
			for (int i = 0; i < dataSource.size(); i++) {
				close[i] = dataSource.elementAt(i).getClose();
			}
			float[] diff = new float[size];
			float[] dea = new float[size];
			float[] macd = new float[size];
			float[] emaShort = new float[size];
			float[] emaLong = new float[size];
			Map<String, float[]> result = new HashMap<>();
			// Both averages are seeded with the first close, and each uses the factor 2/(n+1). For
			// example, n = 12 gives about 0.1538.
			emaShort[0] = close[0];
			emaLong[0] = close[0];
			float shortFactor = 2.0F / (Float.parseFloat(macdParams[0]) + 1.0F);
			float longFactor = 2.0F / (Float.parseFloat(macdParams[1]) + 1.0F);
			for (int i = 1; i < size; i++) {
				int prev = i - 1;
				// The guard reduces to close[i] != 0, so a zero close leaves that entry at 0. The
				// guards on the later loops likewise reduce to diff[i] != 0 and diff[i] != dea[i].
				if (emaShort[prev] + (close[i] - emaShort[prev]) != 0.0) {
					emaShort[i] = close[i] * shortFactor + (1.0F - shortFactor) * emaShort[prev];
				}
				if (emaLong[prev] + (close[i] - emaLong[prev]) != 0.0) {
					emaLong[i] = longFactor * close[i] + (1.0F - longFactor) * emaLong[prev];
				}
			}
			for (int i = 0; i < size; i++) {
				if (emaShort[i] - emaLong[i] != 0.0) {
					diff[i] = emaShort[i] - emaLong[i];
				}
			}
			if (diff[0] != 0.0) {
				dea[0] = diff[0];
			}
			int deaDays = Integer.parseInt(macdParams[2]);
			for (int i = 1; i < size; i++) {
				int prev = i - 1;
				if (dea[prev] + (diff[i] - dea[prev]) != 0.0) {
					dea[i] = (float) (dea[prev] + (diff[i] - dea[prev]) * 2.0 / (deaDays + 1));
				}
			}
			for (int i = 0; i < size; i++) {
				if (diff[i] - dea[i] != 0.0) {
					// The histogram is twice the gap between the two lines.
					macd[i] = (float) ((diff[i] - dea[i]) * 2.0);
				}
			}
			result.put("diff", diff);
			result.put("dea", dea);
			result.put("macd", macd);
			return result;
		}
		return null;
	}

	private int getLastIndex() {
		// The last visible index is the smallest of three limits: the index under the right edge,
		// the end of the bar window and the last element. Before layout, only the data size is
		// used.
		if (chartRect == null) {
			return dataSource.size() - 1;
		}
		// 获取到右边界
		return Math.min(xToIndex(chartRect.right), Math.min(startIndex + visibleCount - 1, dataSource.size() - 1));
	}

	private long getMaxPrice() {
		// Candle mode uses the visible-window caches. The other modes use the data source's own
		// extremes.
		if (drawType == 1) {
			return maxPriceCache;
		}
		return dataSource.maxPrice();
	}

	private int getMaxSubMin() {
		// Range as an int, with zero replaced by 1 so the price-to-y divisions never divide by
		// zero.
		int sub = (int) (getMaxPrice() - getMinPrice());
		return sub == 0 ? 1 : sub;
	}

	private long getMinPrice() {
		if (drawType == 1) {
			return minPriceCache;
		}
		return dataSource.minPrice();
	}

	private Map<String, int[]> getRSIData() {
		// Returns the cached rsiMap when present. The keys are "rsi6", "rsi12" and "rsi24", and
		// the periods come from rsiParams.
		if (dataSource != null && dataSource.size() != 0) {
			if (rsiMap != null) {
				return rsiMap;
			}
			long[] close = new long[dataSource.size()];
			for (int i = 0; i < dataSource.size(); i++) {
				close[i] = dataSource.elementAt(i).getClose();
			}
			Map<String, int[]> result = new HashMap<>();
			result.put("rsi6", calcRsi(Integer.parseInt(rsiParams[0]), close));
			result.put("rsi12", calcRsi(Integer.parseInt(rsiParams[1]), close));
			result.put("rsi24", calcRsi(Integer.parseInt(rsiParams[2]), close));
			return result;
		}
		return null;
	}

	private Paint getRTLinearPaint() {
		// The gradient spans from the chart top to two thirds of its height. All three stops hold
		// the same colour value, so the fill is uniform, and CLAMP extends the edge colour past
		// the span.
		if (rtLinearPaint == null && chartRect != null) {
			rtLinearPaint = new Paint();
			//定义颜色渐变
			int top = chartRect.top;
			LinearGradient linearGradient = new LinearGradient(0.0F, top, 0.0F, top + chartRect.height() * 6 / 9,
					new int[]{537619172, 537619172, 537619172}, null, Shader.TileMode.CLAMP);
			rtLinearPaint.setShader(linearGradient);
			rtLinearPaint.setStyle(Paint.Style.FILL);
			rtLinearPaint.setAlpha(230);
		}
		return rtLinearPaint;
	}

	private Path getRtPath() {
		// Reuses one Path, reset on each call, instead of allocating a new one for every
		// trapezoid.
		if (rtPath == null) {
			rtPath = new Path();
		} else {
			rtPath.reset();
		}
		return rtPath;
	}

	private long getVoltotalMaxPrice() {
		if (drawType == 1) {
			return maxVolCache;
		}
		return dataSource.maxVol();
	}

	private void updateSkinColors() {
		if (MyApplicationLike.SKIN_MODE == 1) {
			gridColor = -15592420;
		} else {
			gridColor = -1249036;
		}
	}

	private void handlePinch(MotionEvent event) {
		// Any change in finger distance since the last event is one zoom step, in by +1 or out by
		// -1. The zoom speed therefore follows the rate of touch events rather than the distance
		// moved.
		float distance = getFingerDistance(event);
		if (distance > pinchScale) {
			zoomBy(1);
		} else if (distance < pinchScale) {
			zoomBy(-1);
		}
		pinchScale = distance;
	}

	private double[] calcMeanDeviation(double[] tp, double[] ma, int days) {
		// Mean absolute deviation of the last days values from the average at i. The first days -
		// 1 entries are -1.
		double[] result = new double[tp.length];
		for (int i = 0; i < tp.length; i++) {
			double avg = ma[i];
			if (i < days - 1) {
				result[i] = -1.0;
			} else {
				double sum = 0.0;
				for (int k = i - days + 1; k <= i; k++) {
					sum += Math.abs(tp[k] - avg);
				}
				result[i] = sum / days;
			}
		}
		return result;
	}

	private long[] calcMovingAverage(long[] data, int days) {
		// Rounded average of the last days values, kept as a long in price units. The first days -
		// 1 entries are -1.
		long[] result = new long[data.length];
		for (int i = 0; i < data.length; i++) {
			if (i < days - 1) {
				result[i] = -1L;
			} else {
				double sum = 0.0;
				for (int k = i - days + 1; k <= i; k++) {
					sum += (double) data[k];
				}
				result[i] = Math.round(sum / days);
			}
		}
		return result;
	}

	private void handleDrag(int x0, int y0, int x1, int y1) {
		onDragScroll(x0, y0, x1, y1);
	}

	private void refreshVisibleData() {
		// Rescans the visible bars for the price and volume extremes. Overlay values raise the
		// maximum at every index, but lower the minimum only once their period has filled, so -1
		// warm-up entries never become the minimum. It then pushes the overlay and sub-indicator
		// values at the last visible index to quoteIndexLine.
		int headIdx = getFirstIndex();
		if (headIdx < 0) {
			headIdx = 0;
		}
		int lastIdx = getLastIndex();
		IElementData first = dataSource.elementAt(headIdx);
		maxPriceCache = first.getHigh();
		minPriceCache = first.getLow();
		maxHighCache = first.getHigh();
		minLowCache = first.getLow();
		maxVolCache = first.getVol();
		int period1 = -1;
		long[] line1 = null;
		long[] line2;
		long[] line3;
		int period2;
		int period3;
		if (ChartConfig.chartType == 0) {
			if (getInitAverageData() != null) {
				line1 = averageMap.get("5");
				line2 = averageMap.get("10");
				line3 = averageMap.get("30");
			} else {
				line2 = null;
				line3 = null;
			}
			period1 = Integer.parseInt(maParams[0]);
			period2 = Integer.parseInt(maParams[1]);
			period3 = Integer.parseInt(maParams[2]);
		} else if (ChartConfig.chartType == 1) {
			if (getBollData() != null) {
				line1 = bollMap.get("midBoll");
				line2 = bollMap.get("upBoll");
				line3 = bollMap.get("lowBoll");
			} else {
				line2 = null;
				line3 = null;
			}
			period1 = Integer.parseInt(bollParams[0]);
			period2 = Integer.parseInt(bollParams[0]);
			period3 = Integer.parseInt(bollParams[0]);
		} else {
			line2 = null;
			line3 = null;
			period3 = -1;
			period2 = -1;
		}
		for (; headIdx <= lastIdx; headIdx++) {
			IElementData item = dataSource.elementAt(headIdx);
			maxPriceCache = Math.max(maxPriceCache, item.getHigh());
			minPriceCache = Math.min(minPriceCache, item.getLow());
			maxHighCache = Math.max(maxHighCache, item.getHigh());
			minLowCache = Math.min(minLowCache, item.getLow());
			if (line1 != null && line2 != null && line3 != null) {
				maxPriceCache = Math.max(maxPriceCache, Math.max(Math.max(line1[headIdx], line2[headIdx]), line3[headIdx]));
				if (headIdx >= period1 - 1) {
					minPriceCache = Math.min(minPriceCache, line1[headIdx]);
				}
				if (headIdx >= period2 - 1) {
					minPriceCache = Math.min(minPriceCache, line2[headIdx]);
				}
				if (headIdx >= period3 - 1) {
					minPriceCache = Math.min(minPriceCache, line3[headIdx]);
				}
			}
			maxVolCache = Math.max(maxVolCache, item.getVol());
		}
		quoteIndexLine.updateIndicatorValues(getMaDataSource(), getIndicatorMap(), getLastIndex(), drawType, dataSource);
	}

	private long getUpperBound() {
		// Adds a sixth of the range above the maximum. For example, 1200 and 600 give 1300. When
		// the range is zero the margin is zero and the bound becomes 110% of the price, so a flat
		// 1000 gives 1100.
		long margin = (getMaxPrice() - getMinPrice()) / 6L;
		long upper = getMaxPrice() + margin;
		return upper == getMinPrice() - margin ? (long) (upper * 1.1) : upper;
	}

	private int xToIndex(int x) {
		// The candle case inverts indexToX and picks the bar whose centre is at or left of x. For
		// example, left 0, barWidth 8 and startIndex 100 give (28 - 4)/8 + 100 = 103 at x = 28.
		// Types 20 and 50 divide the width into capability + 1 slots. Unknown types return -1.
		switch (drawType) {
			case 0:
			case 18:
			case 19:
			case 21:
			case 22:
			case 23:
				// Intraday types map x linearly onto the full trading-day capability, not onto the
				// loaded size, so a half-filled day leaves the right side empty. As in candle mode,
				// the hit is the last point whose indexToX lies at or left of x, so a press on a
				// point's mark selects that point.
				return ((x - chartRect.left + 1) * dataSource.capability() - 1) / chartRect.width();
			case 1:
				return ((x - chartRect.left) - barWidth / 2) / barWidth + startIndex;
			case 20:
			case 50:
				return (x - chartRect.left) * (dataSource.capability() + 1) / chartRect.width();
			default:
				return -1;
		}
	}

	private long getLowerBound() {
		// Mirror of getUpperBound. A flat price of 1000 gives a lower bound of 900.
		long margin = (getMaxPrice() - getMinPrice()) / 6L;
		long upper = getMaxPrice() + margin;
		long lower = getMinPrice() - margin;
		return upper == lower ? (long) (lower * 0.9) : lower;
	}

	private float getFingerDistance(MotionEvent event) {
		// Distance between the first two pointers, so it needs an event with at least two
		// pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private int hitTouchRegion(int x, int y) {
		if (touchRegions != null) {
			for (Map.Entry<Integer, Rect> entry : touchRegions.entrySet()) {
				if (entry.getValue().contains(x, y)) {
					return entry.getKey().intValue();
				}
			}
		}
		return -1;
	}

	private void drawSignIcons(Canvas canvas, long maxPrice, long minPrice, long preClosePrice) {
		// Same session-flag gate and icon placement as drawTrendBsIcons. Icons are placed at the
		// close and only for elements with a non-empty list. The first element is skipped because
		// prevY is still -1 there.
		if (dataSource.securitiesType() != null && !("" + UserSession.getSessionFlag()).equals(dataSource.securitiesType())) {
			return;
		}
		int prevY = -1;
		long range = maxPrice - minPrice;
		int size = dataSource.size();
		for (int i = 0; i < size; i++) {
			int xpos = indexToX(i);
			long offset = (dataSource.elementAt(i).getClose() - minPrice) * chartHeight / range;
			int y = chartRect.top + chartHeight - (int) offset;
			if (prevY > 0 && dataSource.elementAt(i) instanceof StockImageElement) {
				StockImageElement element = (StockImageElement) dataSource.elementAt(i);
				if (element != null && !StringUtil.isListEmpty(element.getBsPointList())) {
					element.setBsType(BsPointClassifier.classifyBsPoints(element));
					BsMarkDrawable.BsIconDrawable iconBs;
					BsMarkDrawable.BsIconDrawable iconAb;
					switch (element.getBsType()) {
						case 1:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
							iconAb = null;
							break;
						case 2:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
							iconAb = null;
							break;
						case 3:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 1);
							iconAb = null;
							break;
						case 4:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 3);
							iconAb = null;
							break;
						case 5:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 0);
							iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 1);
							break;
						case 6:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 2);
							iconAb = BsMarkDrawable.BsIconDrawable.create(1026, 3);
							break;
						case 7:
							iconBs = BsMarkDrawable.BsIconDrawable.create(1026, 4);
							iconAb = null;
							break;
						default:
							iconBs = null;
							iconAb = null;
							break;
					}
					if (iconBs != null && iconAb != null) {
						int mHeight = iconBs.getHeight() + iconAb.getHeight();
						if (y - mHeight < mHeight) {
							iconBs.setStyle(2048);
							iconAb.setStyle(2048);
							Utils.drawImage(canvas, iconBs.build(), xpos, y, iconBs.getWidth(), 0);
							Utils.drawImage(canvas, iconAb.build(), xpos, y + iconAb.getHeight(), iconAb.getWidth(), 0);
						} else {
							iconBs.setStyle(2050);
							iconAb.setStyle(2050);
							Utils.drawImage(canvas, iconBs.build(), xpos, y - iconBs.getHeight(), iconBs.getWidth(), 0);
							Utils.drawImage(canvas, iconAb.build(), xpos, y - iconBs.getHeight() - iconAb.getHeight(),
									iconAb.getWidth(), 0);
						}
					} else if (iconBs != null) {
						if (y - iconBs.getHeight() < iconBs.getHeight()) {
							iconBs.setStyle(2048);
							Utils.drawImage(canvas, iconBs.build(), xpos, y, iconBs.getWidth(), 0);
						} else {
							iconBs.setStyle(2050);
							Utils.drawImage(canvas, iconBs.build(), xpos, y - iconBs.getHeight(), iconBs.getWidth(), 0);
						}
					}
				}
			}
			prevY = y;
		}
	}

	private Map<String, ?> getIndicatorMap() {
		// Returns the map of the global sub-indicator type for quoteIndexLine. Types with no map
		// return null.
		int type = ChartConfig.entranceType;
		if (type == 5) {
			return macdMap;
		}
		if (type == 7) {
			return rsiMap;
		}
		if (type == 6) {
			return kdjMap;
		}
		if (type == 8) {
			return biasMap;
		}
		if (type == 9) {
			return cciMap;
		}
		if (type == 3) {
			return warnMap;
		}
		if (type == 2) {
			return signMap;
		}
		return null;
	}

	private void drawTrendLines(Canvas canvas, long maxPrice, long minPrice, long preClosePrice) {
		// The previous-close line needs a parsable latest price other than -1 and a y of at least
		// 0. The labelled block lets a parse failure skip only this line, not the whole method.
		drawPreCloseLine:
		{
			if (preClosePrice >= minPrice) {
				Long newPrice;
				try {
					newPrice = StockQuoteFormatter.toScaledLong(dataSource.newPrice(), dataSource.stockMarkt());
				} catch (Exception e) {
					break drawPreCloseLine;
				}
				if (newPrice.longValue() != -1L) {
					long offset = (long) ((preClosePrice * 1.0F - minPrice) * chartHeight) / (maxPrice - minPrice);
					int yPos = chartRect.top + chartHeight - (int) offset;
					if (yPos >= 0) {
						int colorPink = MyApplicationLike.isDayMode() ? -7234387 : -10523261;
						drawDashLine(chartRect.left, yPos, chartRect.right, yPos, colorPink, canvas);
					}
				}
			}
		}
		// The width is split into five day slots. The first day label is centred in its slot, and
		// each later label moves one slot right.
		float dayWidth = chartRect.width() / 5;
		float halfDay = dayWidth / 2.0F;
		float dateX = chartRect.left;
		int size = dataSource.size();
		int basePosValue = -1;
		int basePosValue_avg = -1;
		int basePos = -1;
		for (int i = 0; i < size; i++) {
			// At the first point of each day the previous y is reset to 0. Since segments need a
			// positive previous y, the lines do not join across days.
			if (dataSource.isOneDayFirst(i, drawType)) {
				basePosValue_avg = 0;
				basePosValue = 0;
			}
			int xpos = indexToX(i);
			float closeOffset = (dataSource.elementAt(i).getClose() - minPrice) * 1.0F;
			long range = maxPrice - minPrice;
			int k = chartRect.top + chartHeight - (int) (long) (closeOffset / range * chartHeight);
			if (basePosValue > 0) {
				paint.setStrokeWidth(lineWidth);
				paint.setColor(lineColor1);
				canvas.drawLine(xpos, k, basePos, basePosValue, paint);
			}
			if (rtLinearPaint != null && basePosValue > 0) {
				//渐变的梯形
				Path mPath = getRtPath();
				mPath.moveTo(basePos + 1, basePosValue + 1);
				mPath.lineTo(xpos + 1, k + 1);
				mPath.lineTo(xpos + 1, chartRect.top + chartHeight);
				mPath.lineTo(basePos + 1, chartRect.top + chartHeight);
				mPath.close();
				canvas.drawPath(mPath, rtLinearPaint);
			}
			long average = dataSource.elementAt(i).getAverage();
			int avgY;
			if (averageLineEnabled && average > 0L) {
				// Uses the same times-10 average scaling as drawTimeLine. When no average is
				// drawn, avgY keeps the previous value so the line resumes from it.
				float scale = !averageScaled ? 10.0F : 1.0F;
				long avgOffset = (long) ((float) average - (float) minPrice * scale);
				if (avgOffset < 0L && average > 0L) {
					avgOffset = 0L;
				}
				long scaled = avgOffset * chartHeight / range;
				long avgPos;
				if (!averageScaled) {
					avgPos = chartHeight - scaled / 10L;
				} else {
					avgPos = chartHeight - scaled;
				}
				avgY = chartRect.top + (int) avgPos;
				if (basePosValue_avg > 0) {
					int fromY = avgY;
					if (avgY > 0 && avgY < chartRect.top) {
						fromY = chartRect.top;
					}
					int toY = basePosValue_avg;
					if (basePosValue_avg > 0 && basePosValue_avg < chartRect.top) {
						toY = chartRect.top;
					}
					paint.setColor(lineColor2);
					canvas.drawLine(xpos, fromY, basePos, toY, paint);
					avgY = fromY;
				}
			} else {
				avgY = basePosValue_avg;
			}
			paint.setStrokeWidth(0.0F);
			if (i == 0) {
				paint.setColor(StockQuoteFormatter.getSignColorByDelta((int) (dataSource.elementAt(i).getClose() - dataSource.lastClosePrice())));
			} else {
				paint.setColor(StockQuoteFormatter.getSignColorByDelta((int) (dataSource.elementAt(i).getClose() - dataSource.elementAt(i - 1).getClose())));
			}
			if (!"6".equals(stockMarket)) {
				long volume = dataSource.elementAt(i).getVol();
				// 画成交量
				if (volume > 0L) {
					float y_volume = chartRect.bottom - (float) volume * volHeight / getVoltotalMaxPrice();
					if (dataSource.stockMarkt().equals("8")) {
						int bottom = chartRect.bottom;
						if (bottom - y_volume < 2.0F) {
							bottom -= 2;
							y_volume = bottom;
						}
					}
					canvas.drawLine(xpos, y_volume, xpos, chartRect.bottom, paint);
				}
				// A label is drawn at the second point of each day, where the index mod oneDaySize
				// equals 1.
				if (i % dataSource.oneDaySize() == 1) {
					paint.setStrokeWidth(0.0F);
					paint.setColor(textColor);
					paint.setStyle(Paint.Style.FILL);
					int labelY = chartRect.top + chartHeight + StockQuoteFormatter.getTextLineHeight(paint) - 5;
					String dayLabel = StockQuoteFormatter.formatTime(dataSource.elementAt(i).getTimestamp(), 3);
					dateX = i > dataSource.oneDaySize() ? dateX + dayWidth : dateX + (halfDay - paint.measureText(dayLabel) / 2.0F);
					StockQuoteFormatter.drawTextIfPresent(dayLabel, dateX, labelY, paint, canvas);
				}
			} else {
				//画港股指数的成交金额
				long max_turnover = getHkIndexNumberMaxTurnOver();
				if (max_turnover == 0L) {
					return;
				}
				long volumeIndex = dataSource.elementAt(i).getTurnover();
				if (volumeIndex > 0L) {
					int bottom = chartRect.bottom;
					float y_volume_index = bottom - (float) volumeIndex * volHeight / max_turnover;
					canvas.drawLine(xpos, y_volume_index, xpos, bottom, paint);
				}
				if (i % dataSource.oneDaySize() == 1) {
					paint.setStrokeWidth(0.0F);
					paint.setColor(textColor);
					paint.setStyle(Paint.Style.FILL);
					int labelY = chartRect.top + chartHeight + StockQuoteFormatter.getTextLineHeight(paint) - 5;
					String dayLabel = StockQuoteFormatter.formatTime(dataSource.elementAt(i).getTimestamp(), 3);
					dateX = i > dataSource.oneDaySize() ? dateX + dayWidth : dateX + (halfDay - paint.measureText(dayLabel) / 2.0F);
					StockQuoteFormatter.drawTextIfPresent(dayLabel, dateX, labelY, paint, canvas);
				}
			}
			basePosValue = k;
			basePosValue_avg = avgY;
			basePos = xpos;
		}
		// 更新价格
		int colorXu = Color.parseColor(MyApplicationLike.isDayMode() ? "#FECB63" : "#BD8E2F");
		Long strNum;
		try {
			strNum = StockQuoteFormatter.toScaledLong(dataSource.newPrice(), dataSource.stockMarkt());
		} catch (Exception e) {
			return;
		}
		if (strNum.longValue() != -1L) {
			// The y is measured down from the maximum. For example, a maximum of 1100, a price of
			// 1050, range 200 and chartHeight 300 give 75 px. A price above the maximum gives a
			// negative offset, so no line is drawn.
			long yOffset = (long) ((maxPrice * 1.0F - strNum.longValue()) * chartHeight) / (maxPrice - minPrice);
			if (yOffset >= 0L) {
				int yp = (int) (chartRect.top + yOffset);
				drawDashLine(chartRect.left, yp, chartRect.right, yp, colorXu, canvas);
			}
		}
	}

	/**
	 * Returns the overlay map of the global chartType for quoteIndexLine, or null when no overlay
	 * applies.
	 */
	private Map<String, ?> getMaDataSource() {
		int type = ChartConfig.chartType;
		if (type == 0) {
			return averageMap;
		}
		if (type == 1) {
			return bollMap;
		}
		return null;
	}

	private void drawDashLine(float startX, float startY, float endX, float endY, int lineColor, Canvas canvas) {
		// Creates a new Paint and Path on every call. The dash is 10 px on and 4 px off at a 3 px
		// stroke.
		Paint dasPaint = new Paint();
		dasPaint.setStyle(Paint.Style.STROKE);
		dasPaint.setColor(lineColor);
		dasPaint.setStrokeWidth(3.0F);
		Path mPath = new Path();
		mPath.moveTo(startX, startY);
		mPath.lineTo(endX, endY);
		dasPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 4.0F}, 1.0F));
		canvas.drawPath(mPath, dasPaint);
	}

	private int getHitZone(int x, int y) {
		return hitTestZone(x, y);
	}

	private void drawGridDashLine(int startX, int startY, int endX, int endY, Canvas canvas) {
		// Grid lines use gridColor with 3 px dashes and gaps and the default hairline width.
		Paint dasPaint = new Paint();
		dasPaint.setStyle(Paint.Style.STROKE);
		dasPaint.setColor(gridColor);
		Path mPath = new Path();
		mPath.moveTo(startX, startY);
		mPath.lineTo(endX, endY);
		dasPaint.setPathEffect(new DashPathEffect(new float[]{3.0F, 3.0F, 3.0F, 3.0F}, 1.0F));
		canvas.drawPath(mPath, dasPaint);
	}

	private void onLongPressAt(int xPos, int yPos) {
		// Long presses outside chartRect give -1 and leave the cross line unchanged.
		int i = indexAtPoint(xPos, yPos);
		if (i > -1) {
			scrollToIndex(i);
		}
	}

	/**
	 * Plain close-price line over the full chartRect height. Type 21 puts a flat series at
	 * mid-height. Market "19" outside types 21 and 50 also draws the open prices as a second line.
	 * Types 20 and 50 print the first and last timestamps.
	 */
	private void drawPriceLabels(Canvas canvas) {
		paint.setAntiAlias(true);
		paint.setColor(lineColor1);
		paint.setTextSize(chartTextSize);
		int chartHeight = chartRect.height();
		int max_min_tmp = getMaxSubMin();
		rtLinearPaint = getRTLinearPaint();
		int index = dataSource.size() - 1;
		int baseLine = -1;
		int base_tmp = -1;
		int base_open = -1;
		for (int i = 0; i < dataSource.size(); i++) {
			paint.setAntiAlias(true);
			int xpos = indexToX(i);
			long closeOffset = getMaxPrice() == getMinPrice() && drawType == 21 ? chartHeight / 2
					: (dataSource.elementAt(i).getClose() - getMinPrice()) * chartHeight / max_min_tmp;
			int y_close = chartRect.top + chartHeight - (int) closeOffset;
			if (baseLine > 0) {
				paint.setStrokeWidth(lineWidth);
				paint.setColor(-905168);
				canvas.drawLine(xpos, y_close, base_tmp, baseLine, paint);
			}
			if (drawType != 21 && drawType != 50 && "19".equals(dataSource.stockMarkt())) {
				long openOffset = (dataSource.elementAt(i).getOpen() - getMinPrice()) * chartHeight / max_min_tmp;
				int y_open = chartRect.top + chartHeight - (int) openOffset;
				if (base_open > 0) {
					paint.setStrokeWidth(lineWidth);
					paint.setColor(-8218919);
					canvas.drawLine(xpos, y_open, base_tmp, base_open, paint);
				}
				base_open = y_open;
			}
			// 画上时间
			if ((drawType == 20 || drawType == 50) && (i == 0 || i == index)) {
				paint.setStrokeWidth(0.0F);
				paint.setColor(textColor);
				int y = timeRect.bottom - 5;
				String strTemp = dataSource.elementAt(i).getTimestamp();
				float x;
				if (i == 0) {
					x = chartRect.left;
				} else if (i == index) {
					x = chartRect.right - paint.measureText(strTemp);
				} else {
					x = xpos - 1 - paint.measureText(strTemp) / 2.0F;
				}
				StockQuoteFormatter.drawTextIfPresent(strTemp, x, y, paint, canvas);
			}
			base_tmp = xpos;
			baseLine = y_close;
		}
	}

	private void drawAxisTexts(Canvas canvas) {
		paint.setAntiAlias(true);
		paint.setTextSize(chartTextSize);
		long max_price = getMaxPrice();
		long min_price = getMinPrice();
		// Five labels are drawn at the maximum, the quarter points, the midpoint and the minimum.
		// For example, 1200 and 800 give 1200, 1100, 1000, 900 and 800.
		long mid_price = Math.round((max_price + min_price) / 2.0F);
		long ml = (max_price + mid_price) / 2L;//1/4 price
		long mr = (min_price + mid_price) / 2L;//3/4 price
		int chartHeight_tmp = chartRect.height();
		//字体高度
		int fontHeight_tmp = StockQuoteFormatter.getFontHeight(paint.getFontMetrics());
		paint.setColor(textColor);
		// Type 50 shifts every label down by the value from dataSource.vol(), which counts as 0
		// when it does not parse. Type 50 and fund type 1 in market "20" add a percent sign.
		if (drawType == 50) {
			long b = 0L;
			try {
				b = Long.valueOf(dataSource.vol());
			} catch (Exception e) {
			}
			max_price -= b;
			min_price -= b;
			mid_price -= b;
			ml -= b;
			mr -= b;
		}
		String temp1 = StockQuoteFormatter.formatFixedDecimals(max_price, dataSource.getPoint());
		String temp2 = StockQuoteFormatter.formatFixedDecimals(min_price, dataSource.getPoint());
		String temp6 = StockQuoteFormatter.formatFixedDecimals(mid_price, dataSource.getPoint());//中间价
		String temp3 = StockQuoteFormatter.formatFixedDecimals(ml, dataSource.getPoint());
		String temp4 = StockQuoteFormatter.formatFixedDecimals(mr, dataSource.getPoint());
		if ("20".equals(dataSource.stockMarkt()) && fundType == 1) {
			temp1 = temp1 + "%";
			temp2 = temp2 + "%";
			temp6 = temp6 + "%";
			temp3 = temp3 + "%";
			temp4 = temp4 + "%";
		} else if (drawType == 50) {
			temp1 = temp1 + "%";
			temp2 = temp2 + "%";
			temp6 = temp6 + "%";
			temp3 = temp3 + "%";
			temp4 = temp4 + "%";
		}
		StockQuoteFormatter.drawTextIfPresent(temp1, leftAlignX(axisRect, temp1), chartRect.top + fontHeight_tmp - 4, paint, canvas);
		paint.setColor(textColor);
		StockQuoteFormatter.drawTextIfPresent(temp2, leftAlignX(axisRect, temp2), chartRect.top + chartHeight_tmp, paint, canvas);
		int textOffset = fontHeight_tmp / 3;
		StockQuoteFormatter.drawTextIfPresent(temp3, leftAlignX(axisRect, temp3), chartRect.top
				+ chartHeight_tmp / 4 + textOffset, paint, canvas);
		StockQuoteFormatter.drawTextIfPresent(temp6, leftAlignX(axisRect, temp6), chartRect.top
				+ chartHeight_tmp / 2 + textOffset, paint, canvas);
		StockQuoteFormatter.drawTextIfPresent(temp4, leftAlignX(axisRect, temp4), chartRect.top
				+ chartHeight_tmp * 3 / 4 + textOffset, paint, canvas);
	}

	/**
	 * 右边的百分比
	 */
	private void drawPercentChange(Canvas canvas) {
		paint.setAntiAlias(true);
		paint.setTextSize(chartTextSize);
		int chartHeight_tmp = chartRect.height();
		int fontHeight_tmp = StockQuoteFormatter.getFontHeight(paint.getFontMetrics());
		long max_price = getMaxPrice();
		long preClosePrice = dataSource.lastClosePrice();
		// The percent is held times 1000 and falls to 0 without a positive previous close. For
		// example, 10300 against 10000 gives 3000. The bottom label is the same text with a minus
		// sign in front.
		String percentRatio = StockQuoteFormatter.formatPlainValue(preClosePrice > 0L
				? (max_price - preClosePrice) * 100L * 1000L / preClosePrice
				: 0L);
		paint.setColor(-48566);
		StockQuoteFormatter.drawTextIfPresent(percentRatio, chartRect.right - paint.measureText(percentRatio), chartRect.top + fontHeight_tmp - 4, paint, canvas);
		paint.setColor(-16733893);
		String negativeRatio = "-" + percentRatio;
		StockQuoteFormatter.drawTextIfPresent(negativeRatio, chartRect.right - paint.measureText(negativeRatio), chartRect.top + chartHeight_tmp - 2, paint, canvas);
	}

	public void refreshIndexLine() {
		// With the cross line hidden, the cross point is cleared and the panel shows
		// indexPosition. With it shown, the cross is placed at the close of that element. Nothing
		// happens without data.
		if (dataSource != null && dataSource.size() != 0) {
			if (!drawIndexLine) {
				quoteIndexLine.setCrossPoint(-1, -1);
				quoteIndexLine.updateIndicatorValues(getMaDataSource(), getIndicatorMap(), indexPosition, drawType, dataSource);
				quoteIndexLine.updateQuote(dataSource, indexPosition, drawType);
				return;
			}
			if (getIndexPosi() >= 0) {
				int xpos = indexToX(getIndexPosi());
				int ypos = priceToY(getIndexPosi());
				quoteIndexLine.setCrossPoint(xpos, ypos);
				quoteIndexLine.updateElement(dataSource.elementAt(indexPosition), drawType, dataSource);
				quoteIndexLine.updateQuote(dataSource, indexPosition, drawType);
				quoteIndexLine.updateIndicatorValues(getMaDataSource(), getIndicatorMap(), indexPosition, drawType, dataSource);
			}
		}
	}

	/**
	 * Builds the KDJ series from the lowest low and highest high over the last kAvg bars. Before
	 * kAvg bars exist, the range grows from the start of the data. Values are percentages times
	 * 100. A zero high-low range counts as 1.
	 */
	public Map<String, int[]> getKdjData(int kAvg) {
		if (dataSource != null && dataSource.size() != 0) {
			if (kdjMap != null) {
				return kdjMap;
			}
			long[] close = new long[dataSource.size()];
			long[] minList = new long[dataSource.size()]; // 最低价列表
			long[] maxList = new long[dataSource.size()]; // 最高价列表
			long min = -1L;
			long max = -1L;
			for (int i = 0; i < dataSource.size(); i++) {
				close[i] = dataSource.elementAt(i).getClose();
				long itemLow = dataSource.elementAt(i).getLow();
				long itemHigh = dataSource.elementAt(i).getHigh();
				if (i < kAvg) {
					if (min < 0L) {
						min = itemLow;
						max = itemHigh;
					} else {
						if (itemLow < min) {
							min = itemLow;
						}
						if (itemHigh > max) {
							max = itemHigh;
						}
					}
				} else {
					max = -1L;
					min = -1L;
					for (int k = i - kAvg + 1; k <= i; k++) {
						long low = dataSource.elementAt(k).getLow();
						long high = dataSource.elementAt(k).getHigh();
						if (min < 0L) {
							min = low;
						} else {
							if (low < min) {
								min = low;
							}
							if (high <= max) {
								continue;
							}
						}
						max = high;
					}
				}
				minList[i] = min;
				maxList[i] = max;
			}
			long[] newEntity = new long[dataSource.size()];
			int[] k = new int[dataSource.size()];
			int[] d = new int[dataSource.size()];
			int[] j = new int[dataSource.size()];
			int k_avg = Integer.valueOf(kdjParams[1]);
			int d_avg = Integer.valueOf(kdjParams[2]);
			for (int i = 0; i < dataSource.size(); i++) {
				long c = maxList[i] - minList[i];
				if (c == 0L) {
					c = 1L;
				}
				// s holds the raw value times 10000 with one more digit. For example, low 90, high
				// 110 and close 105 give 15*100000/20 = 75000, so 7500 after dividing by 10. That
				// extra digit is passed to StockQuoteFormatter.roundsUp.
				long s = (close[i] - minList[i]) * 100L * 100L * 10L / c;
				// 四舍五入
				newEntity[i] = s / 10L + StockQuoteFormatter.roundsUp(s);
				// K is the previous K weighted (k_avg - 1)/k_avg plus the new raw value over
				// k_avg, and D smooths K the same way with d_avg. J is 3K - 2D. The first bar
				// seeds all three with the raw value.
				if (i > 0) {
					int prev = i - 1;
					int s2 = (k_avg - 1) * k[prev] * 10 / k_avg;
					int r1 = (int) (newEntity[i] * 10L / k_avg);
					k[i] = s2 / 10 + StockQuoteFormatter.roundsUp(s2) + (r1 / 10 + StockQuoteFormatter.roundsUp(r1));
					int s3 = (d_avg - 1) * d[prev] * 10 / d_avg;
					int r2 = k[i] * 10 / d_avg;
					d[i] = s3 / 10 + StockQuoteFormatter.roundsUp(s3) + (r2 / 10 + StockQuoteFormatter.roundsUp(r2));
					j[i] = k[i] * 3 - d[i] * 2;
				} else {
					k[i] = (int) newEntity[i];
					d[i] = (int) newEntity[i];
					j[i] = (int) newEntity[i];
				}
			}
			Map<String, int[]> result = new HashMap<>();
			result.put("k", k);
			result.put("d", d);
			result.put("j", j);
			return result;
		}
		return null;
	}

	public int hitTestZone(int touchX, int touchY) {
		// Candle mode returns 0 for the upper 6/8 main area and 1 for the lower 2/8 panel, taking
		// 25 px off the height before splitting. Any other point returns -1. Other modes return 0
		// anywhere in chartRect.
		if (drawType == 1) {
			if (chartRect.contains(touchX, touchY)) {
				if (chartRect.top < touchY && touchY < chartRect.top + (chartRect.height() - 25) * 6 / 8) {
					return 0; //上
				}
				if (chartRect.bottom > touchY && touchY > chartRect.bottom - (chartRect.height() - 25) * 2 / 8) {
					return 1; //下
				}
			}
			return -1;
		}
		if (chartRect.contains(touchX, touchY)) {
			return 0;
		}
		return -1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!touchEnabled) {
			return false;
		}
		// downX and downY come from the gesture listener's onDown. If the finger has moved more
		// than 100 px further vertically than horizontally, the gesture goes back to the parent
		// and the cross line is hidden. For example, 150 px vertical and 30 px horizontal gives
		// 120. Otherwise the parent is kept from intercepting.
		if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_MOVE == ev.getAction()) {
			float xWin = downX - ev.getX();
			if (Math.abs(downY - ev.getY()) - Math.abs(xWin) > 100.0F) {
				hideIndexLineDelayed(0);
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(ev);
	}

	public Rect getBottomTargetRect() {
		return bottomTargetRect;
	}

	public Rect getBottomTargetRect_() {
		return bottomTargetRectAlt;
	}

	public int getDrawType() {
		return drawType;
	}

	public int getFirstIndex() {
		// Can be negative while pull-to-load has moved startIndex below 0.
		return Math.max(xToIndex(chartRect.left), startIndex);
	}

	public Rect getFqRect() {
		return fqRect;
	}

	public int getIndexPosi() {
		return indexPosition;
	}

	public Rect getPeriodRect() {
		return periodRect;
	}

	public String getStockMarket() {
		return stockMarket;
	}

	public Rect getTargetRect() {
		return targetRect;
	}

	public Rect getTopTargetRect() {
		return topTargetRect;
	}

	public Rect getTopTargetRect_() {
		return topTargetRectAlt;
	}

	public Rect getVolRect() {
		return volRect;
	}

	public Rect getZoomInRect() {
		return zoomInRect;
	}

	public Rect getZoomOutRect() {
		return zoomOutRect;
	}

	public boolean isDrawIndexLine() {
		return drawIndexLine;
	}

	/**
	 * 显示十字架
	 */
	public void scrollToIndex(int pos) {
		if (dataSource == null) {
			return;
		}
		// The position is clamped to the data. Reselecting the current position only shows the
		// cross line.
		if (pos > dataSource.size() - 1) {
			pos = dataSource.size() - 1;
		} else if (pos < 0) {
			pos = 0;
		}
		if (pos == indexPosition) {
			setDrawIndexLine(true);
			return;
		}
		// In candle mode the window moves by half a screen when the selection leaves it. For
		// example, startIndex 100 with 100 visible bars and pos 200 moves the start to 150, within
		// size - visibleCount.
		if (drawType == 1) {
			int count = visibleCount;
			int start = startIndex;
			if (pos - count + 1 > start) {
				startIndex = start + count / 2;
				if (startIndex > dataSource.size() - visibleCount) {
					startIndex = dataSource.size() - visibleCount;
				}
				refreshVisibleData();
			} else if (pos < start) {
				startIndex = start - count / 2;
				if (startIndex < 0) {
					startIndex = 0;
				}
				refreshVisibleData();
			}
			indexPosition = pos;
		} else if (dataSource.elementAt(pos) != null && dataSource.elementAt(pos).getTimestamp() != null) {
			indexPosition = pos;
		}
		setDrawIndexLine(true);
	}

	/**
	 * 拖动实现
	 */
	public void onDragScroll(int horizontal, int vertical, int xNew, int ver) {
		// horizontal is the x where the gesture started, so a new value marks a new gesture and
		// resets the shift already applied. The drag is measured in whole bars. For example, with
		// barWidth 8, dragging 20 px right shifts 2 bars toward older data, and reaching 35 px
		// shifts 2 more.
		if (drawType == 1 && !isDrawIndexLine()) {
			if (lastTouchX != horizontal) {
				lastTouchX = horizontal;
				dragOffset = 0;
			}
			int kLinePos = (xNew - horizontal) / barWidth;
			if (kLinePos == dragOffset) {
				return;
			}
			startIndex -= kLinePos - dragOffset;
			dragOffset = kLinePos;
			if (startIndex > dataSource.size() - visibleCount) {
				startIndex = dataSource.size() - visibleCount;
			}
			// startIndex may go below 0 only while a pull is in progress. setPullKLine settles it
			// afterwards.
			if (startIndex < 0 && !pullKLine) {
				startIndex = 0;
			}
			refreshVisibleData();
			if (dataSource != null && dataSource.size() >= 1) {
				indexPosition = dataSource.size() - 1;
			}
			invalidate();
		} else if (isDrawIndexLine()) {
			int pos = indexAtPoint(xNew, ver);
			if (pos > -1) {
				scrollToIndex(pos);
				if (dataSource == null) {
					return;
				}
				quoteIndexLine.moveIndexLine(xNew);
			}
		}
	}

	/**
	 * 根据x值得到数组的中position
	 */
	public int indexAtPoint(int currentXPos, int currentYPos) {
		// Returns -1 outside chartRect or without data.
		if (dataSource != null && chartRect.contains(currentXPos, currentYPos)) {
			return xToIndex(currentXPos);
		}
		return -1;
	}

	public void resetState() {
		// Clears every cached indicator map and the data source, so the next setData recomputes
		// all of them. It also nulls the static gradient paint shared by every instance and turns
		// the average line on.
		drawType = -1;
		paint.reset();
		indexPosition = -1;
		drawIndexLine = false;
		averageLineEnabled = true;
		startIndex = 0;
		barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
		visibleCount = 0;
		pinchScale = 1.0F;
		zoomRatio = 1.0F;
		if (averageMap != null) {
			averageMap.clear();
			averageMap = null;
		}
		if (bollMap != null) {
			bollMap.clear();
			bollMap = null;
		}
		if (macdMap != null) {
			macdMap.clear();
			macdMap = null;
		}
		if (rsiMap != null) {
			rsiMap.clear();
			rsiMap = null;
		}
		if (kdjMap != null) {
			kdjMap.clear();
			kdjMap = null;
		}
		if (biasMap != null) {
			biasMap.clear();
			biasMap = null;
		}
		if (cciMap != null) {
			cciMap.clear();
			cciMap = null;
		}
		if (signMap != null) {
			signMap.clear();
			signMap = null;
		}
		if (warnMap != null) {
			warnMap.clear();
			warnMap = null;
		}
		if (dataSource != null) {
			dataSource = null;
		}
		dragOffset = 0;
		lastTouchX = -1;
		rtLinearPaint = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Any exception from a renderer is caught and printed, so a bad frame stops drawing
		// partway instead of crashing the app.
		if (dataSource != null) {
			try {
				drawByType(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the size from each measure spec whatever its mode, so a wrap_content parent hands
		// over its whole available space.
		super.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (MotionEvent.ACTION_UP == action) {
			isTouching = false;
			scheduleHideIndexLine(3000);
			boolean wasScrolling = scrolling;
			handleUp:
			{
				// The condition reduces to wasScrolling together with either horizontal movement
				// or a shown cross line. That case only clears the flag. Every other ACTION_UP is
				// treated as a tap.
				if (wasScrolling && (!wasScrolling || Math.abs(downX - event.getX()) != 0.0F || isDrawIndexLine())) {
					scrolling = false;
				} else if (drawType == 1) {
					if (quoteIndexLine != null && quoteIndexLine.isInFirstArea((int) event.getX(), (int) event.getY())) {
						if (norsaTraListener != null) {
							norsaTraListener.onFirstAreaClick();
						}
					} else if (quoteIndexLine == null || !quoteIndexLine.isInMiddleArea((int) event.getX(), (int) event.getY())) {
						if (quoteIndexLine != null && quoteIndexLine.isInLastArea((int) event.getX(), (int) event.getY())) {
							if (norsaTraListener != null) {
								norsaTraListener.onLastAreaClick();
							}
						} else {
							if (ChartConfig.entranceType == 3) {
								if (bsRectDown != null && bsRectDown.contains((int) event.getX(), (int) event.getY())) {
									break handleUp;
								}
								if (bsRectUp != null && bsRectUp.contains((int) event.getX(), (int) event.getY())) {
									break handleUp;
								}
							}
							if (volRect != null && volRect.contains((int) event.getX(), (int) event.getY())) {
								if (norsaTraListener != null) {
									norsaTraListener.onVolumeAreaClick();
								}
								switchTargetNext();
							} else {
								int region = hitTouchRegion((int) event.getX(), (int) event.getY());
								if (region != -1) {
									dataSource.elementAt(region);
								} else if (!suppressClick && landscapeEnabled
										&& activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
									activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
								}
							}
						}
					}
				} else if (!suppressClick && landscapeEnabled
						&& activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}
			suppressClick = false;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			//触发了cancel，也是结束
			isTouching = false;
		}

		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		// Handles only what the gesture detector did not consume. A second finger records the
		// start distance and midpoint. A move with several pointers zooms, and a single-finger
		// move with the cross line shown drags it.
		int maskedAction = action & MotionEvent.ACTION_MASK;
		if (maskedAction != MotionEvent.ACTION_MOVE) {
			if (maskedAction != MotionEvent.ACTION_POINTER_DOWN) {
				return true;
			}
			pinchScale = getFingerDistance(event);
			lastTouchPoint.set((int) (event.getX(0) + event.getX(1)) / 2, (int) (event.getY(0) + event.getY(1)) / 2);
			return true;
		}
		if (event.getPointerCount() > 1) {
			suppressClick = true;
			handlePinch(event);
			return true;
		}
		if (isDrawIndexLine() && getHitZone((int) event.getX(), (int) event.getY()) >= 0) {
			scrolling = true;
			downX = event.getX();
			downY = event.getY();
			handleDrag(-1, -1, (int) event.getX(), (int) event.getY());
		}
		return true;
	}

	public void scheduleHideIndexLine(int delayMillis) {
		if (activity == null) {
			return;
		}
		// Clears pull-to-load state first, whether or not the cross line is shown, which also
		// settles a negative startIndex.
		setPullKLine(false);
		if (!isDrawIndexLine()) {
			return;
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 只读取长按状态，不隐藏十字线
				boolean pressing = isTouching;
			}
		}, delayMillis);
	}

	public void setLayoutRects(Rect titleRect, Rect leftAxis, Rect middleRect, Rect bottomRect) {
		// The first argument becomes axisRect, where the price labels are drawn, and the second
		// becomes titleRect. chartHeight and volHeight split the middle rect 6/8 and 2/8 after one
		// text line. For example, a height of 420 with text 20 gives 300 and 100.
		this.titleRect = leftAxis;
		axisRect = titleRect;
		chartRect = middleRect;
		timeRect = bottomRect;
		paint.setTextSize(chartTextSize);
		textHeight = StockQuoteFormatter.getTextLineHeight(paint);
		chartHeight = (chartRect.height() - textHeight) * 6 / 8;
		volHeight = (chartRect.height() - textHeight) * 2 / 8;
		fontHeight = StockQuoteFormatter.getFontHeight(paint.getFontMetrics());
		rtLinearPaint = getRTLinearPaint();
	}

	public void hideIndexLineDelayed(int delay) {
		if (activity == null) {
			return;
		}
		setPullKLine(false);
		if (!isDrawIndexLine()) {
			return;
		}
		// The posted task hides the cross line only if no long press is still in progress when it
		// runs.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isTouching) {
					setDrawIndexLine(false);
				}
			}
		}, delay);
	}

	/**
	 * 设置数据源
	 */
	public void setData(IEntityData data, boolean isLoadMore) {
		if (data == null) {
			return;
		}
		// In candle mode every indicator cache is dropped. Only the overlay and sub-indicator
		// selected in ChartConfig are then recomputed, using its cached parameters.
		dataSource = data;
		if (drawType == 1) {
			if (averageMap != null) {
				averageMap.clear();
				averageMap = null;
			}
			if (bollMap != null) {
				bollMap.clear();
				bollMap = null;
			}
			if (ChartConfig.chartType == 0) {
				maParams = ChartConfig.cachedParams.get(0);
				averageMap = getInitAverageData();
			} else if (ChartConfig.chartType == 1) {
				bollParams = ChartConfig.cachedParams.get(1);
				bollMap = getBollData();
			}
			if (macdMap != null) {
				macdMap.clear();
				macdMap = null;
			}
			if (ChartConfig.entranceType == 5) {
				macdParams = ChartConfig.cachedParams.get(5);
				macdMap = getInitMacdData();
			}
			if (rsiMap != null) {
				rsiMap.clear();
				rsiMap = null;
			}
			if (kdjMap != null) {
				kdjMap.clear();
				kdjMap = null;
			}
			if (biasMap != null) {
				biasMap.clear();
				biasMap = null;
			}
			if (cciMap != null) {
				cciMap.clear();
				cciMap = null;
			}
			int entranceType = ChartConfig.entranceType;
			if (entranceType == 7) {
				rsiParams = ChartConfig.cachedParams.get(7);
				rsiMap = getRSIData();
			} else if (entranceType == 6) {
				kdjParams = ChartConfig.cachedParams.get(6);
				kdjMap = getKdjData(Integer.parseInt(kdjParams[0]));
			} else if (entranceType == 8) {
				biasParams = ChartConfig.cachedParams.get(8);
				biasMap = getBias();
			} else if (entranceType == 9) {
				cciParams = ChartConfig.cachedParams.get(9);
				cciMap = getCciData(Integer.parseInt(cciParams[0]));
			} else if (entranceType == 3) {
				warnMap = StochasticIndicator.calculate(dataSource);
			} else if (entranceType == 2) {
				signMap = IndicatorCalculator.calcSignals(dataSource);
				signFloatMap = IndicatorCalculator.resultMap;
			}
			// A fresh load resets the zoom and anchors the window to the newest bars.
			if (!isLoadMore) {
				barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
				zoomState = 0;
				applyVisibleRange();
			} else {
				// For load-more, the window start is derived from how many capability-sized pages
				// the data holds. For example, 300 elements with capability 100 give 3 pages and
				// rest 0, so start = 300 - 200 = 100. 250 elements give 2 pages and rest 50, so
				// start = 250 - 200 = 50.
				int size = dataSource.size();
				int pages = size / dataSource.capability();
				int rest = size % dataSource.capability();
				if (pages > 0 && size > dataSource.capability()) {// 如果是加载更多
					if (rest == 0) {
						startIndex = size - dataSource.capability() * (pages - 1);
					} else {
						startIndex = size - dataSource.capability() * pages;
					}
					if (startIndex < 0) {
						startIndex = 0;
					}
					refreshVisibleData();
				} else if (StockQuoteFormatter.isLoading && rest == 0) {
					startIndex = 0;
					refreshVisibleData();
				} else {
					barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
					zoomState = 0;
					applyVisibleRange();
				}
			}
		} else {
			// Non-candle modes only refresh the quote panel, following the newest element unless
			// the cross line is shown.
			if (!drawIndexLine) {
				indexPosition = data.size() - 1;
			}
			quoteIndexLine.updateQuote(dataSource, indexPosition, drawType);
		}
		// Index and warrant types are marked as already scaled, so the average-price line skips
		// the times-10 conversion.
		averageScaled = StockMarketUtil.isIndexOrWarrantType(dataSource.stockMarkt());
	}

	public void zoomBy(int ratio) {
		if (dataSource == null) {
			return;
		}
		if (drawType == 1) {
			// ratio +1 widens bars and -1 narrows them, and steps outside the configured limits
			// are ignored. A step that would fit all data on screen is undone.
			if (zoomStep * ratio + barWidth >= minZoomWidth) {
				if (zoomStep * ratio + barWidth <= maxZoomWidth) {
					if (zoomStep * ratio + barWidth == minZoomWidth) {
						zoomState = 1;
					} else if (zoomStep * ratio + barWidth == maxZoomWidth) {
						zoomState = 2;
					} else {
						zoomState = 0;
					}
					barWidth = barWidth + zoomStep * ratio;
					if (dataSource.size() * barWidth <= chartRect.width()) {// 最大缩放限制
						barWidth -= zoomStep * ratio;
						return;
					}
					// Re-centres the window on the cross-line index. For example, width 800 and a
					// new barWidth of 10 give 80 bars, so index 250 gives a start of 211, clamped
					// to size - 80.
					visibleCount = chartRect.width() / barWidth;
					startIndex = indexPosition - visibleCount / 2 + 1;// 居中显示在画面上
					if (startIndex > dataSource.size() - visibleCount) {
						startIndex = dataSource.size() - visibleCount;
					}
					if (startIndex < 0) {
						startIndex = 0;
					}
					refreshVisibleData();
					invalidate();
				}
			}
		}
	}

	/**
	 * 切换副图
	 */
	public void switchTargetNext() {
		// Cycles the sub-indicator through 2 to 7. Non-mainland markets skip 2 and 3: 1 goes to 4,
		// 2 goes to 4 and 7 wraps to 4. Mainland markets wrap 7 to 2. The listener receives the
		// new type minus 2.
		int type = ChartConfig.entranceType + 1;
		if (!StockMarketUtil.isMainlandType(dataSource.stockMarkt())) {
			if (type == 3) {
				type++;
			} else if (type == 2) {
				type += 2;
			}
		}
		if (type > 7) {
			if (!StockMarketUtil.isMainlandType(dataSource.stockMarkt())) {
				type = 4;
			} else {
				type = 2;
			}
		}
		setDrawTarget(type);
		if (norsaTraListener != null) {
			norsaTraListener.onTargetChanged(type - 2);
		}
	}

	public void setChangeImage(int heightPx) {
		// Narrows chartRect in place. Since the rect comes from setLayoutRects, the change also
		// reaches whoever passed it in.
		chartRect.right -= heightPx;
		invalidate();
		if (norsaTraListener != null) {
			norsaTraListener.onChangeImage();
		}
	}

	public void setDKBuyStatus(int flag) {
		this.dkBuyStatus = flag;
	}

	public void setDrawIndexLine(boolean drawIndexLine) {
		this.drawIndexLine = drawIndexLine;
		// Hiding moves the selection back to the last visible bar in candle mode, or to the last
		// element otherwise, so the quote panel shows the latest values.
		if (!drawIndexLine) {
			if (dataSource != null && dataSource.size() >= 1) {
				if (drawType == 1) {
					indexPosition = getLastIndex();
				} else {
					indexPosition = dataSource.size() - 1;
				}
			}
		}
		refreshIndexLine();
	}

	/**
	 * 设置主指标类型
	 */
	public void setDrawMainTarget(int type) {
		// The map is built only if missing. ChartConfig.chartType is not changed here, so the
		// caller must already have set it. applyVisibleRange also moves the window back to the
		// newest bars.
		if (type == 0) {
			if (averageMap == null) {
				maParams = ChartConfig.cachedParams.get(0);
				averageMap = getInitAverageData();
			}
		} else if (type == 1 && bollMap == null) {
			bollParams = ChartConfig.cachedParams.get(1);
			bollMap = getBollData();
		}
		applyVisibleRange();
		quoteIndexLine.updateIndicatorValues(getMaDataSource(), getIndicatorMap(), indexPosition, drawType, dataSource);
		invalidate();
	}

	/**
	 * 设置副指标类型
	 */
	public void setDrawTarget(int type) {
		// Writes the global entranceType, which every chart and drawIndicators read. Types 2 and 3
		// are recomputed on each call, while the others reuse their cached map.
		ChartConfig.entranceType = type;
		switch (type) {
			case 2:
				signMap = IndicatorCalculator.calcSignals(dataSource);
				signFloatMap = IndicatorCalculator.resultMap;
				break;
			case 3:
				warnMap = StochasticIndicator.calculate(dataSource);
				break;
			case 5:
				if (macdMap == null) {
					macdParams = ChartConfig.cachedParams.get(5);
					macdMap = getInitMacdData();
				}
				break;
			case 6:
				if (kdjMap == null) {
					kdjParams = ChartConfig.cachedParams.get(6);
					kdjMap = getKdjData(Integer.parseInt(kdjParams[0]));
				}
				break;
			case 7:
				if (rsiMap == null) {
					rsiParams = ChartConfig.cachedParams.get(7);
					rsiMap = getRSIData();
				}
				break;
			case 8:
				if (biasMap == null) {
					biasParams = ChartConfig.cachedParams.get(8);
					biasMap = getBias();
				}
				break;
			case 9:
				if (cciMap == null) {
					cciParams = ChartConfig.cachedParams.get(9);
					cciMap = getCciData(Integer.parseInt(cciParams[0]));
				}
				break;
			default:
				break;
		}
		invalidate();
		EventBus.getDefault().post(new BlankHolder());
		quoteIndexLine.updateIndicatorValues(getMaDataSource(), getIndicatorMap(), indexPosition, drawType, dataSource);
		MarketKeyUtil.clearStoredValue(activity, "click_market_target");
	}

	public void setDrawType(int drawType) {
		this.drawType = drawType;
	}

	/**
	 * 设置 复权描述
	 */
	public void setFqDescription(String fq) {
		this.fqDescription = fq;
	}

	public void setFundType(int fundType) {
		this.fundType = fundType;
	}

	public void setHorizontalBoo(boolean horizontalBoo) {
		this.horizontalMode = horizontalBoo;
		quoteIndexLine.setHorizontalBoo(horizontalBoo);
	}

	public void setIndexPosi(int indx) {
		this.indexPosition = indx;
	}

	/**
	 * 分时图是否显示均价线
	 */
	public void setIsShowAverageLine(boolean isShowAverageLine) {
		this.averageLineEnabled = isShowAverageLine;
	}

	/**
	 * 设置 k线
	 */
	public void setKlDescription(String text) {
		this.klDescription = text;
		quoteIndexLine.setKlDescription(text);
	}

	public void setMarkList(List<QuotationMarkBean.DataBean.ListBean> markList) {
		this.markList = markList;
		invalidate();
	}

	public void setPullKLine(boolean canChange) {
		if (dataSource == null) {
			return;
		}
		this.pullKLine = canChange;
		// On release, if at least the hint's width of empty space shows left of bar 0, the window
		// steps 3 bars back and the select listener is notified. For example, barWidth 8 and
		// startIndex -10 put bar 0 at left + 84. Otherwise a negative start snaps to 0.
		if (!canChange) {
			if (indexToX(0) - chartRect.left > paint.measureText(loadDataHint)) {
				if (startIndex < 0) {
					startIndex += 3;
					refreshVisibleData();
					if (quoteKLineListener != null) {
						quoteKLineListener.onSelect();
					}
					invalidate();
				}
			} else if (startIndex < 0) {
				startIndex = 0;
				refreshVisibleData();
			}
		}
	}

	public void setNorsaTraEvent(ChartListener quoteuImageEvent) {
		this.norsaTraListener = quoteuImageEvent;
	}

	public void setQuoteIndex(ChartMarker indexEvent) {
		quoteIndex = indexEvent;
	}

	public void setQuoteIndexLine(ChartView quoteuIndexLine) {
		this.quoteIndexLine = quoteuIndexLine;
	}

	public void setQuoteKLine(ChartSelectListener quoteKLine) {
		this.quoteKLineListener = quoteKLine;
	}

	public void setStockMarket(String market) {
		this.stockMarket = market;
	}

	/**
	 * 设置 副指标
	 */
	public void setTargetDescription(String text) {
		this.targetDescription = text;
	}

	public void setTextSize(int size) {
		chartTextSize = size;
	}

	public void setTouchBoo(boolean boo) {
		touchEnabled = boo;
	}

	public void setTouchLandScape(boolean boo) {
		this.landscapeEnabled = boo;
	}

	public TimeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (SystemBasicActivity) context;
		initPaints();
		gestureDetector = new GestureDetector(context, new TimeGestureListener());
		// Unlike the single-argument constructor, this one also applies skin background attributes
		// from XML.
		skinHelper = new SkinCompatBackgroundHelper(this);
		skinHelper.loadFromAttributes(attrs, 0);
		loadResources(context);
	}

	private class TimeGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// While the cross line is shown, a new touch hides it at once and marks the gesture as
			// scrolling. Otherwise it records the down point for dispatchTouchEvent and returns
			// false, letting the long press and scroll detection run.
			if (e == null) {
				return false;
			}
			if (isDrawIndexLine()) {
				hideIndexLineDelayed(0);
				scrolling = true;
				return true;
			}
			downX = e.getX();
			downY = e.getY();
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
			if (e == null) {
				return;
			}
			// Only single-finger presses inside a hit zone select a point. isTouching keeps the
			// delayed hide from removing the cross line during the press.
			if (getHitZone((int) e.getX(), (int) e.getY()) >= 0 && e.getPointerCount() == 1) {
				int xPos = (int) e.getX();
				int yPos = (int) e.getY();
				isTouching = true;
				onLongPressAt(xPos, yPos);
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (e1 != null && e2 != null) {
				if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
					// Every single-finger scroll is consumed. In candle mode, once the oldest bar
					// is on screen, continuing starts a pull-to-load unless a load is already
					// running.
					scrolling = true;
					if (getHitZone((int) e2.getX(), (int) e2.getY()) >= 0) {
						handleDrag((int) e1.getX(), (int) e1.getY(), (int) e2.getX(), (int) e2.getY());
						try {
							// 最靠左的一根K线已显示时，继续右滑则加载更多
							if (drawType == 1 && dataSource != null
									&& dataSource.size() > 0 && getFirstIndex() <= 0) {
								if (StockQuoteFormatter.isLoading) {
									return true;
								}
								setPullKLine(true);
							}
						} catch (Exception localException) {
						}
					}
				}
				return true;
			}
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
			super.onShowPress(e);
		}
	}

	/** Whether the user is pressing on the chart (the cross line follows the finger). */
	public boolean isTouching() {
		return isTouching;
	}

	/** Whether a point of the chart is selected by the cross line. */
	public boolean isSelecting() {
		return isDrawIndexLine();
	}
}
