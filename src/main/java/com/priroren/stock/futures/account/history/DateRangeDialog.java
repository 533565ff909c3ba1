/*
 * Shows a date-range and filter dialog for history trades and posts the user's choice to a
 * caller-supplied Handler. The constructor stores the caller's title, dates, starting tab and a
 * width of 80% of the screen. onCreate inflates the layout, then runs findViews, initDefaults and
 * bindClickListeners in that order. Tapping a date row parses its text into the picker fields and
 * posts to pickerHandler, which opens a DatePickerDialog. The picked date goes through
 * onDatePicked, which only accepts it if start stays before end. Confirm sends the result to
 * resultHandler and dismisses the dialog.
 */
package com.priroren.stock.futures.account.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 期货历史成交-查询弹窗
 */
public class DateRangeDialog extends Dialog {

    private Context context;
    /**
     * 80 percent of the screen width in pixels; for example, a 900 px screen gives 720. onCreate
     * applies it as the window width.
     */
    private int dialogWidth;
    private int filterType = 0; // 查询类型


    private String initialTitle;
    private String initialStartDate;
    private String initialEndDate;



    /**
     * Receives the confirm message (what 1) carrying the chosen dates and filter; the dialog only
     * sends to it.
     */
    private Handler resultHandler;

    /**
     * isdOnlyExcute becomes the tab selected at start (0, 1 or 2). A non-empty startDate or
     * endDate replaces the default week range in initDefaults.
     */
    public DateRangeDialog(Context context, Handler resultHandler,String title,int isdOnlyExcute,String startDate,String endDate) {
        //此处的style参数用于指定dialog的样式
        super(context, R.style.style_dialog);
        this.context = context;
        this.filterType = isdOnlyExcute;
        this.resultHandler = resultHandler;
        this.initialTitle = title;
        this.initialStartDate = startDate;
        this.initialEndDate = endDate;
        dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
    }


    private Calendar calendar;
    /**
     * The date handed to the next DatePickerDialog, with a zero-based month as Calendar uses. The
     * click handler fills it just before posting to pickerHandler. It is static, so all instances
     * of the dialog share it.
     */
    private static int pickerYear;
    private static int pickerMonth;
    private static int pickerDay;
    private int pickerTarget = -1; // 1开始，2结束
    private boolean dateChosen = false;

