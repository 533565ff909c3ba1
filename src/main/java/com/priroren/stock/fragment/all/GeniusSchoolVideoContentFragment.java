/*
 * Shows a two-column grid of video cards under a full-width header, fed by the hosting
 * GeniusSchoolVideoActivity rather than by requests of its own. Becoming visible queues a request
 * with ID 425 in the host's request cache; refresh and load-more instead set the host's page index
 * and data-loaded flag and call its requestPlayVideo. Results come back through updateViewData,
 * which only reacts to tag 425 and either replaces the list, appends to it, or steps the local
 * page counter back. Tapping a card starts the section video player and clears the host's
 * data-loaded flag, which updateViewData checks before appending a later page.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.GeniusSchoolVideoActivity;
import com.priroren.stock.chatroom.ui.HKUSVideoAbstractActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.PlayVideoData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.HeaderSpanSizeLookup;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class GeniusSchoolVideoContentFragment extends BaseRecyclerLazyFragment {

    /**
     * Starts GONE and is made visible only once updateViewData receives a non-empty video list.
     */
    View headerView;
    View rootView2;
    DisplayImageOptions imageOptions;
    FrameLayout emptyView;
    List<String> imageUrls = new ArrayList<>();
    private VideoAdapter adapter3;
    private GeniusSchoolVideoActivity activity2;

    /**
     * One-based page counter kept in step with the host's page index; when a later page comes back
     * empty it is stepped back so the next load-more asks for the same page again.
     */
    int page = 1;
    int pageSize = 20;
    private List<TradeForeignData.ListBean> tradeList = new ArrayList<>();
    PlayVideoData videoData;

    /**
     * Uses the inherited activity and recyclerView, so it runs from onViewCreated after
     * super.onViewCreated.
     */
    private void initViews() {
        headerView = LayoutInflater.from(activity).inflate(R.layout.view_genius_school_video_header, null);
        headerView.setVisibility(View.GONE);

        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_chart_bg) // 设置图片Uri地址为空时的图片
                .showImageOnFail(R.drawable.default_chart_bg) // 设置图片加载失败时的图片
                .bitmapConfig(Bitmap.Config.RGB_565) // 图片的解码设置
                .resetViewBeforeLoading(true) // 设置下载前Imageview是否重置
                .cacheInMemory(true) // 是否内存中缓存
                .displayer(new SimpleBitmapDisplayer()) // 设置显示方式.
                .build();

        recyclerView.setBackgroundResource(R.color.color_exception);
        recyclerView.setFocusableInTouchMode(false);

        // adapter3 owns the video list; the LRecyclerViewAdapter wrapping it is what holds the
        // header and is what the RecyclerView sees.
        adapter3 = new VideoAdapter(activity);
        adapter = new LRecyclerViewAdapter(adapter3);


        enableItemClick(true);

        recyclerView.setAdapter(adapter);
        final GridLayoutManager manager = new GridLayoutManager(activity, 2);
        // The span lookup is given the wrapping adapter, since that is the one that knows about
        // the header, together with the grid's span count of 2.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((LRecyclerViewAdapter) recyclerView.getAdapter(), manager.getSpanCount()));
        recyclerView.setLayoutManager(manager);

        adapter.addHeaderView(headerView);

    }


    @Override
    protected void onItemClicked(int position) {
        List<PlayVideoData.DataBean.VideoListBean> videoList = adapter3.getDataList();
        playVideo(videoList.get(position));
    }

    private void playVideo(PlayVideoData.DataBean.VideoListBean videoBean) {
        // The section ID passed on is null when the host is missing; afterwards the data-loaded
        // flag is cleared, so a page arriving later is not appended while it stays false.
        SystemBasicSubActivity activity = this.activity;

        HKUSVideoAbstractActivity.startSectionVideo(activity, activity2 == null ? null : activity2.getSectionId(), videoBean.getVideoId(), GeniusSchoolVideoActivity.class);

        activity2.setDataLoaded(false);

    }

    @Override
    protected void onRefreshData() {
        page = 1;
        activity2.setPageIndex(page);
        activity2.setDataLoaded(true);
        activity2.requestPlayVideo();
    }

    @Override
    protected void onLoadMoreData() {
        activity2.setPageIndex(++page);
        activity2.setDataLoaded(true);
        activity2.requestPlayVideo();
    }

    @Override
    protected void lazyLoad2() {
        if (this.activityCreated && visibleToUser) {   //获取是否可见
            loadVideos();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    //  视频列表
    protected void requestVideoList() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        // The section is sent only when it is neither "0" nor null; "0".equals(null) is false, so
        // null is excluded by the second test. For example, section "12" with live ID 7 gives
        // section=12 and videoid=7, while section "0" gives only videoid=7.
        if (!"0".equals(activity2.getSectionId()) && activity2.getSectionId() != null) {
            keyValueDatas.add(new KeyValueData("section", "" + activity2.getSectionId()));
        }
        keyValueDatas.add(new KeyValueData("videoid", "" + activity2.getLiveId()));

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(425);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        activity2.addRequestToRequestCache(activityRequestContext);
    }

    protected void loadVideos() {
        requestVideoList();
    }

    @Override
    protected void netChanged(boolean isNetConnect) {
        super.netChanged(isNetConnect);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity2 = (GeniusSchoolVideoActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView2 = inflater.inflate(R.layout.fragment_genius_school_video_list, container, false);
        return rootView2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }

    @Override
    public void updateViewData(int tag, String result) {
        finishLoading();

        if (tag == 425) {
            videoData = CommonDataParser.fromJson2(result, PlayVideoData.class);
            // A null parse, missing data, or an empty list all count as "no more": page 3 is
            // stepped back to 2, while page 1 stays at 1.
            if (videoData == null || videoData.getData() == null || videoData.getData().getVideoList() == null || videoData.getData().getVideoList().size() == 0) {
                // 如果没有更多数据，则隐藏footer布局
                if (page > 1) {
                    page = page - 1;
                }
                endRefreshWithoutLoadMore();
            } else if (videoData.getData() != null && videoData.getData().getVideoList() != null && videoData.getData().getVideoList().size() > 0) {
                headerView.setVisibility(View.VISIBLE);
                // A later page is appended only if the data-loaded flag is still set; if playVideo
                // cleared it in the meantime, the page is dropped and the counter goes back, e.g.
                // 4 becomes 3.
                if (page > 1) {//加载更多
                    if (activity2.isDataLoaded()) {
                        adapter3.addAll(videoData.getData().getVideoList());
                    } else {
                        page = page - 1;
                    }
                } else {//首次加载
                    // The first page replaces the whole list rather than adding to it, so a
                    // refresh does not duplicate cards.
                    endRefreshWithLoadMore();
                    adapter3.setDataList(videoData.getData().getVideoList());
                }
            }
        }
    }


    /**
     * Binds each video bean to a card and sets margins according to the card's column.
     */
    private class VideoAdapter extends RecyclerListBaseAdapter<PlayVideoData.DataBean.VideoListBean> {

        private LayoutInflater inflater;

        public VideoAdapter(Context mContext) {
            inflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            PlayVideoData.DataBean.VideoListBean bean = mDataList.get(position);

            final VideoViewHolder tradeForeignViewHolder = (VideoViewHolder) holder;
            // Failures from the image loader are printed and do not stop the binding of the title
            // and time.
            try {
                ImageLoader
                        .getInstance()
                        .displayImage(
                                bean.getImgUrl(),
                                tradeForeignViewHolder.thumbView,
                                imageOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ImageLoader
                        .getInstance()
                        .displayImage(
                                bean.getImgUrl(),
                                tradeForeignViewHolder.thumbView,
                                imageOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tradeForeignViewHolder.timeView.setText(bean.getTimeSpan());
            tradeForeignViewHolder.titleView.setText(bean.getTitle());


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 1, 7 and 15 dp margins are converted to pixels; at density 2.0 they become 2, 14
            // and 30 px.
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                    dm);
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f,
                    dm);
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                    dm);
            // setMargins takes left, top, right, bottom. Even positions get 15dp on the left and
            // 7dp on the right, and odd positions get the reverse, so the outer edges have 15dp
            // and the gap between the two columns is 7dp + 7dp = 14dp. This assumes even positions
            // fall in the left column.
            if (position % 2 == 0) {
                params.setMargins(right, top, left, top);
            } else {
                params.setMargins(left, top, right, top);
            }
            tradeForeignViewHolder.cardLayout.setLayoutParams(params);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater
                    .from(mContext)
                    .inflate(R.layout.item_genius_school_video_list, parent, false);
            RecyclerView.ViewHolder viewHolder = new VideoViewHolder(itemView);
            return viewHolder;
        }
    }

    /**
     * Looks up a card's child views once when it is inflated, so binding does not repeat
     * findViewById.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contentLayout;
        private LinearLayout cardLayout;
        private ImageView thumbView;
        private ImageView playIcon;
        private TextView timeView;
        private TextView titleView;
        private View divider;

        private final View itemView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews(itemView);
        }

        private void initViews(View view) {
            contentLayout = (RelativeLayout) view.findViewById(R.id.relative_item_foreign_parent_layout);
            cardLayout = (LinearLayout) view.findViewById(R.id.linear_video);
            thumbView = (ImageView) view.findViewById(R.id.imageview_img_foreign_list);
            playIcon = (ImageView) view.findViewById(R.id.imageview_play_icon);
            timeView = (TextView) view.findViewById(R.id.recyclerview_time_list);
            titleView = (TextView) view.findViewById(R.id.foreign_title_textview);
            divider = view.findViewById(R.id.item_divider);
        }
    }

}
