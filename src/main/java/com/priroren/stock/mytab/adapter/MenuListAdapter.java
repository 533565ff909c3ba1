/*
 * Binds menu entries of MyTabBean into item_menu_list_bean rows, with a Glide icon, a flag that
 * depends on the trade-view setting and a row height chosen by title. Type "7" rows decide a
 * remind icon from login state and two stored account-binding preferences, and each decision is
 * also posted on the EventBus. Types "6" and "3" give the description its own colour, while other
 * types pass false for it.
 */
package com.priroren.stock.mytab.adapter;

import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.event.EventMessage;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MenuListAdapter extends BaseQuickAdapter<MyTabBean.ItemlistBean, BaseViewHolder> {
    MenuListAdapter(@Nullable List<MyTabBean.ItemlistBean> data) {
        super(R.layout.item_menu_list_bean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTabBean.ItemlistBean item) {
        helper.a(R.id.tv_menu_title, item.getTitle());
        // Type "10" rows are hidden when the trade view is off; every other row is shown again.
        helper.b(R.id.allRlayout, MyApplication.getInstance().getIsShowTradeView() || !"10".equals(item.getType()));
        ImageView imageView = (ImageView) helper.a(R.id.iv_menu_icon);
        String iconurl = item.getIconurl();
        if (iconurl != null) {
            Glide.with(mContext)
                    .load(iconurl)
                    .into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
        }
        View allRlayout = helper.a(R.id.allRlayout);
        // The cast holds only while allRlayout is the row's root in the RecyclerView, and the
        // height is rewritten on each bind because holders are reused.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) allRlayout.getLayoutParams();
        if ("模拟交易".equals(item.getTitle()) || "联系客服".equals(item.getTitle())) {
            helper.a(R.id.view_menu, true);
            layoutParams.height = DensityUtil.dp2px(72);
        } else {
            helper.a(R.id.view_menu, false);
            layoutParams.height = DensityUtil.dp2px(52);
        }
        // Writing the params back makes the new height take effect.
        allRlayout.setLayoutParams(layoutParams);
        //类型为7时，如果没有登录则不显示小红点
        if (item.getType().equals("7")) {
            // This return and the one below skip the description step, so a type "7" row that is
            // logged out or has no binding stored never reaches it.
            if (!UserManager.isLogin()) {
                updateRemindIcon(helper, R.id.iv_menu_remind_icon, false);
                return;
            }
            int isRead = item.getRedToShow();
            String uid = PreferenceHelper.getString(mContext, "ACCOUNT_AND_SAFE_WEIXIN");
            String pwd = PreferenceHelper.getString(mContext, "ACCOUNT_AND_SAFE_PASSWORD");
            // With neither binding stored, the icon follows only redToShow: 1 shows it and any
            // other value hides it.
            if (uid.equals("") && pwd.equals("")) {
                if (isRead == 1) {
                    updateRemindIcon(helper, R.id.iv_menu_remind_icon, true);
                } else {
                    updateRemindIcon(helper, R.id.iv_menu_remind_icon, false);
                }
                return;
            } else if (MyApplication.getInstance().getIsShowTradeView() || uid.equals("") || pwd.equals("")) {
                updateRemindIcon(helper, R.id.iv_menu_remind_icon, true);
            } else {
                updateRemindIcon(helper, R.id.iv_menu_remind_icon, false);
            }
        }
        switch (item.getType()) {
            case "6":
                helper.a(R.id.tv_desc_task, true);
                helper.d(R.id.tv_desc_task, Color.parseColor("#FF8523"));
                break;
            case "3":
                helper.a(R.id.tv_desc_task, true);
                helper.d(R.id.tv_desc_task, Color.parseColor("#919cad"));
                break;
            default:
                helper.a(R.id.tv_desc_task, false);
                break;
        }
        helper.a(R.id.tv_desc_task, item.getValue());
    }

    /**
     * 小红点显示隐藏
     */
    private void updateRemindIcon(BaseViewHolder helper, int itemId, boolean isShow) {
        // Posts 303 when the icon is shown and 304 when it is hidden, once per bind, so rebinding
        // repeats the post.
        helper.a(itemId, isShow);
        if (isShow) {
            EventBus.getDefault().post(new EventMessage(303));
        } else {
            EventBus.getDefault().post(new EventMessage(304));
        }
    }
}
