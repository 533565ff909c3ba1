/*
 * Opens a host screen through AppDriver and attaches a FinanceShortView to it with a stock whose
 * market mark is "5". The test clicks the panel's buy button and reads back the Intent that the
 * screen recorded. That Intent's "initRequest" extra is an ActivityRequestContext, and its stock
 * mark and type show what the panel passed on. A fresh driver is made before the test and closed
 * after it.
 */
package com.priroren.stock.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.priroren.stock.AppDriver;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.BindMobileActivity1;
import com.priroren.stock.activity.pager.FinancingNewActivity;
import com.priroren.stock.data.entity.StockImageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The margin-financing and short-selling panel of a stock's page. */
@RunWith(RobolectricTestRunner.class)
public class FinanceShortViewTest {

    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void close() {
        driver.close();
    }

    /** Signed out, 买入 opens the financing page for the panel's stock. */
    @Test
    public void buyOpensTheFinancingPageOfThePanelsStock() {
        // In this test BindMobileActivity1 only supplies the context and records the started
        // Intents. Its own behaviour is not under test.
        SystemBasicActivity page = driver.open(BindMobileActivity1.class, new Intent());
        FinanceShortView panel = new FinanceShortView(page);
        StockImageEntity stock = new StockImageEntity(0);
        stock.setStockMarkt("5");
        panel.setEntityData(page, stock);
        panel.findViewById(R.id.tv_buy).performClick();
        // The shadow returns the Intent passed to startActivity; no activity is actually launched.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FinancingNewActivity.class.getName(), next.getComponent().getClassName());
        ActivityRequestContext request = (ActivityRequestContext) next.getSerializableExtra("initRequest");
        // The mark must come from the entity given to setEntityData, which traces the panel's
        // stock through to the next page.
        assertEquals("5", request.getStockMark());
        assertEquals(0, request.getType());
    }
}
