/*
 * A FrameLayout title bar whose children are built in code from styled attributes. The centre
 * holds a title TextView, or a square ImageView when no title text is set. Optional left and right
 * LinearLayouts hold an icon and/or text, and setMyListener routes taps on them to
 * TitleClickListener. The two-argument constructor first runs the three-argument one, which only
 * sets up the skin-support background helpers, and then reads attributes and adds the children. A
 * view built through the three-argument constructor alone gets no children until setTitle is
 * called.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.priroren.stock.R;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class TitleView extends FrameLayout implements SkinCompatSupportable {
    private int measuredWidth;
    private int measuredHeight;
    private ImageView titleIv;
    private TextView titleTv;
    private ImageView rightIv;
    private TextView rightTv;


    private ImageView leftIv;
    private TextView leftTv;


    private LinearLayout rightLayout;
    private LinearLayout leftLayout;

    /**
     * The padding fields come from parseSize, which keeps only the number, so the unit in the
     * attribute is ignored and the number is used as pixels.
     */
    private int rightPadding;
    private String rightText;

    private String leftText;
    private int leftPadding;
    private int leftIconRes;
    private int rightIconRes;
    private int titleBackgroundRes;
    private String titleText;
    private int titleColor;
    private int leftTextColor;
    private int rightTextColor;
    private float titleSize;

    public interface TitleClickListener {
        void onRightClick();

        void onLeftClick();
    }

    /**
     * Both helpers are bound to this view and loaded from the same attributes; applySkin
     * re-applies both.
     */
    private SkinCompatBackgroundHelper backgroundSkin;
    private SkinCompatBackgroundHelper titleSkin;

    public TitleView(Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // backgroundSkin is still null while the FrameLayout super constructor runs, which is why
        // setBackgroundResource and applySkin check it before use.
        backgroundSkin = new SkinCompatBackgroundHelper(this);
        backgroundSkin.loadFromAttributes(attrs, defStyleAttr);
        titleSkin = new SkinCompatBackgroundHelper(this);
        titleSkin.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Wraps its content's width and fills the bar's height; its frame gravity is left at the
     * default, so it sits at the start, and its own children are centred.
     */
    private void createLeftLayout() {
        leftLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLayout.setLayoutParams(layoutParams);
        leftLayout.setGravity(Gravity.CENTER);
    }

    /**
     * Same shape as the left area, but pinned to the right edge of the frame.
     */
    private void createRightLayout() {
        rightLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT;
        rightLayout.setLayoutParams(layoutParams);
        rightLayout.setGravity(Gravity.CENTER);
    }


    @Override
    public void applySkin() {
        if (backgroundSkin != null) {
            backgroundSkin.applySkin();
            // titleSkin is not checked on its own because the constructor sets it right after
            // backgroundSkin.
            titleSkin.applySkin();
        }
    }

    /**
     * Drops the last two characters and parses the rest, so "12dp" gives 12f and null or "" gives
     * 0f. A non-numeric remainder throws NumberFormatException, which in the constructor ends up
     * in its catch block.
     */
    public float parseSize(String size) {
        if (size == null || size.length() == 0) {
            return 0f;
        }
        String sizeTemp = size.substring(0, size.length() - 2);
        float newSize = Float.valueOf(sizeTemp).floatValue();
        return newSize;

    }

    public ImageView getIvLeft() {
        return leftIv;
    }

    public ImageView getIvRight() {
        return rightIv;
    }

    public ImageView getTitle_iv() {
        return titleIv;
    }

    public TextView getTitle_tv() {
        return titleTv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.e("onLayout", changed + " ");
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured against this view's own specs before its size is set.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Both sizes start as the spec size in every mode, so the EXACTLY branches below assign
        // the same values again.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.e("mesure", widthMode + " " + heightMode);
        if (widthMode == MeasureSpec.EXACTLY) {
            // fill_parent  / match_parent 在父控件是确定的情况下，设置精确大小
            measuredWidth = widthSpecSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // fill_parent  / match_parent 在父控件是确定的情况下，设置精确大小
            measuredHeight = heightSpecSize;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (backgroundSkin != null) {
            backgroundSkin.onSetBackgroundResource(resid);
        }
    }

    /**
     * Only layouts that exist at the time of this call get a listener.
     */
    public void setMyListener(final TitleClickListener listener) {
        if (listener == null) {
            return;
        }
        if (rightLayout != null) {
            // The listener is attached to the whole side layout, so a tap on its icon or its text
            // both trigger it.
            rightLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClick();
                }
            });
        }
        if (leftLayout != null) {
            leftLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLeftClick();
                }
            });
        }
    }

    /**
     * rightTv is null when no right text attribute was set, so this does nothing in that case.
     */
    public void setRightVisible(int visibility) {
        if (rightTv != null) {
            rightTv.setVisibility(visibility);
        }
    }

    /**
     * Creates the title TextView on first use with the colour, size and background read from
     * attributes. When the constructor already made titleIv because no title text was set, the
     * image stays and the text is added over it.
     */
    public void setTitle(String title) {
        if (titleTv == null) {
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            titleTv = new TextView(getContext());
            titleTv.setTextColor(titleColor);
            titleTv.setLayoutParams(layoutParams);
            titleTv.setTextSize(Dimension.SP, titleSize);
            titleTv.setText(title);
            // titleBackgroundRes serves as the background of the text title but as the image of
            // titleIv.
            titleTv.setBackgroundResource(titleBackgroundRes);
            addView(titleTv);
        }
        titleTv.setText(title);
        invalidate();
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // The arguments to the reads below are positions in the R.styleable.TitleView array, so
        // they must match that array's order.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView);
        try {
            rightPadding = (int) parseSize(obtainStyledAttributes.getString(7));
            rightText = obtainStyledAttributes.getString(8);
            leftText = obtainStyledAttributes.getString(3);
            leftPadding = (int) parseSize(obtainStyledAttributes.getString(2));
            leftIconRes = obtainStyledAttributes.getResourceId(0, 0);
            rightIconRes = obtainStyledAttributes.getResourceId(5, 0);
            titleBackgroundRes = obtainStyledAttributes.getResourceId(13, 0);
            titleText = obtainStyledAttributes.getString(12);

            // The title colour defaults to black, the left and right text colours default to the
            // title colour, and the size defaults to 15 sp.
            titleColor = obtainStyledAttributes.getColor(10, Color.BLACK);
            leftTextColor = obtainStyledAttributes.getColor(4, titleColor);
            rightTextColor = obtainStyledAttributes.getColor(9, titleColor);
            titleSize = obtainStyledAttributes.getFloat(11, 15F);
        } catch (Exception e) {
            Log.e("texte", e.getMessage());
        } finally {
            obtainStyledAttributes.recycle();
        }
        Log.e("title", titleText + "tilte" + titleSize);
        if (!TextUtils.isEmpty(titleText)) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            titleTv = new TextView(getContext());
            titleTv.setTextColor(titleColor);
            titleTv.setLayoutParams(layoutParams);
            titleTv.setTextSize(Dimension.SP, titleSize);
            titleTv.setText(titleText);
            titleTv.setBackgroundResource(titleBackgroundRes);
            addView(titleTv);
        } else {
            // Without title text the centre becomes a square ImageView, title_view_image_size
            // wide, showing titleBackgroundRes.
            int titleWidth = (int) getResources().getDimension(R.dimen.title_view_image_size);
            LayoutParams layoutParams = new LayoutParams(titleWidth, titleWidth);
            layoutParams.gravity = Gravity.CENTER;
            titleIv = new ImageView(getContext());
            titleIv.setLayoutParams(layoutParams);
            titleIv.setImageResource(titleBackgroundRes);
            addView(titleIv);
        }

        Log.e("right", rightIconRes + " ");

        if (rightIconRes != 0) {
            createRightLayout();
            rightIv = new ImageView(getContext());
            // The inner edge gets twice the padding of the outer edge; for example, rightPadding
            // 10 gives 20 on the left and 10 on the right.
            rightIv.setPadding(rightPadding * 2, 0, rightPadding, 0);
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
            rightIv.setLayoutParams(layoutParams);
            rightIv.setImageResource(rightIconRes);
            rightLayout.addView(rightIv);
            addView(rightLayout);
        }

        // Children are added in the order title, right, left, and FrameLayout draws later children
        // on top where they overlap.
        if (leftIconRes != 0) {
            createLeftLayout();
            leftIv = new ImageView(getContext());
            leftIv.setPadding(leftPadding, 0, leftPadding * 2, 0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.LEFT;
            leftIv.setLayoutParams(layoutParams);
            leftIv.setImageResource(leftIconRes);
            leftLayout.addView(leftIv);
            addView(leftLayout);
        }

        // When both a right icon and right text are set, the text is added to the icon's layout.
        if (!TextUtils.isEmpty(rightText)) {
            if (rightLayout == null) {
                createRightLayout();
            }
            rightTv = new TextView(getContext());
            rightTv.setPadding(rightPadding * 2, 0, rightPadding, 0);
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
            rightTv.setLayoutParams(layoutParams);
            rightTv.setText(rightText);
            rightTv.setTextColor(rightTextColor);
            rightLayout.addView(rightTv);
            // The layout has no parent only when the icon branch did not add it; adding a view
            // that already has a parent would throw IllegalStateException.
            if (rightLayout.getParent() == null) {
                addView(rightLayout);
            }
        }
        if (!TextUtils.isEmpty(leftText)) {
            if (leftLayout == null) {
                createLeftLayout();
            }
            leftTv = new TextView(getContext());
            // Mirrors the right side: the inner edge, here the right, gets twice the padding.
            leftTv.setPadding(leftPadding, 0, leftPadding * 2, 0);
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER;
            leftTv.setLayoutParams(layoutParams);
            leftTv.setText(leftText);
            leftTv.setTextColor(leftTextColor);
            leftLayout.addView(leftTv);
            if (leftLayout.getParent() == null) {
                addView(leftLayout);
            }
        }

    }
}
