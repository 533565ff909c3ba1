/*
 * Shows or hides an inflated tip banner based on the quote data passed to setHKNotVIPTipInfo.
 * Tapping its text opens, through ScreenRouter, the link stored from that data, and the close icon
 * hides the banner. The dismissed flag is shared state: once the close icon sets it, later data
 * can no longer make the banner visible. Child views are looked up in bindViews, which the
 * one-argument constructor calls directly and onFinishInflate calls for layout-file inflation;
 * setHKNotVIPTipInfo needs them bound first.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;

/**
 * 香港没开通二级行情时显示的提示view
 */
public class HKNOTVIPTipView extends ConstraintLayout {

    private ConstraintLayout tipLayout;
    private ImageView tipIcon;
    private TextView tipText;
    private ImageView closeButton;

    private Context context;
    private String jumpUrl;

    /**
     * Set only by the close icon and never cleared, so it holds for every later call to
     * setHKNotVIPTipInfo on this instance.
     */
    private boolean dismissed;

    public HKNOTVIPTipView(Context context) {
        super(context);
        initView(context);
        bindViews();
    }

    public HKNOTVIPTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * findViewById on this view reaches them.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_hk_not_vip_tip, this, true);
    }

    private void bindViews() {
        tipLayout = (ConstraintLayout) findViewById(R.id.hk_not_vip_tip_layout);
        tipIcon = (ImageView) findViewById(R.id.hk_not_vip_tip_icon);
        tipText = (TextView) findViewById(R.id.hk_not_vip_tip_text);
        closeButton = (ImageView) findViewById(R.id.hk_not_vip_tip_close);

        tipText.setOnClickListener(this::openTipUrl);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Opens the link stored by the last setHKNotVIPTipInfo call that showed the tip; before any
     * such call jumpUrl is still null.
     */
    private void openTipUrl(View view) {
        ScreenRouter.openWebUrl(jumpUrl);
    }

    private void onCloseClicked(View view) {
        tipLayout.setVisibility(View.GONE);
        dismissed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When created from a layout file, views are bound here rather than in the constructor, so
        // the inflated children exist before the listeners are set.
        bindViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Shows the tip only when both data flags equal 1 and the user has not closed it, and hides it
     * otherwise. Text and link are refreshed only in the visible branch, so a hidden tip keeps the
     * previous values.
     */
    public void setHKNotVIPTipInfo(IEntityData data) {
        if (1 == data.isHKDelayQuotation()
                && 1 == StockMarketUtil.getMarketType(data.stockMarkt())
                && !dismissed) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(data.lvtwoadvertising());
            jumpUrl = data.lvtwoadvertisingjumpurl();
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }


}
