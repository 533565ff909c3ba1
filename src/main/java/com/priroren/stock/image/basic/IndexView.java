/*
 * Draws the text overlay of a stock chart's indicator panel: crosshair lines, a moving-average row
 * above the chart, and a row for the indicator chosen by ChartConfig.entranceType. In horizontal
 * mode it draws a time-share price and average row instead. Callers push data through drawCandles
 * or drawIndicator, which store the element index, entity and maps and then post a redraw; onDraw
 * reads that state. setImageRect must run first, or onDraw draws nothing. cursorX is shared by the
 * draw helpers, so each label starts where the previous one ended. The hit rectangles built during
 * a draw back the isVisible, isOverlapping and hasPrevious tests.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chart2.ChartView;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.IndicatorCalculator;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @describe 指标
 */

public class IndexView extends View implements ChartView {
	/**
	 * Running x position for the next label. drawIndicatorTitle, the MA row and drawTimeShareInfo
	 * set it, and each label then advances it by its measured width plus a gap.
	 */
	private int cursorX;
	/**
	 * Selected element index. It indexes entityData and every per-element array read from maData
	 * and indicatorData.
	 */
	private int index;
	/**
	 * A touch point is active when either coordinate is 0 or more; -1 means no touch. scrollTo
	 * sets these and clearData resets them.
	 */
	private int touchX = -1;
	private int touchY = -1;
	private float strokeWidth = 0;
	/**
	 * Replaced in initView by a day-mode or night-mode resource colour.
	 */
	private int crosshairColor = 0xff848ea0;
	private TextPaint textPaint;
	private Rect imageRect;
	private int textSize = 0;
	private IEntityData entityData;
	private ChartPainter quoteInfoListener;
	/**
	 * Line height measured in setImageRect at textSize. drawIndicatorValues uses its own local of
	 * the same name.
	 */
	private int textHeight;
	/**
	 * Field initializers run after super(context), so getResources() can already resolve these
	 * colours during construction.
	 */
	private int ma5Color = getResources().getColor(
			R.color.color_ordinary_line_ma5);
	private int ma10Color = getResources().getColor(
			R.color.color_ordinary_line_ma10);
	private int ma30Color = getResources().getColor(
			R.color.color_ordinary_line_ma30);
	/**
	 * Colours for the first, second and third value of each indicator row.
	 */
	private int indicatorColor1 = 0xff05cfce;
	private int indicatorColor2 = 0xfffaad4f;
	private int indicatorColor3 = 0xffcc00cc;
	private int priceLabelColor = 0xff0b6ae4;
	private int averageLabelColor = 0xfffdbf42;
	private int axisTextColor = 0xff8997a5;
	/**
	 * Background and text colours of the indicator title box; applyThemeColors overwrites both.
	 */
	private int labelBackgroundColor = 0xffe7eaed;
	private int labelTextColor = 0xff2f465d;
	/**
	 * Passed to StockQuoteFormatter.getKLineType in drawTimestamp; replaced through
	 * setKlDescription.
	 */
	private String klDescription = "日线";
	/**
	 * Pixel gap between consecutive labels, and before the hit rectangles.
	 */
	private int itemSpacing = 10;

	/**
	 * Space added on each side of the title inside its box.
	 */
	private int labelPadding = 5;
	private float priceOffset = 0f;
	/**
	 * drawWarnSignals uses lowSignalColor for the low-position label and highSignalColor for the
	 * high-position label.
	 */
	private int lowSignalColor = 0xffff424a;
	private int highSignalColor = 0xff00a93b;
	private int alertColor = 0xffffb819;
	/**
	 * Set by setHorizontalBoo. It turns on the time-share row and the timestamp step.
	 */
	private boolean horizontal;
	/**
	 * Derived in setImageRect as 6/8 and 2/8 of the image height minus one text line.
	 */
	private int topLineY, bottomLineY;
	/**
	 * Value types depend on the indicator: long[] under "5", "10" and "30" for MAs, and int[] for
	 * RSI, KDJ, BIAS and CCI. MACD and warn use float[], and entrance 2 uses Integer values under
	 * numeric keys.
	 */
	private Map<String, ?> maData, indicatorData;
	/**
	 * Mode 1 draws indicator values. Modes 0, 18, 19, 22 and 23 draw time-share info. The hit
	 * tests answer only in mode 1.
	 */
	private int drawMode;
	/**
	 * Hit area around the track icon. Its x bounds are set on each entrance-2 draw, but its y
	 * bounds only when no touch is active.
	 */
	private Rect trackRect;
	/**
	 * Decoded in every constructor. Its width and height size the track and warn hit rectangles.
	 */
	private Bitmap trackIcon;
	private Rect warnRect;
	/**
	 * Cast from the constructor context, so a context that is not a SystemBasicActivity throws
	 * ClassCastException.
	 */
	private SystemBasicActivity activity;
	/**
	 * Hit area covering the right-aligned more-signals label and its icon.
	 */
	private Rect moreRect;

