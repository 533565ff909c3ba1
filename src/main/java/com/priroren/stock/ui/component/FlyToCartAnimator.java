/*
 * Moves a caller-supplied view along a curved path from the source view's position toward the
 * target inside a container, while shrinking the source view. startFlyAnimation computes start,
 * end and control points in the container's coordinates, replaces the container's children with
 * the flying view and runs the move and both scales together in one AnimatorSet; at the end the
 * flying view is removed and the optional AnimationEndListener is told.
 */
package com.priroren.stock.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

/**
 * Function:飞入动画<br/>
 */
public class FlyToCartAnimator {

    private ViewGroup container;
    private View sourceView;
    private View targetView;

    /**
     * Read only when the move ends, so a listener set after startFlyAnimation still fires for that
     * run.
     */
    AnimationEndListener endListener;

    // 运动轨迹的动画
    public class PointFEvaluator implements TypeEvaluator<PointF> {

        // 贝塞尔曲线的控制点
        private PointF controlPoint;

        public PointFEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // A new PointF per frame, so the start and end values are not changed.
            PointF resultPoint = new PointF();
            // Quadratic Bezier blend: at t = 0.5 the weights are 0.25 start, 0.5 control and 0.25
            // end, and at t = 0 or 1 the point is exactly start or end.
            resultPoint.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controlPoint.x + t * t * endValue.x;
            resultPoint.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controlPoint.y + t * t * endValue.y;
            return resultPoint;
        }

    }

    public FlyToCartAnimator(ViewGroup container, View sourceView, View targetView) {
        this.container = container;
        this.sourceView = sourceView;
        this.targetView = targetView;
    }

    public boolean startFlyAnimation(Context context, int duration,final View flyView,int size,int targetTop){

        // 添加并设置飞行的View
        int[] sourceLocation = new int[2];
        final int[] targetLocation = new int[2];
        int[] parentLocation = new int[2];

        container.getLocationInWindow(parentLocation);
        sourceView.getLocationInWindow(sourceLocation);
        targetView.getLocationInWindow(targetLocation);

        // 起点
        PointF startPointF = new PointF();
        startPointF.x = sourceLocation[0]-parentLocation[0];
        // The start x and y are made relative to container by subtracting its window left and
        // top.
        startPointF.y = sourceLocation[1]-parentLocation[1];

        // 终点
        PointF endPointF = new PointF();
        // Integer math from size and the target's width only; with size 40 and width 300 this
        // gives 20 + 86 = 106.
        endPointF.x = size/2+(targetView.getWidth()-size)/3;
        // targetTop is taken as a window y and made container-relative by subtracting the
        // container's top.
        endPointF.y = targetTop - parentLocation[1];

        // 创建控制点
        PointF controlPointF = new PointF();
        // With the control point at the end's x and the start's y, the path leaves the start
        // horizontally and comes into the end vertically.
        controlPointF.x = endPointF.x;
        controlPointF.y = startPointF.y;

        ImageView imageView = new ImageView(context);

        // All existing children are cleared first, so a second call during a run removes the first
        // flying view.
        container.removeAllViews();
        container.addView(flyView);

        ValueAnimator locationAnimator = ValueAnimator.ofObject(new PointFEvaluator(controlPointF), startPointF, endPointF);
        locationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                flyView.setX(pointF.x);
                flyView.setY(pointF.y);
            }
        });
        locationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 关闭动画，移除飞入view
                container.removeView(flyView);
                if (endListener != null) {
                    endListener.onFinish();
                }
            }
        });

        // 创建缩小的动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(sourceView, "scaleX", 1f, 0.1f);
        // Both scale animators shrink sourceView, not the flying view, to 10%, and nothing here
        // restores its scale afterwards.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(sourceView, "scaleY", 1f, 0.1f);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // All three animators start together and share the duration set on the set.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(locationAnimator);
        animatorSet.setDuration(duration);
        animatorSet.start();
        // Returns true on every path.
        return  true;
    }

    public void setEndListener(AnimationEndListener endListener) {
        this.endListener = endListener;
    }

    public interface AnimationEndListener {
        void onFinish();
    }

}
