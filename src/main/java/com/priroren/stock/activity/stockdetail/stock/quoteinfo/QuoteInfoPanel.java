/*
 * Shows a floating key-value panel of quote details for one chart element inside a
 * ConstraintLayout. layoutPanel must be called first: it creates the RecyclerView and a
 * KeyValueAdapter built over the items list, then places the panel on the half of the screen
 * opposite x. Until then, showQuote only refills items and hide does nothing. showQuote rebuilds
 * items on every call, with six rows for chart types 18 and 23 and eight for the rest. Values are
 * formatted with the entity's decimal count, coloured against a reference close and then handed to
 * the adapter.
 */
package com.priroren.stock.activity.stockdetail.stock.quoteinfo;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.keyvalue.KeyValueAdapter;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class QuoteInfoPanel {
    private ConstraintLayout parent;
    private Context context;
    private ConstraintSet constraintSet;

    /**
     * The panel has a fixed width of 87dp and wraps its content in height.
     */
    private ViewGroup.LayoutParams recyclerParams;
    private LinearLayout.LayoutParams textParams;
    private KeyValueAdapter adapter;
    private TextView headerView;

    private List<KeyValueItemData> items;
    /**
     * Midpoint of the screen in pixels; layoutPanel recomputes it on each call so a changed screen
     * width is picked up.
     */
    private int halfScreenWidth;
    /**
     * Created lazily by layoutPanel; until then, showQuote and hide touch no view and adapter
     * stays null.
     */
    private RecyclerView recyclerView;

    public QuoteInfoPanel(Context context, ConstraintLayout parent) {
        this.context = context;
        this.parent = parent;

        this.items = new ArrayList<>();
        this.recyclerParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(87), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.constraintSet = new ConstraintSet();

        halfScreenWidth = ScreenUtils.getScreenWidth() >> 1;

    }

    private void setHeaderText(String text) {
        if (null != headerView) {
            headerView.setText(text);
        }

    }

    public void hide() {
        if (null != recyclerView) recyclerView.setVisibility(View.GONE);
    }

    public void showQuote(IEntityData entityData, IElementData data, int chartType) {
        if (null != recyclerView) recyclerView.setVisibility(View.VISIBLE);

        // The header TextView is built and passed to adapter.l only while headerView is null and
        // adapter.O() is null or has no children, so it is added at most once per panel.
        if (null != adapter && (null == adapter.O() || adapter.O().getChildCount() == 0)) {
            if (null == headerView) {
                headerView = new TextView(context);
                headerView.setTextColor(StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.es_favor : R.color.nt_favor));
                headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                this.textParams.setMargins(DensityUtil.dp2px(6), 0, 0, 0);
                headerView.setLayoutParams(this.textParams);
                adapter.l(headerView);
            }
        }
        // Items are cleared before the null check, so a null data still empties the list; the
        // adapter is told of the change in that case.
        items.clear();

        if (null == data) {
            if (null != adapter) adapter.notifyDataSetChanged();
            return;
        }

        try {
            // Decimal digit count, used by every formatPrice call in both branches.
            int digit = entityData.getPoint();
            if (isSpecialType(chartType)) {
                this.setHeaderText(CalendarDateUtil.formatTime(data.getTimestamp()));
                KeyValueItemData jgKvItemData = null;
                KeyValueItemData jKvItemData = null;
                KeyValueItemData zdfKvItemData;
                KeyValueItemData zdadvItemData;
                KeyValueItemData cjeItemData;
                KeyValueItemData cjlItemData;

                // Here the change is close minus the entity's lastClosePrice, not the element's
                // own previous close as in the eight-row branch.
                long jgData = data.getClose();
                long zaData = entityData.lastClosePrice();
                long jData = data.getAverage();
                long cjlData = data.getVol();
                long zdadvData = jgData - zaData;
                long cjeData = data.getTurnover();
                String jgStr = ChartDrawUtil.formatPrice(jgData, digit);
                String jStr = ChartDrawUtil.formatPrice((int) zdadvData, digit);
                String zdfData = "--";
                try {
                    // Percentage scaled by 1000: a close of 10500 over a last close of 10000 gives
                    // 500 * 100000 / 10000 = 5000 for 5%. A zero last close throws
                    // ArithmeticException, which is caught, so the text stays "--".
                    zdfData = ChartDrawUtil.formatPercent((zdadvData * 100l * 1000l) / zaData, true);
                } catch (Exception e) {
                }
                String cjlStr = ChartDrawUtil.formatAmount(cjlData);
                String cjeStr = ChartDrawUtil.formatAmount(cjeData);
                jgKvItemData = new KeyValueItemData();
                jgKvItemData.setName("价格");
                items.add(jgKvItemData);
                jKvItemData = new KeyValueItemData();
                jKvItemData.setName("均价");
                items.add(jKvItemData);
                zdfKvItemData = new KeyValueItemData();
                zdfKvItemData.setName("涨跌幅");
                items.add(zdfKvItemData);
                zdadvItemData = new KeyValueItemData();
                zdadvItemData.setName("涨跌额");
                zdadvItemData.setValue(jStr);
                items.add(zdadvItemData);
                cjeItemData = new KeyValueItemData();
                cjeItemData.setName("成交额");
                cjeItemData.setValue(ChartDrawUtil.formatDisplayValue(cjeStr));
                items.add(cjeItemData);
                cjlItemData = new KeyValueItemData();
                cjlItemData.setName("成交量");
                cjlItemData.setValue(cjlStr);
                items.add(cjlItemData);

                String jStr0 = "";
                // A negative average is left as an empty string rather than formatted.
                if(jData >= 0){
                    jStr0 = ChartDrawUtil.formatPrice(jData, digit);
                }

                jgKvItemData.setValue(ChartDrawUtil.formatPriceText(jgStr));
                // Price and average colours come from their difference to the last close, passed
                // as text.
                jgKvItemData.setValueColor(ChartDrawUtil.getColorByDiffText(String.valueOf(jgData - zaData)));
                jKvItemData.setValue(ChartDrawUtil.formatDisplayValue(jStr0));
                jKvItemData.setValueColor(ChartDrawUtil.getColorByDiffText(String.valueOf(jData - zaData)));
                zdfKvItemData.setValue(ChartDrawUtil.formatDisplayValue(zdfData));
                // One colour, taken from the percent text, is shared by the percent and change
                // rows.
                int color = ChartDrawUtil.getColorByPercent(zdfData);
                zdfKvItemData.setValueColor(color);
                zdadvItemData.setValueColor(color);
            } else {
                // In this branch the header uses formatDateTimeWeek, and every difference is taken
                // against the element's previous close.
                this.setHeaderText(StockCommonUtils.formatDateTimeWeek(data.getTimestamp()));

                long kpData = data.getOpen();
                long zgData = data.getHigh();
                long zdData = data.getLow();
                long jsData = data.getClose();
                long zrsData = data.getPreClose();
                String zrsStr = ChartDrawUtil.formatPrice(zrsData, digit);
                long cjeData = data.getTurnover();
                long cjlData = data.getVol();
                long zdadvData = jsData - zrsData;
                int zdadvInt = (int) zdadvData;
                String jprice = ChartDrawUtil.formatPrice(jsData, digit);
                String kpf = ChartDrawUtil.formatPrice(kpData, digit);
                String zg = ChartDrawUtil.formatPrice(zgData, digit);
                String zd = ChartDrawUtil.formatPrice(zdData, digit);
                String zdadvStr = ChartDrawUtil.formatPrice(zdadvInt, digit);
                String zdfStr = "0.00%";
                // Guards the same scaled-percent division; a zero previous close shows "0.00%"
                // instead.
                if (zrsData != 0) {
                    zdfStr = ChartDrawUtil.formatPercent(((zdadvData * 100l * 1000l) / zrsData), true);
                }
                // Volume goes through formatVolume here, while the six-row branch uses
                // formatAmount for it.
                String cjlStr = ChartDrawUtil.formatVolume(cjlData);
                String cjeStr = ChartDrawUtil.formatAmount(cjeData);


                KeyValueItemData kpjKvItemData = new KeyValueItemData();
                kpjKvItemData.setName("开盘价");
                items.add(kpjKvItemData);
                KeyValueItemData zgjKvItemData = new KeyValueItemData();
                zgjKvItemData.setName("最高价");
                items.add(zgjKvItemData);
                KeyValueItemData zdjKvItemData = new KeyValueItemData();
                zdjKvItemData.setName("最低价");
                items.add(zdjKvItemData);
                KeyValueItemData sjKvItemData = new KeyValueItemData();
                sjKvItemData.setName("收盘价");
                items.add(sjKvItemData);
                KeyValueItemData zdfKvItemData = new KeyValueItemData();
                zdfKvItemData.setName("涨跌幅");
                items.add(zdfKvItemData);
                KeyValueItemData zdadvItemData = new KeyValueItemData();
                zdadvItemData.setName("涨跌额");
                items.add(zdadvItemData);
                KeyValueItemData cjgKvItemData = new KeyValueItemData();
                cjgKvItemData.setName("成交额");
                items.add(cjgKvItemData);
                KeyValueItemData cjlItemData = new KeyValueItemData();
                cjlItemData.setName("成交量");
                items.add(cjlItemData);

                kpjKvItemData.setValue(ChartDrawUtil.formatPriceText(kpf));
                // Open, close, high and low are each coloured by their difference to the previous
                // close, cast to int.
                kpjKvItemData.setValueColor(ChartDrawUtil.getColorByDiff((int) (kpData - zrsData)));
                sjKvItemData.setValue(ChartDrawUtil.formatPriceText(jprice));
                sjKvItemData.setValueColor(ChartDrawUtil.getColorByDiff(zdadvInt));
                zgjKvItemData.setValue(ChartDrawUtil.formatDisplayValue("" + zg));
                zgjKvItemData.setValueColor(ChartDrawUtil.getColorByDiff((int) (zgData - zrsData)));
                zdjKvItemData.setValue(ChartDrawUtil.formatPriceText(zd));
                zdjKvItemData.setValueColor(ChartDrawUtil.getColorByDiff((int) (zdData - zrsData)));
                zdfKvItemData.setValue(ChartDrawUtil.formatDisplayValue(zdfStr));
                zdfKvItemData.setValueColor(ChartDrawUtil.getColorByPercent(zdfStr));
                zdadvItemData.setValue(ChartDrawUtil.formatDisplayValue(zdadvStr));
                // The change row takes its colour from the percent text, as in the six-row branch.
                zdadvItemData.setValueColor(ChartDrawUtil.getColorByPercent(zdfStr));
                cjgKvItemData.setValue(cjeStr);
                cjlItemData.setValue(cjlStr);
            }

            if (null != adapter) {
                adapter.R0(items);
            }
        } catch (Exception e) {
            // Any exception while reading or formatting is logged and R0 is skipped, so items may
            // be left partly filled.
            KotlinBridgeKt.logEx(e);
        }

    }

    /**
     * Builds the RecyclerView and adapter once and adds them to parent, then repositions the panel
     * from x on every call.
     */
    public void layoutPanel(int x) {
        if (null == recyclerView) {
            recyclerView = new RecyclerView(context);
            recyclerView.setId(View.generateViewId());

            recyclerView.setPadding(0, DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5));

            recyclerView.setLayoutParams(this.recyclerParams);
            adapter = new KeyValueAdapter(items);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.bg_k_info_day : R.drawable.bg_k_info);
            parent.addView(recyclerView);
        }

        //显示在左边
        halfScreenWidth = ScreenUtils.getScreenWidth() >> 1;
        if (x > halfScreenWidth) {
            // Cloning parent first keeps the other children's constraints, so only the panel's own
            // constraints change when reapplied.
            constraintSet.clone(parent);
            // A touch right of the midpoint puts the panel 25dp from the start edge and 55dp from
            // the top, away from the touched half.
            constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, DensityUtil.dp2px(25));
            constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtil.dp2px(55));
            // Clearing the opposite side drops a constraint left by an earlier call on the other
            // half, so only one side holds the panel.
            constraintSet.clear(recyclerView.getId(), ConstraintSet.END);
            constraintSet.applyTo(parent);
        }
        //显示在右边
        else {
            constraintSet.clone(parent);
            // The end margin is 100dp when ChartConfig.isGuideDismissed is true, otherwise 16dp.
            constraintSet.connect(recyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dp2px(ChartConfig.isGuideDismissed ? 100 : 16));
            constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtil.dp2px(55));
            constraintSet.clear(recyclerView.getId(), ConstraintSet.START);
            constraintSet.applyTo(parent);
        }
    }

    /**
     * Chart types 18 and 23 get the six-row layout with a formatTime header; all other types get
     * the eight-row layout.
     */
    private boolean isSpecialType(int chartType) {
        return chartType == 18 || chartType == 23;
    }
}
