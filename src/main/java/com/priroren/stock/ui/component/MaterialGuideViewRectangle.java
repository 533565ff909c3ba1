/*
 * Dims a whole activity window with a translucent mask that has a clear rectangle cut over one
 * target view, shows an arrow above it, and closes on a touch. The Builder configures a new guide,
 * then show adds it to the decor view, unless its id is already recorded in the preferences. Each
 * draw paints mask and hole into an offscreen bitmap and stores the target's center and a radius.
 * A global layout listener posts the mask and arrow views, placed from those values, until a
 * center is known. dismiss fades the view out, detaches it and tells the dismiss listener.
 */
package com.priroren.stock.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;

/**
 * 矩形般的引导组件
 */
public class MaterialGuideViewRectangle extends RelativeLayout {
    /**
     * ARGB color that fills the offscreen bitmap before the hole is cut; init sets it to
     * 0x70000000, which is black at partial alpha.
     */
    private int maskColor;
    private Context context;
    private Paint paint;
    /**
     * Offscreen bitmap and the canvas that draws into it; onDraw builds them together on its first
     * call and reuses them after that.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private PreferenceStore dataManager;
    /**
     * 判断是否已经移除视图
     */
    private boolean dismissed;
    /**
     * 是否点击外部移除引导视图
     */
    private boolean touchOutsideDismiss;
    /**
     * 测量得到的宽度
     */
    private int bitmapWidth;
    /**
     * 测量得到的高度
     */
    private int bitmapHeight;

    /**
     * 内部padding
     */
    private int padding = 0;
    /**
     * 目标视图中心的x坐标
     */
    private int centerX;
    /**
     * 目标视图中心的y坐标
     */
    private int centerY;
    /**
     * 目标视图的的半径
     */
    private int radius;
    private OnDismissListener dismissListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 目标视图
     */
    private View target;
    /**
     * Created in init on the constructing thread's looper, so construction must run on a thread
     * with a looper, normally the UI thread; mask and arrow placement run through it.
     */
    private Handler handler;

    /**
     * 引导图的遮罩视图
     */
    private View maskView;
    /**
     * 箭头图片
     */
    private ImageView arrowImage;

    private LinearLayout tipLayout;

    public MaterialGuideViewRectangle(Context context) {
        super(context);
        init(context);
    }

    public MaterialGuideViewRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaterialGuideViewRectangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // A RelativeLayout skips onDraw by default, and the mask is painted there.
        setWillNotDraw(false);
        setVisibility(INVISIBLE);
        maskColor = 0x70000000;
        dismissed = false;
        touchOutsideDismiss = false;
        padding = 0;
        handler = new Handler();
        dataManager = new PreferenceStore(context);
        // Inflated without a root, so the mask and arrow views get no layout params from the XML;
        // addMaskView and addArrowView set them before adding the views here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.materialguideview_rectangle, null);
        maskView = view.findViewById(R.id.materialguide_rectangle_mask);
        arrowImage = view.findViewById(R.id.iv_guideview_arrow);
        tipLayout = view.findViewById(R.id.ll_guideview_tip);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Alpha 0 with DST_IN scales the destination by the source alpha, so a shape drawn with
        // this paint clears the mask inside it and leaves a transparent hole.
        paint.setARGB(0, 255, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // This runs after every layout pass until the target's center is known, no target is set,
        // or the guide is dismissed. Each pass re-posts
        // the mask and arrow, which detach and re-add themselves, so repeated calls do not stack
        // copies.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                addMaskView();
                addArrowView();
                // centerX and centerY are set only in onDraw, so passes that run before a draw has
                // found both values above zero keep the listener and place the arrow from the
                // current values.
                if (target == null || (centerY > 0 && centerX > 0)) {
                    removeLayoutListener(MaterialGuideViewRectangle.this, this);
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 从父视图移除
     */
    private void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(MaterialGuideViewRectangle.this);
        }
    }

