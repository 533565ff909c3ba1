/*
 * Fills a replay list with the same item layout as the live video list, binding image, title, user
 * name, live text and time span for each entry.
 */
package com.priroren.stock.chatroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.BaseListAdapter;

public class ReplayListAdapter extends BaseListAdapter<VideoEntity> {
		@Override
		protected BaseListAdapter.ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.getHolder(convertView, parent, R.layout.layout_live_course_item);
			// The row is indexed straight into the data list, so the position must be within its
			// bounds.
			VideoEntity entity = getData().get(position);
			
			StringUtil.loadImage(entity.getImgUrl(), (ImageView)holder.getView(R.id.livecourse_img), R.drawable.live_video_default_img);
			((TextView)holder.getView(R.id.tv_title)).setText(entity.getTitle());
			((TextView)holder.getView(R.id.livecourse_type)).setText(entity.getUserName());
			((TextView)holder.getView(R.id.livecourse_name)).setText(entity.getLiveText());
			((TextView)holder.getView(R.id.timespan)).setText(entity.getTimeSpan());
			return holder;
		}
	}
