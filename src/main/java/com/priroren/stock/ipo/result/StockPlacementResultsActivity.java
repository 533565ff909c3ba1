/*
 * Shows the IPO placement result for one stock symbol passed in the intent. onCreate reads the
 * extras, binds the views, builds the list and requests the result; the success callback parses
 * the JSON, and showResultData fills the stock header, the user's subscription rows and the
 * adapter list. A bottom panel, opened by the toggle area and closed by the close button or the
 * back key, previews a long share image. That image is captured from the stock header, optionally
 * the subscription block, and the whole list, then a scaled logo strip is appended and the result
 * is halved in size. showSubscribeList and the checkbox set noSubscription and
 * hasSubscriptionData, which setPanelVisible and updateShareImage then read, so the image follows
 * the last loaded data.
 */
package com.priroren.stock.ipo.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.PlacementResulData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.result.placement.PlacementResultAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.ui.component.dialog.share.ShareDialog2;
import com.priroren.stock.ui.component.largeimage.LargeImageView;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.screenshot.ViewBitmapUtil;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through start(); the content view comes from setLayout and each view is looked up by hand
 * in initViews.
 */
public class StockPlacementResultsActivity extends SystemBasicSubActivity {


    /**
     * 请求回调
     */
    private io.reactivex.observers.DisposableObserver requestDisposable;
    /**
     * intent参数
     */
    private String market;
    /**
     * Stock code sent with every placement result request, both the first one and each
     * pull-to-refresh.
     */
    private String symbol;
    /**
     * Defaults to "--" but is overwritten by the intent extra, which is null when the extra is
     * absent.
     */
    private String stockName = "--";

    /**
     * Inflates one row per subscription record in showSubscribeList.
     */
    private LayoutInflater inflater;

    private ConstraintLayout headerLayout;

    private TextView titleView;

    private ImageView backButton;

    /**
     * Stock header block, returned by bindStockInfo and captured as the top part of the share
     * image.
     */
    private ConstraintLayout stockInfoLayout;

    /**
     * Only checked for null in setPanelVisible; the panel's visibility is switched through
     * panelGroup.
     */
    private LinearLayout bottomPanel;

    private RelativeLayout toggleArea;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Holds the subscription rows, which are removed and rebuilt on every load.
     */
    LinearLayout subscribeListContainer;

    /**
     * Hidden when the user has no records; otherwise captured as the middle part of the share
     * image.
     */
    ConstraintLayout subscribeContainer;

    private Group panelGroup;

    /**
     * Its checked state decides whether the subscription block goes into the share image.
     */
    private CheckBox subscribeCheckBox;

    private TextView panelTitleView;

    /**
     * Previews the finished share bitmap inside the bottom panel.
     */
    private LargeImageView largeImageView;

    private ImageView closeButton;

    private TextView hintView;

    private TextView subscribedTipView;

    /**
     * Latest parsed result, replaced only when the response parses and carries data.
     */
    private PlacementResulData.DataBean placementData;

    /**
     * Read by togglePanel and the back key to decide whether to open the panel, close it or leave
     * the page.
     */
    private boolean panelVisible;
    /**
     * 分享图中是否包含认购记录
     */
    private boolean hasSubscriptionData;
    /**
     * 没有订单
     */
    private boolean noSubscription;

    /**
     * 结果页面的集合数据
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * 适配器
     */
    private PlacementResultAdapter adapter;

    /**
     * 分享用的长图
     */
    private Bitmap shareBitmap = null;

    /**
     * Writes the market tag, name, code and the two dates from the result into the header views,
     * which it looks up on every call; returns the header layout, or null without touching any
     * view when data is null.
     */
    private View bindStockInfo(PlacementResulData.DataBean data) {
        if (data == null) return null;
        TextView tvStockName = findViewById(R.id.tv_name);
        TextView tvMarket = findViewById(R.id.tv_market);
        TextView tvCode = findViewById(R.id.tv_code);
        TextView tvApplyDate = findViewById(R.id.tv_apply_value);
        TextView tvListingDate = findViewById(R.id.tv_listing_value);
        StockQuoteFormatter.setMarketTag(data.getMarket(), tvMarket);
        tvStockName.setText(data.getStockName());
        tvCode.setText(data.getStockCode());
        tvApplyDate.setText(data.getAnpanDate());
        tvListingDate.setText(data.getListingDate());

        return stockInfoLayout;
    }

