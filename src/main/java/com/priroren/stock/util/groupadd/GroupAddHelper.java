/*
 * Shows a tip view at the bottom of an activity's decor view after a stock is added, and lets the
 * user open a group selection dialog from it to place that stock into groups. Both show methods
 * build a GroupSelectController whose confirm sends the chosen relations through ScreenRouter and
 * shows a toast with the outcome; showAddTipWithCallback also reports that outcome to an
 * AddCallback. The static addSuccessViews list tracks tips on screen so that a new call removes
 * earlier ones first, and each tip also removes itself when tapped or after three seconds. mList
 * is static state shared by both show methods.
 */
package com.priroren.stock.util.groupadd;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.group.presenter.GroupJsonUtils;
import com.priroren.stock.activity.main.fragment.groupselect.controller.GroupSelectController;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.helper.KeyboardHelper;
import com.priroren.stock.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组添加辅助类
 * 统一管理"添加成功"提示的GroupSelect磁贴
 */
public class GroupAddHelper {

    /**
     * Each show call clears this and adds only the given bean before passing it to
     * setSelectedStocks.
     */
    private static List<OptionalBean> mList = new ArrayList<>();
    // 添加成功提示的View管理
    private static List<View> addSuccessViews = new ArrayList<>();
    
    /**
     * 检查View是否存在于ViewGroup中
     */
    private static boolean isViewInParent(ViewGroup parent, View view) {
        // Compares direct children by identity, so removal happens only while this decor view
        // still holds the view, e.g. it returns false once the timer or a tap has already removed
        // it.
        if (parent == null || view == null) return false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == view) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 显示添加到自选的提示
     */
    public static void showAddTip(SystemBasicActivity activity, OptionalBean optionalBean) {
        final GroupSelectController groupSelectController;
        groupSelectController = new GroupSelectController(activity, 0);
        KeyboardHelper.hideKeyboard(activity);
        // Drops the stock from a previous call; afterwards the list holds just optionalBean.
        mList.clear();
        groupSelectController.setListener(new GroupSelectController.GroupSelectListener() {
            @Override
            public void onConfirm(List<RelationData> list) {
                // A response code of 0 from GroupJsonUtils counts as success; any other code or a
                // request error shows the failure toast.
                ScreenRouter.RequestRelationInfo(list, new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        ToastTool.showToast("添加到分组失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        int code = GroupJsonUtils.getCode(s);
                        if (code == 0) {
                            ToastTool.showToast("添加成功");
                        } else {
                            ToastTool.showToast("添加到分组失败");
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        mList.add(optionalBean);
        groupSelectController.setSelectedStocks(mList);
        // The controller's listener and selection are already set by this point; without a
        // FrameLayout decor view nothing is shown and the method just returns.
        if (activity == null || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null || !(activity.getWindow().getDecorView() instanceof FrameLayout)) {
            return;
        }
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // 先移除旧的磁贴
        for (View oldView : addSuccessViews) {
            if (isViewInParent(decorView, oldView)) {
                decorView.removeView(oldView);
            }
        }
        // The list is cleared even for tracked views that belonged to a different decor view and
        // were not removed here.
        addSuccessViews.clear();
        // Inflated with no parent, so the layout params set below decide its size and position.
        final View addSuccessView = LayoutInflater.from(activity).inflate(R.layout.item_group_select, null);
        // Width is screen width minus 32 dp and height is 32 dp, as converted by DensityUtil.dp2px; 60 dp
        // above the bottom edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32.0F),
                DensityUtil.dp2px(32.0F)
        );
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = DensityUtil.dp2px(60.0F);
        addSuccessView.setLayoutParams(lp);
        TextView downText = addSuccessView.findViewById(R.id.tv_down);
        downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到分组选择弹窗
                groupSelectController.setActivity(activity);
                // The dialog is built and shown only when the tip is tapped, using the controller
                // prepared with the stock list earlier.
                groupSelectController.getGroupDialog();
                groupSelectController.showGroupDialog();
                // 移除磁贴
                if (isViewInParent(decorView, addSuccessView)) {
                    decorView.removeView(addSuccessView);
                }
                // Removing it from the list as well keeps a later call from trying to remove it
                // again.
                addSuccessViews.remove(addSuccessView);
            }
        });
        // 3秒后自动移除
        addSuccessView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may already be gone after a tap or a newer call; the check makes the
                // delayed removal do nothing then.
                if (isViewInParent(decorView, addSuccessView)) {
                    decorView.removeView(addSuccessView);
                }
                addSuccessViews.remove(addSuccessView);
            }
        }, 3000);
        // 添加到 Activity DecorView（最上层）
        decorView.addView(addSuccessView);
        // 记录此View，方便后续清理
        addSuccessViews.add(addSuccessView);
    }

    /**
     * 显示添加提示（带回调）
     */
    public static void showAddTipWithCallback(SystemBasicActivity activity, OptionalBean optionalBean, AddCallback callback) {
        // Same flow as showAddTip, except that the outcome of the group request is also passed to
        // callback, which may be null.
        final GroupSelectController groupSelectController;
        groupSelectController = new GroupSelectController(activity, 0);
        KeyboardHelper.hideKeyboard(activity);
        mList.clear();
        groupSelectController.setListener(new GroupSelectController.GroupSelectListener() {
            @Override
            public void onConfirm(List<RelationData> list) {
                ScreenRouter.RequestRelationInfo(list, new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        ToastTool.showToast("添加到分组失败");
                        // Each branch checks callback for null; exactly one of onSuccess or
                        // onFailure runs per completed request.
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        int code = GroupJsonUtils.getCode(s);
                        if (code == 0) {
                            ToastTool.showToast("添加成功");
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            ToastTool.showToast("添加到分组失败");
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        mList.add(optionalBean);
        groupSelectController.setSelectedStocks(mList);
        if (activity == null || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null || !(activity.getWindow().getDecorView() instanceof FrameLayout)) {
            return;
        }
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // 先移除旧的磁贴
        for (View oldView : addSuccessViews) {
            if (isViewInParent(decorView, oldView)) {
                decorView.removeView(oldView);
            }
        }
        addSuccessViews.clear();
        final View addSuccessView = LayoutInflater.from(activity).inflate(R.layout.item_group_select, null);
        // Same size and placement as in showAddTip: screen width less 32 dp wide, 32 dp high, 60
        // dp above the bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32.0F),
                DensityUtil.dp2px(32.0F)
        );
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = DensityUtil.dp2px(60.0F);
        addSuccessView.setLayoutParams(lp);
        TextView downText = addSuccessView.findViewById(R.id.tv_down);
        downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到分组选择弹窗
                groupSelectController.setActivity(activity);
                groupSelectController.getGroupDialog();
                groupSelectController.showGroupDialog();
                // 移除磁贴
                if (isViewInParent(decorView, addSuccessView)) {
                    decorView.removeView(addSuccessView);
                }
                addSuccessViews.remove(addSuccessView);
            }
        });
        // 3秒后自动移除
        addSuccessView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewInParent(decorView, addSuccessView)) {
                    decorView.removeView(addSuccessView);
                }
                addSuccessViews.remove(addSuccessView);
            }
        }, 3000);
        // 添加到 Activity DecorView（最上层）
        decorView.addView(addSuccessView);
        // 记录此View，方便后续清理
        addSuccessViews.add(addSuccessView);
    }

    /**
     * 添加回调接口
     */
    public interface AddCallback {
        /**
         * Called after the group request returns code 0.
         */
        void onSuccess();
        /**
         * Called on a request error or a nonzero response code.
         */
        void onFailure();
    }

    public static void addToGroup(SystemBasicActivity activity, OptionalBean optionalBean) {
        // Shows the tip without a callback, exactly as calling showAddTip directly.
        showAddTip(activity, optionalBean);
    }
}
