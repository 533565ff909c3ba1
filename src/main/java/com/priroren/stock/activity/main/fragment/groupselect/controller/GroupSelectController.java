/*
 * Runs a "choose group" dialog that adds the selected stocks to one or more custom groups, plus a
 * "new group" dialog reached from it. getGroupDialog must run first: it inflates the views, starts
 * a group fetch and builds the dialog, and showGroupDialog does nothing until then. Each fetch
 * syncs server groups into local storage, then loadGroupList rebuilds groupingBeans from the local
 * data. Confirming turns each checked group and the selected stocks into RelationData for the
 * listener. Creating a group chains presenter.addGroup, onGroupSaved, fetchGroups and
 * onListLoaded, which sends all selected stocks for the new group.
 */
package com.priroren.stock.activity.main.fragment.groupselect.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.group.contract.GroupEditView;
import com.priroren.stock.activity.main.fragment.group.contract.GroupListView;
import com.priroren.stock.activity.main.fragment.group.impl.GroupPresenter;
import com.priroren.stock.activity.main.fragment.groupselect.adapter.GroupSelectAdapter;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.activity.main.fragment.optional.bean.ProductData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional_group.bean.GroupingBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.tool.MaxHeightRecyclerView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockSortUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextWidthUtils;
import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectController implements BaseQuickAdapter.OnItemClickListener, GroupEditView {
    private SystemBasicActivity activity;
    /**
     * Decides each product's type code when ProductData is built, in both the confirm path and the
     * new-group path.
     */
    private final StockTypeService stockTypeService = ServiceLocator.getService(StockTypeService.class);

    private View headerView;
    private MaxHeightRecyclerView groupRecyclerView;
    private TextView addGroupText;

    private CommonDialog groupDialog; //选择分组Dialog
    private CommonDialog addGroupDialog; //新建分组Dialog
    private View addGroupView;
    private EditText groupNameEdit; //新建分组 编辑框

    private GroupSelectListener listener;
    /**
     * Set by setSelectedStocks before either dialog is confirmed. Both confirm paths read this
     * list directly, without copying it first.
     */
    private List<OptionalBean> selectedStocks;

    private GroupSelectAdapter groupAdapter;
    /**
     * Passed to the adapter when it is first created, so in-place edits here show up after
     * notifyDataSetChanged. onItemClick indexes this list by adapter position.
     */
    private List<GroupingBean> groupingBeans = new ArrayList<>();

    /**
     * Refilled from scratch on each use, since both confirm paths clear it first.
     */
    private List<OptionalBean> selectedOptionals = new ArrayList<>();
    private List<OptionalBean> tempOptionals = new ArrayList<>();
    /**
     * One instance is cleared, refilled and handed to the listener on every confirm. A listener
     * that keeps the reference sees its contents replaced by the next confirm.
     */
    private List<RelationData> relationDataList = new ArrayList<>();
    private List<ProductData> productDataList = new ArrayList<>();

    private GroupListView presenter;
    /**
     * The group with this id is left out of the choice list.
     */
    private int excludedGroupId;

    public interface GroupSelectListener {
        void onConfirm(List<RelationData> data);

        void onDismiss();
    }

    public GroupSelectController(SystemBasicActivity activity, int excludedGroupId) {
        this.presenter = new GroupPresenter(this);
        this.activity = activity;
        this.excludedGroupId = excludedGroupId;
    }

    /** 判断新建分组Dialog是否可显示 */
    private boolean isAddDialogShowing() {
        // Checks only that the dialog exists and the activity is alive, not whether the dialog is
        // on screen.
        return (addGroupDialog != null && !activity.isFinishing() && !activity.isDestroyed());
    }

    /** 创建新建分组的Dialog */
    private void createAddGroupDialog() {
        // The confirm checks run in order: empty name, duplicate name, length limit, then empty
        // selection. The first three return false. With no stocks selected it clears the field and
        // returns true without creating a group.
        addGroupDialog = new CommonDialog.CommonDialogBuilder(activity)
            .setTitle("分组名称")
            .setRadius(4)
            .setContentView(addGroupView)
            .setRightButton("确定", new CommonDialog.ButtonCallback() {
                @Override
                public boolean onClick() {
                    if(groupNameEdit != null) {
                        String groupName = groupNameEdit.getText().toString();
                        if(TextUtils.isEmpty(groupName)) {
                            ToastTool.showToast("输入的名称不能为空");
                            return false;
                        }

                        if(StockUtils.groupNameExists(groupName)) {
                            ToastTool.showToast("该名称已存在");
                            return false;
                        }

                        if(isValidGroupName(groupName)) {
                            if (StringUtil.isListEmpty(selectedStocks)) {
                                groupNameEdit.setText("");
                                ToastTool.showToast("未选中要添加的股票");
                                return true;
                            }
                            // If loading local groups throws, count stays 0 and the group is still
                            // added.
                            int count = 0;
                            try {
                                List<GroupItemBean> list = StockUtils.loadAllGroups();
                                count = list.size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 使用Presenter添加分组
                            activity.addDispose(presenter.addGroup(0, groupName, count, 0, 1));
                        } else {
                            ToastTool.showToast("输入的文字不能超过5个汉字/10个字符");
                            return false;
                        }
                        // The field is cleared after every confirm that passes the length check.
                        groupNameEdit.setText("");
                    }
                    return true;
                }
            }).setLeftButton("取消", new CommonDialog.ButtonCallback() {
                @Override
                public boolean onClick() {
                    groupNameEdit.setText("");
                    return true;
                }
            }).build();
    }

    /** 验证分组名称是否有效 */
    private boolean isValidGroupName(String groupName) {
        // Going by the toast, a Chinese character counts twice. Five Chinese characters give 10
        // and pass, six give 12 and fail, and ten ASCII letters give 10 and pass.
        return TextWidthUtils.getGbkLength(groupName) <= 10;
    }

    /**
     * 加载分组到列表中
     */
    private void loadGroupList() {
        // Needs groupRecyclerView, which getGroupDialog creates. Results are sorted by position
        // before filtering, so the remaining groups keep that order.
        List<GroupItemBean> list = StockUtils.loadAllGroups();
        StockSortUtils.sortGroupsByPosition(list);
        int groupSize = list.size();
        groupingBeans.clear();
        GroupItemBean groupItemBean;
        for(int i = 0; i < groupSize; i++) {
            GroupingBean groupingBean = new GroupingBean();
            groupItemBean = list.get(i);
            // System groups and null entries are skipped, so they can never be chosen as a target.
            if(groupItemBean == null || groupItemBean.getIsSystemGroup()) {
                //是否为系统组
                continue;
            }

            if (groupItemBean.getGroupId() == excludedGroupId){
                continue;
            }

            int count = groupItemBean.getCount();
            groupingBean.setId(groupItemBean.getGroupId());
            // The label appends the stock count, e.g. name "Tech" with count 3 shows "Tech(3)".
            groupingBean.setGroupName(String.format("%s(%s)", groupItemBean.getName(), count));
            // Each reload clears every check, so a refetch while the dialog is open drops the
            // user's picks.
            groupingBean.setCheck(false);
            groupingBeans.add(groupingBean);
        }

        // The first call creates the adapter, attaches it and registers this controller for item
        // clicks. Later calls reuse that same adapter.
        if (groupAdapter == null) {
            groupAdapter = new GroupSelectAdapter(groupingBeans);
            // 设置adapter
            groupRecyclerView.setAdapter(groupAdapter);
            groupAdapter.setOnItemClickListener(this);
        } else {
            groupAdapter.R0(groupingBeans);
        }
    }

    /**
     * 设置选中的股票
     */
    public void setSelectedStocks(List<OptionalBean> selectedStocks) {
        this.selectedStocks = selectedStocks;
    }

    /**
     * 组 item 点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if(StringUtil.isListEmpty(baseQuickAdapter.G())) {
            return;
        }

        // The flag is kept in the bean, not the view, so it survives recycling.
        // GroupSelectAdapter.convert redraws the checkbox from it.
        GroupingBean groupingBean = groupingBeans.get(i);
        groupingBean.setCheck(!groupingBean.isCheck());

        if(groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置添加回调
     */
    public void setListener(GroupSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Refetches groups every time the dialog opens. The dialog is shown at once, and its list
     * fills when the fetch callback runs. On a network error, a parse error or an empty server
     * list, local data is loaded unsynced.
     */
    public void showGroupDialog() {
        if (groupDialog == null) {
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 加载分组列表
        ScreenRouter.getGroupInfo(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                // 网络请求失败，加载本地数据
                loadGroupList();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    GroupInfoBean infoBean = JSON.parseObject(response, GroupInfoBean.class);
                    if (infoBean != null && infoBean.getData() != null && !StringUtil.isListEmpty(infoBean.getData().getList())) {
                        // 同步服务器数据到本地
                        StockUtils.syncGroups(infoBean.getData().getList(), infoBean.getData().getList().size());
                    }
                    // 加载更新后的本地数据
                    loadGroupList();
                } catch (Exception e) {
                    loadGroupList();
                }
            }
        });
        groupDialog.show();
    }

    public void showAddGroupDialog() {
        // Shows the dialog only when it has been built and the activity is alive.
        if (isAddDialogShowing()) {
            addGroupDialog.show();
        }
    }

    /** 重新加载分组列表 */
    @Override
    public void onGroupSaved(int i) {
        // The int argument is ignored. A refetch is started only while the activity is alive, and
        // its result arrives in onListLoaded.
        Activity currentActivity = activity;
        if (currentActivity == null) {
            return;
        }
        if (!currentActivity.isDestroyed() && !activity.isFinishing()) {
            activity.addDispose(presenter.fetchGroups());
        }
    }

    @Override
    public void onListLoaded(List<GroupInfoBean.DataBean.ListBean> groups) {
        List<GroupItemBean> localGroups = StockUtils.loadAllGroups();
        int serverGroupCount = groups.size();
        int newGroupId = 0;

        // 查找新创建的分组ID
        for (int i = serverGroupCount - 1; i >= 0; i--) {
            GroupInfoBean.DataBean.ListBean serverGroup = groups.get(i);
            if (!StockUtils.containsGroupId(localGroups, serverGroup.getGroupId())) {
                newGroupId = serverGroup.getGroupId();
                break;
            }
        }
        relationDataList.clear();
        productDataList.clear();
        selectedOptionals.clear();

        RelationData relationData = new RelationData();
        relationData.setGroupId(newGroupId);
        // Throws if selectedStocks is null. The add dialog calls addGroup only when the list is
        // non-empty.
        selectedOptionals.addAll(selectedStocks);

        // 构建产品数据
        for (OptionalBean optionalBean : selectedOptionals) {
            ProductData productData = new ProductData();
            productData.setProductCode(optionalBean.getInnerCode());

            int productType = 1; // 默认股票
            // The plate check wins over the futures flag. A plate-market bean with isFuture 1
            // still gets type 3; otherwise futures get 2 and the rest get 1.
            if (stockTypeService.isPlateCode(optionalBean.getMarket())) {
                productType = 3; // 板块
            } else if (optionalBean.getIsFuture() == 1) {
                productType = 2; // 期货
            }
            productData.setProductType(productType);
            productDataList.add(productData);
        }

        relationData.setList(productDataList);
        relationDataList.add(relationData);

        if (listener != null) {
            listener.onConfirm(relationDataList);
            listener.onDismiss();
        }

        // 同步服务器返回的分组信息到本地数据库
        StockUtils.syncGroups(groups, serverGroupCount);
    }

    @Override
    public void onFailure(int requestType, int errorCode) {

    }

    /** 获取选择分组Dialog */
    public CommonDialog getGroupDialog() {
        // Built only once, when headerView is still null. An exception anywhere inside is printed
        // and swallowed, so the caller may get null or a dialog without content.
        try {
            if (headerView == null) {
                headerView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_group, null);
                groupRecyclerView = headerView.findViewById(R.id.group_rec);
                addGroupText = headerView.findViewById(R.id.add_group);
                addGroupText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<GroupItemBean> groupItemBeanList = StockUtils.loadAllGroups();
                        // At the group limit the tap does nothing here; the select dialog stays
                        // open.
                        if (StockUtils.exceedsGroupLimit(groupItemBeanList)) {
                            return;
                        }

                        // Closes the select dialog before opening the new-group one, so only one
                        // of the two is shown.
                        dismissGroupDialog();

                        // The input view is inflated once and reused. It must exist before
                        // createAddGroupDialog, which sets it as the dialog's content.
                        if(addGroupView == null) {
                            ConstraintLayout.LayoutParams layoutParams =
                                    new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            addGroupView = LayoutInflater.from(activity).inflate(R.layout.new_add_group_layout, null);
                            addGroupView.setLayoutParams(layoutParams);
                            groupNameEdit = addGroupView.findViewById(R.id.group_name_edit);
                        }

                        if(addGroupDialog == null) {
                            createAddGroupDialog();
                        }

                        showAddGroupDialog();
                    }
                });

                // 宽度根据不同设备适配
                ConstraintLayout.LayoutParams layoutParams =
                        new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                groupRecyclerView.setLayoutParams(layoutParams);
                groupRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

                // 加载分组列表
                ScreenRouter.getGroupInfo(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        // 网络请求失败，加载本地数据
                        loadGroupList();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            GroupInfoBean infoBean = JSON.parseObject(response, GroupInfoBean.class);
                            if (infoBean != null && infoBean.getData() != null && !StringUtil.isListEmpty(infoBean.getData().getList())) {
                                // 同步服务器数据到本地
                                StockUtils.syncGroups(infoBean.getData().getList(), infoBean.getData().getList().size());
                            }
                            // 加载更新后的本地数据
                            loadGroupList();
                        } catch (Exception e) {
                            loadGroupList();
                        }
                    }
                });
            }


            if (groupDialog == null) {
                groupDialog = new CommonDialog.CommonDialogBuilder(activity)
                    .setTitle("选择分组")
                    .setRadius(4)
                    .setSingleButton()
                    .withCloseIcon()
                    .setRightButton("确定", new CommonDialog.ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            // Returns true with only a toast when nothing is selected, so no group
                            // data is built.
                            if (StringUtil.isListEmpty(selectedStocks)) {
                                ToastTool.showToast("未选中任何自选股,请选中自选股后再试");
                                return true;
                            }
                            // Rebuilt for each confirm. Every checked group adds one entry, and
                            // entries come in groupingBeans order.
                            relationDataList.clear();
                            // Every checked group gets its own products list, so each
                            // RelationData entry keeps its own group's products.
                            for(GroupingBean groupingBean : groupingBeans) {
                                if (groupingBean.isCheck()) {
                                    tempOptionals.clear();
                                    selectedOptionals.clear();
                                    List<ProductData> products = new ArrayList<>();

                                    try {
                                        GroupItemBean groupItemBean = StockUtils.queryGroupItem(groupingBean.getId());
                                        // A checked group missing from local storage is skipped
                                        // rather than failing the whole confirm.
                                        if (groupItemBean == null) continue;

                                        List<OptionalBean> groupItemList = groupItemBean.getOptionalList();
                                        if (StringUtil.isListEmpty(groupItemList)) {
                                            // 分组内没有股票，直接添加所有选中的股票
                                            selectedOptionals.addAll(selectedStocks);
                                        } else {
                                            // 过滤掉分组中已存在的股票
                                            for (OptionalBean stockBean : selectedStocks) {
                                                // Stocks already in the group are dropped by symbol.
                                                // For example, selected {A,B} into a group holding A
                                                // gives only B. If all selected stocks are present,
                                                // the entry is still added with an empty products
                                                // list.
                                                if (!StockUtils.containsOptionalSymbol(groupItemList, stockBean.getSymbol())) {
                                                    selectedOptionals.add(stockBean);
                                                }
                                            }
                                        }

                                        // 创建关联数据
                                        RelationData relationData = new RelationData();
                                        relationData.setGroupId(groupItemBean.getGroupId());

                                        // 构建产品数据
                                        for (OptionalBean optionalBean : selectedOptionals) {
                                            ProductData productData = new ProductData();
                                            productData.setProductCode(optionalBean.getInnerCode());

                                            int productType = 1; // 默认股票
                                            if (stockTypeService.isPlateCode(optionalBean.getMarket())) {
                                                productType = 3; // 板块
                                            } else if (optionalBean.getIsFuture() == 1) {
                                                productType = 2; // 期货
                                            }
                                            productData.setProductType(productType);
                                            products.add(productData);
                                        }

                                        relationData.setList(products);
                                        relationDataList.add(relationData);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Reached when no group is checked or every checked group was skipped.
                            if (StringUtil.isListEmpty(relationDataList)) {
                                ToastTool.showToast("未选中任何分组");
                                return true;
                            }

                            if(listener != null) {
                                // Clears the stocks' check flags only when a listener is set, and
                                // before onConfirm runs, so the listener already sees them
                                // unchecked.
                                for (OptionalBean optionalBean : selectedStocks) {
                                    optionalBean.setIsCheck(false);
                                }
                                listener.onConfirm(relationDataList);
                                listener.onDismiss();
                            }

                            return true;
                        }
                    }).setContentView(headerView).build();
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        return groupDialog;
    }

    /** 取消 选择分组 Dialog */
    public void dismissGroupDialog() {
        // Both guards make this a no-op before the dialog is built or once the activity is going
        // away.
        if(groupDialog == null) {
            return;
        }

        if(activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        groupDialog.dismiss();
    }

    /** 外部传入最新的activity */
    public void setActivity(SystemBasicActivity activity) {
        // Later builds and lifecycle checks use the new activity. Views and dialogs already built
        // were created with the previous one.
        this.activity = activity;
    }
}
