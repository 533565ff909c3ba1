/*
 * Static helpers that turn quote data into display text and colors. They pick rise and fall colors
 * from a sign (plus red, minus green), with theme-aware variants that read the session theme mode.
 * They also render scaled integer prices and percents as decimal strings, add 万/亿 units to large
 * counts, and estimate text width with CJK characters counted double. Empty checks and K/M parsing
 * come from CommonUtils.
 */
package com.teldavan.library.rx;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldavan.library.config.ConfigHolder;
import com.norsatra.base.util.MarketCodes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 业务格式化函数
 */

public class QuoteFormatter {
	public final static int[] tickSizesLow = {1459571793, 1442794577, 1157581905, 872369233, 587156561, 301943889};
	public final static int[] tickSizesHigh = {1447398645, 1430621429, 1145408757, 860196085, 574983413, 289770741};
	public final static int[] tickSizes = {1458330200, 1441552984, 1424775768, 1407998552, 1391221336, 1374444120, 1357666904,
			1240226392, 1223449176, 1206671960, 1189894744, 1173117528, 1156340312, 1139563096, 1122785880, 1106008664,
			1089231448, 971790936, 955013720, 938236504, 921459288, 904682072, 887904856, 871127640, 854350424,
			837573208, 820795992, 703355480, 686578264, 669801048, 653023832, 636246616, 619469400, 602692184,
			585914968, 569137752, 552360536, 434920024, 418142808, 401365592, 384588376, 367811160, 351033944,
			334256728, 317479512, 300702296};

	private static Paint textPaint = new Paint();
	public static int defaultPrecision = 5;
	public static int defaultMaxLength = 20;

	public static String dashIfEmpty(String string) {
		return CommonUtils.isEmpty(string) ? "--" : string;
	}

