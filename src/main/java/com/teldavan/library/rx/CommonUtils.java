/*
 * Stateless static helpers for the dialogs and formatters. They do decimal arithmetic through
 * BigDecimal built from a double's decimal string, measure views and set margins, and check for
 * empty values. They also reformat dates through DateTime, URL-encode strings and expand K/M
 * abbreviated numbers.
 */
package com.teldavan.library.rx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teldavan.library.data.model.DateTime;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;

public class CommonUtils {

	/**
	 * 除法运算, 在需要的位置返回小数点后scale个数字
	 */
	public static double divideScaled(double d1,double d2,int scale){
		//  包含了考虑到计算机二进制运算特点的修正  
		BigDecimal b1 = new BigDecimal(Double.toString(d1));
		BigDecimal b2 = new BigDecimal(Double.toString(d2));
		// Building from Double.toString makes 0.1 exactly 0.1. For example, divideScaled(10, 3, 2)
		// gives 3.33, and 2.675 divided by 1 at scale 2 rounds half-up to 2.68. A zero divisor
		// throws ArithmeticException.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}


	/**
	 * 测定一个视图所需要的确切高度.
	 */
	public static int measureHeight(View view){
		// UNSPECIFIED on both axes lets the view report its natural size with no parent limit.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					 View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}


	public static boolean isEmpty(String s){
		return (s == null) || (s.length() == 0);
	}
	public static boolean isListEmpty(List<?> list){
		return (list == null) || (list.size() == 0);
	}

	/**
	 * 乘法运算
	 */
	public static double multiply3(double d1, double d2){

		BigDecimal bt = new BigDecimal(Double.toString(d1));
		BigDecimal qt = new BigDecimal(Double.toString(d2));
		// For example, 0.1 × 0.2 gives 0.02 rather than the binary-double product
		// 0.020000000000000004.
		double f = bt.multiply(qt).doubleValue();
		return f;
	}

	/**
	 * 截断转换，保留scale位小数点（小数点后）数字
	 */
	public static float toScaledFloat(double value, int scale) {
		// Double.toString keeps the short decimal form, so truncation works on the written digits;
		// e.g. 2.3 at scale 1 gives 2.3.
		BigDecimal bd = new BigDecimal(Double.toString(value));
		BigDecimal bd1 = bd.setScale(scale, BigDecimal.ROUND_DOWN);
		return bd1.floatValue();
	}

	public static String toScaledString(float value, int scale) {

		// Truncates toward zero: 1.99f at scale 1 gives "1.9", and -1.99f gives "-1.9".
		BigDecimal bd = new BigDecimal(Float.toString(value));
		BigDecimal bd1 = bd.setScale(scale, BigDecimal.ROUND_DOWN);
		return bd1.toString();
	}


	/**
	 * 设置View的上边距
	 */
	public static void setTopMargin(View view,int topMargin){
		// Copies the current size and margins and replaces only the top margin. It then installs
		// RelativeLayout.LayoutParams, so the view is expected to sit in a RelativeLayout.
		ViewGroup.MarginLayoutParams la = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
		la.setMargins(la.leftMargin, topMargin, la.rightMargin, la.bottomMargin);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(la);
		view.setLayoutParams(layoutParams);
	}


	/**
	 * 将yyyy-MM-dd HH:mm:ss时间转换为 06-28 12:00这种时间格式
	 */
	public static String formatDateTime(String time){
		DateTime dateTime = DateTime.getInstance(time);
		StringBuilder formattedTime = new StringBuilder();
		// Month and day come already padded from DateTime; hour and minute are padded here, so 9
		// becomes "09".
		formattedTime.append(dateTime.getMonthWith2Numbers()).append("-")
				.append(dateTime.getDayWith2Numbers()).append(" ")
				.append(padTwoDigits(dateTime.getHour())).append(":")
				.append(padTwoDigits(dateTime.getMinute()));
		return formattedTime.toString();
	}

	/**
	 * 字符串日期格式化
	 * 2016-11-30 14:35:50 -->2016-11-30
	 * 2016-11-30 --> 2016-11-30
	 */
	public static String formatDate(String time){
		DateTime dateTime = DateTime.getInstance(time);
		StringBuilder formattedTime = new StringBuilder();
		formattedTime.append(dateTime.getYear()).append("-")
				.append(dateTime.getMonth()).append("-")
				.append(dateTime.getDay());
		return formattedTime.toString();
	}

	public static String padTwoDigits(int num){
		// Adds one leading zero for values below 10, so 5 gives "05".
		return num < 10 ? ("0" + num) : ("" + num);
	}

	/**
	 * utf-8格式的地址编码
	 */
	public static String urlEncode(String s) {
		String result = "";

		// Both null input and an encoding failure yield an empty string; spaces become '+'.
		if (s == null) return "";

		try {
			result = URLEncoder.encode(s, "utf-8");
		} catch (Exception e) {
			//ignore
		}
		return result;
	}

	/**
	 * 解析带单位的数字，单位K和M(例如3000K或5M)
	 *
	 * @param num
	 * @return 正确转换的结果，例如3M会转换为3000000
	 */
	public static String parseAbbreviatedNumber(String num) {
		String number = num;
		try {
			// K is checked before M, so "1.5K" gives "1500" and "3M" gives "3000000". On a parse
			// failure, the string is returned with the unit already removed, so "xK" gives "x". A
			// string with neither unit comes back unchanged.
			if (number.contains("K")) {
				number = number.replace("K", "");
				number = Integer.toString((int)(Double.parseDouble(number) * 1000));
			} else if (number.contains("M")) {
				number = number.replace("M", "");
				number = Long.toString((long)(Double.parseDouble(number) * 1000000));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return number;
	}
}
