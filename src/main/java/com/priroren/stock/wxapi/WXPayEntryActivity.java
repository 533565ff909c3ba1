/*
 * Receives WeChat Pay results. The WeChat open SDK object is created with the app id and given
 * every intent that starts or reuses the activity, and the SDK then calls onResp. For a pay
 * response, a toast reports success, failure or cancel. A "course_wxpay_result" broadcast then
 * carries the raw errCode under "result".
 */
package com.priroren.stock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.priroren.stock.tool.ToastTool;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private final String appId = "YOUR_WECHAT_APP_ID";
	private IWXAPI wxApi;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		wxApi = WXAPIFactory.createWXAPI(this, appId);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent() up to date when an existing instance is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int status = resp.errCode;
			// Codes other than OK, COMM and USER_CANCEL show no toast but are still broadcast
			// below.
			if(status == BaseResp.ErrCode.ERR_OK){
				ToastTool.showToast("支付成功");
			}else if(status == BaseResp.ErrCode.ERR_COMM){
				ToastTool.showToast("支付失败");
			}else if(status == BaseResp.ErrCode.ERR_USER_CANCEL){
				ToastTool.showToast("支付取消");
			}
			sendBroadcast(new Intent("course_wxpay_result").putExtra("result",resp.errCode));


		}
		// This runs after every response, including responses that are not for a payment.
		finish();

	}
}
