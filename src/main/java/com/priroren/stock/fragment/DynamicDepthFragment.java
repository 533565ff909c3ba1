/*
 * Shows a paged list of in-depth articles under a banner carousel header, both filled from the
 * reply to request 605. requestNews sends the cursor lastTid. updateViewData checks the reply and
 * ends the refresh or load-more state; then bindData rebuilds the carousel and appendItems extends
 * itemList and moves lastTid. The carousel starts through a Handler message, and its page
 * callbacks update the header's tag, title and dots from banners, which bindData keeps in step
 * with adLinks. A lastTid of 0 marks a fresh load, which clears the list and lets the banners be
 * replaced or the header removed.
 */
package com.priroren.stock.fragment;

import android.graphics.Bitmap;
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
import com.priroren.stock.data.entity.DynamicDepthData;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/***
 * 深度详情
 */
public class DynamicDepthFragment extends BaseRecyclerLazyFragment implements CarouselView.CarouselPageListener {
    private View rootView;
    private LayoutInflater inflater;

    private View headerView;
    private CarouselView carousel;
    private TextView bannerTagView;//Banner тэг
    private TextView bannerTitleView;//Banner 文字
    private LinearLayout dotLayout;//轮播图小点容器

    private NewsAdapter newsAdapter;
    /**
     * Articles from all loaded pages; cleared only when a reply arrives while lastTid is 0.
     */
    private List<DynamicDepthData.Items> itemList = new ArrayList<>();//记录一个新闻集合

    /**
     * Cursor sent as tid; 0 asks for the first page, and appendItems sets it to the tid of the
     * last item received.
     */
    private int lastTid = 0;//取完数据之后最后一个行情的id

