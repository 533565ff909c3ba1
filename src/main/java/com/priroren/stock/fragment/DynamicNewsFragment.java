/*
 * Shows a paged news feed in a pull-to-refresh RecyclerView, with an image carousel header built
 * from the banner items of each reply. requestNews queues request 523 carrying the lastNewsId
 * cursor, and updateViewData parses the JSON reply. It then ends the refresh or load-more state,
 * rebuilds the banner and appends to or replaces newsList. The cursor is shared state: "0" marks a
 * first page, so a refresh resets it and the next reply replaces the list instead of extending it.
 * Banner links, dot views and carousel pages line up by index over only those banner items that
 * carry an image.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.DynamicNewsData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AdClickManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态要闻
 */
public class DynamicNewsFragment extends BaseRecyclerLazyFragment implements CarouselView.CarouselPageListener {
    /**
     * Shared inflater, assigned in initViews and again by the NewsAdapter constructor, and used by
     * onCreateViewHolder to inflate rows.
     */
    private LayoutInflater inflater;
    /**
     * 根view
     */
    private View rootView;
    /**
     * 存放数据
     **/
    private NewsAdapter adapter;
    /**
     * 要闻LIST
     **/
    private List<DynamicNewsData.NewsData> newsList = new ArrayList<DynamicNewsData.NewsData>();
    /**
     * 轮播控件
     */
    private CarouselView carousel;
    /**
     * Header views that show the tag, title and position dots of the currently selected banner
     * page; onPageSelected and highlightDot update them.
     */
    private TextView tagView;
    private TextView titleView;
    private LinearLayout dotLayout;
    /**
     * Paging cursor sent as parameter "t"; "0" means the next reply is a first page, and
     * appendNewsList then sets it to the t of the last item received.
     */
    private String lastNewsId = "0";
    /**
     * Carousel links built by toAdLinks from image-bearing banner items; index i here is also the
     * dot view id and the page position given to onBannerClick.
     */
    private List<ADLinkData> bannerLinks = new ArrayList<ADLinkData>();
    /**
     * Raw banner items from the latest reply, including items without an image; bannerNewsAt maps
     * a carousel position back into this list.
     */
    private List<DynamicNewsData.NewsData> bannerNewsList = new ArrayList<DynamicNewsData.NewsData>();
    /**
     * Inflated once in initViews; updateBanner attaches it to the adapter only while the reply has
     * banner items.
     */
    private View headerView;
    /**
     * Receives message 1003 from startCarousel; a no-argument Handler is bound to the looper of
     * the thread that creates the fragment.
     */
    private final Handler handler = new BannerHandler();
    private CarouselView.CarouselItemListener carouselListener = new CarouselView.CarouselItemListener() {
        @Override
        public void onItemClick(int position, View v) {
            // Forwards the clicked page position, which indexes bannerLinks.
            onBannerClick(position);
        }

        @Override
        public void onDisplayImage(ADLinkData adItem, CarouselView.CarouselItem carouselItem, ImageView imageView) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.recyclerview_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews relies on recyclerView and baseActivity from the base class.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning to the fragment keeps loaded pages, and
        // a first load that brought nothing is retried on the next resume.
        if (StringUtils.isEmpty(newsList)) {
            requestNews();
        }
    }

    @Override
    protected void lazyLoad2() {

    }

