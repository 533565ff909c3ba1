/*
 * Lets the user renew a financing account for a chosen number of trading days or months. It shows
 * the per-day and per-month fee, the new deadline and the total cost, then submits the renewal.
 * onResume requests the account data, and updateViewData stores it in openAccountData, sets the
 * apply button's state and fills the spinner for the current payMode. Mode buttons and spinner
 * picks update payMode, days and months, which the calc methods read to price the renewal. Apply
 * goes through the real-name check, the balance check and a pay confirmation; a response with
 * bizcode "renewalaccount" then shows a toast and closes the page.
 */
package com.priroren.stock.activity.pager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.TradePzOpenAccountData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;

import java.math.BigDecimal;

/**
 * 融资续期
 * */
public class TradePzApplyMoreActivity extends SystemBasicSubActivity implements View.OnClickListener {
	/**
	 * Assigned only in depositHandler when a renewal is submitted, and passed to
	 * ResponseErrorHandler when any response arrives.
	 */
	ActivityRequestContext requestContext;//最近一次提交的续期请求

	private Button applyBtn;//申请按钮
	/**
	 * Captured in initViews so updateViewData can restore the button's original text and
	 * background after an earlier refresh greyed it out.
	 */
	private CharSequence applyBtnText;
	private Drawable applyBtnBackground;
	
	//按天
	private LinearLayout applyByDayBtn;
	private LinearLayout applyByMonthBtn;
	private TextView dayRule;
	private TextView dayFeeRule;//按天费用
	private TextView monthRule;
	private TextView monthFeeRule;//按月费用

	private Spinner selectTimeSpinner;


	private TextView previousDeadlineTip;
	private TextView previousDeadline;
	private TextView newDeadlineTip;
	private TextView newDeadline;
	private TextView borrowInterestTip;
	private TextView borrowInterest;
	private ScrollView pageScroll;

