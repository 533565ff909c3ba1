/*
 * Shows one centred status text for the pull-down refresh state and reports each state change to
 * an optional listener. setState stores the number, rewrites the text and then notifies the
 * listener, in that order. refreshComplete runs the done state and the normal state back to back,
 * so the listener hears both while the text ends on the normal prompt.
 */
package com.priroren.stock.ui.component.lrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-down header of {@link com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView}:
 * shows the refresh state and reports each change to a {@link HeaderRefreshStateListener}.
 */
public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /** Told of every state change of the header. */
    public interface HeaderRefreshStateListener {
        void onHeaderRefresh(int state);
    }

    /**
     * Already STATE_NORMAL before the constructor calls setState(STATE_NORMAL); the empty-text
     * test in setState is what lets that first call through.
     */
    private int mState = STATE_NORMAL;
    private final TextView mStatusText;
    private HeaderRefreshStateListener mListener;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mStatusText = new TextView(context);
        addView(mStatusText);
        setState(STATE_NORMAL);
    }

    public void setHeaderListener(HeaderRefreshStateListener listener) {
        this.mListener = listener;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Skips only when the state is unchanged and a text is already set; the constructor's
        // first call passes because the text is still empty, and no listener exists yet then.
        if (state == mState && mStatusText.getText().length() > 0) {
            return;
        }
        mState = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mStatusText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatusText.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatusText.setText("刷新完成");
                break;
            // Any number other than 1, 2 or 3, including 0, shows the normal prompt, while mState
            // keeps the number as given.
            default:
                mStatusText.setText("下拉刷新");
                break;
        }
        // A listener attached after construction never hears the initial normal state.
        if (mListener != null) {
            mListener.onHeaderRefresh(state);
        }
    }

    /**
     * Both calls run in one pass, so the done text is replaced at once; the listener receives
     * STATE_DONE and then STATE_NORMAL.
     */
    public void refreshComplete() {
        setState(STATE_DONE);
        setState(STATE_NORMAL);
    }
}
