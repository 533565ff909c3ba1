/*
 * Binds the cards of a mixed feed list: image banners, horizontal lists of choices, concepts,
 * subjects and new stocks, a four-column module grid, and single news items. Each bind method
 * casts the MultiItemEntity it gets to the list or bean type its card expects, fills the views
 * from it, and wires clicks to ScreenRouter web pages, stock screens or other activities. State
 * persists across binds: one banner URL list used by both banner methods, once-per-page exposure
 * flags for each banner kind, and cached adapters for the choice list and the module grid. The
 * first time a banner page is selected, an exposure key is sent through MarketKeyUtil.
 */
package com.priroren.stock.activity.main.fragment.chance.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceChoiceBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceConceptBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceModuleBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceNewStockBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceNewsBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceSubjectBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ModuleList;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.MultiList;
import com.priroren.stock.activity.main.fragment.discovery.notice.view.NoticeActivity;
import com.priroren.stock.activity.main.fragment.chance.adapter.ChanceChoiceAdapter;
import com.priroren.stock.activity.main.fragment.chance.adapter.ChanceConceptAdapter;
import com.priroren.stock.activity.main.fragment.chance.adapter.ChanceModuleAdapter;
import com.priroren.stock.activity.main.fragment.chance.adapter.ChanceNewStockAdapter;
import com.priroren.stock.activity.main.fragment.chance.adapter.ChanceSubjectAdapter;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.discovery.activity.FinancialCalendarActivity;
import com.priroren.stock.discovery.activity.StrategyChooseStockActivity;
import com.priroren.stock.dynamic.view.FilletImageView;
import com.priroren.stock.famous.teacher.activity.FamousTeacherViewpointActivity;
import com.priroren.stock.famous.teacher.activity.MajorLinesResearchActivity;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.banner.Banner;
import com.priroren.stock.ui.component.banner.listener.OnBannerClickListener;
import com.priroren.stock.ui.component.banner.loader.CornerImageLoader;
import com.priroren.stock.ui.component.tag.TagLayout;
import com.priroren.stock.ui.component.tag.TagView;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.bramevan.library.widget.glide.ImageScaleType;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Built with the host activity, which serves as the Context for adapters, layout managers, tag
 * views and every activity these cards launch.
 */
public class ChanceCardHelper {
    /**
     * Looked up once from ServiceLocator at construction; only bindNewsItem uses it, to render
     * each stock tag with its name and up/down rate.
     */
    private PercentColorHelper stockService;
    /**
     * Used by both banner methods, each of which clears and refills it before passing it to
     * setImages.
     */
    private List<String> bannerUrls;
    /**
     * Created on the first bindModuleList call and then reused for every later module bind.
     */
    private ChanceModuleAdapter moduleAdapter;
    /**
     * choiceAdapter, layoutManager and recyclerView are cached by bindChoiceList, which treats the
     * RecyclerView's identity as the sign that a setup can be reused.
     */
    private ChanceChoiceAdapter choiceAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private SystemBasicActivity activity;
    /**
     * Exposure flags for bindBannerAd pages, keyed by zero-based page index; pageSeen holds the
     * same flags for bindSmallBannerAd.
     */
    private Map<Integer,Boolean> pageViewed;
    private Map<Integer,Boolean> pageSeen;
    public ChanceCardHelper(SystemBasicActivity activity) {
        stockService = (PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);
        bannerUrls = new ArrayList<>();
        this.activity = activity;
        pageViewed = new ArrayMap<>();
        pageSeen = new ArrayMap<>();
        // Pages 0 to 5 start as not reported, so their first selection reads false and sends a
        // key; the flags are never reset, so each page reports at most once for the life of this
        // helper.
        for (int i = 0; i < 6; i++) {
            pageViewed.put(i, false);
            pageSeen.put(i, false);
        }
    }


    /**
     * Only navigates, without sending anything: it opens the stock screen for the new-stock item
     * at position. Market and inner code are turned into strings with %s, so a null value becomes
     * the text "null".
     */
    private void reportStockClick(int position, MultiList<ChanceNewStockBean> items) {
        ChanceNewStockBean item = items.get(position);
        ScreenRouter.openStockQuiet(StockMarketUtil
                        .getMarketCodeId(String.format("%s", item.getMarket())),
                String.format("%s", item.getInnerCode()),
                item.getStockCode(),
                item.getStockName(), String.format("%s", item.getMarket()),
                "0");

    }

