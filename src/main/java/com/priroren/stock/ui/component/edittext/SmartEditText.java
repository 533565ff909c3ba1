/*
 * Numeric entry field that hides its own text and draws maxLength boxes, with one character or
 * password dot in each. initAttributes reads sizes, count and password mode from XML, sets the
 * input type and length limit, and hides the built-in text, cursor and background. onSizeChanged
 * computes each box from box width, gap and gravity. onDraw fills the boxes, adds an optional
 * border and draws the cached text. onTextChanged caches the text for drawing and notifies the
 * listener, with onFinish once all boxes are filled.
 */
package com.priroren.stock.ui.component.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.edittext.listener.TextChangeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多功能输入框
 */
public class SmartEditText extends AppCompatEditText {

    private static final String TAG = SmartEditText.class.getSimpleName();
    /**
     * Gap in pixels between neighboring boxes.
     */
    private int spaceX = DensityUtil.dp2px(20.0F);
    /**
     * Width of each box in pixels and also its height, since top and bottom are derived from it.
     */
    private int itemWidth = DensityUtil.dp2px(60.0F);
    private int sideWidth = DensityUtil.dp2px(1.0F);
    //框颜色
    private int sideColor = 0xFFD0D0D0;

    //box颜色
    private int rectColor = 0xFFF2F4F7;

