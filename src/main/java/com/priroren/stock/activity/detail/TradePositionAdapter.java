/*
 * Binds trade rows (time, price, volume and buy or sell side) into a list and briefly flashes rows
 * whose day volume it has not seen before. setRecords replaces the data and refreshes the list.
 * getView formats each row and checks recentDayVolumes, a bounded history of day-volume strings
 * kept across binds, to tell new rows from ones already shown.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.AnimationBackgroundListener;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class TradePositionAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: setRecords copies into it, but getRecords hands out this same list, so
     * changes made through it show up on the next refresh.
     */
    private List<TradePositionData> records = new ArrayList<>();
    /**
     * Day-volume strings already seen, oldest first, capped at 200 entries.
     */
    private List<String> recentDayVolumes = new ArrayList<>();
    /**
     * Applied on every bind; setItemTextSize does not refresh the list, so a new size appears only
     * once rows are bound again.
     */
    private int itemTextSize = 10;
    private LayoutInflater inflater;

    public TradePositionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    private int getColorCompat(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public List<TradePositionData> getRecords() {
        return records;
    }

    public void setRecords(List<TradePositionData> data) {
        // The list is cleared and refilled rather than replaced, so the object returned by
        // getRecords stays the same; null data leaves it empty.
        records.clear();
        if (data != null) {
            records.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemTextSize(int textSize) {
        this.itemTextSize = textSize;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class TradePositionHolder {
        ConstraintLayout rowLayout;
        TextView timeView;
        TextView priceView;
        TextView volumeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            TradePositionHolder holder;
            if (convertView == null) {
                holder = new TradePositionHolder();
                convertView = inflater.inflate(R.layout.item_trade_detail, parent, false);
                holder.rowLayout = convertView.findViewById(R.id.view_market_cut_item);
                holder.timeView = convertView.findViewById(R.id.view_market_cut_time);
                holder.priceView = convertView.findViewById(R.id.view_market_cut_price);
                holder.volumeView = convertView.findViewById(R.id.view_market_cut_volume);
                convertView.setTag(holder);
            } else {
                holder = (TradePositionHolder) convertView.getTag();
            }
            // records.get(position) relies on position being below getCount; a null item skips
            // binding.
            if (!StringUtil.isListEmpty(records)) {
                TradePositionData item = records.get(position);
                if (item != null) {
                    holder.priceView.setTextSize(itemTextSize);
                    holder.volumeView.setTextSize(itemTextSize);
                    holder.timeView.setTextSize(itemTextSize);
                    holder.timeView.setText(item.getTime());
                    if (!StringUtil.isEmpty(item.getPrice())) {
                        // When the price is empty the text is cleared, so a recycled row does not
                        // keep the previous row's price.
                        holder.priceView.setText(item.getPrice().replace("+", "").replace("-", ""));
                    } else {
                        holder.priceView.setText("");
                    }
                    // The colour is taken from the signed price before the signs are stripped, so
                    // the sign still sets the colour even though it is not shown.
                    holder.priceView.setTextColor(ChartDrawUtil.getColorForText(item.getPrice()));
                    holder.volumeView.setText(item.getVol());
                    // B and S each set a side-specific background value for the flash and a side
                    // colour for the volume; any other side keeps 0 and a neutral colour that
                    // depends on the skin.
                    int dayvolumeBg = 0;
                    if ("B".equals(item.getBs())) {
                        dayvolumeBg = 872366666;
                        holder.volumeView.setTextColor(getColorCompat(R.color.kline_line_text_zhang, convertView.getContext()));
                    } else if ("S".equals(item.getBs())) {
                        dayvolumeBg = 800662863 + 57251362;
                        holder.volumeView.setTextColor(getColorCompat(R.color.kline_line_text_die, convertView.getContext()));
                    } else {
                        if (1 == MyApplicationLike.SKIN_MODE) {
                            holder.volumeView.setTextColor(getColorCompat(R.color.white, convertView.getContext()));
                        } else {
                            holder.volumeView.setTextColor(getColorCompat(R.color.chart_border, convertView.getContext()));
                        }
                    }
                    // Rows with no day volume neither flash nor change the history.
                    if (!StringUtil.isEmpty(item.getDayvolume())) {
                        if (recentDayVolumes.size() > 0) {
                            boolean containsVolume = false;
                            for (int i = 0; i < recentDayVolumes.size(); i++) {
                                if (recentDayVolumes.get(i).equals(item.getDayvolume())) {
                                    containsVolume = true;
                                }
                            }
                            // A day volume not yet in the history flashes the row: the animation
                            // runs on the price view, and its listener applies the side's
                            // background value to the row. At 200 entries the oldest is dropped
                            // before the new one is added, so the size stays at 200.
                            if (!containsVolume) {
                                Animation marketCutAnim = AnimationUtils.loadAnimation(convertView.getContext(), R.anim.anim_stock_detail);
                                marketCutAnim.setAnimationListener(new AnimationBackgroundListener(holder.rowLayout, dayvolumeBg));
                                holder.priceView.startAnimation(marketCutAnim);
                                if (recentDayVolumes.size() == 200) {
                                    recentDayVolumes.remove(0);
                                }
                                recentDayVolumes.add(item.getDayvolume());
                            } else {
                                // A row whose day volume was already seen has its background
                                // cleared, so a recycled row does not keep another row's
                                // highlight.
                                holder.rowLayout.setBackgroundColor(0);
                            }
                        } else {
                            // The first day volume seen only seeds the history, so the first row
                            // bound does not flash.
                            recentDayVolumes.add(item.getDayvolume());
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught; it is printed and the view is returned as far as
            // it was bound.
            e.printStackTrace();
        }
        return convertView;
    }
}