    /**
     * Sets up the large banner card: fixed 80dp height, a placeholder chosen by day or night mode,
     * one image per ad, click routing per ad, and a once-per-page exposure report under the
     * "grzx_banner" prefix.
     */
    public void bindBannerAd(MultiItemEntity data, Banner banner) {
        ADList<DiscoveryADSEntity.ItemlistBean> item = (ADList<DiscoveryADSEntity.ItemlistBean>) data;
        int length = item.size();
        bannerUrls.clear();
        int placeholderResId;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // dp2px turns density-independent units into pixels; on a screen with density 3, for
        // example, 80dp becomes 240px.
        layoutParams.height = DensityUtil.dp2px(80);
        placeholderResId = MyApplicationLike.isDayMode() ? R.drawable.iv_banner_default_day : R.drawable.iv_banner_default_night;

        // The new height only takes effect once the params are set back on the view; requestLayout
        // and invalidate then ask for a new measure and redraw.
        banner.setLayoutParams(layoutParams);
        banner.requestLayout();
        banner.invalidate();


        // One URL per ad, in ad order, so banner page i shows ad i and the click listener's
        // position can index the same ADList.
        for (int i = 0; i < length; i++) {
            bannerUrls.add(item.get(i).getDisplayContentAndroid());
        }
        final  int placeholderRes = placeholderResId;

        banner.setImages(bannerUrls).setImageLoader(new CornerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, FilletImageView imageView) {
                // A failed load is printed and swallowed, so one bad path leaves that page on its
                // placeholder instead of stopping the banner.
                try {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(context)
                                    .url((String) path) //设置数据源
                                    .imageView(imageView) //设置imageview
                                    .scaleType(ImageScaleType.DEFAULT)
                                    .placeholder(ImagePlaceholder.ALLHOLDER)
                                    .placeholderResId(placeholderRes) //占位符
                                    .build()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // A non-empty URL takes priority and opens as a web page. Otherwise the stock
                // screen opens only when inner code, stock code, name and market are all
                // non-empty; an ad with neither does nothing when tapped.
                DiscoveryADSEntity.ItemlistBean listBean = item.get(position);
                if (listBean != null) {
                    if (!TextUtils.isEmpty(listBean.getUrl())) {
                        ScreenRouter.openWebUrl(listBean.getUrl());
                    } else if (StockUtils.
                            allNotEmpty(listBean.getInnerCode(), listBean.getStockCode(), listBean.getStockName(), listBean.getMarket())) {
                        ScreenRouter.openStockIfValid(StockMarketUtil
                                        .getMarketCodeId(listBean.getMarket()),
                                listBean.getInnerCode(),
                                listBean.getStockCode(),
                                listBean.getStockName(),
                                listBean.getMarket());

                    }
                }

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // The key numbers pages from one, so selecting page 0 sends "grzx_banner1" and page 2
            // sends "grzx_banner3".
            public void onPageSelected(int page) {
                // 每个页面只上报一次
                boolean beViewed;
                try {
                    beViewed = pageViewed.get(page);
                } catch (Exception e) {
                    // 页面未记录时拆箱抛出异常，直接上报并记录
                    beViewed = true;
                    String key = String.format("grzx_banner%s", page + 1);
                    MarketKeyUtil.sendRequest(1, key);
                    pageViewed.put(page, true);
                }

                // When the catch branch has already reported, beViewed is set to true, so this
                // block skips it and the page is not reported twice.
                if (!beViewed) {
                    String key = String.format("grzx_banner%s", page + 1);
                    MarketKeyUtil.sendRequest(1, key);
                    pageViewed.put(page, true);
                }
            }
        });
    }

