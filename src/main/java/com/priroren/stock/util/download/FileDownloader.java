/*
 * Performs HTTP work through one shared OkHttp client: form POST and query-string GET calls whose
 * bodies reach a result callback, and resumable file downloads exposed as an RxJava stream of
 * DownloadInfo. download() runs a chain on the io scheduler that first reserves the address in
 * runningCalls, then measures the remote length and the existing local file, then streams the
 * missing bytes with a Range header, appending to the file and emitting progress that is delivered
 * on the Android main thread. runningCalls is the state shared by download(), cancel() and the
 * download worker, which frees the address through release() on its success, completion and error
 * exits.
 */
package com.priroren.stock.util.download;

import com.priroren.stock.util.update.HttpManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;

/**
 * ================================================
 通用文件下载类,提供下载进度监听
封装了okhttp和rx
内置判断了任务是否在执行,如果在执行就不会执行新的任务了
用AtomicReference实现线程安全的单例
 * ================================================
 */

public class FileDownloader {
    /**
     * Lazily created single instance; getInstance stores it at most once through compare-and-set.
     */
    private static final AtomicReference<FileDownloader> instance = new AtomicReference<>();
    /**
     * Shared by the length probe, downloads, get() and post().
     */
    private OkHttpClient            client;
    /**
     * Calls in flight keyed by URL; a URL present here makes download() skip a new request for it.
     * download() reserves a URL here as it passes the filter; every access holds the map's lock.
     */
    private HashMap<String ,Call> runningCalls= new HashMap<>();

    private FileDownloader() {
        client = new OkHttpClient.Builder().build();//构造okhttpclient
    }

    /**
     * 创建DownLoadInfo
     */
    private DownloadInfo createInfo(String url,String dirPath,String fileName) {
        DownloadInfo info = new DownloadInfo(url);
        // Blocking network request; it is allowed here because download() subscribes the whole
        // chain on the io scheduler.
        long contentLength = fetchContentLength(url);
        info.setTotalLength(contentLength);
        info.setDirPath(dirPath);
        info.setFileName(fileName);
        File file = new File(dirPath, fileName);
        // The length of an existing file becomes the resume offset, e.g. a 3000-byte partial file
        // makes the later request ask for bytes=3000-.
        info.setDownloadedLength(file.exists() ? file.length() : 0);
        return info;
    }

