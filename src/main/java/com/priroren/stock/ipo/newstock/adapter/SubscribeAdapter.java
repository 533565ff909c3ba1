/*
 * Binds each IPO that is still open for subscription: first the stock header, then one hand-built
 * row per broker inside a container view. A broker whose isSubscribed equals 1 gets a submitted
 * row showing its subscribe record with edit and cancel actions, and any other broker gets a
 * pending row with an open-account or subscribe button. Edit and cancel reach the caller through
 * SubscribeListener via onEditClick and onCancelClick, while web navigation goes through
 * ScreenRouter without needing a listener. Broker logos come from the application-wide H5 config,
 * chosen by broker type and by day or night mode.
 */
package com.priroren.stock.ipo.newstock.adapter;

import android.graphics.Color;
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
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.priroren.stock.R;

import java.util.List;

/**
 * 申购中新股列表适配器
 * 支持编辑和取消申购功能
 */
public class SubscribeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Recreated from mContext each time a non-empty broker list is bound, and used only inside
     * convert.
     */
    private LayoutInflater inflater;
    /**
     * Package-private and null until setListener is called; while it is null, onEditClick and
     * onCancelClick do nothing, including the stored-key clearing.
     */
    SubscribeListener listener;

    public SubscribeAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only type 1000 is registered, and convert binds nothing for other types.
        addItemType(1000, R.layout.item_subscribe);
    }

    /**
     * 取消申购点击事件
     */
    private void onCancelClick(SubscriptionData.DataBean.SubscribingListBean.BrokerInfoListBean.SubscribeRecordBean record, 
                               SubscriptionData.DataBean.SubscribingListBean data, View view) {
        // The stored value under the cancel-button key is cleared only after the listener has been
        // told, and not at all when there is no listener. The market goes out as its string form,
        // so a detail market of 5 arrives as "5".
        if (listener != null) {
            listener.onCancel(
                record.getBuyQuantity(), 
                record.getFinancingScale(), 
                data.getStockName(), 
                String.valueOf(data.getDetailMarket()), 
                data.getStockCode()
            );
            MarketKeyUtil.clearStoredValue(MyApplicationLike.getInstance().getContext(), "xingu.homepage.cancelipobtn");
        }
    }

    /**
     * 编辑申购点击事件
     */
    private void onEditClick(SubscriptionData.DataBean.SubscribingListBean.BrokerInfoListBean.SubscribeRecordBean record, 
                             SubscriptionData.DataBean.SubscribingListBean data, View view) {
        // Unlike onCancelClick, it passes no financing scale. It clears the same cancel-button
        // key, not the edit-button key that the type-1 edit click clears.
        if (listener != null) {
            listener.onEdit(
                record.getBuyQuantity(), 
                data.getStockName(), 
                String.valueOf(data.getDetailMarket()), 
                data.getStockCode()
            );
            MarketKeyUtil.clearStoredValue(MyApplicationLike.getInstance().getContext(), "xingu.homepage.cancelipobtn");
        }
    }

    /**
     * 加载券商Logo
     */
    private void loadBrokerLogo(ImageView imageView, int brokerType) {
        try {
            // Broker type 1 uses the main logo pair and every other type uses the Taojin pair; day
            // mode then picks the normal URL and night mode the black one. Any exception, such as
            // one from a null config, is printed, and the image is left unloaded.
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
                // The cast assumes every type-1000 item is a SubscribingListBean.
                SubscriptionData.DataBean.SubscribingListBean itemEntity = (SubscriptionData.DataBean.SubscribingListBean) item;

                helper.m(R.id.tv_stock_name, StockQuoteFormatter.dashIfEmpty(itemEntity.getStockName()));
                TextView tvMarket = (TextView) helper.getView(R.id.tv_market);
                StockQuoteFormatter.setMarketTag(itemEntity.getMarket(), tvMarket);
                helper.m(R.id.tv_stock_code, StockQuoteFormatter.dashIfEmpty(itemEntity.getStockCode()));
                // An empty admission goes through dashIfEmpty; otherwise the lot count is appended
                // in brackets, so admission "5000" with 200 lots gives "5000(200股)".
                helper.m(R.id.tv_boring, StringUtil.isEmpty(itemEntity.getAdmission())
                        ? StockQuoteFormatter.dashIfEmpty(itemEntity.getAdmission())
                        : itemEntity.getAdmission() + String.format("(%d股)", itemEntity.getLots()));
                helper.m(R.id.tv_ipo_price, StockQuoteFormatter.dashIfEmpty(itemEntity.getIpoPrice()));

                // With no brokers, the broker list, the row container and the end-time tip are all
                // hidden.
                if (StringUtil.isListEmpty(itemEntity.getBrokerInfoList())) {
                    helper.o(R.id.ll_broker_list, false);
                    helper.o(R.id.ll_broker_subscribed, false);
                    helper.o(R.id.ll_left_skew, false);
                } else {
                    helper.o(R.id.ll_broker_list, true);
                    helper.o(R.id.ll_broker_subscribed, true);
                    helper.m(R.id.ll_left_skew, itemEntity.getEndTimeTips());
                    helper.o(R.id.ll_left_skew, !StringUtil.isEmpty(itemEntity.getEndTimeTips()));
                    //  申购动态添加
                    inflater = LayoutInflater.from(mContext);
                    LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_broker_subscribed);
                    // Rows are added by hand inside a recycled item view, so the old ones must be
                    // removed first; otherwise each rebind would stack another copy of every
                    // broker row.
                    layout.removeAllViews();

                    // Each broker adds exactly one row, submitted or pending, so index i also
                    // equals the number of rows already in the container.
                    for (int i = 0; i < itemEntity.getBrokerInfoList().size(); i++) {
                        SubscriptionData.DataBean.SubscribingListBean.BrokerInfoListBean list = itemEntity.getBrokerInfoList().get(i);
                        if (1 == list.getIsSubscribed()) {
                            //  已申购
                            View view = inflater.inflate(R.layout.item_application_submitted_layout, null);

                            ImageView mHeadIcon = view.findViewById(R.id.iv_subscription_headicon);
                            TextView mBrokerName = view.findViewById(R.id.tv_broker_name);
                            TextView mFinancingText = view.findViewById(R.id.tv_financing_text);
                            TextView mAmount = view.findViewById(R.id.tv_amount);
                            TextView mShares = view.findViewById(R.id.tv_shares);
                            TextView mEdit = view.findViewById(R.id.tv_edit);
                            TextView mCancel = view.findViewById(R.id.tv_cancel);
                            TextView mOver = view.findViewById(R.id.tv_over);

                            loadBrokerLogo(mHeadIcon, list.getBrokerType());
                            mBrokerName.setText(list.getBrokerName());
                            // Held in a local so the click lambdas below keep this broker's record
                            // after the loop moves on.
                            SubscriptionData.DataBean.SubscribingListBean.BrokerInfoListBean.SubscribeRecordBean subscribeRecord = itemEntity.getBrokerInfoList().get(i).getSubscribeRecord();
                            mFinancingText.setText(itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getFinancingText());
                            mAmount.setText(itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getAmount());
                            // Quantity and lots are joined with a bar, for example "1000 | 2".
                            mShares.setText(String.format("%s | %s",
                                    itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getBuyQuantity(),
                                    itemEntity.getBrokerInfoList().get(i).getSubscribeRecord().getBuyLots()));
                            // 判断是否过期
                            if (list.getIsEnd() == 1) {
                                mEdit.setVisibility(View.GONE);
                                mCancel.setVisibility(View.GONE);
                                mOver.setVisibility(View.VISIBLE);
                            } else {
                                switch (list.getBrokerType()) {
                                    case 1:
                                        mEdit.setVisibility(View.VISIBLE);
                                        mCancel.setVisibility(View.VISIBLE);
                                        mOver.setVisibility(View.GONE);
                                        break;
                                    case 2: // 淘金
                                        mEdit.setVisibility(View.GONE);
                                        mCancel.setVisibility(View.VISIBLE);
                                        mOver.setVisibility(View.GONE);
                                        break;
                                }
                            }

                            // Handlers are attached whatever the end flag is, but the ended case
                            // hides edit and cancel. The type-1 edit opens the broker's subscribe
                            // URL in a web page and clears the edit-button key without involving
                            // the listener. Each row is freshly inflated, so no handler from an
                            // earlier bind remains.
                            if (1 == list.getBrokerType()) {
                                mEdit.setOnClickListener(v -> {
                                    //  编辑
                                    ScreenRouter.openWebUrl(list.getSubscribeUrl());
                                    MarketKeyUtil.clearStoredValue(MyApplicationLike.getInstance().getContext(), "xingu.homepage.editipobtn");
                                });

                                //  取消
                                mCancel.setOnClickListener(v -> {
                                    onCancelClick(subscribeRecord, itemEntity, v);
                                });
                            } else if (2 == list.getBrokerType()) {
                                mCancel.setOnClickListener(v2 -> {
                                    //  编辑
                                    onEditClick(subscribeRecord, itemEntity, v2);
                                });
                            }

                            // The divider is 1 pixel tall and full width with a 16 dp left inset,
                            // colored by theme. It is created for every row but added only from
                            // the second row on, so three brokers give row, line, row, line, row.
                            View viewLine = new View(mContext);
                            viewLine.setBackgroundColor(mContext.getResources().getColor((MyApplicationLike.isDayMode() ? R.color.blackline_day : R.color.blackline)));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            params.setMargins(com.bramevan.library.utils.ScreenUtils.dip2px(mContext, 16.0F), 0, 0, 0);
                            viewLine.setLayoutParams(params);
                            if (i > 0) {
                                layout.addView(viewLine);
                            }
                            layout.addView(view);
                        } else {
                            //  待申购，排除已申购
                            View view = inflater.inflate(R.layout.item_application_to_be_submitted_layout, null);

                            ImageView mHeadIcon = view.findViewById(R.id.iv_broker);
                            TextView mBrokerName = view.findViewById(R.id.tv_broker);
                            TextView tvFree = view.findViewById(R.id.tv_free);
                            TextView mFinancingText = view.findViewById(R.id.tv_financing);
                            TextView mEndTime = view.findViewById(R.id.tv_time);
                            loadBrokerLogo(mHeadIcon, list.getBrokerType());

                            mBrokerName.setText(list.getBrokerName());
                            mFinancingText.setText(list.getFinancingText());
                            mEndTime.setText(list.getEndTime());

                            // The free tag shows only when its flag equals 1. A positive max
                            // leverage paints the financing text orange; zero or less uses the
                            // themed grey.
                            tvFree.setVisibility(1 == list.getIsMianYong() ? View.VISIBLE : View.GONE);
                            if (list.getMaxLeverage()>0) {
                                mFinancingText.setTextColor(Color.parseColor("#FF5D00"));
                            }else{
                                mFinancingText.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_99_day : R.color.text_99));
                            }

                            TextView mSubscribe = view.findViewById(R.id.tv_sub_membership);
                            if (list.getIsEnd() == 1) {//是否截止申购 0不截止 1截止
                                mSubscribe.setText("已截止");

                                mSubscribe.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.app_primary : R.color.btn_del_text));
                                mSubscribe.setBackgroundResource(R.drawable.shape_bg_apply_del);
                                // An ended row gets no click handler and is marked not clickable.
                                mSubscribe.setClickable(false);
                            } else {
                                mSubscribe.setTextColor(StockUtils.getColorById(R.color.white));
                                // The label asks to open an account when a type-1 broker's account
                                // status is anything but "2", or when a type-2 broker has no fund
                                // account id, and asks to subscribe otherwise; a type-2 broker
                                // with an id reads 立即认购.
                                if (list.getBrokerType() == 1 && !"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                                    mSubscribe.setText("立即开户");
                                } else if (list.getBrokerType() == 2 && StringUtil.isEmpty(StockUtils.getFundAccountId2())) {
                                    mSubscribe.setText("立即开户");
                                } else {
                                    mSubscribe.setText("立即认购");
                                }
                                // The click routes by broker type alone, not by the label chosen:
                                // type 1 always goes to the open-account route and type 2 to the
                                // subscribe route, each with the subscribe URL, and other types do
                                // nothing.
                                mSubscribe.setOnClickListener(v -> {
                                    if (list.getBrokerType() == 1) {
                                        ScreenRouter.onOpenAccountClick(list.getSubscribeUrl());
                                    } else if (list.getBrokerType() == 2) {
                                        ScreenRouter.onSubscribeClick(list.getSubscribeUrl());
                                    }
                                });
                                mSubscribe.setBackgroundResource(R.drawable.shape_bg_apply_subscription);
                                mSubscribe.setClickable(true);
                            }

                            // Same divider rule as the submitted rows; keying it on i stays
                            // correct because both branches add one row per broker.
                            View viewLine = new View(mContext);
                            viewLine.setBackgroundColor(mContext.getResources().getColor((MyApplicationLike.isDayMode() ? R.color.blackline_day : R.color.blackline)));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            params.setMargins(com.bramevan.library.utils.ScreenUtils.dip2px(mContext, 16.0F), 0, 0, 0);
                            viewLine.setLayoutParams(params);
                            if (i > 0) {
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
     * Keeps one listener; a later call replaces it, and passing null turns the edit and cancel
     * callbacks off.
     */
    public void setListener(SubscribeListener listener) {
        this.listener = listener;
    }

    /**
     * 申购操作监听接口
     */
    public interface SubscribeListener {
        /** 编辑申购 */
        void onEdit(String quantity, String stockName, String market, String stockCode);
        /** 取消申购 */
        void onCancel(String quantity, String financingScale, String stockName, String market, String stockCode);
    }
}
