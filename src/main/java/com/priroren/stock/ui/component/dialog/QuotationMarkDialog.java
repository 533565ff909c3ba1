/*
 * Dialog listing QuotationMarkBean items in a vertical RecyclerView; tapping the title dismisses
 * it. The constructor only inflates the layout and stores the list. Views, the listener and the
 * adapter are set up in onCreate, which Dialog runs on first show. Before that point setItems only
 * replaces the stored list, which setupAdapter then uses; afterwards it also passes the list to
 * the adapter through R0.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.ui.component.dialog.quotation.QuotationMarkAdapter;

import java.util.List;

public class QuotationMarkDialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView titleText;

    private List<QuotationMarkBean.DataBean.ListBean> items;
    private QuotationMarkAdapter adapter;

    public QuotationMarkDialog(@NonNull Context context, List<QuotationMarkBean.DataBean.ListBean> items) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_quotation_mark);
        this.items = items;
    }

    /**
     * 创建和设置适配器
     */
    private void setupAdapter() {
        // Needs bindViews to have run first, since recyclerView is assigned there; onCreate keeps
        // that order.
        this.adapter = new QuotationMarkAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        titleText.setOnClickListener(this);
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.rcv);
        titleText = findViewById(R.id.title);
        // RecyclerView lays out no items until a layout manager is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 设置标签
     * @param items 标签列表
     */
    public void setItems(List<QuotationMarkBean.DataBean.ListBean> items) {
        this.items = items;
        if (adapter != null) {
            adapter.R0(items);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        bindListeners();
        setupAdapter();
    }
}
