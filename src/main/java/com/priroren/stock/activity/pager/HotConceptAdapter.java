/*
 * Binds hot-concept cards in a RecyclerView, each showing a plate name and description plus up to
 * two of the plate's stocks with change rates colored by StockQuoteFormatter. Tapping the card
 * opens HKUSHotConceptActivity for that plate through the host activity, and tapping a stock slot
 * opens that stock through ScreenRouter.openStockIfValid. Empty slots are cleared so recycled
 * holders drop old data, and each card's width is fixed when its holder is created.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.DiscoverData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.util.ActivityUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

/**
 * 热门概念
 */
public class HotConceptAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Must be a SystemBasicActivity, because the card click casts it to one to move to the next
     * screen.
     */
    Context context;
    /**
     * May be null, in which case getItemCount reports 0; null entries are skipped during binding.
     */
    List<DiscoverData.HotconceptBean.HotlistsBean> hotConcepts;

    HotConceptAdapter(Context context, List<DiscoverData.HotconceptBean.HotlistsBean> hotConcepts) {
        this.context = context;
        this.hotConcepts = hotConcepts;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null entry binds nothing, so a recycled holder keeps whatever the previous item put in
        // it.
        if (hotConcepts.get(position) != null) {
            final DiscoverData.HotconceptBean.HotlistsBean hotList = hotConcepts.get(position);
            holder.setText(R.id.title, hotList.getPlatename());//标题
            holder.setText(R.id.info, hotList.getDescribe());//描述

            //跳转到港美股热门概念列表
            holder.setOnClickListener(2131302436, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next screen gets the plate id as text, the fixed value 2 for setHKOrUS
                    // and type 0.
                    ActivityRequestContext mActivityRequestContext = new ActivityRequestContext();
                    mActivityRequestContext.setPlateid(String.valueOf(hotList.getPlateid()));
                    mActivityRequestContext.setHKOrUS(2);
                    mActivityRequestContext.setType(0);
                    ((SystemBasicActivity) context).moveNextActivity(HKUSHotConceptActivity.class, mActivityRequestContext);
                }
            });

            // Each card shows at most two stocks; a card with fewer clears the unused slots.
            if (hotList.getLists() != null && hotList.getLists().size() > 0) {
                // Elements are cast to ListsBeanX, so getLists must contain that type; the item is
                // final so the click listener can capture it.
                final DiscoverData.HotconceptBean.HotlistsBean.ListsBeanX item =
                        (DiscoverData.HotconceptBean.HotlistsBean.ListsBeanX) hotList.getLists().get(0);
                holder.setText(R.id.stockName, item.getHotcodename());
                holder.setText(2131304526, item.getHotcodeupdownrate());//涨跌幅
                holder.setTextColor(2131304526, StockQuoteFormatter.getThemeChangeColor(item.getHotcodeupdownrate()));
                //跳转到个股
                holder.setOnClickListener(2131296896, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detailed market number is turned into a string for getMarketCodeId
                        // and again for the last argument; the inner code is passed as text too.
                        ScreenRouter.openStockIfValid(
                                StockMarketUtil.getMarketCodeId(String.valueOf(item.getHotdetailedmarket())),
                                String.valueOf(item.getHotinnercode()),
                                item.getHotcode(),
                                item.getHotcodename(),
                                String.valueOf(item.getHotdetailedmarket())
                        );
                    }
                });
            } else {
                // Clearing the texts and removing the listener stops a recycled card from showing,
                // and opening on tap, a stock from an earlier plate.
                holder.setText(R.id.stockName, "");
                holder.setText(2131304526, "");
                holder.setOnClickListener(2131296896, (View.OnClickListener) null);
            }
            // The second slot needs at least two stocks; a list of one fills the first slot and
            // clears this one.
            if (hotList.getLists() != null && hotList.getLists().size() > 1) {
                final DiscoverData.HotconceptBean.HotlistsBean.ListsBeanX item =
                        (DiscoverData.HotconceptBean.HotlistsBean.ListsBeanX) hotList.getLists().get(1);
                holder.setText(2131301787, item.getHotcodename());
                holder.setText(2131304527, item.getHotcodeupdownrate());
                holder.setTextColor(2131304527, StockQuoteFormatter.getThemeChangeColor(item.getHotcodeupdownrate()));
                holder.setOnClickListener(2131296900, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ScreenRouter.openStockIfValid(
                                StockMarketUtil.getMarketCodeId(String.valueOf(item.getHotdetailedmarket())),
                                String.valueOf(item.getHotinnercode()),
                                item.getHotcode(),
                                item.getHotcodename(),
                                String.valueOf(item.getHotdetailedmarket())
                        );
                        // Only the second slot clears a stored value, keyed by adapter position
                        // plus 2: position 0 gives discovery_popconcept_2, position 3 gives
                        // discovery_popconcept_5.
                        MarketKeyUtil.clearStoredValue(context, "discovery_popconcept_" + (position + 2));
                    }
                });
            } else {
                holder.setText(2131301787, "");
                holder.setText(2131304527, "");
                holder.setOnClickListener(2131296900, (View.OnClickListener) null);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493747, parent, false);
        try {
            // Width is half of the screen width minus 27dp, using integer division: a 1080px
            // screen with dpToPx(27) = 81 gives (1080 - 81) / 2 = 499px. If this throws, the trace
            // is printed and the inflated width stays.
            view.getLayoutParams().width = (DensityUtils.getScreenWidth(context) - ActivityUtil.dpToPx(27)) / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        if (hotConcepts == null) {
            return 0;
        }
        return hotConcepts.size();
    }
}
