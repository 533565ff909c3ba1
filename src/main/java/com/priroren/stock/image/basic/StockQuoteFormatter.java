/*
 * Turns raw quote values into display text, colors, text sizes, bitmaps and labels for stock
 * screens, all through static methods with no instance state. Most color methods test a string for
 * emptiness, "--", a leading "+" or "-", a parsed value or the text 停牌 (trading suspended). They
 * then pick a fixed color int, a color resource, or one of a pair chosen by MyApplicationLike's
 * skin or day mode. Number formatters write longs with implied decimals or scaled units as text
 * with 万 or 亿 units, percent signs or fixed decimals, and date formatters slice fixed positions
 * out of a digit string. The shared static Paint and the public static fields are the only state,
 * and the block after the divider is mostly aliases that delegate to the methods above.
 */
package com.priroren.stock.image.basic;

import com.priroren.stock.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.priroren.stock.di.ServiceLocator;

import com.allen.library.SuperButton;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;
import com.norsatra.base.util.FormatHelper;
import com.bramevan.library.widget.glide.ImageLoader2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static formatting, color and bitmap helpers used for stock quote display.
 */
public class StockQuoteFormatter {

    public static boolean isLoading = false;
    public static boolean isRequesting = false;
    public static final int[] patternIdsA = new int[]{1459569226, 1442792010, 1157579338, 872366666, 587153994, 301941322};
    public static final int[] patternIdsB = new int[]{1447398645, 1430621429, 1145408757, 860196085, 574983413, 289770741};
    public static final int[] patternTable = {
            1458330200, 1441552984, 1424775768, 1407998552, 1391221336, 1374444120, 1357666904,
            1240226392, 1223449176, 1206671960, 1189894744, 1173117528, 1156340312, 1139563096,
            1122785880, 1106008664, 1089231448, 971790936, 955013720, 938236504, 921459288,
            904682072, 887904856, 871127640, 854350424, 837573208, 820795992, 703355480,
            686578264, 669801048, 653023832, 636246616, 619469400, 602692184, 585914968,
            569137752, 552360536, 434920024, 418142808, 401365592, 384588376, 367811160,
            351033944, 334256728, 317479512, 300702296
    };
    /**
     * One Paint shared by every measureTextWidth call; each call sets its text size before
     * measuring, so no size from an earlier call carries over.
     */
    private static Paint measurePaint = new Paint();
    public static int cellMargin = 5;
    public static int cellSize = 20;

    /**
     * Colors a quote text by its sign. A leading "-" is checked before any parsing, and only a
     * leading value above zero gets -48566. Empty, "--", zero and every other text fall back to
     * the skin color chosen by SKIN_MODE: -1842205 when it is 1, otherwise -14604238.
     */
    public static int getSkinTextColor(String v) {
        if (TextUtils.isEmpty(v)) {
            return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
        }
        if (TextUtils.equals("--", v)) {
            return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
        }
        if (v.startsWith("-")) {
            return -16733893;
        }
        double f = StockUtils.parseLeadingDouble(v);
        if (f > 0.0) {
            return -48566;
        }
        if (f == 0.0) {
            return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
        }
        // A text holding 停牌 gets the same skin color as every other unmatched text.
        if (v.contains("停牌")) {
            return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
        }
        return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
    }

