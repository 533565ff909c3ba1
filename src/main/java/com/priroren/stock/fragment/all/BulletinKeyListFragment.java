/*
 * Shows the full announcement list for one stock. requestData2 queues request 592 for stockCode
 * through the host activity, and the answer is taken only from the EventBus subscriber, which is
 * registered between onStart and onStop. A response with code 0 and a non-empty list replaces the
 * rows, while any other answer leaves the current rows in place. Lazy loading requests again only
 * while the list is still empty.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.AnnouncementHSBean;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.holder.CodeNameHolder;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletinKeyListFragment extends BaseRecyclerLazyFragment {

    /**
     * Read from the "code" and "stockCode" arguments, which are not the keys BulletinHomeFragment
     * uses; only stockCode goes into the request.
     */
    private String innerCode;
    private String stockCode;

    private BulletinKeyListFragment.AnnouncementAdapter announcementAdapter;
    /**
     * Set to "1" once a non-empty list has been shown and never reset in this class.
     */
    private String hasData;

    public static BulletinKeyListFragment newInstance(String code, String stockCode) {

        Bundle args = new Bundle();
        BulletinKeyListFragment fragment = new BulletinKeyListFragment();
        args.putString("code", code);
        args.putString("stockCode", stockCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_base_layout, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            innerCode = getArguments().getString("code");
            stockCode = getArguments().getString("stockCode");
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means answers posted while the fragment
     * is stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(CodeNameHolder vo) {
        // Both refresh indicators are stopped first, so they end even when the answer cannot be
        // parsed or carries another code.
        endRefreshWithoutLoadMore();
        endRefresh();
        if (vo.getCode() == 592) {
            AnnouncementHSBean response = CommonDataParser.fromJson2(vo.getName(), AnnouncementHSBean.class);
            if (response == null) {
                return;
            }
            if (response.getCode() == 0 && !StringUtil.isListEmpty(response.getData())) {
                // The adapter is null until onViewCreated, so an answer arriving before then is
                // dropped.
                if (announcementAdapter != null) {
                    hasData = "1";
                    announcementAdapter.setDataList(response.getData());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setFocusableInTouchMode(false);

        announcementAdapter = new BulletinKeyListFragment.AnnouncementAdapter(view.getContext());
        adapter = new LRecyclerViewAdapter(announcementAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Load-more is turned off; pull-to-refresh is not disabled here, and a refresh calls
        // onRefreshData.
        recyclerView.setLoadMoreEnabled(false);

        requestData2();
    }

    @Override
    protected void onItemClicked(int position) {
    }

    @Override
    protected void onLoadMoreData() {

    }

    @Override
    protected void onRefreshData() {
        requestData2();
    }

    @Override
    protected void lazyLoad2() {
        // The && order evaluates isListEmpty only after both flags hold, so a list that already
        // has rows is not fetched again when the page becomes visible.
        if (activityCreated && visibleToUser && isListEmpty()) {
            requestData2();
        }
    }

    private void requestData2() {
        requestAnnouncement();
    }

    /**
     * True when the adapter has no rows; it needs announcementAdapter, which exists only after
     * onViewCreated.
     */
    public boolean isListEmpty() {
        return announcementAdapter.getItemCount() <= 0;
    }

    @Override
    protected void netChanged(boolean isNetChanged) {
        super.netChanged(isNetChanged);
    }

    /**
     * Queues request 592 with stockCode as its only parameter; this class reads the answer only in
     * onUpdateData.
     */
    private void requestAnnouncement() {
        final List<KeyValueData> data = new ArrayList<>();
        KeyValueData param_code = new KeyValueData("stockCode", stockCode);

        data.add(param_code);

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(592);
        activityRequestContext.setKeyValueDatas(data);
        activity.addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Binds each announcement as a date-and-title line above its summary.
     */
    private class AnnouncementAdapter extends RecyclerListBaseAdapter<AnnouncementHSBean.DataBean> {

        AnnouncementAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AnnouncementViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bulletin_key_list_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnnouncementHSBean.DataBean item = mDataList.get(position);
            AnnouncementViewHolder vh = (AnnouncementViewHolder) holder;

            vh.titleText.setText(item.getDate() + " " + item.getTitle());
            vh.summaryText.setText(item.getSummary());

            vh.clickArea.setOnClickListener(view -> {
            });
        }

        /**
         * Caches the row's views once so binding does no lookups.
         */
        class AnnouncementViewHolder extends RecyclerView.ViewHolder {
            final View itemView;
            View clickArea;
            ImageView iconView;
            TextView titleText;
            TextView summaryText;


            public AnnouncementViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;

                clickArea = itemView.findViewById(R.id.bulletin_item_layout);
                iconView = itemView.findViewById(R.id.type_tag_iv);
                titleText = itemView.findViewById(R.id.name_tv);
                summaryText = itemView.findViewById(R.id.sum_tag_tv);
            }
        }
    }
}
