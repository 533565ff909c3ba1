/*
 * Shows the devices tied to the session and account, lets the user delete one after a confirmation
 * dialog, and reloads the list on pull-to-refresh or after a successful delete. Requests go
 * through a presenter, which answers through showDeviceList, showDeleteResult or showError, and
 * each of these hides the loading indicators. On every successful load, the shared items list is
 * rebuilt: first a current-device header and an entry made from the local device, then, when the
 * server returned devices, a common-device header, those devices and a tip row. The toolbar's edit
 * button switches the adapter in and out of edit mode.
 */
package com.priroren.stock.fragment.trade.tjzaccount.device.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceDeleteBean;
import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceListBean;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.adapter.DeviceListAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DeviceView;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DevicePresenter;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.presenter.DevicePresenterImpl;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * @description 常用设备
 */
public class CommonlyUsedDeviceActivity extends SystemBasicSubActivity implements DeviceView, OnRefreshListener, View.OnClickListener {
    private View statusBarView;
    private ImageView backButton;
    private TextView editButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * 是否正在编辑
     */
    private boolean editing;
    private DeviceListAdapter deviceAdapter;

    /**
     * This presenter is built with this activity as its view, and its results come back through
     * the DeviceView methods below.
     */
    private DevicePresenter presenter = new DevicePresenterImpl(this);
    /**
     * The backing list shared with deviceAdapter. showDeviceList clears and refills it, then hands
     * it to the adapter.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * The header rows are created on first use, and the same instances are added again on every
     * reload.
     */
    private MultiHeaderEntity currentDeviceHeader;
    private MultiHeaderEntity commonDeviceHeader;
    private MultiHeaderEntity tipHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarView = findViewById(R.id.common_device_status_bar);
        backButton = findViewById(R.id.common_device_back_iv);
        editButton = findViewById(R.id.common_device_manage_tv);
        refreshLayout = findViewById(R.id.common_device_refresh_layout);
        recyclerView = findViewById(R.id.common_device_recycler_view);

        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);

        setStatusBarPaddingAndHeightInsertView(statusBarView);

        // Gives the adapter the shared items list and the local device serial.
        deviceAdapter = new DeviceListAdapter(items, AppEnvironment.deviceSerial);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceAdapter);
        // Routes child clicks to onItemChildClick, which acts only on the delete icon.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used. The list request takes no page argument, so loading more
        // is turned off.
        refreshLayout.setEnableLoadMore(false);


        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // The first load is covered by both the tip view's loading state and a loading dialog, and
        // every presenter callback hides them.
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true,true);


        loadDeviceList();
        showLoadingDialog();
    }

    /**
     * Asks before deleting a device row. The row must be a device entry, not a header or tip, and
     * the dialog quotes the device's name. Confirming calls onDeleteConfirmed, which sends the
     * delete.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_device_delete) {
            if (adapter instanceof DeviceListAdapter) {
                DeviceListAdapter listAdapter = ((DeviceListAdapter) adapter);
                // Headers and the tip share this list, so this type check keeps clicks on them
                // from being treated as devices.
                if (listAdapter.getData().get(position) instanceof TjzDeviceListBean.DataBean.ListBean) {
                    TjzDeviceListBean.DataBean.ListBean listBean = (TjzDeviceListBean.DataBean.ListBean) listAdapter.getData().get(position);
                    TradeNavigator.showConfirmDialog(
                            "确定要将\"" + listBean.getDeviceName() + "\"从列表中删除？", null,
                            () -> onDeleteConfirmed(listBean), true);

                }
            }
        }
    }

    private void onDeleteConfirmed(TjzDeviceListBean.DataBean.ListBean bean) {
        deleteDevice(bean.getDeviceId());
    }


    private void hideTipsLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    /**
     * 加载设备列表
     */
    private void loadDeviceList() {
        // The request is keyed by the user or device token, the fund account id and the account
        // type. Its reply arrives in showDeviceList, or in showError if it fails.
        presenter.loadDeviceList(UserSession.getUserTokenOrDeviceToken(),
                StockUtils.getFundAccountId2(),
                StockUtils.getAccountType2());
    }

    @Override
    public void showDeviceList(TjzDeviceListBean deviceListBean) {
        // The indicators and refresh spinner are stopped first, so they end on every reply. A null
        // reply or a non-zero code leaves the list as it was.
        hideLoading();
        finishRefresh();
        hideTipsLoading();

        if (deviceListBean != null) {
            if (deviceListBean.getCode() == 0) {
                showDeviceList(deviceListBean.getData());
            }
        }
    }

    /**
     * Rebuilds items from scratch. For example, a reply with two devices gives six rows: current
     * header, current device, common header, the two devices, and the tip row. A reply with no
     * devices gives only the first two rows.
     */
    private void showDeviceList(TjzDeviceListBean.DataBean dataBean) {
        items.clear();
        if (currentDeviceHeader == null) {
            currentDeviceHeader = new MultiHeaderEntity("当前设备", 0, 0);
        }
        items.add(currentDeviceHeader);
        // The current-device row is built from the local model name and serial rather than from
        // the reply, so it appears even when the server returns no devices.
        TjzDeviceListBean.DataBean.ListBean currentDeviceBean = new TjzDeviceListBean.DataBean.ListBean();
        currentDeviceBean.setDeviceName(AppEnvironment.getDeviceModelNoSpaces());
        currentDeviceBean.setDeviceId(AppEnvironment.deviceSerial);

        items.add(currentDeviceBean);

        // The common header, the devices and the tip row are added only when the server list has
        // entries.
        if (!StringUtil.isListEmpty(dataBean.getList())) {
            if (commonDeviceHeader == null) {
                commonDeviceHeader = new MultiHeaderEntity("常用设备", 1, 0);
            }
            items.add(commonDeviceHeader);
            items.addAll(dataBean.getList());

            // Built only once, so its text is the tip from the first load that returned devices.
            if (tipHeader == null) {
                tipHeader = new MultiHeaderEntity(dataBean.getTip(), 0, 2);

            }
            items.add(tipHeader);

        }

        deviceAdapter.R0(items);


    }

    /**
     * 删除设备
     */
    private void deleteDevice(String deviceId) {
        // Shows the dialog and builds the body from the same token and account values used for
        // loading, plus the chosen device id. The outcome arrives in showDeleteResult.
        showLoadingDialog();
        RequestBody requestBody = TradeRequestBodies.buildDeviceBindBody(UserSession.getUserTokenOrDeviceToken(),
                StockUtils.getFundAccountId2(), StockUtils.getAccountType2(), deviceId);
        presenter.deleteDevice(requestBody);
    }

    @Override
    public void showDeleteResult(TjzDeviceDeleteBean deviceDeleteBean) {
        hideLoading();
        if (deviceDeleteBean != null) {
            // Reloads only when the code is 0 and the ok flag is set. Any other reply leaves the
            // current rows in place.
            if (deviceDeleteBean.getCode() == 0 && deviceDeleteBean.isIsOk()) {
                loadDeviceList();
            }
        }

        // A toast appears for every reply. It shows the server message whenever a reply exists,
        // success or not, and a fixed retry text when the reply is null.
        ToastTool.showToast(deviceDeleteBean != null ? deviceDeleteBean.getMessage() : "删除 失败，请重试");

    }

    @Override
    public void showError(int e) {
        // An error only stops the indicators. The list keeps what it was showing and no message
        // appears.
        hideLoading();
        finishRefresh();
        hideTipsLoading();
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_device_back_iv:
                finish();
                break;
            case R.id.common_device_manage_tv:
                // Flips the editing flag and swaps the button text. The mode is then passed to the
                // adapter, and every row is redrawn to reflect it.
                if (editing) {
                    editing = false;
                    editButton.setText("编辑");
                } else {
                    editButton.setText("完成");
                    editing = true;
                }

                if (deviceAdapter != null) {
                    deviceAdapter.setEditMode(editing);
                    deviceAdapter.notifyDataSetChanged();
                }
                break;
        }
        hideLoading();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same list request again. The spinner stops in showDeviceList or showError
        // through finishRefresh.
        loadDeviceList();
    }

    /**
     * Passes no extras, because every request value comes from the session and account helpers.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonlyUsedDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_commonly_used_device);
    }

    @Override
    public void netChanged(boolean isNetAvailable) {

    }

    @Override
    protected void refreshData() {

    }


}
