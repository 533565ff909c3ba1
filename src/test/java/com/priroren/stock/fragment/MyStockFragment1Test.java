/*
 * Creates a MyStockFragment1 without attaching it and parses an empty request-47 reply with
 * StockListParser. The result is passed to the private handleStockResult through reflection, and
 * then the fragment's current stocks are read.
 */
package com.priroren.stock.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;

import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.db.helper.ActivityHelper;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch list page's handling of the stock list replies (requests 32 and 47). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyStockFragment1Test {

    /** An empty reply, which the list parser reads as null, leaves the page's stocks as they were. */
    @Test
    public void anEmptyStockListReplyKeepsTheStocks() throws Exception {
        // ActivityHelper is initialised with the application before the fragment and the parser
        // are used.
        ActivityHelper.init(RuntimeEnvironment.getApplication());
        MyStockFragment1 fragment = MyStockFragment1.newInstance(0);
        List<StockDataContext> parsed = StockListParser.parse(47, "", new SparseArray<>(), new SparseArray<>());
        assertNull("the parser reads an empty reply as null", parsed);

        // handleStockResult is private, so it is looked up by name and by its (int, String, List)
        // parameters and then made accessible. A change to that signature makes the lookup throw
        // NoSuchMethodException.
        Method handle = MyStockFragment1.class.getDeclaredMethod("handleStockResult", int.class, String.class, List.class);
        handle.setAccessible(true);
        handle.invoke(fragment, 47, "", parsed);

        // A null parse result neither sets the stocks to null nor fills them: they stay the
        // non-null, empty list of a fresh fragment.
        assertNotNull(fragment.getCurrentStocks());
        assertTrue(fragment.getCurrentStocks().isEmpty());
    }
}
