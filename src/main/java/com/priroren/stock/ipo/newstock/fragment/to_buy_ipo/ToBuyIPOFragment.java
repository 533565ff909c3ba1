/*
 * Shows one new-share subscription form, lets the user pick a share quantity and either cash or
 * financed buying, and submits the order. onFirstVisible reads the market, symbol and name
 * arguments, binds views, listeners and the two list adapters, then sends request 819;
 * updateViewData routes its response into bindDetail, which fills the share options, financing
 * ratios, fee flags and funds. Later selections rerun the chain in order: refreshAmount sets
 * amount, refreshInterest derives interest from amount and leverageMultiple, refreshTotal adds the
 * fee from refreshFeeText, and refreshWarning gates the submit button. Confirming the summary
 * dialog sends request 706, whose result is shown as a toast.
 */
package com.priroren.stock.ipo.newstock.fragment.to_buy_ipo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.newstock.adapter.FinanceLeverageAdapter;
import com.priroren.stock.ipo.newstock.adapter.ToBuyLotsAdapter;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPODLotsData;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPOData;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  待买新股页面
 */
public class ToBuyIPOFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemClickListener {
    //请求标记
    protected final String tag = getClass().getSimpleName();
    //参数
    private String market;
    /**
     * Market and symbol are sent with both requests; stockName is only shown in the summary
     * dialog.
     */
    private String symbol;
    private String stockName;
    //手续费
    private String fee = "";
    //可用
    private String availableFunds;

    /**
     * Annual rate as a percentage string; refreshInterest divides it by 100 and by 365 to get a
     * daily rate.
     */
    private String rate;
    /**
     * Number of days interest is charged for, also shown in financeDaysView.
     */
    private int financeDays;
    //是否免融
    private int isFeeExempt;

    //是否是新用户
    private int isNewUser;
    // 融资杠杆倍数
    private double leverageMultiple;
    // 融资比例字符串
    private String leverageLabel;
    //费率
    private double feeFactor = 1.010077;
    //融资利息
    private double interest;
    //手数
    private int buyLots;
    // 认购金额
    private double amount;
    // 总金额
    private double totalAmount;

    //是否选中融资购买
    private boolean marginSelected;
    //数据
    private ToBuyIPOData.DataBean dataBean;
    //手数列表
    private List<MultiItemEntity> lotsItems = new ArrayList<>();
    //融资比例列表
    private List<MultiItemEntity> leverageItems = new ArrayList<>();
    //融资比例列表
    private List<ToBuyIPOData.DataBean.FinanceLeverageListBean> leverageList = new ArrayList<>();
    //手数列表
    private List<ToBuyIPODLotsData> lotsList = new ArrayList<>();
    //适配器
    private FinanceLeverageAdapter leverageAdapter;
    private ToBuyLotsAdapter lotsAdapter;

    //views
    private TextView leftTimeView;
    private RadioGroup financeRadioGroup;
    private RadioButton cashRadio;
    private RadioButton marginRadio;
    private TextView lotsTextView;
    private TextView amountView;
    private TextView feeView;
    private TextView feeHintView;
    private RecyclerView leverageRecycler;
    private TextView loanAmountView;
    private TextView financeDaysView;
    private TextView interestView;
    private TextView totalView;
    private TextView leverageView;
    private TextView instructionView;
    private TextView fundInView;
    private TextView fundInHintView;
    private TextView submitView;
    private RecyclerView lotsRecycler;
    /**
     * Shown together with lotsRecycler while the share list is open; a tap on it closes the list.
     */
    private View overlayView;
    /**
     * Views for financed buying; onMarginChecked shows them only when the financed radio is
     * chosen.
     */
    private Group marginGroup;

    /**
     * The keys stored here must match those readArguments reads back in onFirstVisible.
     */
    public static ToBuyIPOFragment newInstance(String market, String symbol,String stockName) {
        ToBuyIPOFragment fragment = new ToBuyIPOFragment();

        Bundle args = new Bundle();
        args.putString("market", market);
        args.putString("symbol", symbol);
        args.putString("stockName", stockName);
        fragment.setArguments(args);

        return fragment;
    }

