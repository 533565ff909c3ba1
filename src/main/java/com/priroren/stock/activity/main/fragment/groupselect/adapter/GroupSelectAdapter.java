/*
 * Binds each GroupingBean to an item_select_group row, showing its group name (empty when null)
 * and mirroring its check flag in a checkbox. The row tap, not the checkbox, changes the flag.
 */
package com.priroren.stock.activity.main.fragment.groupselect.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.optional_group.bean.GroupingBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class GroupSelectAdapter extends BaseQuickAdapter<GroupingBean, BaseViewHolder> {
    public GroupSelectAdapter(@Nullable List<GroupingBean> data) {
        super(R.layout.item_select_group, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupingBean groupingBean) {
        TextView groupName = helper.getView(R.id.group_name);
        CheckBox checkBox = helper.getView(R.id.cb_select);

        groupName.setText(StockUtils.emptyIfNull(groupingBean.getGroupName()));
        checkBox.setChecked(groupingBean.isCheck());
        // The checkbox takes no taps, so a tap reaches the item click listener, which flips the
        // bean's flag and redraws. If the checkbox stayed clickable, its own state could drift
        // from the bean's.
        checkBox.setClickable(false);
    }
}
