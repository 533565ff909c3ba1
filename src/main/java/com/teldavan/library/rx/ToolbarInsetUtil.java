package com.teldavan.library.rx;

import android.view.View;
import android.view.ViewGroup;

import com.bramevan.library.utils.ScreenUtils;

/**
 * Makes room for the status bar above a toolbar drawn under it: the given inset view gets the
 * status bar's height.
 */
public class ToolbarInsetUtil {

    public static void applyStatusBarInset(View insetView) {
        if (insetView == null) {
            return;
        }
        ViewGroup.LayoutParams params = insetView.getLayoutParams();
        if (params != null) {
            params.height = ScreenUtils.getStatusBarHeight(insetView.getContext());
            insetView.setLayoutParams(params);
        }
    }
}
