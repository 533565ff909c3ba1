/*
 * Shows the user's stock watchlist groups in a list that can be reordered, lets the user open a
 * group, and offers an edit mode for dragging, moving a group to the top, renaming and deleting,
 * plus a bottom tip for creating a group. Each onResume shows the groups stored on the device at
 * once and asks the presenter to fetch the remote list; onListLoaded writes that list into local
 * storage and reloads from it. The presenter reports results through onGroupSaved and onFailure,
 * keyed by a callback point number. Entering edit mode takes a snapshot in backupGroups; leaving
 * it either saves the current order through saveGroups or, when the save dialog is cancelled, puts
 * the snapshot back, and the static isDragging flag decides whether leaving asks to save first.
 */
package com.priroren.stock.activity.main.fragment.optional.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.fragment.group.adapter.GroupAdapter;
import com.priroren.stock.activity.main.fragment.group.contract.GroupEditView;
import com.priroren.stock.activity.main.fragment.group.contract.GroupListView;
import com.priroren.stock.activity.main.fragment.group.impl.GroupPresenter;
import com.priroren.stock.activity.main.fragment.group.presenter.GroupDialogManager;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoEntity;
import com.priroren.stock.activity.main.fragment.optional_group.view.OptionalGroupActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.decoration2.ListDividerDecoration;
import com.priroren.stock.util.StockSortUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 自选股分组管理页面
 */
public class GroupManagerActivity extends SystemBasicSubActivity implements GroupEditView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnItemDragListener {
    private ImageView ivBack;
    private TextView tvEdit;
    private RecyclerView recyclerView;
    private TextView tvTips;
    private View layoutTips;
    /**
     * Built at field initialisation with this activity as its view, so it can call back
     * onListLoaded, onGroupSaved and onFailure.
     */
    private GroupListView presenter = new GroupPresenter(this);
    private GroupAdapter adapter;
    private ItemDragAndSwipeCallback touchCallback;
    private ItemTouchHelper itemTouchHelper;
    private View headerView;
    /**
     * This is static, so it is shared by every instance. It is cleared only when edit mode is
     * entered, and set by a drag start, a put-to-top or a rename.
     */
    public static boolean isDragging;
    private CommonDialog saveDialog;
    private List<GroupInfoBean.DataBean.ListBean> remoteGroups;
    /**
     * The list on screen. onResume, onListLoaded and the subtitle click replace it with a fresh
     * list from StockUtils.loadAllGroups and then pass the new list to the adapter.
     */
    private List<GroupItemBean> groupItems = new ArrayList<>();
    /**
     * Snapshot taken when edit mode starts and put back by restoreGroups on cancel; onGroupSaved
     * also removes deleted groups from it, so a cancel cannot bring a deleted group back.
     */
    private List<GroupItemBean> backupGroups = new ArrayList<>();
    private boolean editMode = false;
    private GroupDialogManager groupManagerPresenter;
    private LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private TextView emptyView;
    /**
     * Set when the delete dialog is opened and read by onGroupSaved point 6 to find which group to
     * drop locally; 0 until a delete is first requested.
     */
    private int selectedGroupId = 0;
    /**
     * Reused by every save; saveGroups clears it before filling it again.
     */
    private List<GroupInfoEntity> groupInfoEntities = new ArrayList<>();

    /**
     * 功    能 : 备份分组
     */
    private void backupGroups() {
        backupGroups.clear();
        for (int i = 0, count = groupItems.size(); i < count; i++) {
            // A new bean is built for each group, so later changes made through the beans in
            // groupItems, such as a rename, leave the snapshot's own fields as they were.
            GroupItemBean groupItemBean = new GroupItemBean();
            GroupItemBean src = groupItems.get(i);
            groupItemBean.setIsSystemGroup(src.getIsSystemGroup());
            groupItemBean.setIsVisible(src.getIsVisible());
            groupItemBean.setName(src.getName());
            groupItemBean.setCount(src.getCount());
            // The old position is kept so that exitEditMode's sort by position returns a restored
            // list to its pre-edit order.
            groupItemBean.setPosition(src.getPosition());
            groupItemBean.setGroupId(src.getGroupId());
            groupItemBean.setOptionalList(src.getOptionalList());

            backupGroups.add(groupItemBean);
        }
    }

    /**
     * 功    能 : 进入编辑模式
     */
    private void enterEditMode() {
        if (adapter != null) {
            // editMode must be set before updateHint, which picks the hint text from it.
            editMode = true;
            updateHint();
            adapter.setEditMode(true);
            // The header is inflated once and reused in later edit sessions.
            if (headerView == null)
                headerView = LayoutInflater.from(this).inflate(R.layout.group_manager_adapter_header, null);
            adapter.O0(headerView);
            adapter.notifyDataSetChanged();
        }
        // onClick reads this button text to tell whether edit mode is active, so these two strings
        // must match the check there.
        tvEdit.setText("完成");
        // Hiding the tip row also hides the create-group entry while editing.
        hideTips();
    }

