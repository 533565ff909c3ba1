/*
 * Drives a multi-type list for a day-trade screen. The constructor maps item types to layouts, and
 * convert casts each item to the class its type implies and binds it: banner header (-1), section
 * header (0), hot news with or without a stock row (1, 2), photlist rows (3), user-zone header
 * (4), interaction rows (5), recommended stocks (10) and an expand/collapse row (11). Some state
 * outlives a single bind: the banner's accepted ad list and titles, the refresh icon with its
 * rotation animator, and the more-button view. Callers supply the row count through setItemCount
 * and a LoadCallback through setListener, and drive the spin with startAnimation and
 * cancelAnimation.
 */
package com.priroren.stock.quotes.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.MarketDayTradeTopData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.dynamic.view.FilletImageView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.callback.LoadCallback;
import com.priroren.stock.quotes.model.DayTradeBannerWrapper;
import com.priroren.stock.quotes.model.DayTradeMoreEntity;
import com.priroren.stock.quotes.model.DayTradeRecommendStockEntity;
import com.priroren.stock.quotes.model.MarketDLPhotlist;
import com.priroren.stock.quotes.model.MarketHeaderUserZone;
import com.priroren.stock.quotes.model.MarketInteractionlist;
import com.priroren.stock.tool.ListUtils;
import com.priroren.stock.ui.component.AutoScrollCrosswiseTextView;
import com.priroren.stock.ui.component.banner.Banner;
import com.priroren.stock.ui.component.banner.listener.OnBannerClickListener;
import com.priroren.stock.ui.component.banner.loader.CornerImageLoader;
import com.priroren.stock.util.GlobalState;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DayTradeTopAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static Map<Integer, Boolean> colorCache = new ArrayMap<>();
    private Banner banner;
    /**
     * Last ad list accepted by isBannerChanged. Banner clicks look up URLs in it by page index, so
     * it has to stay index-aligned with bannerTitles.
     */
    private List<ADLinkData> adLinkList;
    /**
     * Display contents of adLinkList in the same order; these strings are what the banner receives
     * as image paths.
     */
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * Total row count set by the caller; types 1 and 2 compare the adapter position against
     * itemCount - 1 to single out the last row.
     */
    private int itemCount;
    private LoadCallback listener;
    /**
     * Icon of the most recently bound user-zone header; the animator targets it, and the
     * more-button click checks it.
     */
    private ImageView refreshIcon;
    private LinearLayout moreLayout;
    private ObjectAnimator rotateAnimator;

    public DayTradeTopAdapter() {
        super(null);
        // super(null) starts with no data. Each addItemType pairs a type id returned by
        // getItemType() with a layout, and the switch in convert has to use the same ids.
        addItemType(-1, R.layout.item_day_trade_header);
        addItemType(0, R.layout.item_multi_header);
        // Both hot-news types take their layouts from HotNewsListBean.getItemView, with 1 and 2 as
        // the selectors.
        addItemType(1, MarketDayTradeTopData.DataBean.HotNewsListBean.getItemView(1));
        addItemType(2, MarketDayTradeTopData.DataBean.HotNewsListBean.getItemView(2));
        addItemType(3, MarketDLPhotlist.ITEM_VIEW_ID);
        addItemType(4, R.layout.item_header_user);
        addItemType(5, R.layout.item_user_container);
        addItemType(10, R.layout.item_recommend_stock);
        addItemType(11,R.layout.item_day_trade_more);
    }
    /**
     * One full turn every 500 ms, repeating until cancelAnimation() is called. The animator is
     * tied to the current refreshIcon view and is rebuilt when the row is bound to a new view.
     */
    private void initRotateAnimator() {
        rotateAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0, 360);
        rotateAnimator.setDuration(500);
        // Linear interpolation keeps the spin at a constant speed across repeats.
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any exception while binding is printed, including a ClassCastException when an item's
        // type id doesn't match its class, and the rest of that row's binding is skipped.
        try {
            switch (item.getItemType()) {
                case -1:
                    DayTradeBannerWrapper dayTradeBanner = (DayTradeBannerWrapper) item;
                    // The banner field is reassigned on every bind of this row, so it refers to
                    // the view currently bound.
                    banner = helper.getView(R.id.banner);
                    List<ADLinkData> bannerlist = dayTradeBanner.getBannerlist();
                    if (isBannerChanged(bannerlist)) {  // 只有数据变化才重新设置
                        adLinkList = bannerlist;
                        // bannerTitles is cleared and refilled in place so it stays index-aligned
                        // with adLinkList; for example, three ads give three titles at indices 0
                        // to 2.
                        bannerTitles.clear();
                        int size = adLinkList.size();
                        for (int i = 0; i < size; i++) {
                            String title = adLinkList.get(i).getDisplayContent();
                            bannerTitles.add(title);
                        }
                    }
                    // The placeholder is chosen once per bind from day/night mode and captured by
                    // the image loader below.
                    final int placeholderRes = MyApplicationLike.isDayMode() ? R.drawable.default_replace_banner: R.drawable.default_replace_banner_night;
                    // Images and loader are set and the banner restarted on every bind, even when
                    // isBannerChanged returned false; in that case the retained titles are used.
                    banner.setImages(bannerTitles)
                            .setImageLoader(new CornerImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, FilletImageView imageView) {
                                    // Each path is cast to String and loaded as a URL; a failure
                                    // inside one load is printed rather than propagated out of the
                                    // banner.
                                    try {
                                        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(context).url((String) path).imageView(imageView).placeholder(ImagePlaceholder.ALLHOLDER).placeholderResId(placeholderRes).build());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .start();
                    banner.setOnBannerListener(new OnBannerClickListener() {
                        @Override
                        public void onBannerClick(int position) {
                            // position indexes adLinkList as it is at click time, which is the
                            // last list isBannerChanged accepted. An empty URL makes the click do
                            // nothing.
                            if (!TextUtils.isEmpty(adLinkList.get(position).getUrl())) {
                                ScreenRouter.openWebUrl(adLinkList.get(position).getUrl());
                            }
                        }
                    });
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                        @Override
                        public void onPageSelected(int position) {
                            //已上报过的页面不再重复上报
                            boolean hasExecuted;
                            // Any exception from the lookup counts as not yet reported, so the
                            // page then gets reported.
                            try {
                                hasExecuted = GlobalState.reportedBannerPages.get(position);
                            } catch (Exception ex) {
                                hasExecuted = false;
                            }
                            if(!hasExecuted){
                                // The report key uses the one-based page number: position 0 sends
                                // rnr_gg1 and position 2 sends rnr_gg3. Marking the position
                                // afterwards limits each position to one report for as long as
                                // GlobalState keeps the entry.
                                MarketKeyUtil.sendRequest(1, String.format("rnr_gg%s",position+1));
                                GlobalState.reportedBannerPages.put(position, true);
                            }
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    break;
                case 0:
                    helper.setText(R.id.headerTextView, ((MultiHeaderEntity) item).getTitle());
                    break;
                case 1:
                    MarketDayTradeTopData.DataBean.HotNewsListBean headerHotNews = (MarketDayTradeTopData.DataBean.HotNewsListBean) item;
                    helper.setText(R.id.newsTitle, headerHotNews.getTitle());
                    helper.setText(R.id.publicTime, headerHotNews.getFormatPublicTime());
                    if (!ListUtils.isEmpty(headerHotNews.getStockList())) {
                        // Only the first stock of the news item is shown. With an empty stock
                        // list, the stock views are not touched and keep whatever a previous bind
                        // put there.
                        MarketDayTradeTopData.DataBean.HotNewsListBean.StockListBean stockInfo = headerHotNews.getStockList().get(0);
                        // Product type 2 shows the contract name instead of the stock name.
                        helper.setText(R.id.name, 2 == stockInfo.getProductType() ? stockInfo.getContractName() : stockInfo.getStockName());
                        helper.setText(R.id.stockUpDownRate, stockInfo.getUpDownRate());

                        // One color computed from the rate text is passed for both the name and
                        // rate views, and the container's background color is also derived from
                        // that rate.
                        final int color = StockQuoteFormatter.getColorForText(stockInfo.getUpDownRate());
                        helper.n(R.id.name, color);
                        helper.n(R.id.stockUpDownRate, color);
                        ((SuperButton) helper.getView(R.id.stockContainer)).n(StockQuotesItemHelper.getRateBackgroundColor(stockInfo.getUpDownRate())).q();

                        // The market code is turned into a string for the query-only check.
                        // Query-only markets show only the query action; other markets show buy
                        // and sell according to getCanBuy() and getCanShort() being 1.
                        if (StockMarketUtil.isQueryOnlyMarket(String.valueOf(stockInfo.getMarket()))) {
                            helper.i(R.id.buy, false);
                            helper.i(R.id.sell, false);
                            helper.i(R.id.queryStock, true);
                        } else {
                            helper.i(R.id.queryStock, false);
                            helper.i(R.id.buy, stockInfo.getCanBuy() == 1);
                            helper.i(R.id.sell, stockInfo.getCanShort() == 1);
                        }
                    }
                    // The flag is false only on the last row: with itemCount 5, position 4 passes
                    // false and positions 0 to 3 pass true.
                    helper.o(R.id.root_layout, helper.getAdapterPosition() != itemCount - 1);
                    // The stock container and the three action views are passed to helper.c on
                    // every bind of this type, whether or not a stock was shown.
                    helper.c(R.id.stockContainer);
                    helper.c(R.id.buy);
                    helper.c(R.id.sell);
                    helper.c(R.id.queryStock);
                    break;
                case 2:
                    MarketDayTradeTopData.DataBean.HotNewsListBean hotNews = (MarketDayTradeTopData.DataBean.HotNewsListBean) item;
                    helper.setText(R.id.newsTitle, hotNews.getTitle());
                    helper.setText(R.id.publicTime, hotNews.getFormatPublicTime());
                    helper.o(R.id.root_layout, helper.getAdapterPosition() != itemCount - 1);
                    break;
                case 3:
                    MarketDLPhotlist dlPhotlist = (MarketDLPhotlist) item;
                    // Photlist rows here always pass true as the flag, while DLPhotoAdapter
                    // defaults to false.
                    StockQuotesItemHelper.bindPhotlistItem(helper, dlPhotlist, mContext, true);
                    break;
                case 4:
                    final MarketHeaderUserZone headerUserZone = (MarketHeaderUserZone) item;
                    helper.setText(R.id.title, headerUserZone.getTitle());
                    // The icon and the more-button listener are rebound whenever this row type
                    // is bound to a different view; a running spin carries over to the new icon.
                    ImageView boundIcon = helper.getView(R.id.refreshIcon);
                    if (refreshIcon != boundIcon) {
                        // The running state is read before cancelAnimation, because cancelling
                        // stops the animator. A new animator is then built for the new icon and
                        // started only if the old one was spinning.
                        boolean spinning = rotateAnimator != null && rotateAnimator.isRunning();
                        cancelAnimation();
                        refreshIcon = boundIcon;
                        initRotateAnimator();
                        if (spinning) {
                            startAnimation();
                        }
                    }
                    LinearLayout boundMore = helper.getView(R.id.more);
                    // The click listener is attached only when a different more view is bound. It
                    // calls the LoadCallback only once some refresh icon has been bound.
                    if (moreLayout != boundMore){
                        moreLayout = boundMore;
                        moreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (refreshIcon != null) {
                                    listener.onLoadFinished();
                                }
                            }
                        });
                    }
                    MarketInteractionlist interactionlist = headerUserZone.getInteractionlist();
                    if (interactionlist != null) {
                        final TextView textView = (AutoScrollCrosswiseTextView) helper.getView(R.id.content);
                        // The text is built from the user id, stock name and up/down rate through
                        // the str_stock_action format string.
                        final String info = String.format(mContext.getString(R.string.str_stock_action), interactionlist.getUserId(), interactionlist.getStockName(), interactionlist.getUpdownRate());
                        // Text and scroll mode are reset only when the formatted text differs from
                        // what the view already shows, so rebinding identical data leaves a
                        // running scroll alone.
                        if (!TextUtils.isEmpty(info) && !info.equals(textView.getText().toString())) {
                            ((AutoScrollCrosswiseTextView) textView).setScrollMode(2);
                            helper.setText(R.id.content, info);
                            // The ellipsis check is posted because the new text has no layout
                            // until the view is laid out again; if the layout is still null, the
                            // check is skipped.
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (textView.getLayout() == null) {
                                        return;
                                    }
                                    // A positive ellipsis count on the last line means the text
                                    // was cut off, which turns scrolling on; a count of zero turns
                                    // it off.
                                    final int ellipsisCount = textView.getLayout().getEllipsisCount(textView.getLineCount() - 1);
                                    if (ellipsisCount > 0) {
                                        ((AutoScrollCrosswiseTextView) textView).setTxtIsNeedScroll(true);
                                    } else {
                                        ((AutoScrollCrosswiseTextView) textView).setTxtIsNeedScroll(false);
                                    }
                                }
                            });
                        }
                    }
                    // getRecommend() of 0 passes false for the title layout. A value of 1 selects
                    // the first market label in the header text, and any other nonzero value
                    // selects the second.
                    helper.i(R.id.title_layout, headerUserZone.getRecommend() != 0);
                    if (headerUserZone.getRecommend() != 0) {
                        helper.setText(R.id.headerTextView, (headerUserZone.getRecommend() == 1 ? "港股" : "美股") + "还未开盘，开盘前可关注");
                    }
                    helper.c(R.id.title_layout);
                    // The content layout flag follows whether an interaction list is present.
                    helper.i(R.id.content_layout, interactionlist != null);
                    break;
                case 5:
                    MarketInteractionlist userZone = (MarketInteractionlist) item;
                    StockQuotesItemHelper.bindInteractionItem(helper, userZone, mContext);
                    break;
                case 10:
                    DayTradeRecommendStockEntity entity = (DayTradeRecommendStockEntity) item;
                    SuperButton add = helper.getView(R.id.addOptional);
                    // Optional state is read fresh from OptionalStockManager on each bind, and
                    // background, label, icon and text color all follow it. An already added stock
                    // loses the leading plus icon.
                    final boolean optional = OptionalStockManager.isOptional(entity.getInnerCode());
                    //已添加 背景
                    add.n(optional ? Color.parseColor("#15919cad") : ContextCompat.getColor(mContext, R.color.white_FFFFFF)).q();
                    //添加、已添加文字
                    TextView addtv = helper.getView(R.id.addtv);
                    addtv.setText(optional ? "已添加" : "自选");
                    //+号图标
                    if (optional) {
                        addtv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    } else {
                        addtv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.icon_add_optional), null, null, null);
                    }
                    //不同文字颜色
                    addtv.setTextColor(Color.parseColor(optional ? "#C6CED8" : "#FFFFFF"));
                    helper.setText(R.id.name, entity.getStockName());
                    // isHideRankBg is true exactly when the rank subtitle is non-empty; in that
                    // case the subtitle is also written into bigRank.
                    boolean isHideRankBg = !TextUtils.isEmpty(entity.getRankSubTitle());
                    helper.i(R.id.qs, isHideRankBg);
                    helper.i(R.id.bigRank, isHideRankBg);
                    helper.setText(R.id.rankDesc, entity.getRecommendDesc());
                    if (isHideRankBg) {
                        helper.setText(R.id.bigRank, entity.getRankSubTitle());
                    }
                    // One up/down color is computed here and used by both layouts below.
                    int color = StockQuoteFormatter.getUpDownColor(entity.getUpDown());
                    // Market type 1 uses the stockInfo group, with price and up/down in the
                    // upDownRate views. Other markets use the label, up/down and price views
                    // instead.
                    if (StockMarketUtil.getMarketType(entity.getDetailedMarket()) == 1) {
                        helper.i(R.id.upDownLabel, false);
                        helper.i(R.id.tvUpOrDown, false);
                        helper.i(R.id.panqianUpDown, false);
                        helper.i(R.id.price, false);
                        helper.i(R.id.stockInfo, true);
                        helper.setText(R.id.upDownRate, entity.getPrice());
                        helper.setText(R.id.upDownRatePrice, entity.getUpDown());
                        helper.n(R.id.upDownRate, color);
                        helper.n(R.id.upDownRatePrice, color);
                    } else {
                        helper.i(R.id.upDownLabel, true);
                        helper.i(R.id.tvUpOrDown, true);
                        helper.i(R.id.panqianUpDown, true);
                        helper.i(R.id.stockInfo, false);
                        helper.i(R.id.price, true);
                        // A non-empty pre-market value takes the price slot with its own color and
                        // flips the tvpanqianUpDown and tvPrice flags; otherwise the price shows
                        // getPrice() with the up/down color.
                        boolean showPanQian = !TextUtils.isEmpty(entity.getPanQianUpDown());
                        helper.i(R.id.tvpanqianUpDown, showPanQian);
                        helper.i(R.id.tvPrice, !showPanQian);
                        if (showPanQian) {
                            helper.setText(R.id.price, entity.getPanQianUpDown());
                            helper.n(R.id.price, StockQuoteFormatter.getUpDownColor(entity.getPanQianUpDown()));
                        } else {
                            helper.setText(R.id.price, entity.getPrice());
                            helper.n(R.id.price, color);
                            helper.n(R.id.tvPrice, color);
                        }
                        helper.setText(R.id.tvUpOrDown, entity.getUpDown());
                        helper.n(R.id.tvUpOrDown, color);
                        helper.n(R.id.upDownLabel, color);
                    }
                    helper.c(R.id.addOptional);
                    break;
                case 11:
                    DayTradeMoreEntity dayTradeMoreEntity = (DayTradeMoreEntity) item;
                    TextView tvExpand = helper.getView(R.id.tvExpand);
                    // The label and the leading arrow follow isExpand(): the more arrow while
                    // collapsed, the hide arrow while expanded.
                    if (!dayTradeMoreEntity.isExpand()) {
                        tvExpand.setText("点击展示更多");
                        tvExpand.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.arrow_more), null, null, null);
                    } else {
                        tvExpand.setText("收起");
                        tvExpand.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.arrow_hide), null, null, null);
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Decides whether the banner's retained list is replaced. An empty new list, as
     * ListUtils.isEmpty judges it, never replaces the old one, so the banner keeps its last ads.
     * Otherwise it reports a change when nothing is held yet, when sizes differ, or when any index
     * differs in display content; for example, old and new lists of size 3 that differ only at
     * index 1 return true.
     */
    public boolean isBannerChanged(List<ADLinkData> newList) {
        // 新数据为空，不需要更新
        if (ListUtils.isEmpty(newList)){
            return false;
        }
        // 旧为空，新不为空，需要更新
        if (ListUtils.isEmpty(adLinkList)) {
            return true;
        }
        // 大小不一样，需要更新
        if (newList.size() != adLinkList.size()) {
            return true;
        }
        // 逐项比较，有差异则更新
        int size = newList.size();
        // Any difference in display content at an index, including from or to empty, triggers a
        // rebuild.
        for (int i = 0; i < size; i++) {
            String oldUrl = adLinkList.get(i).getDisplayContent();
            if (!TextUtils.equals(oldUrl, newList.get(i).getDisplayContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs updating whenever the row count changes; otherwise the last-row check for types 1 and
     * 2 lands on the wrong row.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }
    /**
     * Does nothing until a user-zone header has been bound and has created the animator.
     */
    public void startAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
    }
    /**
     * Does nothing before the animator exists; cancelling leaves the icon at its current angle.
     */
    public void cancelAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}
