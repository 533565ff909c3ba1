/*
 * Binds one row per broker in an authorization list: the broker name, its fund id or a status
 * note, a day or night logo, and an action button. On every bind, the button's label and style
 * come from several inputs: the item's auth and binding flags, the app-wide login state, the
 * stored audit status, cached account state and the loginRequired switch. Taps on the button are
 * reported through the base adapter's child-click mechanism, and setLoginRequired re-renders every
 * row.
 */
package com.priroren.stock.ipo.newstock.auth;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class AuthListAdapter extends BaseQuickAdapter<AuthListBean.DataBean, BaseViewHolder> {
    
    /** 为 true 时，brokerType 不为 1 的券商显示"未登录" */
    private boolean loginRequired = false;
    
    /**
     * Codes for the button state; NOT_LOGIN and NEED_TJZ_LOGIN render the same label and style.
     */
    private static final int STATUS_AUTH = 1;            // 已授权
    private static final int STATUS_NOT_LOGIN = 2;       // 未登录
    private static final int STATUS_NEED_BIND = 3;       // 去绑定
    private static final int STATUS_NOT_AUTH = 4;        // 授权
    private static final int STATUS_NEED_TJZ_LOGIN = 5;  // 淘金账号需登录（同样显示"未登录"）
    private static final int STATUS_NEED_OPEN = 6;       // 去开户
    
    /**
     * Scratch value overwritten by every updateAuthButton call, so it holds only the state of the
     * row bound most recently, not a per-item value.
     */
    private int authStatus = 0;

    public AuthListAdapter(@Nullable List<AuthListBean.DataBean> data) {
        super(R.layout.item_auth_list, data);
    }

    /** 设置登录需求标识，刷新列表 */
    public void setLoginRequired(boolean requireLogin) {
        this.loginRequired = requireLogin;
        // Rebinds all rows so every button state is recomputed with the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthListBean.DataBean item) {
        // Registers the button so taps reach the adapter's child-click listener together with this
        // row's position.
        holder.addOnClickListener(R.id.des_button);
        holder.setText(R.id.des_name, item.getBrokerName());
        // The fund id is set before updateAuthButton runs because that method may replace it with
        // a status note; reversing the order would let the fund id overwrite the note.
        holder.setText(R.id.color_explain, item.getFundId());

        TextView button = holder.getView(R.id.des_button);
        TextView explain = holder.getView(R.id.color_explain);
        
        updateAuthButton(button, item, explain);

        ImageView logo = holder.getView(R.id.des_Logo);
        // The logo URL and its placeholder both follow the day or night mode read at bind time, so
        // a theme switch shows only after rows are rebound.
        String logoUrl = MyApplicationLike.isDayMode() ? item.getBrokerLogo() : item.getBrokerLogoBlack();
        boolean isDay = MyApplicationLike.isDayMode();
        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                .context(mContext)
                .url(logoUrl)
                .imageView(logo)
                .placeholderResId(isDay ? R.drawable.bullq_placeholder_icon : R.drawable.bullq_dark_placeholder_icon)
                .build());
    }

    private void updateAuthButton(TextView button, AuthListBean.DataBean info, TextView explain) {
        if (button == null || explain == null) return;

        // Stays -2 when the open-account info lookup throws, for example when the info object is
        // null; the audit branch below is then entered only for brokerType 1.
        int tjzAuditStatus = -2;
        try {
            tjzAuditStatus = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checks run in priority order, so an item already authorized and bound shows as
        // authorized even for a logged-out user. Example: brokerType 2, audit status 9,
        // loginRequired false and a cached login give STATUS_NOT_AUTH; the same item with
        // loginRequired true gives STATUS_NEED_TJZ_LOGIN; brokerType 2 with audit status -2 falls
        // through to STATUS_NEED_BIND.
        if (info.getIsAuth() == 1 && info.getIsBindFundAccount() == 1) {
            // 已授权且已绑定资金账号
            authStatus = STATUS_AUTH;
        } else if (!UserSession.isLoggedIn()) {
            // 用户未登录
            authStatus = STATUS_NOT_LOGIN;
        } else if (info.getBrokerType() == 1 || tjzAuditStatus == 9) {
            // brokerType 为 1，或淘金开户审核状态为 9 时才能授权
            if (info.getBrokerType() != 1 && loginRequired) {
                authStatus = STATUS_NEED_TJZ_LOGIN;
            } else if (info.getBrokerType() != 1 && !TjzCache.isTjzLogin()) {
                // 淘金未登录，显示"未登录"
                authStatus = STATUS_NEED_TJZ_LOGIN;
            } else {
                // brokerType 为 1 时检查开户状态
                if (info.getBrokerType() == 1 && TextUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                    // Broker type 1 with an empty open-account status value asks the user to open
                    // an account.
                    authStatus = STATUS_NEED_OPEN;
                } else {
                    // 其他情况都可以显示"授权"
                    authStatus = STATUS_NOT_AUTH;
                }
            }
        } else {
            // 其他所有情况都是"去绑定"
            authStatus = STATUS_NEED_BIND;
        }

        // The explanation text is changed only for the bind and open states; every other state
        // keeps the fund id set in convert.
        switch (authStatus) {
            case STATUS_NOT_LOGIN:
            case STATUS_NEED_TJZ_LOGIN:
                button.setText("未登录");
                button.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                button.setBackgroundResource(R.drawable.auth_claim);
                break;

            case STATUS_NOT_AUTH:
                button.setText("授权");
                button.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                button.setBackgroundResource(R.drawable.auth_claim);
                break;

            // Only the authorized state uses the non-claim background and a text color that
            // depends on day or night mode.
            case STATUS_AUTH:
                button.setText("已授权");
                button.setTextColor(StockUtils.getColorById(
                    MyApplicationLike.isDayMode() ? R.color.qq_stock_blue : 
                    R.color.tjz_heping_color_h5));
                button.setBackgroundResource(R.drawable.auth_claim_no);
                break;

            case STATUS_NEED_BIND:
                button.setText("去绑定");
                button.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                button.setBackgroundResource(R.drawable.auth_claim);
                explain.setText("此券商暂未绑定");
                break;
            case STATUS_NEED_OPEN:
                button.setText("去开户");
                button.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                button.setBackgroundResource(R.drawable.auth_claim);
                explain.setText("此券商暂未开户");
                break;

            // Not reached, since every branch above assigns one of the defined codes.
            default:
                break;
        }
    }
}
