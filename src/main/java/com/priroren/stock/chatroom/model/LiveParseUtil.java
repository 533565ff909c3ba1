/*
 * Turns JSON response strings into the chat-room entity types. Most methods use Gson with an
 * anonymous TypeToken, so the generic wrapper type, such as CommResponse of a List, survives
 * erasure. Most methods return null on null or empty input. The parse-error handling differs by
 * method: some catch JsonSyntaxException and return null, parseBanner and parseCourses2 catch only
 * JSONException, and the rest let Gson's exceptions reach the caller. The class keeps no state.
 */
package com.priroren.stock.chatroom.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.Course;
import com.priroren.stock.chatroom.model.entity.Course2;
import com.priroren.stock.chatroom.model.entity.ILiveRoom;
import com.priroren.stock.chatroom.model.entity.LiveItem;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.TextCourse;
import com.priroren.stock.chatroom.model.entity.TextRmdLiveData;
import com.priroren.stock.chatroom.model.entity.UserCourse;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.util.GsonHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveParseUtil {

    /**
     * First reads the top-level "data" field with org.json, then has Gson parse that field's
     * string form. A missing or JSON-null "data" gives null. Malformed outer JSON also gives null
     * after printing the trace, but a Gson error inside "data" is thrown.
     */
    public static List<ADLinkData> parseBanner(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        List<ADLinkData> banners = null;

        try {
            JSONObject jo = new JSONObject(response);

            if (!jo.isNull("data")) {
                Gson gson = new Gson();
                String dataStr = jo.getString("data");
                // The empty anonymous subclass keeps List<ADLinkData> available at runtime, so
                // Gson builds ADLinkData elements and not generic maps.
                banners = gson.fromJson(dataStr, new TypeToken<List<ADLinkData>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return banners;
    }

    /**
     * There is no try block here, so malformed JSON throws JsonSyntaxException at the caller.
     */
    public static CommResponse<List<CourseDetailResponse>> parseCourseList(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        CommResponse<List<CourseDetailResponse>> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<List<CourseDetailResponse>>>() {
        }.getType());

        return commResponse;
    }

    public static CommResponse<List<Course>> parseCourses(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        CommResponse<List<Course>> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<List<Course>>>() {
        }.getType());

        return commResponse;
    }

    /**
     * Parses the same string twice: first into the full response, then, if a "datas" field exists,
     * into a list that replaces data. A JSONException in the second pass keeps whatever the first
     * pass produced.
     */
    public static CommResponse<List<Course2>> parseCourses2(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        CommResponse<List<Course2>> commResponse = null;

        try {

            Type type = new TypeToken<CommResponse<List<Course2>>>() {
            }.getType();

            commResponse = (CommResponse<List<Course2>>) GsonHelper.getInstance().fromJson(jsonStr, type);

            // the course list may also be delivered under "datas"
            JSONObject jo = new JSONObject(jsonStr);
            if (jo.has("datas")) {
                Type type2 = new TypeToken<List<Course2>>() {
                }.getType();
                List<Course2> courses = (List<Course2>) GsonHelper.getInstance().fromJson(jo.getString("datas"), type2);
                commResponse.setData(courses);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return commResponse;
    }

    /**
     * Gson builds LiveItem elements, and the raw List cast hands them back as List<ILiveRoom>
     * without checking each element. Input that is only whitespace passes the isEmpty check, but
     * Gson returns null for it, which the check below catches.
     */
    public static List<ILiveRoom> parseLiveItems(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        CommResponse<List<LiveItem>> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<List<LiveItem>>>() {
        }.getType());

        if (commResponse == null) {
            return null;
        }

        return (List) commResponse.getData();
    }

    public static List<VideoEntity> parseLiveRmdData(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        CommResponse<List<VideoEntity>> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<List<VideoEntity>>>() {
        }.getType());

        if (commResponse == null) {
            return null;
        }

        return (List<VideoEntity>) commResponse.getData();
    }

    public static CommResponse<LiveRoomEntity2> parseLiveRoom(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        CommResponse<LiveRoomEntity2> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<LiveRoomEntity2>>() {
        }.getType());

        return commResponse;
    }

    /**
     * TextRmdLiveData is a concrete class, so a plain Class token is enough here and no TypeToken
     * is needed.
     */
    public static List<TextRmdLiveData.DataEntity> parseLiveTextRmdData(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        TextRmdLiveData commResponse = gson.fromJson(jsonStr, TextRmdLiveData.class);

        return commResponse.getData();
    }

    /**
     * Malformed JSON is caught and gives null, as does empty input.
     */
    public static CommResponse<List<UserCourse.Item>> parseMyWatchLives(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            CommResponse<List<UserCourse.Item>> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<List<UserCourse.Item>>>() {
            }.getType());

            return commResponse;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * There is no empty check here; Gson returns null for a null or empty string, and malformed
     * JSON is caught and gives null.
     */
    public static CommResponse<TextCourse> parseTextCourse(String jsonStr) {
        try {
            Gson gson = new Gson();
            CommResponse<TextCourse> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<TextCourse>>() {
            }.getType());

            return commResponse;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Handles nulls in the same way as parseTextCourse. CourseService.getRmdCourses relies on this
     * and reports a null result as a network error.
     */
    public static CommResponse<UserCourse> parseUserCourses(String jsonStr) {
        try {
            Gson gson = new Gson();
            CommResponse<UserCourse> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<UserCourse>>() {
            }.getType());

            return commResponse;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Nothing is caught here, so a JsonSyntaxException reaches the caller.
     */
    public static CommResponse<VideoEntity> parseVideoInfo(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        CommResponse<VideoEntity> commResponse = gson.fromJson(jsonStr, new TypeToken<CommResponse<VideoEntity>>() {
        }.getType());

        return commResponse;
    }
}