    /**
     * The adapter is built on the shared dataList, which showResultData later refills and passes
     * back to it.
     */
    private void initRecyclerView() {


        adapter = new PlacementResultAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置不可滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        // Picks the day or night background from the global display mode.
        recyclerView.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.ipo_default_bg : R.drawable.ipo_default_night_bg);
        recyclerView.setAdapter(adapter);


    }

    /**
     * 显示或隐藏底部面板
     */
    private void setPanelVisible(boolean visible) {
        // Does nothing when the layout has no bottom panel, and panelVisible then keeps its old
        // value.
        if (bottomPanel != null) {
            if (visible) {
                panelVisible = true;
                panelGroup.setVisibility(View.VISIBLE);
                // With no records a tip replaces the checkbox, since there is nothing to add to
                // the image.
                if (noSubscription) {
                    subscribedTipView.setVisibility(View.VISIBLE);
                    subscribeCheckBox.setVisibility(View.GONE);

                } else {
                    subscribedTipView.setVisibility(View.GONE);
                    subscribeCheckBox.setVisibility(View.VISIBLE);
                }
                // Rebuilds the share image on every opening, so the preview matches the current
                // list and checkbox.
                updateShareImage();

            } else {
                panelVisible = false;
                panelGroup.setVisibility(View.GONE);
                subscribedTipView.setVisibility(View.GONE);
                subscribeCheckBox.setVisibility(View.GONE);
                updateEmptyState(false);
            }
        }
    }

    @Override
    protected void refreshData() {

    }

    private void onBackClick(View view) {

        finish();
    }

    /**
     * Subscribes to the placement call using the shared scheduler transformer. The success and
     * error callbacks both stop the refresh animation and hide the loading tip.
     */
    private void requestPlacementData() {

        ServiceFactory.getSettingService().getPlacementResult(symbol).compose(RxSchedulers.applySchedulers())
                .subscribe(requestDisposable = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();

                if (getTipsHelper() != null)
                    getTipsHelper().hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                if (getTipsHelper() != null)
                    getTipsHelper().hideLoading();
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
                // A response that fails to parse or has no data leaves the screen and the previous
                // placementData as they were.
                PlacementResulData data = CommonDataParser.fromJson2(content, PlacementResulData.class);
                if (data == null || data.getData() == null) {
                    return;
                }
                placementData = data.getData();

                showResultData(placementData);
            }
        });
        // The observer is assigned inside the subscribe argument, so the field holds this
        // request's observer when it is handed to addDispose; each refresh replaces it.
        addDispose(requestDisposable);

    }


    /**
     * 显示或隐藏底部面板
     */
    private void onToggleClick(View view) {
        togglePanel();
    }


    /**
     * 勾选时分享图包含认购记录，取消勾选则不包含
     */
    private void onSubscribeChecked(CompoundButton buttonView, boolean isChecked) {
        // Both branches are skipped while the adapter is null. initViews attaches this listener
        // before initRecyclerView creates the adapter.
        if (isChecked) {
            if (adapter != null) {
                updateEmptyState(false);
                // Set before rebuilding, because updateShareImage reads the flag to decide whether
                // to include the subscription block.
                hasSubscriptionData = true;
                updateShareImage();
            }

        } else {
            if (adapter != null) {
                updateEmptyState(true);
                hasSubscriptionData = false;
                updateShareImage();
            }

        }
    }

    private void onShareClick(View view) {
        showShareDialog();
    }

    @Override
    public void netChanged(boolean hasNet) {

    }

    /**
     * Each pull-down issues a fresh request with a new observer.
     */
    private void onRefresh(RefreshLayout layout) {
        requestPlacementData();

    }

    /**
     * The title becomes the stock name followed by "-配售结果". The list is rebuilt with the data bean
     * itself as the first item; only when details exist do a header entity and every detail row
     * follow. For example, three details give five items and none gives one.
     */
    private void showResultData(PlacementResulData.DataBean data) {

        if (data == null) {
            return;
        }
        titleView.setText(String.format("%s-配售结果", data.getStockName()));
        bindStockInfo(data);
        // Runs before the list rebuild and sets noSubscription and hasSubscriptionData, which the
        // next share image build reads.
        showSubscribeList(data.getMySubscribeResult());
        dataList.clear();
        dataList.add(data);
        if (!CommonUtils.isListEmpty(data.getDetailsList())) {
            // The header entity is created once and reused on every refresh.
            if (headerEntity == null) {

                headerEntity = new MultiHeaderEntity("", 0, 1001);
            }
            dataList.add(headerEntity);
            dataList.addAll(data.getDetailsList());


        }
        adapter.R0(dataList);

    }

    /**
     * A null or empty list hides the block and clears both flags, so the share image leaves it
     * out. Otherwise hasSubscriptionData follows the checkbox's current state, and all rows are
     * removed first so a refresh never duplicates them.
     */
    private void showSubscribeList(List<PlacementResulData.DataBean.MySubscribeResultBean> items) {
        if (CommonUtils.isListEmpty(items)) {
            noSubscription = true;
            hasSubscriptionData = false;
            subscribeContainer.setVisibility(View.GONE);
            return;
        }
        subscribeContainer.setVisibility(View.VISIBLE);
        noSubscription = false;
        hasSubscriptionData = subscribeCheckBox.isChecked();
        subscribeListContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            PlacementResulData.DataBean.MySubscribeResultBean item = items.get(i);
            // Inflated without a parent, so the row's root layout attributes are not applied when
            // it is added below.
            View itemView = inflater.inflate(R.layout.layout_placement_item, null);

            ImageView rankView = itemView.findViewById(R.id.iv_rank);
            ImageView medalView = itemView.findViewById(R.id.iv_medal);
            ImageView iconFailView = itemView.findViewById(R.id.iv_icon_fail);
            ImageView logo = itemView.findViewById(R.id.iv_logo);
            TextView broderName = itemView.findViewById(R.id.tv_broker_name);

            TextView subscribeNumber = itemView.findViewById(R.id.tv_subscribe_number);
            TextView resultNoDraw = itemView.findViewById(R.id.tv_no_draw);
            TextView resultNoCashing = itemView.findViewById(R.id.tv_no_cashing);
            TextView wineNumber = itemView.findViewById(R.id.tv_wine_number);
            TextView resultDrawFailView = itemView.findViewById(R.id.tv_draw_result_fail);


            StockQuoteFormatter.setBrokerLogo(item.getBrokerType(), logo);
            broderName.setText(item.getBrokerName());

            // Subscribe type 2 is labelled international placement and any other value public
            // offering; for example, type 2 with 1000 shares reads "国际配售 | 认购1000股".
            subscribeNumber.setText(String.format("%s | 认购%s股", (2 == item.getSubscribeType() ? "国际配售" : "公开配售"), item.getSubscribeNo()));
            wineNumber.setText(String.format("中签%d股", item.getWinNumber()));
            // Status 1 shows the not-yet-drawn text, 2 the failure icon and text, and 3 the won
            // count with medal and rank icons. Any other value leaves the row's views as the
            // layout defines them.
            switch (item.getSubscribeStatus()) {
                case 1:
                    resultNoDraw.setVisibility(View.VISIBLE);
                    iconFailView.setVisibility(View.GONE);
                    resultDrawFailView.setVisibility(View.GONE);
                    wineNumber.setVisibility(View.GONE);
                    medalView.setVisibility(View.GONE);
                    rankView.setVisibility(View.GONE);
                    break;
                case 2:
                    iconFailView.setVisibility(View.VISIBLE);
                    resultDrawFailView.setVisibility(View.VISIBLE);
                    resultNoDraw.setVisibility(View.GONE);
                    wineNumber.setVisibility(View.GONE);
                    medalView.setVisibility(View.GONE);
                    rankView.setVisibility(View.GONE);
                    break;
                case 3:
                    wineNumber.setVisibility(View.VISIBLE);
                    medalView.setVisibility(View.VISIBLE);
                    rankView.setVisibility(View.VISIBLE);
                    iconFailView.setVisibility(View.GONE);
                    resultDrawFailView.setVisibility(View.GONE);
                    resultNoDraw.setVisibility(View.GONE);
                    break;

            }

            subscribeListContainer.addView(itemView);

        }

    }

    /**
     * Flips the panel based on panelVisible alone, so repeated taps alternate between open and
     * closed.
     */
    private void togglePanel() {
        if (panelVisible) {
            setPanelVisible(false);
        } else {
            setPanelVisible(true);
        }
    }


    /**
     * 打开配售结果页
     */
    public static void start(Context activity, String symbol, String stockName, String market) {
        //跳转未登录页面
        if (UserSession.openFirstPreIfLoggedOut(activity)) {
            return;
        }
        // The extra keys must match the ones onCreate reads back.
        Intent intent = new Intent(activity, StockPlacementResultsActivity.class);
        intent.putExtra("symbol", symbol);
        intent.putExtra("stockName", stockName);
        intent.putExtra("market", market);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        super.onCreate(savedInstanceState);
        // The extras are read before initViews because initViews shows stockName as the first
        // title.
        if (getIntent() != null) {
            market = getIntent().getStringExtra("market");
            symbol = getIntent().getStringExtra("symbol");
            stockName = getIntent().getStringExtra("stockName");
        }
        setupStatusBar();
        inflater = LayoutInflater.from(this);
        // Views must exist before the adapter is set up and before the request, whose callbacks
        // write into them.
        initViews();
        initRecyclerView();
        // Requested last, after the adapter exists, since showResultData passes the list to it.
        requestPlacementData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open panel and only a second press finishes; the key is consumed in
        // both cases.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (panelVisible) {
                setPanelVisible(false);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_placement_display);
    }

    private void setupStatusBar() {
        StatusBarUtil.setImmersive(this);
        // In immersive mode the content draws under the status bar, so the title bar is fitted to
        // it.
        StatusBarUtil.fitTitleBar(findViewById(R.id.layout_title_bar), this);
    }

    private void initViews() {
        headerLayout = findViewById(R.id.layout_header);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_header_back);
        stockInfoLayout = findViewById(R.id.cl_stock_info);
        bottomPanel = findViewById(R.id.ll_bottom_panel);
        backButton.setOnClickListener(view -> onBackClick(view));
        toggleArea = findViewById(R.id.rl_toggle);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        subscribeListContainer = findViewById(R.id.ll_subscribe_list_container);
        subscribeContainer = findViewById(R.id.cl_subscribe_container);
        panelGroup = findViewById(R.id.group_bottom_panel);
        subscribeCheckBox = findViewById(R.id.cb_subscribe);
        panelTitleView = findViewById(R.id.tv_title_bottom_panel);
        largeImageView = findViewById(R.id.iv_large_share_image);
        closeButton = findViewById(R.id.iv_close);
        hintView = findViewById(R.id.tv_hint);
        subscribedTipView = findViewById(R.id.tv_subscribe_tip);
        // Shows the intent's stock name until showResultData replaces the title.
        titleView.setText(stockName);
        toggleArea.setOnClickListener((view)->onToggleClick(view));
        subscribeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSubscribeChecked(buttonView, isChecked);
        });
        panelTitleView.setOnClickListener(view->onShareClick(view));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPanelVisible(false);
            }
        });
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Only pull-down refresh is offered; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // The loading tip is shown over the refresh layout until a request callback hides it.
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true,true);
    }

    /**
     * Uses whatever shareBitmap the last updateShareImage built; if the panel was never opened,
     * the dialog shows without an image.
     */
    public void showShareDialog() {
        ShareDialog2 shareDialog = new ShareDialog2(StockPlacementResultsActivity.this);
        if (shareBitmap != null) {
            shareDialog.setImageWithVisibility(shareBitmap, false);
        }
        shareDialog.show();
    }

    private MultiHeaderEntity headerEntity;

    /**
     * Stacks the captures top to bottom: stock header, then the subscription block only when
     * hasSubscriptionData is set and records exist, then the whole list. A logo strip for the
     * current day or night mode is appended at the end, and the result is halved in both
     * dimensions.
     */
    public void updateShareImage() {
        Bitmap secondBitmap = null;
        Bitmap thirdBitmap = null;
        Bitmap forthBitmap = null;
        if (stockInfoLayout != null) {
            secondBitmap = BitmapLoader.createViewBitmap(stockInfoLayout);
        }
        // Not captured when there are no records, because the block is hidden then.
        if (subscribeContainer != null && !noSubscription) {
            forthBitmap = ViewBitmapUtil.viewToBitmap(subscribeContainer);
        }
        if (recyclerView != null) {
            // 截取整个列表
            thirdBitmap = ViewBitmapUtil.recyclerViewToBitmap(recyclerView);
        }
        // If either the header or the subscription capture is missing, the else branch still joins
        // the header and the list.
        if (hasSubscriptionData && secondBitmap != null && forthBitmap != null) {
            secondBitmap = BitmapUtil.mergeBitmap(secondBitmap, forthBitmap);
            if (thirdBitmap != null) {
                secondBitmap = BitmapUtil.mergeBitmap(secondBitmap, thirdBitmap);
            }
        } else {
            if (secondBitmap != null && thirdBitmap != null) {
                secondBitmap = BitmapUtil.mergeBitmap(secondBitmap, thirdBitmap);
            }
        }

        shareBitmap = secondBitmap;

        // 是否启用了日间模式
        boolean isDayMode = com.priroren.stock.activity.pager.MyApplicationLike.isDayMode();
        Bitmap water = BitmapFactory.decodeResource(getResources(), isDayMode?R.drawable.ipo_kong_logo_bg_stronger_141414:R.drawable.ipo_kong_logo_bg_stronger);
        // 设置图片的纵向拉伸比例
        float ratio = (float)(water.getWidth()) / shareBitmap.getWidth();
        int setHeight = (int)(water.getHeight() / ratio);
        water = BitmapUtil.scaleBitmap(water, shareBitmap.getWidth(), setHeight);
        // 拼接图片
        shareBitmap = BitmapUtil.mergeBitmap(shareBitmap, water);

        // The size uses integer division into megabytes, so anything under 1 MB logs as 0.
        Log.i("wechat", "压缩前图片的大小" + ((shareBitmap.getByteCount()/1024)/1024)
                + "M宽度为" + shareBitmap.getWidth() + "高度为" + shareBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(0.5f, 0.5f);
        // Scaling by 0.5 turns a 1080x4000 image into 540x2000, about a quarter of the bytes;
        // filtering smooths the downscale.
        shareBitmap = Bitmap.createBitmap(shareBitmap, 0, 0, shareBitmap.getWidth(), shareBitmap.getHeight(), matrix, true);
        Log.i("wechat", "压缩后图片的大小" + ((shareBitmap.getByteCount()/1024)/1024)
                + "M宽度为" + shareBitmap.getWidth() + "高度为" + shareBitmap.getHeight());
        if (shareBitmap != null) {
            largeImageView.setImage(shareBitmap);
        }
    }

    private void updateEmptyState(boolean isEmpty) {

    }
}
