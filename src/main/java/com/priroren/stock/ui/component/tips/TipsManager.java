/*
 * Static entry points for showing and hiding overlays by type, with each type's ordinal used as
 * the overlay's view id. After removing an overlay, it recomputes the target's visibility from the
 * holders still in the container. Once only one child is left, it puts the target back in the
 * container's place.
 */
package com.priroren.stock.ui.component.tips;

import android.view.View;
import android.view.ViewGroup;

public class TipsManager {
    /**
     * 通过id在父容器查找子视图
     */
    static View findChildById(ViewGroup parent, int id) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    /**
     * 根据id在父视图中移除
     */
    private static void removeTipsById(View target, int id) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target not wrapped in a TipsContainer has no overlays, so there is nothing to remove.
        if (!(parent instanceof TipsContainer)) return;
        removeTipsView(target, findChildById(parent, id));
    }

    /**
     * 移除指定的Tips视图并更新target的显示状态
     */
    private static void removeTipsView(View target, View tipsRemove) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (!(parent instanceof TipsContainer)) return;

        parent.removeView(tipsRemove);

        boolean flagHideTarget = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            Object tag = view.getTag();
            // Children whose tag is not a TipsHolder, such as an untagged target, are skipped.
            if (!(tag instanceof TipsHolder)) {
                continue;
            }
            TipsHolder holder = (TipsHolder) tag;
            if (holder.hideTarget) {
                flagHideTarget = true;
                break;
            }
        }

        //仍有需要隐藏target的覆盖layout时保持隐藏
        target.setVisibility(flagHideTarget ? View.INVISIBLE : View.VISIBLE);
        //若覆盖layout都恢复了，删除仅剩的一个视图的覆盖layout容器
        if (parent.getChildCount() == 1) {
            replaceContainer(parent, target);
        }
    }

    /**
     * 移除容器只保留target
     */
    private static void replaceContainer(ViewGroup container, View target) {
        ViewGroup parent = (ViewGroup) container.getParent();
        ViewGroup.LayoutParams params = container.getLayoutParams();
        int index = parent.indexOfChild(container);
        parent.removeViewAt(index);
        if (target.getParent() != null) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        // The target takes the container's index and layout params, which restores the hierarchy
        // from before wrapping.
        parent.addView(target, index, params);
    }

    public static void hideTips(View target, TipsType... types) {
        // A null target or no types is a no-op.
        if (target == null || types == null || types.length == 0) {
            return;
        }

        for (TipsType type : types) {
            int id = type.ordinal();
            removeTipsById(target, id);
        }
    }

    public static View showTips(View target, TipsType type) {
        // A new holder is inflated on every call, and if an overlay of this type is already
        // attached, wrapTarget returns that one instead.
        TipsHolder holder = type.createTips(target.getContext());
        return holder.wrapTarget(target, type.ordinal());
    }
}
