/*
 * Shows an order summary (direction, instrument, quantity, stop values, margin, cost, amount and
 * an optional tip) for the user to submit or cancel. The constructor stores the strings and a
 * width of 85% of the screen. onCreate inflates the layout, sizes the window, then finds views,
 * binds data and wires listeners, in that order. Results go to the Handler as what 1 for submit
 * and -1 for cancel; the back key and any other cancellation also send -1. Both buttons first
 * report a message key chosen by side.
 */
package com.teldavan.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldavan.library.R;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.rx.CommonUtils;

public class OrderConfirmDialog extends Dialog {

	private TextView titleView,
			        directionView,
					stockNameView,
					stockAmountView,
					stopLossValueView,
					stopEarnValueView;

	TextView marginValueView,
					transactionCostView,
					orderAmountView,
					virtualTipView;

	private RelativeLayout cancelButton, submitButton;

	private LinearLayout stopLossLayout, stopEarnLayout;
	private Context context;
	private Handler handler;
	private String title;
	private String direction;
	private String stockName;
	private String secondaryText;
	private String stockAmount;
	private String stopLossValue;
	private String stopEarnValue;
	String marginValue;
	String transactionCost;
	String orderAmount;
	String virtualTip;

	/**
	 * "B" selects the long message keys; any other value, including null, selects the short ones.
	 */
	private String side;
	private int dialogWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_foreign_order_confirm_dt, null);

		setContentView(rootView);

		// Width is fixed to dialogWidth, and the height wraps the content.
		getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

		// bindData and bindListeners use the fields that findViews fills, so it must run first.
		findViews();

		bindData();

		bindListeners();
	}

	public OrderConfirmDialog(Context context, Handler handler, String title, String direction, String stockName,
	                          String secondaryText,
	                          String stockAmount,
	                          String stopLossValue,
	                          String stopEarnValue,
	                          String marginValue,
	                          String transactionCost,
	                          String orderAmount,
	                          String virtualTip,
	                          String side){
		super(context, R.style.dialog);
		this.context = context;
		this.handler = handler;
		this.title = title;
		this.direction = direction;
		this.stockName = stockName;
		this.secondaryText = secondaryText;
		this.stockAmount = stockAmount;
		this.stopLossValue = stopLossValue;
		this.stopEarnValue = stopEarnValue;
		this.marginValue = marginValue;
		this.transactionCost = transactionCost;
		this.orderAmount = orderAmount;
		this.virtualTip = virtualTip;
		this.side = side;
		// For example, a 720-pixel-wide screen gives 612 pixels.
		dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
	}

	private void findViews() {
	directionView = (TextView) findViewById(R.id.direction);
	stockNameView = (TextView) findViewById(R.id.stockName);
	stockAmountView = (TextView) findViewById(R.id.stockAmount);
	marginValueView = (TextView) findViewById(R.id.orderMarginValueText);
	transactionCostView = (TextView) findViewById(R.id.TransactionCostsValueTxt);
	orderAmountView = (TextView) findViewById(R.id.orderAmountValueTxt);
	virtualTipView = (TextView) findViewById(R.id.virtualTradeTip);
	cancelButton = (RelativeLayout)findViewById(R.id.cancelBtn);
	submitButton = (RelativeLayout)findViewById(R.id.submitBtn);
	titleView = (TextView)findViewById(R.id.dialogTitle);

		stopEarnLayout = (LinearLayout)findViewById(R.id.stopEarnLlayout);
		stopLossLayout = (LinearLayout)findViewById(R.id.stopLossLlayout);
		stopEarnValueView = (TextView)findViewById(R.id.stopEarnQtyTxt);
		stopLossValueView = (TextView)findViewById(R.id.stopLossQtyTxt);
	}

	private void bindData() {
		// Strings are set without null checks; a TextView shows null as empty text.
		titleView.setText(title);

		directionView.setText(direction);

		stockNameView.setText(stockName);

		stockAmountView.setText(stockAmount);

		// Stop-loss text is always set, but the stop-earn row becomes visible only for a non-empty
		// value; otherwise it keeps the layout's visibility.
		stopLossValueView.setText(stopLossValue);

		if (!CommonUtils.isEmpty(stopEarnValue)){
			stopEarnLayout.setVisibility(View.VISIBLE);
			stopEarnValueView.setText(stopEarnValue);
		}

		marginValueView.setText(marginValue);
		transactionCostView.setText(transactionCost);
		orderAmountView.setText(orderAmount);

		// The tip view likewise becomes visible only for a non-empty tip.
		if(!CommonUtils.isEmpty(virtualTip)){
			virtualTipView.setVisibility(View.VISIBLE);
			virtualTipView.setText(virtualTip);
		}
		// Names of 20 or more characters use 11 sp and shorter ones 15 sp, so a 25-character name
		// gets 11.
		if(!CommonUtils.isEmpty(stockName)){
			if(stockName.length() >= 20){
				stockNameView.setTextSize(11);
			}else{
				stockNameView.setTextSize(15);
			}
		}
	}

	private void bindListeners() {
		// If showMessage throws, the dismiss and the Handler message are skipped and the exception
		// is only printed.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					if ("B".equals(side)) {
						ConfigHolder.getNavigator().showMessage("margintrade.longcancel");
					}else {
						ConfigHolder.getNavigator().showMessage("margintrade.shortcancel");
					}

					OrderConfirmDialog.this.dismiss();
					// What -1 means cancel; the submit button below sends 1.
					handler.sendEmptyMessage(-1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					if ("B".equals(side)) {
						ConfigHolder.getNavigator().showMessage("margintrade.longconfirm");
					}else {
						ConfigHolder.getNavigator().showMessage("margintrade.shortconfirm");
					}

					OrderConfirmDialog.this.dismiss();
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Covers cancellation other than the back key, such as an outside touch or cancel(). It
		// expects a non-null Handler.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				handler.sendEmptyMessage(-1);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends -1 here and dismisses without cancelling, so onCancel does not send -1 again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (null != handler) {
				handler.sendEmptyMessage(-1);
			}
			dismiss();
			return true;
		}
		// All other keys keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
