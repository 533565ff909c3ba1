/*
 * Shows a video's course list as a two-column grid under a header view, and opens a chosen video
 * in a new player screen. The hosting GeniusSchoolVideoActivity owns the network side: this
 * fragment builds request 425 and queues it through the activity, and pull-to-refresh or load-more
 * only set the page and a loading flag on the activity and call its loadData. Replies come back
 * through onRequestSucceed. There, the local page counter decides whether the parsed list replaces
 * the grid or is appended to it. openVideo clears the activity's loading flag, which is what lets
 * later page replies be dropped.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.GeniusSchoolVideoActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.PlayVideoData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.HeaderSpanSizeLookup;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习视频课程列表界面
 */
public class GeniusSchoolVideoContentFragment extends BaseRecyclerLazyFragment {


    /**
     * Inner grid adapter. The wrapper passed to the RecyclerView is recyclerAdapter, which adds
     * the header on top of this one.
     */
    private VideoListAdapter adapter;
    View itemView;
    /**
     * Set in onAttach by casting the host, so this fragment only works inside
     * GeniusSchoolVideoActivity; any other host fails with a ClassCastException.
     */
    private GeniusSchoolVideoActivity activity;

    FrameLayout emptyView;

    /**
     * Header row, hidden until the first non-empty video list arrives.
     */
    View topView;
    PlayVideoData playVideoData;
    List<String> titles = new ArrayList<>();

    DisplayImageOptions imageOptions;
    /**
     * One-based page index mirrored into the activity on refresh and load-more. It is stepped back
     * whenever a page reply brings nothing usable, so it never stays ahead of the data shown.
     */
    int page = 1;
    int pageSize = 20;

    private List<TradeForeignData.ListBean> tradeList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is already available in onAttach, so activity is set before onViewCreated
        // or any request callback can use it.
        activity = (GeniusSchoolVideoActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        itemView = inflater.inflate(R.layout.genius_school_video_conten_fragment, container, false);

        return itemView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid and header are built here because the base class has already made recyclerView
        // available by this point.
        initRecyclerView();
    }

    protected void requestData() {

        requestVideoList();
    }



    protected void requestVideoList() {

        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();

        // A null or "0" section is left out, so such requests carry only videoid. The null check
        // stops the string concatenation from sending the text "null".
        if(!"0".equals(activity.getSection())&&activity.getSection()!=null) {
            keyValueDatas.add(new KeyValueData("section", activity.getSection() + ""));
        }
        keyValueDatas.add(new KeyValueData("videoid", activity.getVideoId()+""));

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(425);
        activityRequestContext.setKeyValueDatas(keyValueDatas);

        // The request is only queued on the activity. Its reply reaches this fragment through
        // onRequestSucceed with the same ID, 425.
        activity.addRequestToRequestCache(activityRequestContext);
    }


