/*
 * Robolectric tests of the F10 profile section. One test binds a hand-built header holding the two
 * text views the section looks up, and checks the title and the subtitle whose {placeholders} are
 * filled from the detail. The other test binds the first shareholder row twice and checks that the
 * header row's texts and the row list's size of three stay the same.
 */
package com.priroren.stock.quotes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.FinanceInfoDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The F10 profile's sections: the target price header and the shareholder chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuotesDetailsInfoSectionTest {

    /**
     * The application context is used to build views in both tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void targetPriceHeaderFillsTheTitleFromTheDetail() {
        FinanceInfoDetailData detail = new FinanceInfoDetailData();
        // Each {name} token matches a field set below, and the expected text shows all four
        // replaced.
        detail.setTitle("{num}家机构目标均价{targetavg}，最低{targetlow}，最高{targethigh}");
        detail.setNum("5");
        detail.setTargetavg("12.50");
        detail.setTargetlow("10.00");
        detail.setTargethigh("15.00");
        QuotesDetailsInfoSection section = new QuotesDetailsInfoSection(R.layout.item_quotes_info_main, detail, 3);
        section.setHeaderTitle("目标价格");
        // The header needs only the two ids the section binds, so a bare LinearLayout holding two
        // text views is enough.
        LinearLayout header = new LinearLayout(context);
        TextView more = new TextView(context);
        more.setId(R.id.tv_title);
        header.addView(more);
        TextView subtitle = new TextView(context);
        subtitle.setId(R.id.tv_subtitle);
        header.addView(subtitle);
        // getHeaderViewHolder wraps the layout, and onBindHeaderViewHolder fills both views.
        section.onBindHeaderViewHolder(section.getHeaderViewHolder(header));
        assertEquals("目标价格", more.getText().toString());
        assertEquals("5家机构目标均价12.50，最低10.00，最高15.00", subtitle.getText().toString());
    }

    @Test
    public void shareholderChartKeepsItsHeaderRowWhenBoundAgain() {
        FinanceInfoDetailData detail = new FinanceInfoDetailData();
        List<List<String>> rows = new ArrayList<>();
        // Row 0 is the header row and holds column names, not a holder.
        rows.add(Arrays.asList("股东名称", "持股比例"));
        rows.add(Arrays.asList("甲公司", "30.00%"));
        rows.add(Arrays.asList("乙公司", "20.00%"));
        detail.setMainHolderList(rows);
        // The same rows list goes into both the detail and the section.
        QuotesDetailsInfoSection section = new QuotesDetailsInfoSection(R.layout.item_quotes_info_main, detail, rows, 5);
        View item = LayoutInflater.from(context).inflate(R.layout.item_quotes_info_main, null);
        RecyclerView.ViewHolder holder = section.getItemViewHolder(item);
        // First bind of position 0.
        section.onBindItemViewHolder(holder, 0);
        // scrolled away and back, the row is bound again
        section.onBindItemViewHolder(holder, 0);
        assertEquals("股东名称", ((TextView) item.findViewById(R.id.value_text)).getText().toString());
        assertEquals("持股比例", ((TextView) item.findViewById(R.id.percent_text)).getText().toString());
        // A size of 3 shows that binding neither removed nor added rows, for example that it did
        // not drop the header row.
        assertEquals(3, detail.getMainHolderList().size());
    }
}
