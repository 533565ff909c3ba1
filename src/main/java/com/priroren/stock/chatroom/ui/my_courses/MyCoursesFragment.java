/*
 * Builds the user's course page. An optional banner carousel, a VIP section, a followed-lives
 * section and a recommend heading are all ListView headers above the main course list, which can
 * embed a horizontal strip of recommended replays. onCreate reads the mode, onCreateView inflates
 * the pull-to-refresh list, and onActivityCreated builds headers, binds adapters and sends the
 * first requests. Responses come back through the host activity into updateViewData, which refills
 * the fragment's lists in place for refreshAdapters to redraw. In mode 0 the fragment also
 * restyles the activity's title bar as the list scrolls.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.UserCourse;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.chatroom.adapter.UserCourseAdapter;
import com.priroren.stock.chatroom.common.recycler.SparseViewHolder;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.BaseListAdapter;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class MyCoursesFragment extends SystemBasicListFragment {

    private UserCourseAdapter vipAdapter;
    private UserCourseAdapter.UserCourseLiveAdapter watchAdapter;
    private CourseListAdapter courseAdapter;
    /**
     * These lists are given to the adapters by reference in initViews. updateViewData clears and
     * refills them instead of replacing them, so the adapters always see current data.
     */
    private List<UserCourse.Item> buyCourses = new ArrayList<>();
    private List<UserCourse.Item> liveCourses = new ArrayList<>();
    private List<UserCourse.Item> watchLiveCourses = new ArrayList<>();
    private List<VideoEntity> recommendVideos = new ArrayList<>();
    private List<ADLinkData> banners = new ArrayList<>();
    /**
     * Last parsed course data; the watch-more click handler and refreshAdapters read its
     * watch-more flag from here.
     */
    private UserCourse userCourse;

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private Button emptyButton;
    private View emptyHint;

    private CarouselView carousel;

    private View vipHeader;
    private View watchHeader;
    private TextView watchMoreView;

    /**
     * Views owned by the host activity and looked up only in initHeader, so they are set only in
     * mode 0, the only mode that reaches updateTitleBar.
     */
    private View titleBar;
    private View titleDivider;
    private ImageView backIcon;
    private TextView titleText;
    private View titleBackground;


    /**
     * Replaced in onCreate from the arguments. 0 turns on the banner header, the banner request
     * and the title restyling.
     */
    private int type = 0; //默认加载我的课程

    /**
     * 顶部图片点击
     */
    private void onBannerClick(int position){
        // position is the carousel's current item; the guard covers a click before any banner list
        // has arrived.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        AdLinkNavigator.handleAdLink(banners.get(position), (SystemBasicActivity) getActivity());
    }

    /**
     * 新建fragment实例
     * @param type 类型，0 为我的课程
     */
    public static MyCoursesFragment newInstance(int type) {
        // The int is stored as a serializable Integer, which onCreate reads back with getInt.
        MyCoursesFragment coursesFragment = new MyCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        coursesFragment.setArguments(bundle);
        return coursesFragment;
    }

    /**
     * 初始化顶部
     */
    private void initHeader(){
        // Inflated with listView as parent but not attached, so it gets list layout params. It is
        // added before initViews runs, so it sits above every section header.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_course_live, listView, false);
        listView.addHeaderView(header);

        carousel = header.findViewById(R.id.carousel);
        carousel.setPointerGravity(Gravity.CENTER); // 底部pointer居中
        carousel.setHighLightPointer(R.drawable.dot_normal_light);

        // 拿到所在Activity里的title组件
        titleBar = getActivity().findViewById(R.id.llTitleLayout);
        titleDivider = getActivity().findViewById(R.id.title);
        backIcon = getActivity().findViewById(R.id.iv_back);
        titleText = getActivity().findViewById(R.id.tv_title);
        titleBackground = getActivity().findViewById(R.id.status_bar_replace);
        getActivity().findViewById(R.id.current_line).setBackgroundColor(getResources().getColor(R.color.LC28));

        // Starts transparent because the list opens scrolled to the top, over the carousel.
        updateTitleBar(true); //刚进入时，顶部title为透明

        // listView滚动监听，根据滚动位置切换title样式
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem 0 means the carousel header is still the top row, and its top
                // offset shows how far it has scrolled. For example, a top of -150 gives 150 > 100
                // and an opaque bar, while -40 keeps it transparent. Once a later row is first,
                // the bar is opaque.
                if(firstVisibleItem <= 0){
                    View topItem = view.getChildAt(0);
                    // No child may be laid out yet when an early scroll callback fires.
                    if (topItem == null) return;

                    if (Math.abs(topItem.getTop()) > 100){//距离顶部100像素后才会使其不透明
                        updateTitleBar(false);
                    }else {
                        updateTitleBar(true);
                    }
                }else {
                    updateTitleBar(false);
                }
            }
        });

    }

    /**
     * 初始化我的vip课程
     */
    private void initVipSection(){

        // Inflated without a parent because it becomes a ListView header later, in initViews.
        vipHeader = LayoutInflater.from(activity).inflate(R.layout.section_course, null);
        ListView innerListView =  vipHeader.findViewById(R.id.lv_courses);
        TextView titleView = vipHeader.findViewById(R.id.tv_section_title);
        titleView.setText("我的VIP课程");
        TextView watchMore = vipHeader.findViewById(R.id.tv_watch_more);
        // The VIP section does not show a "more" link; refreshAdapters toggles only watchMoreView.
        watchMore.setVisibility(View.GONE);
        innerListView.setDivider(null);
        vipAdapter = new UserCourseAdapter();
        vipAdapter.setShowEmptyView(false);
        innerListView.setAdapter(vipAdapter);

    }

    /**
     * 初始化各板块
     */
    private void initSections(){
        // Must run before initViews hands the lists to vipAdapter and watchAdapter, because it
        // creates those adapters.
        initVipSection();

        initWatchSection();
    }

    /**
     * 初始化我关注的直播
     */
    private void initWatchSection(){
        watchHeader = LayoutInflater.from(activity).inflate(R.layout.section_course, null);
        ListView innerListView = watchHeader.findViewById(R.id.lv_courses);
        watchMoreView = watchHeader.findViewById(R.id.tv_watch_more);
        // Stays hidden until refreshAdapters sees a watch-more flag of "1".
        watchMoreView.setVisibility(View.GONE);
        TextView titleView = watchHeader.findViewById(R.id.tv_section_title);
        titleView.setText("我关注的");
        View moreContainer = watchHeader.findViewById(R.id.fl_watch_more);
        // The listener is on the container, so it fires even while the text is hidden. It
        // navigates only when the latest data's flag is "1".
        moreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更多点击
                if (userCourse == null || watchMoreView == null) return;
                if (TextUtils.equals("1", userCourse.getWatchMore())){
                    // 表示需要更多
                    LiveManager.moveToWatchLives((Activity) v.getContext());
                }
            }
        });
        innerListView.setDivider(null);
        watchAdapter = new UserCourseAdapter.UserCourseLiveAdapter();
        watchAdapter.setShowEmptyView(false);
        innerListView.setAdapter(watchAdapter);
    }

    /**
     * 绑定顶部图片
     */
    private void bindCarousel(){

        // Clears the previous pages before a new banner list is bound.
        carousel.reset();
        carousel.setIsCarouseAutoPlay(true);

        // The two checks cover complementary cases. A non-empty list shows and binds the carousel,
        // while a null or empty one makes it INVISIBLE and keeps its space.
        if(banners != null && banners.size() > 0){
            carousel.setVisibility(View.VISIBLE);

            // 监听，返回imageView给用户自行定义显示内容
            carousel.setData(banners, new CarouselView.ItemBinder() {
                @Override
                public void bindImage(ADLinkData data, CarouselView.ItemHolder viewHolder,
                              ImageView imageView) {
                    // Missing or failing URLs fall back to default_picture, and RGB_565 uses 2
                    // bytes per pixel instead of the 4 of ARGB_8888.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(R.drawable.default_picture)
                            .showImageOnFail(R.drawable.default_picture)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .resetViewBeforeLoading(true)
                            .cacheInMemory(true)
                            .displayer(new SimpleBitmapDisplayer())
                            .build();
                    // An exception while starting one banner's load is printed rather than thrown,
                    // so binding the other banners goes on.
                    try{
                        ImageLoader.getInstance().displayImage(data.getDisplayContent(), imageView, options);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemClick(int currentPosition, View view) {
                    onBannerClick(currentPosition);
                }
            });
            carousel.setEnabled(false);
        }
        if (banners == null || banners.size() == 0){
            carousel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化列表
     */
    private void initViews(){
        // Runs first because the adapters it creates receive their lists a few lines below.
        initSections(); // 初始化各板块
        listView.setDivider(null);
        courseAdapter = new CourseListAdapter();
        courseAdapter.setShowEmptyView(false);
        vipAdapter.setData(buyCourses);
        watchAdapter.setData(watchLiveCourses);
        courseAdapter.setData(liveCourses);
        courseAdapter.setVideos(recommendVideos); // 设置推荐视频
        // The empty view is part of the fragment's layout. setEmptyView lets the ListView switch
        // to it based on the adapter's empty state.
        emptyView = getView().findViewById(R.id.stub_no_data);
        emptyImage = emptyView.findViewById(R.id.iv_nodata);
        emptyText = emptyView.findViewById(R.id.tv_nodata_text);
        emptyButton = emptyView.findViewById(R.id.btn_nodata);
        emptyHint = emptyView.findViewById(R.id.tv_nodata_hint);
        emptyImage.setImageResource(R.drawable.no_network_data);
        emptyImage.setVisibility(View.GONE);
        emptyText.setText("你还未购买过任何课程");
        emptyImage.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.GONE);
        emptyHint.setVisibility(View.INVISIBLE);

        listView.setEmptyView(emptyView);

        // Only pull-down refresh is used; onPullLoadMore does nothing.
        refreshListView.setScrollLoadEnabled(false); //关闭下滑加载功能
        // 初始化推荐直播板块
        View recommendLiveView = LayoutInflater.from(activity)
                .inflate(R.layout.section_other_live, listView, false);
        TextView recommendText = recommendLiveView.findViewById(R.id.tv_section_title);
        recommendText.setText("推荐直播");
        TextView recommendMoreText = recommendLiveView.findViewById(R.id.tv_watch_more);
        recommendMoreText.setVisibility(View.GONE);

        // Headers are added before setAdapter, which older ListView versions require. The call
        // order is also the screen order: carousel (mode 0), VIP, followed, then the recommend
        // heading.
        if(vipHeader != null){
            listView.addHeaderView(vipHeader); //vip课程
        }
        if(watchHeader != null){
            listView.addHeaderView(watchHeader); //我关注的
        }

        listView.addHeaderView(recommendLiveView); // 推荐直播

        listView.setAdapter(courseAdapter);
        courseAdapter.setShowEmptyView(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void onPullRefresh() {
        // Course data is requested on every refresh. The banner is requested only in mode 0, the
        // only mode with a carousel to bind it to.
        LiveManager.requestUserCourses(activity);
        if (type == 0){
            requestBanner(); //我的课程才需要加载顶部图
        }
    }

    /**
     * 上拉加载
     */
    @Override
    protected void onPullLoadMore() {

    }

    /**
     * 加载顶部图
     */
    protected void requestBanner(){
        LiveManager.requestBanner((SystemBasicActivity) getActivity());
    }

    /**
     * 更新title样式
     * @param isTransparent 是否为透明样式
     */
    private void updateTitleBar(boolean isTransparent){
        // The two branches set the same five views, so switching back and forth while scrolling
        // leaves no mixed styling.
        if(isTransparent){
            backIcon.setImageResource(R.drawable.back_arrow);
            titleText.setTextColor(getResources().getColor(R.color.C17));
            titleDivider.setVisibility(View.GONE);
            titleBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleBackground.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }else {
            backIcon.setImageResource(R.drawable.back_arrow_black);
            titleText.setTextColor(getResources().getColor(R.color.C14));
            titleDivider.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(getResources().getColor(R.color.C17));
            titleBackground.setBackgroundColor(getResources().getColor(R.color.LC17));
        }
    }

    @Override
    protected void onListItemClick(int position) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initHeader runs before initViews so the carousel header ends up above the section
        // headers. onPullRefresh comes last, once every view and adapter that updateViewData uses
        // exists.
        refreshListView.setBackgroundColor(activity.getResColor(R.color.white));
        if (type == 0){
            initHeader();
        }
        initViews();
        onPullRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value that newInstance stored.
        type = getArguments().getInt("type", 0); // 默认我的课程
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_simple_listview, container, false);

        // Sets the base-class list fields that initHeader, initViews and the scroll listener use
        // later, so this has to happen before onActivityCreated.
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_list_view);
        listView = (ListView) refreshListView.getRefreshableView();

        return view;
    }

    public void updateViewData(int requestCode, String message){
        // Ends the refresh indicator for every response, including those with no body.
        finishRefresh();

        if (TextUtils.isEmpty(message)) return;

        if (requestCode == 406){
            CommResponse<UserCourse> response = LiveParseUtil.parseUserCourses(message);
            if (response == null){
                endRefreshWithoutLoadMore(); // 没有更多数据了
                return;
            }

            userCourse = response.getData();
            // The lists keep their old contents here, but userCourse is now null, so the
            // watch-more click does nothing until the next valid response.
            if (userCourse == null) return;

            // All four lists are cleared and refilled together, so each response fully replaces
            // the last. A null section in the response simply leaves its list empty.
            buyCourses.clear();
            liveCourses.clear();
            watchLiveCourses.clear();
            recommendVideos.clear();

            //已购课程
            List<UserCourse.Item> buyCoursesItems = userCourse.getBuyCourse();
            if (buyCoursesItems != null){
                buyCourses.addAll(buyCoursesItems);
            }
            //直播间
            List<UserCourse.Item> liveItems = userCourse.getLiveList();
            if (liveItems != null){
                liveCourses.addAll(liveItems);
            }
            //我关注的直播
            List<UserCourse.Item> watchLiveItems = userCourse.getWatchLive();
            if (watchLiveItems != null){
                watchLiveCourses.addAll(watchLiveItems);
            }
            //推荐回放
            List<VideoEntity> rmdVideos = userCourse.getRecommendRecord();
            if (rmdVideos != null){
                recommendVideos.addAll(rmdVideos);
            }

            refreshAdapters();

        }else if (requestCode == 366){ // banner
            List<ADLinkData> adLinkDataList = LiveParseUtil.parseBanner(message);
            // An empty or unparseable banner response keeps the current banners rather than
            // clearing the carousel.
            if(adLinkDataList != null && adLinkDataList.size() > 0){
                banners.clear();
                banners.addAll(adLinkDataList);
                bindCarousel();
            }
        }
    }

    /**
     * 更新适配器
     */
    private void refreshAdapters(){
        // Each section's v_line is shown only while that section has items.
        if (buyCourses != null && !buyCourses.isEmpty()){
            if (vipHeader != null)vipHeader.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        }else{
            if (vipHeader != null)vipHeader.findViewById(R.id.v_line).setVisibility(View.GONE);
        }

        if (watchLiveCourses != null && !watchLiveCourses.isEmpty()){
            if (watchHeader != null)watchHeader.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        }else{
            if (watchHeader != null)watchHeader.findViewById(R.id.v_line).setVisibility(View.GONE);
        }

        if (userCourse != null && watchMoreView != null){
            if (TextUtils.equals("1", userCourse.getWatchMore())){
                watchMoreView.setVisibility(View.VISIBLE);
            }else {
                watchMoreView.setVisibility(View.GONE);
            }
        }

        // courseAdapter needs no null check because initViews creates it before onPullRefresh
        // sends any request.
        courseAdapter.notifyDataSetChanged();
        if (vipAdapter != null)vipAdapter.notifyDataSetChanged();
        if (watchAdapter != null)watchAdapter.notifyDataSetChanged();
    }

    /**
     * 课程列表适配器
     */
    static class CourseListAdapter extends UserCourseAdapter.UserCourseLiveAdapter{
        /**
         * After setVideos this is the fragment's recommendVideos list itself, so refills in
         * updateViewData reach the strip.
         */
        private List<VideoEntity> videos = new ArrayList<>();

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        protected BaseListAdapter.ViewHolder getItemHolder(int position, View view, ViewGroup parent) {
            // The type-1 row still draws the course item at this position; the video strip is
            // added inside that row's item_live layout.
            UserCourse.Item item = (UserCourse.Item) getData().get(position);
            if (getItemViewType(position) == 1){

                // 推荐回放
                BaseListAdapter.ViewHolder holder = bindCourseView(R.layout.item_live, position, view, parent);
                bindLiveItem(parent.getContext(), holder, item);
                holder.findView(com.huawei.updatesdk.R.id.divider).setVisibility(View.GONE); // 不需要分割线
                RecyclerView rvVideos = (RecyclerView) holder.findView(R.id.rvVideos);

                // A new layout manager and adapter are created each time this row is bound, so the
                // strip reflects the current videos list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvVideos.setLayoutManager(layoutManager);

                RecyclerView.Adapter adapter = new RecommendVideoAdapter();
                rvVideos.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                return holder;
            }
            return super.getItemHolder(position, view, parent);
        }

        public void setVideos(List<VideoEntity> videos) {
            this.videos = videos;
        }

        @Override
        public int getViewTypeCount() {
            // One extra view type for the row that carries the video strip.
            return super.getViewTypeCount() + 1; // 多一种推荐回放
        }

        @Override
        public int getItemViewType(int position) {

            boolean isListEmpty = videos == null || videos.isEmpty();
            if (isListEmpty) { // 列表为空
                return super.getItemViewType(position);
            }

            // For example, with 5 rows and some videos the strip goes on position 1; with exactly
            // 1 row it goes on position 0.
            if (getCount() > 1){ // 多于一项时放在第二项
                if (position == 1) {
                    return 1;
                }
            }else {
                if (position == getCount() - 1){ // 否则放在最后一项
                    return 1;
                }
            }

            return super.getItemViewType(position);
        }

        /**
         * A non-static inner class, so it reads the enclosing adapter's videos field when it
         * binds.
         */
        class RecommendVideoAdapter extends RecyclerView.Adapter<SparseViewHolder>{

            @Override
            public SparseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_icon, parent, false);
                return new SparseViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
                TextView videoTitle = (TextView) holder.getView(R.id.mTvVideoTitle);
                ImageView videoIcon = (ImageView) holder.getView(R.id.ivIcon);
                ImageView playIcon = (ImageView) holder.getView(R.id.ivPlay);
                View divider = holder.getView(com.huawei.updatesdk.R.id.divider);


                // Each branch sets the title drawable, the icon, the click listener and both
                // visibilities, so a recycled holder does not keep the other kind of cell's state.
                if (position == getItemCount() - 1){ // goto more videos
                    videoTitle.setText("更多精彩视频");
                    videoTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.live_gotoicon, 0);

                    videoIcon.setImageDrawable(null);
                    videoIcon.setBackgroundResource(R.drawable.seemore);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击跳入精彩回放
                            LiveManager.moveToVideos((Activity) v.getContext());
                        }
                    });

                    playIcon.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }else{
                    // position is below videos.size() here, because getItemCount adds only the one
                    // extra cell checked above.
                    VideoEntity video = videos.get(position);
                    videoTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    videoTitle.setText(video.getLiveName());
                    // 设置视频图片
                    StockCommonUtils.loadImage(video.getImgUrl(), videoIcon, 0);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 点击视频
                            LiveManager.moveToVideoPlay((Activity) v.getContext(), video.getVideoid(), video.getLiveId(), video.getUserId());
                        }
                    });

                    divider.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // One cell per video plus the trailing "more" cell. For example, 3 videos give 4
                // cells: positions 0–2 are videos and 3 is "more". With a null list only the
                // "more" cell is shown.
                return videos != null ? (videos.size() + 1) : 1;
            }

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }
        }
    }
}
