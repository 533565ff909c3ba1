/*
 * Shows a dialog for choosing a start and end date plus an on/off flag, and posts the choice to a
 * caller's Handler. onCreate inflates the layout, then findViews, initData and bindListeners run
 * in that order; initData fills both date rows, defaulting to one month ago and today unless
 * initial strings are given. Tapping a row stores which row is being edited in selectingTarget,
 * loads the static picker fields from that row's text and posts to pickerHandler, which opens a
 * DatePickerDialog; onDatePicked then checks the order and updates both the dashed text and the
 * compact startDate/endDate strings. Confirm sends all of them in one Message.
 */
package com.priroren.stock.ui.component;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateRangeDialog2 extends Dialog {
	/**
	 * Read only in initData, so setIconVisible must be called before the dialog is first shown to
	 * have any effect.
	 */
	private boolean iconVisible = true;
	/**
	 * 1 while the start row's picker is open, 2 for the end row; with the initial -1, onDatePicked
	 * changes nothing.
	 */
	private int selectingTarget = -1;

	private boolean hasPicked = false;
	/**
	 * Static, so shared by every instance; they hold the month zero-based, as DatePickerDialog
	 * expects, and are set just before each picker message is posted.
	 */
	private static int pickerYear;
	private static int pickerMonth;
	private static int pickerDay;
	private TextView titleView;
	private LinearLayout startLayout;
	private LinearLayout endLayout;
	private TextView startDateView;
	private TextView endDateView;
	private TextView onlyExeView;
	private Button cancelButton;
	private Button confirmButton;
	private Context context;
	private String title;
	private String initialStart;
	private String initialEnd;
	private Calendar calendar;
	private int onlyExe = 0;
	private int dialogWidth;
	/**
	 * Compact forms without dashes (for year y, month 3, day 5: y0305), kept alongside the dashed
	 * text shown in the views and sent as "startDate"/"endDate" on confirm.
	 */
	private String startDate;
	private String endDate;

	private Handler resultHandler;

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// DatePickerDialog reports months from 0, so 1 is added here; formatDate and
			// padTwoDigits below expect 1 to 12.
			onDatePicked(year, monthOfYear + 1, dayOfMonth);
		}
	};

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the dialog, so the
	 * picker opens on a later pass of that thread's message loop. Both message codes open the same
	 * picker from the static fields.
	 */
	Handler pickerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DatePickerDialog picker = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth,
						pickerDay);
				picker.show();
				break;
			case 1:
				DatePickerDialog picker2 = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth,
						pickerDay);
				picker2.show();
				break;
			}
		}
	};

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				int i = v.getId();
				if (i == R.id.startLayout) {
					selectingTarget = 1;
					hasPicked = false;
					try {
						String sd = startDateView.getText().toString();
						String[] parts = sd.split("-");
						// The text is split on dashes; the start row can show "--", which fails
						// here and falls back to the calendar, which initData has already moved
						// back one month.
						pickerYear = Integer.valueOf(parts[0]);
						pickerMonth = Integer.valueOf(parts[1]) - 1;
						pickerDay = Integer.valueOf(parts[2]);
					} catch (Exception e) {
						pickerYear = calendar.get(Calendar.YEAR);
						pickerMonth = calendar.get(Calendar.MONTH);
						pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
					}
					Message msg = new Message();
					msg.what = 0;
					pickerHandler.sendMessage(msg);
				} else if (i == R.id.endLayout) {
					selectingTarget = 2;
					hasPicked = false;
					String ed = endDateView.getText().toString();
					String[] parts = ed.split("-");
					// The end row text must split into three numbers; otherwise the exception
					// reaches the outer catch and no picker opens.
					pickerYear = Integer.valueOf(parts[0]);
					pickerMonth = Integer.valueOf(parts[1]) - 1;
					pickerDay = Integer.valueOf(parts[2]);

					Message msg = new Message();
					msg.what = 1;
					pickerHandler.sendMessage(msg);
				} else if (i == R.id.only_exe_tv) {
					// Flips onlyExe between 1 and 0 and swaps the left icon to match, using the
					// same two drawables as initData so icon and flag stay in step.
					if (onlyExe == 1) {
						Drawable onlyExeIcon = context.getResources()
								.getDrawable(R.drawable.ic_single_transfers);
						// A drawable given to setCompoundDrawables needs bounds, so it is sized to
						// its minimum width and height.
						onlyExeIcon.setBounds(0, 0, onlyExeIcon.getMinimumWidth(), onlyExeIcon.getMinimumHeight());
						onlyExeView.setCompoundDrawables(onlyExeIcon, null, null, null);
						onlyExe = 0;
					} else {
						onlyExe = 1;
						Drawable onlyExeIcon2 = context.getResources()
								.getDrawable(R.drawable.ic_circle_selected_shape);
						onlyExeIcon2.setBounds(0, 0, onlyExeIcon2.getMinimumWidth(), onlyExeIcon2.getMinimumHeight());
						onlyExeView.setCompoundDrawables(onlyExeIcon2, null, null, null);
					}
				} else if (i == R.id.cancel_btn) {
					DateRangeDialog2.this.dismiss();
				} else if (i == R.id.confirm_btn) {
					// The result uses what = 1; the receiving Handler reads the compact
					// "startDate" and "endDate", "onlyexe", and the dashed "startDateText" and
					// "endDateText".
					Message msg = new Message();
					msg.what = 1;
					Bundle data = new Bundle();
					data.putString("startDate", startDate);
					data.putString("endDate", endDate);
					data.putInt("onlyexe", onlyExe);
					data.putString("startDateText", startDateView.getText().toString());
					data.putString("endDateText", endDateView.getText().toString());
					msg.setData(data);
					resultHandler.sendMessage(msg);
					DateRangeDialog2.this.dismiss();
				}
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}
	};

	public DateRangeDialog2(Context context, Handler resultHandler, String title, int onlyExe, String initialStart,
			String initialEnd) {
		super(context, R.style.AppTheme_Dialog);
		this.context = context;
		this.onlyExe = onlyExe;
		this.resultHandler = resultHandler;
		this.title = title;
		this.initialStart = initialStart;
		this.initialEnd = initialEnd;
		/* ***获取屏幕长宽**** */
		Resources rs1 = context.getResources();
		DisplayMetrics dm = rs1.getDisplayMetrics();
		// Dialog width is 80% of the screen width, e.g. 1080 pixels gives 864; onCreate applies it
		// to the window.
		dialogWidth = (int) (dm.widthPixels * 0.8);

	}

	private void bindListeners() {
		onlyExeView.setOnClickListener(clickListener);
		startLayout.setOnClickListener(clickListener);
		endLayout.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	private void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
		if (selectingTarget == 1) {
			String newStart = formatDate(year, monthOfYear, dayOfMonth);
			String end = endDateView.getText().toString();
			// The new start is checked against the end row's current text; when
			// StringUtil.compareDates returns false a toast is shown and both rows and fields keep
			// their old values.
			if (!StringUtil.compareDates(newStart, end)) {
				ToastTool.showToast("开始日期不能大于结束日期");
				return;
			}
			startDateView.setText(newStart);
			startDate = year + padTwoDigits(monthOfYear) + padTwoDigits(dayOfMonth);
			// The other compact field is refreshed from its view too, so both fields match the
			// rows even when only one row was picked.
			endDate = endDateView.getText().toString();
			if (endDate != null) {
				endDate = endDate.replace("-", "");
			}
		} else if (selectingTarget == 2) {
			String start = startDateView.getText().toString();
			String newEnd = formatDate(year, monthOfYear, dayOfMonth);
			if (!StringUtil.compareDates(start, newEnd)) {
				ToastTool.showToast("开始日期不能大于结束日期");
				return;
			}
			endDateView.setText(newEnd);
			endDate = year + padTwoDigits(monthOfYear) + padTwoDigits(dayOfMonth);
			startDate = startDateView.getText().toString();
			if (startDate != null) {
				startDate = startDate.replace("-", "");
			}
		}
		if (!hasPicked) {
			hasPicked = true;
		}
	}

	private String getTodayDate() {
		StringBuffer sb = new StringBuffer();
		sb.append(calendar.get(Calendar.YEAR));
		sb.append("-");
		// Calendar.MONTH is zero-based, hence the +1; padTwoDigits turns 7 into "07" and leaves 12
		// as "12".
		sb.append(padTwoDigits((calendar.get(Calendar.MONTH) + 1)));
		sb.append("-");
		sb.append(padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)));

		return sb.toString();
	}

	private String formatDate(int year, int month, int day) {
		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append("-");
		sb.append(padTwoDigits(month));
		sb.append("-");
		sb.append(padTwoDigits(day));
		return sb.toString();
	}

	private String padTwoDigits(int value) {
		// Only values below 10 get a leading zero, which covers months and days.
		return (value < 10 ? "0" : "") + value;
	}

	
	private void initData() {
		onlyExeView.setVisibility(iconVisible ? View.VISIBLE : View.INVISIBLE);
		// calendar is created here and later read by getTodayDate and by the start row fallback,
		// so it has no value before onCreate.
		calendar = Calendar.getInstance();
		if (!StringUtil.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		if (!StringUtil.isEmpty(initialStart)) {
			startDateView.setText(initialStart);
		} else {
			startDateView.setText("--");
		}
		// Today is read before calendar is moved back a month below, so the end row shows today
		// and the start row one month earlier.
		String endDateTime = getTodayDate();
		endDateView.setText(endDateTime);

		startDate = "";
		endDate = "";
		// This changes the shared calendar for every later read as well, not just the start
		// default computed next.
		calendar.add(Calendar.MONTH, -1);

		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
		String startDateTime = sFormat.format(calendar.getTime());

		// This overwrites the "--" or initialStart set above; the caller's initial values are
		// applied again just below, so they win over the defaults.
		startDateView.setText(startDateTime);
		startDate = startDateView.getText().toString();
		endDate = endDateView.getText().toString();

		if (!StringUtil.isEmpty(initialStart)) {
			startDateView.setText(initialStart);
			startDate = initialStart;
		}
		if (!StringUtil.isEmpty(initialEnd)) {
			endDateView.setText(initialEnd);
			endDate = initialEnd;
		}
		// Both fields end up without dashes whichever source they came from.
		if (startDate != null) {
			startDate = startDate.replace("-", "");
		}
		if (endDate != null) {
			endDate = endDate.replace("-", "");
		}

		// The icon follows the onlyExe value passed to the constructor: the selected shape for 1,
		// the other icon for any other value.
		if (onlyExe == 1) {
			Drawable onlyExeIcon = context.getResources().getDrawable(R.drawable.ic_circle_selected_shape);
			onlyExeIcon.setBounds(0, 0, onlyExeIcon.getMinimumWidth(), onlyExeIcon.getMinimumHeight());
			onlyExeView.setCompoundDrawables(onlyExeIcon, null, null, null);
		} else {
			Drawable onlyExeIcon = context.getResources().getDrawable(R.drawable.ic_single_transfers);
			onlyExeIcon.setBounds(0, 0, onlyExeIcon.getMinimumWidth(), onlyExeIcon.getMinimumHeight());
			onlyExeView.setCompoundDrawables(onlyExeIcon, null, null, null);
		}
	}

	
	private void findViews() {
		titleView = findViewById(R.id.title);
		startLayout = findViewById(R.id.startLayout);
		endLayout = findViewById(R.id.endLayout);

		startDateView = findViewById(R.id.startDate);
		endDateView = findViewById(R.id.endDate);
		onlyExeView = findViewById(R.id.only_exe_tv);
		cancelButton = findViewById(R.id.cancel_btn);
		confirmButton = findViewById(R.id.confirm_btn);
	}

    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up after setContentView, and initData and bindListeners need those
		// views, so these calls must stay in this order.
		setContentView(LayoutInflater.from(context).inflate(R.layout.layout_date_range_dialog, null));
		getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViews();
		initData();
		bindListeners();
	}

	/**
	 * False makes the flag row INVISIBLE, which hides it but keeps its space in the layout.
	 */
	public void setIconVisible(boolean iconVisible) {
		this.iconVisible = iconVisible;
	}
}
