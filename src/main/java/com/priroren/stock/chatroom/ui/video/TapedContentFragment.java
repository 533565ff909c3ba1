/*
 * Shows the lower part of the video detail screen. It has three parts: a header with the
 * broadcaster's avatar, name, slogan and coloured tags; a pull-to-refresh list of related videos
 * loaded page by page; and a recommended course list that can be cut down to its first entry. The
 * host TapedActivity owns the data. It calls updateRoomHeader and requestVideos once the video is
 * known, updateVideoList when courses arrive, and updateViewData with the tag 396 response, which
 * this fragment parses and appends to videos. initViews runs in onActivityCreated, and the update
 * methods rely on the views it binds.
 */
package com.priroren.stock.chatroom.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.chatroom.adapter.CourseListAdapter;
import com.priroren.stock.chatroom.adapter.ReplayListAdapter;
import com.priroren.stock.watchlist.WatchlistChecker;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.ui.component.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TapedContentFragment extends Fragment {


    /**
     * The same list instance is given to videoAdapter in onCreate. It is changed in place and the
     * adapter notified; it is never replaced.
     */
    private List<VideoEntity> videos = new ArrayList<>();
    private ReplayListAdapter videoAdapter;
    private CourseListAdapter recommendAdapter;
    private PullToRefreshListView refreshLayout;
    private ListView videoListView;
    private ListView recommendListView;
    private TapedActivity activity;

    private View expandButton;
    private View collapseButton;
    private View toggleView;
    /**
     * Set to true whenever updateVideoList shows a single course; the expand button flips it.
     */
    private boolean expanded = true;

    private TextView expandLabel;
    private View headerView;
    private View liveButton;
    private TextView footerTextView;

    /**
     * The page sent by requestVideos. Pull-down resets it to 1, pull-up increments it, and
     * updateViewData clears videos when it is 1.
     */
    private int page = 1;
    /**
     * Fills the header from one video. A null video leaves the header unchanged.
     */
    private void bindVideoItem(View headerView, VideoEntity video) {
        if (video == null) return;
        RoundImageView avatar = (RoundImageView) headerView.findViewById(R.id.avatar);
        StringUtil.loadImage(video.getUserLogoUrl(), avatar, R.drawable.headimg);
        TextView nick = (TextView) headerView.findViewById(R.id.nick);
        TextView slogan = (TextView) headerView.findViewById(R.id.slogan);
        if (liveButton != null) {
            // The live-room shortcut is shown only when WatchlistChecker accepts the video's live
            // type.
            if(WatchlistChecker.isWatchlisted(video.getLiveType())) {
                liveButton.setVisibility(View.VISIBLE);
            } else {
                liveButton.setVisibility(View.GONE);
            }
        }
        nick.setText(video.getUserName());
        slogan.setText(video.getSlogan());
        List<VideoEntity.Tag> tags = video.getTagList();
        LinearLayout tagLayout = (LinearLayout) headerView.findViewById(R.id.tagLayout);

        if (tags == null || tags.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            // Old tag views are removed first, so repeated calls do not stack tags.
            tagLayout.removeAllViews();

            for (VideoEntity.Tag tag: tags) {
                TextView tagView = (TextView) LayoutInflater.from(tagLayout.getContext()).inflate(
                        R.layout.item_tag_default, tagLayout, false);
                // Plain text is used unless both a match text and a colour are present and the
                // match text occurs in the text; otherwise only the matched part is coloured.
                // Example: text "Top 10 picks", match "10", colour "#FF0000" gives pos 4 and end
                // 6, so only "10" turns red.
                if (TextUtils.isEmpty(tag.getMatchText()) || TextUtils.isEmpty(tag.getColor())
                        || tag.getText().length() < tag.getMatchText().length()
                        || !tag.getText().contains(tag.getMatchText())
                ) {
                    tagView.setText(tag.getText());
                } else {
                    int pos = tag.getText().indexOf(tag.getMatchText());
                    if (pos == -1) {
                        tagView.setText(tag.getText());
                        break;
                    }
                    int end = pos + tag.getMatchText().length();
                    SpannableString ss = new SpannableString(tag.getText());
                    // parseColor throws IllegalArgumentException for a colour string it cannot
                    // read; the text is then shown without a span.
                    try {
                        int color = Color.parseColor(tag.getColor());
                        ss.setSpan(new ForegroundColorSpan(color), pos, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } catch (IllegalArgumentException e) {
                        // 不修改
                    }
                    tagView.setText(ss);
                }
                tagLayout.addView(tagView);
            }
        }

        // 拦截头部点击
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    private void initViews() {
        // Footer shown once paging runs out. It is inflated without a parent so it can be added to
        // and removed from the list later.
        footerTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.message_footer_text, null);
        refreshLayout = (PullToRefreshListView) getView().findViewById(R.id.refresh_layout);
        // The pull-to-refresh wrapper owns the real ListView, and the headers and adapter are
        // attached to that inner list.
        videoListView = (ListView) refreshLayout.getRefreshableView();


        videoListView.setDivider(getResources().getDrawable(R.drawable.line_eee));
        videoListView.setSelector(getResources().getDrawable(R.drawable.bg_white_ripple));
        videoListView.setDividerHeight(0);
        videoListView.setDivider(null);
        videoListView.setFooterDividersEnabled(true);


        // Inflated against the list so it gets list layout params, but not attached; addHeaderView
        // attaches it.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_room_base, videoListView, false);
        videoListView.addHeaderView(headerView);

        liveButton = headerView.findViewById(R.id.liveButton);
        liveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null && activity.getVideoEntity() != null) {
                    LiveManager.moveToTextLive(getActivity(), activity.getVideoEntity().getLiveId());
                }
            }
        });
        View contenHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_line_color, null);
        videoListView.addHeaderView(contenHeaderView);
        // Both headers are added before the adapter is set, which older ListView versions require.
        videoListView.setAdapter(videoAdapter);
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list wraps the adapter when headers are present, and header and footer rows
                // then report id -1, so they stop here. Otherwise the id is used as the adapter
                // index to check the row's view type, and rows of type -999 are ignored.
                if (id < 0) return;
                if (videoAdapter.getItemViewType((int) id) == -999) {
                    return;
                }

                VideoEntity video = (VideoEntity) parent.getItemAtPosition(position);
                // Tapping the video that is already playing (same video id, live id and user id as
                // the activity) only shows a toast instead of reopening it.
                if (TextUtils.equals(activity.getVideoId(), video.getVideoid())
                        && TextUtils.equals(activity.getLiveId(), video.getMainId())
                        && TextUtils.equals(activity.getLiveUserId(), video.getUserId())
                ) {
                    ToastTool.showToast("此视频正在播放");
                } else {
                    LiveManager.moveToVideoPlay(activity, video.getVideoid(),
                            video.getMainId(), video.getUserId());
                }
            }
        });


        recommendListView = (ListView) getView().findViewById(R.id.recommendList);
        recommendListView.setAdapter(recommendAdapter);
        expandButton = getView().findViewById(R.id.expandButton);
        collapseButton = getView().findViewById(R.id.collapseButton);
        toggleView = getView().findViewById(R.id.toggleView);
        expandButton.setVisibility(View.GONE);
        collapseButton.setVisibility(View.GONE);



        expandLabel = (TextView) getView().findViewById(R.id.expandLabel);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // expanded is flipped first. When it becomes true, only the first course is shown
                // with an up arrow and the video list scrolls to the top. When it becomes false,
                // the full course list is shown with a down arrow.
                expanded = !expanded;
                if (expanded) {
                    recommendAdapter.setData(activity.getCourseList().subList(0, 1));
                    expandLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                    videoListView.smoothScrollToPosition(0);
                } else {
                    recommendAdapter.setData(activity.getCourseList());
                    expandLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                }
                recommendAdapter.notifyDataSetChanged();
            }
        });

        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postiont, long l) {
            }
        });
        // Pull-down reloads from page 1 and pull-up asks for the next page. The response comes
        // back through updateViewData, which ends the refresh animation.
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                requestVideos();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                requestVideos();
            }
        });
        refreshLayout.setLastUpdatedLabel(StringUtil.getCurrentShortDateTime());
    }

    public void requestVideos() {
        // Sends the current page for the activity's live and video ids. The activity passes the
        // tag 396 response back to updateViewData.
        LiveManager.requestRoomVideos((SystemBasicActivity) getActivity(), activity.getLiveId(), activity.getVideoId(), page);
    }

    /**
     * Called after an empty page: ends the refresh and turns off loading triggered by scrolling.
     */
    protected void stopLoadMore() {
        finishRefresh();
        refreshLayout.setScrollLoadEnabled(false);
    }



    /**
     * The null check allows calls before initViews has run. Any exception thrown by the refresh
     * widget is caught and printed.
     */
    public void finishRefresh() {
        try {
            if (refreshLayout != null) {
                refreshLayout.onHeaderRefreshComplete();
                refreshLayout.onFooterRefreshComplete();
                refreshLayout.setLastUpdatedLabel(StringUtil.getCurrentShortDateTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called after a non-empty page: turns scroll loading back on.
     */
    protected void resetLoadMore() {
        finishRefresh();
        refreshLayout.setScrollLoadEnabled(true);
    }

    /**
     * Must be called after onActivityCreated, because headerView is bound in initViews.
     */
    public void updateRoomHeader() {
        bindVideoItem(headerView, activity.getVideoEntity());
    }

    public void updateVideoList() {
        if (activity == null) return;
        if (!isAdded()) return;
        // Two or more courses: only the first is shown, the expand controls appear and expanded
        // resets to true. Exactly one course: it is shown alone without controls. None or null:
        // the whole section is hidden.
        if (activity.getCourseList() != null && activity.getCourseList().size() > 1) {
            recommendAdapter.setData(activity.getCourseList().subList(0, 1));
            expandButton.setVisibility(View.VISIBLE);
            collapseButton.setVisibility(View.VISIBLE);
            toggleView.setVisibility(View.VISIBLE);
            expanded = true;
        } else {
            expandButton.setVisibility(View.GONE);
            collapseButton.setVisibility(View.GONE);
            if (activity.getCourseList() == null || activity.getCourseList().isEmpty()) {
                toggleView.setVisibility(View.GONE);
            } else {
                toggleView.setVisibility(View.VISIBLE);
            }
            recommendAdapter.setData(activity.getCourseList());
        }
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is cast here, so this fragment can only be attached to a TapedActivity.
        this.activity = (TapedActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoAdapter = new ReplayListAdapter();
        // The adapter gets the same list instance that updateViewData later clears and fills.
        videoAdapter.setData(videos);
        recommendAdapter = new CourseListAdapter();
        recommendAdapter.setShowEmptyView(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ngw_content_taped_fragment, container, false);
        return view;
    }


    public void updateViewData(int tag, String jsonData) {
        // The refresh spinner is stopped for every tag, before any parsing.
        finishRefresh();
        List<VideoEntity> videoEntities = null;
        switch (tag) {
            case 396:
                videoEntities = LiveParseUtil.parseLiveRmdData(jsonData);
                // A non-empty page turns loading-more back on and removes the end footer. An empty
                // or unparseable page stops loading-more and, if some videos are already listed,
                // adds the end footer while the list has at most one footer view.
                if (videoEntities != null && !videoEntities.isEmpty()) {
                    resetLoadMore();
                    videoListView.removeFooterView(footerTextView);
                } else {
                    stopLoadMore();
                    if (!videos.isEmpty()) {
                        if (videoListView.getFooterViewsCount() <= 1) {
                            videoListView.addFooterView(footerTextView);
                        }
                    }
                }
                // On page 1 the list is cleared even when the response is empty, so a refresh with
                // no results empties it. Example: page 1 brings 10 videos (list has 10), page 2
                // brings 10 more (20), page 3 brings none (still 20, footer shown).
                if (page == 1) {
                    videos.clear();
                    videoAdapter.notifyDataSetChanged();
                }
                if (videoEntities != null && !videoEntities.isEmpty()) {
                    videos.addAll(videoEntities);
                    videoAdapter.notifyDataSetChanged();
                }

                break;
        }


    }
}
