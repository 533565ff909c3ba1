package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;

/**
 * Screen for changing the user name once, opened from the profile settings after the
 * "only once" prompt. The new name goes out as request 139 (updateusername); the settings screen
 * reloads the profile when it resumes, so the new name shows there.
 */
public class UpdateUserNameActivity extends SystemBasicSubActivity {

	private EditText nameEdit;

	/**
	 * Sends the entered name under request 139; the reply arrives in updateViewData with the same
	 * id.
	 */
	View.OnClickListener submitListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String name = nameEdit.getText().toString().trim();
			if (StringUtil.isEmpty(name)) {
				ToastTool.showToast("\u8bf7\u8f93\u5165\u7528\u6237\u540d");
				return;
			}
			ActivityRequestContext request = new ActivityRequestContext();
			request.setRequestID(139);
			request.setUserName(name);
			addRequestToRequestCache(request);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("\u4fee\u6539\u7528\u6237\u540d");
		nameEdit = (EditText) findViewById(R.id.et_username);
		String name = UserSession.getUserName();
		nameEdit.setText(name);
		nameEdit.setSelection(name.length());
		talkText.setText("\u5b8c\u6210");
		talkBtn.setOnClickListener(submitListener);
		talkBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void refreshData() {
	}

	@Override
	public void netChanged(boolean connect) {
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.edit_username_layout);
	}

	@Override
	protected void updateViewData(int requestID, String data) {
		super.updateViewData(requestID, data);
		if (requestID == 139) {
			UserData userData = UserResponseResolver.parseLoginResponse(data);
			if (userData == null) {
				ToastTool.showToast("\u63d0\u4ea4\u5931\u8d25,\u8bf7\u91cd\u8bd5");
				return;
			}
			ToastTool.showToast(userData.getMessage());
			// Only a result of "1" counts as success; any other keeps the screen open.
			if ("1".equals(userData.getResult())) {
				finish();
			}
		}
	}
}
