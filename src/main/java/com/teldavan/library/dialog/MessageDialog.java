/*
 * Shows a modal message with an optional title, a message, and either one OK button or a
 * confirm/cancel pair. A constructor stores the texts and listeners and fixes the width at 85% of
 * the screen. onCreate then inflates the layout, finds the views, binds the content and wires the
 * buttons, in that order. Each button dismisses the dialog, then sends what 0 (OK, confirm) or 1
 * (cancel) to the optional Handler. Confirm and cancel also call their OnDialogClickListener.
 */
package com.teldavan.library.dialog;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldavan.library.R;
import com.teldavan.library.rx.CommonUtils;

public class MessageDialog extends Dialog {

	private Button okButton, confirmButton, cancelButton;
	private LinearLayout twoButtonLayout;
	/**
	 * Read only in bindContent to set whether back or an outside touch may cancel, so changing it
	 * after onCreate has no effect.
	 */
	boolean cancelable = true;
	/**
	 * Optional; when null, button clicks reach only the listeners.
	 */
	private Handler handler;
	private String title;
	private String singleButtonText;
	private TextView titleView;
	private TextView messageView;
	private View titleDivider;
	private SpannableString message;
	private String sureText;
	private String cancelText;
	/**
	 * Chooses between the single OK button and the confirm/cancel row; bindContent hides whichever
	 * is not used.
	 */
	private boolean twoButtonMode;
	private int dialogWidth;
	private OnDialogClickListener sureListener; //调用方设置的确定
	private OnDialogClickListener cancelListener; //调用方设置的取消
	private Context context;
	private String linkText;//点击事件文字
	private boolean sureHighlighted;

	private LinearLayout specialLayout;
	private LinearLayout updatePwdLayout;
	private TextView tipView;

	int colorMode;// 0 为默认颜色，1 为红色
	/**
	 * Handler form: the Handler receives click results, and singleButtonText labels the OK button
	 * used when twoButton is false.
	 */
	public MessageDialog(Context context, Handler handler, boolean twoButton, String title, String message, String singleButtonText, String sureText, String cancelText) {
		super(context, R.style.dialog);
		this.handler = handler;
		twoButtonMode = twoButton;
		this.title = title;
		// A null message stays null, which bindContent treats as hidden text.
		this.message = message == null ? null : new SpannableString(message);
		this.context = context;
		this.singleButtonText = singleButtonText;
		this.sureText = sureText;
		this.cancelText = cancelText;
		// For example, a 1080-pixel-wide screen gives (int)(1080 * 0.85) = 918 pixels, which
		// onCreate applies to the window.
		dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
	}

	/**
	 * 带按钮回调的提示dialog
	 * @param context
	 * @param twoButton 是否双按钮模式
	 * @param message 信息数据
	 * @param sureText 确定按钮文字
	 * @param cancelText 取消按钮文字
	 * @param sureListener 确定按钮回调
	 * @param cancelListener 取消按钮回调
	 */
	public MessageDialog(Context context, boolean twoButton, String message, String sureText, String cancelText, OnDialogClickListener sureListener, OnDialogClickListener cancelListener) {
		// This form sets no title, Handler or single-button text, so the title row is hidden and
		// only the listeners report clicks.
		super(context, R.style.dialog);
		twoButtonMode = twoButton;
		this.message = message == null ? null : new SpannableString(message);
		this.context = context;
		this.sureText = sureText;
		this.cancelText = cancelText;
		this.sureListener=sureListener;
		this.cancelListener=cancelListener;
		dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pz_dt, null);

		setContentView(rootView);

		// Overrides the layout's width with dialogWidth, and the height wraps the content.
		getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

		// bindContent and bindListeners dereference the views that findViews looks up, so it must
		// run first.
		findViews();

		bindContent();

