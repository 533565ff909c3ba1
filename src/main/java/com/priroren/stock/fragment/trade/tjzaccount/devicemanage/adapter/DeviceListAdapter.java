/*
 * Binds a mixed list of section headers, device rows and dividers for device management, and marks
 * the row whose device id matches the id given at construction. Each device row's look depends on
 * that id and on an edit-mode flag. Changing the flag through setEditMode rebinds every visible
 * row.
 */
package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceListBean;
import com.priroren.stock.tool.StringUtil;

import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

public class DeviceListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Id of the device shown as selected. The match in convert first requires it to be non-empty,
     * so when no id is given no row is marked.
     */
    private String selectedDeviceId = "";
    /**
     * Starts false until setEditMode is called. It becomes the delete-icon flag for non-selected
     * rows and picks the selected row's name color.
     */
    private boolean editMode;

    public DeviceListAdapter(List<MultiItemEntity> data, String deviceId) {
        super(data);
        selectedDeviceId = deviceId;
        // 多类型item支持
        addItemType(0, R.layout.item_device_header);
        // convert casts both type 0 and type 2 items to MultiHeaderEntity, so those entries must
        // be of that class. Type 1 entries must be TjzDeviceListBean.DataBean.ListBean, or the
        // cast throws.
        addItemType(1, R.layout.item_device_list);
        addItemType(2, R.layout.item_device_divider);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_device_title, ((MultiHeaderEntity) item).getTitle());
                break;
            case 1:
                TjzDeviceListBean.DataBean.ListBean normalListBean = (TjzDeviceListBean.DataBean.ListBean) item;
                helper.setText(R.id.tv_device_name, normalListBean.getDeviceName());
                TextView nameView = helper.getView(R.id.tv_device_name);
                // The name view's original text colors are stored as a tag on first bind, before
                // any selected-row tint. A recycled view that was tinted can then be restored when
                // it later shows another device.
                if (nameView.getTag(R.id.tv_device_name) == null) {
                    nameView.setTag(R.id.tv_device_name, nameView.getTextColors());
                }
                helper.setText(R.id.tv_login_time, normalListBean.getLastLoginTime());
                helper.i(R.id.tv_login_time, !StringUtil.isEmpty(normalListBean.getLastLoginTime()));
                // Example: with selectedDeviceId "A1", the row whose device id is "A1" takes this
                // branch. A row with "B2", or any row when no id was given, takes the else branch.
                if (!StringUtil.isEmpty(selectedDeviceId) && selectedDeviceId.equals(normalListBean.getDeviceId())) {
                    helper.i(R.id.iv_device_delete, false);
                    helper.i(R.id.iv_device_status, true);
                    // For the selected row, edit mode and day mode together pick one of four color
                    // resources.
                    if (editMode) {
                        helper.n(R.id.tv_device_name, mContext.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.MAIN_TEXT_COLOR_CODE : R.color.dark_font_normal));
                    } else {
                        helper.n(R.id.tv_device_name, mContext.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.tradeLandScorpTextColor : R.color.tjz_us_close_color));
                    }
                } else {
                    helper.i(R.id.iv_device_delete, editMode);
                    helper.i(R.id.iv_device_status, false);
                    // Restores the colors cached above, which undoes a tint left by a selected row
                    // bound earlier in this recycled view.
                    nameView.setTextColor((ColorStateList) nameView.getTag(R.id.tv_device_name));
                }
                helper.c(R.id.iv_device_delete);
                break;
            case 2:
                helper.setText(R.id.tv_divider_title, ((MultiHeaderEntity) item).getTitle());
                break;

        }

    }

    /**
     * Every row is rebound because edit mode changes both the delete flag and the selected row's
     * color.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
