/*
 * Fills a list of live videos using the shared course item layout, with image, title, user name
 * and time span. A free label and a start time appear only when their fields are set. Tapping a
 * row opens video playback, but only when the entry has no course ID or its buy flag equals "1".
 */
package com.priroren.stock.chatroom.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.BaseListAdapter;

public class LiveVideoListAdapter extends BaseListAdapter<VideoEntity> {
		@Override
		protected ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.getHolder(convertView, parent, R.layout.layout_live_course_item);
			// The entity is final so the click listener below can read it when the row is tapped.
			final VideoEntity entity = getData().get(position);
			
			// The default image is passed along with the URL and is used for the thumbnail view.
			StringUtil.loadImage(entity.getImgUrl(), (ImageView)holder.findView(R.id.livecourse_img), R.drawable.live_video_default_img);
			((TextView)holder.findView(R.id.tv_title)).setText(entity.getLiveName());
			((TextView)holder.findView(R.id.livecourse_type)).setText(entity.getUserName());
			((TextView)holder.findView(R.id.timespan)).setText(entity.getTimeSpan());
			holder.findView(com.huawei.updatesdk.R.id.divider).setVisibility(View.VISIBLE);

			// Both branches set visibility, so a reused row does not keep the label from an
			// earlier entry.
			if (!TextUtils.isEmpty(entity.getCourseID())) {
				holder.findView(R.id.free_label).setVisibility(View.VISIBLE);
			} else {
				holder.findView(R.id.free_label).setVisibility(View.GONE);
			}

			if (!StringUtil.isEmpty(entity.getStarttime())) {
				holder.findView(R.id.starttime).setVisibility(View.VISIBLE);
				((TextView)holder.findView(R.id.starttime)).setText(entity.getStarttime());
			} else{
				holder.findView(R.id.starttime).setVisibility(View.GONE);
			}

			// The listener is replaced on every bind, so it always refers to the entity now shown
			// in the row.
			holder.getRootView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// With a non-empty course ID and a buy flag other than "1", the tap does
					// nothing.
					if (TextUtils.isEmpty(entity.getCourseID()) || TextUtils.equals("1", entity.getIsBuy())) {
						LiveManager.moveToVideoPlay((Activity)view.getContext(), entity.getVideoid(), entity.getLiveId(), entity.getUserId());
					}
				}
			});

			return holder;
		}
	}
