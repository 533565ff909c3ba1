/*
 * Shows a table of string rows under a plain titled header; the first three entries of each row
 * fill the key, value and description cells. Row 0 is styled as column headings (13sp, gray), and
 * later rows as data (14sp, C1 colour). Backgrounds alternate by position. The description cell is
 * an ExpandableTextView whose collapse state is stored in the row list itself as an optional
 * fourth entry, so a recycled holder shows the right state when the row is bound again. The
 * constructor copies the outer list, but each inner row list is still the caller's object and is
 * changed in place.
 */
package com.priroren.stock.quotes;

import com.priroren.stock.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.ExpandableTextView;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTableSection extends Section {
    /**
     * This outer list is the section's own copy. Each inner list is shared with the caller, and
     * the expand listener adds or removes its fourth entry.
     */
    private List<List<String>> rows = new ArrayList<>();
    /**
     * Used as the value cell's gravity on data rows. It starts as CENTER and nothing in this class
     * changes it.
     */
    private int valueGravity = Gravity.CENTER;
    /**
     * Starts true and is never reassigned here. applyTextStyles therefore always centres the value
     * heading, left-aligns the extra cell on data rows and makes data values bold.
     */
    private boolean centerAlign = true;

    private String headerText;

    /**
     * rows must not be null, because addAll is called on it. Its elements are copied into this
     * section's list, so adding or removing rows in the caller's list afterwards has no effect
     * here.
     */
    ExpandableTableSection(int sectionType, List<List<String>> rows) {
        super(R.layout.item_quotes_details_finance_header, R.layout.space_line_without_skin, sectionType, 0, R.layout.emptypartview);
        this.rows.addAll(rows);
    }

    public void setHeaderText(String headerText){
        this.headerText = headerText;
    }

    @Override
    public int getContentItemsTotal() {
        return rows.size();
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
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        // A null or empty header text is shown as an empty title.
        String headerStr = TextUtils.isEmpty(headerText) ? "" : headerText;
        ((HeaderViewHolder) holder).titleView.setText(headerStr);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (rows == null) {
            return;
        }

        // The row is fetched before the holder type is checked, so position must be a valid index
        // into rows.
        final List<String> row = rows.get(position);

        if(holder instanceof ItemViewHolder) {
            // A row with fewer than three entries is skipped entirely, and a recycled holder keeps
            // its previous text.
            if (row == null || row.size() < 3) {
                return;
            }

            ((ItemViewHolder) holder).keyView.setText(row.get(0));
            ((ItemViewHolder) holder).valueView.setText(row.get(1));

            // The second argument is true for a three-entry row and false for a four-entry row.
            // For example, [key, val, desc] passes true and [key, val, desc, "1"] passes false.
            if(((ItemViewHolder) holder).descView != null){
                ((ItemViewHolder) holder).descView.setText(row.get(2), row.size() != 4);
            }

            ((ItemViewHolder) holder).extraView1.setText(row.get(2));

            // Each bind sets a new listener that captures this row, so state changes are recorded
            // in the row now shown by the holder, not in a row it showed earlier.
            if(((ItemViewHolder) holder).descView != null){
                ((ItemViewHolder) holder).descView.setListener(new ExpandableTextView.ExpandStateListener() {
                    @Override
                    public void onExpandStateChanged(boolean isExpand) { //用第四列在行数据中记录折叠状态
                        // The size checks make a repeated event in the same direction a no-op: a
                        // collapse never adds a second marker, and an expand only removes index 3
                        // when it exists.
                        if(!isExpand && row.size() == 3){
                            row.add("1");
                        }else if(isExpand && row.size() == 4){
                            row.remove(3);
                        }
                    }
                });
            }

            // Styles depend only on position, so they are reapplied on every bind. This undoes the
            // styling a recycled holder carried from another row.
            applyTextStyles(holder, position);

            // Even positions, including heading row 0, get the tinted colour and odd positions get
            // white. Both branches set a colour, so a recycled holder never keeps the wrong
            // stripe.
            if (position % 2 == 0) {//添加背景
                ((ItemViewHolder) holder).itemView.setBackgroundColor(Color.parseColor("#f9fbfb"));
            } else {
                ((ItemViewHolder) holder).itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Sets the header's look once at creation: a 16sp title, with the subtitle and arrow hidden as
     * INVISIBLE so their space remains.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView titleView;
        TextView subtitleView;
        ImageView arrowView;
        View dividerView;
        RelativeLayout containerLayout;

        HeaderViewHolder(View view) {
            super(view);

            rowLayout =  (LinearLayout) itemView.findViewById(2131299948);
            titleView = (TextView) itemView.findViewById(R.id.tvHeaderFinanceTitle);
            titleView.setTextSize(16.0f);
            subtitleView = (TextView) itemView.findViewById(R.id.tvHeaderFinanceSubtitle);
            subtitleView.setVisibility(View.INVISIBLE);
            arrowView = (ImageView) itemView.findViewById(2131299352);
            arrowView.setVisibility(View.INVISIBLE);
            containerLayout = (RelativeLayout) itemView.findViewById(2131299652);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * descView is null-checked before each use in binding, while the other cells are used
     * directly.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView keyView;
        TextView valueView;
        ExpandableTextView descView;
        ImageView iconView;
        TextView extraView1;
        TextView extraView2;
        Context context;
        LinearLayout rowLayout;

        ItemViewHolder(View view) {
            super(view);
            keyView = (TextView) view.findViewById(2131303138);
            // Removes any line limit on the key cell, so long keys wrap instead of being cut off.
            keyView.setMaxLines(Integer.MAX_VALUE);
            rowLayout = (LinearLayout) view.findViewById(2131299879);
            valueView = (TextView) view.findViewById(2131303139);
            descView = (ExpandableTextView) view.findViewById(2131303140);
            extraView1 = (TextView) view.findViewById(2131298860);
            extraView2 = (TextView) view.findViewById(2131298859);
            iconView = (ImageView) view.findViewById(2131299244);

            context = valueView.getContext();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        View footerView;

        FooterViewHolder(View view) {
            super(view);

            footerView = view.findViewById(2131301693);
        }
    }

    /**
     * Row 0 becomes the column headings: 13sp, default typeface, gray, key left, value centred and
     * extra cell right. Other rows get 14sp, C1 colour, key left, the extra cell placed by
     * centerAlign, and a value that is bold with valueGravity. Size, gravity and colour are set in
     * both branches, so moving a holder between the heading row and a data row resets them.
     */
    private void applyTextStyles(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        int headerTextColor = ContextCompat.getColor(context, R.color.gray);
        int itemTextColor = ContextCompat.getColor(context, R.color.C1);
        if (position == 0) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;

                viewHolder.keyView.setTextSize(13.0f);
                viewHolder.valueView.setTextSize(13.0f);
                viewHolder.extraView1.setTextSize(13.0f);

                viewHolder.keyView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                viewHolder.valueView.setGravity(centerAlign ? Gravity.CENTER : (Gravity.LEFT | Gravity.CENTER_VERTICAL));
                viewHolder.extraView1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.keyView.setTypeface(Typeface.DEFAULT);
                viewHolder.valueView.setTypeface(Typeface.DEFAULT);
                viewHolder.extraView1.setTypeface(Typeface.DEFAULT);

                viewHolder.keyView.setTextColor(headerTextColor);
                viewHolder.valueView.setTextColor(headerTextColor);
                viewHolder.extraView1.setTextColor(headerTextColor);
            }
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.keyView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            viewHolder.keyView.setTextSize(14.0f);
            viewHolder.valueView.setTextSize(14.0f);
            viewHolder.extraView1.setTextSize(14.0f);
            // With centerAlign true, the extra cell of data rows is left-aligned, although the
            // heading above it is right-aligned.
            viewHolder.extraView1.setGravity(centerAlign ? (Gravity.LEFT | Gravity.CENTER_VERTICAL) : (Gravity.RIGHT | Gravity.CENTER_VERTICAL));
            viewHolder.keyView.setTextColor(itemTextColor);
            viewHolder.valueView.setTextColor(itemTextColor);
            viewHolder.extraView1.setTextColor(itemTextColor);
            viewHolder.valueView.setTypeface(centerAlign ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            viewHolder.valueView.setGravity(valueGravity);
        }
    }
}