    /**
     * @param position 大于0时横幅高度为100dp，否则为120dp
     */
    public void bindSmallBannerAd(MultiItemEntity data, Banner banner, final int position) {
        // Same flow as bindBannerAd, except that the height and placeholder depend on the card
        // position and the indicator mode is set first.
        ADList<DiscoveryADSEntity.ItemlistBean> item = (ADList<DiscoveryADSEntity.ItemlistBean>) data;
        int length = item.size();
        bannerUrls.clear();
        int placeholderResId;

        banner.setIndicatorMode(7);

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // A position such as 1 gives a 100dp banner with the regular banner placeholders; a
        // position of 0 or less gives 120dp with the index-banner placeholders.
        if (position > 0) {
            layoutParams.height = DensityUtil.dp2px(100);
            placeholderResId = MyApplicationLike.isDayMode() ? R.drawable.iv_banner_default_day : R.drawable.iv_banner_default_night;
        } else {
            layoutParams.height = DensityUtil.dp2px(120);
            placeholderResId = MyApplicationLike.isDayMode() ? R.drawable.iv_index_banner_default_day : R.drawable.iv_index_banner_default_night;
        }

        banner.setLayoutParams(layoutParams);
        banner.requestLayout();
        banner.invalidate();
        for (int i = 0; i < length; i++) {
            bannerUrls.add(item.get(i).getDisplayContentAndroid());
        }
        final  int placeholderRes = placeholderResId;
        banner.setImages(bannerUrls).setImageLoader(new CornerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, FilletImageView imageView) {
                // Unlike bindBannerAd, this builder sets no scale type; errors are still printed
                // and swallowed.
                try {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(context)
                                    .url((String) path) //设置数据源
                                    .imageView(imageView) //设置imageview
                                    .placeholder(ImagePlaceholder.ALLHOLDER)
                                    .placeholderResId(placeholderRes) //占位符
                                    .build()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // This position is the listener's page index, which hides the method's position
                // parameter, so the tapped ad is chosen by page and not by card position.
                DiscoveryADSEntity.ItemlistBean listBean = item.get(position);
                if (listBean != null) {
                    if (!TextUtils.isEmpty(listBean.getUrl())) {
                        ScreenRouter.openWebUrl(listBean.getUrl());
                    } else if (StockUtils.
                            allNotEmpty(listBean.getInnerCode(), listBean.getStockCode(), listBean.getStockName(), listBean.getMarket())) {
                        ScreenRouter.openStockIfValid(StockMarketUtil
                                        .getMarketCodeId(listBean.getMarket()),
                                listBean.getInnerCode(),
                                listBean.getStockCode(),
                                listBean.getStockName(),
                                listBean.getMarket());

                    }
                }

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Same once-per-page exposure logic as bindBannerAd, but with the "fx_banner" prefix.
            // This banner records its pages in its own pageSeen map, separate from the large
            // banner's pageViewed map.
            public void onPageSelected(int page) {
                // 每个页面只上报一次
                boolean beViewed;
                try {
                    beViewed = pageSeen.get(page);
                } catch (Exception e) {
                    // 页面未记录时拆箱抛出异常，直接上报并记录
                    beViewed = true;
                    String key = String.format("fx_banner%s", page + 1);
                    MarketKeyUtil.sendRequest(1, key);
                    pageSeen.put(page, true);
                }

                if (!beViewed) {
                    String key = String.format("fx_banner%s", page + 1);
                    MarketKeyUtil.sendRequest(1, key);
                    pageSeen.put(page, true);
                }
            }
        });
    }


