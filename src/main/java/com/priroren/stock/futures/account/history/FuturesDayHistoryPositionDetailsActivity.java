/*
 * Shows one day-trade futures position record: a header with contract, leverage, direction, profit
 * and, for the history view, prices, margin and hold time, followed by a list of its execution
 * records. The screen is opened with a transaction id in the intent, which is sent as request 804.
 * The base list activity then delivers the response to updateViewData. Parsed data is kept in
 * positionData and exeRecords, which the header binding and the inner RecordAdapter both read.
 * onCreate must build the header and adapter first, then look up the header views, then request
 * data, because each step uses what the one before created.
 */
package com.priroren.stock.futures.account.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesDayHistoryPositionDetailsData;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen whose header is an inflated header layout added to the list, and whose rows are the
 * execution records served by RecordAdapter.
 */
public class FuturesDayHistoryPositionDetailsActivity extends SystemBasicListActivity {
    /**
     * 保证金额
     */
    private TextView guaranteeMoneyText;
    /**
     * 持仓时间
     */
    private TextView positionSecondsText;
    private TextView openPriceLabel;
    private TextView closePriceLabel;
    private TextView guaranteeLabel;
    private TextView holdTimeLabel;
    private LinearLayout footerLayout;
    /**
     * Latest successfully parsed response; stays null until a response with both position info and
     * at least one execution record arrives.
     */
    private FuturesDayHistoryPositionDetailsData.DataBean positionData;
    private FuturesDayHistoryPositionDetailsActivity.RecordAdapter recordAdapter;
    /**
     * Rows shown by RecordAdapter; the adapter counts zero while this is null.
     */
    private List<FuturesDayHistoryPositionDetailsData.DataBean.ExeRecordBean> exeRecords;
    private View headerView;
    private LayoutInflater inflater;
    private int pageNo = 1;
    // 0: 持仓明细, 1: 历史持仓明细
    private int recordType = 1;
    /**
     * Read from the "transId" intent extra and sent unchanged with every request.
     */
    private String transactionId;
    private RelativeLayout contractLayout;
    private TextView typeText;
    private TextView contractNameText;
    private TextView contractCodeText;
    private TextView leverageText;
    private ImageView shortImage;
    private TextView profitLabel;
    private TextView profitText;
    private TextView profitRateText;
    private TextView positionLabelText;
    private TextView closeLabelText;
    private TextView extraTextOne;
    private TextView extraTextTwo;
    private TextView extraTextThree;
    private TextView extraTextFour;
    private View dividerView;
    private TextView positionPointText;
    private TextView closePositionPointText;
    private RelativeLayout positionDetailLayout;


    /**
     * Opens the share dialog for the loaded position; before any data has loaded, a tap does
     * nothing.
     */
    private void Sharepositiondetails(View view) {
        if (positionData != null && positionData.getPositionInfo() != null) {
            ShareDialogs.showShareDialog(this, positionData.getPositionInfo());
        }
    }

    /**
     * Left empty because initData turns pull-up and scroll loading off, so all records arrive in
     * one response.
     */
    @Override
    protected void pullUpRefresh() {

    }