    /**
     * Removes every "%" and then a single leading "+", and always ends with one "%": "+1.5%" gives
     * "1.5%", "-2" gives "-2%", and an empty text gives "--".
     */
    public static String formatPercent(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return "--";
        }
        String str = v.replace("%", "");
        if (str.startsWith("+")) {
            return str.substring(1) + "%";
        }
        if (str.startsWith("-")) {
            return str + "%";
        }
        return str + "%";
    }

    /**
     * Like getSkinTextColor but without the skin switch: empty, "--", zero, unsigned and
     * unparsable texts all get -1842205 whatever SKIN_MODE is; only a leading "-" or a positive
     * leading number changes the color.
     */
    public static int getPriceColor(String v) {
        if (TextUtils.isEmpty(v)) {
            return -1842205;
        }
        if (TextUtils.equals("--", v)) {
            return -1842205;
        }
        if (v.startsWith("-")) {
            return -16733893;
        }
        double f = StockUtils.parseLeadingDouble(v);
        if (f > 0.0) {
            return -48566;
        }
        if (f == 0.0) {
            return -1842205;
        }
        if (v.contains("停牌")) {
        }
        return -1842205;
    }

    /**
     * With add set, one leading "+" or "-" is dropped before "%" is appended, so "-1.5" and "+1.5"
     * both give "1.5%". Without add, "%" is appended to the text as is, so "-1.5" gives "-1.5%".
     * Empty input gives "--".
     */
    public static String formatPercentSigned(String s, boolean add) {
        if (StockCommonUtils.isEmpty(s)) {
            return "--";
        }
        if (add) {
            if (s.startsWith("+")) {
                StringBuilder sb = new StringBuilder();
                String substring = s.substring(1, s.length());
                sb.append(substring);
                sb.append("%");
                return sb.toString();
            }
            if (s.startsWith("-")) {
                StringBuilder sb2 = new StringBuilder();
                String substring2 = s.substring(1, s.length());
                sb2.append(substring2);
                sb2.append("%");
                return sb2.toString();
            }
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(s);
        sb3.append("%");
        return sb3.toString();
    }

    /**
     * Draws the two views at their current laid-out sizes into separate bitmaps, then stacks them
     * in one bitmap. Its width is the first view's width and its height is the sum of both
     * heights, so a wider second view is cut at the right edge. The two temporary bitmaps are
     * recycled once copied, only the composite is emitted, and the result is observed on the main
     * thread.
     */
    public static Observable<Bitmap> captureViewsToBitmap(View firstView, View secondView) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // A view not yet laid out has width or height 0, and Bitmap.createBitmap
                    // throws for that; the catch below then shows a toast and passes the error on
                    // to the subscriber.
                    Bitmap bmp1 = Bitmap.createBitmap(firstView.getWidth(), firstView.getHeight(), Bitmap.Config.ARGB_8888);
                    firstView.draw(new Canvas(bmp1));
                    Bitmap bmp2 = Bitmap.createBitmap(secondView.getWidth(), secondView.getHeight(), Bitmap.Config.ARGB_8888);
                    secondView.draw(new Canvas(bmp2));
                    // Stack the second view's bitmap below the first one
                    Bitmap bmp = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight() + bmp2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas cas = new Canvas(bmp);
                    cas.drawBitmap(bmp1, 0.0f, 0.0f, null);
                    cas.drawBitmap(bmp2, 0.0f, (float) bmp1.getHeight(), null);
                    if (!bmp1.isRecycled()) {
                        bmp1.recycle();
                    }
                    if (!bmp2.isRecycled()) {
                        bmp2.recycle();
                    }
                    emitter.onNext(bmp);
                    emitter.onComplete();
                } catch (Exception e) {
                    ToastTool.showToast("生成图片失败");
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs when a subscriber attaches; the matching cleanup in doFinally runs after
                // completion, error or disposal.
                firstView.setDrawingCacheEnabled(true);
                firstView.setDrawingCacheQuality(1048576);
                firstView.setDrawingCacheBackgroundColor(-1);
                secondView.setDrawingCacheEnabled(true);
                secondView.setDrawingCacheQuality(1048576);
                secondView.setDrawingCacheBackgroundColor(-1);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Undoes the doOnSubscribe setup on both views whether the capture succeeded or
                // failed.
                firstView.destroyDrawingCache();
                firstView.setDrawingCacheEnabled(false);
                secondView.destroyDrawingCache();
                secondView.setDrawingCacheEnabled(false);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the text unchanged when add is false; when true, drops one leading "+" or "-", so
     * "-0.8" becomes "0.8". Empty input gives "--" either way.
     */
    public static String stripSign(String s, boolean add) {
        if (StockCommonUtils.isEmpty(s)) {
            return "--";
        }
        if (!add) {
            return s;
        }
        if (s.startsWith("+")) {
            return s.substring(1, s.length());
        }
        return s.startsWith("-") ? s.substring(1, s.length()) : s;
    }

    /**
     * Decides by regex in a fixed order. Zero forms such as "0", "0.00" or "0.00%" come first,
     * then unsigned or "+"-signed numbers with an optional "%", then "-"-signed ones. "0.5" misses
     * the zero pattern because "5" is outside [0.%], so it gets -48566. Anything else, including
     * 停牌 and "--", gets -16777216, the value of Color.BLACK.
     */
    public static int getChangeColor(String s) {
        if (StockCommonUtils.isEmpty(s)) {
            return -16777216;
        }
        if (StockCommonUtils.containsRegex(s, "^0[0.%]*$")) {
            return -16777216;
        }
        if (StockCommonUtils.containsRegex(s, "^\\+?\\d+\\.?\\d*%?$")) {
            return -48566;
        }
        if (StockCommonUtils.containsRegex(s, "^-\\d+\\.?\\d*%?$")) {
            return -16733893;
        }
        if (s.contains("停牌")) {
            return -16777216;
        }
        if (s.contains("--")) {
        }
        return -16777216;
    }

    /**
     * Sets an absolute size in dip (the true flag) on every match of regex in source. An empty
     * regex is stopped by the check after find(), so it adds no span instead of matching at every
     * position.
     */
    public static SpannableString sizeMatchedText(String source, String regex, int size) {
        SpannableString ss = new SpannableString(source);
        Matcher mt = Pattern.compile(regex).matcher(source);
        while (mt.find() && !regex.equals("")) {
            // Exclusive at both ends, so text inserted at either edge of the span does not inherit
            // the size.
            ss.setSpan(new AbsoluteSizeSpan(size, true), mt.start(), mt.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Only the first occurrence of sub is sized; later occurrences keep the default size. An
     * absent sub returns the plain text, and an empty s returns "--".
     */
    public static SpannableString sizeSubstring(String s, String sub, int size) {
        if (StockCommonUtils.isEmpty(s)) {
            return new SpannableString("--");
        }
        if (s.indexOf(sub) == -1) {
            return new SpannableString(s);
        }
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new AbsoluteSizeSpan(size, true), s.indexOf(sub), s.indexOf(sub) + sub.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Text with at least one Latin letter and no character in the CJK range 一 to 龥 counts one per
     * character; anything else counts two per character. So "AB12" gives 4, while a digit-only
     * "1234" gives 8.
     */
    public static int countTextWidth(String value) {
        Matcher m = Pattern.compile("[一-龥]").matcher(value);
        if (value.matches(".*[a-zA-Z].*") && !m.find()) {
            return value.length();
        }
        return value.length() * 2;
    }

    /**
     * Uses the same split as countTextWidth. Texts with a CJK character or without a Latin letter
     * drop to 13 above 6 characters, while Latin texts with no CJK drop only above 12; shorter
     * texts get 17. Null or empty gives 0.
     */
    public static int getTextSizeForWidth(String text) {
        if (text == null || "".equals(text)) {
            return 0;
        }
        Matcher m = Pattern.compile("[一-龥]").matcher(text);
        if (!text.matches(".*[a-zA-Z].*") || m.find()) {
            if (text.length() > 6) {
                return 13;
            }
            return 17;
        } else if (text.length() > 12) {
            return 13;
        } else {
            return 17;
        }
    }

    /**
     * Same thresholds as getTextSizeForWidth, but short texts get minValue instead of 17; long
     * texts still get 13.
     */
    public static int getTextSizeByLength(String text, int minValue) {
        if (text == null || "".equals(text)) {
            return 0;
        }
        Matcher m = Pattern.compile("[一-龥]").matcher(text);
        if (!text.matches(".*[a-zA-Z].*") || m.find()) {
            if (text.length() > 6) {
                return 13;
            }
            return minValue;
        } else if (text.length() > 12) {
            return 13;
        } else {
            return minValue;
        }
    }

    /**
     * Returns limitBig once the text passes a length threshold and limitSmall otherwise. The
     * threshold is limitMin for texts with CJK or without Latin letters, and limitMin * 2 for
     * Latin texts. With limitMin 6, eight CJK characters give limitBig, while eight letters give
     * limitSmall.
     */
    public static int pickSizeByLength(String value, int limitBig, int limitSmall, int limitMin) {
        if (value == null || "".equals(value)) {
            return 0;
        }
        Matcher m = Pattern.compile("[一-龥]").matcher(value);
        if (!value.matches(".*[a-zA-Z].*") || m.find()) {
            if (value.length() > limitMin) {
                return limitBig;
            }
            return limitSmall;
        } else if (value.length() > limitMin * 2) {
            return limitBig;
        } else {
            return limitSmall;
        }
    }

    /**
     * count follows countTextWidth's rule, and the checks run in order with the first match
     * winning. Up to fallback * 2 gives limitA2, exactly limitB1 * 2 gives limitA1, at least
     * limitA3 * 2 gives big, and anything else returns fallback itself. With fallback 5, limitB1 6
     * and limitA3 8: width 10 gives limitA2, 12 gives limitA1, 14 gives 5 and 16 gives big. A
     * limitB1 of fallback or less never reaches its branch.
     */
    public static int pickSizeByWidth(String str, int big, int limitA1, int limitA2, int limitA3, int limitB1, int fallback) {
        if (str == null || "".equals(str)) {
            return 0;
        }
        int count = 0;
        Matcher m = Pattern.compile("[一-龥]").matcher(str);
        if (!str.matches(".*[a-zA-Z].*") || m.find()) {
            count = str.length() * 2;
        } else {
            count = str.length();
        }
        if (count <= fallback * 2) {
            return limitA2;
        }
        if (count == limitB1 * 2) {
            return limitA1;
        }
        if (count >= limitA3 * 2) {
            return big;
        }
        return fallback;
    }

    /**
     * Turns a decimal text into a rounded long in a market-specific unit: 100 by default, 1000 for
     * index or warrant tags, 10000 for fund tags and 1 for "FU". With the default unit, "12.34"
     * gives 1234. Empty or unparsable input gives -1.
     */
    public static long toScaledLong(String value, String tag) {
        if (StockCommonUtils.isEmpty(value)) {
            return -1;
        }
        try {
            double doubleValue = Double.valueOf(value).doubleValue();
            long unit = 100;
            if (StockMarketUtil.isIndexOrWarrantType(tag)) {
                unit = 1000;
            } else if (StockMarketUtil.isFundType(tag)) {
                unit = 10000;
            } else if ("FU".equals(tag)) {
                unit = 1;
            }
            return Math.round(((double) unit) * doubleValue);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Width in pixels of str at the given text size, truncated to int.
     */
    public static int measureTextWidth(String str, int size) {
        measurePaint.setTextSize((float) size);
        return (int) measurePaint.measureText(str);
    }

    /**
     * Checks for digits before looking at signs, so empty texts and digit-free texts such as "--"
     * or a lone 停牌 get the day or night C905 color. Only a text with a digit reaches the sign
     * checks, so the -14604238 case needs 停牌 plus a digit and no leading sign.
     */
    public static int getThemeChangeColor(String s) {
        if (StockCommonUtils.isEmpty(s)) {
            if (MyApplicationLike.isDayMode()) {
                return StockUtils.getColorById(R.color.C905);
            }
            return StockUtils.getColorById(R.color.C905_night);
        } else if (!StockCommonUtils.containsDigit(s)) {
            if (MyApplicationLike.isDayMode()) {
                return StockUtils.getColorById(R.color.C905);
            }
            return StockUtils.getColorById(R.color.C905_night);
        } else if (s.startsWith("+")) {
            return -48566;
        } else {
            if (s.startsWith("-")) {
                return -16733893;
            }
            if (s.contains("停牌")) {
                return -14604238;
            }
            if (MyApplicationLike.isDayMode()) {
                return StockUtils.getColorById(R.color.C905);
            }
            return StockUtils.getColorById(R.color.C905_night);
        }
    }

    /**
     * Branch order matters: "--" is matched before the "-" prefix check, so it gets -7759963
     * rather than -16733893. Unsigned texts without 停牌 get -14007975 in day mode and -1
     * (Color.WHITE) otherwise.
     */
    public static int getNightAwareColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return -14007975;
        }
        if (v.equals("--")) {
            return -7759963;
        }
        if (v.startsWith("+")) {
            return -48566;
        }
        if (v.startsWith("-")) {
            return -16733893;
        }
        if (v.contains("停牌")) {
            return -14604238;
        }
        if (MyApplicationLike.isDayMode()) {
            return -14007975;
        }
        return -1;
    }

    /**
     * Day and night are handled inside the C906 resource. Empty, 停牌 and unsigned texts all get
     * C906, and "--" gets -7759963.
     */
    public static int getNeutralTextColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return StockUtils.getColorById(R.color.C906);
        } else if (v.equals("--")) {
            return -7759963;
        } else if (v.startsWith("+")) {
            return -45747;
        } else if (v.startsWith("-")) {
            return -12665217;
        } else {
            if (v.contains("停牌")) {
                return StockUtils.getColorById(R.color.C906);
            }
            return StockUtils.getColorById(R.color.C906);
        }
    }

    /**
     * Returns 0 when either input is empty, fails to parse as a long, or the two values are equal.
     * Otherwise, the result depends on whether real is greater or smaller than last.
     */
    public static int getIntCompareColor(String last, String real) {
        try {
            if (!StockCommonUtils.isEmpty(last) && !StockCommonUtils.isEmpty(real)) {
                long lastValue = Long.parseLong(StockCommonUtils.expandAbbreviatedNumber(last));
                long r = Long.parseLong(StockCommonUtils.expandAbbreviatedNumber(real));
                if (r > lastValue) {
                    return 872366666;
                }
                if (r < lastValue) {
                    return 857914225;
                }
                return 0;
            }
            return 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Values above zero get -48566 and values below zero get -16733893. Zero and NaN fail both
     * tests and get the skin color.
     */
    public static int getValueColor(double val) {
        if (val > 0.0) {
            return -48566;
        }
        if (val < 0.0) {
            return -16733893;
        }
        return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
    }

    /**
     * Removes every "%" and "+" before parsing, so "+1.25%" is read as 1.25. Null or unparsable
     * input is caught and treated as zero.
     */
    public static int getParsedColor(String s) {
        double val;
        try {
            val = Double.parseDouble(s.replace("%", "").replace("+", ""));
        } catch (Exception e) {
            e.printStackTrace();
            val = 0.0;
        }
        return getValueColor(val);
    }

    /**
     * Only a leading sign changes the result; empty, "--", 停牌 and unsigned texts all share
     * -1275068417.
     */
    public static int getAltChangeColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return -1275068417;
        }
        if (v.equals("--")) {
            return -1275068417;
        }
        if (v.startsWith("+")) {
            return -1275116982;
        }
        if (v.startsWith("-")) {
            return -1291802309;
        }
        if (v.contains("停牌")) {
        }
        return -1275068417;
    }

    /**
     * Both signs give -1, so this separates signed values from blank or unsigned ones without
     * telling up from down.
     */
    public static int getDimColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return -14604238;
        }
        if (v.equals("--")) {
            return -14604238;
        }
        if (v.startsWith("+")) {
            return -1;
        }
        if (v.startsWith("-")) {
            return -1;
        }
        if (v.contains("停牌")) {
        }
        return -14604238;
    }

    /**
     * Same rules as getNightAwareColor except the last case: unsigned texts get -14007975 whether
     * day mode is on or not.
     */
    public static int getTintColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return -14007975;
        }
        if (v.equals("--")) {
            return -7759963;
        }
        if (v.startsWith("+")) {
            return -48566;
        }
        if (v.startsWith("-")) {
            return -16733893;
        }
        if (v.contains("停牌")) {
            return -14604238;
        }
        return -14007975;
    }

    /**
     * Measures with UNSPECIFIED in both directions, so the view takes its own wanted size rather
     * than one set by a parent. It is then laid out at the origin and drawn into a bitmap of that
     * size. A view that measures to zero width or height makes createBitmap throw.
     */
    public static Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    /**
     * Same branch order as getTintColor. "--" and 停牌 share 227121061, while empty and unsigned
     * texts share 345087149.
     */
    public static int getBackgroundTint(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return 345087149;
        }
        if (v.equals("--")) {
            return 227121061;
        }
        if (v.startsWith("+")) {
            return 234832458;
        }
        if (v.startsWith("-")) {
            return 218147131;
        }
        if (v.contains("停牌")) {
            return 227121061;
        }
        return 345087149;
    }

    /**
     * Builds each BigDecimal from Double.toString, so 0.1 is taken as "0.1" rather than as its
     * binary expansion. It then divides to r decimals with rounding mode 4,
     * BigDecimal.ROUND_HALF_UP. A v2 of zero throws ArithmeticException; the callers in this class
     * pass only 10000 or 1e8.
     */
    private static double divideScaled(double v1, double v2, int r) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), r, 4).doubleValue();
    }

    /**
     * As getIntSignColor, but zero takes the skin color: -7234387 when SKIN_MODE is 1, otherwise
     * -14007975.
     */
    public static int getIntSkinSignColor(int val) {
        if (val > 0) {
            return -48566;
        }
        if (val < 0) {
            return -16733893;
        }
        return MyApplicationLike.SKIN_MODE == 1 ? -7234387 : -14007975;
    }

    /**
     * Skips null and empty text, so callers need no check before drawing.
     */
    public static void drawTextIfPresent(String text, float x, float y, Paint paint, Canvas c) {
        if (text != null && !"".equals(text)) {
            c.drawText(text, x, y, paint);
        }
    }

    /**
     * Empty and "--" use one skin pair and signed texts use the fixed up and down colors. Every
     * other text, with or without 停牌, uses a second skin pair.
     */
    public static int getColorForText(String s) {
        if (StockCommonUtils.isEmpty(s) || "--".equals(s)) {
            return MyApplicationLike.SKIN_MODE == 1 ? -7234387 : -14007975;
        } else if (s.startsWith("+")) {
            return -48566;
        } else {
            if (s.startsWith("-")) {
                return -16733893;
            }
            if (s.contains("停牌")) {
                return MyApplicationLike.SKIN_MODE != 1 ? -14604238 : -1842205;
            }
            return MyApplicationLike.SKIN_MODE != 1 ? -14604238 : -1842205;
        }
    }

    /**
     * Slices fixed positions out of a digit string. Twelve or more characters turn "123456789012"
     * into "1234-56-78 90:12"; eight to eleven give only the date part; anything shorter gives "".
     * Characters past position 12 are ignored.
     */
    public static String formatDateTime(String strQuoteTime) {
        if (StockCommonUtils.isEmpty(strQuoteTime)) {
            return "";
        }
        StringBuffer value = new StringBuffer(16);
        if (strQuoteTime.length() >= 12) {
            value.append(strQuoteTime.substring(0, 4));
            value.append("-");
            value.append(strQuoteTime.substring(4, 6));
            value.append("-");
            value.append(strQuoteTime.substring(6, 8));
            value.append(" ");
            value.append(strQuoteTime.substring(8, 10));
            value.append(":");
            value.append(strQuoteTime.substring(10, 12));
        } else if (strQuoteTime.length() >= 8 && strQuoteTime.length() < 12) {
            value.append(strQuoteTime.substring(0, 4));
            value.append("-");
            value.append(strQuoteTime.substring(4, 6));
            value.append("-");
            value.append(strQuoteTime.substring(6, 8));
        }
        return value.toString().trim();
    }

    /**
     * Tries a full numeric parse first, so "12" with no sign still gets -48566. A negative or
     * unparsable number falls through to the prefix checks: "-3" gets -16733893, and "+1.2%",
     * which fails the parse, gets -48566.
     */
    public static int getParsedSignColor(String s) {
        if (StockCommonUtils.isEmpty(s) || "--".equals(s)) {
            return MyApplicationLike.SKIN_MODE == 1 ? -7234387 : -14007975;
        }
        try {
            if (Double.valueOf(Double.parseDouble(s)).doubleValue() > 0.0) {
                return -48566;
            }
        } catch (Exception e) {
        }
        if (s.startsWith("+")) {
            return -48566;
        }
        if (s.startsWith("-")) {
            return -16733893;
        }
        if (s.contains("停牌")) {
            return MyApplicationLike.SKIN_MODE != 1 ? -14604238 : -1842205;
        }
        return MyApplicationLike.SKIN_MODE != 1 ? -14604238 : -1842205;
    }

    /**
     * Needs at least twelve characters, otherwise returns "". For "123456789012": type 0 gives
     * "1234-56-78", types 1 and 2 both give "90:12", type 3 gives "56/78", and any other type
     * gives "".
     */
    public static String formatDatePart(String strQuoteTime, int type) {
        if (StockCommonUtils.isEmpty(strQuoteTime)) {
            return "";
        }
        StringBuffer value = new StringBuffer(16);
        if (strQuoteTime.length() < 12) {
            return value.toString().trim();
        }
        if (type == 0) {
            value.append(strQuoteTime.substring(0, 4));
            value.append("-");
            value.append(strQuoteTime.substring(4, 6));
            value.append("-");
            value.append(strQuoteTime.substring(6, 8));
        } else if (type == 1) {
            value.append(strQuoteTime.substring(8, 10));
            value.append(":");
            value.append(strQuoteTime.substring(10, 12));
        } else if (type == 2) {
            value.append(strQuoteTime.substring(8, 10));
            value.append(":");
            value.append(strQuoteTime.substring(10, 12));
        } else if (type == 3) {
            value.append(strQuoteTime.substring(4, 6));
            value.append("/");
            value.append(strQuoteTime.substring(6, 8));
        }
        return value.toString().trim();
    }

    /**
     * Same branch order as getBackgroundTint with different values; empty and unsigned texts share
     * 220873049.
     */
    public static int getSecondaryColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return 220873049;
        }
        if (v.equals("--")) {
            return 227121061;
        }
        if (v.startsWith("+")) {
            return 234835277;
        }
        if (v.startsWith("-")) {
            return 221429375;
        }
        if (v.contains("停牌")) {
            return 227121061;
        }
        return 220873049;
    }

    /**
     * Types 0 and 1 give the full date with splitChar between its parts; types 2 and 3 give month
     * part, day part and time. For "123456789012" with ".", type 2 gives "56.78 90:12". Fewer than
     * twelve characters, or any other type, gives "".
     */
    public static String formatDateWithSeparator(String strQuoteTime, int type, String splitChar) {
        if (StockCommonUtils.isEmpty(strQuoteTime)) {
            return "";
        }
        StringBuffer value = new StringBuffer();
        if (strQuoteTime.length() < 12) {
            return value.toString().trim();
        }
        if (type == 0 || type == 1) {
            value.append(strQuoteTime.substring(0, 4));
            value.append(splitChar);
            value.append(strQuoteTime.substring(4, 6));
            value.append(splitChar);
            value.append(strQuoteTime.substring(6, 8));
        } else if (type == 2 || type == 3) {
            value.append(strQuoteTime.substring(4, 6));
            value.append(splitChar);
            value.append(strQuoteTime.substring(6, 8));
            value.append(" ");
            value.append(strQuoteTime.substring(8, 10));
            value.append(":");
            value.append(strQuoteTime.substring(10, 12));
        }
        return value.toString().trim();
    }

    /**
     * Unsigned texts without 停牌 get -1 (Color.WHITE) in either mode; only empty and "--" switch
     * between the day and night values.
     */
    public static int getDayTextColor(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return !MyApplicationLike.isDayMode() ? -7101768 : -10985622;
        }
        if (v.equals("--")) {
            return !MyApplicationLike.isDayMode() ? -7101768 : -10985622;
        }
        if (v.startsWith("+")) {
            return -48566;
        }
        if (v.startsWith("-")) {
            return -16733893;
        }
        if (v.contains("停牌")) {
            return -14604238;
        }
        return -1;
    }

    /**
     * Compares the quote time with currDate to shorten the output: types 0 and 1 compare the first
     * four characters, type 2 the first eight. Take "123456789012" with ".": if currDate starts
     * with "1234", type 0 gives "56.78" and type 1 gives "56"; otherwise both give "1234.56". Type
     * 2 gives "90:12" when the first eight characters match and "56.78 90:12" otherwise. Type 3
     * always gives "90:12". A null currDate counts as no match.
     */
    public static String formatTimeByType(String strQuoteTime, int type, String splitChar, String currDate) {
        if (StockCommonUtils.isEmpty(strQuoteTime)) {
            return "";
        }
        StringBuffer value = new StringBuffer();
        if (strQuoteTime.length() < 12) {
            return value.toString().trim();
        }
        if (type == 0) {
            if (hasSamePrefix(strQuoteTime, currDate, 4)) {
                value.append(strQuoteTime.substring(4, 6));
                value.append(splitChar);
                value.append(strQuoteTime.substring(6, 8));
            } else {
                value.append(strQuoteTime.substring(0, 4));
                value.append(splitChar);
                value.append(strQuoteTime.substring(4, 6));
            }
        } else if (type == 1) {
            if (hasSamePrefix(strQuoteTime, currDate, 4)) {
                value.append(strQuoteTime.substring(4, 6));
            } else {
                value.append(strQuoteTime.substring(0, 4));
                value.append(splitChar);
                value.append(strQuoteTime.substring(4, 6));
            }
        } else if (type == 2) {
            if (hasSamePrefix(strQuoteTime, currDate, 8)) {
                value.append(strQuoteTime.substring(8, 10));
                value.append(":");
                value.append(strQuoteTime.substring(10, 12));
            } else {
                value.append(strQuoteTime.substring(4, 6));
                value.append(splitChar);
                value.append(strQuoteTime.substring(6, 8));
                value.append(" ");
                value.append(strQuoteTime.substring(8, 10));
                value.append(":");
                value.append(strQuoteTime.substring(10, 12));
            }
        } else if (type == 3) {
            value.append(strQuoteTime.substring(8, 10));
            value.append(":");
            value.append(strQuoteTime.substring(10, 12));
        }
        return value.toString().trim();
    }

    /**
     * Like stripSign with add true, except that "--" is kept instead of being cut to "-".
     */
    public static String stripSignOrDash(String s) {
        if (StockCommonUtils.isEmpty(s)) {
            return "--";
        }
        if ("--".equals(s)) {
            return "--";
        }
        if (s.startsWith("+")) {
            return s.substring(1, s.length());
        }
        return s.startsWith("-") ? s.substring(1, s.length()) : s;
    }

    /**
     * Uses only positions 4 to 12: "123456789012" gives "56-78 90:12", and eight to eleven
     * characters give "56-78". The empty check uses FormatHelper.isEmpty rather than
     * StockCommonUtils.isEmpty.
     */
    public static String formatShortDate(String strQuoteTime) {
        if (FormatHelper.isEmpty(strQuoteTime)) {
            return "";
        }
        StringBuffer value = new StringBuffer(11);
        if (strQuoteTime.length() >= 12) {
            value.append(strQuoteTime.substring(4, 6));
            value.append("-");
            value.append(strQuoteTime.substring(6, 8));
            value.append(" ");
            value.append(strQuoteTime.substring(8, 10));
            value.append(":");
            value.append(strQuoteTime.substring(10, 12));
        } else if (strQuoteTime.length() >= 8 && strQuoteTime.length() < 12) {
            value.append(strQuoteTime.substring(4, 6));
            value.append("-");
            value.append(strQuoteTime.substring(6, 8));
        }
        return value.toString().trim();
    }

    /**
     * Empty input returns deflt unchanged, which may itself be null; otherwise one leading "+" or
     * "-" is dropped.
     */
    public static String stripSignOrDefault(String v, String deflt) {
        if (StockCommonUtils.isEmpty(v)) {
            return deflt;
        }
        if (v.startsWith("+")) {
            return v.substring(1, v.length());
        }
        return v.startsWith("-") ? v.substring(1, v.length()) : v;
    }

    /**
     * Drops the sign before parsing, so "-1.5" and "+1.5" both give 15000. The product is
     * truncated toward zero, not rounded. Null or unparsable input gives -1.
     */
    public static long parseToScaled(String s) {
        try {
            return (long) (Double.parseDouble(stripSignPrefix(s)) * 10000.0d);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Only "+" is removed; "-1" stays "-1".
     */
    public static String stripPlusSign(String s) {
        if (StockCommonUtils.isEmpty(s)) {
            return "--";
        }
        return s.startsWith("+") ? s.substring(1, s.length()) : s;
    }

    /**
     * A trailing "%" causes every "%" in the text to be removed. An unparsable text keeps value 0,
     * so 停牌 and "--" get the zero color -14007975.
     */
    public static int getTextSignColor(String s) {
        if (StockCommonUtils.isEmpty(s)) {
            return getIntSignColor(0);
        }
        if (s.endsWith("%")) {
            s = s.replace("%", "");
        }
        double value = 0.0;
        try {
            value = Double.parseDouble(s);
        } catch (Exception e) {
        }
        return getSignColor(value);
    }

    /**
     * Like stripPlusSign, but empty input returns deflt instead of "--".
     */
    public static String stripPlusSignOrDefault(String v, String deflt) {
        if (StockCommonUtils.isEmpty(v)) {
            return deflt;
        }
        if (v.startsWith("+")) {
            return v.substring(1, v.length());
        }
        return v;
    }

    /**
     * Zero written as "0", "0%", "0.00" or "0.00%" gets -48566, as does any unsigned text; other
     * zero spellings such as "0.0" reach the final return and get the same color. "--" is tested
     * before the "-" prefix, so it gets -14007975.
     */
    public static int getZeroAwareColor(String price) {
        if (StockCommonUtils.isEmpty(price)) {
            return -14007975;
        }
        if ("0".equals(price) || "0%".equals(price) || "0.00".equals(price) || "0.00%".equals(price)) {
            return -48566;
        }
        if (price.startsWith("+")) {
            return -48566;
        }
        if ("--".equals(price)) {
            return -14007975;
        }
        if (price.startsWith("-")) {
            return -16733893;
        }
        return -48566;
    }

    /**
     * Picks one of three drawable ids by leading sign; empty and unsigned texts share the same id.
     */
    public static int getArrowIconRes(String s) {
        if (StockCommonUtils.isEmpty(s)) {
            return 2131231167;
        }
        if (s.startsWith("+")) {
            return 2131231165;
        }
        if (s.startsWith("-")) {
            return 2131231163;
        }
        return 2131231167;
    }

    /**
     * A null or unparsable text stays at 0 and so gets the zero color of getSignColor.
     */
    public static int getDoubleSignColor(String value) {
        double val = 0.0;
        try {
            val = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return getSignColor(val);
    }

    /**
     * Same as formatSignedValue with addPlus false; both go through formatWithSign.
     */
    public static String formatPlainValue(long res) {
        return formatWithSign(res, false);
    }

    public static String formatSignedValue(long res, boolean addPlus) {
        return formatWithSign(res, addPlus);
    }

    /**
     * Type "S", in either case, selects C901; every other type, null included, selects C902. A
     * lookup failure is logged and returns 0.
     */
    public static int getMarketColor(Context context, String type) {
        try {
            if ("S".equalsIgnoreCase(type)) {
                return context.getResources().getColor(R.color.C901);
            }
            return context.getResources().getColor(R.color.C902);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * color is a resource id resolved through ScreenRouter.currentActivity, so that activity must
     * be set when this runs. Only the first occurrence of substring is colored. An empty or absent
     * substring returns the plain text, and an empty s gives "--".
     */
    public static SpannableString highlightSubstring(String s, String substring, int color) {
        if (StockCommonUtils.isEmpty(s)) {
            return new SpannableString("--");
        }
        if (!StockCommonUtils.isEmpty(substring) && s.contains(substring)) {
            if (StockCommonUtils.isEmpty(substring)) {
                substring = "";
            }
            SpannableString ss = new SpannableString(s);
            if (s.contains(substring)) {
                ss.setSpan(new ForegroundColorSpan(ScreenRouter.currentActivity.getResColor(color)), s.indexOf(substring), s.indexOf(substring) + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }
        return new SpannableString(s);
    }

    /**
     * Formats a value scaled by 1000 as a percentage with two decimals, rounding on the third.
     */
    @NonNull
    private static String formatWithSign(long res, boolean addPlus) {
        // Splits the magnitude into the integer part, two decimals and the third decimal; for res
        // = 12345 these are 12, 34 and 5.
        int intRes1 = (int) (Math.abs(res) / 1000);
        int intRes2 = (int) ((Math.abs(res) / 10) - (intRes1 * 1000 / 10));
        int intRes3 = (int) Math.abs(res) % 10;
        StringBuffer value = new StringBuffer(10);
        // Zero gets no sign, so 0 gives "0.00%". A negative value gets "-" whatever addPlus is.
        if (res < 0) {
            value.append("-");
        } else if (res > 0) {
            if (addPlus) {
                value.append("+");
            }
        }
        // Rounds half up on the third decimal, so 12345 becomes "12.35%".
        if (intRes3 >= 5) {
            intRes2++;
        }
        // Carries into the integer part when rounding reaches 100: for 99995, intRes2 becomes 100,
        // so the result is "100.00%".
        if (intRes2 >= 100) {
            value.append(intRes1 + 1);
            value.append(".");
            value.append("00");
        } else {
            value.append(intRes1);
            value.append(".");
            if (intRes2 < 10) {
                value.append('0');
            }
            value.append(intRes2);
        }
        value.append("%");
        return value.toString();
    }

    /**
     * Adds "%" only when it is missing, so "1.5" and "1.5%" both give "1.5%"; empty gives "--".
     */
    public static String ensurePercentSuffix(String row) {
        if (StockCommonUtils.isEmpty(row)) {
            return "--";
        }
        if (row.endsWith("%")) {
            return row;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(row);
        sb.append("%");
        return sb.toString();
    }

    /**
     * False when either text is null or shorter than len, so a short currDate counts as a
     * different date.
     */
    private static boolean hasSamePrefix(String strQuoteTime, String currDate, int len) {
        return strQuoteTime != null && currDate != null && strQuoteTime.length() >= len && currDate.length() >= len && strQuoteTime.substring(0, len).equals(currDate.substring(0, len));
    }

    public static String dashIfEmpty(String raw) {
        if (StockCommonUtils.isEmpty(raw)) {
            return "--";
        }
        return raw;
    }

    public static int getDefaultTextColor() {
        return MyApplicationLike.SKIN_MODE == 1 ? -1842205 : -14604238;
    }

    /**
     * Below 10000 the value is printed as an int. Between 10000 and 1e8 it is divided into 万
     * units, and from 1e8 into 亿 units, with two decimals via divideScaled; the double's own
     * toString writes the number, so 12345 gives "1.23万".
     */
    public static String formatVolumeUnit(long value) {
        double result = (double) value;
        String unit = "";
        if (result <= 9999.0d) {
            return "" + ((int) result);
        }
        if (result >= 10000.0d && result < 1.0E8d) {
            unit = "万";
            if (result % 10.0d == 0.0d) {
                return ((int) result / 10000) + "万";
            }
            result = divideScaled(result, 10000.0d, 2);
        } else if (result >= 1.0E8d) {
            unit = "亿";
            if (result % 10.0d == 0.0d) {
                return (value / 100000000L) + "亿";
            }
            result = divideScaled(result, 1.0E8d, 2);
        }
        return result + unit;
    }

    /**
     * Drops one leading "-" or "+"; null is returned as null.
     */
    public static String stripSignPrefix(String delS) {
        if (delS == null) {
            return delS;
        }
        if (delS.startsWith("-")) {
            return delS.substring(1, delS.length());
        }
        return delS.startsWith("+") ? delS.substring(1, delS.length()) : delS;
    }

    /**
     * Like formatVolumeUnit, but the shortcut to a whole number needs an exact multiple of the
     * unit: 20000 gives "2万" and 12345 gives "1.23万". 150000000 gives "1.5亿" because the double's
     * toString drops the trailing zero.
     */
    public static String formatVolumeUnitLong(long value) {
        double result = (double) value;
        String unit = "";
        if (result <= 9999.0d) {
            return "" + ((int) result);
        }
        if (result >= 10000.0d && result < 1.0E8d) {
            unit = "万";
            if (value % 10000L == 0L) {
                return ((int) result / 10000) + "万";
            }
            result = divideScaled(result, 10000.0d, 2);
        } else if (result >= 1.0E8d) {
            unit = "亿";
            if (value % 100000000L == 0L) {
                return (value / 100000000L) + "亿";
            }
            result = divideScaled(result, 1.0E8d, 2);
        }
        return result + unit;
    }

    /**
     * A value of 0 hides both views and returns. Up to 70 gets the first icon and 安全账户, above 70
     * up to 80 the second icon and 关注账户, and above 80 the third icon and 待平仓账户; so "75" gives the
     * middle tier and negatives the first. A null or unparsable val is caught and leaves both
     * views untouched.
     */
    public static void setAccountLevelIcon(String val, ImageView iv, TextView tv) {
        try {
            double per = Double.parseDouble(val);
            if (0.0 == per) {
                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
                if (tv != null) {
                    tv.setVisibility(View.GONE);
                }
                return;
            }
            int accountIconId;
            String accountName;
            int colorInt;
            if (per <= 70.0d) {
                accountIconId = 2131232287;
                accountName = "安全账户";
                colorInt = Color.parseColor("#32BE7F");
            } else if (per <= 80.0d) {
                accountIconId = 2131232288;
                accountName = "关注账户";
                colorInt = Color.parseColor("#FF8000");
            } else {
                accountIconId = 2131232289;
                accountName = "待平仓账户";
                colorInt = Color.parseColor("#FF4D4D");
            }
            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(accountIconId);
            }
            if (tv != null) {
                tv.setText(accountName);
                tv.setTextColor(colorInt);
                tv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the unit for a value: "" up to 9999, "万" from 10000 up to below 1e8, and "亿"
     * from 1e8 on.
     */
    public static String getVolumeUnitSuffix(long value) {
        String unit = "";
        double result = (double) value;
        if (result <= 9999.0d) {
            return "";
        }
        if (result >= 10000.0d && result < 1.0E8d) {
            unit = "万";
            if (value % 10000L == 0L) {
                return "万";
            }
        } else if (result >= 1.0E8d) {
            unit = "亿";
            if (value % 100000000L == 0L) {
            }
        }
        return unit;
    }

    /**
     * Multiplies val by 100 before classifying, so "0.75" becomes 75 and gets the 关注账户 tier. Here
     * exactly 70 falls into the second tier, and a negative value gets the third icon with 待平仓账户.
     * Zero hides both views; a failed parse leaves them unchanged.
     */
    public static void setAccountRiskLevel(String val, ImageView iv, TextView tv) {
        try {
            String name = "";
            double valueInt = Double.parseDouble(val) * 100.0d;
            if (0.0 == valueInt) {
                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
                if (tv != null) {
                    tv.setVisibility(View.GONE);
                }
                return;
            }
            // Starts at the third icon, which the negative and above-80 branches keep.
            int resArrowId = 2131232289;
            int colorInt;
            if (valueInt < 0.0) {
                colorInt = Color.parseColor("#FF4D4D");
                name = "待平仓账户";
            } else if (valueInt < 70.0d) {
                resArrowId = 2131232287;
                name = "安全账户";
                colorInt = Color.parseColor("#FF32BE7F");
            } else if (valueInt <= 80.0d) {
                resArrowId = 2131232288;
                name = "关注账户";
                colorInt = Color.parseColor("#FFFF8000");
            } else if (!(valueInt > 80.0d)) {
                // only reached for NaN
                colorInt = 0;
                resArrowId = 0;
            } else {
                colorInt = Color.parseColor("#FF4D4D");
                name = "待平仓账户";
            }
            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(resArrowId);
            }
            if (tv != null) {
                tv.setText(name);
                tv.setTextColor(colorInt);
                tv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same arithmetic as formatVolumeUnitLong without the unit text, so 12345 gives "1.23";
     * getVolumeUnitSuffix gives the matching unit.
     */
    public static String formatVolumeShort(long value) {
        double result = (double) value;
        if (result <= 9999.0d) {
            return "" + ((int) result);
        }
        if (result >= 10000.0d && result < 1.0E8d) {
            if (value % 10000L == 0L) {
                return "" + (((int) result) / 10000);
            }
            result = divideScaled(result, 10000.0d, 2);
        } else if (result >= 1.0E8d) {
            if (value % 100000000L == 0L) {
                return "" + (value / 100000000L);
            }
            result = divideScaled(result, 1.0E8d, 2);
        }
        return "" + result;
    }

    /**
     * Delegates with no name view, so only the logo is loaded.
     */
    public static void loadAccountLogo(int accountType, ImageView logoIv) {
        loadAccountLogoWithName(accountType, logoIv, null);
    }

    /**
     * Reads the logo URL for the current day or night mode from the app-wide AccountH5ConfigData.
     * Type 1 uses the main logo and securities name, type 2 the Taojin ones, and other types load
     * an empty URL. A null logoIv does nothing.
     */
    public static void loadAccountLogoWithName(int accountType, ImageView logoIv, TextView nameTv) {
        String logoUrl;
        if (logoIv != null) {
            AccountH5ConfigData accountH5ConfigData = MyApplicationLike.getInstance().accountH5ConfigData;
            if (accountH5ConfigData != null) {
                if (accountType == 1) {
                    logoUrl = MyApplicationLike.isDayMode() ? accountH5ConfigData.getLogoUrl() : accountH5ConfigData.getLogoUrlBlack();
                    if (nameTv != null) {
                        nameTv.setText(accountH5ConfigData.getSecuritiesName());
                    }
                } else if (accountType == 2) {
                    logoUrl = MyApplicationLike.isDayMode() ? accountH5ConfigData.getTaojinLogoUrl() : accountH5ConfigData.getTaojinLogoUrlBlack();
                    if (nameTv != null) {
                        nameTv.setText(accountH5ConfigData.getTaojinSecuritiesName());
                    }
                } else {
                    logoUrl = "";
                }
                ImageLoader2.ImageLoaderBuilder builder = new ImageLoader2.ImageLoaderBuilder()
                        .context(logoIv.getContext())
                        .url(logoUrl)
                        .imageView(logoIv);
                ImageLoader2.load(builder.build());
                return;
            }
            // Config not loaded yet: refresh it and retry shortly afterwards
            ScreenRouter.refreshUserInfo(new OpenAccountListener() {
                @Override
                public void onDataLoaded() {
                    // Retries through loadAccountLogo, which passes no name view, so nameTv is not
                    // filled on the retry path. Success and failure both retry after 500 ms, and a
                    // retry that still finds no config starts another refresh.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StockQuoteFormatter.loadAccountLogo(accountType, logoIv);
                        }
                    }, 500);
                }

                @Override
                public void onRequestFailed() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StockQuoteFormatter.loadAccountLogo(accountType, logoIv);
                        }
                    }, 500);
                }

                @Override
                public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
                    // The two remaining callbacks hand off to AccountCallbackHelper with this
                    // listener and schedule no retry.
                    AccountCallbackHelper.onOpenAccountResult(this, openAccountBaseData);
                }

                @Override
                public void onNoAccountData() {
                    AccountCallbackHelper.onNoAccountData(this);
                }
            });
        }
    }

    /**
     * ascent is negative in Paint.FontMetrics, so descent minus ascent is the full line height
     * from top to bottom; ceil rounds any fraction up.
     */
    public static int getFontHeight(Paint.FontMetrics fontMetrics) {
        return (int) Math.ceil((double) (fontMetrics.descent - fontMetrics.ascent));
    }

    /**
     * Sets size (17 by 12 dp), 10 sp text and centred gravity on each call, then picks label and
     * background by market code. "8", "7" or "US" give US; "5", "17", "18", "21", "6" or "HK" give
     * HK; "2" or "SZ" give SZ; "FU" gives FU. Plate codes go by their plate type, and anything
     * else gives SH. Letter codes match in any case.
     */
    public static void setMarketTag(String value, TextView v) {
        StockTypeService sts = (StockTypeService) ServiceLocator.get(StockTypeService.class);
        try {
            Resources resources = v.getContext().getResources();
            v.setHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12.0f));
            v.setWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(17.0f));
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            v.setGravity(Gravity.CENTER);
            Drawable drawable = resources.getDrawable(2131233379);
            // An empty value sets no text, so the view keeps whatever text it had and gets the
            // default background.
            if (!StockCommonUtils.isEmpty(value)) {
                if ("8".equals(value) || "7".equals(value) || "US".equalsIgnoreCase(value)) {
                    v.setText("US");
                    drawable = resources.getDrawable(2131233380);
                } else if ("5".equals(value) || "17".equals(value) || "18".equals(value) || "21".equals(value) || "6".equals(value) || "HK".equalsIgnoreCase(value)) {
                    drawable = resources.getDrawable(2131233378);
                    v.setText("HK");
                } else if ("2".equals(value) || "SZ".equalsIgnoreCase(value)) {
                    v.setText("SZ");
                    drawable = resources.getDrawable(2131233379);
                } else if ("FU".equalsIgnoreCase(value)) {
                    v.setText("FU");
                    drawable = resources.getDrawable(2131233377);
                } else if (sts.isPlateCode(value)) {
                    // A plate whose type is null, or neither US nor HK, sets no text and keeps the
                    // default drawable.
                    StockTypeService.PlateType plateType = sts.plateTypeOf(value);
                    if (plateType != null) {
                        if (plateType.isUsPlate()) {
                            v.setText("US");
                            drawable = resources.getDrawable(2131233380);
                        } else if (plateType.isHkPlate()) {
                            v.setText("HK");
                            drawable = resources.getDrawable(2131233378);
                        }
                    }
                } else {
                    v.setText("SH");
                    drawable = resources.getDrawable(2131233379);
                }
            }
            v.setBackground(drawable);
            v.setVisibility(View.VISIBLE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resolves against the application context rather than a view's or an activity's context.
     */
    public static int getResColor(int resourceColorAttrId) {
        return ContextCompat.getColor(MyApplicationLike.getInstance().getContext(), resourceColorAttrId);
    }

    /**
     * Unlike setMarketTag, codes match case-sensitively and "6" is not in the HK list, so "6" or
     * "hk" gets SH with the default color -905168. SZ and SH also keep that default color, and an
     * empty value sets no text.
     */
    public static void setMarketButton(String value, SuperButton b) {
        int color = -905168;
        if (!StockCommonUtils.isEmpty(value)) {
            if ("8".equals(value) || "7".equals(value) || "US".equals(value)) {
                color = -12945164;
                b.setText("US");
            } else if ("5".equals(value) || "17".equals(value) || "18".equals(value) || "21".equals(value) || "HK".equals(value)) {
                color = -6586650;
                b.setText("HK");
            } else if ("2".equals(value) || "SZ".equals(value)) {
                b.setText("SZ");
            } else {
                b.setText("SH");
            }
        }
        b.n(color).q();
    }

    /**
     * Counts Chinese characters as width 2 and all others as 1.
     */
    public static int pickByCharWidth(String str, int limitA, int limitB, int limitC) {
        if (StockCommonUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.substring(i, i + 1).matches("[一-龥]")) {
                count += 2;
            } else {
                count++;
            }
        }
        // Only a count strictly greater than limitC picks limitA: "ab中" counts 4, so with limitC 4
        // it still gets limitB.
        return count > limitC ? limitA : limitB;
    }

    /**
     * DecimalFormat rounds half-even by default and uses the default locale's symbols, so 1.125f
     * gives "1.12".
     */
    public static String formatTwoDecimals(float input) {
        return new DecimalFormat("0.00").format((double) input);
    }

    /**
     * Maps period labels to four groups. Daily and weekly labels (周K included) give 0, monthly
     * labels (月线, 月K) give 1, 15- to 180-minute bars give 2, and 1- and 5-minute bars give 3. Null
     * and unknown labels give 0.
     */
    public static int getKLineType(String text) {
        if (text == null) {
            return 0;
        }
        if ("日线".equals(text) || "周线".equals(text)) {
            return 0;
        }
        if ("月线".equals(text)) {
            return 1;
        }
        if ("30分".equals(text) || "60分".equals(text) || "15分".equals(text)) {
            return 2;
        }
        if ("5分".equals(text) || "1分".equals(text)) {
            return 3;
        }
        if ("120分".equals(text)) {
            return 2;
        }
        if ("180分".equals(text)) {
            return 2;
        }
        if ("周K".equals(text)) {
            return 0;
        }
        if ("月K".equals(text)) {
            return 1;
        }
        return 0;
    }

    /**
     * Writes value with decimalPlaces implied decimals: (12345, 2) gives "123.45", and (-5, 2)
     * gives "-0.05" because the fraction is zero-padded on the left. Zero places returns the plain
     * digits. A negative count is treated as 0 but still appends a fraction, so (123, -1) gives
     * "123.0".
     */
    public static String formatFixedDecimals(long value, int decimalPlaces) {
        if (decimalPlaces == 0) {
            return Long.toString(value);
        }
        if (decimalPlaces < 0) {
            decimalPlaces = 0;
        }
        StringBuffer sb = new StringBuffer();
        int digit = 1;
        for (int i = 0; i < decimalPlaces; i++) {
            digit *= 10;
        }
        if (value >= 0) {
            sb.append(value / ((long) digit));
            sb.append(".");
        } else {
            sb.append("-");
            sb.append((-value) / ((long) digit));
            sb.append(".");
            value = -value;
        }
        StringBuffer fraction = new StringBuffer();
        int desNum = 1;
        for (int i = 0; i < decimalPlaces; i++) {
            desNum *= 10;
        }
        fraction.append(value % ((long) desNum));
        while (fraction.length() < decimalPlaces) {
            fraction.insert(0, '0');
        }
        return sb.toString() + fraction.toString();
    }

    /**
     * Adds 2 pixels to the rounded-up font height from getFontHeight.
     */
    public static int getTextLineHeight(Paint paint) {
        return getFontHeight(paint.getFontMetrics()) + 2;
    }

    /**
     * Writes a count with 亿 from 1e8, with 万 from 10000, and with no unit below that. Two decimals
     * are kept only while the main part is below 100, rounded half up from the next digit. So
     * 123456789 gives "1.23亿", while 1234567 gives "123万" and its decimals are dropped. Negative
     * values take the no-unit branch.
     */
    public static String formatChineseVolume(long relValue) {
        long mainPartValue;
        long subPart;
        int tail;
        if (relValue >= 100000000L) {
            mainPartValue = relValue / 100000000L;
            // Takes the two digits after the unit's decimal point plus a carry from the third; for
            // 123456789 that is 23 plus roundsUp(1234), which is 0.
            subPart = relValue / 1000000 % 100L + roundsUp(relValue / 100000);
            // '亿'
            tail = 20159;
        } else if (relValue >= 10000L) {
            mainPartValue = relValue / 10000L;
            subPart = relValue / 100 % 100L + roundsUp(relValue / 10);
            // '万'
            tail = 19975;
        } else {
            mainPartValue = relValue;
            subPart = 0L;
            // ' ' means no unit suffix
            tail = 32;
        }
        StringBuffer value = new StringBuffer(32);
        // A carry that reaches 100 moves into the main part: 19999950 gives main part 1999 and
        // subPart 99 + 1, so the result is "2000万".
        if (subPart >= 100L) {
            mainPartValue += 1L;
            subPart = 0L;
        }
        value.append(mainPartValue);
        if (mainPartValue < 100L && subPart > 0L) {
            value.append('.');
            value.append(subPart < 10L ? "0" : "");
            value.append(subPart);
        }
        if (tail != 32) {
            value.append((char) tail);
        }
        return value.toString();
    }

    /**
     * Returns 1 when the last digit of source, after narrowing to int, is 5 or more. A negative
     * input leaves a negative remainder and returns 0.
     */
    public static int roundsUp(long source) {
        return ((int) source) % 10 >= 5 ? 1 : 0;
    }

    /**
     * Zero and NaN both get -14007975.
     */
    public static int getSignColor(double val) {
        if (val > 0.0) {
            return -48566;
        }
        if (val < 0.0) {
            return -16733893;
        }
        return -14007975;
    }

    public static int getIntSignColor(int val) {
        if (val > 0) {
            return -48566;
        }
        if (val < 0) {
            return -16733893;
        }
        return -14007975;
    }

    /**
     * Same mapping as getIntSignColor.
     */
    public static int getIntTrendColor(int val) {
        if (val > 0) {
            return -48566;
        }
        if (val < 0) {
            return -16733893;
        }
        return -14007975;
    }

    /**
     * 0 stays 0 and 1 through 15 all map to 1. Any other value, negatives and 16 upward, is
     * returned unchanged.
     */
    public static int mapToBucket(int category) {
        switch (category) {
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
            case 12:
            case 13:
            case 14:
            case 15:
                return 1;
            default:
                return category;
        }
    }

    // ---- The same helpers under the names their callers use ----

    /** Cross line and index panel states of the quote screens. */
    public static boolean crossLineShown = false;
    public static boolean indexShown = false;
    public static boolean isLoadingMore = false;

    /**
     * Treats "--" like an empty text, so callers get their default for both.
     */
    private static boolean isBlankValue(String v) {
        return StockCommonUtils.isEmpty(v) || "--".equals(v);
    }

    /** The value, or deflt when it is empty or "--". */
    public static String valueOrDefault(String v, String deflt) {
        return isBlankValue(v) ? deflt : v;
    }

    /**
     * Returns the default for empty or "--"; any other text passes through untouched, sign
     * included.
     */
    public static String formatQuoteOrDefault(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    public static String formatPrice(String v, String deflt) {
        return valueOrDefault(v, deflt);
    }

    /** A price or value for display: "--" when empty, without a leading "+". */
    public static String formatPrice(String v) {
        return stripPlusSign(v);
    }

    public static String formatQuote(String v) {
        return stripPlusSign(v);
    }

    public static String formatQuotePrice(String v) {
        return stripPlusSign(v);
    }

    public static String formatPriceDisplay(String v) {
        return stripPlusSign(v);
    }

    public static String formatNumber(String v) {
        return stripPlusSign(v);
    }

    /**
     * Only empty input changes, to "--"; "--" itself and signed texts are kept as they are.
     */
    public static String formatQuantity(String v) {
        return dashIfEmpty(v);
    }

    public static String formatText(String v) {
        return dashIfEmpty(v);
    }

    public static String formatDisplay(String v) {
        return dashIfEmpty(v);
    }

    public static String formatValue(String v) {
        return dashIfEmpty(v);
    }

    public static String formatIncome(String v) {
        return ensurePercentSuffix(v);
    }

    /** The number of an income text such as "+12.5%": "12.5" with its sign, without "%". */
    public static String getIncomeNumber(String v) {
        if (StockCommonUtils.isEmpty(v)) {
            return "0";
        }
        // "%" is removed before trimming, so " +12.5% " still loses its "+" and gives "12.5";
        // empty input gives "0".
        String s = v.replace("%", "").trim();
        return s.startsWith("+") ? s.substring(1) : s;
    }

    public static String formatUpDown(String v) {
        return StockCommonUtils.formatUpDown(v);
    }

    /**
     * Same as formatPercent(String): a leading "+" is dropped and one "%" is ensured.
     */
    public static String formatChange(String v) {
        return formatPercent(v);
    }

    public static String formatChangeRate(String v) {
        return formatPercent(v);
    }

    /** A price or rate text for a request: "0" when empty, without "%". */
    public static String parsePrice(String v) {
        // "--" also gives "0"; every "%" is removed and a leading sign is kept.
        return isBlankValue(v) ? "0" : v.replace("%", "");
    }

    public static String parseRate(String v) {
        return parsePrice(v);
    }

    /** A percent scaled by 1000, with two decimals and, when addPlus, a "+" sign. */
    public static String formatPercent(long value, boolean addPlus) {
        return formatSignedValue(value, addPlus);
    }

    /**
     * Amount and volume share formatChineseVolume's 万 and 亿 rules.
     */
    public static String formatAmount(long value) {
        return formatChineseVolume(value);
    }

    public static String formatVolume(long value) {
        return formatChineseVolume(value);
    }

    public static String formatFixDecimal(long value, int decimalPlaces) {
        return formatFixedDecimals(value, decimalPlaces);
    }

    public static String formatTime(String strQuoteTime, int type) {
        return formatDatePart(strQuoteTime, type);
    }

    /**
     * Same result as roundsUp.
     */
    public static int roundingCarry(long source) {
        return roundsUp(source);
    }

    /**
     * Each of these color aliases goes through getThemeChangeColor, so texts without a digit get
     * the C905 color.
     */
    public static int getQuoteColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getRateColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getChangeRateColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getColorByValue(String v) {
        return getThemeChangeColor(v);
    }

    public static int getColorByPercent(String v) {
        return getThemeChangeColor(v);
    }

    public static int getUpDownColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getRiseFallColor(String v) {
        return getThemeChangeColor(v);
    }

    public static int getNightRateColor(String v) {
        return getNightAwareColor(v);
    }

    public static int getSkinPriceColor(String v) {
        return getPriceColor(v);
    }

    /**
     * This int overload looks only at the sign of delta; zero gives -14007975.
     */
    public static int getUpDownColor(int delta) {
        return getIntSignColor(delta);
    }

    public static int getColorByChange(int delta) {
        return getIntSignColor(delta);
    }

    public static int getSignColorByDelta(int delta) {
        return getIntSignColor(delta);
    }

    public static int getIntChangeColor(int delta) {
        return getIntSignColor(delta);
    }

    public static int getMacdBarColor(int value) {
        return getIntSignColor(value);
    }

    /**
     * The flash color of a volume cell: red when the new volume is larger than the previous one,
     * green when smaller, none otherwise.
     */
    public static int getChangeBackground(String previous, String current) {
        double before;
        double after;
        try {
            before = Double.parseDouble(previous);
            after = Double.parseDouble(current);
        } catch (Exception e) {
            // A null or unparsable value on either side ends here.
            return Color.TRANSPARENT;
        }
        if (after > before) {
            return 0x33FF4246;
        }
        if (after < before) {
            return 0x3300B03B;
        }
        return Color.TRANSPARENT;
    }

    /** The card background of a rising (long) or falling (short) rate. */
    public static int getRateBackgroundRes(String rate) {
        // Only a leading "-" picks the short card; null, unsigned and "+" texts get the long card.
        return rate != null && rate.startsWith("-") ? com.priroren.stock.R.drawable.sk_short_card_bg : com.priroren.stock.R.drawable.sk_long_card_bg;
    }

    public static void setMarketLabel(String market, TextView view) {
        setMarketTag(market, view);
    }

    public static void setBrokerLogo(int brokerType, ImageView logo) {
        loadAccountLogo(brokerType, logo);
    }

    /**
     * A non-numeric or null brokerType is logged and no logo is loaded.
     */
    public static void setBrokerLogo(String brokerType, ImageView logo) {
        try {
            loadAccountLogo(Integer.parseInt(brokerType), logo);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Short texts get size and long ones 13, as in getTextSizeByLength(String, int).
     */
    public static int getNameTextSize(String text, int size) {
        return getTextSizeByLength(text, size);
    }

    /**
     * Arguments (text, big, small, limit) reach pickSizeByLength as limitBig, limitSmall and
     * limitMin.
     */
    public static int getTextSizeByLength(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int getItemTextSizeByLength(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int getAutoTextSize(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    public static int getFitTextSize(String text, int big, int small, int limit) {
        return pickSizeByLength(text, big, small, limit);
    }

    /**
     * Passes all six limits unchanged to pickSizeByWidth, where the first matching check wins.
     */
    public static int getTextSizeByLength(String text, int big, int a1, int a2, int a3, int b1, int fallback) {
        return pickSizeByWidth(text, big, a1, a2, a3, b1, fallback);
    }

    public static int getTextSize(String text, int big, int a1, int a2, int a3, int b1, int fallback) {
        return pickSizeByWidth(text, big, a1, a2, a3, b1, fallback);
    }

    public static int fitTextSize(String text, int big, int a1, int a2, int a3, int b1, int fallback) {
        return pickSizeByWidth(text, big, a1, a2, a3, b1, fallback);
    }

    /**
     * Unlike getValueColor(double), this String overload ignores SKIN_MODE and gives blank or
     * digit-free texts the day or night C905 color.
     */
    public static int getValueColor(String v) {
        return getThemeChangeColor(v);
    }

    public static String formatPercent(String v, boolean add) {
        return formatPercentSigned(v, add);
    }

    /**
     * Returns the same Observable as captureViewsToBitmap.
     */
    public static Observable<Bitmap> captureViews(View firstView, View secondView) {
        return captureViewsToBitmap(firstView, secondView);
    }

    /** An integer price with digit implied decimals, e.g. (12345, 2) gives "123.45". */
    public static String formatPrice(long value, int digit) {
        return formatFixedDecimals(value, digit);
    }
}
