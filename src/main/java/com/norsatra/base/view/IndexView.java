/*
 * An Android view that draws a chart overlay on top of a rectangular image area: crosshair lines
 * and a row of text above the area with price, average, date or indicator values for the element
 * at the selected index. Data arrives through the callback methods, which store the entity, index,
 * draw type and indicator maps and then call postInvalidate, so the drawing itself happens later
 * in onDraw. onDraw draws nothing until setImageRect has supplied the area and an entity is
 * present. setTextSize should come before setImageRect, because setImageRect measures text height
 * with the current size to split the crosshair. The draw type and the static IndicatorConfig
 * fields decide which labels appear.
 */
package com.norsatra.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.norsatra.base.R;
import com.norsatra.base.util.FormatHelper;
import com.norsatra.base.util.IndicatorConfig;
import com.norsatra.base.util.MarketCodes;
import com.norsatra.base.util.PeriodMode;
import com.norsatra.base.callback.ElementDrawer;
import com.norsatra.base.callback.KlDrawCallback;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;

import java.util.Map;

public class IndexView extends View implements KlDrawCallback {
	
	protected IEntityData entityData;
	protected TextPaint paint;
	protected Rect imageRect;
	/**
	 * Receives every drawElement call and a reset when the crosshair is hidden. drawElement uses
	 * it without a null check, so setQuoteInfo must run before drawElement is called.
	 */
	protected ElementDrawer quoteInfo;
	
	/**
	 * Cast to long arrays when drawn; each array is indexed by the same element index as
	 * entityData.
	 */
	protected Map<String, ?> primaryData;
	/**
	 * Cast to int or float arrays depending on IndicatorConfig.defaultSelection.
	 */
	protected Map<String, ?> secondaryData;
	
	/**
	 * index selects both the element in entityData and the slot in every indicator array; drawType
	 * selects the overlay in drawOverlay.
	 */
	protected int index, drawType;
	/**
	 * Set through setHorizontalBoo; the price row and the primary indicator labels are drawn only
	 * when it is true.
	 */
	protected boolean horizontal;
	
	/***
	 * 线的颜色、文字大小、文字高度
	 */
	protected int lineColor = 0xff848ea0, textSize = 0, textHeight;
	/***
	 * 十字线的X、Y
	 */
	protected int crossX = -1, crossY = -1;
	/***
	 * 线的宽度
	 */
	protected float lineWidth = 0;
	
	/***
	 * 十字竖线上段、下段的长度
	 */
	protected int lowerOffset, upperOffset;
	
	protected int colorPrimary = 0xffffdd99;
	protected int colorSecondary = 0xffffa6a8;
	protected int colorTertiary = 0xffa2c5fa;
	
	protected int colorFirst = 0xff05cfce;
	protected int colorSecond = 0xfffaad4f;
	protected int colorThird = 0xffCC00CC;

	protected int colorClose = 0xff0b6ae4;
	protected int colorChange = 0xfffdbf42;
	protected int colorDate = 0xff8997a5;

	protected String klDescription = "";

	public IndexView(Context context) {
		super(context);
		initPaint(context);
	}

