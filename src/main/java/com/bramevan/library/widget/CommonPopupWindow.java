/*
 * PopupWindow built through a Builder that supplies the context and content view. The window sizes
 * itself to its content and closes on outside taps or the back key.
 */
package com.bramevan.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * @description: 通用弹窗，由 Builder 设置内容视图后创建
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(Context context, View contentView) {
        super(context);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets the back key and taps outside the window
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public CommonPopupWindow create() {
            // If setView was never called, the window is created with a null content view.
            return new CommonPopupWindow(context, contentView);
        }
    }
}
