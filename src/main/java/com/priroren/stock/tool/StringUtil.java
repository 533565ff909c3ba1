/*
 * Static helpers for a stock app's Android screens: converting markets between letter codes (SH,
 * SZ, HK, US) and numeric ids, formatting numbers, prices and date text, doing BigDecimal-based
 * arithmetic on doubles, validating phone numbers, codes and passwords with optional toasts, and
 * small view, keyboard, clipboard, image-loading and dialog tasks. Nearly all methods stand alone.
 * The only state shared between calls is the lazily built dateTimeFormat used by
 * parseDateTimeMillis and the passwordPattern string read by checkPassword. The later methods
 * mostly forward to earlier ones under other names. A few, such as calcPercent and
 * calcLeverageRate, chain subtract2, divide2, multiply2 and formatDecimal into one result.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.DateTime;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bramevan.library.utils.ConfigUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串工具包
 */
public class StringUtil {

    /**
     * Created by the first parseDateTimeMillis call with the "yyyy-MM-dd HH:mm" pattern and the
     * Asia/Shanghai zone, then reused by every later call; nothing else in the class reads or
     * resets it.
     */
    private static SimpleDateFormat dateTimeFormat;

    /**
     * 获取行情对应的字符串标示
     *
     * @param market
     * @return 港股：HK    美股：US    深股：SZ    沪股：SH
     */
    public static String getMarketName(String market) {
        String marketName = market;
        // StockMarketUtil.getMarketType is asked first, with 1 giving "HK" and 2 giving "US". Only
        // when it returns neither are the stored numeric ids "1" and "2" mapped to "SH" and "SZ".
        // Any other value comes back unchanged, so a code already in letter form is returned as
        // given unless getMarketType classifies it as 1 or 2.
        if (StockMarketUtil.getMarketType(market) == 1) {
            marketName = "HK";
        } else if (StockMarketUtil.getMarketType(market) == 2) {
            marketName = "US";
            //数据存储为int型 此处做兼容
        } else if ("1".equals(market)) {
            marketName = "SH";
        } else if ("2".equals(market)) {
            marketName = "SZ";
        }
        return marketName;

    }

    /**
     * Colors every match of regex in text and returns the styled copy. A new ForegroundColorSpan
     * is made per match because setting the same span object again moves it instead of adding a
     * second range. For text "AAPL AAPL" and regex "AAPL", spans cover 0–4 and 5–9. The regex is
     * compiled on each call, and a pattern with bad syntax throws PatternSyntaxException to the
     * caller.
     */
    public static SpannableString highlightMatches(String text, String regex, int fg_color) {
        // 创建一个SpannableString对象，并设置文本内容
        SpannableString spannableString = new SpannableString(text);

        // 使用Pattern和Matcher来查找所有匹配的子串
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);

