/*
 * Lets the user edit a piece of text, with a live count of the characters left below maxLength,
 * and submits it through ScreenRouter under request id 64. onCreate fills the editor from
 * initRequest's content. updateViewData handles the reply to that same id: a result of "1" shows
 * the server message, stores the edited text in UserSession.cachedToken and closes the screen. Any
 * other result, or a reply that can't be parsed, shows a message and leaves the screen open for
 * another try.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;

public class EditActivity extends SystemBasicSubActivity {

	private EditText contentEdit;
	private TextView countView;
	/**
	 * Only the counter uses this limit, and nothing in this class stops typing past it, so a
	 * longer text shows a negative count, e.g. 305 characters display -5.
	 */
	private int maxLength = 300;
	private String content = "";

	View.OnClickListener submitListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Sends whatever is in the editor when the button is tapped; updateViewData matches
			// the reply by the same id 64.
			ScreenRouter.requestContent(64, -1, contentEdit.getText().toString());
		}
	};

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try{
				int number = s.length();
				// Characters left, e.g. 120 typed leaves 300 - 120 = 180 on countView.
				int wordsLength = maxLength - number;
				countView.setText(wordsLength + "");
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

	
		@Override
		public void afterTextChanged(Editable s) {
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("\u7f16\u8f91\u7b80\u4ecb");
		if (initRequest != null) {
			content = initRequest.getContent();
		}
		try{
			countView = (TextView) findViewById(R.id.word_count);
			countView.setText(maxLength + "");
			contentEdit = (EditText) findViewById(R.id.content);
			// The watcher is attached before setText so the preloaded content fires onTextChanged
			// and the counter starts from the real count left rather than 300.
			contentEdit.addTextChangedListener(textWatcher);
			contentEdit.setText(content);
			// Puts the cursor after the preloaded text; skipped when there is none.
			if(!StringUtil.isEmpty(content)){
				contentEdit.setSelection(content.length());
			}
			talkText.setText("\u5b8c\u6210");
			talkBtn.setOnClickListener(submitListener);
			talkBtn.setVisibility(View.VISIBLE);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void refreshData() {
	}

	@Override
	public void netChanged(boolean connect) {
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.edit_activity);
	}

	@Override
	protected void updateViewData(int requestID, String data) {
		super.updateViewData(requestID, data);
		if (requestID == 64) {
			UserData userData = UserResponseResolver.parseLoginResponse(data);
			// A null parse result is treated as a failed submit.
			if (userData == null) {
				ToastTool.showToast("\u63d0\u4ea4\u5931\u8d25,\u8bf7\u91cd\u8bd5");
				return;
			}
			String result = userData.getResult();
			if (result != null && "1".equals(result)) {
				ToastTool.showToast(userData.getMessage());
				UserSession.cachedToken = contentEdit.getText().toString();
				finish();
			} else {
				ToastTool.showToast(userData.getMessage());
			}
		}
	}


}
