/*
 * Binds broker rows of an IPO subscription list in two layouts: type 2048 shows an existing
 * subscription record, and every other type, registered as 2050, shows an apply button. Every item
 * is cast to BrokerInfoListBean, whatever its type. Each branch picks its own icon and name views;
 * the shared tail then sets the broker name and loads a logo chosen from the app's
 * AccountH5ConfigData by broker type and day or night mode. The apply button's click handler reads
 * the button's own text to choose between opening an account page and opening the broker's
 * subscribe URL.
 */
package com.priroren.stock.ipo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.priroren.stock.R;

import java.util.List;

/**
 * 认购的Adapter
 **/
public class IpoBrokerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * The two types map to the subscribed and unsubscribed layouts; convert treats anything other
     * than 2048 as the unsubscribed layout.
     */
    public IpoBrokerAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(2048,
                R.layout.item_broker_subscribe_state);

        addItemType(2050,
                R.layout.item_broker_unsubscribe_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Both item types must be BrokerInfoListBean, or this cast throws ClassCastException.
        IPODetailInfoBean.DataBean.BrokerInfoListBean brokerInfo = (IPODetailInfoBean.DataBean.BrokerInfoListBean) item;
        ImageView broker_icon;
        TextView broker_name;
        if (item.getItemType() == 2048) {
            helper.c(R.id.appliedTime);
            helper.c(R.id.subscribeBtn);
            broker_icon = helper.getView(R.id.tag_iv);
            broker_name = helper.getView(R.id.brokerName);
            //是否免佣
            helper.i(R.id.noCommissionLabel, brokerInfo.getIsMianYong() == 1);
            IPODetailInfoBean.DataBean.BrokerInfoListBean.SubscribeRecordBean subscribeRecordBean = brokerInfo.getSubscribeRecord();
            // With no subscription record, the quantity, amount and financing views are not set
            // and keep whatever a recycled row held.
            if (subscribeRecordBean != null) {
                // Quantity and lots are joined as "quantity | lots", for example "1000 | 2".
                helper.m(2131303549, String.format("%s | %s", subscribeRecordBean.getBuyQuantity(), subscribeRecordBean.getBuyLots()));
                helper.m(R.id.amount, subscribeRecordBean.getAmount());
                //是否为国际配售
                String financeText = subscribeRecordBean.getIsInternationalPlacing() == 1 ? "国际配售" : subscribeRecordBean.getFinancingText();
                helper.m(R.id.financingLabel, financeText);
            }
            //是否已截止
            if (brokerInfo.getIsEnd() == 1) {
                //已截止
                helper.i(R.id.subscribeBtn, false);
                helper.i(R.id.appliedTime, false);
                helper.i(R.id.endedLabel, true);
            } else {
                // Only broker types 1 and 2 set these three views; type 1 passes true for both
                // subscribeBtn and appliedTime, type 2 only for appliedTime, and any other type
                // leaves them as before.
                switch (brokerInfo.getBrokerType()) {
                    case 1:
                        helper.i(R.id.subscribeBtn, true);
                        helper.i(R.id.appliedTime, true);
                        helper.i(R.id.endedLabel, false);
                        break;
                    case 2:
                        helper.i(R.id.subscribeBtn, false);
                        helper.i(R.id.appliedTime, true);
                        helper.i(R.id.endedLabel, false);
                        break;
                }
            }
        } else {
            broker_icon = helper.getView(R.id.brokerIconIv);
            broker_name = helper.getView(R.id.brokerNameTv);
            TextView tv_financing = helper.getView(R.id.financeTv);
            helper.m(R.id.timeTv, brokerInfo.getEndTime());
            if (!TextUtils.isEmpty(brokerInfo.getFinancingText())) {
                // A financing text whose parsed digits are above 0 is drawn orange #FF5D00;
                // otherwise the C905 colour for the current day or night mode is used.
                if (StringUtil.parseDigitsToInt(brokerInfo.getFinancingText()) > 0) {
                    tv_financing.setTextColor(Color.parseColor("#FF5D00"));
                } else {
                    tv_financing.setTextColor(MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.C905) : StockUtils.getColorById(R.color.C905_night));
                }
                tv_financing.setText(brokerInfo.getFinancingText());

            } else {
                // An empty financing text clears the view so a recycled row shows no stale text.
                tv_financing.setText("");
            }
            //是否免佣
            helper.i(R.id.tv_no_charge, brokerInfo.getIsMianYong() == 1);
            TextView tv_subscribe = helper.getView(R.id.btn_continue_apply);
            // An ended broker gets the ended label in C906 colours, a day or night background, and
            // both clickability and the listener removed.
            if (brokerInfo.getIsEnd() == 1) {
                tv_subscribe.setText("已截止");
                tv_subscribe.setTextColor(MyApplicationLike.isDayMode() ? StockUtils.getColorById(R.color.C906) : StockUtils.getColorById(R.color.C906_night));
                tv_subscribe.setBackgroundResource(MyApplicationLike.isDayMode() ? 2131233110 : 2131233111);
                tv_subscribe.setClickable(false);
                tv_subscribe.setOnClickListener(null);
            } else {
                tv_subscribe.setTextColor(StockUtils.getColorById(R.color.white));
                tv_subscribe.setBackgroundResource(2131233112);
                tv_subscribe.setClickable(true);
                // Type 1 shows the subscribe label only when userOpenAccountStatusValue is "2";
                // other types show it only when getFundAccountId2 is non-empty, else the
                // open-account label.
                if (brokerInfo.getBrokerType() == 1) {
                    if (TextUtils.equals("2", MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                        tv_subscribe.setText("立即认购");
                    } else {
                        tv_subscribe.setText("立即开户");
                    }
                } else {
                    if (TextUtils.isEmpty(StockUtils.getFundAccountId2())) {
                        tv_subscribe.setText("立即开户");
                    } else {
                        tv_subscribe.setText("立即认购");
                    }
                }
                // The click action is chosen by comparing the button text with the open-account
                // literal, so any change to the label strings set above must be made here as well.
                tv_subscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals("立即开户", tv_subscribe.getText())) {
                            // A user who is not logged in goes to showProgressDefaultPrimary; a
                            // logged-in user gets the securities page URL from
                            // accountH5ConfigData.
                            if (!UserSession.isLoggedIn()) {
                                ScreenRouter.showProgressDefaultPrimary();
                            } else {
                                String url = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
                                ScreenRouter.openWebWithTitleType(url, "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            }
                        } else {
                            // Subscribing opens the broker's subscribe URL and then stores the key
                            // xingu.ipoinfo.subscribebtn through MarketKeyUtil.
                            ScreenRouter.openWebWithTitleType(brokerInfo.getSubscribeUrl(), "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            MarketKeyUtil.storeValue(mContext, "xingu.ipoinfo.subscribebtn", "新股详情_认购按钮");
                        }
                    }
                });
            }
        }
        broker_name.setText(StockUtils.getDefaultBrokerName(brokerInfo.getBrokerType(), brokerInfo.getBrokerName()));
        // Any exception while choosing or loading the logo is printed, leaving the icon as it was.
        try {
            AccountH5ConfigData accountH5ConfigData = MyApplicationLike.getInstance().accountH5ConfigData;
            // Type 1 brokers use getLogoUrl or getLogoUrlBlack, all others the Taojin pair; day
            // mode picks the non-Black URL.
            String logoUrl =
                    brokerInfo.getBrokerType() == 1 ? (MyApplicationLike.isDayMode() ? accountH5ConfigData.getLogoUrl() : accountH5ConfigData.getLogoUrlBlack()) : (MyApplicationLike.isDayMode() ? accountH5ConfigData.getTaojinLogoUrl() : accountH5ConfigData.getTaojinLogoUrlBlack());
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext).url(logoUrl).imageView(broker_icon).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
