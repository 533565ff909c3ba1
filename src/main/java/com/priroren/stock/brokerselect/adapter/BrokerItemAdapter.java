/*
 * Binds a mixed list for the broker-selection screen. Type 0 rows show a failure text and a state
 * text from a BrokerContentBean. Type 1 rows rebuild a LinearLayout with one inflated description
 * row per BrokerDescBean in a MultiList, and each of those rows gets its text and a remotely
 * loaded icon. The multi-type base adapter picks the layout registered for each item's type and
 * calls convert for every row it binds.
 */
package com.priroren.stock.brokerselect.adapter;

import com.priroren.stock.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.MultiList;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerContentBean;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerDescBean;
import com.priroren.stock.ui.component.SkinImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class BrokerItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * One instance is set on every inflated description row, giving each MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    private ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public BrokerItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type codes must match what item.getItemType() returns, since convert switches on
        // the same 0 and 1.
        addItemType(0, R.layout.item_open_account_failure);
        addItemType(1, R.layout.item_open_account_broker_intro);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        try {
            // Resetting the recycled row to WRAP_CONTENT lets its height follow the content of
            // this bind.
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setLayoutParams(layoutParams);
            int itemType = item.getItemType();
            switch (itemType) {
                case 0:
                    // A type 0 item must really be a BrokerContentBean; otherwise the cast throws
                    // and the catch below swallows it.
                    BrokerContentBean bean = castItem(item);
                    helper.setText(2131303752, bean.getFailureText());
                    helper.setText(2131303753, bean.getStateText());
                    break;
                case 1:
                    MultiList multiList = castItem(item);
                    LinearLayout parentView = helper.getView(2131299915);
                    int size = multiList.size();
                    // Old rows are cleared only when there are new ones, so an empty list leaves
                    // whatever an earlier bind added.
                    if (size > 0) {
                        parentView.removeAllViews();
                    }
                    for (int i = 0; i < size; i++) {
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_open_account_broker_desc, null);
                        inflate.setMinimumHeight(DensityUtil.dp2px(30.0f));
                        inflate.setLayoutParams(itemLayoutParams);
                        TextView title = inflate.findViewById(2131303751);
                        title.setMinHeight(DensityUtil.dp2px(30.0f));
                        title.setText(((BrokerDescBean) multiList.get(i)).getContent());
                        title.setGravity(Gravity.CENTER_VERTICAL);
                        SkinImageView iconSiv = inflate.findViewById(2131301642);
                        // The placeholder follows day or night mode, and the icon URL comes from
                        // the same BrokerDescBean as the text.
                        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                                .placeholderResId(MyApplicationLike.isDayMode() ? 2131231246 : 2131231245)
                                .url(((BrokerDescBean)multiList.get(i)).getIconUrl())
                                .imageView(iconSiv).build());
                        parentView.addView(inflate);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure while binding, including a wrong cast, is only printed, and the row
            // keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * This is an unchecked cast whose target type is inferred from the caller's assignment, so a
     * mismatch fails there.
     */
    private <T> T castItem(Object item) {
        return (T) item;
    }

}
