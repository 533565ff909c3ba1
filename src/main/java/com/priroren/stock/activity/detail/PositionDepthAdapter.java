/*
 * Binds a depth list that has three row types: 1001 ask rows and 1003 bid rows share one layout,
 * and 1002 is a buy/sell ratio bar; convert dispatches on the type. lastVolumes remembers the
 * volume last shown at each adapter position. When a bind brings a different volume, the row plays
 * a flash whose color comes from comparing the old and new values. Row tints depend on SKIN_MODE
 * and on whether the row is the first bid or last ask.
 */
package com.priroren.stock.activity.detail;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.AnimationBackgroundListener;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class PositionDepthAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * One slot per adapter position 0 to 20, shared by bid and ask rows and read before it is
     * overwritten on each bind.
     */
    private String[] lastVolumes = new String[21];
    public PositionDepthAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(1001, R.layout.list_item_position_depth_buy_sell);
            addItemType(1002, R.layout.list_item_position_depth_progress);
            addItemType(1003, R.layout.list_item_position_depth_buy_sell);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips "%", parses the rest and scales by 100 with truncation, e.g. "45.5%" gives 4550. Null
     * or unparsable input stays 0.
     */
    private int parsePercent(String ratio){
        int progress = 0;
        try {
            String strProgress = ratio.replace("%", "");
            progress = (int)(Double.valueOf(strProgress)*100);
        } catch (Exception e){

        }
        return progress;
    }

    /**
     * 买一 - 买五
     */
    private void bindBidItem(BaseViewHolder helper, MultiItemEntity item){
        TradePositionData tpd = (TradePositionData)item;
        // The first bid row gets a stronger tint than the other bid rows, with a separate pair of
        // colors for each skin mode.
        if(tpd.isFirstPosition()){
            if(MyApplicationLike.SKIN_MODE == 1){
                // 设置背景
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#4c2833"));
            }else{
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#ffdbdc"));
            }
        }else{
            if(MyApplicationLike.SKIN_MODE == 1){
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#362530"));
            }else{
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#ffeded"));
            }
        }
        helper.h(R.id.position_depth_item_num, R.drawable.bg_position_depth_num_bid);
        LinearLayout layout = helper.getView(R.id.position_depth_item_ll);
        TextView tv = (TextView) helper.getView(R.id.position_depth_item_num_ask);
        String colorStr = tv.getText().toString();

        // Animates only when the new volume is non-null and differs from the stored one. The first
        // bind at a position compares against null, so any non-null volume flashes. The flash
        // color comes from comparing the old volume with the new one.
        if (tpd.getBidv() != null && !tpd.getBidv().equals(lastVolumes[helper.getAdapterPosition()])) {
            Animation anim = AnimationUtils.loadAnimation(x, R.anim.show_detail_animation);
            // 设置动画执行的监听器
            anim.setAnimationListener(new AnimationBackgroundListener(layout, StockQuoteFormatter.getIntCompareColor(lastVolumes[helper.getAdapterPosition()], tpd.getBidv())));
            layout.startAnimation(anim);
        }

        // Level numbers count from 1, so index 0 shows "1".
        helper.m(R.id.position_depth_item_num, String.format("%s", (tpd.getIndex() + 1)));
        helper.m(R.id.position_depth_item_num_price, StockQuoteFormatter.stripSignOrDash(tpd.getBidp()));
        helper.m(R.id.position_depth_item_num_ask, StockQuoteFormatter.stripSignOrDash(tpd.getBidv()));
        helper.n(R.id.position_depth_item_num_ask ,StockQuoteFormatter.getNightAwareColor(tpd.getBidv()));
        if (MyApplicationLike.SKIN_MODE == 1) {
            helper.n(R.id.position_depth_item_num_price, StockQuoteFormatter.getColorForText(tpd.getBidp()));
        } else {
            helper.n(R.id.position_depth_item_num_price, StockQuoteFormatter.getThemeChangeColor(tpd.getBidp()));
        }
        // The background is cleared, and the volume is stored as the baseline for the next bind at
        // this position.
        layout.setBackgroundColor(Color.TRANSPARENT);
        lastVolumes[helper.getAdapterPosition()] = tpd.getBidv();
    }

    /**
     * ProgressBar
     */
    private void bindRatioItem(BaseViewHolder helper, MultiItemEntity item){
        DetailFiveData dfd = (DetailFiveData)item;
        if (dfd != null) {
            String buyRatioStr = dfd.getBuyratio();
            String sellRatioStr = dfd.getSellratio();
            // Ratio texts are shown as given; the buy ratio fills the primary progress and the
            // sell ratio the secondary.
            helper.m(R.id.buy_ratio, buyRatioStr);
            helper.m(R.id.position_pb_tv_sell_ratio, sellRatioStr);
            ProgressBar pb = (ProgressBar) helper.getView(R.id.position_pb_progress);
            // An empty ratio resets the progress value to 0 on a recycled bar.
            pb.setProgress(!StringUtil.isEmpty(buyRatioStr) ? parsePercent(buyRatioStr) : 0);
            pb.setSecondaryProgress(!StringUtil.isEmpty(sellRatioStr) ? parsePercent(sellRatioStr) : 0);
        }
    }

    /**
     * 卖一 - 卖五
     */
    private void bindAskItem(BaseViewHolder helper, MultiItemEntity item){
        TradePositionData tpd = (TradePositionData)item;
        // The last ask row gets a stronger tint than the other ask rows.
        if(tpd.isLastPosition()){
            if(MyApplicationLike.SKIN_MODE == 1){
                // 设置背景
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#233350"));
            }else{
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#dae8fd"));
            }
        }else{
            if(MyApplicationLike.SKIN_MODE == 1){
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#212b3f"));
            }else{
                helper.g(R.id.position_depth_item_cl, Color.parseColor("#ecf3fe"));
            }
        }
        helper.h(R.id.position_depth_item_num, R.drawable.bg_position_depth_num_ask);
        LinearLayout layout = helper.getView(R.id.position_depth_item_ll);
        TextView textView = (TextView) helper.getView(R.id.position_depth_item_num_ask);
        String colorStr = textView.getText().toString();

        if (tpd.getAskv() != null && !tpd.getAskv().equals(lastVolumes[helper.getAdapterPosition()])) {
            Animation anim = AnimationUtils.loadAnimation(x, R.anim.show_detail_animation);
            // 设置动画执行的监听器
            anim.setAnimationListener(new AnimationBackgroundListener(layout, StockQuoteFormatter.getIntCompareColor(lastVolumes[helper.getAdapterPosition()], tpd.getAskv())));
            layout.startAnimation(anim);
        }

        helper.m(R.id.position_depth_item_num, String.format("%s", (tpd.getIndex() + 1)));
        helper.m(R.id.position_depth_item_num_price, StockQuoteFormatter.stripSignOrDash(tpd.getAskp()));
        helper.m(R.id.position_depth_item_num_ask, StockQuoteFormatter.stripSignOrDash(tpd.getAskv()));
        // The price color is set first from the night-aware helper, then set again from the
        // skin-dependent helper below, and the later call decides it.
        helper.n(R.id.position_depth_item_num_price ,StockQuoteFormatter.getNightAwareColor(tpd.getAskp()));
        helper.n(R.id.position_depth_item_num_ask ,StockQuoteFormatter.getNightAwareColor(tpd.getAskv()));
        if(MyApplicationLike.SKIN_MODE == 1){
            helper.n(R.id.position_depth_item_num_price ,StockQuoteFormatter.getColorForText(tpd.getAskp()));
        } else {
            helper.n(R.id.position_depth_item_num_price ,StockQuoteFormatter.getThemeChangeColor(tpd.getAskp()));
        }
        layout.setBackgroundColor(Color.TRANSPARENT);
        lastVolumes[helper.getAdapterPosition()] = tpd.getAskv();
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Unknown item types are left unbound.
        int itemType = item.getItemType();
        switch (itemType){
            case 1002:
                bindRatioItem(helper, item);
                break;
            case 1001:
                bindAskItem(helper, item);
                break;
            case 1003:
                bindBidItem(helper, item);
                break;
            default:
                break;
        }
    }
}
