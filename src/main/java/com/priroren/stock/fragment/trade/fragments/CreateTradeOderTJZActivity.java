/*
 * Screen for entering and submitting a live stock order: the user types a stock code, picks buy or
 * sell and an order type, and enters a price and a quantity. Two text watchers keep the amount
 * label equal to price times quantity, formatted to decimalPlaces digits. Switching between buy
 * and sell clears the form and restyles the submit button. Submitting checks the three inputs,
 * builds a request body from the session tokens, market, side letter and order type key, and posts
 * it. The parsed reply either closes the screen, starts a trade login that re-runs the submission,
 * or shows a message.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.trade.detail_trade.OrderTypePopup;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CreateTradeOderTJZActivity extends SystemBasicSubActivity implements View.OnClickListener {
    @BindView(R.id.stock_code)
    TextView stockCode;//股票代码
    @BindView(R.id.stock_code_edit)
    EditText stockCodeEdit;//股票代码编辑框
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.market_title)
    TextView marketTitle;// 市场的标题
    @BindView(R.id.HK_market_rbtn)
    RadioButton HKMarketRbtn;
    @BindView(R.id.market_group)
    RadioGroup marketGroup;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.buy_or_sell_title)
    TextView buyOrSellTitle;//买卖标题
    @BindView(R.id.buy_rbtn)
    RadioButton buyRbtn;//买
    @BindView(R.id.sell_rbtn)
    RadioButton sellRbtn;//卖
    @BindView(R.id.buy_or_sell_group)
    RadioGroup buyOrSellGroup;//买卖组
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.order_type_title)
    TextView orderTypeTitle;//订单类型标题
    @BindView(R.id.order_type_value_tv)
    TextView orderTypeValueTV;//订单类型的值
    @BindView(R.id.order_type_value_img)
    ImageView orderTypeValueImg;//订单类型右边箭头
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.price_tip)
    TextView priceTip;//委托价格
    @BindView(R.id.price_edit)
    EditText priceEdit;//委托价格右边的编辑框
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.num_tip)
    TextView numTip;//委托数量
    @BindView(R.id.num_edit)
    EditText numEdit;//委托量编辑框
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.order_money_tip)
    TextView orderMoneyTip;//金额
    @BindView(R.id.order_money)
    TextView orderMoney;//委托价格*委托数量的乘积
    @BindView(R.id.buy_sell_button)
    Button buySellButton;//委托按钮
    /**
     * 市场代码
     */
    private String marketCode = "HK";//这个默认是HK
    /**
     * 订单类型的key 默认值传的是限价单 L
     */
    private String orderTypeKey = "L";
    /**
     * 保留的小数位数 默认是两位小数
     */
    private int decimalPlaces = 2;
    /**
     * 股票代码编辑框里面的内容
     */
    private String stockCodeText;
    /**
     * 订单类型列表
     */
    private List<OrderTypeListData> orderTypes;
    /**
     * 委托价格编辑框内容
     */
    private String priceText;

    /**
     * 委托数量编辑框的内容
     */
    private String numText;
    /**
     * 金额的内容
     */
    private String orderMoneyText;
    /**
     * 交易生效方式 默认是0
     */
    private int validityType;

    /**
     * 交易方向 默认是0 买入
     */
    private int tradeSide;
    /**
     * Re-entry guard for priceWatcher: it is true only while the cursor is being moved, so a
     * nested afterTextChanged in that window returns at once.
     */
    private boolean priceFormatting = false;
    private TextWatcher priceWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (priceFormatting) {
                    return;
                }

                // The sign-stripped copy is used only to decide whether to move the cursor; the
                // field's own text is not changed.
                String price = priceEdit.getText().toString().replace("+", "").replace("-", "");//委托的价格去掉+-号
                priceFormatting = true;

                // For example, text "-" strips to "" and the cursor is left where it is.
                if (!StockCommonUtils.isEmpty(price) && price.length() >= 1) {
                    priceEdit.setSelection(priceEdit.length());//光标移到编辑框末尾
                }
                priceFormatting = false;


                //改变委托金额
                updateOrderMoney();
            } catch (Exception e) {
                // Any exception from the cursor move or the amount update is only printed, so it
                // does not propagate into the EditText callback.
                e.printStackTrace();
            }
        }
    };
    /**
     * Separate guard for numWatcher, set the same way as priceFormatting but around the price
     * field's cursor move.
     */
    private boolean priceFormattingFromNum = false;
    private TextWatcher numWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (priceFormattingFromNum) {
                    return;
                }

                // A quantity edit also moves the price field's cursor to its end when the price is
                // not empty.
                String price = priceEdit.getText().toString().replace("+", "").replace("-", "");//委托的价格去掉+-号
                priceFormattingFromNum = true;
                if (!StockCommonUtils.isEmpty(price) && price.length() >= 1) {
                    priceEdit.setSelection(priceEdit.length());//光标移到编辑框末尾
                }
                priceFormattingFromNum = false;


                String num = numEdit.getText().toString();
                updateOrderMoney();


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 计算公式的方法
     */
    private void updateOrderMoney() {
        //改变委托金额 ：委托价格*委托数量
        String price = priceEdit.getText().toString();
        String num = numEdit.getText().toString();
        // The amount shows "--" when either field is empty or the price is exactly "0"; a price
        // such as "0.00" does not match and goes on to be computed.
        if (StockCommonUtils.isEmpty(price) || StockCommonUtils.isEmpty(num) || "0".equals(price)) {
            if (!StockCommonUtils.isEmpty(num)) {
                orderMoney.setText("--");
            } else {
                orderMoney.setText("--");
            }
        } else {
            try {
                // Price "12.5" and quantity "400" give the product from multiply2, which is turned
                // into a string with "" + money and then formatted to decimalPlaces digits (2
                // unless changed).
                double money = StockCommonUtils.multiply2(Double.parseDouble(price), Double.parseDouble(num));
                orderMoneyText = StockCommonUtils.formatDecimal("" + money, decimalPlaces);
                orderMoney.setText(orderMoneyText);

            } catch (Exception e) {
                // Text that is not a number, such as "1.2.3", makes parseDouble throw; that case
                // is caught here and shown as "--".
                e.printStackTrace();
                orderMoney.setText("--");
            }
        }
    }

    /**
     * Reads the checked id from the group rather than the passed id. Buy maps to 0, sell to 1, and
     * any other id leaves tradeSide as it was; the form is then cleared so price and quantity from
     * the other side do not carry over.
     */
    private void onBuySellChanged(RadioGroup radioGroup, int i) {
        int checkId = radioGroup.getCheckedRadioButtonId();
        if (R.id.buy_rbtn == checkId) {
            tradeSide = 0;
        } else if (R.id.sell_rbtn == checkId) {
            tradeSide = 1;
        }
        resetOrderForm();
    }

    private void submitOrder() {
        showLoadingDialog();
        // showLoadingDialog has already run, so each validation failure below hides it again
        // before returning.
        final String tFactor = StockUtils.getTradeToken2();
        if (stockCodeEdit == null) {
            return;
        }
        if (StockCommonUtils.isEmpty(stockCodeEdit.getText().toString())) {
            ToastTool.showToast("股票代码不能为空");
            hideLoading();
            return;
        }

        if (StockCommonUtils.isEmpty(priceEdit.getText().toString())) {
            ToastTool.showToast("价格不能为空");
            hideLoading();
            return;
        }

        if (StockCommonUtils.isEmpty(numEdit.getText().toString())) {
            ToastTool.showToast("数量不能为空");
            hideLoading();
            return;
        }
        // The raw field texts are stored here without trimming, and the request body is built from
        // these copies.
        stockCodeText = stockCodeEdit.getText().toString();
        priceText = priceEdit.getText().toString();
        numText = numEdit.getText().toString();
        String side;
        // Only tradeSide 1 becomes "S"; any other value, including the default 0, becomes "B".
        if (1 == tradeSide) {
            side = "S";
        } else {
            side = "B";
        }
        // validityType is not assigned anywhere in this class, so it is always sent as 0; the
        // market name is derived from marketCode, which stays "HK".
        RequestBody body = TradeRequestBodies.buildAnPanOrderBody(UserSession.getUserTokenOrDeviceToken(), tFactor, side, StockUtils.getFullFundAccountId2(), StockCommonUtils.getMarketName(marketCode), stockCodeText, orderTypeKey,
                priceText, numText, validityType);
        ServiceFactory.getSettingService().placeOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {


                    // A retry runs submitOrder again from the start, repeating validation and
                    // showing the loading dialog anew.
                    public void retry() {
                        retrySubmit();
                    }

                    private void retrySubmit() {
                        submitOrder();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // Transport or observer-level failures end the loading state and show the
                        // generic failure message.
                        hideLoading();
                        ToastTool.showToast("下单失败，请重试，或联系客服");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        PlaceOrderResultTJZData orderResult = CommonDataParser.fromJson2(response, PlaceOrderResultTJZData.class);
                        // Code 0 with data goes to handleOrderResult; code -2 opens the trade
                        // login and passes submitOrder as the callback so the order is sent again;
                        // an unparsable reply gets the generic message; any other code shows the
                        // server's message.
                        if (orderResult != null && orderResult.getCode() == 0 && orderResult.getData() != null) {
                            handleOrderResult(orderResult.getData());
                        } else if (orderResult != null && -2 == orderResult.getCode()) {
                            // 交易登录失效，重新登录后再次下单
                            LoginChecker.startTradeLogin(CreateTradeOderTJZActivity.this, new CreateTradeOrderCallback(CreateTradeOderTJZActivity.this::submitOrder));
                        } else if (orderResult == null) {
                            ToastTool.showToast("下单失败，请重试，或联系客服");
                        } else {
                            ToastTool.showToast(orderResult.getMessage());
                        }
                    }
                });

    }

    /**
     * 重置订单表单
     */
    private void resetOrderForm() {
        // Restores the first order type (limit order "L" as built in initData) only when the list
        // exists and is not empty.
        if (!StockCommonUtils.isListEmpty(orderTypes)) {
            orderTypeValueTV.setText(orderTypes.get(0).getValue());
            orderTypeKey = orderTypes.get(0).getKey();
        }

        // Clears the cached copies of price, quantity and amount.
        priceText = numText = orderMoneyText = "";

        orderMoney.setText("");
        decimalPlaces = 2;

        // Clearing both fields fires the text watchers, whose updateOrderMoney call sets the
        // amount to "--", replacing the "" set just above.
        priceEdit.setText("");
        numEdit.setText("");
        //根据交易方向设置按钮样式 0买入 1卖出
        if (tradeSide == 0) {
            buySellButton.setBackgroundResource(R.drawable.shape_btn_tjz_buy);
            buySellButton.setText("买入");
        } else if (1 == tradeSide) {
            buySellButton.setBackgroundResource(R.drawable.shape_btn_tjz_sell);
            buySellButton.setText("卖出");
        }
    }

    /**
     * Runs after initData, so the initial order-type label and button background are set before
     * any listener is attached.
     */
    private void bindListeners() {
        orderTypeValueTV.setOnClickListener(this);
        orderTypeValueImg.setOnClickListener(this);
        buySellButton.setOnClickListener(this);

        priceEdit.addTextChangedListener(priceWatcher);
        numEdit.addTextChangedListener(numWatcher);


    }

    /**
     * Only the day skin swaps the back icon; otherwise the base class's icon is kept.
     */
    private void applyTitleBarSkin() {
        if (MyApplicationLike.isDaySkin()) {
            titleBackBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_title_back_icon));
        }
    }

    private void handleOrderResult(PlaceOrderResultTJZData.DataBean orderResult) {
        // Status "0" counts as accepted: a success toast, then the screen closes. Any other status
        // keeps the screen open and shows the server's information text.
        if ("0".equals(orderResult.getStatus())) {
            ToastTool.showToast("下单成功");
            finish();
        } else {
            ToastTool.showToast(orderResult.getInformation());
        }
    }


    /**
     * Builds the five order types in fixed order with the first as the default, so initData and
     * resetOrderForm both land on the same choice. Only the button background is set here; its
     * text is set by resetOrderForm.
     */
    private void initData() {
        titleNameView.setText("实盘交易");
        orderTypes = new ArrayList<>();
        orderTypes.add(new OrderTypeListData(new OrderTypeListData.Builder("L", "限价单", true)));
        orderTypes.add(new OrderTypeListData(new OrderTypeListData.Builder("A", "竞价市价单", false)));
        orderTypes.add(new OrderTypeListData(new OrderTypeListData.Builder("I", "竞价限价单", false)));
        orderTypes.add(new OrderTypeListData(new OrderTypeListData.Builder("S", "特别限价单", false)));
        orderTypes.add(new OrderTypeListData(new OrderTypeListData.Builder("E", "增强限价单", false)));
        orderTypeKey = orderTypes.get(0).getKey();
        orderTypeValueTV.setText(orderTypes.get(0).getValue());
        //根据交易方向设置按钮背景 0买入 1卖出
        if (tradeSide == 0) {
            buySellButton.setBackgroundResource(R.drawable.shape_btn_tjz_buy);
        } else if (1 == tradeSide) {
            buySellButton.setBackgroundResource(R.drawable.shape_btn_tjz_sell);
        }
        buyOrSellGroup.setOnCheckedChangeListener(this::onBuySellChanged);
    }

    private void initView() {
        applyTitleBarSkin();
        setStatusBar();
    }

    /**
     * Starts the screen with no extras, so it always opens with the default market, side and order
     * type.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateTradeOderTJZActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Both the order-type label and its arrow open the popup, which is given the current label
        // as the selected entry; choosing an entry updates the label and key together, and
        // cancelling leaves both unchanged.
        switch (view.getId()) {
            case R.id.order_type_value_tv:
            case R.id.order_type_value_img:
                OrderTypePopup operatePopup = new OrderTypePopup(CreateTradeOderTJZActivity.this, orderTypeValueImg, orderTypes,
                        orderTypeValueTV.getText().toString(), new OrderTypePopup.OrderTypeSelectListener() {
                    @Override
                    public void onSelected(String key, String value) {
                        orderTypeValueTV.setText(value);
                        orderTypeKey = key;
                    }

                    @Override
                    public void cancel() {

                    }
                });
                operatePopup.showPopup();
                break;
            case R.id.buy_sell_button://买入下单
                submitOrder();//提交订单
                break;
            // The back button in the title bar closes the screen.
            case R.id.title_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * ButterKnife.bind must run first because initView, initData and bindListeners all use the
     * bound view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListeners();
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_create_trade_order_tjz);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void updateViewData(int viewType, String object) {
        super.updateViewData(viewType, object);

    }

    /**
     * Told when the trade-password input of this screen succeeded (CreateTradeOrderCallback).
     */
    public interface InputResultHandler {
        void onInputSuccess();
    }
}
