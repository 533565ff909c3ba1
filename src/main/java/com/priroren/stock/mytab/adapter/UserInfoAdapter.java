/*
 * Shows one row per cached account, with the stored phone number run through
 * PhoneNumberCrypto.decrypt and then StockUtils.maskAccountNo.
 */
package com.priroren.stock.mytab.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.crypto.PhoneNumberCrypto;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfoCache, BaseViewHolder> {

    public UserInfoAdapter(@Nullable List<UserInfoCache> data) {
        super(R.layout.account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoCache item) {
        helper.setText(R.id.accoun_tv, StockUtils.maskAccountNo(PhoneNumberCrypto.decrypt(item.getPhoneNumber())));
        helper.addOnClickListener(R.id.btDel);
        // Passes true for every row but the last, so with three items only positions 0 and 1 get
        // true.
        helper.i(R.id.view_line, helper.getAdapterPosition() != mData.size() - 1);
    }
}
