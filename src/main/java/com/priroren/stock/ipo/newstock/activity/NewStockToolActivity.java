/*
 * Shows a single-screen list of new-stock tools loaded from the network. onCreate finds the views,
 * wires the back button, builds the RecyclerView adapter over toolItems, shows the loading tip and
 * calls refreshData, which runs requestToolData. A successful reply is parsed into
 * NewStockToolData, stored in toolData and copied into toolItems by showToolList. A failed reply
 * shows a toast and, if nothing was loaded before, an error view whose retry sends the same
 * request again. Tapping a tool entry opens its jump URL.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.NewStockToolData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.ipo.newstock.adapter.NewStockToolAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NewStockToolActivity extends SystemBasicSubActivity implements BaseQuickAdapter.OnItemClickListener {

    private ImageView backButton;

    private View titleBar;
    private RecyclerView recyclerView;
    private TextView titleText;
    private NewStockToolAdapter toolAdapter;
    /**
     * Backing list shared with toolAdapter, which receives it at construction; showToolList
     * refills it in place and passes it to the adapter again.
     */
    private List<MultiItemEntity> toolItems = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private io.reactivex.observers.DisposableObserver requestObserver;

    private NewStockToolData.DataBean toolData;
    /**
     * Created on first use in showToolList and then kept, so every refresh appends the same
     * instance after the tools.
     */
    private MultiHeaderEntity headerEntity;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 设置RecyclerView的布局管理器和适配器
        toolAdapter = new NewStockToolAdapter(toolItems);
        toolAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setAdapter(toolAdapter);

    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View v) {
        finish();
    }

    private void showToolList() {
        // Runs only when a reply carried a non-empty tool list; otherwise the rows already shown
        // stay. Example: a reply with three tools gives four items, the three tools followed by
        // headerEntity.
        if (toolData != null && !StringUtil.isListEmpty(toolData.getToolList())) {
            toolItems.clear();
            toolItems.addAll(toolData.getToolList());
            if (headerEntity == null) {
                headerEntity = new MultiHeaderEntity("",0,1001);
            }
            toolItems.add(headerEntity);
            toolAdapter.R0(toolItems);
        }
    }

    /**
     * 设置状态栏的显示
     */
    private void setupStatusBar(View view) {
        StatusBarUtil.setStatusBarStyle(this);
        StatusBarUtil.adjustTitleBar(view, this);
    }

    private void requestToolData() {
        // The reply arrives as a raw JSON string on the schedulers set by
        // RxSchedulers.applySchedulers; the observer is kept in requestObserver and passed to
        // addDispose after subscribing.
        ServiceFactory.getAccountService().getMessageService().compose(RxSchedulers.applySchedulers()).subscribe(requestObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                ToastTool.showToast("新股工具数据加载失败");
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                    // The retry error view appears only while no tool data has been loaded; after
                    // an earlier success a failure leaves the old list on screen with just the
                    // toast.
                    if (toolData == null)
                        getTipsHelper().showError(true, "", view -> {
                            retryRequest(view);
                        });
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // A null parse result or a reply without data changes nothing, so the list keeps
                // its previous contents.
                NewStockToolData data = CommonDataParser.fromJson2(s,NewStockToolData.class);
                if (data != null) {
                    if (data.getData() != null) {
                        toolData = data.getData();
                        showToolList();
                    }
                }
            }
        });
        addDispose(requestObserver);

    }

    private void retryRequest(View v) {
        requestToolData();
    }

    /**
     * 初始化数据，事件监听
     */
    private void initData() {
        titleText.setText("新股工具");
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });

        layoutInflater = LayoutInflater.from(this);
    }

    /**
     * 初始化组件
     */
    private void initView() {
        titleBar = findViewById(R.id.rl_stock_list_title);
        titleText = findViewById(R.id.title_text);
        backButton = findViewById(R.id.image_back);

        recyclerView = findViewById(R.id.list_items);
    }

    /**
     * 跳转到新股工具页面
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewStockToolActivity.class);
        context.startActivity(intent);
    }

    /**
     * 监听工具列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MultiItemEntity item = toolAdapter.getItem(i);
        if (item == null){
            return;
        }
        // Only items of type 1000 are cast to ToolListBean and opened; a tap on any other type
        // does nothing.
        if (item.getItemType() == 1000) {
            NewStockToolData.DataBean.ToolListBean tool = (NewStockToolData.DataBean.ToolListBean) item;
            ScreenRouter.openWebUrl(tool.getJumpUrl());
        }
    }

    /**
     * This screen does nothing when connectivity changes.
     */
    @Override
    public void netChanged(boolean isNetConnect) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initData and initRecyclerView use the views it finds;
        // setTipView is given the list before getTipsHelper is asked to show loading.
        initView();
        initData();
        initRecyclerView();
        setTipView(recyclerView);
        getTipsHelper().showLoading(true, true);
        setupStatusBar(titleBar);
        refreshData();
    }

    /**
     * 刷新数据，请求网络获取列表数据
     */
    @Override
    protected void refreshData() {
        requestToolData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.newstock_tool_list_view);
    }

}
