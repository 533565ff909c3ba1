// Stand-in for FlycoTabLayout 2.x: com.flyco.tablayout.CommonTabLayout (tabs from CustomTabEntity items).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends BaseTabLayout {

    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        List<String> titles = new ArrayList<>();
        // Only the titles are shown; the entities' selected and unselected icons, which the
        // library draws by default, are never read.
        for (CustomTabEntity entity : tabEntitys) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }

    public void notifyDataSetChanged() {
        setTabData(new ArrayList<>(mTabEntitys));
    }
}
