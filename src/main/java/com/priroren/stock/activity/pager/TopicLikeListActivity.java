/*
 * Shows the users who liked one topic as a paged list. refreshData queues request 350 with the
 * current page index and the topic id, and updateViewData parses the reply. A first page replaces
 * the list, a later page is appended, and a later empty page ends paging. Pulling down resets the
 * index to 1. Pulling up moves to the next page until it passes the reply's page count. The
 * adapter reads the users field directly.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UserResponse;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TopicLikeListActivity extends SystemBasicListActivity {

    private List<UserResponse.Data.User> users;
    private UserAdapter userAdapter;
    /**
     * The page index is 1-based and is sent as a string in the "index" parameter.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        // initData must run before refreshData, since the request needs the topicId it sets.
        refreshData();
    }

    private String topicId;

    /**
     * 初始化Data
     */
    private void initData() {
        titleNameView.setText("点赞列表");
        // initRequest comes from the base class and provides the topic id for every page request.
        topicId = initRequest.getId();
        inflater = LayoutInflater.from(this);
        userAdapter = new UserAdapter();
        listView.setAdapter(userAdapter);
    }

    private LayoutInflater inflater;

    @Override
    protected void updateViewData(int requestID, String resultJson) {
        super.updateViewData(requestID, resultJson);
        if (requestID == 350) {
            userResponse = TopicJsonParser.parseUserResponse(resultJson);
            if (userResponse != null) {
                // The data index in the reply, not pageIndex, decides what happens. For example,
                // index 1 replaces the list and index 2 appends to it.
                if (userResponse.getData().getDataIndex() == 1) {
                    setStart();

                    setUsers(userResponse.getData().getDataList());
                } else if (userResponse.getData().getDataIndex() > 1) {
                    // If a later page arrives before page 1 was loaded, the list is created so
                    // that appending works.
                    if (users == null) {
                        users = new ArrayList<UserResponse.Data.User>();
                    }

                    // A later page with a null or empty list ends paging and skips the refresh
                    // below.
                    if (userResponse.getData().getDataList() == null || userResponse
                            .getData().getDataList().size() == 0) {

                        setEnd();
                        return;
                    }
                    appendUsers(userResponse.getData().getDataList());
                }
                userAdapter.notifyDataSetChanged();
            }


        }
    }

    private UserResponse userResponse;

    /**
     * The given rows are added to the current list in place, and setList from the base class is
     * then called.
     */
    public void appendUsers(List<UserResponse.Data.User> result) {
        users.addAll(result);
        userAdapter.notifyDataSetChanged();
        setList();
    }

    private class UserAdapter extends BaseAdapter {

        UserViewHolder holder = null;

        @Override
        public int getCount() {
            // Before the first page loads, users is null and the list shows zero rows.
            return users == null ? 0 : users.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated with a null parent, and the holder is stored as the view's tag
                // for reuse.
                convertView = inflater.inflate(2131494214, null);
                holder = new UserViewHolder();
                holder.avatarView = (RoundImageView) convertView.findViewById(R.id.civ_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (UserViewHolder) convertView.getTag();
            }

            UserResponse.Data.User user = users.get(position);
            // Null entries show the default avatar and no name; a row with an empty name shows
            // no name.
            if (user == null) {
                holder.avatarView.setImageResource(2131233671);
                holder.nameView.setText("");
            } else {

                // The default avatar resource is passed as the fallback for the image load.
                StringUtil.loadImage(user
                                .getUserLogoUrl(),
                        holder.avatarView,
                        2131233671, true);
                if (!StringUtil.isEmpty(user.getUserName())) {
                    holder.nameView.setText(user.getUserName());
                } else {
                    holder.nameView.setText("");
                }

            }

            return convertView;
        }

    }

    private class UserViewHolder {
        RoundImageView avatarView;
        TextView nameView;
    }

    @Override
    protected void pullDownRefresh() {
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // While no reply has been parsed, a pull-up requests the current index again without
        // moving it.
        if (userResponse == null) {
            refreshData();
            return;
        }
        pageIndex++;
        // Without a loaded page the current page is requested again. The page count is
        // checked after the increment, so with 3 pages, moving to index 4 ends paging without a
        // request.
        if (pageIndex > userResponse.getData().getDataPageSize()) {
            setEnd();
            return;
        }
        refreshData();
    }

    public void setUsers(List<UserResponse.Data.User> users) {
        // The parsed list is stored as it is, so later pages are appended onto that same list.
        this.users = users;
        userAdapter.notifyDataSetChanged();
        setList();
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    protected void refreshData() {
        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(350);

        // Each request carries only the page index and the topic id.
        keyValueDatas.add(new KeyValueData("index", pageIndex + ""));
        keyValueDatas.add(new KeyValueData("id", topicId));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void setLayout() {
        setContentView(2131493168);
    }

    @Override
    public void netChanged(final boolean net) {
    }
}
