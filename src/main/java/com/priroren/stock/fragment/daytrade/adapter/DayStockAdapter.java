/*
 * Renders the day-trade page as one multi-type list. Headers use types 0, 3 and 8 and hot stocks
 * type 2. Subject rows use types 4 and 6, with stock rows 5 and 7, and selection rows use types 9
 * and 11, with stock rows 10 and 12. The constructor pairs each type with a layout and installs
 * spanSizeOf, which puts hot stocks in thirds of the row and gives every other type a full row.
 * convert switches on the item type, casts to the matching bean class and writes its fields into
 * the holder, so an entity's type must match its class.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import com.priroren.stock.R;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.DayStockListData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

import java.util.List;

public class DayStockAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Pixel values converted once in the constructor from 20 dp and 8 dp.
     */
    private int spacingLarge;
    private int spacingSmall;

    public DayStockAdapter(List<MultiItemEntity> list) {
        super(list);
        this.spacingSmall = DensityUtils.dp2px(8);
        this.spacingLarge = DensityUtils.dp2px(20);
        // Type 1 gets no layout here; a registration that throws is printed and skips the
        // remaining types and the span lookup.
        try {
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
            setSpanSizeLookup((gridLayoutManager, i) -> spanSizeOf(gridLayoutManager, i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hot stock items (type 2) sit three to a row in the 12-column grid, everything else spans the row.
    private int spanSizeOf(GridLayoutManager gridLayoutManager, int i) {
        List<MultiItemEntity> list = this.mData;
        // A null list or a null entry yields span 0.
        if (list != null && list.get(i) != null) {
            // Example: three hot stocks take 4 + 4 + 4 = 12 spans and share one row, while a
            // header takes all 12 alone.
            return this.mData.get(i).getItemType() != 2 ? 12 : 4;
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case 0:
            case 3:
            case 8:
                MultiHeaderEntity multiHeaderEntity = (MultiHeaderEntity) multiItemEntity;
                // The header branch keys on the header entity's own getType, not on the item type
                // switched on above.
                int type = multiHeaderEntity.getType();
                // Type 0 passes true for rightTxt and false for day_item_line, and types 3 and 8
                // pass the reverse pair. Any other header type makes neither call, so those two
                // views keep whatever a recycled holder last set.
                if (type == 0) {
                    helper.o(R.id.rightTxt, true);
                    helper.o(R.id.day_item_line, false);
                } else if (type != 3) {
                    if (type == 8) {
                        helper.o(R.id.rightTxt, false);
                        helper.o(R.id.day_item_line, true);
                    }
                } else {
                    helper.o(R.id.rightTxt, false);
                    helper.o(R.id.day_item_line, true);
                }
                // The title goes to the same id that subject and selection rows use for their
                // names.
                helper.m(2131303427, multiHeaderEntity.getTitle());
                return;
            // Type 1 and any unregistered type bind nothing.
            case 1:
            default:
                return;
            case 2:
                DayStockListData.DataBean.HkBean.HotStockBean.StockListBean stockListBean = (DayStockListData.DataBean.HkBean.HotStockBean.StockListBean) multiItemEntity;
                helper.m(2131300290, stockListBean.getStockName());
                // Leverage is concatenated with an X suffix, so a leverage of 5 shows as 5X.
                helper.m(2131299694, stockListBean.getLeverage() + "X");
                helper.m(2131298970, stockListBean.getRateTitle());
                helper.m(R.id.updown, stockListBean.getRate());
                // The colour is derived from the same rate string that is shown as text.
                helper.n(R.id.updown, StockQuoteFormatter.getThemeChangeColor(stockListBean.getRate()));
                helper.m(R.id.desc, stockListBean.getIntrolInfo());
                return;
            case 4:
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean subjectListBean = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean) multiItemEntity;
                // Subject rows write the name and the memo, each to its own id.
                helper.m(2131303427, subjectListBean.getName());
                helper.m(2131300127, subjectListBean.getMemo());
                return;
            case 5:
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX stockListBeanXX = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX) multiItemEntity;
                // The market value goes through String.valueOf before setMarketTag receives it
                // together with the marketType view.
                StockQuoteFormatter.setMarketTag(String.valueOf(stockListBeanXX.getMarket()), (TextView) helper.getView(R.id.marketType));
                helper.m(2131301798, stockListBeanXX.getStockName());
                helper.m(2131299689, stockListBeanXX.getLeverage() + "X");
                helper.m(2131301764, stockListBeanXX.getStockCode());
                // The text goes through stripSignOrDash, but the colour is computed from the raw
                // rate string.
                helper.m(2131300786, StockQuoteFormatter.stripSignOrDash(stockListBeanXX.getRate()));
                helper.n(2131300786, StockQuoteFormatter.getThemeChangeColor(stockListBeanXX.getRate()));
                // Day maximum income is shown as is and coloured by its own value.
                helper.m(R.id.earningsTxt, stockListBeanXX.getDayMaxIncome());
                helper.n(R.id.earningsTxt, StockQuoteFormatter.getThemeChangeColor(stockListBeanXX.getDayMaxIncome()));
                // Rows whose isLastItem is true pass true for this id and all others pass false,
                // so a recycled holder is reset either way.
                if (!stockListBeanXX.isLastItem()) {
                    helper.o(2131296881, false);
                    return;
                } else {
                    helper.o(2131296881, true);
                    return;
                }
            case 6:
                // Same binding as type 4, plus one extra call to c with an id.
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean otherSubjectListBean = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean) multiItemEntity;
                helper.m(2131303427, otherSubjectListBean.getName());
                helper.m(2131300127, otherSubjectListBean.getMemo());
                helper.c(2131301831);
                return;
            case 7:
                // Type 7 binds exactly the fields of type 5, on the same bean class.
                DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX otherStockListBeanXX = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX) multiItemEntity;
                StockQuoteFormatter.setMarketTag(String.valueOf(otherStockListBeanXX.getMarket()), (TextView) helper.getView(R.id.marketType));
                helper.m(2131301798, otherStockListBeanXX.getStockName());
                helper.m(2131299689, otherStockListBeanXX.getLeverage() + "X");
                helper.m(2131301764, otherStockListBeanXX.getStockCode());
                helper.m(2131300786, StockQuoteFormatter.stripSignOrDash(otherStockListBeanXX.getRate()));
                helper.n(2131300786, StockQuoteFormatter.getThemeChangeColor(otherStockListBeanXX.getRate()));
                helper.m(R.id.earningsTxt, otherStockListBeanXX.getDayMaxIncome());
                helper.n(R.id.earningsTxt, StockQuoteFormatter.getThemeChangeColor(otherStockListBeanXX.getDayMaxIncome()));
                if (!otherStockListBeanXX.isLastItem()) {
                    helper.o(2131296881, false);
                    return;
                } else {
                    helper.o(2131296881, true);
                    return;
                }
            case 9:
                // Selection rows show only a name and pass false for the id that subject rows fill
                // with their memo.
                helper.m(2131303427, ((DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean) multiItemEntity).getName());
                helper.o(2131300127, false);
                return;
            case 10:
                // Selection stocks use the StockListBeanX class but fill the same ids in the same
                // way as the subject stock rows.
                DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX stockListBeanX = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX) multiItemEntity;
                StockQuoteFormatter.setMarketTag(String.valueOf(stockListBeanX.getMarket()), (TextView) helper.getView(R.id.marketType));
                helper.m(2131301798, stockListBeanX.getStockName());
                helper.m(2131299689, stockListBeanX.getLeverage() + "X");
                helper.m(2131301764, stockListBeanX.getStockCode());
                helper.m(2131300786, StockQuoteFormatter.stripSignOrDash(stockListBeanX.getRate()));
                helper.n(2131300786, StockQuoteFormatter.getThemeChangeColor(stockListBeanX.getRate()));
                helper.m(R.id.earningsTxt, stockListBeanX.getDayMaxIncome());
                helper.n(R.id.earningsTxt, StockQuoteFormatter.getThemeChangeColor(stockListBeanX.getDayMaxIncome()));
                if (!stockListBeanX.isLastItem()) {
                    helper.o(2131296881, false);
                    return;
                } else {
                    helper.o(2131296881, true);
                    return;
                }
            case 11:
                // Type 11 repeats type 9 and adds the same extra c call that type 6 makes.
                helper.m(2131303427, ((DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean) multiItemEntity).getName());
                helper.o(2131300127, false);
                helper.c(2131301831);
                return;
            case 12:
                // Type 12 repeats type 10 on the same bean class.
                DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX otherStockListBeanX = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX) multiItemEntity;
                StockQuoteFormatter.setMarketTag(String.valueOf(otherStockListBeanX.getMarket()), (TextView) helper.getView(R.id.marketType));
                helper.m(2131301798, otherStockListBeanX.getStockName());
                helper.m(2131299689, otherStockListBeanX.getLeverage() + "X");
                helper.m(2131301764, otherStockListBeanX.getStockCode());
                helper.m(2131300786, StockQuoteFormatter.stripSignOrDash(otherStockListBeanX.getRate()));
                helper.n(2131300786, StockQuoteFormatter.getThemeChangeColor(otherStockListBeanX.getRate()));
                helper.m(R.id.earningsTxt, otherStockListBeanX.getDayMaxIncome());
                helper.n(R.id.earningsTxt, StockQuoteFormatter.getThemeChangeColor(otherStockListBeanX.getDayMaxIncome()));
                if (!otherStockListBeanX.isLastItem()) {
                    helper.o(2131296881, false);
                    return;
                } else {
                    helper.o(2131296881, true);
                    return;
                }
        }
    }
}