    private void initViews() {
        inflater = baseActivity.getLayoutInflater();
        inflater = LayoutInflater.from(baseActivity);
        // Inflated with no parent; it is not shown until updateBanner adds it as a header.
        headerView = inflater.inflate(R.layout.header_dynamic_news, null);
        carousel = (CarouselView) headerView.findViewById(R.id.carousel_title);
        tagView = (TextView) headerView.findViewById(R.id.tv_banner_tag);
        titleView = (TextView) headerView.findViewById(R.id.tv_banner_title);
        dotLayout = (LinearLayout) headerView.findViewById(R.id.dotLayout);
        adapter = new NewsAdapter();
        recyclerView.setFocusableInTouchMode(false);
        // NewsAdapter is wrapped in LRecyclerViewAdapter and stored in the base class field;
        // header add and remove go through the wrapper, while list changes notify the inner
        // adapter.
        super.adapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(super.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        // With both enabled, the base class drives onRefreshData and onLoadMoreData.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception error) {
        super.responseErrorCallBack(requestId, error);
        // Stops the refresh or load-more indicator after a failed request.
        finishLoading();
    }

    @Override
    protected void onRefreshData() {
        // Resetting the cursor makes the next reply replace newsList and take the
        // endRefreshWithLoadMore branch.
        lastNewsId = "0";
        requestNews();
    }

    @Override
    protected void onLoadMoreData() {
        // Sends the current cursor, the t of the last item loaded, so the server returns the
        // following page.
        requestNews();
    }

    public void requestNews() {
        List<KeyValueData> datas = new ArrayList<KeyValueData>();
        datas.add(new KeyValueData("t", lastNewsId));
        datas.add(new KeyValueData("userToken", UserManager.getUserToken()));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // 523 is the id updateViewData matches to recognise this reply.
        activityRequestContext.setRequestID(523);
        activityRequestContext.setKeyValueDatas(datas);
        // When the fragment is not attached, baseActivity is null and the request is dropped.
        if (baseActivity != null) {
            baseActivity.addRequestToRequestCache(activityRequestContext);
        }
    }

    @Override
    public void updateViewData(int requestId, String dataModel) {
        if (requestId == 523) {
            // Ends the pull refresh before parsing, so even an empty or unparseable reply stops
            // the indicator.
            recyclerView.refreshComplete();
            DynamicNewsData getModel = JsonResolver.parse(dataModel, DynamicNewsData.class);
            // A null parse or an empty page calls endRefreshWithoutLoadMore and leaves the list,
            // cursor and banner as they were.
            if (getModel == null || getModel.getNewsDataList() == null || getModel.getNewsDataList().size() == 0) {
                endRefreshWithoutLoadMore();
                return;
            }
            // Runs before appendNewsList updates the cursor, so "0" still identifies a first-page
            // reply here.
            if (StringUtils.isEmpty(newsList) || "0".equals(lastNewsId)) {
                endRefreshWithLoadMore();
            } else {
                finishLoading();
            }
            // The banner is rebuilt from every non-empty reply, load-more pages included.
            updateBanner(getModel);
            appendNewsList(getModel);
        }
    }

    protected void onVisibleChanged(boolean isVisible) {
    }

    private void updateBanner(DynamicNewsData getModel) {
        if (getModel == null) {
            return;
        }
        // Overwritten even with null or empty, in which case the else branch removes the header.
        bannerNewsList = getModel.getBannerList();
        if (!StringUtils.isEmpty(bannerNewsList)) {
            // 广告
            bannerLinks = toAdLinks(getModel.getBannerList());
            if (!StringUtils.isEmpty(bannerLinks)) {
                // Dots are rebuilt only when at least one banner item has an image.
                buildDots(bannerLinks.size());
            }
            // The guard keeps repeated refreshes from adding the same header twice.
            if (super.adapter.getHeaderViewsCount() == 0) {
                super.adapter.addHeaderView(headerView);
            }
            // Resets the carousel before startCarousel posts the new link data.
            carousel.resetPages();
            carousel.setPageSelecetListener(this);
            startCarousel();
        } else {
            if (super.adapter.getHeaderViewsCount() > 0) {
                super.adapter.removeHeaderView();
            }
        }
    }

    private void buildDots(int size) {
        // Clears old dots on each rebuild so their count matches the current links.
        dotLayout.removeAllViews();
        // 多于1个图 才设置小点
        if (size > 1) {
            for (int i = 0; i < bannerLinks.size(); i++) {
                ImageView imageView = new ImageView(baseActivity);
                // Dot id equals its index so highlightDot can find it with findViewById; three
                // links give ids 0, 1 and 2, each followed by a 4dp spacer, six children in all.
                imageView.setId(i);
                imageView.setImageResource(R.drawable.importantnews_small_dot);
                // 间距
                View spaceView = new View(baseActivity);
                spaceView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dpToPx(4f, baseActivity), LinearLayout.LayoutParams.WRAP_CONTENT));
                // 加载点布局
                dotLayout.addView(imageView);
                dotLayout.addView(spaceView);
            }
        }
    }

    private void highlightDot(int index) {
        ImageView imageView = (ImageView) dotLayout.findViewById(index);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.importantnews_big_dot);
            // 保证其他的都为很小的小圆点
            for (int i = 0; i < bannerLinks.size(); i++) {
                if (i != index) {
                    imageView = (ImageView) dotLayout.findViewById(i);
                    imageView.setImageResource(R.drawable.importantnews_small_dot);
                }
            }
        }
    }

    /**
     * Keeps only items with an image, in order; banner [A with image, B without, C with image]
     * gives links [A, C].
     */
    private List<ADLinkData> toAdLinks(List<DynamicNewsData.NewsData> dynamicNews) {
        List<ADLinkData> adLinks = new ArrayList<ADLinkData>();
        for (int i = 0; i < dynamicNews.size(); i++) {
            DynamicNewsData.NewsData dynamicNewsData = dynamicNews.get(i);
            ADLinkData adData = new ADLinkData();
            // Fixed type "1" and title are carried into AdClickManager.handleClick when the page
            // is clicked.
            adData.setType("1");
            adData.setTitle("要闻详情");
            adData.setUrl(dynamicNewsData.getDetailurl());
            adData.setDisplayContent(dynamicNewsData.getImg());
            // 没有图片则略过
            if (!StringUtils.isEmpty(dynamicNewsData.getImg())) {
                adLinks.add(adData);
            }
        }
        return adLinks;
    }

    /**
     * 增加新闻列表
     * @param model
     */
    private void appendNewsList(DynamicNewsData model) {
        // A "0" cursor means a refresh or first load, so the old items are dropped first.
        if ("0".equals(lastNewsId)) {
            newsList.clear();
        }
        // updateViewData has already returned on an empty page, so index size - 1 is at least 0.
        lastNewsId = model.getNewsDataList().get(model.getNewsDataList().size() - 1).getT();
        newsList.addAll(model.getNewsDataList());
        // Notifies the inner adapter; the LRecyclerViewAdapter wrapper relays the change.
        adapter.notifyDataSetChanged();
    }

    /**
     * 适配器
     */
    private class NewsAdapter extends RecyclerView.Adapter {
        public NewsAdapter() {
            inflater = LayoutInflater.from(baseActivity);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsViewHolder(inflater.inflate(R.layout.item_dynamic_news, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindNewsItem((NewsViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return newsList == null ? 0 : newsList.size();
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, contentView, timeView, tagView;
        ImageView imageView;
        View dividerView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_news_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_news_img);
            contentView = (TextView) itemView.findViewById(R.id.tv_news_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_news_time);
            dividerView = itemView.findViewById(R.id.view_news_divider);
            tagView = (TextView) itemView.findViewById(R.id.tv_item_tag);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Returns when there is no banner or the position is beyond the raw banner list.
        if (StringUtils.isEmpty(bannerNewsList)) {
            return;
        }
        if (bannerNewsList.size() <= position) {
            return;
        }
        // bannerNewsAt counts only image-bearing items, matching toAdLinks, so page 1 of [A with
        // image, B without, C with image] yields C.
        DynamicNewsData.NewsData newsData = bannerNewsAt(position);
        if (newsData == null) {
            return;
        }
        if (!StringUtils.isEmpty(newsData.getTags())) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(newsData.getTags());
        } else {
            tagView.setVisibility(View.GONE);
        }
        titleView.setText(newsData.getTitle());
        // Marks the dot for this page as selected and resets the others.
        highlightDot(position);
    }

    private DynamicNewsData.NewsData bannerNewsAt(int position) {
        for (DynamicNewsData.NewsData item : bannerNewsList) {
            // The post-decrement counts down only on items with an image: for position 1, A leaves
            // 0, B is skipped and C matches.
            if (!StringUtils.isEmpty(item.getImg()) && position-- == 0) {
                return item;
            }
        }
        return null;
    }

    private void bindNewsItem(NewsViewHolder holder, int position) {
        final DynamicNewsData.NewsData newsItem = newsList.get(position);
        holder.titleView.setText(newsItem.getTitle());
        // An item without an image shows its summary text in place of the picture; an item with
        // one hides the summary.
        if (StringUtils.isEmpty(newsItem.getImg())) {
            // 内容
            holder.imageView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(newsItem.getSummary());
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // default_logo is passed as the default image for the load.
            StringUtils.loadImage(newsItem.getImg(), holder.imageView, R.drawable.default_logo);
            holder.contentView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(newsItem.getSite())) {
            holder.timeView.setText(newsItem.getTime());
        } else {
            holder.timeView.setText(newsItem.getTime());
        }
        if (!StringUtils.isEmpty(newsItem.getTags())) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(newsItem.getTags());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        // A tap opens WebActivity with the item's detail URL, title "要闻" and request id -1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                activityRequestContext.setRequestID(-1);
                activityRequestContext.setTitle("要闻");
                activityRequestContext.setUrl(newsItem.getDetailurl());
                if (baseActivity != null) {
                    baseActivity.moveNextActivity(WebActivity.class, activityRequestContext);
                }
            }
        });

    }

    // ============================广告功能===============================//
    private class BannerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only code 1003, sent by startCarousel, is handled; other messages are ignored.
            if (msg.what == 1003) {
                carousel.setIsCarouseAutoPlay(true);
                if (bannerLinks != null && bannerLinks.size() > 0) {
                    carousel.setVisibility(View.VISIBLE);
                    carousel.setData(bannerLinks, carouselListener);
                    // Once links are set, the carousel view is disabled with setEnabled(false).
                    carousel.setEnabled(false);
                }
                if (bannerLinks == null || bannerLinks.size() == 0) {
                    // INVISIBLE hides the carousel but keeps its space in the header layout.
                    carousel.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void startCarousel() {
        // Stops current playback before new data is posted; the handler applies it on a later pass
        // of the message loop, not inside updateBanner.
        carousel.stopPlay();
        handler.sendEmptyMessage(1003);
    }

    private void onBannerClick(int index) {
        if (bannerLinks == null || bannerLinks.isEmpty()) {
            return;
        }
        AdClickManager.handleClick(bannerLinks.get(index), baseActivity);
        // The event name uses a 1-based position: index 0 logs "news_function_1_1".
        StatisticsManager.onEvent(baseActivity, "news_function_1_" + (index + 1));
    }

    protected void onTabChanged(int position) {

    }

    @Override
    protected void onItemClicked(int position) {
    }
}
