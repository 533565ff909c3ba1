/*
 * Builds a menu view that lists ETF option entries in a vertical RecyclerView and reports which
 * entry was tapped. createView creates the list and its EtfOptionAdapter, so it has to run before
 * updateOptions, which uses that adapter field. A tap hands the entry to the registered listener,
 * if there is one, and then marks that row as selected.
 */
package com.priroren.stock.quotes.adapter;

import com.priroren.stock.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.data.entity.USHotETFDetailData;
import com.priroren.stock.ui.component.complexmenu.view.BaseItemView;

import java.util.List;

public class ETFOptionMenu extends BaseItemView<List<USHotETFDetailData.OptionlistBean.ListsBean>> {

    private EtfOptionAdapter adapter;
    private OnSortInfoSelectedListener listener;

    public ETFOptionMenu(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.layout_holder_sort_recylerview, null);
        RecyclerView rvList = view.findViewById(R.id.recycler_view);

        adapter = new EtfOptionAdapter();
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        return view;
    }

    private void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
        // The entry is read from the adapter field. The selected index is set only after the
        // listener's callback returns, so the callback runs while the previous row is still the
        // selected one.
        USHotETFDetailData.OptionlistBean.ListsBean listsBean = adapter.getItem(position);
        if (listener != null) {
            listener.onSortInfoSelected(listsBean);
        }
        adapter.setSelectedIndex(position);
    }

    public void updateOptions(List<USHotETFDetailData.OptionlistBean.ListsBean> optionlistBeans) {
        adapter.R0(optionlistBeans);
    }

    public interface OnSortInfoSelectedListener {

        void onSortInfoSelected(USHotETFDetailData.OptionlistBean.ListsBean listsBean);
    }

    public void setOnSortInfoSelectedListener(OnSortInfoSelectedListener onSortInfoSelectedListener) {
        // Only one listener is kept, so a later call replaces the earlier one. Passing null stops
        // the notifications.
        this.listener = onSortInfoSelectedListener;
    }


}
