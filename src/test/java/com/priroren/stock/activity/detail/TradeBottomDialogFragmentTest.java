/*
 * Hosts the sheet in a plain FragmentActivity and passes the button labels through arguments. A
 * listener records each callback by name, and the test clicks the buy button inside the shown
 * dialog. The recorded list must hold exactly one "buy", so a tap that also fired sell or at, or
 * fired twice, fails.
 */
package com.priroren.stock.activity.detail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The bottom sheet offering buy and sell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TradeBottomDialogFragmentTest {

    /** A tap on buy reaches the listener set by the page that opened the sheet. */
    @Test
    public void tappingBuyIsDeliveredToTheListener() {
        // setup() drives the activity to resumed, so its fragment manager can commit the show.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeBottomDialogFragment sheet = new TradeBottomDialogFragment();
        Bundle args = new Bundle();
        args.putString("buyBtnText", "买入");
        args.putString("sellBtnText", "卖出");
        sheet.setArguments(args);
        final List<String> actions = new ArrayList<>();
        sheet.setListener(new TradeBottomDialogFragment.TradeActionListener() {
            @Override public void onBuy() { actions.add("buy"); }
            @Override public void onSell() { actions.add("sell"); }
            @Override public void onAt() { actions.add("at"); }
        });
        sheet.show(activity.getSupportFragmentManager(), "trade");
        // show() commits the transaction asynchronously. Idling the main looper runs it, so
        // getDialog() returns the dialog and its views exist.
        ShadowLooper.idleMainLooper();
        sheet.getDialog().findViewById(R.id.buyStockBtn).performClick();
        // Comparing the list's string form checks the count and the content in one assertion.
        assertEquals("[buy]", actions.toString());
    }
}
