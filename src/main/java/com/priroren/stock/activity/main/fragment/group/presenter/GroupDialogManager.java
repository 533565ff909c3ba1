/*
 * Builds and shows the delete, create and rename dialogs for the stock group screen, and hands the
 * user's confirmed choice to listeners. Each prepare method inflates its content view and builds
 * its dialog only the first time, so later calls reuse them. prepareDeleteDialog also records
 * which group the next confirm acts on. The show methods do nothing until the matching prepare has
 * run, or once the activity is finishing or destroyed, so callers prepare before showing.
 */
package com.priroren.stock.activity.main.fragment.group.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.ui.component.dialog.common.CommonDialog.ButtonCallback;
import com.priroren.stock.ui.component.dialog.common.CommonDialog.CommonDialogBuilder;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextWidthUtils;

/**
 * @class 自选分组管理弹窗
 */
public class GroupDialogManager {

    /**
     * Used to inflate views and build dialogs, and checked for finishing or destroyed before any
     * dialog is shown.
     */
    private SystemBasicActivity activity;

    /**
     * 删除组 弹窗
     */
    private CommonDialog deleteDialog;
    private View deleteView;
    private CheckBox keepStocksCheck;
    /**
     * 1 when the keep-stocks box is checked, 0 otherwise. It starts at 0 and, because the view and
     * box are reused, carries over to the next deletion.
     */
    private int keepStocks;
    /**
     * -1 means no group chosen; the confirm callback rejects it with a toast.
     */
    private int selectedGroupId = -1;
    /**
     * 创建组 弹窗
     */
    private CommonDialog createDialog;
    private View createInputView;
    private EditText createInput;
    /**
     * 修改组 弹窗
     */
    private CommonDialog renameDialog;
    private View renameInputView;
    private EditText renameInput;
    private GroupActionListener actionListener;
    private GroupRenameListener renameListener;

