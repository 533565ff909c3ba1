/*
 * Binds each ItemlistBean to a tab_my_item row: title, guide tips, a day- or night-mode icon, a
 * fixed row height, a value field styled by item type and, for type 7 rows, a badge whose state is
 * also broadcast over EventBus. convert runs for every bound row and reads shared state from
 * MyApplicationLike, UserSession, PreferenceStore and AppUpdateChecker, so a row reflects those
 * values at the moment it is bound. All binding steps sit inside one try block.
 */
package com.priroren.stock.mytab.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.tool.AppUpdateChecker;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ItemListAdapter extends BaseQuickAdapter<MyTabBean.ItemlistBean, BaseViewHolder> {

    /**
     * Package-private, so only classes in this package create the adapter; the list may be null.
     */
    ItemListAdapter(@Nullable List<MyTabBean.ItemlistBean> data) {
        super(R.layout.tab_my_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTabBean.ItemlistBean item) {
        // Any exception here, such as a null type reaching item.getType().equals, silently stops
        // binding this row and leaves its remaining views as the recycled holder had them.
        try {
            helper.m(R.id.tab_my_item_tx_title, item.getTitle());
            // Type 10 rows are hidden when the trade view is off; other rows are shown again on recycle.
            helper.o(com.tencent.qcloud.tim.uikit.R.id.allRlayout,
                    MyApplicationLike.getInstance().getIsShowTradeView() || !"10".equals(item.getType()));

            ImageView imageView = helper.getView(R.id.img_my);

            // Day mode loads iconurl and night mode loads iconurlBlack, each with its own
            // placeholder resource.
            String iconurlBlack = item.getIconurlBlack();
            String iconurl = item.getIconurl();

            helper.m(R.id.content, item.getGuideTips());

            //加载图片
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .url(MyApplicationLike.isDayMode() ? iconurl : iconurlBlack)
                    .imageView(imageView)
                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                    .placeholderResId(MyApplicationLike.isDayMode() ?
                            2131231261 : 2131231260)
                    .build());

            // 52 dp converted to pixels; both title branches below apply this same height and the
            // same helper.i call.
            int dp52 = DensityUtil.dp2px(52);
            View itemLayout = helper.getView(com.tencent.qcloud.tim.uikit.R.id.allRlayout);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            if ("模拟交易".equals(item.getTitle()) || "联系客服".equals(item.getTitle())) {
                helper.i(2131304958, false);
                layoutParams.height = dp52;
            } else {
                helper.i(2131304958, false);
                layoutParams.height = dp52;
            }
            // Assigning the params back makes the view pick up the changed height.
            itemLayout.setLayoutParams(layoutParams);

            // For type 7 rows: if logged out, the badge is hidden. If the stored weixin and
            // password values are both empty, it shows only when redToShow is 1. Otherwise it is
            // hidden only when both are set and no new app is reported. For example, weixin set,
            // password empty and no new app leaves the badge shown.
            if (item.getType().equals("7")) {
                if (!UserSession.isLoggedIn()) {
                    setBadgeVisible(helper,R.id.im_bind_icon, false);
                    // This return, and the one in the empty-bindings branch, skip the switch, so
                    // those type 7 rows never get their tval value.
                    return;
                } else {
                    int redToShow = item.getRedToShow();
                    String weixin = PreferenceStore.getStringValueOrEmpty(mContext, "ACCOUNT_AND_SAFE_WEIXIN");
                    String password = PreferenceStore.getStringValueOrEmpty(mContext, "ACCOUNT_AND_SAFE_PASSWORD");
                    if (weixin.equals("") && password.equals("")) {//都没有绑定
                        if (redToShow == 1) {// 有小红点
                            setBadgeVisible(helper,R.id.im_bind_icon, true);
                        } else {
                            setBadgeVisible(helper,R.id.im_bind_icon, false);
                        }
                        return;
                    } else {
                        boolean newApp = AppUpdateChecker.hasNewApp();
                        if ((!newApp) && (!weixin.equals("")) && (!password.equals(""))) {
                            setBadgeVisible(helper,R.id.im_bind_icon, false);
                        } else {
                            setBadgeVisible(helper,R.id.im_bind_icon, true);
                        }
                    }
                }
            }
            // Types 6 and 3 pass true to helper.i for tval, plus either a fixed #FF8523 or
            // C6/C6_night depending on the mode; every other type, including type 7 rows that
            // reach here, passes false.
            switch (item.getType()) {
                case "6":
                    helper.i(R.id.tval, true);
                    helper.n(R.id.tval, Color.parseColor("#FF8523"));
                    break;
                case "3":
                    helper.i(R.id.tval, true);
                    helper.n(R.id.tval, MyApplicationLike.isDayMode() ?
                            StockUtils.getColorById(R.color.C6) : StockUtils.getColorById(R.color.C6_night));
                    break;
                default:
                    helper.i(R.id.tval, false);
                    break;
            }
            // The item value is applied after styling, whatever the type.
            helper.m(R.id.tval, item.getValue());

        } catch (Exception e) {

        }
    }

    /**
     * Every call updates the view and also posts an IntHolder to the default EventBus: 303 when
     * visible, 304 when not. So each bind of a type 7 row sends one event.
     */
    private void setBadgeVisible(BaseViewHolder helper,int viewId, boolean isVisible) {
        helper.i(viewId, isVisible);

        if (isVisible) {
            //显示设置红点
            EventBus.getDefault().post(
                    new IntHolder(303));
        } else {
            //取消显示红点
            EventBus.getDefault().post(
                    new IntHolder(304));
        }

    }


}
