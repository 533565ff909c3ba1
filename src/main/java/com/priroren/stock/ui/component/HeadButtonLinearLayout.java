/*
 * Gives typed access to the first two children of this LinearLayout, expecting an ImageView at
 * index 0 and a TextView at index 1.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class HeadButtonLinearLayout extends LinearLayout {
    public HeadButtonLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadButtonLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public HeadButtonLinearLayout(Context context) {
        super(context);
    }

    public ImageView getMImageView() {
        // getChildAt returns null when no child exists at the index, and a child of another type
        // makes the cast throw ClassCastException.
        ImageView mImageView = (ImageView) getChildAt(0);
        return mImageView;
    }

    public TextView getMTextView() {
        // Same contract as getMImageView, for the second child.
        TextView mTextView = (TextView) getChildAt(1);
        return mTextView;
    }
}
