/*
 * Shows one futures account list, chosen by the "type" argument (intraday positions, current
 * positions, today's orders or condition orders), and turns taps on its rows into navigation or
 * trade requests. The parent FuturesAccountFragment supplies the rows through onListDataLoaded and
 * setDlpData, and requestData only asks that parent to reload. Each trade action builds an
 * ActivityRequestContext with a request ID, remembers it in requestContext and queues it. Results
 * come back through updateViewData, matched by the same ID and filtered by this instance's logTag.
 * stringCallback, handed to FuturesTradeHelper.handleTradeResult, feeds any string it receives
 * back into updateViewData as tag 232, which passes the remembered request to verifyTradeToken and
 * then reloads.
 */
package com.priroren.stock.futures.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.EntrustFuturesOrderTitleBean;
import com.priroren.stock.data.entity.FuturesTradePositionLisData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.futures.account.history.FuturesDayHistoryPositionActivity;
import com.priroren.stock.futures.account.history.FuturesForeignHistoryPositionActivity;
import com.priroren.stock.futures.account.history.FuturesNowHistoryPositionDetailsActivity;
import com.priroren.stock.futures.account.history.FuturesTriggerConditionsOrderActivity;
import com.priroren.stock.futures.account.list.FuturesTradeAdapter;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.futures.trade.detail.FuturesTradeDetailActivity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter click listeners itself. The constructor registers this instance with the
 * adapter, so whole-row taps arrive in onItemClick and taps on views inside a row arrive in
 * onItemChildClick.
 */
public class AccountFuturesListFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener

{
    /**
     * Made distinct per instance by appending identityHashCode. Every request is tagged with it,
     * and updateViewData drops any result whose bizTag differs, so results tagged for another
     * instance of this class are ignored here.
     */
    protected final String logTag = this.getClass().getSimpleName() + "@" + System.identityHashCode(this);
    private View rootView;
    private RecyclerView recyclerView;
    private View emptyView;
    private TextView viewHistoryButton;
    /**
     * Starts as an empty context. Each close, order cancel, order delete, condition cancel and
     * loss/earn request replaces it, and the tag 232 branch hands it to verifyTradeToken.
     */
    private ActivityRequestContext requestContext = new ActivityRequestContext();
    /**
     * listEmpty records that the last onListDataLoaded had no rows, and dataLoaded turns true on
     * the first onListDataLoaded. initRecyclerView reads both, so the empty tip can only appear
     * after a load has finished and never before one.
     */
    private boolean listEmpty;
    private boolean dataLoaded;
    private FuturesTradeAdapter listAdapter;
    /**
     * Backing rows for the adapter. The constructor passes this same list object, and
     * onListDataLoaded clears and refills it in place rather than assigning a new list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Intraday position beans set through setDlpData. The loss/earn dialog receives this whole
     * list, and indexOfDayOrderId searches it for the tapped order.
     */
    private List<FuturesTradeDlpDataBean> dlpData = new ArrayList<>();
    private int positionType = 0;            //  0 日内持仓；1 当前持仓；2 当日委托；3 条件单
    /**
     * Both flags start as expanded. For type 2, onListDataLoaded copies them from the title rows
     * still on screen before each reload, then uses them to restore those titles.
     */
    private boolean dayTitleExpanded = true;  //当日委托 当日委托标题 是否展开
    private boolean condTitleExpanded = true;//当日委托 条件单标题 是否展开
    /**
     * Kept so later results can reach the dialog: updateLossEarnDialog gives it fresh data, and
     * the tag 771 branch closes it if it is still showing.
     */
    private FuturesDayUpdateLossEarnFragment lossEarnFragment;


