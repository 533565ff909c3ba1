/*
 * Shows an IPO subscription form: on first becoming visible it reads the market, symbol and name
 * arguments, finds its views, attaches listeners and both option lists, then fetches the
 * subscription data. The response is kept in tradeBean and bound. Binding builds the
 * share-quantity choices and leverage options, picks cash or financing, and fills in amount, fee,
 * financed amount, interest and required cash. These figures come from a chain of update methods
 * that read and write shared fields such as totalAmount, leverage, interest, feeValue and
 * requiredCash. Picking a quantity, a leverage or a payment mode re-runs that chain, and the funds
 * check after it enables or disables submit. Submitting shows a confirmation dialog and then posts
 * the order.
 */
package com.priroren.stock.ipo.newstock.fragment.to_buy_ipo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.ResultData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.newstock.adapter.FinanceLeverageSetAdapter;
import com.priroren.stock.ipo.newstock.adapter.ToBuyLotsTjzAdapter;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPODLotsTJZData;
import com.priroren.stock.ipo.newstock.bean.ToBuyIPOTJZData;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 认购页面
 */
public class ToBuyIPOTJZFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemClickListener {
    protected final String simpleClassName = getClass().getSimpleName();//类名

    //视图
    private TextView leftTimeText;//剩余时间文字View
    private RadioGroup financeRadioGroup;
    private RadioButton cashRadioButton;
    private RadioButton financeRadioButton;
    private TextView lotsText;
    private TextView amountText;
    private TextView feeText;
    private TextView feeHintText;
    private RecyclerView leverageRecyclerView;
    private TextView financeAmountText;
    private TextView financeDaysText;
    private TextView interestText;
    private TextView requiredCashText;
    private TextView availableFundsText;
    private TextView instructionText;
    private TextView insufficientFundsText;
    private TextView insufficientFundsHintText;
    private TextView submitButton;
    private TextView lockTradeText;
    private RecyclerView lotsRecyclerView;
    private View lotsOverlayView;
    private androidx.constraintlayout.widget.Group financeGroup;

    private ToBuyLotsTjzAdapter lotsAdapter;//认购数量列表
    private FinanceLeverageSetAdapter financeAdapter;//融资适配器

    private String marketCode;//市场代码
    private String symbol;//股票代码
    private String stockName;//股票名称

    /**
     * Fee text last chosen by updateFee; when neither fee field applies it keeps what it held
     * before, and updateTotal parses it as a number.
     */
    private String feeValue = "";// 认购费用

    //数据
    private boolean isFinance;//是否融资
    /**
     * Value string of the chosen leverage option; bindBuyInfo matches it against the response's
     * finance scale, and submitPurchase sends it with any % removed.
     */
    private String leverageLabel;//融资比例
    /**
     * Multiplier parsed from the option key by removing 倍, e.g. a key of 10倍 gives 10.0;
     * updateInterest and updateTotal divide by it.
     */
    private double leverage;//杠杆
    /**
     * Written by updateInterest and added into requiredCash only in the financing branch of
     * updateTotal.
     */
    private double interest;//利息
    /**
     * Copied from the response; multiplies the daily interest rate in updateInterest.
     */
    private int financeDays;
    private String annualRate;//年化利率
    private String availableFunds;//可用资金
    /**
     * Set by updateLotsAmount through calculateAmount, so it already includes priceRatio; the
     * financed amount, interest and required cash are all derived from it.
     */
    private double totalAmount;//认购总金额
    private double requiredCash;//需本金
    /**
     * Share count, not lots, sent with the order and shown in the confirmation; set on each bind
     * and on each quantity pick.
     */
    private int selectedLots;//认购股数

    /**
     * Latest response payload, assigned in requestData before bindBuyInfo runs; updateLotsAmount
     * and updateFee do nothing while it is null.
     */
    private ToBuyIPOTJZData.DataBean tradeBean;

    //含手续费等费用的金额系数
    private double priceRatio = 1.010077;

