/*
 * A text view styled as a tag, set up by init in every constructor. It gets a background drawable
 * resource, the R.color.c_copper_text text color, and 5dp of padding on left and right with none
 * on top or bottom.
 */
package com.priroren.stock.ui.component.tag;

import com.priroren.stock.R;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class TagView extends AppCompatTextView {

    private GradientDrawable background;   //背景

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        background = new GradientDrawable();
        int paddingHorizontal = DensityUtil.dp2px(5.0F);
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        setBackgroundResource(2131233219);
        setTextColor(getResources().getColor(R.color.c_copper_text));
    }
}
