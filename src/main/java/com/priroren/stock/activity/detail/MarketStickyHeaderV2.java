/*
 * Renders a sticky quote header: a price, change and percentage row, an optional leverage tag, and
 * a strip of icons that opens a popup menu of labelled icon links. Callers push full snapshots
 * through bindAll or bindEntity, live ticks through bindQuote (the only path that animates), and
 * the icon list through updateHeadIcons. setStockMarket must come before the first
 * updateHeadIcons, because the popup reads the market once when it is built. The popup is created
 * lazily and shares the hint view, hint text and context with the outer view. While attached, the
 * view observes a global network monitor and forwards Boolean notifications to onStatusChanged.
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
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.USQuoteExtensionsData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallViewV2;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class MarketStickyHeaderV2 extends ConstraintLayout implements SkinCompatSupportable, Observer {

    /**
     * Stored by initView and later used by the grids, the popup, activity launches and
     * setWindowAlpha, which casts it to FragmentActivity.
     */
    private Context context;

    private TextView markUpView;
    private TextView priceView;
    private TextView changeView;
    /**
     * Public so callers can reach the broker widget directly; this class only looks it up during
     * inflation.
     */
    public CheckedBrokerInfoSmallViewV2 brokerView;
    private TextView dlpLeverageView;

    /**
     * Null until the first updateHeadIcons call that passes the equality check; strip taps
     * dereference it, and the strip only exists after that same call.
     */
    private HeadIconPopup headIconPopup;
    /**
     * Captured from the first entity that supplies a non-empty URL; later entities never replace
     * it.
     */
    private String dlpUrl;
    /**
     * Copied from ForeignTradeManager.pendingMessage on every bindEntity and shown in hintView
     * with an asterisk prefix.
     */
    private String marketHint;
    /**
     * Belongs to the popup layout, so it stays null, and refreshHint does nothing, until the popup
     * is built.
     */
    private TextView hintView;
    private String stockMarket;

    StickyMoreClickListener stickyMoreClickListener;


    /**
     * Resolved once per instance from the service locator and used to style the leverage tag.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);
    /**
     * Starts empty, so the first updateHeadIcons is never skipped as unchanged.
     */
    private List<USQuoteExtensionsData.DataBean.HeadIconsBean> headIcons = new ArrayList();
    private SkinCompatBackgroundHelper skinHelper;
    private boolean isCompact = false;

    public MarketStickyHeaderV2(@NonNull Context context) {
        this(context, null);
    }

    public MarketStickyHeaderV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MarketStickyHeaderV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView inflates the layout and looks up the child views before the skin helper loads
        // its attributes.
        initView(context);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private boolean isSameIcons(List<USQuoteExtensionsData.DataBean.HeadIconsBean> oldIcons, List<USQuoteExtensionsData.DataBean.HeadIconsBean> newIcons) {
        // The lists count as equal only when both are non-null, non-empty, the same size and equal
        // element by element, in order, under equals. Example: old [A, B] against new [A, B] gives
        // true, new [B, A] gives false, and two empty lists give false, so an empty update still
        // rebuilds the strip.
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

    /**
     * Receives the Boolean that update forwards from the network monitor.
     */
    public void onStatusChanged(boolean compact) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view registers itself with a global monitor while attached and removes itself on
        // detach, so the monitor does not keep it after its screen is gone.
        NetworkMonitor.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removal pairs with the add in onAttachedToWindow, so repeated attach and detach cycles
        // do not pile up registrations.
        NetworkMonitor.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.v7_market_t_sticky_top_price, this, true);
        priceView = (TextView) findViewById(R.id.tv_price);
        changeView = (TextView) findViewById(R.id.tv_change);
        markUpView = (TextView) findViewById(R.id.tv_markup);
        dlpLeverageView = (TextView) findViewById(R.id.tv_dlpleverage);
        brokerView = (CheckedBrokerInfoSmallViewV2) findViewById(R.id.checked_broker_view);
    }

    private void openDlpUrl(View view) {
        // Opens whatever dlpUrl holds at click time.
        ScreenRouter.openWebUrl(dlpUrl);
    }

    private void onHeadIconItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every strip icon, whatever its position, toggles the same popup rather than opening its
        // own link.
        headIconPopup.onClick(view);
    }



    /**
     * 设置加杠杆
     */
    private void setDlpInfo(IEntityData data) {
        if (data == null) {
            return;
        }
        // The tag shows only when the session flag is 0, the entity is marked dlp and its leverage
        // text is non-empty. Every other combination hides it. Example: flag 0, isDlp true and
        // leverage "3" show the label with 3 inserted, while flag 1 hides the tag regardless.
        if (UserSession.getSessionFlag() == 0) {
            if (data.isDlp() && !StockCommonUtils.isEmpty(data.dlpleverage())) {
                dlpLeverageView.setVisibility(VISIBLE);
                stockTypeService.styleBlueTag(dlpLeverageView, true);
                // Padding and the 8sp size are reapplied on every bind, after styleBlueTag.
                KotlinBridgeKt.setPaddingInDp(dlpLeverageView, 2F, 2.5F, 2F, 2.5F);
                dlpLeverageView.setTextSize(8F);
                dlpLeverageView.setText(String.format("日内融-%s倍", data.dlpleverage()));
                // The listener is installed only once. After dlpUrl is non-empty this branch is
                // skipped, so later entities with a different URL keep the first one.
                if (StockCommonUtils.isEmpty(dlpUrl) && !StockCommonUtils.isEmpty(data.dlpurl())) {
                    dlpUrl = data.dlpurl();
                    dlpLeverageView.setOnClickListener(this::openDlpUrl);
                }
            } else {
                dlpLeverageView.setVisibility(GONE);
            }
        } else {
            dlpLeverageView.setVisibility(GONE);
        }
    }

    private void setImgsRecycler(List<USQuoteExtensionsData.DataBean.HeadIconsBean> mData) {
        RecyclerView recyclerView = findViewById(R.id.rv_container);
        // The column count follows the icon count, capped at 5 and floored at 1, because
        // GridLayoutManager rejects a span count below 1. Example: 7 icons give 5 columns over two
        // rows, 3 icons give 3 columns, and 0 icons give 1.
        GridLayoutManager manager = mData.size() >= 5 ? new GridLayoutManager(context, 5) : new GridLayoutManager(context, mData.size() > 0 ? mData.size() : 1);
        recyclerView.setLayoutManager(manager);
        // A new adapter is created on each call; updateHeadIcons limits rebuilds to real list
        // changes.
        HeadIconAdapter headIconAdapter = new HeadIconAdapter(mData);
        recyclerView.setAdapter(headIconAdapter);
        headIconAdapter.setOnItemClickListener((adapter, view, position) -> onHeadIconItemClick(adapter, view, position));
    }

    /**
     * 设置窗口透明度
     */
    public static void setWindowAlpha(float alpha, Context context) {
        // The cast requires context to be a FragmentActivity, otherwise it throws
        // ClassCastException. The alpha applies to the whole activity window: 0.5 when the popup
        // opens and 1.0 when it is dismissed.
        Activity activity = (FragmentActivity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }

    private void refreshHint() {
        // Does nothing before the popup exists or when the hint is empty, so an empty pending
        // message leaves the previous hint text in place.
        if (hintView != null && !StockCommonUtils.isEmpty(marketHint)) {
            hintView.setText(String.format("*%s", marketHint));
        }
    }

    private void updateImgs(List<USQuoteExtensionsData.DataBean.HeadIconsBean> list) {
        // A null list leaves the current strip as it is; an empty list still rebuilds it with one
        // column and no items.
        if (list == null) {
            return;
        }
        setImgsRecycler(list);
    }

    private void setPriceTexts(String newPrice, String rise, String markUp, @ColorInt int color, boolean animate) {
        // Only the price passes through stripSignOrDash; the change and percentage strings are
        // shown as given.
        final String price = StockQuoteFormatter.stripSignOrDash(newPrice);
        // When animate is true the TextAnimator calls run first. The plain setText calls below run
        // in both cases, and all three views share one colour.
        if (animate) {
            TextAnimator.setNumericTextAnimated(priceView, price);
            TextAnimator.setTextAnimated(changeView, rise);
            TextAnimator.setTextDecelerateAnimated(markUpView, markUp);
        }
        priceView.setText(price);
        changeView.setText(rise);
        markUpView.setText(markUp);
        priceView.setTextColor(color);
        changeView.setTextColor(color);
        markUpView.setTextColor(color);
    }

    public void updateHeadIcons(List<USQuoteExtensionsData.DataBean.HeadIconsBean> headIcons) {
        // Identical icons return early, so repeated updates neither rebuild the strip nor touch
        // the popup.
        if (this.isSameIcons(this.headIcons, headIcons)) {
            return;
        }

        this.headIcons = headIcons;
        updateImgs(headIcons);
        // The popup is built once, and stockMarket and marketHint are read at that moment, so a
        // later setStockMarket does not change its hint visibility or stored-value key.
        if (headIconPopup == null) {
            headIconPopup = new HeadIconPopup(context, headIcons);
        }
        // On the first call the list reaches the popup twice, through the constructor and again
        // here; later calls use only this path.
        headIconPopup.updateIcons(headIcons);
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    public void setStickyMoreClick(StickyMoreClickListener listener) {
        stickyMoreClickListener = listener;
    }

    /**
     * Must be set before the first updateHeadIcons to affect the popup, which reads it during
     * setup.
     */
    public void setStockMarket(String market) {
        this.stockMarket = market;
    }

    public interface StickyMoreClickListener {

    }

    /**
     * Backs the collapsed strip: each cell shows only the icon's big image, loaded with Glide.
     */
    private static class HeadIconAdapter extends BaseQuickAdapter<USQuoteExtensionsData.DataBean.HeadIconsBean, BaseViewHolder> {
        HeadIconAdapter(@Nullable List<USQuoteExtensionsData.DataBean.HeadIconsBean> data) {
            super(R.layout.item_head_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, USQuoteExtensionsData.DataBean.HeadIconsBean item) {
            ImageView imgView = helper.getView(R.id.iv_im);
            Glide.with(imgView.getContext())
                    .load(item.getBigImg())
                    .into(imgView);
        }
    }

    /**
     * Backs the popup grid: each cell shows the icon's text beside its big image.
     */
    private static class HeadIconTextAdapter extends BaseQuickAdapter<USQuoteExtensionsData.DataBean.HeadIconsBean, BaseViewHolder> {

        HeadIconTextAdapter(@Nullable List<USQuoteExtensionsData.DataBean.HeadIconsBean> data) {
            super(R.layout.item_head_img_left_txt, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, USQuoteExtensionsData.DataBean.HeadIconsBean item) {
            helper.setText(R.id.tv_icon_tip, item.getText());
            ImageView ivIcon = helper.getView(R.id.iv_im);
            Glide.with(ivIcon.getContext()).load(item.getBigImg()).into(ivIcon);
        }
    }

    /**
     * Non-static so it can read and assign the outer view's context, stockMarket, marketHint and
     * hintView.
     */
    private class HeadIconPopup implements View.OnClickListener {
        private PopupWindow popupWindow;

        private HeadIconTextAdapter headIconAdapter;
        private List<USQuoteExtensionsData.DataBean.HeadIconsBean> headIcons = new ArrayList();

        public HeadIconPopup(Context context, List<USQuoteExtensionsData.DataBean.HeadIconsBean> headIcons) {
            this.headIcons = headIcons;
            setupPopup(context);
        }

        private void setupPopup(Context context) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.v7_image_and_text_menu, null);
            // Full width, content height and focusable; together with the outside-touchable flag
            // and the transparent background, a tap outside dismisses it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            RecyclerView rvMenu = popupView.findViewById(R.id.rv_menu_container);
            ImageView ivClose = popupView.findViewById(R.id.iv_delete_image);
            ivClose.setVisibility(View.VISIBLE);
            // Assigns the outer view's hintView, which lets refreshHint update the popup later.
            hintView = popupView.findViewById(R.id.tv_hint);
            // The hint is hidden unless the market passed to setStockMarket is a US stock type.
            if (!StockMarketUtil.isUsStockType(stockMarket)) {
                popupView.findViewById(R.id.tv_hint).setVisibility(GONE);
            }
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
            // Fills the hint at creation because earlier refreshHint calls ran while hintView was
            // still null.
            if (!StockCommonUtils.isEmpty(marketHint)) {
                hintView.setText(String.format("*%s", marketHint));
            }
            // Every dismissal path (the close button, an outside touch or a second strip tap)
            // restores full window alpha.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // 恢复原样
                    setWindowAlpha(1.0f, context);
                }
            });
            // The key is built from the market's slug, and its stored value is cleared whenever a
            // popup is set up, which happens once per view instance.
            String key = "hq.market.fenshi." + StockMarketUtil.getMarketSlug(stockMarket) + ".icon";
            MarketKeyUtil.clearStoredValue(context, key);
        }

        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the bean from the adapter's current data, so it follows the latest updateIcons
            // list.
            USQuoteExtensionsData.DataBean.HeadIconsBean headIconsBean = (USQuoteExtensionsData.DataBean.HeadIconsBean) adapter.getData().get(position);
            openIconLink(headIconsBean);
        }

        private void openIconLink(USQuoteExtensionsData.DataBean.HeadIconsBean item) {
            // Items whose text equals this fixed label first try a credential login with the
            // item's URL, and nothing else opens when that returns true. For any other item, or a
            // false result, the URL opens in WebActivity.
            if ("基础行情".equals(item.getText())) {
                boolean loggedIn = UserSession.tryLoginWithCredentials(context, item.getUrl(), "我的行情");
                if (loggedIn) {
                    return;
                }
            }
            ActivityRequestContext req = new ActivityRequestContext();
            // WebActivity receives the request as a Serializable extra under "initRequest", with
            // request ID -1 and the item's URL.
            req.setRequestID(-1);
            req.setUrl(item.getUrl());
            Intent intent = new Intent(context, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", req);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public void showPopup(View anchor) {
            // Placed at the top of the activity's decor view, 450 pixels down, whatever anchor is
            // passed. The window behind then drops to half alpha.
            popupWindow.showAtLocation(((FragmentActivity) context).getWindow().getDecorView(), Gravity.TOP, 0, 450);
            setWindowAlpha(0.5f, context);
        }

        public void updateIcons(List<USQuoteExtensionsData.DataBean.HeadIconsBean> headIcons) {
            // The adapter exists once setupPopup has run, so after construction this check always
            // passes.
            if (headIconAdapter != null) {
                this.headIcons = headIcons;
                headIconAdapter.R0(headIcons);
            }
        }

        @Override
        public void onClick(View v) {
            // A tap while the popup is showing dismisses it, which triggers the alpha reset;
            // otherwise the tap shows it and dims the window.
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

    public void bindEntity(boolean isCompact, IEntityData entityData) {
        if (entityData == null) {
            return;
        }
        // The hint is reloaded on every bind, so a changed pending message appears without
        // rebuilding the popup.
        marketHint = ForeignTradeManager.pendingMessage;
        refreshHint();


        final String rise = entityData.rise();
        final int color = StockQuoteFormatter.getColorForText(rise);
        // Snapshots are applied without animation.
        setPriceTexts(entityData.newPrice(),  rise, entityData.markUp(), color, false);
    }

    public void bindAll(IEntityData entityData) {
        // Passes the isCompact field rather than a caller value, then updates the leverage tag
        // from the same entity.
        this.bindEntity(isCompact, entityData);
        this.setDlpInfo(entityData);
    }

    /**
     * 实时行情刷新：更新最新价 / 涨跌 / 涨跌幅。
     */
    public void bindQuote(QuoteData quoteData) {
        if (quoteData == null) {
            return;
        }
        // Live ticks animate. The quote's state, high and low values fill the price, change and
        // percentage views, and the colour follows the high value's text.
        setPriceTexts(quoteData.getState(), quoteData.getHigh(), quoteData.getLow(),
                StockQuoteFormatter.getColorForText(quoteData.getHigh()), true);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications whose argument is not a Boolean are ignored.
        if (arg instanceof Boolean) {
            onStatusChanged((Boolean) arg);
        }
    }
}