    /**
     * The dates sent on confirm as yyyy-MM-dd. They match the two text views after initDefaults
     * and after every accepted pick.
     */
    private String startDate;
    private String endDate;
    private TextView titleView;
    private TextView filterTab0, filterTab1, filterTab2;
    private LinearLayout startDateLayout, endDateLayout;
    private TextView startDateView, endDateView;
    private Button confirmButton, cancelButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.futures_detail_query_dialog, null);
        this.setContentView(view);
        this.getWindow().setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Order matters: initDefaults and bindClickListeners use the views that findViews looks
        // up, and all three need setContentView to have run.
        findViews();
        initDefaults();
        bindClickListeners();
    }


    private void setTabIcon(TextView view, boolean isSelected) {
        Drawable drawable = isSelected ?
                context.getResources().getDrawable(R.drawable.futures_sctl_check_icon) :
                context.getResources().getDrawable(R.drawable.futures_sctl_uncheck_icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum size is
        // set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    private void bindClickListeners() {
        filterTab0.setOnClickListener(clickListener);
        filterTab1.setOnClickListener(clickListener);
        filterTab2.setOnClickListener(clickListener);
        startDateLayout.setOnClickListener(clickListener);
        endDateLayout.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    /**
     * Every tap goes through this one listener, keyed on view id. Any exception inside is caught
     * and printed instead of escaping the click.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int viewId = v.getId();
                if (viewId == R.id.start_date_layout) {
                    pickerTarget = 1;
                    dateChosen = false;
                    try {
                        // Parses the shown yyyy-MM-dd text and lowers the month by one for the
                        // zero-based picker, so a month of 05 becomes 4. If parsing fails, the
                        // fallback reads calendar, which initDefaults has already moved back seven
                        // days.
                        String[] parts = startDateView.getText().toString().split("-");
                        pickerYear = Integer.valueOf(parts[0]);
                        pickerMonth = Integer.valueOf(parts[1]) - 1;
                        pickerDay = Integer.valueOf(parts[2]);
                    } catch (Exception e) {
                        pickerYear = calendar.get(Calendar.YEAR);
                        pickerMonth = calendar.get(Calendar.MONTH);
                        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    Message m = new Message();
                    m.what = 0;
                    pickerHandler.sendMessage(m);
                } else if (viewId == R.id.end_date_layout) {
                    pickerTarget = 2;
                    dateChosen = false;
                    // There is no inner fallback here: text that doesn't split into three numbers
                    // throws, the outer catch prints it, and no picker opens.
                    String[] parts = endDateView.getText().toString().split("-");
                    pickerYear = Integer.valueOf(parts[0]);
                    pickerMonth = Integer.valueOf(parts[1]) - 1;
                    pickerDay = Integer.valueOf(parts[2]);
                    Message m = new Message();
                    m.what = 1;
                    pickerHandler.sendMessage(m);
                } else if (viewId == R.id.filter_isdOnly_0) {
                    filterType = 0;
                    updateTabs();
                } else if (viewId == R.id.filter_isdOnly_1) {
                    filterType = 1;
                    updateTabs();
                } else if (viewId == R.id.filter_isdOnly_2) {
                    filterType = 2;
                    updateTabs();
                } else if (viewId == R.id.cancel_button) {
                    dismiss();
                } else if (viewId == R.id.confirm_button) {
                    // The result uses what 1. The bundle carries the padded startDate and endDate,
                    // the raw texts of both views, and filterType under the key onlyexe.
                    Message m = new Message();
                    m.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("startDate", startDate);
                    bundle.putString("endDate", endDate);
                    bundle.putInt("onlyexe", filterType);
                    bundle.putString("startDateText", startDateView.getText().toString());
                    bundle.putString("endDateText", endDateView.getText().toString());

                    m.setData(bundle);
                    resultHandler.sendMessage(m);
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both message codes open the same picker. pickerTarget, not msg.what, decides which date it
     * edits. The no-argument constructor binds this Handler to the looper of the thread that
     * builds the dialog.
     */
    Handler pickerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    DatePickerDialog startPicker = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth, pickerDay);
                    startPicker.show();
                    break;
                case 1:
                    DatePickerDialog endPicker = new DatePickerDialog(context, dateSetListener, pickerYear, pickerMonth, pickerDay);
                    endPicker.show();
                    break;
            }
        }
    };

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Turns the picker's zero-based month back into 1 to 12 before formatting.
            onDatePicked(year, monthOfYear + 1, dayOfMonth);
        }
    };

    /**
     * If StockCommonUtils.compareDates rejects the pair of yyyy-MM-dd strings, the pick is dropped
     * with a toast and both dates stay as they were. Otherwise the chosen side is updated and the
     * other date is re-read from its view, so the two fields stay in step.
     */
    private void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
        if (pickerTarget == 1) {
            // 开始日期
            if (!StockCommonUtils.compareDates(formatDate(year, monthOfYear, dayOfMonth), endDateView.getText().toString())) {
                ToastTool.showToast("开始日期不能大于结束日期");
                return;
            } else {
                startDateView.setText(formatDate(year, monthOfYear, dayOfMonth));
                startDate = year + "-" + padTwoDigits(monthOfYear) + "-" + padTwoDigits(dayOfMonth);
                endDate = endDateView.getText().toString();
            }
        } else if (pickerTarget == 2) {
            // 结束日期
            if (!StockCommonUtils.compareDates(startDateView.getText().toString(), formatDate(year, monthOfYear, dayOfMonth))) {
                ToastTool.showToast("开始日期不能大于结束日期");
                return;
            } else {
                endDateView.setText(formatDate(year, monthOfYear, dayOfMonth));
                endDate = year + "-" + padTwoDigits(monthOfYear) + "-" + padTwoDigits(dayOfMonth);
                startDate = startDateView.getText().toString();
            }
        }
        if (dateChosen) return;
        dateChosen = true;
    }

    /**
     * Reads calendar, so it returns today only until initDefaults shifts calendar back seven days.
     */
    private String currentDateString() {
        return new StringBuffer()
                .append(calendar.get(Calendar.YEAR))
                .append("-")
                .append(padTwoDigits(calendar.get(Calendar.MONTH) + 1))
                .append("-")
                .append(padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)))
                .toString();
    }

    private String formatDate(int year, int month, int day) {
        return new StringBuffer()
                .append(year)
                .append("-")
                .append(padTwoDigits(month))
                .append("-")
                .append(padTwoDigits(day))
                .toString();
    }

    private String padTwoDigits(int value) {
        // Pads single digits only: 7 gives 07, and 12 stays 12.
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Sets the defaults in layers: today as the end, then a start seven days earlier, then the
     * caller's non-empty dates on top. For example, a dialog opened on day 20 with no initial
     * dates shows day 13 as start and day 20 as end.
     */
    private void initDefaults() {
        calendar = Calendar.getInstance();
        if (!StockCommonUtils.isEmpty(initialTitle)) {
            titleView.setText(initialTitle);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!StockCommonUtils.isEmpty(initialStartDate)) {
            startDateView.setText(initialStartDate);
        } else {
            // A few lines below, the week-ago date overwrites this placeholder, so the placeholder
            // is never shown.
            startDateView.setText("--");
        }
        endDateView.setText(currentDateString());

        startDate = "";
        endDate = "";

        // Changes calendar itself, so later reads of it, such as the start-date fallback, get the
        // week-ago date.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strWeekAgo = sdf.format(calendar.getTime());
        startDateView.setText(strWeekAgo);
        startDate = startDateView.getText().toString();
        endDate = endDateView.getText().toString();

        if (!StockCommonUtils.isEmpty(initialStartDate)) {
            startDateView.setText(initialStartDate);
            startDate = initialStartDate;
        }
        if (!StockCommonUtils.isEmpty(initialEndDate)) {
            endDateView.setText(initialEndDate);
            endDate = initialEndDate;
        }

        updateTabs();
    }

    private void findViews() {
        titleView = findViewById(R.id.dialog_title);
        startDateLayout = findViewById(R.id.start_date_layout);
        endDateLayout = findViewById(R.id.end_date_layout);
        startDateView = findViewById(R.id.start_date_text);
        endDateView = findViewById(R.id.end_date_text);
        filterTab0 = findViewById(R.id.filter_isdOnly_0);
        filterTab1 = findViewById(R.id.filter_isdOnly_1);
        filterTab2 = findViewById(R.id.filter_isdOnly_2);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
    }

    /**
     * Exactly one tab gets the checked icon. A filterType outside 0 to 2 leaves all three icons as
     * they were.
     */
    private void updateTabs() {
        if (filterType == 0) {
            setTabIcon(filterTab0, true);
            setTabIcon(filterTab1, false);
            setTabIcon(filterTab2, false);
        } else if (1 == filterType) {
            setTabIcon(filterTab0, false);
            setTabIcon(filterTab1, true);
            setTabIcon(filterTab2, false);
        } else if (2 == filterType) {
            setTabIcon(filterTab0, false);
            setTabIcon(filterTab1, false);
            setTabIcon(filterTab2, true);
        }
    }
}
