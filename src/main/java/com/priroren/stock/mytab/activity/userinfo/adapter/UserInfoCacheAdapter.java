/*
 * Binds each cached user record to a row of the switch-user list, showing the user's icon and the
 * decrypted phone number, masked, or else the user name. An editable flag, set through
 * setEditMode, decides whether the checkbox is synced to the record's delete mark. It is also
 * passed, together with the record's login state, to the selection views.
 */
package com.priroren.stock.mytab.activity.userinfo.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.crypto.PhoneNumberCrypto;
import com.priroren.stock.dynamic.view.FilletImageView;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

public class UserInfoCacheAdapter extends BaseQuickAdapter<UserInfoCache, BaseViewHolder> {

  private boolean editable = false;

  public UserInfoCacheAdapter(@Nullable List<UserInfoCache> data) {
    super(R.layout.layout_switch_user_info, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, UserInfoCache item) {
    try {
      FilletImageView imageView = helper.getView(R.id.img_user_icon);
      if (editable) {
        CheckBox checkBox = helper.getView(R.id.iv_selected);
        // The checkbox is only synced in edit mode; outside it, the checked state stays as the
        // reused row view last had it.
        checkBox.setChecked(item.getIsDelete());
      }
      helper.i(R.id.iv_selected, editable);
      helper.i(R.id.iv_selected_status, !editable && item.getIsLogin());
      // 解密手机号
      String phoneNumber = PhoneNumberCrypto.decrypt(item.getPhoneNumber());
      // When decryption yields null or empty text, the user name is shown instead, so a record
      // without a phone number still gets a label.
      helper.m(R.id.tv_phone_number,
          TextUtils.isEmpty(phoneNumber) ? item.getUserName() : StockUtils.maskAccountNo(phoneNumber));

      ImageLoader2.ImageLoaderBuilder loaderBuilder = new ImageLoader2.ImageLoaderBuilder()
          .context(mContext)
          .url(item.getIcon())
          .imageView(imageView)
          .placeholder(ImagePlaceholder.ERRORHOLER);

      MyApplicationLike.isDayMode();
      //加载
      ImageLoader2.load(loaderBuilder.placeholderResId(R.drawable.icon_default_profile_day).build());

    } catch (Exception e) {
      // Any binding exception is printed and swallowed, leaving the row partly bound rather than
      // failing the list.
      e.printStackTrace();
    }
  }

  public void setEditMode(boolean editable) {
    this.editable = editable;
    // Rebinds every row, because each row's bound state depends on the flag.
    notifyDataSetChanged();
  }
}
