/*
 * Shows a win-lot result popup only when the fetched publish list differs from the copy cached
 * under cacheKey. The constructor inflates the layout, creates a PublishPresenter that calls back
 * into onSuccess or onError, starts the request and attaches a PublishListAdapter over
 * publishList. onSuccess opens the first entry, shows the dialog and caches the list as JSON, so
 * identical data fetched later keeps the dialog hidden. Tapping a row title opens that row and
 * closes every other row.
 */
package com.priroren.stock.ipo.winlot.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.ipo.newstock.dialog.win_lot_result.bean.SubResultBean;
import com.priroren.stock.ipo.winlot.adapter.PublishListAdapter;
import com.priroren.stock.ipo.winlot.callback.ListCallback;
import com.priroren.stock.ipo.winlot.callback.LoadCallback;
import com.priroren.stock.ipo.winlot.presenter.PublishPresenter;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.SpanTextUtils;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  申购结果对话框
 */
public class WinLotResultDialog extends Dialog implements ListCallback, View.OnClickListener {

    private ImageView closeView;
    private TextView titleView, cancelView;
    private RecyclerView recyclerView;

    private LoadCallback presenter;
    private PublishListAdapter adapter;
    private List<SubResultBean.DataBean.PublishListBean> publishList;
    private int cacheKey;

    /**
     * setContentView must come before initViews because findViewById needs the inflated layout,
     * and the presenter must exist before initData calls requestPage.
     */
    public WinLotResultDialog(@NonNull Context context, int cacheKey) {
        super(context, R.style.Dialogstyle);
        setContentView(R.layout.dialog_apply_result);
        presenter = new PublishPresenter(this);
        publishList = new ArrayList<>();
        this.cacheKey = cacheKey;
        initViews();
        bindListeners();
        initData();
        setDialogWidth(this, DensityUtil.dp2px(280.0F));
    }

    private void initData() {
        titleView.setText(SpanTextUtils.newBuilder("灵犀行情").setBold(true)
                .append("——您的港美股打新交易利器").build());

        // The request starts before the adapter is created; onSuccess checks the adapter for null
        // to cover a response that arrives that early.
        presenter.requestPage(cacheKey);

        adapter = new PublishListAdapter(publishList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.iv_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A single entry has its arrow hidden and stays open, so taps on it are ignored.
        if (publishList != null && publishList.size() == 1) return;
        if (adapter instanceof PublishListAdapter) {
            SubResultBean.DataBean.PublishListBean publishBean = (SubResultBean.DataBean.PublishListBean) adapter.getItem(position);
            if (publishBean == null) return;
            int id = view.getId();
            if (R.id.ll_title == id) {
                // Example with three rows and row 0 open: tapping row 2 opens it and closes rows 0
                // and 1, and tapping row 2 again closes it, leaving all rows closed. Rows are
                // matched by innerCode, so entries that share one all follow the tapped row.
                for (int i = 0; i < publishList.size(); i++) {
                    if (publishList.get(i).getInnerCode() == publishBean.getInnerCode()) {
                        if (!publishBean.isOpen()) {
                            publishList.get(i).setOpen(true);
                        } else {
                            publishList.get(i).setOpen(false);
                        }
                    } else {
                        publishList.get(i).setOpen(false);
                    }
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(List<SubResultBean.DataBean.PublishListBean> publishList) {
        String json = "";
        // A null or empty list becomes an empty string, and the inner check below means an empty
        // list is never shown, whatever the cache holds.
        if (!CommonUtils.isListEmpty(publishList)) {
            json = JSON.toJSONString(publishList);
        }
        // Unchanged data ends here: the dialog stays hidden and the cache is not rewritten.
        if (!CacheUtils.TjzCache.getNewStockCenterResultDetailData(cacheKey).equals(json)) {
            if (!CommonUtils.isListEmpty(publishList)) {
                if (publishList.size() == 1) {
                    publishList.get(0).setHiddenIcon(true);
                }
                publishList.get(0).setOpen(true);
                // The field is replaced so the click handler reads the new entries.
                this.publishList = publishList;
                if (adapter != null) {
                    adapter.R0(publishList);
                }
                show();
                // The cache is written only on this display path, so the same list will not bring
                // the dialog up again.
                CacheUtils.TjzCache.setNewStockCenterResultDetailData(cacheKey, json);
            }
        }
    }

    @Override
    public void onError(int code) {

    }

    /**
     * The dp parameter receives pixels from the constructor (280dp converted) and is assigned to
     * the window width unchanged.
     */
    public void setDialogWidth(Dialog dialog, int dp) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation") Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dp;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
