/*
 * A modal dialog for picking a start and end date and toggling one check option, with the result
 * sent back through a Handler. onCreate inflates the layout, sets the width, finds the views,
 * fills in the default values and binds the click listener, in that order. Tapping a date row
 * stores that row's date in the static pickYear, pickMonth and pickDay fields and queues a message
 * on dialogHandler, which opens a system DatePickerDialog. The picked date returns through
 * dateSetListener to onDatePicked. onDatePicked rejects any pick that would put the start after
 * the end; otherwise it updates both the shown text and the startDate/endDate strings. Confirm
 * packs everything into a Bundle for resultHandler.
 */
package com.priroren.stock.ui.component;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateRangeDialog extends Dialog {

	/**
	 * 1 means the option is checked and 0 means unchecked; the icon click flips it, and its value
	 * is sent as "onlyexe".
	 */
	private int onlyExe;

	private Context context;

	private String title;

	/**
	 * Kept in yyyy-MM-dd form, the same form as the on-screen text, and sent as "startDate" on
	 * confirm.
	 */
	private String startDate;

	private String endDate;

	private Calendar calendar;

	private Handler resultHandler;

	private TextView startDateText;

	private TextView endDateText;

	private TextView onlyExeCheck;

	private TextView titleView;

	private LinearLayout startDateLayout;

	private LinearLayout endDateLayout;

	private Button confirmButton;

	private Button cancelButton;

	private String defaultStart;

	private String defaultEnd;

	/**
	 * 1 means the start row was tapped last and 2 means the end row; onDatePicked uses it to
	 * decide which side the picked date updates.
	 */
	private int pickTarget = -1;

	private boolean firstPick = false;

	/**
	 * Static, so the seed date is shared by every instance of this dialog; pickMonth is
	 * zero-based, as DatePickerDialog expects.
	 */
	private static int pickYear;

	private static int pickMonth;

	private static int pickDay;

	private int dialogWidth;

	/**
	 * DatePicker reports months as 0 to 11, so one is added before onDatePicked; a March pick
	 * arrives as 2 and is passed on as 3.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			onDatePicked(year, monthOfYear + 1, dayOfMonth);
		}
	};

	/**
	 * The views do not exist yet; they are found in onCreate, so only plain values are stored
	 * here.
	 */
	public DateRangeDialog(Context context, Handler resultHandler, String title, int onlyExecutable, String start, String end) {

		super(context, R.style.dialog);
		this.context = context;
		this.onlyExe = onlyExecutable;
		this.resultHandler = resultHandler;
		this.title = title;
		this.defaultStart = start;
		this.defaultEnd = end;

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		// The dialog takes 80% of the screen width; on a 1080 px wide screen that is (int) 864.0 =
		// 864 px.
		dialogWidth = (int) (displayMetrics.widthPixels * 0.80);
	}

	/**
	 * Both message codes open the same DatePickerDialog, seeded from the static pick fields that
	 * the click handler set just before sending.
	 */
	Handler dialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				new DatePickerDialog(context,
						dateSetListener, pickYear, pickMonth,
						pickDay).show();
				break;
			case 1:
				new DatePickerDialog(context,
						dateSetListener, pickYear, pickMonth,
						pickDay).show();
				break;
			}

		}
	};

	/**
	 * month is 1 to 12 here. StockCommonUtils.compareDates is given the start text first and the
	 * end text second; a false result shows the toast and returns before any field changes, so the
	 * earlier date stays.
	 */
	private void onDatePicked(int year, int month, int day) {

		if (pickTarget == 1) {
			// 判断开始日期是否比结束日期大
			if (!StockCommonUtils.compareDates(formatDate(year, month, day), endDateText.getText().toString())) {
				ToastTool.showToast("开始日期不能大于结束日期");
				return;
			}
			startDateText.setText(formatDate(year, month, day));

			// Builds the same zero-padded string as formatDate; month 3 and day 5 give "-03-05".
			startDate = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);

			// The untouched side is re-read from its TextView, so both strings are in step after
			// any accepted pick.
			endDate = endDateText.getText().toString();
		} else if (pickTarget == 2) {
			// 判断开始日期是否比结束日期大
			if (!StockCommonUtils.compareDates(startDateText.getText().toString(), formatDate(year, month, day))) {
				ToastTool.showToast("开始日期不能大于结束日期");
				return;
			}
			endDateText.setText(formatDate(year, month, day));
			endDate = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
			startDate = startDateText.getText().toString();
		}

		// firstPick only records whether a pick was accepted since the row was last tapped; the
		// click handler resets it to false.
		if (firstPick) {
			return;
		}
		firstPick = true;
	}

	/**
	 * Reads the shared calendar, so it gives today only while called before initData moves the
	 * calendar back one month.
	 */
	private String getTodayString() {

		StringBuffer sb = new StringBuffer();
		sb.append(calendar.get(Calendar.YEAR)).append("-").append((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : calendar.get(Calendar.MONTH) + 1)
				.append("-").append((calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH)));
		return sb.toString();
	}

	private String formatDate(int year, int month, int day) {

		StringBuffer sb = new StringBuffer();
		sb.append(year).append("-").append((month < 10 ? "0" + month : "" + month)).append("-").append((day < 10 ? "0" + day : "" + day));
		return sb.toString();
	}

	/**
	 * Must run after initViews because it writes into the found TextViews. The start text ends as
	 * defaultStart when one is given, or else the date one month before today. The end text ends
	 * as defaultEnd when one is given, or else today.
	 */
	private void initData() {

		calendar = Calendar.getInstance();

		if (!StockCommonUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
		if (!StockCommonUtils.isEmpty(defaultStart)) {
			startDateText.setText(defaultStart);

		} else {
			startDateText.setText("--");
		}
		endDateText.setText(getTodayString());

		startDate = "";
		endDate = "";

		// Moves the shared calendar back for good, so the click handler's fallback date is also
		// one month ago. Calendar.add clamps the day, so the 31st of a month becomes the 30th when
		// the earlier month has 30 days.
		calendar.add(Calendar.MONTH, -1);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String monthago = f.format(calendar.getTime());

		startDateText.setText(monthago);
		startDate = startDateText.getText().toString();
		endDate = endDateText.getText().toString();

		if (!StockCommonUtils.isEmpty(defaultStart)) {
			startDateText.setText(defaultStart);
			startDate = defaultStart;
		}

		if (!StockCommonUtils.isEmpty(defaultEnd)) {
			endDateText.setText(defaultEnd);
			endDate = defaultEnd;
		}

		if (onlyExe == 1) {
			// 0 表示未选中
			Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_checked);

			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size here; without bounds the icon would have no size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			onlyExeCheck.setCompoundDrawables(drawable, null, null, null);
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_unchecked);

			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			onlyExeCheck.setCompoundDrawables(drawable, null, null, null);
		}

	}

	private void initViews() {

		titleView = (TextView) findViewById(R.id.th_day_delivery_start_date);
		startDateLayout = (LinearLayout) findViewById(R.id.th_start_date_layout);
		endDateLayout = (LinearLayout) findViewById(R.id.th_end_date_layout);
		startDateText = (TextView) findViewById(R.id.th_day_delivery_start_date_text);
		endDateText = (TextView) findViewById(R.id.th_day_delivery_end_date_text);

		onlyExeCheck = (TextView) findViewById(R.id.th_day_delivery_only_exe_check);
		cancelButton = (Button) findViewById(R.id.layout_add_photo_btn_cancel);
		confirmButton = (Button) findViewById(R.id.th_day_delivery_next_btn);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			try {

				int id = v.getId();
				if (id == R.id.th_start_date_layout) {
					pickTarget = 1;
					firstPick = false;
					try {

						// Expects "yyyy-MM-dd"; the month is made zero-based for the picker. Text
						// that does not parse, such as "--", falls back to the shared calendar's
						// date.
						String[] dateArr = startDateText.getText().toString().split("-");

						pickYear = Integer.valueOf(dateArr[0]);

						pickMonth = Integer.valueOf(dateArr[1]) - 1;

						pickDay = Integer.valueOf(dateArr[2]);
					} catch (Exception e) {
						pickYear = calendar.get(Calendar.YEAR);
						pickMonth = calendar.get(Calendar.MONTH);
						pickDay = calendar.get(Calendar.DAY_OF_MONTH);
					}
					Message msg = new Message();
					msg.what = 0;
					dialogHandler.sendMessage(msg);
				} else if (id == R.id.th_end_date_layout) {
					pickTarget = 2;
					firstPick = false;
					// Unlike the start row, this has no inner fallback: a parse failure here goes
					// to the outer catch, which prints it, and no picker opens.
					String[] dateArr = endDateText.getText().toString().split("-");
					pickYear = Integer.valueOf(dateArr[0]);
					pickMonth = Integer.valueOf(dateArr[1]) - 1;
					pickDay = Integer.valueOf(dateArr[2]);
					Message msg = new Message();
					msg.what = 1;
					dialogHandler.sendMessage(msg);
				} else if (id == R.id.th_day_delivery_only_exe_check) {
					if (onlyExe == 1) {
						Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_unchecked);

						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

						onlyExeCheck.setCompoundDrawables(drawable, null, null, null);
						onlyExe = 0;
					} else {
						onlyExe = 1;
						Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_checked);

						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

						onlyExeCheck.setCompoundDrawables(drawable, null, null, null);
					}
				} else if (id == R.id.layout_add_photo_btn_cancel) {
					dismiss();
				} else if (id == R.id.th_day_delivery_next_btn) {
					// The result message uses what = 1. startDate and endDate hold the last
					// accepted values, and the *Text keys carry the text shown on screen.
					Message message = new Message();
					message.what = 1;
					Bundle bundle = new Bundle();
					bundle.putString("startDate", startDate);
					bundle.putString("endDate", endDate);
					bundle.putInt("onlyexe", onlyExe);
					bundle.putString("startDateText", startDateText.getText().toString());
					bundle.putString("endDateText", endDateText.getText().toString());
					message.setData(bundle);
					resultHandler.sendMessage(message);
					dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private void bindListeners() {

		onlyExeCheck.setOnClickListener(clickListener);
		startDateLayout.setOnClickListener(clickListener);
		endDateLayout.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Inflated with the constructor's context and a null parent; setLayout comes after
		// setContentView, and the views must be found before initData and bindListeners use them.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_thdayentrusted_submit_layout, null);
		setContentView(dialogView);

		getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
		initViews();
		initData();
		bindListeners();
	}
}
