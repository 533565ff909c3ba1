/*
 * Holds one inflated overlay view plus whether the target must be hidden under it. On first use,
 * wrapTarget swaps the target for a TipsContainer in the target's parent, keeping its slot, layout
 * params and background. attachTips then stacks the target and the overlay inside that container.
 * The view's tag points back to the holder, so TipsManager can later tell which remaining overlays
 * still hide the target.
 */
package com.priroren.stock.ui.component.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TipsHolder {

    public final View tipsView;  //Tips布局
    public final FrameLayout.LayoutParams tipsParams;   //添加Tips视图到TipsContainer时的LayoutParams
    public final boolean hideTarget;   //覆盖Tips时target视图是否隐藏
    View target;

    public TipsHolder(Context context, int layout) {
        this(context, layout, true);
    }

    public TipsHolder(Context context, int layout, boolean flagHideTarget) {
        // Inflating against a throwaway FrameLayout without attaching turns the root's layout_*
        // attributes into FrameLayout.LayoutParams, which the constructor below keeps.
        this(LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false), flagHideTarget);
    }

    public TipsHolder(View view, boolean flagHideTarget) {
        hideTarget = flagHideTarget;
        tipsView = view;
        view.setTag(this);  //用于移除Tips时判断是否需要继续隐藏target视图
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            tipsParams = (FrameLayout.LayoutParams) params;
        } else {
            // Views without FrameLayout params fill the whole container.
            tipsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 用Tips包裹target视图并返回
     *
     * @param target   需要被Tips覆盖的目标视图
     * @param id       由TipsType的ordinal确定的视图Id
     */
    public View wrapTarget(View target, int id) {
        this.target = target;

        ViewGroup parent = (ViewGroup) target.getParent();
        // A detached target cannot be wrapped, so nothing is shown and callers get null.
        if (parent == null) return null;

        /* 判断是否是TipsContainer，即Container是否已创建，若是，直接覆盖，若否，创建后在覆盖 */
        View tips;
        if (parent instanceof TipsContainer) {
            tips = attachTips(target, parent, id);
        } else {
            TipsContainer container = new TipsContainer(target.getContext());
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            // The target is removed first because a view can have only one parent. attachTips
            // re-adds it inside the container.
            parent.removeViewAt(index);
            parent.addView(container, index, params);
            Drawable background = target.getBackground();
            if (background != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.setBackground(background);
                } else {
                    container.setBackgroundDrawable(background);
                }
            }
            tips = attachTips(target, container, id);
        }

        return tips;
    }

    /**
     * @param target  被覆盖视图
     * @param parent  覆盖视图父容器
     * @param id      覆盖视图id
     */
    private View attachTips(View target, ViewGroup parent, int id) {
        // 如果已经在这个ViewGroup中找到id相同的那么返回
        View child = TipsManager.findChildById(parent, id);
        if (child != null) {
            child.bringToFront();   //前置这个视图
            return child;
        }
        tipsView.setId(id);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (this.hideTarget) {
            target.setVisibility(View.INVISIBLE);
        }
        if (parent.indexOfChild(target) == -1) {
            parent.addView(target, params);
        } else {
            target.setLayoutParams(params);
        }
        parent.addView(tipsView, tipsParams);
        return tipsView;
    }
}