	@Override
	protected void setLayout() {
		setContentView(R.layout.pz_apply_more);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initTitle();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	private void initViews(){	


		applyBtn = (Button) findViewById(R.id.applyBtn);
		applyBtnText = applyBtn.getText();
		applyBtnBackground = applyBtn.getBackground();
		//按天
		applyByDayBtn = (LinearLayout) findViewById(R.id.applyByDayBtn);
		applyByMonthBtn = (LinearLayout) findViewById(R.id.applyByMonthBtn);
		dayRule = (TextView) findViewById(R.id.dayRule);
		dayFeeRule = (TextView) findViewById(R.id.dayFeeRule);
		monthRule = (TextView) findViewById(R.id.monthRule);
		monthFeeRule = (TextView) findViewById(R.id.monthFeeRule);
		selectTimeSpinner = (Spinner) findViewById(R.id.select_time);		
		previousDeadlineTip = (TextView) findViewById(R.id.previousDeadlineTip);
		previousDeadline = (TextView) findViewById(R.id.previousDeadline);
		newDeadlineTip = (TextView) findViewById(R.id.newDeadlineTip);
		newDeadline = (TextView) findViewById(R.id.newDeadline);
		borrowInterestTip = (TextView) findViewById(R.id.borrowInterestTip);
		borrowInterest = (TextView) findViewById(R.id.borrowInterest);
		pageScroll = (ScrollView) findViewById(R.id.pageScroll);
	}

	private void initTitle(){
		titleNameView.setText("续期");
		titleRefreshBtn.setVisibility(View.GONE);

		//初始化spinner
		String[] selectAmounts1 = new String[]{"1"};
		// A single "1个月" option until account data arrives and showGrantInfo rebuilds the spinner.
		setupSpinner(selectAmounts1,"个月");
	}

	private void initListeners(){	
		applyBtn.setOnClickListener(this);
		//按天/按月
		applyByDayBtn.setOnClickListener(this);
		applyByMonthBtn.setOnClickListener(this);
		selectTimeSpinner.setOnItemSelectedListener(itemSelectedListener);	
	}

	/**
	 * Builds a new adapter on every call and adds the unit suffix to each value, so {"1","3"} with
	 * "个月" gives "1个月" and "3个月".
	 */
	private void setupSpinner(String[] selectAmounts,String type){
		ArrayAdapter<String> amountAdapter = new ArrayAdapter<String>(this,R.layout.simple_spinner_item);

		for(int i=0;i<selectAmounts.length;i++){
			String selectStr = selectAmounts[i] + type;
			amountAdapter.add(selectStr);
		}
		amountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		selectTimeSpinner.setAdapter(amountAdapter);
	}

	/**
	 * 方法说明...这里是除法运算
	 */
	private double divide2(double vs_t1,double vs_t2, int vs_t3) {
		// Going through Double.toString keeps the decimal as printed, so 0.1 stays exactly 0.1.
		// The quotient uses scale vs_t3 with half-up rounding, so 12345 / 10000 at scale 2 gives
		// 1.23. A zero divisor throws ArithmeticException.
		BigDecimal newdata1 = new BigDecimal(Double.toString(vs_t1));
		BigDecimal bigdecimal = new BigDecimal(Double.toString(vs_t2));
		return newdata1.divide(bigdecimal, vs_t3, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private double multiply2(double vs_t1,double vs_t2) {
		BigDecimal newdata1 = new BigDecimal(Double.toString(vs_t1));
		BigDecimal bigdecimal = new BigDecimal(Double.toString(vs_t2));
		// The product is not rounded before it is converted back to double.
		return newdata1.multiply(bigdecimal).doubleValue();
	}	

	/**
	 * A null argument throws NullPointerException on toString(). For example, checkBalance passes
	 * 1500.0 and 1000.0, which gives 500.0.
	 */
	public static Double subtract3(Double v1, Double v2) { 
		BigDecimal b1 = new BigDecimal(v1.toString()); 
		BigDecimal b2 = new BigDecimal(v2.toString()); 
		return b1.subtract(b2).doubleValue(); 
	} 

	/**
	 * 0 means by day and 1 means by month. The default of 1 matches the month spinner set up in
	 * initTitle. Each mode resets the other mode's count to 1.
	 */
	private int payMode = 1;//1-按月
	private int days = 1;
	private int months = 1;

	private TradePzOpenAccountData openAccountData;
	/**
	 * grantMoney, parsed here, is the base of every fee calculation and stays 0 until the first
	 * page response arrives.
	 */
	private void showGrantInfo(){	
		if(openAccountData != null){	
			//额度：
			grantMoney = Double.parseDouble(openAccountData.getGrantMoney());
			//设置按月
			if(payMode == 0){
				setupSpinner(openAccountData.getGrantDays(),"个交易日");
				// Uses the end date for day option 0, the same index the rebuilt spinner starts
				// on.
				newDeadline.setText(openAccountData.getGrantDayEnds()[0]);
				return;
			}
			String[] selectAmounts1 = openAccountData.getGrantMonths();
			setupSpinner(selectAmounts1,"个月");
			// Shows the end date for the first option of the current mode, which matches spinner
			// position 0 after the adapter is reset.
			newDeadline.setText(openAccountData.getGrantMonthEnds()[0]);
		}
	}	

	//按天方式申请
	private void selectDayMode(){
		if(openAccountData == null){
			return;
		}
		// The per-day fee comes from the grant expressed in ten-thousands, rounded to 2 places.
		// For a grant of 50000 and dayFee "3", the rate is 5.00 and the label reads
		// "（15.0元/每交易日）".
		double dayFee = calcDayFeePerDay();

		payMode = 0;//按天
		months = 1;
		//按钮处理-续期方式不同
		dayFeeRule.setText("（"+dayFee+"元/每交易日）");
		applyByDayBtn.setBackgroundResource(R.drawable.pz_left_s);
		dayFeeRule.setTextColor(getResColor(R.color.color_white));
		dayRule.setTextColor(getResColor(R.color.color_white));
		applyByMonthBtn.setBackgroundResource(R.drawable.pz_right_n);
		monthFeeRule.setTextColor(getResColor(R.color.color_profit_red_bg));
		monthRule.setTextColor(getResColor(R.color.color_profit_red_bg));

	}

	/**
	 * Multiplies the integer day fee by days and by the rounded rate. With a grant of 50000,
	 * dayFee 3 and days 5, this gives 15 × 5.00 = 75.0. A dayFee that is not an integer string
	 * throws NumberFormatException.
	 */
	private double calcDayAmount() {
		double rate = divide2(grantMoney, 10000, 2);
		return multiply2(Integer.valueOf(openAccountData
				.getDayFee()) * days, rate);
	}

	private double calcDayFeePerDay() {
		double rate = divide2(grantMoney, 10000, 2);
		return multiply2(Integer.valueOf(openAccountData
				.getDayFee()), rate);
	}	

	//按月方式申请
	private void selectMonthMode(){
		if(openAccountData == null){
			return;
		}

		double monthFee = Double.parseDouble(openAccountData.getMonthFee());
		//设置手续费
		payMode = 1;//按月
		days = 1;//重置
		//按钮处理-续期方式不同
		monthFeeRule.setText("（"+calcMonthFee()+"元/每月）");
		applyByDayBtn.setBackgroundResource(R.drawable.pz_left_n);
		dayFeeRule.setTextColor(getResColor(R.color.color_profit_red_bg));
		dayRule.setTextColor(getResColor(R.color.color_profit_red_bg));
		applyByMonthBtn.setBackgroundResource(R.drawable.pz_right_s);
		monthFeeRule.setTextColor(getResColor(R.color.color_white));
		monthRule.setTextColor(getResColor(R.color.color_white));
	}

	private double grantMoney = 0;
	/**
	 * monthFee is treated as a percent and divided by 100 at scale 4, so "1.5" becomes 0.0150.
	 * Times a grant of 50000 that is 750.0, and times months 2 it is 1500.0.
	 */
	private double calcMonthAmount() {
		if(openAccountData == null){
			return 0;
		}		
		double rate = divide2(Double.parseDouble(openAccountData.getMonthFee()
				), 100,4);
		double monthRate = multiply2(grantMoney, rate);		
		return multiply2(monthRate, months);
	}

	/**
	 * Same rate as calcMonthAmount but for a single month; it feeds the per-month label.
	 */
	private double calcMonthFee() {
		if(openAccountData == null){
			return 0;
		}		
		double rate = divide2(Double.parseDouble(openAccountData.getMonthFee()
				), 100,4);
		double monthRate = multiply2(grantMoney, rate);		
		return monthRate;
	}	

	@Override
	protected void refreshData() {
		// Uses the same request ID as the renewal submission; updateViewData tells the two
		// responses apart by bizcode.
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(133);
		requestContext.setType(34);
		requestContext.setId(initRequest.getId());	
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void updateViewData(int requestID, String responseString) {
		super.updateViewData(requestID, responseString);
		if(requestID == 133){
			TradePzOpenAccountData openAccountData = ResponseParser.parseOpenAccountData(responseString);
			// Stops before the bizcode is read when the response is an error.
			if(ResponseErrorHandler.handleError(openAccountData, this,requestContext)){
				return;
			}				
			//获取申请不同状态处理
			if(openAccountData.getBizcode().equals("renewalaccountpage")){
				//查询融资账户续期情况
				boolean isCanRenewal = openAccountData.isCanRenewal();
				// The button is made unclickable and grey when renewal is not allowed, and
				// restored when a later refresh allows it.
				if(!isCanRenewal){
					applyBtn.setText(openAccountData.getCanRenewalStatus());
					applyBtn.setClickable(false);
					applyBtn.setBackgroundResource(R.drawable.shape_button_gray_n);				
				}else{
					applyBtn.setText(applyBtnText);
					applyBtn.setClickable(true);
					applyBtn.setBackgroundDrawable(applyBtnBackground);
				}		
				// Stored only for the page response, so mode switches, spinner picks and balance
				// checks all read the latest page data.
				this.openAccountData = openAccountData;	
				showGrantInfo();
			}

			if(openAccountData.getBizcode().equals("renewalaccount")){		
				ToastTool.showToast("续期成功");
				finish();
			}			
		}
	}

	/**实名认证提示框确认后跳转*/
	private Handler moveNextHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				moveNextActivity(TradePzThirdManagementActivity.class, null);
			}
		}
	};
	/**显示支付提示框*/
	private void showPayDialog(){
		if(openAccountData != null){
			// depositHandler receives the dialog's result and submits the renewal only on what ==
			// 0.
			ConfirmDialog confirmDialog = new ConfirmDialog(this, 0, depositHandler, false, "",
					"支付成功后需等待十分钟才可生效");
			confirmDialog.show();
		}
	}

	//支付确认后提交续期
	private Handler depositHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				showDialog(0);
				//提交续期申请
				ActivityRequestContext requestContext = new ActivityRequestContext();
				requestContext.setRequestID(133);
				requestContext.setType(15);
				requestContext.setId(initRequest.getId());
				double amount = 0;
				if(payMode ==0){//按天
					requestContext.setDays(days);
					amount = calcDayAmount();
				}else if(payMode ==1){//按月
					// A monthly renewal is sent as 30 days per month, so 2 months becomes 60. The
					// amount is recomputed from the current payMode, days and months at confirm
					// time.
					requestContext.setDays(months*30);
					amount = calcMonthAmount();
				}
				// The amount is sent as String.valueOf(double), for example "1500.0".
				requestContext.setTransferAmount(String.valueOf(amount));
				TradePzApplyMoreActivity.this.requestContext = requestContext;
				addRequestToRequestCache(requestContext);
			}
		}
	};

	//setOnItemSelectedListener
	private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener(){
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
			// position indexes both the count array and its matching end-date array, so the two
			// arrays must have the same length and order.
			if(openAccountData != null){	
				double monthRate = 0 ;
				if(openAccountData.getMonthFee() != null){
					monthRate = Double.parseDouble(openAccountData.getMonthFee());
				}
				double dayRate = 0;
				// dayRate stays 0 when dayFee is null, which avoids the Integer.valueOf call
				// inside calcDayFeePerDay.
				if(openAccountData.getDayFee() != null){	
					dayRate = calcDayFeePerDay();		
				}
				// Both fee labels are rewritten in either mode; only days or months and the
				// deadline depend on the mode.
				if(payMode ==0){//按天
					months = 1;
					days = Integer.parseInt(openAccountData.getGrantDays()[position]);
					newDeadline.setText(openAccountData.getGrantDayEnds()[position]);
					dayFeeRule.setText("（"+dayRate+"元/每交易日）");	
					monthFeeRule.setText("（"+calcMonthFee()+"元/每月）");						
				}else if(payMode == 1){//按月
					days = 1;
					months = Integer.parseInt(openAccountData.getGrantMonths()[position]);
					newDeadline.setText(openAccountData.getGrantMonthEnds()[position]);
					dayFeeRule.setText("（"+dayRate+"元/每交易日）");	
					monthFeeRule.setText("（"+calcMonthFee()+"元/每月）");					
				}	
			}
			// Called even without data; refreshDeadlineView then does nothing.
			refreshDeadlineView();
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	/**
	 * Shows the previous clear date and the total cost for the current payMode and count.
	 */
	private void refreshDeadlineView(){
		if(openAccountData != null){
			previousDeadline.setText(openAccountData.getClearDate());
			if(payMode == 0){
				borrowInterest.setText(""+calcDayAmount());
			}else if(payMode == 1){
				borrowInterest.setText(""+calcMonthAmount());
			}					
		}	
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.applyByDayBtn:
			// payMode is set even when openAccountData is null. In that case the select method
			// returns early and the spinner is not rebuilt.
			payMode = 0;
			selectDayMode();
			//初始化spinner
			if(openAccountData != null){
				String[] selectAmounts = openAccountData.getGrantDays();
				setupSpinner(selectAmounts,"个交易日");
			}
			break;
		case R.id.applyByMonthBtn:
			payMode = 1;
			selectMonthMode();
			//初始化spinner
			if(openAccountData != null){
				String[] selectAmounts = openAccountData.getGrantMonths();
				setupSpinner(selectAmounts,"个月");
			}
			break;
		case R.id.applyBtn:	
			if(openAccountData == null){
				return;
			}
			//已验证
			if(openAccountData.isRealNameVerifyBoo()){//实名认证已经认证
				//判断余额是否足够支付续期费用
				if(checkBalance()){//余额充足
					//续期支付确认
					showPayDialog();
				}
			}else{
				ConfirmDialog confirmDialog = new ConfirmDialog(TradePzApplyMoreActivity.this, moveNextHandler, true,"实名认证",
						"您尚未进行实名认证,认证后方可申请融资","","去认证","取消");
				confirmDialog.show();
				// Returns so refreshDeadlineView is skipped after the verification dialog.
				return;
			}			
			break;
		}
		// Refreshes the cost after a mode switch and after a verified apply tap.
		refreshDeadlineView();
	}

	/**
	 * Returns false and offers recharge when the cost exceeds the balance. For a cost of 1500.0
	 * and balance "1000", the dialog says "余额不足,还差500.0元". A cost equal to the balance passes.
	 */
	private boolean checkBalance(){
		double amount = 0;
		if(payMode == 0){//按天
			amount = calcDayAmount();
		}else if(payMode ==1){//按月
			amount = calcMonthAmount();
		}
		double balance = Double.parseDouble(openAccountData.getBalance());
		if(amount > balance){
			double diff = subtract3(amount, balance);
			ConfirmDialog confirmDialog = new ConfirmDialog(TradePzApplyMoreActivity.this, bankCardHandler, true,"余额不足",
					"余额不足,还差"+diff+"元","","去充值","取消");
			confirmDialog.show();
			return false;
		}
		return true;
	}

	private Handler bankCardHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				// The recharge path goes to card binding when no bank card exists, otherwise to
				// the deposit screen with trade type 0.
				if(!openAccountData.isHasBankCard()){//未绑定银行卡	
					ActivityRequestContext requestContext = new ActivityRequestContext();
					requestContext.setBindCard(false);
					requestContext.setNeedCharge(true);
					TradePzApplyMoreActivity.this.moveNextActivity(TradePzBankCardActivity.class, requestContext);
				}else{//有银行卡，已经绑定
					ActivityRequestContext requestContext = new ActivityRequestContext();
					requestContext.setPzTradeType(0);
					TradePzApplyMoreActivity.this.moveNextActivity(TradePzDespositAndWithdrawActivity.class, requestContext);
				}			
			}
		};
	};


	@Override
	public void netChanged(boolean isConnected) {
		
	}
}
