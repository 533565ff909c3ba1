/*
 * Shows a 7x24 news timeline in a lazily created fragment: the RecyclerView, adapter and refresh
 * listeners are set up only when the fragment first becomes visible. On each resume while
 * needRefresh is set, it resets lastId and calls autoRefresh, which runs the pull-refresh
 * listener. Pull refresh resets lastId and load-more keeps it, then both call loadData.
 * HoursAdapter reads the shared hours list and hands each row to bindHourItem. That method sets
 * every view state explicitly because holders are reused, and routes link taps by category to a
 * web page or a WeChat copy dialog.
 */
package com.priroren.stock.dynamic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.NewsHoursDataResponse;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.CopyWeChatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Dynamic24HourFragment
        extends BaseLazyLoadFragment {
    @BindView(R.id.recycler_view_hours)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout_hours)
    SmartRefreshLayout refreshLayout;

    private HoursAdapter adapter;
    /**
     * Set by the HoursAdapter constructor and used for every row it creates.
     */
    private LayoutInflater inflater;

    /**
     * Cursor reset to "0" by pull refresh and resume, left unchanged by load-more.
     */
    private String lastId = "0";

    /**
     * Shared with HoursAdapter, which counts and binds rows straight from this list.
     */
    private List<NewsHoursDataResponse.Hours> hours = new ArrayList<>();
    private boolean needRefresh = true;


    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(this::onPullRefresh);

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

    }

    private void initViews() {
        adapter = new HoursAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());

        initRefreshListeners();
    }


    private void onPullRefresh(RefreshLayout ignoredP1) {
        lastId = "0";
        loadData();
    }

    private void onLoadMore(RefreshLayout ignoredP1) {
        loadData();
    }

    /**
     * Binds one row; each view's visibility is set in both branches so a recycled holder never
     * keeps the state of the row it showed before.
     */
    private void bindHourItem(NewsHoursViewHolder holder, int position) {
        NewsHoursDataResponse.Hours item = hours.get(position);

        // The first row hides its top connector line.
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }

        if (StockCommonUtils.isEmpty(item.getDate())) {
            holder.dateView.setVisibility(View.GONE);
        } else {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(item.getDate());
        }

        if (StockCommonUtils.isEmpty(item.getSummary())) {
            holder.summaryView.setVisibility(View.GONE);
        } else {
            holder.summaryView.setVisibility(View.VISIBLE);
            holder.linkLayout.setVisibility(View.VISIBLE);
            holder.summaryView.setText(item.getSummary());
        }

        // Recomputes the link row after the summary step: it is hidden only when both the summary
        // and the link's own text are empty. For example, an empty summary with a null link gives
        // GONE, while an empty summary with link text "More" gives VISIBLE.
        if (StockCommonUtils.isEmpty(item.getSummary())
                && (item.getLink() == null || StockCommonUtils.isEmpty(item.getLink().getLinktext()))) {
            holder.linkLayout.setVisibility(View.GONE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
        }

        // isRed 1 gives a red dot and red title; any other value gets the theme circle and the
        // fixed title color.
        if (item.getIsRed() == 1) {
            // 有红点
            holder.iconView.setImageResource(R.drawable.dot_red);
            holder.titleView.setTextColor(getResources().getColor(R.color.red_text_color));
        } else {
            holder.iconView.setImageResource(R.drawable.shape_bg_circle_app_theme);
            holder.titleView.setTextColor(Color.parseColor("#2f4157"));
        }

        holder.weekView.setText(item.getT1());
        holder.titleView.setText(item.getTitle());

        if (item.getLink() != null) {
            // The link text is read from the item while the check above tests getLink; the text
            // view is hidden when the text is empty.
            if (!StockCommonUtils.isEmpty(item.getLinktext())) {
                holder.linkTextView.setVisibility(View.VISIBLE);
                holder.linkTextView.setText(item.getLinktext());
            } else {
                holder.linkTextView.setVisibility(View.GONE);
            }

            // The listener captures this row's item and reads its link when tapped. Category 2
            // opens the URL in WebActivity with request ID -1 and type 2, category 3 shows the
            // WeChat copy dialog, and category 1 or any other value does nothing.
            holder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int category = item.getLink().getCategy();
                    switch (category) {
                        case 1:
                            break;

                        case 2:
                            ActivityRequestContext requestContext = new ActivityRequestContext();
                            requestContext.setRequestID(-1);
                            requestContext.setUrl(item.getLink().getUrl());
                            requestContext.setTitle("7X24");
                            requestContext.setType(category);
                            moveNextActivity(WebActivity.class, requestContext);
                            break;

                        case 3:
                            new CopyWeChatDialog(getContext(), item.getLink().getWeixin()).show();
                            break;
                    }
                }
            });
        } else {
            // Clearing the listener keeps a recycled holder from acting on the previous row's
            // link.
            holder.linkTextView.setVisibility(View.GONE);
            holder.linkLayout.setOnClickListener(null);
        }
    }

    @Override
    protected void netChanged(boolean available) {
        super.netChanged(available);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInflateLazy(true);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Views and listeners are built on first visibility rather than in onCreate.
        initViews();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // autoRefresh reaches onPullRefresh only through the listener that initViews installs, so
        // onFirstVisible must already have run.
        if (needRefresh) {
            lastId = "0";
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_24_hour;
    }

    @Override
    public void requestData() {
    }

    private void loadData() {
    }

    @Override
    public void updateViewData(int index, String method, String data) {

    }

    /**
     * 7*24 item holder
     */
    class NewsHoursViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView weekView;
        ImageView iconView;
        TextView titleView;
        TextView summaryView;
        TextView linkTextView;
        View topLine;
        View bottomLine;
        LinearLayout linkLayout;

        /**
         * Looks up the child views once per holder so binding only sets their content.
         */
        NewsHoursViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            weekView = itemView.findViewById(R.id.tv_week);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            summaryView = itemView.findViewById(R.id.tv_summary);
            topLine = itemView.findViewById(R.id.v_top);
            bottomLine = itemView.findViewById(R.id.view_bottom);
            linkTextView = itemView.findViewById(R.id.tv_link_text);
            linkLayout = itemView.findViewById(R.id.ll_link);
        }
    }

    /**
     * 7*24 adapter
     */
    private class HoursAdapter extends RecyclerView.Adapter {

        /**
         * Fills the fragment's inflater field, which onCreateViewHolder relies on.
         */
        HoursAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return hours == null ? 0 : hours.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHourItem((NewsHoursViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView adds
            // the row itself.
            return new NewsHoursViewHolder(inflater.inflate(R.layout.item_dynamic_24_hours, parent, false));
        }
    }

}
