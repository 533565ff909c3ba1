/*
 * Shows a vertical list of candidate prices around a stock's latest price, each row with its
 * percent offset, and lets the user pick one. setParams stores the prices and direction, derives
 * the display decimals from the previous close and a step size from the latest price, and then
 * buildItems rebuilds the shared items list and hands it to the adapter. Two-way mode gives up to
 * 31 rows, up to 15 above and 15 below the latest price; one-way mode gives up to 20 rows. The
 * adapter tracks the selected row and reports picks through KeyboardClickListener, which also
 * receives taps on the action views.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.PercentageKeyboardData;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StockCommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @description:百分比价格选择键盘
 */
public class PercentageKeyboardView extends LinearLayout{

    LinearLayout container;

    TextView resetView;

    TextView confirmView;

    RecyclerView recyclerView;

    KeyboardAdapter adapter;

    ImageView deleteView;

    TextView halfView;

    TextView fullView;

    private int decimalDigits = 2; // 价格小数位数，根据 prevClose 的小数位数计算，默认为2
    int direction = 0; //方向 0=上下双向 / 1=上 / 其他=下
    String stockCode = "";
    String stockName = "";
    String latestPrice = null;
    String prevClose = "";

    /**
     * Price of the row most recently bound as selected or tapped; written by the adapter.
     */
    String selectedPrice;
    /**
     * Measured in tenths of a percent, so 2 means each row moves 0.2%; it stays 0 until
     * computeStep reads a non-empty latest price.
     */
    private int priceStep;//价格步长按照最新价分区间
    /**
     * 数据集合
     */
    List<PercentageKeyboardData> items = new ArrayList<>();
    /**
     * 点击事件
     */
    public KeyboardClickListener clickListener;

