/*
 * Draws a ring gauge around the canvas origin: a filled disc with a background-coloured centre, a
 * swept wedge built from two arcs, and a dot with a short line on an outer track, all tinted by a
 * colour picked from a resource array by angle. The constructor loads the colours and precomputes
 * arcOffset, which feeds into totalSize. setAngle, called directly or through setSize, derives
 * every coordinate, rebuilds sweepPath and sets ringPaint's colour. draw only replays that stored
 * geometry, so setAngle must run before anything meaningful is drawn.
 */
package com.priroren.stock.ui.component.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.NumberFormatter;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * @desc 环形进度图
 */
public class SweepRingDrawable extends Drawable {

	public static final String TAG = SweepRingDrawable.class.getSimpleName();

	private static final int INNER_RADIUS = DensityUtil.dp2px(9); //内圆半径

	private static final int STROKE_RADIUS = DensityUtil.dp2px(15); //外边圆环半径

	private static final int OUTER_RADIUS = DensityUtil.dp2px(90);//弧线半径

	private static final int DOT_RADIUS = DensityUtil.dp2px(3); // 坐标点半径

	private static final int TRACK_RADIUS = DensityUtil.dp2px(119); //轨道半径

	private int[] colors;

	private int angle;

	/**
	 * Degrees covered by each colour, by integer division: 6 colours give 30, 7 give 25; the
	 * colour array must be non-empty.
	 */
	private int segmentAngle;

	private int arcAngle; // 当前旋转角度，起始角度为270度位置

	private int span; // 坐标轴宽度，圆心到圆环中心距离

	/**
	 * Distance from the centre to the dot's outer edge; the constructor includes arcOffset, while
	 * setSize and updateTotalSize replace it without that offset.
	 */
	private int totalSize;
	private int outerRadius = OUTER_RADIUS;
	private int innerRadius = INNER_RADIUS;
	private int strokeRadius = STROKE_RADIUS;
	private int dotRadius = DOT_RADIUS;
	private int trackRadius = TRACK_RADIUS;
	private int startX;
	private int startY;
	private int endX;
	private int endY;
	private int endInnerX;
	private int endInnerY;
	private int startOuterX;
	private int startOuterY;

	private float arcOffset;

	private RectF startArcRect = new RectF();

	private RectF endArcRect = new RectF();

	private Path sweepPath = new Path();

	private Context context;

	private int currentColor;

	private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int dotX;

	private int dotY;

	private int dotCenterX;

	private int dotCenterY;

	private int lineStartX;

	private int lineStartY;

	private float lineEndX;

	private float lineEndY;

