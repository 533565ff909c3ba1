/*
 * Binds a stock quote's order-book rows for a RecyclerView, with two kinds of price and volume
 * rows and one centre row. The centre row shows the buy and sell ratios and a progress bar. Each
 * price row picks its colours from MyApplication.SKIN_MODE and from whether it is the first or
 * last position. It plays an animation on the volume cell when that position's volume string
 * differs from the one shown at the previous bind. The last volume seen at each adapter position
 * is kept in one array that both row kinds share.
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
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ActivityHelper;

import java.util.List;

public class TenAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // last volume shown at each position, used to animate only on change
    private String[] lastCounts = new String[21];

    /**
     * Types 1001 and 1003 reuse the same row layout and differ only in how they are bound; 1002
     * gets the centre layout.
     */
    public TenAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(1001, R.layout.ten_detail_adapter_item);
            addItemType(1002, R.layout.ten_detail_adapter_center_item);
            addItemType(1003, R.layout.ten_detail_adapter_item);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any other item type falls through and nothing is bound for it.
        switch (item.getItemType()) {
            case 1001:
                btnum(helper, item);
                break;
            case 1002:
                qb(helper, item);
                break;
            case 1003:
                xm(helper, item);
                break;
        }
    }

    private void btnum(BaseViewHolder helper, MultiItemEntity item) {
        TradePositionData entity = (TradePositionData) item;
        // Chooses one of four colour strings for left_ralayout: SKIN_MODE 1 takes the first pair,
        // every other mode takes the second, and isLastPosition picks within the pair.
        if (entity.isLastPosition()) {
            if(MyApplication.SKIN_MODE == 1){
                helper.b(R.id.left_ralayout, Color.parseColor("#233350"));
            }else {
                helper.b(R.id.left_ralayout, Color.parseColor("#dae8fd"));
            }
        } else {
            if(MyApplication.SKIN_MODE == 1){
                helper.b(R.id.left_ralayout, Color.parseColor("#212B3F"));
            }else {
                helper.b(R.id.left_ralayout, Color.parseColor("#ecf3fe"));
            }
        }
        helper.c(R.id.tv_buy_number, R.drawable.shape_blue_458cf5_edge_n_new);
        LinearLayout lnLayout = (LinearLayout) helper.a(R.id.tv_buy_count_lnlayout);
        TextView tv_buy_count = ((TextView) helper.a(R.id.tv_buy_count));
        String tempStr = tv_buy_count.getText().toString();

        // Animates only when the new volume is non-null and not equal to the stored one. For
        // example, stored "1200" and new "1500" animate, while "1500" again does not. A null
        // volume never animates but is still stored below.
        if (null != entity.getAskv() && !entity.getAskv().equals(lastCounts[helper.getAdapterPosition()])) {//去除重复刷新背景
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.stock_alpha_scoket);
            animation.setAnimationListener(new ActivityHelper(lnLayout, ColorUtil.getChangeColor(lastCounts[helper.getAdapterPosition()], entity.getAskv())));
            lnLayout.startAnimation(animation);
        }

        // Shows the index as 1-based, so getIndex() 0 is displayed as "1".
        helper.a(R.id.tv_buy_number, String.format("%s", entity.getIndex() + 1));
        helper.a(R.id.tv_buy_price, ColorUtil.formatNumber(entity.getAskp()));
        helper.a(R.id.tv_buy_count, ColorUtil.formatNumber(entity.getAskv()));

        if(MyApplication.SKIN_MODE == 1){
            helper.d(R.id.tv_buy_price, ColorUtil.getDarkColor(entity.getAskp()));
        }else {
            helper.d(R.id.tv_buy_price, ColorUtil.getLightColor(entity.getAskp()));
        }
        lnLayout.setBackgroundColor(Color.TRANSPARENT);
        // Must run after the comparison above; storing first would make every later bind look
        // unchanged and no animation would ever start.
        lastCounts[helper.getAdapterPosition()] = entity.getAskv();
    }

    private void qb(BaseViewHolder helper, MultiItemEntity item) {
        DetailFiveData entity = (DetailFiveData) item;
        // The ratio strings are shown as they arrive and are also parsed for the progress bar.
        String buyratio = entity.getBuyratio();
        String sellratio = entity.getSellratio();
        helper.a(R.id.tv_buy, buyratio);
        helper.a(R.id.tv_sell, sellratio);

        ProgressBar pgb = helper.a(R.id.progress_bar_stalls);
        // The buy ratio drives the primary progress and the sell ratio the secondary progress of
        // the same bar.
        pgb.setProgress(formatProgress(buyratio));
        pgb.setSecondaryProgress(formatProgress(sellratio));

    }

    /**
     * Strips every "%", parses the rest as a double and truncates v * 100 to an int, so "12.34%"
     * becomes 1234. A null or unparsable string throws inside the try and yields 0.
     */
    private int formatProgress(String buyratio) {
        int progress = 0;
        try {
            double v = Double.valueOf(buyratio.replace("%", ""));
            progress = (int)(v * 100);
        } catch (Exception e) {
        }
        return progress;
    }

    /**
     * Mirrors btnum but uses the bid price and volume, chooses colours by isFirstPosition instead
     * of isLastPosition, and uses the red edge drawable.
     */
    private void xm(BaseViewHolder helper, MultiItemEntity item) {

        TradePositionData entity = (TradePositionData) item;

        if (entity.isFirstPosition()) {
            if(MyApplication.SKIN_MODE ==1){
                helper.b(R.id.left_ralayout, Color.parseColor("#4c2833"));
            }else {
                helper.b(R.id.left_ralayout, Color.parseColor("#ffdbdc"));
            }
        } else {
            if(MyApplication.SKIN_MODE == 1){
                helper.b(R.id.left_ralayout, Color.parseColor("#362530"));
            }else {
                helper.b(R.id.left_ralayout, Color.parseColor("#ffeded"));
            }
        }
        helper.c(R.id.tv_buy_number, R.drawable.shape_red_edge_new);
        LinearLayout lnLayout = (LinearLayout) helper.a(R.id.tv_buy_count_lnlayout);
        TextView tv_buy_count = ((TextView) helper.a(R.id.tv_buy_count));
        String tempStr = tv_buy_count.getText().toString();
        if (null != entity.getBidv() && !entity.getBidv().equals(lastCounts[helper.getAdapterPosition()])) {//去除重复刷新背景
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.stock_alpha_scoket);
            animation.setAnimationListener(
                    new ActivityHelper(lnLayout, ColorUtil.getChangeColor(lastCounts[helper.getAdapterPosition()], entity.getBidv())));
            lnLayout.startAnimation(animation);
        }
        helper.a(R.id.tv_buy_number, String.format("%s", entity.getIndex() + 1));
        helper.a(R.id.tv_buy_price, ColorUtil.formatNumber(entity.getBidp()));
        helper.a(R.id.tv_buy_count, ColorUtil.formatNumber(entity.getBidv()));
        if(MyApplication.SKIN_MODE == 1){
            helper.d(R.id.tv_buy_price, ColorUtil.getDarkColor(entity.getBidp()));
        }else {
            helper.d(R.id.tv_buy_price, ColorUtil.getLightColor(entity.getBidp()));
        }
        lnLayout.setBackgroundColor(Color.TRANSPARENT);
        // Writes into the same lastCounts slot that ask rows use, so the stored value belongs to
        // whichever row was last bound at this position.
        lastCounts[helper.getAdapterPosition()] = entity.getBidv();
    }


}