    /**
     * A null or empty list leaves the card exactly as it was, so a recycled view keeps its
     * previous items.
     */
    public void bindChoiceList(BaseViewHolder holder, MultiItemEntity data) {
        MultiList<ChanceChoiceBean> item = (MultiList<ChanceChoiceBean>) data;
        if (item != null && item.size() > 0) {
            // The RecyclerView, adapter and layout manager are created once and cached on this
            // helper. Later binds to the same view only hand the new list to the cached adapter;
            // a bind to a different view sets them up again for that view.
            if (recyclerView != holder.getView(R.id.rvContacts)) {
                recyclerView = holder.getView(R.id.rvContacts);
                choiceAdapter = new ChanceChoiceAdapter(item);
                layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                // The click reads from choiceAdapter's current data instead of the list captured
                // at setup. An empty h5Url shows the empty-address toast; a bad position or null
                // item throws and shows the missing-address toast.
                choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            String h5Url = choiceAdapter.getData().get(position).getH5Url();
                            if (!TextUtils.isEmpty(h5Url)) {
                                ScreenRouter.openWebUrl(h5Url);
                            } else {
                                ToastTool.showToast("H5地址为空");
                            }
                        } catch (Exception e) {
                            ToastTool.showToast("H5地址不存在");
                        }
                    }
                });
                // Adds a 16dp left inset only, so the first card lines up with the page margin
                // while the other edges stay flush.
                recyclerView.setPadding(DensityUtil.dp2px(16), 0, 0, 0);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(choiceAdapter);

            } else {
                choiceAdapter.R0(item);
            }
        }
    }

    /**
     * Unlike bindChoiceList, this builds a fresh adapter and layout manager on every bind and has
     * no null or empty check. A click opens the h5Url of the item at that position in the list
     * captured here.
     */
    public void bindConceptList(BaseViewHolder holder, MultiItemEntity data) {
        MultiList<ChanceConceptBean> item = (MultiList<ChanceConceptBean>) data;
        RecyclerView recyclerView = holder.getView(R.id.rvContacts);
        BaseQuickAdapter<ChanceConceptBean, BaseViewHolder> adapter = new ChanceConceptAdapter(item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ScreenRouter.openWebUrl(item.get(position).getH5Url());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(DensityUtil.dp2px(16), 0, 0, 0);
    }


    /**
     * Same setup as bindConceptList, but a click opens the subject's hotSubjectUrl.
     */
    public void bindSubjectList(BaseViewHolder holder, MultiItemEntity data) {
        MultiList<ChanceSubjectBean> item = (MultiList<ChanceSubjectBean>) data;
        RecyclerView recyclerView = holder.getView(R.id.rvContacts);

        BaseQuickAdapter<ChanceSubjectBean, BaseViewHolder> adapter = new ChanceSubjectAdapter(item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ScreenRouter.openWebUrl(item.get(position).getHotSubjectUrl());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(DensityUtil.dp2px(16), 0, 0, 0);

    }


    /**
     * The adapter is reused, but the click listener is set again on every bind so that it reads
     * from the latest captured list; otherwise the grid would route clicks using the first list it
     * received.
     */
    public void bindModuleList(MultiItemEntity data, RecyclerView chanceRvModule, Context context) {
        ModuleList<ChanceModuleBean.DataBean.ModuleBean> item = (ModuleList<ChanceModuleBean.DataBean.ModuleBean>) data;

        if (moduleAdapter == null) {
            moduleAdapter = new ChanceModuleAdapter(item);
        } else {
            moduleAdapter.R0(item);
        }

        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ChanceModuleBean.DataBean.ModuleBean listBean = item.get(position);
                // Jump type 1 opens jumpValue as a web page. Types 2 to 9 each open a fixed screen
                // and ignore jumpValue; types 5 and 8 open the same notice screen with different
                // arguments. Any other type does nothing.
                switch (listBean.getJumpType()) {
                    case 1:
                        ScreenRouter.openWebUrl(listBean.getJumpValue());
                        break;
                    case 2:

                        NewStockCenterActivity.startActivity(activity);

                        break;
                    case 3:

                        FamousTeacherViewpointActivity.startActivity(activity);

                        break;
                    case 4:
                        StrategyChooseStockActivity.startActivity(activity);

                        break;
                    case 5:
                        NoticeActivity.start(activity, 6);
                        break;
                    case 6:
                        FinancialCalendarActivity.start(activity);
                        break;
                    case 7:
                        MajorLinesResearchActivity.startActivity(activity);
                        break;
                    case 8:
                        NoticeActivity.start(activity, 5);
                        break;
                    case 9:
                        ForeignTradeManager.startHotStockList(activity);
                        break;
                    default:
                        break;
                }
            }
        });


        // Four columns, so eight modules fill two rows and a ninth starts a third. The layout
        // manager is replaced on every bind.
        chanceRvModule.setLayoutManager(new GridLayoutManager(context, 4));
        chanceRvModule.setAdapter(moduleAdapter);

    }


    /**
     * Builds a fresh horizontal adapter on each bind. A tap on the whole item and a tap on its
     * tv_switch_optional child both go through reportStockClick, so they open the same stock
     * screen.
     */
    public void bindNewStockList(BaseViewHolder holder, MultiItemEntity data) {
        MultiList<ChanceNewStockBean> item = (MultiList<ChanceNewStockBean>) data;
        RecyclerView recyclerView = holder.getView(R.id.rvContacts);
        BaseQuickAdapter<ChanceNewStockBean, BaseViewHolder> adapter = new ChanceNewStockAdapter(item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                reportStockClick(position, item);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_switch_optional:
                        reportStockClick(position, item);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills one news row: title, related topic with its link, cover image, up to two stock tags, a
     * source-and-time line and the top marker.
     */
    public void bindNewsItem(BaseViewHolder holder, MultiItemEntity data) {
        ChanceNewsBean item = (ChanceNewsBean) data;

        holder.m(R.id.tvTitle, item.getTitle());

        // 关联专题
        holder.m(R.id.tvTopic, item.getHotSubjectName());
        holder.i(R.id.tvTopic,
                !StringUtil.isEmpty(item.getHotSubjectName()));
        holder.l(R.id.tvTopic, v -> ScreenRouter.openWebUrl(item.getHotSubjectUrl()));
        FilletImageView img = holder.getView(R.id.ivImage);
        int placeholderResId = MyApplicationLike.isDayMode() ? R.drawable.default_image_1_day : R.drawable.default_image_1;
        ImageLoader2.load(
                new ImageLoader2.ImageLoaderBuilder()
                        .context(activity)
                        .url(item.getCoverImg()) //设置数据源
                        .imageView(img) //设置imageview
                        .placeholder(ImagePlaceholder.ALLHOLDER)
                        .placeholderResId(placeholderResId) //占位符
                        .build()
        );
        TagLayout tagLayout = holder.getView(R.id.tabLayout);
        String strDetail = "";
        // The detail line needs both publish time and feed name; for example, feed "X" with
        // formatted time "10:30" gives "X · 10:30". If either is null, the line is empty. The
        // check uses getPublishTime, but the text shows getFormatPublicTime.
        if (item.getPublishTime() == null || item.getNewsFeedName() == null) {

            strDetail = "";
        } else {
            strDetail = String.format("%s · %s", item.getNewsFeedName(), item.getFormatPublicTime());
        }

        int len = 0;

        // Caps the number of tags at two; a null stock list throws and falls back to zero. For
        // example, a list of five stocks gives a len of 2.
        try {
            len = item.getStockList().size();
            len = len > 2 ? 2 : len;
        } catch (Exception e) {
            len = 0;
        }

        boolean bShow = false;

        if (len > 0) {
            // Old tags are removed only in this branch. When there are no stocks, the else branch
            // just hides the layout and leaves any earlier tags inside it.
            tagLayout.removeAllViews();
            final List<ChanceNewsBean.StockListBean> shownStocks = new ArrayList<>();
            for (int i = 0; i < len; i++) {

                final  ChanceNewsBean.StockListBean stock = item.getStockList().get(i);

                String strStockName = StockUtils.nonNullString(stock.getStockName());

                String upDownRate = StockUtils.nonNullString(stock.getUpDownRate());

                // Unnamed stocks are skipped, but they still count toward the cap of two. With
                // three stocks where the first has no name, only the second gets a tag.
                if(TextUtils.isEmpty(strStockName)) {
                    continue;
                }

                TagView view = new TagView(activity);

                stockService.bindPercentView(view, upDownRate, strStockName, -2);

                tagLayout.addTagView(view);
                shownStocks.add(stock);
                bShow = true;
            }

            // shownStocks holds only the stocks that became tags, in tag order, so skipped unnamed
            // stocks never shift the mapping.
            tagLayout.setOnTagChildClickListener(new TagLayout.OnTagChildClickListener() {
                @Override
                public void onTagChildClick(int position) {
                    // The tag position is used as an index into the stocks that were shown as
                    // tags.
                    ChanceNewsBean.StockListBean  stockBean = shownStocks.get(position);
                    // Market and inner code go through String.valueOf, so null values reach the
                    // router as the text "null".
                    ScreenRouter.openStockIfValid(StockMarketUtil
                                    .getMarketCodeId(String.valueOf(stockBean.getMarket())),
                            String.valueOf(stockBean.getInnerCode()),
                            stockBean.getStockCode(),
                            stockBean.getStockName(),
                            String.valueOf(stockBean.getMarket()));
                }
            });

            // Hidden when every stock in the capped range was skipped for having no name, so an
            // empty tag row takes no space.
            tagLayout.setVisibility(bShow ? View.VISIBLE : View.GONE);

        }
        else {
            tagLayout.setVisibility(View.GONE);
        }

        holder.m(R.id.tvDetail, strDetail);
        // The top marker follows isIsTop on every bind, so a recycled row does not keep the flag
        // from an earlier item.
        holder.i(R.id.tvTop, item.isIsTop());

    }

}