    /****
     * 新股认购
     */
    private void submitPurchase() {
        // Request id 706 is matched again in updateViewData to handle the order result.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(706);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("market", StockMarketUtil.toMarketPrefix(market)));
        keyValueDatas.add(new KeyValueData("symbol", symbol));
        keyValueDatas.add(new KeyValueData("buylots", String.valueOf(buyLots)));
        keyValueDatas.add(new KeyValueData("buystatus", "1"));
        // The chosen ratio label is sent only in financed mode; cash orders send an empty value.
        keyValueDatas.add(new KeyValueData("financescale", marginSelected ? leverageLabel : ""));
        keyValueDatas.add(new KeyValueData("niuguToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
        // Post-increment sends the current counter value and then advances the shared counter, so
        // each submission carries a new flow number.
        keyValueDatas.add(new KeyValueData("flowno", ForeignTradeManager.tradeMode++));
        requestContext.setKeyValueDatas(keyValueDatas);
        // The tag lets updateViewData drop responses that belong to other requesters.
        requestContext.setTag(tag);
        addRequestToRequestCache(requestContext);
    }

    /****
     * 绑定数据
     * @param dataBean 待买新股数据
     */
    private void bindDetail(ToBuyIPOData.DataBean dataBean){
        try {
            //手数列表，用逗号分开
            String lotsStr = dataBean.getLotsList();
            // The comma-separated string holds share counts, e.g. "500,1000,2000"; datas[0] is the
            // fallback choice used below.
            String[] datas = lotsStr.split(",");
            lotsList = buildLots(dataBean,datas);
            //融资百分比列表
            Collections.reverse(dataBean.getFinanceLeverageList());
            leverageList = dataBean.getFinanceLeverageList();
            //融资天数
            financeDays = dataBean.getFinanceDays();
            // 融资利率
            rate =  dataBean.getRate();
            //现金可用
            availableFunds =  dataBean.getAf();
            //是否免融
            isFeeExempt = dataBean.getIsMianYong();
            //是否是新用户
            isNewUser = dataBean.getIsNewUser();
            // Selects the option equal to the server's preset quantity, else the first. With
            // options 500,1000,2000 and a preset of 1000, index 1 is marked and lot becomes
            // "1000"; with a preset of 1500 nothing matches, index 0 is marked and lot stays
            // "500".
            if(!StockCommonUtils.isListEmpty(lotsList)){
                String lot = datas[0];
                boolean lotMatched = false;
                for(int i=0;i<lotsList.size();i++){
                    ToBuyIPODLotsData item = lotsList.get(i);
                    if(dataBean.getBuyLots()==item.lots){
                        lotsList.get(i).isSelected = true;
                        lotMatched = true;
                        lot =  String.valueOf(dataBean.getBuyLots());
                    }else{
                        lotsList.get(i).isSelected = false ;
                    }
                }
                if(!lotMatched){
                    lotsList.get(0).isSelected = true;
                }
                // lotsItems is the adapter's backing list, so the options must be added to it
                // before notifying.
                lotsItems.addAll(lotsList);
                lotsAdapter.notifyDataSetChanged();
                // Sets buyLots and amount before interest and total are computed further down,
                // since both read amount.
                buyLots = Integer.parseInt(lot);
                refreshAmount(lot);
            }
            boolean selectFlag = false;
            // Financed mode is preselected only when the preset ratio is non-empty, not "0" or
            // "0%", and isCash is not 1. The matching ratio's key, such as "5倍", has 倍 stripped
            // and parses to 5.0.
            if (!StockCommonUtils.isEmpty(dataBean.getFinanceScale()) &&!"0".equals(dataBean.getFinanceScale())&&!"0%".equals(dataBean.getFinanceScale())
                    && 1 != dataBean.getIsCash() ) {
                marginSelected = true;
                // If the radio was not already checked, this also fires the group listener,
                // onMarginChecked, which runs refreshTotal with the values known at this point.
                marginRadio.setChecked(true);
                for(int i=0;i<leverageList.size();i++){
                    if(dataBean.getFinanceScale().equals(leverageList.get(i).getValue())){
                        selectFlag = true;
                        leverageList.get(i).setSelected(true);
                        leverageMultiple = Double.parseDouble(leverageList.get(i).getKey().replace("倍",""));
                        leverageLabel = leverageList.get(i).getValue();
                    }else{
                        leverageList.get(i).setSelected(false);
                    }
                }
            }else{
                marginSelected = false;
            }
            // With isCash 1 only the financed radio is hidden; the group itself is made visible in
            // both branches.
            if (1 == dataBean.getIsCash()){
                //只能现金认购
                marginRadio.setVisibility(View.GONE);
                financeRadioGroup.setVisibility(View.VISIBLE);
            }else{
                //两种认购
                financeRadioGroup.setVisibility(View.VISIBLE);
            }
            // Picks fee or ipoFee to match the mode decided above.
            refreshFee();
            if(!StockCommonUtils.isListEmpty(leverageList)){
                leverageItems.addAll(leverageList);
                // When no ratio matched the preset, the first ratio becomes the default leverage,
                // so interest and total have a multiplier to divide by.
                if(!selectFlag){
                    leverageList.get(0).setSelected(true);
                    leverageMultiple = Double.parseDouble(leverageList.get(0).getKey().replace("倍",""));
                    leverageLabel = leverageList.get(0).getValue();
                }
                leverageAdapter.notifyDataSetChanged();
                //利息
                refreshInterest();
                //总金额
                refreshTotal();
            }
            financeDaysView.setText(String.format("%d天",dataBean.getFinanceDays()));
            // Displays the available cash followed by the market's currency name.
            leverageView.setText(String.format("%s%s",
                    availableFunds,StockCommonUtils.getCurrencyName(market)));
            //需本金
            refreshTotal();
            instructionView.setText(dataBean.getInstruction());
            leftTimeView.setText(dataBean.getLeftTime());
        } catch (Exception e) {
            // Any failure, such as a non-numeric entry or a missing list, stops binding at that
            // point; fields already set keep their values.
            e.printStackTrace();
        }
    }

    /***
     * 刷新金额
     * @param item 股票数量(股)
     */
    private void refreshAmount(String item){
        // Shows the chosen quantity as shares and whole lots and stores the purchase amount.
        // Integer division truncates: "1000" with enterLots 500 gives "1000股-2手", and 1200 would
        // also show 2. An enterLots of 0 throws and is caught, leaving the views and amount
        // unchanged.
        if(dataBean!=null){
            try {
                //股-手
                String lot = String.format("%s股-%d手",item, Integer.parseInt(item)/dataBean.getEnterLots());
                lotsTextView.setText(lot);
                //购买金额
                double itembg = calcAmount(item,dataBean.getEnterLots(),dataBean.getPrice());
                // amount feeds refreshInterest and refreshTotal, so it must be updated before they
                // run.
                amount = itembg;
                amountView.setText(String.format("%s%s",String.format("%.2f",itembg),
                        StockCommonUtils.getCurrencyName(market)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 刷新需本金
     */
    private void refreshTotal() {
        // Example: amount 10000, leverage 10, fee "100", interest 6.3 gives 1000 + 100 + 6.3 =
        // 1106.30 when financed, and 10000 + 100 = 10100.00 in cash mode. refreshFeeText returns
        // "0" for a waived fee, so it drops out of the total. A fee string that does not parse
        // throws here and is caught, leaving the total unchanged.
        try {
            double total;
            if (marginSelected) {
                //需本金 = 认购金额/融资倍数+手续费+融资利息
                total = (amount / leverageMultiple + Double.parseDouble(refreshFeeText()))  + interest;
            } else {
                //需本金 = 认购金额+手续费
                total = (amount + Double.parseDouble(refreshFeeText()));
            }
            // Stored so refreshWarning can compare it with the available funds.
            totalAmount = total;
            totalView.setText(String.format("%s%s",
                    String.format("%.2f",total),StockCommonUtils.getCurrencyName(market)));
            refreshWarning();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     *利息=融资金额 * 日利率 * 融资天数  其中 融资金额=认购金额-认购金额/融资倍数
     */
    private void refreshInterest() {
        try{
            //融资金额
            double itemFinancemoney =  amount-amount/leverageMultiple;
            loanAmountView.setText(String.format("%s%s",
                    String.format("%.2f",itemFinancemoney),StockCommonUtils.getCurrencyName(market)));
            //日利率
            double dayrate = Double.parseDouble(rate)/100/365;
            //融资金额* 日利率 * 融资天数
            double interest_temp = itemFinancemoney * dayrate * financeDays;
            // Example continued: rate "3.65" gives 3.65/100/365 = 0.0001 per day, so 7 days give
            // 9000 × 0.0001 × 7 = 6.30. refreshTotal reads this field afterwards.
            interest = (interest_temp);
            interestView.setText(String.format("%s%s",
                    String.format("%.2f",interest_temp),StockCommonUtils.getCurrencyName(market)));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /***
     * 构建手数列表
     * @param dataBean 数据
     * @param data 手数数据
     */
    private List<ToBuyIPODLotsData> buildLots(ToBuyIPOData.DataBean dataBean,String[] data){
        // Each entry becomes one option whose lots holds the share count and whose title shows
        // shares, whole lots and the amount from calcAmount. The first option is preselected. A
        // non-numeric entry throws and ends the loop, keeping the options built before it.
        List<ToBuyIPODLotsData> items = new ArrayList<>();
        try{
            for(int i=0;i<data.length;i++){
                String item = data[i];
                ToBuyIPODLotsData lotsData = new ToBuyIPODLotsData();
                int lot = Integer.parseInt(item);
                int count = lot/dataBean.getEnterLots();
                String itembg = String.format("%.2f", calcAmount(item, dataBean.getEnterLots(), dataBean.getPrice()));
                lotsData.title = String.format("%s股-%d手(%s%s)",item, count,itembg, StockCommonUtils.getCurrencyName(dataBean.getMarket()));
                lotsData.lots = lot;
                if(i==0){
                    lotsData.isSelected = true;
                }
                items.add(lotsData);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return items;
    }

    /***
     * 计算认购金额
     * @param lots 股数
     * @param enterLots 最小手数
     * @param price 股票价格
     */
    private double calcAmount(String lots,int enterLots,String price){
        // Parses the share count and price, then passes shares, feeFactor and price through two
        // nested StockCommonUtils.multiply2 calls, so feeFactor is part of every displayed amount.
        // Returns 0 when either string does not parse.
        try {
            //认购金额
            int lot = Integer.parseInt(lots);
            double priceDouble = Double.parseDouble(price);
            double itembg = StockCommonUtils.multiply2(StockCommonUtils.multiply2(lot, feeFactor), priceDouble);
            return itembg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /***
     * 按认购方式取手续费
     */
    private void refreshFee(){
        // Chooses fee in cash mode and ipoFee in financed mode; if the matching value is empty,
        // the previous fee string is kept.
        if(dataBean!=null){
            if( !StockCommonUtils.isEmpty(dataBean.getFee()) &&  !marginSelected ){//现金认购
                fee = dataBean.getFee();
            }else if(!StockCommonUtils.isEmpty(dataBean.getIpoFee()) && marginSelected){//融资认购
                fee = dataBean.getIpoFee();
            }
        }
    }

    /*****
     *读取参数
     */
    private void readArguments() {
        // Without arguments, market, symbol and stockName stay null.
        if (getArguments() != null) {
            market = getArguments().getString("market");
            symbol = getArguments().getString("symbol");
            stockName = getArguments().getString("stockName");
        }
    }

    /*****
     * 刷新手续费
     */
    private String  refreshFeeText(){
        // Re-reads the fee for the current mode first, so switching modes changes the fee used in
        // the total.
        refreshFee();
        String feeStr = fee;
        feeHintView.setVisibility(View.GONE);
        //计算手续费及提示文案
        if (marginSelected){
            // isFeeExempt 1 or 3, or isNewUser 1, waives the financed fee; isFeeExempt 1 or 2, or
            // isNewUser 1, waives the cash fee. When waived, the hint still shows the fee amount
            // while the displayed and returned fee become "0".
            if (1 == isFeeExempt || 3 == isFeeExempt || 1 == isNewUser){
                //融资认购免手续费
                feeHintView.setVisibility(View.VISIBLE);
                feeHintView.setText(String.format("(已免融资认购手续费%s%s)",fee,StockCommonUtils.getCurrencyName(market)) );
                feeStr = "0";
            }
        }else {
            if (1 == isFeeExempt || 2 == isFeeExempt || 1 == isNewUser){
                //现金认购免手续费
                feeHintView.setVisibility(View.VISIBLE);
                feeHintView.setText(String.format("(已免现金认购手续费%s%s)",fee,StockCommonUtils.getCurrencyName(market)));
                feeStr = "0";
            }
        }
        // The returned string is parsed as a number by refreshTotal.
        feeView.setText(String.format("%s%s",feeStr,StockCommonUtils.getCurrencyName(market)));
        return feeStr;
    }

    /**
     * Must run before bindListeners and the list setup, which all use these views; rootView comes
     * from the base fragment.
     */
    protected void initView() {
        leftTimeView = (TextView) rootView.findViewById(R.id.quota_time_tv);
        financeRadioGroup = (RadioGroup) rootView.findViewById(R.id.finance_radioGroup);
        cashRadio = (RadioButton) rootView.findViewById(R.id.cash_radio);
        marginRadio = (RadioButton) rootView.findViewById(R.id.margin_radio);
        lotsTextView = (TextView) rootView.findViewById(R.id.lots_tv);
        amountView = (TextView) rootView.findViewById(R.id.amount_tv);
        feeView = (TextView) rootView.findViewById(R.id.fee_tv);
        feeHintView = (TextView) rootView.findViewById(R.id.fee_hint_tv);
        leverageRecycler = (RecyclerView) rootView.findViewById(R.id.leverage_recycler);
        loanAmountView = (TextView) rootView.findViewById(R.id.loans_amount_tv);
        financeDaysView = (TextView) rootView.findViewById(R.id.finance_days_tv);
        interestView = (TextView) rootView.findViewById(R.id.interest_tv);
        totalView = (TextView) rootView.findViewById(R.id.total_tv);
        leverageView = (TextView) rootView.findViewById(R.id.available_tv);
        instructionView = (TextView) rootView.findViewById(R.id.instruction_tv);
        fundInView = (TextView) rootView.findViewById(R.id.fund_in_tv);
        fundInHintView = (TextView) rootView.findViewById(R.id.warm_hint_tv);
        submitView = (TextView) rootView.findViewById(R.id.sub_purchase_tv);
        lotsRecycler = (RecyclerView) rootView.findViewById(R.id.lots_recycler);
        overlayView = rootView.findViewById(R.id.overlayer_v);
        marginGroup = (Group) rootView.findViewById(R.id.margin_group);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // readArguments must precede requestData, which sends market and symbol; the adapters are
        // created before the response arrives because bindDetail notifies them.
        readArguments();
        initView();
        bindListeners();
        initLeverageList();
        initLotsList();
        //请求数据
        requestData();
    }

    /******
     * 请求数据接口
     */
    @Override
    public void requestData()  {
        // Request id 819 is how updateViewData recognises this response and passes it to
        // bindDetail.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(819);
        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
        keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("market", StockMarketUtil.toMarketPrefix(market)));
        keyValueDatas.add(new KeyValueData("symbol", symbol));
        requestContext.setKeyValueDatas(keyValueDatas);
        requestContext.setTag(tag);
        addRequestToRequestCache(requestContext);
    }


    /****
     *绑定监听
     */
    private void bindListeners() {
        //融资、现金选择
        financeRadioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> onMarginChecked(radioGroup, checkId));
        //手数选择
        lotsTextView.setOnClickListener(view -> toggleLotsList(view));
        overlayView.setOnClickListener(view -> hideLotsList(view));
        submitView.setOnClickListener(view -> onSubmitClick(view));
        fundInView.setOnClickListener(view -> onFundInClick(view));
        // Taps on the amount, loan, interest, total and available-cash values open explanation
        // dialogs.
        amountView.setOnClickListener(view -> onFeeDetailClick(view));
        loanAmountView.setOnClickListener(view -> onInterestClick(view));
        interestView.setOnClickListener(view -> onCashHintClick(view));
        totalView.setOnClickListener(view -> onRequiredCashClick(view));
        leverageView.setOnClickListener(view -> onAvailableCashClick(view));
    }

    /*****
     * 初始化融资比例列表
     */
    private void initLeverageList() {
        // The adapter is backed by leverageItems, which bindDetail fills later. reverseLayout true
        // lays the horizontal list out from its end.
        leverageAdapter = new FinanceLeverageAdapter(leverageItems);
        leverageAdapter.setOnItemClickListener((adapter, view, position) -> onLeverageSelected(adapter, view, position));
        leverageRecycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, true));
        leverageRecycler.setNestedScrollingEnabled(false);
        leverageRecycler.setAdapter(leverageAdapter);
    }

    /****
     * 初始化手数列表
     */
    private void initLotsList() {
        // The fragment itself handles item taps; see onItemClick.
        lotsAdapter = new ToBuyLotsAdapter(lotsItems);
        lotsAdapter.setOnItemClickListener(this);
        lotsRecycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        lotsRecycler.setNestedScrollingEnabled(false);
        lotsRecycler.setAdapter(lotsAdapter);
    }


    /*****
     * 刷新温馨提示
     */
    private void refreshWarning() {
        //可用资金 < 需本金， 则显示温馨提示
        if (Double.parseDouble(availableFunds) >= totalAmount) {
            // When available funds cover the required total, the fund-in link and hint are hidden
            // and submit is enabled; otherwise they show and submit is disabled. Example: funds
            // "1000" against a total of 1106.30 disable submit. A non-numeric funds string throws
            // into refreshTotal's catch.
            fundInView.setVisibility(View.GONE);
            fundInHintView.setVisibility(View.GONE);
            submitView.setEnabled(true);
        } else {
            fundInView.setVisibility(View.VISIBLE);
            fundInHintView.setVisibility(View.VISIBLE);
            submitView.setEnabled(false);
        }
    }

    /*****
     * 选择认购方式
     */

    private void onMarginChecked(RadioGroup group, int checkId) {
        // Only flips the mode and the financed views; interest is not recomputed here, so
        // refreshTotal uses the interest from the last ratio or quantity change.
        if (checkId == R.id.cash_radio) {
            //现金
            marginSelected = false;
            marginGroup.setVisibility(View.GONE);
        } else if (checkId == R.id.margin_radio) {
            //融资
            marginSelected = true;
            marginGroup.setVisibility(View.VISIBLE);
        }
        //刷新需本金
        refreshTotal();
    }

    /***
     * 切换手数查看列表
     */
    private void toggleLotsList(View view) {
        // The overlay always follows the list's visibility.
        if (lotsRecycler.getVisibility() == View.VISIBLE) {
            lotsRecycler.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
        } else {
            lotsRecycler.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 隐藏手数查看列表
     */
    private void hideLotsList(View view) {
        lotsRecycler.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    /****
     *提交认购弹窗
     * @param view 提交点击
     */
    private void onSubmitClick(View view) {
        // The dialog is filled from the text already on screen, and only its confirm callback
        // calls submitPurchase.
        DialogTool.showSummaryDialog(baseActivity,
                stockName,symbol,String.format("%d股",buyLots),
                amountView.getText().toString(),
                feeView.getText().toString(),
                String.valueOf(leverageMultiple),
                loanAmountView.getText().toString(),
                financeDaysView.getText().toString(),
                interestView.getText().toString(),
                totalView.getText().toString(),
                dataBean==null?"":dataBean.getTips(), marginSelected, () -> submitPurchase());
    }

    /*****
     * 转入点击
     * @param view 视图
     */
    private void onFundInClick(View view) {
        // Opens the fund-in page only when the server supplied a URL.
        if(dataBean!=null && !StockCommonUtils.isEmpty(dataBean.getFundInUrl())){
            ScreenRouter.openWebUrl(dataBean.getFundInUrl());
        }
    }

    /****
     * 认购金额明细点击
     * @param view 认购金额点击
     */
    private void onFeeDetailClick(View view) {
        try {
            // The base is buyLots × price, without feeFactor, plus three fixed-rate additions.
            // Example: 1000 shares at "10" give 10000, additions 100.00, 0.27 and 0.50, and a sum
            // of 10100.77. With no data the empty price fails to parse and the catch skips the
            // dialog.
            double price = Double.parseDouble(dataBean == null ? "" : dataBean.getPrice());
            double total = buyLots * price;
            double tax1 = total * 0.01;
            double tax2 = total * 0.000027;
            double tax3 = total * 0.00005;
            DialogTool.showFiveLineDialog(baseActivity,
                    String.format("%.2f",total),
                    String.format("%.2f",tax1),
                    String.format("%.2f",tax2),
                    String.format("%.2f",tax3),
                    String.format("%s%s",
                            String.format("%.2f",total+tax1+tax2+tax3),
                            StockCommonUtils.getCurrencyName(market)));
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /*****
     * 融资金额点击
     * @param view 融资金额点击
     */
    private void onInterestClick(View view) {
        // Shows a fixed formula text; nothing is computed here.
        DialogTool.showTitleDialog(baseActivity, "融资金额=认购金额-认购金额/融资倍数");
    }

    /*****
     * 融资利息点击
     * @param view 利息点击
     */
    private void onCashHintClick(View view) {
        DialogTool.showSimpleDismissDialog(baseActivity);
    }

    /****
     * 需本金点击
     * @param view 需本金
     */
    private void onRequiredCashClick(View view) {
        DialogTool.showTitleOnlyDialog(baseActivity,
                "需本金=认购金额/融资倍数+认购手续费+融资利息");
    }

    /****
     * 可用现金点击
     * @param view 认购可用点击
     */
    private void onAvailableCashClick(View view) {
        DialogTool.showTitleOnlyDialog(baseActivity,
                "认购可用=证券账户中的现金余额-已认购其他股票的本金");

    }


    /**
     * Only items of type 1001 are ratios; other types are ignored. The key's 倍 is stripped to get
     * the multiplier, then interest is recomputed before total because total reads interest.
     */
    private void onLeverageSelected(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = leverageAdapter.getItem(position);
        int type = item == null ? 0 : item.getItemType();
        if (type == 1001) {
            ToBuyIPOData.DataBean.FinanceLeverageListBean checkItem = (ToBuyIPOData.DataBean.FinanceLeverageListBean) item;
            //点击的融资比例
            leverageMultiple =Double.parseDouble(checkItem.getKey().replace("倍",""));
            leverageLabel = checkItem.getValue();
            //融资利息
            refreshInterest();
            //需本金
            refreshTotal();
            // Marks only the tapped row; because leverageItems holds the same objects, the adapter
            // sees the flags after notify.
            for (int i = 0; i < leverageList.size(); i++) {
                if (position == i && checkItem.getKey().equals(leverageList.get(i).getKey())) {
                    leverageList.get(i).setSelected(true);
                } else {
                    leverageList.get(i).setSelected(false);
                }
            }
            if (null != leverageAdapter) {
                leverageAdapter.notifyDataSetChanged();
            }
        }
    }

    /****
     * 隐藏手数面板
     */
    private void hideLotsPanel(){
        // The null check covers the delayed call from onItemClick arriving when lotsRecycler was
        // never assigned.
        if(lotsRecycler!=null){
            lotsRecycler.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
        }
    }

    /*****
     * @param adapter 手数列表
     * @param view 手数面板
     * @param position 手数点击索引
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type 1000 items are share options. The order matters: refreshAmount sets amount,
        // then interest and total are derived from it.
        MultiItemEntity item = lotsAdapter.getItem(position);
        if ( item == null) {
            return;
        }
        int type = item.getItemType();
        if (type == 1000) {
            ToBuyIPODLotsData data = (ToBuyIPODLotsData) item;
            refreshAmount(String.valueOf(data.lots));
            //点击的股数
            buyLots = data.lots;
            //融资利息
            refreshInterest();
            //需本金
            refreshTotal();
            for (int i = 0; i < lotsList.size(); i++) {
                if (position == i && ( data.lots== lotsList.get(i).lots) ) {
                    lotsList.get(i).isSelected = true;
                } else {
                    lotsList.get(i).isSelected = false;
                }
            }
            // After the list refreshes, hideLotsPanel is posted to run 200 ms later on the current
            // thread's looper.
            if (null != lotsAdapter) {
                lotsAdapter.notifyDataSetChanged();
            }
            //延时关闭
            new Handler().postDelayed(() -> hideLotsPanel(),200);
        }
    }

    @Override
    public void updateViewData(int requestId, String resultStr, String tag2) {
        // Loading is hidden for every response, before the tag check discards those from other
        // requesters.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (!tag.equals(tag2)){
            return;
        }
        //待认购新股
        if ( 819==requestId ) {
            ToBuyIPOData data = CommonDataParser.fromJson2(resultStr, ToBuyIPOData.class);
            if (data != null && data.getData() != null) {
                // dataBean must be set before bindDetail, because refreshAmount and refreshFee do
                // nothing while it is null.
                dataBean = data.getData();
                bindDetail(data.getData());
            }
        }else if (requestId == 706) {//提交认购
            TradeForeignBasicData data= ForeignJsonParser.parseTradeBasic(resultStr);
            if (null != data) {
                // errorNo 0 closes the activity after the success toast; 1 and -4 get fixed
                // messages; any other code shows the server's errorInfo. A null parse result shows
                // nothing.
                if (0 == data.getErrorNo()) {
                    ToastTool.showToast("认购成功");
                    baseActivity.finish();
                } else if ( 1 == data.getErrorNo()) {
                    ToastTool.showToast("认购失败");
                } else if (-4 == data.getErrorNo()) {
                    ToastTool.showToast("资金不足，请入金");
                }else{
                    ToastTool.showToast(data.getErrorInfo());
                }
            }
        }
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that initView looks up.
        return R.layout.to_buy_ipo_layout;
    }
}
