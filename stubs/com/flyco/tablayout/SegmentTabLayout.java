// Stand-in for FlycoTabLayout 2.x: com.flyco.tablayout.SegmentTabLayout (tabs from an array of titles).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Shows underlined tabs, not the library's bordered segments with a filled block.
 */
public class SegmentTabLayout extends BaseTabLayout {

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        setTitles(Arrays.asList(titles));
    }
}
