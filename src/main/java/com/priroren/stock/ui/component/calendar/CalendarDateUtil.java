/*
 * Static helpers for a calendar UI that parse, compare and build date-time strings, mostly
 * 14-digit yyyyMMddHHmmss or 12-digit yyyyMMddHHmm values, plus dashed yyyy-MM-dd forms. Field
 * reads go through extractPart, which slices digits at fixed offsets, and the same-slot, same-day,
 * compare and day/month boundary builders all sit on it; week logic instead parses to Date through
 * getDayOfWeekIndex and the shared dateCache. Several methods borrow the shared dateTimeFormat,
 * switch its pattern and set it back to yyyy-MM-dd HH:mm:ss, and toDateOnly and toChineseMinute
 * parse with whatever pattern it rests in, so every borrower must restore it. Other methods build
 * a SimpleDateFormat per call or use a per-thread yyyy-MM-dd formatter, and most methods at the
 * end forward to the workers above.
 */
package com.priroren.stock.ui.component.calendar;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.NumberFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日历日期工具类
 */
public class CalendarDateUtil {

	/**
	 * Index 0 is Sunday, the same numbering that getFirstWeekdayIndex returns.
	 */
	public static String[] weekNames = {"周日","周一","周二","周三","周四","周五","周六"};
	// 日期转换（标准）
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	// 日期转换（到分钟）
	private static SimpleDateFormat compactMinuteFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINESE);
	// 日期转换（时间）
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	// 日期转换（带秒）
	private static SimpleDateFormat compactSecondFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
	// 日期转换（带秒）
	private static SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

	private static ConcurrentHashMap<String, Boolean> validCache = new ConcurrentHashMap<>();
	/**
	 * Parsed Date for each yyyyMMddHHmmss string seen by isSameWeek or getDayOfWeekIndex, keyed by
	 * the raw string; this class only adds entries and never removes them.
	 */
	private static ConcurrentHashMap<String, Date> dateCache = new ConcurrentHashMap<>();
	/**
	 * One mutable Date reused by clampToNow, which resets it to the current instant before each
	 * use.
	 */
	private static Date nowDate = new Date();//缓存当前时间

	// 每个线程各自持有一个 yyyy-MM-dd 格式化对象
	private static ThreadLocal<SimpleDateFormat> dayFormatHolder = new ThreadLocal<>();

	/**
	 * 获取当前月份 1-12
	 * @return
	 */
	public static int getCurrentMonth(){
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so the +1 yields 1 for January through 12 for December.
		return calendar.get(Calendar.MONTH)+1;
	}


	/**
	 * 返回当前是第几月，字符串类型
	 * @param dataStr 20160301102023
	 * @return
	 */
	public static String getMonthText(String dataStr){
		String monthstr = "";
		Date mydate;
		try {
			// A formatter built for this call, so the shared static formatters are left alone;
			// after parsing, the same instance is re-patterned to print only the two-digit month,
			// and a ParseException leaves the result empty.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
			mydate = df.parse(dataStr);
			df.applyPattern("MM");
			monthstr = df.format(mydate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return monthstr;
	}


	/**
	 * 返回当前月的上一个月  2016-07-13 变成2016-06-13
	 */
	public static String getPreviousMonthDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar.add clamps the day when the earlier month is shorter, so 03-31 becomes 02-29 in
		// a leap year or 02-28 otherwise.
		c.add(Calendar.MONTH, -1);// 减一个月
		return dateFormat.format(c.getTime());
	}

	/**
	 * 获得指定年份月份的天数
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getDaysInMonth(int year, int month) {
		// Only one step of wrap-around: any month above 12 is read as January of the next year and
		// any month below 1 as December of the previous year, which keeps the array index below
		// within 0-11.
		if (month > 12) {
			month = 1;
			year += 1;
		} else if (month < 1) {
			month = 12;
			year -= 1;
		}
		int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		int days = 0;

		// Gregorian rule applied to the year after wrap-around: 2000 is leap and 1900 is not, so
		// their Februaries have 29 and 28 days.
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
			arr[1] = 29; // 闰年2月29天
		}

		try {
			days = arr[month - 1];
		} catch (Exception e) {
			e.getStackTrace();
		}

		return days;
	}

	/**
	 * 返回当前日期的前几个月
	 */
	public static String getDateBeforeMonths(int month) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Subtracts the given count of months from today with the same end-of-month clamping as
		// getPreviousMonthDate; a negative count moves forward.
		c.add(Calendar.MONTH,-month);
		Date m3 = c.getTime();
		return dateFormat.format(m3);
	}


	/**
	 * 将日期字符串转换为毫秒
	 * @param str 日期字符串 yyyy/MM/dd
	 * @return 解析失败时返回-1
	 */
	public static long parseSlashDateMillis(String str) {
		return parseDateMillis(str, "yyyy/MM/dd");
	}

	/**
	 * 将日期字符串转化为毫秒
	 * @param str 日期字符串
	 * @param mode 日期格式化模式
	 * @return
	 */
	public static long parseDateMillis(String str, String mode) {
		long t = -1;
		SimpleDateFormat sdf;
		// Starts from the default-locale date formatter and swaps in the caller's pattern, so any
		// month or weekday names in the pattern follow the default locale.
		sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
		sdf.applyPattern(mode);
		try {
			Date d = sdf.parse(str);
			t = d.getTime();
		} catch (ParseException e) {

		}
		// Stays -1 when the string does not match the pattern; otherwise the parsed instant in
		// epoch milliseconds, read in the default time zone.
		return t;
	}

	/**
	 * 返回当前日期
	 */
	public static String getTodayString() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	/**
	 * 根据日期返回星期
	 * @param dateStr 日期
	 * @param format 日期格式
	 * @return
	 */
	public static String getWeekdayName(String dateStr, String format) {
		String week = "";
		// Borrows the shared formatter with the caller's pattern; both the failure return and the
		// normal return set it back to yyyy-MM-dd HH:mm:ss, which other methods depend on.
		dateTimeFormat.applyLocalizedPattern(format);
		Calendar cal = Calendar.getInstance();
		try {
			Date date = dateTimeFormat.parse(dateStr);
			cal.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
			dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
			return week;
		}
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; a string that did not parse has
		// already returned empty above.
		int week_index = cal.get(Calendar.DAY_OF_WEEK);
		switch (week_index) {
			case 1:
				week += "星期日";
				break;
			case 2:
				week += "星期一";
				break;
			case 3:
				week += "星期二";
				break;
			case 4:
				week += "星期三";
				break;
			case 5:
				week += "星期四";
				break;
			case 6:
				week += "星期五";
				break;
			case 7:
				week += "星期六";
				break;
		}
		dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
		return week;
	}

	/**
	 * 获取指定月份的第一天是星期几
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getFirstWeekdayIndex(int year, int month){
		int firstWeekDay = 0;
		Calendar cal = Calendar.getInstance();
		// getFirstOfMonth parses leniently, so month 13 becomes January of the next year;
		// DAY_OF_WEEK minus 1 gives 0 for Sunday to 6 for Saturday, so a month starting on a
		// Tuesday gives 2.
		cal.setTime(getFirstOfMonth(year, month));
		int indexOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if(indexOfWeek<0){
			indexOfWeek = 0;
		}
		firstWeekDay = indexOfWeek;
		return firstWeekDay;
	}

	/**
	 * 获取今年
	 * @return
	 */
	public static int getCurrentYear(){
		Calendar cal=Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}

	/**
	 * 返回当前是第几年或者几年
	 * @param dataStr 传入完整的时间
	 * @return
	 */
	public static String getYearText(String dataStr){
		String yearstr = "";
		Date mydate;
		try {
			// Same scheme as getMonthText, printing the four-digit year; a parse failure gives
			// empty text.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
			mydate = df.parse(dataStr);
			df.applyPattern("yyyy");
			yearstr = df.format(mydate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return yearstr;
	}

	/** @return 如果dateStr不为null且提取到的值不可见，则返回-2；
	 *  -1表示，输入的日期格式不对
	 *  其他表示如何对应就传入什么
	 *  yearPart.monthPart.dayPart.hourPart.minutePart
	 *  注意：yearPart使用的是固定的"yyyy" 就算是传入了 yyyyyyyy ，也是只解析开始的四个字*/
	public static int extractPart(int index, String data) {
		// Only 12- or 14-character strings are sliced, at fixed positions: yyyy at 0-3, MM at 4-5,
		// dd at 6-7, HH at 8-9 and mm at 10-11, so separators or missing zero padding shift every
		// field. For 20160902230000, index 3 gives 23.
		if (!TextUtils.isEmpty(data) &&(data.length() == 14 || data.length() == 12) ) {
			String partStr = "";
			switch (index) {
				case 0:
					partStr = data.substring(0, 4);
					break;
				case 1:
					partStr = data.substring(4, 6);
					break;
				case 2:
					partStr = data.substring(6, 8);
					break;
				case 3:
					partStr = data.substring(8, 10);
					break;
				case 4:
					partStr = data.substring(10, 12);
					break;
			}
			// -2 covers a slice that is not a number and an index outside 0-4, whose empty slice
			// cannot be parsed.
			int intPart = -2;
			try {
				intPart = Integer.parseInt(partStr);
			} catch (Exception e) {
			}
			return intPart;
		} else {
			// Null, empty or any other length is logged and reported as -1.
			AppLogger.error("时间格式不正确");
			return -1;
		}

	}

	/**
	 * Switches the shared formatter to the compact input pattern, then to HH:mm for output, and
	 * the finally block restores the resting pattern on every path; 20180302123212 gives 12:32,
	 * and text that does not parse comes back unchanged.
	 */
	public static String toTimeOnly(String date) {
		dateTimeFormat.applyPattern("yyyyMMddHHmmss");
		try {

			Date d = dateTimeFormat.parse(date);
			dateTimeFormat.applyPattern("HH:mm");
			return dateTimeFormat.format(d);
		} catch (ParseException e) {
			return date;
		} finally {
			dateTimeFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
		}

	}

	/**
	 * 将日期字符串拼接成标准的日期字符串
	 * @param dataStr 20180302123212
	 * @return 2018-03-02 12:32:12
	 */
	public static String toDateTimeText(String dataStr) {
		// Same borrow-and-restore sequence as toTimeOnly; text that fails to parse is returned as
		// given.
		dateTimeFormat.applyPattern("yyyyMMddHHmmss");
		try {
			Date d = dateTimeFormat.parse(dataStr);
			dateTimeFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
			return dateTimeFormat.format(d);
		} catch (ParseException e) {
			return dataStr;
		} finally {
			dateTimeFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
		}
	}

	/**
	 * 时间不能大于当前时间，大于时返回当前时间
	 * @param date 时间
	 * @return
	 */
	public static String clampToNow(String date) {
		// Compares both sides as plain numbers of yyyyMMddHHmmss digits, which orders them by time
		// only when both have 14 digits; a 12-digit input is always the smaller number and is
		// never replaced, and text that is not a number leaves compareTime at 0 and is returned
		// unchanged.
		long compareTime=0,now=0;
		try{
			compareTime=Long.parseLong(date);
		}catch(Exception e){
		}

		// Refreshes the shared nowDate before formatting it; the formatted text is also what is
		// returned when the input is later than now.
		nowDate.setTime(System.currentTimeMillis());
		String nowString = compactSecondFormat.format(nowDate);
		try{
			now=Long.parseLong(nowString);
		}catch(Exception e){
		}

		if (compareTime>now){
			return nowString;
		}
		return date;
	}

	private static boolean isNearCurrentYear(String year) {
		boolean isNearYear = false;
		try {
			// A distance below 2 accepts the previous, current and next year; text that is not a
			// number leaves the result false.
			int yearNum = Integer.parseInt(year);
			int currentyearNum = getCurrentYear();
			isNearYear = Math.abs(yearNum - currentyearNum) < 2;
		} catch (Exception e) {
		}
		return isNearYear;
	}

	/**
	 * 判断time1和time2是否为同一个15分钟内 time为yyyyMMddHHmmss;
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameQuarterHour(String time1, String time2) {
		boolean result = true;
		int year1, year2;
		int month1, month2;
		int day1, day2;
		int hour1, hour2;
		int minute1, minute2;

		// Each field is sliced by position through extractPart, so both times must be 12 or 14
		// digits.
		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);
		day1 = extractDay(time1);
		day2 = extractDay(time2);
		hour1 = extractHour(time1);
		hour2 = extractHour(time2);
		minute1 = extractMinute(time1);
		minute2 = extractMinute(time2);

		// 14分会成为15分
		if (minute2 > 45) {
			// Rounding applies to time2 only, up to the end of its quarter: 46-59 becomes minute 0
			// of the next hour, 31-45 becomes 45, 16-30 becomes 30, 1-15 becomes 15 and 0 stays 0.
			hour2++;
			minute2 = 0;
		} else if (minute2 > 30) {
			minute2 = 45;
		} else if (minute2 > 15) {
			minute2 = 30;
		} else if (minute2 > 0) {
			minute2 = 15;
		}

		// time1 is compared unrounded, so a match needs time1 exactly on time2's boundary: time2
		// at 10:31 rounds to 10:45 and matches only a time1 of 10:45 on the same day.
		result = year1 == year2 && month1 == month2 && day1 == day2
				&& hour1 == hour2 && minute1 == minute2;
		return result;
	}

	/**
	 * 判断time1和time2是否为同一个30分钟内 time为yyyyMMddHHmmss;
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameHalfHourSlot(String time1, String time2) {
		boolean result = true;
		int year1, year2;
		int month1, month2;
		int day1, day2;
		int hour1, hour2;
		int minute1, minute2;

		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);
		day1 = extractDay(time1);
		day2 = extractDay(time2);
		hour1 = extractHour(time1);
		hour2 = extractHour(time2);
		minute1 = extractMinute(time1);
		minute2 = extractMinute(time2);

		// 30分以下归0，30分以上进到下一小时
		if (minute2 > 30) {
			// Minutes 31-59 become minute 0 of the next hour; exactly 30 is left at 30.
			hour2++;
			minute2 = 0;
		} else if (minute2 < 30) {
			minute2 = 0;
		}

		// As in isSameQuarterHour only time2 is rounded: time2 at 10:29 matches a time1 of 10:00,
		// and time2 at 10:31 matches 11:00.
		result = year1 == year2 && month1 == month2 && day1 == day2
				&& hour1 == hour2 && minute1 == minute2;
		return result;
	}

	/**
	 * 判断time1和time2是否为同一个5分钟内 time为yyyyMMddHHmmss;
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameFiveMinuteSlot(String time1, String time2) {
		boolean result = true;
		int year1, year2;
		int month1, month2;
		int day1, day2;
		int hour1, hour2;
		int minute1, minute2;

		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);
		day1 = extractDay(time1);
		day2 = extractDay(time2);
		hour1 = extractHour(time1);
		hour2 = extractHour(time2);
		minute1 = extractMinute(time1);
		minute2 = extractMinute(time2);

		// 14分会成为15分
		if (minute2 > 55) {
			// Minutes 56-59 roll into minute 0 of the next hour.
			hour2++;
			minute2 = 0;
		} else if (minute2 > 0) {
			// Other minutes round to the nearest multiple of 5 with halves going up: 12 has
			// remainder 2 and becomes 10, 13 has remainder 3 and becomes 15, 53 becomes 55.
			int remainder = minute2 % 5;
			minute2 -= remainder;
			if (remainder >= 3) {
				minute2 += 5;
			}
		}

		// time1 is not rounded, so it must sit exactly on time2's rounded minute.
		result = year1 == year2 && month1 == month2 && day1 == day2
				&& hour1 == hour2 && minute1 == minute2;
		return result;
	}

	/**
	 * 判断time1和time2是否相同天 time为yyyyMMddHHmmss;
	 * True当{20160902230000 20160902002000}
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameDate(String time1, String time2) {
		boolean result = true;
		int year1, year2;
		int month1, month2;
		int day1, day2;

		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);
		day1 = extractDay(time1);
		day2 = extractDay(time2);

		// Hour, minute and second digits are never read.
		result = year1 == year2 && month1 == month2 && day1 == day2;
		return result;
	}

	/**
	 * 判断两个日期是否为同一分钟 time为yyyyMMddHHmmss;
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameMinute(String time1, String time2) {
		boolean result = true;
		int year1, year2;
		int month1, month2;
		int day1, day2;
		int hour1, hour2;
		int minute1, minute2;

		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);
		day1 = extractDay(time1);
		day2 = extractDay(time2);
		hour1 = extractHour(time1);
		hour2 = extractHour(time2);
		minute1 = extractMinute(time1);
		minute2 = extractMinute(time2);

		// Seconds are not read, so 10:20:05 and 10:20:59 on the same day match.
		result = year1 == year2 && month1 == month2 && day1 == day2
				&& hour1 == hour2 && minute1 == minute2;
		return result;
	}

	/**
	 * 判断time1和time2是否相同月 time为yyyyMMddHHmmss;
	 * True当{20160902230000 20160902002000}
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameMonth(String time1, String time2) {
		boolean result = true;
		int year1, year2;
		int month1, month2;

		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);

		result = year1 == year2 && month1 == month2;
		return result;
	}

	/**
	 * 判断time2是否与time1在同一周（周日至周六） time为yyyyMMddHHmmss
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameWeek(String time1, String time2) {
		if (TextUtils.isEmpty(time1)
				|| TextUtils.isEmpty(time2)
				|| !NumberFormatUtil.isValidDate(time1)
				|| !NumberFormatUtil.isValidDate(time2)) {
			return false;
		}
		boolean result = false;

		Date d1 = null;
		Date d2 = null;
		try {
			// A Date already in dateCache is reused, otherwise the parse result is cached; a
			// failed parse leaves d1 or d2 null and the result false.
			d1 = dateCache.get(time1);
			if (d1 == null && (d1 = compactSecondFormat.parse(time1)) != null) {
				dateCache.put(time1, d1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			d2 = dateCache.get(time2);
			if (d2 == null && (d2 = compactSecondFormat.parse(time2)) != null) {
				dateCache.put(time2, d2);
			}
		} catch (ParseException e) {
		}

		if (d1 != null && d2 != null) {

			// The week runs Sunday to Saturday around time1: for a Tuesday (referWeek 3) week1 is
			// the start of the day 2 days earlier and week7 is the end of the day 4 days later.
			int referWeek = getDayOfWeekIndex(time1);
			// Calendar.add carries across month and year ends, so the week bounds are correct even
			// when the week spans two months.
			Calendar weekCal = Calendar.getInstance();
			weekCal.setTime(d1);
			weekCal.set(Calendar.HOUR_OF_DAY, 0);
			weekCal.set(Calendar.MINUTE, 0);
			weekCal.set(Calendar.SECOND, 0);
			weekCal.set(Calendar.MILLISECOND, 0);
			weekCal.add(Calendar.DAY_OF_MONTH, 1 - referWeek);
			long week1 = weekCal.getTimeInMillis();
			weekCal.add(Calendar.DAY_OF_MONTH, 7);
			// week7 is one millisecond before the following Sunday's midnight, so the range is
			// closed at both ends and time2 may fall before or after time1.
			long week7 = weekCal.getTimeInMillis() - 1;
			long t = d2.getTime();
			if (t >= week1 && t <= week7) {
				result = true;
			}
		}

		return result;
	}

	public static boolean isToday(CustomDate date) {
		// Compares the date's year, month and day fields with today's values, the month being
		// matched against the 1-12 value from getCurrentMonth.
		return date.year == getCurrentYear() && date.month == getCurrentMonth() && date.day == getCurrentDayOfMonth();
	}

	/**
	 * 时间是否是今天
	 *
	 * @param targetTime 时间
	 * @return 是否是今天
	 */
	public static boolean isTodayString(String targetTime) {

		Calendar curCal = Calendar.getInstance();
		curCal.setTime(new Date(System.currentTimeMillis()));
		Calendar dateCal = Calendar.getInstance();
		try {
			// Uses this thread's yyyy-MM-dd formatter; DateFormat.parse reads only the leading
			// date, so text with a trailing time also counts, and text that fails to parse gives
			// false.
			Date date = getDateFormat().parse(targetTime);
			dateCal.setTime(date);
		} catch (ParseException e) {
			return false;
		}
		// Same year plus same DAY_OF_YEAR means the same calendar day in the default time zone.
		if (dateCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)) {
			if (dateCal.get(Calendar.DAY_OF_YEAR) - curCal.get(Calendar.DAY_OF_YEAR) == 0) {
				return true;
			}
		}
		return false;
	}

	private static String formatMinute(String minute) {
		// Pads to two digits and masks values above 60 with **; formatDateByMode routes both the
		// hour and the minute through here.
		return formatLimited(minute, 60);
	}

	public static boolean isTodayDate(Date date) {

		// Same test as isTodayString for an already parsed Date.
		Calendar curCal = Calendar.getInstance();
		curCal.setTime(new Date(System.currentTimeMillis()));
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(date);
		if (dateCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)) {
			if (dateCal.get(Calendar.DAY_OF_YEAR) - curCal.get(Calendar.DAY_OF_YEAR) == 0) {
				return true;
			}
		}
		return false;
	}

	private static String formatMonth(String month) {
		// Pads to two digits and masks any month above 12 with **.
		return formatLimited(month, 12);
	}

	/**
	 * 时间是否是昨天
	 *
	 * @param targetTime 时间
	 * @return 是否是昨天
	 */
	public static boolean isYesterday(String targetTime) {
		Calendar curCal = Calendar.getInstance();
		curCal.setTime(new Date(System.currentTimeMillis()));
		Calendar dateCal = Calendar.getInstance();
		try {
			Date date = getDateFormat().parse(targetTime);
			dateCal.setTime(date);
		} catch (ParseException e) {
			return false;
		}
		// Steps the current calendar back one day, so the target must match the previous day's
		// year and DAY_OF_YEAR.
		curCal.add(Calendar.DAY_OF_YEAR, -1);
		if (dateCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)) {
			// Compared with the day before today, so 31 December counts as yesterday on
			// 1 January.
			if (dateCal.get(Calendar.DAY_OF_YEAR) - curCal.get(Calendar.DAY_OF_YEAR) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取指定月的开始时刻
	 *
	 * @param time yyyyMMddHHmmss
	 * @return
	 */
	public static String toMonthStart(String time) {
		int month;
		int year;
		String endTime;

		month = extractMonth(time);
		year = extractYear(time);

		// Day is always 01 and the time 000000, with the month zero-padded: 20160902230000 gives
		// 20160901000000.
		endTime = String.valueOf(year)
				+ (month < 10 ? String.format("0%s", month) : String
				.valueOf(month)) + String.format("0%s", 1) + "000000";

		return endTime;
	}

	/**
	 * 时间转为本地日期
	 *
	 * @return
	 */
	public static long toLocalTimeMillis(long time) {

		Calendar cal = Calendar.getInstance();//使用默认时区和语言环境获得一个日历。
		cal.setTimeInMillis(time);
		// Subtracts the zone and daylight offsets in force at that instant, so formatting the
		// result in the default zone shows the UTC wall clock: in a UTC+8 zone 28,800,000 ms are
		// taken off.
		cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));

		return cal.getTimeInMillis();
	}

	/**
	 * 获取指定月的结束时刻
	 *
	 * @param time yyyyMMddHHmmss
	 * @return
	 */
	public static String toMonthEnd(String time) {
		int month;
		int year;
		String endTime;

		month = extractMonth(time);
		year = extractYear(time);
		int day;

		// The last day is 28 to 31 and so always two digits, needing no padding: 20160215000000
		// gives 20160229235959, and month 4 gives day 30 because isLongMonth is false.
		boolean isLeapYear = ((year % 400) == 0) || ((year % 4) == 0 && (year % 100) != 0);
		if (isLeapYear) {
			if (month == 2) {// 闰年2月
				day = 29;
			} else {
				if (isLongMonth(month)) {// 大月
					day = 31;
				} else {// 小月
					day = 30;
				}
			}
		} else {
			if (month == 2) {// 平年2月
				day = 28;
			} else {
				if (isLongMonth(month)) {// 大月
					day = 31;
				} else {// 小月
					day = 30;
				}
			}
		}
		endTime = String.valueOf(year)
				+ (month < 10 ? String.format("0%s", month) : String
				.valueOf(month)) + String.valueOf(day) + "235959";

		return endTime;
	}

	/**
	 * True for the seven 31-day months; any other value, including 0, 13 or an error code, is
	 * treated as a 30-day month by its callers.
	 */
	private static boolean isLongMonth(int month) {
		boolean isLongMonth = false;
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				isLongMonth = true;
				break;
		}
		return isLongMonth;
	}

	/**
	 * 当日0点之后的分钟数
	 *
	 * @param time 以HHmm结尾，如yyyyMMddHHmm
	 * @return
	 */
	public static int toMinutesOfDay(String time) {
		int minutes = 0;
		// Reads the last four characters as two 2-digit numbers and returns first * 60 + second:
		// for yyyyMMddHHmm that is minutes since midnight, so 201602222029 gives 20 * 60 + 29 =
		// 1229, while a 14-digit string yields mm * 60 + ss. Fewer than four characters makes
		// substring throw.
		String minuteStr = time.substring(time.length() - 4,
				time.length() - 2);
		String secondStr = time.substring(time.length() - 2);

		int minute = 0;
		int second = 0;

		try {
			minute = Integer.parseInt(minuteStr);
			second = Integer.parseInt(secondStr);
		} catch (Exception e) {
			// A failed parse leaves only the failing part at 0; a part parsed before it still
			// counts.
			e.printStackTrace();
		}

		minutes = minute * 60 + second;
		return minutes;
	}

	/**
	 * 比较两个日期在时间上的大小
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static int compareDateTimes(String time1, String time2) {
		int year1, year2;
		int month1, month2;
		int day1, day2;
		int hour1, hour2;
		int minute1, minute2;

		year1 = extractYear(time1);
		year2 = extractYear(time2);
		month1 = extractMonth(time1);
		month2 = extractMonth(time2);
		day1 = extractDay(time1);
		day2 = extractDay(time2);
		hour1 = extractHour(time1);
		hour2 = extractHour(time2);
		minute1 = extractMinute(time1);
		minute2 = extractMinute(time2);

		boolean sameDay = year1 == year2 && month1 == month2 && day1 == day2;

		// -1 unless both fall in the same hour of the same day; within that hour 0 means time1's
		// minute is later and 1 means earlier or equal, so 10:30 against 10:20 gives 0 and 10:20
		// against 10:20 gives 1.
		if (sameDay && hour1 == hour2) {
			return minute1 > minute2 ? 0 : 1;
		} else
			return -1;
	}

	/**
	 * 转成中文日期，用于UI显示 yyyy-MM-dd --> yyyy年MM月dd日
	 *
	 * @param dateStr
	 * @return
	 */
	public static String toChineseDate(String dateStr) {
		// A per-call formatter; the Chinese characters in the new pattern are not pattern letters,
		// so they print as literals, and text that fails to parse is returned unchanged.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = formatter.parse(dateStr);
			formatter.applyLocalizedPattern("yyyy年MM月dd日");
			return formatter.format(date);
		} catch (ParseException e) {

		}
		return dateStr;
	}

	public static String formatDateDefault(String dateStr) {
		// Mode 0 gives MM-dd HH:mm for years near the current one.
		return formatDateByMode(dateStr, 0);
	}

	/**
	 * 转成中文日期，用于UI显示 yyyy-MM-dd HH:mm:ss --> yyyy年MM月dd日 HH:mm:ss
	 *
	 * @param dateStr
	 * @return
	 */
	public static String toChineseDateTime(String dateStr) {
		// Same approach as toChineseDate with the time of day kept; unparsable text comes back
		// unchanged.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = formatter.parse(dateStr);
			formatter.applyLocalizedPattern("yyyy年MM月dd日 HH:mm:ss");
			return formatter.format(date);
		} catch (ParseException e) {

		}
		return dateStr;
	}


	public static String formatDateShort(String dateStr) {
		// Mode 2 gives MM/dd.
		return formatDateByMode(dateStr, 2);
	}


	/**
	 * 转成日期,用于UI显示
	 *
	 * @param dateTime yyyyMMddHHmmss --> yyyyMMdd
	 * @return
	 */
	public static String toCompactDate(String dateTime) {
		// Borrows the shared formatter and restores its resting pattern in finally; 20180302123212
		// gives 20180302, and input that fails is returned as given.
		dateTimeFormat.applyLocalizedPattern("yyyyMMddHHmmss");
		try {
			Date d = dateTimeFormat.parse(dateTime);
			dateTimeFormat.applyLocalizedPattern("yyyyMMdd");
			return dateTimeFormat.format(d);
		} catch (Exception e) {

		} finally {
			dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
		}
		return dateTime;
	}

	public static String formatDateMedium(String dateStr) {
		// Mode 1 gives HH:mm only.
		return formatDateByMode(dateStr, 1);
	}

	public static String getCurrentDisplayTime() {
		// Borrows the shared formatter for a month-day-time display and sets it back right after
		// formatting.
		dateTimeFormat.applyLocalizedPattern("MM月dd日 HH:mm");
		Date d = new Date(System.currentTimeMillis());
		String result = dateTimeFormat.format(d);
		dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
		return result;
	}

	/**
	 * @param str yyyyMMddHHmm
	 * @return
	 */
	public static long parseCompactToMillis(String str) {
		try {
			// compactMinuteFormat is shared with no other state change; any exception, a parse
			// failure included, gives -1.
			Date date = compactMinuteFormat.parse(str);
			return date != null ? date.getTime() : 0;
		} catch (Exception e) {
			return -1;
		}
	}

	public static String getCurrentChineseDateTime() {
		// Same borrow-and-restore as getCurrentDisplayTime, with the full Chinese date and
		// seconds.
		dateTimeFormat.applyLocalizedPattern("yyyy年MM月dd日 HH:mm:ss");
		Date d = new Date(System.currentTimeMillis());
		String result = dateTimeFormat.format(d);
		dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
		return result;
	}


	public static int extractDay(String dateStr) {
		// Digits 6-7; like every extract helper, -1 for a wrong length and -2 for digits that do
		// not parse.
		return extractPart(2, dateStr);
	}


	private static String formatDay(String day) {
		// Pads to two digits and masks anything above 31 with **, whatever the month.
		return formatLimited(day, 31);
	}

	public static int extractHour(String dateStr) {
		// Digits 8-9.
		return extractPart(3, dateStr);
	}

	/**
	 * 获取指定日期（年、月、日）的开始时刻
	 *
	 * @param time yyyyMMddHHmmss
	 * @return
	 */
	public static String toDayStart(String time) {
		int month;
		int year;
		int day;
		String startTime;

		month = extractMonth(time);
		year = extractYear(time);
		day = extractDay(time);

		// Month and day are zero-padded and the time set to 000000: 20160902230000 gives
		// 20160902000000.
		startTime = String.valueOf(year)
				+ (month < 10 ? String.format("0%s", month) : String
				.valueOf(month))
				+ ((day < 10) ? String.format("0%s", day) : String.valueOf(day))
				+ "000000";

		return startTime;
	}

	public static int extractMinute(String dateStr) {
		// Digits 10-11.
		return extractPart(4, dateStr);
	}

	/**
	 * 获取指定日期（年、月、日）的结束时刻
	 *
	 * @param time yyyyMMddHHmmss
	 * @return
	 */
	public static String toDayEnd(String time) {
		int month;
		int year;
		int day;
		String endTime;

		month = extractMonth(time);
		year = extractYear(time);
		day = extractDay(time);

		// Same layout as toDayStart with 235959, the last second of the day.
		endTime = String.valueOf(year)
				+ (month < 10 ? String.format("0%s", month) : String
				.valueOf(month))
				+ (day < 10 ? String.format("0%s", day) : String.valueOf(day))
				+ "235959";

		return endTime;
	}

	public static int extractMonth(String dateStr) {
		// Digits 4-5.
		return extractPart(1, dateStr);
	}

	private static String formatRange(String month, String day, String hour,
									  String minute, int ModeShort) {
		String r = "";
		// Mode 0 gives MM-dd HH:mm, mode 1 HH:mm, and mode 2 or any other value MM/dd.
		switch (ModeShort) {
			case 0:
				r = String.format("%s-%s %s:%s", month, day, hour, minute);
				break;
			case 1:
				r = String.format("%s:%s", hour, minute);
				break;
			case 2:
			default:
				r = String.format("%s/%s", month, day);
				break;
		}
		return r;
	}

	public static int extractYear(String dateStr) {
		// Digits 0-3.
		return extractPart(0, dateStr);
	}

	/**
	 * 获取日期部分（不带时间），按当前标准格式解析后转为"yyyy-MM-dd"
	 *
	 * @param datetime
	 * @return
	 */
	public static String toDateOnly(String datetime) {
		String result = "";

		try {
			// Parses with the shared formatter's resting yyyy-MM-dd HH:mm:ss pattern, so the input
			// must be in that form and every other borrower must have restored it; a failure gives
			// an empty string.
			Date d = dateTimeFormat.parse(datetime);
			dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd");
			result = dateTimeFormat.format(d);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after both outcomes because the catch takes every Exception.
		dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
		return result;
	}

	public static String formatDateByMode(String dateStr, int mode) {
		// Fewer than 8 characters give an empty string.
		if (dateStr.length() >= 8) {
			String yearstr = "";
			String monthstr = "";
			String daystr = "";
			String minutestr = "";
			String hourstr = "";
			yearstr = dateStr.substring(0, 4);
			String followstr = dateStr.substring(8);
			// 12 or more characters are read as yyyyMMddHHmm; 10 or 11 as yyyyMdHHmm with
			// one-digit month and day, so 2016922300 gives month 9, day 2 and 23:00; with 8 or 9
			// characters every part stays empty.
			if (followstr.length() >= 4) {
				monthstr = dateStr.substring(4, 6);
				daystr = dateStr.substring(6, 8);
				hourstr = dateStr.substring(8, 10);
				minutestr = dateStr.substring(10, 12);
			} else if ((followstr = dateStr.substring(6)).length() >= 4) {
				monthstr = dateStr.substring(4, 5);
				daystr = dateStr.substring(5, 6);
				hourstr = dateStr.substring(6, 8);
				minutestr = dateStr.substring(8, 10);
			}
			// Only a year within one of the current year is reformatted, other years return the
			// input untouched; month and day are padded, so 9 and 2 become 09 and 02 and mode 2
			// gives 09/02.
			if (isNearCurrentYear(yearstr))
				dateStr = formatRange(formatMonth(monthstr),
						formatDay(daystr), formatMinute(hourstr),
						formatMinute(minutestr), mode);
		} else {
			dateStr = "";
		}
		return dateStr;
	}

	/** 毫秒转日期格式 */
	public static String formatTimeMillis(long millis) {
		String dateStr = "";
		try {
			// HH:mm of the UTC wall clock, because toLocalTimeMillis removes the zone offset
			// first; in a UTC+8 zone epoch 0 gives 00:00.
			dateStr = timeFormat.format(new Date(toLocalTimeMillis(millis)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateStr;
	}

	/**
	 * 获取今天日期
	 *
	 * @return
	 */
	public static String getCurrentDateString() {
		Calendar calendar = Calendar.getInstance();
		// No field is zero-padded, so day 5 prints as 5.
		return String.format("%s-%s-%s", calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 转成中文时间(分钟级),用于UI显示
	 *
	 * @param dateTime yyyy-MM-dd HH:mm:ss --> yyyy年MM月dd日 HH:mm
	 * @return
	 */
	public static String toChineseMinute(String dateTime) {
		try {
			// Parses with the resting pattern like toDateOnly; the finally block restores it, and
			// a failure gives an empty string.
			Date d = dateTimeFormat.parse(dateTime);
			dateTimeFormat.applyLocalizedPattern("yyyy年MM月dd日 HH:mm");
			return dateTimeFormat.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dateTimeFormat.applyLocalizedPattern("yyyy-MM-dd HH:mm:ss");
		}
		return "";

	}

	public static String[] formatAllShort(String[] dateStr) {
		// One output per input in the same order, each through formatDateShort.
		String[] result = new String[dateStr.length];
		for (int i = 0; i < dateStr.length; i++) {
			result[i] = formatDateShort(dateStr[i]);
		}
		return result;
	}

	public static Calendar getCalendar() {
		// A new Calendar for the default zone and locale on each call.
		Calendar cal = Calendar.getInstance();
		return cal;
	}

	public static String[] formatAllMedium(String[] dateStr) {
		// Same per-element mapping as formatAllShort, through formatDateMedium.
		String[] result = new String[dateStr.length];
		for (int i = 0; i < dateStr.length; i++) {
			result[i] = formatDateMedium(dateStr[i]);
		}

		return result;
	}

	/** 获取今天是几号*/
	public static int getCurrentDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static String[] formatAllDefault(String[] dateStr) {
		// Same per-element mapping, through formatDateDefault.
		String[] result = new String[dateStr.length];
		for (int i = 0; i < dateStr.length; i++) {
			result[i] = formatDateDefault(dateStr[i]);
		}
		return result;
	}

	/**
	 * 获取当前的月份值
	 * @return
	 */
	public static int getMonthValue(){
		// Same 1-12 value as getCurrentMonth.
		return Calendar.getInstance().get(Calendar.MONTH)+1;
	}


	private static String formatLimited(String s, int limit) {
		try {
			// Numbers above limit become **; numbers below 10 get one leading zero unless the text
			// already starts with 0; text that is not an integer comes back unchanged. With limit
			// 12: 9 gives 09, 09 stays 09, 13 gives **.
			int number = Integer.parseInt(s);
			if (number > limit) {
				return "**";
			} else if (number < 10) {
				if (s.startsWith("0"))
					return s;
				else
					return String.format("0%s", s);
			} else {
				return s;
			}
		} catch (Exception e) {
			return s;
		}
	}

	/**
	 * 获取今年
	 * @return
	 */
	public static int getYearValue(){
		return  Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * yyyy-MM-dd HH:mm:ss 转为 MM-dd HH:mm:ss
	 *
	 * @return
	 */
	public static String toShortDateTime(String date) {
		// Per-call formatter; any exception is caught and gives an empty string.
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

		try {
			Date oldTime = format.parse(date);
			format.applyLocalizedPattern("MM-dd HH:mm:ss");
			return format.format(oldTime);
		} catch (Exception e) {
			// maybe NullPointerException
			e.printStackTrace();
		}
		return "";
	}

	public static SimpleDateFormat getDateFormat() {
		// Each thread builds its own yyyy-MM-dd formatter on first use and reuses it afterwards,
		// so isTodayString and isYesterday never share one instance between threads.
		if (null == dayFormatHolder.get()) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			dayFormatHolder.set(format);
		}
		return dayFormatHolder.get();
	}

	/**
	 * 一周的开始
	 *
	 * @param time
	 * @return
	 */
	public static String getWeekStart(String time) {
		// Sunday of the week at the same time of day, as worked out by adjustToWeek.
		return adjustToWeek(time, true);
	}

	/** 获取指定年份月份的第一天*/
	@SuppressLint("SimpleDateFormat")
	public static Date getFirstOfMonth(int year, int month) {
		// Zero-pads a one-digit month; the formatter is lenient by default, so month 13 parses as
		// January of the next year, and a parse failure returns null.
		String str = year+"-"+(month>9?month:("0"+month))+"-01";
		Date date=null;
		try {
			date=new SimpleDateFormat("yyyy-MM-dd").parse(str);
		} catch (ParseException e) {
			System.out.println(e.getMessage());
		}
		return date;
	}

	/**
	 * 计算某日的所在周结束时刻
	 *
	 * @param time yyyyMMddHHmmss
	 * @return
	 */
	public static String computeWeekEnd(String time) {
		int weekIndex;
		try {
			// getDayOfWeekIndex gives 1 for Sunday to 7 for Saturday, so 6 is Friday: a Friday
			// keeps its own date with the last six characters replaced by 235959, and every other
			// day moves to the Friday of its Sunday-to-Saturday week.
			weekIndex = getDayOfWeekIndex(time);
			if (weekIndex == 6)
				return time.substring(0, time.length() - 6) + "235959";

			String target;
			int day, temp, month, year;
			// Sunday to Thursday need 5 down to 1 days forward; Saturday gives -1 and takes the
			// other branch, one day back.
			int interval = 6 - weekIndex;
			if (interval > 0) {

				// Indexed by month length, not by month: 1 is a common February, 2 a leap
				// February, 3 a 30-day month and 4 a 31-day month.
				int[] lastDayOfMonth = {0, 28, 29, 30, 31};
				try {
					day = Integer.parseInt(time.substring(6, 8));
				} catch (Exception e) {
					day = 0;
					e.printStackTrace();
				}

				try {
					month = Integer.parseInt(time.substring(4, 6));
				} catch (Exception e) {
					month = 0;
					e.printStackTrace();
				}

				try {
					year = Integer.parseInt(time.substring(0, 4));
				} catch (Exception e) {
					year = 0;
					e.printStackTrace();
				}

				// If the sum passes the end of the month, the day is carried into the next month:
				// the 29th of a 30-day month plus 4 gives the 3rd.
				temp = day + interval;

				boolean isLeapYear = ((year % 400) == 0) || ((year % 4) == 0 && (year % 100) != 0);
				if (isLeapYear) {
					if (month == 2) {// 闰年2月
						if (temp > lastDayOfMonth[2]) {
							day = 1;
							month++;
						} else {
							day = temp;
						}
					} else {
						if (isLongMonth(month)) {// 大月
							if (temp > lastDayOfMonth[4]) {
								day = 1;
								month++;
							} else {
								day = temp;
							}
						} else {// 小月
							if (temp > lastDayOfMonth[3]) {
								day = 1;
								month++;
							} else {
								day = temp;
							}
						}
					}
				} else {
					if (month == 2) {// 平年2月
						if (temp > lastDayOfMonth[1]) {
							day = 1;
							month++;
						} else {
							day = temp;
						}
					} else {
						if (isLongMonth(month)) {// 大月
							if (temp > lastDayOfMonth[4]) {
								day = 1;
								month++;
							} else {
								day = temp;
							}
						} else {// 小月
							if (temp > lastDayOfMonth[3]) {
								day = 1;
								month++;
							} else {
								day = temp;
							}
						}
					}
				}

				// A day past the month end becomes the real day in the next month.
				if (day != temp) {
					// month - 1 is the original month, measured before the year carry below, so a
					// carry out of December still subtracts December's 31 days.
					day = temp - getDaysInMonth(year, month - 1);
				}

				// 月份为13则增加到下一年的1月
				if (month > 12) {
					month = 1;
					year++;
				}

				// Zero-pads month and day and sets the time to 235959.
				target = String.valueOf(year)
						+ (month < 10 ? String.format("0%s", month) : String
						.valueOf(month))
						+ ((day < 10) ? String.format("0%s", day) : String
						.valueOf(day)) + "235959";
			} else {

				int[] lastDayOfMonth = {0, 28, 29, 30, 31};
				try {
					day = Integer.parseInt(time.substring(6, 8));
				} catch (Exception e) {
					day = 0;
					e.printStackTrace();
				}
				try {
					month = Integer.parseInt(time.substring(4, 6));
				} catch (Exception e) {
					month = 0;
					e.printStackTrace();
				}
				try {
					year = Integer.parseInt(time.substring(0, 4));
				} catch (Exception e) {
					year = 0;
					e.printStackTrace();
				}

				// In this branch the day moves back one to the Friday; the 1st of a month is moved
				// back to the last day of the previous month, and the 1st of January goes to
				// 31 December of the previous year.
				if (day == 1) {
					if (month != 1) {
						month--;
						boolean isLeapYear = ((year % 400) == 0) || ((year % 4) == 0 && (year % 100) != 0);
						if (isLeapYear) {
							if (month == 2) {// 闰年2月
								day = lastDayOfMonth[2];
							} else {
								if (isLongMonth(month)) {// 大月
									day = lastDayOfMonth[4];
								} else {// 小月
									day = lastDayOfMonth[3];
								}
							}
						} else {
							if (month == 2) {// 平年2月
								day = lastDayOfMonth[1];
							} else {
								if (isLongMonth(month)) {// 大月
									day = lastDayOfMonth[4];
								} else {// 小月
									day = lastDayOfMonth[3];
								}
							}
						}
					} else {
						day = lastDayOfMonth[4];
						month = 12;
						year--;
					}
				} else {
					day--;
				}

				target = String.valueOf(year)
						+ (month < 10 ? String.format("0%s", month) : String
						.valueOf(month))
						+ ((day < 10) ? String.format("0%s", day) : String
						.valueOf(day)) + "235959";
			}

			return target;
		} catch (Exception e) {
		}
		// Any exception, such as a string too short for the substrings, gives an empty string.
		return "";
	}

	/**
	 * yyyy MM dd HH mm
	 * @param dataStr "201602222029" "年月日小时分钟"
	 * @return 天
	 */
	public static String getDayText(String dataStr){
		String daystr = "";
		Date mydate;
		try {
			// Same scheme as getMonthText, printing the two-digit day.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
			mydate = df.parse(dataStr);
			df.applyPattern("dd");
			daystr = df.format(mydate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return daystr;
	}

	public static String adjustToWeek(String time, boolean toStart) {
		// 1 for Sunday to 7 for Saturday, or -1 when the string does not parse.
		int chk = getDayOfWeekIndex(time);
		Date d = null;
		try {
			// parseFormat is a separate instance with the same pattern as compactSecondFormat; a
			// failed parse returns the input unchanged.
			d = parseFormat.parse(time);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (d == null) {
			return time;
		}

		if (chk > 0) {
			// A day is a fixed 86,400,000 ms, and the largest product, 6 days or 518,400,000,
			// stays inside int range; week1 is the Sunday and week7 the Saturday at the same time
			// of day, so a Wednesday (chk 4) moves 3 days back or 3 forward.
			long week1 = d.getTime() - (chk - 1) * 24 * 60 * 60 * 1000;
			long week7 = d.getTime() + (7 - chk) * 24 * 60 * 60 * 1000;

			d.setTime(toStart?week1:week7);
			// The chosen instant is written back through the shared compactSecondFormat as
			// yyyyMMddHHmmss.
			time = compactSecondFormat.format(d);
		}

		return time;
	}

	public static int getDayOfWeekIndex(String time) {
		int chk = -1;

		Date d = null;
		Calendar cal = Calendar.getInstance();
		try {
			// Reuses a Date parsed earlier for the same string and caches each new parse in
			// dateCache.
			d = dateCache.get(time);
			if (d == null && (d = compactSecondFormat.parse(time)) != null) {
				dateCache.put(time, d);
			}
			cal.setTime(d);
			// Any failure, a null string included, is caught and leaves -1.
			chk = cal.get(Calendar.DAY_OF_WEEK);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return chk;
	}

	/**
	 * 获取当月最后一天
	 *
	 * @return
	 */
	public static String getLastDayOfMonth() {
		//格式化日期
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");

			Date lastDate = new Date();
			Calendar c = Calendar.getInstance();
			c.setTime(lastDate);
			// getActualMaximum gives 28 to 31 according to the current month and year.
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));  //当月最后一天
			lastDate = c.getTime();

		return dft.format(lastDate);
	}



	// The names below are the ones the screens call; each hands on to the method above that does
	// the work.

	/** Today, yyyy-MM-dd. */
	public static String getToday() {
		return getTodayString();
	}

	public static String getTodayDate() {
		return getTodayString();
	}

	public static int getDay() {
		return getCurrentDayOfMonth();
	}

	public static int getMonth() {
		return getMonthValue();
	}

	public static int getYear() {
		return getYearValue();
	}

	public static String getMonthsAgo(int months) {
		// yyyy-MM-dd for that many months before today.
		return getDateBeforeMonths(months);
	}

	public static String getDateMonthsAgo(int months) {
		return getDateBeforeMonths(months);
	}

	/** Times are yyyyMMddHHmmss. */
	public static boolean isSameDay(String time1, String time2) {
		return isSameDate(time1, time2);
	}

	public static int compareMultiYear(String time1, String time2) {
		// Same -1, 0 or 1 result as compareDateTimes.
		return compareDateTimes(time1, time2);
	}

	public static boolean isSameYear(String time1, String time2) {
		// Compares the four year digits only.
		return extractYear(time1) == extractYear(time2);
	}

	public static boolean isSameQuarter(String time1, String time2) {
		// (month - 1) / 3 gives 0 for months 1-3, 1 for 4-6, 2 for 7-9 and 3 for 10-12, so months
		// 4 and 6 match while 3 and 4 do not.
		return isSameYear(time1, time2) && (extractMonth(time1) - 1) / 3 == (extractMonth(time2) - 1) / 3;
	}

	public static boolean isSameHalfYear(String time1, String time2) {
		// (month - 1) / 6 gives 0 for months 1-6 and 1 for months 7-12.
		return isSameYear(time1, time2) && (extractMonth(time1) - 1) / 6 == (extractMonth(time2) - 1) / 6;
	}

	public static int getYear(String time) {
		return extractYear(time);
	}

	public static int getMonth(String time) {
		return extractMonth(time);
	}

	public static String getDayStart(String time) {
		return toDayStart(time);
	}

	public static String getDayEnd(String time) {
		return toDayEnd(time);
	}

	public static String getWeekEnd(String time) {
		// Friday 23:59:59 of the week, as built by computeWeekEnd.
		return computeWeekEnd(time);
	}

	public static String getMonthStart(String time) {
		return toMonthStart(time);
	}

	public static String getMonthEnd(String time) {
		return toMonthEnd(time);
	}

	/** yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss. */
	public static String formatTime(String time) {
		return toDateTimeText(time);
	}

	/** yyyyMMddHHmmss to HH:mm. */
	public static String formatTimeShareTime(String time) {
		return toTimeOnly(time);
	}

	/** The digits of a date time (yyyy-MM-dd HH:mm:ss or yyyyMMddHHmmss): yyyyMMddHHmmss. */
	public static String toQueryTime(String time) {
		// Keeps only the digits, so 2018-03-02 12:32:12 becomes 20180302123212; null gives an
		// empty string.
		return time == null ? "" : time.replaceAll("[^0-9]", "");
	}
}
