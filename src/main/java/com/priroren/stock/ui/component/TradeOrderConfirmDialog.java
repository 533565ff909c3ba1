/*
 * Shows a confirmation dialog for a stock order and reports the user's answer to the caller's
 * Handler as an empty message. The constructor stores every order field and sizes the dialog to
 * 85% of the screen width; onCreate inflates the layout, binds the views, fills them in
 * bindOrderData and wires the buttons, in that order. Cancel, the back key and a cancel of the
 * dialog send -1; confirm sends 3 for a condition order, 2 for order category "2" and 1 otherwise.
 * Each button also passes MarketKeyUtil a key chosen by whether mode is 0.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.tool.StockCommonUtils;

public class TradeOrderConfirmDialog extends Dialog {

	private String marketName;
	private String nameValue;
	private String codeValue;
	private String displayName;
	private String priceValue;
	private String statusValue;
	private RelativeLayout cancelButton, confirmButton;
	private TextView titleText, nameText, codeText, stockNameText, priceText, statusText, orderTypeText, tradeHintText,
			tradeHintText2, bottomText, secondaryText;
	
	private String remark;
	private Context context;
	private int mode;		// 0：实盘；1：模拟盘
	private int accountType;		// 1：融资
	/**
	 * The buttons and the cancel listener call it directly, so it has to be non-null once the
	 * dialog is shown.
	 */
	private Handler handler;
	private String orderFlag;		// 0：委托；1：改单
	private String secondaryRemark;		// 第二备注
	private String conditionName, conditionValue;		// 条件单名称、值
	private String orderCategory;		// 订单类型
	private int triggerType;		// 有效期类型 1、当日有效 2、30日有效
	private int confirmType;		// 0、普通单 1、条件单
	private String reserveOne, reserveTwo;		// 预留、预留
	private String thirdRemark;		// 第三备注
	private TextView extraText;
	private String zeroRemark, oneRemark, conditionRemark;		// 普通单、改单、条件单改单文案
	private boolean isConditionOrder = false;		// 是否为条件单

	// 附加单
	private int attachedOrderCount;
	private String takeProfitPrice, takeProfitQty;
	private String stopLossPrice, stopLossQty;
	private LinearLayout attachedOrderRow, takeProfitRow, stopLossRow;
	private TextView attachedOrderText, takeProfitPriceText, takeProfitQtyText, stopLossPriceText, stopLossQtyText;
	private TextView triggerTitle;
	private TextView triggerPriceText;
	private TextView triggerPriceLabel;		// 触发价格标签
	private int dialogWidth;

	public TradeOrderConfirmDialog(Context context, Handler handler, String marketName, String nameValue,
			String codeValue, String displayName, String priceValue, int mode, String statusValue, int accountType,
			String remark, String orderFlag, String secondaryRemark, String conditionName, String conditionValue,
			String orderCategory, int attachedOrderCount, String takeProfitPrice, String takeProfitQty,
			String stopLossPrice, String stopLossQty, int triggerType, int confirmType, String reserveOne,
			String reserveTwo, String thirdRemark, String zeroRemark, String oneRemark, String conditionRemark, boolean isConditionOrder) {
		super(context, R.style.custom_dialog);
		this.context = context;
		this.handler = handler;
		this.marketName = marketName;
		this.nameValue = nameValue;
		this.codeValue = codeValue;
		this.displayName = displayName;
		this.priceValue = priceValue;
		this.mode = mode;
		this.statusValue = statusValue;
		this.accountType = accountType;
		this.remark = remark;
		this.orderFlag = orderFlag;
		this.secondaryRemark = secondaryRemark;
		this.conditionName = conditionName;
		this.conditionValue = conditionValue;
		this.orderCategory = orderCategory;
		this.attachedOrderCount = attachedOrderCount;
		this.takeProfitPrice = takeProfitPrice;
		this.takeProfitQty = takeProfitQty;
		this.stopLossPrice = stopLossPrice;
		this.stopLossQty = stopLossQty;
		this.triggerType = triggerType;
		this.confirmType = confirmType;
		this.reserveOne = reserveOne;
		this.reserveTwo = reserveTwo;
		this.thirdRemark = thirdRemark;
		this.zeroRemark = zeroRemark;
		this.oneRemark = oneRemark;
		this.conditionRemark = conditionRemark;
		this.isConditionOrder = isConditionOrder;
		// Truncated to an int; a 1080 px wide screen gives 918.
		dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
	}

	private void bindOrderData() {

		// These base texts are set for every mode; only mode 0 gets the detailed branch below, and
		// any mode other than 0 or 1 shows just these fields.
		titleText.setText(marketName);
		nameText.setText(nameValue);
		codeText.setText(codeValue);
		String shownName = displayName;
		// Only category "3" changes the shown name; otherwise the name is displayed as passed in.
		if ("3".equals(orderCategory)) {
			// 碎股
			shownName += "(碎股)";
		}
		stockNameText.setText(shownName);
		priceText.setText(priceValue);

		// The simulated branch always shows the status in red under a fixed order type title.
		if (mode == 1) {
			// 模拟盘
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(statusValue);
			statusText.setTextColor(context.getResources().getColor(R.color.red));
			orderTypeText.setText("港美股模拟盘-普通单确认");
		} else if (mode == 0) {
			// 实盘
			orderTypeText.setText("港美股实盘-" + marketName + "单确认");
			statusText.setTextColor(context.getResources().getColor(R.color.gray1));

			// ss and ss3 hold the same text, and only ss3 colours the market name; orderTypeText
			// is set several times below and the last assignment wins: the plain title, then ss2
			// or ss, then ss3 for a condition modification, then the fixed condition title.
			SpannableString ss = new SpannableString("港美股实盘-" + marketName + "单确认");
			// This text is 11 characters long, so its span runs from 6 to 8 and colours just the
			// two middle characters.
			SpannableString ss2 = new SpannableString("港美股实盘-融资单确认");
			SpannableString ss3 = new SpannableString("港美股实盘-" + marketName + "单确认");
			// Each span uses the length of its own string, which has the "港美股实盘-" prefix and
			// "单确认" suffix. The range from index 6 to length minus 3 covers just the middle part.
			ss2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray1)), 6, ss2.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray1)), 6, ss.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// For financing the title becomes ss2 only on a new order, with orderFlag empty or
			// "0"; on a modification it keeps the plain title set above.
			if (accountType == 1) {
				// 融资
				if(StockCommonUtils.isEmpty(orderFlag) ||"0".equals(orderFlag))
					orderTypeText.setText(ss2);
				// Ordinary financing orders get a suffix on the market title; the next two lines
				// write back the text already shown.
				if (confirmType == 0) {
					// 普通单
					titleText.setText(titleText.getText().toString() + "(融资)");
					stockNameText.setText(stockNameText.getText().toString());
					priceText.setText(priceText.getText().toString());
				}
				// The status appears for financing only when a status value was passed.
				if (!StockCommonUtils.isEmpty(statusValue)) {
					statusText.setVisibility(View.VISIBLE);
					statusText.setText(statusValue);
				}
			} else {
				// Non-financing orders hide both hint lines and the status; a remark further down
				// can show the status again.
				orderTypeText.setText(ss);
				tradeHintText.setVisibility(View.GONE);
				tradeHintText2.setVisibility(View.GONE);
				statusText.setVisibility(View.GONE);
			}

			// Only a condition order being modified shows the condition name and value, and only
			// when both are non-empty; every other case may show the secondary remark instead.
			if (1 == confirmType && "1".equals(orderFlag)) {
				// 条件单
				orderTypeText.setText(ss3);
				// 条件单名称和值
				if(!StockCommonUtils.isEmpty(conditionName) && !StockCommonUtils.isEmpty(conditionValue)) {
					bottomText.setText(conditionName + "：" + conditionValue);
					bottomText.setVisibility(View.VISIBLE);
				}
			} else {
				// 次备注
				if(!StockCommonUtils.isEmpty(secondaryRemark)) {
					secondaryText.setText(secondaryRemark);
					secondaryText.setVisibility(View.VISIBLE);
				}
			}

			int attachCnt = attachedOrderCount;

			// Attached orders apply only to categories "0" and "1": count 1 shows the take-profit
			// row, 2 the stop-loss row and 3 both, while any other non-zero count shows no row;
			// all four texts are filled regardless.
			if (("0".equals(orderCategory) || "1".equals(orderCategory)) && attachCnt != 0) {
				// 附加订单
				if (1 == attachCnt) {
					// 仅有止盈
					attachedOrderRow.setVisibility(View.VISIBLE);
					takeProfitRow.setVisibility(View.VISIBLE);
				} else if (2 == attachCnt) {
					// 仅有止损
					attachedOrderRow.setVisibility(View.VISIBLE);
					stopLossRow.setVisibility(View.VISIBLE);
				} else if (3 == attachCnt) {
					// 止盈止损都有
					attachedOrderRow.setVisibility(View.VISIBLE);
					takeProfitRow.setVisibility(View.VISIBLE);
					stopLossRow.setVisibility(View.VISIBLE);
				}

				// triggerType 2 puts the 30-day label in the header; an unknown type leaves the
				// brackets empty.
				attachedOrderText.setText("*附加订单 (" + getValidityText(triggerType) + ")");
				takeProfitPriceText.setText("止盈价： " + takeProfitPrice);
				takeProfitQtyText.setText("止盈数量： " + takeProfitQty);
				stopLossPriceText.setText("止损价： " + stopLossPrice);
				stopLossQtyText.setText("止损数量： " + stopLossQty);
			} else if ("2".equals(orderCategory) || isConditionOrder){
				// 条件单：港美股实盘-条件单确认
				triggerTitle.setVisibility(View.VISIBLE);
				// Runs only when the attached-order branch did not, and its fixed title overrides
				// any order type text set earlier; the trigger value shows the validity text from
				// triggerType.
				triggerPriceText.setVisibility(View.VISIBLE);
				triggerPriceLabel.setText("触发价格:");
				triggerPriceText.setText(getValidityText(triggerType));
				orderTypeText.setText("港美股实盘-条件单确认");
			}

			// For category "3" the third remark replaces any secondary remark already put in the
			// same view.
			if ("3".equals(orderCategory)) {
				// 碎股
				// 第三备注
				if(!StockCommonUtils.isEmpty(thirdRemark)) {
					secondaryText.setVisibility(View.VISIBLE);
					secondaryText.setText(thirdRemark);
				}
			}

			// The status set earlier is overridden here: zeroRemark for a new ordinary financing
			// order, oneRemark for an ordinary modification and conditionRemark for a condition
			// modification, each only when non-empty; a new condition order keeps what it had.
			if (0 == confirmType) {
				// 普通单
				if ("0".equals(orderFlag)) {
					// 普通单委托
					if (accountType == 1) {
						// 融资
						// 普通单融资文案
						if (!StockCommonUtils.isEmpty(zeroRemark)) {
							statusText.setVisibility(View.VISIBLE);
							statusText.setText(zeroRemark);
						}
					}

				} else if ("1".equals(orderFlag)) {
					// 改单
					if(!StockCommonUtils.isEmpty(oneRemark)) {
						// 改单文案
						statusText.setVisibility(View.VISIBLE);
						statusText.setText(oneRemark);
					}
				}
			} else if (1 == confirmType) {
				// 条件单
				if ("0".equals(orderFlag)) {
					// 条件单委托
				} else if ("1".equals(orderFlag)) {
					// 条件单改单
					if(!StockCommonUtils.isEmpty(conditionRemark)) {
						statusText.setVisibility(View.VISIBLE);
						statusText.setText(conditionRemark);
					}
				}
			}

		}

		// Names of 20 or more characters use 11sp and shorter ones 15sp; an empty name keeps the
		// layout's size. This runs in every mode.
		if (!StockCommonUtils.isEmpty(nameValue)) {
			if (nameValue.length() >= 20) {
				nameText.setTextSize(11);
			} else {
				nameText.setTextSize(15);
			}
		}
	}

	private void bindViews() {
		titleText = (TextView) findViewById(R.id.titleText);
		nameText = (TextView) findViewById(R.id.stockName);
		codeText = (TextView) findViewById(R.id.codeText);
		stockNameText = (TextView) findViewById(R.id.stockNameText);
		priceText = (TextView) findViewById(R.id.priceText);
		statusText = findViewById(R.id.statusText);
		cancelButton = findViewById(R.id.cancelButton);
		confirmButton = findViewById(R.id.confirmButton);
		orderTypeText = findViewById(R.id.orderTypeText);
		tradeHintText = findViewById(R.id.tradeHintText);
		tradeHintText2 = findViewById(R.id.tradeHintText2);
		bottomText = findViewById(R.id.bottomText);			// 条件单名称和值
		secondaryText = findViewById(R.id.secondaryText);		// 次备注、碎股备注

		attachedOrderRow = findViewById(R.id.attachedOrderRow);
		takeProfitRow = findViewById(R.id.takeProfitRow);
		stopLossRow = findViewById(R.id.stopLossRow);

		attachedOrderText = findViewById(R.id.attachedOrderText);
		takeProfitPriceText = findViewById(R.id.takeProfitPriceText);
		takeProfitQtyText = findViewById(R.id.takeProfitQtyText);
		stopLossPriceText = findViewById(R.id.stopLossPriceText);
		stopLossQtyText = findViewById(R.id.stopLossQtyText);

		triggerTitle = findViewById(R.id.triggerTitle);
		triggerPriceText = findViewById(R.id.triggerPriceText);
		triggerPriceLabel = findViewById(R.id.triggerPriceLabel);
		extraText = findViewById(R.id.extraText);
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends -1 after closing, then passes the cancel key for real trading when mode is
				// 0 and the simulated key otherwise.
				dismiss();
				handler.sendEmptyMessage(-1);
				if (mode == 0) {
					MarketKeyUtil.clearStoredValue(context, "tradepage_ordercancel");
				} else {
					MarketKeyUtil.clearStoredValue(context, "simulatetradepage_ordercancel");
				}
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// The condition flag is checked before the category, so a condition order sends 3
				// even when its category is "2".
				if (isConditionOrder) {
					handler.sendEmptyMessage(3);
				} else {
					if ("2".equals(orderCategory)) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(1);
					}
				}
				if (mode == 0) {
					MarketKeyUtil.clearStoredValue(context, "tradepage_orderconfirm");
				} else {
					MarketKeyUtil.clearStoredValue(context, "simulatetradepage_orderconfirm");
				}
			}
		});
		// Covers cancels made through cancel(); the buttons and the back key close the dialog with
		// dismiss and send their own message.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				handler.sendEmptyMessage(-1);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_tradeorderconfirm, null));
		// The height wraps the content and the width is the 85% computed in the constructor.
		getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		bindViews();
		// bindOrderData needs every view from bindViews, so the order of these calls matters.
		bindOrderData();
		bindListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends -1 here and dismisses without cancelling, so the cancel listener does not
		// send it again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(handler != null)
				handler.sendEmptyMessage(-1);
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 有效期文案
	String getValidityText(int triggerType) {
		// 1 and 2 map to the two validity labels; any other value returns an empty string.
		if (1 == triggerType) {
			return "当日有效";
		} else if (2 == triggerType) {
			return "30日有效";
		} else {
			return "";
		}
	}

}
