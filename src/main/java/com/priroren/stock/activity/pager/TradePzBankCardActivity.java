/*
 * Lets the user view the bank card bound to the trading account, bind a new one, or unbind and
 * rebind. setupViews picks the mode from initRequest and then sends the bind-page and card-list
 * requests. Every response comes back to updateViewData under request ID 133 and is routed by its
 * bizcode. Bank and city are picked in child screens whose results return through
 * onActivityResult; submitBindCard then sends the bind request. A successful bind opens mobile
 * verification, and when that returns result code 4 the screen either moves on to deposit or
 * finishes.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzBankData;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.image.download.SmartImageView;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;

import java.util.List;

public class TradePzBankCardActivity extends SystemBasicSubActivity implements View.OnClickListener{

    private RelativeLayout bankLayout;//绑定的银行卡信息
    private RelativeLayout cardTypeLayout;//选择银行卡一栏
    private RelativeLayout cityLayout;//开户城市一栏
    private RelativeLayout bindCardLayout;//更换绑定银行卡一栏
    private LinearLayout beforeBindLayout;//未绑定银行卡提示布局
    private LinearLayout enterCardInfoLayout;//绑定银行卡一布局
    
    /**
     * Starts from initRequest and is cleared after a successful unbind; onClick opens the rebind
     * dialog only while it is true.
     */
    private boolean bindCard;//是否绑定了卡
    
    private TextView bankTip;//银行卡标头  绑定银行卡  |  更换绑定银行卡
    private TextView bankName;//银行卡名字
    private TextView bankNumEnd;//尾号
    private TextView cardTypeTip;//银行卡类型
    private TextView cityTip;
    private SmartImageView bankIcon;//银行图表
    
    private EditText cardNum;//银行卡号
    private EditText previousMobile;//银行卡预留手机号
    
    private Button nextBtn;//确定按钮
    
    private TextView ownerName;//持卡人姓名  
    
    /**
     * Bank picked in the bank selection screen; null until a result with code 2 arrives, and
     * submitBindCard refuses to send while it is null.
     */
    private TradePzBankData bankData;
    /**
     * One watcher is shared by the card number and phone fields, so an edit to either one
     * re-evaluates the button.
     */
    private TextWatcher inputWatcher;
    
    /**
     * Set together with provinceName from the city result (code 3); submitBindCard checks only
     * cityName.
     */
    private String cityName;//开户城市名称
    private String provinceName;//开户城市下的省份名
    
    /**
     * Taken from the first card in the list response and set to null after unbinding;
     * requestUnbindCard sends whatever value it holds at that moment.
     */
    private String cardId;//关联银行卡的ID  用于解绑接口的使用
    private String realName;//持卡人真实姓名
    /**
     * Filled from the bind page response; showBindPhoneTip does nothing while it is still empty or
     * null.
     */
    private String bindCardPhoneTip = "";//预留手机号的提示信息
    private ImageView questionMobile;//银行预留手机号图标
    
    /**
     * Holds the last bind request so the bind response can reuse it to start verification; the
     * bind-success branch is skipped while this is null.
     */
    private ActivityRequestContext requestContext;
    
    /**
     * The watcher is built before any view exists, but it reads cardNum and previousMobile only
     * when text changes, and by then initView has run.
     */
    public TradePzBankCardActivity() {
        inputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String num = cardNum.getText().toString();
                String mobile = previousMobile.getText().toString();
                // The button looks active only when the edited text and both fields are non-blank
                // after trimming; for example, a card number of only spaces keeps it grey.
                if (!"".equals(s.toString().trim()) && !"".equals(num.trim()) &&!"".equals(mobile.trim())) {
                    updateNextButton(true);
                } else {
                    updateNextButton(false);
                }
            }
        };
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.pz_bankcard);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The order matters: views must be looked up before setupViews writes to them and before
        // setListeners attaches the watcher and click handlers.
        initView();
        setupViews();
        setListeners();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    private void initView() {
        bankLayout = (RelativeLayout) findViewById(R.id.bankLayout);
        bindCardLayout = (RelativeLayout) findViewById(R.id.bindCardLayout);
        cardTypeLayout = (RelativeLayout) findViewById(R.id.cardTypeLayout);
        cityLayout = (RelativeLayout) findViewById(R.id.cityLayout);
         
        beforeBindLayout = (LinearLayout) findViewById(R.id.beforeBindLayout);
        enterCardInfoLayout = (LinearLayout) findViewById(R.id.enterCardInfoLayout);
        
        bankTip = (TextView) findViewById(R.id.bankTip);
        
        bankName = (TextView) findViewById(R.id.bankName);
        bankNumEnd = (TextView) findViewById(R.id.bankNumEnd);
        cardTypeTip = (TextView) findViewById(R.id.cardTypeTip);
        cityTip = (TextView) findViewById(R.id.cityTip);
        
        bankIcon = (SmartImageView) findViewById(R.id.bankIcon);
        
        cardNum = (EditText) findViewById(R.id.cardNum);
        previousMobile = (EditText) findViewById(R.id.previousMobile);
        ownerName = (TextView) findViewById(R.id.ownerName);
        
        nextBtn = (Button) findViewById(R.id.nextBtn);
        
        questionMobile = (ImageView) findViewById(R.id.question_mobile);
    }
    
    private void setupViews() {
        titleRefreshBtn.setVisibility(View.GONE);
        
        // initRequest decides the mode: a bound card shows its details, an unbound one goes
        // straight to the entry form. Both load the bind page info.
        bindCard = initRequest.isBindCard();
        if (bindCard) {
            titleNameView.setText("银行卡");
            bankTip.setText("更换绑定银行卡");
            
            bankLayout.setVisibility(View.VISIBLE);
        } else {
            titleNameView.setText("绑定银行卡");
            bankLayout.setVisibility(View.GONE);
            bindCardLayout.setVisibility(View.GONE);//没有绑定隐藏“更换绑定银行卡”
            showBindForm();
        }
        // Both requests use ID 133 and differ only by type (24 and 38), so updateViewData tells
        // their responses apart by bizcode.
        requestBindCardPage();
        requestBankCardInfo();
    }
    
    private void setListeners() {
        this.cardNum.addTextChangedListener(this.inputWatcher);
        this.previousMobile.addTextChangedListener(this.inputWatcher);
        this.bindCardLayout.setOnClickListener(this);
        this.cardTypeLayout.setOnClickListener(this);
        this.cityLayout.setOnClickListener(this);
        
        nextBtn.setOnClickListener(this);
        
        questionMobile.setOnClickListener(this);
    }

    @Override
    public void netChanged(boolean isAvailable) {
        
    }
    
    /**
     * Handed to the rebind ConfirmDialog; only a message whose what is 0 starts the unbind
     * request, and any other value is ignored.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                requestUnbindCard();
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.bindCardLayout){
            //解绑功能
            if (bindCard) {
                // The confirm dialog appears only for an already bound card; in the unbound mode
                // this row is hidden anyway.
                ConfirmDialog fragment = new ConfirmDialog(TradePzBankCardActivity.this, R.style.dialog, messageHandler, 
                        true, "", getString(R.string.pz_rebind_card));
                fragment.show();
            }
        }else if(id == R.id.cardTypeLayout){
            openBankSelect();
        }else if(id == R.id.cityLayout){
            openCitySelect();
        }else if(id == R.id.nextBtn){
            submitBindCard();
        }else if(id == R.id.question_mobile){
            showBindPhoneTip();
        }
    }

    @Override
    protected void updateViewData(int caseKey, String caseValue) {
        super.updateViewData(caseKey, caseValue);
        // All requests from this screen share ID 133, so every response arrives here; processing
        // stops when handleError reports the response as finished.
        if (caseKey == 133) {
            TradePzBasicData basicData = ResponseParser.parse(caseValue);
            boolean isFinish = ResponseErrorHandler.handleError(basicData, TradePzBankCardActivity.this, null);
            if (isFinish) {return; }
            
            // Only the first card in the list is shown. An empty or null list shows nothing.
            if(basicData.getBizcode().equals("sina_querybankcardlist")){//获取银行卡信息列表
                List<TradePzBankData> bankDatas  = basicData.getBankList();
                if (bankDatas != null && !bankDatas.isEmpty()) {
                    TradePzBankData bankData = bankDatas.get(0);
                    showBankInfo(bankData);
                }
            }
            // The saved bind request is reused as the launch data for verification, with trade
            // type 3, the returned ticket info and request ID -1. The result code 4 that the
            // verification screen returns is handled in onActivityResult.
            if(basicData.getBizcode().equals("sina_bindbankcard") && requestContext != null){//发送银行卡绑定成功（发出验证码）
                Intent intent = new Intent();
                requestContext.setPzTradeType(3);//绑定银行卡的时候交易类型
                requestContext.setTicketInfo(basicData.getTicketInfo());
                requestContext.setRequestID(-1);
                intent.putExtra("initRequest", requestContext);
                intent.setClass(TradePzBankCardActivity.this, TradePzVerifyMobileActivity.class);
                startActivityForResult(intent, 4);
            }
            if(basicData.getBizcode().equals("sina_unbindbankcard")){//解绑
                ToastTool.showToast("解绑成功");
                // After unbinding, the card state is cleared and the form is shown.
                bindCard = false;
                cardId = null;
                bankLayout.setVisibility(View.GONE);
                bindCardLayout.setVisibility(View.GONE);
                showBindForm();
            }
            // The holder name is written to the view here because showBindForm may already have
            // run before this response arrived; showBindForm also fills it when the name is known
            // first.
            if(basicData.getBizcode().equals("sina_bindcardpage")){//绑定银行卡页面获得的信息
                realName = basicData.getRealName();
                ownerName.setText(realName);
                bindCardPhoneTip = basicData.getBindCardPhoneTip();
            }
        }
    }

    @Override
    protected void refreshData() {
        
    }
    
    /**
     * Only the background changes; the button stays clickable, and submitBindCard repeats its own
     * checks.
     */
    private void updateNextButton(boolean active) {
        if(active){
            //设置确定按钮
            nextBtn.setBackgroundResource(R.drawable.shape_pick_prize);
        }else{
        	nextBtn.setBackgroundResource(R.drawable.shape_button_gray_n);
        }
    }
    
    private void submitBindCard() {
        String mobile = previousMobile.getText().toString();//绑定的手机号
        String cardNumStr = cardNum.getText().toString();//选择的银行卡
        
        // Checks run in screen order (bank, city, card number, phone) and stop at the first
        // missing value with a toast. Unlike the watcher, they compare the raw text without
        // trimming.
        if (bankData == null) {
            ToastTool.showToast("请选择银行");
            return;
        }
        if (cityName == null || "".equals(cityName)) {
            ToastTool.showToast("请选择开户省市");
            return;
        }
        if (cardNumStr == null || "".equals(cardNumStr)) {
            ToastTool.showToast("请填写卡号");
            return;
        }
        if (mobile == null || "".equals(mobile)) {
            ToastTool.showToast("请填写预留手机号");
            return;
        }
        showDialog(0);
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(133);
        requestContext.setType(19);
        requestContext.setProvinceName(provinceName);
        requestContext.setCityName(cityName);
        requestContext.setBankCode(bankData.getBankCode());
        requestContext.setBankAccount(cardNumStr);
        requestContext.setUserPhone(mobile);
        // needCharge is copied only when initRequest exists; otherwise the context keeps its
        // default value.
        if (initRequest != null) {
            requestContext.setNeedCharge(initRequest.isNeedCharge());
        }
        // Kept so the bind response branch in updateViewData can forward it to the verification
        // screen.
        this.requestContext = requestContext;
        addRequestToRequestCache(requestContext);
    }
    
    private void requestBindCardPage() {
        showDialog(0);
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(24);
        requestContext.setRequestID(133);
        addRequestToRequestCache(requestContext);
    }
    
    private void showBindPhoneTip(){//显示预留手机号的提示信息
        if(bindCardPhoneTip == null || "".equals(bindCardPhoneTip)){
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(TradePzBankCardActivity.this, 0,null, false,"预留手机号",bindCardPhoneTip);
        dialog.show();
    }
    
    private void openBankSelect() {
        //选择银行卡页面
        Intent intent = new Intent();
        intent.setClass(TradePzBankCardActivity.this, TradePzSelectBankActivity.class);
        // onActivityResult switches on the result code that the child screen sets, not on this
        // request code.
        startActivityForResult(intent, 2);
    }
    
    private void openCitySelect() {
        Intent intent = new Intent();
        intent.setClass(TradePzBankCardActivity.this, TradePzCityListActivity.class);
        startActivityForResult(intent, 3);
    }
    
    private void requestUnbindCard() {
        showDialog(0);
        // Type 32 is the unbind request; it sends cardId, which is null if no card list response
        // has been shown.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setType(32);
        requestContext.setCardID(cardId);//关联银行卡的ID
        requestContext.setRequestID(133);
        addRequestToRequestCache(requestContext);
    }
    
    private void showBankInfo(TradePzBankData data) {
        // Shows the first listed card and remembers its ID for unbinding. The tail is the last
        // four characters of the card number, so "6222001234" is shown as 尾号1234.
        bankIcon.setImageUrl(data.getBankLogoUrl(), R.drawable.default_task);
        bankName.setText(data.getBankName());
        cardId = data.getCardId();
        String lastFourNum = data.getCardNo();
        lastFourNum = lastFourNum.substring(lastFourNum.length() - 4, lastFourNum.length());
        bankNumEnd.setText("尾号"+lastFourNum);
    }
    
    /**
     * Swaps the pre-bind tip for the entry form and fills the holder name only if the bind page
     * response has already arrived.
     */
    private void showBindForm() {
        beforeBindLayout.setVisibility(View.GONE);
        enterCardInfoLayout.setVisibility(View.VISIBLE);
        titleNameView.setText("绑定银行卡");
        titleRefreshBtn.setVisibility(View.GONE);
        
        if(realName != null && !"".equals(realName)){
            ownerName.setText(realName);
        }
        
    }
    
    private void requestBankCardInfo() {
        // Unlike the other requests, this one opens no progress dialog before being queued.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(133);
        requestContext.setType(38);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bank and city results carry their values in extras. Result code 4 is checked outside
        // this block, so it is handled even when no data comes back.
        if (data != null) {
            Bundle bundle = data.getExtras();
            // Code 2 carries a serialized bank under "bank"; code 3 carries "city" and "province",
            // as set by TradePzCityListActivity.
            if (resultCode == 2) {
                //选择卡
                bankData = (TradePzBankData) bundle.getSerializable("bank");
                if (bankData != null) {
                    if (bankData.getBankName() != null) {
                        cardTypeTip.setText("银行卡类型" + "  " +bankData.getBankName());
                    }
                }
            } else if (resultCode == 3) {
                //选择城市
                cityName = data.getStringExtra("city");
                provinceName = data.getStringExtra("province");
                // For example, province P and city C give the label "开 户 城 市    P C".
                cityTip.setText("开 户 城 市" + "    " +provinceName + " " +cityName);
            }
        }
        //绑定成功后的事件 如果需要充值走充值流程否则结束
        if(resultCode == 4 && initRequest != null){
            if(initRequest.isNeedCharge()){
                ActivityRequestContext re = new ActivityRequestContext();
                re.setPzTradeType(0);
                moveNextActivity(TradePzDespositAndWithdrawActivity.class, re);
            }
            finish();
        }
    }

}
