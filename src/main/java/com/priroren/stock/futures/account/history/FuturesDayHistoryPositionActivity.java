/*
 * Shows a paged list of closed futures positions for one fund account and contract, in one of
 * three title variants. start puts the position type, account and contract into the launch intent.
 * onCreate reads them, sets up the views and sends request 803. updateViewData parses the reply
 * and either replaces or extends dataList, which the inner PositionAdapter reads for both its row
 * count and its row content. Pulling down goes back to page 1, pulling up moves to the next page,
 * and a restored network reloads page 1. Each row can open the position details, the contract
 * screen or a share dialog.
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
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesDayHistoryPositionData;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the paging state and the rows on screen. currentPage is sent with each request and read
 * again when the reply arrives, so its value at reply time decides whether the rows replace
 * dataList or are appended to it.
 */
@SuppressLint("Registered")
public class FuturesDayHistoryPositionActivity extends com.priroren.stock.activity.basic.SystemBasicListActivity {
    //历史持仓的类型:0历史持仓，1日内持仓，2普通持仓
    private int positionType;
    /**
     * Both come from the launch intent and go unchanged into every page request.
     */
    private String fundAccountId;
    private String contractCode;
    /**
     * Pages count from 1, and page 1 is the only one whose reply replaces the list and can show
     * the empty text.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Shared with PositionAdapter, which reads this field directly and keeps no copy. It is null
     * before the first reply, or when a first-page reply carries no data list; getCount then
     * returns 0.
     */
    private List<FuturesDayHistoryPositionData.DataBean> dataList;
    private PositionAdapter adapter;
    private TextView emptyView;
    private NetworkOutageView networkOutageView;

