/*
 * Shows a dialog with two 24-hour time pickers for a start and end time, preset from the first two
 * colon-separated number pairs found in a given string, and returns the chosen pair to a
 * TimeRangeListener. onCreate inflates the layout, then findViews, setupPickers and bindListeners
 * run in that order. The pickers' change listeners keep startTime and endTime as "HH:mm", and
 * confirm hands both to the listener and dismisses.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.StringUtil;

import java.lang.reflect.Field;
import java.util.List;

public class TimeRangeDialog extends Dialog {

	private Context context;
	private int dialogWidth;
	private TimeRangeListener listener;
	private String startTime;
	private String endTime;
	private TimePicker startPicker;
	private TimePicker endPicker;
	private View cancelView;
	private View confirmView;

	public TimeRangeDialog(Context context, String timeRange, TimeRangeListener listener) {
		super(context, R.style.AppTheme_Dialog);
		this.context = context;
		// The pattern matches digits around a colon, e.g. "09:30-15:00" gives "09:30" and "15:00";
		// with fewer than two matches both times stay null and the pickers keep their defaults.
		List<String> list = StringUtil.findAllMatches(timeRange, "\\d+:\\d+");
		if (!StringUtil.isListEmpty(list) && list.size() >= 2) {
			startTime = StringUtil.findAllMatches(timeRange, "\\d+:\\d+").get(0);
			endTime = StringUtil.findAllMatches(timeRange, "\\d+:\\d+").get(1);
		}

		this.listener = listener;
		// 调整dialog背景大小
		Resources rs1 = context.getResources();
		DisplayMetrics dm = rs1.getDisplayMetrics();
		// Width is the screen width less 80 dp, leaving 40 dp on each side.
		dialogWidth = dm.widthPixels - AppEnvironment.dpToPx(80.0F, context);
	}

	private void setupPickers() {
		startPicker.setIs24HourView(true);
		endPicker.setIs24HourView(true);
		// Blocking descendant focus keeps the pickers' inner number fields from taking focus and
		// opening text entry.
		startPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		endPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		removeDivider(startPicker);
		removeDivider(endPicker);

		// Hour and minute are the digits before and after the colon, so "9:05" sets 9 and 5;
		// setHour/setMinute exist from API 23, and older devices use
		// setCurrentHour/setCurrentMinute.
		if (!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				startPicker.setHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
				startPicker.setMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
				endPicker.setHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
				endPicker.setMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
			} else {
				startPicker.setCurrentHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
				startPicker.setCurrentMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
				endPicker.setCurrentHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
				endPicker.setCurrentMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
			}
		}

		// Listeners are attached after the preset, so a time that is never changed is sent back as
		// the matched text, not re-padded.
		startPicker.setOnTimeChangedListener(
				(TimePicker view, int hourOfDay, int minute) -> onStartTimeChanged(view, hourOfDay, minute));
		endPicker.setOnTimeChangedListener(
				(TimePicker view, int hourOfDay, int minute) -> onEndTimeChanged(view, hourOfDay, minute));
	}

	private void findViews() {
		startPicker = findViewById(R.id.startPicker);
		endPicker = findViewById(R.id.endPicker);
		cancelView = findViewById(R.id.tv_cancel_time);
		confirmView = findViewById(R.id.tv_confirm_time);
	}

	private void onStartTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// Pads each part to two digits, e.g. 7 and 5 become "07:05".
		String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
		String min = minute < 10 ? "0" + minute : "" + minute;
		startTime = hour + ":" + min;
	}

	private void onEndTimeChanged(TimePicker view, int hourOfDay, int minute) {
		String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
		String min = minute < 10 ? "0" + minute : "" + minute;
		endTime = hour + ":" + min;
	}

	private void onConfirmClick(View v) {
		// Sends whatever the fields hold; either is null if the range string had fewer than two
		// matches and that picker was not moved.
		listener.onSelectedTime(startTime, endTime);
		dismiss();
	}

	private void bindListeners() {
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The cancel button tells the listener before dismissing; a touch outside, enabled
				// below, dismisses without calling onCancelClick.
				listener.onCancelClick();
				dismiss();
			}
		});
		confirmView.setOnClickListener(view -> onConfirmClick(view));
		this.setCanceledOnTouchOutside(true);
	}

	private void adjustPickerMargin(NumberPicker picker) {
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) picker.getLayoutParams();
		// Negative 16 dp side margins pull the number columns closer together; on API levels above
		// 17 the start and end margins are set as well.
		linearParams.setMargins(-AppEnvironment.dpToPx(16.0F, context), 0, -AppEnvironment.dpToPx(16.0F, context), 0);
		if (Build.VERSION.SDK_INT > 17) {
			linearParams.setMarginStart(-AppEnvironment.dpToPx(16.0F, context));
			linearParams.setMarginEnd(-AppEnvironment.dpToPx(16.0F, context));
		}
	}

	private void removeDivider(TimePicker parPicker) {
		// Relies on the spinner-style TimePicker layout, where the first child's second child is
		// the row holding the NumberPickers.
		LinearLayout picker = (LinearLayout) ((LinearLayout) parPicker.getChildAt(0)).getChildAt(1);

		for (int i = 0; i < picker.getChildCount(); i++) {
			if (picker.getChildAt(i) instanceof NumberPicker) {
				Field[] pickerFields = NumberPicker.class.getDeclaredFields();
				adjustPickerMargin((NumberPicker) picker.getChildAt(i));
				for (Field pf : pickerFields) {
					// The private mSelectionDivider field is found by reflection and replaced with
					// an empty ColorDrawable, so no divider line is drawn; the inner loop stops at
					// the first field with that name.
					if (pf.getName().equals("mSelectionDivider")) {
						pf.setAccessible(true);
						try {
							pf.set(picker.getChildAt(i), new ColorDrawable());
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (Resources.NotFoundException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setupPickers and bindListeners use views found by findViews, which needs the content
		// view set first, so this order must stay.
		setContentView(LayoutInflater.from(context).inflate(R.layout.layout_time_range_dialog, null));
		getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViews();
		setupPickers();
		bindListeners();
	}

	/**
	 * onSelectedTime receives both times on confirm; onCancelClick is called only from the cancel
	 * button.
	 */
	public interface TimeRangeListener {
		void onSelectedTime(String startTime, String endTime);

		void onCancelClick();
	}
}
