/*
 * Drives the tip overlays for one target view by passing a TipsType to TipsManager. Each public
 * method returns at once when the target is null. Show methods first clear the other states,
 * mostly through hideLoading, which removes the empty, failed and error overlays and both loading
 * overlays. They then ask TipsManager for the new overlay, and the failed and error overlays get
 * the caller's listener on their btnRetry button.
 */
package com.priroren.stock.ui.component.tips;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

import com.priroren.stock.R;

public class TipsController implements TipsView {

    private final Context context;
    /**
     * The view the overlays cover. It must be attached to a parent for anything to be shown,
     * because wrapping returns null otherwise.
     */
    private final View target;

    public TipsController(Context context, View target) {
        this.target = target;
        this.context = context;
    }

    /**
     * 隐藏数据为空的提示页面
     */
    @Override
    public void hideEmpty() {
        if (target == null) return;
        TipsManager.hideTips(target, TipsType.EMPTY);
    }

    /**
     * 隐藏数据加载失败得提示页面
     */
    @Override
    public void hideLoadFailed() {
        if (target == null) return;
        TipsManager.hideTips(target, TipsType.LOADING_FAILED);
    }

    // 显示数据为空
    @Override
    public void showEmpty(String message) {
        if (target == null) {
            return;
        }
        hideLoading();
        TipsManager.showTips(target, TipsType.EMPTY);
    }

    /**
     * 显示加载提示(不需要皮肤)
     *
     * @param flag true表示显示loading页面
     */
    @Override
    public View showLoading(boolean flag) {
        return showLoadingSkin(flag, false);
    }

    @Override
    public View showLoadingSkin(boolean flag, boolean withSkin) {
        if (target == null) {
            return null;
        }
        // A loading overlay already on screen stays in place, and showing the same type again
        // brings the existing overlay to the front instead of adding a second one.
        hideEmpty();
        hideLoadFailed();
        hideError();
        // With flag false the call only clears the other states and returns null.
        if (!flag) return null;
        // withSkin true picks LOADING and false picks LOADING_WITHOUT_SKIN, which is the choice
        // showLoading(flag) makes.
        return TipsManager.showTips(target, withSkin ? TipsType.LOADING : TipsType.LOADING_WITHOUT_SKIN);
    }

    /**
     * 显示加载失败tips
     *
     * @param flag     boolean类型 显示状态
     * @param msg      展示文言 String类型
     * @param listener 重试点击事件
     */
    @Override
    public void showLoadFailed(boolean flag, String msg, View.OnClickListener listener) {
        if (target == null) {
            return;
        }
        hideLoading();
        // With flag false the target is left with every overlay removed.
        if (!flag) return;

        View view = TipsManager.showTips(target, TipsType.LOADING_FAILED);
        // findViewById assumes the failed layout contains btnRetry; showTips returns null when
        // the target had no parent.
        if (view == null) return;
        Button button = (AppCompatButton) view.findViewById(com.priroren.stock.R.id.btnRetry);
        // A null listener leaves the retry button without a click handler from this call.
        if (listener != null) {
            button.setOnClickListener(listener);
        }
    }

    @Override
    public void showEmptyView() {
        if (target == null) {
            return;
        }
        hideLoading();
        TipsManager.showTips(target, TipsType.EMPTY);
    }

    @Override
    public void showError(String message, View.OnClickListener listener) {
        if (target == null) {
            return;
        }
        hideLoading();
        View view = TipsManager.showTips(target, TipsType.LOADING_ERR);
        if (view == null) return;
        Button button = (AppCompatButton) view.findViewById(com.priroren.stock.R.id.btnRetry);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
    }

    public void hideError() {
        if (target == null) {
            return;
        }
        TipsManager.hideTips(target, TipsType.LOADING_ERR);
    }

    @Override
    public void hideLoading() {
        if (target == null) return;
        hideEmpty();
        hideLoadFailed();
        hideError();
        // Both loading types are removed in one call, because either may be the one that is
        // showing.
        TipsManager.hideTips(target, TipsType.LOADING, TipsType.LOADING_WITHOUT_SKIN);
    }

    /**
     * 展示获取数据失败状态
     *
     * @param needToShow      boolean类型 表示是否需要事实展示状态
     * @param msg             String类型， 展示的文案
     * @param listener        View.OnClickListener 点击事件
     * @param needToShowImage 控制icon是否展示
     */
    @Override
    public void showLoadFailedWithIcon(boolean needToShow, String msg, View.OnClickListener listener, boolean needToShowImage) {
        if (target == null) {
            return;
        }
        hideLoading();
        // Nothing is shown unless needToShow is true, although the previous tips were already
        // hidden.
        if (!needToShow) {
            return;
        }
        View view = TipsManager.showTips(target, TipsType.LOADING_FAILED);
        if (view == null) return;
        Button button = (AppCompatButton) view.findViewById(com.priroren.stock.R.id.btnRetry);
        if (listener != null) {
            button.setOnClickListener(listener);
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        // GONE hides the icon so it takes no space, and the icon gets 20dp of top padding in
        // either case.
        imageView.setVisibility(needToShowImage ? View.VISIBLE : View.GONE);
        imageView.setPadding(0, DensityUtils.dpToPx(20), 0, 0);
    }


}
