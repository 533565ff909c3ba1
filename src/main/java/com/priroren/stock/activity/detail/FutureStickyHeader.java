/*
 * Shows a compact quote header: the price, change and percentage in one color picked from the
 * change, an intraday-financing badge that opens a web page, and a row of market icons whose taps
 * toggle a popup grid of the same icons. Quotes arrive unanimated from an IEntityData through bind
 * or bindData, or animated from a pushed QuoteData through bindStock. setImages feeds the icon row
 * and builds the single StickyMorePopup on first use, which reads stockMarket and dataSource at
 * that moment. The popup dims the hosting activity window while open and restores it on dismiss,
 * so the context must be a FragmentActivity.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.MarketImageBean;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TextAnimator;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class FutureStickyHeader extends ConstraintLayout implements SkinCompatSupportable {
    private TextView priceView;
    private TextView changeView;
    private TextView percentView;
    private TextView dlpView;
    private TextView tipView;
    private LinearLayout moreLayout;
    /**
     * Built on the first setImages call and then reused; later lists reach it through
     * updateAdapter.
     */
    private StickyMorePopup morePopup;
    private Context context;
    StickyMoreClickListener moreClickListener;
    /**
     * Called only when a tap opens the popup, not when a tap closes it.
     */
    private StickyStatListener statListener;
    /**
     * Last list accepted by setImages, compared with the next one so that an identical list skips
     * the rebuild; it starts empty, and an empty list never counts as equal.
     */
    private List<MarketImageBean> images = new ArrayList<>();
    /**
     * Never changed in the shown code; bind passes it on to bindData.
     */
    private boolean flag = false;
    /**
     * Set once from the first non-empty URL seen by setDlpInfo; later URLs do not replace it.
     */
    private String dlpUrl;
    private TextView titleView;
    /**
     * Latest data source from bindData; read when the popup is built and pushed into its title
     * afterwards by updateTitle.
     */
    private String dataSource;
    /**
     * Title view inside the popup; null until the popup is built, which updateTitle checks.
     */
    private TextView popupTitleView;
    /**
     * Should be set through setStockMarket before the first setImages call, because the popup
     * reads it only when it is built, both for its title visibility and for the stored-value key
     * it clears.
     */
    private String stockMarket;
    private SkinCompatBackgroundHelper skinHelper;

    public interface StickyStatListener {
        void onStickyClick();
    }

    public interface StickyMoreClickListener {
    }

    public String getStickyStockName() {
        return "";
    }

    public FutureStickyHeader(@NonNull Context context) {
        this(context, null, -1);
    }

    public FutureStickyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors pass -1 as the style attribute; the skin helper is created after
     * inflation and reads background attributes from attrs, and applySkin depends on it.
     */
    public FutureStickyHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        // 初始化换肤
        this.skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Writes the price with its leading sign or dash stripped by StockQuoteFormatter, plus the
     * change and percentage as given, all in one color. When animated is true the TextAnimator
     * calls run first; the plain setText and setTextColor calls below run in both cases.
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
     * Counts the lists as equal only when both are non-null and non-empty, have the same size and
     * match element by element in order. For example [a, b] against [a, b] is the same, [a, b]
     * against [b, a] is not, and two empty lists are not, so an empty list always rebuilds.
     */
    private boolean isSameImages(List<MarketImageBean> oldImages, List<MarketImageBean> newImages) {
        if (oldImages == null || oldImages.isEmpty() || newImages == null || newImages.isEmpty()) {
            return false;
        }
        if (newImages.size() != oldImages.size()) {
            return false;
        }
        for (int i = 0; i < newImages.size(); i++) {
            if (!newImages.get(i).equals(oldImages.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inflates the layout into this view and attaches it before looking up the children, which
     * must exist in that layout.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_sticky_header, this, true);
        priceView = findViewById(R.id.tv_new_price);
        changeView = findViewById(R.id.tv_up_down_text);
        percentView = findViewById(R.id.tv_up_down_per);
        dlpView = findViewById(R.id.tv_dlp);
        moreLayout = findViewById(R.id.linear_more);
        tipView = findViewById(R.id.tv_tip);
        titleView = findViewById(R.id.tv_title);
    }

    /**
     * Opens dlpUrl as it stands at click time.
     */
    private void onDlpClick(View v) {
        ScreenRouter.openWebUrl(dlpUrl);
    }

    /**
     * Any icon tap, whatever its position, toggles the popup; setImages assigns morePopup right
     * after it binds the row, so the popup exists before a tap can arrive.
     */
    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        morePopup.onClick(view);
    }

    /**
     * Fills the header icon row, loading each item's bigPic into its image view with Glide.
     */
    private static class StickyImageAdapter extends BaseQuickAdapter<MarketImageBean, BaseViewHolder> {
        StickyImageAdapter(@Nullable List<MarketImageBean> images) {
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

    /**
     * Shows the badge only when the data is marked intraday-financing and carries a leverage, with
     * text such as 日内融-5倍 for leverage 5, and hides it otherwise. The click listener is attached
     * together with the first non-empty URL and is not replaced afterwards; hiding the badge keeps
     * both.
     */
    private void setDlpInfo(IEntityData data) {
        if (data == null) return;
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
    }

    /**
     * Uses one column per icon up to five, then five columns with wrapping rows: 3 icons give 3
     * columns, 7 icons give 5 columns on two rows. Every call sets a new adapter whose taps toggle
     * the popup.
     */
    private void setImgsRecycler(List<MarketImageBean> beans) {
        RecyclerView recyclerView = findViewById(R.id.recycle_pic_bar);
        if (beans.size() >= 5) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        } else {
            // a grid needs at least one span
            recyclerView.setLayoutManager(new GridLayoutManager(context, beans.size() > 0 ? beans.size() : 1));
        }
        StickyImageAdapter adapter = new StickyImageAdapter(beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onImageClick);
    }


    /**
     * Fills the popup grid with each item's image text, a second content row that depends on
     * whether text2 is empty, and its bigPic loaded with Glide.
     */
    private static class PopupImageAdapter extends BaseQuickAdapter<MarketImageBean, BaseViewHolder> {
        PopupImageAdapter(@Nullable List<MarketImageBean> beans) {
            super(R.layout.item_sticky_img_popup, beans);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarketImageBean item) {
            helper.m(R.id.tv_img, item.imgtext);
            ImageView imageView = helper.getView(R.id.iv_pic);
            if (!TextUtils.isEmpty(item.text2)) {
                helper.o(R.id.tv_content, true);
                helper.m(R.id.tv_content, item.text2);
            } else {
                helper.o(R.id.tv_content, false);
            }
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(item.bigPic)
                    .into(imageView);
        }
    }

    /**
     * Sets the alpha of the whole activity window and turns on dim-behind: 0.5 while the popup
     * shows and 1 on dismiss. The cast requires a FragmentActivity context; any other context
     * throws ClassCastException.
     */
    public static void setWindowAlpha(float alpha, Context context) {
        WindowManager.LayoutParams params = ((FragmentActivity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((FragmentActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((FragmentActivity) context).getWindow().setAttributes(params);
    }

    /**
     * Owns the popup window and its icon grid, serves as the click listener of the More area and
     * of every header icon, and opens a web page for icons that carry a link.
     */
    private class StickyMorePopup implements OnClickListener {
        private PopupWindow popupWindow;
        private List<MarketImageBean> popupImages;
        private PopupImageAdapter popupAdapter;

        public StickyMorePopup(Context context, List<MarketImageBean> images) {
            popupImages = images;
            setupPopup(context);
        }

        /**
         * The window is focusable, has a transparent background and accepts outside touches, so a
         * touch outside dismisses it and the dismiss listener restores full window alpha.
         */
        private void setupPopup(Context context) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.popup_future_sticky, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);

            RecyclerView recyclerView = contentView.findViewById(R.id.img_recyc);
            popupTitleView = contentView.findViewById(R.id.tv_more_title);

            // The source title stays visible only for US stock markets, judged from stockMarket at
            // build time.
            if (!MarketTypeChecker.isUsStockType(stockMarket)) {
                contentView.findViewById(R.id.tv_more_title).setVisibility(GONE);
            }

            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            popupAdapter = new PopupImageAdapter(popupImages);
            popupAdapter.setOnItemClickListener(this::onItemClick);
            recyclerView.setAdapter(popupAdapter);

            // Takes dataSource as it is at build time; later changes arrive through updateTitle.
            popupTitleView.setText(dataSource);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1, context);
                }
            });

            // Clears the stored value under a key built from the market slug, in the form
            // hq.market.fenshi.<slug>.icon, when the popup is built.
            MarketKeyUtil.clearStoredValue(context, "hq.market.fenshi." + MarketTypeChecker.getMarketSlug(stockMarket) + ".icon");
        }

        /**
         * A tap on an item without an imgurl does nothing; the item is read from the list the
         * popup was built with.
         */
        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (!TextUtils.isEmpty(popupImages.get(position).imgurl)) {
                openImage(popupImages.get(position));
            }
        }

        /**
         * For the item whose text is 基础行情, tryLoginWithCredentials runs first, and when it returns
         * true nothing else happens. Every other path starts WebActivity with a request whose ID
         * is -1 and whose URL is the item's imgurl, serialized under initRequest.
         */
        private void openImage(MarketImageBean bean) {
            if ("基础行情".equals(bean.imgtext)) {
                if (UserSession.tryLoginWithCredentials(context, bean.imgurl, "我的行情")) {
                    return;
                }
            }
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(bean.imgurl);
            Intent intent = new Intent(context, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", request);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Anchors the popup to the top of the activity's decor view, offset 450 pixels down, and
         * dims the window to half alpha.
         */
        public void showPopup(View view) {
            popupWindow.showAtLocation(((FragmentActivity) context).getWindow().getDecorView(), Gravity.TOP, 0, 450);
            setWindowAlpha(0.5f, context);
        }

        public void updateAdapter(List<MarketImageBean> newImages) {
            if (popupAdapter != null) {
                popupAdapter.R0(newImages);
            }
        }

        /**
         * Toggles: a showing popup is dismissed; otherwise the stat listener is told first and
         * then the popup is shown.
         */
        @Override
        public void onClick(View view) {
            if (popupWindow == null) {
                return;
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                if (statListener != null) {
                    statListener.onStickyClick();
                }
                showPopup(view);
            }
        }
    }

    /**
     * An empty data source leaves the previous title in place.
     */
    private void updateTitle() {
        if (popupTitleView != null) {
            if (!StringUtil.isEmpty(dataSource)) {
                popupTitleView.setText(dataSource);
            }
        }
    }
    /**
     * A null list leaves the icon row as it was.
     */
    private void refreshImages(List<MarketImageBean> images) {
        if (images == null) {
            return;
        }
        setImgsRecycler(images);
    }

    /**
     * Does nothing when the list matches the last one. Otherwise it rebinds the icon row, builds
     * the popup on first use with this list, hands the list to the popup adapter, and sets the
     * popup as the More area's click listener.
     */
    public void setImages(List<MarketImageBean> newImages) {
        if(isSameImages(images, newImages)) {
            return;
        }
        images = newImages;
        refreshImages(newImages);
        if (morePopup == null) {
            morePopup = new StickyMorePopup(context, newImages);
        }
        morePopup.updateAdapter(newImages);
        moreLayout.setOnClickListener(morePopup);
    }

    /**
     * The helper is assigned only at the end of the constructor, and the null check covers calls
     * made before then.
     */
    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    public void setFutureStickyHeaderStat(StickyStatListener listener) {
        statListener = listener;
    }

    public void setStickyMoreClick(StickyMoreClickListener listener) {
        moreClickListener = listener;
    }

    public void setStockMarket(String market) {
        stockMarket = market;
    }

    /**
     * Stores the data source and refreshes the popup title, then writes the texts unanimated,
     * colored by StockQuoteFormatter from the rise text; null data leaves everything unchanged.
     */
    public void bindData(boolean showDlp, IEntityData data) {
        if (data == null) return;
        dataSource = data.dataSource();
        updateTitle();
        @ColorInt int color = StockQuoteFormatter.getColorForText(data.rise());
        setTexts(data.newPrice(), data.rise(), data.markUp(), color);
    }

    public void setTexts(String newPrice, String upDownText, String upDownPer, @ColorInt int color) {
        String cleanPrice = StockQuoteFormatter.stripSignOrDash(newPrice);
        priceView.setText(cleanPrice);
        changeView.setText(upDownText);
        percentView.setText(upDownPer);
        priceView.setTextColor(color);
        changeView.setTextColor(color);
        percentView.setTextColor(color);
    }

    /**
     * Full quote update: the texts first, then the intraday-financing badge.
     */
    public void bind(IEntityData data) {
        bindData(flag, data);
        setDlpInfo(data);
    }

    /**
     * Animated update from a pushed quote, mapping state to the price, high to the change and low
     * to the percentage; the color follows the high field.
     */
    public void bindStock(QuoteData data) {
        if (data == null) return;
        @ColorInt int color = StockQuoteFormatter.getColorForText(data.getHigh());
        setPriceTexts(data.getState(), data.getHigh(), data.getLow(), color, true);
    }
}
