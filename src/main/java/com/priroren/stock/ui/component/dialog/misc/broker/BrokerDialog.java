/*
 * Lists broker subscription entries in a RecyclerView, with an optional remark line and a close
 * control, at three quarters of the screen width. The dialog and BrokerAdapter share the same item
 * list. The adapter draws each row from it, and onItemChildClick uses the tapped position to look
 * up the entry. Taps on child views inside rows become Listener calls that carry values from the
 * entry's subscribe record. updateData swaps the list in both places and refreshes the remark.
 */
package com.priroren.stock.ui.component.dialog.misc.broker;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.decoration2.ColorLineDecoration;
import com.priroren.stock.ui.component.dialog.misc.broker.adapter.BrokerAdapter;
import com.priroren.stock.util.ScreenUtils;

import java.util.List;

public class BrokerDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener{

    private TextView closeView;
    private TextView remarkView;
    private RecyclerView recyclerView;
    private ColorLineDecoration itemDecoration;
    private BrokerAdapter adapter;

    /**
     * The same list the adapter displays. onItemChildClick indexes into it by adapter position, so
     * it has to stay the adapter's data; updateData replaces both together.
     */
    private List<MultiItemEntity> items;


    private Listener listener;
    private String remark;


    public BrokerDialog(@NonNull Context context, List<MultiItemEntity> entityArrayList, String remark) {
        super(context,R.style.common_share_style);
        setContentView(R.layout.dialog_broker_subscribe_info);
        // The views have to be found before updateRemark and setupRecyclerView use them. items
        // must also be assigned before setupRecyclerView, because the adapter is built from it.
        findViews();
        this.items = entityArrayList;
        this.remark = remark;
        updateRemark();

        setupRecyclerView(context);
        setListeners();
        int screenWidth = ScreenUtils.getScreenWidth();
        // The width is truncated to an int, so a 1080 px screen gives 810 px and a 1081 px screen
        // gives 810 px as well.
        setDialogWidth(this,(int)(screenWidth*0.75));

    }

    /**
     * Hides the remark when StringUtil.isEmpty reports it empty and shows it otherwise. The text
     * is set in both cases.
     */
    private void updateRemark() {
        if (remarkView != null) {
            remarkView.setVisibility(StringUtil.isEmpty(remark)?View.GONE : View.VISIBLE);
            remarkView.setText(remark);
        }
    }

    private void setListeners() {
        closeView.setOnClickListener(this);
    }

    /**
     * Rows are stacked vertically and separated by ColorLineDecoration. This dialog is the
     * child-click handler, so row taps reach onItemChildClick, and a BrokerItemClickBridge
     * wrapping the dialog is handed to the adapter.
     */
    private void setupRecyclerView(@NonNull Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
         itemDecoration = new ColorLineDecoration();
        recyclerView.addItemDecoration(itemDecoration);

         adapter = new BrokerAdapter(items);
         adapter.setBrokerListener(new BrokerItemClickBridge(this));
         recyclerView.setAdapter(adapter);
         adapter.setOnItemChildClickListener(this);

    }

    private void findViews() {
        closeView = findViewById(R.id.ipo_tv_title_close);
        recyclerView = findViewById(R.id.broker_rv_list);
        remarkView = findViewById(R.id.tv_comment);
    }

    /**
     * Keeps the dialog's list reference and the adapter's data pointing at the same new list, so
     * positions in onItemChildClick still match the rows shown.
     */
    public void updateData(List<MultiItemEntity> items,String remark) {
        this.items = items;
        adapter.setNewData(items);
        this.remark = remark;
        updateRemark();
    }

    /**
     * Changes only the width of the given dialog's window. Height and gravity keep whatever the
     * style and layout set.
     */
    public void setDialogWidth(Dialog dialog, int width) {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // Only the close view is registered with this handler, so it simply dismisses.
        switch (v.getId()) {
            case R.id.ipo_tv_title_close:
                dismiss();
                break;
        }
    }

    /**
     * Does nothing when no listener is set. The item at pos is cast to BrokerInfoListBean, so
     * every item in the list must be of that type. For tv_subscribe and btn_detail, an entry
     * without a subscribe record is ignored. For example, a record with quantity "1000", lots "2"
     * and scale "10" sent from btn_detail arrives as onSubscribeDetails("1000", "2", "10").
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        if (listener != null) {
            IPODetailInfoBean.DataBean.BrokerInfoListBean entity = (IPODetailInfoBean.DataBean.BrokerInfoListBean) items.get(pos);
            switch (view.getId()) {
                case R.id.tv_subscribe:
                    if (entity == null || entity.getSubscribeRecord() == null) {
                        return;
                    }
                    listener.onSubscribeQuantity(entity.getSubscribeRecord().getBuyQuantity());
                    // 申购数量
                    break;
                case R.id.tv_detail:
                    // This case reads only the subscribe URL and does not need a subscribe record.
                    listener.onOpenSubscribeUrl(entity.getSubscribeUrl());
                    break;
                case R.id.btn_detail:
                    if (entity == null || entity.getSubscribeRecord() == null) {
                        return;
                    }
                    IPODetailInfoBean.DataBean.BrokerInfoListBean.SubscribeRecordBean record = entity.getSubscribeRecord();
                    listener.onSubscribeDetails(record.getBuyQuantity(),record.getBuyLots(),record.getFinancingScale());
                    break;
            }
        }
    }



    /**
     * Receives the actions taken from row taps.
     */
    public interface Listener {
        void onOpenSubscribeUrl(String href);

        /**
         * The boards argument receives the record's buy lots.
         */
        void onSubscribeDetails(String quantity,String boards, String financingScale);//申购详情

        void onSubscribeQuantity(String quantity);//申购数量
    }

}
