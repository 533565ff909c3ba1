/*
 * Shows a three-column grid of quotation cells, each built from a Triple holding volume text,
 * change text and a change color. The grid and its adapter are created in onFinishInflate, so
 * setData only works after inflation. A tap on any cell is passed on as a click on the whole view.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter;

import java.util.List;

import kotlin.Triple;

public class PlateIndexQuotationView extends LinearLayout {
    private RecyclerView recyclerView;

    private BaseRecyclerAdapter<Triple<String, String, Integer>> adapter;

    public PlateIndexQuotationView(Context context) {
        super(context);
        initView(context);
    }

    public PlateIndexQuotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlateIndexQuotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.plate_index_quotation_view, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.rv_plate_index_quotation);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; setData fills it later.
        adapter = new BaseRecyclerAdapter<Triple<String, String, Integer>>(getContext(), null) {
            @Override
            protected void bindItem(ViewHolder holder, Triple<String, String, Integer> item, int position, int itemType) {
                // The first element is the volume text, the second the change text, and the third
                // the color applied to the change text.
                holder.setText2(R.id.tv_volume, item.component1());
                holder.setText2(R.id.tv_increase, item.component2());
                holder.setTextColor2(R.id.tv_increase, item.component3());
            }

            @Override
            public int getItemType(int position, Triple<String, String, Integer> item) {
                // Every item returns the same layout resource as its type.
                return R.layout.stock_quot_item2;
            }
        };
        recyclerView.setAdapter(adapter);
        // Cell taps call performClick on this view, so hosts set their OnClickListener on the view
        // itself rather than on individual cells.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2<Triple<String, String, Integer>>() {
            @Override
            public void onItemClick(Triple<String, String, Integer> o, int position, BaseRecyclerAdapter.ViewHolder holder) {
                // 传递点击事件
                PlateIndexQuotationView.this.performClick();
            }
        });
    }

    /**
     * Hands the list to the adapter, which only exists once onFinishInflate has run.
     */
    public void setData(List<Triple<String, String, Integer>> dataList) {
        adapter.setData(dataList);
    }

}
