/*
 * Lets the user choose which brokers to include, shown in a three-column grid with an All item at
 * index 0 whenever two or more brokers qualify. Only brokers whose isAuth and isBindFundAccount
 * both equal 1 are offered. Taps change each bean's selected flag in place, under rules that keep
 * at least one broker selected and keep All in step with the individual items. Confirm gathers the
 * selected beans and their broker types for FilterConfirmListener, then closes the dialog.
 */
package com.priroren.stock.history_review.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.priroren.stock.ipo.newstock.auth.BrokerSelectAdapter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 券商筛选弹窗
 */
public class BrokerFilterDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Both lists are reused: each confirm clears them and hands the same two instances to the
     * listener.
     */
    private List<AuthListBean.DataBean> selectedBrokers = new ArrayList<>(); // 选中的券商
    private List<Integer> selectedTypes = new ArrayList<>(); // 选中券商类型
    private RecyclerView brokerList;
    private BrokerSelectAdapter brokerAdapter;
    private TextView confirmView;
    private ImageView closeView;
    private boolean hasOtherSelected = false;
    private boolean hasUnselected = false;
    private FilterConfirmListener confirmListener;

    private List<AuthListBean.DataBean> displayList = new ArrayList<>();
    private GridSpacingItemDecoration spacingDecoration;
    /**
     * Synthetic All entry inserted by setBrokers; it starts selected and, as one reused object,
     * keeps its selected flag across setBrokers calls.
     */
    private AuthListBean.DataBean allBroker = new AuthListBean.DataBean();

    public BrokerFilterDialog(@NonNull Context context, List<AuthListBean.DataBean> list) {
        super(context);
        setContentView(R.layout.dialog_history_broker_filter);
        allBroker.setBrokerLogoBlack("");
        allBroker.setBrokerLogo("");
        allBroker.setBrokerName("全部");
        allBroker.setSelected(true);
        // Runs before the views and adapter exist, so at this point it only fills displayList;
        // setupRecycler later builds the adapter from it.
        setBrokers(list);
        bindViews();
        bindListeners();
        setupRecycler();
    }

    private void setupRecycler() {
        GridLayoutManager tagLayoutManager = new GridLayoutManager(getContext(), 3);
        brokerList.setLayoutManager(tagLayoutManager);
        spacingDecoration = new GridSpacingItemDecoration(3, DensityUtil.dp2px(5), DensityUtil.dp2px(6));
        brokerList.addItemDecoration(spacingDecoration);

        // Every entry starts selected before the adapter first binds the list.
        selectAll();
        brokerAdapter = new BrokerSelectAdapter(displayList);
        brokerList.setAdapter(brokerAdapter);
        brokerAdapter.setOnItemClickListener(this);
        setDialogWidth(this, DensityUtil.dp2px(343));
    }

    private void bindListeners() {
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    private void bindViews() {
        confirmView = findViewById(R.id.confirm_view);
        closeView = findViewById(R.id.close_view);
        brokerList = findViewById(R.id.broker_list);
    }

    private void selectAll() {
        for (AuthListBean.DataBean dataBean : displayList) {
            dataBean.setSelected(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Index 0 selects everything. When only one broker qualifies there is no All entry, so
        // index 0 is that broker and tapping it simply keeps it selected.
        if (position == 0) {
            selectAll();
        } else {
            AuthListBean.DataBean dataBean = displayList.get(position);
            // Tapping an unselected broker adds it to the selection.
            if (!dataBean.isSelected()) {
                dataBean.setSelected(true);
            } else {
                // A tapped broker that is already selected is either removed or, when All is on,
                // left as the only selection: with All, A, B and C selected, tapping B clears All,
                // A and C.
                AuthListBean.DataBean firstData = displayList.get(0);
                int size = displayList.size();
                // With All off, a selected broker is turned off only if some other entry is still
                // selected; with only B selected, tapping B leaves it on.
                if (!firstData.isSelected()) {
                    hasOtherSelected = false;
                    for (int i = 0; i < size; i++) {
                        AuthListBean.DataBean dataBean2 = displayList.get(i);
                        if (i != position && dataBean2.isSelected()) {
                            hasOtherSelected = true;
                            break;
                        }
                    }
                    if (hasOtherSelected) {
                        dataBean.setSelected(false);
                    } else {
                        dataBean.setSelected(true);
                    }
                } else {
                    // 全部处于选中时，只保留当前券商
                    for (int i = 0; i < size; i++) {
                        AuthListBean.DataBean dataBean2 = displayList.get(i);
                        if (i != position) {
                            dataBean2.setSelected(false);
                        }
                    }
                }
            }

            // 是否存在有券商未选中的, 没有的话 selected All 选中
            int size = displayList.size();
            // All is switched back on once every broker from index 1 onward is selected: with A
            // and B on, tapping C turns on all three and All follows. This block never clears All;
            // only the keep-one branch above does.
            hasUnselected = false;
            for (int i = 1; i < size; i++) {
                AuthListBean.DataBean dataBean2 = displayList.get(i);
                if (!dataBean2.isSelected()) {
                    hasUnselected = true;
                    break;
                }
            }

            if (!hasUnselected) {
                // 都选中了，全部选中
                AuthListBean.DataBean dataBean0 = displayList.get(0);
                dataBean0.setSelected(true);
            }
        }
        if (brokerAdapter != null) brokerAdapter.R0(displayList);
    }

    public interface FilterConfirmListener {
        void onConfirm(List<Integer> selectTypes, List<AuthListBean.DataBean> selectBrokers);
    }

    public void setConfirmListener(FilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setBrokers(List<AuthListBean.DataBean> list) {
        displayList.clear();
        if (!StringUtil.isEmpty(list)) {
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                AuthListBean.DataBean dataBean = list.get(i);
                // A broker must be both authorized and bound to a fund account to be offered.
                if (dataBean.getIsAuth() == 1 && dataBean.getIsBindFundAccount() == 1) {
                    displayList.add(dataBean);
                }
            }
            // All is added only when two or more brokers qualify: three qualifying brokers give
            // four grid items, while a single one gives one item and no All.
            if (displayList.size() > 1) displayList.add(0, allBroker);
        }
        if (brokerAdapter != null) brokerAdapter.R0(displayList);
    }

    public void setDialogWidth(Dialog dialog, int with) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = with;
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The selection is collected only when a listener is set; otherwise confirm just closes
        // the dialog.
        if (id == R.id.confirm_view) {
            if (confirmListener != null) {
                selectedTypes.clear();
                selectedBrokers.clear();
                int size = displayList.size();
                for (int i = 0; i < size; i++) {
                    AuthListBean.DataBean bean = displayList.get(i);
                    // Every entry is scanned, All included, so a selected All bean and its broker
                    // type are passed along too.
                    if (bean.isSelected()) {
                        selectedTypes.add(bean.getBrokerType());
                        selectedBrokers.add(bean);
                    }
                }
                confirmListener.onConfirm(selectedTypes, selectedBrokers);
            }
            dismiss();
        } else if (id == R.id.close_view) {
            dismiss();
        }
    }
}
