/*
 * Screen that uploads one fixed local video file through the chat service with file type 5 when
 * the page2l view is tapped, and reports the outcome in a toast. The click handler builds the file
 * list. uploadFiles turns that list into a map of request bodies, cancels any upload still held in
 * uploadCall, and enqueues a new Retrofit call. The callbacks on that call parse the reply.
 */
package com.priroren.stock;

import android.os.Bundle;
import android.view.View;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.UploadFilesTJZEntity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.teldavan.library.rx.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestActivity extends SystemBasicSubActivity {

    /**
     * Holds the latest upload call so the next upload can cancel it; it is null until the first
     * upload.
     */
    Call<String> uploadCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.page2l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<File> files =  new ArrayList<>();
                files.add(new File("/storage/emulated/0/Download/VID_20201021_114500.mp4"));
                uploadFiles(files,5);
            }
        });
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean n) {

    }

    @Override
    protected void setLayout() {
        setContentView( R.layout.activity_test);
    }

    @Override
    protected void updateViewData(int what, String result) {

    }

    private void uploadFiles(List<File> fileList,int fileType) {
        // An empty list, as judged by StockCommonUtils.isListEmpty, sends nothing and leaves any
        // running upload alone.
        if (StockCommonUtils.isListEmpty(fileList)) {
            return;
        }
        HashMap<String, RequestBody> requestBodyHashMap = new HashMap<>();
        for (File file : fileList) {
            // The key is shaped so that, as a multipart part name, it reads name="files";
            // filename="clip.mp4" for a file named clip.mp4. Two files with the same name share a
            // key, so the later one replaces the earlier in the map.
            requestBodyHashMap.put("files\"; filename=\"" + file.getName(), TradeRequestBodies.buildUploadBody(file));
        }
        // Cancelling before replacing keeps at most one upload from this screen in flight; the
        // cancelled call's onFailure sees isCanceled and shows no toast.
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
        }
        uploadCall = ServiceFactory.getChatService().uploadFiles(requestBodyHashMap, UserSession.getUserTokenOrDeviceToken(),fileType);
        uploadCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // No toast for a cancelled call or for a screen that is finishing or already
                // destroyed.
                if (!call.isCanceled() && !isFinishing() && !isDestroyed()) {
                    ToastTool.showToast("上传文件失败");
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body is ignored with no message. Otherwise the reply counts as a
                // success only when it parses, its code is 0 and its data is present; on success
                // the raw body is shown.
                if (!isFinishing() && !isDestroyed() && !StockCommonUtils.isEmpty(response.body())) {
                    UploadFilesTJZEntity uploadFilesTJZEntity = CommonDataParser.fromJson2(response.body(), UploadFilesTJZEntity.class);
                    if (uploadFilesTJZEntity == null || uploadFilesTJZEntity.getCode() != 0 || uploadFilesTJZEntity.getData() == null) {
                        ToastTool.showToast("上传失败");
                        LogUtil.logError("上传失败：" + response.body());
                    } else {
                        ToastTool.showToast(response.body());
                        LogUtil.logError("上传成功：" + response.body());
                    }
                }
            }
        });
    }

}
