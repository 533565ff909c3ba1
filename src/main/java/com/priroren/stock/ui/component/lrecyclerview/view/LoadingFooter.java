/*
 * Builds a horizontal row holding a small spinner and a status text, used as a list footer while
 * pages load. setState(State) shows the footer for every state but Normal, and setState(State,
 * false) updates text and spinner yet hides the view. mState always keeps the last state given,
 * hidden or not, so callers can read it back.
 */
package com.priroren.stock.ui.component.lrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer of a list that loads page by page: loading, the end, or a network error to tap.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State mState = State.Normal;
    private final ProgressBar mProgress;
    private final TextView mText;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // RecyclerView.LayoutParams let the footer be laid out as a list row spanning the full
        // width.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp of top and bottom padding at this context's density, truncated by the cast; density
        // 3 gives 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        // The spinner is a fixed 20dp square, e.g. 60 by 60 px at density 3.
        addView(mProgress, new LayoutParams((int) (20 * context.getResources().getDisplayMetrics().density),
                (int) (20 * context.getResources().getDisplayMetrics().density)));
        addView(mText);
        // Starts hidden; the false flag has no effect here because Normal always hides the footer.
        setState(State.Normal, false);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        setState(status, true);
    }

    public void setState(State status, boolean showView) {
        mState = status;
        switch (status) {
            case Loading:
                mProgress.setVisibility(VISIBLE);
                mText.setText("正在加载...");
                // With showView false the spinner and text are still updated but the whole footer
                // is gone.
                setVisibility(showView ? VISIBLE : GONE);
                break;
            case TheEnd:
                mProgress.setVisibility(GONE);
                mText.setText("已经到底了");
                setVisibility(showView ? VISIBLE : GONE);
                break;
            case NetWorkError:
                mProgress.setVisibility(GONE);
                mText.setText("网络不给力，点击重试");
                setVisibility(showView ? VISIBLE : GONE);
                break;
            // Normal hides the footer whatever showView says and leaves the spinner and text as
            // they were.
            default:
                setVisibility(GONE);
                break;
        }
    }
}
