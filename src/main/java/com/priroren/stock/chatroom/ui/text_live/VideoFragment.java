/*
 * Shows a broadcaster's past videos as a paged list with pull-to-refresh and load-more on scroll.
 * loadData makes the root view swallow taps, looks up the views, and requests page 1 through the
 * presenter. Pull-to-refresh resets to page 1 and sets refreshing. Scrolling near the end moves to
 * the next page and sets loadingMore. Both go through inflateLayout, whose callback calls either
 * showVideos or onLoadFailed. The flags refreshing, loadingMore and hasMore are shared by the
 * listeners and the callbacks, and they stop a second request from starting while one is running.
 * setPresenter must be called before loadData, or no request is made.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.chatroom.common.recycler.RcyEasyViewHolder;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 播主往期视频列表
 */

public class VideoFragment extends RoomTabFragment implements BaseView<CoursePresenter> {

    private RecyclerView recyclerView;

    private VideoAdapter adapter;

    private View emptyView;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Set through setPresenter. While it is null, inflateLayout sends nothing, and any flag the
     * caller set stays as it is.
     */
    private CoursePresenter presenter;

    // 分页参数
    private int pageIndex = 1;

    /**
     * True from a pull-to-refresh until its response arrives. On success, showVideos uses it to
     * clear the old rows and stop the spinner.
     */
    private boolean refreshing = false;

    /**
     * True while a next-page request is running. Together with refreshing, it stops the scroll
     * listener from sending another request.
     */
    private boolean loadingMore = false;

    // 是否有下一页
    private boolean hasMore = true;

    /**
     * The layout comes from the VIDEO tab entry, so every id looked up in initViews must exist in
     * that layout.
     */
    public VideoFragment() {
        setLayoutId(RoomTab.VIDEO.fragmentId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls getView(), so it must run after the view exists. initViews comes before the first
     * request because showVideos uses the adapter, refreshLayout and emptyView that initViews
     * assigns.
     */
    @Override
    protected void loadData() {
        // 防止穿透
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a click listener the root consumes the tap, and moving focus to it before
                // hiding the keyboard drops any open input.
                v.requestFocus();
                hideSoftInput(v);
            }
        });

        initViews();