    /**
     * Builds the adapter once over items and registers this fragment for both kinds of click, so
     * the adapter exists before any view is created.
     */
    public AccountFuturesListFragment()
    {
        listAdapter = new FuturesTradeAdapter(items);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Linear search for the bean whose dayOrderId equals the given id. It returns that bean's
     * index, or -1 when none matches. The id must not be null because equals is called on it.
     * Example: with ids ["A","B"], a search for "B" returns 1, and a search for "-1" returns -1
     * unless some bean carries that id.
     */
    private int indexOfDayOrderId(List<FuturesTradeDlpDataBean> dlpData, String dayOrderId)
    {
        for(int i = 0; i < dlpData.size(); i++)
        {
            FuturesTradeDlpDataBean dataBean = dlpData.get(i);
            if(dayOrderId.equals(dataBean.getDayOrderId()))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Closes the soft keyboard using the token of the activity window's decor view. updateViewData
     * calls it at its end.
     */
    private void hideKeyboard()
    {
        InputMethodManager manager = (InputMethodManager)baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null)
        {
            manager.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Binds the history entry in the layout. onListDataLoaded later sets its visibility and its
     * label from typeNum.
     */
    private void bindViewHistoryButton(View rootView)
    {
        viewHistoryButton = rootView.findViewById(R.id.tv_view_his);
        viewHistoryButton.setOnClickListener(this::onViewHistoryClick);
    }

    /**
     * The empty text depends on positionType, which onViewCreated reads from the arguments.
     */
    private void initRecyclerView(View view)
    {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.getDrawingCache(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        emptyView = view.findViewById(R.id.llayout_nodata_tip);
        TextView tvTitle = emptyView.findViewById(R.id.tv_empty_content);

        // A type outside 0 to 3 leaves the layout's own text in place.
        if(positionType == 0)                                //  0 、日内持仓
        {
            tvTitle.setText("暂无日内持仓");
        }
        else if(1 == positionType)                      //  1、当前持仓
        {
            tvTitle.setText("暂无当前持仓");
        }
        else if(2 == positionType)                      //  2 、当日委托
        {
            tvTitle.setText("暂无当日委托");
        }
        else if(3 == positionType)                      //  3 、条件单
        {
            tvTitle.setText("暂无条件单");
        }

        recyclerView.setAdapter(listAdapter);
        // If data arrived before this view existed, onListDataLoaded already set dataLoaded while
        // emptyView was still null, so the empty tip is shown here instead. Before any load it
        // stays hidden, and onFirstVisible shows the loading state.
        if(StringUtil.isListEmpty(items) || listEmpty)
        {
            if(dataLoaded)
            {
                if(emptyView != null)
                {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the same screens as footer rows 1009, 10010 and 1011 in onItemClick. Type 2 has no
     * case, so the button does nothing there.
     */
    private void onViewHistoryClick(View v)
    {
        switch(positionType)
        {
            case 0:                                //  0 、日内持仓
            {
                FuturesDayHistoryPositionActivity.start(baseActivity, 1, ForeignTradeManager.fundAccountId, "");
                break;
            }
            case 1:                      //  1 、当前持仓
            {
                FuturesForeignHistoryPositionActivity.start(baseActivity, 2, ForeignTradeManager.fundAccountId, "");
                break;
            }
            case 3:                      //  3 、条件单
            {
                FuturesTriggerConditionsOrderActivity.launch(baseActivity, ForeignTradeManager.fundAccountId);
                break;
            }
        }
    }

    /**
     * Target of stringCallback. The received string is encoded by TokenJsonBuilder.encodeToken and
     * passed back into updateViewData as tag 232 with this instance's logTag, so the tag filter
     * there lets it through.
     */
    private void handleBasicDataResponse(String result)
    {
        updateViewData(232, TokenJsonBuilder.encodeToken(result), logTag);
    }

    /**
     * Wrapper used by the cancel confirmation lambda in onItemChildClick to send request 764.
     */
    private void cancelOrder(String orderNo)
    {
        requestCancelOrder(orderNo);
    }

    /**
     * Runs 600 ms after a tv_delete_order_true tap. It hides the spinner started there and asks
     * the parent to reload.
     */
    private void refreshAfterDelay(CustomStatusView statusView)
    {
        if(statusView != null)
        {
            statusView.setVisibility(View.GONE);
        }
        requestData();
    }

    /**
     * 新建类例对象方法
     *
     * @param type 列表类型
     * @return 对象
     */
    public static AccountFuturesListFragment newInstance(int type)
    {
        AccountFuturesListFragment fragment = new AccountFuturesListFragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads the "type" key back into positionType. Values 0 to 3 select the list
        // kind.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 点击了修改止盈止损
    private void showLossEarnDialog(String dayOrderId)
    {
        // Each tap creates a new dialog and replaces the stored one. Its callback sends request
        // 771 with the chosen rates and close order types. updateLossEarnDialog runs after the
        // dialog is shown, so the dialog gets dlpData and the index of the tapped order.
        lossEarnFragment = FuturesDayUpdateLossEarnFragment.newInstance(false, false);
        lossEarnFragment.setMatchWidth(true);
        lossEarnFragment.setMatchHeight(true);
        lossEarnFragment.setGravity(Gravity.CENTER);
        lossEarnFragment.setCallback((dayOrderId1, lossRate, earnRate, earnType, lossType) ->
                requestModifyLossEarn(dayOrderId1, lossRate, earnRate, earnType, lossType)); // 修改止盈止损点
        lossEarnFragment.showInActivity(baseActivity);
        updateLossEarnDialog(dayOrderId);
    }

    // 点击了平仓
    private void requestClosePosition(String dayOrderId, String price, int orderType)
    {
        // An empty order id sends nothing and gives no feedback.
        if(StringUtil.isEmpty(dayOrderId))
        {
            return;
        }

        // The tag 768 branch of updateViewData matches request ID 768. Both tokens become empty
        // strings when null. isDlpClose, ordSource and orderType are sent along with the price
        // chosen in the confirmation dialog.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(768);
        List<KeyValueData> p = new ArrayList<>();
        p.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        p.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        p.add(new KeyValueData("isDlpClose", "1"));
        p.add(new KeyValueData("dayOrderId", dayOrderId));
        p.add(new KeyValueData("price", price));
        p.add(new KeyValueData("ordSource", "yl"));
        p.add(new KeyValueData("orderType", orderType));
        activityRequestContext.setKeyValueDatas(p);
        activityRequestContext.setTag(logTag);
        // Remembered so that, if the server asks for trade-token verification, the tag 232 branch
        // can resend this same close request. The other trade requests update this field too.
        this.requestContext = activityRequestContext;
        baseActivity.addRequestToRequestCache(activityRequestContext);
    }

    // 点击了取消委托单
    private void requestCancelOrder(String orderNo)
    {
        // The cancel branch of updateViewData matches ID 764. Here the token values go in without
        // the null-to-empty step, the trade token comes from ForeignTradeManager, and the request
        // is queued through the fragment's own addRequestToRequestCache.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(764);
        List<KeyValueData> p = new ArrayList<>();
        p.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        p.add(new KeyValueData("orderNo", orderNo));
        p.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
        activityRequestContext.setKeyValueDatas(p);
        activityRequestContext.setTag(logTag);
        this.requestContext = activityRequestContext;
        addRequestToRequestCache(activityRequestContext);
    }

    // 点击了取消条件单
    private void requestCancelCondition(String conditionId)
    {
        // The condition cancel branch matches ID 776. Only the confirmation dialog for a 1004 row
        // sends this request.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(776);
        List<KeyValueData> p = new ArrayList<>();
        p.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        p.add(new KeyValueData("conditionId", conditionId));
        p.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
        activityRequestContext.setKeyValueDatas(p);
        activityRequestContext.setTag(logTag);
        this.requestContext = activityRequestContext;
        addRequestToRequestCache(activityRequestContext);
    }

    // 点击了删除委托单
    private void requestDeleteOrder(String orderNo)
    {
        // The delete branch matches ID 763. The 1003 child tap calls this directly, with no
        // confirmation dialog.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(763);
        List<KeyValueData> p = new ArrayList<>();
        p.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        p.add(new KeyValueData("orderNo", orderNo));
        p.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
        activityRequestContext.setKeyValueDatas(p);
        activityRequestContext.setTag(logTag);
        this.requestContext = activityRequestContext;
        addRequestToRequestCache(activityRequestContext);
    }

    // 打开交易详情页==点击了修改条件单
    private void openConditionTradeDetail(String conditionId, int triggerType)
    {
        // Sends no request. It opens FuturesTradeDetailActivity with the condition id, its trigger
        // type and trade type 1 in the context.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setFuturesConditionId(conditionId);
        activityRequestContext.setFuturesTriggerType(triggerType);
        activityRequestContext.setFuturesTradeType(1);
        baseActivity.moveNextActivity(FuturesTradeDetailActivity.class, activityRequestContext);
    }

    // 打开交易详情页==当前持仓点击了买入卖出
    private void openPositionTradeDetail(FuturesTradePositionLisData.DataBean.PositionListBean itemEntity, String type)
    {
        // Opens the trade screen for the position's contract and exchange. type is "B" from
        // ll_modify or "S" from ll_delete.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setFuturesBsType(type);
        activityRequestContext.setFuturesContractCode(itemEntity.getContractCode());
        activityRequestContext.setFuturesExchangeCode(itemEntity.getExchangeCode());
        baseActivity.moveNextActivity(FuturesTradeDetailActivity.class, activityRequestContext);
    }

    // 修改当日委托止盈止损点
    private void requestModifyLossEarn(String dayOrderId, String lossRate, String earnRate, int earnType, int lossType)
    {
        // An empty id sends nothing.
        if(StringUtil.isEmpty(dayOrderId))
        {
            return;
        }

        // ID 771 is matched by both the success branch in updateViewData and the error toast in
        // responseErrorCallBack. The id key is spelled dayOrderID here. earnPrice and lossPrice
        // are sent empty, so only the rates and the close order types carry values.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(771);
        List<KeyValueData> p = new ArrayList<>();
        p.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        p.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        p.add(new KeyValueData("dayOrderID", dayOrderId));
        p.add(new KeyValueData("earnRate", earnRate));
        p.add(new KeyValueData("lossRate", lossRate));
        p.add(new KeyValueData("earnPrice", ""));
        p.add(new KeyValueData("lossPrice", ""));
        p.add(new KeyValueData("earnCloseOrdType", earnType));
        p.add(new KeyValueData("lossCloseOrdType", lossType));
        activityRequestContext.setKeyValueDatas(p);
        activityRequestContext.setTag(logTag);
        this.requestContext = activityRequestContext;
        baseActivity.addRequestToRequestCache(activityRequestContext);
    }

    //更新盈亏比弹窗
    private void updateLossEarnDialog(String dayOrderId)
    {
        try
        {
            // Skipped when the dialog was never opened or no intraday data has arrived. The dialog
            // receives the whole list, and its position is the index from indexOfDayOrderId, which
            // is -1 when the id is absent. Any exception is printed and swallowed, so a list
            // refresh cannot fail at this step.
            if(lossEarnFragment != null && !StringUtil.isListEmpty(dlpData))
            {
                lossEarnFragment.setDataList(dlpData);
                lossEarnFragment.setCurrentPosition(indexOfDayOrderId(dlpData, dayOrderId));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Rows are told apart by item type and cast to the matching bean. A null item ends the
        // click.
        MultiItemEntity data = listAdapter.getItem(position);
        if(data == null)
        {
            return;
        }
        switch(data.getItemType())
        {
            case 1000:            // 日内持仓
            {
                FuturesTradeDlpDataBean itemEntity = (FuturesTradeDlpDataBean)data;
                ScreenRouter.openFuturesByName(itemEntity.getContractCode(), itemEntity.getContractName());
                break;
            }
            case 1001:                // 当前持仓
            {
                FuturesTradePositionLisData.DataBean.PositionListBean itemEntity = (FuturesTradePositionLisData.DataBean.PositionListBean)data;
                ScreenRouter.openFuturesByName(itemEntity.getContractCode(), itemEntity.getContractName());
                break;
            }
            case 1002:               // 当日委托
            {
                FuturesTradePositionLisData.DataBean.OrderListtBean itemEntity = (FuturesTradePositionLisData.DataBean.OrderListtBean)data;
                ScreenRouter.openFuturesByName(itemEntity.getContractCode(), itemEntity.getContractName());
                break;
            }
            case 1003:                   // 当日委托
            {
                FuturesTradePositionLisData.DataBean.OrderListtBean itemEntity = (FuturesTradePositionLisData.DataBean.OrderListtBean)data;
                ScreenRouter.openFuturesByName(itemEntity.getContractCode(), itemEntity.getContractName());
                break;
            }
            case 1004:            // 条件单
            {
                FuturesTradePositionLisData.DataBean.ConditionListBean itemEntity = (FuturesTradePositionLisData.DataBean.ConditionListBean)data;
                ScreenRouter.openFuturesByName(itemEntity.getContractCode(), itemEntity.getContractName());
                break;
            }
            // Footer rows 1009, 10010 and 1011 open the same history screens as the history button
            // for types 0, 1 and 3. Types without a case do nothing.
            case 1009:            // 查看历史日内持仓
            {
                FuturesDayHistoryPositionActivity.start(baseActivity, 1, ForeignTradeManager.fundAccountId, "");
                break;
            }
            case 10010:            // 查看历史持仓
            {
                FuturesForeignHistoryPositionActivity.start(baseActivity, 2, ForeignTradeManager.fundAccountId, "");
                break;
            }
            case 1011:            // 查看已触发条件单
            {
                FuturesTriggerConditionsOrderActivity.launch(baseActivity, ForeignTradeManager.fundAccountId);
                break;
            }
        }
    }


    @Override
    protected void initView(View rootView)
    {
        // Only the history entry is bound here. The list itself waits for onFirstVisible.
        this.rootView = rootView;
        bindViewHistoryButton(rootView); //初始化查看历史记录入口
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_future_account_v2;
    }

    @Override
    protected void netChanged(boolean connect)
    {
        super.netChanged(connect);
    }

    @Override
    public void onFirstVisible()
    {
        // On the first visible moment this builds the list and registers the no-data layout as the
        // tip view. The loading state appears only if there are no rows and no load has finished.
        super.onFirstVisible();
        initRecyclerView(rootView); //初始化 RecyclerView
        setTipView(rootView.findViewById(R.id.llayout_nodata_tip));

        if(StringUtil.isListEmpty(items) && !dataLoaded)
        {
            getTipsHelper().showLoading(true, true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, positionType stays 0, which is the intraday list.
        if(bundle == null)
        {
            return;
        }
        positionType = bundle.getInt("type");

    }

    /**
     * 设置日内持仓数据
     * @param data 日内持仓列表
     */
    public void setDlpData(List<FuturesTradeDlpDataBean> data)
    {
        // An empty list is ignored, so the previous data stays in place.
        if(!StringUtil.isListEmpty(data))
        {
            this.dlpData = data;
        }
    }

    /**
     * 列表加载完成,按照类型进行展示
     * @param storeList 列表数据
     * @param foot      底部更多
     * @param typeNum   个数
     */
    public void onListDataLoaded(List<MultiItemEntity> storeList, MultiItemEntity foot, int typeNum)
    {
        // The loading state is cleared on every load, including an empty one.
        if(getTipsHelper() != null)
        {
            getTipsHelper().hideLoading();
        }

        //按照类型进行，初始化状态
        if(typeNum > 0)
        {
            viewHistoryButton.setVisibility(View.VISIBLE);
            if(positionType == 0)
            {
                viewHistoryButton.setText(String.format("查看历史日内融(%s)", typeNum));
            }
            else if(1 == positionType)                      //  1、当前持仓
            {
                viewHistoryButton.setText(String.format("查看历史持仓(%s)", typeNum));
            }
            else if(3 == positionType)                      //  3 、条件单
            {
                viewHistoryButton.setText(String.format("已触发条件单(%s)", typeNum));
            }
        }
        else
        {
            viewHistoryButton.setVisibility(View.GONE);
        }

        // 当日委托：记录当前两个标题的展开状态
        if(2 == positionType)
        {
            for(MultiItemEntity data : items)
            {
                if(data instanceof EntrustFuturesOrderTitleBean && data.getItemType() == 1006)
                {
                    dayTitleExpanded = ((EntrustFuturesOrderTitleBean)data).isExpanded();
                }
                if(data instanceof EntrustFuturesOrderTitleBean && data.getItemType() == 1007)
                {
                    condTitleExpanded = ((EntrustFuturesOrderTitleBean)data).isExpanded();
                }
            }
        }

        // dataLoaded is set even when emptyView is still null, so a later initRecyclerView can
        // show the empty tip then.
        dataLoaded = true;
        items.clear();

        //数据集合为空
        if(StringUtil.isListEmpty(storeList))
        {
            listEmpty = true;
            if(emptyView != null)
            {
                emptyView.setVisibility(View.VISIBLE);
            }

        }
        else
        {
            items.addAll(storeList);
            listEmpty = false;
            if(emptyView != null)
            {
                emptyView.setVisibility(View.GONE);
            }
        }
        //如果列表非空
        if(!StringUtil.isListEmpty(storeList) || foot != null)
        {
            if(foot != null)
            {
                items.add(foot);
            }

            if(listAdapter != null)
            {
                listAdapter.R0(items);

            }

            if(positionType == 0) //日内持仓，更新止盈止损弹窗数据
            {
                // The dialog data is refreshed with id "-1", so its position from
                // indexOfDayOrderId is -1 unless some bean has that id.
                updateLossEarnDialog("-1");
            }
        }
        else
        {
            // Reached only when storeList is empty and foot is null. items was just cleared, so
            // the adapter is told to drop the rows it still shows.
            if(listAdapter != null)
            {
                listAdapter.notifyDataSetChanged();
            }
        }

        // 如果是当日委托，需要保持展开状态
        if(2 == positionType)
        {
            for(int i = 0; i < storeList.size(); i++)
            {
                MultiItemEntity entity = storeList.get(i);
                if(entity instanceof EntrustFuturesOrderTitleBean && entity.getItemType() == 1006)
                {
                    if(dayTitleExpanded)
                    {
                        if(condTitleExpanded)
                        {
                            listAdapter.F();
                        }
                        else
                        {
                            listAdapter.C(0);
                        }
                    }
                }

                if(entity instanceof EntrustFuturesOrderTitleBean && entity.getItemType() == 1007)
                {
                    if(condTitleExpanded)
                    {
                        if(dayTitleExpanded)
                        {
                            listAdapter.F();
                        }
                        else
                        {
                            listAdapter.C(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新重新获取数据
     */
    @Override
    public void requestData()
    {
        // Reloads through the parent only. When the parent is not a FuturesAccountFragment,
        // nothing is fetched, and the list changes only when onListDataLoaded is called again.
        if(getParentFragment() != null && getParentFragment() instanceof FuturesAccountFragment)
        {
            // 刷新数据
            ((FuturesAccountFragment)getParentFragment()).reloadData();
        }
    }


    @Override
    public void responseErrorCallBack(int tag, Exception e)
    {
        // Only the loss/earn request (771) shows its own error toast. Other tags get only the base
        // handling.
        super.responseErrorCallBack(tag, e);
        if(771 == tag)
        {
            ToastTool.showToast("修改止盈止损接口错误，请重试");
        }
    }

    @Override
    public void updateViewData(int tag, String result, String bizTag)
    {
        AppLogger.logWithClassTag(this, "tag " + bizTag);
        // Results tagged for another instance stop here, before hideLoading and hideKeyboard.
        if(!logTag.equals(bizTag))
        {
            return;
        }
        hideLoading();
        // Each trade branch parses a basic result and gives handleTradeResult a fresh context
        // tagged with logTag, plus stringCallback. When that call returns true, the branch returns
        // at once and skips the toast, the reload and hideKeyboard. Otherwise the server message
        // is shown and the parent reloads.
        if(tag == 768)     // 平仓下单结果
        {
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(logTag);
            if(FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, stringCallback))
            {
                return;
            }

            ToastTool.showToast(basicData.getMessage());
            requestData();
        }
        else if(tag == 771)     // 修改止盈止损结果
        {
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(logTag);
            if(FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, stringCallback))
            {
                return;
            }

            // The dialog is closed only after a result that handleTradeResult did not consume, and
            // only if it is still on screen.
            if(lossEarnFragment != null && lossEarnFragment.getDialog() != null && lossEarnFragment.getDialog().isShowing())
            {
                lossEarnFragment.dismiss();
            }

            ToastTool.showToast(basicData.getMessage());
            requestData();
        }
        else if(tag == 232)     // 交易令牌回调结果
        {
            // requestContext holds the last trade request sent from this fragment (close, cancel,
            // delete, condition cancel or loss/earn change). After the token check it is handed back so
            // that request can be retried.
            requestContext.setTag(logTag);
            // The reload runs whether or not verifyTradeToken returns true. A true result only
            // adds the 处理中 loading state.
            if(FuturesTradeHelper.verifyTradeToken(result, requestContext, baseActivity))
            {
                showLoading("处理中", true);
            }
            requestData();
        }
        else if(tag == 763)       // 期货删除委托单
        {
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(logTag);
            if(FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, stringCallback))
            {
                return;
            }
            ToastTool.showToast(basicData.getMessage());
            requestData();
        }
        else if(tag == 764)       // 期货取消委托单
        {
            hideLoading();
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(logTag);
            if(FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, stringCallback))
            {
                return;
            }
            ToastTool.showToast(basicData.getMessage());

            requestData();
        }
        else if(tag == 776)           // 期货取消条件单
        {
            hideLoading();
            TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(logTag);
            if(FuturesTradeHelper.handleTradeResult(basicData, baseActivity, context, stringCallback))
            {
                return;
            }
            ToastTool.showToast(basicData.getMessage());

            requestData();
        }
        // Reached by unknown tags and by every branch that did not return early.
        hideKeyboard();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Child taps are split first by row type, then by the id of the tapped view. Views without
        // a case do nothing.
        int viewId = view.getId();
        MultiItemEntity data = listAdapter.getItem(position);
        if(data == null)
        {
            return;
        }
        switch(data.getItemType())
        {
            case 1000:         // 日内持仓
            {

                FuturesTradeDlpDataBean dlpDataBean = (FuturesTradeDlpDataBean)data;
                // The confirmation dialog collects the price and order type. Only its onConfirm
                // sends request 768.
                if(viewId == R.id.tv_commit_justify_margin)
                {
                    // 平仓操作
                    OrderConfirmDialog dialog = new OrderConfirmDialog(baseActivity, dlpDataBean.getDayOrderId(), String.valueOf(dlpDataBean.getIsShort()), dlpDataBean.getContractName(), dlpDataBean.getQuantity(), dlpDataBean.getDeadPriceTxt());
                    dialog.setListener(new OrderConfirmDialog.OrderConfirmListener()
                    {
                        @Override
                        public void onConfirm(String dayOrderId, String price, int orderType)
                        {
                            requestClosePosition(dayOrderId, price, orderType);

                            MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.margincloseposition");
                        }
                    });
                    dialog.show();
                }
                else if(viewId == R.id.share)
                {
                    // A tap rejected by checkClickDebounce ends the handler before the share
                    // dialog opens. The row must also be an AbsShareDayTradeEntity for the cast to
                    // succeed.
                    if(!TradeNavigator.checkClickDebounce())
                    {
                        return;
                    }
                    AbsShareDayTradeEntity shareDayTrade = (AbsShareDayTradeEntity)data;
                    ShareDialogs.showShareDialog(baseActivity, shareDayTrade);
                    MarketKeyUtil.storeValue(baseActivity, "share", "fuaccount");
                }
                else if(viewId == R.id.ll_mortgage)
                {
                    showLossEarnDialog(dlpDataBean.getDayOrderId());
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.marginedit");
                }
                break;
            }
            case 1001:  // 当前持仓列表，点击买入卖出
            {
                FuturesTradePositionLisData.DataBean.PositionListBean changeStockBean = (FuturesTradePositionLisData.DataBean.PositionListBean)data;
                if(viewId == R.id.ll_modify)
                {
                    openPositionTradeDetail(changeStockBean, "B");
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.buy");
                }
                else if(viewId == R.id.ll_delete)
                {
                    openPositionTradeDetail(changeStockBean, "S");
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.sell");
                }
                else if(viewId == R.id.filter_icon)  // 持仓详情
                {
                    FuturesNowHistoryPositionDetailsActivity.start(baseActivity, String.valueOf(changeStockBean.getTransId()));
                }
                else if(viewId == R.id.share)
                {
                    if(!TradeNavigator.checkClickDebounce())
                    {
                        return;
                    }
                    AbsShareDayTradeEntity shareDayTrade = (AbsShareDayTradeEntity)data;
                    ShareDialogs.showShareDialog(baseActivity, shareDayTrade);
                    MarketKeyUtil.storeValue(baseActivity, "share", "fuaccount");
                }
                break;
            }
            case 1002:
            {
                // 取消委托单
                FuturesTradePositionLisData.DataBean.OrderListtBean orderListtBean = (FuturesTradePositionLisData.DataBean.OrderListtBean)data;
                String orderNo = orderListtBean.getOrderNo();
                // Cancelling asks for confirmation first. The order number is held in a local so
                // the lambda can use it after the dialog closes.
                if(R.id.tv_delete_order_false == viewId)
                {
                    TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, () -> cancelOrder(orderNo), true);
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.cancellorder");
                }
                else if(R.id.tv_delete_order_true == viewId)
                {
                    // No request is sent here. A spinner in the row runs for 600 ms on a Handler
                    // bound to the calling thread's looper, then refreshAfterDelay hides it and
                    // reloads. A row without a statusView does nothing.
                    CustomStatusView statusView = view.findViewById(R.id.statusView);
                    if(statusView != null)
                    {
                        statusView.setVisibility(View.VISIBLE);
                        statusView.startLoading();

                        Handler handler = new Handler();
                        handler.postDelayed(() -> refreshAfterDelay(statusView), 600);
                    }
                }
                break;
            }
            case 1003:
            {
                FuturesTradePositionLisData.DataBean.OrderListtBean orderListtBean = (FuturesTradePositionLisData.DataBean.OrderListtBean)data;
                if(R.id.tv_commodity_full_name == viewId)
                {
                    //删除委托单
                    requestDeleteOrder(orderListtBean.getOrderNo());
                }
                break;
            }
            case 1004:         // 点击条件单 修改 撤单
            {
                FuturesTradePositionLisData.DataBean.ConditionListBean conditionListBean = (FuturesTradePositionLisData.DataBean.ConditionListBean)data;

                if(viewId == R.id.privced_hold_pre)
                {
                    // 点击修改
                    openConditionTradeDetail(conditionListBean.getConditionId(), conditionListBean.getTriggerType());
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.orderedit");
                }
                else if(viewId == R.id.tv_position_sell)
                {
                    // 点击撤单
                    TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, new TradeNavigator.DialogClickCallback()
                    {
                        @Override
                        public void onDialogClick()
                        {
                            requestCancelCondition(conditionListBean.getConditionId());
                        }
                    }, true);
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.conditioncancell");
                }

            }
            // This break follows the 1004 block, so that case never runs on into default.
            break;
            default:
                break;
        }
    }

    /**
     * Handed to handleTradeResult in every trade branch. Strings passed to it go to
     * handleBasicDataResponse and come back as tag 232.
     */
    TokenCallback stringCallback = this::handleBasicDataResponse;
}
