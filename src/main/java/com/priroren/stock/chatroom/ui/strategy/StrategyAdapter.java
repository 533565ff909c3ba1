/*
 * Shows strategies as chat-style buy or sell message rows, followed by one trailing notice row.
 * setStrategies wraps each entity in a MessageWrap. getItemViewType picks a holder type from each
 * entity's status, or the notice type for the final position. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills message holders from the wrapped list. The
 * strategies and messages lists stay index-aligned, so both must change together through
 * setStrategies.
 */
package com.priroren.stock.chatroom.ui.strategy;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.common.rcyAdapter.TRcyViewHolder;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.chatroom.model.entity.StrategyEntity;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderBuy;
import com.priroren.stock.chatroom.viewholder.recycler.MsgRcyViewHolderSell;

import java.util.ArrayList;
import java.util.List;

public class StrategyAdapter extends RecyclerView.Adapter {

    private List<StrategyEntity> strategies;

    private List<MessageWrap> messages = new ArrayList<>();

    public void setStrategies(List<StrategyEntity> strategies) {
        this.strategies = strategies;
        // Clearing before the null check means a null list leaves no rows, rather than stale ones
        // from the previous call.
        messages.clear();
        if (strategies == null) return;
        for (StrategyEntity entity : strategies) {
            messages.add(MessageWrap.getStrategyInstance(entity));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            MsgRcyViewHolderBuy rcyViewHolderBuy = new MsgRcyViewHolderBuy(parent.getContext());
            rcyViewHolderBuy.init();
            return rcyViewHolderBuy;
        } else if (viewType == 1) {
            MsgRcyViewHolderSell rcyViewHolderSell = new MsgRcyViewHolderSell(parent.getContext());
            rcyViewHolderSell.init();
            return rcyViewHolderSell;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_strategy_notice, parent, false);
            return new NoticeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // NoticeHolder is a plain ViewHolder rather than a TRcyViewHolder, so the extra last
        // position never reaches messages.get.
        if (holder instanceof TRcyViewHolder) {
            ((TRcyViewHolder) holder).bind(messages.get(position));
        }
    }

    // One extra row for the trailing notice when there are messages
    @Override
    public int getItemCount() {
        return messages == null || messages.isEmpty() ? 0 : messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == messages.size()) return 3;
        // Status 0 maps to type 0 (buy holder) and any other status to type 1 (sell holder). For
        // example, statuses [0, 2] give types 0 and 1 at positions 0 and 1, and position 2 gives
        // the notice type 3.
        return strategies.get(position).getStatus() == 0 ? 0 : 1;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        public NoticeHolder(View itemView) {
            super(itemView);
        }
    }
}
