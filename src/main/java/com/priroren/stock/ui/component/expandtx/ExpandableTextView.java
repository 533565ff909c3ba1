package com.priroren.stock.ui.component.expandtx;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Text cut to a few lines (the layout's maxLines, else 3): a tap on cut text shows the rest, and
 * another tap cuts it again. Its callers also use it as the TextView it is.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 3;

    /** Told when the text is expanded or collapsed by a tap. */
    public interface OnExpandStateChangeListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    /** Same callbacks, under the name some screens use. */
    public interface ExpandListener extends OnExpandStateChangeListener {
    }

    private final int collapsedLines;
    private boolean expanded = false;
    private boolean toggles;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : COLLAPSED_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        setExpanded(false);
        setOnClickListener(toggle);
    }

    private final OnClickListener toggle = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!expanded && !cut()) return;
            setExpanded(!expanded);
            if (listener != null) {
                if (expanded) {
                    listener.onExpand(ExpandableTextView.this);
                } else {
                    listener.onCollapse(ExpandableTextView.this);
                }
            }
        }
    };

    private boolean cut() {
        Layout layout = getLayout();
        return layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    /** While its tap is the toggle, text with nothing cut leaves the tap to the row it stands in. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (expanded || !toggles || cut()) && super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        toggles = l == toggle;
    }

    /** New text starts cut again (TextView's constructor sets its text before this class is ready). */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (collapsedLines > 0) setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
