/*
 * Robolectric test that puts the day-trade quick-order fragment into a bare activity and binds
 * page data that asks for risk confirmation. It then checks that the agreement panel is visible
 * and that its confirm view becomes enabled only after the checkbox is clicked. The host's
 * overrides do nothing, so the activity supplies only a fragment manager and a content container.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.ForeignBuyPageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order panel's day-trade page. */
@RunWith(RobolectricTestRunner.class)
public class DayQuickTradeFragmentTest {

    /** A page that holds the day-trade page. */
    public static class Host extends SystemBasicSubActivity {
        /**
         * Left empty because the test needs no reaction to network changes.
         */
        @Override
        public void netChanged(boolean isWifi) {
        }

        /**
         * Left empty so the activity sets no layout of its own, and the fragment goes into
         * android.R.id.content.
         */
        @Override
        protected void setLayout() {
        }

        @Override
        protected void refreshData() {
        }
    }

    /** When the server asks the risk agreement first (needConfirm 1), 确定 takes it only once the box is ticked. */
    @Test
    public void riskAgreementIsConfirmedOnlyWithItsBoxTicked() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DayQuickTradeFragment page = DayQuickTradeFragment.newInstance(new Bundle());
        // commitNow runs the transaction at once, so the fragment's view exists before the data is
        // bound.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ForeignBuyPageData data = new ForeignBuyPageData();
        data.setNeedConfirm(1);
        data.setConfirmmsg("日内融为杠杆交易，亏损可能超过保证金。");
        page.bindForeignBuyData(data);
        View root = page.getView();
        assertTrue("the risk agreement", root.findViewById(R.id.risk_fragment_day_trade_quick_root).getVisibility() == View.VISIBLE);
        CheckBox box = root.findViewById(R.id.checkbox_risk_fragment_day_trade_quick_root);
        View confirm = root.findViewById(R.id.confirm_risk_day_hold_root);
        // Both parts must be false: the box starts unticked and 确定 starts disabled.
        assertFalse("确定 waits for the box", box.isChecked() || confirm.isEnabled());
        // performClick toggles the box as a user tap would, and fires its listeners.
        box.performClick();
        assertTrue("ticked, 确定 takes the agreement", confirm.isEnabled());
    }
}
