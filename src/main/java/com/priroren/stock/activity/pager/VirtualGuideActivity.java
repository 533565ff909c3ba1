/*
 * Shows a guide screen with one button that opens a simulated trading account for the logged-in
 * user. A tap disables the button and starts a worker thread that sends request 312, decodes the
 * reply with ResponseDecoder and reads accountID. On success the id is stored in
 * ForeignTradeManager, and the UI thread moves on to HKTradeActivity and closes this screen.
 * Otherwise the button is re-enabled on the UI thread, with a toast only when an exception was
 * caught.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.request.UserAccountRequest;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.tool.StockCommonUtils;

import org.json.JSONObject;

public class VirtualGuideActivity extends SystemBasicSubActivity {

	private RelativeLayout guideLayout;

	private ImageView guideImage;

	private TextView openAccountButton;

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int tag = v.getId();
			// Only the open-account button is handled; any other view id does nothing.
			if(tag==R.id.open_account_btn){
				openVirtualAccount();
			}
		}

	};
	private void navigateToTrade() {
		// This is called from the worker thread, so the screen switch is posted to the UI thread.
		// There, the open-account info is loaded with null and the trade status is set to 1 before
		// HKTradeActivity starts and this screen finishes.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ScreenRouter.loadOpenAccountInfo(null);
				ForeignTradeManager.tradeStatusConfig = 1;
				moveNextActivity(HKTradeActivity.class, null);
				finish();
			}
		});
	}

	/**
	 * showError is true only when the request or parsing threw; an empty reply or one without
	 * accountID re-enables the button without a message.
	 */
	private void restoreOpenButton(final boolean showError) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				openAccountButton.setEnabled(true);
				if (showError) {
					Toast.makeText(VirtualGuideActivity.this, "开户失败，请重试", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 登录模拟交易
	 */
	private void openVirtualAccount() {
		// A logged-out user gets no feedback, and the button stays enabled.
		if (!UserSession.isLoggedIn()) {
			return;
		}
		// The button is disabled before the thread starts, so repeated taps cannot send a second
		// request. It comes back only on failure, since success leaves the screen.
		openAccountButton.setEnabled(false);

		new Thread(new Runnable() {

			@Override
			public void run() {
				UserAccountRequest request = new UserAccountRequest(312);
				boolean opened = false;
				boolean failed = false;
				try {
					ApiUrlRouter.sendRequest(request);
					String str = (String) request.getData();
					// An empty body, a body without accountID, or any parse error leaves the user
					// on this screen; errors also show a message.
					if (!StockCommonUtils.isEmpty(str)) {
						str = ResponseDecoder.decode(str);
						JSONObject jsonData = new JSONObject(str);
						if (!jsonData.isNull("accountID")) {
							ForeignTradeManager.openedAccountId = jsonData.getString("accountID");
							opened = true;
							navigateToTrade();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}
				if (!opened) {
					restoreOpenButton(failed);
				}
			}
		}).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("港美股模拟交易开户");
		titleRefreshBtn.setVisibility(View.GONE);
		guideLayout = (RelativeLayout) findViewById(R.id.open_virtual_guide_layout);
		guideLayout.setBackgroundColor(0xffe2ecff);
		guideImage = (ImageView) findViewById(R.id.open_virtual_guide_img);
		openAccountButton = (TextView) findViewById(R.id.open_account_btn);
		openAccountButton.setOnClickListener(clickListener);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_open_virtual_guide);
	}

	@Override
	protected void refreshData() {

	}

	@Override
	protected void updateViewData(int requestID, String pBoby) {

	}

	@Override
	public void netChanged(boolean networkAvailabe) {

	}
}
