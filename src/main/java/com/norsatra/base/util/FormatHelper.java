/*
 * Static helpers for stock chart text. They turn timestamp strings into display dates, raw integer
 * volumes and percents into rounded strings, and decimal strings into scaled longs, and they
 * measure text in pixels. The date helpers read fixed character positions of a string laid out as
 * year(4) month(2) day(2) hour(2) minute(2), and they return an empty string for null or empty
 * input. Text measuring goes through one shared Paint.
 */
package com.norsatra.base.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class FormatHelper {
	public static boolean enabled = false;
	private static Paint measurePaint = new Paint();

	public static final int[] UP_COLORS = new int[] { 
			0x56FF4C51, 0x55FF4C51, 0x44FF4C51,
			0x33FF4C51, 0x22FF4C51, 0x11FF4C51};
	public static final int[] DOWN_COLORS = new int[] { 
			0x56458CF5, 0x55458CF5, 0x44458CF5,
			0x33458CF5, 0x22458CF5, 0x11458CF5};
	
	public static void drawText(String text, float x, float y, Paint paint, Canvas canvas) {
		if ((text == null) || ("".equals(text))) {
			return;
		}
		canvas.drawText(text, x, y, paint);
	}
	
	/**
	 * Gives "yyyy-MM-dd HH:mm" for 12 or more characters, only "yyyy-MM-dd" for 8 to 11, and an
	 * empty string below 8. Characters past the twelfth are ignored.
	 */
	public static String formatDateTime(String date) {
		if (isEmpty(date)) {
			return "";
		}
		StringBuffer text = new StringBuffer(16);
		if (date.length() >= 12) {
			text.append(date.substring(0, 4));
			text.append("-");
			text.append(date.substring(4, 6));
			text.append("-");
			text.append(date.substring(6, 8));
			text.append(" ");
			text.append(date.substring(8, 10));
			text.append(":");
			text.append(date.substring(10, 12));
		} else if ((date.length() >= 8) && (date.length() < 12)) {
			text.append(date.substring(0, 4));
			text.append("-");
			text.append(date.substring(4, 6));
			text.append("-");
			text.append(date.substring(6, 8));
		}
		return text.toString().trim();
	}
	
	public static String formatShortDateTime(String date) {
		if (isEmpty(date)) {
			return "";
		}
		StringBuffer text = new StringBuffer(11);
		if (date.length() >= 12) {
			text.append(date.substring(4, 6));
			text.append("-");
			text.append(date.substring(6, 8));
			text.append(" ");
			text.append(date.substring(8, 10));
			text.append(":");
			text.append(date.substring(10, 12));
		} else if ((date.length() >= 8) && (date.length() < 12)) {
			text.append(date.substring(4, 6));
			text.append("-");
			text.append(date.substring(6, 8));
		}
		return text.toString().trim();
	}
	
	/**
	 * Returns empty below 12 characters. Type 0 gives the date, types 1 and 2 both give "HH:mm",
	 * type 3 gives "MM-dd", and any other type gives an empty string.
	 */
	public static String formatDatePart(String date, int type) {
		if (isEmpty(date)) {
			return "";
		}
		StringBuffer text = new StringBuffer(16);
		if (date.length() >= 12) {
			if (type == 0) {
				text.append(date.substring(0, 4));
				text.append("-");
				text.append(date.substring(4, 6));
				text.append("-");
				text.append(date.substring(6, 8));
			} else if (type == 1) {
				text.append(date.substring(8, 10));
				text.append(":");
				text.append(date.substring(10, 12));
			} else if (type == 2) {
				text.append(date.substring(8, 10));
				text.append(":");
				text.append(date.substring(10, 12));
			} else if (type == 3) {
				text.append(date.substring(4, 6));
				text.append("-");
				text.append(date.substring(6, 8));
			}
		}
		return text.toString().trim();
	}
	
	/**
	 * Types 0 and 1 give year, month and day joined by sep. Types 2 and 3 give month and day, then
	 * "HH:mm". Other types give an empty string.
	 */
	public static String formatDateWithSeparator(String date, int type, String sep) {
		if (isEmpty(date)) {
			return "";
		}
		StringBuffer text = new StringBuffer();
		if (date.length() >= 12) {
			if ((type == 0) || (type == 1)) {
				text.append(date.substring(0, 4));
				text.append(sep);
				text.append(date.substring(4, 6));
				text.append(sep);
				text.append(date.substring(6, 8));
			} else if ((type == 2) || (type == 3)) {
				text.append(date.substring(4, 6));
				text.append(sep);
				text.append(date.substring(6, 8));
				text.append(" ");
				text.append(date.substring(8, 10));
				text.append(":");
				text.append(date.substring(10, 12));
			}
		}
		return text.toString().trim();
	}
	
	/**
	 * Omits whatever the label shares with startDate. Type 0 drops the year when the first 4
	 * characters match, and type 1 then shows the month alone. Type 2 shows only "HH:mm" when the
	 * first 8 characters match. Type 3 always shows the time. A null startDate never matches, so
	 * the longer form is used.
	 */
	public static String formatDateByMode(String date, int type, String sep, String startDate) {
		if (isEmpty(date)) {
			return "";
		}
		StringBuffer text = new StringBuffer();
		if (date.length() >= 12)
			switch (type) {
			case 0:
				if (prefixEquals(date, startDate, 4)) {
					text.append(date.substring(4, 6));
					text.append(sep);
					text.append(date.substring(6, 8));
				} else {
					text.append(date.substring(0, 4));
					text.append(sep);
					text.append(date.substring(4, 6));
					text.append(sep);
					text.append(date.substring(6, 8));
				}
				break;
			case 1:
				if (prefixEquals(date, startDate, 4)) {
					text.append(date.substring(4, 6));
				} else {
					text.append(date.substring(0, 4));
					text.append(sep);
					text.append(date.substring(4, 6));
				}
				break;
			case 2:
				if (prefixEquals(date, startDate, 8)) {
					text.append(date.substring(8, 10));
					text.append(":");
					text.append(date.substring(10, 12));
				} else {
					text.append(date.substring(4, 6));
					text.append(sep);
					text.append(date.substring(6, 8));
					text.append(" ");
					text.append(date.substring(8, 10));
					text.append(":");
					text.append(date.substring(10, 12));
				}
				break;
			case 3:
				text.append(date.substring(8, 10));
				text.append(":");
				text.append(date.substring(10, 12));
				break;
			}
		return text.toString().trim();
	}

	public static int getTrendColor(int value) {
		return value > 0 ? 0xFFFF4C51 : value < 0 ? 0xFF22BB7E : 0xFF2A4159;
	}
	
	public static int getTrendColorAlt(int value) {
		return value > 0 ? 0xFFFF4C51 : value < 0 ? 0xFF22BB7E : 0xFF2A4159;
	}
	
	/**
	 * 获取需要四舍五入的标志
	 * @param value 需要处理的数据
	 * @return 0 或 1
	 */
	public static int getRoundUpFlag(long value) {
		if ((int) value % 10 >= 5) { //末位满5则进位
			return 1;
		}
		else { //末位不足5则舍去
			return 0;
		}
	}

	/**
	 * 格式化成交量
	 * 
	 * @param value 成交量数据
	 * @return 格式化后的数据
	 */
	public static String formatVolume(long value) {
		// 为了实现需要四舍五入的效果
		// 在除以实际的换算单位（如：100，10000） 之前
		// 先除以一个权数最大（如：1000）的单位
		// 至此，换算后的数值小数点以后只有三位
		// 我们取对10取整的结果
		// 再对该结果除以10的倍数进行判断
		// 该判断结果（0或1）就是需要四舍五入的标志
		long num1 = 0;
		long num2 = 0;
		// 32 means no unit suffix, which is what values under 10000 keep. The two larger bands
		// replace it with a character code that is appended after the number.
		int unit = 32;
		if (value >= 100000000) {
			num1 = value / 100000000; 
			num2 = value / 1000000 % 100L;
			num2 += getRoundUpFlag(value / 100000);
			unit = 20159;
		}
		else if (value >= 10000) {
			// Example 123456: num1 = 12, num2 = 1234 % 100 = 34, and getRoundUpFlag(12345) adds 1
			// for the last digit 5, giving "12.35" plus the unit character.
			num1 = value / 10000;
			num2 = value / 100 % 100L;
			num2 += getRoundUpFlag(value / 10);
			unit = 19975;
		}
		else {
			num1 = value;
			num2 = 0;
		}
		StringBuffer s = new StringBuffer(32);
		// Rounding can push num2 to 100. For example, 9999950 gives num1 = 999 and num2 = 99 + 1,
		// so the result carries to 1000.
		if (num2 >= 100) {
			++num1;
			num2 = 0;
		}
		s.append(num1);
		// Decimals are printed only while the integer part is below 100. A leading zero keeps two
		// digits, so num2 = 5 prints ".05", and num2 = 0 prints no decimals.
		if ((num1 < 100) && (num2 > 0)){
			s.append('.').append(num2 < 10 ? "0" : "").append(num2);
		}
		if (unit != 32) {
			s.append((char)unit);
		}
		return s.toString();
	}
	
	public static String formatPercent(long value) {
		return formatPercentSigned(value, false);
	}
	
	/**
	 * Treats the last three digits of the absolute value as fractional. num1 is the whole part,
	 * num2 the next two digits, and r the third digit, which rounds num2 up at 5 or more. Example:
	 * 12345 gives 12, 34 and 5, so the result is "12.35%". 99995 makes num2 reach 100 and gives
	 * "100.00%".
	 */
	@NonNull
	private static String formatPercentSigned(long value, boolean forcePlus) {
		long v1 = Math.abs(value);
		long v2 = Math.abs(value) / 10;
		int num1 = (int)(v1 / 1000L);
		int num2 = (int)(v2 - num1 * 1000 / 10);
		int r = (int) Math.abs(value) % 10;
		StringBuffer sb = new StringBuffer(10);
		if (value < 0) {
			sb.append("-");
		}
		else if ((value > 0) && (forcePlus)) {
			sb.append("+");
		}
		if (r >= 5) {
			++num2;
		}
		if (num2 >= 100) {
			++num1;
			sb.append(num1);
			sb.append(".").append("00");
		}
		else {
			sb.append(num1);
			sb.append(".");
			if (num2 < 10) {
				sb.append('0');
			}
			sb.append(num2);
		}
		sb.append("%");
		return sb.toString();
	}
	
	/**
	 * Puts a decimal point digits places from the right and zero-pads the fraction. Example: n =
	 * -1205, digits = 2 gives "-", 12, ".", then 5 padded to "05", so the result is "-12.05".
	 */
	public static String formatDecimal(long n, int digits) {
		if (digits == 0) {
			return Long.toString(n);
		}
		if (digits < 0) {
			digits = 0;
		}
		StringBuffer nume = new StringBuffer();
		long tmp = n;
		int base = 1;
		for (int i = 0; i < digits; ++i) base *= 10;
		if (tmp < 0) {
			tmp = -tmp;
			nume.append("-");
		}
		nume.append(tmp / base);
		nume.append(".");
		StringBuffer point = new StringBuffer();
		base = 1;
		for (int i = 0; i < digits; ++i) base *= 10;
		point.append(tmp % base);
		while (point.length() < digits) {
			point.insert(0, '0');
		}
		return nume.toString() + point.toString();
	}

	/**
	 * Multiplies the parsed value by 100, by 1000 for codes in usesThousandScale, or by 10000 for
	 * codes in usesTenThousandScale. "12.345" with code "10" gives 12345. Empty or unparsable
	 * input returns -1. A null qID makes usesThousandScale throw inside the try, which also
	 * returns -1.
	 */
	public static long parseToFixed(String value, String qID) {
		if (isEmpty(value)) {
			return -1;
		}
		try {
			long s = Math.round(Double.valueOf(value).doubleValue() * 100.0D);
			if (MarketCodes.usesThousandScale(qID)) {
				s = Math.round(Double.valueOf(value).doubleValue() * 1000.0D);
			}
			else if (MarketCodes.usesTenThousandScale(qID)) {
				s = Math.round(Double.valueOf(value).doubleValue() * 10000.0D);
			}
			return s;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public static int measureTextWidth(String str, int textSize) {
		// The shared measurePaint keeps whatever size the last caller set, so the size is set
		// before every measurement.
		measurePaint.setTextSize(textSize); // 设置文本的大小
		float textWidth = measurePaint.measureText(str); // 获取文本的宽度
		return (int) textWidth;
	}
	
	public static int getFontHeight(Paint.FontMetrics fm) {
		return (int) Math.ceil(fm.descent - fm.ascent);
	}
	
	public static int getTextHeightPadded(Paint paint) {
		return getFontHeight(paint.getFontMetrics()) + 2;
	}
	
	/**
	 * Daily and weekly give 0, monthly gives 1, 15, 30 and 60 minutes give 2, and 1 and 5 minutes
	 * give 3. Null or unknown names also give 0.
	 */
	public static int getLineTypeCode(String type) {
		if (type == null) {
			return 0;
		}
		else if (("日线".equals(type)) || ("周线".equals(type))) {
			return 0;
		}
		else if ("月线".equals(type)) {
			return 1;
		}
		else if (("30分".equals(type)) || ("60分".equals(type)) || ("15分".equals(type))) {
			return 2;
		}
		else if (("5分".equals(type)) || ("1分".equals(type))) {
			return 3;
		}
		else {
			return 0;
		}
	}
	
	private static boolean prefixEquals(String dateStr, String startDate, int prefixLen) {
		if ((dateStr == null) || (startDate == null)) {
			return false;
		}
		if ((dateStr.length() < prefixLen) || (startDate.length() < prefixLen)) {
			return false;
		}
		return dateStr.substring(0, prefixLen).equals(startDate.substring(0, prefixLen));
	}
	
	/**
	 * Collapses 1 to 11 into 1, keeps 0, and passes every other value, negatives included, through
	 * unchanged.
	 */
	public static int normalizeFlag(int val) {
		switch (val) {
		case 0:
			return 0;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			return 1;
		default:
			return val;
		}
	}
	
	public static boolean isEmpty(String str) {
		return (str == null) || (str.length() == 0);
	}
	
	
}
