/*
 * Confirmation dialog that shows an order's stock, price, account and quantity and reports the
 * user's choice to its owner as empty Handler messages: -1 for cancel or back, 1 for a normal
 * confirm, 2 for a condition order and 3 for a combined order. The constructors only store values
 * and compute the width. onCreate inflates the layout, sizes the window, then calls bindView,
 * bindData and bindListener in that order, because the latter two use the views bindView looks up.
 * bindData picks the header and the extra rows from the trade type (0 live, 1 simulated), account
 * type, margin flag, trade direction and the order type code.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.tool.StockCommonUtils;

/**
 * 普通单确认Dialog
 */

public class OrderConfirmDialog extends Dialog {

    private String mStockCode;//股票代码
    private String mStockName;//股票名称
    private String mPrice;//股票价格
    private String mOrderType;//订单类型 2-条件单 3-碎股
    private String mQuantity;//交易数量
    private String mProductName;//证券账户名称
    private int mTradeType; // 分实盘或模拟盘 -> 0-实盘 1-模拟
    /**
     * Shown in statusTv for every simulated trade, but for live trades only on a margin account
     * (mAccountType 1) and only when non-empty.
     */
    private String exchangeStatus;
    private String usCashCwl;
    private String auxiliaryInfo;//交易方向 0-买入 1-卖出
    private int isMarginAccount;//是否为融资账户
    private int mAccountType;//实盘账户类型-0-综合账户 1-融资账户
    private String usMarginCashCwl;//美股融资账户可用余额
    private String zeroBsQuantity;
    private String oneBsQuantity;//融资账户买卖单数量
    private String mainQuantity;//主体账户主体单数量
    private String zeroDrQuantity;
    private String oddLotHintInfo;//碎股提示信息

    //===================  附加单参数start
    private int dialogType;//附加单类型 1-止盈 2-止损 3-止盈及止损
    private int effectiveType;//附加单/条件单有效期类型 1:当日有效 2:30日有效
    private String stopProfitPrice;//止盈价
    private String stopProfitQuantity;//止盈数量
    private String stopLossPrice;//止损价
    private String stopLossQuantity;//止损数量
    /**
     * Used together with extendInfoValue as a "label：value" line, and only for a margin sell when
     * both strings are non-empty.
     */
    private String conditionObjectPrice;
    private String extendInfoValue;
    //===================  附加单参数end

    private boolean isCombinedOrder=false;//是否为主体单+条件单组合

    private Context mContext;
    /**
     * Receives every result message, but it is null-checked only in onKeyDown, and the button and
     * cancel listeners call it directly, so callers must pass a non-null Handler.
     */
    private Handler mHandler;

    private TextView statusTv;
    /**
     * 85% of the screen width in pixels, truncated; for example, 1080 px gives 918.
     */
    private int screenWidth;
    /**
     * Shown in tv_info for live trades that are not a margin sell; an odd-lot hint set later can
     * replace it in the same view.
     */
    private String hintInfo;


    /**
     * The form the foreign-stock buy pages call: the order type as its number (priceMode) and no
     * combined main+condition order, so isCombinedOrder keeps its default false.
     */
    public OrderConfirmDialog(Context context, Handler handler, String stockName,
                              String stockCode, String price, String productName,
                              String usableCnt, int tradeType, String exchangeStatus,int accountType,
                              String usCwl, String auxiliaryInfo, String hintInfo,
                              String conditionObjectPrice, String extendInfoValue, int orderType,
                              int dialogType,String stopProfitPrice,String stopProfitQuantity,
                              String stopLossPrice,String stopLossQuantity,int effectiveType,
                              int isMarginAccount,String zeroBsQuantity,String zeroDrQuantity,
                              String oddLotHintInfo,String usMarginCwl,String oneBsQuantity,
                              String mainQuantity) {
        // The int order type is turned into its decimal string (2 becomes "2"), so both
        // constructors feed the same string comparisons in bindData and bindListener.
        this(context, handler, stockName, stockCode, price, productName, usableCnt, tradeType, exchangeStatus,
                accountType, usCwl, auxiliaryInfo, hintInfo, conditionObjectPrice, extendInfoValue,
                String.valueOf(orderType), dialogType, stopProfitPrice, stopProfitQuantity, stopLossPrice,
                stopLossQuantity, effectiveType, isMarginAccount, zeroBsQuantity, zeroDrQuantity, oddLotHintInfo,
                usMarginCwl, oneBsQuantity, mainQuantity, false);
    }

