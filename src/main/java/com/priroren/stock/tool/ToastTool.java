/*
 * Shows messages through one shared Toast with a custom centered layout, so each message reuses
 * the same Toast and text view. initToast must run with a live activity before showToast, because
 * showToast relies on the view it inflates. If it has not run, the resulting exception falls back
 * to ToastUtil with the application context. uninit clears the shared state only when given the
 * context the last toast was shown from.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.ui.keyboard.KeyboardHelper;
import com.priroren.stock.ui.component.DeviceUtils;
import com.priroren.stock.util.toast.ToastUtil;

import java.util.Locale;

/**
 * Toast 提供单实例。用于解决覆盖问题
 */
public class ToastTool {
	/**
	 * Created once from the first live activity passed to initToast; later initToast calls only
	 * give it a new view.
	 */
	private static Toast toast = null;
	private static TextView toast_content = null;
	private static Context mContext = null;
	private static int huaWeiInputNumberPasswordValue = 18;//华为中 InputType显示为18时,也是数字密码

	/**
	 * 提供单实例的方法
	 *
	 * @param message
	 */
	public static void showToast(String message) {
		if(StockCommonUtils.isEmpty(message))
		{
			return;
		}

		try {

			// Cancels only when the stored SDK version is missing, unparseable or below 14;
			// otherwise the same toast is shown again with the new text.
			toastCancel();
			toast_content.setText(message);
			toast.show();
			// Remembered so uninit can tell which activity the shared toast belongs to.
			mContext = toast_content.getContext();

			if(DeviceUtils.shouldHideKeyboard() &&  mContext instanceof Activity) {//如果为华为的输入密码状态，则关闭键盘
				Activity activity = (Activity) mContext;
				View view = activity.getWindow().getDecorView().findFocus();
				if (view instanceof EditText) {
					EditText edt = (EditText) view;
					// Input types are compared for exact equality, so a field whose type combines
					// class and variation flags, such as TYPE_CLASS_TEXT |
					// TYPE_TEXT_VARIATION_PASSWORD (129), does not match.
					if (edt.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD || edt.getInputType() == InputType.TYPE_CLASS_TEXT
							|| edt.getInputType() == huaWeiInputNumberPasswordValue) {
						KeyboardHelper.hideKeyboard(activity, edt);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast(MyApplicationLike.getInstance().getContext(), message);
		}
	}

	private static void toastCancel() {
		try {
			if (AppEnvironment.sdkVersion != null) {
				try {
					if (Integer.valueOf(AppEnvironment.sdkVersion.trim())
							.intValue() < 14) {
						toast.cancel();
					}
				} catch (Exception e) {
					toast.cancel();// 兼容老版本取消Toast
				}
			} else {
				toast.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void initToast(Activity activity) {

		try {

			// Skips activities that are finishing or destroyed, so the inflated view does not come
			// from one that is going away.
			if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
				//自定义布局显示Toast
				LayoutInflater inflater = LayoutInflater.from(activity);
				View view = inflater.inflate(R.layout.toast_show, null, false);
				toast_content = (TextView) view.findViewById(R.id.toast_content);

				if(toast == null) {
					toast = new Toast(activity);
				}
				toast.setDuration(Toast.LENGTH_SHORT);// 设置toast显示的时间
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setView(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * True only when an active network exists and reports that it is connected.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService("connectivity");
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			if (info.isConnected()) {
				return true;// 网络可用
			}
		}
		return false;
	}
	public static void showErrToast(String errorMsg)
	{
		
		showToast(generateTag() + " : " + errorMsg);
	}
	private static String generateTag() 
	{
		// Index 2 skips generateTag and showErrToast and points at whoever called showErrToast.
		StackTraceElement caller = new Throwable().getStackTrace()[2];
		String tag = "";
		String callerClazzName = caller.getClassName(); // 调用类名
		callerClazzName = callerClazzName.substring(callerClazzName
				.lastIndexOf(".") + 1);
		tag = String.format(Locale.getDefault(), tag, callerClazzName,
				caller.getMethodName(), caller.getLineNumber());
		return tag;
	}

	/**
	 * Compares by reference with the context of the last shown toast. Only a match drops all three
	 * references, so the next showToast needs initToast again.
	 */
	public synchronized static void uninit(Object activity) {
		try {
			if (mContext != null || toast != null || toast_content != null) {
				if (mContext == activity) {
					mContext = null;
					toast = null;
					toast_content = null;
				}
			}
		} catch (Exception e) {

		}
	}

}