    /**
     * Fills the header first, then hands the execution records to the adapter and asks the list to
     * redraw.
     */
    private void bindData() {
        if (positionData != null) {
            bindPositionInfo();

            setList();

            // With no records the header stays bound but the list keeps its previous rows.
            if (StringUtil.isListEmpty(positionData.getExeRecord())) {
                return;
            }
            exeRecords = positionData.getExeRecord();
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies position info into the header views; called only after positionData is set.
     */
    @SuppressLint("SetTextI18n")
    private void bindPositionInfo() {
        FuturesDayHistoryPositionDetailsData.DataBean.PositionInfoBean positionInfo = positionData.getPositionInfo();
        if (positionInfo != null) {
            typeText.setText("FU");
            contractNameText.setText(positionInfo.getContractName());
            // Shrinks both name and code text as the name grows: more than 35 characters gives
            // 12sp, 26 to 35 gives 13sp, 16 to 25 gives 15sp, otherwise 17sp; a 30-character name
            // therefore shows at 13sp.
            if (positionInfo.getContractName().length() > 35){
                contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }else if (positionInfo.getContractName().length() > 25){
                contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }else if (positionInfo.getContractName().length()>15){
                contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }else {
                contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
            // The code is shown in parentheses after the name, e.g. "(CODE)".
            contractCodeText.setText("(" + positionInfo.getContractCode() + ")");
            String leverage = positionInfo.getLeverage();
            // Adds a multiplier suffix only when none is present: "10" becomes "10X", while "10x"
            // and an empty value are shown unchanged.
            if (!StringUtil.isEmpty(leverage) && !leverage.contains("X") && !leverage.contains("x")) {
                leverage = leverage + "X";
            }
            leverageText.setText(leverage);
            // The short-side marker appears only when isShort is exactly 1.
            shortImage.setVisibility(1 == positionInfo.getIsShort() ? View.VISIBLE :
                    View.GONE);

            // Label reads 盈亏 followed by the currency name in parentheses.
            String profitTitle = "盈亏(" + StopOrderUtils.currencyName(positionInfo.getCurrency()) + ")";
            profitLabel.setText(profitTitle);

            positionInfo.getProfit();
            String profitValue = positionInfo.getProfitFormat();
            String profitRate = positionInfo.getProfitRateFormat();
            if (!StringUtil.isEmpty(profitValue) && !StringUtil.isEmpty(profitRate) && !StringUtil.isEmpty(positionInfo.getProfitRateFormat())) {
                // The plus sign is stripped for display, but the color is taken from the original
                // signed string so gains and losses still get different theme colors. The block
                // runs only when both formatted values are non-empty.
                profitText.setText(profitValue.replace("+", ""));
                profitText.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitValue));
                profitRateText.setText("(" + profitRate.replace("+", "") + ")");
                profitRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitRate));
            }


            // Only the history view (recordType 1) sets these labels and values; for recordType 0
            // the header keeps its layout defaults.
            if (recordType == 1) {

                // For a short position the opening side is labelled 沽空均价 and the closing side
                // 平仓均价; otherwise 买入均价 and 卖出均价.
                openPriceLabel.setText(1 == positionInfo.getIsShort() ? "沽空均价" : "买入均价");
                closePriceLabel.setText(1 == positionInfo.getIsShort() ? "平仓均价" : "卖出均价");
                guaranteeLabel.setText("保证金额");
                holdTimeLabel.setText("持仓时间");
                positionPointText.setText(positionInfo.getPositionPoint());
                closePositionPointText.setText(positionInfo.getClosePositionPoint());
                guaranteeMoneyText.setText(positionInfo.getGuaranteeMoney());
                positionSecondsText.setText(positionInfo.getPositionsSecondsFormat());

                // Open and close price texts get their color from the text itself, in the same way
                // as the profit values.
                positionPointText.setTextColor(StockQuoteFormatter.getThemeChangeColor(positionInfo.getPositionPoint()));
                closePositionPointText.setTextColor(StockQuoteFormatter.getThemeChangeColor(positionInfo.getClosePositionPoint()));
            }

            // Tapping the contract row opens that contract's futures screen by code and name.
            contractLayout.setOnClickListener(v -> ScreenRouter.openFuturesByName(positionInfo.getContractCode(), positionInfo.getContractName()));
        }
    }

    /**
     * Entry point for other screens; the id passed here becomes transactionId in onCreate.
     */
    public static void launch(Context context, String transId) {
        Intent intent = new Intent(context, FuturesDayHistoryPositionDetailsActivity.class);
        intent.putExtra("transId", transId);
        context.startActivity(intent);
    }

    /**
     * Builds the list scaffolding; it must run before initView because initView looks up views
     * inside headerView.
     */
    private void initData() {
        // With the default recordType of 1 the title is the history variant.
        if (recordType == 0){
            titleNameView.setText("日内融-持仓明细");
        } else if (1 == recordType) {
            titleNameView.setText("日内融-历史持仓明细");
        }

        // The divider drawable depends on whether day mode is active.
        listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode() ? 2131231358 : 2131231359));
        inflater = LayoutInflater.from(this);
        headerView = inflater.inflate(R.layout.header_futures_day_details, null);
        // The header occupies list position 0, so adapter rows follow it.
        listView.addHeaderView(headerView);

        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);

        // Paging is switched off and setEnd marks the list as finished, which keeps pullUpRefresh
        // from being needed.
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(false);

        setEnd();
    }

    /**
     * Caches header views and sets up the share tap target.
     */
    private void initView() {
        // Looked up in the activity content rather than in the header, unlike the views below.
        positionDetailLayout = findViewById(2131302321);
        contractLayout = headerView.findViewById(2131301773);
        typeText = headerView.findViewById(2131300056);
        contractNameText = headerView.findViewById(R.id.stockName);
        contractCodeText = headerView.findViewById(2131301764);
        leverageText = headerView.findViewById(2131299689);
        shortImage = headerView.findViewById(2131300066);
        profitLabel = headerView.findViewById(2131300819);
        profitText = headerView.findViewById(2131300810);
        profitRateText = headerView.findViewById(2131300818);
        positionLabelText = headerView.findViewById(2131304878);
        closeLabelText = headerView.findViewById(2131304879);
        positionPointText = headerView.findViewById(2131300775);
        closePositionPointText = headerView.findViewById(2131297600);
        guaranteeMoneyText = headerView.findViewById(2131296614);
        positionSecondsText = headerView.findViewById(R.id.position);
        openPriceLabel = headerView.findViewById(2131302253);
        closePriceLabel = headerView.findViewById(2131302254);
        guaranteeLabel = headerView.findViewById(2131302256);
        holdTimeLabel = headerView.findViewById(2131302257);
        footerLayout = headerView.findViewById(2131296901);
        extraTextOne = headerView.findViewById(2131304880);
        extraTextTwo = headerView.findViewById(2131302062);
        extraTextThree = headerView.findViewById(2131302063);
        extraTextFour = headerView.findViewById(2131302064);
        dividerView = headerView.findViewById(2131297830);
        // The share area is made visible and taps on it call Sharepositiondetails.
        positionDetailLayout.setVisibility(View.VISIBLE);
        positionDetailLayout.setOnClickListener(v -> {
            Sharepositiondetails(v);
        });
    }

    /**
     * Reads the transaction id, builds the views, then starts the first request.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent nothing is initialised or requested.
        if (intent == null) {
            return;
        }
        transactionId = intent.getStringExtra("transId");
        initData();
        initView();
        refreshData();
    }

    /**
     * Pull-down resets the page counter and re-sends the same request.
     */
    @Override
    protected void pullDownRefresh() {
        pageNo = 1;
        refreshData();
    }

    @Override
    public void netChanged(boolean netConnect) {

    }

    /**
     * Queues request 804 through the base class; its reply comes back in updateViewData with the
     * same id.
     */
    @Override
    protected void refreshData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(804);

        List<KeyValueData> params = new ArrayList<>();
        // Parameters are the user or device token, the transaction id and a fixed isDlp flag of
        // "1".
        params.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        params.add(new KeyValueData("transId", transactionId));
        params.add(new KeyValueData("isDlp", "1"));

        requestContext.setKeyValueDatas(params);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void itemClick(int pos) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.futures_his_day_detail_base_listview);
    }

    /**
     * Handles replies from the request cache; only id 804 is parsed here.
     */
    @Override
    protected void updateViewData(int requestId, String data) {
        super.updateViewData(requestId, data);
        // The list state is reset before parsing, so it runs even when the reply turns out
        // unusable.
        setList();
        if (requestId == 804) {

            FuturesDayHistoryPositionDetailsData resultInfo = CommonDataParser.fromJson2(data, FuturesDayHistoryPositionDetailsData.class);
            // An unparsable reply or one without a data object ends the list and leaves the old
            // data shown.
            if (resultInfo == null || resultInfo.getData() == null) {
                setEnd();
                return;
            }

            // A reply lacking either records or position info is ignored without calling setEnd,
            // and positionData stays unchanged.
            if (StringUtil.isListEmpty(resultInfo.getData().getExeRecord()) || resultInfo.getData().getPositionInfo() == null) {
                return;
            }

            positionData = resultInfo.getData();
            bindData();
        }
    }

    /**
     * Adapter over exeRecords; it reads the outer activity's fields directly, so it sees new data
     * only after bindData and notifyDataSetChanged.
     */
    private class RecordAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public RecordAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (exeRecords != null)
                return exeRecords.size();
            return 0;
        }

        /**
         * Items are read from exeRecords by position inside getView, so getItem and getItemId are
         * not used for binding here.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FuturesDayHistoryPositionDetailsActivity.RecordViewHolder viewHolder;
            View view = null;
            // Standard holder pattern: a row is inflated and its views are looked up once, then
            // reused through the view tag.
            if (null == convertView) {
                viewHolder = new FuturesDayHistoryPositionDetailsActivity.RecordViewHolder();
                view = inflater.inflate(R.layout.day_futures_position_details, null);

                viewHolder.titleText = view.findViewById(R.id.title);

                viewHolder.dividerView = view.findViewById(2131302439);

                viewHolder.commissionText = view.findViewById(2131297601);
                viewHolder.extraTextTwo = view.findViewById(2131297602);
                viewHolder.arrowImage = view.findViewById(2131297605);
                viewHolder.extraTextOne = view.findViewById(2131298136);

                viewHolder.dealAmountText = view.findViewById(2131298137);
                viewHolder.bsTypeText = view.findViewById(2131300527);
                viewHolder.iconImage = view.findViewById(2131300735);
                viewHolder.timeText = view.findViewById(R.id.time);

                viewHolder.titleText = view.findViewById(R.id.title);
                viewHolder.newQuantityText = view.findViewById(2131300733);
                viewHolder.originQuantityText = view.findViewById(2131300734);
                viewHolder.rowLayout = view.findViewById(2131302556);
                viewHolder.dealAmountTitleText = view.findViewById(2131298138);
                viewHolder.positionChangeTitleText = view.findViewById(2131300721);
                viewHolder.commissionTitleText = view.findViewById(2131297606);
                viewHolder.detailRowLayout = view.findViewById(2131300725);
                viewHolder.extraText = view.findViewById(2131298139);
                viewHolder.sideLayout = view.findViewById(2131297560);

                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (FuturesDayHistoryPositionDetailsActivity.RecordViewHolder) view.getTag();
            }

            // Every field below is rewritten on each call because a recycled row still holds the
            // previous record's values.
            FuturesDayHistoryPositionDetailsData.DataBean.ExeRecordBean recordBean = exeRecords.get(position);
            if (null != recordBean) {

                // The section title appears only above the first record.
                if (position == 0) {
                    viewHolder.titleText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.titleText.setVisibility(View.GONE);
                }

                // First sets a color from the side alone: "S" gets the 5c8ae6 color and any other
                // value the f23030 color.
                if ("S".equals(recordBean.getBsType())) {
                    viewHolder.bsTypeText.setBackgroundColor(getResColor(R.color.color_fund_5c8ae6));
                } else {
                    viewHolder.bsTypeText.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                }
                // With position info loaded, the label also depends on direction: for a short
                // position "B" reads 平仓 and "S" reads 沽空; otherwise they read 买入 and 卖出. Other
                // side codes keep the color set above and no new text.
                if (positionData != null && positionData.getPositionInfo() != null) {
                    if ("B".equals(recordBean.getBsType())) {
                        viewHolder.bsTypeText.setText(1 == positionData.getPositionInfo().getIsShort() ? "平仓" : "买入");
                        viewHolder.bsTypeText.setBackgroundColor(getResColor(R.color.color_fund_f23030));
                    } else if ("S".equals(recordBean.getBsType())) {
                        viewHolder.bsTypeText.setText(1 == positionData.getPositionInfo().getIsShort() ? "沽空" : "卖出");
                        viewHolder.bsTypeText.setBackgroundColor(getResColor(R.color.color_fund_5c8ae6));
                    }
                }

                // Each title is replaced only when the record supplies a non-empty one; otherwise
                // the text already in the view stays.
                if (!StringUtil.isEmpty(recordBean.getDealAmountTitle())) {
                    viewHolder.dealAmountTitleText.setText(recordBean.getDealAmountTitle());
                }
                if (!StringUtil.isEmpty(recordBean.getPositionChangeTitle())) {
                    viewHolder.positionChangeTitleText.setText(recordBean.getPositionChangeTitle());
                }
                if (!StringUtil.isEmpty(recordBean.getCommissionTitle())) {
                    viewHolder.commissionTitleText.setText(recordBean.getCommissionTitle());
                }
                // Amount, quantities, commission and time are always overwritten, including with
                // empty values.
                viewHolder.dealAmountText.setText(recordBean.getDealAmount());
                viewHolder.originQuantityText.setText(recordBean.getOriginQuantity());
                viewHolder.newQuantityText.setText(recordBean.getNewQuantity());
                viewHolder.commissionText.setText(recordBean.getCommission());
                viewHolder.timeText.setText(recordBean.getExeTime());
                viewHolder.iconImage.setImageResource(2131233533);

            }
            return view;
        }
    }

    /**
     * Holds the row views looked up once in getView and stored as the row's tag.
     */
    public final class RecordViewHolder {
        TextView titleText, bsTypeText, timeText, dealAmountTitleText, dealAmountText, positionChangeTitleText, originQuantityText,
                newQuantityText, commissionTitleText, commissionText, extraText;
        TextView extraTextOne;
        TextView extraTextTwo;
        View dividerView;
        ImageView iconImage, arrowImage;
        LinearLayout rowLayout, sideLayout;
        RelativeLayout detailRowLayout;
    }
}
