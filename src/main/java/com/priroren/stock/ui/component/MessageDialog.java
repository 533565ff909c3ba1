/*
 * Shows a centred dialog with an optional title, an optional message and either one button or a
 * confirm/cancel pair. The constructors only store text and flags and fix the width at 78% of the
 * screen width. onCreate inflates the layout, then initViews finds the views, updateViews applies
 * the stored settings and bindListeners wires the buttons. This order is needed because each step
 * uses the views found before it. The single and confirm buttons run the OnConfirmListener,
 * dismiss the dialog and send Handler message 0; cancel dismisses and sends 1.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StockCommonUtils;

public class MessageDialog extends Dialog {
	private int dialogWidth;
	private SpannableString message;
	private Button singleButton,confirmButton,cancelButton;
	private LinearLayout buttonsLayout;
	private TextView messageView,titleView;
	private View dividerView;
	private String title;
	private Context context;
    private String clickableText;
	private Handler handler;
	/**
	 * Default true, so the back key closes the dialog unless the seven-argument constructor passes
	 * false.
	 */
	boolean cancelable = true;

	private String singleButtonText;
	private String confirmText;
	private String cancelText;
	private LinearLayout contentLayout,footerLayout;

	/**
	 * Only the value 1 changes anything: updateViews then recolours the message and both buttons
	 * of the pair.
	 */
	int colorMode;
	private TextView hintView;
	private boolean highlightConfirm;

	public interface OnConfirmListener {
		void onConfirm();
	}

	/**
	 * Runs on single or confirm button clicks, before the dialog is dismissed; the cancel button
	 * never calls it.
	 */
	OnConfirmListener callback = null;

	private boolean twoButtons;

	public MessageDialog(Context context, int themeResId,Handler handler,boolean twoButton, String title, String msg) {
		super(context, R.style.CustomCenterDialog);
		this.handler = handler;
		this.twoButtons = twoButton;
		this.title = title;
		// A null msg stays null, so updateViews() hides the message view.
		this.message = msg == null ? null : new SpannableString(msg);
		this.context = context;
		// Example: a display 1080 px wide gives (int)842.4 = 842 px. onCreate applies this width
		// with a wrap-content height.
		this.dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
	}
	/**
	 * @param isCancle 是否可取消
	 */
	public MessageDialog(Context context, int themeResId,Handler handler,boolean twoButton, String title, String msg, boolean isCancle) {
		super(context, R.style.CustomCenterDialog);
		this.handler = handler;
		this.twoButtons = twoButton;
		this.title = title;
		this.message = msg == null ? null : new SpannableString(msg);
		this.cancelable = isCancle;
		this.context = context;
		this.dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
	}
	
	/**
	 * A null or empty button text leaves that button's label from the layout file in place.
	 */
	public MessageDialog(Context context,Handler handler,boolean twoButton, String title, String msg, String singleButton, String confirm, String cancel) {
		super(context, R.style.CustomCenterDialog);
		this.handler = handler;
		this.twoButtons = twoButton;
		this.title = title;
		this.message = msg == null ? null : new SpannableString(msg);
		this.context = context;
		this.singleButtonText=singleButton;
		this.confirmText=confirm;
		this.cancelText=cancel;
		this.dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
	}

	public MessageDialog(Context context,Handler handler,boolean twoButton, String title, String msg, String singleButton, String confirm, String cancel,boolean highlightConfirm) {
		super(context, R.style.CustomCenterDialog);
		this.handler = handler;
		this.twoButtons = twoButton;
		this.title = title;
		this.message = msg == null ? null : new SpannableString(msg);
		this.context = context;
		this.singleButtonText=singleButton;
		this.confirmText=confirm;
		this.cancelText=cancel;
		this.highlightConfirm = highlightConfirm;
		this.dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);
	}
	/**
	 * @param colorMode 为1时内容和按钮使用另一套文字颜色
	 */
	public MessageDialog(Context context,Handler handler,boolean twoButton, String title, String msg, String singleButton, String confirm, String cancel,int colorMode) {
		super(context, R.style.CustomCenterDialog);
		this.handler = handler;
		this.twoButtons = twoButton;
		this.title = title;
		this.message = msg == null ? null : new SpannableString(msg);
		this.context = context;
		this.singleButtonText=singleButton;
		this.confirmText=confirm;
		this.cancelText=cancel;
		this.colorMode=colorMode;
		this.dialogWidth = (int)(context.getResources().getDisplayMetrics().widthPixels*0.78);

	}

	private void initViews() {
		// An id missing from layout_dialog leaves its field null. updateViews then catches the
		// resulting exception, but bindListeners, which has no try, throws.
		singleButton=(Button) findViewById(R.id.one_button);
		confirmButton=(Button) findViewById(R.id.two_button_confirm);
		cancelButton=(Button) findViewById(R.id.two_button_cancel);
		buttonsLayout = (LinearLayout)findViewById(R.id.ll_buttons_layout);
		titleView=(TextView) findViewById(R.id.title);
		messageView=(TextView) findViewById(R.id.info);
		dividerView = (View) findViewById(R.id.divider_line);
		contentLayout=(LinearLayout) findViewById(R.id.ll_content_layout);
		footerLayout=(LinearLayout) findViewById(R.id.ll_footer_layout);
		hintView = findViewById(R.id.tv_hint);
	}

	private void bindListeners() {
		singleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback!=null){
					callback.onConfirm();
				}
				dismiss();
				if(handler!=null){handler.sendEmptyMessage(0);}
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(callback!=null){
					callback.onConfirm();
				}
				dismiss();
				if(handler!=null){handler.sendEmptyMessage(0);}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(handler!=null){handler.sendEmptyMessage(1);}
			}
		});
	}
	
	/**
	 * The views are found only in onCreate, so calling this earlier throws on a null view. All
	 * steps share one try, so any exception is printed and the remaining steps are skipped.
	 */
	public void updateViews() {
		try {
			// A null or empty title hides both the title and the divider under it.
			if (this.title == null || "".equals(this.title))
			{
                titleView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            } else {
				titleView.setText(this.title);
			}
	
			if (!StockCommonUtils.isEmpty(clickableText)) {
	    		// The span covers the first occurrence of clickableText in the message. Both the
	    		// span and a tap anywhere on the message pass clickableText to
	    		// LocalDataHelper.dialPhone with ScreenRouter.currentActivity.
	    		message.setSpan(new ClickableTextSpan(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    				LocalDataHelper.dialPhone(ScreenRouter.currentActivity, clickableText);
	    			}
	    		}), message.toString().indexOf(clickableText), message.toString().indexOf(clickableText)+clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    		
	    		messageView.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    				LocalDataHelper.dialPhone(ScreenRouter.currentActivity, clickableText);
	    			}
	    		});
	    	}
	    	messageView.setText(message);
	    	// Confirm and cancel get the same colour in each mode, C7 in day mode and C9
	    	// otherwise, because the two ternaries mirror each other.
	    	if (1 == colorMode) {

				messageView.setTextColor( context.getResources().getColor( R.color.C5 ) );
	    		confirmButton.setTextColor(
	    				context.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C7 : R.color.C9 ));
	    		cancelButton.setTextColor(
	    				context.getResources().getColor(!MyApplicationLike.isDayMode() ? R.color.C9 : R.color.C7 ));
			}

			// A message containing a line break is left-aligned; a single-line message is centred
			// horizontally.
			if(this.message!=null&&this.message.toString().contains("\n")){
				messageView.setGravity(Gravity.LEFT);
			}else{
				messageView.setGravity(Gravity.CENTER_HORIZONTAL);
			}
			
			if(this.message == null || StockCommonUtils.isEmpty(message.toString())){
				messageView.setVisibility(View.GONE);
			}
			
			// Two-button mode shows the pair's container and hides the single button; one-button
			// mode does the reverse.
			if (twoButtons) {
				buttonsLayout.setVisibility(View.VISIBLE);
				singleButton.setVisibility(View.GONE);
				if(!"".equals(this.confirmText)){
					if(confirmText !=null){
						confirmButton.setText(this.confirmText);
					}
				}
				if(!"".equals(this.cancelText)){
					if(cancelText !=null){
						cancelButton.setText(this.cancelText);
					}
				}
			} else {
				buttonsLayout.setVisibility(View.GONE);
				singleButton.setVisibility(View.VISIBLE);
				if(!"".equals(this.singleButtonText)){
					if(this.singleButtonText !=null){
						singleButton.setText(this.singleButtonText);
					}
				}
			}

			// This runs after the colorMode step, so it overrides the confirm colour set there.
			if (highlightConfirm) {
				confirmButton.setTextColor(context.getResources().getColor(R.color.C4));
			}

			if (cancelable) {
				this.setCancelable(true);
			} else {
				this.setCancelable(false);
			}
			// This is checked last, against the label actually shown, so it overrides any cancel
			// colour set by colorMode.
			if("\u53D6\u6D88".equals(cancelButton.getText().toString())){//取消按钮使用单独的文字颜色
				cancelButton.setTextColor(context.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C8 : R.color.C15));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCallback(OnConfirmListener callback) {
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog, null));

		// Gives the window the width computed in the constructor and lets its height follow the
		// content.
		getWindow().setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

		initViews();
		updateViews();
		bindListeners();
	}

	class ClickableTextSpan extends ClickableSpan implements View.OnClickListener {
		private View.OnClickListener clickListener;
		
		public ClickableTextSpan(View.OnClickListener clickListener){
			this.clickListener = clickListener;
		}
		
		/**
		 * Clears the tapped view's background before passing the click to the wrapped listener.
		 */
		@Override
		public void onClick(View v) {
			v.setBackgroundColor(Color.TRANSPARENT);
			clickListener.onClick(v);
		}
		
		@Override
		public void updateDrawState(TextPaint paint)
		{
			super.updateDrawState(paint);
			paint.setColor(0xff498ff2);
			paint.setUnderlineText(false);
		}
	}
}
