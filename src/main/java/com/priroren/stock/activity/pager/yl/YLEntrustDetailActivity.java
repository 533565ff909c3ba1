/*
 * Shows one order's details. onCreate reads the order number and id from the launching Intent,
 * looks up the views, shows a loading tip and calls refreshData, which runs requestDetail.
 * requestDetail builds a signed, encrypted request, and its observer stores the parsed bean and
 * passes it to bindDetail. bindDetail fills the header fields, rebuilds the execution and charge
 * rows, and wires their collapse toggles. Pull-to-refresh reruns the same request. Tapping the
 * stock name opens a stock screen from the last stored bean.
 */
package com.priroren.stock.activity.pager.yl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.gson.Gson;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.YLEntrustDetailBean;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class YLEntrustDetailActivity extends SystemBasicSubActivity {
    private View chargesToggleView;

    private LinearLayout executionLayout;
    private LinearLayout chargesLayout;
    private Group executionGroup;
    private Group chargesGroup;
    private TextView bizType3Label;
    private TextView noteView;
    private Group noteGroup;
    /**
     * Encrypted JSON body and its signature for the latest request; requestDetail rebuilds both on
     * every call from one JSON string, so they describe the same payload.
     */
    private String requestSign;
    private String encryptedBody;
    private SmartRefreshLayout refreshLayout;
    /**
     * Order number and id come from the launching Intent; each stays 0 when its extra is absent,
     * and that 0 is sent in the request as is.
     */
    private int orderNo;
    private int orderId;
    private LayoutInflater inflater;
    /**
     * Last successfully parsed response; it is null until the first load succeeds and is left
     * unchanged when a later response parses to null, which is why onStockNameClick checks it.
     */
    private YLEntrustDetailBean detailBean;
    private TextView stockNameView;
    private TextView marketImage;
    private TextView symbolView;

    private TextView bsNameView;
    private TextView bizType2Label;
    private TextView dlpTagView;

    private TextView statusView;
    private TextView orderTimeLabel;
    private TextView orderTimeView;
    private TextView quantityView;
    private TextView priceView;

    private TextView exeQtyView;
    private TextView exePriceView;
    private TextView execTimeLabel;
    private TextView execQtyLabel;
    private TextView execPriceLabel;
    private TextView chargesHeaderView;
    private TextView totalFeeView;

    private ImageView executionToggleImage, chargesToggleImage;
    private View executionToggleView;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the first request so orderNo and orderId are set when
        // requestDetail builds its map; initView must precede initData and setTipView because both
        // use the views it looks up.
        readIntentExtras();
        initView();
        initData();
        setTipView(refreshLayout);
        // The loading tip shown here is hidden by dismissLoading, which both the success and the
        // error callbacks call.
        getTipsHelper().showLoading(true, true);
        refreshData();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            orderNo = getIntent().getIntExtra("orderNo", 0);
            orderId = getIntent().getIntExtra("id", 0);
        }
    }

    private void initView() {

        inflater = LayoutInflater.from(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.market_refresh);
        noteGroup = (Group) $(R.id.groupNote);
        bizType3Label = (TextView) $(R.id.bizType3Label);
        noteView = (TextView) $(R.id.noteTextView);

        stockNameView = (TextView) $(R.id.trade_detail_stock_name_TextView);
        marketImage = (TextView) $(R.id.market_show_TextView);
        symbolView = (TextView) $(R.id.trade_detail_stock_code);

        bsNameView = (TextView) $(R.id.trade_entrust_buy_TextView);
        bizType2Label = (TextView) $(R.id.bizType2Label);
        dlpTagView = (TextView) $(R.id.dlpTagLabel);

        statusView = (TextView) $(R.id.trade_detail_entrust_time_TextView);
        orderTimeLabel = (TextView) $(R.id.trade_detail_entrust_orderName_TextView4);
        orderTimeView = (TextView) $(R.id.trade_detail_entrust_time_TextView3);
        quantityView = (TextView) $(R.id.trade_detail_entrust_time_TextView1);
        priceView = (TextView) $(R.id.trade_detail_entrust_time_TextView2);

        exePriceView = (TextView) $(R.id.trade_detail_disposal_price_bottom_TextView);
        exeQtyView = (TextView) $(R.id.trade_detail_disposal_numbers_bottom_TextView);
        execTimeLabel = (TextView) $(R.id.trade_detail_disposal_time_bottom_TextView1);
        execQtyLabel = (TextView) $(R.id.trade_detail_disposal_numbers_bottom_TextView1);
        execPriceLabel = (TextView) $(R.id.trade_detail_disposal_price_bottom_TextView1);
        chargesHeaderView = (TextView) $(R.id.trade_has_spend_times_TextView);
        executionToggleImage = (ImageView) $(R.id.imgExecView);
        chargesToggleImage = (ImageView) $(R.id.imgChargesView);
        totalFeeView = (TextView) $(R.id.totalFeeView);
        executionLayout = (LinearLayout) $(R.id.linearExecLayout);
        chargesLayout = (LinearLayout) $(R.id.linearChargesLayout);
        executionGroup = (Group) $(R.id.groupExec);
        chargesGroup = (Group) $(R.id.groupCharges);
        executionToggleView = (View) $(R.id.executionTogView);
        chargesToggleView = (View) $(R.id.chargesTogView);


    }

    private void initData() {
        titleNameView.setText("委托明细");
        mainTitleLine.setVisibility(View.GONE);
        // Pull-to-refresh reruns the same request; finishRefresh is called from dismissLoading
        // once the request answers or fails.
        refreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        stockNameView.setOnClickListener(v -> onStockNameClick(v));
    }

    @Override
    protected void refreshData() {
        requestDetail();
    }

    private void requestDetail() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("niuguToken", UserSession.getToken());
        requestMap.put("tradeToken", ForeignTradeManager.tradeToken);
        requestMap.put("company", "hy");
        // If no fund account is cached, it is taken from the app's open-account info and stored in
        // the shared field for later requests; with no info it stays empty and is sent that way.
        if (TextUtils.isEmpty(ForeignTradeManager.fundAccountId)) {
            if (MyApplicationLike.getInstance().userOpenAccountInfo !=
                    null) {
                ForeignTradeManager.fundAccountId = MyApplicationLike.getInstance().userOpenAccountInfo
                        .getFundAccountID();
            }
        }
        requestMap.put("fundAccount", ForeignTradeManager.fundAccountId);
        // flowno sends the shared counter's current value and then increments it, so consecutive
        // requests differ: with tradeMode at 5 this request sends "5" and leaves 6.
        requestMap.put("flowno", String.valueOf(ForeignTradeManager.tradeMode++));
        requestMap.put("orderNo", String.valueOf(orderNo));
        requestMap.put("id", String.valueOf(orderId));
        // The map is serialised once and that same string is both encrypted and signed, so the
        // signature matches the body whatever order Gson writes the keys in.
        String jsonString = gson.toJson(requestMap);
        encryptedBody = ResponseDecoder.encrypt(jsonString);
        requestSign = CodeSigner.sign(jsonString);
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                // Loading ends before parsing, so the spinner also stops when the response cannot
                // be parsed.
                dismissLoading();
                YLEntrustDetailBean detailBean = CommonDataParser.parseData(response,
                            YLEntrustDetailBean.class);
                // An unparseable response leaves the stored bean and the views from the previous
                // load untouched.
                if (detailBean == null) {
                    return;
                }
                YLEntrustDetailActivity.this.detailBean = detailBean;
                bindDetail(detailBean);
            }

            @Override
            public void handleError(Throwable error) {
                dismissLoading();
            }
        };
        ServiceFactory.getTradeService().requestEntrustDetail(encryptedBody,
                requestSign).compose(RxSchedulers.applySchedulers()).subscribe(observer);
        addDispose(observer);
    }

    /**
     * Each helper is null-checked, so this can run from either callback without assuming the tip
     * helper or refresh layout exists.
     */
    private void dismissLoading() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_yl_trade_detail);
    }

    /**
     * Network changes are ignored; only pull-to-refresh or reopening the screen reloads the data.
     */
    @Override
    public void netChanged(boolean isNetConnected) {

    }

    /**
     * Runs on each successful load, so every section sets its visibility in both branches rather
     * than relying on the previous state.
     */
    private void bindDetail(YLEntrustDetailBean detail) {

        if (detail == null) {
            return;
        }

        stockNameView.setText(detail.getStockName());
        StockQuoteFormatter.setMarketTag(detail.getMarket(), marketImage);
        symbolView.setText(detail.getSymbol());

        bsNameView.setText(detail.getBsName());
        // Only a bs type of exactly "B" gets the blue tag; any other value, including null, gets
        // the orange one.
        bsNameView.setBackgroundResource("B".equals(detail.getBsType()) ?
                R.drawable.trade_yl_blue_tag_select : R.drawable.trade_yl_orange_tag_select);
        // Order biz type 2 shows only bizType2Label, 3 shows only bizType3Label, and any other
        // value hides both.
        bizType2Label.setVisibility(2 == detail.getOrderBizType() ? View.VISIBLE : View.GONE);
        bizType3Label.setVisibility(3 == detail.getOrderBizType() ? View.VISIBLE : View.GONE);


        statusView.setText(detail.getStatusName());
        orderTimeView.setText(detail.getOrderTime());
        quantityView.setText(detail.getQuantity());
        priceView.setText(detail.getPrice());

        exeQtyView.setText(detail.getExeQty());
        exePriceView.setText(detail.getExePrice());
        totalFeeView.setText(detail.getTotalFee());

        // The dlp tag shows only when isdlp is the string "1".
        dlpTagView.setVisibility("1".equals(detail.getIsdlp()) ? View.VISIBLE : View.GONE);

        if (!StringUtil.isListEmpty(detail.getExecution())) {
            // Old rows are removed first so a refresh replaces the list instead of appending to
            // it; one row is inflated per execution, in list order.
            executionLayout.removeAllViews();
            executionGroup.setVisibility(View.VISIBLE);
            executionToggleImage.setVisibility(View.VISIBLE);
            for (YLEntrustDetailBean.ExecutionBean exec : detail.getExecution()
            ) {
                View execView = inflater.inflate(R.layout.itemview_trade_detail_disposal, null);
                TextView execTimeView = execView.findViewById(R.id.trade_detail_disposal_time_TextView);
                TextView execQtyView = execView.findViewById(R.id
                                                                     .trade_detail_disposal_numbers_TextView);
                TextView execPriceView = execView
                        .findViewById(R.id.trade_detail_disposal_price_TextView);
                execTimeView.setText(exec.getExecTime());
                execQtyView.setText(exec.getQuantity());
                execPriceView.setText(exec.getPrice());
                executionLayout.addView(execView);
            }
            // Each bind that has executions replaces the listener, so the toggle checks the bean
            // from that bind.
            executionToggleView.setOnClickListener(v -> onExecutionToggle(detail, v));
        } else {
            executionGroup.setVisibility(View.GONE);
            executionToggleImage.setVisibility(View.GONE);
        }

        // Charges are rebuilt the same way as executions; a charge row's tag label shows only when
        // hasTag is "1".
        if (!StringUtil.isListEmpty(detail.getCharges())) {
            chargesGroup.setVisibility(View.VISIBLE);
            chargesToggleImage.setVisibility(View.VISIBLE);
            chargesLayout.removeAllViews();
            for (YLEntrustDetailBean.ChargesBean charges : detail
                                                                    .getCharges()) {
                View chargesTemp = inflater.inflate(R.layout.itemview_trade_detail_charge, null);
                TextView labelView = chargesTemp.findViewById(R.id.trade_detail_has_spend_righttag_TextVie);
                TextView titleView = chargesTemp.findViewById(R.id.trade_detail_has_spend_pos_TextView);
                TextView valueView = chargesTemp.findViewById(R.id.trade_detail_has_spend_price_TextView);
                titleView.setText(charges.getName());
                valueView.setText(charges.getValue());
                labelView.setVisibility("1".equals(charges.getHasTag()) ? View.VISIBLE : View.GONE);
                chargesLayout.addView(chargesTemp);
            }
            chargesToggleView.setOnClickListener(v -> onChargesToggle(detail, v));
        } else {
            chargesGroup.setVisibility(View.GONE);
            chargesToggleImage.setVisibility(View.GONE);
        }
        noteView.setText(detail.getNote());
        // The text is set whether or not it is empty; the note section is shown only for a
        // non-empty note.
        if (!StringUtil.isEmpty(detail.getNote())) {
            noteGroup.setVisibility(View.VISIBLE);
        } else {
            noteGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the bound bean has no executions; otherwise flips the execution section
     * between shown and hidden.
     */
    private void onExecutionToggle(YLEntrustDetailBean detail, View toggleView) {
        if (StringUtil.isListEmpty(detail.getExecution())) {
            return;
        }

        toggleSection(executionLayout, executionToggleImage, executionGroup);
    }

    private void onChargesToggle(YLEntrustDetailBean detail, View v) {
        if (StringUtil.isListEmpty(detail.getCharges())) {
            return;
        }

        toggleSection(chargesLayout, chargesToggleImage, chargesGroup);
    }

    // 展开或收起明细区域，并切换箭头图标
    private void toggleSection(View detailLayout, ImageView imageView, Group group) {
        if (detailLayout == null || imageView == null) {
            return;
        }
        // isShown is true only when the layout and all its ancestors are visible and it is
        // attached, so a layout under a hidden parent counts as collapsed and the tap expands it;
        // the group follows the layout's new state.
        if (detailLayout.isShown()) {
            detailLayout.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.selicon02);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.select_new_blue_up);
        }
    }
    /**
     * The RefreshLayout argument is not used; the reload goes through refreshData.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    private void onStockNameClick(View view) {
        // Tapping the name before the first successful load does nothing.
        if (detailBean != null) {
            // detailedMarket is passed twice: once parsed by StockMarketUtil into a market value
            // and once as its raw string; innerCode is also passed as a string.
            ScreenRouter.openStockIfValid(
                    StockMarketUtil.parseMarket(String.valueOf(detailBean
                                                             .getDetailedMarket())),
                    String.valueOf(detailBean.getInnerCode()),
                    detailBean.getSymbol(),
                    detailBean.getStockName(),
                    String.valueOf(detailBean.getDetailedMarket()));
        }
    }

    /**
     * Launches this screen; the extra keys "orderNo" and "id" must match those read in
     * readIntentExtras.
     */
    public static void start(Context context, int orderNo, int id) {
        Intent intent = new Intent(context, YLEntrustDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
