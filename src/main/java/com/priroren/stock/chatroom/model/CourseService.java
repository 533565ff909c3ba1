/*
 * Fetches two kinds of course data off the main thread and reports each outcome through a typed
 * callback. Each method hands an anonymous AsyncTask to TaskRunner: doInBackground builds a
 * request, sends it with ApiUrlRouter.sendRequest, reads the response string back from the same
 * request object and parses it. Any exception becomes a null result. onPostExecute, which
 * AsyncTask runs on the main thread, turns that null into an error callback and anything else into
 * success. The class keeps no state, so calls are independent and may overlap.
 */
package com.priroren.stock.chatroom.model;

import android.os.AsyncTask;

import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.PreBuyCourseDetail;
import com.priroren.stock.chatroom.model.entity.UserCourse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.exception.ApplicationException;
import com.priroren.stock.exception.ApplicationTimeOutException;
import com.priroren.stock.request.KeyValueRequest;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.util.TaskRunner;

import java.util.ArrayList;
import java.util.List;

public class CourseService implements IService {

    /**
     * Asks for the course details tied to nrid and parses the JSON into a PreBuyCourseDetail.
     * callBack may be null; the request is still sent, but the result is dropped.
     */
    public void getPerBuyCourse(final String nrid, final RequestCallBack<PreBuyCourseDetail, String> callBack) {
        TaskRunner.execute(new AsyncTask<String, String, PreBuyCourseDetail>() {
            @Override
            protected PreBuyCourseDetail doInBackground(String... strings) {
                try {
                    // The server receives exactly these three key-value pairs; the action value is
                    // what selects the operation, so it must stay in sync with the server.
                    List<KeyValueData> params = new ArrayList<KeyValueData>();
                    params.add(new KeyValueData("action",  "getcourseshowlist"));
                    params.add(new KeyValueData("nrid",  nrid));
                    params.add(new KeyValueData("userToken",  UserSession.getUserTokenOrDeviceToken()));
                    KeyValueRequest keyValueRequest = new KeyValueRequest(462, params);
                    // The response is read back from keyValueRequest after this call returns, so
                    // the send must finish before getData is called.
                    ApiUrlRouter.sendRequest(keyValueRequest);

                    // A non-String payload makes the cast throw, and a parse failure throws too;
                    // both end in the generic Exception catch, so the result is null.
                    return CommonDataParser.fromJson2((String) keyValueRequest.getData(), PreBuyCourseDetail.class);
                } catch (ApplicationException e) {
                    e.printStackTrace();
                } catch (ApplicationTimeOutException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every failure path ends here, including a timeout. Only the stack trace records
                // the cause, and the caller just sees the fixed error text.
                return null;
            }

            @Override
            protected void onPostExecute(PreBuyCourseDetail courseDetail) {
                if (callBack == null) {
                    return;
                }
                // Null stands for any network, cast or parse failure, so the error message cannot
                // tell these cases apart.
                if (courseDetail == null) {
                    callBack.onError("网络异常");
                    return;
                }
                callBack.onSucceed(courseDetail);
            }
        }, new String[0]);
    }

    /**
     * Uses LivePackage with ID 406, whose getRequestData sends only the user token, and parses the
     * reply with LiveParseUtil.parseUserCourses.
     */
    public void getRmdCourses(final RequestCallBack<CommResponse<UserCourse>, String> callBack) {
        TaskRunner.execute(new AsyncTask<String, String, CommResponse<UserCourse>>() {
            @Override
            protected CommResponse<UserCourse> doInBackground(String... strings) {
                try {
                    LivePackage livePackage = new LivePackage(406);
                    ApiUrlRouter.sendRequest(livePackage);
                    // parseUserCourses returns null on malformed JSON instead of throwing, so that
                    // case is reported through the same null path.
                    return LiveParseUtil.parseUserCourses((String) livePackage.getData());
                } catch (ApplicationException e) {
                    e.printStackTrace();
                } catch (ApplicationTimeOutException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(CommResponse<UserCourse> userCourseCommResponse) {
                if (callBack == null) {
                    return;
                }

                // There are three outcomes: a null response gives the fixed text; a response whose
                // data is null passes on the server's own message, which may itself be null;
                // anything else is a success.
                if (userCourseCommResponse == null) {
                    callBack.onError("网络异常");
                    return;
                }

                if (userCourseCommResponse.getData() == null) {
                    callBack.onError(userCourseCommResponse.getMessage());
                    return;
                }

                callBack.onSucceed(userCourseCommResponse);
            }
        }, new String[0]);
    }

    /**
     * Callback pair for the requests above. R is the success payload and E the error payload, and
     * both methods here use a String for E.
     */
    public interface RequestCallBack<R, E> {

        void onSucceed(R response);

        void onError(E errorMsg);

    }
}
