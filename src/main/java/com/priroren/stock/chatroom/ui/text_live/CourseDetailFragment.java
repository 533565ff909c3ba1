/*
 * Shows a course's detail as a scrolling list: a header row with the course data, then replay
 * videos, plus a purchase button below the list. A CoursePresenter attached through setPresenter
 * fetches pages. loadData and pull-to-refresh request page 1, and scrolling near the end of the
 * list requests the next page. Results come back through onDataLoaded, which replaces the
 * adapter's content on page 1 and appends videos on later pages. The fields pageIndex, hasMore and
 * loading are shared by the refresh listener, the scroll listener and onDataLoaded; they keep a
 * second next-page request from starting while one is pending and stop paging once a page returns
 * no videos.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.ViewFinder;
import com.priroren.stock.chatroom.common.recycler.RcyEasyViewHolder;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.CourseCombination;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.entity.CourseVirtualData;
import com.priroren.stock.data.entity.TradeChanceStock1;
import com.priroren.stock.data.manager.CourseManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailFragment extends RoomTabFragment implements BaseView<CoursePresenter> {

    /**
     * Page number last requested. It is reset to 1 by loadData and by pull-to-refresh, and the
     * scroll listener increments it before each next-page request.
     */
    private int pageIndex = 1;
    /**
     * Cleared by onDataLoaded when a page returns null or no videos, which stops the scroll
     * listener from paging. Only a pull-to-refresh sets it back to true.
     */
    private boolean hasMore = true;

    /**
     * Injected through setPresenter. While it is null, loadData, refresh and scrolling request
     * nothing.
     */
    private CoursePresenter presenter;

    /**
     * Created anew by inflateLayout on every loadData call, so it is null until loadData has run;
     * onDataLoaded and the listeners depend on that order.
     */
    private CourseDetailAdapter adapter;
    private ViewFinder viewFinder;
    /**
     * Set by the scroll listener when it requests a later page, and cleared only when onDataLoaded
     * receives a page other than 1. While it is set, scroll paging is skipped and a
     * pull-to-refresh just hides its spinner.
     */
    private boolean loading = false;

    /**
     * Once courseDetail is set, position 0 is the header row (view type 1) and position n shows
     * videos[n - 1]. Before that, every position is a video row.
     */
    class CourseDetailAdapter extends RecyclerView.Adapter {
        /**
         * Keeps its content across pages: setData clears it, and appendVideos adds to it.
         */
        private List<VideoEntity> videos = new ArrayList<>();
        private CourseDetailResponse courseDetail;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((RcyEasyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Replaces the whole content: the new header data, plus the video list rebuilt from
         * newVideos. A null or empty newVideos leaves the video list empty.
         */
        public void setData(CourseDetailResponse courseDetail, List<VideoEntity> newVideos) {
            this.courseDetail = courseDetail;
            this.videos.clear();
            appendVideos(newVideos);
        }

        /**
         * Null or empty input is ignored, so a page with no videos leaves the list unchanged.
         */
        public void appendVideos(List<VideoEntity> newVideos) {
            if (newVideos == null || newVideos.isEmpty()) {
                return;
            }
            this.videos.addAll(newVideos);
        }

        /**
         * View type 1 inflates the header layout. Any other type inflates the video item layout.
         */
        public RcyEasyViewHolder createHolder(ViewGroup parent, int viewType) {
            if (viewType == 1/*header*/) {
                return new RcyEasyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .chat_course_detail, parent, false));
            } else {
                return new RcyEasyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_fine_video, parent, false));
            }
        }

        /**
         * Each branch sets visibility in both the present and the absent case. A recycled holder
         * therefore never keeps sections shown for earlier data.
         */
        public void bindItem(RcyEasyViewHolder holder, final int position) {
            if (getItemViewType(position) == 1) {
                holder.getTextView(R.id.courseNameTV).setText(courseDetail.getCoursename());
                holder.getTextView(R.id.timeTv).setText(courseDetail.getValidtime());
                // A show-valid-time flag of "0" draws the validity text gray. Any other value,
                // including null, draws it red.
                if (TextUtils.equals(courseDetail.getShowvaltime(), "0")) {
                    holder.getTextView(R.id.timeTv).setTextColor(getResources().getColor(R.color.color_gray_text));
                } else {
                    holder.getTextView(R.id.timeTv).setTextColor(getResources().getColor(R.color.color_standard_red));
                }
                if (TextUtils.isEmpty(courseDetail.getNextshowtime())) {
                    holder.getTextView(R.id.nextTv).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.nextTv).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.nextTv).setText(courseDetail.getNextshowtime());
                }

                holder.getView(R.id.courseLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemBasicActivity activity = StockNavigator.currentActivity;
                    }
                });
                holder.getTextView(R.id.reNewButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the time in milliseconds of the last accepted click, and
                        // clicks less than 500 ms later are dropped. A rejected click does not
                        // update the tag: after a click at t, one at t+300 is dropped and one at
                        // t+600 goes through.
                        if (v.getTag() != null) {
                            long time = (long) v.getTag();
                            if (System.currentTimeMillis() - time < 500) {
                                return;
                            }
                        }
                        v.setTag(System.currentTimeMillis());
                        CourseManager.purchaseCourse(getActivity(), courseDetail.getCourseid(), new CourseManager.BuyCallback() {
                            @Override
                            public void callBack(boolean isSucc) {

                            }
                        });
                    }
                });

                // Only the first entry of the virtual data list is used. If the list is null or
                // empty, or its first entry is null, the combination and trade sections are
                // hidden.
                if (courseDetail.getVirturalData() != null && !courseDetail.getVirturalData().isEmpty() && courseDetail
                        .getVirturalData().get(0) != null) {
                    final CourseVirtualData virtualData = courseDetail.getVirturalData().get(0);
                    final CourseCombination combination = virtualData.getTradeData();
                    // The trade section sits under the combination check, so it stays hidden
                    // whenever the combination is null, even if history data exists.
                    if (combination != null) {
                        holder.getView(R.id.divider1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.combinationLayout).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.combinationNameTv).setText(combination.getName());
                        StringUtils.loadImage(combination.getYieldUrl(), holder.getImageView(R.id.earningFiguresImg), 0);
                        // The average income is set only when the first data entry exists.
                        // Otherwise the text view keeps whatever it showed before.
                        if (combination.getDatas() != null && !combination.getDatas().isEmpty() && combination.getDatas()
                                .get(0)
                                != null) {
                            // ColorUtil picks the text color from the value, and formatValue
                            // formats the same value with an empty suffix.
                            holder.getTextView(R.id.avgIncomeTv).setTextColor(ColorUtil.getValueColor(combination.getDatas().get(0)
                                    .getValue()));
                            holder.getTextView(R.id.avgIncomeTv).setText(ColorUtil.formatValue(combination.getDatas().get(0).getValue(), ""));
                        }
                        holder.getView(R.id.combinationLayout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the combination navigates only when its target equals
                                // "60". Any other target does nothing.
                                if ("60".equals(combination.getTarget())) {
                                    StockNavigator.moveToCombination(combination.getAccountID());
                                }
                            }
                        });
                        final TradeChanceStock1 trade = virtualData.getHistoryData();
                        if (trade != null) {
                            holder.getView(R.id.tradeLayout).setVisibility(View.VISIBLE);
                            // The button text is followed by a fixed suffix for the trade label.
                            holder.getTextView(R.id.tradeTypeTv).setText(trade.getBtnText() + "股票");
                            holder.getTextView(R.id.tradeLabelTv).setText(trade.getTitle());
                            holder.getTextView(R.id.stockNameTv).setText(trade.getStockName());
                            holder.getTextView(R.id.dealPriceTv).setText(trade.getMessage0());
                            // A code such as 600000 is shown as " ( 600000 ) ". An empty code
                            // clears the text, so a recycled row does not show a stale code.
                            if (StringUtils.isEmpty(trade.getStockCode())) {
                                holder.getTextView(R.id.stockCodeTv).setText("");
                            } else {
                                StringBuffer code = new StringBuffer();
                                code.append(" ( ").append(trade.getStockCode()).append(" ) ");
                                holder.getTextView(R.id.stockCodeTv).setText(code.toString());
                            }
                            holder.getTextView(R.id.positionTv).setText(trade.getPosition());
                            holder.getTextView(R.id.positionLabelTv).setText(trade.getMessage2());
                            holder.getTextView(R.id.buyStockButton).setText(trade.getBtnText());
                            holder.getView(R.id.buyStockButton).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tap is dropped when there is no current activity or when
                                    // UserManager reports that a login is required.
                                    if (StockNavigator.currentActivity == null) {
                                        return;
                                    }
                                    if (UserManager.isLoginRequired(StockNavigator.currentActivity)) {
                                        return;
                                    }
                                    trade.getMarket();
                                }
                            });
                            holder.getView(R.id.stockLayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // MarketTypeResolver maps the market string to the type passed
                                    // first. The market string itself is also passed along with
                                    // the inner code, code and name.
                                    StockNavigator.openStock(MarketTypeResolver.resolve(trade.getMarket()), trade.getInnerCode(),
                                            trade.getStockCode(), trade.getStockName(), trade.getMarket(), 6);
                                }
                            });
                            // The note text is set before the empty check, so an empty plan
                            // message also clears the old text while its layout is hidden.
                            holder.getTextView(R.id.noteTv).setText(trade.getPlanMessage());
                            if (TextUtils.isEmpty(trade.getPlanMessage())) {
                                holder.getView(R.id.noteLayout).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.noteLayout).setVisibility(View.VISIBLE);
                            }

                            holder.getView(R.id.tradeLayout).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else {
                            holder.getView(R.id.tradeLayout).setVisibility(View.GONE);
                        }
                    } else {
                        holder.getView(R.id.divider1).setVisibility(View.GONE);
                        holder.getView(R.id.combinationLayout).setVisibility(View.GONE);
                        holder.getView(R.id.tradeLayout).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.divider1).setVisibility(View.GONE);
                    holder.getView(R.id.combinationLayout).setVisibility(View.GONE);
                    holder.getView(R.id.tradeLayout).setVisibility(View.GONE);
                }

                // The schedule titles are joined with newlines and no trailing break. Titles A, B
                // and C become "A\nB\nC".
                List<CourseDetailResponse.CourseSchedule> courseplanData = courseDetail.getCourseplanData();

                if (courseplanData != null && !courseplanData.isEmpty()) {
                    holder.getView(R.id.curriculumTv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.curriculumLabelTv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.divider2).setVisibility(View.VISIBLE);
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < courseplanData.size(); i++) {
                        buffer.append(courseplanData.get(i).getTitle());
                        if (i != courseplanData.size() - 1) {
                            buffer.append("\n");
                        }
                    }
                    holder.getTextView(R.id.curriculumTv).setText(buffer.toString());
                } else {
                    holder.getView(R.id.curriculumTv).setVisibility(View.GONE);
                    holder.getView(R.id.curriculumLabelTv).setVisibility(View.GONE);
                    holder.getView(R.id.divider2).setVisibility(View.GONE);
                }

                // The divider and the replay label appear only when at least one video is loaded.
                // This is why page 1's header depends on the videos passed to setData.
                if (videos.isEmpty()) {
                    holder.getView(R.id.divider3).setVisibility(View.GONE);
                    holder.getView(R.id.videoCountTv).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.divider3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.videoCountTv).setVisibility(View.VISIBLE);
                    // Without a play count only the label is shown. A count of "12" appends "(12)"
                    // to it.
                    if (TextUtils.isEmpty(courseDetail.getVplaycount())) {
                        holder.getTextView(R.id.videoCountTv).setText("往期回放");
                    } else {
                        holder.getTextView(R.id.videoCountTv).setText("往期回放(" + courseDetail.getVplaycount() + ")");
                    }
                }
            } else {
                // the header row, when present, shifts the video positions by one
                final int p = getHeaderCount() != 1 ? position - 1 : position;
                // With the header present, position 3 reads videos[2].
                final VideoEntity video = videos.get(p);
                // The line drawable is passed to loadImage as the third argument.
                StringUtils.loadImage(video.getImgUrl(), ((ImageView) (holder.getView(R.id.img_item))), R.drawable.line);
                ((TextView) holder.getView(R.id.tv_title)).setText(video.getTitle());
                ((TextView) holder.getView(R.id.tv_note)).setText(video.getUserName());
                ((TextView) holder.getView(R.id.tv_count)).setText(video.getLiveText());
                ((TextView) holder.getView(R.id.tv_time)).setText(video.getTimeSpan());
                holder.getView(R.id.divider).setVisibility(View.VISIBLE);
                // The fee tag is shown only for an isfee value of exactly "1".
                if ("1".equals(video.getIsfee())) {
                    holder.getView(R.id.tv_isfee_tag).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_isfee_tag).setVisibility(View.GONE);
                }
                // The start time row is hidden when the value is empty, so a recycled row never
                // shows an old time.
                if (!StringUtils.isEmpty(video.getStarttime())) {
                    holder.getView(R.id.starttime).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.starttime)).setText(video.getStarttime());
                } else {
                    holder.getView(R.id.starttime).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item view's context is cast to Activity to open playback with the
                        // video id, main id and user id.
                        LiveManager.moveToVideoPlay((Activity) v.getContext(), video.getVideoid(),
                                video.getMainId(), video.getUserId());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The header adds one row only once course data is set. Three videos give 4 rows, and
            // no data gives just the video count.
            if (courseDetail != null) {
                return videos == null ? 1 : (1 + videos.size());
            }
            return videos == null ? 0 : videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Before course data arrives, every position reports type 0, so no header is inflated.
            if (courseDetail != null) {
                return position == 0 ? 1/*header*/ : 0/*item*/;
            }
            return 0;
        }

        /**
         * Returns 2 when course data is set and 1 otherwise. The video branch of bindItem compares
         * this with 1 to decide whether to subtract the header row.
         */
        private int getHeaderCount() {
            return courseDetail != null ? 2 : 1;
        }
    }

    /**
     * The layout id comes from the COURSE_DETAIL tab entry.
     */
    public CourseDetailFragment() {
        setLayoutId(RoomTab.COURSE_DETAIL.fragmentId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Tapping empty space in the root view takes focus and hides the soft keyboard.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
                hideSoftInput(v);
            }
        });
        // Must run before any refresh or load. It builds the view finder and the adapter that the
        // listeners and onDataLoaded use.
        inflateLayout();
        pageIndex = 1;
        // The spinner is shown before the request and is hidden by onDataLoaded when page 1
        // arrives. With no presenter, nothing is requested and the spinner stays off.
        if (presenter != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) viewFinder.findView(R.id.refreshLayout);
            refreshLayout.setRefreshing(true);
            presenter.loadPage(pageIndex);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Creates the finder, the adapter and the linear list, then attaches the refresh and scroll
     * listeners. It is called again on every loadData, which replaces the adapter with an empty
     * one.
     */
    private void inflateLayout() {
        viewFinder = new ViewFinder(getView());
        adapter = new CourseDetailAdapter();
        RecyclerView recyclerView = (RecyclerView) viewFinder.findView(R.id.videoListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) viewFinder.findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a pending next-page load is cancelled by hiding the spinner.
                // The pending load's result is still appended later.
                if (loading) {
                    ((SwipeRefreshLayout) viewFinder.findView(R.id.refreshLayout)).setRefreshing(false);
                    return;
                }
                if (presenter != null) {
                    // Setting hasMore back to true re-enables scroll paging after an empty page
                    // had stopped it.
                    hasMore = true;
                    pageIndex = 1;
                    presenter.loadPage(pageIndex);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when the scroll state changes, not on every scrolled pixel.
                // It is skipped while no more pages are expected or while a refresh spinner is
                // showing.
                if (!hasMore) {
                    return;
                }
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) viewFinder.findView(R.id.refreshLayout);
                if (refreshLayout.isRefreshing()) {
                    return;
                }
                int itemCount = 0;
                if (recyclerView.getAdapter() != null) {
                    itemCount = recyclerView.getAdapter().getItemCount();
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int index = linearLayoutManager.findLastVisibleItemPosition();
                    // Requests the next page once the last visible row is within the final two
                    // positions. With 12 rows (a header and 11 videos), reaching position 10
                    // triggers it. Lists of 2 rows or fewer never page.
                    if (itemCount > 2 && index >= itemCount - 2 && presenter != null && !loading) {
                        pageIndex++;
                        loading = true;
                        presenter.loadPage(pageIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Called by the presenter with the page number it loaded. It returns at once if the fragment
     * is no longer attached, so late results do not touch detached views.
     */
    public void onDataLoaded(int pageIndex, CourseDetailResponse courseDetail, List<VideoEntity> videos) {
        if (!isAdded()) {
            return;
        }
        // An empty result on any page, including page 1, stops further scroll paging until the
        // next refresh.
        if (videos == null || videos.isEmpty()) {
            hasMore = false;
        }
        // Page 1 always hides the refresh spinner. Without course data it stops there and keeps
        // the list and the buy button as they were.
        if (pageIndex == 1) {
            ((SwipeRefreshLayout) viewFinder.findView(R.id.refreshLayout)).setRefreshing(false);
            if (courseDetail == null) {
                return;
            }

            // The buy button is styled before it becomes visible and is shown only once course
            // data has arrived.
            bindBuyButton(courseDetail);
            viewFinder.findView(R.id.buyTv).setVisibility(View.VISIBLE);
            adapter.setData(courseDetail, videos);
            adapter.notifyDataSetChanged();
        } else {
            // Clears the flag set by the scroll listener, so the next near-end scroll can request
            // another page.
            loading = false;
            adapter.appendVideos(videos);
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * A button status of "0" gives a disabled gray button with normal weight and no padding. Any
     * other status gives a bold white-on-drawable button that can be clicked.
     */
    private void bindBuyButton(final CourseDetailResponse courseDetail) {
        if ("0".equals(courseDetail.getBtnstatus())) {
            Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            viewFinder.findTextView(R.id.buyTv).setBackgroundColor(Color.parseColor("#dddddd"));
            viewFinder.findTextView(R.id.buyTv).setTextColor(Color.parseColor("#b0b0b0"));
            viewFinder.findTextView(R.id.buyTv).setText(courseDetail.getBtntext());
            viewFinder.findTextView(R.id.buyTv).setTypeface(font);
            viewFinder.findTextView(R.id.buyTv).setPadding(0, 0, 0, 0);
            viewFinder.findTextView(R.id.buyTv).setEnabled(false);
        } else {
            Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            viewFinder.findTextView(R.id.buyTv).setBackgroundResource(R.drawable.course_button_purchase);
            viewFinder.findTextView(R.id.buyTv).setTextColor(getResources().getColor(R.color.white));
            viewFinder.findTextView(R.id.buyTv).setText(courseDetail.getBtntext());
            viewFinder.findTextView(R.id.buyTv).setTypeface(font);
            // A top padding of 5 dp converted to pixels, for example 15 px at a density of 3.0.
            viewFinder.findTextView(R.id.buyTv).setPadding(0, (int) (getResources().getDisplayMetrics().density *
                    5), 0, 0);
            viewFinder.findTextView(R.id.buyTv).setEnabled(true);
            // The listener is attached only in the enabled branch. Each call with an enabled
            // status replaces the earlier listener.
            viewFinder.findView(R.id.buyTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same 500 ms click guard as the header's renew button, with the last
                    // accepted click time kept in the view's tag.
                    if (v.getTag() != null) {
                        long time = (long) v.getTag();
                        if (System.currentTimeMillis() - time < 500) {
                            return;
                        }
                    }
                    v.setTag(System.currentTimeMillis());
                    CourseManager.purchaseCourse(getActivity(), courseDetail.getCourseid(), new CourseManager
                            .BuyCallback() {
                        @Override
                        public void callBack(boolean isSucc) {

                        }
                    });
                }
            });
        }
    }


    @Override
    public void setPresenter(CoursePresenter presenter) {
        this.presenter = presenter;
    }

}
