/*
 * Inflates an overlay for the live page that shows either a loading state or an error state, each
 * made of a message text and an action text. showLoading and showError only swap those two texts.
 * The action's current label then serves as the mode flag. A click on the action reports to the
 * registered LiveErrListener, and the touch handler consults the same label. The listener is
 * optional, so clicks are ignored until setOnLiveErrListener has been called.
 */
package com.priroren.stock.ui.component.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.live.listener.LiveErrListener;
import com.priroren.stock.util.StockUtils;

/**
 * 描述：直播页错误布局
 */
public class LiveErrLayout extends ConstraintLayout implements View.OnClickListener {
    private TextView messageView, actionView;
    private Context context;
    private LiveErrListener errListener;

    public LiveErrLayout(Context context) {
        this(context, null);
    }

    public LiveErrLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveErrLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The context is stored before inflating, and the views must be found before their click
     * listener can be bound.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_live_err, this);
        findViews();
        bindClicks();
    }

    private void bindClicks() {
        actionView.setOnClickListener(this);
    }

    private void findViews() {
        messageView = findViewById(R.id.tv_message);
        actionView = findViewById(R.id.tv_action);
    }

    /**
     * 获取播放文本
     */
    public String getPlayText() {
        // Falls back to a fixed string if the action view was never found, so callers always
        // receive a non-null text.
        return actionView != null ? actionView.getText().toString() : "error play";
    }

    /**
     * 显示加载界面
     */
    public void showLoading() {
        // Both views are checked because findViewById returns null when the inflated layout lacks
        // either id.
        if (messageView != null && actionView != null) {
            messageView.setText(StockUtils.getStringById(R.string.layout_loading_message));
            actionView.setText(StockUtils.getStringById(R.string.view_loading_text));
        }
    }

    /**
     * 显示错误界面
     */
    public void showError() {
        if (messageView != null && actionView != null) {
            messageView.setText(StockUtils.getStringById(R.string.layout_live_message));
            actionView.setText(StockUtils.getStringById(R.string.layout_live_play));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_action && errListener != null) {
            // The listener call is chosen by comparing the label with the resource string. After
            // showError sets the play label, a click calls noWifiPlay. Any other label, such as
            // the loading text, leads to reload.
            if (TextUtils.equals(actionView.getText().toString(), StockUtils.getStringById(R.string.layout_live_play))) {
                errListener.noWifiPlay();
            } else {
                errListener.reload();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the loading label is shown, touches that reach the layout itself are consumed
        // here, so they go no further up the view hierarchy.
        if (actionView != null && TextUtils.equals(actionView.getText().toString(), StockUtils.getStringById(R.string.view_loading_text))) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnLiveErrListener(LiveErrListener listener) {
        this.errListener = listener;
    }
}
