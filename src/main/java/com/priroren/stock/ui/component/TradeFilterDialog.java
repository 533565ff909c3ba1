/*
 * Builds the trigger-order filter dialog in code: status radio buttons, two tappable date fields
 * and a confirm button. A radio click stores its index in status. A date tap opens a date picker
 * whose result is written into that field as yyyy-MM-dd. Confirm reads both fields and status into
 * a Bundle, closes the dialog and sends message 1 with the bundle to the handler.
 */
package com.priroren.stock.ui.component;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Filter of the trigger order list: status (全部 0, 触发成功 1, 触发失败 2) and a date range. On
 * confirm, message 1 goes to the handler with the bundle keys onlyexe, startDate, endDate
 * (yyyyMMdd) and startDateText, endDateText (yyyy-MM-dd).
 */
public class TradeFilterDialog extends Dialog {

    /**
     * The array order defines the status codes; index 0, 1 or 2 is sent as onlyexe.
     */
    private static final String[] STATUS = {"全部", "触发成功", "触发失败"};

    private final Handler handler;
    private final TextView startView;
    private final TextView endView;
    /**
     * This is the last clicked index, not read back from the RadioGroup, and it defaults to the
     * clamped statusType.
     */
    private int status;

    public TradeFilterDialog(Context context, Handler handler, String title, int statusType, String startText,
                             String endText) {
        super(context);
        this.handler = handler;
        // Out-of-range input falls back to 0. Both 5 and -1 give 0.
        this.status = statusType >= 0 && statusType < STATUS.length ? statusType : 0;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        TextView titleView = text(context, title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < STATUS.length; i++) {
            final int index = i;
            RadioButton rb = new RadioButton(context);
            rb.setId(View.generateViewId());
            rb.setText(STATUS[i]);
            // The button is added to the group before setChecked, so the group registers the
            // initial check.
            group.addView(rb);
            rb.setChecked(i == status);
            // A click listener, not a check-change listener, updates status, so only the user's
            // taps change it; the initial setChecked does not.
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = index;
                }
            });
        }
        root.addView(group);
        startView = dateView(context, startText);
        endView = dateView(context, endText);
        root.addView(startView);
        root.addView(endView);

        TextView confirm = text(context, "确定");
        confirm.setTextColor(Color.parseColor("#4289F7"));
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView dateView(final Context context, String initial) {
        final TextView tv = text(context, initial);
        tv.setHint("选择日期");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date already shown in the
                // field.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, hence +1. Locale.US keeps the digits
                        // ASCII so the hyphens can be stripped safely in submit.
                        tv.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        return tv;
    }

    private void submit() {
        // getText does not return the hint, so a field never picked and given no initial text
        // yields an empty string here.
        String startText = startView.getText().toString();
        String endText = endView.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putInt("onlyexe", status);
        // Dropping the hyphens turns yyyy-MM-dd into yyyyMMdd. Text in any other form passes
        // through with only its hyphens removed.
        bundle.putString("startDate", startText.replace("-", ""));
        bundle.putString("endDate", endText.replace("-", ""));
        bundle.putString("startDateText", startText);
        bundle.putString("endDateText", endText);
        // The dialog closes before the message is sent, and the handler receives the message later
        // on its own looper.
        dismiss();
        if (handler != null) {
            Message msg = handler.obtainMessage(1);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    private static int dp(Context context, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * All text here is 15 sp, dark grey, with 8 dp vertical padding, which also gives the date
     * fields their tap height.
     */
    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(0, dp(context, 8), 0, dp(context, 8));
        return tv;
    }
}
