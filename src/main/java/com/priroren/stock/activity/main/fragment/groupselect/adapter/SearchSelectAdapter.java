/*
 * Renders search results as rows with an add icon that is disabled for instruments already in the
 * user's optional stocks. Membership is decided in one of two ways, chosen by setLocalSearch. In
 * local mode it asks OptionalStockManager; otherwise it scans the list given to setOptionalList.
 * Futures are keyed and tagged differently from other instruments.
 */
package com.priroren.stock.activity.main.fragment.groupselect.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class SearchSelectAdapter extends BaseQuickAdapter<SearchResponse.SearchData, BaseViewHolder> {

    /**
     * Holds the list consulted only when localSearch is false. Null or empty means no result is
     * shown as already added.
     */
    private List<OptionalBean> optionalList;

    /**
     * Chooses the source used by isInOptionalGroup. Changing it does not redraw rows already
     * bound.
     */
    private boolean localSearch = false;

    public SearchSelectAdapter(@Nullable List<SearchResponse.SearchData> data) {
        super(R.layout.item_search_select_layout, data);
    }

    /**
     * An empty or null symbol is never a member. In remote mode the symbol is compared with each
     * bean's inner code, one by one, stopping at the first match.
     */
    private boolean isInOptionalGroup(String symbol) {
        if (TextUtils.isEmpty(symbol)) return false;

        if (localSearch) {
            return OptionalStockManager.isOptional(symbol);
        } else {
            if (!StringUtil.isListEmpty(this.optionalList)) {
                int size = this.optionalList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(optionalList.get(i).getInnerCode(), symbol))
                        return true;
                }
            }
        }

        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.SearchData searchData) {
        helper.c(R.id.iv_check);

        TextView txtInstrumentName = helper.getView(R.id.txt_name);
        TextView txtExchange = helper.getView(R.id.tv_exchange);
        TextView txtCode = helper.getView(R.id.txt_stockcode);
        ImageView checkImg = helper.getView(R.id.iv_check);

        // Futures (isFutures == 1) are looked up by contract code, all others by inner code. A
        // match greys the icon and disables it so the item cannot be added twice.
        if (isInOptionalGroup(searchData.getIsFutures() == 1 ? searchData.getContractcode() : searchData.getInnercode())) {
            checkImg.setImageResource(R.drawable.ic_group_add_disable);
            checkImg.setEnabled(false);
        } else {
            checkImg.setImageResource(R.drawable.ic_group_add);
            checkImg.setEnabled(true);
        }

        // Futures always get the "FU" market tag whatever their market field holds.
        String market = searchData.getIsFutures() == 1 ? "FU" : searchData.getMarket();
        StockQuoteFormatter.setMarketTag(market, txtExchange);

        txtCode.setText(StockUtils.emptyIfNull(searchData.getStockcode()));
        txtInstrumentName.setText(StockUtils.emptyIfNull(searchData.getStockname()));
    }

    /**
     * Redraws all rows because each row's enabled state depends on this list.
     */
    public void setOptionalList(List<OptionalBean> optionalList) {
        this.optionalList = optionalList;
        notifyDataSetChanged();
    }

    /**
     * Rows already bound are not redrawn until the next bind or refresh.
     */
    public void setLocalSearch(boolean localSearch) {
        this.localSearch = localSearch;
    }
}
