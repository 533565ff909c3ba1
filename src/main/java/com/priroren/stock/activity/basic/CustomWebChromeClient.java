/*
 * Relays WebView chrome events to the hosting screen. Progress updates drive the given ProgressBar
 * and, at 100, post a message with what 5 to the given Handler. Full-screen custom views are
 * tracked in customView and customViewCallback and reported to an optional CustomViewListener.
 * File-chooser requests go to a FileChooserHandler when one was supplied. Show and hide calls pair
 * up through customView, which holds at most one view at a time. progressBar and handler are used
 * without null checks, so callers must supply both.
 */
package com.priroren.stock.activity.basic;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 封装 WebView 的 WebChromeClient 事件处理。
 * 处理文件选择器、全屏视频、加载进度条和自定义视图。
 */
public class CustomWebChromeClient extends WebChromeClient{
    /**
     * Declares no methods; the constructor that takes it only stores it.
     */
    public interface HostCallback {


    }

    /**
     * 全屏视频自定义视图显示监听器 */
    public interface CustomViewListener {
        void onCustomViewShown(View view);
        void onCustomViewHidden(View view);
    }

    /**
     * 文件选择器处理器。
     */
    public interface FileChooserHandler {
        boolean onFileChooser(WebView webView, ValueCallback<android.net.Uri[]> fileChooserCallback,
                FileChooserParams fileChooserParams);
    }

    private HostCallback hostCallback;// 宿主回调
    private FileChooserHandler fileChooserHandler; //文件选择器处理器
    private ProgressBar progressBar;// 加载进度条，由构造传入
    private Handler handler; // 用于发送加载完成消息

    /** 全屏视频自定义视图监听器 */
    private CustomViewListener customViewListener;

    /** 当前全屏视图 */
    private View customView;

    /** 自定义视图回调接口，退出全屏时通知系统 */
    private CustomViewCallback customViewCallback;


    /**
     * Built this way, fileChooserHandler stays null and onShowFileChooser returns false.
     */
    public CustomWebChromeClient(HostCallback hostCallback, ProgressBar progressBar, Handler handler) {
        this.hostCallback = hostCallback;
        this.progressBar = progressBar;
        this.handler = handler;
    }

    /**
     * This constructor leaves hostCallback null.
     */
    public CustomWebChromeClient(FileChooserHandler fileChooserHandler, ProgressBar progressBar, Handler handler) {
        this.fileChooserHandler = fileChooserHandler;
        this.progressBar = progressBar;
        this.handler = handler;
    }

    /**
     * 设置自定义视图监听器。
     *
     * @param listener 自定义视图监听器
     */
    public void setCustomViewListener(CustomViewListener listener) {
        this.customViewListener = listener;
    }

    /**
     * WebView 退出全屏时调用。
     * 隐藏自定义视图并通知监听器。
     */
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Captured before customView is cleared so the listener below can still receive it.
        View hiddenView = this.customView;
        if (this.customView != null) {
            this.customView.setVisibility(View.GONE);
            // Tells the WebView the full-screen view is gone; clearing customView afterwards lets
            // the next onShowCustomView be accepted.
            this.customViewCallback.onCustomViewHidden();
            this.customView = null;
        }
        if (customViewListener != null) {
            // The listener gets the view that was just hidden, or null if none was shown.
            customViewListener.onCustomViewHidden(hiddenView);
        }
    }

    /**
     * WebView 加载进度变化回调。
     * 进度=100 时发送加载完成 Message（what=5），未完成时显示进度条。
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(progress);
        // At 100 the bar's visibility is left unchanged. While loading, the bar is made visible
        // only from GONE, so an INVISIBLE bar stays hidden.
        if(progress == 100){
            // A fresh message is sent each time progress reaches 100, so every completed load,
            // reloads included, posts one.
            Message message = new Message();
            message.what = 5;
            handler.sendMessage(message);
        }
        else{
            if(View.GONE == progressBar.getVisibility()){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        super.onProgressChanged(view, progress);
    }

    /**
     * WebView 请求显示自定义视图时调用。
     * 已有全屏视图时直接结束新视图，否则记录并通知监听器。
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only one custom view is kept. A second request while one is showing is refused at once
        // through its own callback, and the first view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        if (customViewListener != null) {
            customViewListener.onCustomViewShown(view);
        }
    }

    /**
     * WebView 选择文件时调用。
     * 交由 fileChooserHandler 处理。
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<android.net.Uri[]> uploadMsg, FileChooserParams fileChooserParams) {

        // Returning false tells the WebView the chooser request was not handled.
        if (fileChooserHandler == null) {
            return false;
        }
        boolean isShowed = fileChooserHandler.onFileChooser(webView, uploadMsg, fileChooserParams);
        return isShowed;
    }

    /**
     * 带屏幕方向参数的 onShowCustomView，仅交给父类处理。
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // This overload neither records the view nor notifies customViewListener, so
        // onHideCustomView will not find it in customView.
        super.onShowCustomView(view, requestedOrientation, callback);
    }
}
