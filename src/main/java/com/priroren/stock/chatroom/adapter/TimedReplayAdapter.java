/*
 * Adjusts the replay list rows that ReplayListAdapter builds: hides the free label, shows the
 * start time only when present, and keeps titles to one ellipsized line.
 */
package com.priroren.stock.chatroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.BaseListAdapter;

public class TimedReplayAdapter extends ReplayListAdapter {
	@Override
	protected BaseListAdapter.ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
		// The parent builds and binds the row first, so the changes below override it.
		ViewHolder holder = super.getItemHolder(position, convertView, parent);
		VideoEntity entity = getData().get(position);

		holder.getView(R.id.free_label).setVisibility(View.GONE);

		if (!StringUtil.isEmpty(entity.getStarttime())) {
			holder.getView(R.id.starttime).setVisibility(View.VISIBLE);
			((TextView)holder.getView(R.id.starttime)).setText(entity.getStarttime());
		} else{
			// Hides the start time again on a recycled row that showed one.
			holder.getView(R.id.starttime).setVisibility(View.GONE);
		}

		((TextView)holder.getView(R.id.tv_title)).setSingleLine(true);
		((TextView)holder.getView(R.id.tv_title)).setEllipsize(TextUtils.TruncateAt.END);
		return holder;
	}
}
