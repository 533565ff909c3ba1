/*
 * Shows a two-option broker picker with a close icon and a phone number that opens the dialer,
 * styled for day or night mode. The constructor inflates the layout, finds the views and wires the
 * four clickable views to the one onClick handler. show() reapplies the background and logo on
 * each showing, and onCreate fills the securities name from the application's config data. Choices
 * reach the caller only through the listener, as index 0 or 1, and every handled click then closes
 * the dialog.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.StockCommonUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

/**
 * Description: 经纪商选择对话框
 */
public class BrokerSelectDialog extends Dialog implements View.OnClickListener {

    private ConstraintLayout rootLayout;
    private ImageView closeView;
    private TextView dialPhone;
    private TextView securitiesName;
    private ImageView logoView;
    /**
     * Receives the chosen option index; it may stay null, in which case option taps only close the
     * dialog.
     */
    private OnBrokerClickListener listener;
    private String text = "";
    private View firstOption;
    private View secondOption;

    public interface OnBrokerClickListener {
        void onBrokerSelected(int brokerIndex);
    }

    public BrokerSelectDialog(@NonNull Context context) {
        // The content view is set here rather than in onCreate, so findViews can resolve the views
        // before show() first uses them.
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_account_select_broker);
        findViews();
        setListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs once, on the first show; if the config data is absent then, the name keeps
        // the layout's text and is not filled in on later shows.
        if (MyApplicationLike.getInstance().accountH5ConfigData != null) {
            securitiesName.setText(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinSecuritiesName());
        }
    }

    private void setListeners() {
        closeView.setOnClickListener(this);
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        dialPhone.setOnClickListener(this);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.clRoot);
        closeView = findViewById(R.id.iv_close);
        firstOption = findViewById(R.id.ll_first_option);
        secondOption = findViewById(R.id.ll_second_option);
        dialPhone = findViewById(R.id.tvPhone);
        securitiesName = findViewById(R.id.tvSecuritiesName);
        logoView = findViewById(R.id.iv_logo);
    }

    @Override
    public void onClick(View view) {
        // Each branch handles its own view and then falls through to the shared dismiss below, so
        // the close icon needs no code of its own and a dial tap also closes the dialog. The dial
        // branch uses ACTION_DIAL, which opens the dialer with the "tel:" number filled in rather
        // than placing the call.
        int viewId = view.getId();
        if (viewId == R.id.ll_first_option) {
            // 第一个经纪商选项
            if (listener != null) {
                listener.onBrokerSelected(0);
            }
        } else if (viewId == R.id.ll_second_option) {
            // 第二个经纪商选项
            if (listener != null) {
                listener.onBrokerSelected(1);
            }
        } else if (viewId == R.id.iv_close) {
            // 关闭按钮
        } else if (viewId == R.id.tvPhone) {
            // 拨打电话
            getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StockCommonUtils.getHkPhoneNumber())));
        }
        dismiss();
    }

    public void setOnBrokerClickListener(OnBrokerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Styling is done here rather than in the constructor so each showing follows the current
        // day or night mode.
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_5dp_coner_eeeeee : R.drawable.bg_5dp_coner_222222);
        }
        if (logoView != null) {
            if (MyApplicationLike.getInstance().accountH5ConfigData != null) {
                String logoUrl = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrl();
                String logoUrlBlack = MyApplicationLike.getInstance().accountH5ConfigData.getTaojinLogoUrlBlack();
                // The remote logo is used only when both the day and the night URL are present;
                // the loader gets the URL for the current mode plus a matching bundled
                // placeholder, and otherwise the bundled logo is set directly.
                if (!TextUtils.isEmpty(logoUrl) && !TextUtils.isEmpty(logoUrlBlack)) {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(getContext())
                                    .url(MyApplicationLike.isDayMode() ? logoUrl : logoUrlBlack)
                                    .imageView(logoView)
                                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                                    .placeholderResId(MyApplicationLike.isDayMode() ? R.mipmap.mine_common_broker_logo : R.mipmap.mine_common_broker_logo_night)
                                    .build());
                } else {
                    logoView.setImageResource(MyApplicationLike.isDayMode() ? R.mipmap.mine_common_broker_logo : R.mipmap.mine_common_broker_logo_night);
                }
            } else {
                logoView.setImageResource(MyApplicationLike.isDayMode() ? R.mipmap.mine_common_broker_logo : R.mipmap.mine_common_broker_logo_night);
            }
        }
        // super.show() comes last so the window already carries the new background and logo when
        // it appears.
        super.show();
    }
}