    public GroupDialogManager(SystemBasicActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared precondition for showing: the dialog must exist and the activity must still be alive,
     * since showing a dialog on a finished activity's window throws.
     */
    private boolean isDeleteDialogReady() {
        return deleteDialog != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private boolean isCreateDialogReady() {
        return createDialog != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private boolean isRenameDialogReady() {
        return renameDialog != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The limit is 10 as measured by TextWidthUtils.getGbkLength; the toast text describes it as 5
     * Chinese characters or 10 characters.
     */
    private boolean isNameLengthValid(String name) {
        return TextWidthUtils.getGbkLength(name) <= 10;
    }

    public void prepareDeleteDialog(int groupId) {
        // Set on every call, even when the dialog already exists, because the confirm callback
        // reads this field at click time rather than capturing a value.
        selectedGroupId = groupId;

        if (deleteView == null) {
            // Params are set by hand because inflating with a null parent drops the layout root's
            // own width and height; here full width and wrapped height.
            ConstraintLayout.LayoutParams mLayoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            deleteView = LayoutInflater.from(activity).inflate(R.layout.view_delete_group_dialog_layout, null);
            keepStocksCheck = deleteView.findViewById(R.id.keepStocksCb);
            keepStocksCheck.setText("在默认分组保留组内股票");
            deleteView.setLayoutParams(mLayoutParams);
            // Keeps keepStocks in step with the box so the confirm callback needs no view lookup.
            keepStocksCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    keepStocks = isChecked ? 1 : 0;
                }
            });
        }
        if (deleteDialog == null) {
            deleteDialog = new CommonDialogBuilder(activity)
                    .setTitle("确定删除该自定义分组?", true)
                    .setContentView(deleteView)
                    .setRightButton("确定", new ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            // After the toast the dialog still closes, since true is returned.
                            if (selectedGroupId == -1) {
                                ToastTool.showToast("删除的groupId不合法");
                                return true;
                            }
                            // Without a listener the confirm just closes the dialog.
                            if (actionListener != null)
                                actionListener.onDeleteGroup(selectedGroupId, keepStocks);
                            return true;
                        }
                    }).build();
        }
    }

    public void prepareCreateDialog() {
        if (createInputView == null) {
            ConstraintLayout.LayoutParams mLayoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Same layout as rename, but inflated separately so each dialog owns its own input
            // field.
            createInputView = LayoutInflater.from(activity).inflate(R.layout.group_rename_dialog_layout, null);
            createInputView.setLayoutParams(mLayoutParams);
            createInput = createInputView.findViewById(R.id.content);
        }
        if (createDialog == null) {
            createDialog = new CommonDialogBuilder(activity)
                    .setTitle("分组名称", true)
                    .setRadius(4.0F)
                    .setContentView(createInputView)
                    .setRightButton("确定", new ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            // Returning true closes the dialog when there is no input field to
                            // read.
                            if (createInput == null)
                                return true;
                            String newName = createInput.getText().toString();
                            // Checks run in order: empty, duplicate via
                            // StockUtils.groupNameExists, then length. The first failure shows its
                            // toast and returns false, keeping the dialog open with the text.
                            if (TextUtils.isEmpty(newName)) {
                                ToastTool.showToast("输入的名称不能为空");
                                return false;
                            }
                            if (StockUtils.groupNameExists(newName)) {
                                ToastTool.showToast("该名称已存在");
                                return false;
                            }
                            if (isNameLengthValid(newName)) {
                                if (actionListener != null)
                                    actionListener.onCreateGroup(newName);
                            } else {
                                ToastTool.showToast("输入的文字不能超过5个汉字/10个字符");
                                return false;
                            }
                            // Cleared only after a successful confirm, so the next create starts
                            // empty; the listener has already received the name.
                            createInput.setText("");
                            return true;
                        }
                    })
                    .setLeftButton("取消", new ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            // Cancel also clears the text, so an abandoned name does not reappear.
                            createInput.setText("");
                            return true;
                        }
                    }).build();
        }
    }

    public void prepareRenameDialog() {
        if (renameInputView == null) {
            ConstraintLayout.LayoutParams mLayoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            renameInputView = LayoutInflater.from(activity).inflate(R.layout.group_rename_dialog_layout, null);
            renameInputView.setLayoutParams(mLayoutParams);
            renameInput = renameInputView.findViewById(R.id.content);
        }
        if (renameDialog == null) {
            renameDialog = new CommonDialogBuilder(activity)
                    .setTitle("分组名称", true)
                    .setRadius(4.0F)
                    .setContentView(renameInputView)
                    .setRightButton("确定", new ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            // Without an input field or rename listener the confirm closes the
                            // dialog and renames nothing.
                            if (renameInput == null || renameListener == null)
                                return true;
                            String newName = renameInput.getText().toString();
                            if (TextUtils.isEmpty(newName)) {
                                ToastTool.showToast("输入的内容不能为空");
                                return false;
                            }
                            if (StockUtils.groupNameExists(newName)) {
                                ToastTool.showToast("该名称已存在");
                                return false;
                            }
                            // A name that is too long shows a toast and keeps the dialog open
                            // with the input, like the create dialog.
                            if (isNameLengthValid(newName)) {
                                renameListener.onRenameGroup(newName);
                            } else {
                                ToastTool.showToast("输入的文字不能超过5个汉字/10个字符");
                                return false;
                            }
                            // Cleared after the listener runs, as in the create dialog.
                            renameInput.setText("");
                            return true;
                        }
                    })
                    .setLeftButton("取消", new ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            renameInput.setText("");
                            return true;
                        }
                    }).build();
        }
    }

    /**
     * Used by both the delete and create confirms. It may be set before or after the dialogs are
     * built, since the callbacks read it at click time.
     */
    public void setActionListener(GroupActionListener l) {
        actionListener = l;
    }

    public void setRenameListener(GroupRenameListener l) {
        renameListener = l;
    }

    /**
     * Skipped without notice if prepareDeleteDialog has not run or the activity is going away.
     */
    public void showDeleteDialog() {
        if (isDeleteDialogReady())
            deleteDialog.show();
    }

    public void showCreateDialog() {
        if (isCreateDialogReady())
            createDialog.show();
    }

    public void showRenameDialog() {
        if (isRenameDialogReady())
            renameDialog.show();
    }

    /**
     * moveStocks receives keepStocks: 1 when the checkbox was ticked, 0 otherwise.
     */
    public interface GroupActionListener {
        void onDeleteGroup(int groupId, int moveStocks);

        void onCreateGroup(String name);
    }

    /**
     * Kept apart from GroupActionListener; the rename confirm does nothing without it.
     */
    public interface GroupRenameListener {
        void onRenameGroup(String name);
    }


}
