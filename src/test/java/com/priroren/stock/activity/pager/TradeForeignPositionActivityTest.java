/*
 * Routes the failed-order endpoint on the driver's server for GET and POST and records each
 * orderNo it receives. It switches OrderManager to the simulated account, opens the positions page
 * and replaces its entrust list with one failed order. It then builds that order's row from the
 * list adapter, clicks its cancel button and waits for the request. OrderManager.tradeType is
 * static, so teardown sets it back to -1 before closing the driver; otherwise later tests would
 * still see 1.
 */
package com.priroren.stock.activity.pager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.priroren.stock.AppDriver;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.manager.OrderManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HK/US account page's orders. */
@RunWith(RobolectricTestRunner.class)
public class TradeForeignPositionActivityTest {

    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void close() {
        OrderManager.tradeType = -1;
        driver.close();
    }

    /** In the simulated account, 删除 on a failed (state 6) order sends that order to request 240. */
    @Test
    public void simulatedDeleteOfAFailedOrderReachesTheServer() {
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // Both methods are routed, so the test passes whichever one the page uses.
        for (String method : new String[] {"GET", "POST"}) {
            driver.server.route(method, null, "/nztradeproxy/order/signviewfailorder.ashx", call -> {
                sent.add(call.get("orderNo"));
                return null;
            });
        }
        // Set before the page opens, so the value is already in place while the screen is created.
        OrderManager.tradeType = 1;
        TradeForeignPositionActivity screen = driver.open(TradeForeignPositionActivity.class, new Intent());
        driver.idle();
        EntrustStock failed = new EntrustStock();
        // This delegate ID is the value expected back as the request's orderNo.
        failed.setDelegateID("70001");
        failed.setState("6");
        screen.setEntrustList(new ArrayList<>(Collections.singletonList(failed)));
        ListView list = AppDriver.find(screen.getWindow().getDecorView(), ListView.class);
        // The order's row is one position past the list's header views, which is where getView is
        // asked to build it.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        row.findViewById(R.id.itemCancelBtn).performClick();
        // The result of waitFor is not asserted. If nothing arrived, the equality check below
        // fails and shows the recorded list.
        driver.waitFor(() -> !sent.isEmpty(), 5);
        assertEquals("[70001]", sent.toString());
    }
}