        inflateLayout();
    }

    /**
     * 刷新视图
     */
    private void inflateLayout() {
        if (presenter != null) {
            // Requests the page in pageIndex at call time. Failure and error stop the spinner,
            // clear the loading flags and step back a page that was advanced for this request.
            presenter.loadVideos(pageIndex, new DataCallback<List<VideoEntity>, String>() {
                @Override
                public void onSuccess(List<VideoEntity> videoEntities) {
                    showVideos(videoEntities);
                }

                @Override
                public void onFailure(String msg) {
                    onLoadFailed();
                }

                @Override
                public void onError(Throwable error) {
                    onLoadFailed();
                }
            });
        }
    }

    /**
     * Example: scrolling to the end of page 2 sets loadingMore and raises pageIndex to 3. If that
     * request fails, pageIndex goes back to 2, so the next scroll asks for page 3 again. The
     * pageIndex > 1 guard keeps the index from falling below 1. A failed refresh leaves the old
     * rows, because only success clears the adapter.
     */
    private void onLoadFailed() {
        if (refreshing) {
            refreshing = false;
            refreshLayout.setRefreshing(false);
        }

        if (loadingMore) {
            loadingMore = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Must run before any response can arrive, since showVideos dereferences the fields assigned
     * here.
     */
    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeRefreshLayout);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // A vertical LinearLayoutManager is required here, because the scroll listener skips
        // paging for any other layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        emptyView = findView(R.id.emptyView);
        ImageView emptyImg = (ImageView) findView(R.id.emptyImg);
        // The empty-state image and text are set once here. emptyView only becomes visible when
        // the adapter holds no rows after a load.
        emptyImg.setImageResource(R.drawable.no_course);

        TextView emptyText = (TextView) findView(R.id.emptyText);
        emptyText.setText("该播主暂无往期视频");
        adapter = new VideoAdapter();

        // 为recyclerView设置适配器
        recyclerView.setAdapter(adapter);

        // 初始化下拉刷新组件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The SwipeRefreshLayout already shows its spinner when onRefresh fires. The flag
                // only records that the next successful result must replace the list rather than
                // add to it.
                if (!refreshing) {
                    refreshing = true;
                }

                // Clearing the end-of-list mark lets paging start again after an empty page had
                // stopped it.
                hasMore = true;
                pageIndex = 1;

                inflateLayout();
            }
        });

        // 加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This runs only when the scroll state changes, not on every scrolled pixel, so a
                // load starts when a drag or fling begins or settles.
                if (!hasMore) {
                    return;
                }

                // Skipped while any request is running, so a refresh and a page load never
                // overlap, and two page loads never overlap either.
                if (refreshing || loadingMore) {
                    return;
                }

                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int n = adapter != null ? adapter.getItemCount() : 0;
                RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
                if (!(mgr instanceof LinearLayoutManager)) {
                    return;
                }

                LinearLayoutManager layoutMgr = (LinearLayoutManager) mgr;

                int lastVisibleIndex = layoutMgr.findLastVisibleItemPosition();

                // Example: with 10 rows, a last visible position of 8 or 9 asks for the next page.
                // A list of 2 rows or fewer never pages.
                if (n > 2 && lastVisibleIndex >= n - 2) {
                    // The page number goes up before the request and is rolled back if the
                    // request fails.
                    loadingMore = true;
                    pageIndex++;

                    inflateLayout();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 显示视频
     * @param videos
     */
    public void showVideos(List<VideoEntity> videos) {

        // Results that arrive after the fragment is detached are dropped, and the flags stay as
        // they were.
        if (!isAdded()) {
            return;
        }

        // A refresh result replaces the rows, because the adapter is cleared before adding. A
        // page-load result is appended after the existing rows.
        if (refreshing) {
            refreshing = false;
            refreshLayout.setRefreshing(false);

            // 刷新时清空
            adapter.clear();
        }

        if (loadingMore) {
            loadingMore = false;
        }

        // A null or empty page marks the end of the list, and the scroll listener stops until the
        // next pull-to-refresh. A page that is merely short does not end paging.
        if (videos == null || videos.isEmpty()) {
            hasMore = false;
        }

        adapter.addVideos(videos);

        // notifyDataSetChanged is needed because clear and addVideos change only the backing list
        // and send no notification themselves. The non-empty branch leaves emptyView's visibility
        // unchanged.
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps all loaded pages in arrival order. The caller is responsible for notifying the
     * RecyclerView after each change.
     */
    class VideoAdapter extends RecyclerView.Adapter {

        private List<VideoEntity> videos;

        public VideoAdapter() {
            videos = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindItem((RcyEasyViewHolder) viewHolder, position);
        }

        @Override
        public int getItemCount() {
            return videos == null ? 0 : videos.size();
        }

        /**
         * 清空所有数据
         */
        public void clear() {
            videos.clear();
        }

        /**
         * 添加视频
         * @param videoEntities
         */
        public void addVideos(List<VideoEntity> videoEntities) {
            // A null or empty page is ignored, so showVideos can pass every result straight
            // through.
            if (videoEntities == null || videoEntities.isEmpty()) {
                return;
            }

            videos.addAll(videoEntities);
        }

        public RcyEasyViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new RcyEasyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fine_video, parent, false));
        }

        /**
         * Holders are reused, so the fee tag and the start time get their visibility set on both
         * branches. Otherwise a row could keep the tag or time of a video it showed earlier.
         */
        public void bindItem(RcyEasyViewHolder holder, int position) {

            final VideoEntity video = videos.get(position);

            StringUtils.displayImage(video.getImgUrl(), (ImageView) holder.getView(R.id.img_item), R.drawable.line);

            TextView title = (TextView) holder.getView(R.id.tv_title);
            title.setText(video.getLiveName());

            TextView note = (TextView) holder.getView(R.id.tv_note);
            note.setText(video.getUserName());

            TextView timeSpan = (TextView) holder.getView(R.id.tv_time);
            timeSpan.setText(video.getTimeSpan());

            View divider = holder.getView(R.id.divider);
            divider.setVisibility(View.VISIBLE);

            // ---- 是否收费 ---
            if (!TextUtils.isEmpty(video.getCourseID())) {
                // 收费视频
                holder.getView(R.id.tv_isfee_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_isfee_tag).setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(video.getStarttime())) {
                holder.getView(R.id.starttime).setVisibility(View.VISIBLE);

                ((TextView)holder.getView(R.id.starttime)).setText(video.getStarttime());
            } else {
                holder.getView(R.id.starttime).setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Playback opens only for a video without a course id, or one whose isBuy is
                    // "1". Taps on other paid videos do nothing. The context is cast to Activity,
                    // so the row must be inflated with an Activity context.
                    if (TextUtils.isEmpty(video.getCourseID()) || TextUtils.equals("1", video.getIsBuy())) {

                        LiveManager.moveToVideoPlay((Activity) view.getContext(), video.getVideoid(), video.getLiveId(), video.getUserId());
                    }
                }
            });
        }
    }



}