    /**
     * @param context 上下文
     * @param type  历史持仓的类型:0历史持仓，1日内持仓，2普通持仓
     */
    public static void start(Context context,int type,String fundAccountId,String contractCode) {
        // These extra keys must match the keys read in onCreate, including the lowercase spelling
        // "fundaccountId".
        Intent intent = new Intent(context,FuturesDayHistoryPositionActivity.class);
        intent.putExtra("positionType",type);
        intent.putExtra("fundaccountId",fundAccountId);
        intent.putExtra("contractCode",contractCode);
        context.startActivity(intent);
    }
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_futures_day_history_position_list_layout);
    }

    /**
     * Looks views up in the content view, so it has to run after the layout has been set.
     */
    private void initView() {
        networkOutageView = (NetworkOutageView) this
                .findViewById(R.id.networkoutageview);
        emptyView = (TextView) findViewById(R.id.text_empty);
    }

    private void initData() {
        // Picks the title from the position type; any value other than 0, 1 or 2 leaves the title
        // unchanged.
        if (positionType == 0) {
            titleNameView.setText("历史持仓");
        }else if (1 == positionType) {
            titleNameView.setText("日内融-历史持仓");
        }else if (2 == positionType) {
            titleNameView.setText("普通交易-历史持仓");
        }
        // 设置分隔线的样式
        listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode()?R.drawable.f2_divider_day:R.drawable.f2_divider_night));
        // 设置分隔线的高度
        listView.setDividerHeight(10);

        // Because the adapter reads dataList itself, changing the field and calling
        // notifyDataSetChanged is enough to redraw the list.
        adapter = new PositionAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        // The request ID 803 is the value updateViewData switches on. page and pageSize are read
        // at call time, so callers set currentPage before they call this.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(803);
        List<KeyValueData> keyValueDataList = new ArrayList<KeyValueData>();
        keyValueDataList.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDataList.add(new KeyValueData("fundaccountId", fundAccountId));
        keyValueDataList.add(new KeyValueData("contractCode", contractCode));
        keyValueDataList.add(new KeyValueData("page", currentPage));
        keyValueDataList.add(new KeyValueData("pageSize", pageSize));
        activityRequestContext.setKeyValueDatas(keyValueDataList);

        // The request is queued through the base class, and its reply comes back in
        // updateViewData.
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void updateViewData(int requestID, String result) {
        super.updateViewData(requestID,result);
        switch (requestID) {
            case 803:
                setList();
                //根据返回结果是否为空确定是否隐藏 empty 控件
                emptyView.setVisibility(View.GONE);
                // The empty text is hidden first and shown again only when the first page comes
                // back with no rows.
                FuturesDayHistoryPositionData data = CommonDataParser.fromJson2(result, FuturesDayHistoryPositionData.class);
                List<FuturesDayHistoryPositionData.DataBean> list = new ArrayList<>();
                // A later page with no rows stops here: setEnd runs and the rows already loaded
                // stay as they are. For example, an empty page 3 leaves the 40 rows of pages 1 and
                // 2 on screen, and currentPage stays at 3.
                if (data == null || StringUtil.isListEmpty(data.getData())){
                    if (currentPage > 1) {
                        setEnd();
                        return;
                    }
                }

                if (data != null) {
                    list = data.getData();
                }

                // When currentPage > 1 reaches this line, the early return above has already ruled
                // out a null data or an empty list, so data is non-null here. Example: page 2 with
                // 20 rows is appended to the first 20, giving 40.
                if (currentPage > 1 && !StringUtil.isListEmpty(data.getData())) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    dataList.addAll(list);
                } else {
                    // This branch is the first page. Its rows replace the whole list. list can be
                    // null when data is present but its list is missing, and getCount treats that
                    // as 0 rows.
                    if (list == null || list.size() == 0) {
                        if (1 == currentPage) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setText("暂无持仓记录");
                        }
                    }
                    dataList = list;
                    setStart();
                }
                updateList();

                break;
        }
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    protected void pullDownRefresh() {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        currentPage = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // The page is advanced before the request, so the reply is treated as a later page and
        // appended.
        currentPage++;
        refreshData();
    }

    public void updateList() {
        setList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 网络连接状态发生变化
     *
     * @param netWorkState 状态
     */
    @Override
    public void netChanged(boolean netWorkState) {
        // The view stays null if onCreate returned before initView.
        if (networkOutageView != null) {
            networkOutageView.updateNetworkState(netWorkState);
        }
        if (netWorkState) {
            // adapter is set only in initData, so a reconnect reloads only once the screen is set
            // up. It always reloads from page 1.
            if (adapter != null) {
                currentPage = 1;
                refreshData();
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, no view is set up and no request is sent.
        if (intent == null) {
            return;
        }
        // A missing type defaults to 0, which gives the plain history title.
        positionType = intent.getIntExtra("positionType", 0);
        fundAccountId = intent.getStringExtra("fundaccountId");
        contractCode = intent.getStringExtra("contractCode");
        initView();
        initData();
        refreshData();
    }

    /**
     * Binds each entry of the activity's dataList to a row. Row views are reused through a
     * ViewHolder stored as the view's tag.
     */
    private class PositionAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public PositionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Any exception is printed and the view is still returned, so one bad entry yields a
            // partly filled row rather than an error from the list.
            try {
                ViewHolder holder;
                final FuturesDayHistoryPositionData.DataBean item;
                // A new row is inflated and its child views are looked up once. A reused row gets
                // its views back from the tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.activity_futures_day_history_position_list_item, null);
                    holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_layout);

                    holder.typeView = (TextView) convertView.findViewById(R.id.item_sign_textview);
                    holder.contractNameView = (TextView) convertView.findViewById(R.id.item_f1_text);
                    holder.contractCodeView = (TextView) convertView.findViewById(R.id.item_code_textview);
                    holder.leverageView = (TextView) convertView.findViewById(R.id.item_leverage_textview);

                    holder.closeButton = (ImageView) convertView.findViewById(R.id.item_iv_close);
                    holder.profitLabelView = (TextView) convertView.findViewById(R.id.item_yingkui_canshu);

                    holder.profitView = (TextView) convertView.findViewById(R.id.item_yingkui_textview);

                    holder.directionView = (TextView) convertView.findViewById(R.id.item_direction_text);
                    holder.openPriceLabelView = (TextView) convertView.findViewById(R.id.item_kaicang_price);

                    holder.directionLabelView = (TextView) convertView.findViewById(R.id.item_direction_label);

                    holder.profitRateView = (TextView) convertView.findViewById(R.id.item_yingkui_percent);
                    holder.closePriceView = (TextView) convertView.findViewById(R.id.item_pingcang_value);
                    holder.closePriceView = (TextView) convertView.findViewById(R.id.item_pingcang_value);
                    holder.guaranteeMoneyView = (TextView) convertView.findViewById(R.id.item_baozhengjin_value);
                    holder.positionPriceView = (TextView) convertView.findViewById(R.id.item_chicang_value);
                    holder.closeDateView = (TextView) convertView.findViewById(R.id.item_shijian_value);
                    holder.durationView = (TextView) convertView.findViewById(R.id.item_chicang_shijian_value);

                    holder.shortIconView = (ImageView) convertView.findViewById(R.id.item_order_account_trade_side);
                    holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.layout_detail);

                    // 给View添加一个Holder
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                item = dataList.get(position);
                if (item != null) {
                    /*··数据初始化············*/
                    holder.typeView.setText("FU");
                    // The close button is hidden when AppEnvironment.hasSourceParam() is true.
                    if (AppEnvironment.hasSourceParam()) {
                        holder.closeButton.setVisibility(View.GONE);
                    }
                    holder.contractNameView.setText(item.getContractName());
                    /* 动态缩放合约名称*/
                    if (item.getContractName().length() > 35) {
                        holder.contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        holder.contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }else if (item.getContractName().length() > 25) {
                        holder.contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        holder.contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    }else if (item.getContractName().length() > 15) {
                        holder.contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }else {
                        holder.contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        holder.contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    }

                    holder.contractCodeView.setText("(" + item.getContractCode() + ")");
                    String leverage = item.getLeverage();
                    //拼接X 后缀
                    leverage = !item.getLeverage().contains("X") && !item.getLeverage().contains("x") ? leverage + "X" : leverage;
                    holder.leverageView.setText(leverage);
                    // isShort equal to 1 shows the short icon and the short-sell and close labels.
                    // Any other value gives the buy and sell labels.
                    holder.shortIconView.setVisibility(1 == item.getIsShort() ? View.VISIBLE : View.GONE);

                    holder.directionLabelView.setText(1 == item.getIsShort() ? "沽空　" : "买入　");
                    holder.directionView.setText(1 == item.getIsShort() ? "平仓　" : "卖出　");

                    // The label shows the currency name that StopOrderUtils.currencyName returns
                    // for the entry's currency.
                    holder.profitLabelView.setText("盈亏(" + StopOrderUtils.currencyName(item.getCurrency()) + ")");

                    item.getProfit();
                    String profitFormat = item.getProfitFormat();
                    // The plus sign is dropped only for display. The font size uses the full
                    // string, plus sign included: 9 or more characters gives 22sp, 7 or 8 gives
                    // 27sp, and fewer gives 30sp. For example, "+1234.56" is 8 characters and gets
                    // 27sp. The colour is taken from the string with % removed.
                    if (!StringUtil.isEmpty(profitFormat)) {
                        holder.profitView.setText(profitFormat.replace("+", ""));
                        if (!StringUtil.isEmpty(profitFormat)) {
                            if (profitFormat.length() >= 7) {
                                if (profitFormat.length() >= 9) {
                                    holder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                } else {
                                    holder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
                                }
                            } else {
                                holder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                            }
                        }
                        holder.profitView.setTextColor(StockQuoteFormatter.getThemeChangeColor(profitFormat.replace("%", "")));
                    }

                    String marginAmount = item.getGuaranteeMoney();
                    // Empty fields clear the view text, so a recycled row does not keep the
                    // previous item's value.
                    holder.guaranteeMoneyView.setText(marginAmount);
                    //盈亏百分比
                    if (!StringUtil.isEmpty(item.getProfitRateFormat())) {
                        holder.profitRateView.setText(item.getProfitRateFormat().replace("+", ""));
                        holder.profitRateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(item.getProfitRateFormat()));
                    } else {
                        holder.profitRateView.setText("");
                    }
                    //开仓点位
                    holder.positionPriceView.setText(item.getPositionPoint());
                    //平仓点位
                    holder.closePriceView.setText(item.getClosePositionPoint());
                    //平仓时间
                    holder.closeDateView.setText(item.getClosePositionDate());
                    //持仓时间
                    holder.durationView.setText(item.getPositionsSecondsFormat());


                    holder.detailLayout.setVisibility(View.VISIBLE);
                    // The listeners are set again on every bind, so a reused row acts on its
                    // current entry. item is final so each listener captures the entry bound here.
                    holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The transaction ID is turned into a string only when the row is
                            // tapped, and it opens the details screen for this position.
                            String transId = String.valueOf(item.getTransId());
                            FuturesDayHistoryPositionDetailsActivity.launch(FuturesDayHistoryPositionActivity.this, transId);
                        }
                    });
                    holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//合约详情页面
                            // Opens the contract screen by the entry's code and name.
                            ScreenRouter.openFuturesByName(item.getContractCode(), item.getContractName());
                        }
                    });
                    holder.closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the whole entry to the share dialog.
                            ShareDialogs.showShareDialog(FuturesDayHistoryPositionActivity.this, item);
                        }
                    });

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }
    }

    /**
     * Keeps the child views of one inflated row, found once in getView and reused through the
     * view's tag.
     */
    public final class ViewHolder {
        private RelativeLayout rootLayout;
        private TextView typeView;//FU
        private TextView contractNameView;//合约名称
        private TextView contractCodeView;//合约代码
        private TextView leverageView;//杠杆
        private LinearLayout detailLayout;
        private ImageView closeButton;

        private TextView profitLabelView;//盈亏(币种)
        private TextView profitView;//盈亏数值

        private TextView directionView;//平仓/卖出
        private TextView openPriceLabelView;
        private TextView directionLabelView;//沽空/买入

        //沽空标识
        private ImageView shortIconView;


        private TextView profitRateView;//盈亏百分比
        private TextView closePriceView;//平仓点位数值
        private TextView guaranteeMoneyView;//保证金数值
        private TextView positionPriceView;//开仓点位数值
        private TextView closeDateView;//平仓时间
        private TextView durationView;//持仓时间
    }
}