    /**
     * 获取下载长度
     *
     * @apiNote 这里涉及到耗时操作, 不能放到主线程
     * @apiNote 实际上异常了会在观察者处理，这里return -1； 判断
     */
    private long fetchContentLength(String url) {
        // Sends a full GET, not a HEAD, and reads only the body's declared length before closing
        // the response without reading the body.
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // A zero length is turned into -1, the same marker returned for an unknown length,
                // a non-2xx reply or an IOException; DownloadOnSubscribe reports -1 as a wrong
                // address.
                return contentLength != 0 ? contentLength : -1;
            }else{
                if (response != null) response.close();
                return -1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static FileDownloader getInstance() {
        // If two threads race, both build an instance but only the compareAndSet winner is stored;
        // the loser loops, reads the winner and returns it, so every caller gets the same object.
        for (; ; ) {
            FileDownloader current = instance.get();
            if (current != null) {
                return current;
            }
            current = new FileDownloader();
            if (instance.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    /**
     * 创建DownLoadInfo的Observable
     */
    private ObservableSource<DownloadInfo> createInfoObservable(String dirPath,String fileName,String url) throws Exception {
        // createInfo runs when flatMap calls this, so the length probe happens on the subscribing
        // io thread rather than when download() is called.
        return Observable.just(createInfo(url,dirPath,fileName));
    }

    private boolean isNotRunning(String url) throws Exception {
        // Checks and reserves in one locked step: the first caller for an address stores a null
        // placeholder and gets true; a later caller gets false until release() or cancel() removes
        // the entry, and its stream then completes without emitting anything.
        synchronized (runningCalls) {
            if (runningCalls.containsKey(url)) {
                return false;
            }
            runningCalls.put(url, null);
            return true;
        }
    }

    /**
     * 创建DownloadOnSubscribe对应的Observable
     */
    private ObservableSource<DownloadInfo> createDownloadObservable(DownloadInfo info) throws Exception {
        // The transfer starts only when this Observable is subscribed, which the enclosing flatMap
        // does at once.
        return Observable.create(new DownloadOnSubscribe(info));
    }

    public void cancel(String url) {
        // Aborts a call that is already executing and frees the address; if only the null
        // placeholder is stored, nothing is aborted but the address is still freed. An aborted
        // OkHttp call makes the worker's read throw, and that error reaches the observer unless it
        // has disposed.
        synchronized (runningCalls) {
            Call call = runningCalls.get(url);
            if (call != null) {
                call.cancel();
            }
            runningCalls.remove(url);
        }
    }

    /** Frees the URL for a new download. */
    private void release(String url) {
        synchronized (runningCalls) {
            runningCalls.remove(url);
        }
    }

    /**
     * Appends keys and values to the address as given, then runs the GET asynchronously; the
     * result reaches cb on OkHttp's callback thread.
     */
    public void get(String url, Map<String, String> map, HttpManager.ResultCallback cb) {
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        if (map != null && !map.isEmpty()) {
            // Separator choice: an address ending in '?' is kept as is, one with a query gains
            // '&', one without gains '?'; e.g. 'a?x=1' with {y=2} becomes 'a?x=1&y=2'.
            if (sb.indexOf("?") != -1) {
                if (sb.indexOf("?") == sb.length() - 1) {
                } else {
                    sb.append("&");
                }
            } else {
                sb.append("?");
            }
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (it.hasNext()) {
                entry = it.next();
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
            // Drops the trailing '&' from the loop; the map is non-empty here, so the last
            // character is that '&'.
            if (sb.lastIndexOf("&") != -1) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        ResponseCallback rc = new ResponseCallback(cb);
        Request.Builder requestBuilder = new Request.Builder().url(sb.toString()).get();
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(rc);
    }

    public void post(String url, Map<String, String> map, HttpManager.ResultCallback cb) {
        // Sends the map entries as a form-encoded body; a null or empty map posts an empty form.
        ResponseCallback rc = new ResponseCallback(cb);
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        Request request = requestBuilder.build();
        Call call = client.newCall(request);
        call.enqueue(rc);
    }

    /**
     * Returns nothing: the observer's saved Disposable is the caller's only handle, and
     * cancel(url) is what aborts the HTTP call itself.
     */
    public void download(String url, String dirPath, String fileName, DownloadObserver observer) {
        // 过滤正在执行的任务，创建下载信息后开始下载
        Observable.just(url)
                .filter(u -> isNotRunning(u))
                .flatMap(u -> createInfoObservable(dirPath, fileName, u))
                .flatMap(info -> createDownloadObservable(info))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Adapts OkHttp's callback to ResultCallback, passing the failure message or the whole
     * response body as a string on OkHttp's thread.
     */
    static class ResponseCallback implements Callback {

        private HttpManager.ResultCallback listener;

        public ResponseCallback(HttpManager.ResultCallback listener) {
            this.listener = listener;
        }

        public void onFailure(Call call, IOException e) {
            listener.onError(e.getMessage());
        }

        public void onResponse(Call call, Response response) throws IOException {
            // Any HTTP status, including error codes, is reported through onSuccess; string()
            // reads the whole body into memory and closes it.
            listener.onSuccess(response.body().string());
        }
    }

    /**
     * DownloadInfo的OnSubscribe
     */
    private class DownloadOnSubscribe implements ObservableOnSubscribe<DownloadInfo> {

        /**
         * The same object is updated and re-emitted for every progress step.
         */
        private DownloadInfo info;


        public DownloadOnSubscribe(DownloadInfo info) {
            this.info = info;
        }

        /**
         * Emits the initial info first, so the observer holds it before any error or completion,
         * then downloads only the bytes not yet on disk.
         */
        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
            String   url             = info.getUrl();
            long     downloadLength  = info.getDownloadedLength();
            long     contextLength   = info.getTotalLength();
            //发送info给observer,有可能继续执行下载，有可能会抛异常
            e.onNext(info);
            // -1 stands for any failed length probe; the reservation is freed before the error is
            // reported.
            if(contextLength==-1){
                release(url);
                e.onError(new Throwable("下载地址错误"));
                return;
            }
            //已经下载完成
            if (downloadLength >= contextLength) {
                release(url);
                e.onComplete();
                return;
            }
            // Asks only for the missing bytes, e.g. 3000 on disk of 10000 total sends bytes=3000-
            // and the server should return the remaining 7000.
            Request request = new Request.Builder()
                    //添加请求头，告诉服务器需要追踪的开始点
                    .addHeader("RANGE", "bytes=" + downloadLength + "-")
                    .url(url)
                    .build();
            Call call = client.newCall(request);
            // Replaces the null placeholder with the real call so cancel(url) can abort it.
            synchronized (runningCalls) {
                runningCalls.put(url, call);
            }
            Response     response;
            try {
                // Blocking execute on the io thread; an IOException is rethrown after freeing the
                // address, and Observable.create turns a thrown exception into onError.
                response = call.execute();
            } catch (IOException ex) {
                release(url);
                throw ex;
            }
            if (!response.isSuccessful()) {
                response.close();
                release(url);
                e.onError(new Throwable("下载失败: " + response.code()));
                return;
            }
            File         file         = new File(info.getDirPath());
            // Creates the directory tree when it does not exist yet.
            if (!file.exists()) {
                file.mkdirs();
            }
            File               saveFile     = new File(info.getDirPath(), info.getFileName());
            InputStream        is           = null;
            // One progress event is emitted per read, so a 1 MB body produces at least 512 onNext
            // calls with this 2048-byte buffer.
            byte[]             buffer       = new byte[2048];
            int                len          = -1;
            FileOutputStream   fos          = null;
            try {
                is = response.body().byteStream();
                // Append mode keeps the bytes already on disk and writes the ranged response after
                // them.
                fos = new FileOutputStream(saveFile, true);
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    downloadLength += len;
                    //保存读取的长度
                    info.setDownloadedLength(downloadLength);
                    //发送information 给observer
                    e.onNext(info);
                }
                fos.flush();
                // Only reached on a clean read; if an exception occurs, the catch below
                // removes the URL from runningCalls and reports the error.
                release(url);
            } catch (Exception ex) {
                release(url);
                // Reports the error only while the subscriber is still listening.
                if (!e.isDisposed()) {
                    e.onError(ex);
                }
                return;
            } finally {
                // Runs on every exit of the try, including the early return from the catch.
                CloseUtils.close(is, fos);
            }
            //已经下载完成,发布完成事件
            if (downloadLength >= contextLength) {
                // If the body ended before the total length, no completion is sent and the
                // observer sees only the last progress event.
                e.onComplete();
            }


        }
    }
}
