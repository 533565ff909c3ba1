/*
 * Binds a list of stock entries into single-text rows for a horizontal stock switcher. The row
 * whose inner code matches the selected one is highlighted, and taps are forwarded to an
 * OnStockItemClickListener. Callers supply the data with setStockList, the selection with
 * setSelectedInnerCode and the listener with setItemClickListener before the list is drawn.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.HorizontalStockListData;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStockAdapter extends BaseAdapter {

    List<HorizontalStockListData.ListBean> stockList = new ArrayList<>();
    LayoutInflater inflater;
    String selectedInnerCode;
    public OnStockItemClickListener itemClickListener;
    Context context;

    /**
     * Shared across calls: getView overwrites it on every bind, so it only refers to the holder of
     * the row bound last.
     */
    ItemHolder currentHolder = null;

    private void dispatchItemClick(HorizontalStockListData.ListBean stockItem, View anchor) {
        if (itemClickListener != null) {
            itemClickListener.onStockClick(stockItem);
        }
    }

    public class ItemHolder {
        TextView nameView;
    }

    public HorizontalStockAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Stores the caller's list reference and does not notify the adapter; a null list gives a
     * count of zero.
     */
    public void setStockList(List<HorizontalStockListData.ListBean> data) {
        stockList = data;
    }

    public void setSelectedInnerCode(String innerCode) {
        selectedInnerCode = innerCode;
    }

    public void setItemClickListener(OnStockItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnStockItemClickListener {
        void onStockClick(HorizontalStockListData.ListBean stockItem);
    }

    @Override
    public int getCount() {
        return stockList == null ? 0 : stockList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view; the holder kept in the tag
        // saves the findViewById lookup when a row is reused.
        if (convertView == null) {
            currentHolder = new ItemHolder();
            convertView = inflater.inflate(R.layout.item_horizontal_stock_name, null);
            currentHolder.nameView = convertView.findViewById(R.id.item_stock_txt);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ItemHolder) convertView.getTag();
        }

        HorizontalStockListData.ListBean itemData = stockList.get(position);
        String innerCode = itemData.getInnercode();
        // selectedInnerCode must be set before the first bind, since equals is called on it; a
        // null inner code on the item just counts as not selected.
        if (selectedInnerCode.equals(innerCode)) {
            currentHolder.nameView.setTextColor(ContextCompat.getColor(context, 2131099658));
        } else {
            // For unselected names, SKIN_MODE 1 uses white and any other value uses the normal
            // list colour.
            if (MyApplicationLike.SKIN_MODE == 1) {
                currentHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                currentHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.market_list_txt_normal));
            }
        }
        currentHolder.nameView.setText(itemData.getStockname());
        // The listener is reset on every bind so a recycled row reports the item it now shows, not
        // the one it was first built for.
        currentHolder.nameView.setOnClickListener(v -> dispatchItemClick(itemData, v));
        return convertView;
    }
}
