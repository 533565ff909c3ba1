/*
 * Push settings screen. Two switches mirror the sound and shake flags in PushSettings: onCreate
 * loads those flags, each switch writes its flag back, and onPause saves them. Three alert
 * switches start checked. Each change sends the states of all three as request 124, and when
 * offline the switch that moved is reverted instead. A reply with id 125 is parsed into an array
 * whose non-"0", non-empty entries uncheck the matching switch.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.PushSettings;
import com.priroren.stock.data.resolver.impl.StockPushParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.SlipButton;

public class PushSettingActivity extends SystemBasicSubActivity {

	private SlipButton pushSwitch, alertSwitch, firstAlertSwitch, secondAlertSwitch,
			thirdAlertSwitch;

	private LinearLayout hiddenLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.titleNameView.setText("推送设置");
		titleRefreshBtn.setVisibility(View.GONE);
		// Loads the stored preferences into PushSettings' static fields before the switches read
		// them.
		PushSettings.loadPushSettings(PushSettingActivity.this);
		pushSwitch = (SlipButton) findViewById(R.id.push_switch);
		alertSwitch = (SlipButton) findViewById(R.id.alert_switch);
		firstAlertSwitch = (SlipButton) findViewById(R.id.first_switch);
		secondAlertSwitch = (SlipButton) findViewById(R.id.second_switch);
		thirdAlertSwitch = (SlipButton) findViewById(R.id.third_switch);

		// The alert switches always start checked; only restoreAlertSettings turns them off.
		firstAlertSwitch.setCheck(true);
		secondAlertSwitch.setCheck(true);
		thirdAlertSwitch.setCheck(true);

		this.hiddenLayout = (LinearLayout) findViewById(R.id.push_alert_trend_ll);
		this.hiddenLayout.setVisibility(View.GONE);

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

		// These two switches only change PushSettings fields; onPause persists them.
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

		firstAlertSwitch.SetOnChangedListener(new SlipButton.SlipButtonChangeListener() {
			@Override
			public void onChanged(boolean checkState) {
				applyAlertSetting(0, checkState);
			}
		});

		secondAlertSwitch.SetOnChangedListener(new SlipButton.SlipButtonChangeListener() {
			@Override
			public void onChanged(boolean checkState) {
				applyAlertSetting(1, checkState);
			}
		});

		thirdAlertSwitch.SetOnChangedListener(new SlipButton.SlipButtonChangeListener() {
			@Override
			public void onChanged(boolean checkState) {
				applyAlertSetting(2, checkState);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves on every pause, so changes made here persist when the user leaves the screen.
		PushSettings.savePushSettings(PushSettingActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void netChanged(boolean isAvailable) {}

	// 向服务器提交推送设置
	private void applyAlertSetting(int number, boolean checked) {

		// Offline, the switch the user just moved is set back and nothing is sent, so the switch
		// keeps showing the last submitted state.
		if (AppEnvironment.isNetworkUnavailable(this)) {
			ToastTool.showToast("当前网络不稳定,请稍后再试");
			if (number == 0) {
				firstAlertSwitch.setCheck(!checked);
				firstAlertSwitch.invalidate();
			} else if (number == 1) {
				secondAlertSwitch.setCheck(!checked);
				secondAlertSwitch.invalidate();
			} else if (number == 2) {
				thirdAlertSwitch.setCheck(!checked);
				thirdAlertSwitch.invalidate();
			}
			return;
		}

		// Sends all three states, not just the changed one: checked maps to "0" and unchecked to
		// "1". With only the second switch off, the array is {"0","1","0"}.
		String datas[] = new String[3];
		if (firstAlertSwitch.isChecked()) {
			datas[0] = "0";
		} else {
			datas[0] = "1";
		}
		if (secondAlertSwitch.isChecked()) {
			datas[1] = "0";
		} else {
			datas[1] = "1";
		}
		if (thirdAlertSwitch.isChecked()) {
			datas[2] = "0";
		} else {
			datas[2] = "1";
		}
		// 发送推送提醒切换请求
		ActivityRequestContext requestContext = new ActivityRequestContext(124);
		requestContext.setAlertDatas(datas);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void updateViewData(int screenId, String result) {
		super.updateViewData(screenId, result);
		// 125 carries alert states to restore; 124 answers the request from applyAlertSetting.
		if (screenId == 125) {
			String[] alertsSwitches = StockPushParser.parseSwitches(result);
			if (alertsSwitches == null) {
				return;
			}
			restoreAlertSettings(alertsSwitches);
		} else if (screenId == 124) {
			StockPushParser.parseStatusCode(result);
		}
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.layout_activity_push_setting);
	}

	private void restoreAlertSettings(String[] settings) {
		if (settings == null || settings.length <= 0) {
			return;
		}
		for (int i = 0; i < settings.length; i++) {
			String temp = settings[i];
			// Empty or "0" leaves the switch checked; any other value unchecks the switch at that
			// index, and indices past 2 are ignored.
			if ("".equals(temp) || "0".equals(temp)) {
				continue;
			}
			if (i == 0) {
				firstAlertSwitch.setCheck(false);
				firstAlertSwitch.invalidate();
			} else if (i == 1) {
				secondAlertSwitch.setCheck(false);
				secondAlertSwitch.invalidate();
			} else if (i == 2) {
				thirdAlertSwitch.setCheck(false);
				thirdAlertSwitch.invalidate();
			}
		}
	}

	@Override
	protected void refreshData() {}

}
