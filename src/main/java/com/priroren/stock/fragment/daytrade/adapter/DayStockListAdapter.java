/*
 * Binds a mixed list of day-trade entries to a grid, choosing one of four layouts by item type and
 * filling it from the matching data bean. The constructor registers the type-to-layout table and a
 * span rule. convert later casts each item to the class its type code implies, so the list given
 * to the constructor must pair every code with that class or the cast throws ClassCastException.
 * Header codes 0, 3 and 8 share one layout, subject codes 4, 6, 9 and 11 another, and stock-row
 * codes 5, 7, 10 and 12 a third; code 2 alone uses the hot-stock layout.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import android.widget.TextView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DayStockListData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

public class DayStockListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private int spacingSmall = DimensionUtil.dpToPx(8);
    private int spacingLarge = DimensionUtil.dpToPx(20);

    public DayStockListAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            // Several codes map to the same layout, so only the binding chosen in convert tells
            // them apart. A type code absent from this table has no layout registered here.
            addItemType(0, R.layout.item_day_trade_header);
            addItemType(2, R.layout.item_day_trade_hot_stock);
            addItemType(3, R.layout.item_day_trade_header);
            addItemType(4, R.layout.item_day_trade_subject);
            addItemType(5, R.layout.item_day_trade_subject_list);
            addItemType(6, R.layout.item_day_trade_subject);
            addItemType(7, R.layout.item_day_trade_subject_list);
            addItemType(8, R.layout.item_day_trade_header);
            addItemType(9, R.layout.item_day_trade_subject);
            addItemType(10, R.layout.item_day_trade_subject_list);
            addItemType(11, R.layout.item_day_trade_subject);
            addItemType(12, R.layout.item_day_trade_subject_list);
            // Span sizes are counted in grid spans: a hot-stock cell (code 2) takes 4 and every
            // other item 12. In a 12-span grid, three hot stocks therefore share a row while every
            // other item fills a row alone. A null list or a null item gets 0.
            setSpanSizeLookup((gridLayoutManager, position) -> {
                if (mData == null || mData.get(position) == null) {
                    return 0;
                }
                switch (mData.get(position).getItemType()) {
                    case 2:
                        return 4;
                    default:
                        return 12;
                }

            });
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }


    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
            case 3:
            case 8:
                MultiHeaderEntity multiHeaderEntity = (MultiHeaderEntity) item;
                int type = multiHeaderEntity.getType();
                // This inner switch reads the header entity's own getType rather than the item
                // type. Values other than 0, 3 and 8 leave rightTxt and day_item_line as a
                // recycled holder last set them.
                switch (type) {
                    case 0:
                        holder.b(R.id.rightTxt, true);
                        holder.b(R.id.day_item_line, false);
                        break;
                    // Header types 3 and 8 receive the same settings, the inverse of type 0.
                    case 3:
                        holder.b(R.id.rightTxt, false);
                        holder.b(R.id.day_item_line, true);
                        break;
                    case 8:
                        holder.b(R.id.rightTxt, false);
                        holder.b(R.id.day_item_line, true);
                        break;
                }
                holder.setText(R.id.tv_header_title, multiHeaderEntity.getTitle());

                break;
            case 2:
                DayStockListData.DataBean.HkBean.HotStockBean.StockListBean hotStock = (DayStockListData.DataBean.HkBean.HotStockBean.StockListBean) item;
                holder.setText(R.id.name_tv, hotStock.getStockName());
                // Leverage is shown with an X suffix, so a leverage of 5 renders as 5X.
                holder.setText(R.id.leverage_txt, String.valueOf(hotStock.getLeverage()) + "X");
                holder.setText(R.id.industry_name_tv, hotStock.getRateTitle());
                holder.setText(R.id.updown, hotStock.getRate());
                // The rate text and its color both come from the same getRate value, so the color
                // follows whatever ColorUtil.getRateColor derives from that string.
                holder.d(R.id.updown, ColorUtil.getRateColor(hotStock.getRate()));
                holder.setText(R.id.desc, hotStock.getIntrolInfo());
                break;
            case 4:
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean subject = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean) item;
                holder.setText(R.id.tv_header_title, subject.getName());
                holder.setText(R.id.memo, subject.getMemo());
                break;
            case 5:
            case 7:
                // Codes 5 and 7 both carry subject stocks of class StockListBeanXX. The market
                // value is turned into a string before ColorUtil.setMarketType styles the
                // marketType view.
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX subjectStock = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX) item;
                TextView textView1 = holder.getView(R.id.marketType);
                ColorUtil.setMarketType(String.valueOf(subjectStock.getMarket()), textView1);
                holder.setText(R.id.stockNmae, subjectStock.getStockName());
                holder.setText(R.id.leverage, String.valueOf(subjectStock.getLeverage()) + "X");
                holder.setText(R.id.stockCode, subjectStock.getStockCode());
                // priceTxt shows the rate formatted by ColorUtil.formatRate, while earningsTxt
                // below shows getDayMaxIncome unformatted. Each is colored from its own value.
                holder.setText(R.id.priceTxt, ColorUtil.formatRate(subjectStock.getRate()));
                holder.d(R.id.priceTxt, ColorUtil.getRateColor(subjectStock.getRate()));
                holder.setText(R.id.earningsTxt, subjectStock.getDayMaxIncome());
                holder.d(R.id.earningsTxt, ColorUtil.getRateColor(subjectStock.getDayMaxIncome()));
                // Both branches set bottomLine explicitly because holders are reused. Without
                // that, a row that was last in an earlier binding would keep that state.
                if (subjectStock.isLastItem()) {
                    holder.b(R.id.bottomLine, true);
                } else {
                    holder.b(R.id.bottomLine, false);
                }
                break;
            case 6:
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean addSubject = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean) item;
                holder.setText(R.id.tv_header_title, addSubject.getName());
                holder.setText(R.id.memo, addSubject.getMemo());
                // Code 6 binds the same fields as code 4 and also passes stock_add_btn to
                // holder.a.
                holder.a(new int[]{R.id.stock_add_btn});
                break;
            case 10:
                // Codes 10 and 12 bind selection stocks of class StockListBeanX, using the same
                // field mapping as codes 5 and 7.
                DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX selectionStock = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX) item;
                TextView textViewA2 = holder.getView(R.id.marketType);
                ColorUtil.setMarketType(String.valueOf(selectionStock.getMarket()), textViewA2);
                holder.setText(R.id.stockNmae, selectionStock.getStockName());
                holder.setText(R.id.leverage, String.valueOf(selectionStock.getLeverage()) + "X");
                holder.setText(R.id.stockCode, selectionStock.getStockCode());
                holder.setText(R.id.priceTxt, ColorUtil.formatRate(selectionStock.getRate()));
                holder.d(R.id.priceTxt, ColorUtil.getRateColor(selectionStock.getRate()));
                holder.setText(R.id.earningsTxt, selectionStock.getDayMaxIncome());
                holder.d(R.id.earningsTxt, ColorUtil.getRateColor(selectionStock.getDayMaxIncome()));
                if (selectionStock.isLastItem()) {
                    holder.b(R.id.bottomLine, true);
                } else {
                    holder.b(R.id.bottomLine, false);
                }
                break;
            case 9:
                DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean selection = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean) item;
                holder.setText(R.id.tv_header_title, selection.getName());
                // Selection headers have no memo text; instead memo is passed false to holder.b.
                holder.b(R.id.memo, false);
                break;
            case 11:
                DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean addSelection = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean) item;
                holder.setText(R.id.tv_header_title, addSelection.getName());
                holder.b(R.id.memo, false);
                // Code 11 is code 9 plus the stock_add_btn call, mirroring how code 6 extends code
                // 4.
                holder.a(new int[]{R.id.stock_add_btn});
                break;
            case 12:
                DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX recommendStock = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX) item;
                TextView textViewA3 = holder.getView(R.id.marketType);
                ColorUtil.setMarketType(String.valueOf(recommendStock.getMarket()), textViewA3);
                holder.setText(R.id.stockNmae, recommendStock.getStockName());
                holder.setText(R.id.leverage, String.valueOf(recommendStock.getLeverage()) + "X");
                holder.setText(R.id.stockCode, recommendStock.getStockCode());
                holder.setText(R.id.priceTxt, ColorUtil.formatRate(recommendStock.getRate()));
                holder.d(R.id.priceTxt, ColorUtil.getRateColor(recommendStock.getRate()));
                holder.setText(R.id.earningsTxt, recommendStock.getDayMaxIncome());
                holder.d(R.id.earningsTxt, ColorUtil.getRateColor(recommendStock.getDayMaxIncome()));
                // Same bottomLine rule as for codes 5 and 7, driven by isLastItem.
                if (recommendStock.isLastItem()) {
                    holder.b(R.id.bottomLine, true);
                } else {
                    holder.b(R.id.bottomLine, false);
                }
                break;

        }

    }
}
