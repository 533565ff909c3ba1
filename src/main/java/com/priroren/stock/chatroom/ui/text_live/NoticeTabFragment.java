/*
 * Shows a chat-room notice tab. When the base fragment calls loadData, it looks up the refresh
 * layout, the empty-text view and the recycler view, then requests notices for the userId taken
 * from the arguments. A successful response becomes one list. Its first entry is a header entity
 * built from the head title, and the notice entries follow it; the schedule entries are kept
 * apart. updateList passes both lists to NoticeAdapter. The adapter draws position 0 as a header
 * that holds a nested ListView of schedule rows, and draws every later position as a teacher item.
 * Pulling to refresh sends the same request again.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.common.recycler.RcyEasyViewHolder;
import com.priroren.stock.chatroom.domain.ApiCallbacks;
import com.priroren.stock.chatroom.domain.NetworkManager;
import com.priroren.stock.chatroom.domain.NoticeRequest;
import com.priroren.stock.chatroom.model.entity.HKUSNotice;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.BaseListAdapter;
import com.priroren.stock.ui.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * These fields stay null until onCreate (userId) and loadData (views and adapter) run, so they
 * must not be used any earlier.
 */
public class NoticeTabFragment extends RoomTabFragment {
    private RecyclerView recyclerView;
    private TextView emptyText;
    private SwipeRefreshLayout refreshLayout;
    private String userId;
    private NoticeAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle
        // that holds a "userId" string.
        userId = getArguments().getString("userId");
    }

    @Override
    protected void loadData() {
        // A tap on the tab's background moves focus to that view and hides the soft keyboard.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
                hideSoftInput(v);
            }
        });
        // Views and adapter are set up before the request starts, because both callbacks use
        // refreshLayout, recyclerView, emptyText and adapter.
        initViews();
        inflateLayout();

    }

    private void inflateLayout() {
        // Serves both the first load and every pull-to-refresh; each call starts a new request
        // with the same userId.
        NetworkManager.getInstance().execute(new NoticeRequest(),
                new NoticeRequest.NoticeRequestParams(userId),
                new ApiCallbacks.RequestCallback2<NoticeRequest.NoticeResponse>() {
                    @Override
                    public void onSuccess(NoticeRequest.NoticeResponse o) {
                        // The response may arrive after the fragment is detached, so it returns
                        // before touching any views.
                        if (!isAdded()) {
                            return;
                        }
                        // Stops the refresh spinner on success, whether or not the response holds
                        // a notice.
                        refreshLayout.setRefreshing(false);
                        HKUSNotice hkusNotice = o.getNotice();
                        if (hkusNotice != null) {
                            List<HKUSNotice.DataEntity> notices = new ArrayList<>();
                            //添加头部(头部可以设置 标题)
                            HKUSNotice.DataEntity headInfo = new HKUSNotice.DataEntity();
                            // The header entry carries only the head title; it goes first so that
                            // the adapter draws it with the header layout at position 0.
                            headInfo.setTitle(hkusNotice.getHeadTitle());
                            if (headInfo != null) {
                                notices.add(headInfo);
                            }

                            //添加内容
                            if (hkusNotice.getData() == null || hkusNotice.getData().isEmpty()) {
                                // The empty text appears only when there are no notice entries and
                                // no head title. With title "A" and empty data, notices keeps its
                                // one header entry and the list stays visible, showing only that
                                // row.
                                if (TextUtils.isEmpty(hkusNotice.getHeadTitle())) {
                                    //显示为空
                                    recyclerView.setVisibility(View.GONE);
                                    emptyText.setVisibility(View.VISIBLE);
                                    return;
                                }
                            } else {
                                notices.addAll(hkusNotice.getData());
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.GONE);
                            // Schedule data does not become rows of the recycler view; the adapter
                            // shows it inside the header row.
                            updateList(notices, hkusNotice.getScheduleData());
                        } else {
                            //显示为空
                            recyclerView.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isAdded()) {
                            return;
                        }
                        // On failure the current rows and visibility stay as they were; only the
                        // spinner is stopped.
                        refreshLayout.setRefreshing(false);
                    }

                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        emptyText = (TextView) findView(R.id.emptyText);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // Vertical list in normal (non-reversed) order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new NoticeAdapter();
        recyclerView.setAdapter(adapter);
        // Each pull calls inflateLayout again, and both of its callbacks clear the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                inflateLayout();
            }
        });
    }

    private void updateList(List<HKUSNotice.DataEntity> notices, List<HKUSNotice.DataEntity2> scheduleData) {
        if (!isAdded()) {
            return;
        }
        // Clearing before adding replaces the rows, so repeated refreshes do not stack up copies
        // of the same notices.
        adapter.clearData();
        adapter.addData(notices);
        // setScheduleData returns early on null or empty input, so in that case scheduleList keeps
        // its earlier entries.
        adapter.setScheduleData(scheduleData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Backs the ListView nested in the header row. Each row reuses convertView through
     * ViewHolder.get and shows the live time in text1 and the title in text2.
     */
    static class ScheduleAdapter extends BaseListAdapter<HKUSNotice.DataEntity2> {
        public ScheduleAdapter(List<HKUSNotice.DataEntity2> data) {
            super(data);
        }

        @Override
        protected ViewHolder getItemView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.chat_tab_notice_item);
            HKUSNotice.DataEntity2 item = (HKUSNotice.DataEntity2) getData().get(position);
            TextView item1 = (TextView) holder.getView(R.id.text1);
            item1.setText(item.getLiveTime());
            TextView item2 = (TextView) holder.getView(R.id.text2);
            item2.setText(item.getTitle());
            return holder;
        }
    }

    /**
     * An inner class of the fragment. getItemCount is the size of dataList, which counts the
     * header entry at index 0, so one notice gives a count of 2.
     */
    class NoticeAdapter extends RecyclerView.Adapter {
        private List<HKUSNotice.DataEntity> dataList = new ArrayList<>();
        private List<HKUSNotice.DataEntity2> scheduleList = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((RcyEasyViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always type 0 (header) and every other position is type 1 (item);
            // createHolder and bindHolder both branch on this value.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        public void clearData() {
            dataList.clear();
        }

        public void addData(List<HKUSNotice.DataEntity> notices) {
            // Null or empty input leaves dataList as it is.
            if (notices == null || notices.isEmpty()) {
                return;
            }
            dataList.addAll(notices);
        }

        public void setScheduleData(List<HKUSNotice.DataEntity2> scheduleData) {
            if (scheduleData == null || scheduleData.isEmpty()) {
                return;
            }
            scheduleList.clear();
            scheduleList.addAll(scheduleData);
        }

        public RcyEasyViewHolder createHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_tab_notice_teacher_header, parent, false);
                return new RcyEasyViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_tab_notice_teacher_item, parent, false);
                return new RcyEasyViewHolder(view);
            }
        }

        public void bindHolder(RcyEasyViewHolder holder, int position) {

            // Read for both view types, but only the item branch uses its fields.
            HKUSNotice.DataEntity dataEntity = dataList.get(position);
             /*获取item类型*/
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                View noticeLabel = holder.getView(R.id.noticeLabel);
                View divider = holder.getView(R.id.divider);
                ListView listView = (ListView) holder.getView(R.id.listView);
                // The schedule label, the divider and the nested list are shown or hidden
                // together, depending on whether scheduleList has entries.
                if (!scheduleList.isEmpty()) {
                    listView.setVisibility(View.VISIBLE);
                    noticeLabel.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    // Each bind of the header builds a new ScheduleAdapter over scheduleList
                    // itself, so the nested list reflects that list as it stands at bind time.
                    listView.setAdapter(new ScheduleAdapter(scheduleList));
                } else {
                    listView.setVisibility(View.GONE);
                    noticeLabel.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
            } else {
                /*标题*/
                holder.getTextView(R.id.text1).setText(dataEntity.getTitle());
                /*描述*/
                holder.getTextView(R.id.text2).setText(dataEntity.getDescription());
                /*介绍*/
                holder.getTextView(R.id.text3).setText(dataEntity.getIntro());
                // The avatar is loaded from getPicUrl into the circular image view through
                // StringUtils.loadImage, which is also given the user_male drawable and 320.
                StringUtils.loadImage(dataEntity.getPicUrl(), (CircleImageView) holder.getView(R.id.img1),R.drawable.user_male,320);
            }
        }
    }


}
