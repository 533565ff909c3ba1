package com.priroren.stock.chatroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.TextRmdLiveData;
import com.priroren.stock.ui.component.BaseListAdapter;

import java.util.List;

/**
 * Lists text lives on the course row of UserCourseAdapter: title, teacher, live name and state,
 * and an enter button that opens the live. While the data is not loaded no empty row is shown,
 * so the list's own empty view can show instead.
 */
public class TextLiveAdapter extends BaseListAdapter<TextRmdLiveData.DataEntity> {
	private final SystemBasicActivity activity;

	public TextLiveAdapter(SystemBasicActivity activity) {
		this.activity = activity;
	}

	public void setList(List<TextRmdLiveData.DataEntity> list) {
		setData(list);
	}

	public void setDataLoaded(boolean dataLoaded) {
		setShowEmptyView(dataLoaded);
	}

	@Override
	protected ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.getHolder(convertView, parent, R.layout.layout_user_course_item);
		final TextRmdLiveData.DataEntity item = getData().get(position);

		((TextView) holder.getView(R.id.course_title)).setText(item.getLivetitle());
		((TextView) holder.getView(R.id.text2)).setText(item.getUsername());
		((TextView) holder.getView(R.id.live_label)).setText(item.getLivename());
		((TextView) holder.getView(R.id.live_time)).setText(item.getDisplayone());
		holder.getView(R.id.course_tip).setVisibility(View.GONE);
		// Live status "1" is a live in progress.
		holder.getView(R.id.online_status).setVisibility(TextUtils.equals("1", item.getLivestatus()) ? View.VISIBLE : View.GONE);

		Button button = (Button) holder.getView(R.id.enter_button);
		button.setText("进入");
		// Not focusable, so a tap on the row still reaches the list's own item click.
		button.setFocusable(false);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LiveManager.moveToTextLive(activity, item.getLiveid());
			}
		});

		holder.getView(R.id.divider).setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		return holder;
	}
}
