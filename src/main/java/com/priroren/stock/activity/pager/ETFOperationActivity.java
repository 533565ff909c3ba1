/*
 * Shows a paged, sortable list of ETF quotes below a header that holds service, account-action and
 * sort buttons, and fades the title bar in as the list scrolls. onCreate makes the status bar
 * translucent and builds the title bar and header. initData then attaches the adapter with that
 * header, queues page 0 as request 516 and starts a background account-status check. Responses
 * arrive in updateViewData and pass to parseList, which replaces the rows for page 0 and appends
 * them for later pages. pageIndex and sortOrder are shared by the pull handlers, the sort button
 * and requestList. accountStatus decides whether the action button opens a deposit page or the
 * account-opening flow.
 */
package com.priroren.stock.activity.pager;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.CommonResponse;
import com.priroren.stock.data.entity.ETFApplyStatus;
import com.priroren.stock.data.entity.ETFCheckPackage;
import com.priroren.stock.data.entity.ETFOperationData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.manager.AccountOpenHelper;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class ETFOperationActivity extends SystemBasicRecyclerActivity implements View.OnClickListener {

    private EtfAdapter adapter;

    /**
     * Its text becomes "立即入金" once deposits are possible, and it is not clickable while
     * checkOpenStatus runs.
     */
    private TextView actionButton;

    // 账户开户工具类
    private AccountOpenHelper accountGuard;
    private LayoutInflater inflater;

    /**
     * The last parsed list response; it also supplies the service and deposit URLs and the risk
     * tips. It is null before the first response or after a failed parse, and the service, deposit
     * and protocol actions do nothing while it is null.
     */
    private ETFOperationData operationData;
    /**
     * Set false by refreshData and true when a request-516 response arrives.
     */
    private boolean canLoad = true;
    // 页码
    private int pageIndex = 0;
    private TextView sortButton;
    private View headerView;


    // 排序参数
    private int sortOrder = 0;
    private PreferenceStore accountHelper;
    //检测开户结果，1024 表示可入金
    private int accountStatus = -2;

    /**
     * 检测开户状态
     */
    private void checkOpenStatus(boolean isShowProgress) {
        // Sends request 521 off the main thread. Any exception leaves the content as the empty
        // string, which then goes to the parser like any other reply.
        AsyncTask<Object, Object, String> task = new AsyncTask<Object, Object, String>() {

            @Override
            protected String doInBackground(Object... params) {
                String content = "";

                try {
                    ETFCheckPackage checkPackage = new ETFCheckPackage(521);
                    ApiUrlRouter.sendRequest(checkPackage);
                    content = (String) checkPackage.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return content;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                CommonResponse response = CommonDataParser.fromJson2(result, CommonResponse.class);
                AppLogger.errorWithObject("daytreee", response);
                // Only a parsed reply with openStatus 1 switches the button to deposit. Any other
                // reply, or a failed parse, leaves accountStatus unchanged.
                if (response != null && response.getOpenStatus() == 1) {
                    actionButton.setText("立即入金");
                    accountStatus = 1024;
                }
                // Re-enabled whatever the outcome, so a failed check still leaves the button
                // usable with its previous status.
                actionButton.setClickable(true);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Disabled until the check finishes, so a tap cannot act on a status that is about
                // to change.
                actionButton.setClickable(false);
            }
        };
        task.execute(null, null);
    }


    /**
     * 打开入金页面
     */
    private void openDeposit() {
        // The deposit URL comes from operationData, so nothing opens before the list response has
        // been parsed.
        if (operationData == null) {
            return;
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setUrl(operationData.getDepositeurl());
        context.setTitle("立即入金");
        moveNextActivity(WebActivity.class, context);
    }


    /**
     * Like openDeposit, but opens the service URL under the title "ETF优选服务".
     */
    private void openService() {
        if (operationData == null) {
            return;
        }
        ActivityRequestContext context = new ActivityRequestContext();
        context.setUrl(operationData.getServiceurl());
        context.setTitle("ETF优选服务");
        moveNextActivity(WebActivity.class, context);
    }

    /**
     * Inflates the header with topView as the layout parent but does not attach it. initData later
     * adds it through addHeaderView, so this must run first. The scroll listener receives the
     * title frame, not this header, as the view it restyles.
     */
    private void setupHeader(FrameLayout topView) {
        inflater = LayoutInflater.from(this);
        headerView = inflater.inflate(R.layout.etf_operation_header_layout, topView, false);
        //服务按钮
        TextView serviceButton = headerView.findViewById(R.id.jq_service_btn);
        //交易按钮
        actionButton = headerView.findViewById(R.id.jq_etf_btn);
        //总排序
        sortButton = headerView.findViewById(R.id.jq_sort_btn);
        //事件监听
        actionButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        //滑动时
        mRecyclerView.setLScrollListener(new EtfScrollListener(mRecyclerView, topView));
    }

    @Override
    protected void updateViewData(final int requestID, final String content) {
        super.updateViewData(requestID, content);
        // Request 516 is the list request queued by requestList.
        if (requestID == 516) {
            parseList(content);
            setCanLoad(true);
        } else if (requestID == 518) {
            ETFApplyStatus status = CommonDataParser.fromJson2(content, ETFApplyStatus.class);

        }
    }


    /**
     * Makes the title start fully transparent over the header by setting the background alpha of
     * the frame, the back button and the title layout to 0. mutate() gives each view its own
     * drawable state, so other users of the same drawable keep their alpha.
     */
    private FrameLayout setupTitleBar() {
        FrameLayout titleFrame = (FrameLayout) findViewById(R.id.title_frame_layout);
        RelativeLayout titleRelativeLayout = (RelativeLayout) findViewById(2131300041);
        mainTitleLine.setVisibility(View.GONE);//隐藏分割线
        titleBackImg.setImageResource(R.drawable.nav_icon_back_white);
        titleFrame.getBackground().mutate().setAlpha(0);
        titleBackBtn.getBackground().mutate().setAlpha(0);
        titleRelativeLayout.getBackground().mutate().setAlpha(0);
        titleNameView.setText("ETF优选服务");
        return titleFrame;
    }

    /**
     * Restyles the title frame passed in from setupTitleBar according to how far the first visible
     * list child has scrolled.
     */
    private class EtfScrollListener implements LRecyclerView.LScrollListener {

        private RecyclerView recyclerView;
        private View headerView;
        private TextView titleText;
        private ImageView backIcon;
        private View titleBar;
        private View divider;

        public EtfScrollListener(LRecyclerView recyclerView, View headerView) {
            this.recyclerView = recyclerView;
            this.headerView = headerView;
            bindViews();
        }

        @Override
        public void onScrolled(int dx, int dy) {
            //获取第一个可见Item的位置
            int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            /*处于第二项且超出屏幕*/
            if (firstItem == 1 && recyclerView.getChildAt(0).getTop() <= 0) {

                int dis = Math.abs(recyclerView.getChildAt(0).getTop());
                //变化范围
                if (dis <= 110) {
                    //更新
                    float temp = dis / 183.4f;
                    int value = Math.round(Math.abs(temp) * 255);
                    applyTitleStyle(0, value);
                } else {
                    //更新
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Drawable.getAlpha only exists from KitKat on. Once the background is
                        // fully opaque, the opaque style is not applied again on each scroll
                        // event.
                        if (headerView.getBackground().getAlpha() == 255) {
                            return;
                        }
                    }
                    applyTitleStyle(1, 0);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (headerView.getBackground().getAlpha() == 255) {
                        return;
                    }
                }
                // In the other positions, a first child resting exactly at top 0 leaves the style
                // unchanged.
                if (recyclerView.getChildAt(0).getTop() != 0) {
                    applyTitleStyle(1, 0);
                }
            }
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onScrollStateChanged(int i) {

        }

        /**
         * Looks the title views up inside the frame given to the listener. A null frame leaves all
         * four fields null.
         */
        private void bindViews() {
            if (headerView == null) {
                return;
            }
            this.titleBar = headerView.findViewById(2131300041);
            this.backIcon = headerView.findViewById(R.id.titleBackImg);
            this.titleText = headerView.findViewById(2131302315);
            this.divider = headerView.findViewById(R.id.module_1_title_divide);
        }

        /**
         * Status 0 shows the translucent style, with the given alpha, the white back icon and no
         * title text or divider. Any other status shows the opaque style with title and divider, a
         * background chosen by skin mode, and alpha 255. setBackgroundResource replaces the
         * drawable, so the alpha is set only after it.
         */
        private void applyTitleStyle(int status, int alpha) {
            if (status == 0) {
                headerView.setBackgroundResource(R.color.module_bg_cc_1);
                headerView.getBackground().mutate().setAlpha(alpha);
                titleBar.getBackground().setAlpha(0);
                backIcon.setImageResource(R.drawable.nav_icon_back_white);
                titleText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                ETFOperationActivity.this.translatedStatusBar();
            } else {
                backIcon.setImageResource(R.drawable.nav_icon_back_public);
                titleText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                headerView.setBackgroundResource(R.color.color_standard_black);
                ETFOperationActivity.this.setStatusBar();
                /*按皮肤模式设置背景*/
                if (MyApplicationLike.SKIN_MODE == 1) {
                    headerView.setBackgroundResource(R.color.color_standard_black);
                } else {
                    headerView.setBackgroundResource(R.color.module_bg_cc_1);
                }
                headerView.getBackground().setAlpha(255);
                titleBar.getBackground().setAlpha(255);
            }
        }
    }

    /**
     * Reads pageIndex and sortOrder when it is called, so callers must update them first. It asks
     * for 10 rows per page. The request is queued as 516 and its response returns through
     * updateViewData.
     */
    private void requestList() {
        List<KeyValueData> kvdatas = new ArrayList<>();
        kvdatas.add(new KeyValueData("page", pageIndex));
        kvdatas.add(new KeyValueData("pagesize", 10));
        kvdatas.add(new KeyValueData("dir", sortOrder));
        kvdatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));

        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(516);
        context.setKeyValueDatas(kvdatas);

        addRequestToRequestCache(context);
    }


    @Override
    protected void pullDownRefresh() {
        // Resetting to page 0 makes parseList replace the rows instead of appending.
        pageIndex = 0;
        requestList();
    }

    private void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    protected void pullUpRefresh() {
        // Incremented before the request: from page 0 this asks for page 1, and parseList appends
        // those rows.
        pageIndex += 1;
        requestList();
    }


    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.etf_operation_layout);
    }


    /**
     * operationData is overwritten even when parsing fails. An empty or missing list calls setEnd
     * and keeps the rows already shown.
     */
    private void parseList(String content) {
        operationData = CommonDataParser.fromJson2(content, ETFOperationData.class);
        if (operationData == null || StringUtil.isListEmpty(operationData.getList())) {
            setEnd();
            return;
        }

        if (pageIndex > 0) {
            adapter.addAll(operationData.getList());
        } else {
            adapter.setDataList(operationData.getList());
        }
        setList();
    }

    /**
     * 设置排序图标
     *
     * @param order 排序
     */
    private void updateSortIcon(int order) {

        // 0 shows the etf_sort_bottom arrow; any other value shows etf_sort_top.
        if (order == 0) {

            sortButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, R.drawable.etf_sort_bottom), null);
        } else {
            sortButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, R.drawable.etf_sort_top), null);
        }
    }

    /**
     * headerView must already exist, because it is added as the list header here. After the
     * adapter is attached, the first page and the account check are requested.
     */
    private void initData() {
        //整体背景
        mRecyclerView.setBackgroundResource(R.color.module_bg_cc_1);
        adapter = new EtfAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        //在不影响RecyclerView原有功能的基础上，实现了HeaderView/FooterView效果。
        mLRecyclerViewAdapter.addHeaderView(headerView);
        setRcyclerItemClicklistener(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        requestList();
        //检测开户状态
        checkOpenStatus(false);
    }

    private void initView() {
        // The title frame returned by setupTitleBar becomes the view the scroll listener restyles.
        setupHeader(setupTitleBar());
    }

    @Override
    protected void itemClick(int position) {

        // position indexes the adapter's data list directly. The item's market, codes and name
        // build a market request tagged with refer "etftoplist".
        if (adapter.getDataList() != null) {
            //数据
            ETFOperationData.ItemBean info = adapter.getDataList().get(position);
            //数据
            ActivityRequestContext context = ActivityRequestFactory.createMarketRequest(StockMarketUtil.getMarketCodeId(info.getMarket()),
                    info.getInnercode(),
                    info.getStockcode(),
                    info.getStockname(),
                    info.getMarket());
            context.setRefer("etftoplist");
            ScreenRouter.openStockByContext(context);
        }

    }


    @Override
    public void onClick(View view) {
        // The action button checks in order: status 1024 opens the deposit page, and a signed-out
        // user is sent to the login or account page. A missing fund account (null, empty or "0")
        // with an H5 account page configured shows the open-account dialog. Otherwise, status -2
        // with loaded data shows the risk protocol, and confirming it switches the button to
        // deposit.
        if (view.getId() == R.id.jq_service_btn) {
            openService();
        } else if (view.getId() == R.id.jq_etf_btn) {
            //提交开户
            Log.e("check", accountStatus + "");

            if (accountStatus == 1024) {
                openDeposit();
                return;
            }

            if (!UserSession.isLoggedIn()) {

                //如果没有登录
                UserSession.tryOpenAccountPage(this);

                return;
            }
            //获取开户信息
            OpenAccountData openInfo = MyApplicationLike.getInstance().userOpenAccountInfo;

            //判断资金账号是否存在
            /*没有资金账号且有h5开户链接时跳转到h5开户页面*/
            if ((openInfo == null || StringUtil.isEmpty(openInfo.getFundAccountID())
                    || "0".equals(openInfo.getFundAccountID()))
                    && MyApplicationLike.getInstance().accountH5ConfigData != null
                    && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {

                accountGuard.showOpenAccountDialog(new DialogTool.ConfirmCallback() {

                    @Override
                    public void onConfirm() {
                        ForeignTradeManager.openAccountWeb(ETFOperationActivity.this);
                    }

                });
                return;
            }


            if (accountStatus == -2 && operationData != null) {
                accountGuard.showProtocolDialog(this,
                        operationData.getRisktips(),
                        operationData.getRiskurl(),
                        new AccountOpenHelper.ProtocolCallback() {

                            @Override
                            public void onConfirmed() {
                                //更改状态为入金
                                actionButton.setText("立即入金");
                                accountStatus = 1024;
                            }
                        });
            }
        } else if (view.getId() == R.id.jq_sort_btn) {
            //排序提交
            sortOrder = (sortOrder == 0) ? 1 : 0;
            updateSortIcon(sortOrder);
            pageIndex = 0;
            mRecyclerView.setLoadMoreEnabled(true);
            requestList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag and setStatusBarTag are set before super.onCreate.
        // accountGuard is created before initView and initData because the click handlers and
        // dialogs use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        accountGuard = AccountOpenHelper.newInstance(this);
        accountHelper = new PreferenceStore(this);
        initView();
        initData();
    }

    /**
     * Caches one quote row's views, looked up once when the holder is created.
     */
    class EtfItemHolder extends RecyclerView.ViewHolder {
        private TextView nameText, codeText, priceText, rateText;
        private RelativeLayout rowLayout;
        private View rowDivider;

        public EtfItemHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.etf_name_text);
            this.codeText = (TextView) itemView.findViewById(R.id.etf_code_text);
            this.priceText = (TextView) itemView.findViewById(R.id.etf_price_text);
            this.rowLayout = (RelativeLayout) itemView.findViewById(R.id.etf_header_row);
            this.rateText = (TextView) itemView.findViewById(R.id.etf_rate_text);
            this.rowDivider = itemView.findViewById(R.id.etf_row_divide);
        }
    }

    private class EtfAdapter extends RecyclerListBaseAdapter<ETFOperationData.ItemBean> {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ETFOperationData.ItemBean info = mDataList.get(position);
            EtfItemHolder viewHolder = (EtfItemHolder) holder;
            if (info != null) {
                //赋值
                //股票名称
                viewHolder.nameText.setText(info.getStockname());
                // Text size is picked from the name by ChartDrawUtil.getTextSizeForWidth.
                viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,ChartDrawUtil.getTextSizeForWidth(info.getStockname()));
                viewHolder.codeText.setText(info.getStockcode());
                // The rate string is parsed with its percent sign removed, and its sign picks the
                // color: green below 0, red above 0, neutral at 0. A value that is not a number
                // is treated as 0.
                Float rate = 0f;
                try {
                    rate = Float.valueOf(info.getUpdownrate().replace("%", ""));
                } catch (Exception e) {
                    rate = 0f;
                }

                // Price and rate always share one color, picked by the sign of the rate.
                if (rate < 0) {
                    viewHolder.priceText.setTextColor(ContextCompat.getColor(ETFOperationActivity.this, R.color.stock_green));
                    viewHolder.rateText.setTextColor(ContextCompat.getColor(ETFOperationActivity.this, R.color.stock_green));
                } else if (rate > 0) {
                    viewHolder.priceText.setTextColor(ContextCompat.getColor(ETFOperationActivity.this, R.color.stock_red));
                    viewHolder.rateText.setTextColor(ContextCompat.getColor(ETFOperationActivity.this, R.color.stock_red));
                } else {
                    viewHolder.priceText.setTextColor(ContextCompat.getColor(ETFOperationActivity.this, R.color.stock_no));
                    viewHolder.rateText.setTextColor(ContextCompat.getColor(ETFOperationActivity.this, R.color.stock_no));
                }

                viewHolder.priceText.setText(info.getNowv());
                viewHolder.rateText.setText(info.getUpdownrate());

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the inflater created in setupHeader, so rows can only be created after the
            // header is set up.
            return new EtfItemHolder(inflater.inflate(R.layout.etf_operation_item_layout, parent, false));
        }
    }

    @Override
    protected void refreshData() {
        // Requests the current pageIndex without resetting it, then sets canLoad to false.
        requestList();
        setCanLoad(false);
    }


}