    /**
     * Carousel entries built only from banners that have an image; they drive the dots, the
     * carousel data and banner clicks.
     */
    private List<ADLinkData> adLinks = new ArrayList<>();//轮播
    /**
     * After bindData, holds the same image-bearing banners as adLinks in the same order;
     * onPageSelected reads the tag and title from it.
     */
    private List<DynamicDepthData.Banner> banners = new ArrayList<>();//轮播

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyclerview_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests only while nothing is loaded, so resuming keeps earlier pages.
        if (StringUtils.isEmptyList(itemList)) {
            requestNews();
        }

    }

    //初始化新闻界面
    private void initViews() {
        baseActivity.getLayoutInflater();
        inflater = LayoutInflater.from(baseActivity);

        // Inflated without a parent so it can later be added to the wrapper adapter as a header,
        // which happens only when banners exist.
        headerView = inflater.inflate(R.layout.header_dynamic_news, null);
        carousel = (CarouselView) headerView.findViewById(R.id.carousel_title);
        bannerTagView = (TextView) headerView.findViewById(R.id.tv_banner_tag);
        bannerTitleView = (TextView) headerView.findViewById(R.id.tv_banner_title);
        dotLayout = (LinearLayout) headerView.findViewById(R.id.dotLayout);

        newsAdapter = new NewsAdapter();
        recyclerView.setFocusableInTouchMode(false);
        adapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        recyclerView.setPullRefreshEnabled(true);
    }

    @Override
    protected void onRefreshData() {
        // A zero cursor makes the reply replace the list and lets the banner header be rebuilt or
        // removed.
        lastTid = 0;
        requestNews();
    }

    /**
     * 每次请求完需要吧lastId赋值，即为当前集合最后一个id
     */
    @Override
    protected void onLoadMoreData() {
        requestNews();
    }


    /**
     * Queues request 605 with the current cursor and user token; nothing is sent while the
     * fragment has no activity.
     */
    public void requestNews() {
        List<KeyValueData> data = new ArrayList<>();
        data.add(new KeyValueData("tid", lastTid));
        data.add(new KeyValueData("userToken", UserManager.getUserToken()));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(605);
        activityRequestContext.setKeyValueDatas(data);
        if (baseActivity != null) {
            baseActivity.addRequestToRequestCache(activityRequestContext);
        }
    }

    @Override
    public void updateViewData(int requestId, String resultJson) {
        switch (requestId) {
            case 605:
                // The pull-refresh indicator is closed before parsing, so it stops even when the
                // reply turns out to be empty.
                recyclerView.refreshComplete();
                DynamicDepthData depthModel = JsonResolver.parse(resultJson, DynamicDepthData.class);
                // A missing level anywhere down to an empty items list ends paging and leaves both
                // the list and the banners as they were.
                if (depthModel == null || depthModel.getData() == null ||
                        depthModel.getData().getList() == null ||
                        depthModel.getData().getList().getItems() == null ||
                        depthModel.getData().getList().getItems().size() == 0

                        ) {//无数据
                    endRefreshWithoutLoadMore();
                    return;
                }
                // Evaluated before appendItems moves the cursor, so lastTid is still the value
                // that was sent.
                if (StringUtils.isEmptyList(itemList) || lastTid == 0) {//首次加载或刷新
                    endRefreshWithLoadMore();
                } else {//加载更多
                    finishLoading();
                }
                // bindData must run before appendItems: its refresh test relies on lastTid still
                // being 0, and appendItems overwrites it with the last item's tid.
                bindData(depthModel);
                appendItems(depthModel);
                break;
        }
    }

    protected void onVisibleChanged(boolean isVisibleToUser) {
    }

    /**
     * 设置Banner数据
     */
    private void bindData(DynamicDepthData data) {
        // With no banners in a load-more response the method returns here, so the header and
        // carousel keep their previous state; a refresh without banners reaches the removal branch.
        if (data == null || data.getData() == null
                || ((data.getData().getBanner() == null || data.getData().getBanner().size() == 0) && lastTid != 0)) {
            return;
        }
        banners = data.getData().getBanner();
        // Reached with an empty list only on a refresh, which removes the header so the list
        // starts with articles.
        if (StringUtils.isEmptyList(banners)) {//没有数据时
            if (adapter.getHeaderViewsCount() > 0) {
                adapter.removeHeaderView();
            }
        } else {
            // Banners without an image are dropped from adLinks and from banners, so positions
            // line up between the two lists.
            adLinks = buildAdLinks(data.getData().getBanner());
            banners = new ArrayList<>();
            for (DynamicDepthData.Banner b : data.getData().getBanner()) {
                if (!StringUtils.isEmptyText(b.getImg())) {
                    banners.add(b);
                }
            }
            if (!StringUtils.isEmptyList(adLinks)) {
                addDots(adLinks.size());
            }
            if (adapter.getHeaderViewsCount() == 0) {
                adapter.addHeaderView(headerView);
            }
            carousel.resetCarousel();
            carousel.setPageSelecetListener(this);
            startCarousel();
        }
    }

    /**
     * 添加小点
     *
     * @param adCount
     */
    private void addDots(int adCount) {
        // Old dots are always cleared; a single banner gets none, since there is nothing to switch
        // between.
        dotLayout.removeAllViews();
        if (adCount <= 1) {
            return;
        }
        // Each dot's view id is its index, which selectDot uses to find it, and a 4 dp spacer
        // follows it; three banners give dot ids 0, 1 and 2 and six children in all.
        for (int i = 0; i < adLinks.size(); i++) {
            ImageView icDot = new ImageView(baseActivity);
            icDot.setId(i);
            icDot.setImageResource(R.drawable.importantnews_small_dot);
            View line = new View(baseActivity);
            line.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dp2px(4.0F, baseActivity),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dotLayout.addView(icDot);
            dotLayout.addView(line);

        }
    }

    /**
     * 轮播选中小点
     *
     * @param currPos
     */
    private void selectDot(int currPos) {
        // When no dot has this id, as with one banner, nothing changes; otherwise the chosen dot
        // gets the big image and every other index the small one.
        View dotSel = dotLayout.findViewById(currPos);
        if (dotSel == null) {
            return;
        }
        ImageView imgSel = (ImageView) dotSel;
        imgSel.setImageResource(R.drawable.importantnews_big_dot);
        for (int i = 0; i < adLinks.size(); i++) {
            if (i != currPos) {
                View dotNor = dotLayout.findViewById(i);
                ImageView imgNor = (ImageView) dotNor;
                imgNor.setImageResource(R.drawable.importantnews_small_dot);
            }
        }
    }

    /**
     * Banner转轮播数据
     *
     * @param bannerModels
     * @return
     */
    private List<ADLinkData> buildAdLinks(List<DynamicDepthData.Banner> bannerModels) {
        List<ADLinkData> adLinkDatas = new ArrayList<>();
        for (int i = 0; i < bannerModels.size(); i++) {
            DynamicDepthData.Banner f10Banner = bannerModels.get(i);
            ADLinkData adLinkData = new ADLinkData();
            // Each entry gets type "1", a fixed title and the banner's url, with the image as the
            // content to display; entries without an image are built but not kept.
            adLinkData.setType("1");
            adLinkData.setTitle("深度详情");
            adLinkData.setUrl(f10Banner.getUrl());
            adLinkData.setDisplayContent(f10Banner.getImg());
            if (!StringUtils.isEmptyText(f10Banner.getImg())) {
                adLinkDatas.add(adLinkData);
            }
        }
        return adLinkDatas;
    }

    /***
     * 加载数据
     * @param depthModel
     */
    private void appendItems(DynamicDepthData depthModel) {
        // A zero cursor means this page replaces the list.
        if (lastTid == 0) {
            itemList.clear();
        }
        // The next cursor is the tid of the last item in this reply; updateViewData has already
        // made sure the items list is non-empty.
        lastTid = depthModel.getData().getList().getItems().get(depthModel.getData().getList().getItems().size() - 1).getTid();
        itemList.addAll(depthModel.getData().getList().getItems());
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        // Positions come from the carousel, which is built from adLinks; banners holds the same
        // filtered entries, and the bounds check only prevents reading past the end.
        if (StringUtils.isEmptyList(banners) || banners.size() <= position) {
            return;
        }
        DynamicDepthData.Banner banner = banners.get(position);
        if (!StringUtils.isEmptyText(banner.getTags())) {//Banner тэг
            bannerTagView.setVisibility(View.VISIBLE);
            bannerTagView.setText(banner.getTags());
        } else {
            bannerTagView.setVisibility(View.GONE);
        }
        bannerTitleView.setText(banner.getTitle());
        selectDot(position);

    }

    protected void onScrollToItem(int firstVisibleItem) {

    }

    @Override
    protected void onItemClicked(int position) {
    }

    @Override
    protected void lazyLoad2() {

    }

    private class NewsAdapter extends RecyclerView.Adapter {

        public NewsAdapter() {
            inflater = LayoutInflater.from(baseActivity);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsViewHolder(inflater.inflate(R.layout.item_dynamic_depth, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((NewsViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return itemList == null ? 0 : itemList.size();
        }

    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    private void bindItem(NewsViewHolder holder, int position) {
        final DynamicDepthData.Items item = itemList.get(position);
        holder.titleView.setText(item.getTitle());
        if (StringUtils.isEmptyText(item.getImage())) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            StringUtils.loadImage(item.getImage(), holder.imageView, R.drawable.default_logo);
        }
        holder.timeView.setText(item.getPubdate());
        if (!StringUtils.isEmptyText(item.getTags())) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(item.getTags());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled row opens the current item's link in WebActivity under a
        // fixed title.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRequestContext context = new ActivityRequestContext();
                context.setRequestID(-1);
                context.setTitle("深度详情");
                context.setUrl(item.getLink());
                if (baseActivity != null) {
                    baseActivity.moveNextActivity(WebActivity.class, context);
                }
            }
        });
    }


    /**
     * ViewHolder
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {


        TextView titleView;//标题
        ImageView imageView;//图片
        TextView contentView;//描述
        TextView timeView;//时间
        View dividerView;
        TextView tagView;//TAG

        public NewsViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_news_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_news_img);
            contentView = (TextView) itemView.findViewById(R.id.tv_news_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_news_time);
            dividerView = (View) itemView.findViewById(R.id.view_news_divider);
            tagView = (TextView) itemView.findViewById(R.id.tv_item_tag);
        }
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the fragment,
     * so carousel messages run there.
     */
    private final Handler carouselHandler = new CarouselHandler();

    private class CarouselHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by startCarousel after prepare: it turns on auto play and gives adLinks to
                // the carousel, or makes the carousel invisible, still taking its space, when
                // there are none.
                case 1003://启动广告轮播
                    carousel.setIsCarouseAutoPlay(true);
                    if (adLinks != null && adLinks.size() > 0) {
                        carousel.setVisibility(View.VISIBLE);
                        carousel.setData(
                                adLinks, carouselListener);
                        carousel.setEnabled(false);
                    }
                    if (adLinks == null || adLinks.size() == 0) {
                        carousel.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private CarouselView.CarouselItemListener carouselListener = new CarouselView.CarouselItemListener() {

        @Override
        public void onDisplayImage(ADLinkData data, CarouselView.CarouselItem item, ImageView imageView) {
            // Shows a default logo while loading, for an empty URL and on failure, and caches in
            // memory and on disk with RGB_565 bitmaps.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_logo) // resource
                    // or
                    // drawable
                    .showImageForEmptyUri(R.drawable.default_logo) // resource or
                    // drawable
                    .showImageOnFail(R.drawable.default_logo) // resource or
                    // drawable
                    .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true).cacheInMemory(true)
                    .displayer(new SimpleBitmapDisplayer()).build();
            ImageLoader.getInstance().displayImage(data.getDisplayContent(),
                    imageView, options);
            imageView.setContentDescription(data.getTitle());
        }

        @Override
        public void onItemClick(int id, View v) {
            // The carousel's id is passed on as the position into adLinks.
            onBannerClick(id);
        }

    };

    private void startCarousel() {
        // prepare comes first; the data is handed over only when the handler processes message
        // 1003.
        carousel.prepare();
        carouselHandler.sendEmptyMessage(1003);
    }

    /**
     * Banner点击
     *
     * @param position
     */
    private void onBannerClick(int position) {
        // Reports the entry at this position to AdClickManager and logs an event numbered from 1,
        // so position 0 logs "news_function_2_1".
        if (adLinks == null || adLinks.isEmpty()) {
            return;
        }
        AdClickManager.onAdClick(adLinks.get(position), baseActivity);
        StatisticsManager.onEvent(baseActivity, "news_function_2_" + (position + 1));
    }
}
