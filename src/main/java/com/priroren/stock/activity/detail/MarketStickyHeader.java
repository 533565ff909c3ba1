/*
 * Shows a compact quote header: the price, change and percentage in one color picked from the
 * change, an intraday-financing badge that appears only when the session flag is 0, and an icon
 * row. Quotes arrive unanimated through setData or onScrollChanged, or animated through
 * updatePush; icons arrive through setStockIcon. While attached to a window the view observes the
 * NetworkMonitor singleton and forwards Boolean notifications to onStatusChanged. setWindowAlpha
 * and the popup listener cast the context to FragmentActivity, so those paths need the header to
 * live in one.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.MarketImageBean;
import com.priroren.stock.data.entity.USQuoteExtensionsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TextAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class MarketStickyHeader extends ConstraintLayout implements SkinCompatSupportable, Observer {
    private TextView priceView;
    private TextView changeView;
    private TextView percentView;
    private TextView dlpView;
    private TextView tipView;
    private LinearLayout moreLayout;
    private MarketPopupClickListener moreClickListener;
    private Context context;
    private TextView titleView;
    private List<USQuoteExtensionsData.DataBean.HeadIconsBean> headIcons = new ArrayList<>();
    /**
     * Never changed in the shown code; setData passes it on to onScrollChanged.
     */
    private boolean flag = false;
    /**
     * Set once from the first non-empty URL seen by setDlpInfo; later URLs do not replace it.
     */
    private String dlpUrl;
    MarketMoreClickListener stickyMoreClick;
    private String stockMarket;
    private SkinCompatBackgroundHelper skinHelper;

    public interface MarketMoreClickListener {
    }

    public MarketStickyHeader(@NonNull Context context) {
        this(context, null, -1);
    }

    public MarketStickyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MarketStickyHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        // 初始化换肤
        this.skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this view and attaches it before looking up the children, which
     * must exist in that layout.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(2131494806, this, true);
        priceView = findViewById(R.id.tv_new_price);
        changeView = findViewById(R.id.tv_up_down_text);
        percentView = findViewById(R.id.tv_up_down_per);
        dlpView = findViewById(R.id.tv_dlp);
        moreLayout = findViewById(R.id.linear_more);
        tipView = findViewById(R.id.tv_tip);
        titleView = findViewById(R.id.tv_title);
    }

    // Registers with the monitor singleton while attached and removes itself when detached.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetworkMonitor.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        NetworkMonitor.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    /**
     * Opens dlpUrl as it stands at click time.
     */
    private void onDlpClick(View v) {
        ScreenRouter.openWebUrl(dlpUrl);
    }

    /**
     * Loads each head icon's big image into the item image view with Glide.
     */
    private static class HeadIconAdapter extends BaseQuickAdapter<USQuoteExtensionsData.DataBean.HeadIconsBean, BaseViewHolder> {
        HeadIconAdapter(@Nullable List<USQuoteExtensionsData.DataBean.HeadIconsBean> images) {
            super(R.layout.item_sticky_img, images);
        }

        @Override
        protected void convert(BaseViewHolder holder, USQuoteExtensionsData.DataBean.HeadIconsBean item) {
            ImageView imageView = holder.getView(R.id.iv_pic);
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(item.getBigImg())
                    .into(imageView);
        }
    }

    /**
     * Any icon tap, whatever its position, is forwarded to the popup listener.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        moreClickListener.onClick(view);
    }

    /**
     * Toggles a popup: dismisses it when it is showing, otherwise shows it, and returns at once
     * while no window is held.
     */
    private class MarketPopupClickListener implements View.OnClickListener {
        private PopupWindow popupWindow;

        /**
         * Anchors the popup to the top of the activity decor view, 450 pixels down, and dims the
         * window to half alpha.
         */
        public void showPopup(View view) {
            popupWindow.showAtLocation(((FragmentActivity) MarketStickyHeader.this.context).getWindow().getDecorView(), Gravity.TOP, 0, 450);
            MarketStickyHeader.setWindowAlpha(0.5f, MarketStickyHeader.this.context);
        }

        @Override
        public void onClick(View view) {
            if (popupWindow == null) {
                return;
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopup(view);
            }
        }
    }

    /**
     * Sets the alpha of the hosting activity window and turns on dim-behind; the cast requires a
     * FragmentActivity context.
     */
    public static void setWindowAlpha(float alpha, Context context) {
        WindowManager.LayoutParams params = ((FragmentActivity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((FragmentActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((FragmentActivity) context).getWindow().setAttributes(params);
    }

    /**
     * A session flag other than 0 hides the badge whatever the data says. With flag 0 the badge
     * shows for data marked intraday-financing that carries a leverage, for example 日内融-3倍 for
     * leverage 3, and the first non-empty URL and its click listener are kept from then on.
     */
    private void setDlpInfo(IEntityData data) {
        if (data == null) return;
        if (UserSession.getSessionFlag() == 0) {
            if (data.isDlp() && !StringUtil.isEmpty(data.dlpleverage())) {
                dlpView.setVisibility(VISIBLE);
                dlpView.setText(String.format("日内融-%s倍", data.dlpleverage()));
                if (StringUtil.isEmpty(dlpUrl) && !StringUtil.isEmpty(data.dlpurl())) {
                    dlpUrl = data.dlpurl();
                    dlpView.setOnClickListener(this::onDlpClick);
                }
            } else {
                dlpView.setVisibility(GONE);
            }
        } else {
            dlpView.setVisibility(GONE);
        }
    }

    /**
     * Uses five columns for five or more icons and otherwise one column per icon; every call sets
     * a new adapter whose taps go to onItemClick.
     */
    private void setImgsRecycler(List<USQuoteExtensionsData.DataBean.HeadIconsBean> beans) {
        RecyclerView recyclerView = findViewById(R.id.recycle_pic_bar);
        if (beans.size() >= 5) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, beans.size() > 0 ? beans.size() : 0));
        }
        HeadIconAdapter adapter = new HeadIconAdapter(beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    public String getStickyStockName() {
        return "";
    }

    public void setStickyMoreClick(MarketMoreClickListener listener) {
        stickyMoreClick = listener;
    }

    public void setStockMarket(String market) {
        stockMarket = market;
    }

    /**
     * Only Boolean arguments are handled; any other notification is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Boolean) {
            onStatusChanged((boolean) arg);
        }
    }

    public void onStatusChanged(boolean flag) {
    }

    /**
     * The price has its leading sign or dash stripped; the change and percentage are written as
     * given. The animated flag only adds the TextAnimator calls, which run before the plain
     * setText and setTextColor calls; those run either way.
     */
    private void setPriceTexts(String price, String change, String percent, @ColorInt int color, boolean animated) {
        String cleanPrice = StockQuoteFormatter.stripSignOrDash(price);
        if (animated) {
            TextAnimator.setNumericTextAnimated(priceView, cleanPrice);
            TextAnimator.setTextAnimated(changeView, change);
            TextAnimator.setTextDecelerateAnimated(percentView, percent);
        }
        priceView.setText(cleanPrice);
        changeView.setText(change);
        percentView.setText(percent);
        priceView.setTextColor(color);
        changeView.setTextColor(color);
        percentView.setTextColor(color);
    }

    /**
     * The quote of the page: price, change and percentage in the color of the change, and the
     * intraday-financing badge.
     */
    public void setData(IEntityData data) {
        if (data == null) return;
        // Writes the texts unanimated before the badge is updated.
        onScrollChanged(flag, data);
        setDlpInfo(data);
    }

    /**
     * Rebinds the quote texts while the page scrolls; as in the other sticky headers, the flag
     * does not change what is shown.
     */
    public void onScrollChanged(boolean scrolled, IEntityData data) {
        if (data == null) return;
        // StockQuoteFormatter picks the color from the rise text, and all three texts share it.
        @ColorInt int color = StockQuoteFormatter.getColorForText(data.rise());
        setPriceTexts(data.newPrice(), data.rise(), data.markUp(), color, false);
    }

    /**
     * A pushed quote of the stock, animated; the fields are read as MarketStickyHeaderV2.bindQuote
     * reads them (state: price, high: change, low: percentage; the color follows the change).
     */
    public void updatePush(QuoteData push) {
        if (push == null) return;
        @ColorInt int color = StockQuoteFormatter.getColorForText(push.getHigh());
        setPriceTexts(push.getState(), push.getHigh(), push.getLow(), color, true);
    }

    /**
     * The market icons of the stock in the icon row.
     */
    public void setStockIcon(List<MarketImageBean> icons) {
        // A null list leaves the previous icons in place.
        if (icons == null) return;
        RecyclerView recyclerView = findViewById(R.id.recycle_pic_bar);
        // At most five columns; a grid needs at least one span.
        recyclerView.setLayoutManager(new GridLayoutManager(context, icons.size() >= 5 ? 5 : Math.max(icons.size(), 1)));
        // A new adapter replaces the old one on every call, and no item click listener is attached
        // here, unlike in setImgsRecycler.
        recyclerView.setAdapter(new StockIconAdapter(icons));
    }

    /**
     * Loads each MarketImageBean's bigPic into the item image view with Glide.
     */
    private static class StockIconAdapter extends BaseQuickAdapter<MarketImageBean, BaseViewHolder> {
        StockIconAdapter(@Nullable List<MarketImageBean> images) {
            super(R.layout.item_sticky_img, images);
        }

        @Override
        protected void convert(BaseViewHolder holder, MarketImageBean item) {
            ImageView imageView = holder.getView(R.id.iv_pic);
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(item.bigPic)
                    .into(imageView);
        }
    }
}
