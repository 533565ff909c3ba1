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

/**
 * Replay rows in the live course item layout, titled by entity title and showing the live text.
 */
public class ReplayListAdapter extends BaseListAdapter<VideoEntity> {
		@Override
		protected BaseListAdapter.ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
			// The holder may wrap a recycled view, so every field below is overwritten for each
			// position.
			ViewHolder holder = ViewHolder.getHolder(convertView, parent, R.layout.layout_live_course_item);
			VideoEntity entity = getData().get(position);
			
			StringUtil.loadImage(entity.getImgUrl(), (ImageView)holder.findView(R.id.livecourse_img), R.drawable.live_video_default_img);
			((TextView)holder.findView(R.id.tv_title)).setText(entity.getTitle());
			((TextView)holder.findView(R.id.livecourse_type)).setText(entity.getUserName());
			((TextView)holder.findView(R.id.livecourse_name)).setText(entity.getLiveText());
			((TextView)holder.findView(R.id.timespan)).setText(entity.getTimeSpan());
			return holder;
		}

		/**
		 * Variant for timed replays: the free label is always hidden, the start time shows only
		 * when present, and the title is kept to a single line ending in an ellipsis.
		 */
		public static class TimedReplayAdapter extends ReplayListAdapter {
			@Override
			protected BaseListAdapter.ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
				// Runs the base binding first, then overrides parts of the same views.
				ViewHolder holder = super.getItemHolder(position, convertView, parent);
				VideoEntity entity = getData().get(position);

				holder.findView(R.id.free_label).setVisibility(View.GONE);

				if (!StringUtil.isEmpty(entity.getStarttime())) {
					holder.findView(R.id.starttime).setVisibility(View.VISIBLE);
					((TextView)holder.findView(R.id.starttime)).setText(entity.getStarttime());
				} else{
					holder.findView(R.id.starttime).setVisibility(View.GONE);
				}

				((TextView)holder.findView(R.id.tv_title)).setSingleLine(true);
				((TextView)holder.findView(R.id.tv_title)).setEllipsize(TextUtils.TruncateAt.END);
				return holder;
			}
		}
	}
