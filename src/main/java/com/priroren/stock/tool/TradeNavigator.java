/*
 * Builds the app's common dialogs on one private show helper. That helper makes an AlertDialog
 * with an optional title, a message and up to two buttons, and returns null when no live activity
 * is available. The public methods differ mainly in wording and in which callback type they turn
 * into the Runnables that show takes; many are plain aliases. Confirmations without a callback
 * notify the current activity, held in a static weak reference. Lists go through showList, trade
 * password and biometric dialogs go to TradeDialogs, and a static timestamp gives a one-second
 * click debounce shared by all callers.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.entity.CoursePayDateData;
import com.priroren.stock.data.entity.PayWayData;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.util.StockUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's common dialogs (confirmations, tips, trade password and course payment) and their
 * callbacks. Dialogs without an activity argument show on the current activity, which the base
 * activity registers through {@link #setCurrentActivity}; a dialog without a callback reports its
 * confirmation to that activity when it implements {@link DialogClickCallback}.
 */
public class TradeNavigator {

    /**
     * A single-action callback used by most confirmations; the button press calls onDialogClick.
     */
    public interface DialogClickCallback {
        void onDialogClick();
    }

    /**
     * Adds nothing, so callers can use either name.
     */
    public interface DialogClickListener extends DialogClickCallback {
    }

    /**
     * A two-button callback. onDialogClick is for the positive button; onCancel is for the
     * negative button and also for cancelling the dialog, as wired in showActionDialog.
     */
    public interface DialogActionCallback {
        void onDialogClick();

        void onCancel();
    }

    public interface DialogListener extends DialogActionCallback {
    }

    /**
     * Only onDialogClick is required, because onViewReady has an empty default.
     */
    public interface DialogViewCallback {
        /** The dialog's content view, for the caller to fill before the dialog shows. */
        default void onViewReady(TextView textView) {
        }

        void onDialogClick();
    }

    public interface CheckedCallback {
        void onChecked(boolean isChecked);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface DialogCallback extends ConfirmCallback {
        void onCancel();
    }

    /**
     * onResult gets true from the confirm button, and false from the cancel button or from
     * cancelling the dialog, as in showLoanConfirmDialog.
     */
    public interface LoanCallback {
        void onResult(boolean isConfirm);
    }

    /**
     * Gets the chosen object of a list or purchase dialog as a plain Object, so the receiver casts
     * it to the type that dialog lists.
     */
    public interface ResultCallback {
        void onResult3(Object result);
    }

    /**
     * The minimum gap between two allowed clicks, in milliseconds.
     */
    private static final long CLICK_INTERVAL = 1000L;
    /**
     * A single static value, so a click allowed anywhere in the app blocks clicks everywhere for
     * the interval.
     */
    private static long lastClickTime = 0L;
    /**
     * Held weakly so that a registered activity can still be garbage collected after it is gone.
     */
    private static WeakReference<Activity> currentActivity;