    /**
     * 功    能 : 隐藏底部提示
     */
    private void hideTips() {
        if (tvTips == null || layoutTips == null)
            return;
        tvTips.setVisibility(View.GONE);
        layoutTips.setVisibility(View.GONE);
    }

    /**
     * 功    能 : 绑定点击事件
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        layoutTips.setOnClickListener(this);
    }

    /**
     * 功    能 : 退出编辑模式
     */
    private void exitEditMode() {
        // Sorts by each bean's stored position. When saving, saveGroups runs first and rewrites
        // every position to its list index, so the saved order survives; after a cancel, the
        // restored beans' old positions give back the old order.
        sortGroups();
        if (adapter != null) {
            editMode = false;
            updateHint();
            adapter.setEditMode(false);
            if (adapter.L().getChildCount() > 0)
                adapter.D0();
            if (adapter.O().getChildCount() > 0)
                adapter.E0();
            adapter.notifyDataSetChanged();
        }
        tvEdit.setText("编辑");
        showTips();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        // NEW_TASK lets this be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 功    能 : 还原分组
     */
    private void restoreGroups() {
        // If either list is empty nothing is restored and the current groups stay as they are.
        if (StringUtil.isListEmpty(groupItems) || StringUtil.isListEmpty(backupGroups))
            return;
        // Refilled in place, so the same list object is kept.
        groupItems.clear();
        groupItems.addAll(backupGroups);
    }

    /**
     * 功    能 : 保存分组
     */
    private void saveGroups() {
        if (StringUtil.isListEmpty(groupItems)){
            return;
        }
        groupInfoEntities.clear();
        for (int i = 0, count = groupItems.size(); i < count; i++) {
            GroupItemBean itemBean = groupItems.get(i);
            GroupInfoEntity entity = new GroupInfoEntity();
            entity.setIsSystem(itemBean.getIsSystemGroup() ? 1 : 0);
            // The order is the list index at save time. Example: [A,B,C] with C put to the top
            // becomes [C,A,B], which is sent as C=0, A=1, B=2.
            entity.setOrder(i);
            // Writing the index back into position makes the next sortGroups keep this saved
            // order.
            itemBean.setPosition(i);
            // The group named "全部" is forced visible before isShow is derived, so it is always
            // saved as shown.
            if (TextUtils.equals("全部", itemBean.getName()))
                itemBean.setIsVisible(true);
            entity.setIsShow(itemBean.getIsVisible() ? 1 : 0);
            entity.setGroupName(itemBean.getName());
            entity.setGroupId(itemBean.getGroupId());
            groupInfoEntities.add(entity);
        }
        if (!StringUtil.isListEmpty(groupInfoEntities)) {
            presenter.saveGroupOrder(groupInfoEntities);
        }
    }

    /**
     * 功    能 : 更新编辑模式提示文案
     */
    private void updateHint() {
        if (emptyView == null)
            return;
        String hintText = editMode ? "点击自定义分组可重命名" : "最多支持创建20个自定义分组";
        emptyView.setText(hintText);
    }

    /**
     * 功    能 : 展示保存修改弹窗
     */
    private void showSaveDialog() {
        // The dialog is built once; both buttons act on the activity's fields at the moment they
        // are clicked.
        if (saveDialog == null) {
            saveDialog = new CommonDialog.Builder(this)
                    .useDefaultStyle()
                    .setMessage("保存当前页面修改")
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Cancel puts the snapshot back before leaving edit mode, and the adapter
                        // is then given groupItems again so it shows the restored order.
                        restoreGroups();
                        saveDialog.dismiss();
                        exitEditMode();
                        if (adapter != null)
                            adapter.R0(groupItems);
                    })
                    .setPositiveButton("确定", (dialog, which) -> {
                        saveDialog.dismiss();
                        // Positions are saved before exitEditMode sorts by them.
                        saveGroups();
                        exitEditMode();
                    })
                    .create();
        }
        // Android can throw when a dialog is shown on a finishing or destroyed activity, so the
        // dialog is not shown then.
        if (isDestroyed() || isFinishing())
            return;
        saveDialog.show();
    }

    /**
     * 功    能 : 展示底部提示
     */
    private void showTips() {
        if (tvTips == null || layoutTips == null)
            return;
        tvTips.setVisibility(View.VISIBLE);
        layoutTips.setVisibility(View.VISIBLE);
    }

    /**
     * 功    能 : 将items排序
     */
    private void sortGroups() {
        StockSortUtils.sortGroupsByPosition(groupItems);
    }

    /**
     * 功    能 : find所有控件
     */
    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        layoutTips = findViewById(R.id.layout_tips);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The remote fetch starts first, and the locally stored groups are shown meanwhile;
        // onListLoaded later replaces them.
        refreshData();
        groupItems = StockUtils.loadAllGroups();
        sortGroups();
        // The adapter and drag support are set up only on the first resume; later resumes just
        // give the existing adapter the reloaded list.
        if (adapter == null) {
            adapter = new GroupAdapter(groupItems);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);

            touchCallback = new ItemDragAndSwipeCallback(adapter);

            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            // Dragging starts from the item's ivDrag view, and drag events come back to
            // onItemDragStart and onItemDragEnd.
            adapter.enableDragItem(itemTouchHelper, R.id.ivDrag, true);
            adapter.setOnItemDragListener(this);

        } else adapter.R0(groupItems);

        // The hint view is created once, coloured for day or night mode, then reused.
        if (emptyView == null) {
            emptyView = new TextView(this);
            emptyView.setLayoutParams(emptyLayoutParams);

            emptyView.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.color_666666 : R.color.color_b3b3b3_alpha50));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            emptyView.setGravity(Gravity.CENTER);
            emptyView.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
        }
        updateHint();
        if (!StringUtil.isListEmpty(groupItems))
            adapter.L0(emptyView);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_group_manager_layout);
    }

    @Override
    protected void refreshData() {
        // The loading dialog appears only when the adapter does not exist yet or holds no items,
        // so a refresh over a list already on screen stays silent.
        if (adapter != null) {
            if (StringUtil.isListEmpty(adapter.G()))
                showLoadingDialog();
        } else showLoadingDialog();
        // The fetch is registered with addDispose, and its result arrives in onListLoaded or in
        // onFailure.
        addDispose(presenter.fetchGroups());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindClickListeners();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        setTipView(recyclerView);
        groupManagerPresenter = new GroupDialogManager(this);
        groupManagerPresenter.setActionListener(new GroupDialogManager.GroupActionListener() {
            @Override
            public void onDeleteGroup(int isSysGroup, int groupId) {
                // The loading dialog is shown once the delete request has been sent; onGroupSaved
                // or onFailure hides it.
                addDispose(presenter.moveGroup(isSysGroup, groupId));
                showLoadingDialog();
            }

            @Override
            public void onCreateGroup(String groupName) {
                addDispose(presenter.addGroup(0, groupName, groupItems.size(), 0, 1));
                showLoadingDialog();
            }
        });

        findViewById(R.id.barSubtitle).setVisibility(View.GONE);
        // The subtitle is hidden; if clicked, it deletes every locally stored GroupItemBean row
        // and reloads the list from what remains.
        findViewById(R.id.barSubtitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.getInstance().deleteAll(GroupItemBean.class);
                groupItems = StockUtils.loadAllGroups();
                sortGroups();
                if (adapter != null)
                    adapter.R0(groupItems);
            }
        });
    }

    /**
     * 功    能 : 编辑模式下拦截按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While in edit mode the key is consumed, and returning false keeps the activity open.
        // After a reorder or rename the user is asked to save. Otherwise edit mode is simply left
        // without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode && isDragging) {
            showSaveDialog();
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            exitEditMode();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onListLoaded(List<GroupInfoBean.DataBean.ListBean> groupInfoBeans) {
        // The remote list is written into local storage and then read back, so the screen always
        // shows the stored state in stored order.
        hideLoading();
        remoteGroups = groupInfoBeans;
        StockUtils.syncGroups(groupInfoBeans, groupInfoBeans.size());
        groupItems = StockUtils.loadAllGroups();
        sortGroups();
        if (adapter != null) {
            adapter.R0(groupItems);
            if (!StringUtil.isListEmpty(groupItems))
                adapter.L0(emptyView);
        }
    }

    @Override
    public void onGroupSaved(int callbackPoint) {
        // Late results are dropped once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing())
            return;
        hideLoading();
        switch (callbackPoint) {
            case 5:
                showSuccessDialog("新建成功", this);
                // After a create, the list is fetched again so the new group comes from the
                // server.
                refreshData();
                break;
            case 6:
                showSuccessDialog("删除成功", this);
                if (StringUtil.isListEmpty(groupItems)){
                    break;
                }
                // Removes the deleted group from the list and from local storage; the loop stops
                // right after the removal, so removing inside the loop does not skip an item.
                for (int i = 0; i < groupItems.size(); i++) {
                    GroupItemBean itemBean = groupItems.get(i);
                    if (itemBean.getGroupId() == selectedGroupId) {
                        groupItems.remove(itemBean);

                        ActivityHelper.getInstance().delete(StockUtils.queryGroupItem(selectedGroupId));
                        break;
                    }
                }
                // Also removes it from the snapshot, so cancelling the save dialog later cannot
                // restore a deleted group.
                for (int i = 0; i < backupGroups.size(); i++) {
                    if (backupGroups.get(i).getGroupId() == selectedGroupId) {
                        backupGroups.remove(i);
                        break;
                    }
                }
                if (adapter != null)
                    adapter.R0(groupItems);
                break;
            case 9:
                // Point 9 only fetches again; callback points not listed here are ignored.
                refreshData();
                break;
        }
    }

    @Override
    public void onFailure(int callbackPoint, int errorCode) {
        hideLoading();

        switch (callbackPoint) {
            case 5:
                ToastTool.showToast("新建分组失败");
                break;
            case 6:
                // Callback point 6 reports a failed deletion.
                ToastTool.showToast("删除分组失败");
                break;
            // Point 3 shows no toast; it switches to the tips helper's error view, if one exists.
            case 3:
                if (getTipsHelper() != null)
                    getTipsHelper().showErrorView();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                // Same choice as the back key: ask to save after changes, otherwise just leave
                // edit mode, and finish only outside edit mode.
                if (editMode && isDragging)
                    showSaveDialog();
                else if (editMode)
                    exitEditMode();
                else finish();
                break;
            }
            case R.id.tv_edit: {
                // With no groups, edit mode cannot be entered.
                if (StringUtil.isListEmpty(groupItems))
                    return;

                if ("完成".equals(tvEdit.getText().toString())) {
                    // Save runs before exit, so exitEditMode sorts by the newly written positions.
                    saveGroups();
                    exitEditMode();
                } else {
                    // The flag is cleared before the snapshot, so only changes made in this
                    // session trigger the save prompt.
                    isDragging = false;
                    backupGroups();
                    enterEditMode();
                }
                break;
            }
            case R.id.layout_tips: {
                // Once StockUtils.exceedsGroupLimit reports the limit is reached, the tap does
                // nothing and no dialog opens.
                if (StockUtils.exceedsGroupLimit(groupItems))
                    return;
                if(groupManagerPresenter != null) {
                    groupManagerPresenter.prepareCreateDialog();
                    groupManagerPresenter.showCreateDialog();
                }
                break;
            }
        }
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored while editing, so dragging or renaming never opens a group.
        if (editMode)
            return;
        if (adapter.G().get(position) instanceof GroupItemBean)
            OptionalGroupActivity.start(this, ((GroupItemBean) adapter.G().get(position)).getGroupId());
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Any drag counts as a change, even if the item is dropped where it started.
        isDragging = true;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Redraws the whole list after a drop.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception here, such as a stale position, is printed and the click is ignored.
        try {
            if (view.getId() == R.id.tvName) {
                if (!editMode)
                    return;
                // System groups cannot be renamed.
                if (adapter.G().get(position) instanceof GroupItemBean
                        && ((GroupItemBean) adapter.G().get(position)).getIsSystemGroup())
                    return;
                if(groupManagerPresenter != null){
                    groupManagerPresenter.prepareRenameDialog();
                    groupManagerPresenter.showRenameDialog();
                    // The listener keeps this click's adapter and position; the new name only
                    // changes the bean in memory and marks a change, and it reaches the server
                    // only when the user saves.
                    groupManagerPresenter.setRenameListener(new GroupDialogManager.GroupRenameListener() {
                        @Override
                        public void onRenameGroup(String groupName) {
                            if (adapter.G().get(position) instanceof GroupItemBean) {
                                ((GroupItemBean) adapter.G().get(position)).setName(groupName);
                                isDragging = true;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            } else if (view.getId() == R.id.ivEdit) {
                // 置顶：将该分组移到列表首位
                isDragging = true;
                // Put to top inserts a second reference at index 0 and then removes the original,
                // now shifted one place down. Example: [A,B,C] with position 2 becomes [C,A,B,C],
                // then removing index 3 leaves [C,A,B].
                List list = adapter.G();
                if (StringUtil.isListEmpty(list))
                    return;
                list.add(0, list.get(position));
                list.remove(position + 1);
                adapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.ivSystemGroup) {
                if (!(adapter.G().get(position) instanceof GroupItemBean))
                    return;
                // Tapping this view opens the delete dialog for the group.
                GroupItemBean groupBean = (GroupItemBean) adapter.G().get(position);
                if(groupManagerPresenter != null) {
                    groupManagerPresenter.prepareDeleteDialog(groupBean.getGroupId());
                    groupManagerPresenter.showDeleteDialog();
                }
                // Kept for onGroupSaved point 6, which removes this group locally once the server
                // confirms.
                selectedGroupId = groupBean.getGroupId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
