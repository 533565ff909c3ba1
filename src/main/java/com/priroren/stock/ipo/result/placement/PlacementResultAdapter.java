/*
 * Binds IPO placement-result rows in a list with several item types. The constructor registers a
 * layout for each of three item type constants. convert picks the binding by getItemType and casts
 * the item to the bean class that matches that type.
 */
package com.priroren.stock.ipo.result.placement;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.PlacementResulData;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class PlacementResultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values that entities must report from getItemType; the constructor ties each one
     * to one layout.
     */
    public static final int HEARDVIEW = 1000;
    public static final int PLACEMENTVIEW = 1001;
    public static final int SINGLEVIEW = 1002;

    public PlacementResultAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(HEARDVIEW, R.layout.layoutitem_placementresult_header);
        addItemType(PLACEMENTVIEW, R.layout.layoutitem_placementresult);
        addItemType(SINGLEVIEW, R.layout.layoutitem_placementresult_single);
    }

    /**
     * 必须要重写的方法
     *
     * @param helper 持有item引用
     * @param item   item对象
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case HEARDVIEW:
                // This cast holds only if every item reporting HEARDVIEW is a DataBean; any other
                // class throws ClassCastException.
                PlacementResulData.DataBean data = (PlacementResulData.DataBean) item;
                helper.m(R.id.subNumTxt, data.getSubscriberNumber());
                helper.m(R.id.overPurchaseTxt, data.getOverPurchase());
                helper.m(R.id.callBackTxt, data.getOneHandRate());
                helper.m(R.id.mustGetTxt, data.getMustBallotNumber());
                helper.m(R.id.callbackLuckyTxt, data.getMallet());
                helper.m(R.id.backRateTxt, data.getCallBackRatio());
                // The boolean passed to i is true unless isGroup equals 1.
                helper.i(R.id.lotteryGetLayout,data.getIsGroup()!=1);
                break;

            case SINGLEVIEW:
                // Items of type SINGLEVIEW must be DetailsListBean instances for this cast to
                // hold.
                PlacementResulData.DataBean.DetailsListBean sData = (PlacementResulData.DataBean.DetailsListBean) item;
                // Group types 1 and 2 decide which of the two ids receives true, and any other
                // group type gives false to both. The remark id receives true only when the remark
                // is not empty.
                helper.i(R.id.placementIndexTxt1, 1 == sData.getGroupType());
                helper.i(R.id.cardView, 2 == sData.getGroupType());
                helper.i(R.id.remakrTxt, !StringUtil.isEmpty(sData.getRemark()));
                helper.m(R.id.placementIndexTxt, sData.getSubscriptionNumber());
                helper.m(R.id.remakrTxt, sData.getRemark());
                helper.m(R.id.subscriberNumTxt, sData.getSubscriberNumber());
                helper.m(R.id.allotNumber, sData.getWinNumber());
                helper.m(R.id.winRatio, sData.getWinRate());
                break;
        }
    }

}