    /**
     * List handed to lotsAdapter; bindBuyInfo clears and refills it from lotsList, then notifies
     * the adapter.
     */
    private List<MultiItemEntity> lotsItems = new ArrayList<>();
    /**
     * List handed to financeAdapter, cleared and refilled from leverageList on each bind.
     */
    private List<MultiItemEntity> leverageItems = new ArrayList<>();
    /**
     * Typed views of the same entries, used to flip the selected flags by position before the
     * adapters redraw.
     */
    private List<ToBuyIPOTJZData.DataBean.FinanceLeverageListBean> leverageList = new ArrayList<>();
    private List<ToBuyIPODLotsTJZData> lotsList = new ArrayList<>();

    private void showInterestTip(View v) {
        DialogTool.showInterestTipDialog(baseActivity);
    }

    /**
     * Handles taps on the leverage strip, where only item type 1001 entries are leverage beans. It
     * re-parses the multiplier, then recomputes interest before the total because updateTotal adds
     * the fresh interest. Finally it marks only the tapped row as selected and redraws.
     */
    private void onLeverageItemClick(BaseQuickAdapter adapter, View v, int position) {
        MultiItemEntity data = financeAdapter.getItem(position);
        int itemType = (data != null ? data.getItemType() : 0);
        if (itemType == 1001) {
            ToBuyIPOTJZData.DataBean.FinanceLeverageListBean bean = (ToBuyIPOTJZData.DataBean.FinanceLeverageListBean) data;
            leverage = Double.parseDouble(bean.getKey().replace("倍", ""));
            leverageLabel = bean.getValue();

            updateInterest();
            updateTotal();

            // A row counts as selected only when both its index and its key match the tapped bean,
            // so an equal key at another position stays unselected.
            for (int i = 0; i < leverageList.size(); i++) {
                if (position == i && bean.getKey().equals(leverageList.get(i).getKey())) {
                    leverageList.get(i).setSelected(true);
                } else {
                    leverageList.get(i).setSelected(false);
                }
            }
            if (financeAdapter != null) {
                financeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void reloadData() {
        requestData();
    }

    private void hideLotsList() {
        if (lotsRecyclerView != null) {
            lotsRecyclerView.setVisibility(View.GONE);
            lotsOverlayView.setVisibility(View.GONE);
        }
    }

    /**
     * 静态创建实例并传递参数
     *
     * @param market    市场代码
     * @param symbol    股票代码
     * @param stockName 股票名称
     * @return 实例
     */
    public static ToBuyIPOTJZFragment newInstance(String market, String symbol, String stockName) {
        // readArguments reads these back under the same keys when the fragment first becomes
        // visible.
        ToBuyIPOTJZFragment fragment = new ToBuyIPOTJZFragment();
        Bundle bundle = new Bundle();
        bundle.putString("market", market);
        bundle.putString("symbol", symbol);
        bundle.putString("stockName", stockName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void submitPurchase() {
        // Builds the order from current fields: fund account and trade token, market prefix, share
        // count, and the leverage label with % removed (e.g. 90% becomes 90) only when financing
        // with a label set; otherwise an empty ratio is sent.
        RequestBody body = TradeRequestBodies.buildLoanOrderBody(StockUtils.getFullFundAccountId2(), StockUtils.getTradeToken2(), StockMarketUtil.toMarketPrefix(marketCode), symbol, String.valueOf(selectedLots), isFinance && leverageLabel != null ? leverageLabel.replace("%", "") : "");
        ServiceFactory.getSettingService()
                .buyIpo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SubmitObserver());
    }

    /**
     * Result handler for the order: res 0 shows success and finishes the host activity, and -2
     * opens the trading login dialog whose callback resubmits the same order. Any other code shows
     * the server message, and an unparsable body shows nothing.
     */
    final class SubmitObserver extends BaseApiObserver<String> {
        @Override
        public void onSuccess(String json) {
            ResultData data = CommonDataParser.fromJson2(json, ResultData.class);
            if (data != null) {
                if (data.getRes() == 0) {
                    ToastTool.showToast("认购成功");
                    baseActivity.finish();
                } else if (-2 == data.getRes()) {
                    TradeDialogs2.showTradeLoginDialog(baseActivity, this::submitAgain);
                } else {
                    ToastTool.showToast(data.getMessage());
                }
            }
        }

        @Override
        public void handleError(Throwable exception) {
            //异常处理
            ToastTool.showToast("网络错误请重试，或联系客服");
        }

        private void submitAgain() {
            submitPurchase();
        }

    }

    /**
     * 绑定认购信息
     */
    private void bindBuyInfo(ToBuyIPOTJZData.DataBean data) {
        // Order matters here. tradeBean must already be set, because updateLotsAmount and
        // updateFee read it. totalAmount is computed from the chosen lots before interest, and
        // mode and leverage are settled before updateInterest and updateTotal. Any exception, such
        // as a non-numeric lot entry or a null lot list, stops the rest of the binding and is only
        // printed.
        try {
            //列表
            boolean isFinanceData = false;
            String firstLots;
            // One choice per comma-separated entry, e.g. 1000,2000,3000 gives three options.
            String[] array = data.getLotsList().split(",");
            lotsList = buildLotsList(data, array);

            //倒序处理
            Collections.reverse(data.getFinanceLeverageList());
            // Reverses the response's list in place; the reversed horizontal layout set in
            // initLeverageList flips it back on screen.
            leverageList = data.getFinanceLeverageList();

            financeDays = data.getFinanceDays();
            annualRate = data.getRate();
            availableFunds = data.getAf();

            // Starts from the first option and switches to the server's buyLots if it matches one.
            // For example, options 1000,2000,3000 with buyLots 2000 select index 1 and set
            // firstLots to 2000. With no match, the loop clears every flag and the check below
            // re-selects index 0.
            if (!StringUtil.isListEmpty(lotsList)) {
                firstLots = array[0];
                for (int i = 0; i < lotsList.size(); i++) {
                    ToBuyIPODLotsTJZData lotsData = lotsList.get(i);
                    if (data.getBuyLots() == lotsData.lots) {
                        lotsList.get(i).isSelected = true;
                        firstLots = String.valueOf(data.getBuyLots());
                    } else {
                        lotsList.get(i).isSelected = false;
                    }
                }
                if (firstLots.equals(array[0])) {
                    lotsList.get(0).isSelected = true;
                }
                // lotsItems is cleared before appending, like leverageItems, so a second bind
                // (after refresh) replaces the entries.
                lotsItems.clear();
                lotsItems.addAll(lotsList);
                lotsAdapter.notifyDataSetChanged();
                // selectedLots and totalAmount take the chosen option before any financing figure
                // is derived.
                selectedLots = Integer.parseInt(firstLots);
                updateLotsAmount(firstLots);
            }

            //是否融资
            if (StringUtil.isEmpty(data.getFinanceScale()) || "0".equals(data.getFinanceScale()) || "0%".equals(data.getFinanceScale()) || 1 == data.getIsCash()) {//没有融资，就用全款
                // Cash applies when the finance scale is empty, 0 or 0%, or when the response is
                // cash-only.
                isFinance = false;
            } else {
                isFinance = true;
                // Checking this button fires the group listener attached in bindClickListeners,
                // which sets isFinance, shows the finance group and recomputes the total.
                financeRadioButton.setChecked(true);
                for (int i = 0; i < leverageList.size(); i++) {
                    ToBuyIPOTJZData.DataBean.FinanceLeverageListBean bean = leverageList.get(i);
                    // The option whose value equals the scale is preselected and its key parsed,
                    // e.g. 10倍 to 10; isFinanceData records the match so the default below is
                    // skipped.
                    if (data.getFinanceScale().equals(bean.getValue())) {
                        leverageList.get(i).setSelected(true);
                        leverage = Double.parseDouble(leverageList.get(i).getKey().replace("倍", ""));
                        leverageLabel = leverageList.get(i).getValue();
                        isFinanceData = true;
                    } else {
                        leverageList.get(i).setSelected(false);
                    }
                }
            }

            //是否仅支持全款
            if (1 == data.getIsCash()) {
                // Cash-only hides just the finance button; the group stays visible so the cash
                // choice is still shown.
                financeRadioButton.setVisibility(View.GONE);
                financeRadioGroup.setVisibility(View.VISIBLE);
            } else {
                financeRadioGroup.setVisibility(View.VISIBLE);
            }

            // Picks feeValue now that isFinance is settled for this bind.
            updateFee();

            if (!StringUtil.isListEmpty(leverageList)) {

                leverageItems.clear();
                leverageItems.addAll(leverageList);

                // Without a matching scale, the first option after the reversal becomes the
                // default leverage.
                if (!isFinanceData) {
                    leverageList.get(0).setSelected(true);
                    leverage = Double.parseDouble(leverageList.get(0).getKey().replace("倍", ""));
                    leverageLabel = leverageList.get(0).getValue();
                }
                financeAdapter.notifyDataSetChanged();
                updateInterest();
                updateTotal();
            }

            financeDaysText.setText(String.format("%d天", data.getFinanceDays()));
            availableFundsText.setText(1 == data.getIsLockTrade() ? "--" : String.format("%s%s", availableFunds, StringUtil.getCurrencyName(marketCode)));

            // Runs again outside the leverage block so the total and funds check are computed even
            // when no leverage options came back.
            updateTotal();

            instructionText.setText(data.getInstruction());

            leftTimeText.setText(data.getLeftTime());

            this.lockTradeText.setVisibility(1 == data.getIsLockTrade() ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新份数和金额
     *
     * @param lots 认购股数
     */
    private void updateLotsAmount(String lots) {
        // Example: lots 2000 with enterLots 500 shows 2000股-4手, and at a price of 10 totalAmount
        // becomes 2000 × 10 × 1.010077 = 20201.54. Integer division drops any partial lot.
        if (tradeBean != null) {
            try {
                int left = Integer.parseInt(lots) / tradeBean.getEnterLots();
                lotsText.setText(String.format("%s股-%d手", lots, left));
                totalAmount = calculateAmount(lots, tradeBean.getEnterLots(), tradeBean.getPrice());
                amountText.setText(String.format("%s%s", String.format("%.2f", totalAmount), StringUtil.getCurrencyName(marketCode)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新总计（需本金）
     */
    private void updateTotal() {
        // Financing: totalAmount / leverage + fee + interest, e.g. 20000 / 10 + 100 + 12.08 =
        // 2112.08; cash: totalAmount + fee. updateFeeText also refreshes the fee label. A fee
        // string that does not parse stops the update before requiredCash and the funds check
        // change.
        try {
            if (isFinance) {
                requiredCash = totalAmount / leverage + Double.parseDouble(updateFeeText()) + interest;
            } else {
                requiredCash = totalAmount + Double.parseDouble(updateFeeText());
            }
            requiredCashText.setText(String.format("%s%s", String.format("%.2f", requiredCash), StringUtil.getCurrencyName(marketCode)));
            updateInsufficientFunds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新利息
     */
    private void updateInterest() {
        // The financed part is the total minus the principal share, and interest is simple daily
        // interest on it. With 20000 at leverage 10, a rate of 3.5 and 7 days: 18000 × 0.035 / 365
        // × 7 ≈ 12.08. It is computed in cash mode too, but only the financing branch of
        // updateTotal adds it.
        try {
            double financeAmount = totalAmount - totalAmount / leverage;
            financeAmountText.setText(String.format("%s%s", String.format("%.2f", financeAmount), StringUtil.getCurrencyName(marketCode)));

            interest = financeAmount * (Double.parseDouble(annualRate) / 100d / 365d) * financeDays;
            interestText.setText(String.format("%s%s", String.format("%.2f", interest), StringUtil.getCurrencyName(marketCode)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造列表
     *
     * @param data  认购信息
     * @param array 可选股数
     * @return 认购数量列表
     */
    private List<ToBuyIPODLotsTJZData> buildLotsList(ToBuyIPOTJZData.DataBean data, String[] array) {
        // Each entry is parsed as a share count and the first is preselected; a parse failure ends
        // the loop, returning only the entries built before it.
        List<ToBuyIPODLotsTJZData> dataList = new ArrayList<>();
        try {
            //遍历手数
            for (int i = 0; i < array.length; i++) {
                String lots = array[i];
                ToBuyIPODLotsTJZData bean = new ToBuyIPODLotsTJZData();

                int lotsNum = Integer.parseInt(lots);// 股数
                // Integer division gives whole lots; the displayed amount comes from
                // calculateAmount.
                int leftLots = lotsNum / data.getEnterLots();//手数
                double totalAmount = calculateAmount(lots, data.getEnterLots(), data.getPrice());//总金额
                String amount = String.format("%.2f", totalAmount);

                bean.title = String.format("%s股-%d手(%s%s)", lots, leftLots, amount, StringUtil.getCurrencyName(data.getMarket()));
                bean.lots = lotsNum;

                if (i == 0) {
                    bean.isSelected = true;
                }
                dataList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * 计算认购金额
     *
     * @param lots      股数
     * @param enterLots 每手股数
     * @param priceStr  价格
     * @return 认购金额
     */
    private double calculateAmount(String lots, int enterLots, String priceStr) {
        // Result is shares × price × priceRatio, e.g. 500 × 4 × 1.010077 = 2020.154, shown as
        // 2020.15; a price or share count that does not parse yields 0.
        try {
            double price = Double.parseDouble(priceStr);//价格
            return Integer.parseInt(lots) * price * priceRatio;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }

    /**
     * 更新费用
     *
     */
    private void updateFee() {
        // Cash mode takes fee when it is present, and financing takes ipoFee when it is present;
        // in every other case feeValue is left unchanged.
        if (tradeBean != null) {
            if (StringUtil.isEmpty(tradeBean.getFee()) || isFinance) {
                if (!StringUtil.isEmpty(tradeBean.getIpoFee()) && isFinance) {
                    feeValue = tradeBean.getIpoFee();
                }
            } else {
                feeValue = tradeBean.getFee();
            }
        }

    }

    /**
     * 读取传递参数
     *
     */
    private void readArguments() {
        if (getArguments() != null) {
            marketCode = getArguments().getString("market");
            symbol = getArguments().getString("symbol");
            stockName = getArguments().getString("stockName");
        }
    }

    /**
     * 更新费用
     *
     */
    private String updateFeeText() {
        // Re-evaluates the fee for the current mode, shows it with the currency name and hides the
        // fee hint; updateTotal parses the returned string.
        updateFee();
        String fee = feeValue;
        feeHintText.setVisibility(View.GONE);
        feeText.setText(String.format("%s%s", fee, StringUtil.getCurrencyName(marketCode)));
        return fee;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Listeners are attached before any data arrives, so the setChecked call in bindBuyInfo
        // reaches onFinanceTypeChanged.
        financeRadioGroup.setOnCheckedChangeListener(this::onFinanceTypeChanged);//类型选择
        lotsText.setOnClickListener(this::toggleLotsList);//中签手数
        lotsOverlayView.setOnClickListener(this::closeLotsList);//中签手数隐藏
        submitButton.setOnClickListener(this::showConfirmDialog);//提交认购
        lockTradeText.setOnClickListener(this::onLockTradeClick);//解锁交易
        insufficientFundsText.setOnClickListener(v -> {
            ScreenRouter.openDepositPage();
        });
        amountText.setOnClickListener(this::showFeeDetail);//金额

        financeAmountText.setOnClickListener(this::showFinanceTip);//融资提示
        interestText.setOnClickListener(this::showInterestTip);//利息提示
        requiredCashText.setOnClickListener(this::showRequiredCashTip);//需本金
        availableFundsText.setOnClickListener(this::showAvailableFundsTip);//可用资金提示

    }

    /**
     * 初始化杠杆列表
     */
    private void initLeverageList() {
        // reverseLayout is true, so position 0 sits at the far end of the horizontal strip,
        // undoing the reversal done in bindBuyInfo.
        financeAdapter = new FinanceLeverageSetAdapter(leverageItems);
        financeAdapter.setOnItemClickListener(this::onLeverageItemClick);
        leverageRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, true));
        leverageRecyclerView.setNestedScrollingEnabled(false);
        leverageRecyclerView.setAdapter(financeAdapter);
    }

    /**
     * 初始化股票列表
     */
    private void initLotsList() {
        // This fragment itself receives the item clicks; see onItemClick.
        lotsAdapter = new ToBuyLotsTjzAdapter(lotsItems);
        lotsAdapter.setOnItemClickListener(this);
        lotsRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        lotsRecyclerView.setNestedScrollingEnabled(false);
        lotsRecyclerView.setAdapter(lotsAdapter);
    }

    /**
     * 更新是否资金不足
     */
    private void updateInsufficientFunds() {
        // While trading is locked, the warning and submit button are left as they are. Otherwise
        // submit is enabled only when available funds cover requiredCash. For example, 2000
        // available against 2112.08 required shows the deposit prompt and disables submit.
        if (tradeBean != null && tradeBean.getIsLockTrade() == 1) {
            return;
        }
        if (Double.parseDouble(availableFunds) >= requiredCash) {
            insufficientFundsText.setVisibility(View.GONE);
            insufficientFundsHintText.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        } else {
            insufficientFundsText.setVisibility(View.VISIBLE);
            insufficientFundsHintText.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        }
    }

    /**
     * 完成支付方式选择改变.
     */
    private void onFinanceTypeChanged(RadioGroup group, int checkedId) {
        // Only the mode and the finance group's visibility change; leverage and interest keep
        // their last values, and updateTotal picks its formula from isFinance.
        if (checkedId == R.id.cash) {
            isFinance = false;
            financeGroup.setVisibility(View.GONE);
        } else if (checkedId == R.id.finance) {
            isFinance = true;
            financeGroup.setVisibility(View.VISIBLE);
        }
        updateTotal();
    }

    /**
     * 切换中签列表.
     */
    private void toggleLotsList(View v) {

        // The overlay is shown and hidden together with the list, so a tap outside it reaches
        // closeLotsList.
        if (lotsRecyclerView.getVisibility() == View.VISIBLE){
            lotsRecyclerView.setVisibility(View.GONE);
            lotsOverlayView.setVisibility(View.GONE);
        }else{
            lotsRecyclerView.setVisibility(View.VISIBLE);
            lotsOverlayView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 需本金提示.
     */
    private void showRequiredCashTip(View v) {
        DialogTool.showTipDialog(baseActivity, "需本金=认购金额/融资倍数+认购手续费+融资利息");
    }

    /**
     * 显示可用资金提示.
     */
    private void showAvailableFundsTip(View v) {
        DialogTool.showTipDialog(baseActivity, "认购可用=证券账户的可用资金");
    }

    /**
     * 关闭中签列表.
     */
    private void closeLotsList(View v) {
        lotsRecyclerView.setVisibility(View.GONE);
        lotsOverlayView.setVisibility(View.GONE);
    }

    /**
     * 显示二次确认对话框.
     */
    private void showConfirmDialog(View v) {
        // The dialog receives the label texts exactly as displayed rather than recomputed values,
        // plus the response tips; confirming calls submitPurchase.
        DialogTool.showBuyConfirmDialog(baseActivity,
                stockName, symbol,
                String.format("%d股", selectedLots),
                amountText.getText().toString(), feeText.getText().toString(),
                String.valueOf(leverage),
                financeAmountText.getText().toString(),
                financeDaysText.getText().toString(),
                interestText.getText().toString(),
                requiredCashText.getText().toString(),
                tradeBean == null ? "" : tradeBean.getTips(),
                isFinance,
                this::submitPurchase);

    }

    /**
     * 处理解锁交易点击.
     */
    private void onLockTradeClick(View v) {
        // After logging in, refresh re-fetches the data so the lock state and available funds are
        // bound again.
        TradeDialogs2.showTradeLoginDialog(baseActivity, this::refresh);
    }

    /**
     * 显示交易成本明细.
     */
    private void showFeeDetail(View v) {
        try {
            // The breakdown uses shares × price without priceRatio, and its three rates sum to
            // 0.010077, the same as priceRatio minus 1. For example, 2000 × 10 = 20000 gives
            // 200.00 + 0.54 + 1.00, a total of 20201.54, which matches the displayed amount.
            double price = Double.parseDouble(tradeBean == null ? "" : tradeBean.getPrice());
            double tradeAmount = selectedLots * price;

            double commission = tradeAmount * 0.01d;
            double stampDuty = tradeAmount * 0.000027d;
            double transferFee = tradeAmount * 0.00005d;

            DialogTool.showFeeDetailDialog(baseActivity,
                    String.format("%.2f", tradeAmount),
                    String.format("%.2f", commission),
                    String.format("%.2f", stampDuty),
                    String.format("%.2f", transferFee),
                    String.format("%s%s", String.format("%.2f", tradeAmount + commission + stampDuty + transferFee), StringUtil.getCurrencyName(marketCode)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 融资金额提示.
     */
    private void showFinanceTip(View v) {
        DialogTool.showFinanceTipDialog(baseActivity, "融资金额=认购金额-认购金额/融资倍数");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Handles quantity picks, where only item type 1000 entries are lot options;
        // updateLotsAmount runs first so interest and total use the new totalAmount.
        MultiItemEntity data = lotsAdapter.getItem(position);
        if (data == null) return;
        if (data.getItemType() == 1000) {
            ToBuyIPODLotsTJZData bean = (ToBuyIPODLotsTJZData) data;

            updateLotsAmount(String.valueOf(bean.lots));

            selectedLots = bean.lots;

            updateInterest();
            updateTotal();

            for (int i = 0; i < lotsList.size(); i++) {
                // As with leverage, a row is selected only when both its index and its share count
                // match.
                if (position == i && bean.lots == lotsList.get(i).lots) {
                    lotsList.get(i).isSelected = true;
                } else {
                    lotsList.get(i).isSelected = false;
                }
            }
            if (lotsAdapter != null) {
                lotsAdapter.notifyDataSetChanged();
            }

            // The dropdown closes 200 ms later through a Handler on the current thread's looper,
            // not at once.
            new Handler().postDelayed(this::hideLotsList, 200);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipo_sub_buy_ipo_detail;
    }

    /**
     * Resolves every view from rootView; it must run before bindClickListeners and the list setup,
     * which use these fields.
     */
    protected void initView() {
        //购买信息
        leftTimeText = rootView.findViewById(R.id.left_time);//剩余时间文字View
        financeRadioGroup = rootView.findViewById(R.id.rg_group);
        cashRadioButton = rootView.findViewById(R.id.cash);
        financeRadioButton = rootView.findViewById(R.id.finance);
        lotsText = rootView.findViewById(R.id.lots);
        amountText = rootView.findViewById(R.id.amount);
        feeText = rootView.findViewById(R.id.tv_fee);
        feeHintText = rootView.findViewById(R.id.tv_fee_hint);
        leverageRecyclerView = rootView.findViewById(R.id.finance_rv);//融资杠杆列表



        financeAmountText = rootView.findViewById(R.id.finance_amount);
        financeDaysText = rootView.findViewById(R.id.days);
        interestText = rootView.findViewById(R.id.interest);
        requiredCashText = rootView.findViewById(R.id.required_cash);
        availableFundsText = rootView.findViewById(R.id.hk_funds);
        instructionText = rootView.findViewById(R.id.instruction);
        insufficientFundsText = rootView.findViewById(R.id.insufficient_funds);
        insufficientFundsHintText = rootView.findViewById(R.id.insufficient_funds_hint);
        submitButton = rootView.findViewById(R.id.tv_support);

        lockTradeText = rootView.findViewById(R.id.lock_trade);

        //弹窗：中签列表，遮罩，融资设置
        lotsRecyclerView = rootView.findViewById(R.id.lots_rv);
        lotsOverlayView = rootView.findViewById(R.id.overlay_view);
        financeGroup = rootView.findViewById(R.id.finance_group);

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Arguments and views come first, and both adapters exist before requestData, so
        // bindBuyInfo can notify them when the response arrives.
        readArguments();//读取传递数据

        initView();
        bindClickListeners();//设置点击事件监听

        initLeverageList();
        initLotsList();
        requestData();
    }

    @Override
    public void requestData() {
        // Only a parsed response with code 0 and a data payload is stored and bound; otherwise the
        // server message, or a retry prompt when parsing fails, is shown as a toast.
        ServiceFactory.getSettingService()
                .getIpoBuyInfo(TradeRequestBodies.buildTradeQueryBody(StockUtils.getFullFundAccountId2(), StockUtils.getTradeToken2(), symbol))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        AppLogger.error("认购数据：" + json);

                        ToBuyIPOTJZData data = CommonDataParser.fromJson2(json, ToBuyIPOTJZData.class);

                        if (data != null && data.getCode() == 0 && data.getData() != null) {

                            tradeBean = data.getData();
                            bindBuyInfo(data.getData());

                        } else {
                            ToastTool.showToast(data == null ? "请求失败，请重试" : data.getMessage());
                        }
                    }

                    @Override
                    public void handleError(Throwable exception) {
                    }
                });
    }

    /**
     * Public re-fetch entry point, also passed as the callback after the lock-trade login.
     */
    public void refresh() {
        reloadData();
    }

    @Override
    public void netChanged(boolean isConnected) {
    }

    @Override
    public void updateViewData(int requestID, String data, String extData) {

    }

}
