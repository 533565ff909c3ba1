/*
 * Provides static helpers and shared static state for course screens. It loads a course's details
 * on a background thread, and it queues bill-number and coupon queries into the calling activity's
 * request cache for that activity to send. Other helpers move to the course description,
 * more-videos and detail screens, and record which course is being bought or was paid. All state
 * is held in public static fields that any screen can read or change. For example, onPaySuccess
 * sets refreshNeeded so the course data is loaded again.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.CourseDescActivity;
import com.priroren.stock.activity.pager.CourseDetailActivity;
import com.priroren.stock.activity.pager.CourseVideoMoreActivity;
import com.priroren.stock.data.entity.CouponData;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.entity.CoursePayDateData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.request.KeyValueRequest;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程管理者。
 *
 * 该类提供从网络获取课程详情的支持，以及一些其他与课程相关的辅助方法。
 */
public class CourseManager {

    /**
     * Has no methods, so it carries no results; loadCourseDetail accepts it but reports nothing
     * through it.
     */
    public interface CourseCallback {
    }

    /** Told whether the purchase could start (false when no screen can open the course's page). */
    public interface BuyCallback {
        /**
         * The default body does nothing, so implementers only override it if they care about the
         * outcome.
         */
        default void callBack(boolean isSucc) {
        }
    }

    /**
     * Static and shared by every screen. The methods below do not assign courseId or lastCourseId.
     */
    public static String courseId = "";
    public static String lastCourseId = "";
    /**
     * 是否需要刷新。
     */
    public static boolean refreshNeeded = true;
    /**
     * 课程详情加载状态。
     */
    public static int courseStatus = -1;
    /**
     *  支付方式。
     */
    public static String payType = "";
    /**
     *  订单编号。
     */
    public static String billNo = "";
    public static CoursePayDateData coursePayData;
    public static CouponData coupon;

    /**
     *  获取课程详情。
     */
    public static void loadCourseDetail(Activity context, String courseId, String clmobile, CourseCallback callback) {
        // If UserSession.tryOpenTradePage returns true for the current screen with argument 1, no
        // request is made at all.
        if (UserSession.tryOpenTradePage(ScreenRouter.currentActivity, 1)) return;

        // The request runs on a plain new thread because ApiUrlRouter.sendRequest is called
        // synchronously and the reply is read right after it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<KeyValueData> kds = new ArrayList<KeyValueData>();
                kds.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
                kds.add(new KeyValueData("action", "getcourse"));
                kds.add(new KeyValueData("courseid", courseId));

                // The key-value list is sent under request id 367, with the user token (or the
                // device token) and the course id.
                KeyValueRequest request = new KeyValueRequest(367, kds);
                try {
                    ApiUrlRouter.sendRequest(request);
                    // The reply text is read back from the same request object once sendRequest
                    // returns.
                    String jsonAll = (String) request.getData();
                    CourseDetailResponse courseInfo = CommonDataParser.fromJson2(jsonAll, CourseDetailResponse.class);
                    // A null parse result leaves courseStatus unchanged. Any exception is printed,
                    // which also leaves courseStatus as it was.
                    if (courseInfo != null) {
                        courseStatus = 0;
                        // The caller's clmobile replaces the parsed value only when it is not
                        // empty.
                        if (!StringUtil.isEmpty(clmobile)) {
                            courseInfo.setClmobile(clmobile);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static double parseDoubleSafe(String numStr) {
        Double r = 0.00;
        try {
            // Any failure falls back to 0.0, and this includes null, since
            // Double.parseDouble(null) throws and the exception is caught. For example, "12.5"
            // gives 12.5 and "abc" gives 0.0.
            r = Double.parseDouble(numStr);
        } catch (Exception ex) {
        }
        return r;
    }

    /**
     * The billNo parameter shadows the static billNo field, so this method leaves the field
     * unchanged.
     */
    public static void queryBillNo(SystemBasicActivity context, String paytype, String billNo) {
        List<KeyValueData> kds = new ArrayList<KeyValueData>();
        kds.add(new KeyValueData("action", "querybillno"));
        kds.add(new KeyValueData("billno", billNo));
        kds.add(new KeyValueData("paytype", paytype));

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(370);
        requestContext.setKeyValueDatas(kds);
        // The request is only cached on the activity under id 370; sending it and handling the
        // reply are up to that activity.
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestCouponList(SystemBasicActivity context, String courseID, String coock) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(418);
        List<KeyValueData> kds = new ArrayList<KeyValueData>();
        kds.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        kds.add(new KeyValueData("action", "getcouponlist"));
        // Asks for page index "1" with size "50" of the coupon list for the course.
        kds.add(new KeyValueData("index", "1"));
        kds.add(new KeyValueData("size", "50"));
        kds.add(new KeyValueData("cid", courseID));
        // The ucost entry is only included when coock is not empty.
        if (!StringUtil.isEmpty(coock))
            kds.add(new KeyValueData("ucost", coock));
        requestContext.setKeyValueDatas(kds);
        context.addRequestToRequestCache(requestContext);

    }

    /**
     *  跳转到课程介绍。
     */
    public static void openCourseDesc(SystemBasicActivity context, String courseID) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // The course id travels to the next screen through ActivityRequestContext.setId.
        requestContext.setId(courseID);
        context.moveNextActivity(CourseDescActivity.class, requestContext);
    }

    /**
     *  跳转到课程更多视频页面。
     */
    public static void openCourseVideoMore(SystemBasicActivity context, String courseId) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setId(courseId);
        context.moveNextActivity(CourseVideoMoreActivity.class, requestContext);
    }

    /** The course being paid for in the web page, and its title. */
    public static String currentCourseId = "";
    public static String currentCourseTitle = "";

    /** Opens the course's description, which holds the payment notes. */
    public static void openPayNotice(SystemBasicActivity context, String courseID) {
        // Only forwards to openCourseDesc, so the payment notice and the course description are
        // the same screen.
        openCourseDesc(context, courseID);
    }

    /** After the web page reports a paid course, its data is reloaded when the course shows next. */
    public static void onPaySuccess(SystemBasicActivity context, String courseId, String courseTitle) {
        // The context argument is not needed here; only the static fields are updated.
        currentCourseId = courseId;
        currentCourseTitle = courseTitle;
        refreshNeeded = true;
    }

    /** Buying a course: its detail page (CourseDetailActivity) holds the price and pay-way steps. */
    public static void buyCourse(Activity context, String courseId, String courseTitle, BuyCallback callback) {
        // The course id and title are recorded before the activity check, so even a purchase that
        // cannot start updates currentCourseId and currentCourseTitle.
        currentCourseId = courseId;
        currentCourseTitle = courseTitle;
        // Only a SystemBasicActivity can move to the next screen. Any other Activity gets
        // callBack(false), and a null callback is skipped.
        if (!(context instanceof SystemBasicActivity)) {
            if (callback != null) {
                callback.callBack(false);
            }
            return;
        }
        // On success no callback is made; the user simply lands on CourseDetailActivity with the
        // course id.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setId(courseId);
        ((SystemBasicActivity) context).moveNextActivity(CourseDetailActivity.class, requestContext);
    }

    public static void buyCourse(Activity context, String courseId, BuyCallback callback) {
        // This overload passes an empty title, which overwrites any title recorded earlier.
        buyCourse(context, courseId, "", callback);
    }

    public static void purchaseCourse(Activity context, String courseId, BuyCallback callback) {
        // This is the same as the three-argument buyCourse and also records an empty title.
        buyCourse(context, courseId, "", callback);
    }
}