    public PercentageKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        this.context = context;
    }

    public PercentageKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        this.context = context;
    }

    public PercentageKeyboardView(Context context) {
        super(context);
        initLayout(context);
        this.context = context;
    }

    Context context;

    /**
     * Returns without touching the list if either price is null or empty. A parse failure is
     * caught after the list was cleared, leaving it empty or partly rebuilt and not pushed to the
     * adapter. The adapter must already exist, so onFinishInflate must have run.
     */
    private void buildItems() {
        try{
            DecimalFormat priceFormat = new DecimalFormat("#0.00");
            DecimalFormat priceFormat_3num = new DecimalFormat("#0.000");
            DecimalFormat percentFormat = new DecimalFormat("#0.00");

            // Only a previous close with exactly three decimals switches to the three-decimal
            // format; any other count, including four or more, keeps two.
            if (3 == decimalDigits){
                priceFormat = priceFormat_3num;
            }
            if (null == latestPrice || latestPrice.length() == 0){
                return;
            }
            if (null == prevClose || prevClose.length() == 0){
                return;
            }
            items.clear();
            double prevClose_d = Double.parseDouble(prevClose);

            if (0 == direction) {
                // Indexes 1 to 15 build the rows above, 16 is the latest price, and 17 to 31 build
                // the rows below.
                for (int index = 1;index<=31;++index){
                    if (16==index){//当前最新价
                        PercentageKeyboardData data = new PercentageKeyboardData();
                        data.price = latestPrice;
                        data.updown = "最新价";
                        data.isSelceted=1;
                        items.add(data);
                        continue;
                    }else if(index<16){

                        Double lastPrice = Double.parseDouble(latestPrice);

                        // Example with priceStep 2 and index 15: the price is latest × 1.03 and
                        // the label is +3.00%.
                        Double ltd = lastPrice * (1.0 + priceStep * index / 1000.0);
                        Double percentNum = priceStep * index / 10.0;

                        Double updownTarget = ltd * 10000.0;
                        Double prevCloseTmp = prevClose_d * 10000.0;

                        ltd = 0 == (updownTarget % prevCloseTmp) ?
                                (updownTarget / 10000.0) :
                                (prevCloseTmp / 10000.0 * Math.round(updownTarget / prevCloseTmp));

                        String updownPrice = priceFormat.format(ltd);
                        String percentPrice = percentFormat.format(percentNum);

                        // Upward rows are inserted at the front, so index 0 holds the previous
                        // upward row; a price equal to it is dropped instead of being repeated.
                        if (0 != items.size() && (updownPrice.equals(items.get(0).price))){
                            continue;
                        }

                        PercentageKeyboardData data = new PercentageKeyboardData();
                        data.price = updownPrice;
                        data.updown = "+" + percentPrice+"%";
                        // Inserting at the front leaves the largest rise at the top and the
                        // smallest rise just above the latest-price row.
                        items.add(0,data);
                    }else{
                        int stepIndex = index - 16;

                        Double lastPrice = Double.parseDouble(latestPrice);
                        Double ltd = lastPrice * (1.0 - priceStep * stepIndex / 1000.0);
                        Double percentNum = stepIndex * priceStep / 10.0;

                        Double updownTarget = ltd * 10000.0;
                        Double prevCloseTmp = prevClose_d * 10000.0;

                        ltd = 0 == updownTarget%prevCloseTmp?
                                (ltd = updownTarget/10000.0) :
                                (prevCloseTmp / 10000.0 * Math.round(updownTarget / prevCloseTmp) );

                        String updownPrice = priceFormat.format(ltd);
                        String percentPrice = percentFormat.format(percentNum);

                        // Downward rows are appended, so a price equal to the row just above it is
                        // dropped.
                        if (0 != items.size() && (updownPrice.equals(items.get(items.size() - 1).price))){
                            continue;
                        }
                        PercentageKeyboardData data = new PercentageKeyboardData();
                        data.price = updownPrice;
                        data.updown = "-" + percentPrice+"%";
                        items.add(data);
                    }
                }
                adapter.updateItems(items);
                recyclerView.scrollToPosition(13);
            }else{
                // 单方向按 1% 递增生成 20 档价格
                PercentageKeyboardData data = null;
                // Row 5 (5%) starts selected; direction 1 builds rises and any other value builds
                // declines, each row inserted at the front so the largest offset ends up on top.
                for (int index = 1;index<=20;++index){
                    Double lastPrice = Double.parseDouble(latestPrice);
                    data = new PercentageKeyboardData();
                    if (5==index){
                        data.isSelceted=1;
                    }
                    Double percentNum = index/1.0;

                    String percentPrice = percentFormat.format(percentNum);
                    Double priceTmp = 1.0;
                    if (1==direction) {
                        priceTmp = 1 + index / 100.0;
                        data.updown = "+" + percentPrice+"%";
                    }else{
                        priceTmp = 1 - index / 100.0;
                        data.updown = "-" + percentPrice+"%";
                    }
                    Double ltd = lastPrice * priceTmp;

                    Double updownTarget = ltd * 10000.0;
                    Double prevCloseTmp = prevClose_d * 10000.0;

                    ltd = 0 == updownTarget%prevCloseTmp?
                            (ltd= updownTarget/10000)
                            :(prevCloseTmp / 10000.0 * Math.round(updownTarget / prevCloseTmp));
                    data.price = priceFormat.format(ltd);
                    if (0 != items.size() && (data.price.equals(items.get(items.size() - 1).price))){
                        continue;
                    }
                    items.add(0,data);
                }
                adapter.updateItems(items);
                recyclerView.scrollToPosition(13);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
    /**
     * 根据latestPrice(最新价)来定价格步长
     */
    private void computeStep(){
        try {
            if (null == latestPrice || latestPrice.length() == 0){
                return;
            }
            double latestPriceTemp = Double.parseDouble(latestPrice);
            // Thresholds on the latest price: above 5 gives 2 (0.2%), above 2.5 gives 5 (0.5%),
            // above 1 gives 15 (1.5%), otherwise 30 (3%). Empty input keeps the previous step and
            // unparsable input falls back to 2.
            if(latestPriceTemp>5){
                priceStep = 2;
            }else if (latestPriceTemp>2.5){
                priceStep = 5;
            }else if (latestPriceTemp>1){
                priceStep = 15;
            }else {
                priceStep = 30;
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            priceStep = 2;
        }
    }

    private void initLayout(Context context) {
        setOrientation(VERTICAL);
        // The layout is inflated into this view at construction; its children are looked up later,
        // in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.percentage_keyboard_view, this, true);
    }

    /**
     * @description:根据数字的小数位数设置价格位数
     * @param newNum 数字
     */
    private void setNumStep(String newNum) {

        // Counts the digits after the last dot, for example "12.345" gives 3; no dot, nothing
        // after the dot, or empty input keeps 2.
        decimalDigits = 2;
        if (StockCommonUtils.isEmpty(newNum))
            return;

        if (newNum.contains(".")) {
            int index = newNum.lastIndexOf(".");
            if (index > -1) {
                String str = newNum.substring(index + 1);
                int count = str.length();
                if (count > 0) {
                    decimalDigits = count;
                }
            }
        }
    }

    /**
     * @description: 设置外部数据
     */
    public void setParams(String stockCode, String stockName, String newP, String preP, int direction) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.latestPrice = newP;
        this.prevClose = preP;
        this.direction = direction;
        // Order matters: the decimals and the step must be set before buildItems reads them.
        setNumStep(prevClose);
        computeStep();
        buildItems();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups and adapter creation happen here, so setParams only works on an instance
        // whose onFinishInflate has run.
        container = findViewById(R.id.container);
        resetView = findViewById(R.id.tv_left_action);
        confirmView = findViewById(R.id.tv_right_action);
        recyclerView = findViewById(R.id.recycler_view);
        deleteView = findViewById(R.id.iv_delete);
        halfView = findViewById(R.id.tv_menu_half);
        fullView = findViewById(R.id.tv_menu_full);
        resetView.setOnClickListener(itemClickListener);
        confirmView.setOnClickListener(itemClickListener);
        deleteView.setOnClickListener(itemClickListener);
        halfView.setOnClickListener(itemClickListener);
        fullView.setOnClickListener(itemClickListener);

        // The adapter keeps a reference to the same items list that buildItems clears and refills.
        adapter = new KeyboardAdapter(items,direction);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set; each action view triggers exactly one
            // listener callback.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.tv_left_action:
                    clickListener.onDelete();
                    break;
                case R.id.tv_right_action:
                    clickListener.onFull();
                    break;
                case R.id.iv_delete:
                    clickListener.onConfirm();
                    break;
                case R.id.tv_menu_half:
                    clickListener.onReset();
                    break;
                case R.id.tv_menu_full:
                    clickListener.onHalf();
                    break;
            }
        }
    };

    /**
     * 设置点击事件监听
     *
     * @param listener
     */
    public void setClickListener(KeyboardClickListener listener) {
        this.clickListener = listener;
    }

    public interface KeyboardClickListener {
        /**
         * 重置
         */
        void onReset();

        /**
         * 确认
         */
        void onConfirm();

        void onPriceSelected(String price);

        /**
         * 点击删除
         */
        void onDelete();

        /**
         * 点击半仓
         */
        void onHalf();

        /**
         * 点击满仓
         */
        void onFull();
    }

    /**
     * ---------------------------------- Adapter ---------------------------------------
     */
    class KeyboardAdapter extends RecyclerView.Adapter{

        List<PercentageKeyboardData> items = new ArrayList<>();

        int direction;

        /**
         * Position of the row most recently bound with the selected flag.
         */
        int selectedIndex;

        public KeyboardAdapter(List<PercentageKeyboardData> newList,int _direction) {
            this.items = newList;
            this.direction = _direction;
        }

        /**
         * A null or empty list is ignored, so the previous rows stay on screen.
         */
        public void updateItems(List<PercentageKeyboardData> newList) {
            if (null != newList && newList.size() != 0){
                items = newList;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            if (null != items && items.size() != 0){
                return items.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try{
                KeyboardViewHolder vh = (KeyboardViewHolder) holder;
                final PercentageKeyboardData data = items.get(position);
                vh.priceText.setText(data.price);
                vh.updownText.setText(data.updown);
                // The text color is derived from the offset label by ChartDrawUtil.
                vh.updownText.setTextColor(ChartDrawUtil.getThemeChangeColor(data.updown));
                if (1 == data.isSelceted) {
                    vh.selectedIcon.setImageResource(R.drawable.quotation_percentage_selected);
                    // Binding a selected row also records its price and position as the current
                    // selection.
                    selectedPrice = data.price;
                    selectedIndex = position;
                }
                else {
                    vh.selectedIcon.setImageResource(R.drawable.quotation_percentage_unselected);
                }

                vh.rootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping another row moves the flag from the old selected position to
                        // this one and rebinds all rows, which in turn updates selectedIndex. The
                        // price is reported to the listener even when the row was already
                        // selected.
                        if(position != selectedIndex){
                            items.get(position).isSelceted = 1;
                            items.get(selectedIndex).isSelceted = 0;
                            selectedPrice = data.price;
                            notifyDataSetChanged();

                        }
                        if (clickListener != null) clickListener.onPriceSelected(data.price);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new KeyboardViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.percentage_item_keyboard_view,null));
        }
    }

    class KeyboardViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        TextView priceText, updownText;

        ImageView selectedIcon;

        public KeyboardViewHolder(View item) {
            super(item);
            this.rootView = item;
            priceText = item.findViewById(R.id.tv_percentage_price);
            updownText = item.findViewById(R.id.tv_percentage_rate);
            selectedIcon = item.findViewById(R.id.iv_percentage_select);
        }
    }
}
