/*
 * Lets the user edit one stored watch group, loaded by the id in the intent. The user can check
 * items, select all, pin items to the top, remove checked items, add them to other groups, and
 * search to add new items. The group is read from local storage in initData and refreshed through
 * the presenter on each resume and after each relation reply; onGroupDetail refills optionalList
 * in place and carries check marks over from checkedList. optionalList, checkedList and
 * productList are shared by the click handlers, the delete flow and the relation callbacks, and
 * checkedList is rebuilt from each item's check flag before an action uses it. Leaving after a
 * reorder goes through a save dialog and saveGroup, which posts the new code order and finishes.
 */
package com.priroren.stock.activity.main.fragment.optional_group.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.fragment.groupselect.adapter.OptionalSelectAdapter;
import com.priroren.stock.activity.main.fragment.groupselect.adapter.SearchSelectAdapter;
import com.priroren.stock.activity.main.fragment.groupselect.controller.GroupSelectController;
import com.priroren.stock.activity.main.fragment.group.presenter.GroupJsonUtils;
import com.priroren.stock.activity.main.fragment.relation.contract.OptionalGroupCallback;
import com.priroren.stock.activity.main.fragment.relation.contract.RelationCallback;
import com.priroren.stock.activity.main.fragment.relation.presenter.RelationPresenter;
import com.priroren.stock.activity.main.fragment.optional.bean.ProductData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationDelData;
import com.priroren.stock.activity.main.fragment.optional_group.bean.CacheOptionalBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.dialog.DialogFactory;
import com.priroren.stock.ui.component.edittext.ClearEditText;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.AppInfo;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OptionalGroupActivity extends SystemBasicSubActivity implements OptionalGroupCallback,
    View.OnClickListener, TextWatcher, BaseQuickAdapter.OnItemClickListener,
    CompoundButton.OnCheckedChangeListener, OnItemDragListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set from the stored group in initData. It picks the delete wording and which delete dialog
     * is built, and system groups always delete with save type 0.
     */
    private boolean isSystemGroup;
    private String groupName;
    /**
     * Items of the edited group in display order. onGroupDetail clears and refills it rather than
     * replacing it, and saveGroup sends its order as a comma-joined code string.
     */
    private List<OptionalBean> optionalList = new ArrayList<>();
    /**
     * Items whose check flag is set. Actions rebuild it from optionalList before using it, and
     * onGroupDetail reads it to restore check marks on freshly loaded items, matching them by
     * symbol.
     */
    private List<OptionalBean> checkedList = new ArrayList<>();
    private List<SearchResponse.SearchData> searchResults = new ArrayList<>();
    private StockTypeService stockTypeService = new StockTypeService();
    private RelationCallback presenter = new RelationPresenter(this);
    /**
     * -1 means the intent had no "group_id" extra. In that case saveGroup only finishes, and
     * deleteSelected shows a toast instead of sending a request.
     */
    private int groupId = -1;
    private GroupItemBean groupItem;

    private ImageView backButton;
    private TextView titleText;
    private TextView saveButton;
    private ClearEditText searchEditText;
    private ImageView clearSearchButton;
    private TextView searchCancelText;
    private CheckBox selectAllCheckBox;
    private TextView addToGroupButton;
    private TextView removeButton;
    private View bottomContainer;
    private View emptyView;
    private View noMatchView;
    private TextView noMatchText;
    private View loadingView;
    private RecyclerView searchResultRecyclerView;
    private SearchSelectAdapter searchAdapter;
    private OptionalSelectAdapter optionalAdapter;
    private RecyclerView optionalRecyclerView;
    private View headerLayout;
    private GroupSelectController optionalEditor;
    /**
     * Save type sent with a non-system delete. It starts at 1 and becomes 0 while the dialog's
     * checkbox is checked. A 0 also makes onRelationSuccess drop the deleted codes from
     * OptionalStockManager.
     */
    private int saveUserOptional = 1;
    private CommonDialog confirmDialog;
    private DialogFactory.ConfirmDialog deleteDialog;
    private TextView searchEntryText;
    /**
     * Set by a drag start or a pin-to-top tap and only reset in onCreate, so it marks that the
     * order may have changed. While it is set, back presses go through the save dialog.
     */
    public boolean isDragging = false;
    private List<RelationData> relationList = new ArrayList<>();
    /**
     * Filled by deleteSelected and by a search add. After a delete, onRelationSuccess reads it to
     * know which codes to drop locally.
     */
    private List<ProductData> productList = new ArrayList<>();
    private RelationData relationData = new RelationData();
    private ItemDragAndSwipeCallback dragCallback;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Save type of the last delete sent, -1 until one is sent. It is read in onRelationSuccess for
     * request 8.
     */
    private int pendingOperation = -1;

    /**
     * Returns true once the delete dialog has been built and the activity is neither finishing nor
     * destroyed. It does not test whether the dialog is on screen.
     */
    private boolean isDialogShowing() {
        return deleteDialog != null && !isFinishing() && !isDestroyed();
    }

    /**
     * Builds the delete confirmation only on the first call and keeps it, so isSystemGroup at that
     * moment fixes its kind. System groups get a plain confirm that deletes with type 0. Other
     * groups get a confirm carrying a checkbox view whose state sets saveUserOptional.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            if (isSystemGroup) {
                deleteDialog = new DialogFactory.ConfirmDialog.Builder(this)
                    .setTitle("确认删除自选吗", true)
                    .setRadius(8.0f)
                    .setRightButton("确定", new DialogFactory.ConfirmDialog.ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            deleteSelected(0);
                            return true;
                        }
                    })
                    .build();
            } else {
                // The checkbox view is inflated once and reused. It gets match-parent width and
                // wrap-content height before it is handed to the dialog.
                if (moveDialogView == null) {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    moveDialogView = LayoutInflater.from(OptionalGroupActivity.this).inflate(2131494263, null);
                    moveCheckBox = moveDialogView.findViewById(R.id.move_optional_checkbox);
                    moveDialogView.setLayoutParams(params);
                    moveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checked maps to 0 and unchecked maps back to 1.
                            saveUserOptional = isChecked ? 0 : 1;
                        }
                    });
                }
                deleteDialog = new DialogFactory.ConfirmDialog.Builder(this)
                    .setTitle("从当前分组移除?", true)
                    .setRadius(8.0f)
                    .setCustomView(moveDialogView)
                    .setRightButton("确定", new DialogFactory.ConfirmDialog.ButtonCallback() {
                        @Override
                        public boolean onClick() {
                            // Read when the button is tapped, so the checkbox state at
                            // confirmation is what gets sent.
                            deleteSelected(saveUserOptional);
                            return true;
                        }
                    })
                    .build();
            }
        }
    }

    /**
     * Collects the checked items, records saveType and sends one delete request for all of them
     * through the presenter. The reply arrives in onRelationSuccess or onRelationError. With
     * nothing checked, the request still goes out but carries no product list.
     */
    private void deleteSelected(int saveType) {
            checkedList.clear();
            for (OptionalBean optionalBean : optionalList) {
                if (optionalBean.getIsCheck()) {
                    checkedList.add(optionalBean);
                }
            }
            // Recorded before sending, so the success handler can tell whether the deleted codes
            // must also leave OptionalStockManager.
            pendingOperation = saveType;
            if (groupId != -1) {
                RelationDelData delData = new RelationDelData();
                delData.setGroupId(groupId);
                delData.setIsSaveUserOptional(saveType);
                if (!StockCommonUtils.isListEmpty(checkedList)) {
                    productList.clear();
                    for (int i = 0, size = checkedList.size(); i < size; i++) {
                        OptionalBean optionalBean = checkedList.get(i);
                        ProductData productData = new ProductData();
                        productData.setProductCode(optionalBean.getInnerCode());
                        // Product type is 3 when the market is a plate code, else 2 for a future
                        // (isFuture 1), else 1. The plate test is checked first, so a future on a
                        // plate market still gets 3.
                        int productType = 1;
                        if (stockTypeService.isPlateCode(optionalBean.getMarket())) {
                            productType = 3;
                        }
                        else if (optionalBean.getIsFuture() == 1) {
                            productType = 2;
                        }
                        productData.setProductType(productType);
                        productList.add(productData);
                    }
                    delData.setList(productList);
                }
                presenter.deleteRelation(delData);
                // Runs right after sending, without waiting for the reply. It clears checkedList
                // and resets the buttons, while productList keeps the deleted products for the
                // success handler.
                updateActionButtons(0);
            }
            else {
                ToastTool.showToast("未查询到当前分组");
            }

    }

    private void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Persists the edited group and leaves; with no group id it only finishes. Otherwise it posts
     * the group's metadata and then a code order chosen by group kind. The "全部" system group and
     * non-system groups post their own order under their own id. Any other system group moves its
     * first item to the front of the "全部" order and posts that order under the "全部" id. Most paths
     * call finish() directly, while the "全部" branch returns early and leaves finishing to its
     * callbacks.
     */
    private void saveGroup() {
        if (groupId == -1) {
            finish();
        }
        else {
            String codeStr = "";
            if (groupItem != null) {
                // Booleans are sent as 1 or 0. The activity finishes whether the request succeeds
                // or fails.
                ScreenRouter.saveGroupInfo(groupId, groupItem.getName(), groupItem.getIsVisible() ? 1 : 0, groupItem.getPosition(), groupItem.getIsSystemGroup() ? 1 : 0,
                    new BaseApiObserver<String>() {
                        @Override
                        public void handleError(Throwable e) {
                            ToastTool.showToast("保存分组信息失败");
                            finish();
                        }

                        @Override
                        public void onSuccess(String bean) {
                            GroupJsonUtils.getCode(bean);
                            finish();
                        }
                    });
                int size;
                StringBuilder stringBuilder = new StringBuilder();
                if (groupItem.getIsSystemGroup()) {
                    if (TextUtils.equals("全部", groupName)) {
                        size = optionalList.size();
                        StringBuilder temp = new StringBuilder();
                        for (int i = 0; i < size; i++) {
                            temp.append(optionalList.get(i).getInnerCode()).append(",");
                        }
                        try {
                            // Drops the trailing comma, so codes A and B give "A,B," and then
                            // "A,B". With an empty list the length is 0, substring(0, -1) throws,
                            // and the empty catch leaves codeStr as "".
                            codeStr = temp.substring(0, temp.toString().length() - 1);
                        }
                        catch (Exception e) {
                        }
                        ScreenRouter.requestGroupInfoPost(groupId, codeStr, new BaseApiObserver<String>() {
                            @Override
                            public void handleError(Throwable e) {
                                finish();
                            }

                            @Override
                            public void onSuccess(String bean) {
                                GroupJsonUtils.getCode(bean);
                                finish();
                            }
                        });
                        return;
                    }
                    else {
                        // For any other system group, looks up the "全部" group by name among all
                        // locally stored groups; the first match wins.
                        List<GroupItemBean> groupItemBeans = StockUtils.loadAllGroups();
                        if (StockCommonUtils.isListEmpty(groupItemBeans)) {
                            finish();
                            return ;
                        }
                        GroupItemBean allGroupBean = null;
                        List<OptionalBean> allList = null;
                        size = groupItemBeans.size();
                        for (int i = 0; i < size; i++) {
                            GroupItemBean groupItemBean = groupItemBeans.get(i);
                            if (TextUtils.equals(groupItemBean.getName(), "全部")) {
                                allGroupBean = groupItemBean;
                                allList = groupItemBean.getOptionalList();
                                break;
                            }
                        }

                        if (StockCommonUtils.isListEmpty(optionalList)) {
                            finish();
                            return ;
                        }

                        // Only this group's first item is used, and it becomes the head of the
                        // "全部" order.
                        String code = optionalList.get(0).getInnerCode();

                        if (StockCommonUtils.isListEmpty(allList)) {
                            // No local list for the "全部" group: rebuild its order from the server copy
                            final GroupItemBean allGroupItem = allGroupBean;
                            ServiceFactory.getLiveService().getUserOptionals(AppInfo.getSessionId())
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new BaseApiObserver<String>() {
                                    @Override
                                    public void handleError(Throwable e) {
                                        finish();
                                    }

                                    @Override
                                    public void onSuccess(String bean) {
                                        // The activity finishes as soon as the reply arrives. The
                                        // rest only updates static OptionalStockManager state and
                                        // sends one more request.
                                        finish();
                                        try {
                                            CacheOptionalBean optionalBean = CommonDataParser.fromJson2(bean, CacheOptionalBean.class);
                                            if (optionalBean != null && optionalBean.getData() != null) {
                                                List<ProductData> productData = optionalBean.getData().getOptionals();
                                                if (StockCommonUtils.isListEmpty(productData)) {
                                                    return ;
                                                }
                                                int size = productData.size();
                                                StringBuilder allCodes = new StringBuilder();
                                                // Puts the pinned code first and skips it when it
                                                // reappears in the server list, so it is sent once.
                                                // A server order of A, C, B with pinned code C gives
                                                // "C,A,B".
                                                allCodes.append(code).append(",");
                                                // The static code map and list are cleared and
                                                // refilled from the server list, so afterwards they
                                                // mirror the server copy.
                                                OptionalStockManager.optionalCodeMap.clear();
                                                OptionalStockManager.optionalCodeList.clear();
                                                for (int i = 0; i < size; i++) {
                                                    ProductData product = productData.get(i);
                                                    OptionalStockManager.optionalCodeMap.put(product.getProductCode(), "");
                                                    OptionalStockManager.optionalCodeList.add(product.getProductCode());
                                                    if (!TextUtils.equals(code, product.getProductCode())) {
                                                        allCodes.append(product.getProductCode()).append(",");
                                                    }
                                                }

                                                String allCodeStr = "";
                                                try {
                                                    allCodeStr = allCodes.substring(0, allCodes.toString().length() - 1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    // A failure here is ignored, since the activity has
                                                    // already finished.
                                                    ScreenRouter.requestGroupInfoPost(allGroupItem.getGroupId(), allCodeStr, new BaseApiObserver<String>() {
                                                        @Override
                                                        public void onSuccess(String bean) {
                                                            GroupJsonUtils.getCode(bean);
                                                        }

                                                        @Override
                                                        public void handleError(Throwable e) {

                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                        else {
                            // Builds the same reordering from the local "全部" list. For [A, B, C]
                            // with code C the string is "C,A,B".
                            int deleteIndex = -1;
                            OptionalBean deletebean = null;
                            size = allList.size();
                            stringBuilder.append(code).append(",");
                            for (int i = 0; i < size; i++) {
                                OptionalBean bean = allList.get(i);
                                if (TextUtils.equals(bean.getInnerCode(), code)) {
                                    deletebean = bean;
                                    deleteIndex = i;
                                }
                                else {
                                    stringBuilder.append(bean.getInnerCode()).append(",");
                                }
                            }
                            try {
                                codeStr = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (deletebean != null) {
                                // Moves the matching item to the front in place. Inserting at 0
                                // shifts the old copy to deleteIndex + 1, which is then removed,
                                // so [A, B, C] with deleteIndex 2 becomes [C, A, B, C] and then
                                // [C, A, B].
                                allList.add(0, deletebean);
                                allList.remove(deleteIndex + 1);
                            }
                            // This posts under the "全部" group's id, since the code string is
                            // built from the "全部" order.
                            ScreenRouter.requestGroupInfoPost(allGroupBean.getGroupId(), codeStr, new BaseApiObserver<String>() {
                                @Override
                                public void handleError(Throwable e) {
                                    finish();
                                }

                                @Override
                                public void onSuccess(String bean) {
                                    GroupJsonUtils.getCode(bean);
                                    finish();
                                }
                            });
                            // Writes the reordered "全部" list back to local storage, keeping its
                            // other fields as they were.
                            ActivityHelper.getInstance().updateGroup(allGroupBean.getGroupId(),
                                allGroupBean.getPosition(),
                                allGroupBean.getName(),
                                allGroupBean.getCount(),
                                allGroupBean.getIsVisible(),
                                allGroupBean.getIsSystemGroup(),
                                allList);
                        }
                    }
                }
                else {
                    // Non-system group: posts this group's own order, with the trailing comma
                    // dropped as above.
                    size = optionalList.size();
                    StringBuilder temp = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        temp.append(optionalList.get(i).getInnerCode()).append(",");
                    }
                    try {
                        codeStr = temp.substring(0, temp.toString().length() - 1);
                    }
                    catch (Exception e) {
                    }
                    ScreenRouter.requestGroupInfoPost(groupId, codeStr, new BaseApiObserver<String>() {
                        @Override
                        public void handleError(Throwable e) {
                            finish();
                        }

                        @Override
                        public void onSuccess(String bean) {
                            GroupJsonUtils.getCode(bean);
                            finish();
                        }
                    });
                }
            }
            finish();
        }
    }

    /**
     * Must run after initView, because every view used here is found there. The search entry opens
     * LocalSearchActivity2.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        searchCancelText.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(this);
        removeButton.setOnClickListener(this);
        addToGroupButton.setOnClickListener(this);
        searchEntryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionalGroupActivity.this.moveNextActivity(LocalSearchActivity2.class, null);
            }
        });
    }

    /**
     * Starts the editor for one group id. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it.
     */
    public static void start(Context context, int groupId) {
        Intent intent = new Intent(context, OptionalGroupActivity.class);
        intent.putExtra("group_id", groupId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sets button labels, colours and clickability from the checked count. For 3 of 5 checked in a
     * non-system group the buttons read "添加到(3)" and "移除(3)" and select-all is unchecked; at 5 of
     * 5 it is checked. A count of zero also clears checkedList. setChecked fires onCheckedChanged
     * on a change while the listener is attached, which is why item handlers detach it around this
     * call.
     */
    private void updateActionButtons(int count) {
        String textDelete = isSystemGroup ? "删除" : "移除";
        if (count > 0) {
            addToGroupButton.setText(String.format("添加到(%s)", count));
            removeButton.setText(String.format("%s(%s)", textDelete, count));
            addToGroupButton.setTextColor(StockUtils.getColorById(R.color.C901));
            removeButton.setTextColor(StockUtils.getColorById(R.color.C902));
            addToGroupButton.setClickable(true);
            removeButton.setClickable(true);
            selectAllCheckBox.setChecked(count == optionalList.size());
        }
        else {
            checkedList.clear();
            addToGroupButton.setText("添加到");
            removeButton.setText(textDelete);
            addToGroupButton.setTextColor(StockUtils.getColorById(2131099700));
            removeButton.setTextColor(StockUtils.getColorById(2131099703));
            addToGroupButton.setClickable(false);
            removeButton.setClickable(false);
            selectAllCheckBox.setChecked(false);
        }
        // groupItem is null when the group was not found in initData.
        if (groupItem != null && TextUtils.equals(groupItem.getName(), "持仓")) {
            // Overrides the colour and clickability set above, so nothing in the "持仓" group can be
            // removed from here.
            removeButton.setTextColor(StockUtils.getColorById(2131099703));
            removeButton.setClickable(false);
        }
    }

    /**
     * Queues request 214 with parameter "q", and the reply comes back in updateViewData. "&" is
     * replaced by "%26", its percent-encoded form.
     */
    private void searchStocks(String query) {
        ActivityRequestContext mRequestContext = new ActivityRequestContext();
        mRequestContext.setRequestID(214);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        String keySearch = query;
        if (query.contains("&")) {
            keySearch = query.replace("&", "%26");
        }
        keyValueDatas.add(new KeyValueData("q", keySearch));
        mRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(mRequestContext);
    }

    /**
     * Sets every item's check flag and makes checkedList hold every item. The caller then updates
     * the buttons.
     */
    private void selectAll() {
        if (optionalAdapter != null && !StockCommonUtils.isListEmpty(optionalList)) {
            checkedList.clear();
            int size = optionalList.size();
            for (int i = 0; i < size; i++) {
                OptionalBean bean = optionalList.get(i);
                bean.setIsCheck(true);
            }
            checkedList.addAll(optionalList);
            optionalAdapter.R0(optionalList);
        }
    }

    /**
     * Built once and reused. "取消" clears all check flags and leaves without saving. "确定" runs
     * saveGroup, which posts the order and finishes. Showing is skipped once the activity is
     * finishing or destroyed.
     */
    private void showSaveDialog() {
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog.Builder(this).hideTitle().setMessage("保存当前页面修改").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                    for (OptionalBean optionalBean : optionalList) {
                        optionalBean.setIsCheck(false);
                    }
                    if (optionalAdapter != null) {
                        optionalAdapter.R0(optionalList);
                        if (StockCommonUtils.isListEmpty(optionalList)) {
                            optionalAdapter.J0(emptyView);
                        }
                    }
                    finish();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                    saveGroup();
                }
            }).create();
        }
        if (!isDestroyed() && !isFinishing()) {
            confirmDialog.show();
        }
    }

    private void showDeleteDialogIfReady() {
        if (isDialogShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * Normal mode: hides the search results and cancel text and shows the save button.
     */
    private void showTitleView() {
        if (searchResultRecyclerView != null) {
            searchResultRecyclerView.setVisibility(View.GONE);
        }
        if (searchCancelText != null) {
            searchCancelText.setVisibility(View.GONE);
        }
        if (saveButton != null) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search mode, the reverse of showTitleView: results and cancel text are shown and save is
     * hidden.
     */
    private void showSearchResultView() {
        if (searchResultRecyclerView != null) {
            searchResultRecyclerView.setVisibility(View.VISIBLE);
        }
        if (searchCancelText != null) {
            searchCancelText.setVisibility(View.VISIBLE);
        }
        if (saveButton != null) {
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clears checkedList and every check flag, then writes the unchecked list to local storage.
     * onCreate rebuilds the selection from the stored check flags, so this keeps a cleared
     * selection cleared the next time the editor opens.
     */
    private void deselectAll() {
        checkedList.clear();
        if (optionalAdapter != null && !StockCommonUtils.isListEmpty(optionalList)) {
            int size = optionalList.size();
            for (int i = 0; i < size; i++) {
                OptionalBean bean = optionalList.get(i);
                bean.setIsCheck(false);
            }
            optionalAdapter.R0(optionalList);
            if (groupId != -1 && groupItem != null) {
                ActivityHelper.getInstance().updateGroup(groupItem.getGroupId(), groupItem.getPosition(), groupItem.getName(), groupItem.getCount(),
                    groupItem.getIsVisible(), groupItem.getIsSystemGroup(), optionalList);
            }
        }
    }

    private void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the group id and loads the stored group. When the id is missing or no group is stored,
     * optionalList stays empty and groupName stays null, so the title is blank. Search widgets are
     * hidden only for the "持仓" group.
     */
    private void initData() {
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("group_id", -1);
            if (groupId != -1) {
                groupItem = StockUtils.queryGroupItem(groupId);
                if (groupItem != null) {
                    optionalList = groupItem.getOptionalList();
                    groupName = groupItem.getName();
                    isSystemGroup = groupItem.getIsSystemGroup();
                }
                if (optionalList == null) {
                    optionalList = new ArrayList<>();
                }
            }
        }
        searchAdapter = new SearchSelectAdapter(searchResults);
        // Hands the search adapter the current optionalList; onGroupDetail hands it over again
        // after each refresh.
        searchAdapter.setOptionalList(optionalList);
        searchResultRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(this);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        searchAdapter.J0(noMatchView);
        if (groupItem != null) {
            searchAdapter.setLocalSearch(groupItem.getIsSystemGroup());
        }

        titleText.setText(StockUtils.emptyIfNull(groupName));
        searchEditText.setVisibility(TextUtils.equals(groupName, "持仓") ? View.GONE : View.VISIBLE);
        clearSearchButton.setVisibility(TextUtils.equals(groupName, "持仓") ? View.GONE : View.VISIBLE);
        searchEntryText.setVisibility(!TextUtils.equals(groupName, "持仓") ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds views and inflates the header, empty and no-match views. It must run before
     * bindListeners and initData, which use them. Colours follow MyApplicationLike.isDayMode at
     * creation time.
     */
    private void initView() {
        titleText = findViewById(R.id.tv_title_activity_optional_group);
        backButton = findViewById(R.id.iv_back_activity_optional_group);
        saveButton = findViewById(R.id.btn_save_activity_optional_group);
        searchEditText = findViewById(R.id.search_et_activity_optional_group);
        searchCancelText = findViewById(R.id.tv_cancel_search_activity_optional_group);
        clearSearchButton = findViewById(R.id.iv_clear_activity_optional_group);
        bottomContainer = findViewById(R.id.container_bottom_activity_optional_select);
        bottomContainer.findViewById(2131303273);
        loadingView = findViewById(R.id.ll_loading_activity_optional_select);
        optionalRecyclerView = findViewById(R.id.recyclerview_activity_optional_group);
        optionalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultRecyclerView = findViewById(R.id.recyclerview_search_activity_optional_group);
        searchResultRecyclerView.setBackgroundColor(StockUtils
            .getColorById(MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night));
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchEditText.setHintTextColor(
            StockUtils.getColorById(MyApplicationLike.isDayMode() ? 2131099705 : 2131099711));
        searchEditText
            .setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
        selectAllCheckBox = findViewById(R.id.checkbox_all_activity_optional_group);
        addToGroupButton = findViewById(R.id.btn_add_to_group_activity_optional_group);
        removeButton = findViewById(R.id.btn_remove_activity_optional_group);
        headerLayout = LayoutInflater.from(this).inflate(2131494068, null);
        emptyView = LayoutInflater.from(this).inflate(2131494530, null);
        // Found inside the inflated empty view rather than the activity layout.
        searchEntryText = emptyView.findViewById(R.id.tv_entry_search_container_optional_empty);
        noMatchView = LayoutInflater.from(this).inflate(2131493350, null);
        // The no-match view gets a fixed height of 500 dp converted to pixels.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(500.0f));
        noMatchView.setLayoutParams(layoutParams);
        noMatchText = noMatchView.findViewById(R.id.tv_no_result_container_no_result_search);
        noMatchText.setText("无匹配内容");
    }

    /**
     * Toggles the tapped item, rebuilds checkedList from all the flags and updates the buttons.
     * The select-all listener is detached meanwhile; otherwise updateActionButtons unchecking
     * select-all would run deselectAll and wipe the selection just made. position indexes
     * optionalList directly.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OptionalBean optionalBean = optionalList.get(position);
        optionalBean.setIsCheck(!optionalBean.getIsCheck());
        adapter.notifyDataSetChanged();

        selectAllCheckBox.setOnCheckedChangeListener(null);
        if (checkedList != null) {
            checkedList.clear();
            for (int i = 0, s = optionalList.size(); i < s; i++) {
                OptionalBean bean = optionalList.get(i);
                if (bean.getIsCheck()) {
                    checkedList.add(bean);
                }
            }
            updateActionButtons(checkedList.size());
        }
        else {
            updateActionButtons(0);
        }
        selectAllCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Redraws after a drag ends; isDragging stays set.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
        if (optionalAdapter != null) {
            optionalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides loading and reloads the group detail first. For request 7 the data code decides what
     * happens: "1" shows success and finishes after 1000 ms, "2" shows a toast, "3" shows an
     * exclamation dialog, and other codes do nothing. For request 8, deleted codes leave
     * OptionalStockManager only when the delete was sent with type 0.
     */
    @Override
    public void onRelationSuccess(int requestID, String responseJson) {
        hideLoadingView();
        refreshData();
        //添加自选
        if (requestID == 7) {
            String message = GroupJsonUtils.getMessage(responseJson);
            String code = GroupJsonUtils.getData(responseJson);
            if ("1".equals(code)) {
                showSuccessDialog(message, this);
                saveButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OptionalGroupActivity.this.finish();
                    }
                }, 1000);
            }
            else if ("2".equals(code)) {
                ToastTool.showToast(message);
            }
            else if ("3".equals(code)) {
                showExclamationDialog(message, this);
            }
        }
        else if (requestID == 8) {
            if (pendingOperation == 0) {
                for (int i = 0, s = productList.size(); i < s; i++) {
                    OptionalStockManager.removeOptionalCode(productList.get(i).getProductCode());
                }
            }
            showSuccessDialog("删除成功", this);
        }
    }

    /**
     * Each edit either returns to normal mode when the text is empty or sends a search for the
     * full text. Replies for older text are dropped in updateViewData.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(searchEditText.getText().toString())) {
            showTitleView();
        }
        else {
            searchStocks(searchEditText.getText().toString());
            showSearchResultView();
        }
    }

    /**
     * Only requests 7 and 8 get a failure toast; other ids fail silently.
     */
    @Override
    public void onRelationError(int requestID, int errorID) {
        hideLoadingView();
        if (requestID == 7) {
            ToastTool.showToast("添加分组自选失败");
        }
        else if (requestID == 8) {
            ToastTool.showToast("删除分组自选失败");
        }
    }

    /**
     * Checking selects every item and unchecking clears every item and storage. It is also fired
     * by updateActionButtons whenever the listener is attached.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectAll();
            if (optionalList != null) {
                updateActionButtons(optionalList.size());
            }
            else {
                updateActionButtons(0);
            }
        }
        else {
            deselectAll();
            updateActionButtons(0);
        }
    }

    /**
     * Back asks to save only when the order may have changed. Remove builds the dialog if needed
     * and then shows it. The cancel-search case falls into default, which does nothing more.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_activity_optional_group:
                if (isDragging) {
                    showSaveDialog();
                }
                else {
                    finish();
                }
                break;
            case R.id.btn_save_activity_optional_group:
                saveGroup();
                break;
            case R.id.btn_remove_activity_optional_group:
                showDeleteDialog();
                showDeleteDialogIfReady();
                break;
            case R.id.btn_add_to_group_activity_optional_group:
                // checkedList is rebuilt from the check flags before it is handed to
                // GroupSelectController. Dismissing clears the selection, and confirming sends the
                // chosen relations through the presenter.
                checkedList.clear();
                for (OptionalBean optionalBean : optionalList) {
                    if (optionalBean.getIsCheck()) {
                        checkedList.add(optionalBean);
                    }
                }
                if (optionalEditor != null) {
                    optionalEditor.setListener(new GroupSelectController.GroupSelectListener() {
                        @Override
                        public void onDismiss() {
                            deselectAll();
                            updateActionButtons(0);
                        }

                        @Override
                        public void onConfirm(List<RelationData> list) {
                            addDispose(presenter.addRelation(list));
                        }
                    });
                    optionalEditor.setSelectedStocks(checkedList);
                    // The dialog is shown only when the controller has one.
                    if (optionalEditor.getGroupDialog() != null) {
                        optionalEditor.showGroupDialog();
                    }
                }
                break;
            case R.id.tv_cancel_search_activity_optional_group:
                showTitleView();
            default:
                break;
        }
    }

    /**
     * Order matters: views first, then listeners, then data. GroupSelectController is built after
     * initData so that it receives the loaded groupId, and the adapter is built after optionalList
     * is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        bindListeners();
        initData();
        isDragging = false;
        optionalEditor = new GroupSelectController(this, groupId);
        optionalAdapter = new OptionalSelectAdapter(optionalList);
        optionalRecyclerView.setAdapter(optionalAdapter);
        optionalAdapter.O0(headerLayout);
        optionalAdapter.setOnItemClickListener(this);
        optionalAdapter.setOnItemChildClickListener(this);
        if (StockCommonUtils.isListEmpty(optionalList)) {
            optionalAdapter.J0(emptyView);
        }
        dragCallback = new ItemDragAndSwipeCallback(optionalAdapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(optionalRecyclerView);
        optionalAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag_root_optional_select_edit, true);
        optionalAdapter.setOnItemDragListener(this);
        // Restores the selection from the check flags stored with the group, then sets the buttons
        // to match.
        checkedList.clear();
        for (OptionalBean optionalBean : optionalList) {
            if (optionalBean.getIsCheck()) {
                checkedList.add(optionalBean);
            }
        }
        updateActionButtons(checkedList.size());
    }

    /**
     * Back while the order may have changed opens the save dialog; back in search mode returns to
     * normal mode. super is not called in either case, so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isDragging) {
            showSaveDialog();
            return false;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK && searchResultRecyclerView != null && searchResultRecyclerView.getVisibility() == View.VISIBLE) {
            showTitleView();
            return false;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void netChanged(boolean connected) {
    }

    /**
     * Reloads the group each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Goes through the presenter, and the result arrives in onGroupDetail.
        refreshData();
    }

    /**
     * Does nothing when the reply has no group list. Otherwise it rebuilds optionalList from the
     * user's items, restores check marks, redraws, and stores the list and its new size locally.
     * When the user's list is empty, storage gets a null list with the old count and optionalList
     * is cleared.
     */
    @Override
    public void onGroupDetail(OptionalGroupDetailBean.DataBean optionalGroupDetailBean) {
        hideLoadingView();
        if (!StockCommonUtils.isListEmpty(optionalGroupDetailBean.getGroupList())) {
            if (optionalGroupDetailBean.getUserOptional() != null && !StockCommonUtils.isListEmpty(optionalGroupDetailBean.getUserOptional().getList())) {
                List<StockDataContext> list = optionalGroupDetailBean.getUserOptional().getList();
                int size = list.size();
                optionalList.clear();
                for (int i = 0; i < size; i++) {
                    StockDataContext context = list.get(i);
                    OptionalBean bean = new OptionalBean();
                    // Futures take their contract code and name, market "FU" and isFuture 1; every
                    // other item gets isFuture 2. deleteSelected relies on the 1 to send product
                    // type 2.
                    if (context.getIsFutures() == 1) {
                        bean.setSymbol(context.getContractcode());
                        bean.setStockName(context.getContractname());
                        bean.setMarket("FU");
                        bean.setInnerCode(context.getContractcode());
                        bean.setIsFuture(1);
                    }
                    else {
                        bean.setSymbol(context.getStockCode());
                        bean.setStockName(context.getStockName());
                        bean.setMarket(context.getStockMarket());
                        bean.setInnerCode(context.getInnerCode());
                        bean.setIsFuture(2);
                    }
                    bean.setDetailMarket(context.getDetailMarket());
                    bean.setBeforeTradingStatus(String.valueOf(context.getBeforetradingstatus()));
                    bean.setNowprice(context.getNowprice());
                    bean.setUpdown(context.getUpdown());
                    bean.setUpdownrate(context.getUpdownrate());
                    bean.setUpdownrateshow(context.getUpdownrateshow());
                    bean.setUspx(context.getUspx());
                    bean.setUsupdownrate(context.getUsupdownrate());
                    optionalList.add(bean);
                }

                // Carries check marks over by symbol from the previous selection, since the beans
                // are new objects.
                if (!StockCommonUtils.isListEmpty(optionalList)) {
                    int sizea = optionalList.size();
                    for (int i = 0; i < sizea; i++) {
                        OptionalBean bean = optionalList.get(i);
                        OptionalBean sBean = StockUtils.findOptionalBean(checkedList, bean.getSymbol());
                        if (sBean != null) {
                            bean.setIsCheck(sBean.getIsCheck());
                        }
                    }
                }

                if (optionalAdapter != null) {
                    optionalAdapter.R0(optionalList);
                    if (StockCommonUtils.isListEmpty(optionalList)) {
                        optionalAdapter.J0(emptyView);
                    }
                }
                // Stores the freshly built list, with its size as the count.
                if (groupId != -1 && groupItem != null) {
                    ActivityHelper.getInstance().updateGroup(groupId, groupItem.getPosition(), groupItem.getName(), optionalList.size(), groupItem.getIsVisible(),
                        groupItem.getIsSystemGroup(), optionalList);
                }
            }
            else {
                if (groupId != -1 && groupItem != null) {
                    ActivityHelper.getInstance().updateGroup(groupId, groupItem.getPosition(), groupItem.getName(), groupItem.getCount(), groupItem.getIsVisible(),
                        groupItem.getIsSystemGroup(), null);
                }
                optionalList.clear();

                if (optionalAdapter != null) {
                    optionalAdapter.R0(optionalList);
                    if (StockCommonUtils.isListEmpty(optionalList)) {
                        optionalAdapter.J0(emptyView);
                    }
                }
            }

            if (searchAdapter != null) {
                searchAdapter.setOptionalList(optionalList);
            }
        }
    }

    /**
     * Shows loading only when there is nothing to display yet, then asks the presenter for the
     * group detail.
     */
    @Override
    protected void refreshData() {
        if (!StockCommonUtils.isListEmpty(optionalList)) {
            hideLoadingView();
        }
        else {
            showLoading();
        }
        addDispose(presenter.getGroupDetail(groupId));
    }

    @Override
    protected void setLayout() {
        setContentView(2131493010);
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
        isDragging = true;
    }

    /**
     * Handles only search request 214. A null parse clears the results.
     */
    @Override
    protected void updateViewData(int requestId, String resultJson) {
        hideLoadingView();
        if (requestId == 214) {
            if (null == searchAdapter) {
                return;
            }
            searchResultRecyclerView.setVisibility(View.VISIBLE);
            SearchResponse responses = FundResponseParser.parseSearch(resultJson);
            if (responses == null) {
                searchResults.clear();
                searchAdapter.R0(searchResults);
                return;
            }
            // Ignores replies whose search key no longer matches the text. For example, typing "a"
            // then "ab" drops the late reply for "a".
            if (!searchEditText.getText().toString().equals(responses.getSearchKey())) {
                return;
            }
            searchResults = responses.getSearchList();
            searchAdapter.R0(searchResults);
        }
    }

    private View moveDialogView;
    private CheckBox moveCheckBox;

    /**
     * A tap on iv_check adds that search result to the current group as one relation, with the
     * product type chosen as in deleteSelected. Other child views belong to the group list: iv_top
     * pins the item and cb_select toggles it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_check) {
            SearchResponse.SearchData searchData = searchResults.get(position);
            String innerCode = searchData.getIsFutures() == 1 ? searchData.getContractcode() : searchData.getInnercode();
            relationList.clear();
            productList.clear();
            // groupItem must be non-null here, which holds only when initData found the stored
            // group.
            relationData.setGroupId(groupItem.getGroupId());
            ProductData productData = new ProductData();
            productData.setProductCode(innerCode);
            int type = 1;
            if (stockTypeService.isPlateCode(searchData.getMarket())) {
                type = 3;
            }
            else if (searchData.getIsFutures() == 1) {
                type = 2;
            }
            productData.setProductType(type);
            productList.add(productData);
            relationData.setList(productList);
            relationList.add(relationData);
            addDispose(presenter.addRelation(relationList));
        }
        else {
            List mdata = adapter.G();
            if (StockCommonUtils.isListEmpty(mdata)) {
                return;
            }
            Object bean = adapter.G().get(position);
            if (!(bean instanceof OptionalBean)) {
                return;
            }
            OptionalBean optionalBean = (OptionalBean) bean;
            if (view.getId() == R.id.iv_top) {
                // Move the tapped item to the top of the list
                isDragging = true;
                List data = adapter.G();
                if (!StockCommonUtils.isListEmpty(data)) {
                    // Moves the item to the front in place: position 2 in [A, B, C] gives [C, A,
                    // B, C] and then [C, A, B].
                    data.add(0, data.get(position));
                    data.remove(position + 1);
                    adapter.notifyDataSetChanged();
                }
            }
            else if (view.getId() == R.id.cb_select) {
                // Same toggle-and-rebuild as onItemClick, with select-all detached for the same
                // reason.
                optionalBean.setIsCheck(!optionalBean.getIsCheck());
                adapter.notifyDataSetChanged();

                selectAllCheckBox.setOnCheckedChangeListener(null);
                if (checkedList != null) {
                    checkedList.clear();
                    for (int i = 0, s = optionalList.size(); i < s; i++) {
                        OptionalBean bean1 = optionalList.get(i);
                        if (bean1.getIsCheck()) {
                            checkedList.add(bean1);
                        }
                    }
                    updateActionButtons(checkedList.size());
                }
                else {
                    updateActionButtons(0);
                }
                selectAllCheckBox.setOnCheckedChangeListener(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {

    }
}
