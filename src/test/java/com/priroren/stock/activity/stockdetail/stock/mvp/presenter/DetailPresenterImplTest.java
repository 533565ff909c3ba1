/*
 * Calls DetailPresenterImpl.onSuccess with a request-6 reply whose ask side has two levels and
 * whose bid side has one. A dynamic proxy of DetailView records which view methods the presenter
 * calls.
 */
package com.priroren.stock.activity.stockdetail.stock.mvp.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stock page's order book (request 6) as the presenter hands it to the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailPresenterImplTest {

    @Test
    public void orderBookWithFewerBidLevelsThanAskLevelsIsShown() {
        List<String> calls = new ArrayList<>();
        // Each call is logged as the method name followed by the size of its first argument when
        // that is a List, or else by its last argument. The proxy returns null for every call.
        DetailView view = (DetailView) Proxy.newProxyInstance(DetailView.class.getClassLoader(),
                new Class<?>[] {DetailView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args[0] instanceof List ? ((List<?>) args[0]).size() : args[args.length - 1]));
                    return null;
                });
        new DetailPresenterImpl(view).onSuccess(6, "{\"data\":{\"bidRatio\":\"40%\",\"askRatio\":\"60%\","
                + "\"askList\":[{\"price\":\"10.1\",\"size\":\"100\"},{\"price\":\"10.2\",\"size\":\"200\"}],"
                + "\"bidList\":[{\"price\":\"10.0\",\"size\":\"300\"}]}}");
        // The single entry showOrderBook1 means showOrderBook was called once, with a one-element
        // list first or with 1 as its last argument. No other view method was called.
        assertEquals(List.of("showOrderBook1"), calls);
    }
}
