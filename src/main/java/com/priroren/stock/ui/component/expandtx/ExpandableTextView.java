package com.priroren.stock.ui.component.expandtx;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text cut to a few lines with a toggle under it that shows the rest ("展开") and hides it again
 * ("收起"). The toggle only appears when the text is longer than the collapsed lines.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    /** Told when the text is expanded or collapsed by the toggle. */
    public interface OnExpandStateChangeListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    /** Same callbacks, under the name some screens use. */
    public interface ExpandListener extends OnExpandStateChangeListener {
    }

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded = false;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setMaxLines(COLLAPSED_LINES);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggleView.setTextColor(Color.parseColor("#4289F7"));
        toggleView.setGravity(Gravity.END);
        toggleView.setText("展开");
        toggleView.setVisibility(GONE);
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
                if (listener != null) {
                    if (expanded) {
                        listener.onExpand(ExpandableTextView.this);
                    } else {
                        listener.onCollapse(ExpandableTextView.this);
                    }
                }
            }
        });
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
        setExpanded(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                updateToggle();
            }
        });
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    public void setTextSize(int unit, float size) {
        contentView.setTextSize(unit, size);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? "收起" : "展开");
    }

    private void updateToggle() {
        boolean longer = contentView.getLineCount() > COLLAPSED_LINES
                || (contentView.getLayout() != null && contentView.getLayout().getEllipsisCount(
                Math.max(0, contentView.getLineCount() - 1)) > 0);
        toggleView.setVisibility(longer || expanded ? VISIBLE : GONE);
    }
}