	public IndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public IndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context);
	}

	/**
	 * Called by all three constructors, so paint exists before any setter such as setImageRect or
	 * setTextSize uses it. The stroke width comes from a dimension resource in whole pixels.
	 */
	private void initPaint(Context context) {
		lineWidth = getResources().getDimensionPixelOffset(R.dimen.image_line_width);
		paint = new TextPaint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(lineWidth);
		paint.setColor(lineColor);
	}

	/**
	 * The crosshair is shown when either coordinate is non-negative; reset uses -1 in both to hide
	 * it. The horizontal line always spans the full width at crossY.
	 */
	protected void drawCrosshair(Canvas canvas) {
		if(this.crossX >= 0 || this.crossY >= 0){
			paint.setColor(lineColor);
			// In these markets the vertical line runs the full height. Otherwise it is split into
			// a top segment lowerOffset long and a bottom segment upperOffset long, which leaves a
			// gap of about textHeight between them.
			if(MarketCodes.usesTenThousandScale(entityData.stockMarkt())){
				canvas.drawLine(this.crossX, imageRect.top, this.crossX,
						imageRect.top + imageRect.height(), paint);
			} else{
				int bottom = imageRect.bottom;
				canvas.drawLine(this.crossX, imageRect.top, this.crossX,
						imageRect.top + lowerOffset, paint);
				
				canvas.drawLine(this.crossX, bottom, this.crossX,
						imageRect.bottom - upperOffset, paint);
			}
			canvas.drawLine(imageRect.left, this.crossY, imageRect.right, this.crossY, paint);
		} else {
			// When the crosshair is hidden, the element drawer is told to reset as well.
			if(quoteInfo != null){
				quoteInfo.reset();
			}
		}
	}
	
	/**
	 * EXACTLY and AT_MOST both take the offered size, and UNSPECIFIED yields 0. The view therefore
	 * has no intrinsic size and fills whatever the parent allows.
	 */
	private int measureDimension(int measureSpec) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
			result = size;
		} else {
			result = 0;
		}
		return result;
	}
	
	@Override
	public void drawElement(IElementData qe, int drawType, IEntityData entity) {
		this.drawType = drawType;
		quoteInfo.drawElementAt(qe, drawType, entity);
	}

	@Override
	public void drawEntity(IEntityData entityData, int index, int drawType) {
		this.index = index;
		this.entityData = entityData;
		this.drawType = drawType;
		postInvalidate();
	}

	@Override
	public void drawIndicators(Map<String,?> prim, Map<String, ?> sec, int index, int drawType, IEntityData entityData) {
		this.primaryData = prim;
		this.secondaryData = sec;
		this.index = index;
		this.drawType = drawType;
		this.entityData = entityData;
		postInvalidate();
	}

	/**
	 * Clearing entityData makes onDraw return early, so after the posted invalidate the view shows
	 * nothing.
	 */
	public void reset() {
		this.crossX = -1;
		this.crossY = -1;
		this.entityData = null;
		this.primaryData = null;
		this.secondaryData = null;
		postInvalidate();
	}

	@Override
	public void onScroll(int crossX, int crossY) {
		this.crossX = crossX;
		this.crossY = crossY;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (imageRect == null) {
			return;
		}
		if (entityData == null) {
			return;
		}
		// The crosshair is drawn first, so the text overlay paints over it.
		drawCrosshair(canvas);
		drawOverlay(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = measureDimension(widthMeasureSpec);
		int height = measureDimension(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public void setHorizontalBoo(boolean isfull) {
		this.horizontal = isfull;
	}
	
	/**
	 * Uses the current textSize to measure padded text height, then splits the remaining height
	 * 6:2 between the crosshair segments. For example, height 200 and textHeight 24 give
	 * lowerOffset 132 and upperOffset 44. The rect reference is stored as given, not copied here.
	 */
	public void setImageRect(Rect rect) {
		this.imageRect = rect;
		paint.setTextSize(textSize);
		this.textHeight = FormatHelper.getTextHeightPadded(paint);
		this.lowerOffset = (imageRect.height() - textHeight) * 6 / 8;
		this.upperOffset = (imageRect.height() - textHeight) * 2 / 8;
	}

	@Override
	public void setKlDescription(String klDescription) {
		this.klDescription = klDescription;
	}
	
	public void setQuoteInfo(ElementDrawer quoteInfo) {
		this.quoteInfo = quoteInfo;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}


	/**
	 * Draw types 0, 18, 19, 22 and 23 show the price row only in horizontal mode, and type 1 shows
	 * indicator labels. Any other type draws only the crosshair.
	 */
	private void drawOverlay(Canvas canvas) {
		switch (this.drawType) {
			case 0:
			case 18:
			case 19:
			case 22:
			case 23:
				if (horizontal) {
					drawPriceRow(canvas);
				}
				break;
			case 1:
				drawLabels(canvas);
				break;
		}
	}
	
	/**
	 * Reads close and average from the element at index. Unless the market uses the thousand
	 * scale, average is divided by 10 and FormatHelper's round-up flag is added. For example,
	 * 12345 becomes 1234 plus that flag. Both values are then formatted with the entity's decimal
	 * point count.
	 */
	private void drawPriceRow(Canvas canvas){
		if(this.entityData == null){
			return;
		}
		int dp = this.entityData.getPoint();
		long close = this.entityData.elementAt(index).getClose();
		long average = this.entityData.elementAt(index).getAverage();
			if (!MarketCodes.usesThousandScale(entityData.stockMarkt())) {
				average = (average / 10) + FormatHelper.getRoundUpFlag(average);
			}
		int startX = imageRect.left;
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		
		// The text band covers the space above the image area, with the baseline 5 px above its
		// top edge.
		Rect rect = new Rect();
		rect.top = 0;
		rect.left = imageRect.left;
		rect.bottom = imageRect.top - 5;
		rect.right = imageRect.right;
		
		paint.setColor(colorClose);
		String cs = FormatHelper.formatDecimal(close, dp);
		String chs = FormatHelper.formatDecimal(average, dp);
		// Each label is drawn at startX, and startX then advances by its measured width plus a 5
		// px gap, or 10 px between the two groups.
		FormatHelper.drawText("", rect.left, rect.bottom, paint, canvas);
		startX += paint.measureText("") + 5;
		FormatHelper.drawText(cs, startX, rect.bottom, paint, canvas);
		startX += paint.measureText(cs) + 10;
		paint.setColor(colorChange);
		FormatHelper.drawText("", startX, rect.bottom, paint, canvas);
		startX += paint.measureText("") + 5;
		FormatHelper.drawText(chs, startX, rect.bottom, paint, canvas);
				
		paint.setColor(colorDate);
		// The timestamp is right-aligned against the band's right edge and skipped when formatting
		// gives null or an empty string.
		String s = FormatHelper.formatDateTime(this.entityData.elementAt(index).getTimestamp());
		if (s != null && !"".equals(s)) {
			FormatHelper.drawText(s, rect.right - (int) paint.measureText(s), rect.bottom, paint, canvas);
		}
	}

	/**
	 * Needs both the entity and primary data; without primary data no secondary labels are drawn
	 * either. Primary labels appear only in horizontal mode, while secondary labels are drawn near
	 * the bottom whenever secondaryData is set.
	 */
	private void drawLabels(Canvas canvas) {
		if (this.entityData == null) {
			return;
		}
		if (this.primaryData == null) {
			return;
		}
		int startX = imageRect.left;
		int dp = this.entityData.getPoint();
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		
		int height = FormatHelper.getTextHeightPadded(paint);
		
		Rect rect = new Rect();
		rect.top = 0;
		rect.left = imageRect.left;
		rect.bottom = imageRect.top - 5;
		rect.right = imageRect.right;
		String s;
		int i = index;
		
		if (horizontal) {
			// The date is formatted with the current PeriodMode code and right-aligned in the
			// band.
			s = FormatHelper.formatDateWithSeparator(this.entityData.elementAt(index).getTimestamp(),
													PeriodMode.getModeCode(), "");

			if (s == null || "".equals(s)) {
				s = "";
			}
			paint.setColor(colorDate);			
			FormatHelper.drawText(s, rect.right - (int)paint.measureText(s), rect.bottom, paint, canvas);
			
			startX = imageRect.left;
			int startY = rect.bottom;
			
			// Three periods are parsed from the first entry of IndicatorConfig.maPeriods; parseInt
			// throws NumberFormatException on non-numeric text. A value is shown only once i >=
			// period - 1. For example, period 5 shows values from index 4 on, and before that only
			// the period text is drawn.
			if (IndicatorConfig.activeIndex == 0) {
				if (this.primaryData != null && this.primaryData.size() > 0) {
					startX = imageRect.left;
					startY = rect.bottom;
					int p0 = Integer.parseInt(IndicatorConfig.maPeriods.get(0)[0]);
					int p1 = Integer.parseInt(IndicatorConfig.maPeriods.get(0)[1]);
					int p2 = Integer.parseInt(IndicatorConfig.maPeriods.get(0)[2]);

					@SuppressWarnings("unchecked")
					Map<String, long[]> pV = (Map<String, long[]>) this.primaryData;
					paint.setColor(colorPrimary);
					String s1;
					if (i >= p0 - 1) {
						s1 = "" + p0 + "" + FormatHelper.formatDecimal(pV
								.get("")[i], dp);
					} else {
						s1 = "" + p0 + "";
					}
					FormatHelper.drawText(s1, startX, startY, paint, canvas);
					startX += paint.measureText(s1) + 5;
					paint.setColor(colorSecondary);
					String s2;
					if (i >= p1 - 1) {
						s2 = "" + p1 + "" + FormatHelper.formatDecimal(pV
								.get("")[i], dp);
					} else {
						s2 = "" + p1 + "";
					}
					FormatHelper.drawText(s2, startX, startY, paint, canvas);
					startX += paint.measureText(s2) + 5;
					paint.setColor(colorTertiary);
					String s3;
					if (i >= p2 - 1) {
						s3 = "" + p2 + "" + FormatHelper.formatDecimal(pV
								.get("")[i], dp);
					} else {
						s3 = "" + p2 + "";
					}
					FormatHelper.drawText(s3, startX, startY, paint, canvas);
				}
			} else if (IndicatorConfig.activeIndex == 1) {
				if (this.primaryData != null && this.primaryData.size() > 0) {
					startX = imageRect.left;
					startY = rect.bottom;
					int period = Integer.parseInt(IndicatorConfig.maPeriods.get(1)[0]);
					
					@SuppressWarnings("unchecked")
					Map<String, long[]> pV = (Map<String, long[]>) this.primaryData;
					paint.setColor(colorPrimary);
					String s1;
					if (i >= period - 1) {
						s1 = "" + FormatHelper.formatDecimal(pV
								.get("")[i], dp);
					} else {
						s1 = "";
					}
					FormatHelper.drawText(s1, startX, startY, paint, canvas);
					startX += paint.measureText(s1) + 5;
					paint.setColor(colorSecondary);
					String s2;
					if (i >= period - 1) {
						s2 = "" + FormatHelper.formatDecimal(pV
								.get("")[i], dp);
					} else {
						s2 = "";
					}
					FormatHelper.drawText(s2, startX, startY, paint, canvas);
					startX += paint.measureText(s2) + 5;
					paint.setColor(colorTertiary);
					String s3;
					if (i >= period - 1) {
						s3 = "" + FormatHelper.formatDecimal(pV
								.get("")[i], dp);
					} else {
						s3 = "";
					}
					FormatHelper.drawText(s3, startX, startY, paint, canvas);
				}
			}
		}

		// Secondary labels are drawn regardless of the horizontal flag.
		if (this.secondaryData == null) {
			return;
		}

		// Places the baseline in the lower crosshair strip. With height 200 and text height 24,
		// (200 - 24) * 2 / 8 = 44, so startY = bottom - 44 + 24 = bottom - 20.
		int startY = (imageRect.height() - height) * 2 / 8;
		startY = this.imageRect.bottom - startY + height;
		startX = this.imageRect.left;
		// Values start at -1 when the series is absent. A value is formatted with 2 decimals only
		// when it is >= 0; otherwise the label shows just the period text from entry 5.
		if (IndicatorConfig.defaultSelection == 5) {
			@SuppressWarnings("unchecked")
			Map<String, int[]> sV = (Map<String, int[]>) this.secondaryData;
			if (sV != null) {
				// total of 3 labels
				paint.setColor(colorFirst);
				int diffVal = -1;
				if (sV.get("") != null) {
					diffVal = sV.get("")[i];
				}
				String s1;
				if (diffVal >= 0) {
					s1 = "" + IndicatorConfig.maPeriods.get(5)[0]
							+ "" + FormatHelper.formatDecimal(diffVal, 2);
				} else {
					s1 = "" + IndicatorConfig.maPeriods.get(5)[0] + "";
				}
				FormatHelper.drawText(s1, startX, startY, paint, canvas);
				startX += paint.measureText(s1) + 5;
				paint.setColor(colorSecond);
				int deaVal = -1;
				if (sV.get("") != null) {
					deaVal = sV.get("")[i];
				}
				String s2;
				if (deaVal >= 0) {
					s2 = "" + IndicatorConfig.maPeriods.get(5)[1]
							+ "" + FormatHelper.formatDecimal(deaVal, 2);
				} else {
					s2 = "" + IndicatorConfig.maPeriods.get(5)[1] + "";
				}
				FormatHelper.drawText(s2, startX, startY, paint, canvas);
				startX += paint.measureText(s2) + 5;
				paint.setColor(colorThird);
				int macdVal = -1;
				if (sV.get("") != null) {
					macdVal = sV.get("")[i];
				}
				String s3;
				if (macdVal >= 0) {
					s3 = "" + IndicatorConfig.maPeriods.get(5)[2]
							+ "" + FormatHelper.formatDecimal(macdVal, 2);
				} else {
					s3 = "" + IndicatorConfig.maPeriods.get(5)[2] + "";
				}
				FormatHelper.drawText(s3, startX, startY, paint, canvas);
			}
		} else if (IndicatorConfig.defaultSelection == 4) {
			@SuppressWarnings("unchecked")
			Map<String, int[]> sV = (Map<String, int[]>) this.secondaryData;
			if (sV != null) {
				paint.setColor(colorFirst);
				int kVal = -1;
				if (sV.get("") != null) {
					kVal = sV.get("")[i];
				}
				String s1;
				if (kVal >= 0) {
					s1 = "" + FormatHelper.formatDecimal(kVal, 2);
				} else {
					s1 = "";
				}
				FormatHelper.drawText(s1, startX, startY, paint, canvas);
				startX += paint.measureText(s1) + 5;
				paint.setColor(colorSecond);
				int dVal = -1;
				if (sV.get("") != null) {
					dVal = sV.get("")[i];
				}
				String s2;
				if (dVal >= 0) {
					s2 = "" + FormatHelper.formatDecimal(dVal, 2);
				} else {
					s2 = "";
				}
				FormatHelper.drawText(s2, startX, startY, paint, canvas);
				startX += paint.measureText(s2) + 5;
				paint.setColor(colorThird);
				String s3;
				if (sV.get("") != null) {
					s3 = "" + FormatHelper.formatDecimal(sV.get("")[i], 2);
				} else {
					s3 = "";
				}
				FormatHelper.drawText(s3, startX, startY, paint, canvas);

			}
		} else if (IndicatorConfig.defaultSelection == 7) {
			@SuppressWarnings("unchecked")
			Map<String, int[]> sV = (Map<String, int[]>) this.secondaryData;
			if (sV != null) {
				paint.setColor(colorFirst);
				int rsi1Val = -1;
				if (sV.get("") != null)
					rsi1Val = sV.get("")[i];
				int p1 = Integer.valueOf(IndicatorConfig.maPeriods.get(7)[0]);
				String s1;
				if (i >= p1 - 1) {
					s1 = "" + p1 + "" + FormatHelper.formatDecimal(rsi1Val, 2);
				} else {
					s1 = "" + p1 + "";
				}
				FormatHelper.drawText(s1, startX, startY, paint, canvas);
			}
		} else if (IndicatorConfig.defaultSelection == 6) {
			@SuppressWarnings("unchecked")
			Map<String, int[]> sV = (Map<String, int[]>) this.secondaryData;
			if (sV != null) {
				paint.setColor(colorFirst);
				int wr1Val = -1;
				if (sV.get("") != null)
					wr1Val = sV.get("")[i];
				int p1 = Integer.valueOf(IndicatorConfig.maPeriods.get(6)[0]);
				String s1;
				if (i >= p1 - 1) {
					s1 = "" + p1 + "" + FormatHelper.formatDecimal(wr1Val, 2);
				} else {
					s1 = "" + p1 + "";
				}
				FormatHelper.drawText(s1, startX, startY, paint, canvas);
				startX += paint.measureText(s1) + 5;
				paint.setColor(colorSecond);
				int wr2Val = -1;
				if (sV.get("") != null)
					wr2Val = sV.get("")[i];
				int p2 = Integer.valueOf(IndicatorConfig.maPeriods.get(6)[1]);
				String s2;
				if (i >= p2 - 1) {
					s2 = "" + p2 + "" + FormatHelper.formatDecimal(wr2Val, 2);
				} else {
					s2 = "" + p2 + "";
				}
				FormatHelper.drawText(s2, startX, startY, paint, canvas);
				startX += paint.measureText(s2) + 5;
				paint.setColor(colorThird);
				int wr3Val = -1;
				if (sV.get("") != null)
					wr3Val = sV.get("")[i];
				int p3 = Integer.valueOf(IndicatorConfig.maPeriods.get(6)[2]);
				String s3;
				if (i >= p3 - 1) {
					s3 = "" + p3 + "" + FormatHelper.formatDecimal(wr3Val, 2);
				} else {
					s3 = "" + p3 + "";
				}
				FormatHelper.drawText(s3, startX, startY, paint, canvas);
			}
		} else if (IndicatorConfig.defaultSelection == 3) {
			@SuppressWarnings("unchecked")
			Map<String, float[]> sV = (Map<String, float[]>) this.secondaryData;
			if (sV != null) {
				paint.setColor(colorFirst);
				String arStr = "" + FormatHelper.formatDecimal(Math.round(sV.get("")[i]), this.entityData.getPoint());
				FormatHelper.drawText(arStr, startX, startY, paint, canvas);
				startX += paint.measureText(arStr) + 5;
				paint.setColor(colorSecond);
				String brStr = "" + FormatHelper.formatDecimal(Math.round(sV.get("")[i]), this.entityData.getPoint());
				FormatHelper.drawText(brStr, startX, startY, paint, canvas);
			}
		}
	}

}
