/*
 * Shows a follow or unfollow request's progress and outcome in one dialog, then closes about a
 * second after the outcome arrives. subscribe and unsubscribe cancel any pending close, pass the
 * request to a FollowPresenterImpl and show a progress message. The presenter later calls one of
 * the four show methods. Each of these replaces the message, notifies the optional listeners and
 * posts a delayed message to DismissHandler. The handler dismisses the dialog only while its
 * Activity is alive, then resets the layouts to their loading state for the next use.
 */
package com.priroren.stock.ui.component.live.follow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.live.follow.contract.FollowPresenter;
import com.priroren.stock.ui.component.live.follow.contract.FollowView;
import com.priroren.stock.ui.component.live.follow.listener.SubscribeCallback;
import com.priroren.stock.ui.component.live.listener.ResultListener;
import com.priroren.stock.ui.component.live.follow.presenter.FollowPresenterImpl;
import com.priroren.stock.util.StockUtils;

import java.lang.ref.WeakReference;

public class FollowDialog extends Dialog implements View.OnClickListener, FollowView {
    private ConstraintLayout contentLayout;
    private ConstraintLayout loadingLayout;
    private ConstraintLayout resultLayout;//结果布局,取消成功,取消失败,订阅成功,订阅失败

    private TextView titleView;
    private TextView okView;//确定取消按钮
    private TextView cancelView;//取消按钮
    private TextView messageView;//结果提示信息,订阅成功,订阅失败,取消成功,取消失败
    private FollowPresenter presenter;
    private ImageView loadingIcon;
    /**
     * Posts the delayed close after each result; message code 38 is the only one it acts on.
     */
    private DismissHandler dismissHandler;
    /**
     * Self-reference handed to dismissHandler in findViews so the static handler can dismiss this
     * dialog.
     */
    private FollowDialog dialogRef;
    /**
     * Optional; while null, no outcome or cancel notifications are sent.
     */
    private ResultListener resultListener;
    private SubscribeCallback subscribeCallback;


