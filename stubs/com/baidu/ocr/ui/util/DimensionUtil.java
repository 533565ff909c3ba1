// Stand-in for the Baidu OCR UI kit's helper com.baidu.ocr.ui.util.DimensionUtil (dp to pixels
// with the system display density).
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
