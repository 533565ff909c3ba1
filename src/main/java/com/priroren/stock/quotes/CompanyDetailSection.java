/*
 * Binds one block of a sectioned RecyclerView: a header, a list of key/value rows built from
 * CompanyDetailKeyValuePair items, and a footer. The overrides give the Section base the row count
 * and the holders, and the bind methods read the section's fields only when they run. Because of
 * that, setTitle, setShowDivider, setItems and setItemClickListener take effect on the next bind.
 * A row whose description is non-empty gets a trailing icon and passes its key and description to
 * the ItemClickListener when tapped.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.CompanyDetailKeyValuePair;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Section：公司详情（基本信息）
 */
public class CompanyDetailSection extends Section {
    private HeaderClickListener headerClickListener;
    private ItemClickListener itemClickListener;
    /**
     * The constructor and setItems keep the caller's list by reference without copying it, so
     * later edits to that list show on the next bind. The list may be null, which counts as zero
     * rows.
     */
    private List<CompanyDetailKeyValuePair> items = new ArrayList<>();
    /**
     * Starts false and nothing in this class assigns it, so onBindFooterViewHolder sets the footer
     * container to GONE.
     */
    private boolean footerVisible;
    private String title = "";
    /**
     * Controls both the header line and the footer divider. INVISIBLE is used instead of GONE, so
     * the line's space stays in the layout.
     */
    private boolean showDivider = true;
    /**
     * Only the value 1 makes onBindHeaderViewHolder set the title, line and arrow. Any other value
     * leaves the header as its layout and the base bind left it.
     */
    private int headerType;

    public interface HeaderClickListener{
        void onHeaderClick();
    }

    public interface ItemClickListener {
        /**
         * Called only for rows whose description is non-empty, with that row's key and
         * description.
         */
        void onItemClick(String key, String description);
    }

    /**
     * itemNum goes straight to the Section base together with the header, footer and empty
     * layouts. list is stored as given.
     */
    public CompanyDetailSection(int itemNum, List<CompanyDetailKeyValuePair> list, int headerType) {
        super(R.layout.item_quotes_details_finance_header_without_skin, R.layout.space_line_without_skin, itemNum, 0, R.layout.emptypartview);
        this.items = list;
        this.headerType = headerType;
    }

    public void setItems(List<CompanyDetailKeyValuePair> list) {
        this.items = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list is reported as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // The instanceof check skips binding when the holder is of some other type.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).footerContainer.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
            // Only the false case is handled here. When showDivider is true, the divider keeps
            // whatever visibility the holder already has.
            if (!showDivider) {
                ((FooterViewHolder) holder).footerDivider.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        // For header type 1 the arrow is hidden and the line follows showDivider. INVISIBLE keeps
        // the header the same height either way.
        if (headerType == 1) {
            ((HeaderViewHolder) holder).titleView.setText(title);
            ((HeaderViewHolder) holder).lineView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
            ((HeaderViewHolder) holder).arrowView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final Context context = holder.itemView.getContext();
            // position indexes the current items list directly, so it must lie between 0 and
            // size-1. A null entry leaves the holder showing whatever it last bound.
            final CompanyDetailKeyValuePair item = items.get(position);

            if (item != null) {
                ((ItemViewHolder)holder).keyView.setText(item.getKey());
                // Rows with a description get a trailing icon and a click that reports key and
                // description; rows without one lose both the icon and the click listener.
                if(!TextUtils.isEmpty(item.getDesc())){
                    ((ItemViewHolder)holder).keyView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, 2131231734), null);
                    ((ItemViewHolder)holder).keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(item.getKey(), item.getDesc());
                            }
                        }
                    });
                } else {
                    ((ItemViewHolder)holder).keyView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    ((ItemViewHolder)holder).keyView.setOnClickListener(null);
                }

                ((ItemViewHolder)holder).valueView.setText(item.getVal());

                // Only the last row gets 10dp of bottom padding, converted to pixels by
                // DensityUtils. Every other row is reset to 0 because a recycled holder may still
                // carry that padding from an earlier bind. With 5 items, only position 4 is
                // padded.
                if (position == items.size() - 1) {
                    ((ItemViewHolder) holder).rowLayout.setPadding(0, 0, 0, DensityUtils.dp2px(context, 10.0f));
                } else {
                    ((ItemViewHolder) holder).rowLayout.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Looks up the header views once and sends a tap anywhere on the header to
     * headerClickListener.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView arrowView;
        View dividerView;
        RelativeLayout containerLayout;
        View lineView;

        HeaderViewHolder(View view) {
            super(view);
            titleView = itemView.findViewById(R.id.tvHeaderFinanceTitle);
            subtitleView = itemView.findViewById(R.id.tvHeaderFinanceSubtitle);
            titleView.getContext();

            // The subtitle is hidden for every header this holder builds, whatever headerType is.
            subtitleView.setVisibility(View.INVISIBLE);
            arrowView = itemView.findViewById(2131299352);
            containerLayout = itemView.findViewById(2131299652);
            lineView = itemView.findViewById(R.id.line);
            dividerView = itemView.findViewById(R.id.divider);
            // The listener reads the outer field at tap time, so a listener assigned later still
            // works without rebinding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null){
                        headerClickListener.onHeaderClick();
                    }
                }
            });
        }
    }

    /**
     * Holds the cells filled by onBindItemViewHolder. rowLayout is the view whose bottom padding
     * marks the last row.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView keyView;
        TextView valueView;
        LinearLayout rowLayout;

        public ItemViewHolder(View view) {
            super(view);
            keyView = (TextView) view.findViewById(2131303750);
            valueView = (TextView) view.findViewById(2131303792);
            rowLayout = (LinearLayout) view.findViewById(2131299904);
        }
    }

    /**
     * footerContainer is switched by footerVisible and footerDivider by showDivider.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        View footerContainer;
        View footerDivider;
        FooterViewHolder(View view) {
            super(view);
            footerContainer = view.findViewById(2131301693);
            footerDivider = view.findViewById(R.id.line);
        }
    }
}
