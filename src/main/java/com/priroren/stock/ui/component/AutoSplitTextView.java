/*
 * Rewraps its text by inserting line breaks itself at the character where the measured width runs
 * out, instead of leaving breaks to word boundaries. onMeasure keeps the unbroken text and the
 * result of the last split, so a later pass with a new width splits the original again rather than
 * the already broken text.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that breaks its lines by character, not by word, so mixed Chinese and Latin text
 * fills each line.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private boolean splitting = false;

    private String rawText;

    private String splitText;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Splits only when a width is known; the splitting flag keeps a measure pass entered
        // during the setText below from splitting again.
        if (!splitting && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            String current = getText().toString();
            // If the shown text is the last split output, start from the text it came from so the
            // old inserted breaks are dropped.
            String source = current.equals(splitText) ? rawText : current;
            String split = split(source, width - getPaddingLeft() - getPaddingRight());
            rawText = source;
            splitText = split;
            if (!TextUtils.equals(split, getText())) {
                splitting = true;
                setText(split);
                splitting = false;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String split(String raw, int available) {
        if (available <= 0) {
            return raw;
        }
        Paint paint = getPaint();
        // Carriage returns are removed, and the limit -1 keeps trailing empty lines, so existing
        // breaks survive.
        String[] lines = raw.replaceAll("\r", "").split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            if (paint.measureText(line) <= available) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                // Widths of single characters are summed. Example: with room for four characters,
                // ABCDEF becomes ABCD, a line break, then EF. A character wider than the room
                // still gets a line of its own.
                for (int i = 0; i < line.length(); i++) {
                    char ch = line.charAt(i);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    if (lineWidth <= available) {
                        sb.append(ch);
                    } else {
                        sb.append('\n');
                        lineWidth = paint.measureText(String.valueOf(ch));
                        sb.append(ch);
                    }
                }
            }
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
