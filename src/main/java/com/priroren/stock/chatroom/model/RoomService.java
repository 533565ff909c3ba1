/*
 * Loads chat-room data through ApiUrlRouter requests and hands results back asynchronously. Room
 * info and sent messages go through SimpleCallbackFuture objects run on the injected TaskExecutor.
 * Courses go to a list of observers fed from BackgroundExecutor, and history goes through
 * AsyncTask callbacks. Room info and the course list are cached on the instance and reused unless
 * the caller forces a reload. Each background step catches its exceptions and returns null, and
 * the completion step turns that null into an exception callback, a null history list or an empty
 * course list.
 */
package com.priroren.stock.chatroom.model;

import android.os.AsyncTask;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.priroren.stock.chatroom.common.CallbackFuture;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.chatroom.common.SimpleCallbackFuture;
import com.priroren.stock.chatroom.common.task.BackgroundExecutor;
import com.priroren.stock.chatroom.common.task.TaskExecutor;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.Course2;
import com.priroren.stock.chatroom.model.entity.HistoryMessage;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.data.request.ApiRequest;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.exception.ApplicationException;
import com.priroren.stock.exception.ApplicationTimeOutException;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.tool.ToastTool;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class RoomService implements IService {
    private TaskExecutor executor;
    private List<Course2> mCourses = new ArrayList<>();
    private static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()//
            .connectTimeout(15, TimeUnit.SECONDS)//
            .writeTimeout(15, TimeUnit.SECONDS)//
            .readTimeout(15, TimeUnit.SECONDS)//
            .build();

    private LiveRoomEntity2 mVideoEntity;
    /**
     * Holds the last non-null room response, whatever its code; together with mVideoEntity it
     * decides whether getRoomInfo can skip the request.
     */
    private CommResponse<LiveRoomEntity2> mResponse;

    public RoomService(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * The future is returned before the request runs, and its callback is read only when the task
     * completes. A callback set after that point gets nothing, and with no callback the response
     * is still cached.
     */
    public SimpleCallbackFuture<CommResponse<LiveRoomEntity2>, ChatRoomErrorCode> getRoomInfo(final boolean isForce,
                                                                                  final String userId,
                                                                                  final String liveId,
                                                                                  final int source) {
        final SimpleCallbackFuture<CommResponse<LiveRoomEntity2>, ChatRoomErrorCode> aResult = new SimpleCallbackFuture<>();

        executor.execute(new TaskExecutor.Task<CommResponse<LiveRoomEntity2>>() {

            @Override
            public CommResponse<LiveRoomEntity2> runInBackground() {
                // The cache needs both the response and its data. A response whose getData() was
                // null leaves mVideoEntity null, so the next call fetches again even without
                // isForce.
                if (mResponse != null && mVideoEntity != null && !isForce) {
                    // A cache hit still goes through onCompleted, which stores the same response
                    // again and repeats the callback dispatch.
                    return mResponse;
                } else {
                    try {
                        // The source int is sent as its decimal string, e.g. 2 becomes "2".
                        LivePackage lp = new LivePackage(403, userId, liveId, source + "");
                        ApiUrlRouter.sendRequest(lp);
                        CommResponse<LiveRoomEntity2> roomCreate = LiveParseUtil.parseLiveRoom((String) lp.getData());
                        return roomCreate;
                    } catch (ApplicationException e) {
                        e.printStackTrace();
                    } catch (ApplicationTimeOutException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached after any exception; onCompleted then shows a toast and reports
                // onException.
                return null;
            }

            @Override
            public void onCompleted(CommResponse<LiveRoomEntity2> response) {
                if (response == null) {
                    ToastTool.showToast("网络连接异常");
                    if (aResult.getCallback() != null) {
                        aResult.getCallback().onException(new ApplicationException("网络连接异常"));
                    }
                } else {
                    // Cached before the callback check, so the state updates even when no callback
                    // was set.
                    mResponse = response;
                    mVideoEntity = response.getData();
                    if (aResult.getCallback() == null) {
                        return;
                    } else {
                        // Codes 0, -1 and -2 have their own callbacks; any other code is cached and
                        // reported through onException.
                        if (mResponse.getCode() == 0) {
                            aResult.getCallback().onSuccess(mResponse);
                        } else if (mResponse.getCode() == -1) {
                            aResult.getCallback().onFailed(ChatRoomErrorCode.AccessDenied);
                        } else if (mResponse.getCode() == -2) {
                            aResult.getCallback().onFailed(ChatRoomErrorCode.NoVideo);
                        } else {
                            aResult.getCallback().onException(new ApplicationException("异常"));
                        }
                    }
                }
            }
        });

        return aResult;
    }

    /**
     * Holds each registration separately, so adding the same observer twice gets it notified
     * twice, and one removal takes out one occurrence.
     */
    private List<Observer<List<Course2>>> mCourseObservers = new ArrayList<>();

    /**
     * Passing false removes the observer; getCourses tells every registered observer the list.
     */
    public void registerCoursesObserver(@NonNull Observer<List<Course2>> observer, boolean add) {
        if (add) {
            mCourseObservers.add(observer);
        } else {
            mCourseObservers.remove(observer);
        }
    }

    public void getCourses(boolean isForce,@NonNull final String userId) {
        // With a non-empty cache and no force, observers are notified at once on the calling
        // thread; otherwise they are notified from onCompleted after the request.
        if (mCourses.isEmpty() || isForce) {
            BackgroundExecutor.getInstance().execute(new BackgroundExecutor.BackgroundTask<CommResponse<List<Course2>>>() {
                @Override
                public CommResponse<List<Course2>> runInBackground() {
                    try {
                        LivePackage lp = new LivePackage(421, userId);
                        ApiUrlRouter.sendRequest(lp);
                        CommResponse<List<Course2>> courseCreate = LiveParseUtil.parseCourses2((String) lp.getData());
                        return courseCreate;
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
                public void onCompleted(CommResponse<List<Course2>> response) {
                    // Cleared even when the request failed, so a failure gives observers an empty
                    // list and the next call requests again.
                    mCourses.clear();
                    if (response != null && response.getData() != null) {
                        mCourses.addAll(response.getData());
                    }
                    sendCourses();
                }
            });
        } else {
            sendCourses();
        }
    }

    /**
     * isMasterSay picks one of the two private loaders, which differ only in the request id they
     * send.
     */
    public RoomService getHistoryMessage(@NonNull String roomId,@NonNull String id,boolean isMasterSay,OnHistoryMsgBack callBack) {
        return isMasterSay?getMasterSayHistoryMessage(roomId, id, callBack):getHistoryMessage(roomId, id, callBack);
    }

    private RoomService getHistoryMessage(@NonNull final String roomId,@NonNull   final String id,final OnHistoryMsgBack callBack){
        // When the id, the room id or the user token is empty, no task starts and callBack is
        // never called.
        if (TextUtils.isEmpty(id)||TextUtils.isEmpty(roomId)|| TextUtils.isEmpty(UserManager.getUserToken())){
           return this;
        }
        // THREAD_POOL_EXECUTOR keeps history loads off the serial AsyncTask queue, so they do not wait
        // behind other tasks.
        new AsyncTask<String, String, HistoryMessage>() {
            @Override
            protected HistoryMessage doInBackground(String... strings) {
                List<KeyValueData> keyValueList;
                keyValueList = new ArrayList<>();
                keyValueList.add(new KeyValueData("roomId", roomId));
                keyValueList.add(new KeyValueData("id", id));
                keyValueList.add(new KeyValueData("direction", "-1"));
                keyValueList.add(new KeyValueData("order", "-1"));
                // The token is read again on the background thread, so the value sent is the one
                // at send time, not the one checked above.
                keyValueList.add(new KeyValueData("userToken", UserManager.getUserToken()));
                ApiRequest request = new ApiRequest(495, keyValueList);
                try {
                    ApiUrlRouter.sendRequest(request);
                    String responseResult = (String)request.getData();
                    return GsonHelper.getInstance().fromJson(responseResult, HistoryMessage.class);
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
            protected void onPostExecute(HistoryMessage historyMessage) {
                // onPostExecute runs on the main thread. A null response, a missing im_data list
                // or an empty one all end in onEvent(null), never an empty list.
                if (historyMessage!=null&& historyMessage.getIm_data()!=null&& !historyMessage.getIm_data().isEmpty()){
                    List<MessageWrap> msgs = new ArrayList<>();
                    for (ChatRoomCustomMessage iMMessage : historyMessage.getIm_data()) {
                        // Null entries are skipped, so the list passed on can be shorter than
                        // im_data.
                        if (iMMessage==null){
                            continue;
                        }
                        // Each entry becomes a chat-room custom message for this room with no
                        // attachment. Its sender is set from the entry's user id, and it is
                        // wrapped together with the raw entry.
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,null);
                        message.setFromAccount(iMMessage.getUserId());
                        msgs.add(MessageWrap.getInstance(message,iMMessage));
                    }
                    if (callBack!=null){
                        callBack.onEvent(msgs);
                    }
                }else {
                    if (callBack!=null){
                        callBack.onEvent(null);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return this;
    }

    /**
     * Same flow and empty-input rules as the private getHistoryMessage, sent with a different
     * request id.
     */
    private RoomService getMasterSayHistoryMessage(@NonNull final String roomId,@NonNull final String id,final OnHistoryMsgBack callBack){
        if (TextUtils.isEmpty(id)||TextUtils.isEmpty(roomId)|| TextUtils.isEmpty(UserManager.getUserToken())){
            return this;
        }
        new AsyncTask<String, String, HistoryMessage>() {
            @Override
            protected HistoryMessage doInBackground(String... strings) {
                List<KeyValueData> keyValueList;
                keyValueList = new ArrayList<>();
                keyValueList.add(new KeyValueData("roomId", roomId));
                keyValueList.add(new KeyValueData("id", id));
                keyValueList.add(new KeyValueData("direction", "-1"));
                keyValueList.add(new KeyValueData("order", "-1"));
                keyValueList.add(new KeyValueData("userToken", UserManager.getUserToken()));
                ApiRequest request = new ApiRequest(496, keyValueList);
                try {
                    ApiUrlRouter.sendRequest(request);
                    String responseResult = (String) request.getData();
                    return GsonHelper.getInstance().fromJson(responseResult, HistoryMessage.class);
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
            protected void onPostExecute(HistoryMessage historyMessage) {
                if (historyMessage!=null&& historyMessage.getIm_data()!=null&& !historyMessage.getIm_data().isEmpty()){
                    List<MessageWrap> msgs = new ArrayList<>();
                    for (ChatRoomCustomMessage iMMessage : historyMessage.getIm_data()) {
                        if (iMMessage==null){
                            continue;
                        }
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,null);
                        message.setFromAccount(iMMessage.getUserId());
                        msgs.add(MessageWrap.getInstance(message,iMMessage));
                    }
                    if (callBack!=null){
                        callBack.onEvent(msgs);
                    }
                }else {
                    if (callBack!=null){
                        callBack.onEvent(null);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        return this;
    }

    public interface OnHistoryMsgBack{
        void onEvent(List<MessageWrap> history);
    }

    /**
     * Passes the shared mCourses list itself, so observers see later clears and refills unless
     * they copy it.
     */
    private void sendCourses() {
        for (Observer<List<Course2>> observer : mCourseObservers) {
            observer.onEvent(mCourses);
        }
    }

    /**
     * Returns true until a room response with non-null data has been cached; a forced reload that
     * fails keeps the old data.
     */
    public boolean roomInfoIsExpire() {
        return mVideoEntity == null;
    }

    /**
     * Resolves the future with onSuccess for code 0 and with onFailed and the server code
     * otherwise. It calls onException when the request or parsing threw.
     */
    public CallbackFuture<CommResponse<MessageWrap>,Integer> sendMessage(@NonNull final String msg,@NonNull final String roomId){
        final SimpleCallbackFuture<CommResponse<MessageWrap>,Integer> future = new SimpleCallbackFuture<>();
        executor.execute(new TaskExecutor.Task<CommResponse<MessageWrap>>() {
            @Override
            public CommResponse<MessageWrap> runInBackground() {
                // A fresh response is built for each call, and only its code and data are filled
                // in from the reply.
                CommResponse<MessageWrap> response = new CommResponse<>();
                try {
                    List<KeyValueData> kv = new ArrayList<>();
                    kv.add(new KeyValueData("roomId", roomId));
                    kv.add(new KeyValueData("content", msg));
                    kv.add(new KeyValueData("usertoken", UserManager.getUserToken()));
                    ApiRequest request = new ApiRequest(497, kv, true);
                    ApiUrlRouter.sendRequest(request);
                    String jsonData = (String) request.getData();
                    JSONObject object = new JSONObject(jsonData);
                    // All three must hold: a "code" key, a code of 0, and a non-null "im_msg". For
                    // example, code 0 with im_msg null skips this block and reaches the line below
                    // with code 0, so onSuccess later gets a response with no data.
                    if (object.has("code") && object.getInt("code") == 0 && !object.isNull("im_msg")) {
                        // Fails with a JSONException when "im_msg" is not an object
                        object.getJSONObject("im_msg");
                        // im_msg is read back as a string and parsed by Gson into the message
                        // body, whose user id becomes the sender.
                        ChatRoomCustomMessage body = GsonHelper.getInstance().fromJson(object.getString("im_msg"),ChatRoomCustomMessage.class);
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,null);
                        message.setFromAccount(body.getUserId());
                        response.setData(MessageWrap.getInstance(message,body));
                        response.setCode(0);
                        return response;
                    }
                    // A reply without a "code" key is reported as -999 through onFailed.
                    response.setCode(object.has("code") ? object.getInt("code") : -999);
                    return response;
                } catch (ApplicationException e) {
                    e.printStackTrace();
                } catch (ApplicationTimeOutException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception, including a reply that is not JSON or an im_msg that is not an
                // object, ends here and becomes onException.
                return null;
            }

            @Override
            public void onCompleted(CommResponse<MessageWrap> courseCommResponse) {
                DataCallback result = future.getCallback();
                if(result == null)
                    return;
                if(courseCommResponse == null) {
                    result.onException(new ApplicationException("异常"));
                    return;
                }
                if(courseCommResponse.getCode() == 0){
                    result.onSuccess(courseCommResponse);
                }else{
                    result.onFailed(courseCommResponse.getCode());
                }
            }
        });
        return future;

    }
}
