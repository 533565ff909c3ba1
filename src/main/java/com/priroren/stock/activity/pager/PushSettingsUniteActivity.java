/*
 * Combined push settings screen. A header holds two local switches backed by PushSettings, a
 * notification-permission row and a push time range; below it a list shows server settings,
 * grouped by type. Request 700 loads the list and the time range. Toggling any row writes "0" or
 * "1" into the shared settingList and resubmits the whole list as request 266. Choosing a new time
 * range sends request 701. onResume resyncs the local switches and the permission row, and onPause
 * saves PushSettings.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.PushSettingsUniteResponse;
import com.priroren.stock.data.manager.PushSettings;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.NotificationPermissions;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.SlipButton;
import com.priroren.stock.ui.component.TimeRangeDialog;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushSettingsUniteActivity extends SystemBasicRecyclerActivity {

	LayoutInflater inflater;

	/**
	 * Server settings shown as rows; the adapter, the switch listeners and submitSettings all read
	 * and write this same list.
	 */
	List<KeyValueData> settingList;

	/**
	 * Last successful 700 reply; a later refresh that fails falls back to it.
	 */
	PushSettingsUniteResponse response;

	View headerView;
	View topBarView;

	View permissionRow;
	View timeRangeRow;
	TextView timeRangeText;

	private SlipButton pushSwitch, alertSwitch;

	private SettingAdapter settingsAdapter;

	@Override
	protected void itemClick(int item) {}

	@Override
	public void netChanged(boolean isAvailable) {}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {}

	@Override
	protected void refreshData() {
		List<KeyValueData> list = new ArrayList<KeyValueData>();
		/* 获取usertoken */
		list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		ActivityRequestContext context = new ActivityRequestContext();
		// Request 700 fetches the settings list and the push time range for the current token.
		context.setRequestID(700);
		context.setKeyValueDatas(list);
		addRequestToRequestCache(context);
	}

	/**
	 * Sends the whole list as one key-to-value map (request 266), so every toggle resubmits all
	 * settings. Null entries are skipped, and for duplicate keys the later entry's value wins.
	 */
	private void submitSettings() {

		if (settingList == null || settingList.size() == 0) {
			return;
		}

		Map<String, String> map = new HashMap<>();

		for (KeyValueData data : settingList) {
			if (data != null) {
				map.put(data.getKey(), data.getValue());
			}
		}

		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(266);
		context.setValueMap(map);
		addRequestToRequestCache(context);
	}

	/*
	 * 数据请求从服务器返回
	 */
	@Override
	protected void updateViewData(int requestID, String resultStr) {
		super.updateViewData(requestID, resultStr);
		setEnd();
		if (requestID == 700) {
			PushSettingsUniteResponse resultObj = (PushSettingsUniteResponse) CommonDataParser
					.fromJson2(resultStr,
							PushSettingsUniteResponse.class);
			if (resultObj == null) {
				return;
			}
			// A reply without "success" keeps the previous response, so the screen re-renders the
			// last good data, or stops if there is none yet.
			if ("success".equals(resultObj.getStatus())) {
				this.response = resultObj;
			}
			if (response == null) {
				return;
			}
			// Shown as "start - end"; showTimeRangePicker passes this text back to the dialog as
			// the current range.
			timeRangeText.setText(response.getPushStartTime() + " - " + response.getPushEndTime());
			settingList = response.getList();
			if (StringUtil.isListEmpty(settingList)) {
				return;
			}
			// Header flags are set before the adapter receives the list, so the first bind already
			// groups rows.
			markTypeHeaders(settingList);
			settingsAdapter.setDataList(settingList);
		} else if (requestID == 266) {
			PushSettingsUniteResponse resultObj = (PushSettingsUniteResponse) CommonDataParser
					.fromJson2(resultStr,
							PushSettingsUniteResponse.class);
			if (resultObj == null) {
				return;
			}
			// Replies to 266 and 701 only show a toast on success; the screen state is not rolled
			// back otherwise.
			if ("success".equals(resultObj.getStatus())) {
				ToastTool.showToast("设置成功");
			}
		} else if (requestID == 701) {
			PushSettingsUniteResponse resultObj = (PushSettingsUniteResponse) CommonDataParser
					.fromJson2(resultStr,
							PushSettingsUniteResponse.class);
			if (resultObj == null) {
				return;
			}
			if ("success".equals(resultObj.getStatus())) {
				ToastTool.showToast("设置成功");
			}
		}
	}

	@Override
	protected void setLayout() {
		// Shares its layout file with ProfileConceptActivity; only the inflated header differs.
		setContentView(R.layout.activity_company_profile_concept);
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		topBarView = findViewById(R.id.top_bar_rl);
		headerView = inflater.inflate(R.layout.layout_header_push_settings_unite, null);
		permissionRow = headerView.findViewById(R.id.notification_permission_tv);
		timeRangeRow = headerView.findViewById(R.id.time_range_root_ll);
		timeRangeText = (TextView) headerView.findViewById(R.id.time_range_tv);
		pushSwitch = (SlipButton) headerView.findViewById(R.id.push_switch);
		alertSwitch = (SlipButton) headerView.findViewById(R.id.alert_switch);
	}

	class SettingViewHolder extends RecyclerView.ViewHolder {
		View divider;
		View lastDivider;
		View typeContainer;

		TextView settingName;
		TextView typeName;
		SlipButton settingSwitch;

		final View rootView;

		public SettingViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			lastDivider = itemView.findViewById(R.id.last_divider);
			divider = itemView.findViewById(R.id.divider_common_ll);
			typeContainer = itemView.findViewById(R.id.type_container);
			typeName = (TextView) itemView.findViewById(R.id.type_name_tv);
			settingName = (TextView) itemView.findViewById(R.id.setting_name_tv);
			settingSwitch = (SlipButton) itemView.findViewById(R.id.setting_switch);
		}
	}

	private class SettingAdapter extends RecyclerListBaseAdapter {

		public SettingAdapter(Context mContext) {
			this.mContext = mContext;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final KeyValueData data = (KeyValueData) mDataList.get(position);
			final SettingViewHolder viewHolder = (SettingViewHolder) holder;

			// The last row swaps the normal divider for lastDivider.
			if (position == settingList.size() - 1) {
				viewHolder.lastDivider.setVisibility(View.VISIBLE);
				viewHolder.divider.setVisibility(View.GONE);
			} else {
				viewHolder.lastDivider.setVisibility(View.GONE);
				viewHolder.divider.setVisibility(View.VISIBLE);
			}

			// Reads settingList, the list given to setDataList, so position must index it
			// directly.
			final KeyValueData customData = settingList.get(position);
			if (customData != null) {
				if (customData.isShowType()) {
					viewHolder.typeContainer.setVisibility(View.VISIBLE);
					viewHolder.typeName.setVisibility(View.VISIBLE);
					viewHolder.typeName
							.setText(customData.getTypename());
				} else {
					viewHolder.typeContainer.setVisibility(View.GONE);
					viewHolder.typeName.setVisibility(View.GONE);
				}
				viewHolder.settingName
						.setText(customData.getName());
				// Value "1" means off; anything else, including null, shows the switch as on.
				// SettingSwitchListener writes the same mapping back.
				if (customData.getValue() != null && customData.getValue().equals("1")) {
					viewHolder.settingSwitch.setCheck(false);
				} else {
					viewHolder.settingSwitch.setCheck(true);
				}

				// A new listener replaces the recycled holder's old one, so a toggle updates the
				// item at this bind's position.
				viewHolder.settingSwitch.SetOnChangedListener(
						new SettingSwitchListener(viewHolder.settingSwitch, position));
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemtype) {
			return new SettingViewHolder(
					LayoutInflater.from(mContext).inflate(R.layout.item_adjust_stock, parent, false));
		}
	}

	/**
	 * Binds one switch to one index of settingList and pushes every change to the server.
	 */
	private class SettingSwitchListener implements SlipButton.SlipButtonChangeListener {

		SlipButton switchView;
		int position;

		public SettingSwitchListener(SlipButton switchView, int position) {
			this.switchView = switchView;
			this.position = position;
		}

		@Override
		public void onChanged(boolean state) {
			// Sets the switch to the new state and writes "0" for on or "1" for off into the
			// shared item. It then resubmits all settings.
			switchView.setCheck(state);
			KeyValueData data = settingList.get(position);
			if (state) {
				data.setValue("0");
			} else {
				data.setValue("1");
			}
			submitSettings();
		}
	}

	private void openNotificationSettings(View v) {
		// From API 21 opens the app's notification settings, passing the package name and uid as
		// extras. Older versions open the app details page through a package: URI.
		if (Build.VERSION.SDK_INT >= 21) {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra("app_package", getPackageName());
			intent.putExtra("app_uid", getApplicationInfo().uid);
			startActivity(intent);
		} else if (Build.VERSION.SDK_INT == 19) {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		}
	}

	private void showTimeRangePicker(View v) {
		// The dialog is seeded with the current "start - end" text. A chosen range updates the
		// label at once and is sent as request 701, before the server answers.
		TimeRangeDialog dialog = new TimeRangeDialog(PushSettingsUniteActivity.this,
				timeRangeText.getText().toString(), new TimeRangeDialog.TimeRangeListener() {

					@Override
					public void onCancelClick() {}

					@Override
					public void onSelectedTime(String fromTime, String toTime) {
						timeRangeText.setText(fromTime + " - " + toTime);
						submitPushTime(fromTime, toTime);
					}
				});
		dialog.show();
	}

	private void submitPushTime(String fromTime, String toTime) {
		List<KeyValueData> list = new ArrayList<>();
		list.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		list.add(new KeyValueData("pushStartTime", fromTime));
		list.add(new KeyValueData("pushEndTime", toTime));
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(701);
		context.setKeyValueDatas(list);
		addRequestToRequestCache(context);
	}

	private List<KeyValueData> markTypeHeaders(List<KeyValueData> dataList) {
		// An empty list is returned untouched.
		if (dataList.size() < 1) {
			return dataList;
		}

		String lastType = "";

		if (!StringUtil.isEmpty(dataList.get(0).getType())) {
			lastType = dataList.get(0).getType();
		}

		// Marks the first row of each run of equal types. For types A, A, B, empty, B the flags
		// become true, false, true, unchanged, false: empty types are skipped and keep their
		// earlier flag.
		for (int i = 0; i < dataList.size(); i++) {
			if (StringUtil.isEmpty(dataList.get(i).getType())) {
				continue;
			}
			if (lastType.equals(dataList.get(i).getType())) {
				dataList.get(i).setShowType(false);
			} else {
				lastType = dataList.get(i).getType();
				dataList.get(i).setShowType(true);
			}
		}

		// The first row always shows its header, even when its type is empty.
		dataList.get(0).setShowType(true);

		return dataList;
	}

	@SuppressLint("NewApi")
	private void initData() {
		titleNameView.setText("推送设置");

		mRecyclerView.setFocusableInTouchMode(false);
		mRecyclerView.setHasFixedSize(false);
		settingsAdapter = new SettingAdapter(PushSettingsUniteActivity.this);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(settingsAdapter);
		setRcyclerItemClicklistener(true);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setLoadMoreEnabled(false);
		mLRecyclerViewAdapter.addHeaderView(headerView);

		// These switches only change PushSettings fields, which onPause saves.
		pushSwitch.SetOnChangedListener(new SlipButton.SlipButtonChangeListener() {
			@Override
			public void onChanged(boolean checkState) {
				PushSettings.pushSoundEnabled = checkState;
			}
		});

		alertSwitch.SetOnChangedListener(new SlipButton.SlipButtonChangeListener() {
			@Override
			public void onChanged(boolean checkState) {
				PushSettings.pushShakeEnabled = checkState;
			}
		});

		// The permission row opens system settings, and the time row opens the range picker.
		permissionRow.setOnClickListener(this::openNotificationSettings);

		timeRangeRow.setOnClickListener(this::showTimeRangePicker);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		refreshData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resyncs the local switches with PushSettings on every resume.
		if (PushSettings.pushSoundEnabled) {
			pushSwitch.setCheck(true);
		} else {
			pushSwitch.setCheck(false);
		}
		if (PushSettings.pushShakeEnabled) {
			alertSwitch.setCheck(true);
		} else {
			alertSwitch.setCheck(false);
		}

		// The permission row shows only while notifications are disabled, so coming back from
		// system settings updates it.
		if (!NotificationPermissions.isNotificationEnabled(PushSettingsUniteActivity.this)) {
			permissionRow.setVisibility(View.VISIBLE);
		} else {
			permissionRow.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		PushSettings.savePushSettings(PushSettingsUniteActivity.this);
	}

}
