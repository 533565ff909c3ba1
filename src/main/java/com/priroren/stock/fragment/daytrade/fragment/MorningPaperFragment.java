/*
 * Shows a vertical list of three fixed title strings through MorningPaperAdapter inside
 * fragment_morning_paper. The request and update hooks are empty, so this class requests and
 * receives no data of its own.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import com.priroren.stock.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.daytrade.adapter.MorningPaperAdapter;

import java.util.ArrayList;
import java.util.List;

public class MorningPaperFragment extends BaseFragment {
    private MorningPaperAdapter adapter;
    /**
     * These ids match the ones MorningPaperFragment_ViewBinding looks up.
     */
    @BindView(2131301399)
    RecyclerView rvMorningPaper;
    @BindView(2131303893)
    TextView tvDes;
    @BindView(2131303899)
    TextView tvOpenMind;
    @BindView(2131303900)
    TextView tvTitle;
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // Without an activity, the list is left with no layout manager or adapter.
        if (this.baseActivity == null) {
            return;
        }
        // titles is a field, so each initView call on the same instance appends three more
        // entries.
        this.titles.add("a");
        this.titles.add("b");
        this.titles.add("c");
        this.rvMorningPaper.setLayoutManager(new LinearLayoutManager(this.baseActivity));
        MorningPaperAdapter morningPaperAdapter = new MorningPaperAdapter(R.layout.morning_paper_item, this.titles);
        this.adapter = morningPaperAdapter;
        this.rvMorningPaper.setAdapter(morningPaperAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_morning_paper;
    }

    @Override
    public void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void updateViewData(int requestID, String data, String extData) {
    }
}