    public OrderConfirmDialog(Context context, Handler handler, String stockName,
                              String stockCode, String price, String productName,
                              String usableCnt, int tradeType, String exchangeStatus,int accountType,
                              String usCwl, String auxiliaryInfo, String hintInfo,
                              String conditionObjectPrice, String extendInfoValue, String orderType,
                              int dialogType,String stopProfitPrice,String stopProfitQuantity,
                              String stopLossPrice,String stopLossQuantity,int effectiveType,
                              int isMarginAccount,String zeroBsQuantity,String zeroDrQuantity,
                              String oddLotHintInfo,String usMarginCwl,String oneBsQuantity,
                              String mainQuantity,boolean isCombinedOrder) {
        super(context, R.style.Theme_Dialog);
        mContext = context;
        mHandler = handler;
        mStockName = stockName;
        mStockCode = stockCode;
        mPrice = price;
        mProductName = productName;
        mQuantity = usableCnt;
        mTradeType = tradeType;
        this.exchangeStatus=exchangeStatus;
        mAccountType=accountType;
        usCashCwl = usCwl;
        this.auxiliaryInfo = auxiliaryInfo;//交易方向-0-买入 1-卖出
        this.hintInfo=hintInfo;
        this.conditionObjectPrice=conditionObjectPrice;
        this.extendInfoValue=extendInfoValue;
        mOrderType = orderType;
        this.dialogType=dialogType;//附加单类型
        this.stopProfitPrice=stopProfitPrice;//止盈价
        this.stopProfitQuantity=stopProfitQuantity;//止盈数量
        this.stopLossPrice=stopLossPrice;//止损价
        this.stopLossQuantity=stopLossQuantity;//止损数量
        this.effectiveType=effectiveType;//有效期
        this.isMarginAccount = isMarginAccount;//是否是融资账户
        this.zeroBsQuantity = zeroBsQuantity;
        this.zeroDrQuantity = zeroDrQuantity;
        this.oddLotHintInfo = oddLotHintInfo;//碎股提示信息
        usMarginCashCwl = usMarginCwl;//美股融资账户可用余额
        this.oneBsQuantity = oneBsQuantity;//融资账户买卖单数量
        this.mainQuantity = mainQuantity;//主体单数量
        this.isCombinedOrder=isCombinedOrder;//是否为组合单
        // Measured once here from the context's display, and later applied to the window in
        // onCreate.
        screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    // 控件

    private TextView mTitle;//标题
    private TextView mTvStockCode;//股票code
    private TextView mTvStockPrice;//股票price
    private TextView mTvProductName;//账户名称
    private TextView mTvQuantity;//股票数量
    private RelativeLayout rlCancel;//取消
    private RelativeLayout rlConfirm;//确认
    private TextView mTvHead;//弹窗类型-实盘/模拟
    private TextView mTvOrderType;
    private TextView mTvStatus;
    private TextView mTvExtendInfo;
    private TextView tv_info;


    private LinearLayout ll_info;//(附加单)预估止盈/止损信息
    private LinearLayout ll_stop_profit;//(附加单)止盈信息
    private LinearLayout ll_stop_loss;//(附加单)止损信息
    private TextView tvAttachedOrder,tv_stop_profit_price,tv_stop_profit_quantity,tv_stop_loss_price,tv_stop_loss_quantity;//(附加单)tvAttachedOrder-预估止盈/止损信息

    private TextView tv_Title_One,tv_order_price_1;//(条件单)tv_order_price_1-有效期
    private TextView tv_trigger_title;//(条件单)触发价格标题

    private TextView footerTipView;

    /**
     * 绑定布局
     */
    private void bindData() {
        // Starts as the plain stock name; the margin branch below may append a suffix to whatever
        // this sets.
        mTitle.setText(mStockName);
        mTvStockCode.setText(mStockCode);//股票代码
        mTvStockPrice.setText(mPrice);//股票价格
        //ProductName-证券账户名称
        String productName = mProductName;
        // Order type "3" marks the account name as odd-lot, so "Cash" would be shown as
        // "Cash(碎股)".
        if ("3".equals(mOrderType)) {
            productName += "(碎股)";
        }
        mTvProductName.setText(productName);
        mTvQuantity.setText(mQuantity);
        // The header, attached-order, condition, odd-lot and status rules below all sit in the
        // live branch, so a simulated trade only gets the grey status and a fixed header.
        if (mTradeType == 1) {//模拟盘
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(exchangeStatus);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.text_color_858FA4));
            mTvHead.setText("港美股模拟盘-普通单确认");
        } else if (mTradeType == 0) {//实盘
            // Plain header that the spanned titles built next may replace; because later branches
            // overwrite mTvHead in turn, the last matching setText decides the shown title.
            mTvHead.setText("港美股实盘-" + mStockName + "单确认");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.text_color_F33939));
            // magrinSpS gets no span, so a non-margin account ends up with the same plain text as
            // the line above.
            SpannableString magrinSpS = new SpannableString("港美股实盘-" + mStockName + "单确认");
            SpannableString magrinSpSTwo = new SpannableString("港美股实盘-融资单确认");
            SpannableString magrinSpSTwoS = new SpannableString("港美股实盘-" + mStockName + "单确认");

            // Both spans run from index 6 to their own title length minus 3, so only the middle
            // part between the six-character prefix and the three-character suffix is colored.
            magrinSpSTwo.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_F33939)), 6, magrinSpSTwo.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            magrinSpSTwoS.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_F33939)), 6, magrinSpS.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // On a margin account the header changes only for a buy or an empty direction, and a
            // flag value of 0 adds the margin suffix to the title.
            if (mAccountType==1) {//账户为融资账户
                if (StockCommonUtils.isEmpty(auxiliaryInfo) || "0".equals(auxiliaryInfo)) {//融资单标题
                    mTvHead.setText(magrinSpSTwo);
                }
                if (isMarginAccount == 0){
                    mTitle.setText(mTitle.getText().toString()+"(融资)");
                    mTvProductName.setText(mTvProductName.getText().toString());
                    mTvQuantity.setText(mTvQuantity.getText().toString());
                }
                // statusTv was given the red color above, and it is shown here only when there is
                // status text to show.
                if (!StockCommonUtils.isEmpty(exchangeStatus)){
                    statusTv.setVisibility(View.VISIBLE);
                    statusTv.setText(exchangeStatus);
                }

            } else {
                // Non-margin accounts hide the order-type row, the status row and statusTv
                // altogether.
                mTvHead.setText(magrinSpS);
                mTvOrderType.setVisibility(View.GONE);
                mTvStatus.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
            }
            // A margin sell sets its header whatever the account type, after the account branch,
            // so it wins over the titles set above.
            if (1 == isMarginAccount && "1".equals(auxiliaryInfo)) {
                mTvHead.setText(magrinSpSTwoS);//融资卖出标题
                if (!StockCommonUtils.isEmpty(conditionObjectPrice)&&!StockCommonUtils.isEmpty(extendInfoValue)){
                    mTvExtendInfo.setText(conditionObjectPrice+"："+extendInfoValue);
                    mTvExtendInfo.setVisibility(View.VISIBLE);
                }
            } else {
                if (!StockCommonUtils.isEmpty(hintInfo)){
                    tv_info.setText(hintInfo);
                    tv_info.setVisibility(View.VISIBLE);
                }
            }

            //=============================附加单/条件单弹窗
            if (("0".equals(mOrderType)||"1".equals(mOrderType))&&dialogType!=0){
                if (1 == dialogType) {//止盈
                    ll_info.setVisibility(View.VISIBLE);
                    ll_stop_profit.setVisibility(View.VISIBLE);
                } else if (2 == dialogType) {//止损
                    ll_info.setVisibility(View.VISIBLE);
                    ll_stop_loss.setVisibility(View.VISIBLE);
                } else if (3 == dialogType) {//止盈+止损
                    ll_info.setVisibility(View.VISIBLE);
                    ll_stop_profit.setVisibility(View.VISIBLE);
                    ll_stop_loss.setVisibility(View.VISIBLE);
                }
                // For example, effectiveType 2 gives "*附加订单 (30日有效)".
                tvAttachedOrder.setText("*附加订单"+" ("+getEffectiveTypeText(effectiveType)+")");
                tv_stop_profit_price.setText("止盈价： "+stopProfitPrice);
                tv_stop_profit_quantity.setText("止盈数量： "+stopProfitQuantity);
                tv_stop_loss_price.setText("止损价： "+stopLossPrice);
                tv_stop_loss_quantity.setText("止损数量： "+stopLossQuantity);
            }else if ("2".equals(mOrderType)||isCombinedOrder){//为条件单
                tv_Title_One.setVisibility(View.VISIBLE);
                tv_order_price_1.setVisibility(View.VISIBLE);
                tv_trigger_title.setText("触发价格:");
                tv_order_price_1.setText(getEffectiveTypeText(effectiveType));
                mTvHead.setText("港美股实盘-条件单确认");
            }


            //==============================end
            // 碎股提示信息
            if ("3".equals(mOrderType)) {
                if (!StockCommonUtils.isEmpty(oddLotHintInfo)) {
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText(oddLotHintInfo);
                }
            }
            // This chooses statusTv's final text: for flag 0, a buy on a margin account shows the
            // margin balance and a sell shows oneBsQuantity; for flag 1, a sell shows
            // mainQuantity. An empty value leaves the earlier text and visibility as they were.
            if (isMarginAccount == 0){
                if ("0".equals(auxiliaryInfo)) {
                    if(mAccountType ==1){
                        if (!StockCommonUtils.isEmpty(usMarginCashCwl)){
                            statusTv.setVisibility(View.VISIBLE);
                            statusTv.setText(usMarginCashCwl);
                        }
                    }
                }else if("1".equals(auxiliaryInfo)){
                    if (!StockCommonUtils.isEmpty(oneBsQuantity)){
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(oneBsQuantity);
                    }
                }
            }else if (1 == isMarginAccount){
                // The inner "1" check alone decides the outcome, since "1" already passes the
                // outer test.
                if (!"0".equals(auxiliaryInfo))//1-卖出
                    if ("1".equals(auxiliaryInfo)){
                        if (!StockCommonUtils.isEmpty(mainQuantity)){
                            statusTv.setVisibility(View.VISIBLE);
                            statusTv.setText(mainQuantity);
                        }
                    }
            }

        }

        // Runs for every trade type: a code of 20 or more characters drops to 11sp so it fits, a
        // shorter one uses 15sp, and an empty code keeps the layout's size.
        if (!StockCommonUtils.isEmpty(mStockCode)){
            if (mStockCode.length()>=20){
                mTvStockCode.setTextSize(11);
            }else {
                mTvStockCode.setTextSize(15);
            }
        }
    }

    /**
     * findViewById searches the dialog's content, so this works only after setContentView; an id
     * missing from the layout leaves its field null, and bindData then fails on it.
     */
    private void bindView() {
        mTitle = (TextView) findViewById(R.id.title);//标题
        mTvStockCode = (TextView) findViewById(R.id.tv_stock_code);//股票代码
        mTvStockPrice = (TextView) findViewById(R.id.tv_stock_price);//股票价格
        mTvProductName = (TextView) findViewById(R.id.tv_product_name);//账户名称
        mTvQuantity = (TextView) findViewById(R.id.tv_stock_quantity);//股票数量
        statusTv = (TextView) findViewById(R.id.tv_status);
        rlCancel =  findViewById(R.id.rl_order_cancel);//取消
        rlConfirm =  findViewById(R.id.rl_order_confirm);//确认
        mTvHead = (TextView) findViewById(R.id.tv_head);
        mTvOrderType = (TextView) findViewById(R.id.tv_two);
        mTvStatus = (TextView) findViewById(R.id.tv_two_1);
        mTvExtendInfo = (TextView) findViewById(R.id.tv_cashbalance);
        tv_info = (TextView) findViewById(R.id.tv_info);
        //附加单
        tvAttachedOrder=findViewById(R.id.tvAttachedOrder);
        tv_stop_profit_price=findViewById(R.id.tv_stop_profit_price);
        tv_stop_profit_quantity=findViewById(R.id.tv_stop_profit_quantity);
        tv_stop_loss_price=findViewById(R.id.tv_stop_loss_price);
        tv_stop_loss_quantity=findViewById(R.id.tv_stop_loss_quantity);
        //条件单-触发价格
        tv_Title_One=findViewById(R.id.tv_Title_One);
        tv_order_price_1=findViewById(R.id.tv_order_price_1);
        tv_trigger_title=findViewById(R.id.priceTitle);

        ll_info = (LinearLayout) findViewById(R.id.ll_info);
        ll_stop_profit = (LinearLayout) findViewById(R.id.stopEarnLlayout);
        ll_stop_loss = (LinearLayout) findViewById(R.id.stopLossLlayout);
        footerTipView = (TextView) findViewById(R.id.footerTipView);
    }

    /**
     * Both buttons dismiss before messaging, and each clears the stored key for its page; any
     * trade type other than 0 is treated as simulated.
     */
    private void bindListener() {
        // 取消
        rlCancel.setOnClickListener((v) ->{
                dismiss();
                mHandler.sendEmptyMessage(-1);
                if (mTradeType == 0) {
                    MarketKeyUtil.clearStoredValue(mContext,"tradepage_ordercancel");
                }else{
                    MarketKeyUtil.clearStoredValue(mContext,"simulatetradepage_ordercancel");
                }
        });

        // 确认
        rlConfirm.setOnClickListener(v -> {
                // The combined flag is checked first, so a combined order whose type is "2" still
                // sends 3, and every other type, including odd-lot "3", sends 1.
                dismiss();
                if (isCombinedOrder){
                    mHandler.sendEmptyMessage(3);
                }else if ("2".equals(mOrderType)){
                    mHandler.sendEmptyMessage(2);
                }else {
                    mHandler.sendEmptyMessage(1);
                }

                if (mTradeType == 0) {
                    MarketKeyUtil.clearStoredValue(mContext,"tradepage_orderconfirm");
                }else{
                    MarketKeyUtil.clearStoredValue(mContext,"simulatetradepage_orderconfirm");
                }

        });

        // 取消事件
        setOnCancelListener(dialog -> mHandler.sendEmptyMessage(-1));

    }

    /**
     * The order is fixed: content first, then window size, views, data and listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.launch_dialog_order_confirm, null);
        setContentView(mView);

        // Applies the width computed in the constructor and lets the height wrap the content.
        getWindow().setLayout(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        bindView();
        bindData();
        bindListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports -1 here and dismisses without cancelling, so the cancel listener does not
        // report it again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(-1);
            }
            dismiss();
            return true;
        }
        // Keys other than back keep the default dialog handling.
        return super.onKeyDown(keyCode, event);
    }

        /**
         * 附加单/条件单获取有效期文案
         * @param effectiveType 有效期类型
         */
    String getEffectiveTypeText(int effectiveType){
        if (1==effectiveType) {
            return "当日有效";
        } else if (2==effectiveType) {
            return "30日有效";
        }
        // Any other value gives an empty string, so effectiveType 0 shows "*附加订单 ()" and an empty
        // validity line for condition orders.
        return "";
    }

}
