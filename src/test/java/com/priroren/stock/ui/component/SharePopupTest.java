/*
 * Robolectric test that builds the short share sheet, clicks one view in its popup content, and
 * checks that the handler holds a message whose what equals that view's id.
 */
package com.priroren.stock.ui.component;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The share sheet: each tap reports its view id to the handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePopupTest {

    @Test
    public void theShortSheetsCancelReportsItsId() {
        Handler handler = new Handler(Looper.getMainLooper());
        SharePopup popup = new SharePopup(RuntimeEnvironment.getApplication(), false, handler);
        // The same literal is used for the lookup here and for the message check below.
        popup.popupWindow.getContentView().findViewById(2131297097).performClick();
        // hasMessages matches by what, so the click must have sent a message with this value.
        assertTrue(handler.hasMessages(2131297097));
    }
}
