/*
 * Binds trade rows the same way TradePositionAdapter does, but with the item_trade_record row
 * layout. It keeps its own records and day-volume history, so a value already seen by one adapter
 * still flashes in the other. Data comes in through setRecords, which refreshes the list; getView
 * then formats the price, colours by side and sign, and checks the history to decide whether to
 * flash.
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

/**
 * 交易记录（Trade Record）—— 成交明细列表适配器。
 * 展示每笔交易的时间、价格、成交量、买卖方向（B=买/S=卖），
 * 并通过动画高亮新增的交易记录行。
 */
public class TradeRecordAdapter extends BaseAdapter {

    /**
     * Filled by copying in setRecords; getRecords returns this same instance, so changes made
     * through it reach the adapter.
     */
    private List<TradePositionData> records = new ArrayList<>();
    /**
     * History of day volumes already seen, oldest at index 0, never longer than 200.
     */
    private List<String> recentDayVolumes = new ArrayList<>();
    /**
     * Read on every bind; a changed size needs the rows to be bound again before it shows.
     */
    private int itemTextSize = 10;
    private LayoutInflater inflater;

    public TradeRecordAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    private int getColorCompat(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public List<TradePositionData> getRecords() {
        return records;
    }

    public void setRecords(List<TradePositionData> data) {
        // Keeps the same list object so references obtained from getRecords stay valid; null input
        // empties it.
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

    public class TradeRecordHolder {
        ConstraintLayout rowLayout;
        TextView timeView;
        TextView priceView;
        TextView volumeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            TradeRecordHolder holder;
            if (convertView == null) {
                holder = new TradeRecordHolder();
                convertView = inflater.inflate(R.layout.item_trade_record, parent, false);
                holder.rowLayout = convertView.findViewById(R.id.view_market_cut_item);
                holder.timeView = convertView.findViewById(R.id.view_market_cut_time);
                holder.priceView = convertView.findViewById(R.id.view_market_cut_price);
                holder.volumeView = convertView.findViewById(R.id.view_market_cut_volume);
                convertView.setTag(holder);
            } else {
                holder = (TradeRecordHolder) convertView.getTag();
            }
            // Position must be below getCount for records.get to succeed; a null item skips
            // binding entirely.
            if (!StringUtil.isListEmpty(records)) {
                TradePositionData item = records.get(position);
                if (item != null) {
                    holder.priceView.setTextSize(itemTextSize);
                    holder.volumeView.setTextSize(itemTextSize);
                    holder.timeView.setTextSize(itemTextSize);
                    holder.timeView.setText(item.getTime());
                    // An empty or null price clears the text so a reused row does not show an old
                    // price; signs are removed from the displayed text only.
                    if (!StringUtil.isEmpty(item.getPrice())) {
                        holder.priceView.setText(item.getPrice().replace("+", "").replace("-", ""));
                    } else {
                        holder.priceView.setText("");
                    }
                    // The colour comes from the original signed string, not the stripped text.
                    holder.priceView.setTextColor(ChartDrawUtil.getColorForText(item.getPrice()));
                    holder.volumeView.setText(item.getVol());
                    // The background value stays 0 unless the side is B or S; it is the value the
                    // flash listener applies to the row.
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
                    if (!StringUtil.isEmpty(item.getDayvolume())) {
                        // An empty history is only seeded, so nothing flashes on the first bind
                        // that has a day volume.
                        if (recentDayVolumes.size() > 0) {
                            boolean containsVolume = false;
                            for (int i = 0; i < recentDayVolumes.size(); i++) {
                                if (recentDayVolumes.get(i).equals(item.getDayvolume())) {
                                    containsVolume = true;
                                }
                            }
                            // Unseen values flash the price view and row. With 200 entries already
                            // stored, index 0 is removed before the add, so the size stays at 200
                            // instead of reaching 201.
                            if (!containsVolume) {
                                Animation marketCutAnim = AnimationUtils.loadAnimation(convertView.getContext(), R.anim.anim_stock_detail);
                                marketCutAnim.setAnimationListener(new AnimationBackgroundListener(holder.rowLayout, dayvolumeBg));
                                holder.priceView.startAnimation(marketCutAnim);
                                if (recentDayVolumes.size() == 200) {
                                    recentDayVolumes.remove(0);
                                }
                                recentDayVolumes.add(item.getDayvolume());
                            } else {
                                // Already-seen values reset the row background to 0, clearing any
                                // highlight a recycled row still carries.
                                holder.rowLayout.setBackgroundColor(0);
                            }
                        } else {
                            recentDayVolumes.add(item.getDayvolume());
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is caught and printed; the view is still returned.
            e.printStackTrace();
        }
        return convertView;
    }
}
