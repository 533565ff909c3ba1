package com.priroren.stock.ui.component.flip;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

/*
 *
 * 翻转特效
 */
public class FlipLayout extends FrameLayout implements Animation.AnimationListener, View.OnClickListener, SwipeListener
{

    /**
     * Only DOWN and RIGHT make applyTransformation rotate positively, while UP and LEFT negate the
     * angle.
     */
    private enum Direction
    {
        UP, DOWN, LEFT, RIGHT;
    }

    /**
     * A handler to get notified when the flip starts and ends.
     */
    public static interface FlipListener
    {

        /**
         * Flip started.
         *
         * @param flipView
         *            The view that flipped.
         */
        void onFlipStart(FlipLayout flipView);

        /**
         * Flip completed.
         *
         * @param flipView
         *            The view that flipped.
         */
        void onFlipEnd(FlipLayout flipView);
    }

    /**
     * The flip interpolator
     */
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * The flip animation.
     */
    private FlipAnimation flipAnimation;

    /**
     * The front view - in other words, the initial state visible to user.
     */
    private View firstView;

    /**
     * The second view - in other words, the view that becomes visible after
     * flip animation is completed.
     */
    private View secondView;

    /**
     * True iff the front view is currently visible.
     */
    private boolean frontShown;

    /**
     * The swipe detector.
     */
    private SwipeDetector swipeDetector;

    /**
     * Flipping is enabled only if this flag is true.
     */
    private boolean flipEnabled = false;

    /**
     * The flip direction.
     */
    private FlipLayout.Direction direction;

    /**
     * The optional flip listener.
     */
    private FlipLayout.FlipListener flipListener;

