/*
 * Binds each OptionalBean to a draggable edit row showing its name, market tag, symbol and check
 * state. Taps on the iv_top icon and the checkbox go to the host as child clicks rather than item
 * clicks. Drag support comes from BaseItemDraggableAdapter, so the bean list passed in is the one
 * reordered by drags.
 */
package com.priroren.stock.activity.main.fragment.groupselect.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextWidthUtils;

import java.util.List;

public class OptionalSelectAdapter extends BaseItemDraggableAdapter<OptionalBean, BaseViewHolder> {

    public OptionalSelectAdapter(List<OptionalBean> data) {
        super(R.layout.item_mystock_edit_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionalBean optionalBean) {
        // Both ids must be registered on every bind so the adapter's child click callback fires
        // for them. An unregistered view's tap would not be reported as a child click.
        helper.addOnClickListener(R.id.iv_top);
        helper.addOnClickListener(R.id.cb_select);
        TextView txtInstrumentName = helper.getView(R.id.txt_instrument_name);
        TextView txtExchange = helper.getView(R.id.tv_exchange);
        TextView txtCode = helper.getView(R.id.txt_code);
        CheckBox chkSelect = helper.getView(R.id.cb_select);

        String stockName = StockUtils.emptyIfNull(optionalBean.getStockName());
        txtInstrumentName.setText(stockName);

        // The size comes from the name text, so it is set on every bind. A recycled view would
        // otherwise keep the previous row's size.
        txtInstrumentName.setTextSize(TextWidthUtils.getHintTextSize(stockName));


        StockQuoteFormatter.setMarketTag(optionalBean.getMarket(), txtExchange);
        txtCode.setText(StockUtils.emptyIfNull(optionalBean.getSymbol()));
        chkSelect.setChecked(optionalBean.getIsCheck());


        ImageView ivTop = helper.getView(R.id.iv_top);
        // Only the row at adapter position 1 hides iv_top. Adapter positions count any header rows
        // the adapter holds, so this need not be the first bean.
        ivTop.setVisibility(helper.getAdapterPosition() == 1 ? View.GONE : View.VISIBLE);
    }
}