    public static void setCurrentActivity(Activity activity) {
        // Each call replaces the previous activity; passing null leaves no current activity, since
        // get then returns null.
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        // A finishing activity counts as absent, so the dialogs do not open on a screen that is
        // closing.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    // ---- click debounce ----

    /** True when this click comes at least a second after the last allowed one. */
    public static boolean checkClickDebounce() {
        long now = System.currentTimeMillis();
        // The time is compared with the last allowed click, not the last attempt. Clicks at 0, 600
        // and 1100 ms allow the first and the third, since 1100 - 0 is at least 1000.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        // Only an allowed click moves the window, so rapid tapping cannot block clicks
        // indefinitely.
        lastClickTime = now;
        return true;
    }

    /**
     * Each alias counts as a click and moves the shared timestamp when it allows one, so checking
     * twice for the same tap blocks the second check.
     */
    public static boolean isClickAllowed() {
        return checkClickDebounce();
    }

    public static boolean isNotFastClick() {
        return checkClickDebounce();
    }

    // ---- building blocks ----

    private static void run(Runnable action) {
        // Every button action goes through this, so null can be passed for buttons that only close
        // the dialog.
        if (action != null) {
            action.run();
        }
    }

    /** Tells the current activity about a confirmation, when it listens for one. */
    private static void notifyCurrentActivity() {
        Activity activity = getCurrentActivity();
        // Activities that do not implement DialogClickCallback are left alone, and the
        // confirmation then reaches no one.
        if (activity instanceof DialogClickCallback) {
            ((DialogClickCallback) activity).onDialogClick();
        }
    }

    /**
     * The null check happens when the button is pressed, not when the dialog is built. A null
     * callback therefore reports to whichever activity is current at the time of the click.
     */
    private static Runnable confirmOf(DialogClickCallback callback) {
        return () -> {
            if (callback != null) {
                callback.onDialogClick();
            } else {
                notifyCurrentActivity();
            }
        };
    }

    /**
     * Shows a message dialog with up to two buttons; a null button text leaves that button out.
     * A back press counts as the negative button.
     */
    private static Dialog show(Activity activity, String title, CharSequence message, String positiveText, Runnable onPositive,
                               String negativeText, Runnable onNegative) {
        // This guard covers every dialog built through show: a null or finishing activity gives
        // null instead of a dialog.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A null message is shown as empty.
        builder.setMessage(message == null ? "" : message);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> run(onPositive));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> run(onNegative));
        }
        // Cancelling the dialog, for example with a back press, runs the negative action too, so a
        // cancel is reported the same way as the negative button. Dialogs with no negative action
        // simply close.
        builder.setOnCancelListener(dialog -> run(onNegative));
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A list to choose from; the chosen index goes to onItem. */
    private static Dialog showList(Activity activity, String title, List<String> labels, java.util.function.IntConsumer onItem) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // which is the index into labels, so callers build labels in the same order as their own
        // list to map it back.
        builder.setItems(labels.toArray(new CharSequence[0]), (dialog, which) -> onItem.accept(which));
        // The cancel button only closes the list; onItem is not called.
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Takes label and value pairs and passes each value through StringUtil.nullToEmpty. An
     * unpaired last argument is dropped: "A:", "1", "B:", "2", "C:" gives "A:1\nB:2", since i + 1
     * < length fails for "C:".
     */
    private static String lines(String... labelsAndValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(labelsAndValues[i]).append(StringUtil.nullToEmpty(labelsAndValues[i + 1]));
        }
        return sb.toString();
    }

    // ---- confirmations on the current activity ----

    public static Dialog showInfoDialogWithButtons(String message, String title, DialogClickCallback callback, boolean showCancel) {
        // The confirm button runs the callback, or notifies the current activity when the callback
        // is null. The cancel button has no action, so cancelling reports nothing.
        return show(getCurrentActivity(), title, message, "确定", confirmOf(callback), showCancel ? "取消" : null, null);
    }

    public static Dialog showConfirmDialog(String message, String title, DialogClickCallback callback, boolean showCancel) {
        return showInfoDialogWithButtons(message, title, callback, showCancel);
    }

    /** A message with a confirm and a cancel button of the given words; confirming runs the callback. */
    public static Dialog showConfirmDialog(String message, String confirmText, String cancelText, ConfirmCallback callback) {
        // Unlike the overloads around it, a null callback here reports to nobody, because there is
        // no fallback to the current activity. A null cancelText leaves only the confirm button.
        return show(getCurrentActivity(), null, message, confirmText, callback == null ? null : callback::onConfirm,
                cancelText, null);
    }

    public static Dialog showConfirm(String message, String title, DialogClickCallback callback, boolean showCancel) {
        return showInfoDialogWithButtons(message, title, callback, showCancel);
    }

    public static Dialog showDialog(String message, String title, DialogClickCallback callback, boolean showCancel) {
        return showInfoDialogWithButtons(message, title, callback, showCancel);
    }

    public static Dialog showBottomOptionDialog(String message, String title, String confirmText, DialogClickCallback callback, boolean showCancel) {
        // A null confirmText falls back to the default confirm label.
        return show(getCurrentActivity(), title, message, confirmText == null ? "确定" : confirmText, confirmOf(callback),
                showCancel ? "取消" : null, null);
    }

    /** A confirmation that reports to the current activity. */
    public static Dialog showConfirmDialog(String message, boolean showCancel, String title) {
        return showInfoDialogWithButtons(message, title, null, showCancel);
    }

    public static Dialog showDialog(String message, boolean showCancel, String title) {
        return showInfoDialogWithButtons(message, title, null, showCancel);
    }

    public static Dialog showTitledMessageDialog(String message, boolean showCancel, String title) {
        return showInfoDialogWithButtons(message, title, null, showCancel);
    }

    public static Dialog a(String message, boolean showCancel, String title) {
        return showInfoDialogWithButtons(message, title, null, showCancel);
    }

    /**
     * This form always shows the cancel button.
     */
    public static Dialog showConfirmDialog(String message, String title) {
        return showInfoDialogWithButtons(message, title, null, true);
    }

    public static Dialog showMessageDialog(String message, boolean showCancel, DialogClickCallback callback) {
        return showInfoDialogWithButtons(message, null, callback, showCancel);
    }

    public static Dialog showDraftDialog(String message, DialogClickCallback callback) {
        // Only the save button reports. The don't-save button and a back press both just close the
        // dialog, so the caller hears nothing in either case.
        return show(getCurrentActivity(), null, message, "保存", confirmOf(callback), "不保存", null);
    }

    public static Dialog showAlert(String title, String positiveText, String negativeText) {
        // The title argument is used as the message. The positive button always goes to the
        // current activity, since this method takes no callback.
        return show(getCurrentActivity(), null, title, positiveText, TradeNavigator::notifyCurrentActivity, negativeText, null);
    }

    public static Dialog showChoiceDialog(String message, String positiveText, String negativeText) {
        return show(getCurrentActivity(), null, message, positiveText, TradeNavigator::notifyCurrentActivity, negativeText, null);
    }

    public static Dialog showPlainDialog(String content, String title) {
        return show(getCurrentActivity(), title, content, "知道了", null, null, null);
    }

    public static Dialog showCustomMessageDialog(Context context, String title, String content) {
        // A context that is not an activity falls back to the current activity, because the dialog
        // needs an activity to show on.
        Activity activity = context instanceof Activity ? (Activity) context : getCurrentActivity();
        return show(activity, title, content, "知道了", null, null, null);
    }

    /** A prompt with a WeChat id that the confirm button copies. */
    public static Dialog showActionPromptDialog(String tipText, String weiXinCode) {
        Activity activity = getCurrentActivity();
        // The activity is captured when the dialog is built, and the copy happens only when the
        // confirm button is pressed.
        return show(activity, null, tipText, "复制", () -> StringUtil.copyNonEmptyText(activity, weiXinCode), "取消", null);
    }

    public static Dialog openContent(Activity activity, String content, String title) {
        return show(activity, title, content, "知道了", null, null, null);
    }

    // ---- dialogs on a given activity ----

    public static Dialog showMessageWithTitleDialog(Activity activity, String content, String title) {
        return show(activity, title, content, "知道了", null, null, null);
    }

    public static Dialog showSimpleConfirmDialog(Activity activity, ConfirmCallback callback) {
        return show(activity, null, "确定执行此操作吗？", "确定", () -> {
            if (callback != null) callback.onConfirm();
        }, "取消", null);
    }

    public static Dialog showAgreementCheckDialog(Activity activity, String message, CheckedCallback callback) {
        // A back press counts as disagreeing, since cancelling runs the negative action that
        // reports false.
        return show(activity, null, message, "同意", () -> {
            if (callback != null) callback.onChecked(true);
        }, "不同意", () -> {
            if (callback != null) callback.onChecked(false);
        });
    }

    public static Dialog showAgreementDialog(Activity activity, String message, DialogActionCallback callback) {
        return showActionDialog(activity, message, "同意", "取消", callback);
    }

    public static Dialog showCheckDialog(Activity activity, String message, DialogActionCallback callback) {
        return showActionDialog(activity, message, "确定", "取消", callback);
    }

    public static Dialog showOptionDialog(Activity activity, DialogActionCallback callback, String message, String positiveText, String negativeText) {
        return showActionDialog(activity, message, positiveText, negativeText, callback);
    }

    private static Dialog showActionDialog(Activity activity, String message, String positiveText, String negativeText, DialogActionCallback callback) {
        // The positive button calls onDialogClick; the negative button and a cancel both call
        // onCancel.
        return show(activity, null, message, positiveText, () -> {
            if (callback != null) callback.onDialogClick();
        }, negativeText, () -> {
            if (callback != null) callback.onCancel();
        });
    }

    public static Dialog showLoanConfirmDialog(Context context, String message, LoanCallback callback) {
        Activity activity = context instanceof Activity ? (Activity) context : getCurrentActivity();
        return show(activity, null, message, "确定", () -> {
            if (callback != null) callback.onResult(true);
        }, "取消", () -> {
            if (callback != null) callback.onResult(false);
        });
    }

    public static Dialog showTipDialog(Activity activity, String tip) {
        // One button with no action, so the dialog only closes.
        return show(activity, null, tip, "知道了", null, null, null);
    }

    public static Dialog showTitleDialog(Activity activity, String tip) {
        return showTipDialog(activity, tip);
    }

    public static Dialog showTitleOnlyDialog(Activity activity, String tip) {
        return showTipDialog(activity, tip);
    }

    public static Dialog showFinanceTipDialog(Activity activity, String tip) {
        return showTipDialog(activity, tip);
    }

    public static Dialog showInterestTipDialog(Activity activity) {
        // The text is fixed, so the caller only supplies the activity.
        return showTipDialog(activity, "融资利息=融资金额×融资年利率×融资天数/365");
    }

    public static Dialog showSimpleDismissDialog(Activity activity) {
        return showInterestTipDialog(activity);
    }

    public static Dialog showExchangeRateDialog(Activity activity, String exchangeRate, String conversionRatio) {
        // Gives two lines; a rate of 0.92 and a ratio of 1 make the rate line end in 0.92 and the
        // ratio line end in 1.
        return show(activity, "汇率说明", lines("汇率：", exchangeRate, "换股比率：", conversionRatio), "知道了", null, null, null);
    }

    public static Dialog showFeeDetailDialog(Activity activity, String amount, String commission, String stampDuty, String transferFee, String total) {
        // Five label and value lines in a fixed order; the values are shown as given, with no
        // formatting or summing here.
        return show(activity, "费用明细", lines("认购金额：", amount, "手续费：", commission, "印花税：", stampDuty,
                "交易费：", transferFee, "合计：", total), "知道了", null, null, null);
    }

    public static Dialog showFiveLineDialog(Activity activity, String amount, String commission, String stampDuty, String transferFee, String total) {
        return showFeeDetailDialog(activity, amount, commission, stampDuty, transferFee, total);
    }

    /** A notice with a link: the confirm button opens the url when there is one. */
    public static Dialog showFiveLineDialog(String code, String title, String content, String url) {
        Activity activity = getCurrentActivity();
        boolean hasUrl = !TextUtils.isEmpty(url);
        // With a url there are two buttons, and the confirm button hands the url to a view intent;
        // a failure to start it is only logged. Without a url the dialog is a one-button notice.
        return show(activity, title, content, hasUrl ? "查看" : "知道了", hasUrl ? () -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } : null, hasUrl ? "取消" : null, null);
    }

    /** The order summary of an IPO subscription; the confirm button submits it. */
    public static Dialog showSummaryDialog(Activity activity, String stockName, String symbol, String quantity, String amount, String fee,
                                           String leverage, String financeAmount, String financeDays, String interest, String total,
                                           String tips, boolean isFinance, ConfirmCallback callback) {
        // A finance order adds four lines between the fee and the total, giving nine lines instead
        // of five.
        String message = isFinance
                ? lines("股票：", stockName + "(" + symbol + ")", "认购数量：", quantity, "认购金额：", amount, "手续费：", fee,
                "融资倍数：", leverage, "融资金额：", financeAmount, "融资天数：", financeDays, "融资利息：", interest, "需本金：", total)
                : lines("股票：", stockName + "(" + symbol + ")", "认购数量：", quantity, "认购金额：", amount, "手续费：", fee, "需本金：", total);
        // Tips follow after a blank line.
        if (!TextUtils.isEmpty(tips)) {
            message = message + "\n\n" + tips;
        }
        return show(activity, "认购确认", message, "确认认购", () -> {
            if (callback != null) callback.onConfirm();
        }, "取消", null);
    }

    public static Dialog showBuyConfirmDialog(Activity activity, String stockName, String symbol, String quantity, String amount, String fee,
                                              String leverage, String financeAmount, String financeDays, String interest, String total,
                                              String tips, boolean isFinance, ConfirmCallback callback) {
        return showSummaryDialog(activity, stockName, symbol, quantity, amount, fee, leverage, financeAmount, financeDays, interest,
                total, tips, isFinance, callback);
    }

    /** The stocks open for subscription; confirming goes on to subscribe. */
    public static Dialog showNewStockListDialog(Activity activity, List<?> stocks, DialogActionCallback callback) {
        StringBuilder sb = new StringBuilder();
        if (stocks != null) {
            for (Object stock : stocks) {
                if (sb.length() > 0) sb.append('\n');
                // Each stock is shown by its toString, one to a line.
                sb.append(stock);
            }
        }
        return showActionDialog(activity, sb.toString(), "去认购", "取消", callback);
    }

    // ---- biometric guide ----

    public static boolean showBiometricGuideDialog(Activity activity, DialogActionCallback callback) {
        // Returns what TradeDialogs reports about showing the guide; this method adds nothing of
        // its own.
        return TradeDialogs.showBiometricGuide(activity, callback);
    }

    /** After a trade: the biometric guide; false when it is not shown. */
    public static boolean showTradeResultDialog(Activity activity, DialogActionCallback callback) {
        return TradeDialogs.showBiometricGuide(activity, callback);
    }

    public static Dialog showSimpleCallbackDialog(Activity activity, DialogViewCallback callback) {
        return TradeDialogs.showConfirmDialog(activity, callback);
    }

    public static void showColoredDialog(Activity activity, DialogClickCallback callback) {
        TradeDialogs.showNoticeDialog(activity, callback);
    }

    // ---- trade password ----

    /**
     * The trade password dialog on the current activity; a verified password hands the new trade
     * token to the callback.
     */
    public static Dialog showTradeLoginDialog(String tag, TokenCallback callback) {
        Activity activity = getCurrentActivity();
        // Without the base activity type there is no dialog and the method returns null.
        if (!(activity instanceof SystemBasicActivity)) {
            return null;
        }
        // Only the plain onSuccess is overridden, and onSuccess(String) reaches it through
        // ListenerNotifier. The token is read from StockUtils at the moment of success, not taken
        // from the value the dialog passes.
        return TradeDialogs.showPasswordDialog((SystemBasicActivity) activity, new InputListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onToken(StockUtils.getTradeToken2());
                }
            }
        });
    }

    public static Dialog startBiometricPayment(String tag, TokenCallback callback) {
        // This opens the same password dialog; nothing biometric happens here.
        return showTradeLoginDialog(tag, callback);
    }

    /**
     * With a null callback, a correct password completes the dialog but nothing is reported to the
     * caller.
     */
    public static Dialog showTradePwdDialog(String tag) {
        return showTradeLoginDialog(tag, null);
    }

    public static Dialog showSessionDialog(String tag) {
        return showTradeLoginDialog(tag, null);
    }

    public static Dialog showUnlockDialog(String tag) {
        return showTradeLoginDialog(tag, null);
    }

    public static Dialog showUnlockTradeDialog(String tag) {
        return showTradeLoginDialog(tag, null);
    }

    public static Dialog showBlankTradePwdDialog() {
        return showTradeLoginDialog("", null);
    }

    public static Dialog retryTradePassword() {
        return showTradeLoginDialog("", null);
    }

    public static Dialog showFingerprintTradePwdDialog() {
        return showTradeLoginDialog("", null);
    }

    // ---- course payment on the current activity ----

    /** The price options of a course: picking one reports it; the buy button reports the course. */
    public static Dialog showCoursePriceDialogForCurrentActivity(CourseDetailResponse courseDetail, ResultCallback buyCallback,
                                                                 ResultCallback priceCallback) {
        Activity activity = getCurrentActivity();
        List<CoursePayDateData> prices = courseDetail == null ? null : courseDetail.getCoursepriceData();
        // With no price options, a one-button purchase dialog shows the course price and hands the
        // whole course to buyCallback.
        if (prices == null || prices.isEmpty()) {
            // A null course shows an empty message, and buying still calls buyCallback, with null.
            return show(activity, null, courseDetail == null ? "" : "价格：" + StringUtil.nullToEmpty(courseDetail.getPrice()), "购买", () -> {
                if (buyCallback != null) buyCallback.onResult3(courseDetail);
            }, "取消", null);
        }
        List<String> labels = new ArrayList<>();
        for (CoursePayDateData price : prices) {
            // The labels keep the order of prices, so the chosen index picks the same option from
            // prices.
            labels.add(StringUtil.nullToEmpty(price.getIprice()));
        }
        return showList(activity, "选择价格", labels, index -> {
            if (priceCallback != null) priceCallback.onResult3(prices.get(index));
        });
    }

    public static Dialog showCouponListForCurrentActivity(String courseId, List<?> coupons, ResultCallback callback) {
        List<String> labels = new ArrayList<>();
        if (coupons != null) {
            for (Object coupon : coupons) {
                // Each coupon is labelled by its toString, and the callback gets the coupon object
                // itself.
                labels.add(String.valueOf(coupon));
            }
        }
        return showList(getCurrentActivity(), "选择优惠券", labels, index -> {
            if (callback != null) callback.onResult3(coupons.get(index));
        });
    }

    public static Dialog showPayWayDialogForCurrentActivity(String courseId, String payDesc, List<PayWayData> payWays, ResultCallback callback) {
        List<String> labels = new ArrayList<>();
        if (payWays != null) {
            for (PayWayData payWay : payWays) {
                labels.add(StringUtil.nullToEmpty(payWay.getPaytext()));
            }
        }
        // payDesc serves as the list title.
        return showList(getCurrentActivity(), payDesc, labels, index -> {
            if (callback != null) callback.onResult3(payWays.get(index));
        });
    }

    public static Dialog showTwoOptionDialogForCurrentActivity(String content, String title, String firstText, String secondText,
                                                               int firstColor, int secondColor, DialogClickCallback firstCallback,
                                                               DialogClickCallback secondCallback) {
        // The first text is the positive button and the second the negative. A back press also
        // runs the second callback, through the cancel listener that show sets.
        return show(getCurrentActivity(), title, content, firstText, () -> {
            if (firstCallback != null) firstCallback.onDialogClick();
        }, secondText, () -> {
            if (secondCallback != null) secondCallback.onDialogClick();
        });
    }

    /** As the two-option dialog, with a third button that dials the phone number. */
    public static Dialog showThreeOptionDialogForCurrentActivity(String content, String title, String firstText, String secondText,
                                                                 int firstColor, int secondColor, DialogClickCallback firstCallback,
                                                                 DialogClickCallback secondCallback, String phone,
                                                                 DialogClickCallback phoneCallback) {
        // Built here instead of through show because it needs a neutral button. Unlike show, it
        // sets no cancel listener, so a back press calls none of the callbacks.
        Activity activity = getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(content == null ? "" : content);
        if (firstText != null) {
            builder.setPositiveButton(firstText, (d, w) -> {
                if (firstCallback != null) firstCallback.onDialogClick();
            });
        }
        if (secondText != null) {
            builder.setNegativeButton(secondText, (d, w) -> {
                if (secondCallback != null) secondCallback.onDialogClick();
            });
        }
        if (!TextUtils.isEmpty(phone)) {
            // The phone number is the button label, and the button only calls phoneCallback.
            builder.setNeutralButton(phone, (d, w) -> {
                if (phoneCallback != null) phoneCallback.onDialogClick();
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
