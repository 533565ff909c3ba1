/*
 * Shows a plate index's latest price, change and percentage, plus a strip of head icons that
 * toggles a popup menu of labelled icon links. setNewPriceDatas writes the three price views with
 * animation on every call and colours them from the rise text. setIconDatas stores the icon list,
 * rebuilds the strip when the list changes and builds the popup on first use. After that, any
 * strip tap shows or hides the popup, and a tap on a popup item opens its link. The popup dims the
 * activity window while shown and restores full alpha when dismissed.
 */
package com.priroren.stock.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.JsonRespPlateIndexTimeLine;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.TextAnimator;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class PlateIndexNowPriceView extends ConstraintLayout implements SkinCompatSupportable {

    /**
     * Stored by initView and used for the grids, the popup and activity launches; setWindowAlpha
     * casts it to FragmentActivity.
     */
    private Context context;

    private TextView markUpView;
    private TextView priceView;
    private TextView changeView;

    /**
     * Created by the first setIconDatas call that passes the equality check; strip taps depend on
     * it existing.
     */
    private HeadIconPopup headIconPopup;
    /**
     * Starts empty, so the first setIconDatas is never skipped as unchanged.
     */
    private List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> headIcons = new ArrayList();
    private SkinCompatBackgroundHelper skinHelper;

    public PlateIndexNowPriceView(@NonNull Context context) {
        this(context, null);
    }

    public PlateIndexNowPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlateIndexNowPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView inflates the layout and looks up the child views before the skin helper loads
        // its attributes.
        initView(context);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private boolean isSameIcons(List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> oldIcons, List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> newIcons) {
        // Equal only when both lists are non-null, non-empty, the same size and equal in order
        // under equals. Example: [A, B] against [A, B] matches and [B, A] does not. An empty list
        // never matches, so it always triggers a rebuild.
        if (oldIcons != null && !oldIcons.isEmpty() && newIcons != null && !newIcons.isEmpty()) {
            if (newIcons.size() != oldIcons.size()) {
                return false;
            }
            int i = 0;
            while (i < newIcons.size()) {
                if (!newIcons.get(i).equals(oldIcons.get(i))) {
                    return false;
                }
                i++;
            }
            return true;
        }
        return false;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.v7_template_index_now_price_head, this, true);
        priceView = (TextView) findViewById(R.id.tv_price);
        changeView = (TextView) findViewById(R.id.tv_change);
        markUpView = (TextView) findViewById(R.id.tv_markup);
    }

    private void onHeadIconItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any strip icon toggles the shared popup, whatever its position.
        headIconPopup.onClick(view);
    }

    /**
     * 设置窗口透明度
     */
    public static void setWindowAlpha(float alpha, Context context) {
        // The context must be a FragmentActivity or the cast throws; the alpha applies to the
        // whole activity window.
        Activity activity = (FragmentActivity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }


    private void updateImgs(List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> list) {
        // A null list keeps the current strip; an empty list rebuilds it with one column.
        if (list == null) {
            return;
        }
        setImgsRecycler(list);
    }

    private void setPriceTexts(String newPrice, String rise, String markUp, @ColorInt int color) {
        // Every update animates. The setText calls then apply the same strings, and one colour is
        // shared by all three views.
        final String price = StockQuoteFormatter.stripSignOrDash(newPrice);
        TextAnimator.setNumericTextAnimated(priceView, price);
        TextAnimator.setTextAnimated(changeView, rise);
        TextAnimator.setTextDecelerateAnimated(markUpView, markUp);
        priceView.setText(price);
        changeView.setText(rise);
        markUpView.setText(markUp);
        priceView.setTextColor(color);
        changeView.setTextColor(color);
        markUpView.setTextColor(color);
    }

    private void setImgsRecycler(List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> mData) {
        RecyclerView recyclerView = findViewById(R.id.rv_container);
        // Columns equal the icon count, capped at 5 and never below 1, as GridLayoutManager
        // requires: 8 icons give 5 columns, 2 give 2, and 0 give 1.
        GridLayoutManager manager = mData.size() >= 5 ? new GridLayoutManager(context, 5) : new GridLayoutManager(context, mData.size() > 0 ? mData.size() : 1);
        recyclerView.setLayoutManager(manager);
        // A fresh adapter replaces the old one on each rebuild.
        HeadIconAdapter headIconAdapter = new HeadIconAdapter(mData);
        recyclerView.setAdapter(headIconAdapter);
        headIconAdapter.setOnItemClickListener((adapter, view, position) -> onHeadIconItemClick(adapter, view, position));
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    /**
     * Strip cells show only the big image, loaded with Glide.
     */
    private static class HeadIconAdapter extends BaseQuickAdapter<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean, BaseViewHolder> {
        HeadIconAdapter(@Nullable List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> data) {
            super(R.layout.item_head_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean item) {
            ImageView imgView = helper.getView(R.id.iv_im);
            Glide.with(imgView.getContext())
                    .load(item.getBigImg())
                    .into(imgView);
        }
    }

    /**
     * Popup cells show the icon's text beside its big image.
     */
    private static class HeadIconTextAdapter extends BaseQuickAdapter<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean, BaseViewHolder> {

        HeadIconTextAdapter(@Nullable List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> data) {
            super(R.layout.item_head_img_left_txt, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean item) {
            helper.setText(R.id.tv_icon_tip, item.getText());
            ImageView ivIcon = helper.getView(R.id.iv_im);
            Glide.with(ivIcon.getContext()).load(item.getBigImg()).into(ivIcon);
        }
    }

    /**
     * An inner class, so it can use the outer view's context to launch activities and set window
     * alpha.
     */
    private class HeadIconPopup implements View.OnClickListener {
        private PopupWindow popupWindow;

        private HeadIconTextAdapter headIconAdapter;
        private List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> headIcons = new ArrayList();

        public HeadIconPopup(Context context, List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> headIcons) {
            this.headIcons = headIcons;
            setupPopup(context);
        }

        private void setupPopup(Context context) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.v7_image_and_text_menu, null);
            // Focusable and outside-touchable with a transparent background, so a tap outside
            // dismisses it and runs the dismiss listener.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            RecyclerView rvMenu = popupView.findViewById(R.id.rv_menu_container);
            ImageView ivClose = popupView.findViewById(R.id.iv_delete_image);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            rvMenu.setLayoutManager(manager);
            headIconAdapter = new HeadIconTextAdapter(headIcons);
            headIconAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
            rvMenu.setAdapter(headIconAdapter);
            // Every dismissal path (the close button, an outside touch or another strip tap)
            // returns the window to full alpha.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // 恢复原样
                    setWindowAlpha(1.0f, context);
                }
            });
        }

        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the bean from the adapter's current data, so it follows the latest updateIcons
            // list.
            JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean headIconsBean = (JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean) adapter.getData().get(position);
            openIconLink(headIconsBean);
        }

        private void openIconLink(JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean item) {
            // Items with this fixed label try a credential login first and stop if it returns
            // true. All other items, or a false result, open the URL in WebActivity as a
            // Serializable "initRequest" extra with request ID -1.
            if ("基础行情".equals(item.getText())) {
                boolean loggedIn = UserSession.tryLoginWithCredentials(context, item.getUrl(), "我的行情");
                if (loggedIn) {
                    return;
                }
            }
            ActivityRequestContext req = new ActivityRequestContext();
            req.setRequestID(-1);
            req.setUrl(item.getUrl());
            Intent intent = new Intent(context, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", req);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public void showPopup(View anchor) {
            // Shown from the top of the decor view, 450 pixels down, whatever anchor is passed;
            // the window behind drops to half alpha.
            popupWindow.showAtLocation(((FragmentActivity) context).getWindow().getDecorView(), Gravity.TOP, 0, 450);
            setWindowAlpha(0.5f, context);
        }

        public void updateIcons(List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> headIcons) {
            // The adapter exists once setupPopup has run, so after construction this always swaps
            // in the new list.
            if (headIconAdapter != null) {
                this.headIcons = headIcons;
                headIconAdapter.R0(headIcons);
            }
        }

        @Override
        public void onClick(View v) {
            // A tap while the popup is showing dismisses it; otherwise the tap shows it and dims
            // the window.
            if (popupWindow == null) {
                return;
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopup(v);
            }
        }
    }

    /**
     * 设置头部图标列表
     */
    public void setIconDatas(List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> quotationBean) {
        // Unchanged lists return early, so neither the strip nor the popup is rebuilt.
        if (this.isSameIcons(this.headIcons, quotationBean)) {
            return;
        }
        this.headIcons = quotationBean;
        updateImgs(quotationBean);
        // The popup is built only once. Later lists reach it through updateIcons, and on the first
        // call it receives the list both ways.
        if (headIconPopup == null) {
            headIconPopup = new HeadIconPopup(context, quotationBean);
        }
        headIconPopup.updateIcons(quotationBean);
    }

    /**
     * 设置最新价、涨跌、涨跌幅
     */
    public void setNewPriceDatas(IEntityData data) {
        if (data == null) {
            return;
        }
        final String rise = data.rise();
        // The colour comes from getParsedSignColor applied to the rise text, and all three views
        // share it.
        final int color = StockQuoteFormatter.getParsedSignColor(rise);
        setPriceTexts(data.newPrice(),  rise, data.markUp(), color);
    }
}