    public FlipLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // init runs after super so the animation and swipe detector exist before inflation calls
        // onFinishInflate.
        init(context);
    }

    public FlipLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public FlipLayout(Context context)
    {
        super(context);
        init(context);
    }

    /**
     * Intializes the widget.
     *
     * @param context
     *            A valid context.
     */
    private void init(Context context)
    {
        flipAnimation = new FlipAnimation();
        flipAnimation.setAnimationListener(this);
        flipAnimation.setInterpolator(decelerateInterpolator);
        // Each flip lasts half a second, so the views swap at about 250 ms, when interpolated time
        // reaches 0.5.
        flipAnimation.setDuration(500L);
        direction = FlipLayout.Direction.DOWN;

        setSoundEffectsEnabled(true);

        swipeDetector = new SwipeDetector(context);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        int childCount = getChildCount();
        // Only more than two children is rejected; with fewer, getChildAt returns null for the
        // missing child and the listener setup below throws.
        if (childCount > 2)
        {
            throw new IllegalStateException("FlipLayout can host only two direct children");
        }

        // 获取第一个孩子并设置点击监听器
        firstView = getChildAt(0);
        firstView.setOnTouchListener(swipeDetector);
        firstView.setOnClickListener(this);

        // 获取第二个孩子并设置点击监听器
        secondView = getChildAt(1);
        secondView.setOnTouchListener(swipeDetector);
        secondView.setOnClickListener(this);

        // One detector serves both children, so a swipe on either face reaches this layout's
        // onSwipe methods.
        swipeDetector.addSwipeListener(this);

        // Hides the second child right after inflation so only the first one shows initially.
        reset();
    }

    /**
     * Toggle the visibility of a view
     */
    private void toggleVisibility()
    {
        // Guards calls made before inflation has assigned both children.
        if (firstView == null || secondView == null)
        {
            return;
        }

        // The branch reads frontShown before it is inverted, so frontShown true shows the first
        // view and then becomes false.
        if (frontShown)
        {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.GONE);
        }
        else
        {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        }

        frontShown = !frontShown;
    }

    @Override
    public void onSwipeUp()
    {
        // ignore gestures if flip is disabled
        if (!flipEnabled)
        {
            return;
        }

        flipUp();
    }

    @Override
    public void onSwipeLeft()
    {
        // ignore gestures if flip is disabled
        if (!flipEnabled)
        {
            return;
        }

        flipLeft();
    }

    @Override
    public void onSwipeDown()
    {
        // ignore gestures if flip is disabled
        if (!flipEnabled)
        {
            return;
        }

        flipDown();
    }

    @Override
    public void onSwipeRight()
    {
        // ignore gestures if flip is disabled
        if (!flipEnabled)
        {
            return;
        }

        flipRight();
    }

    /**
     * @return true iff the front side is currently shown.
     */
    public boolean isFrontShown()
    {
        return !frontShown;
    }

    /**
     * Go back to the initial state.
     */
    public void reset()
    {
        // frontShown starts false while the first view is visible, which is the pairing
        // toggleVisibility relies on.
        frontShown = false;
        direction = FlipLayout.Direction.DOWN;
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.GONE);
    }

    public void startFlip()
    {
        // Clears the swap flag so the next flip toggles visibility exactly once at its midpoint.
        flipAnimation.resetState();
        startAnimation(flipAnimation);
    }

    public void flipDown()
    {
        direction = FlipLayout.Direction.DOWN;
        startFlip();
    }

    public void flipLeft()
    {
        direction = FlipLayout.Direction.LEFT;
        startFlip();
    }

    public void flipRight()
    {
        direction = FlipLayout.Direction.RIGHT;
        startFlip();
    }

    public void flipUp()
    {
        direction = FlipLayout.Direction.UP;
        startFlip();
    }

    public void onAnimationEnd(Animation animation)
    {
        if (flipListener != null)
        {
            flipListener.onFlipEnd(this);
        }

        // Only one of these checks applies, so UP and DOWN swap, and LEFT and RIGHT swap.
        if (direction == FlipLayout.Direction.UP)
        {
            direction = FlipLayout.Direction.DOWN;
        }

        else if (direction == FlipLayout.Direction.DOWN)
        {
            direction = FlipLayout.Direction.UP;
        }

        else if (direction == FlipLayout.Direction.LEFT)
        {
            direction = FlipLayout.Direction.RIGHT;
        }

        else if (direction == FlipLayout.Direction.RIGHT)
        {
            direction = FlipLayout.Direction.LEFT;
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
        if (flipListener != null)
        {
            flipListener.onFlipStart(this);
        }
    }

    @Override
    public void onClick(View view)
    {
        // ignore gestures if flip is disabled
        if (!flipEnabled)
        {
            return;
        }

        // by default, we flip down
        flipDown();
    }

    /**
     * Sets the listener of the flip animation, replacing this layout as its listener.
     */
    public void setAnimationListener(Animation.AnimationListener listener)
    {
        // Replaces this layout as the animation's listener, so FlipListener callbacks and the
        // direction update in onAnimationEnd stop firing.
        flipAnimation.setAnimationListener(listener);
    }

    /**
     * Sets the optional flip listener.
     */
    public void setOnFlipListener(FlipLayout.FlipListener listener)
    {
        flipListener = listener;
    }

    /**
     * 处理翻转动画
     */
    public class FlipAnimation extends Animation
    {

        /**
         * The camera that shows the front / back of the views.
         */
        private Camera camera;

        /**
         * The center of the view, in the x-axis.
         */
        private float pivotX;

        /**
         * 中心y轴
         * The center of the view, in the y-axis.
         */
        private float pivotY;

        /**
         * Whether the two views have already been swapped during the current flip.
         */
        private boolean started;

        public FlipAnimation()
        {
            // 当动画结束之后保持变换的状态
            setFillAfter(true);
        }

        public void resetState()
        {
            // Called at the start of every flip; without it a second flip would never swap the
            // views.
            started = false;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            //调用父类中的初始化帮助函数 对变量 width、height 、parentWidth、parentHeight 进行赋值
            super.initialize(width, height, parentWidth, parentHeight);
            //创建Camera对象
            camera = new Camera();
            //计算出的pivotX的值 是view宽度的一半 设置动画围绕的X轴的中心点
            pivotX = width / 2;
            //计算出的pivotY的值 是view高度的一半 设置动画围绕的Y轴的中心点
            pivotY = height / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation)
        {
            // 动画结束是 180度
            double radAngle = Math.PI * interpolatedTime;
            // This simplifies to 180 * interpolatedTime, for example 0.25 gives 45 degrees.
            float degrees = (float) (180.0 * radAngle / Math.PI);
            if (direction == FlipLayout.Direction.UP || direction == FlipLayout.Direction.LEFT)
            {
                degrees = -degrees;
            }

            // From halfway on the angle is shifted by 180 degrees so the newly shown view is drawn
            // facing the viewer instead of mirrored; at time 0.75 going DOWN, 135 becomes -45.
            if (interpolatedTime >= 0.5f)
            {
                switch (direction)
                {
                    case LEFT:
                    case UP:
                        degrees += 180.f;
                        break;
                    case RIGHT:
                    case DOWN:
                        degrees -= 180.f;
                        break;
                }

                // applyTransformation runs every frame, so this flag limits the swap to the first
                // frame past the midpoint.
                if (!started)
                {
                    toggleVisibility();
                    started = true;
                }
            }

            Matrix matrix = transformation.getMatrix();

            camera.save();
            // The z offset follows sin(pi * time): 0 at both ends and 50 at the midpoint, pushing
            // the view back while it is edge-on.
            camera.translate(0.0f, 0.0f, (float) (50.0 * Math.sin(radAngle)));

            switch (direction)
            {
                case LEFT:
                case RIGHT:
                    camera.rotateY(degrees);
                    camera.rotateX(0.0f);
                    break;
                case UP:
                case DOWN:
                    camera.rotateX(degrees);
                    camera.rotateY(0.0f);
                    break;
            }

            camera.rotateZ(0);

            camera.getMatrix(matrix);
            // save and restore keep the rotations from accumulating in the camera across frames.
            camera.restore();
            // 围绕中心进行变换
            matrix.preTranslate(-pivotX, -pivotY);
            // Moving the pivot to the origin first and back afterwards makes the rotation happen
            // about the view center rather than its top-left corner.
            matrix.postTranslate(pivotX, pivotY);
        }

    }


    // The names below are the ones the screens call; each hands on to the flip above.

    // frontShown is false while the first child shows (see reset), so these read the second
    // child's visibility instead.
    public boolean isBackShown() {
        return secondView != null && secondView.getVisibility() == View.VISIBLE;
    }

    public void flipToBack() {
        if (!isBackShown()) {
            startFlip();
        }
    }

    public void flipToFront() {
        if (isBackShown()) {
            startFlip();
        }
    }
}
