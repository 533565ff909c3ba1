/*
 * Shows one futures position: a list header with the contract, currency, profit, prices and
 * quantities, and list rows for the position's executions. onCreate reads the "transId" extra,
 * then initData builds the list header and adapter, initView binds the header's views and
 * refreshData queues request 802 carrying the user or device token and that transId.
 * updateViewData parses the reply for 802 into positionData. applyPositionData then fills the
 * header through updateHeader and refills the executions list that ExecutionAdapter reads.
 * Pull-down and pull-up both resend the same request.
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
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesNowHistoryPositionDetailsData;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * listView and titleNameView are used here but not declared here, so they come from
 * SystemBasicListActivity. This class supplies the layout, the request, the reply handling and the
 * list rows.
 */
public class FuturesNowHistoryPositionDetailsActivity extends SystemBasicListActivity {


    /**
     * Starts at 1, goes back to 1 on pull-down and goes up by one on pull-up. refreshData does not
     * read it, so each refresh sends the same parameters.
     */
    private int pageIndex = 1;

    /**
     * Created in initData and bound to listView there. It reads the shared executions list, so
     * notifyDataSetChanged is needed after that list is refilled.
     */
    private ExecutionAdapter adapter;



    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an intent the method returns before initData and initView run, so no header,
        // adapter or request is ever set up.
        if (null == intent) {
            return;
        }

        // If the extra is missing, transId is null and is sent in the request as it is.
        transId = intent.getStringExtra("transId");

