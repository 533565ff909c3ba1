/*
 * Rounds image corners with a fixed 4 dp radius by passing 4 to RoundTransformation.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;

/**
 * @description: 列表图片使用的圆角变换（4dp 圆角）
 */
public class GlideTransformation extends RoundTransformation {

    public GlideTransformation(Context context) {
        super(context, 4);
    }
}