    public FollowDialog(@NonNull Context context) {
        super(context);
        presenter = new FollowPresenterImpl(this);
        dismissHandler = new DismissHandler(context);
        setContentView(R.layout.dialog_follow_cancel);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Static, so its only links to the dialog and layouts are the ones passed through its setters;
     * the context is held only through a WeakReference.
     */
    private static class DismissHandler extends Handler {
        private final WeakReference<Object> contextRef;
        private ConstraintLayout loadingLayout, resultLayout;
        private FollowDialog dialog;

        public DismissHandler(Object context) {
            contextRef = new WeakReference<>(context);
        }

        /**
         * Puts the dialog back in its loading state; does nothing until findViews has supplied
         * both layouts.
         */
        public void showLoading() {
            if (loadingLayout != null && resultLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            }
        }

        public void setDialog(FollowDialog dialog) {
            this.dialog = dialog;
        }

        public void setLoadingLayout(ConstraintLayout loadingLayout) {
            this.loadingLayout = loadingLayout;
        }

        public void setResultLayout(ConstraintLayout resultLayout) {
            this.resultLayout = resultLayout;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the delayed-close code posted by the show methods is handled; any other code is
            // ignored.
            if (msg.what == 38) {
                if (dialog != null) {
                    // Dismisses only when the context is an Activity that is neither destroyed nor
                    // finishing; a non-Activity or cleared context skips the dismiss.
                    if (contextRef.get() instanceof Activity && !((Activity) contextRef.get()).isDestroyed() && !((Activity) contextRef.get()).isFinishing()) {
                        dialog.dismiss();
                    }
                }
                // Runs even when the dismiss was skipped, so the next show starts from the loading
                // layout.
                showLoading();
            }
        }
    }

    private void findViews() {
        contentLayout = findViewById(R.id.content_layout);
        loadingLayout = findViewById(R.id.loading_hint_layout);
        resultLayout = findViewById(R.id.result_layout);
        titleView = findViewById(R.id.tv_title);
        okView = findViewById(R.id.tv_ok);
        cancelView = findViewById(R.id.tv_cancel);
        messageView = findViewById(R.id.tv_result_message);
        loadingIcon = findViewById(R.id.civ_loading_icon);
        // Hands the handler the layouts and this dialog; this must follow setContentView in the
        // constructor, or every lookup returns null.
        dialogRef = this;
        dismissHandler.setLoadingLayout(loadingLayout);
        dismissHandler.setResultLayout(resultLayout);
        dismissHandler.setDialog(dialogRef);
    }

    @Override
    public void showSubscribeFailed() {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
        showResult("订阅失败");
        if (resultListener != null) {
            // The flag is false for subscribe failure and unsubscribe success, and true for
            // subscribe success and unsubscribe failure.
            resultListener.onResult2(false);
        }
        // The 1000 ms delay keeps the result visible; a new subscribe or unsubscribe before then
        // removes this pending close.
        dismissHandler.sendEmptyMessageDelayed(38, 1000L);

    }

    @Override
    public void showUnsubscribeSuccess() {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
        showResult("取消成功!");
        // Only the success paths notify subscribeCallback; failures reach resultListener alone.
        if (subscribeCallback != null) {
            subscribeCallback.onUnsubscribed();
        }
        if (resultListener != null) {
            resultListener.onResult2(false);
        }
        dismissHandler.sendEmptyMessageDelayed(38, 1000L);

    }

    @Override
    public void showUnsubscribeFailed() {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
        showResult("取消失败");
        if (resultListener != null) {
            resultListener.onResult2(true);
        }
        dismissHandler.sendEmptyMessageDelayed(38, 1000L);
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setSubscribeCallback(SubscribeCallback subscribeCallback) {
        this.subscribeCallback = subscribeCallback;
    }

    public void setCancelText(String text) {
        if (cancelView != null) {
            cancelView.setText(text);
        }
    }

    /**
     * Serves both the in-progress text and the final result: it hides the loading layout and shows
     * the result layout with the given message. It does nothing if either layout is missing.
     */
    public void showResult(String message) {
        if (resultLayout != null && loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public void showSubscribeSuccess() {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
        showResult("订阅成功!");
        if (subscribeCallback != null) {
            subscribeCallback.onSubscribed();
        }
        if (resultListener != null) {
            resultListener.onResult2(true);
        }
        dismissHandler.sendEmptyMessageDelayed(38, 1000L);
    }

    /**
     * Removing message 38 first stops a close left over from an earlier result from shutting the
     * dialog during this request. The request starts, then the dialog is shown with the progress
     * text.
     */
    public void subscribe(int teacherId) {
        if (presenter != null) {
            dismissHandler.removeMessages(38);
            presenter.subscribe(teacherId);
            show();
            showResult("订阅中...");
        }
    }

    /**
     * Same sequence as subscribe, using the unsubscribe request and its progress text.
     */
    public void unsubscribe(int teacherId) {
        if (presenter != null) {
            dismissHandler.removeMessages(38);
            presenter.unsubscribe(teacherId);
            show();
            showResult("取消中...");
        }
    }

    @Override

    public void onClick(View v) {
        // Every click closes the dialog first. Only the cancel button also calls onCancel2; the ok
        // button and any other view just close it.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (resultListener != null) {
                    resultListener.onCancel2();
                }
                break;
            default:
            case R.id.tv_ok:
                break;
        }
    }

    /**
     * Requires all six bound views to be present in the layout, since none is null-checked here;
     * safe to call any time after construction.
     */
    public void applyTheme() {
        contentLayout.setBackgroundColor(StockUtils.getColorById(R.color.Bg2_C));
        loadingLayout.setBackgroundColor(StockUtils.getColorById(R.color.Bg2_C));
        resultLayout.setBackgroundColor(StockUtils.getColorById(R.color.Bg2_C));
        cancelView.setTextColor(StockUtils.getColorById(R.color.grey));
        titleView.setTextColor(StockUtils.getColorById(R.color.black));
        messageView.setTextColor(StockUtils.getColorById(R.color.black));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dialogRef != null) {
            dialogRef = null;
        }
    }
}
