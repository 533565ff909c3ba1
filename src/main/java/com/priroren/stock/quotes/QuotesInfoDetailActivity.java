/*
 * Shows one detail table for a stock as a header row plus a scrolling list; the table is chosen by
 * an info type passed in the intent (3, 4 or 5, titled as in setTitleForType). onCreate builds the
 * views, then initData reads the extras, sets the title and column widths, and sends one request
 * whose ID and parameters depend on market, ETF flag and info type. updateViewData parses the
 * reply into rows of strings: the first row fills the header views and the rest go to the inner
 * adapter, which picks a row layout and, for type 3, an up or down icon. Whether a fourth column
 * shows is decided only in isFourthColumnVisible, and both header and rows follow it.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.F10DetailData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.PxConverter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuotesInfoDetailActivity extends SystemBasicRecyclerActivity {

    /**
     * Intent extra keys, all six read in initData.
     */
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    private static final String EXTRA_INFO_TYPE = "EXTRA_INFO_TYPE";
    private static final String EXTRA_IS_ETF = "EXTRA_IS_ETF";
    private String code;
    private String stockMarket;
    /**
     * Read from the intent with a default of -1, which matches none of the 3, 4 or 5 branches, so
     * no title is set and the default column weight and row layout are used.
     */
    private int infoType;
    /**
     * Only ever compared with 1; the intent default is 0.
     */
    private int isEtf;
    private NetworkOutageView networkOutageView;
    private TextView firstValueView;
    private TextView secondValueView;
    private TextView thirdValueView;
    private TextView fourthValueView;
    private TextView emptyView;
    private View progressView;
    private String stockName;
    private String stockCode;
    private QuoteDetailAdapter adapter;

    @Override
    protected void setLayout() {
        setContentView(R.layout.quotes_info_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds during the base class setup.
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
        // initView must run first: initData ends in refreshData, which shows progressView, and
        // that view is found only in initView, so swapping the calls fails on a null view.
        initView();
        initData();

    }

    /**
     * Sets header column weights and alignment for the info type. Each LayoutParams has width 0
     * and a weight, so the row's width is split by weight; for example, type 5 gives the first
     * column 1.8 and the third 1.5. It needs infoType, stockMarket and isEtf, so it runs after
     * initData reads the extras.
     */
    private void initTextColumns() {
        firstValueView = findViewById(R.id.first_value_view);
        secondValueView = findViewById(R.id.second_value_view);
        thirdValueView = findViewById(R.id.third_value_view);
        fourthValueView = findViewById(R.id.fourth_value_view);
        // GONE removes the column from the weight split, so the remaining columns share its width.
        if (isFourthColumnVisible()) {
            fourthValueView.setVisibility(View.VISIBLE);
        } else {
            fourthValueView.setVisibility(View.GONE);
        }
        if (infoType == 3) { // 持股变动
            // Non-US markets and US ETFs keep three columns. Only a US non-ETF stock takes the
            // else branch, which also sizes the fourth column shown for it.
            if (!StockMarketUtil.isUsStockType(stockMarket) || 1 == isEtf){
                LinearLayout.LayoutParams paramTime = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.5f);
                firstValueView.setLayoutParams(paramTime);
            }else {
                //美股相关做一下处理
                LinearLayout.LayoutParams paramTime = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.4f);
                firstValueView.setLayoutParams(paramTime);
                LinearLayout.LayoutParams paramRChangeRange = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.2f);
                fourthValueView.setLayoutParams(paramRChangeRange);
                secondValueView.setGravity(Gravity.CENTER);
                thirdValueView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } else if (infoType == 5) {//机构评级
            LinearLayout.LayoutParams paramTime = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.8f);
            firstValueView.setLayoutParams(paramTime);

            LinearLayout.LayoutParams paramRChangeRange = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.5f);
            thirdValueView.setLayoutParams(paramRChangeRange);
            secondValueView.setGravity(Gravity.CENTER);
            thirdValueView.setGravity(Gravity.CENTER);
        } else if (infoType == 4) {//分红派息
            LinearLayout.LayoutParams paramTime = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.8f);
            firstValueView.setLayoutParams(paramTime);

            LinearLayout.LayoutParams paramRChangeRange = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.2f);
            secondValueView.setLayoutParams(paramRChangeRange);
        } else {
            LinearLayout.LayoutParams paramTime = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            firstValueView.setLayoutParams(paramTime);
        }

    }

    /**
     * True for type 5, or for type 3 on a US market when the ETF flag is not 1. For example, a US
     * stock with isEtf 0 and type 3 shows four columns, the same stock with isEtf 1 shows three,
     * and type 4 never shows a fourth.
     */
    private boolean isFourthColumnVisible() {
        //5.机构评级，或美股非ETF的3.持股变动，显示第四列
        return (infoType == 5)
                || (infoType == 3 && StockMarketUtil.isUsStockType(stockMarket) && 1 != isEtf);
    }


    /**
     * Reads every extra before anything that depends on them runs: the title, the column layout
     * and the request parameters.
     */
    private void initData() {
        Intent intent = getIntent();
        code = intent.getStringExtra(EXTRA_INNER_CODE);
        stockMarket = intent.getStringExtra(EXTRA_STOCK_MARKET);
        stockName = intent.getStringExtra(EXTRA_STOCK_NAME);
        stockCode = intent.getStringExtra(EXTRA_STOCK_CODE);
        isEtf = intent.getIntExtra(EXTRA_IS_ETF,0);
        infoType = intent.getIntExtra(EXTRA_INFO_TYPE,-1);
        setTitleForType(infoType);
        initTextColumns();
        refreshData();
    }

    private void initView() {
        networkOutageView = findViewById(R.id.networkOutageView);
        mainTitleLine.setVisibility(View.GONE);
        titleNameView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleNameView.getLayoutParams();
        layoutParams.width = PxConverter.toPx(this, 250f);

        // The inner adapter holds the rows, and the LRecyclerViewAdapter wraps it for the list;
        // updateViewData hands rows to the inner one through setItems.
        adapter = new QuoteDetailAdapter();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        setRcyclerItemClicklistener(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_line_divider02);
        decoration.setDrawable(drawable);
        // Load-more is off, and refreshData always asks for page 0, so the list holds a single
        // page.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        emptyView = findViewById(R.id.empty_view);
        progressView = findViewById(R.id.progress_view);
    }

    /**
     * Sets the title to the stock name plus a label for types 3, 4 and 5. Any other type leaves
     * the title text unchanged but still recolors it by the day skin.
     */
    private void setTitleForType(int infoType) {
        switch (infoType) {
            case 3:
                titleNameView.setText(String.format("%s-%s", stockName, "持股变动"));
                break;
            case 4:
                titleNameView.setText(String.format("%s-%s", stockName, "分红派息"));
                break;
            case 5:
                titleNameView.setText(String.format("%s-%s", stockName, "机构评级"));
                break;
            default:
                break;
        }
        titleNameView.setTextColor(ContextCompat.getColor(this, MyApplicationLike.isDaySkin() ? R.color.inColor : R.color.selfSelectTextColor));
    }

    /**
     * Needs at least three cells; fewer throws, which updateViewData catches and turns into the
     * empty view. The fourth cell is written only when present and when the fourth column is
     * visible.
     */
    private void setHeaderValues(List<String> row) {
        firstValueView.setText(row.get(0));
        secondValueView.setText(row.get(1));
        thirdValueView.setText(row.get(2));
        if (row.size() > 3 && isFourthColumnVisible()){
            fourthValueView.setText(row.get(3));
        }
    }

    @Override
    public void netChanged(boolean isConnected) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnected);
        }
        // Reloads only once adapter exists, which initView sets up, so a change reported before
        // the views are built sends no request.
        if (isConnected) {
            if (adapter != null) {
                refreshData();
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
            }
        } else if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        refreshData();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        super.onNetworkChanged(isConnected);

    }

    @Override
    protected void onRequestErrorCallBack(int requestId, Exception exceptionMsg) {
        super.onRequestErrorCallBack(requestId, exceptionMsg);
    }

    @Override
    protected void pullDownRefresh() {
        setStart();
        refreshData();
    }

    /**
     * Only ends the pull-up state; no request is sent, since refreshData always asks for page 0.
     */
    @Override
    protected void pullUpRefresh() {
        setEnd();
    }


    @Override
    protected void itemClick(int position) {

    }

    /**
     * Builds one request from code, market, ETF flag and info type, trying the branches in order.
     * A US ETF with type 3 gets ID 627, type 1 and a page size of Integer.MAX_VALUE as text.
     * Market "21" with type 4 gets 626 and type 2. A HK index market gets 513 and the info type,
     * and any remaining US market case gets 514. A market matching none of these gets no request
     * ID here.
     */
    @Override
    protected void refreshData() {
        ActivityRequestContext context = new ActivityRequestContext();
        List<KeyValueData> entities = new ArrayList<>();
        entities.add(new KeyValueData("code", code));
        entities.add(new KeyValueData("more", 1));
        entities.add(new KeyValueData("page", 0));
        KeyValueData pagesize = new KeyValueData("pagesize", 30);
        // For example, a US ETF with type 3 sends code, more=1, page=0, type=1 and
        // pagesize=2147483647.
        if (StockMarketUtil.isUsStockType(stockMarket) && 1 == isEtf && infoType == 3){//美股etf基金的持股变动走另一套接口
            context.setRequestID(627);
            entities.add(new KeyValueData("type", 1));
            pagesize.setValue(String.valueOf(Integer.MAX_VALUE));
        }else if ("21".equals(stockMarket) && infoType == 4){
            context.setRequestID(626);
            if (infoType == 4){
                entities.add(new KeyValueData("type", 2));
            }
        }else if (StockMarketUtil.isHkIndexType(stockMarket)){
            if ("21".equals(stockMarket) && infoType == 4){
                context.setRequestID(626);
                entities.add(new KeyValueData("type", 2));
            }else {
                context.setRequestID(513);
                entities.add(new KeyValueData("type", infoType));
            }

        } else if (StockMarketUtil.isUsStockType(stockMarket)) {
            context.setRequestID(514);
            entities.add(new KeyValueData("type", infoType));
        }

        // Added last so the ETF branch's change to the page size is included; every other case
        // sends 30.
        entities.add(pagesize);
        context.setKeyValueDatas(entities);
        addRequestToRequestCache(context);
        // Shown on each refresh; updateViewData hides it again when it handles a reply with one of
        // the four IDs.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);
        // Replies for any other request ID get only the base class handling above.
        if (requestId != 513 && requestId != 626 && requestId != 627 && requestId != 514) {
            return;
        }
        try {
            // Called before parsing, so it runs for each reply with one of the four IDs, even one
            // that fails to parse.
            setList();
            F10DetailData entity = CommonDataParser. fromJson2(result, F10DetailData.class);
            // A reply that parses to null shows the empty view but leaves the rows already in the
            // adapter.
            if (entity == null) {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                return;
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            progressView.setVisibility(View.GONE);
            List<List<String>> s = entity.getList().getList();
            // At least two rows are needed: row 0 is the header and the rest are data. With one
            // row or none, the list is cleared and the empty view is shown.
            if (!StringUtil.isListEmpty(s) && s.size() > 1) {
                setHeaderValues(s.get(0));
                // subList is a view of s; setItems copies its rows into the adapter's own list.
                List<List<String>> list = s.subList(1, s.size());
                adapter.setItems(list);
            } else {
                adapter.setItems(new ArrayList<List<String>>());
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or reading rows, such as a header row with fewer than
            // three cells, lands here and shows the empty view.
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }

            e.printStackTrace();

        }
    }


    /**
     * Holds rows as lists of strings and reads infoType, stockMarket and isEtf from the activity,
     * so rows are laid out by the same rules as the header.
     */
    private class QuoteDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private ArrayList<List<String>> items = new ArrayList<>();
        /**
         * Taken from the parent each time a holder is created.
         */
        private Context context;

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            View view;
            // For type 3, the row layout follows the same market and ETF split as initTextColumns,
            // so rows line up with the header.
            if (infoType == 3) {
                if (!StockMarketUtil.isUsStockType(stockMarket) || 1 ==isEtf){
                    view = LayoutInflater.from(context).inflate(R.layout.quotes_info_stock_composition_change_item_us_layout, parent, false);
                }else {
                    view = LayoutInflater.from(context).inflate(R.layout.quotes_info_stock_composition_change_item_layout, parent, false);
                }
            } else if (infoType == 4) {
                view = LayoutInflater.from(context).inflate(R.layout.quotes_info_dividend_payout_item_layout, parent, false);
            } else if (infoType == 5) {
                view = LayoutInflater.from(context).inflate(R.layout.quotes_info_changes_in_institutions_item_layout, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.quotes_info_stock_weight_item_layout, parent, false);
            }
            return new BaseViewHolder(view);
        }


        /**
         * Fills three cells, plus the fourth when that column is visible, so each row must then
         * have four values or get throws. The first cell's text size comes from
         * ChartDrawUtil.pickSizeByLength applied to its text.
         */
        private void bindRowValues(BaseViewHolder holder, List<String> values) {
            TextView t0 = (TextView) holder.getView(R.id.first_value_view);
            t0.setText(values.get(0));
            float textSize = ChartDrawUtil.pickSizeByLength(values.get(0),10,14,8);
            t0.setTextSize(textSize);
            TextView t1 = (TextView) holder.getView(R.id.second_value_view);
            t1.setText(values.get(1));
            // For type 3, every '+' and '-' is removed from the second cell, so "+3.2%" shows as
            // "3.2%"; the icon from bindChangeIcon carries the sign instead.
            if (infoType == 3){
                String REChangeRange = values.get(1).replace("+", "");
                REChangeRange = REChangeRange.replace("-","");
                t1.setText(REChangeRange);

            }else {
                t1.setText(values.get(1));
            }
            holder.setText(R.id.third_value_view, values.get(2));
            if (isFourthColumnVisible()){
                holder.setText(R.id.fourth_value_view, values.get(3));
            }
        }

        private void bindChangeIcon(BaseViewHolder holder, List<String> values) {
            // Reads the sign from the raw value before the sign is removed, so "-3.2%" becomes
            // -3.2. Text that is not a number is treated as zero, so no icon is shown.
            float change;
            try {
                change = Float.parseFloat(values.get(1).replace("%",""));
            } catch (NumberFormatException e) {
                change = 0f;
            }
            TextView col1 = (TextView) holder.getView(R.id.second_value_view);
            TextView col2 = (TextView) holder.getView(R.id.third_value_view);
            Drawable up = ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_column_up);
            Drawable down = ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_column_down);
            // HK index and warrant markets put the icon on the second column; all other markets
            // put it on the third.
            if (StockMarketUtil.isHkIndexOrWarrantType(stockMarket)) {
                applyChangeDrawable(change, col1, up, down);
            } else {
                applyChangeDrawable(change, col2, up, down);
            }
        }

        /**
         * Sets a padding of 6 converted by PxConverter, then shows up for a positive value, down
         * for a negative one and no icon for zero. Clearing for zero matters because holders are
         * recycled and would otherwise keep an earlier row's icon.
         */
        private void applyChangeDrawable(float rChange, TextView target, Drawable up, Drawable down) {
            target.setCompoundDrawablePadding(PxConverter.toPx(target.getContext(), 6f));
            if (rChange > 0) {
                target.setCompoundDrawablesWithIntrinsicBounds(up, null, null, null);
            } else if (rChange < 0) {
                target.setCompoundDrawablesWithIntrinsicBounds(down, null, null, null);
            } else {
                target.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            List<String> rowData = items.get(position);
            bindRowValues(holder, rowData);
            // Only type 3 rows get icons; other types never set a compound drawable on these
            // views.
            if (infoType == 3){
                bindChangeIcon(holder,rowData);
            }
        }

        /**
         * Replaces all rows with a copy of list and rebinds the whole list; an empty list shows no
         * rows.
         */
        public void setItems(List<List<String>> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
