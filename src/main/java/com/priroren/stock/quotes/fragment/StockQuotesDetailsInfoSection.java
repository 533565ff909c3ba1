/*
 * Supplies the header, a single content item and the footer of a quote-details section to the
 * Section base, and picks holder types and visibility from fields of this object. When sectionType
 * is 9, the item is a MainCompsitionViewHolder with a pie chart and the header subtitle text is
 * emptied; otherwise a plain ItemViewHolder is used. Taps on the header or on a plain item go to
 * sectionClickListener when one is set. On each bind, the footer's space and line follow
 * footerSpaceVisible and footerLineVisible.
 */
package com.priroren.stock.quotes.fragment;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.quotes.QuotesCallbacks;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

/**
 * desc   :行情数据模块
 */
public class StockQuotesDetailsInfoSection extends Section {

    /**
     * Chooses the item holder type and the header subtitle handling; the value 9 selects the pie
     * chart holder.
     */
    private int sectionType;
    /**
     * When false, the header arrow is set to GONE on bind. Nothing here makes it visible again, so
     * a recycled header keeps it hidden.
     */
    private boolean headerArrowVisible;
    QuotesCallbacks.OnF10ItemClickListener itemClickListener;
    /**
     * Optional; while it is null, taps on the header and on plain items do nothing.
     */
    private OnSectionClickListener sectionClickListener;
    private boolean footerSpaceVisible;
    private boolean footerLineVisible;


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        super.onBindHeaderViewHolder(viewHolder);
        // The subtitle is already invisible from the holder constructor; for type 9 its text is
        // cleared as well.
        if (sectionType == 9){
            ((HeaderViewHolder) viewHolder).subtitleView.setText("");
        }
        if (!headerArrowVisible){
            ((HeaderViewHolder) viewHolder).arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Must agree with the item layout the section inflates, because the chart holder needs the
        // tabView, chart and recycler_view ids to be present.
        if (sectionType == 9){
            return new MainCompsitionViewHolder(view);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder){
        }
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Any other holder type is left untouched.
        if (viewHolder instanceof FooterViewHolder){
            FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
            // Set in both directions on every bind. The line below is only ever hidden, so once a
            // footer hides its line, the line stays invisible on later binds.
            footerHolder.spaceView.setVisibility(footerSpaceVisible ? View.VISIBLE:View.GONE);
            if (!footerLineVisible){
                // INVISIBLE rather than GONE keeps the space the line takes in the layout.
                footerHolder.lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getContentItemsTotal() {
        return 1; //只需要显示一个section的内容
    }




    /**
     * Called for taps on the header or on a plain item row; it carries no position or data.
     */
    public interface OnSectionClickListener{
         void onSectionClick();
    }


    /**
     * Non-static so its click handler can read the enclosing section's listener.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView subtitleView;
        ImageView arrowView;
        RelativeLayout headerLayout;
        View lineView;
        View dividerView;

        HeaderViewHolder(View view){
            super(view);
            titleView = itemView.findViewById(R.id.tv_header_finance_title);
            subtitleView = itemView.findViewById(R.id.tv_header_finance_subtitle);
            titleView.getContext();
            // The subtitle is hidden from creation, and no shown code makes it visible.
            subtitleView.setVisibility(View.INVISIBLE);
            arrowView = itemView.findViewById(R.id.iv_header_arrow);
            headerLayout = itemView.findViewById(R.id.layout_header);
            lineView = itemView.findViewById(R.id.line);
            dividerView = itemView.findViewById(R.id.divider);
            // The listener field is read at tap time, not when the holder is built, so a listener
            // set after creation still gets the taps.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sectionClickListener != null){
                        sectionClickListener.onSectionClick();
                    }
                }
            });
        }

    }


    private class FooterViewHolder extends RecyclerView.ViewHolder{

        View spaceView;
        View lineView;
        /**
         * Both ids are looked up in the footer row; the line view shares the id name used in the
         * header layout.
         */
        FooterViewHolder(View view){
            super(view);
            spaceView = view.findViewById(R.id.space_view);
            lineView = view.findViewById(R.id.line);
        }
    }

    /**
     * Holder for items when sectionType is not 9. Its taps reach the same section listener as the
     * header.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ExpandableTextView contentTextView;
        LinearLayout infoLayout;
        public ItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_item_name);
            contentTextView = itemView.findViewById(R.id.tv_item_text);
            infoLayout = itemView.findViewById(R.id.ll_info_item);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sectionClickListener != null){
                        sectionClickListener.onSectionClick();
                    }
                }
            });
        }
    }

    /**
     * Static, with package-visible fields, because the ButterKnife binding class creates nothing
     * itself but writes these fields directly.
     */
    public static class MainCompsitionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tabView)
        ProfileTabTitleView tabView;
        @BindView(R.id.chart)
        PieChart chart;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;


        MainCompsitionViewHolder(View itemView) {
            super(itemView);
            // Must run before the chart setup below, since chart stays null until binding fills
            // it.
            ButterKnife.bind(this, itemView);
            chart.setUsePercentValues(false);
            chart.getDescription().setEnabled(false);
            // This text, in the color below, is drawn while the chart has no data set.
            chart.setNoDataText("暂无数据");
            chart.setNoDataTextColor(Color.parseColor("#c7c7c7"));
            chart.getLegend().setEnabled(false);

            // The hole and the transparent ring share a radius of 40, so no ring shows past the
            // hole's edge.
            chart.setHoleRadius(40f);
            chart.setHoleColor(Color.TRANSPARENT);

            chart.setTransparentCircleRadius(40f);
            chart.setEntryLabelColor(Color.WHITE);
            chart.setEntryLabelTextSize(9f);
            // Slices stay fixed in place, while tapping a slice still highlights it.
            chart.setRotationEnabled(false);
            chart.setHighlightPerTapEnabled(true);
        }
    }
}
