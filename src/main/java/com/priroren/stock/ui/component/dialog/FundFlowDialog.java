/*
 * Full-screen dialog that shows one fund flow record. bindFundFlow fills the name, amount, type,
 * direction, time and comment views from a FundFlowListBean, and the close button dismisses. The
 * constructor binds views and the listener, then makes the window match parent, centered, with
 * half dimming. show() applies the day or night background to the container on every showing, so a
 * mode change between showings is picked up.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.cash_record.bean.FundFlowBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;

public class FundFlowDialog extends Dialog implements View.OnClickListener {

    private ConstraintLayout container;
    private ImageView closeButton;
    private TextView nameText;
    private TextView amountText;
    private TextView typeText;
    private TextView directionText;
    private TextView timeText;
    private TextView commentText;

    // region 构造函数

    public FundFlowDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_fund_flow);

        bindViews();
        bindListeners();

        initEmpty();
        setupWindow();
    }

    // endregion

    // region 创建和绑定元素

    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void bindViews() {
        container = findViewById(R.id.circle);
        closeButton = findViewById(R.id.close);
        nameText = findViewById(R.id.name);
        amountText = findViewById(R.id.amount);
        typeText = findViewById(R.id.type);
        directionText = findViewById(R.id.direction);
        timeText = findViewById(R.id.time);
        commentText = findViewById(R.id.comment);
    }

    // endregion

    // region 窗口设置

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;

        // 0.5 darkens whatever is behind the dialog by half.
        window.setDimAmount(0.5f);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Matching parent in both directions makes the window fill the screen, leaving placement
        // of the visible content to the layout.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    // endregion

    // region 内容设置

    private void initEmpty() {

    }

    public void bindFundFlow(FundFlowBean.DataBean.FundFlowListBean bean) {
        // A null bean leaves the previous contents in place.
        if (bean != null) {
            String amount = bean.getAmount();
            int color;
            // ChartDrawUtil picks this color from the amount string. Only the amount span gets it;
            // the currency suffix gets the secondary text color for the current day or night mode.
            color = ChartDrawUtil.getColorForText(amount);
            amountText.setText(SpanTextUtils.newBuilder(amount)
                    .setForegroundColor(color)
                    .append(String.format(" %s", bean.getCurrency()))
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.dm8E93A6 : R.color.color768095))
                    .create());
            nameText.setText(bean.getName());
            typeText.setText(bean.getBizTypeName());
            // Direction depends only on a leading plus sign: "+100.00" shows the deposit label,
            // while "-100.00" or an unsigned "100.00" show the transfer-out label.
            directionText.setText(amount.startsWith("+") ? "存入" : "转出");
            timeText.setText(bean.getAddTime());
            commentText.setText(bean.getComment());
            // Posted so the check runs after layout, when getLineCount reflects the new text.
            commentText.post(new Runnable() {
                @Override
                public void run() {
                    // More than three lines drops the text to 12sp, and three or fewer sets 14sp.
                    // Reusing the dialog with a shorter comment therefore restores the larger
                    // size.
                    if (commentText.getLineCount() > 3) {
                        commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    } else {
                        commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    }
                }
            });
        }
    }

    // endregion

    // region 事件处理

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    // endregion

    @Override
    public void show() {
        // Set after super.show so the background follows the day mode at the moment of showing.
        super.show();
        if (container != null) {
            container.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.circle_transfer_in_bg : R.drawable.circle_transfer_in_bg_night);
        }
    }
}
