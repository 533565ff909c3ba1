package com.teldavan.library.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldavan.library.R;
import com.teldavan.library.data.model.ForeignBuyPageData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stock page's day-trade quick order panel. */
@RunWith(RobolectricTestRunner.class)
public class QuickTradeFragmentTest {

    /** A page with no quantities and a blank market price computes no order price: 交易 shows no order and the panel stays. */
    @Test
    public void tradeTapWithNoOrderPriceKeepsTheBuyPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("stockCode", "00700");
        args.putString("market", "5");
        QuickTradeFragment panel = QuickTradeFragment.newInstance(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        ForeignBuyPageData data = new ForeignBuyPageData();
        data.setMktprice("");
        data.setQtyList(new ArrayList<>());
        panel.setPageData(data);
        panel.getView().findViewById(R.id.operateCustomButton).performClick();
        assertEquals("", ((TextView) panel.getView().findViewById(R.id.orderAmountTxt)).getText().toString());
    }
}
