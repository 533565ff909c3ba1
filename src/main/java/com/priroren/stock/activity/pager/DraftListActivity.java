/*
 * Shows the saved drafts for one list, newest first, and lets the user reopen, delete or clear
 * them. onCreate binds the title bar views, then sets the title and reads the list id from the
 * start request, then attaches an empty adapter. refreshData then loads the drafts from
 * DraftManager, sorts them and stores them in the shared drafts list that the adapter reads.
 * Tapping a row returns that draft to the caller as the "result" extra with RESULT_OK and removes
 * it from storage. A long press offers deletion, and the title's right button clears every draft
 * for the list after confirmation.
 */
package com.priroren.stock.activity.pager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.DraftLocalData;
import com.priroren.stock.data.manager.DraftManager;
import com.priroren.stock.text.ContentFormatter;
import com.priroren.stock.tool.BitmapUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DraftListActivity extends SystemBasicListActivity implements
        View.OnClickListener {

    /**
     * Created in initView and used by the adapter to inflate rows, so initView must run before the
     * list first draws.
     */
    private LayoutInflater inflater;

    /**
     * Backing list for DraftAdapter. It starts empty in initData and is replaced by loadDrafts
     * only when storage returns at least one draft, so a null or empty load keeps the previous
     * contents.
     */
    private List<DraftLocalData> drafts;

    private TextView titleView;

    private ImageView titleIcon, rightIcon;
    private View titleBar, backButton, clearButton, emptyView;
    private TextView clearText;
    /**
     * Storage key passed to every DraftManager call; getView also uses it to choose the
     * placeholder title. Set in initData from initRequest.
     */
    private String listId;
    private DraftAdapter adapter;

    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * Calls the base class setList before notifying the adapter, so the list state is updated
     * before the rows re-read drafts.
     */
    private void refreshList() {
        setList();
        adapter.notifyDataSetChanged();

    }

    /**
     * A null result from DraftManager returns at once and leaves the empty view and the list
     * untouched.
     */
    private void loadDrafts() {
        List<DraftLocalData> temp = DraftManager.loadDrafts(listId);
        if (temp == null) {
            return;
        }
        // 按时间戳倒序
        Collections.sort(temp, new Comparator<DraftLocalData>() {

            @Override
            public int compare(DraftLocalData lhs, DraftLocalData rhs) {
                // The arguments are swapped to sort newest first: stamps 100 and 200 give a
                // positive result for (100, 200), so 200 comes first. Long.compare avoids the
                // overflow that subtracting two longs into an int could cause.
                return Long.compare(rhs.getTimeStamp(), lhs.getTimeStamp());
            }
        });
        // With drafts, the placeholder is hidden and the list replaced. With none, the placeholder
        // is shown and setEnd stops the pull indicator, while any earlier drafts stay in the list.
        if (temp.size() > 0) {
            emptyView.setVisibility(View.GONE);
            drafts = temp;
            refreshList();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            setEnd();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Must run after initView because it writes to the title views. The right slot shows the "清空"
     * text instead of an icon, and clearButton's click handles it.
     */
    private void initData() {
        titleBar.setBackgroundColor(getResColor(R.color.module_bg_bar_cc_n));
        titleView.setTextColor(getResColor(R.color.text_btn_gray_n));
        titleView.setText("草稿箱");
        titleIcon.setImageResource(R.drawable.nav_icon_back_public);
        clearText.setText("清空");
        clearText.setVisibility(View.VISIBLE);
        // 隐藏右侧图标
        rightIcon.setVisibility(View.GONE);
        listId = initRequest.getId();
        drafts = new ArrayList<DraftLocalData>();
        adapter = new DraftAdapter();
        // Pulling is enabled, but both pull handlers only call setEnd, so a pull never reloads
        // drafts.
        pullListView.setPullRefreshEnabled(true);
        listView.setAdapter(adapter);
    }

    private void initView() {
        titleBar = findViewById(R.id.module_1_title);
        backButton = findViewById(R.id.module_1_title_left_back);
        clearButton = findViewById(R.id.module_1_title_right_btn);
        titleIcon = (ImageView) findViewById(R.id.module_1_title_icon);
        rightIcon = (ImageView) findViewById(R.id.module_1_title_right_img);
        clearText = (TextView) findViewById(R.id.module_1_title_right_text);
        titleView = (TextView) findViewById(R.id.module_1_title_text);

        inflater = LayoutInflater.from(this);
        emptyView = findViewById(R.id.draft_empty);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * Back finishes without a result. Clear asks for confirmation, then deletes every draft stored
     * under listId and finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.module_1_title_left_back://返回键
                finish();
                break;
            case R.id.module_1_title_right_btn://清空按钮
                DialogTool.showMessageDialog("确认清空", true, new DialogTool.DialogClickCallback() {
                    @Override
                    public void onDialogClick() {
                        DraftManager.clearDrafts(listId);
                        finish();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * The order matters: initData uses the views bound in initView, and refreshData uses the
     * listId and adapter set in initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void pullDownRefresh() {
        setEnd();

    }

    @Override
    protected void pullUpRefresh() {
        setEnd();
    }

    @Override
    protected void refreshData() {
        loadDrafts();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.draft_list_layout);
    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    protected void updateViewData(int requestID, String data) {

    }

    /**
     * Holds the row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    class DraftViewHolder {
        ImageView thumbImage;
        TextView timeText, titleText, contentText;
        View container;
    }

    class DraftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards a null list so the adapter reports zero rows rather than failing.
            return drafts == null ? 0 : drafts.size();
        }

        @Override
        public Object getItem(int position) {
            return drafts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // Reuses convertView and its tagged holder when one is given; otherwise it inflates
            // draft_item and caches the lookups. Every field is then rewritten, so a recycled row
            // shows nothing of its old draft.
            DraftViewHolder holder;
            View view = convertView;
            if (convertView == null) {
                holder = new DraftViewHolder();
                view = inflater.inflate(R.layout.draft_item, null);
                // 布局
                holder.container = view.findViewById(R.id.draft_item_container);
                holder.titleText = (TextView) view.findViewById(R.id.draft_item_title);
                holder.contentText = (TextView) view
                        .findViewById(R.id.draft_item_content);
                holder.timeText = (TextView) view.findViewById(R.id.draft_item_time);
                // 图片
                holder.thumbImage = (ImageView) view.findViewById(R.id.draft_item_thumb);
                // 存入标签
                view.setTag(holder);
            } else {
                holder = (DraftViewHolder) convertView.getTag();
            }

            // 草稿标题
            if ("draft_publish_List".equals(listId)) {
                holder.titleText
                        .setText(StringUtil.isEmpty(drafts.get(position).getTitle()) ? "新帖"
                                : drafts.get(position).getTitle());
            } else if ("draft_reply_List".equals(listId)) {
                holder.titleText
                        .setText(StringUtil.isEmpty(drafts.get(position).getTitle()) ? "新回复"
                                : drafts.get(position).getTitle());
            } else {
                holder.titleText
                        .setText(StringUtil.isEmpty(drafts.get(position).getTitle()) ? "新帖"
                                : drafts.get(position).getTitle());
            }
            // 草稿图片
            if (!StringUtil.isEmpty(drafts.get(position).getImageUri())) {
                holder.thumbImage.setVisibility(View.VISIBLE);
                // The thumbnail is decoded from the stored URI with 100 as the subsampling bound
                // on every bind. Rows without an image hide the view so no recycled bitmap shows.
                Bitmap b = BitmapUtils.decodeSubsampled(drafts.get(position).getImageUri(), 100);
                holder.thumbImage.setVisibility(View.VISIBLE);
                holder.thumbImage.setImageBitmap(b);
            } else {
                holder.thumbImage.setVisibility(View.GONE);
            }
            // 草稿内容
            if (!StringUtil.isEmpty(drafts.get(position).getContent())) {
                holder.contentText.setBackgroundResource(R.drawable.say_face);
                holder.contentText.setText(ContentFormatter.formatContent(DraftListActivity.this, drafts
                        .get(position).getContent()));
                holder.contentText.setVisibility(View.VISIBLE);
            } else {
                holder.contentText.setVisibility(View.GONE);
            }
            holder.timeText.setText(drafts.get(position).getEditTime());
            // The listener is rebuilt on each bind so it captures this row's position. The draft
            // goes back via putExtra, storage drops the same index, and the activity finishes.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DraftLocalData temp = drafts.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("result", temp);
                    setResult(Activity.RESULT_OK, intent);
                    DraftManager.removeDraft(listId, position);
                    finish();
                }
            });
            // Option 0 ("删除") removes the draft from the in-memory list and from storage at the
            // same index, then redraws. Option 1 only dismisses. Returning true consumes the long
            // press, so the tap handler does not also run.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog dialog = new AlertDialog.Builder(DraftListActivity.this).setItems(new String[] {"删除", "取消"},
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        drafts.remove(position);
                                        DraftManager.removeDraft(listId, position);
                                        adapter.notifyDataSetChanged();
                                    } else if (which == 1) {
                                        dialog.dismiss();
                                    }
                                }
                            }).create();
                    dialog.show();
                    return true;
                }
            });

            return view;
        }

    }

}
