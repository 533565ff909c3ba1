/*
 * A dialog with two 24-hour TimePickers for a start time and an end time. The constructor takes
 * the first two "H:MM"-style matches from the initial text as the starting values. onCreate finds
 * the pickers, seeds them, hides their selection dividers by reflection, narrows their column
 * margins and binds the buttons. Each picker change rewrites its zero-padded "HH:mm" string, and
 * confirm passes both strings to the listener.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.StockCommonUtils;

import java.lang.reflect.Field;
import java.util.List;

public class TimeRangePickerDialog extends Dialog {
	private Context context;
	private OnTimeSelectListener listener;

	private TimePicker startTimePicker;
	private TimePicker endTimePicker;

	private View cancelButton;
	private View confirmButton;

	/**
	 * Hold either the strings taken from the initial text or the last values set by the change
	 * listeners; if fewer than two matches were found and no picker was changed, they stay null.
	 */
	private String startTime;
	private String endTime;

	private int dialogWidth;

	public TimeRangePickerDialog(Context context, String initialRange, OnTimeSelectListener listener) {
		super(context, R.style.dialog);
		this.context = context;
		// For "09:30-15:00", the matches are "09:30" and "15:00"; only the first two are used, and
		// with fewer than two the fields are left unset.
		List<String> matches = StockCommonUtils.findAllMatches(initialRange, "\\d+:\\d+");
		if (!StockCommonUtils.isListEmpty(matches) && matches.size() >= 2) {
			startTime = (String) StockCommonUtils.findAllMatches(initialRange, "\\d+:\\d+").get(0);
			endTime = (String) StockCommonUtils.findAllMatches(initialRange, "\\d+:\\d+").get(1);
		}
		this.listener = listener;
		// The dialog is 80 dp narrower than the screen, leaving about 40 dp of space on each side.
		dialogWidth = context.getResources().getDisplayMetrics().widthPixels - AppEnvironment.dpToPx(80, context);
	}

	private void setupPickers() {
		startTimePicker.setIs24HourView(true);
		endTimePicker.setIs24HourView(true);
		startTimePicker.setDescendantFocusability(android.widget.TimePicker.FOCUS_BLOCK_DESCENDANTS);
		endTimePicker.setDescendantFocusability(android.widget.TimePicker.FOCUS_BLOCK_DESCENDANTS);

		hideSelectionDivider(startTimePicker);
		hideSelectionDivider(endTimePicker);

		// 初始化时间
		if (!StockCommonUtils.isEmpty(startTime) && !StockCommonUtils.isEmpty(endTime)) {
			if (Build.VERSION.SDK_INT >= 23) {
				startTimePicker.setHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
				startTimePicker.setMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
				endTimePicker.setHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
				endTimePicker.setMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
			} else {
				startTimePicker.setCurrentHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
				startTimePicker.setCurrentMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
				endTimePicker.setCurrentHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
				endTimePicker.setCurrentMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
			}

		}

		// The listeners are bound after seeding, so the seeded values do not go through them.
		startTimePicker.setOnTimeChangedListener(this::onStartTimeChanged);
		endTimePicker.setOnTimeChangedListener(this::onEndTimeChanged);

	}

	private void initViews() {
		startTimePicker = findViewById(R.id.start_time_picker);
		endTimePicker = findViewById(R.id.end_time_picker);
		cancelButton = findViewById(R.id.cancelBtn);
		confirmButton = findViewById(R.id.btn_confirm);
	}

	private void onStartTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {

		// Pads both parts to two digits; hour 9 and minute 5 give "09:05".
		startTime = (hourOfDay < 10 ? "0" + hourOfDay : new StringBuilder().append("").append(hourOfDay).toString()) + ":" + (minute < 10 ? "0" + minute : "" + minute);
	}

	private void onEndTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
		endTime = (hourOfDay < 10 ? "0" + hourOfDay : new StringBuilder().append("").append(hourOfDay).toString()) + ":" + (minute < 10 ? "0" + minute : "" + minute);
	}

	/**
	 * Sends the current strings without checking that the start comes before the end.
	 */
	private void onConfirm(View v) {
		listener.onConfirm(startTime, endTime);
		dismiss();
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onCancel();
				dismiss();
			}
		});

		confirmButton.setOnClickListener(this::onConfirm);

		// A touch outside the dialog cancels it without calling either listener method.
		setCanceledOnTouchOutside(true);
	}

	// 调整左右边距
	private void adjustPickerMargin(NumberPicker numberPicker) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
		// The negative 16 dp margins on both sides pull the hour and minute columns closer
		// together; on API 18 and above the start and end margins are set as well.
		lp.setMargins(-AppEnvironment.dpToPx(16, context), 0, -AppEnvironment.dpToPx(16, context), 0);// 四个参数按顺序分别是左上右下
		if (Build.VERSION.SDK_INT > 17) {

			lp.setMarginStart(-AppEnvironment.dpToPx(16, context));
			lp.setMarginEnd(-AppEnvironment.dpToPx(16, context));
		}
	}

	private void hideSelectionDivider(TimePicker timePicker) {
		// Assumes the TimePicker's first child is a LinearLayout whose second child holds the
		// spinner columns; a different layout would make these casts throw.
		LinearLayout llFirst = (LinearLayout) timePicker.getChildAt(0);
		LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(1);
		for (int i = 0; i < mSpinners.getChildCount(); i++) {
			if (mSpinners.getChildAt(i) instanceof NumberPicker) {
				Field[] pickerFields = NumberPicker.class.getDeclaredFields();

				adjustPickerMargin((NumberPicker) mSpinners.getChildAt(i));

				for (Field pf : pickerFields) {
					if (pf.getName().equals("mSelectionDivider")) {
						pf.setAccessible(true);
						try {
							// 设置分割线的颜色值
							pf.set(mSpinners.getChildAt(i), new ColorDrawable());
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (Resources.NotFoundException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
						// Only one field has this name, so the search stops once it is set.
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views must be found before setupPickers and bindListeners use them, which gives the
		// call order below.
		View timeSelectView = LayoutInflater.from(context).inflate(R.layout.widget_time_picker_dialog, null);
		setContentView(timeSelectView);
		getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

		initViews();
		setupPickers();
		bindListeners();
	}

	public interface OnTimeSelectListener {
		void onConfirm(String startTime, String endTime);

		void onCancel();
	}
}