	/**
	 * 按字符宽度选择返回值：中文计2，其他字符计1，
	 * 总宽度超过limitTextWidth返回bigStrDran，否则返回smallStrDran
	 */
	public static int chooseByTextWidth(String text, int bigStrDran, int smallStrDran, int limitTextWidth) {
		// Each CJK ideograph counts 2 and any other character 1. For example, "中国A" measures 5, so
		// with a limit of 4 it returns bigStrDran; empty text returns 0.
		if (CommonUtils.isEmpty(text)) return 0;

		int textWidth = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
				textWidth += 2;
			} else {
				textWidth += 1;
			}
		}
		if (textWidth > limitTextWidth) {
			return bigStrDran;
		}
		return smallStrDran;
	}

	public static int roundingCarry(long value) {
		// Returns 1 when the last decimal digit is 5 or more, which rounds the digit above it;
		// 1237 gives 1.
		int last = (int) value % 10;
		return last >= 5 ? 1 : 0;
	}

	public static int maxCharsFor(String text, int defaultValue) {
		if (text == null || "".equals(text)) return 0;
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher matcher = pattern.matcher(text);

		// Text with a Latin letter and no CJK character counts as long above 12 characters;
		// anything else counts as long above 6. Long text gets 13, otherwise defaultValue. So
		// "ABCDEFGHIJKLM" gives 13, as does a 7-character CJK name; empty or null text gives 0.
		if (text.matches(".*[a-zA-Z].*") && !matcher.find()) {
			return text.length() > 12 ? 13 : defaultValue;
		}
		return text.length() > 6 ? 13 : defaultValue;
	}

	/**
	 * 按市场类型把价格放大为整数，解析失败返回-1
	 */
	public static long parseScaledPrice(String text, String marketType) {
		if (CommonUtils.isEmpty(text)) return -1;
		long result = -1;
		try {
			double d = Double.valueOf(text);
			// The market picks the scale: ×1000, ×10000, or ×100 by default, then the result is
			// rounded. So "12.345" in a thousand-scale market gives 12345; empty or unparseable
			// text gives -1.
			if (MarketCodes.usesThousandScale(marketType)) {
				result = Math.round(d * 1000);
			} else if(MarketCodes.usesTenThousandScale(marketType)){
				result = Math.round(d * 10000);
			} else {
				result = Math.round(d * 100);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 去掉开头的正负号，空值返回"--"
	 */
	public static String stripSign(String str) {
		if (CommonUtils.isEmpty(str)) return "--";
		if (str.startsWith("+")) {
			return str.substring(1);
		}
		// Only one leading sign is removed: "+1.2" and "-1.2" both give "1.2".
		return str.startsWith("-") ? str.substring(1) : str;
	}

	/**
	 * 根据字符串的正负号返回涨跌颜色
	 */
	public static int stringChangeColor(String str) {
		// 默认色
		if (CommonUtils.isEmpty(str)) return 0xFF2A4159;
		/** str 一定不为空 */
		if (str.startsWith("+")) {
			// 红色
			return 0xFFFF4C51;
		} else if (str.startsWith("-")) {
			// 绿色
			return 0xFF22BB7E;
		} else {
			// The sign checks run first, so the suspended marker 停牌 yields grey only for unsigned
			// text.
			if (str.contains("停牌")) {
				// 灰色
				return 0xFF999999;
			} else {
				return 0xFF2A4159;
			}
		}
	}

	public static int compareColor(String price1, String price2) {
		// 股数背景颜色：升为红，跌为绿
		int color = 0;
		try {
			if (!CommonUtils.isEmpty(price1) && !CommonUtils.isEmpty(price2)) {
				// K/M abbreviations are expanded first, so "3K" against "2500" compares 3000 with
				// 2500. A rise from price1 to price2 gives translucent red, a fall translucent
				// green, and equal or empty values transparent. A decimal such as "1.5" fails
				// parseLong and leaves color 0.
				long priceINT1 = Long.parseLong(CommonUtils.parseAbbreviatedNumber(price1));
				long priceINT2 = Long.parseLong(CommonUtils.parseAbbreviatedNumber(price2));
				if (priceINT2 > priceINT1) {
					// 红色
					color = 0x33FF4C51;
				} else if (priceINT2 < priceINT1) {
					// 绿色
					color = 0x3322BB71;
				} else {
					// 透明色
					color = 0;
				}
			} else {
				color = 0;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return color;
	}
	/** 切换主题颜色 */
	public static int themeStringChangeColor(String str) {
		// 主题标志为1时使用浅色文字
		if (CommonUtils.isEmpty(str))
			return ConfigHolder.getUserSession().getThemeMode() == 1 ? Color.WHITE : 0xFF2A4159;
		/** str 一定不为空 */
		if (str.startsWith("+")) {
			// 红色
			return 0xFFFF4C51;
		} else if (str.startsWith("-")) {
			// 绿色
			return 0xFF22BB7E;
		} else {
			if (str.contains("停牌")) {
				// Theme mode 1 swaps the neutral and suspended colors for lighter ones; rise and
				// fall colors do not depend on the theme.
				return ConfigHolder.getUserSession().getThemeMode() == 1 ? 0xFF8997A5 : 0xFF999999;
			} else {
				return ConfigHolder.getUserSession().getThemeMode() == 1 ? Color.WHITE : 0xFF2A4159;
			}
		}
	}

	/**
	 * 输入： 放大1000倍的长整型百分比数值
	 * 输出： 保留两位小数并带%的文本
	 */
	public static String formatPercent(long value, boolean showFlag) {
		return buildPercent(value, showFlag);
	}

	@NonNull
	private static String buildPercent(long value, boolean showFlag) {
		// The value is the percent times 1000. digit1 is the integer part, digit2 the first two
		// decimals, and digit3 the third decimal, used for half-up rounding. So 12345 gives 12, 34
		// and 5, which becomes "12.35%".
		final int Seed = 1000;
		int digit1 = (int)(Math.abs(value) / (Seed * 1L));
		int digit2 = (int)(Math.abs(value) / (Seed / 100 * 1L))-(digit1 * (Seed/10));
		int digit3 = (int)Math.abs(value) % 10;
		StringBuffer sb = new StringBuffer(10);
		// Zero gets no sign; a plus sign appears only with showFlag.
		if (value < 0) {
			sb.append("-");
		} else if(value > 0){
			if(showFlag){
				sb.append("+");
			}
		}
		if(digit3 >= 5){
			digit2 += 1;
		}
		// Rounding can reach 100 hundredths: 99995 gives 99 and 100, which carries to "100.00%".
		if(digit2 >= (Seed/10)) {
			digit1 += 1;
			sb.append(digit1);
			sb.append(".");
			sb.append("00");
		} else{
			sb.append(digit1);
			sb.append(".");
			if(digit2 < 10){
				sb.append('0');
			}
			sb.append(digit2);
		}
		sb.append("%");
		return sb.toString();
	}

	/**
	 * 按市场类型设置标签文字和背景色
	 */
	public static void setMarketLabel(String marketType, TextView label) {
		// Red is the default background and stays for SZ, SH and a null type. A null type leaves
		// the text unchanged, and any unmatched type is labelled SH.
		int color = 0xFFF23030;
		if (marketType != null) {
			if("8".equals(marketType) || "7".equals(marketType) || "US".equals(marketType)){
				color = 0xFF3A78F4;
				label.setText("US");
			}else if("5".equals(marketType) || "17".equals(marketType) || "18".equals(marketType) || "21".equals(marketType) || "HK".equals(marketType)){
				color = 0xFF9B7EE6;
				label.setText("HK");
			}else if("2".equals(marketType) || "SZ".equals(marketType)){
				label.setText("SZ");
			}else{
				label.setText("SH");
			}
		}

		label.setBackgroundColor(color);
	}

	/**
	 * 输入：long型数字和需要保留的小数数量
	 * 输出：在long型数字中间插入小数点
	 */
	public static String formatFixed(long price, int precision) {
		//判断小数点后的位数是否不为0
		if(precision == 0){
			return Long.toString(price);
		}
		//如果小数为负数,那就等于0
		if(precision < 0){
			precision = 0;
		}
		int index,index2;
		StringBuffer sb;
		StringBuffer sb1;
		sb1 = new StringBuffer();
		//默认为个位
		index = 1;
		//把对应位的数乘10
		for(int i = 0;i < precision;i++){
			index = index * 10;
		}
		// The integer part is price / 10^precision with the sign written separately; 12345 at
		// precision 2 gives "123.", and -5 gives "-0.".
		if(price >= 0){
			sb = new StringBuffer();
			sb.append(price / index);
			sb.append(".");
		}else{
			//转为正数
			price = -price;
			sb = new StringBuffer();
			sb.append("-");
			sb.append(price / index);
			sb.append(".");
		}

		index2 = 1;
		for(int i = 0;i < precision;i++){
			index2 = index2 * 10;
		}
		int pointIndex = (int)(price % index2);
		sb1.append(pointIndex);
		// Fraction digits are left-padded to precision, so 5 at precision 2 gives "05" and the
		// result "0.05".
		while(sb1.length() < precision){
			sb1.insert(0, '0');
		}
		return sb.toString() + sb1.toString();
	}


	/**
	 * 输入：long型大数字
	 * 输出：超过一万加“万”，超过一亿加“亿”，最多保留两位小数
	 */
	public static String formatLargeNumber(long value) {
		long mainValue, slaveValue;
		int unitChar = 0;

		// 123456789 gives 1 and 23, with no carry from 1234, so the result is "1.23亿". 19999 gives
		// 1 and 99, plus a carry from 1999, making 100, which rolls over to "2万".
		if (value >= 100000000) {
			mainValue = value / 100000000;
			slaveValue = value / 1000000 % 100;
			slaveValue += roundingCarry(value / 100000);
			unitChar = 0x4EBF;
		} else if (value >= 10000) {
			mainValue = value / 10000;
			slaveValue = value / 100 % 100;
			slaveValue += roundingCarry(value / 10);
			unitChar = 0x4E07;
		} else {
			// Values below 10000, including negatives, print as plain integers.
			mainValue = value;
			slaveValue = 0;
		}

		StringBuffer sb = new StringBuffer(32);
		if(slaveValue >= 100){
			mainValue += 1;
			slaveValue = 0;
		}
		sb.append((mainValue));

		// Decimals are dropped once the integer part reaches 100, so 1234567 gives "123万"; a zero
		// decimal part is omitted too.
		if(mainValue < 100 && slaveValue > 0){
			sb.append('.');
			sb.append( (slaveValue < 10) ? "0" : "");
			sb.append(slaveValue);
		}

		if (unitChar != 0) {
			sb.append((char) unitChar);
		}
		return sb.toString();
	}





	/**
	 * Uses the same palette as stringChangeColor, keyed on the sign of the number.
	 */
	public static int doubleChangeColor(double doubdlString) {
		if (doubdlString > 0) {
			// 红色
			return 0xFFFF4C51;
		} else if (doubdlString < 0) {
			// 绿色
			return 0xFF22BB7E;
		} else {
			// 字体为初始颜色
			return 0xFF2A4159;
		}
	}
	
	

	/**
	 * Integer counterpart of doubleChangeColor.
	 */
	public static int intChangeColor(int intString) {
		if (intString > 0) {
			// 红色
			return 0xFFFF4C51;
		} else if (intString < 0) {
			// 绿色
			return 0xFF22BB7E;
		} else {
			// 字体为初始颜色
			return 0xFF2A4159;
		}
	}
}
