/*
 * Draws a list of contract detail entries as rows inside a vertical container, each showing a
 * label, a value and an optional tip icon. Tapping the icon opens a dialog whose message is looked
 * up by the row's label in the map from ContractDetailBuilder.getLabelResources(). The dialog
 * builder is created in onFirstVisible, so tip taps need that to have run first.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract;

import android.content.DialogInterface;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractDetailData;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.detailbuilder.ContractDetailBuilder;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约详情tab
 */
public class ContractDetailFragment extends BaseLazyLoadFragment {
    @BindView(R.id.ll_contract_detail)
    LinearLayout llContractDetail;

    private CommonDialog.Builder dialogBuilder;
    /**
     * Starts empty. showContractDetails replaces it with the caller's list reference, and every
     * tip handler reads it again at click time.
     */
    private List<ContractDetailData> contractDetails = new ArrayList<>();

    /**
     * Rebuilds every row from scratch on each call, inflating one item_contract_detail view per
     * entry in list order.
     */
    public void showContractDetails(List<ContractDetailData> contractDetails) {
        this.contractDetails = contractDetails;
        // The list is stored before this check, so data given before the views are bound is kept
        // but not drawn until the method is called again.
        if (llContractDetail == null) {
            return;
        }
        // Clears the rows from the previous call so a refresh does not stack a second set under
        // the first.
        llContractDetail.removeAllViews();
        for (int i = 0; i < contractDetails.size(); i++) {
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.item_contract_detail, null);
            TextView tvLabel = view.findViewById(R.id.tv_column_name);
            TextView tvValue = view.findViewById(R.id.tv_column_value);
            ImageView ivTip = view.findViewById(R.id.iv_tip);
            tvLabel.setText(contractDetails.get(i).getContractDetailName());
            tvValue.setText(contractDetails.get(i).getContractDetailValue());
            ivTip.setVisibility(contractDetails.get(i).isShowTip() ? View.VISIBLE : View.GONE);
            // Effectively final copy of the loop counter for the anonymous listener. The listener
            // indexes the field, not the argument, so it sees whatever list the latest call
            // stored.
            int index = i;
            ivTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing if the stored list or its entry at this row is null.
                    if (ContractDetailFragment.this.contractDetails == null
                            || ContractDetailFragment.this.contractDetails.get(index) == null) {
                        return;
                    }
                    // The label text, not the row index, is the key into the resource map; the
                    // name goes through StockUtils.nonNullString before the lookup.
                    String label = StockUtils.nonNullString(
                            ContractDetailFragment.this.contractDetails.get(index).getContractDetailName());
                    ArrayMap<String, String> labelRes = ContractDetailBuilder.getLabelResources();
                    // One builder is shared by every tip icon and reset before each use.
                    dialogBuilder.reset()
                            .setCancelable(true)
                            .setMessage(labelRes.get(label))
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The single button only closes the dialog.
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            });
            llContractDetail.addView(view);
        }
    }

    @Override
    public void updateViewData(int screenId, String marketKey, String value) {

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Built from the host activity the first time the page is shown; the tip handlers depend
        // on it.
        dialogBuilder = new CommonDialog.Builder(baseActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_detail;
    }
}
