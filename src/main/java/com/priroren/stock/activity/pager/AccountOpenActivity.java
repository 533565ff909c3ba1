/*
 * Lets the user pick one of two options and submits the choice as request 82, which opens an
 * account or, when the incoming type is 2, saves a setting. onCreate takes the title, type and
 * preset choice from initRequest and shows the matching icons. The click listener swaps the icon
 * pair and selectedOption, and the submit row sends selectedOption as the request type.
 * updateViewData parses the reply, shows a toast worded by type, and closes the screen when the
 * result is "1".
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;

/**
 * 账户开立与设置
 */
public class AccountOpenActivity extends SystemBasicSubActivity {
	private String content;
	private ImageView optionOneIcon;// 勾选按钮
	private ImageView optionTwoIcon;
	private RelativeLayout myLayout;
	private TextView myText;
	private int selectedOption = 0;// 0为第一项，1为第二项
	/**
	 * Default that onCreate overwrites from initRequest.getOperate.
	 */
	private String operateCode = "-1";
	private int requestType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initRequest must be non-null here; its content, type and operate values drive the title,
		// the button label and the preset choice.
		content = initRequest.getContent();
		requestType = initRequest.getType();
		operateCode = initRequest.getOperate();
		titleNameView.setText(content);
		optionOneIcon = findViewById(R.id.option_one_icon);
		optionTwoIcon = findViewById(R.id.option_two_icon);
		optionOneIcon.setOnClickListener(optionClickListener);
		optionTwoIcon.setOnClickListener(optionClickListener);

		optionOneIcon.setImageResource(2131232023);
		myLayout = findViewById(R.id.my_relativeLayout);
		myLayout.setOnClickListener(optionClickListener);
		myText = findViewById(R.id.my_textView);
		if (requestType == 2)
			myText.setText("完成设置");
		// "0" presets the first option and "1" the second. Any other value, or an empty one, keeps
		// selectedOption at 0 and leaves the second icon as the layout defines it.
		if (!StringUtil.isEmpty(operateCode)) {
			if (operateCode.equals("0")) {
				optionOneIcon.setImageResource(2131232023);
				optionTwoIcon.setImageResource(2131231602);
				selectedOption = 0;
			} else if (operateCode.equals("1")) {
				optionOneIcon.setImageResource(2131232022);
				optionTwoIcon.setImageResource(2131231603);
				selectedOption = 1;
			}
		}
	}

	View.OnClickListener optionClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.option_one_icon) {
				optionOneIcon.setImageResource(2131232023);
				optionTwoIcon.setImageResource(2131231602);
				selectedOption = 0;
			} else if (id == R.id.option_two_icon) {
				optionOneIcon.setImageResource(2131232022);
				optionTwoIcon.setImageResource(2131231603);
				selectedOption = 1;
			} else if (id == R.id.my_relativeLayout) {
				// 开户或设置(网络请求）
				ActivityRequestContext reuqestValue = new ActivityRequestContext();
				reuqestValue.setRequestID(82);
				// The chosen option, 0 or 1, travels as the request type.
				reuqestValue.setType(selectedOption);
				addRequestToRequestCache(reuqestValue);
			}
		}
	};

	@Override
	protected void setLayout() {
		this.setContentView(R.layout.view_mysettings_open_account);
	}

	@Override
	protected void updateViewData(int requestID, String result) {
		// The base class sees the reply first; request 82 is then handled here.
		super.updateViewData(requestID, result);
		switch (requestID) {
		case 82:
			// A null parse counts as failure: a type-dependent toast is shown and the screen stays
			// open.
			UserData userData = UserResponseResolver.parseLoginResponse(result);
			if (userData == null) {
				if (requestType == 2)
					ToastTool.showToast("设置失败");// 设置失败
				else
					ToastTool.showToast("账户开立失败,请稍后再试");
				return;
			}
			if ("1".equals(userData.getResult())) {// 成功结果
				if (requestType == 2)
					ToastTool.showToast("设置成功");// 设置成功
				else {
					ToastTool.showToast("账户开立成功");
					// Type 1 only finishes. Other non-2 types open LocalSearchActivity2 before
					// finishing; for example, type 0 with result "1" shows the success toast,
					// opens the search screen and closes this one.
					if (requestType != 1)
						moveNextActivity(LocalSearchActivity2.class, true);
				}
				this.finish();
			} else {
				if (requestType == 2)
					ToastTool.showToast("设置失败");
				else
					ToastTool.showToast("账户开立失败,请稍后再试");
			}
			break;
		}
	}

	@Override
	public void netChanged(boolean netWorkStatus) {

	}

	@Override
	protected void refreshData() {

	}

}
