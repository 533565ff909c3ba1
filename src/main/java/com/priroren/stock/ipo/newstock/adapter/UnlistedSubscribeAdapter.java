/*
 * Binds each IPO that is subscribed but not yet listed. It fills the stock header, the two date
 * flags, and optional subscription-multiplier and one-hand-rate fields, then adds one row per
 * broker whose isSubscribed equals 1, skipping every other broker. Each row shows the subscribe
 * record's result according to ipoStatus: 0 shows the over label, -1 a failed draw, and 1 a win
 * with the allotted quantity. The buy button's click sends the broker's type to
 * UnlistedBrokerListener through onBrokerClick, and logos come from the application-wide config by
 * broker type and theme.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.AccountH5ConfigData;
import com.priroren.stock.data.entity.SubscriptionData;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.priroren.stock.R;

import java.util.List;

/**
 * 未上市新股列表适配器
 */
public class UnlistedSubscribeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * Recreated from mContext on each bind of a non-empty broker list.
     */
    private LayoutInflater inflater;
    /**
     * Package-private; while it is null, onBrokerClick does nothing.
     */
    UnlistedBrokerListener listener;

    public UnlistedSubscribeAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only type 1000 is registered, and convert binds nothing for other types.
        addItemType(1000, R.layout.item_unlisted_subscribe);
    }

    /**
     * 券商项点击事件 - 传递所选券商类型
     */
    private void onBrokerClick(SubscriptionData.DataBean.UnlistedListBean.BrokerInfoListBeanX broker, View view) {
        // Only the broker type is reported, not the stock or the record.
        if (listener != null) {
            listener.onBrokerSelected(broker.getBrokerType());
        }
    }

    /**
     * 加载券商Logo
     */
    private void loadBrokerLogo(ImageView imageView, int brokerType) {
        try {
            // Type 1 picks the main logo pair and any other type the Taojin pair; day mode picks
            // the normal URL and night mode the black one. An exception, such as a null config, is
            // printed and the logo stays unloaded.
            AccountH5ConfigData config = MyApplicationLike.getInstance().accountH5ConfigData;
            String logoUrl;
            if (brokerType == 1) {
                logoUrl = MyApplicationLike.isDayMode() ? config.getLogoUrl() : config.getLogoUrlBlack();
            } else {
                logoUrl = MyApplicationLike.isDayMode() ? config.getTaojinLogoUrl() : config.getTaojinLogoUrlBlack();
            }
            ImageLoader2.ImageLoaderBuilder builder = new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .url(logoUrl)
                    .imageView(imageView);
            ImageLoader2.load(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1000:
                // The cast assumes every type-1000 item is an UnlistedListBean.
                SubscriptionData.DataBean.UnlistedListBean itemEntity = ((SubscriptionData.DataBean.UnlistedListBean) item);

                helper.m(R.id.tv_stock_name, StockQuoteFormatter.dashIfEmpty(itemEntity.getStockName()));
                TextView tvMarket = (TextView) helper.getView(R.id.tv_market);
                StockQuoteFormatter.setMarketTag(itemEntity.getMarket(), tvMarket);
                helper.m(R.id.tv_stock_code, StockQuoteFormatter.dashIfEmpty(itemEntity.getStockCode()));
                // Both flags count as set only when they equal 1; any other value counts as unset.
                helper.i(R.id.tv_an_panding,itemEntity.getIsAnPanDate() == 1);
                helper.i(R.id.tv_delay, 1 == itemEntity.getIsDelay());
                helper.m(R.id.tv_subscribe_dates, StockQuoteFormatter.dashIfEmpty(itemEntity.getAnPanDate()));
                helper.m(R.id.tv_listing_date, StockQuoteFormatter.dashIfEmpty(itemEntity.getListingDate()));
                // 申购倍数：有值显示，无值隐藏
                helper.m(R.id.tv_sub_rate, StockQuoteFormatter.dashIfEmpty(itemEntity.getSubMultiplier()));
                helper.i(R.id.iv_sub_rate, !StringUtil.isEmpty(itemEntity.getSubMultiplier()));
                helper.i(R.id.tv_sub_rate, !StringUtil.isEmpty(itemEntity.getSubMultiplier()));
                // 一手约：有值显示，无值隐藏
                helper.m(R.id.tv_one_hand_rate, StockQuoteFormatter.dashIfEmpty(itemEntity.getOneHandRate()));
                helper.i(R.id.tvSubTitle3, !StringUtil.isEmpty(itemEntity.getOneHandRate()));
                helper.i(R.id.tv_one_hand_rate, !StringUtil.isEmpty(itemEntity.getOneHandRate()));

                // A non-empty list shows both containers even when no broker is subscribed, and in
                // that case the row container ends up with no children.
                if (StringUtil.isListEmpty(itemEntity.getBrokerInfoList())) {
                    helper.i(R.id.ll_broker_list,false);
                    helper.i(R.id.ll_broker_subscribed,false);
                } else {
                    helper.i(R.id.ll_broker_list,true);
                    helper.i(R.id.ll_broker_subscribed,true);
                    //  申购动态添加
                    inflater = LayoutInflater.from(mContext);
                    LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_broker_subscribed);
                    // The recycled item view still holds the rows from its last binding, so they
                    // are removed before rebuilding.
                    layout.removeAllViews();

                    for (int i = 0; i < itemEntity.getBrokerInfoList().size(); i++) {
                        SubscriptionData.DataBean.UnlistedListBean.BrokerInfoListBeanX list = itemEntity.getBrokerInfoList().get(i);
                        // Brokers not yet subscribed add no row, which is why the divider below
                        // checks the container's child count instead of the loop index.
                        if (1 == list.getIsSubscribed()) {
                            //  已申购
                            View view = inflater.inflate(R.layout.item_application_unlisted_layout, null);

                            ImageView mHeadIcon = view.findViewById(R.id.iv_subscription_headicon);
                            TextView mBrokerName = view.findViewById(R.id.tv_broker_name);
                            TextView mFinancingText = view.findViewById(R.id.tv_financing_text);
                            TextView mAmount = view.findViewById(R.id.tv_amount);
                            TextView mShares = view.findViewById(R.id.tv_shares);
                            ImageView mIpoStatus1 = view.findViewById(R.id.ivIpoStatus1);
                            ImageView mIpoStatus2 = view.findViewById(R.id.ivIpoStatus2);
                            ImageView mIpoStatus3 = view.findViewById(R.id.ivIpoStatus3);
                            TextView mOver = view.findViewById(R.id.tv_over);
                            TextView mSubscribe = view.findViewById(R.id.tvToBuy);
                            TextView mIPOQuantity = view.findViewById(R.id.tvIPOQuantity);
                            TextView mIPODrawFail = view.findViewById(R.id.tv_ipo_draw_fail);

                            loadBrokerLogo(mHeadIcon, list.getBrokerType());
                            mBrokerName.setText(list.getBrokerName());
                            // Every subscribed broker is assumed to carry a subscribe record,
                            // which is read repeatedly below.
                            mIPOQuantity.setText(itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getIpoQuantity());
                            mFinancingText.setText(itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getFinancingText());
                            mAmount.setText(itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getAmount());
                            mShares.setText(String.format("%s | %s",
                                    itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getBuyQuantity(),
                                    itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getBuyLots()));

                            // In all three handled statuses the buy button stays hidden. For any
                            // other status, every view keeps the visibility the inflated layout
                            // gives it.
                            if (itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getIpoStatus() == 0) {
                                mIpoStatus1.setVisibility(View.GONE);
                                mIpoStatus2.setVisibility(View.GONE);
                                mIpoStatus3.setVisibility(View.GONE);

                                mOver.setVisibility(View.VISIBLE);
                                mSubscribe.setVisibility(View.GONE);
                                mIPOQuantity.setVisibility(View.GONE);
                                mIPODrawFail.setVisibility(View.GONE);
                            } else if (itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getIpoStatus() == -1) {
                                //  未中签
                                mIpoStatus1.setVisibility(View.GONE);
                                mIpoStatus2.setVisibility(View.GONE);
                                mIpoStatus3.setVisibility(View.VISIBLE);

                                mOver.setVisibility(View.GONE);
                                mSubscribe.setVisibility(View.GONE);
                                mIPOQuantity.setVisibility(View.GONE);
                                mIPODrawFail.setVisibility(View.VISIBLE);
                            } else if (itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getIpoStatus() == 1) {
                                //  中签
                                mIpoStatus1.setVisibility(View.VISIBLE);
                                mIpoStatus2.setVisibility(View.VISIBLE);
                                mIpoStatus3.setVisibility(View.GONE);

                                mOver.setVisibility(View.GONE);
                                mSubscribe.setVisibility(View.GONE);
                                mIPOQuantity.setVisibility(View.VISIBLE);
                                mIPODrawFail.setVisibility(View.GONE);
                            }
                            // The click sends this broker's type, captured per iteration, to
                            // onBrokerClick.
                            mSubscribe.setOnClickListener(l -> onBrokerClick(list, l));

                            // The divider is 1 pixel tall and full width, with a 16 dp left inset
                            // and a theme-dependent color.
                            View viewLine = new View(mContext);
                            viewLine.setBackgroundColor(mContext.getResources().getColor((MyApplicationLike.isDayMode() ? R.color.blackline_day : R.color.blackline)));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            params.setMargins(com.bramevan.library.utils.ScreenUtils.dip2px(mContext, 16.0F),0,0,0);
                            viewLine.setLayoutParams(params);
                            // The divider is added only when a row is already shown, so the
                            // first row shown has no divider above it.
                            if (layout.getChildCount() > 0){
                                layout.addView(viewLine);
                            }
                            layout.addView(view);
                        }
                    }
                }

                helper.c(R.id.rl_current_tips);
                helper.c(R.id.ll_subscription_details);
                helper.c(R.id.tv_arrows_1);
                helper.c(R.id.tv_arrows);
                break;
        }
    }

    /**
     * 券商选择监听接口
     */
    public interface UnlistedBrokerListener {
        /** 选中券商 */
        void onBrokerSelected(int brokerType);
    }
}