        // The order matters. initView searches inside headerView, which only initData inflates.
        // refreshData runs last so the views exist by the time a reply arrives.
        initData();
        initView();
        refreshData();
    }


    @Override
    protected void pullDownRefresh() {
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        pageIndex++;
        refreshData();
    }

    private void initData() {
        titleNameView.setText("实盘-当前持仓明细");
        listView.setDivider(getBasicDrawable(R.drawable.line_divider_color));
        // The list background is white in day mode and stock_black otherwise.
        listView.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.white : R.color.stock_black));

        inflater = LayoutInflater.from(this);
        headerView = inflater.inflate(R.layout.act_futures_account_buy_full_record_item, null);
        // The header is added before setAdapter. Older ListView versions reject addHeaderView once
        // an adapter is set.
        listView.addHeaderView(headerView);

        adapter = new ExecutionAdapter(this);
        listView.setAdapter(adapter);

        setEnd();
    }

    private View headerView;
    private LayoutInflater inflater;

    /**
     * Body of the last reply that parsed, and null until then. The header, the buy/sell tag in
     * each row and the detail dialog all read it.
     */
    private FuturesNowHistoryPositionDetailsData.DataBean positionData;

    /**
     * Shared with the adapter. It is cleared and refilled only when a reply carries a non-empty
     * executions list, so an empty reply leaves the previous rows on screen.
     */
    private List<FuturesNowHistoryPositionDetailsData.DataBean.ExecutionsBean> executions = new ArrayList<>();

    private String transId;


    @Override
    protected void refreshData() {

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // The same ID 802 is what updateViewData checks to pick out this reply, so the two values
        // must stay in step.
        activityRequestContext.setRequestID(802);
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDataList.add(new KeyValueData("transId", transId));
        activityRequestContext.setKeyValueDatas(keyValueDataList);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.act_futures_account_buy_full_details);
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        // The base class handles the reply first, then this method handles only request 802.
        super.updateViewData(requestID, result);

        if (requestID == 802) {



            // setList runs before parsing, so it happens even when the reply fails to parse and
            // the method returns early.
            setList();
            FuturesNowHistoryPositionDetailsData data = CommonDataParser.fromJson2(result, FuturesNowHistoryPositionDetailsData.class);
            // If the JSON does not parse or has no data body, the earlier positionData, header and
            // rows stay as they were.
            if (null == data || null == data.getData()) {
                return;
            }
            positionData = data.getData();

            if (null == positionData) {
                setEnd();
            }


            applyPositionData(requestID);
        }
    }

    private void applyPositionData(int requestID) {
        if (null != positionData) {

            // The header is filled before the rows. Because of this, a reply with no executions
            // still updates the header before the early return below.
            updateHeader();


            setList();
            if (StringUtil.isListEmpty(positionData.getExecutions())) {
                return;
            }

            // Example: a reply with 3 executions clears the old rows and adds 3, so getCount
            // returns 3 and the list shows the header plus 3 rows.
            executions.clear();
            executions.addAll(positionData.getExecutions());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    private RelativeLayout rootLayout;


    /**
     * 弹窗显示合约明细
     */
    private void showDetailDialog(View view) {
        // Taps on the root layout before the first reply has parsed do nothing.
        if (null == positionData) return;
        com.priroren.stock.ui.component.dialog.ShareDialogHelper.showShareDialog(this,positionData);
    }

    private void initView() {
        // rootLayout comes from the activity layout. Every other lookup below searches the
        // inflated header, which is why initData must run first.
        rootLayout = findViewById(R.id.layout_root);
        headerRow = headerView.findViewById(R.id.layout_header);
        avatarImage = headerView.findViewById(R.id.img_contract_header);
        brandText = headerView.findViewById(R.id.title_futures_header);
        brandSubText = headerView.findViewById(R.id.period_futures_header);
        sourceText = headerView.findViewById(R.id.txt_data_source);
        tagText = headerView.findViewById(R.id.txt_futures_tag);
        contractClickArea = headerView.findViewById(R.id.lay_contract_click);
        emptyText1 = headerView.findViewById(R.id.empty1);
        contractNameText = headerView.findViewById(R.id.futures_name);
        contractCodeText = headerView.findViewById(R.id.txt_futures_code);
        dlpBadge = headerView.findViewById(R.id.txt_prepare_futures_tag);
        shortIcon = headerView.findViewById(R.id.img_preprare_futures_tag);
        currencyText = headerView.findViewById(R.id.txt_currency_futures_header);
        profitText = headerView.findViewById(R.id.profit);
        profitPercentText = headerView.findViewById(R.id.txt_futures_income_rate);
        zeroPercentText = headerView.findViewById(R.id.txt_futures_income_rate_2);
        nowPriceText = headerView.findViewById(R.id.nowprice);
        costText = headerView.findViewById(R.id.cost);
        holdQuantityText = headerView.findViewById(R.id.txt_futures_hold_quantity);
        availableText = headerView.findViewById(R.id.position);
        reserveText1 = headerView.findViewById(R.id.txt_current_option_cp);
        reserveText2 = headerView.findViewById(R.id.txt_current_option_amount);
        reserveText3 = headerView.findViewById(R.id.txt_current_option_quantity);
        reserveText4 = headerView.findViewById(R.id.txt_closing_price);
        detailsContainer = headerView.findViewById(R.id.lay_details);
        orderQuantityText = headerView.findViewById(R.id.present_delg_quantity);
        emptyText2 = headerView.findViewById(R.id.empty2);
        dealPriceText = headerView.findViewById(R.id.present_deal_price);
        dealAmountText = headerView.findViewById(R.id.present_deal_amount);
        separatorView1 = headerView.findViewById(R.id.view_stub_spill_line_1);
        separatorView2 = headerView.findViewById(R.id.view_stub_spill_line_2);






        rootLayout.setVisibility(View.VISIBLE);
        // Each tap passes the current positionData to the share dialog, so the dialog shows the
        // latest reply.
        rootLayout.setOnClickListener(v -> showDetailDialog(v));

    }

    private void updateHeader() {
        if (null == positionData) {
            return;
        }


        emptyText1.setText("");

        // Captured by the contract click listener below. Each update installs a new listener, so
        // taps always open the contract from the latest reply.
        final FuturesNowHistoryPositionDetailsData.DataBean bean = positionData;


        contractNameText.setText(bean.getContractName());
        // Font size shrinks as the name gets longer, for both the name and the code. Over 35
        // characters gives 12sp, 26 to 35 gives 13sp, 16 to 25 gives 15sp, and 15 or fewer gives
        // 17sp. For example, a 20-character name gets 15sp.
        if (bean.getContractName().length() > 35) {
            contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (bean.getContractName().length() > 25) {
            contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (bean.getContractName().length() > 15) {
            contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            contractNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            contractCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        contractCodeText.setText(String.format("", bean.getContractCode()));

        // The badge shows only for the exact string "1". Any other value hides it, including after
        // an earlier reply had shown it.
        if ("1".equals(bean.getIsDlp()) /**是否是DLP合约*/) {
            dlpBadge.setVisibility(View.VISIBLE);
        } else {
            dlpBadge.setVisibility(View.GONE);
        }

        String curr = "";
        curr += StopOrderUtils.currencyName(bean.getCurrency()) + ")";

        // The short icon shows only when isShort is exactly 1.
        shortIcon.setVisibility(1 == bean.getIsShort() ? View.VISIBLE : View.GONE);
        currencyText.setText(String.format("", curr));


        emptyText2.setText("");

        String profit = bean.getProfit();
        String percent = bean.getProfitPercent();
        String profitDisplay = bean.getProfitFormat();
        // Profit is shown only when both the raw and the formatted values are non-empty. Otherwise
        // the view keeps its earlier text. The display drops "+", while the color comes from the
        // formatted value with "%" removed. For example, "+12.5" shows as "12.5" and is colored
        // from "+12.5".
        if (!StringUtil.isEmpty(profit)
                && !StringUtil.isEmpty(profitDisplay)
        ) {
            profitText.setText(profitDisplay.replace("+", ""));
            profitText.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitDisplay.replace("%", "")));
        }
        // The percentage takes its color from profitFormat rather than from itself, so it always
        // has the same color as the profit value.
        if (!StringUtil.isEmpty(percent)
                && !StringUtil.isEmpty(profit)
                && !StringUtil.isEmpty(profitDisplay)
        ) {
            profitPercentText.setText(percent.replace("+", ""));
            profitPercentText.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitDisplay.replace("%", "")));
        }


        // These views are hidden on every update, even though their text is still set just below.
        separatorView1.setVisibility(View.GONE);
        orderQuantityText.setVisibility(View.GONE);
        separatorView2.setVisibility(View.GONE);
        dealPriceText.setVisibility(View.GONE);
        zeroPercentText.setVisibility(View.GONE);
        dealAmountText.setVisibility(View.GONE);

        dealPriceText.setText("");
        dealAmountText.setText("");
        zeroPercentText.setText("0" + "%");
        orderQuantityText.setText(bean.getQuantity());
        reserveText1.setText("");
        reserveText2.setText("");
        reserveText3.setText("");
        reserveText4.setText("");

        // The displayed price has both signs stripped, but the color is computed from the raw
        // value. For example, "-3.2" shows as "3.2" and is colored from "-3.2".
        nowPriceText.setText(bean.getNowPrice().replace("+", "").replace("-", ""));
        nowPriceText.setTextColor(StockQuoteFormatter.getThemeChangeColor(positionData.getNowPrice()));
        costText.setText(positionData.getCost());

        availableText.setText(positionData.getAvailable());


        holdQuantityText.setText(positionData.getQuantity());



        // Tapping the contract area opens the futures screen by the contract's code and name.
        contractClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenRouter.openFuturesByName(bean.getContractCode(),bean.getContractName());
            }
        });
    }

    /**
     * listView适配器
     *
     */
    private class ExecutionAdapter extends BaseAdapter {
        /**
         * Builds one row per entry in the shared executions list. getCount follows that list's
         * size, while getItem and getItemId return fixed values.
         */
        private LayoutInflater mInflater;

        public ExecutionAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (null != executions) {
                return executions.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            ItemViewHolder holder = null;
            // New rows are inflated once and their subviews are stored in a holder kept in the
            // view's tag. Recycled rows fetch that holder back, so every recycled view must have
            // been created here.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = mInflater.inflate(R.layout.act_full_details_item, null);
                holder.titleText = convertView.findViewById(R.id.title);
                holder.changeText = convertView.findViewById(R.id.deal_profit);
                holder.priceText = convertView.findViewById(R.id.title_1);
                holder.sideIcon = convertView.findViewById(R.id.prep_pos_tag);
                holder.quantityText = convertView.findViewById(R.id.deal_price);
                holder.valueText = convertView.findViewById(R.id.deal_amount);
                holder.dealAmountTitleText = convertView.findViewById(R.id.text);
                holder.dealAmountText = convertView.findViewById(R.id.deal_contract);
                holder.bsTypeText = convertView.findViewById(R.id.txt_bs_type);
                holder.bsIcon = convertView.findViewById(R.id.view_hypen);
                holder.timeText = convertView.findViewById(R.id.time);
                holder.titleText = convertView.findViewById(R.id.title);

                holder.currentQuantityText = convertView.findViewById(R.id.txt_current_position_quantity);
                holder.originQuantityText = convertView.findViewById(R.id.txt_original_position_quantity);
                holder.detailRow = convertView.findViewById(R.id.lay_valid_period);
                holder.quantityTitleText = convertView.findViewById(R.id.deal_quantity);
                holder.positionChangeTitleText = convertView.findViewById(R.id.txt_position_change);
                holder.dealPriceTitleText = convertView.findViewById(R.id.deal_amount_title);

                holder.itemRow = convertView.findViewById(R.id.lay_position_change);
                holder.extraText = convertView.findViewById(R.id.txt_extra);

                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            // The position counts executions only, because ListView offsets the header itself.
            // Index 0 is the first execution.
            final FuturesNowHistoryPositionDetailsData.DataBean.ExecutionsBean executionsBean = executions.get(position);
            if (null != executionsBean) {

                // Any exception while setting the buy/sell tag is printed, and the row still gets
                // its other fields.
                try {
                    if ("".equals(executionsBean.getBsType())) {
                        holder.bsTypeText.setText(1 == positionData.getIsShort() ? "" : "");
                        holder.bsTypeText.setBackgroundResource(R.drawable.full_sub_bg);
                    } else if ("".equals(executionsBean.getBsType())) {
                        holder.bsTypeText.setText(1 == positionData.getIsShort() ? "" : "");
                        holder.bsTypeText.setBackgroundResource(R.drawable.full_add_bg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The titles and the deal amount are set only when non-empty. A recycled row can
                // therefore keep the previous row's text when this execution's value is empty.
                if (!StringUtil.isEmpty(executionsBean.getQuantityTitle())) {
                    holder.quantityTitleText.setText(executionsBean.getQuantityTitle());
                }

                if (!StringUtil.isEmpty(executionsBean.getPositionChangeTitle())) {
                    holder.positionChangeTitleText.setText(executionsBean.getPositionChangeTitle());
                }

                if (!StringUtil.isEmpty(executionsBean.getDealPriceTitle())) {
                    holder.dealPriceTitleText.setText(executionsBean.getDealPriceTitle());
                }

                if (!StringUtil.isEmpty(executionsBean.getDealAmountTitle())) {
                    holder.dealAmountTitleText.setText(executionsBean.getDealAmountTitle());
                }

                if (!StringUtil.isEmpty(executionsBean.getDealAmount())) {
                    holder.dealAmountText.setText(executionsBean.getDealAmount());
                }

                holder.quantityText.setText(executionsBean.getQuantity());

                // String.valueOf turns whatever the getters return into display text.
                holder.originQuantityText.setText(String.valueOf(executionsBean.getOriginQuantity()));
                holder.currentQuantityText.setText(String.valueOf(executionsBean.getCurrentQuantity()));

                holder.priceText.setText(String.valueOf(executionsBean.getPrice()));
                holder.timeText.setText(executionsBean.getExeTime());

                holder.bsIcon.setImageResource(2131233533);
            }
            return convertView;
        }

    }

    /**
     * Holds the subviews of one execution row. They are looked up once when the row is inflated
     * and reused each time the row is recycled.
     */
    public final class ItemViewHolder {
        RelativeLayout itemRow;
        ImageView sideIcon;
        TextView changeText;
        TextView priceText;
        TextView titleText;
        TextView quantityText;
        TextView valueText;
        TextView dealAmountTitleText;
        TextView dealAmountText;
        TextView bsTypeText;
        ImageView bsIcon;
        TextView timeText;
        TextView originQuantityText;
        TextView currentQuantityText;

        TextView extraText;


        LinearLayout detailRow;


        TextView quantityTitleText;
        TextView positionChangeTitleText;
        TextView dealPriceTitleText;
    }

    /**
     * Puts transId under the same "transId" key that onCreate reads. A context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK for startActivity to work.
     */
    public static void start(Context context, String transId) {
        Intent intent = new Intent(context, FuturesNowHistoryPositionDetailsActivity.class);
        intent.putExtra("transId", transId);
        context.startActivity(intent);
    }


    /**
     * All the header views below stay null until initView looks them up in headerView.
     * updateHeader must not run before that.
     */
    View headerRow;
    RoundImageView avatarImage;
    TextView brandText;
    TextView brandSubText;
    TextView sourceText;
    TextView tagText;
    private RelativeLayout contractClickArea;
    private TextView emptyText1; //替代空
    private TextView contractNameText; //合约名
    private TextView contractCodeText; //合约代码
    private TextView dlpBadge; //DLP
    private ImageView shortIcon; //做空图标
    private TextView currencyText; //币种
    private TextView profitText;   //浮动盈亏
    private TextView profitPercentText;  //盈亏百分比
    /**
     * It is set to "0%" on every update but hidden by updateHeader.
     */
    private TextView zeroPercentText; //固定0%

    private LinearLayout detailsContainer;

    /**
     * Filled from the position's quantity but hidden by updateHeader. The visible quantity is
     * holdQuantityText.
     */
    private TextView orderQuantityText;  //下单手数
    private View separatorView1;
    private View separatorView2;

    private TextView emptyText2;
    private TextView dealPriceText;
    private TextView dealAmountText;

    private TextView nowPriceText;
    private TextView costText;
    private TextView availableText;
    private TextView holdQuantityText;
    /**
     * All four are cleared to empty text on every header update.
     */
    private TextView reserveText1, reserveText2, reserveText3, reserveText4;
}
