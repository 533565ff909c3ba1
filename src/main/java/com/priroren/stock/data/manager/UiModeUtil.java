package com.priroren.stock.data.manager;

import android.content.res.Configuration;
import android.content.res.Resources;

public class UiModeUtil {

    /**
     * 获取系统当前界面模式类型
     *
     * @return 当前系统的界面模式类型
     */
    public static int getUiMode() {
        // Masks off the night-mode bits and keeps only the UI mode type, such as normal or
        // television.
        return Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }
}