	/**
	 * All three constructors run initView and then decode trackIcon.
	 */
	public IndexView(Context context) {
		super(context);
		initView(context);
		trackIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_zbgs_gjx_zj);
	}

	/**
	 * Once entityData is null, the next onDraw returns before drawing anything. postInvalidate may
	 * be called off the UI thread.
	 */
	public void clearData() {
		touchX = -1;
		touchY = -1;
		entityData = null;
		maData = null;
		indicatorData = null;
		postInvalidate();
	}

	public IndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		trackIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_zbgs_gjx_zj);

	}

	public IndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		trackIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_zbgs_gjx_zj);

	}

	/**
	 * Configures the one shared TextPaint that every draw helper changes and reuses.
	 */
	private void initView(Context context) {
		activity = (SystemBasicActivity) context;
		strokeWidth = DensityUtil.dp2px(0.5f);
		textPaint = new TextPaint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(strokeWidth);
		crosshairColor = StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.global_readtext_6 : R.color.newindext_tab_text);
		textPaint.setColor(crosshairColor);
		applyThemeColors();
	}

	/**
	 * SKIN_MODE 1 gives a dark title box with white text; any other value restores the light pair.
	 */
	private void applyThemeColors() {
		if (MyApplicationLike.SKIN_MODE == 1) {
			labelBackgroundColor = 0xff343945;
			labelTextColor = 0xffffffff;
		} else {
			labelBackgroundColor = 0xffe7eaed;
			labelTextColor = 0xff2f465d;
		}
	}

	/**
	 * Private one-argument overload, distinct from View.resolveSize(int, int). It takes the
	 * offered size for AT_MOST or EXACTLY and returns 0 for UNSPECIFIED.
	 */
	private int resolveSize(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
			return size;
		}
		else return 0;
	}

	/**
	 * Records the mode and forwards it to the painter; it does not trigger a redraw.
	 */
	@Override
	public void updateElement(IElementData elementData, int drawMode, IEntityData entityData) {
		this.drawMode = drawMode;
		if (quoteInfoListener != null) {
			quoteInfoListener.updateElement(elementData, drawMode, entityData);
		}
	}

	/**
	 * Only forwards to the painter; this view's own index stays unchanged.
	 */
	@Override
	public void setSelected(int index) {
		if (quoteInfoListener != null)
			quoteInfoListener.select(index);
	}

	/**
	 * Overrides View.scrollTo without calling super, so the view content never scrolls. The point
	 * is stored for the crosshair, and the next draw request shows it.
	 */
	@Override
	public void scrollTo(int x, int y) {
		touchX = x;
		touchY = y;
	}

	/**
	 * True only in mode 1, with entrance type 3, when the point falls inside warnRect from the
	 * last draw.
	 */
	@Override
	public boolean isVisible(int x, int y) {
		if (drawMode != 1) {
			return false;
		}
		if (ChartConfig.entranceType != 3) {
			return false;
		}
		if (warnRect != null && warnRect.contains(x, y)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Requires setImageRect and some entity data. The crosshair is drawn first so the labels paint
	 * over it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (imageRect == null) {
			return;
		}
		if (entityData == null) {
			return;
		}
		long maxPrice = entityData.maxPrice();
		long minPrice = entityData.minPrice();
		drawCrosshair(canvas, maxPrice, minPrice);
		drawIndicators(canvas);
	}

	/**
	 * 绘制指标
	 * @param canvas
	 */
	private void drawIndicators(Canvas canvas) {
		// Modes outside these cases draw only the crosshair.
		switch (drawMode) {
		case 1: {
			drawIndicatorValues(canvas);
			break;
		}
		case 0:
		case 18:
		case 19:
		case 22:
		case 23: {
			if (horizontal)
				drawTimeShareInfo(canvas);
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * 绘制指标数据
	 * @param canvas
	 */
	private void drawIndicatorValues(Canvas canvas) {
		// Entrance 4 shows volume from entityData alone, so it is the only case allowed to go on
		// without maData.
		if (entityData == null)
			return;
		if (maData == null && ChartConfig.entranceType != 4)
			return;
		int digit = entityData.getPoint();
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		// Measured again at the current text size, shadowing the field.
		int textHeight = StockQuoteFormatter.getTextLineHeight(textPaint);

		// Band from the view's top edge down to the top of the chart image.
		Rect indicatorRect = new Rect();
		indicatorRect.top = 0;
		indicatorRect.left = imageRect.left;
		indicatorRect.bottom = imageRect.top;
		indicatorRect.right = imageRect.right;
		int maDataIndex = index;

		// Centers text in that band. For example, imageRect.top 40 and font height 16 give 20 + 4
		// = 24.
		int baseLine = indicatorRect.bottom / 2 + StockQuoteFormatter.getFontHeight(textPaint.getFontMetrics()) / 4;
		drawTimestamp(maDataIndex, indicatorRect, baseLine, canvas);

		// The MA row appears only when chartType is 0 and maData has entries.
		if (ChartConfig.chartType == 0 && maData != null && maData.size() > 0) {
			cursorX = imageRect.left;
			textPaint.setColor(getResources().getColor(
					MyApplicationLike.isDayMode() ? R.color.e2_blu : R.color.b_blue));
			StockQuoteFormatter.drawTextIfPresent("MA", cursorX, baseLine, textPaint, canvas);
			// Periods come from parameter set 0 as strings; a non-numeric entry throws
			// NumberFormatException. The values are still read from the fixed keys "5", "10" and
			// "30", whatever periods are configured.
			int ma1 = Integer.parseInt(ChartConfig.defaultParams.get(0)[0]);
			int ma2 = Integer.parseInt(ChartConfig.defaultParams.get(0)[1]);
			int ma3 = Integer.parseInt(ChartConfig.defaultParams.get(0)[2]);
			String mVal;
			// Each label is followed by a fixed 20px gap rather than itemSpacing.
			cursorX += textPaint.measureText("MA");
			cursorX += 20f;
			textPaint.setColor(ma5Color);
			// An average exists only from element period-1 on. With a period of 5, indexes 0 to 3
			// show "--" and index 4 shows the value.
			if (index >= ma1 - 1) {
				mVal = "M" + ma1 + ":" + StockQuoteFormatter.formatFixedDecimals(((long[]) maData.get("5"))[maDataIndex], digit);
			} else {
				mVal = "M" + ma1 + ":--";
			}
			StockQuoteFormatter.drawTextIfPresent(
					mVal, cursorX, baseLine, textPaint, canvas);
			cursorX += textPaint.measureText(mVal);
			cursorX += 20f;

			textPaint.setColor(ma10Color);
			if (index >= ma2 - 1) {
				mVal = "M" + ma2 + ":" + StockQuoteFormatter.formatFixedDecimals(((long[]) maData.get("10"))[maDataIndex], digit);
			} else {
				mVal = "M" + ma2 + ":--";
			}
			StockQuoteFormatter.drawTextIfPresent(
					mVal, cursorX, baseLine, textPaint, canvas);
			cursorX += textPaint.measureText(mVal);
			cursorX += 20f;

			textPaint.setColor(ma30Color);
			if (index >= ma3 - 1) {
				mVal = "M" + ma3 + ":" + StockQuoteFormatter.formatFixedDecimals(((long[]) maData.get("30"))[maDataIndex], digit);
			} else {
				mVal = "M" + ma3 + ":--";
			}
			StockQuoteFormatter.drawTextIfPresent(
				mVal, cursorX, baseLine, textPaint, canvas);
		}
		// Indicator band height, the same formula as bottomLineY. With a height of 200 and
		// textHeight 20, the band is 45 and the label baseline is bottom - 45 + 15.
		int indicatorHeight = (imageRect.height() - textHeight) * 2 / 8;
		int indicatorLabelY = imageRect.bottom - indicatorHeight + textHeight * 3 / 4;
		// Also resets cursorX to just right of the title box, so every indicator row below starts
		// there.
		drawIndicatorTitle(indicatorHeight, indicatorLabelY, textPaint, canvas);
		String valueText;
		// RSI: a missing array or a negative value shows "--". Values pass to formatFixedDecimals
		// with 2 digits.
		if (ChartConfig.entranceType == 7) {
			if (indicatorData != null) {
				int rsi1 = -1, rsi2 = -1, rsi3 = -1;
				textPaint.setColor(indicatorColor1);
				{
					if (indicatorData.get("rsi6") != null)
						rsi1 = ((int[])indicatorData.get("rsi6"))[maDataIndex];
					if (rsi1 >= 0)
						valueText = "RSI" + ChartConfig.defaultParams.get(7)[0] + ":" + StockQuoteFormatter.formatFixedDecimals(rsi1, 2);
					else
						valueText = "RSI" + ChartConfig.defaultParams.get(7)[0] + ":--";
					StockQuoteFormatter.drawTextIfPresent(valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
				textPaint.setColor(indicatorColor2);
				{
					if (indicatorData.get("rsi12") != null)
						rsi2 = ((int[])indicatorData.get("rsi12"))[maDataIndex];
					if (rsi2 >= 0)
						valueText = "RSI" + ChartConfig.defaultParams.get(7)[1] + ":" + StockQuoteFormatter.formatFixedDecimals(rsi2, 2);
					else
						valueText = "RSI" + ChartConfig.defaultParams.get(7)[1] + ":--";
					StockQuoteFormatter.drawTextIfPresent(
							valueText, cursorX,
							indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
				textPaint.setColor(indicatorColor3);
				{
					if (indicatorData.get("rsi24") != null)
						rsi3 = ((int[])indicatorData.get("rsi24"))[maDataIndex];
					if (rsi3 >= 0)
						valueText = "RSI" + ChartConfig.defaultParams.get(7)[2] + ":" + StockQuoteFormatter.formatFixedDecimals(rsi3, 2);
					else
						valueText = "RSI" + ChartConfig.defaultParams.get(7)[2] + ":--";
					StockQuoteFormatter.drawTextIfPresent(
							valueText, cursorX, indicatorLabelY, textPaint, canvas);
				}
			}
		} else if (ChartConfig.entranceType == 6) {
			if (indicatorData != null) {
				int k = -1, d = -1;
				textPaint.setColor(indicatorColor1);
				{
					if (indicatorData.get("k") != null)
						k = ((int[])indicatorData.get("k"))[maDataIndex];
					if (k >= 0)
						valueText = "k" + ":" + StockQuoteFormatter.formatFixedDecimals(k, 2);
					else
						valueText = "k" + ":--";
					StockQuoteFormatter.drawTextIfPresent(
							valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
				textPaint.setColor(indicatorColor2);
				{
					if (indicatorData.get("d") != null)
						d = ((int[])indicatorData.get("d"))[maDataIndex];
					if (d >= 0)
						valueText = "D" + ":" + StockQuoteFormatter.formatFixedDecimals(d, 2);
					else
						valueText = "D" + ":--";
					StockQuoteFormatter.drawTextIfPresent(
							valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
				textPaint.setColor(indicatorColor3);
				{
					if (indicatorData.get("j") != null)
						valueText = "J" + ":" + StockQuoteFormatter.formatFixedDecimals(((int[])indicatorData.get("j"))[maDataIndex], 2);
					else
						valueText = "J:--";
					StockQuoteFormatter.drawTextIfPresent(
							valueText, cursorX,
							indicatorLabelY, textPaint, canvas);
				}

			}
		} else if (ChartConfig.entranceType == 8) {
			if (indicatorData != null) {
				int bias1 = -1, bias2 = -1, bias3 = -1;
				textPaint.setColor(indicatorColor1);
				{
					if (indicatorData.get("bias6") != null)
						bias1 = ((int[])indicatorData.get("bias6"))[maDataIndex];
					// Integer.valueOf throws NumberFormatException on a non-numeric parameter.
					int a = Integer.valueOf(ChartConfig.defaultParams.get(8)[0]);
					if (index >= a - 1) {
						valueText = "b" + a + ":" + StockQuoteFormatter.formatFixedDecimals(bias1, 2);
					} else {
						valueText = "b" + a + ":--";
					}
					StockQuoteFormatter.drawTextIfPresent(valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
				textPaint.setColor(indicatorColor2);
				{
					if (indicatorData.get("bias12") != null)
						bias2 = ((int[])indicatorData.get("bias12"))[maDataIndex];
					int b = Integer.valueOf(ChartConfig.defaultParams.get(8)[1]);
					if (index >= b - 1) {
						valueText = "b" + b + ":" + StockQuoteFormatter.formatFixedDecimals(bias2, 2);
					} else {
						valueText = "b" + b + ":--";
					}
					StockQuoteFormatter.drawTextIfPresent(valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
				textPaint.setColor(indicatorColor3);
				{
					if (indicatorData.get("bias24") != null)
						bias3 = ((int[])indicatorData.get("bias24"))[maDataIndex];
					int c = Integer.valueOf(ChartConfig.defaultParams.get(8)[2]);
					if (index >= c - 1) {
						valueText = "b" + c + ":" + StockQuoteFormatter.formatFixedDecimals(bias3, 2);
					} else {
						valueText = "b" + c + ":--";
					}
					StockQuoteFormatter.drawTextIfPresent(valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
				}
			}

		} else if (ChartConfig.entranceType == 9) {
			if (indicatorData != null) {
				int cci = -1;
				textPaint.setColor(indicatorColor1);

				if (indicatorData.get("cci") != null)
					cci = ((int[])indicatorData.get("cci"))[maDataIndex];
				int d = Integer.valueOf(ChartConfig.defaultParams.get(9)[0]);
				if (index >= d - 1) {
					valueText = "CCI" + "(" + d + ")" + ":" + StockQuoteFormatter.formatFixedDecimals(cci, 2);
				} else {
					valueText = "CCI" + "(" + d + ")" + ":--";
				}
				StockQuoteFormatter.drawTextIfPresent(
						valueText, cursorX,
						indicatorLabelY, textPaint, canvas);
			}
		} else if (ChartConfig.entranceType == 5) {
			try {
				if (indicatorData != null) {
					float macdDiff = 0, macdDea = 0;
					textPaint.setColor(indicatorColor1);
					macdDiff = ((float[]) indicatorData.get("diff"))[maDataIndex];
					valueText = "DIF : " + StockQuoteFormatter.formatFixedDecimals(Math.round(macdDiff), entityData.getPoint());
					StockQuoteFormatter.drawTextIfPresent(
							valueText, cursorX,
							indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
					textPaint.setColor(indicatorColor2);
					macdDea = ((float[]) indicatorData.get("dea"))[maDataIndex];
					valueText = " DEA : " + StockQuoteFormatter.formatFixedDecimals(Math.round(macdDea), entityData.getPoint());
					StockQuoteFormatter.drawTextIfPresent(
							valueText, cursorX,
							indicatorLabelY, textPaint, canvas);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (ChartConfig.entranceType == 2) {
			int val = 0;
			valueText = "";
			if (indicatorData != null) {
				// Shared cache of prices keyed by element index as a string; it supplies tudou for
				// the current index.
				Map<String, Float> dateLatestPrice = IndicatorCalculator.resultCache;
				List<Integer> typelist = new ArrayList<>();
				List<Object> signlist = new ArrayList<>();
				// Builds parallel lists by walking the keySet and values iterators in step. The
				// lists line up only while the map iterates both views in the same order. A key
				// that fails to parse is recorded as 0.
				Set<String> sc = indicatorData.keySet();
				Collection<?> cc = indicatorData.values();
				Iterator<String> it1 = sc.iterator();
				Iterator<?> it2 = cc.iterator();
				while (it1.hasNext()) {
					int item = 0;
					try {
						item = Integer.parseInt(it1.next());
					} catch (Exception e) {
						e.printStackTrace();
					}
					typelist.add(item);
					signlist.add(it2.next());
				}
				String tudou = "";
				if (dateLatestPrice != null && dateLatestPrice.size() > 0) {
					List<Integer> plist = new ArrayList<>();
					List<Float> plistPrice = new ArrayList<>();

					Set<String> pc = dateLatestPrice.keySet();
					Collection<Float> ccc = dateLatestPrice.values();

					Iterator<String> item1t = pc.iterator();
					Iterator<Float> item21 = ccc.iterator();

					// Keys here must be decimal integers. Unlike the loop above, a bad key is not
					// caught and ends the draw.
					while (item1t.hasNext()) {
						plist.add(Integer.parseInt(item1t.next()));
						plistPrice.add(item21.next());
					}

					val = index;

					// tudou holds the cached price for this index, or stays empty when the index
					// has none.
					if (plist.contains(val)) {
						tudou = String.valueOf(plistPrice.get(plist.indexOf(val)));
					}
				}

				// During a touch on an element that has a signal, only that signal's label shows.
				// Otherwise the three-label legend shows.
				if (typelist.contains(index) && (touchX >= 0 || touchY >= 0)) {

					// The value must be an Integer. 0, 1 and 2 pick a label and colour; any other
					// value leaves the text empty.
					int sign = (Integer) signlist.get(typelist.indexOf(index));
					if (sign == 0) {
						textPaint.setColor(getResources().getColor(R.color.small_curve_sign));
						valueText = "短线信号";
					}
					else if (sign == 1) {
						textPaint.setColor(getResources().getColor(R.color.in_curve_sign));
						valueText = "中线信号";
					}
					else if (sign == 2) {
						textPaint.setColor(getResources().getColor(R.color.long_curve_sign));
						valueText = "长线信号";
					}

					StockQuoteFormatter.drawTextIfPresent(
								valueText,
								cursorX, indicatorLabelY, textPaint, canvas);
					textPaint.setColor(getResources().getColor(R.color.label_track));
					float trackX = cursorX + textPaint.measureText(valueText) + itemSpacing;
					StockQuoteFormatter.drawTextIfPresent(
								"追击轨迹",
								trackX, indicatorLabelY, textPaint, canvas);
					if (trackRect == null) {
						trackRect = new Rect();
					}
					// The track hit area starts one gap after the track label and is four icon
					// widths wide.
					trackRect.left = (int) (textPaint.measureText("追击轨迹") + trackX + itemSpacing);
					trackRect.right = trackRect.left + trackIcon.getWidth() * 4;
					// The cached price is drawn where the icon would go, because the icon itself
					// is drawn only when there is no touch.
					if (touchX >= 0 || touchY >= 0) {
						StockQuoteFormatter.drawTextIfPresent(
									tudou,
									trackX + textPaint.measureText("追击轨迹") + itemSpacing, indicatorLabelY, textPaint, canvas);
					}
				} else {
					textPaint.setColor(getResources().getColor(R.color.small_curve_sign));
					valueText = "短线信号";
					StockQuoteFormatter.drawTextIfPresent(
							valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
					textPaint.setColor(getResources().getColor(R.color.in_curve_sign));
					valueText = "中线信号";
					StockQuoteFormatter.drawTextIfPresent(
							valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					cursorX += textPaint.measureText(valueText);
					cursorX += itemSpacing;
					textPaint.setColor(getResources().getColor(R.color.long_curve_sign));
					valueText = "长线信号";
					StockQuoteFormatter.drawTextIfPresent(
							valueText,
							cursorX, indicatorLabelY, textPaint, canvas);
					textPaint.setColor(getResources().getColor(R.color.label_track));
					float trackX = cursorX + textPaint.measureText(valueText) + itemSpacing;
					valueText = "追击轨迹";
					StockQuoteFormatter.drawTextIfPresent(
							valueText,
							trackX, indicatorLabelY, textPaint, canvas);
					if (trackRect == null) {
						trackRect = new Rect();
					}
					trackRect.left = (int) (textPaint.measureText(valueText) + trackX + itemSpacing);
					trackRect.right = trackRect.left + trackIcon.getWidth() * 4;
					if (touchX >= 0 || touchY >= 0) {
						StockQuoteFormatter.drawTextIfPresent(
								tudou,
								trackX + textPaint.measureText(valueText) + itemSpacing, indicatorLabelY, textPaint,
								canvas);
					}
				}
				// Only without a touch does the icon draw and trackRect get its y bounds, five
				// icon heights tall from the band top.
				if (touchX < 0 && touchY < 0) {
					if (trackRect == null) {
						trackRect = new Rect();
					}
					trackRect.top = imageRect.bottom - indicatorHeight;
					trackRect.bottom = trackRect.top + trackIcon.getHeight() * 5;
					canvas.drawBitmap(trackIcon, trackRect.left, trackRect.top, textPaint);
				}
				// Decoded from resources on every frame.
				Bitmap morebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_xg_gd);
				float labelWidth = textPaint.measureText("更多信号 ");
				// Right-aligns the label so that label, icon and gap end at imageRect.right.
				float x0 = imageRect.right - labelWidth - morebitmap.getWidth() - itemSpacing;
				textPaint.setColor(getResources().getColor(R.color.long_curve_sign));
				StockQuoteFormatter.drawTextIfPresent("更多信号 ", x0, indicatorLabelY, textPaint, canvas);
				canvas.drawBitmap(morebitmap, imageRect.right - morebitmap.getWidth() - itemSpacing,
						imageRect.bottom - indicatorHeight - morebitmap.getHeight() * 2 + morebitmap.getHeight() * 2, textPaint);
				if (moreRect == null) {
					moreRect = new Rect();
				}
				// With an icon height of 10, the area runs from band top - 20 to band top + 30,
				// covering from the label start to the right edge.
				moreRect.right = imageRect.right;
				moreRect.left = (int) x0;
				moreRect.top = imageRect.bottom - indicatorHeight - morebitmap.getHeight() * 2;
				moreRect.bottom = moreRect.top + morebitmap.getHeight() * 5;
			}
		}else if (ChartConfig.entranceType == 3) {
			if (indicatorData != null) {
				textPaint.setColor(indicatorColor1);
				try {
					if (indicatorData.get("warn") != null) {
						drawWarnSignals(canvas, index, indicatorHeight, indicatorLabelY, (Map<String, float[]>) indicatorData);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(ChartConfig.entranceType==4){
			{
				if (entityData.elementAt(index) != null) {
					long vol = entityData.elementAt(index).getVol();
					if (touchX < 0 && touchY < 0)
						vol = entityData.maxVol();
					// convert the volume for non-overseas markets
					if (!StockMarketUtil.isOverseasType(entityData.stockMarkt())) {
						// vol1 is the volume divided by 100 with truncation, and vol2 comes from
						// roundsUp on a tenth of the volume.
						long  vol1=vol/100;
						long vol2 = StockQuoteFormatter.roundsUp(vol/10);
						vol=vol1+vol2;
					}
					// The unit suffix is taken out of the number and drawn alone at the chart's
					// bottom-left corner. With no suffix, wan stays "0" and that is what gets
					// drawn there.
					valueText = StockQuoteFormatter.formatVolumeUnit(vol);
					String wan = "0";
					if (valueText.contains("万")) {
						valueText = valueText.replace("万", "");
						wan = "万";
					} else if (valueText.contains("亿")) {
						valueText = valueText.replace("亿", "");
						wan = "亿";
					}
					{
						textPaint.setColor(axisTextColor);
						StockQuoteFormatter.drawTextIfPresent(valueText, cursorX,
								indicatorLabelY, textPaint, canvas);
						StockQuoteFormatter.drawTextIfPresent(wan, imageRect.left, imageRect.bottom
								- 2, textPaint, canvas);
					}
				}
			}
		}
}

	/**
	 * Draws the price and average labels on a baseline 5px above the chart. It returns early when
	 * the element at index is null.
	 */
	private void drawTimeShareInfo(Canvas canvas) {
		if (entityData == null)
			return;
		IElementData elementData = entityData.elementAt(index);
		if (elementData == null)
			return;
		int digit = entityData.getPoint();
		long closeRaw, avgRaw;
		closeRaw = elementData.getClose();
		avgRaw = elementData.getAverage();
		// Outside index and warrant types, the average becomes avgRaw / 10 plus roundsUp(avgRaw)
		// before formatting.
		if (!StockMarketUtil.isIndexOrWarrantType(entityData.stockMarkt())) {
			avgRaw = (avgRaw / 10) + StockQuoteFormatter.roundsUp(avgRaw);
		}
		String priceText;
		String avgText;
		priceText = StockQuoteFormatter.formatFixedDecimals(closeRaw, digit);
		avgText = StockQuoteFormatter.formatFixedDecimals(avgRaw, digit);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		Rect rect = new Rect();
		rect.top = 0;
		rect.left = imageRect.left;
		rect.bottom = imageRect.top - 5;
		rect.right = imageRect.right;
		textPaint.setColor(priceLabelColor);
		cursorX = rect.left;
		StockQuoteFormatter.drawTextIfPresent(
				"分时:", cursorX, rect.bottom, textPaint, canvas);
		cursorX += textPaint.measureText("分时:");
		cursorX += 5f;
		StockQuoteFormatter.drawTextIfPresent(priceText, cursorX,
				rect.bottom, textPaint, canvas);
		cursorX += textPaint.measureText(priceText);
		cursorX += 10f;
		textPaint.setColor(averageLabelColor);
		StockQuoteFormatter.drawTextIfPresent("均线:", cursorX, rect.bottom,
				textPaint, canvas);
		cursorX += textPaint.measureText("均线:");
		cursorX += 5f;
		StockQuoteFormatter.drawTextIfPresent(avgText, cursorX,
				rect.bottom, textPaint, canvas);
		// Leaves the shared paint in the axis colour for later draws.
		textPaint.setColor(axisTextColor);
	}

	/**
	 * Acts only in horizontal mode. It formats the element's timestamp using the k-line type from
	 * klDescription with a "-" separator, and leaves the paint in the axis colour. The element at
	 * index must be non-null.
	 */
	private void drawTimestamp(int index, Rect indicatorRect,int baseLine, Canvas canvas) {
		if (horizontal) {
			String indexText = StockQuoteFormatter.formatDateWithSeparator(entityData.elementAt(index).getTimestamp(), StockQuoteFormatter.getKLineType(klDescription), "-");
			if (indexText != null && !"".equals(indexText));
			textPaint.setColor(axisTextColor);
		}
	}

	/**
	 * 绘制十字线
	 * @param canvas
	 * @param maxPrice
	 * @param minPrice
     */
	private void drawCrosshair(Canvas canvas, long maxPrice, long minPrice) {
		// With no touch, the painter is told to clear and no lines are drawn.
		if (touchX < 0 && touchY < 0) {
			if (quoteInfoListener != null)
				quoteInfoListener.clear();
			return;
		}
		textPaint.setColor(crosshairColor);
		// Fund types get a full-height vertical line. Others stop at topLineY below the chart top,
		// so with topLineY 135 the line is 135px long.
		if(StockMarketUtil.isFundType(entityData.stockMarkt())){
			canvas.drawLine(touchX, imageRect.top, touchX, imageRect.top + imageRect.height(), textPaint);
		}else {
			canvas.drawLine(touchX, imageRect.top, touchX, imageRect.top
					+ topLineY, textPaint);
		}
		canvas.drawLine(imageRect.left, touchY, imageRect.right, touchY,
				textPaint);
	}

	/**
	 * Draws only when index is inside the warn array. Elements 0 to 2 show "--" for the risk
	 * value.
	 */
	private void drawWarnSignals(Canvas canvas, int index, int warnHeight, int indicatorLabelY, Map<String, float[]> indicatorData) {
		if (index < indicatorData.get("warn").length) {
			String textWarn = StockQuoteFormatter.formatTwoDecimals((float) indicatorData.get("warn")[index]);
			String RISK_VALUE = "风险值:";
			if (this.index < 3) {
				RISK_VALUE += "--";
			} else {
				RISK_VALUE += textWarn;
			}
			StockQuoteFormatter.drawTextIfPresent(RISK_VALUE, cursorX, indicatorLabelY, textPaint, canvas);
			cursorX += textPaint.measureText(RISK_VALUE);
			cursorX += itemSpacing;
			textPaint.setColor(highSignalColor);
			// Fixed threshold labels drawn after the risk value.
			String HIGH_SIGNAL = "高位变盘:90";
			StockQuoteFormatter.drawTextIfPresent(HIGH_SIGNAL, cursorX, indicatorLabelY, textPaint, canvas);
			cursorX += textPaint.measureText(HIGH_SIGNAL);
			cursorX += itemSpacing;
			textPaint.setColor(lowSignalColor);
			String LOW_SIGNAL = "低位机会:10";
			StockQuoteFormatter.drawTextIfPresent(LOW_SIGNAL, cursorX, indicatorLabelY, textPaint, canvas);
			cursorX += textPaint.measureText(LOW_SIGNAL);
			if (warnRect == null) {
				warnRect = new Rect();
			}
			// The warn icon sits one gap after the low label, and its hit area is three icon
			// widths by three icon heights.
			cursorX += itemSpacing;
			warnRect.right = cursorX + trackIcon.getWidth() * 3;
			warnRect.left = cursorX;
			warnRect.top = imageRect.bottom - warnHeight;
			warnRect.bottom = warnRect.top + trackIcon.getHeight() * 3;
			canvas.drawBitmap(trackIcon, warnRect.left, warnRect.top, textPaint);
		}

	}

	/**
	 * 绘制指标名称
	 * @param indicatorHeight
	 * @param indicatorLabelY
	 * @param paint
	 * @param canvas
     */
	private void drawIndicatorTitle(float indicatorHeight, int indicatorLabelY, Paint paint, Canvas canvas) {
		// The box spans from the band top to 8px below the label baseline. Its width is the title
		// plus padding on both sides, so a 60px title with padding 5 gives a 70px box.
		Rect indicatorTextRect = new Rect();
		indicatorTextRect.left = imageRect.left;
		indicatorTextRect.top = imageRect.bottom - (int) indicatorHeight;
		indicatorTextRect.bottom = indicatorLabelY + 8;
		String indicatorTitle = "";
		if (ChartConfig.entranceType == 7) {
			indicatorTitle = "RSI" + "(" + ChartConfig.defaultParams.get(7)[0] + "," + ChartConfig.defaultParams.get(7)[1] + "," + ChartConfig.defaultParams.get(7)[2] + ")";
		} else if (ChartConfig.entranceType == 6) {
			indicatorTitle = "KDJ" + "(" + ChartConfig.defaultParams.get(6)[0] + "," + ChartConfig.defaultParams.get(6)[1] + "," + ChartConfig.defaultParams.get(6)[2] + ")";
		} else if (ChartConfig.entranceType == 5) {
			indicatorTitle = "MACD" + "(" + ChartConfig.defaultParams.get(5)[0] + "," + ChartConfig.defaultParams.get(5)[1] + "," + ChartConfig.defaultParams.get(5)[2] + ")";
		} else if (ChartConfig.entranceType == 8) {
			indicatorTitle = "BIAS" + "(" + ChartConfig.defaultParams.get(8)[0] + "," + ChartConfig.defaultParams.get(8)[1] + "," + ChartConfig.defaultParams.get(8)[2] + ")";
		} else if (ChartConfig.entranceType == 9) {
			indicatorTitle = "CCI" + "(" + ChartConfig.defaultParams.get(9)[0] + ")";
		} else if (ChartConfig.entranceType == 2) {
			indicatorTitle = "反转追击";
		} else if (ChartConfig.entranceType == 3) {
			indicatorTitle = "趋势顶底";
		} else if (ChartConfig.entranceType == 4) {
			// Entrance types without a case keep an empty title, which still draws a box 2 *
			// labelPadding wide.
			indicatorTitle = "总手";
		}

		float titleWidth = paint.measureText(indicatorTitle);
		indicatorTextRect.right = indicatorTextRect.left + (int) titleWidth + labelPadding * 2;
		paint.setColor(labelBackgroundColor);
		canvas.drawRect(indicatorTextRect, paint);
		paint.setColor(labelTextColor);
		canvas.drawText(indicatorTitle, indicatorTextRect.left + labelPadding, indicatorLabelY, paint);
		// Sets where the first value label of the indicator row begins.
		cursorX = indicatorTextRect.right + itemSpacing;
	}

	@Override
	public void setHorizontalBoo(boolean boo) {
		this.horizontal = boo;

	}

	/**
	 * True only in mode 1, with entrance type 2, when the point falls inside moreRect from the
	 * last draw.
	 */
	@Override
	public boolean isOverlapping(int x, int y) {
		if (drawMode != 1) {
			return false;
		}
		if (!(ChartConfig.entranceType == 2)) {
			return false;
		}
		if (moreRect != null && moreRect.contains(x, y)) {
			return true;
		} else
			return false;
	}

	/**
	 * Same conditions as isOverlapping, tested against trackRect.
	 */
	@Override
	public boolean hasPrevious(int x, int y) {
		if (drawMode != 1) {
			return false;
		}
		if (!(ChartConfig.entranceType == 2)) {
			return false;
		}
		if (trackRect != null && trackRect.contains(x, y)) {
			return true;
		} else
			return false;
	}

	/**
	 * Must run before any drawing. It measures at the current textSize, so setTextSize should come
	 * first.
	 */
	public void setImageRect(Rect r) {
		imageRect = r;
		textPaint.setTextSize(textSize);
		textHeight = StockQuoteFormatter.getTextLineHeight(textPaint);
		// With a height of 200 and textHeight 20, topLineY is 135 and bottomLineY is 45.
		topLineY = (imageRect.height() - textHeight) * 6 / 8;
		bottomLineY = (imageRect.height() - textHeight) * 2 / 8;

	}

	@Override
	public void setKlDescription(String klDescription) {
		this.klDescription = klDescription;
	}

	/**
	 * Painter that receives updateElement, select and clear calls.
	 */
	public void setQuoteInfo(ChartPainter quoteInfoListener) {
		this.quoteInfoListener = quoteInfoListener;
	}

	/**
	 * Takes effect at the next setImageRect or draw; it does not trigger a redraw.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}


	/**
	 * Leaves maData and indicatorData as they were, so the previous maps are still drawn.
	 */
	@Override
	public void drawCandles(IEntityData iEntityData, int index, int drawMode) {
		this.index = index;
		this.entityData = iEntityData;
		this.drawMode = drawMode;
		postInvalidate();
	}

	/**
	 * Replaces all drawing state at once, then posts a redraw that may come from any thread.
	 */
	@Override
	public void drawIndicator(Map<String, ?> maData, Map<String, ?> indicatorData, int index, int drawMode, IEntityData iEntityData) {
		this.maData = maData;
		this.indicatorData = indicatorData;
		this.index = index;
		this.drawMode = drawMode;
		this.entityData = iEntityData;
		this.postInvalidate();

	}

	/**
	 * The size from super is replaced by the spec sizes, so an UNSPECIFIED spec measures as 0.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int specWidth = resolveSize(widthMeasureSpec);
		int specHeight = resolveSize(heightMeasureSpec);
		setMeasuredDimension(specWidth, specHeight);

	}
}