	public SweepRingDrawable(Context context) {
		this.context = context;
		colors = context.getResources().getIntArray(R.array.arc_colors);
		segmentAngle = 180 / colors.length;
		span = outerRadius - strokeRadius;
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(DensityUtil.dp2px(1));
		trackPaint.setColor(Color.BLACK);
		// The centre disc's day or night background colour is read only here, so a later mode
		// switch needs a new drawable.
		innerPaint.setColor(MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.white_day) : StockUtils.getColorById(R.color.black_night));
		ringPaint.setColor(Color.RED);
		bluePaint.setColor(Color.BLUE);
		greenPaint.setColor(Color.GREEN);
		outlinePaint.setColor(Color.BLUE);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(1);
		redPaint.setColor(Color.RED);
		// Must follow the span assignment and outlinePaint's stroke width of 1, since
		// computeArcOffset reads both (radius2 adds twice that width).
		computeArcOffset();
		totalSize = (int) (dotRadius * 2 + trackRadius + arcOffset);
	}

	// 计算弧线端点的偏移量
	private void computeArcOffset() {
		//计算285度与435度处坐标点的坐标
		int x1 = (int) (span * NumberFormatter.cosDegrees(285));
		// 285 and 435 are the start and end directions setAngle uses at angle 0 (270 + 15 and 270
		// + 180 - 15), so these are the wedge endpoints in the resting position.
		int y1 = (int) (span * NumberFormatter.sinDegrees(285));
		int x2 = (int) (span * NumberFormatter.cosDegrees(435));
		int y2 = (int) (span * NumberFormatter.sinDegrees(435));
		double distance = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		double distanceP = distance / 2;
		double radius = distance / 2;
		double angle = 1 - (radius / outerRadius) * (radius / outerRadius);
		int radius2 = (int) ((int) (outerRadius * angle) + outlinePaint.getStrokeWidth() * 2);
		double diffX = distanceP * NumberFormatter.cosDegrees(450);
		double diffY = distanceP * NumberFormatter.sinDegrees(450);
		int centerX = (int) (diffX + x1);
		int centerY = (int) (diffY + y1);
		int x = (int) (NumberFormatter.cosDegrees(540) * radius2);
		int y = (int) (NumberFormatter.sinDegrees(540) * radius2);
		//根据两点直线公式 [(y - y1) / (y1 - y2)] = [(x - x1) / (x1 - x2)]
		//推导出斜线公式：Y = k * X - Y0 +Y1 (y轴偏移量)
		//其中k= (y1-y2)/(x1-x2)
		int k = (centerY - y) / (centerX - x);
		//根据公式获取直线与 x轴交点的y坐标Y0
		double y0 = k * x - y + y1;
		//根据x2 = x1+ k * y0
		double x0 = x1 + k * y0;
		// x3 intersects the slope-k line with the outerRadius circle; k comes from integer
		// division, so it is truncated toward zero before use.
		float x3 = (float) ((x0 - Math.sqrt((outerRadius * outerRadius - x1 * x1 - y0 * y0) * (1 + k * k) + x0 * x0)) / (1 + k * k));
		float diffx = x3 - centerX;
		float diffy = k * (x3 - x) + y - centerY;
		arcOffset = (float) Math.sqrt(diffx * diffx + diffy * diffy);
	}

	public int getCurrentColor() {
		return currentColor;
	}

	public int getDotRadius() {
		return dotRadius;
	}

	/**
	 * Drops arcOffset and returns the new size but leaves the dot and line where they are;
	 * setAngle or setSize must follow for draw to show it.
	 */
	public int updateTotalSize() {
		totalSize = dotRadius * 2 + trackRadius;
		return totalSize;
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// Coordinates are around (0,0), so the caller translates the canvas to the centre. The
		// inner disc is drawn after the wedge so that its background colour covers the middle and
		// leaves a ring.
		canvas.drawCircle(0, 0, strokeRadius + 0.5f, ringPaint);
		canvas.drawPath(sweepPath, ringPaint);
		canvas.drawCircle(0, 0, innerRadius, innerPaint);
		canvas.drawCircle(dotX, dotY, dotRadius, ringPaint);
		canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, ringPaint);
	}

	public void setAngle(int angle) {
		this.angle = angle;
		// For angle 0: start direction 285, end direction 435, and dot direction arcAngle - 90 =
		// 180.
		arcAngle = angle + 270;
		//以转角开始为270度，可理解为0度，顺时针旋转
		// (startX, startY)起点坐标
		// (endX, endY)终点坐标
		// (startOuterX, startOuterY)外圈起点坐标
		// (endInnerX, endInnerY)内圈终点坐标
		startX = (int) (span * NumberFormatter.cosDegrees(arcAngle + 15));
		startY = (int) (span * NumberFormatter.sinDegrees(arcAngle + 15));
		endX = (int) (span * NumberFormatter.cosDegrees(arcAngle + 180 - 15));
		endY = (int) (span * NumberFormatter.sinDegrees(arcAngle + 180 - 15));
		// Each outer or inner point is its endpoint moved outerRadius in the opposite direction,
		// which puts it on the far side of that endpoint's arc circle.
		startOuterX = (int) (startX + outerRadius * NumberFormatter.cosDegrees(arcAngle + 15 + 180));
		startOuterY = (int) (startY + outerRadius * NumberFormatter.sinDegrees(arcAngle + 15 + 180));
		endInnerX = (int) (endX + outerRadius * NumberFormatter.cosDegrees(arcAngle + 180 - 15 + 180));
		endInnerY = (int) (endY + outerRadius * NumberFormatter.sinDegrees(arcAngle + 180 - 15 + 180));

		//计算起点到终点连线中点的坐标
		int point = (int) Math.sqrt((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY));
		int currentPoint = point / 2;//起点与终点距离的一半
		// dotCenter moves half the start-end chord from the start point along arcAngle + 180;
		// lineEnd then goes arcOffset further at right angles.
		dotCenterX = (int) (startX + currentPoint * NumberFormatter.cosDegrees(arcAngle + 180));
		dotCenterY = (int) (startY + currentPoint * NumberFormatter.sinDegrees(arcAngle + 180));
		lineEndX = (float) (dotCenterX + arcOffset * NumberFormatter.cosDegrees(arcAngle + 180 + 90));
		lineEndY = (float) (dotCenterY + arcOffset * NumberFormatter.sinDegrees(arcAngle + 180 + 90));

		// Squares of side 2 * outerRadius centred on the start and end points, used as the ovals
		// for the two arcs.
		startArcRect.left = startX - outerRadius;
		startArcRect.right = startX + outerRadius;
		startArcRect.top = startY - outerRadius;
		startArcRect.bottom = startY + outerRadius;
		endArcRect.left = endX - outerRadius;
		endArcRect.right = endX + outerRadius;
		endArcRect.top = endY - outerRadius;
		endArcRect.bottom = endY + outerRadius;
		//画布路径闭合，直线形成扇形，设置闭合区域颜色，
		//startArcRect, endArcRect(从外径转到内径)
		sweepPath.reset();
		// arcTo without forceMoveTo joins the current point to each arc's start with a line, so
		// the outline runs lineEnd, a 15° arc from arcAngle - 150, endInner, a 15° arc from
		// arcAngle - 15; negative sweeps go counter-clockwise.
		sweepPath.moveTo(lineEndX, lineEndY);
		sweepPath.arcTo(startArcRect, arcAngle - 180 + 30, -15);
		sweepPath.lineTo(endInnerX, endInnerY);
		sweepPath.arcTo(endArcRect, arcAngle - 15, -15);
		//闭合区域，从起始点到终点，close会将终点自动与起始点连接
		sweepPath.close();

		// The dot's outer edge touches totalSize, and the line starts one dotRadius further in, at
		// the dot's inner edge.
		dotX = (int) ((totalSize - dotRadius) * NumberFormatter.cosDegrees(arcAngle - 90));
		dotY = (int) ((totalSize - dotRadius) * NumberFormatter.sinDegrees(arcAngle - 90));
		lineStartX = (int) ((totalSize - dotRadius * 2) * NumberFormatter.cosDegrees(arcAngle - 90));
		lineStartY = (int) ((totalSize - dotRadius * 2) * NumberFormatter.sinDegrees(arcAngle - 90));

		// With 6 colours, angle 95 gives index 3, and angle 180 gives 6, which is clamped to the
		// last index, 5.
		int colorIndex = angle / segmentAngle;
		if (angle / segmentAngle == colors.length) {
			colorIndex = colors.length - 1;
		}
		ringPaint.setColor(colors[colorIndex]);
		currentColor = colors[colorIndex];
	}

	public void setSize(int size) {
		// Rebuilds all geometry for the new radius, then requests a redraw.
		totalSize = size;
		setAngle(angle);
		invalidateSelf();
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
