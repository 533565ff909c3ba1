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

    /**
     * The system font size level; some makers (MIUI) keep it in the UI mode type bits, where
     * levels 11, 14 and 15 are the large fonts.
     */
    public static int getFontSizeLevel() {
        return getUiMode();
    }
}
