package com.priroren.stock.tool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MessageData;
import com.priroren.stock.data.entity.ShareInfoData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.MessageParser;
import com.priroren.stock.network.HttpUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Blocking multipart posts of the forum, chat, avatar and strategy-share screens. Every method
 * does network I/O, so callers run it on a worker thread; the outcome goes back through the
 * caller's handler:
 * - posts (uploadArticle*): what 0 with "shareError" in the data on success, what 1 with the
 *   server's "message" on a refusal, what 1 without "message" when the request failed;
 * - chat images (uploadImage with a path): what 0 or 1 with the parsed MessageData as obj,
 *   carrying the caller's uploadId so the pending row can be found;
 * - avatars (uploadImage/uploadFile with a File): what 0 on success, 1 otherwise;
 * - strategy share images: what 10001 with the ShareInfoData as obj, -1 on failure.
 */
public class UploadHelper {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    public static void uploadArticle(byte[] image, String url, String userToken, String innerCode, int type,
                                     String mid, String sid, String title, String content, String fid,
                                     String extra, String atUsers, Handler handler) {
        MultipartBody.Builder builder = articleForm(image, userToken, innerCode, type, mid, sid, title,
                content, fid, extra, atUsers);
        postArticle(url, builder, handler);
    }

    public static void uploadArticleWithTid(byte[] image, String url, String userToken, String innerCode, int type,
                                            String mid, String sid, String title, String content, String fid,
                                            String extra, String atUsers, String topicId, Handler handler) {
        MultipartBody.Builder builder = articleForm(image, userToken, innerCode, type, mid, sid, title,
                content, fid, extra, atUsers);
        builder.addFormDataPart("tid", StringUtil.nullToEmpty(topicId));
        postArticle(url, builder, handler);
    }

    public static void uploadArticleWithSummary(byte[] image, String url, String userToken, String innerCode,
                                                int type, String mid, String sid, String title, String content,
                                                String fid, String extra, String atUsers, String courseId,
                                                String summary, Handler handler) {
        MultipartBody.Builder builder = articleForm(image, userToken, innerCode, type, mid, sid, title,
                content, fid, extra, atUsers);
        builder.addFormDataPart("courseid", StringUtil.nullToEmpty(courseId));
        builder.addFormDataPart("summary", StringUtil.nullToEmpty(summary));
        postArticle(url, builder, handler);
    }

    /**
     * Sends one chat image with the caller's form values. The reply is read as a send result; on
     * a failed request the message holds only the uploadId, so the row is marked as failed.
     */
    public static void uploadImage(String filePath, String url, List<KeyValueData> params, Handler handler,
                                   String uploadId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (KeyValueData param : params) {
                builder.addFormDataPart(param.getKey(), StringUtil.nullToEmpty(param.getValue()));
            }
        }
        File file = new File(filePath);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(JPEG, file));
        MessageData message = null;
        try {
            message = MessageParser.parseSendResult(post(url, builder));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (message == null) {
            message = new MessageData();
        }
        message.setUploadId(uploadId);
        Message msg = Message.obtain();
        msg.what = "1".equals(message.getResult()) ? 0 : 1;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Sends a picked avatar; what 0 when the server answers success, 1 otherwise.
     */
    public static void uploadFile(File file, String url, String userToken, Handler handler) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("usertoken", StringUtil.nullToEmpty(userToken));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(JPEG, file));
        boolean success = false;
        try {
            success = CommonDataParser.isSuccess(post(url, builder));
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(success ? 0 : 1);
    }

    /**
     * Sends a strategy's share screenshot with the strategy id; 10001 carries the share info the
     * server answers, -1 reports a failure.
     */
    public static void uploadStrategyImage(File file, String url, String userToken, Handler handler,
                                           int strategyId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("usertoken", StringUtil.nullToEmpty(userToken));
        builder.addFormDataPart("strategyid", String.valueOf(strategyId));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(JPEG, file));
        try {
            String json = post(url, builder);
            if (CommonDataParser.isSuccess(json)) {
                Message msg = Message.obtain();
                msg.what = 10001;
                msg.obj = CommonDataParser.fromJson2(json, ShareInfoData.class);
                handler.sendMessage(msg);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(-1);
    }

    private static MultipartBody.Builder articleForm(byte[] image, String userToken, String innerCode, int type,
                                                     String mid, String sid, String title, String content,
                                                     String fid, String extra, String atUsers) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("usertoken", StringUtil.nullToEmpty(userToken));
        builder.addFormDataPart("innercode", StringUtil.nullToEmpty(innerCode));
        builder.addFormDataPart("type", String.valueOf(type));
        builder.addFormDataPart("mid", StringUtil.nullToEmpty(mid));
        builder.addFormDataPart("sid", StringUtil.nullToEmpty(sid));
        builder.addFormDataPart("title", StringUtil.nullToEmpty(title));
        builder.addFormDataPart("content", StringUtil.nullToEmpty(content));
        builder.addFormDataPart("fid", StringUtil.nullToEmpty(fid));
        builder.addFormDataPart("extra", StringUtil.nullToEmpty(extra));
        builder.addFormDataPart("atusers", StringUtil.nullToEmpty(atUsers));
        // A post without a picture sends no file part.
        if (image != null) {
            builder.addFormDataPart("file", "image.jpg", RequestBody.create(JPEG, image));
        }
        return builder;
    }

    /**
     * Posts the form and reports as the post handlers read it: "status" success gives what 0 with
     * the reply's "shareError"; any other status gives what 1 with its "info" as "message"; a
     * failed request gives what 1 with no "message".
     */
    private static void postArticle(String url, MultipartBody.Builder builder, Handler handler) {
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        msg.what = 1;
        try {
            JSONObject reply = new JSONObject(post(url, builder));
            if ("success".equals(reply.optString("status"))) {
                msg.what = 0;
                if (!reply.isNull("shareError")) {
                    data.putString("shareError", reply.getString("shareError"));
                }
            } else if (!reply.isNull("info")) {
                data.putString("message", reply.getString("info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.setData(data);
        handler.sendMessage(msg);
    }

    private static String post(String url, MultipartBody.Builder builder) throws Exception {
        byte[] body = HttpUtil.postBytes(url, builder.build(), 0);
        return body == null ? null : StringUtil.bytesToUtf8(body);
    }
}