    //文字颜色
    private int itemTextColor = 0xFF212832;
    private boolean password;
    /**
     * Both this and hasSide are cleared at the end of every onDraw, so a border requested with
     * setHasSide appears on the next draw only.
     */
    private boolean needsLayer = false;
    private boolean hasSide = false;
    /**
     * Read by onSizeChanged: 0 aligns boxes left, 4 aligns them right, and 2 or any other value
     * centers them.
     */
    private int gravity = 2;
    private int dotRadius = DensityUtil.dp2px(5.0F);
    private boolean showRect;
    private Paint sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    private TextChangeListener textChangeListener;
    private int defaultTextColor = Color.parseColor("#000000");
    private String text = "";
    private int itemTextSize = DensityUtil.sp2px(20.0F);
    private float dotSize = DensityUtil.dp2px(10.0F);
    /**
     * Number of boxes and also the input length limit.
     */
    private int maxLength = 4;
    private Rect textBounds = new Rect();
    private List<RectF> rectangles = new ArrayList<>();

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SmartEditText);

            // Count, box width and gap come from integer attributes in dp; dotSize is converted as
            // sp.
            maxLength = attributes.getInteger(3, 4);
            itemWidth = DensityUtil.dp2px(attributes.getInteger(5, 60));
            spaceX = DensityUtil.dp2px(attributes.getInteger(4, 20));
            showRect = attributes.getBoolean(2, false);
            password = attributes.getBoolean(1, false);
            dotSize = DensityUtil.sp2px(attributes.getInteger(0, 10));

            attributes.recycle();
        }

        if (showRect) {
            // Box and text colors come from one of two sets, chosen by
            // MyApplicationLike.isDayMode().
            rectColor = Color.parseColor(MyApplicationLike.isDayMode() ? "#14919CAD" : "#145f6d83");
            itemTextColor = getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night);
        }


        if (password) {
            this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            this.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        setBackgroundDrawable(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);
        // The length filter stops the text from ever being longer than maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Transparent text plus no cursor, selection or background leaves only the custom drawing
        // visible.
        setTextColor(Color.TRANSPARENT);
        sidePaint.setColor(sideColor);
        rectPaint.setColor(rectColor);
        textPaint.setColor(itemTextColor);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setStrokeWidth(sideWidth);
        textPaint.setTextSize(itemTextSize);
        textPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (needsLayer) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        int index = 0;
        while (index < maxLength) {
            // Relies on onSizeChanged having already built maxLength rectangles.
            canvas.drawRect(rectangles.get(index), rectPaint);
            index++;
        }

        if (hasSide) {
            index = 0;

            while (index < maxLength) {
                canvas.drawRect(rectangles.get(index), sidePaint);
                index++;
            }
        }


        if (rectangles.size() >= text.length()) {
            index = 0;

            while (index < text.length()) {
                String currentText = text.substring(index, index + 1);
                textPaint.getTextBounds(currentText, 0, currentText.length(), textBounds);
                if (password) {
                    // Password mode draws a filled circle of radius dotSize at the box center
                    // instead of the digit.
                    canvas.drawCircle(rectangles.get(index).centerX(), rectangles.get(index).centerY(),
                            dotSize, textPaint);
                } else {
                    // Centers the glyph: x is centerX minus half its width, and the baseline is
                    // centerY plus half its height. Example: center (150, 60) with a 20 by 28
                    // glyph gives x 140 and baseline 74.
                    canvas.drawText(currentText,
                            rectangles.get(index).centerX() - (textBounds.width() >> 1),
                            rectangles.get(index).centerY() + (textBounds.height() >> 1), textPaint);
                }
                index++;
            }
        } else {
            // Fallback that draws a 5 dp dot in each box.
            for (int anchor = 0; anchor < rectangles.size(); anchor++)
                canvas.drawCircle(rectangles.get(anchor).centerX(), rectangles.get(anchor).centerY(), DensityUtil.dp2px(5.0F), textPaint);
        }


        needsLayer = false;
        hasSide = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                // Height is the width split by box count, for example 1080 px with 4 boxes gives
                // 270; width always comes from the spec.
                height = widthSpecSize / maxLength;
                break;
            case MeasureSpec.EXACTLY:
                height = (int) MeasureSpec.getSize(heightMeasureSpec);
                break;
            // UNSPECIFIED keeps the spec size as the height.
            case MeasureSpec.UNSPECIFIED:
                break;
        }

        setMeasuredDimension(widthSpecSize, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example at density 3 with the defaults: 180 px boxes, 60 px gaps and four boxes total
        // 900 px. A width of 1080 gives startPosition 90, so box i spans 90 + 240i to 270 + 240i,
        // plus the left compound padding.
        int totalWidth = spaceX * (maxLength - 1) + itemWidth * maxLength;
        int startPosition = (getMeasuredWidth() - totalWidth) / 2;
        int index = 0;
        rectangles.clear();

        while (index < maxLength) {
            RectF rectF = new RectF();
            // Boxes are centered vertically, using integer halves.
            rectF.top = h / 2 - itemWidth / 2;

            switch (gravity) {
                case 0:
                    rectF.left = index * itemWidth + spaceX * index + getCompoundPaddingLeft();
                    rectF.right = spaceX * index + itemWidth * (index + 1) + getCompoundPaddingRight();
                    break;
                case 2:
                    rectF.left = startPosition + index * itemWidth + spaceX * index + getCompoundPaddingLeft();
                    rectF.right = spaceX * index + itemWidth * (index + 1) + startPosition + getCompoundPaddingLeft();
                    break;
                case 4:
                    // Right gravity mirrors left gravity and counts boxes inward from the right
                    // edge.
                    rectF.left = getMeasuredWidth() - (spaceX * index + itemWidth * (index + 1) + getCompoundPaddingRight());
                    rectF.right = getMeasuredWidth() - (itemWidth * index + spaceX * index) - getCompoundPaddingRight();
                    break;

                default:
                    rectF.left = startPosition + index * itemWidth + spaceX * index + getCompoundPaddingLeft();
                    rectF.right = spaceX * index + itemWidth * (index + 1) + startPosition + getCompoundPaddingRight();
            }

            rectF.bottom = h / 2 + itemWidth / 2;
            // Rectangles are rebuilt on each size change, so later draws use the current set.
            rectangles.add(rectF);
            ++index;
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Cached so onDraw can draw one character per box.
        this.text = text.toString();

        if (textChangeListener != null) {
            // With maxLength 4, the fourth digit triggers onFinish instead of onTextChange;
            // deleting back to three digits reports onTextChange again.
            if (text.length() >= maxLength) {
                textChangeListener.onFinish();
            } else {
                textChangeListener.onTextChange(text);
            }
        }
    }

    public SmartEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SmartEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SmartEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
        rectPaint.setColor(rectColor);
        invalidate();
    }

    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        textPaint.setColor(itemTextColor);
        invalidate();
    }

    public void setSideColor(int sideColor) {
        this.sideColor = sideColor;
        sidePaint.setColor(sideColor);
        invalidate();
    }

    /**
     * The argument is in sp.
     */
    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = DensityUtil.sp2px(itemTextSize);
        textPaint.setTextSize(this.itemTextSize);
        invalidate();
    }

    /**
     * This and setSpaceX only invalidate; the rectangles are rebuilt only in onSizeChanged, so new
     * sizes take effect after the next size change.
     */
    public void setWide(int wide) {
        this.itemWidth = DensityUtil.dp2px(wide);
        invalidate();
    }

    /**
     * Stroke width is taken in pixels, unlike the setters that convert dp or sp.
     */
    public void setSideWidth(int sideWidth) {
        this.sideWidth = sideWidth;
        sidePaint.setStrokeWidth(sideWidth);
        invalidate();
    }

    public void setSpaceX(int spaceX) {
        this.spaceX = DensityUtil.dp2px(spaceX);
        invalidate();
    }

    public void setHasSide(boolean hasSide) {
        this.hasSide = hasSide;
        invalidate();
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }
}
