/*
 * Binds broker entries to one of two row layouts, chosen by each item's getItemType: 2048 uses the
 * subscribe layout and 2050 the unsubscribe layout. In the first kind of row, the subscribe record
 * is shown and the state of the detail controls depends on whether the offer has ended and on the
 * broker type. The second kind shows a deadline, the financing text and its own button. That
 * button either starts account opening or opens the subscribe URL, with its label and action kept
 * consistent. Both kinds then set the broker name and load a logo chosen by broker type and day or
 * night mode.
 */
package com.priroren.stock.ui.component.dialog.misc.broker.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class BrokerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private ActionListener brokerListener;

    /**
     * Registers the two view types with their layouts. convert only looks for 2048 and sends every
     * other type down the unsubscribe branch.
     */
    public BrokerAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(2048
                , R.layout.item_broker_dialog_subscribe);

        addItemType(2050
                , R.layout.item_broker_dialog_unsubscribe);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every item is cast to BrokerInfoListBean, whatever its view type.
        IPODetailInfoBean.DataBean.BrokerInfoListBean entity = (IPODetailInfoBean.DataBean.BrokerInfoListBean) item;
        // Each branch assigns these from its own layout's ids, and the shared code at the end then
        // uses them.
        ImageView logoView = null;
        TextView brokerNameView = null;

        if (item.getItemType() == 2048) {
            helper.c(R.id.tv_detail);
            helper.c(R.id.btn_detail);
            helper.c(R.id.tv_subscribe);

            logoView = helper.getView(R.id.imageView);
            brokerNameView = helper.getView(R.id.tv_title);

            // tv_leave and tv_subscribe receive opposite flags, both derived from whether
            // brokerType is 1.
            helper.i(R.id.tv_leave, entity.getBrokerType() == 1 );
            helper.i(R.id.tv_subscribe, entity.getBrokerType() != 1);

            IPODetailInfoBean.DataBean.BrokerInfoListBean.SubscribeRecordBean subscribeRecord = entity.getSubscribeRecord();
            if (subscribeRecord != null) {
                // For example, quantity "1000" and lots "2" are shown as "1000 | 2".
                helper.m(R.id.tv_boardlot, String.format("%s | %s", subscribeRecord.getBuyQuantity(),subscribeRecord.getBuyLots()));
                helper.m(R.id.tv_amount,  subscribeRecord.getAmount());
                // When isInternationalPlacing is 1, the fixed label "国际配售" replaces the financing
                // text.
                helper.m(R.id.tv_loan, subscribeRecord.getIsInternationalPlacing() == 1 ? "国际配售" : subscribeRecord.getFinancingText());
            }

            // An ended offer (isEnd 1) takes priority over broker type. Otherwise type 1 enables
            // both detail controls, type 2 only btn_detail, and any other type makes no calls
            // here.
            if (entity.getIsEnd() == 1) {//申购已截止
                helper.i(R.id.tv_detail, false);
                helper.i(R.id.btn_detail, false);
                helper.i(R.id.tv_over, true);
            } else {
                switch (entity.getBrokerType()) {
                    case 1: {
                        helper.i(R.id.tv_detail, true);
                        helper.i(R.id.btn_detail, true);
                        helper.i(R.id.tv_over, false);
                        break;
                    }
                    case 2: {
                        helper.i(R.id.tv_detail, false);
                        helper.i(R.id.btn_detail, true);
                        helper.i(R.id.tv_over, false);
                    }
                }
            }
        } else {
            logoView = helper.getView(R.id.iv_broker_icon);
            brokerNameView = helper.getView(R.id.tv_broker_name);
            TextView conditionView = helper.getView(R.id.tv_condition);

            // From here the row is built from the unsubscribe layout.
            helper.m(R.id.tv_deadline_time,  entity.getEndTime());
            if (!TextUtils.isEmpty(entity.getFinancingText())) {
                // The text is orange #FF5D00 when StringUtil.parseDigitsToInt returns a positive
                // number, and C905 or its night variant otherwise. Empty financing text clears the
                // view, so a reused row keeps no earlier text.
                if (StringUtil.parseDigitsToInt(entity.getFinancingText()) > 0) {
                    conditionView.setTextColor(Color.parseColor("#FF5D00"));
                } else {
                    conditionView.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                }
                conditionView.setText(entity.getFinancingText());
            } else {
                conditionView.setText("");
            }

            TextView btnOpen = helper.getView(R.id.btn_subscribe);
            // For an ended offer the button is given a fixed label and theme colours, made
            // unclickable, and its click listener is removed, so a reused row cannot keep an
            // earlier handler.
            if (entity.getIsEnd() == 1) {
                btnOpen.setText("已截止");
                btnOpen.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));
                btnOpen.setBackgroundResource(MyApplicationLike.isDayMode() ?
                        2131233110 : 2131233111);
                btnOpen.setClickable(false);
                btnOpen.setOnClickListener(null);
            } else {
                // For an open offer the label depends on broker type. Type 1 offers account
                // opening unless userOpenAccountStatusValue equals "2"; other types do so while
                // getFundAccountId2 is empty.
                btnOpen.setTextColor(StockUtils.getColorById(com.tencent.qcloud.tim.uikit.R.color.white));
                btnOpen.setBackgroundResource(2131233112);
                btnOpen.setClickable(true);

                if (entity.getBrokerType() == 1 ) { //我的券商

                    if (!TextUtils.equals("2", MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                        btnOpen.setText("立即开户");

                    } else {
                        btnOpen.setText("立即认购");
                    }
                } else {//其他券商

                    if(TextUtils.isEmpty(StockUtils.getFundAccountId2())) {
                        btnOpen.setText("立即开户");
                    } else {
                        btnOpen.setText("立即认购");
                    }

                }
                // The handler chooses its action from the button's current label rather than
                // rechecking account status, so the action always matches what the user sees.
                // Account opening goes to the securities page when logged in and to
                // showProgressDefaultPrimary otherwise. The subscribe path opens the entry's URL
                // and records the market key.
                btnOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals("立即开户", btnOpen.getText())) {
                            if (UserSession.isLoggedIn()) {
                                ScreenRouter.openWebWithTitleType(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl(),
                                        "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            } else {
                                ScreenRouter.showProgressDefaultPrimary();
                            }
                        } else {
                            ScreenRouter.openWebWithTitleType(entity.getSubscribeUrl(),"",Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            MarketKeyUtil.storeValue(mContext, "xingu.ipoinfo.windowsubscribebtn", "新股详情_弹窗认购按钮");
                        }
                    }
                });


            }
        }
        // Runs for both layouts. The displayed name comes from StockUtils.getDefaultBrokerName,
        // using the broker type and the raw name.
        String showBrokerName = StockUtils.getDefaultBrokerName(entity.getBrokerType(), entity.getBrokerName());
        brokerNameView.setText(showBrokerName);
        // Type 1 brokers use the main logo URLs and other types the Taojin ones, each in a day or
        // night variant. An exception from the config lookup or the image load is only printed, so
        // the row is still shown without a logo.
        try {
            AccountH5ConfigData accountH5ConfigData = MyApplicationLike.getInstance().accountH5ConfigData;
            String googleLogo = "";
            if (entity.getBrokerType()==1) {
                googleLogo =  MyApplicationLike.isDayMode() ? accountH5ConfigData.getLogoUrl() : accountH5ConfigData.getLogoUrlBlack();
            } else {
                googleLogo = MyApplicationLike.isDayMode() ? accountH5ConfigData.getTaojinLogoUrl() : accountH5ConfigData.getTaojinLogoUrlBlack();
            }
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext).url(googleLogo).imageView(logoView).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * BrokerDialog passes a BrokerItemClickBridge here. The value is stored in brokerListener.
     */
    public void setBrokerListener(ActionListener listener) {
        this.brokerListener = listener;
    }

    /**
     * Implemented by BrokerItemClickBridge.
     */
    public interface ActionListener {

    }
}