    /**
     * Below API 16 only the older name removeGlobalOnLayoutListener exists; later levels use
     * removeOnGlobalLayoutListener.
     */
    @TargetApi(16)
    public static void removeLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener observer) {
        if (Build.VERSION.SDK_INT < 16) {
            target.getViewTreeObserver().removeGlobalOnLayoutListener(observer);
        } else {
            target.getViewTreeObserver().removeOnGlobalLayoutListener(observer);
        }
    }

    /**
     * 添加箭头视图
     */
    private void addArrowView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (arrowImage.getParent() != null) {
                    ((ViewGroup) arrowImage.getParent()).removeView(arrowImage);
                }

                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = DensityUtils.dp2px(context, 25f);
                params.width = DensityUtils.dp2px(context, 25f);
                // The arrow is centered on centerX and raised above the target by radius, its own
                // height, padding and 40 more pixels. Example: centerX 300, centerY 500, radius
                // 110, padding 20 and a 75 px arrow give a left margin of 300-37=263 and a top
                // margin of 500-110-75-20-40=255.
                params.setMargins(centerX - params.width / 2,
                        centerY - radius - params.height - padding - 40,
                        0, 0);
                arrowImage.setLayoutParams(params);
                arrowImage.postInvalidate();
                addView(arrowImage);
            }
        });
    }

    /**
     * 添加遮罩视图
     */
    private void addMaskView() {
        // Posted so it runs after the current layout pass; because it is posted before the arrow,
        // the mask is added first and is drawn under the arrow.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (maskView.getParent() != null) {
                    ((ViewGroup) maskView.getParent()).removeView(maskView);
                }

                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                maskView.setLayoutParams(params);
                maskView.postInvalidate();
                addView(maskView);
            }
        });
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    private void setMaskColor(int color) {
        this.maskColor = color;
    }

    /**
     * 设置dismiss监听
     *
     * @param listener
     */
    private void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 设置padding值
     *
     * @param padding
     */
    private void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * 设置目标视图，与设置背景颜色、padding一样必须在show之前设置
     *
     * @param target
     */
    private void setTarget(View target) {
        this.target = target;
    }

    /**
     * 设置touch外部是否移除引导视图
     *
     * @param touchOutsideDismiss
     */
    private void setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
    }

    /**
     * 显示引导的id
     */
    private String usageId;

    private void setUsageId(String usageId) {
        this.usageId = usageId;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void fadeOut(View view, long durationMillis, final AnimationEndCallback callback) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        animator.setDuration(durationMillis);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public void dismiss() {
        fadeOut(MaterialGuideViewRectangle.this, 300, new AnimationEndCallback() {
            @Override
            public void onEnd() {
                // GONE hides the faded view at once. The layout listener is then dropped so no
                // more mask or arrow posts are made, and the view leaves its parent before the
                // dismiss listener is told.
                MaterialGuideViewRectangle.this.setVisibility(View.GONE);
                removeLayoutListener(MaterialGuideViewRectangle.this, layoutListener);
                MaterialGuideViewRectangle.this.removeFromParent();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first draw finds the bitmap null and builds it at the size from onMeasure. That
        // size must be above zero because createBitmap rejects an empty size; later draws reuse
        // the bitmap at that size.
        if (bitmap == null || canvas == null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(bitmap);
        }

        // The bitmap is cleared before the fill because drawColor blends over existing pixels, and
        // the translucent mask would darken with each redraw.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.canvas.drawColor(maskColor);
        if (target == null)
            return;

        int statusBarHeight = StockCommonUtils.getStatusBarHeight(context);

        int w = target.getWidth();
        int h = target.getHeight();
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // Target bounds in screen coordinates, moved up by the status bar height. Example: a
        // 200x80 target at screen (100, 460) with a 60 px status bar gives Rect(100, 400, 300,
        // 480).
        Rect mRect = new Rect(location[0], location[1] - statusBarHeight,
                location[0] + w,
                location[1] + h - statusBarHeight);

        // Half the larger side plus half the padding, and any result below 50 becomes 100.
        // Example: 200x80 with padding 20 gives 100+10=110; 60x40 with padding 0 gives 30, which
        // becomes 100.
        radius = (w > h ? w / 2 : h / 2) + padding / 2;
        if (radius < 50) {
            radius = 100;
        }

        centerX = mRect.left + w / 2;
        centerY = mRect.top + h / 2;
        this.canvas.drawRect(mRect.left, mRect.top, mRect.right, mRect.bottom, paint);
        // The tip's top margin is set to the target's vertical center, the same value as centerY.
        StockCommonUtils.setViewTopMargin(tipLayout, mRect.top + h / 2);
        tipLayout.setVisibility(VISIBLE);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bitmapWidth = getMeasuredWidth();
        bitmapHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift counts, so a press and its moves do nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchOutsideDismiss) {
                dismiss();
                return true;
            }

            // View coordinates are compared with centerX and centerY, the same coordinates the
            // mask is drawn in.
            int x = (int) event.getX();
            int y = (int) event.getY();
            //判断是否在按钮圆圈内
            if ((int) Math.sqrt(Math.pow(Math.abs(centerX - x), 2) + Math.pow(Math.abs(centerY - y), 2))
                    < radius) {
                dismiss();
            }
        }

        // Every touch is consumed, so views under the guide get no touches while it is shown.
        return true;
    }

    /** Told when an animation ends. */
    public interface AnimationEndCallback {
        void onEnd();
    }

    /**
     * Shows the guide over the whole window of the activity. With a usage id it is shown only
     * once: the id is remembered in the preferences.
     */
    public void show(Activity activity) {
        // A stored value of 1 marks this id as shown before; without an id the guide shows every
        // time.
        if (usageId != null && PreferenceStore.getInitValue(activity, usageId) == 1) {
            return;
        }
        // Detaching first lets show run again, since ViewGroup.addView refuses a child that
        // already has a parent.
        removeFromParent();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
        if (usageId != null) {
            PreferenceStore.saveInitValue(activity, usageId, 1);
        }
    }

    /** Builds a guide around a target view and shows it. */
    public static class Builder {
        private final Activity activity;
        private final MaterialGuideViewRectangle guideView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.guideView = new MaterialGuideViewRectangle(activity);
        }

        public Builder setTarget(View target) {
            guideView.setTarget(target);
            return this;
        }

        public Builder setMaskColor(int color) {
            guideView.setMaskColor(color);
            return this;
        }

        /** The id under which the guide is remembered as shown. */
        public Builder setGuideInfo(String usageId) {
            guideView.setUsageId(usageId);
            return this;
        }

        public Builder setPadding(int padding) {
            guideView.setPadding(padding);
            return this;
        }

        /** Whether a touch anywhere closes the guide. */
        public Builder setAutoDismiss(boolean autoDismiss) {
            guideView.setTouchOutsideDismiss(autoDismiss);
            return this;
        }

        /**
         * Returns the guide so the caller can dismiss it; when the id was already recorded, the
         * returned view was never attached.
         */
        public MaterialGuideViewRectangle show() {
            guideView.show(activity);
            return guideView;
        }
    }
}
