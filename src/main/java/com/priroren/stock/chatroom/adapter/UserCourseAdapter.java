/*
 * Fills a list of a user's courses. Each row is bound in bindCourseView, which takes its layout as
 * a parameter so subclasses can reuse the binding. A row's live state decides how the time text,
 * live label and online indicator look, and a tip changes how wide the title may grow. The nested
 * live adapter first runs the full course binding and then overwrites the title, time, label and
 * both click listeners for a live-oriented display.
 */
package com.priroren.stock.chatroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.UserCourse;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.BaseListAdapter;

public class UserCourseAdapter extends BaseListAdapter<UserCourse.Item> {
	@Override
	protected ViewHolder getEmptyHolder(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.getHolder(convertView, parent, R.layout.layout_user_course_empty);
		// The empty layout is inflated but its root is set to GONE, so an empty list shows
		// nothing.
		holder.getRootView().setVisibility(View.GONE);
		return holder;
	}

	@Override
	protected ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
		return bindCourseView(R.layout.layout_user_course_item, position, convertView, parent);
	}

	protected ViewHolder bindCourseView(int layout, int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.getHolder(convertView, parent, layout);
		final UserCourse.Item item = getData().get(position);
		StringUtil.loadImage(item.getUserLogoUrl(), (ImageView)holder.getView(R.id.userlogo), R.drawable.avata_default);

		TextView title = (TextView)holder.getView(R.id.course_title);
		TextView userName = (TextView)holder.getView(R.id.text2);
		TextView liveTime = (TextView)holder.getView(R.id.live_time);
		TextView liveLabel = (TextView)holder.getView(R.id.live_label);
		TextView courseTip = (TextView)holder.getView(R.id.course_tip);
		View onlineStatus = holder.getView(R.id.online_status);

		title.setText(item.getCourseName());
		userName.setText(item.getUserName());
		// The user name is bound but always hidden in this layout.
		userName.setVisibility(View.GONE);

		Button button = (Button)holder.getView(R.id.enter_button);
		button.setText("进入");
		button.setTextColor(parent.getResources().getColor(R.color.blue_color_gen));
		button.setBackgroundResource(R.drawable.bg_selector_blue_line_btn);

		// Live state "1" is drawn as live: red time text, the live name in the label, and a
		// visible online indicator. Any other value shows the end time, colored gray when expire
		// text is present and deep black otherwise.
		if (TextUtils.equals("1", item.getLiveState())) {
			liveTime.setTextColor(parent.getResources().getColor(R.color.red_color_gen));
			liveLabel.setVisibility(View.VISIBLE);
			liveTime.setText(item.getShowLiveText());
			liveLabel.setText(item.getLiveName());
			onlineStatus.setVisibility(View.VISIBLE);
		} else {
			liveTime.setText(item.getCourseEndTime());
			liveLabel.setVisibility(View.GONE);
			onlineStatus.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(item.getExpireText())) {
				liveTime.setTextColor(parent.getResources().getColor(R.color.gray_text_color));
			} else {
				liveTime.setTextColor(parent.getResources().getColor(R.color.text_color_black_deep));
			}
		}

		if (TextUtils.isEmpty(item.getTip())) {
			courseTip.setVisibility(View.GONE);
			// Without a tip the title may use up to 30 ems. With a tip it is capped at a resource
			// value so the tip has room.
			title.setMaxEms(30);
		} else {
			courseTip.setVisibility(View.VISIBLE);
			courseTip.setText(item.getTip());
			title.setMaxEms(title.getResources().getInteger(R.integer.course_title_max_ems));
		}

		// The row content and the enter button open the same text live screen with the user ID,
		// live ID and 0.
		holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LiveManager.moveToTextLive((Activity)view.getContext(), item.getUserId(), item.getLiveId(), 0);
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LiveManager.moveToTextLive((Activity)view.getContext(), item.getUserId(), item.getLiveId(), 0);
			}
		});

		// The last row's divider is INVISIBLE rather than GONE, so it keeps its space while not
		// drawing a line.
		if (position == getCount() -1) {
			holder.getView(com.huawei.updatesdk.R.id.divider).setVisibility(View.INVISIBLE);
		} else {
			holder.getView(com.huawei.updatesdk.R.id.divider).setVisibility(View.VISIBLE);
		}

		return holder;
	}

	public static class UserCourseLiveAdapter extends UserCourseAdapter {
		@Override
		protected ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
			final UserCourse.Item item = getData().get(position);
			// The base binding has to run first: this method's changes to the title, time, label
			// and listeners overwrite what it sets.
			ViewHolder holder = super.getItemHolder(position, convertView, parent);
			bindLiveItem(parent.getContext(), holder, item);
			return holder;
		}

		protected void bindLiveItem(final Context context, ViewHolder holder, final UserCourse.Item item) {
			((TextView)holder.getView(R.id.course_title)).setText(item.getLiveTitle());

			View onlineStatus = holder.getView(R.id.online_status);
			TextView liveTime = (TextView)holder.getView(R.id.live_time);
			TextView liveLabel = (TextView)holder.getView(R.id.live_label);

			// The label is always visible here, unlike the base binding, and the time text is
			// always red.
			liveLabel.setVisibility(View.VISIBLE);
			liveLabel.setText(item.getLiveName());
			liveTime.setTextColor(context.getResources().getColor(R.color.red_color_gen));

			// Live state "1" shows the label text and the online indicator. Otherwise the time and
			// indicator are hidden entirely.
			if (TextUtils.equals("1", item.getLiveState())) {
				liveTime.setText(item.getLable());
				onlineStatus.setVisibility(View.VISIBLE);
				liveTime.setVisibility(View.VISIBLE);
			} else {
				liveTime.setVisibility(View.GONE);
				onlineStatus.setVisibility(View.GONE);
			}

			holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The context comes from the list's parent, so navigation only happens when
					// that context is an Activity. These listeners replace those set by the base
					// binding and pass only the live ID.
					if (context instanceof Activity) {
						LiveManager.moveToTextLive((Activity)context, item.getLiveId());
					}
				}
			});
			holder.getView(R.id.enter_button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (context instanceof Activity) {
						LiveManager.moveToTextLive((Activity)context, item.getLiveId());
					}
				}
			});

		}

	}
}