		bindListeners();
	}

	private void findViews() {
		okButton = findViewById(R.id.ok);
		confirmButton = findViewById(R.id.sure);
		cancelButton = findViewById(R.id.cancel);
		twoButtonLayout = findViewById(R.id.twoButtonLayout);
		titleView = findViewById(R.id.dialogTitle);
		messageView = findViewById(R.id.info);
		titleDivider = findViewById(R.id.titleDivider);

		specialLayout = findViewById(R.id.ll_special_layout);
		updatePwdLayout = findViewById(R.id.ll_update_pwd);
		tipView = findViewById(R.id.tv_tip1);
	}

	private void bindContent() {
		// A null or empty title hides both the title and its divider, so no blank header is shown.
		if (title == null || "".equals(title)) {
			titleView.setVisibility(View.GONE);
			titleDivider.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}

		// When linkText is set, its first occurrence in message gets a LinkSpan, so message must
		// be non-null and contain that text.
		if(!CommonUtils.isEmpty(linkText)) {
			message.setSpan(new LinkSpan(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			}),message.toString().indexOf(linkText),message.toString().indexOf(linkText) + linkText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			messageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
		}
		messageView.setText(message);

		// Mode 1 turns the message red and both pair buttons black; any other mode leaves the
		// layout colors.
		if (1 == colorMode){
			messageView.setTextColor(context.getResources().getColor(R.color.color_standard_red));
			confirmButton.setTextColor(context.getResources().getColor(R.color.color_standard_black));
			cancelButton.setTextColor(context.getResources().getColor(R.color.color_standard_black));
		}
		// Multi-line messages are left aligned and single-line ones centered.
		if (null != message && message.toString().contains("\n")){
			messageView.setGravity(Gravity.LEFT);
		}else {
			messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		// A null or empty message hides the text view entirely.
		if (null == message || CommonUtils.isEmpty(message.toString())){
			messageView.setVisibility(View.GONE);
		}
		// A null or empty button text keeps the label defined in the layout.
		if (twoButtonMode) {
			twoButtonLayout.setVisibility(View.VISIBLE);
			okButton.setVisibility(View.GONE);
			if (!"".equals(sureText) && sureText != null) {
				confirmButton.setText(sureText);
			}
			if (!"".equals(cancelText) && cancelText != null) {
				cancelButton.setText(cancelText);
			}
		} else {
			twoButtonLayout.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			if (!"".equals(singleButtonText) && singleButtonText != null) {
				okButton.setText(singleButtonText);
			}
		}
		// Applied after the colorMode block, so it overrides the black confirm text that mode 1
		// sets.
		if(sureHighlighted){
			confirmButton.setTextColor(context.getResources().getColor(R.color.C13));
		}
		if (cancelable) {
			setCancelable(true);
		} else {
			setCancelable(false);
		}
	}

	/**
	 * Each listener dismisses first, then posts to the Handler, then calls the caller's listener.
	 */
	private void bindListeners() {
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (null != handler) {
					// What 0 marks OK; confirm sends the same code, but only one of the two
					// buttons is visible in a given mode.
					handler.sendEmptyMessage(0);
				}
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (null != handler) {
					handler.sendEmptyMessage(0);
				}
				if(sureListener!=null){
					sureListener.onDialogClick();
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (null != handler) {
					// What 1 marks cancel.
					handler.sendEmptyMessage(1);
				}
				if(cancelListener!=null){
					cancelListener.onDialogClick();
				}
			}
		});
	}

	/**
	 * Clickable text span drawn in a fixed blue without underline; clicks are forwarded to the
	 * wrapped listener.
	 */
	class LinkSpan extends ClickableSpan implements View.OnClickListener {
		private View.OnClickListener listener;

		public LinkSpan(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View widget) {
			// Resets the widget background to transparent before forwarding the click.
			widget.setBackgroundColor(Color.TRANSPARENT);
			listener.onClick(widget);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(0xFF498FF2);
			ds.setUnderlineText(false);
		}
	}

	/**
	 * Callback used by the confirm and cancel buttons in the listener constructor.
	 */
	public interface OnDialogClickListener{
		void onDialogClick();
	}
}
