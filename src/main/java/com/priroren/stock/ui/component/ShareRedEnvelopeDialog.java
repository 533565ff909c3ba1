/*
 * Builds a small share card entirely in code: a title, a profit line, a rate line and a share
 * button on a white rounded panel. The constructor lays out the views and then fills them through
 * updateShareInfo. Later calls to setShareInfo or updateShareInfo replace the shown data and the
 * data used when sharing. A tap on the button builds a plain-text summary from the stored
 * ShareInfoBean, hands it to a system chooser and closes the dialog.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.data.entity.ShareInfoBean;

/**
 * Dialog inviting the user to share a closed trade: the stock, its profit and profit rate, with a
 * share button that hands a text summary to the system share sheet. Type 0 is a stock trade,
 * type 1 an account page share.
 */
public class ShareRedEnvelopeDialog extends Dialog {

    /**
     * When this is 1, the shared text gets an account prefix; any other value adds no prefix.
     */
    private final int type;
    private final TextView titleView;
    private final TextView profitView;
    private final TextView rateView;
    /**
     * This holds the last value passed to updateShareInfo, even null, and shareText reads it.
     */
    private ShareInfoBean shareInfo;

    public ShareRedEnvelopeDialog(Context context, ShareInfoBean shareInfo, int type) {
        super(context);
        this.type = type;
        // This must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 20);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        titleView = text(context, 17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        profitView = text(context, 24, Color.parseColor("#E94F4F"));
        rateView = text(context, 14, Color.parseColor("#E94F4F"));
        root.addView(titleView);
        root.addView(profitView);
        root.addView(rateView);
        TextView share = text(context, 16, Color.WHITE);
        share.setText("分享");
        GradientDrawable btn = new GradientDrawable();
        btn.setColor(Color.parseColor("#4289F7"));
        btn.setCornerRadius(dp(context, 20));
        share.setBackground(btn);
        share.setPadding(dp(context, 40), dp(context, 8), dp(context, 40), dp(context, 8));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText();
                // The dialog closes even when shareText shared nothing because no data was set.
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(share, lp);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the rounded white panel show its corners
            // instead of the default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Null is accepted here; the text views then stay empty until data arrives.
        updateShareInfo(shareInfo);
    }

    private static int dp(Context context, float value) {
        // Converts dp to whole pixels, rounded. For example, 20 dp at density 2.75 gives 55 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    private static TextView text(Context context, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Same effect as updateShareInfo.
     */
    public void setShareInfo(ShareInfoBean shareInfo) {
        updateShareInfo(shareInfo);
    }

    public void updateShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
        if (shareInfo == null) {
            // The null is stored first, so a later share tap sends nothing.
            return;
        }
        titleView.setText(shareInfo.getStockName() + " " + shareInfo.getSymbol());
        profitView.setText(shareInfo.getProfit());
        rateView.setText(shareInfo.getProfitPercent());
        // String.valueOf turns a null profit into "null" instead of throwing. Only a leading minus
        // sign picks green; every other value, zero included, stays red.
        int color = String.valueOf(shareInfo.getProfit()).startsWith("-")
                ? Color.parseColor("#1AAD19") : Color.parseColor("#E94F4F");
        profitView.setTextColor(color);
        rateView.setTextColor(color);
    }

    private void shareText() {
        if (shareInfo == null) {
            return;
        }
        String text = (type == 1 ? "我的账户 " : "") + shareInfo.getStockName() + "(" + shareInfo.getSymbol() + ") 收益 "
                + shareInfo.getProfit() + " " + shareInfo.getProfitPercent();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享");
        // NEW_TASK is added because getContext() is a dialog context that need not be an Activity,
        // and starting an activity from outside one needs that flag.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }
}
