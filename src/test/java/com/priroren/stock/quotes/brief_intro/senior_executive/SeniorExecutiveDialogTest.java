/*
 * Robolectric test that opens the executives' dialog with an empty list and checks that it shows
 * and that its pager's adapter reports zero pages.
 */
package com.priroren.stock.quotes.brief_intro.senior_executive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The executives' dialog (公司高管 → a name): one page per executive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeniorExecutiveDialogTest {

    @Test
    public void anEmptyListOpensTheDialogWithNoPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty list is the edge case here, and show must not fail on it.
        SeniorExecutiveDialog dialog = new SeniorExecutiveDialog(activity, new ArrayList<>());
        dialog.show();
        assertTrue(dialog.isShowing());
        // Zero pages matches the empty list passed in.
        assertEquals(0, ((ViewPager) dialog.findViewById(R.id.vp_holder_info_detail)).getAdapter().getCount());
    }
}
