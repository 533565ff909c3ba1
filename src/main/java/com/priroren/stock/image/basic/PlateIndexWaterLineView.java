/*
 * Draws the background grid, dividers and time labels behind a chart, choosing one layout from an
 * integer draw type. The owner supplies rectangles with setRects and sets text size, draw type and
 * market, and onDraw then fills plotRect and dispatches to one layout method. Most layouts split
 * plotRect into an upper area (6/8 of the height less one text line), a thin label strip from
 * computeInnerRect, and a lower area (2/8), and drawHorizontalGrid draws their borders. Solid
 * strokes and text share the one paint field, which drawByDrawType resets before each draw, while
 * dashed lines get their own Paint.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.StockMarketUtil;

public class PlateIndexWaterLineView extends View {
	/**
	 * Used for solid lines, borders and text; each layout method sets color, style, anti-alias and
	 * text size on it as it goes.
	 */
	protected Paint paint;
	/**
	 * Selects the layout in drawByDrawType; the default -1 matches no case, so only the background
	 * fill is drawn.
	 */
	private int drawType = -1;
	/**
	 * Notified through onClear only after setChangeImage narrows the plot.
	 */
	private ChartListener imageEventListener;
	/**
	 * Only tested for null in drawByDrawType, so nothing is drawn until setRects supplies it.
	 */
	private Rect imageRect;
	private Rect headerRect;
	/**
	 * Read only by drawDetailGrid for type 21, where the labels sit 5 px above its bottom.
	 */
	private Rect footerRect;
	/**
	 * Pixel size for label text and for the text-line height that getImgRectHeight subtracts;
	 * stays 0 until setTextSize is called.
	 */
	private int textSizePx;
	/**
	 * The grid area that every layout measures from. It is held by reference, so setChangeImage's
	 * change to its right edge also shows in the caller's Rect.
	 */
	private Rect plotRect;

	/**
	 * The alpha byte is zero, so the background fill is fully transparent.
	 */
	private int backgroundColor = 0x000000;
	/**
	 * Replaced at construction by applySkinColors according to the skin mode.
	 */
	private int lineColor = 0xffecf0f4;
	private int midLineColor = 0xfffdbf42;
	private int labelColor = 0xff8997a5;
	/**
	 * When non-null, replaces the built-in labels in drawSixColumnLabels and drawDefaultLabels; it
	 * must hold at least one entry, since the first and last are always read.
	 */
	private String[] customLabels;
	/**
	 * Only consulted by drawVolumeGrid to decide whether to draw the 90%/10% lines.
	 */
	private String currentMarket;

	// 默认的时间轴 5个
	private String[] defaultTimeLabels = { "9:30", "10:30", "13:00", "14:00", "15:00" };

	// 6列
	private String[] labelsSet1 = { "9:30", "10:45", "12:00/13:00", "14:30", "16:00" };

	// 5 份
	private String[] labelsSet2 = { "9:15", "10:30", "13:00", "14:00", "15:15" };

	// 2列布局的时间轴
	private String[] labelsSet3 = { "9:30", "12:30", "16:00" };

	// 5份
	private String[] labelsSet4 = { "9:30", "10:30", "11:30/13:00", "14:00", "15:00" };

	// 水平段格子数
	private int segmentCount = 6;

	// 大盘网格水平分割数
	private int columnCount = 4;

	/**
	 * Reused by getMinImageWeight, which clears it before each rebuild.
	 */
	StringBuffer labelBuffer = new StringBuffer();

	/**
	 * The skin color is picked once here, so a later change of skin mode only shows in views built
	 * afterwards.
	 */
	public PlateIndexWaterLineView(Context context) {
		super(context);
		applySkinColors();
		paint = new Paint();
		paint.setStrokeWidth(1f);
	}

	/**
	 * Constructor used by XML inflation; same setup as the one-argument form.
	 */
	public PlateIndexWaterLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applySkinColors();
		paint = new Paint();
		paint.setStrokeWidth(1);
	}

	/**
	 * Reads the global skin mode: mode 1 selects the alternate line color, any other value the
	 * default one.
	 */
	private void applySkinColors() {
		if (MyApplicationLike.SKIN_MODE == 1) {
			lineColor = 0xff12141c;
		} else {
			lineColor = 0xffecf0f4;
		}
	}

	/**
	 * Strokes a dashed line with a fresh Paint, so the shared paint's color, anti-alias and text
	 * settings don't affect it; the pattern is 3 px on, 3 px off, started 1 px in.
	 */
	private void drawDashedLine(int startX, int startY, int endX, int endY, int color, Canvas canvas) {

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);

		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);

		PathEffect effects = new DashPathEffect(new float[] { 3, 3, 3, 3 }, 1);
		paint.setPathEffect(effects);

		canvas.drawPath(path, paint);
	}

	/**
	 * Same dash pattern as drawDashedLine, with the color fixed to the current lineColor.
	 */
	private void drawDashedLineDefault(int startX, int startY, int endX, int endY, Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(lineColor);

		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);

		PathEffect effects = new DashPathEffect(new float[] { 3, 3, 3, 3 }, 1);
		paint.setPathEffect(effects);

		canvas.drawPath(path, paint);
	}

	// 绘制大盘网格
	private void drawDetailGrid(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(backgroundColor);
		paint.setTextSize(textSizePx);
		int imgHeight = plotRect.height();

		// 绘制边框
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(lineColor);
		paint.setTextSize(textSizePx);
		canvas.drawRect(plotRect.left, plotRect.top, plotRect.right, plotRect.bottom, paint);

		paint.setAntiAlias(false);
		// columnCount is 4, so i runs 1..3 and i == 2 is the centre line, dashed in midLineColor;
		// setting paint's color here doesn't change it, because the dashed helper uses its own
		// Paint.
		for (int i = 1; i < columnCount; i++) {
			if (i == columnCount / 2) {
				paint.setColor(midLineColor);
				drawDashedLine(plotRect.left, plotRect.top + (i * imgHeight / columnCount),
						plotRect.right, plotRect.top + (i * imgHeight / columnCount), midLineColor, canvas);
			} else {
				paint.setColor(lineColor);
				drawDashedLineDefault(plotRect.left, plotRect.top + (i * imgHeight / columnCount),
						plotRect.right, plotRect.top + (i * imgHeight / columnCount), canvas);
			}
		}
		// 绘制分割线
		for (int j = 1; j < 4; j++) {
			// Vertical quarter lines: only the middle one (j == 2) is solid, the others are
			// dashed.
			paint.setAntiAlias(false);
			if (j == 2) {
				paint.setColor(lineColor);
				canvas.drawLine(plotRect.left + plotRect.width() * j / 4,
						plotRect.top, plotRect.left + plotRect.width() * j / 4,
						plotRect.bottom, paint);
			} else {
				paint.setColor(lineColor);
				drawDashedLineDefault(plotRect.left + plotRect.width() * j / 4,
						plotRect.top, plotRect.left + plotRect.width() * j / 4,
						plotRect.bottom, canvas);
			}
		}
		// Only type 21 gets time labels; 20 and 50 stop after the grid.
		if (drawType != 21) {
			return;
		}
		// 绘制时间刻度
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(labelColor);
		// Only the first, index-2 and last entries are drawn, so the array needs at least three.
		String[] xLabs = labelsSet4;
		if (xLabs == null) {
			return;
		}
		// Labels go 5 px above the footer's bottom, so footerRect must be set for type 21.
		int textYPos = footerRect.bottom - 5;
		String firstStr = xLabs[0];
		String lastStr = xLabs[xLabs.length - 1];
		String middleStr = xLabs[2];
		// Centres the middle label on the plot's midpoint by subtracting half its measured width.
		float middleX = plotRect.left + plotRect.width() / 2 - paint.measureText(middleStr) / 2;

		ChartDrawUtil.drawTextIfPresent(middleStr, middleX, textYPos, paint, canvas);
		ChartDrawUtil.drawTextIfPresent(firstStr, plotRect.left, textYPos, paint, canvas);
		float lastTextWidth = paint.measureText(lastStr);
		// Right-aligned so the last label ends at the plot's right edge.
		ChartDrawUtil.drawTextIfPresent(lastStr, plotRect.right - lastTextWidth, textYPos, paint, canvas);
	}

	// 绘制6列布局
	private void drawSixColumnLabels(Canvas canvas) {
		// imgHeight excludes one text line; computeInnerRect turns it into the label strip between
		// the upper 6/8 and lower 2/8 areas.
		int imgHeight = getImgRectHeight();
		Rect chartRect = computeInnerRect(imgHeight);
		drawHorizontalGrid(canvas, chartRect);
		// 绘制分割线
		// 横向一共分 11 份：左侧 5 份，右侧 6 份再分 3 格
		String[] xLabs = labelsSet1;

		if (xLabs == null) {
			return;
		}
		// Custom labels, when set, replace labelsSet1 wholesale; only index 0, index 2 and the
		// last entry are drawn.
		String[] labs = customLabels == null ? xLabs : customLabels;

		// 1-5
		Rect chartLeft = new Rect();
		chartLeft.left = plotRect.left;
		// Width is split into 11 units: the left part gets 5, the right 6, and cellWidth is a
		// third of the right part. For width 1100 the left part ends at 500 and cellWidth is 200,
		// so after the half-cell shift the lines fall at 100, 300, 500, 700 and 900, putting i ==
		// 2 on the 5/11 boundary.
		chartLeft.right = plotRect.left + (plotRect.width() * 5 / 11);
		chartLeft.top = plotRect.top;
		chartLeft.bottom = plotRect.bottom;
		// 6
		Rect chartright = new Rect();
		chartright.left = plotRect.left + (plotRect.width() * 5 / 11);
		chartright.right = plotRect.right;
		chartright.top = plotRect.top;
		chartright.bottom = plotRect.bottom;
		// 6 横向分3份
		int cellWidth = chartright.width() / 3;
		// Shifts the first line half a cell in from the left edge.
		chartLeft.left = plotRect.left + cellWidth / 2;
		int timeAxisY = chartRect.bottom - 5;

		// Each vertical line is drawn in two pieces, over the upper and lower areas, leaving the
		// label strip clear; the solid middle line reaches 2 px further, exactly to the strip
		// borders.
		for (int i = 0; i <= 4; i++) {
			paint.setAntiAlias(false);
			if (i == 2) {

				paint.setColor(lineColor);
				canvas.drawLine(chartLeft.left + i * cellWidth, chartLeft.top, chartLeft.left + i * cellWidth,
						chartLeft.top + imgHeight * 6 / 8 + 2, paint);
				canvas.drawLine(chartLeft.left + i * cellWidth, chartLeft.bottom - imgHeight * 2 / 8 - 2,
						chartLeft.left + i * cellWidth, chartLeft.bottom, paint);
			} else {
				paint.setColor(lineColor);
				drawDashedLineDefault(chartLeft.left + i * cellWidth, chartLeft.top, chartLeft.left + i * cellWidth,
						chartLeft.top + imgHeight * 6 / 8, canvas);
				drawDashedLineDefault(chartLeft.left + i * cellWidth, chartLeft.bottom - imgHeight * 2 / 8,
						chartLeft.left + i * cellWidth, chartLeft.bottom, canvas);
			}
			// 绘制刻度
			if (i == 2 && labs.length > i) {
				// Only the middle line gets a label, centred on it; the length check skips it when
				// the array has fewer than three entries.
				paint.setColor(labelColor);
				paint.setAntiAlias(true);
				paint.setTextSize(textSizePx);
				paint.setStyle(Paint.Style.FILL);
				String timeStr = labs[i];
				float textWidth = paint.measureText(timeStr);
				ChartDrawUtil.drawTextIfPresent(timeStr, chartLeft.left + i * cellWidth - textWidth / 2, timeAxisY,
						paint, canvas);
			}
		}

		// 绘制时间刻度

		paint.setColor(labelColor);
		paint.setAntiAlias(true);
		paint.setTextSize(textSizePx);
		// The open label is left-aligned at the plot edge and the close label right-aligned at the
		// other edge.
		String timeOpen = labs[0];
		String timeClose = labs[labs.length - 1];
		float openX = plotRect.left;
		ChartDrawUtil.drawTextIfPresent(timeOpen, openX, timeAxisY, paint, canvas);
		float closeWidth = paint.measureText(timeClose);
		ChartDrawUtil.drawTextIfPresent(timeClose, plotRect.right
				- closeWidth, timeAxisY, paint, canvas);
	}

	// 绘制交易量区间
	private void drawVolumeGrid(Canvas canvas) {
		// Type 1: draws the strip and upper sixths first, then marks lines in the lower area.
		int imgHeight = getImgRectHeight();
		Rect chartRect = computeInnerRect(imgHeight);
		drawHorizontalGrid(canvas, chartRect);

		// 交易量的数据时 绘制区域大小为1/4 根据100%算出交易量的90%与10% 再等比换算回交易量高度的 1/4高度中的对应值
		// 不能是图表总高度/4
		int textHeight = ChartDrawUtil.getTextLineHeight(paint);
		// imgHeight1 is the lower area's height, divided before multiplying so it rounds in steps:
		// imgHeight 380 gives 47 * 2 = 94.
		int imgHeight1 = imgHeight / 8 * 2;
		// 减掉一个textHeight
		float top = imgHeight1 - textHeight;
		// 绘制虚线 根据价格区间算10% 90% 再折算
		if (ChartConfig.entranceType == 3 && StockMarketUtil.isMainlandType(currentMarket)) {
			// For entry type 3 on a mainland market, two colored dashed lines mark 90% and 10% of
			// the lower height less one text line, measured up from the bottom. With 94 and a 20
			// px line, top is 74, so a plot bottom of 400 gives y 333 and 392 after truncation,
			// and the plain lines are skipped.
			drawDashedLine(plotRect.left, (int) (plotRect.bottom - top * 90 / 100),
					plotRect.right, (int) (plotRect.bottom - top * 90 / 100), 0xFF00A93B, canvas);

			drawDashedLine(plotRect.left, (int) (plotRect.bottom - top * 10 / 100),
					plotRect.right, (int) (plotRect.bottom - top * 10 / 100), 0xFFFF424A, canvas);

			return;
		}

		// Otherwise two dashed lines split the lower area into thirds from the bottom: 94 / 3 =
		// 31, so 31 and 62 px above it.
		paint.setColor(lineColor);
		for (int i = 1; i <= 2; i++) {
			drawDashedLineDefault(plotRect.left, plotRect.bottom - imgHeight1 / 3 * i, plotRect.right, plotRect.bottom
					- imgHeight1
					/ 3 * i, canvas);
		}
	}

	// 绘制水平网格（分段）
	private void drawHorizontalGrid(Canvas canvas, Rect chartRect) {
		paint.setAntiAlias(true);
		paint.setColor(lineColor);
		paint.setTextSize(textSizePx);
		paint.setAntiAlias(false);
		// This is the height from plotRect.top to the strip top. The dividers below are spaced by it from
		// plotRect.top.
		int size = chartRect.top - plotRect.top;
		// Four solid borders: plot top, strip top, strip bottom and plot bottom.
		canvas.drawLine(plotRect.left, plotRect.top, plotRect.right, plotRect.top, paint);
		canvas.drawLine(plotRect.left, plotRect.top + size, plotRect.right, plotRect.top + size, paint);
		canvas.drawLine(plotRect.left, chartRect.bottom, plotRect.right, chartRect.bottom, paint);
		canvas.drawLine(plotRect.left, plotRect.bottom, plotRect.right, plotRect.bottom, paint);
		int color = lineColor;
		// 绘制分割线
		for (int i = 1; i < segmentCount; i++) {
			// segmentCount 6 splits the upper area into sixths: for size 287 the lines fall 47,
			// 95, 143, 191 and 239 px below the top, with i == 3 dashed and the rest solid.
			if (i == segmentCount / 2) {
				paint.setColor(color);
				drawDashedLine(plotRect.left, plotRect.top + (i * size / segmentCount), plotRect.right,
						plotRect.top + (i * size / segmentCount), color, canvas);
			} else {
				paint.setColor(lineColor);
				canvas.drawLine(plotRect.left, plotRect.top + (i * size / segmentCount), plotRect.right,
						plotRect.top + (i * size / segmentCount), paint);
			}
		}
	}

	/**
	 * Plot height minus one text line at textSizePx; the size is set first because the line height
	 * is measured from the paint. A 400 px plot with a 20 px line gives 380.
	 */
	private int getImgRectHeight() {
		paint.setColor(backgroundColor);
		paint.setTextSize(textSizePx);
		int textHeight = ChartDrawUtil.getTextLineHeight(paint);
		int imgHeight = plotRect.height() - textHeight;
		return imgHeight;
	}

	/**
	 * Width of the five default labels run together plus four spaces, at textSizePx; narrower
	 * plots draw only the even-index middle labels.
	 */
	private int getMinImageWeight() {
		labelBuffer.delete(0, labelBuffer.length());
		for (int i = 0; i < defaultTimeLabels.length; i++) {
			labelBuffer.append(defaultTimeLabels[i]);
		}
		labelBuffer.append(" ");
		labelBuffer.append(" ");
		labelBuffer.append(" ");
		labelBuffer.append(" ");
		return ChartDrawUtil.measureTextWidth(labelBuffer.toString(), textSizePx);
	}

	// 绘制等分网格
	private void drawEvenGrid(Canvas canvas) {

		// Type 23: the strip and upper sixths, plus four solid vertical lines at fifths of the
		// width, each in two pieces stopping 1 px short of the strip borders; no labels.
		int imgHeight = getImgRectHeight();
		Rect chartRect = computeInnerRect(imgHeight);
		drawHorizontalGrid(canvas, chartRect);

		for (int i = 1; i < 5; i++) {
			paint.setAntiAlias(false);
			paint.setColor(lineColor);
			canvas.drawLine(plotRect.left + plotRect.width() * i / 5,
					plotRect.top, plotRect.left + plotRect.width() * i / 5,
					plotRect.top + imgHeight * 6 / 8 + 1, paint);
			canvas.drawLine(plotRect.left + plotRect.width() * i / 5,
					plotRect.bottom - imgHeight * 2 / 8 - 1,
					plotRect.left + plotRect.width() * i / 5,
					plotRect.bottom, paint);
		}
	}

	// 绘制默认标签
	private void drawDefaultLabels(Canvas canvas) {

		int imgHeight = getImgRectHeight();
		Rect chartRect = computeInnerRect(imgHeight);
		drawHorizontalGrid(canvas, chartRect);

		// 绘制分割线
		String[] xLabs;
		if (drawType == 18) {
			xLabs = labelsSet1;
		} else {
			xLabs = defaultTimeLabels;
		}

		if (xLabs == null) {
			return;
		}
		String[] labs = customLabels == null ? xLabs : customLabels;

		// labelCount is the number of intervals: five labels give four, so lines sit at quarters
		// for i = 1..3, with the solid one at i == 2.
		int labelCount = labs.length - 1;
		int timeAxisY = chartRect.bottom - 5;
		for (int i = 1; i < labelCount; i++) {
			paint.setAntiAlias(false);
			if (i == 2) {
				paint.setColor(lineColor);
				canvas.drawLine(plotRect.left + plotRect.width() * i / labelCount,
						plotRect.top, plotRect.left + plotRect.width() * i / labelCount,
						plotRect.top + imgHeight * 6 / 8 + 1, paint);
				canvas.drawLine(plotRect.left + plotRect.width() * i / labelCount,
						plotRect.bottom - imgHeight * 2 / 8 - 1,
						plotRect.left + plotRect.width() * i / labelCount,
						plotRect.bottom, paint);
			} else {
				paint.setColor(lineColor);
				drawDashedLineDefault(plotRect.left + plotRect.width() * i / labelCount,
						plotRect.top, plotRect.left + plotRect.width() * i / labelCount,
						plotRect.top + imgHeight * 6 / 8, canvas);
				drawDashedLineDefault(plotRect.left + plotRect.width() * i / labelCount,
						plotRect.bottom - imgHeight * 2 / 8, plotRect.left + plotRect.width() * i / labelCount,
						plotRect.bottom, canvas);
			}
			// 绘制刻度
			if (i % 2 == 0 || plotRect.width() >= getMinImageWeight()) {
				// Reached when i is even or the plot is at least getMinImageWeight wide, so with
				// five labels a narrow plot shows only the centre label.
				if (labs.length > i) {
					paint.setColor(labelColor);
					paint.setAntiAlias(true);
					paint.setTextSize(textSizePx);
					paint.setStyle(Paint.Style.FILL);
					String labelStr = labs[i];
					float labelStrWidth = paint.measureText(labelStr);
					// Centres the label on its vertical line by subtracting half its measured
					// width.
					ChartDrawUtil.drawTextIfPresent(labelStr, plotRect.left
							+ plotRect.width() * i / labelCount - labelStrWidth
							/ 2, timeAxisY, paint, canvas);
				}
			}
		}
		// 绘制时间刻度

		paint.setColor(labelColor);
		paint.setAntiAlias(true);
		paint.setTextSize(textSizePx);
		paint.setStyle(Paint.Style.FILL);
		// Open and close labels are always drawn at the two edges, so the label array must not be
		// empty.
		String timeOpen = labs[0];
		String timeClose = labs[labs.length - 1];
		float openX = plotRect.left;
		ChartDrawUtil.drawTextIfPresent(timeOpen, openX, timeAxisY, paint, canvas);
		float closeWidth = paint.measureText(timeClose);
		ChartDrawUtil.drawTextIfPresent(timeClose, plotRect.right - closeWidth, timeAxisY, paint, canvas);

	}

	// 绘制分块网格
	private void drawSplitGrid(Canvas canvas) {
		// Type 19: fills the label strip with the background color, then outlines the upper and
		// lower areas as separate rectangles.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(backgroundColor);
		paint.setTextSize(textSizePx);
		int textHeight = ChartDrawUtil.getTextLineHeight(paint);
		int imgHeight = plotRect.height() - textHeight;
		Rect imgRect = computeInnerRect(imgHeight);
		canvas.drawRect(imgRect, paint);
		// 绘制边框
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(lineColor);
		paint.setTextSize(textSizePx);

		int siz = imgRect.top;
		canvas.drawRect(plotRect.left, plotRect.top, plotRect.right, siz, paint);

		canvas.drawRect(plotRect.left, imgRect.bottom, plotRect.right, plotRect.bottom, paint);

		paint.setAntiAlias(false);
		for (int i = 1; i < 6; i++) {
			// 绘制中线
			if (i == 2) {
				// Horizontal lines at eighths of imgHeight for i = 1..5, all inside the upper
				// area, which ends at 6/8; the one at 2/8 is solid in midLineColor.
				paint.setColor(midLineColor);
				canvas.drawLine(plotRect.left, plotRect.top + i * imgHeight / 8,
						plotRect.right, plotRect.top + i * imgHeight / 8, paint);
			} else {
				paint.setColor(lineColor);
				drawDashedLineDefault(plotRect.left, plotRect.top + i * imgHeight / 8,
						plotRect.right, plotRect.top + i * imgHeight / 8, canvas);
			}
		}

		// 绘制2根虚线
		for (int i = 1; i <= 2; i++) {
			// Two dashed lines at thirds of the lower area, with the same stepwise rounding:
			// imgHeight 380 gives 47 * 2 = 94, then 31 and 62 px above the bottom.
			drawDashedLineDefault(plotRect.left, plotRect.bottom - imgHeight / 8 * 2 / 3 * i, plotRect.right, plotRect.bottom - imgHeight
					/ 8 * 2 / 3 * i, canvas);
		}
		// 根据 labelsSet2 绘制分割线
		String[] xLabs = labelsSet2;

		if (xLabs == null) {
			return;
		}
		int xLen = xLabs.length;
		// labelsSet2 has five entries, so labCount is 4 and the verticals fall at quarters;
		// customLabels is not consulted here.
		int labCount = xLen - 1;

		// 根据图的实际高，算出文字的纵坐标
		int startPointYlen = imgRect.top + imgRect.height() * 2 / 3;
		// Labels here sit two thirds of the way down the strip rather than 5 px above its bottom:
		// for a 16 px strip, 10 px below its top.
		int timeAxisY = startPointYlen;

		for (int i = 1; i < labCount; i++) {
			paint.setAntiAlias(false);
			if (i == 2) {
				paint.setColor(midLineColor);
				canvas.drawLine(plotRect.left + plotRect.width() * i / labCount, plotRect.top,
						plotRect.left + plotRect.width() * i / labCount, plotRect.top + imgHeight * 6 / 8 + 2, paint);
				canvas.drawLine(plotRect.left + plotRect.width() * i / labCount, plotRect.bottom - imgHeight * 2 / 8 - 2,
						plotRect.left + plotRect.width() * i / labCount, plotRect.bottom, paint);
			} else {
				paint.setColor(lineColor);
				drawDashedLineDefault(plotRect.left + plotRect.width() * i / labCount, plotRect.top,
						plotRect.left + plotRect.width() * i / labCount, plotRect.top + imgHeight * 6 / 8, canvas);
				drawDashedLineDefault(plotRect.left + plotRect.width() * i / labCount, plotRect.bottom - imgHeight * 2 / 8,
						plotRect.left + plotRect.width() * i / labCount, plotRect.bottom, canvas);
			}
			// 绘制刻度
			if (i % 2 == 0 || plotRect.width() >= getMinImageWeight()) {
				// With labCount 4, only i == 2 can pass, so just the centre label is drawn.
				if (i == 2) {
					paint.setColor(labelColor);
					paint.setAntiAlias(true);
					paint.setTextSize(textSizePx);
					String timeStr = xLabs[i];
					float textWidth = paint.measureText(timeStr);
					ChartDrawUtil.drawTextIfPresent(timeStr, plotRect.left + plotRect.width() * i / labCount - textWidth / 2,
							timeAxisY, paint, canvas);
				}
			}
		}
		// 绘制时间刻度
		paint.setColor(labelColor);
		paint.setAntiAlias(true);
		paint.setTextSize(textSizePx);
		// Edge labels come straight from labelsSet2, left- and right-aligned.
		String timeOpen = xLabs[0];
		String timeClose = xLabs[xLabs.length - 1];
		float openX = plotRect.left;
		ChartDrawUtil.drawTextIfPresent(timeOpen, openX, timeAxisY, paint, canvas);
		float closeWidth = paint.measureText(timeClose);
		ChartDrawUtil.drawTextIfPresent(timeClose, plotRect.right
				- closeWidth, timeAxisY, paint, canvas);
	}

	// 绘制2列布局
	private void drawTwoColumnGrid(Canvas canvas) {

		// Type 22: the strip and upper sixths plus a single dashed divider.
		int imgHeight = getImgRectHeight();
		Rect imgRect = computeInnerRect(imgHeight);
		drawHorizontalGrid(canvas, imgRect);

		// 绘制分割线
		// 左侧占 6/13，右侧从 7/13 开始
		Rect chartLeft = new Rect();
		chartLeft.left = plotRect.left;
		// The divider sits at 6/13 of the width, for width 1300 at 600 px in, and is split around
		// the strip; the middle label is centred on it.
		chartLeft.right = plotRect.left + (plotRect.width() * 6 / 13);
		chartLeft.top = plotRect.top;
		chartLeft.bottom = plotRect.bottom;

		Rect chartright = new Rect();
		chartright.left = plotRect.left + (plotRect.width() * 7 / 13);
		chartright.right = plotRect.right;
		chartright.top = plotRect.top;
		chartright.bottom = plotRect.bottom;

		int timeAxisY = imgRect.bottom - 5;
		paint.setColor(lineColor);
		drawDashedLineDefault(chartLeft.right, chartLeft.top, chartLeft.right,
				chartLeft.top + imgHeight * 6 / 8, canvas);
		drawDashedLineDefault(chartLeft.right, chartLeft.bottom - imgHeight * 2 / 8,
				chartLeft.right, chartLeft.bottom, canvas);
		String[] labs = labelsSet3;

		if (labs == null) {
			return;
		}

		// 绘制时间刻度
		paint.setColor(labelColor);
		paint.setAntiAlias(true);
		paint.setTextSize(textSizePx);
		paint.setStyle(Paint.Style.FILL);
		// labelsSet3 supplies three labels: open at the left edge, close at the right, and index 1
		// on the divider.
		String timeOpen = labs[0];
		String timeClose = labs[labs.length - 1];
		float openX = plotRect.left;
		ChartDrawUtil.drawTextIfPresent(timeOpen, openX, timeAxisY, paint, canvas);
		float closeWidth = paint.measureText(timeClose);
		ChartDrawUtil.drawTextIfPresent(timeClose, plotRect.right - closeWidth, timeAxisY, paint, canvas);

		String timeMiddle = labs[1];
		float lunchWidth = paint.measureText(timeMiddle);
		ChartDrawUtil.drawTextIfPresent(timeMiddle, chartLeft.right - lunchWidth / 2, timeAxisY, paint, canvas);

	}

	// 根据不同绘制绘制不同得网格、底纹
	private void drawByDrawType(Canvas canvas) {
		// Nothing is drawn until setRects has supplied both the image and plot rectangles.
		if (imageRect == null || plotRect == null) {
			return;
		}
		// Clears whatever the previous layout left on the shared paint.
		paint.reset();

		// 绘制背景区域
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(backgroundColor);
		canvas.drawRect(plotRect, paint);
		paint.setColor(lineColor);
		paint.setStyle(Paint.Style.STROKE);
		// Maps draw types to layouts; 20, 21 and 50 share one grid, and any unlisted type gets
		// only the background.
		switch (drawType) {
			case 18:
				drawSixColumnLabels(canvas);
				break;
			case 19:
				drawSplitGrid(canvas);
				break;
			case 20:
			case 21:
			case 50:
				drawDetailGrid(canvas);
				break;
			case 1:
				drawVolumeGrid(canvas);
				return;
			case 22:
				drawTwoColumnGrid(canvas);
				break;
			case 23:
				drawEvenGrid(canvas);
				break;
			case 0:
				drawDefaultLabels(canvas);
				break;
			default:
				break;
		}
	}

	/**
	 * 根据图片实际绘制区域，计算内部矩形
	 * 
	 * @param imgHeight
	 * @return
	 */
	private Rect computeInnerRect(int imgHeight) {

		// The strip spans from 6/8 of imgHeight below the top to 2/8 above the bottom, each inset
		// 2 px. Since imgHeight is the plot height less one text line, a 400 px plot with a 20 px
		// line gives a strip from 287 to 303 px, 16 high.
		Rect chartRect = new Rect();
		chartRect.left = plotRect.left;
		chartRect.right = plotRect.right;
		chartRect.top = plotRect.top + imgHeight * 6 / 8 + 2;
		chartRect.bottom = plotRect.bottom - imgHeight * 2 / 8 - 2;

		return chartRect;
	}

	/**
	 * Stores the references as given, and the plot rectangle is later changed in place by
	 * setChangeImage; no redraw is requested here.
	 */
	public void setRects(Rect headerRect, Rect imgRect, Rect plotRect, Rect footerRect) {
		this.imageRect = imgRect;
		this.headerRect = headerRect;
		this.plotRect = plotRect;
		this.footerRect = footerRect;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawByDrawType(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the sizes from both specs whatever their mode, so wrap_content fills the size the
		// parent offers.
		super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	/**
	 * Narrows the plot by width pixels from the right, cumulatively across calls, then redraws and
	 * tells the listener to clear; plotRect must already be set.
	 */
	public void setChangeImage(int width) {
		plotRect.right -= width;
		invalidate();
		if (imageEventListener != null) {
			imageEventListener.onClear();
		}
	}

	/**
	 * Read only by drawVolumeGrid; no redraw is requested.
	 */
	public void setCurrentMarket(String currentMarket) {
		this.currentMarket = currentMarket;
	}

	// 绘制类型
	public void setDrawType(int drawType) {
		// Takes effect on the next draw; no redraw is requested here.
		this.drawType = drawType;
	}

	public void setNorsaTraEvent(ChartListener imageEventListener) {
		this.imageEventListener = imageEventListener;
	}

	/**
	 * Used for label text and the text-line height on the next draw.
	 */
	public void setTextSize(int textSize) {
		this.textSizePx = textSize;
	}

}