        // 对每个匹配的子串设置前景色
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of a match is not
            // colored.
            spannableString.setSpan(new ForegroundColorSpan(fg_color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 获取行情对应的币种单位
     *
     * @param market
     * @return 港股：港币    美股：美元    A股：人民币    其他：空串
     */
    public static String getCurrencyName(String market) {
        String marketName = "";
        // Type 0 is taken as the A-share market. Any type other than 0, 1 or 2 returns the empty
        // string, unlike getMarketUnit, which falls back to "元".
        if (StockMarketUtil.getMarketType(market) == 1) {
            marketName = "港币";
        } else if (StockMarketUtil.getMarketType(market) == 2) {
            marketName = "美元";
        } else if (StockMarketUtil.getMarketType(market) == 0) {
            marketName = "人民币";
        }


        return marketName;

    }

    /**
     * 按分隔符拆分字符串（分隔符按字面匹配）
     *
     * @param str
     * @param separator
     * @return str 为空返回 null，分隔符为空返回只含 str 的数组
     */
    public static String[] splitString(String str, String separator) {
        // null or "" returns null rather than an empty array, so callers must null-check. An empty
        // separator returns the whole string as the only element.
        if (isEmpty(str)) {
            return null;
        }
        if (isEmpty(separator)) {
            return new String[]{str};
        }
        Vector<String> parts = new Vector<>();
        int start = 0;
        int index;
        // Matching is literal through indexOf, so separators such as "." or "|" need no escaping
        // as they would with String.split. Empty pieces are kept: "a,,b" split on "," gives ["a",
        // "", "b"], and "a," gives ["a", ""], whose trailing empty piece String.split would drop.
        while ((index = str.indexOf(separator, start)) != -1) {
            parts.add(str.substring(start, index));
            start = index + separator.length();
        }
        // start never passes str.length(), so the rest after the last separator is always added,
        // even when it is empty.
        if (start <= str.length()) {
            parts.add(str.substring(start));
        }
        return parts.toArray(new String[parts.size()]);
    }


    /**
     * 格式化小数点
     *
     * @param str   String型数字
     * @param count 保留小数位
     */
    public static String formatDecimal(String str, int count) {
        // The pattern always has at least one decimal digit: count 2 builds "##0.00", count 3
        // builds "##0.000", and count 0 or 1 both stay "##0.0". The "0" before the point keeps a
        // leading zero, so "0.5" with count 2 gives "0.50".
        String mstrFormat = "##0.0";
        String formatterString = "";
        for (int i = 1; i < count; i++) {
            mstrFormat = mstrFormat + "0";

        }
        try {
            // DecimalFormat rounds HALF_EVEN by default, so "3.14159" with count 2 gives "3.14". A
            // null or unparsable str is caught, and the result is then the empty string.
            double dblValue = Double.parseDouble(str);
            DecimalFormat formatter = new DecimalFormat(mstrFormat);
            formatterString = formatter.format(dblValue);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return formatterString;
    }

    /***
     * 兼容两个版本的
     * @param market
     * @return
     */
    public static String toMarketId(String market) {
        // Maps "SZ" to "2", "SH" to "1", "US" to "7" and "HK" to "5", which getLetterMarket maps
        // back, so a round trip such as "HK" to "5" to "HK" holds for these four codes. Other
        // text, including an id that is already numeric, is returned unchanged; null or "" returns
        // null.
        if (isEmpty(market)) return null;
        String marketId = market;

        switch (market) {
            case "SZ":
                marketId = "2";
                break;
            case "SH":
                marketId = "1";
                break;
            case "US":
                //美股
                marketId = "7";
                break;
            case "HK":
                //港股
                marketId = "5";
                break;
        }
        return marketId;
    }


    /**
     * 格式化时间 （月-日 时:分 星期）
     *
     * @param strDate
     * @return
     */
    public static String formatDateTimeWeek(String strDate) {
        // Gives "MM-dd HH:mm" followed by the week text from DateTime. Hour and minute are padded
        // here with padTwoDigits, while month and day come from the ...With2Numbers getters.
        // DateTime.getInstance is called once per field, so strDate is handed to it five times.
        String dateTime = DateTime.getInstance(strDate).getMonthWith2Numbers() + "-" + DateTime.getInstance(strDate).getDayWith2Numbers() +
                " " + padTwoDigits(DateTime.getInstance(strDate).getHour()) + ":" + padTwoDigits(DateTime.getInstance(strDate).getMinute()) +
                " " + DateTime.getInstance(strDate).getWeek();

        return dateTime;
    }


    /**
     * 格式化时间 （年，月，日，星期）
     *
     * @param strDate
     * @return
     */
    public static String formatDateWithWeek(String strDate) {
        // No padding is applied here, unlike formatDateTimeWeek. The year, month and day getters
        // are joined with "-" as they return, then a space and the week text follow.
        String dateTime = DateTime.getInstance(strDate).getYear() + "-" + DateTime.getInstance(strDate).getMonth() + "-" +
                DateTime.getInstance(strDate).getDay() + " " + DateTime.getInstance(strDate).getWeek();

        return dateTime;
    }


    /**
     * 查找所有匹配正则的子串
     *
     * @param input
     * @param regex
     * @return
     */
    public static List<String> findAllMatches(String input, String regex) {
        // Each whole match (group 0) is collected in order, and the list is empty when nothing
        // matches. Matches do not overlap: "aaaa" with regex "aa" yields two items.
        List<String> matches = new ArrayList<>();
        // 创建Pattern对象
        Pattern pattern = Pattern.compile(regex);

        // 创建Matcher对象
        Matcher matcher = pattern.matcher(input);

        // 循环查找所有匹配的子串
        while (matcher.find()) {
            // 将匹配到的子串添加到列表中
            matches.add(matcher.group());
        }

        return matches;
    }


    /**
     * 精确计算两个double型相减
     *
     * @param value1
     * @param value2
     * @return
     */
    public static Double subtract2(double value1, double value2) {
        // The numbers go through toString so that BigDecimal sees the short decimal text. With
        // this, 0.3 - 0.1 gives 0.2 rather than 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 获取sdk版本
     *
     * @return
     */
    public static int getSdkVersion() {
        // 0 is returned only if reading SDK_INT throws; otherwise the result is the device's API
        // level.
        int version = 0;
        try {
            version = android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 单位数 补0
     *
     * @param i
     * @return
     */
    public static String padTwoDigits(int i) {
        // 5 gives "05" and 12 gives "12"; numbers with three or more digits are not cut.
        return (i < 10) ? "0" + i : "" + i;
    }


    /**
     * 英文 按宽度截取
     *
     * @param str
     * @param width
     * @return
     */
    public static String truncateByWidth(String str, int width) {

        // Only strings longer than width are cut; null, "" and shorter strings come back as given.
        // With width 5, "abcdefghijkl" has Latin letters and no char in U+4E00–U+9FA5 and is at
        // least 10 long, so its first 10 chars "abcdefghij" are returned. "abcdefg" is shorter
        // than 10 and gives "abcde". A string holding such a Chinese char, or no Latin letter at
        // all, is cut to 5 chars.
        String regx;
        if (str != null && !"".equals(str)) {
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            if (str.length() > width) {
                regx = "";
                if (str.matches(".*[a-zA-Z].*")) {
                    if (p.matcher(str).find()) {
                        regx = str.substring(0, width);
                    } else {
                        regx = str.length() >= width * 2 ? str.substring(0, width * 2) : str.substring(0, width);
                    }
                } else if (str.length() > width) {
                    regx = str.substring(0, width);
                }
                return regx;
            }
        }
        return str;
    }


    /**
     * url编码
     *
     * @param str
     * @return
     */
    public static String urlEncode(String str) {

        // null gives "", and an encoding failure also gives "". URLEncoder applies form encoding,
        // so a space becomes "+" and "&" becomes "%26": "a b&c" encodes to "a+b%26c".
        if (str == null) {
            return "";
        }
        String temp = "";
        try {
            temp = URLEncoder.encode(str, "utf-8");
        } catch (Exception e) {

        }
        return temp;
    }

    /**
     * 字节转换成utf-8字符串
     *
     * @param bytes
     * @return
     * @throws Exception
     */
    public static String bytesToUtf8(byte[] bytes) throws Exception {
        // null input returns null. The checked UnsupportedEncodingException is rewrapped as a
        // plain Exception carrying its text, which bytesToString catches and turns into "".
        try {
            return bytes != null ? new String(bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new Exception("Unsupported UTF8 Encoding Exception" + e);
        }
    }


    /**
     * 将日期与时间拼接后按上海时区解析为毫秒
     *
     * @param date
     * @param actionTime
     * @return
     */
    public static long parseDateTimeMillis(String date, String actionTime) {
        // date is expected as "yyyy-MM-dd" and actionTime as "HH:mm", joined by one space to fit
        // the shared format. Because the zone is fixed to Asia/Shanghai, the same text gives the
        // same epoch millis on every device, whatever the device's own zone. Any parse failure,
        // including a null piece that turns into "null", returns 0, so 0 stands for failure.
        String dateTimeStr = date + " " + actionTime;
        if (dateTimeFormat == null) {
            dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            TimeZone chinaTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
            dateTimeFormat.setTimeZone(chinaTimeZone);
        }
        try {
            return dateTimeFormat.parse(dateTimeStr).getTime();
        } catch (Exception e) {
            return 0; // 转换失败，返回0
        }
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：展开以 K 和 M 为单位的数字
     * 参数类型：String
     * 返回值类型：String
     */
    public static String expandAbbreviatedNumber(String num) {
        try {
            // "K" is checked before "M". The cast truncates: "1.5K" gives 1500 and "2.5M"
            // gives 2500000. A value without either letter is returned unchanged.
            if ( num.contains("K") ) {
                num = num.replace("K", "");
                double number = Double.parseDouble(num);
                int expandedNumberTemp = (int) (number * 1000);
                num = Integer.toString(expandedNumberTemp);
            } else if ( num.contains("M") ) {
                num = num.replace("M", "");
                double number = Double.parseDouble(num);
                long expandedNumberTemp = (long) (number * 1000000);
                num = Long.toString(expandedNumberTemp);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Only NumberFormatException is caught, so null input throws NullPointerException to the
        // caller. Text such as "abcK" returns "abc", because the letter was removed before parsing
        // failed. A value with both letters is handled as K only: "1MK" parses "1M", fails and
        // returns "1M". A K value above about 2147483 saturates at Integer.MAX_VALUE through the
        // int cast.
        return num;
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：获取时间
     * 参数类型：无参
     * 返回值类型：String
     */
    public static String getCurrentTime() {
        // Uses the device's zone and a new formatter on each call; if formatting throws, the
        // result stays "".
        String currentTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        try {
            currentTime = sdf.format(new Date());
        } catch (Exception e) {
            currentTime = "";
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * --------------------------------------
     * 方法功能：密码非空、长度校验
     * ---------------------------------------
     */
    public static boolean checkPasswordLength(String newPassword) {
        // Length is counted in chars, from 6 to 16 inclusive: "12345" fails with a toast and
        // "123456" passes. Only emptiness and length are checked here, while checkPassword also
        // requires both letters and digits.
        if (TextUtils.isEmpty(newPassword)) {
            ToastTool.showToast("密码为空");
            return false;
        }
        int passwordLen = newPassword.length();
        if (passwordLen < 6 || passwordLen > 16) {
            ToastTool.showToast("请输入6到16位新密码");
            return false;
        }
        return true;
    }


    /**
     * The date is parsed as "yyyy/MM/dd" in the device's default zone first. Only then is the same
     * formatter switched to America/New_York for output, so the text returned is the New York
     * calendar day of that local midnight. null or "" uses the current instant, and text that
     * fails to parse leaves curDate null and returns "".
     */
    public static String formatUsDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date curDate = null;

        if (date == null || "".equals(date)) {
            curDate = new Date();
        } else {
            try {
                curDate = sdf.parse(date);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        TimeZone timeZone = TimeZone.getTimeZone("America/New_York");
        sdf.setTimeZone(timeZone);

        if (curDate != null) {
            return   sdf.format(curDate);
        }
        return  "";
    }

    /**
     * 计算 view  宽度
     *
     * @param v
     * @return
     */
    public static int getViewWidth(View v) {
        // UNSPECIFIED in both directions lets the view report its natural size with no parent
        // limit. This works before layout but gives the wrap-content width, not the laid-out one.
        // It also overwrites the view's measured size until the next layout pass.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }

    /***
     * 统一封装成接口 获取状态栏高度
     *
     * @param context
     * @return 取不到时返回 -1
     */

    public static int getStatusHeight(Context context){

        // Reads the platform dimension resource named status_bar_height. getIdentifier returns 0
        // when that resource is absent, which this maps to -1.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
    }


    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, EditText edit) {
        try {
            // Any failure, such as a null context or EditText, is caught and only printed, so
            // callers get no signal that the keyboard stayed up.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit.getWindowToken(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：显示用隐藏号码
     * 参数类型：String
     * 返回值类型：String
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Input shorter than 11 chars is returned unmasked, and null or "" gives "". From 11 chars
        // on, the first three and last four are kept around "****", so "abcdefghijk" gives
        // "abc****hijk". A 13-char input still shows only four stars while hiding six chars.
        if (phoneNumber == null || phoneNumber.length() < 11) {
            if (!isEmpty(phoneNumber)) {
                return phoneNumber;
            }
            return "";
        }
        String replacedPhoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
        return replacedPhoneNumber;
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：在TextView中显示用隐藏号码
     * 参数类型：String
     * 返回值类型：无
     */
    public static void setMaskedPhone(String phoneNumber, TextView textView) {
        // Uses the same masking as maskPhoneNumber but writes into textView. A short non-empty
        // number is shown as is, and null or "" leaves the view's current text untouched.
        if (phoneNumber == null || phoneNumber.length() < 11) {
            if (!isEmpty(phoneNumber)) {
                textView.setText(phoneNumber);
            }
            return;
        }
        String replacedPhoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
        textView.setText(replacedPhoneNumber);
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：在TextView中显示带前缀的隐藏号码
     * 参数类型：String
     * 返回值类型：无
     */
    public static void setMaskedPhoneWithPrefix(String phoneNumber, TextView textView, String prefix) {
        // Unlike setMaskedPhone, a short number leaves the view untouched even when it is
        // non-empty. A number of 11 or more chars is shown as prefix plus masked number, so prefix
        // "Tel " gives "Tel abc****hijk".
        if (phoneNumber == null || phoneNumber.length() < 11) {
            return;
        }
        String replacedPhoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
        textView.setText(prefix + replacedPhoneNumber);
    }



    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：打开图片浏览器
     * 参数类型：int，String[]，Context
     * 返回值类型：无
     */
    public static void openImagePager(final int selectedIndex, final String[] images, Context context) {
        // The image array and the start position travel as extras under "image_urls" and
        // "image_index", and the pager activity must read them under the same keys.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", selectedIndex);
        context.startActivity(intent);
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：判断文件是否存在
     * 参数类型：String
     * 返回值类型：boolean
     */
    private static boolean fileExists(String fileName) {
        // Only existence is checked, so a directory path also returns true. null or "" returns
        // false without touching the file system.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File f = new File(fileName);

        if (f.exists()) {
            return true;
        }

        return false;
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：判断字符串中是否包含数字
     * 参数类型：String
     * 返回值类型：boolean
     */
    public static boolean containsDigit(String sourceString) {
        // matches() must cover the whole string, hence the ".*" on both sides. Because "." does
        // not match line breaks, a string containing a newline returns false even when it holds a
        // digit. null throws NullPointerException.
        String patternString = ".*\\d+.*";
        Pattern pattern = Pattern.compile(patternString);
        return pattern.matcher(sourceString).matches();
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：判断字符串是否非空
     * 参数类型：String
     * 返回值类型：boolean
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }


    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        // Only null and length 0 count as empty, so "  " is not empty here, the same rule
        // TextUtils.isEmpty applies elsewhere in the class.
        return (str == null || str.length() == 0);
    }

    /**
     * 判断List是否为空
     *
     * @param list
     * @return
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 判断数值是否为0
     */
    public static boolean isZeroNumber(String str) {
        // Anything that does not parse as a number counts as zero: null, "" and "abc" all return
        // true. "0.00" and "-0" also return true, since -0.0 == 0.
        if (str == null || str.length() == 0) {
            return true;
        } else {
            double num = 0;
            try {
                num = Double.parseDouble(str);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            return (num == 0);
        }
    }

    public static boolean isNumeric(String str) {
        // The sign part allows any run of signs, so "+-1" passes. Digits are required before an
        // optional point, so "3." and "-3.5" pass but ".5" and "1e3" fail. null throws
        // NullPointerException.
        return str.matches("[\\+\\-]*?[0-9]+\\.?[0-9]*");
    }


    /**
     * The two lookaheads reject strings made only of digits or only of letters, and the class
     * allows ASCII letters and digits only. "abc123" passes, "123456" and "abcdef" fail, and
     * "abc_12" fails on the underscore. checkPassword reads this field on each call.
     */
    public static String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";//密码规则:6-16位，同时包含字母与数字

    /**
     * tip only decides whether a toast explains the failure; both branches apply the same two
     * checks and return the same result. The rule message is the password_rule string resource,
     * read through MyApplicationLike's context.
     */
    public static boolean checkPassword(String password, boolean tip) {
        if (tip) {
            if (TextUtils.isEmpty(password)) {
                ToastTool.showToast("密码为空");
                return false;
            }
            if (!password.matches(passwordPattern)) {
                ToastTool.showToast(MyApplicationLike.getInstance().getContext().getString(R.string.password_rule));
                return false;
            }
            return true;
        } else {
            if (TextUtils.isEmpty(password)) {
                return false;
            }
            if (!password.matches(passwordPattern)) {
                return false;
            }
            return true;
        }
    }




    /**
     * 检测字符串中是否包含指定的字符
     *
     * @param str
     * @param specialStr 过滤字符串
     * @return 含有:true
     */
    public static boolean containsRegex(String str, String specialStr) {
        // specialStr is compiled as a regex, not taken literally. So "." matches any char, and a
        // char such as "(" must be escaped or the call throws PatternSyntaxException. find()
        // succeeds on a match anywhere in str, and null or "" for either argument returns false.
        if (StringUtil.isEmpty(str) || StringUtil.isEmpty(specialStr)) {
            return false;
        }
        Pattern pattern = Pattern.compile(specialStr);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * 字符串中的全角符号转成半角
     *
     * @param QJstr
     * @return
     */
    public static String toHalfWidth(String QJstr) {
        // null and "" are returned as given. U+3000 becomes a plain space, and each char from
        // U+FF01 to U+FF5E is shifted down into ASCII, so "ＡＢ１" becomes "AB1". Other chars are
        // left as they are.
        if (StringUtil.isEmpty(QJstr)) {
            return QJstr;
        }
        char[] chars = QJstr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                // 全角空格
                chars[i] = ' ';
            } else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
                // 全角字符与对应半角字符相差 65248
                chars[i] -= 65248;
            }
        }
        return new String(chars);
    }

    /**
     * Bigdecimal加法运算
     *
     * @param value1
     * @param value2
     * @return double
     */
    public static Double add2(double value1, double value2) {
        // The numbers go through toString for the same reason as in subtract2: 0.1 + 0.2 gives
        // 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        return b1.add(b2).doubleValue();
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：判断字符串是否有值，避免.equals("")
     * 参数类型：String
     * 返回值类型：boolean
     */
    public static boolean hasText(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * 某一个日期的前n天或后n天
     *
     * @param date
     * @param num
     * @return
     */

    public static Date addDays(Date date, long num) {

        long time = date.getTime();
        // The long literals keep the product in long. num -1 gives the same time one day earlier.
        // Each day is a fixed 86,400,000 ms, so across a daylight-saving change the local clock
        // time of the result moves by an hour.
        long tempTime = (num * 24l * 60l * 60l * 1000l);
        time = time + tempTime;
        Date temDate = new Date(time);

        return temDate;
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：短信验证码校验
     * 参数类型：String，boolean
     * 返回值类型：boolean
     */
    public static boolean checkSmsCode(String smsCode, boolean tip) {
        // Only emptiness and a minimum of 4 chars are checked, and digits are not required: "123"
        // fails and "abcd" passes. tip decides whether a toast is shown.
        if (TextUtils.isEmpty(smsCode)) {
            if (tip) ToastTool.showToast("输入手机验证码为空");
            return false;
        } else if (smsCode.length() < 4) {
            if (tip) ToastTool.showToast("输入手机验证码不合法");
            return false;
        }
        return true;
    }

    public static String base64Encode(String str) {
        String base64Str;
        try {
            // getBytes uses the platform default charset. Base64.DEFAULT wraps lines every 76
            // output chars and ends with a newline, so the result carries a trailing "\n". If
            // anything throws, such as on null input, the input itself is returned unencoded.
            byte[] base64Bytes = Base64.encode(str.getBytes(), Base64.DEFAULT);
            base64Str = new String(base64Bytes);
        } catch (Exception e) {
            base64Str = str;
            e.printStackTrace();
        }
        return base64Str;
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：手机号可用性校验
     * 参数类型：String，String，boolean
     * 返回值类型：boolean
     */
    public static boolean checkPhoneNumber(String phoneNumber, String countryCode, boolean tip) {
        // Only presence is checked: any non-empty phoneNumber with any non-empty countryCode
        // passes. A single toast covers both a missing number and a missing code.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(countryCode)) {
            return true;
        }
        if (tip) {
            ToastTool.showToast("输入手机号为空");
        }
        return false;
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：生成唯一标识符
     * 参数类型：无
     * 返回值类型：String
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 是否包含空格
     *
     * @param str
     * @return
     */
    public static boolean containsWhitespace(String str) {
        // In Java regex, "\s" covers only ASCII space, tab, line feed, carriage return, form feed
        // and vertical tab. So the full-width space U+3000 is not found here, though
        // firstWhitespaceIndex, which uses Character.isWhitespace, counts it. null throws
        // NullPointerException.
        Pattern p = Pattern.compile("\\s");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * Index of the first whitespace character, or of the last character when there is none.
     */
    public static int firstWhitespaceIndex(String str) {
        // With no whitespace the last index comes back, so "abc" gives 2 and "" gives -1.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isWhitespace(str.charAt(i))) {
                return i;
            }
        }
        return str.length() - 1;
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void displayUriImage(Uri path, ImageView imageView, int placeHolder) {
    }

    /**
     * --------------------------------------------------------------------------------
     * 方法介绍：创建图库选择器Intent
     * 参数类型：无
     * 返回值类型：Intent
     */
    public static Intent createImagePickIntent() {
        Intent choosePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        choosePictureIntent.setType("image/*");
        Intent pickIntent = Intent.createChooser(choosePictureIntent, null);

        return pickIntent;
    }

    /**
     * Every value is stored as its string form through getString, so a number 5 becomes "5" and a
     * nested object becomes its JSON text; the Object map only ever holds Strings. A key whose
     * read fails is skipped, and a null jsonObject yields an empty map through the outer catch.
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        try {

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key;
                try {
                    key = keys.next();
                    map.put(key, jsonObject.getString(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 比较俩时间
     *
     * @param time1
     * @param time2
     * @return time1 晚于 time2 返回 false，否则返回 true
     */
    public static boolean compareDates(String time1, String time2) {


        // valueOf accepts only "yyyy-[m]m-[d]d" text. The result is false only when time1 is
        // strictly later than time2. Equal dates, earlier dates and any text that fails to parse
        // all return true.
        java.sql.Date dt1 = null;
        java.sql.Date dt2 = null;

        try {
            dt1 = java.sql.Date.valueOf(time1);
            dt2 = java.sql.Date.valueOf(time2);
            // 比较日期大小
            if (dt1.after(dt2)) {
                return false;
            } else if (dt1.equals(dt2)) {
                return true;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 复制到剪切板
     *
     * @param text
     */
    public static void copyToClipboard(String text, Context context) {
        // Uses the older android.text.ClipboardManager and copies the trimmed text; null or ""
        // does nothing. copyNonEmptyText keeps surrounding spaces, and copyText has no emptiness
        // check at all.
        if (StringUtil.isEmpty(text)) {
            return;
        }
        android.text.ClipboardManager cmb = (android.text.ClipboardManager) (context
                .getSystemService(Activity.CLIPBOARD_SERVICE));
        cmb.setText(text.trim());
    }

    /**
     * 复制不为空字段 到粘贴板
     *
     * @param text
     */
    public static void copyNonEmptyText(Context context, String text) {

        if (TextUtils.isEmpty(text)) {
            return;
        }

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * 复制文本
     *
     * @param context
     * @param text
     */
    public static void copyText(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * 除法运算
     *
     * @param v1
     * @param v2
     * @param scale 四舍五入,保留位数
     * @return double
     */
    public static double divide2(double v1, double v2, int scale) {
        // Both values go through Double.toString for the same reason as in add2. The quotient is
        // then rounded HALF_UP to scale digits: 2/3 with scale 2 gives 0.67, and 10/3 gives 3.33.
        // A v2 of 0 throws ArithmeticException to the caller.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * Bigdecimal乘法运算
     *
     * @param value1
     * @param value2
     * @return double
     */
    public static double multiply2(double value1, double value2) {


        // The product is exact in decimal: 1.1 × 3 gives 3.3, not the 3.3000000000000003 of plain
        // double math. No rounding is applied before converting back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 去掉非数字字符后转换成int
     *
     * @param number
     * @return
     */
    public static int parseDigitsToInt(String number) {
        // Every non-digit is removed first, so "-12a3" becomes 123 with the sign lost, and "1.5"
        // becomes 15. null, text with no digits and numbers beyond int range all return 0 through
        // the catch.
        int num = 0;
        try {
            Pattern pattern = Pattern.compile("[^0-9]");
            String postString = pattern.matcher(number).replaceAll("").trim();
            num = Integer.parseInt(postString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }


    /**
     * Bigdecimal乘法运算  scale 保留位数  ，roundingMode 舍入方式，如 BigDecimal.ROUND_HALF_UP
     *
     * @param value1
     * @param value2
     * @return double
     */
    public static double multiplyWithScale(double value1, double value2, int scale, int roundingMode) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // setScale rounds the exact product: 2.5 × 1.25 = 3.125, which gives 3.13 with scale 2 and
        // ROUND_HALF_UP, and 3.12 with ROUND_DOWN.
        BigDecimal resultValue = b1.multiply(b2).setScale(scale, roundingMode);
        return resultValue.doubleValue();
    }


    /**
     * Builds the same text as formatDateTimeWeek from the same DateTime getters.
     */
    public static String formatMonthDayTimeWeek(String strDate) {
        String dateTime = DateTime.getInstance(strDate).getMonthWith2Numbers() + "-" + DateTime.getInstance(strDate).getDayWith2Numbers() +
                " " + padTwoDigits(DateTime.getInstance(strDate).getHour()) + ":" + padTwoDigits(DateTime.getInstance(strDate).getMinute()) +
                " " + DateTime.getInstance(strDate).getWeek();

        return dateTime;
    }

    public static void openWeChat(Context context) {
        Intent intent = new Intent();
        // An explicit component names the target app's launcher activity, so startActivity throws
        // ActivityNotFoundException when that app is not installed. NEW_TASK lets a non-Activity
        // context start it.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }



    public static String formatYearMonthDay(String paramString){
        return CalendarDateUtil.getYearText(paramString)+ "-"  +CalendarDateUtil.getMonthText(paramString) + "-"  +CalendarDateUtil.getDayText(paramString);
    }

    /**
     * 把字符串转成double  强制Try catch
     *
     * @param str
     * @return 转换失败返回0
     */
    public static double parseDoubleSafe(String str) {
        // Double.parseDouble trims surrounding whitespace, so " 1.5 " gives 1.5. null or
        // unparsable text gives 0, the same as a real "0".
        double num = 0;
        try {
            num = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 当前日期的前n天或后n天
     */
    public static String formatDateOffsetDays(int differencesDays) {
        // The current and shifted dates are also printed to standard output. -1 gives yesterday
        // and 1 gives tomorrow, as "yyyy/MM/dd" in the device's zone.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(System.currentTimeMillis());//当前日期
        Date date1 = StringUtil.addDays(date, differencesDays);

        System.out.println(formater.format(date));
        System.out.println(formater.format(date1));
        return formater.format(date1);
    }

    /**
     * 把字符串转成整数  强制Try catch
     *
     * @param str
     * @return 转换失败返回0
     */
    public static int parseIntSafe(String str) {
        // Integer.parseInt neither trims nor accepts decimals, so " 7" and "1.5" both return 0, as
        // do null and values beyond int range.
        int num = 0;
        try {
            num = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * -----------------------------------------------------------------
     * 方法描述：null 或空串返回 ""，否则原样返回
     * -----------------------------------------------------------------
     */
    public static String nullToEmpty(String str) {
        // Only null and "" change. toParam, toParamValue and toDisplayText all route here.
        return isEmpty(str) ? "" : str;
    }

    /**
     * 通过ResultIntent获取图片路径
     *
     * @param context
     * @param cameraIntent
     * @param dataIntent
     * @return 图片路径
     */
    public static String getImagePathFromResult(Context context, Intent cameraIntent, Intent dataIntent) {
        // The gallery result is tried first: its Uri is resolved to a path through
        // FilePathResolver.getPath2, and that path is returned only if the file exists. Otherwise
        // the camera intent's EXTRA_OUTPUT Uri is used, and its path replaces the earlier value
        // only when its scheme starts with "file". So a content Uri from the camera leaves path as
        // the gallery attempt left it, possibly null.
        String path = null;
        if (dataIntent != null) {
            // 相册图片
            Uri dataUri = dataIntent.getData();
            if (dataUri != null) {
                path = FilePathResolver.getPath2(context, dataUri);
            }
            if (fileExists(path)) {
                return path;
            }
        }
        if (cameraIntent != null) {
            // 相机拍摄图片
            Uri capturedUri = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (capturedUri != null) {
                String f = capturedUri.getScheme();
                if (f != null && f.startsWith(ContentResolver.SCHEME_FILE)) {
                    path = capturedUri.getPath();
                }
            }
        }

        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {

            }
        }

        return path;
    }

    /**
     * 交易功能是否可用，固定返回 true
     *
     * @return
     */
    public static boolean isFeatureEnabled(Context context) {
        return true;
    }

    /**
     * 使用代码方式格式化现在时间
     */
    public static String formatNow(String formatStr) {
        // Uses a new formatter per call in the device's zone. An invalid pattern throws
        // IllegalArgumentException. getUpdateTime calls this with "HH:mm:ss".
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date now = new Date(System.currentTimeMillis());//当前时间
        String nowStr = sdf.format(now);
        return nowStr;
    }

    /**
     * 设置view的左、上外边距（使用LinearLayout布局参数）
     *
     * @param v
     * @param leftPadding
     * @param topPadding
     */
    public static void setViewTopLeftMargin(View v, int leftPadding, int topPadding) {
        // getLayoutParams() is typed as ViewGroup.LayoutParams, so this copy constructor keeps
        // only width and height, and the right and bottom margins written back are 0. The new
        // LinearLayout.LayoutParams start with default weight and gravity, and only a LinearLayout
        // parent reads them. A view with no layout params yet throws NullPointerException here.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        margin.setMargins(leftPadding, topPadding, margin.rightMargin, margin.bottomMargin);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
        v.setLayoutParams(layoutParams);
    }

    /**
     * @return 获取当前日期 yyyyMMdd
     */
    public static String getTodayDateCompact() {

        // The date is eight digits with no separators, in the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        java.util.Date curDate = new Date();
        String date = sdf.format(curDate);

        return date;
    }




    /**
     * 设置view的上外边距（使用RelativeLayout布局参数）
     *
     * @param v
     * @param topPadding
     */
    public static void setViewTopMargin(View v, int topPadding) {
        // The copy works as in setViewTopLeftMargin: the left, right and bottom margins become 0,
        // and only topPadding is set. The new RelativeLayout.LayoutParams carry no alignment
        // rules, so any rules the view had are dropped.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        margin.setMargins(margin.leftMargin, topPadding, margin.rightMargin, margin.bottomMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        v.setLayoutParams(layoutParams);
    }

    /**
     * 保留两位小数
     *
     * @param s
     * @return
     */
    public static String formatTwoDecimals(String s) {
        String mstrFormat = "##0.00";
        DecimalFormat formatter;
        String formatterString = "";
        try {
            // The result always has two decimals, rounded HALF_EVEN: "3.14159" gives "3.14" and
            // "2" gives "2.00". null or unparsable input returns "".
            double dblValue = Double.parseDouble(s);
            formatter = new DecimalFormat(mstrFormat);
            formatterString = formatter.format(dblValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatterString;
    }


    //自定义Dialog
    public static void showCustomDialog(Context context) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // Inflating with a null root ignores the layout params declared on the layout's top
        // element.
        builder.setContentView(LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null));
        builder.create().show();
    }



    /***
     * @param imageUrl 图片地址
     * @param imageView
     * @param failImageResourceId  默认图片
     */
    public static void loadImage(String imageUrl, ImageView imageView, int failImageResourceId) {
        // The options are built fresh on each call. Both the failure and the empty-url
        // placeholders use failImageResourceId, both caches are on, and ALPHA_8 decoding keeps one
        // byte per pixel. Errors thrown by displayImage, such as from an ImageLoader that was
        // never initialised, are caught and printed.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(failImageResourceId)
                .showImageForEmptyUri(failImageResourceId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ALPHA_8)
                .build();
        try {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * @param imageUrl 图片地址
     * @param imageView
     * @param failImageResourceId  默认图片
     */
    public static void loadImageWithCache(String imageUrl, ImageView imageView, int failImageResourceId, boolean isCached) {
        try {
            // Disk caching stays on whatever isCached says; only the memory cache follows the
            // flag. cacheOnDisc is the library's older spelling of cacheOnDisk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(failImageResourceId)
                    .showImageForEmptyUri(failImageResourceId)
                    .cacheInMemory(isCached)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.ALPHA_8).build();// 构建完成

            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String dashIfEmpty(String value){
        if (isEmpty(value)){
            // "--" is the placeholder for missing values; formatPrice and formatUpDown return the
            // same text for null or "".
            return "--";
        }else {
            return value;
        }
    }

    public static String getUploadImageDir() {
        // The folder sits at the root of primary external storage; the path is only built here,
        // not created.
        return android.os.Environment.getExternalStorageDirectory().getPath() + "/WebViewUploadImage";
    }

    public static void showKeyboard(Context context, EditText edit){
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Failures are caught
            // and printed.
            imm.showSoftInput(edit,InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int measureViewHeight(View view) {
        // Measures the same way as getViewWidth, but returns the natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    public static void confirmExit(Activity context) {
        // Always passes true, so the stored config texts are checked before the default message is
        // used.
        showExitDialog(context, true);
    }


    /**
     * 获取当前时间简短
     */
    public static String getCurrentShortDateTime() {
        // The 0 check fires only if the clock reads exactly the epoch; otherwise the result is
        // "MM-dd HH:mm" in the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        long time = System.currentTimeMillis();
        if (0 == time) {
            return "";
        }
        String nowDate = sdf.format(new Date(time));
        return nowDate;
    }


    /**
     * When wechat is true and both strings stored under ConfigUtils are non-empty, the dialog
     * shows outTag as its message. tag only gates that choice. Otherwise the fixed message is
     * used. Both versions report "login.thinkover" or "login.giveup" through MarketKeyUtil with
     * "wechat" as the last argument, even when wechat is false. The give-up button finishes the
     * activity before dismissing the dialog.
     */
    public static void showExitDialog(Activity context, boolean wechat) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        if(wechat){
            String tag = ConfigUtils.getString(context, "spu_register_activity_tag");
            String outTag = ConfigUtils.getString(context, "spu_register_activity_out_title_tag");
            if(!TextUtils.isEmpty(outTag) && !TextUtils.isEmpty(tag) ){
                builder.setup()
                        .setMessage(outTag)
                        .setPositiveButton("我再想想", (dialog, which) -> {
                            MarketKeyUtil.MarketHandlerAction(context,"login.thinkover", "wechat");
                            dialog.dismiss();
                        })
                        .setNegativeButton("确定放弃", (dialog, which) -> {
                            MarketKeyUtil.MarketHandlerAction(context,"login.giveup", "wechat");
                            context.finish();
                            dialog.dismiss();
                        }).create().show();
                // Returning here keeps the default dialog below from being shown as a second one.
                return;
            }
        }


        builder.setup()
                .setMessage("离登录只有一步之遥 你怎么舍得离开？")
                .setPositiveButton("我再想想", (dialog, which) -> {
                    MarketKeyUtil.MarketHandlerAction(context,"login.thinkover", "wechat");
                    dialog.dismiss();
                })
                .setNegativeButton("确定放弃", (dialog, which) -> {
                    MarketKeyUtil.MarketHandlerAction(context,"login.giveup", "wechat");
                    context.finish();
                    dialog.dismiss();
                }).create().show();
    }


public static String getHkPhoneNumber(){
    return "+85212345678";

}


    public static String getCountryCallingCode(){
        return  "86";

    }


    public static String getServiceHotline(){
        return    "4000000000";
    }


    // ---- The same helpers under the names their callers use ----

    public static boolean isEmptyList(List<?> list) {
        // Most methods from here on forward to helpers above, so changing a helper's behaviour
        // also changes every method that forwards to it.
        return isListEmpty(list);
    }

    public static boolean isEmptyText(CharSequence str) {
        // Takes any CharSequence, so a SpannableString or Editable can be checked without first
        // converting it to String.
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    public static boolean isNull(String str) {
        return isEmpty(str);
    }

    public static boolean a(String str) {
        return isEmpty(str);
    }

    public static void b(Context context, EditText edit) {
        hideKeyboard(context, edit);
    }

    public static void hideSoftInput(Context context, EditText edit) {
        hideKeyboard(context, edit);
    }

    public static void showSoftInput(Context context, EditText edit) {
        showKeyboard(context, edit);
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusHeight(context);
    }

    public static int getViewHeight(View view) {
        return measureViewHeight(view);
    }

    public static int measureViewWidth(View view) {
        return getViewWidth(view);
    }

    /** Whether the view is attached and at least partly on screen. */
    public static boolean isViewShown(View view) {
        // isShown is false when the view or any ancestor is not VISIBLE, or when the view has no
        // window. getLocalVisibleRect then reports whether any part lies within the visible area,
        // so a view scrolled fully off screen returns false.
        if (view == null || !view.isShown()) {
            return false;
        }
        android.graphics.Rect rect = new android.graphics.Rect();
        return view.getLocalVisibleRect(rect);
    }

    public static void openImagePreview(int selectedIndex, String[] images, Context context) {
        openImagePager(selectedIndex, images, context);
    }

    public static void previewImages(int selectedIndex, String[] images, Context context) {
        openImagePager(selectedIndex, images, context);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public static void closeActivity(Activity activity) {
        finishActivity(activity);
    }

    /** Letter market (SH, SZ, HK, US) to its numeric id. */
    public static String getNumMarket(String letterMarket) {
        return toMarketId(letterMarket);
    }

    public static String toMarketType(String market) {
        return toMarketId(market);
    }

    public static String formatMarket(String market) {
        return toMarketId(market);
    }

    /** Numeric market id to its letter market; other values are returned unchanged. */
    public static String getLetterMarket(String market) {
        // Each market has two ids: 1 and 3 give "SH", 2 and 4 give "SZ", 5 and 6 give "HK", and 7
        // and 8 give "US". null gives "", and any other text, letter codes included, is returned
        // unchanged.
        if (market == null) return "";
        switch (market) {
            case "1":
            case "3":
                return "SH";
            case "2":
            case "4":
                return "SZ";
            case "5":
            case "6":
                return "HK";
            case "7":
            case "8":
                return "US";
            default:
                return market;
        }
    }

    public static String toMarketCode(String market) {
        return getLetterMarket(market);
    }

    /** The market part of a "market+symbol" text such as "HK00700" (letters before the digits). */
    public static String parseMarket(String marketOrSymbol) {
        if (isEmpty(marketOrSymbol)) return "";
        // Only leading ASCII letters count, and they are upper-cased: "hk00700" gives "HK", while
        // "00700" gives "".
        Matcher matcher = Pattern.compile("^[A-Za-z]+").matcher(marketOrSymbol);
        return matcher.find() ? matcher.group().toUpperCase() : "";
    }

    /** The currency unit of a market: 港元, 美元 or 元. */
    public static String getMarketUnit(String market) {
        // Every type other than 1 and 2 falls back to "元", so an unknown market still gets a unit,
        // unlike with getCurrencyName.
        int type = StockMarketUtil.getMarketType(market);
        if (type == 1) return "港元";
        if (type == 2) return "美元";
        return "元";
    }

    public static String formatPrice(String price) {
        if (isEmpty(price)) return "--";
        // Non-empty but unparsable text comes back as "" from formatTwoDecimals, not as "--".
        return formatTwoDecimals(price);
    }

    public static String formatNumber(String number) {
        if (isEmpty(number)) return number;
        try {
            // stripTrailingZeros plus toPlainString avoids exponent form: "12.500" gives "12.5",
            // and "100" stays "100" rather than "1E+2". Text BigDecimal cannot parse, such as "
            // 1", is returned unchanged, and null or "" is returned as given.
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** A signed up/down text: "+" is added to a positive value. */
    public static String formatUpDown(String upDown) {
        if (isEmpty(upDown)) return "--";
        // A value that already carries a sign is kept as is. "1.2" becomes "+1.2", while "0" and
        // unparsable text stay unchanged.
        if (upDown.startsWith("-") || upDown.startsWith("+")) return upDown;
        try {
            return Double.parseDouble(upDown) > 0 ? "+" + upDown : upDown;
        } catch (NumberFormatException e) {
            return upDown;
        }
    }

    public static String truncate(String str, int maxLength) {
        // "..." is added after maxLength chars, so a cut result is three chars longer than
        // maxLength: "abcdef" with 3 gives "abc...". null and strings no longer than maxLength
        // come back unchanged.
        if (str == null || str.length() <= maxLength) return str;
        return str.substring(0, maxLength) + "...";
    }

    public static String formatMobile(String mobile) {
        return maskPhoneNumber(mobile);
    }

    public static String toParam(String value) {
        return nullToEmpty(value);
    }

    public static String toParamValue(String value) {
        return nullToEmpty(value);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    public static String bytesToString(byte[] data) {
        try {
            return bytesToUtf8(data);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String generateId() {
        return generateUuid();
    }

    public static String getDefaultAreaCode() {
        return getCountryCallingCode();
    }

    public static String getServicePhone() {
        return getServiceHotline();
    }

    public static boolean containsSpace(String str) {
        return containsWhitespace(str);
    }

    public static boolean hasSpace(String str) {
        return containsWhitespace(str);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // The number must be exactly 11 ASCII digits with a leading 1, so spaces, dashes or a
        // country-code prefix fail the match.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidMobile(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isPhoneValid(String phoneNumber, String countryCode, boolean tip) {
        return checkPhoneNumber(phoneNumber, countryCode, tip);
    }

    public static boolean isValidPhone(String phoneNumber, String countryCode, boolean tip) {
        return checkPhoneNumber(phoneNumber, countryCode, tip);
    }

    public static boolean isCodeValid(String code, boolean tip) {
        return checkSmsCode(code, tip);
    }

    public static boolean isValidVerifyCode(String code, boolean tip) {
        return checkSmsCode(code, tip);
    }

    public static boolean isPasswordValid(String password, boolean tip) {
        return checkPassword(password, tip);
    }

    public static boolean isValidPassword(String password, boolean tip) {
        return checkPassword(password, tip);
    }

    public static int parseInt(String str) {
        return parseIntSafe(str);
    }

    public static Double add(double value1, double value2) {
        return add2(value1, value2);
    }

    public static Double subtract(double value1, double value2) {
        return subtract2(value1, value2);
    }

    public static double multiply(double value1, double value2) {
        return multiply2(value1, value2);
    }

    public static double divide(double v1, double v2, int scale) {
        return divide2(v1, v2, scale);
    }

    /** value / base - 1, in percent. */
    public static double calcPercent(double value, double base) {
        // The subtraction, the division to 6 places and the ×100 are each done in BigDecimal.
        // Value 110 with base 100 gives 10/100 = 0.1, then 10.0. A base of 0 throws
        // ArithmeticException from divide2.
        return multiply2(divide2(subtract2(value, base), base, 6), 100);
    }

    /** value * ratio, in percent. */
    public static double calculateRatio(double value, double ratio) {
        // ratio is taken as a fraction, so value 0.5 and ratio 0.2 give 0.1 and then 10.0.
        return multiply2(multiply2(value, ratio), 100);
    }

    /** rate (in percent) times leverage, as text with the given decimals. */
    public static String calcLeverageRate(double rate, double leverage, int priceDecimals, int scale) {
        // The product is rounded HALF_UP to scale places, and formatDecimal then shows at least
        // two decimals. Rate 1.2345 with leverage 2 and scale 2 gives 2.469, rounded to 2.47. That
        // shows as "2.47" for priceDecimals up to 2 and "2.470" for 3.
        double result = new BigDecimal(Double.toString(rate)).multiply(new BigDecimal(Double.toString(leverage)))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDecimal(String.valueOf(result), Math.max(priceDecimals, 2));
    }

    /** The reminder time of a report: its date joined with its time of day. */
    public static String buildRemindTime(String reportDate, String remindTime) {
        // A null or empty part becomes "", and the space is always present, so a date alone gives
        // the date followed by a space.
        return nullToEmpty(reportDate) + " " + nullToEmpty(remindTime);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getUpdateTime() {
        return formatNow("HH:mm:ss");
    }

    public static String getLastUpdatedLabel() {
        return "最后更新：" + getCurrentShortDateTime();
    }

    public static void showTradeTip(Context context) {
        ToastTool.showToast("当前时间为非交易时间");
    }

    /** A time stamp such as "202312011030" shown as "12-01 10:30". */
    public static String formatFiveDayTime(String timestamp) {
        // Reads fixed positions: chars 4–5 are the month, 6–7 the day, 8–9 the hour and 10–11 the
        // minute. The first four chars and anything after the twelfth are ignored. Shorter input
        // comes back as given, and null as "".
        if (timestamp == null || timestamp.length() < 12) return nullToEmpty(timestamp);
        return timestamp.substring(4, 6) + "-" + timestamp.substring(6, 8) + " "
                + timestamp.substring(8, 10) + ":" + timestamp.substring(10, 12);
    }

    /** A time stamp such as "20231201" shown as "2023-12-01". */
    public static String formatKlineTime(String timestamp) {
        // The first eight chars are split 4-2-2 with "-" between them. Shorter input is returned
        // as given, and null as "".
        if (timestamp == null || timestamp.length() < 8) return nullToEmpty(timestamp);
        return timestamp.substring(0, 4) + "-" + timestamp.substring(4, 6) + "-" + timestamp.substring(6, 8);
    }

    public static void displayImage(String imageUrl, ImageView imageView, int failImageResourceId) {
        loadImage(imageUrl, imageView, failImageResourceId);
    }

    public static void displayImage(String imageUrl, ImageView imageView, int failImageResourceId, int size) {
        loadImage(imageUrl, imageView, failImageResourceId, size);
    }

    public static void loadScaledImage(String imageUrl, ImageView imageView, int failImageResourceId, int size) {
        loadImage(imageUrl, imageView, failImageResourceId, size);
    }

    /** Loads the image scaled down to at most size by size pixels. */
    public static void loadImage(String imageUrl, ImageView imageView, int failImageResourceId, int size) {
        // No ALPHA_8 config is set here, unlike the three-argument loadImage, so the library
        // default applies. The image is loaded through an ImageViewAware with a square size limit.
        // The two nulls mean no loading listener and no progress listener.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(failImageResourceId)
                .showImageForEmptyUri(failImageResourceId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        try {
            ImageLoader.getInstance().displayImage(imageUrl, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView),
                    options, new com.nostra13.universalimageloader.core.assist.ImageSize(size, size), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayRoundImage(String imageUrl, ImageView imageView, int failImageResourceId, boolean isCached,
                                         int radius, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
        // The failure resource is also shown while loading, and both caches follow isCached.
        // RoundedBitmapDisplayer rounds the corners with radius in pixels, and listener receives
        // the load callbacks.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(failImageResourceId)
                .showImageOnFail(failImageResourceId)
                .showImageForEmptyUri(failImageResourceId)
                .cacheInMemory(isCached)
                .cacheOnDisk(isCached)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(radius))
                .build();
        try {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This isEmpty overload takes collections. A bare null literal is ambiguous between this and
     * isEmpty(String), so callers need a typed value or a cast.
     */
    public static boolean isEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static void loadImage(String imageUrl, ImageView imageView, int failImageResourceId, boolean isCached) {
        // The boolean argument selects this overload rather than the int-size one, and the
        // memory-cache flag is passed to loadImageWithCache.
        loadImageWithCache(imageUrl, imageView, failImageResourceId, isCached);
    }

    public static void copyToClipboard(Context context, String text) {
        // Takes the context first; the trimming and the empty check come from the text-first
        // version.
        copyToClipboard(text, context);
    }
}
