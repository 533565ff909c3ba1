/*
 * Draws a gauge pointer around the canvas origin: a coloured ring, a filled pointed wedge, a dot
 * out on a circular track and a line from the dot to the wedge tip, all in one colour chosen by
 * progress. The constructor sets the colours, paints and scale, then computes needleLength once
 * from a fixed pass of the wedge geometry at progress 0. updatePositions turns progress into an
 * angle and recomputes every point, the wedge path and the colour; draw only paints those stored
 * values. setSize stores the track reach and reruns updatePositions with the last progress, so
 * size and progress can be set in either order.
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

public class RiskPointerDrawable extends Drawable {
    public static final String TAG = RiskPointerDrawable.class.getSimpleName();

    private int centerX;
    private int centerY;
    //原点角度
    private int angle;

    //外边缘半径
    private int radius = ARC_RADIUS;
    //内圆半径
    private int innerRadius = INNER_RADIUS;
    //外圆半径
    private int outerRadius = OUTER_RADIUS;
    //点半径
    private int dotRadius = DOT_RADIUS;
    //轨道尺寸
    private int trackSize = TRACK_SIZE;
    //进度
    private int progress;

    private Paint borderPaint;
    private Paint ringPaint;
    private Paint needlePaint;
    private Paint bluePaint;
    private Paint greenPaint;
    private Paint outlinePaint;
    private Paint redPaint;

    /**
     * Converted from dp once, when the class loads; with these values scale is 75dp (90 - 15) and
     * computeSize returns 125dp (2 × 3 + 119).
     */
    private static final int INNER_RADIUS = DensityUtil.dp2px(9);
    private static final int OUTER_RADIUS = DensityUtil.dp2px(15);
    private static final int ARC_RADIUS = DensityUtil.dp2px(90);
    private static final int DOT_RADIUS = DensityUtil.dp2px(3);
    private static final int TRACK_SIZE = DensityUtil.dp2px(119);

    private int[] colors;

    //指针最后一点的连线长度
    private float needleLength;

    //内外半径圆心连线中点
    private int outerX, outerY, innerX, innerY;
    //点坐标
    private int dotX, dotY;
    //指的起点的x和y位置
    private int needleStartX, needleStartY;
    //终点圆弧相交的地方
    private int arcStartX, arcStartY, arcEndX, arcEndY;
    private float needleEndX, needleEndY;

    //第一个圆弧
    private RectF startArcRect = new RectF();
    //第二个圆弧
    private RectF endArcRect = new RectF();
    private Path arcPath = new Path();

    /**
     * Distance from the origin to both arc points; set in init as radius minus outerRadius.
     */
    private int scale;

    private Context context;

    private int colorStep;

    /**
     * Colour picked by the latest updatePositions; 0 until that first runs.
     */
    private int currentColor;

    /**
     * Distance from the origin to the outer edge of the dot's track. init seeds it with
     * needleLength included; computeSize and setSize overwrite it.
     */
    private int size;

    public RiskPointerDrawable(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        colors = new int[]{
                Color.parseColor("#16A866"),
                Color.parseColor("#1EAE6D"),
                Color.parseColor("#23B272"),
                Color.parseColor("#2AB878"),
                Color.parseColor("#31BD7E"),
                Color.parseColor("#62C06A"),
                Color.parseColor("#AFC346"),
                Color.parseColor("#F8C524"),
                Color.parseColor("#FAB21A"),
                Color.parseColor("#FB9E10"),
                Color.parseColor("#FD8B06"),
                Color.parseColor("#FF7B08"),
                Color.parseColor("#FF6E1D"),
                Color.parseColor("#FF6033"),
                Color.parseColor("#FF5149")
        };

        // Progress is split into equal integer bands, one per colour: 180 / 15 = 12 units each.
        colorStep = 180 / colors.length;
        scale = radius - outerRadius;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtil.dp2px(1));
        borderPaint.setColor(Color.BLACK);
        // Day or night mode is read only here, so the ring background keeps this colour if the
        // mode changes later.
        ringPaint.setColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.gray_e5e5e5 : R.color.color_3c3c3c));
        needlePaint.setColor(Color.RED);
        bluePaint.setColor(Color.BLUE);
        greenPaint.setColor(Color.GREEN);
        outlinePaint.setColor(Color.BLUE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1);
        redPaint.setColor(Color.RED);
        // computeNeedleLength reads scale and outlinePaint's stroke width, so it has to run after
        // both are set, and before size, which adds needleLength.
        computeNeedleLength();

        size = (int) (dotRadius * 2 + trackSize + needleLength);
    }

    /**
     * Replays the wedge geometry at the fixed angle 270 (progress 0). It finds the midpoint of the
     * chord between the two arc points, takes a point newInnerRadius left of the origin, and
     * intersects the line through both with the circle of radius radius around the first arc
     * point, keeping the root with the smaller x. The distance from the midpoint to that
     * intersection becomes needleLength.
     */
    private void computeNeedleLength() {
        int tempCenterX = (int) (scale * NumberFormatter.cos(270 + 15));
        int tempCenterY = (int) (scale * NumberFormatter.sin(270 + 15));
        int tempCenterX2 = (int) (scale * NumberFormatter.cos(270 + 15 + 180 - 30));
        int tempCenterY2 = (int) (scale * NumberFormatter.sin(270 + 15 + 180 - 30));

        double middleLineSquare = (tempCenterX - tempCenterX2) * (tempCenterX - tempCenterX2) + (tempCenterY - tempCenterY2) * (tempCenterY - tempCenterY2);
        // Half the chord between the points at 285° and 435° (75°), 150° apart: about scale × sin
        // 75°, or 0.966 × scale.
        double middleLineLength = Math.sqrt(middleLineSquare) / 2;
        double middleRatio = middleLineLength / radius;
        // (1 - ratio²) × radius is truncated to int before twice the 1px outline stroke is added.
        int newInnerRadius = (int) ((int) ((1 - middleRatio * middleRatio) * radius) + outlinePaint.getStrokeWidth() * 2);

        // Stepping half the chord from the first point toward 90° lands on the chord midpoint, the
        // point updatePositions stores in centerX/centerY at progress 0.
        int tempOuterStartX = (int) (tempCenterX + middleLineLength * NumberFormatter.cos(270 + 180));
        int tempOuterStartY = (int) (tempCenterY + middleLineLength * NumberFormatter.sin(270 + 180));

        // 270 + 180 - 90 + 180 is 540, i.e. 180°, so this point lies newInnerRadius left of the
        // origin with y near zero.
        int tempInnerStartX = (int) (newInnerRadius * NumberFormatter.cos(270 + 180 - 90 + 180));
        int tempInflextionY = (int) (newInnerRadius * NumberFormatter.sin(270 + 180 - 90 + 180));

        // Slope of the line through the two points, in int division, so it is truncated toward
        // zero.
        int inCircleK = (tempOuterStartY - tempInflextionY) / (tempOuterStartX - tempInnerStartX);
        // Writing the line as y = k(x - x0) + y0 and the circle around (tempCenterX, tempCenterY),
        // b and a turn the circle equation into (1 + k²)x² - 2ax + (cx² + b² - r²) = 0.
        double b = inCircleK * tempInnerStartX - tempInflextionY + tempCenterY;
        double a = tempCenterX + b * inCircleK;

        // Smaller root: (a - √(a² - (1 + k²)(cx² + b² - r²))) / (1 + k²).
        float inCircleTempX = (float) ((a - Math.sqrt((radius * radius - tempCenterX * tempCenterX - b * b) * (inCircleK * inCircleK + 1) + a * a)) / (inCircleK * inCircleK + 1));
        // The intersection's y comes from the line equation; the result is its distance from the
        // chord midpoint.
        needleLength = (float) (Math.sqrt((inCircleTempX - tempOuterStartX) * (inCircleTempX - tempOuterStartX) + (inCircleK * (inCircleTempX - tempInnerStartX) + tempInflextionY - tempOuterStartY) * (inCircleK * (inCircleTempX - tempInnerStartX) + tempInflextionY - tempOuterStartY)));
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public int getDotRadius() {
        return dotRadius;
    }

    /**
     * Resets size to the bare track reach without needleLength and returns it; stored positions
     * stay stale until updatePositions or setSize runs.
     */
    public int computeSize() {
        this.size = dotRadius * 2 + trackSize;
        return size;
    }

    /**
     * Everything is drawn around (0,0), so the canvas has to be translated for the pivot to appear
     * elsewhere. The ringPaint disc of innerRadius is painted over the needle-coloured disc of
     * outerRadius + 0.5px, leaving a coloured band about 6dp wide.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        //指针弧线
        canvas.drawCircle(0, 0, outerRadius + 0.5f, needlePaint);
        // Filled with the default FILL style; the path stays empty until updatePositions first
        // runs.
        canvas.drawPath(arcPath, needlePaint);
        //进度背景
        canvas.drawCircle(0, 0, innerRadius, ringPaint);
        //点
        canvas.drawCircle(dotX, dotY, dotRadius, needlePaint);
        //指针针线
        canvas.drawLine(needleStartX, needleStartY, needleEndX, needleEndY, needlePaint);
    }

    /**
     * Progress 0 gives angle 270, and the dot sits at angle - 90 = 180°, left of the origin (y
     * grows downward); 90 puts it straight above and 180 on the right. Angles are degrees, the
     * unit Path.arcTo takes below.
     */
    public void updatePositions(int progress) {
        this.progress = progress;
        angle = progress + 270;
        //点1位置
        arcStartX = (int) (scale * NumberFormatter.cos(angle + 15));
        arcStartY = (int) (scale * NumberFormatter.sin(angle + 15));
        //点2位置
        arcEndX = (int) (scale * NumberFormatter.cos(angle + 180 - 15));
        arcEndY = (int) (scale * NumberFormatter.sin(angle + 180 - 15));
        //点1的圆心坐标
        outerX = (int) (arcStartX + radius * NumberFormatter.cos(angle + 15 + 180));
        outerY = (int) (arcStartY + radius * NumberFormatter.sin(angle + 15 + 180));
        //点2的圆心坐标
        innerX = (int) (arcEndX + radius * NumberFormatter.cos(angle + 180 - 15 + 180));
        innerY = (int) (arcEndY + radius * NumberFormatter.sin(angle + 180 - 15 + 180));
        int centerLineLength = (int) Math.sqrt((arcStartX-arcEndX)*(arcStartX-arcEndX) + (arcStartY-arcEndY)*(arcStartY-arcEndY))/2;
        //点中心点到圆弧圆心坐标
        centerX = (int) (arcStartX + centerLineLength * NumberFormatter.cos(angle + 180));
        centerY = (int) (arcStartY + centerLineLength * NumberFormatter.sin(angle + 180));
        //指针终点
        needleEndX = (float) (centerX + needleLength * NumberFormatter.cos(angle + 180 + 90));
        needleEndY = (float) (centerY + needleLength * NumberFormatter.sin(angle + 180 + 90));
        startArcRect.left = arcStartX - radius;
        startArcRect.right = arcStartX + radius;
        startArcRect.top = arcStartY - radius;
        startArcRect.bottom = arcStartY + radius;
        endArcRect.left = arcEndX - radius;
        endArcRect.right = arcEndX + radius;
        endArcRect.top = arcEndY - radius;
        endArcRect.bottom = arcEndY + radius;

        // Reset first so shapes from the previous progress do not pile up. The wedge runs from the
        // tip onto the circle around arcStart, straight to innerX/innerY, along the circle around
        // arcEnd, and closes back to the tip; arcTo joins each arc to the previous point with a
        // line.
        arcPath.reset();
        arcPath.moveTo(needleEndX, needleEndY);
        arcPath.arcTo(startArcRect, angle - 180 + 30, -15);
        arcPath.lineTo(innerX, innerY);
        arcPath.arcTo(endArcRect, angle - 15, -15);
        arcPath.close();

        // The dot's centre is size - dotRadius out, so its outer edge just reaches size; the
        // needle starts one radius nearer, at the dot's inner edge.
        dotX = (int) ((size - dotRadius) * NumberFormatter.cos(angle - 90));
        dotY = (int) ((size - dotRadius) * NumberFormatter.sin(angle - 90));
        needleStartX = (int) ((size - 2 * dotRadius) * NumberFormatter.cos(angle - 90));
        needleStartY =  (int) ((size - 2 * dotRadius) * NumberFormatter.sin(angle - 90));

        // Progress 100 gives 100 / 12 = 8, the ninth colour; 180 gives 15, one past the end, so it
        // is clamped to the last index.
        int i = progress / colorStep;
        if(progress / colorStep == colors.length) {
            i = colors.length - 1;
        }
        needlePaint.setColor(colors[i]);
        currentColor = colors[i];
    }


    /**
     * Rebuilds every position from the stored progress, then asks any attached callback to redraw.
     */
    public void setSize(int size) {
        this.size = size;
        updatePositions(progress);
        invalidateSelf();
    }

    /**
     * Alpha and colour filters are not applied; colours come only from the paints set in init and
     * updatePositions.
     */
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
