/*
 * Keeps one shared Toast that initToast creates once, from the first Activity passed in. showToast
 * reuses it by replacing its text, and cancels it first on low or unknown SDK versions. Empty text
 * is ignored. Any failure, including a call made before initToast, is caught and printed.
 */
package com.teldavan.library.toast;

import android.app.Activity;
import android.widget.Toast;

import com.teldavan.library.chart.DeviceInfo;
import com.teldavan.library.rx.CommonUtils;

public class ToastUtil
{
	private static Toast toast;


	/** 初始化Toast */
	public static void initToast(Activity context)
	{
		try
		{
			if (toast == null)
			{
				toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/** 吐司提示 */
	public static void showToast(String text)
	{
		if (CommonUtils.isEmpty(text))
		{
			return;
		}
		try
		{
			cancelToast();
			toast.setText(text);
			toast.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/** 系统版本低于14或未知时取消当前显示的Toast */
	private static void cancelToast()
	{
		try
		{
			String worksVersion = DeviceInfo.sdkVersion;
			if (worksVersion != null)
			{
				try
				{
					// Example: "19" leaves the current toast showing and only its text is swapped,
					// while "13" or a value that cannot be parsed as an integer cancels it first.
					if (Integer.valueOf(worksVersion.trim()) < 14)
					{
						toast.cancel();
					}
				}
				catch (Exception e)
				{
					toast.cancel();
				}
			}
			else
			{
				toast.cancel();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
