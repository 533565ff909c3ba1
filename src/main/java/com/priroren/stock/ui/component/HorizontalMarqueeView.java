/*
 * Scrolls a single-line TextView across the view in a looping animation and, when a list is
 * supplied, shows the next entry on each loop. The constructor reads text, colors, size, duration
 * and direction flags from attributes, and initView builds the text view from them. startMarquee
 * builds an ObjectAnimator whose start and end points come from the current sizes, so it runs only
 * once the view has a size; onSizeChanged calls it. The dataIndex counter, advanced on each
 * repeat, picks the entry from datas.
 */
package com.priroren.stock.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.priroren.stock.R;

import java.util.List;

public class HorizontalMarqueeView extends HorizontalScrollView {
    private static final String TAG = HorizontalMarqueeView.class.getSimpleName();

    private TextView marqueeTextView;
    private String text;
    private int textSize;
    private int textColor;
    /**
     * Animation length in milliseconds; the attribute gives seconds, while setAnimDuration uses a
     * different scale.
     */
    private int duration;
    private boolean scrollLeft;
    private boolean scrollRight;
    private boolean scrollDown;
    private boolean scrollUp;
    private int bgColor;

    private List<String> datas;
    /**
     * Counts completed loops and is never reset, so it indexes datas modulo the list's size.
     */
    private int dataIndex;


    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AndTextViewLayout, defStyleAttr, R.style.Style_DebugTextViewLayout);
        // Only attributes set in the layout or the default style are visited, so all others keep
        // the Java defaults of 0, false or null. The numbers compared below are indexes into the
        // AndTextViewLayout styleable.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 6) {
                textColor = typedArray.getColor(attr, 0x000000);
            } else if (attr == 8) {
                textSize = typedArray.getInteger(attr, 0);
            } else if (attr == 5) {
                bgColor = typedArray.getColor(attr, 0x000000);
            } else if (attr == 1) {
                // Converts seconds to milliseconds, so 5 becomes 5000.
                duration = typedArray.getInteger(attr, 0) * 1000;
            } else if (attr == 4) {
                scrollDown = typedArray.getBoolean(attr, false);
            } else if (attr == 0) {
                scrollUp = typedArray.getBoolean(attr, false);
            } else if (attr == 2) {
                scrollLeft = typedArray.getBoolean(attr, false);
            } else if (attr == 3) {
                scrollRight = typedArray.getBoolean(attr, true);
            } else if (attr == 7) {
                text = typedArray.getString(attr);
            }
        }
        typedArray.recycle();
        initView();
    }

    private ObjectAnimator createAnimator() {
        ObjectAnimator alphaAnimator = null;
        // Flags are checked in the order right, left, down, up, and the first one set wins; with
        // none set the result is null.
        if (scrollRight) {
            // For right with a text width of 300 and a view width of 1000, translationX runs from
            // -300 to 1000, so the text starts fully off the left edge and ends fully past the
            // right.
            alphaAnimator = ObjectAnimator.ofFloat(marqueeTextView,
                    "translationX", marqueeTextView.getMeasuredWidth() * -1, getWidth());
        } else if (scrollLeft) {
            alphaAnimator = ObjectAnimator.ofFloat(marqueeTextView,
                    "translationX", getWidth(), marqueeTextView.getMeasuredWidth() * -1);
        } else if (scrollDown) {
            // Vertical runs go from one view height above to a view height plus the text height
            // below, or the reverse for up.
            alphaAnimator = ObjectAnimator.ofFloat(marqueeTextView,
                    "translationY", getHeight() * -1, getHeight() + marqueeTextView.getMeasuredHeight());
        } else if (scrollUp) {
            alphaAnimator = ObjectAnimator.ofFloat(marqueeTextView,
                    "translationY", getHeight() + marqueeTextView.getMeasuredHeight(), getHeight() * -1);
        }
        return alphaAnimator;
    }

    private void initView() {
        setHorizontalScrollBarEnabled(false);
        marqueeTextView = new TextView(getContext());
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // textSize is applied in sp.
        marqueeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        marqueeTextView.setTextColor(textColor);
        marqueeTextView.setText(text);
        marqueeTextView.setMaxLines(1);
        marqueeTextView.setBackgroundColor(bgColor);
        p.gravity = Gravity.CENTER_VERTICAL;
        marqueeTextView.setLayoutParams(p);
        addView(marqueeTextView);
        // The listener consumes every touch, so the user cannot scroll the strip by hand.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void startMarquee() {
        // The endpoints come from getWidth and getHeight, so with a zero size no animator is
        // started.
        if (0 == getWidth() || 0 == getHeight()) {
            return;
        }
        ObjectAnimator objectAnimator = createAnimator();
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // Repeats without end; the repeat listener fires between runs, not at the first start.
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // With three entries, the first repeat shows entry 1 and the third shows entry 0
                // again. Without data, the current text simply scrolls again.
                dataIndex++;
                if (datas != null && datas.size() > 0) {
                    marqueeTextView.setText(datas.get(dataIndex % datas.size()));
                }
            }
        });
        objectAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e(TAG, "onSizeChanged: ");
        // Each size change starts another animator built from the new sizes.
        startMarquee();
    }



    public void setAnimDuration(int time) {
        // Uses 2000 ms per unit, so 3 gives 6000 ms; only animators built afterwards are affected,
        // since startMarquee reads duration when it builds one.
        this.duration = 2000 * time;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        if (marqueeTextView != null) {
            // Shows the first entry at once, so the list must not be empty.
            marqueeTextView.setText(datas.get(0));
        }
        invalidate();
    }

    public void setMarqueeTv(String marqueeTv) {
        if (marqueeTextView != null) {
            // The text set here is replaced at the next repeat when datas is non-empty.
            marqueeTextView.setText(marqueeTv);
        }
    }


}