    @Override
    public void onRequestSucceed(int requestID, String requestPath) {
        // Ends the refresh or load-more indicator first, whatever the reply holds.
        refreshComplete();
        if (requestID == 425) {
            playVideoData = JsonResolver.fromJson( requestPath, PlayVideoData.class);
            // Parsing may yield null at any level. A missing or empty video list counts as "no
            // data".
            if (playVideoData == null || playVideoData.getData() == null||playVideoData.getData().getVideoList() == null||
                    playVideoData.getData().getVideoList().size()==0) {
                // A failed load-more undoes its page++ so the next attempt asks for the same page
                // again. For example, if page 3 comes back empty, page returns to 2. Page 1 is
                // never lowered below 1.
                if(page>1){
                    page--;
                }
                showNoData();
                return;
            }

            // On this path the list is known to be non-empty, so the header is shown before rows
            // are bound.
            if (playVideoData.getData() != null && playVideoData.getData().getVideoList() != null && playVideoData.getData().getVideoList().size() > 0) {
                topView.setVisibility(View.VISIBLE);
                // Later pages are appended only while the activity reports a list load in
                // progress. openVideo clears that flag, so a late page reply after a video is
                // opened is dropped, and page steps back so the next load-more asks for it again.
                if (page > 1) {
                    if (activity.isLoadingList()) {
                        adapter.addAll(playVideoData.getData().getVideoList());
                    } else {
                        page--;
                    }
                } else {
                    // Page 1 comes from a refresh or the first load, so the whole list is replaced
                    // rather than appended.
                    onDataLoaded();
                    adapter.setDataList(playVideoData.getData().getVideoList());
                }
            }
        }
    }


    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);

    }



    private void initRecyclerView() {
        // Inflated without a parent because LRecyclerViewAdapter hosts it as a header. It starts
        // GONE so an empty screen shows no header.
        topView = LayoutInflater.from(context).inflate(R.layout.genius_sclool_list_item_top, null);
        topView.setVisibility(View.GONE);

        // Every cover shares one option set: a default logo while loading, for an empty URL and on
        // failure, RGB_565 bitmaps to halve memory per pixel, memory caching, and a reset of the
        // recycled view before each load.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_logo)
                .showImageForEmptyUri(R.drawable.default_logo)
                .showImageOnFail(R.drawable.default_logo)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        recyclerView.setBackgroundResource(R.color.color_standard_white);
        recyclerView.setFocusableInTouchMode(false);
        adapter = new VideoListAdapter(context);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        setRefreshEnabled(true);
        recyclerView.setAdapter(recyclerAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        // HeaderSpanSizeLookup gets the wrapper adapter and the span count of 2, and decides each
        // row's span from them.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((LRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
        // The header is added after the wrapper is attached to the list and before any data
        // arrives.
        recyclerAdapter.addHeaderView(topView);
    }



    @Override
    protected void onLazyLoad() {
        // Both flags come from the base class. The request runs only once the view is prepared and
        // the fragment is actually visible, so hidden pages do not load.
        if (!this.isPrepared || !this.isVisibleToUser) {
            return ;
        }

        requestData();

    }



    @Override
    protected void hideEmptyView() {
        super.hideEmptyView();
        if(emptyView!=null) {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onRefresh() {
        page = 1;
        activity.setPage(page);
        // Setting the loading flag tells onRequestSucceed's later-page path that appending is
        // still wanted. The activity's loadData performs the actual request.
        activity.setLoadingList(true);
        activity.loadData();
    }


    @Override
    protected void onLoadMore() {
        page++;
        activity.setPage(page);

        activity.setLoadingList(true);
        activity.loadData();
    }

    @Override
    protected void onItemClick(int position) {

        // The click position is used directly as an index into the adapter's data list. The raw
        // List cast is needed because the base adapter's list element type is not the video bean.
        openVideo((PlayVideoData.DataBean.VideoListBean) ((List) adapter.getmDataList()).get(position));
    }


    class VideoViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final RelativeLayout backgroundLayout;
        private final LinearLayout contentLayout;
        private final ImageView coverImage;
        private final ImageView playIcon;
        private final TextView timeText;
        private final TextView titleText;
        private final View leftView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.backgroundLayout = (RelativeLayout)rootView.findViewById(R.id.live_backgroud_rlayout);
            this.contentLayout = (LinearLayout)rootView.findViewById(R.id.backgroud_llayout);
            this.coverImage = (ImageView)rootView.findViewById(R.id.live_backgroud_img);
            this.playIcon = (ImageView)rootView.findViewById(R.id.news_play_img);
            this.timeText = (TextView)rootView.findViewById(R.id.tv_time);
            this.titleText = (TextView)rootView.findViewById(R.id.name_tv);
            this.leftView = (View) rootView.findViewById(R.id.left_view);

        }
    }

    /**
     * Binds video beans from the base adapter's mDataList into the cover, duration and title of
     * each grid cell.
     */
    private class VideoListAdapter extends RecyclerListBaseAdapter {

        private LayoutInflater inflater;


        public VideoListAdapter(Context mContext) {
            this.inflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.genius_sclool_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            PlayVideoData.DataBean.VideoListBean vb = (PlayVideoData.DataBean.VideoListBean) mDataList.get(position);
            VideoViewHolder viewHolder = (VideoViewHolder)holder;
            ImageLoader.getInstance().displayImage(vb.getImgUrl(), viewHolder.coverImage, imageOptions);
            ImageLoader.getInstance().displayImage(vb.getImgUrl(), viewHolder.coverImage, imageOptions);

            viewHolder.timeText.setText(vb.getTimeSpan());
            viewHolder.titleText.setText(vb.getTitle());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -2);
            // Margins are worked out in pixels from dp on every bind. For example, at density 2.0,
            // 15dp gives 30px, 7dp gives 14px and 1dp gives 2px; the int cast truncates any
            // fraction.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int magin_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
            int magin_first = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, dm);
            int magin_last = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);

            // 左右两列使用对称的边距
            if(position%2==0){
                // Even positions get 15dp on the left and 7dp on the right, and odd positions
                // mirror that. Cells that sit side by side therefore leave a 14dp gap between them
                // and 15dp at each screen edge.
                linearParams.setMargins(magin_last, magin_1,magin_first ,magin_1);
            }else{
                linearParams.setMargins(magin_first, magin_1, magin_last, magin_1);
            }
            // A new LayoutParams object, matching width and wrapping height, is set on every bind
            // so a recycled cell never keeps the other column's margins.
            viewHolder.contentLayout.setLayoutParams(linearParams);




        }
    }


    private void openVideo(PlayVideoData.DataBean.VideoListBean newsBean){
        // Starts a fresh player activity with the current section and the clicked video's ID.
        GeniusSchoolVideoActivity.start(context,activity==null?null:activity.getSection(),newsBean.getVideoId(),GeniusSchoolVideoActivity.class);
        // Clearing the loading flag makes any page reply still in flight be dropped by
        // onRequestSucceed.
        activity.setLoadingList(false);
}



}
