/*
 * Renders the string rows of a FinanceInfoDetailData as a striped table of three or four columns
 * under a titled header, with row 0 styled as column headings. type picks the holder: 102 builds
 * four-column rows and any other value builds three-column rows. Only 101 and 102 give the header
 * a title and a click handler. For each row, onBindItemViewHolder applies the text style and
 * stripe by position before filling the cells, then may put an up or down arrow on the change
 * column through setChangeIndicator. Taps on the header and on every row all go to the same
 * MoreClickListener.onMore. The colours of data rows and stripes follow the static
 * MyApplicationLike.SKIN_MODE as read at bind time.
 */
package com.priroren.stock.quotes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FinanceInfoDetailData;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司&行情简表数据 Section
 *
 */
public class QuotesTableSection extends Section {
    /**
     * The three-argument constructor uses the data's list object itself, while the four-argument
     * constructor copies its entries into this list. In both cases the inner row lists belong to
     * the data.
     */
    private List<List<String>> rows = new ArrayList<>();
    /**
     * Shared by the header and every row holder. It is checked for null only when something is
     * tapped, so setting it after holders exist still works.
     */
    private QuotesDetailsInfoSection.MoreClickListener headerClickListener;
    private boolean footerVisible;
    /**
     * When true, data rows get a change arrow: on column 2 of three-column rows, which is also
     * made bold, or on column 3 of four-column rows.
     */
    private boolean boldValues = false;
    /**
     * When true, column 3 of three-column rows stays in the default typeface. When false, data
     * rows make it bold.
     */
    private boolean plainColumn = false;
    private FinanceInfoDetailData data;
    private String headerTitle;
    /**
     * Fixed at construction. It decides the column count of every row holder and whether the
     * header is bound.
     */
    private int type;

    /**
     * Keeps the data's row list by reference, so later changes to that list also change what this
     * section shows. Null data or a null list leaves the empty list in place.
     */
    public QuotesTableSection(int sectionType, FinanceInfoDetailData data, int type) {
        super(R.layout.item_quotes_details_finance_header, R.layout.space_line, sectionType, 0, R.layout.emptypartview);
        this.data = data;
        if (data != null && data.getListString() != null) {
            rows = data.getListString();
        }
        this.type = type;
    }

    /**
     * headerId lets the caller choose the header layout. The rows are copied into this section's
     * own list, so rows added to the data's list afterwards do not appear here.
     */
    public QuotesTableSection(int headerId, int sectionType, FinanceInfoDetailData data, int type) {
        super(headerId, R.layout.space_line, sectionType, 0, R.layout.emptypartview);
        this.data = data;
        if (data != null && data.getListString() != null) {
            rows.addAll(data.getListString());
        }
        this.type = type;
    }

    @Override
    public int getContentItemsTotal() {
        return rows == null ? 0 : rows.size();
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
        // type never changes after construction, so all row holders of one section have the same
        // column count.
        if (type == 102) {
            return new FourColumnViewHolder(view);
        } else {
            return new ThreeColumnViewHolder(view); //三列
        }
    }

    public void setOnHeaderClickListener(QuotesDetailsInfoSection.MoreClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public void setPlainColumn(boolean plainColumn) {
        this.plainColumn = plainColumn;
    }

    public void setBoldValues(boolean boldValues) {
        this.boldValues = boldValues;
    }

    public void setHeaderTitle(String title) {
        this.headerTitle = title;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).footerView.setVisibility(this.footerVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);

        // For any type other than 101 or 102 the title is not set and no header click is attached,
        // so the header keeps what its layout shows.
        String titleStr = TextUtils.isEmpty(headerTitle) ? "" : headerTitle;

        if (type == 101 || type == 102) {
            ((HeaderViewHolder) holder).titleView.setText(titleStr);
            ((HeaderViewHolder) holder).rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (rows == null) {
            return;
        }

        // The row is fetched before any type or size check, so position must be a valid index into
        // rows.
        List<String> row = rows.get(position);

        // Style and stripe are applied before the size checks below. A row too short to fill still
        // gets fresh styling but keeps the recycled holder's old text.
        applyTextStyle(holder, position);
        applyStripeBackground(holder, position);
        if (holder instanceof ThreeColumnViewHolder) {
            // Three-column holders need at least three entries, and any entries beyond the third
            // are ignored.
            if (row == null || row.size() < 3) {
                return;
            }

            ((ThreeColumnViewHolder) holder).column1.setText(row.get(0));
            ((ThreeColumnViewHolder) holder).column2.setText(row.get(1));
            ((ThreeColumnViewHolder) holder).column3.setText(row.get(2));

            // Position 0 is left out, so the column headings never get an arrow or bold values.
            // The else branch clears both, because a recycled holder may still carry them from a
            // data row.
            if (boldValues && position > 0) {
                // setChangeIndicator may rewrite the text set just above, stripping "%", "+" and
                // "-" when the value parses as a number.
                setChangeIndicator(((ThreeColumnViewHolder) holder).column2, row.get(1));
                ((ThreeColumnViewHolder) holder).column2.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((ThreeColumnViewHolder) holder).column2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ((ThreeColumnViewHolder) holder).column2.setTypeface(Typeface.DEFAULT);
            }
            // plainColumn takes precedence over position. With it false, only data rows are made
            // bold here.
            if (plainColumn) {
                ((ThreeColumnViewHolder) holder).column3.setTypeface(Typeface.DEFAULT);
            } else if (position > 0) {
                ((ThreeColumnViewHolder) holder).column3.setTypeface(Typeface.DEFAULT_BOLD);
            }

            updateDividerVisibility(((ThreeColumnViewHolder) holder).dividerView, position); // 刷新分类线显示与否

        } else if (holder instanceof FourColumnViewHolder) {
            // Four-column holders need at least four entries.
            if (row == null || row.size() < 4) {
                return;
            }

            ((FourColumnViewHolder) holder).column1.setText(row.get(0));
            ((FourColumnViewHolder) holder).column2.setText(row.get(1));
            ((FourColumnViewHolder) holder).column3.setText(row.get(2));
            ((FourColumnViewHolder) holder).column4.setText(row.get(3));

            // Same arrow rule as the three-column case but on column 3. The typeface is left to
            // applyTextStyle, which makes columns 2 to 4 bold on data rows.
            if (boldValues && position > 0) {
                setChangeIndicator(((FourColumnViewHolder) holder).column3, row.get(2));
            } else {
                ((FourColumnViewHolder) holder).column3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            updateDividerVisibility(((FourColumnViewHolder) holder).dividerView, position); // 刷新分类线显示与否
        }
    }

    /**
     * rowLayout takes the stripe colour and dividerView the divider for each row. A tap anywhere
     * on the row calls onMore, the same as a tap on the header.
     */
    private class ThreeColumnViewHolder extends RecyclerView.ViewHolder {
        TextView column1;
        TextView column2;
        TextView column3;
        LinearLayout rowLayout;
        LinearLayout cellLayout;
        Context context;
        private View dividerView;

        ThreeColumnViewHolder(View view) {
            super(view);

            rowLayout = view.findViewById(2131299880);
            cellLayout = view.findViewById(2131299879);
            column1 = view.findViewById(2131303138);
            column2 = view.findViewById(2131303139);
            column3 = view.findViewById(2131303140);
            dividerView = view.findViewById(2131297869);

            context = column2.getContext();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onMore();
                    }
                }
            });
        }
    }

    /**
     * Works like the three-column holder with a fourth cell. A tap on the whole row likewise calls
     * onMore.
     */
    private class FourColumnViewHolder extends RecyclerView.ViewHolder {
        TextView column1;
        TextView column2;
        TextView column3;
        TextView column4;
        LinearLayout rowLayout;
        View dividerView;

        FourColumnViewHolder(View view) {
            super(view);

            column1 = itemView.findViewById(2131303138);
            column2 = itemView.findViewById(2131303139);
            column3 = itemView.findViewById(2131303140);
            column4 = itemView.findViewById(2131303141);
            rowLayout = itemView.findViewById(2131299880);
            dividerView = itemView.findViewById(2131297869);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (headerClickListener != null) {
                        headerClickListener.onMore();
                    }
                }
            });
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
     * rowLayout is the view that onBindHeaderViewHolder makes clickable. The subtitle is hidden at
     * creation for every type.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView titleView;
        TextView subtitleView;
        ImageView arrowView;
        View dividerView;
        RelativeLayout containerLayout;

        HeaderViewHolder(View view) {
            super(view);

            rowLayout = itemView.findViewById(2131299948);
            titleView = itemView.findViewById(R.id.tvHeaderFinanceTitle);

            subtitleView = itemView.findViewById(R.id.tvHeaderFinanceSubtitle);
            subtitleView.setVisibility(View.INVISIBLE);

            arrowView = itemView.findViewById(2131299352);
            containerLayout = itemView.findViewById(2131299652);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Even positions, including heading row 0, hide the divider and odd positions show it. Rows 0
     * to 3 give GONE, VISIBLE, GONE, VISIBLE, which are the same odd rows that
     * applyStripeBackground tints.
     */
    private void updateDividerVisibility(View dividerView, int position) {
        if (position % 2 == 0){
            dividerView.setVisibility(View.GONE);
        }else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Every position sets some background, so a recycled holder never keeps the stripe of its
     * previous position. Only the two known holder types are touched.
     */
    private void applyStripeBackground(RecyclerView.ViewHolder holder, int position) {
        // Odd rows are painted and even rows are reset to transparent; the colour follows
        // SKIN_MODE, 0 giving the light one.
        if (position % 2 == 1) {
            if (holder instanceof ThreeColumnViewHolder) {
                if (MyApplicationLike.SKIN_MODE == 0) {
                    ((ThreeColumnViewHolder) holder).rowLayout.setBackgroundColor(Color.parseColor("#f9fbfb"));
                } else {
                    ((ThreeColumnViewHolder) holder).rowLayout.setBackgroundColor(Color.parseColor("#1f222d"));
                }
            } else if (holder instanceof FourColumnViewHolder) {
                if (MyApplicationLike.SKIN_MODE == 0) {
                    ((FourColumnViewHolder) holder).rowLayout.setBackgroundColor(Color.parseColor("#f9fbfb"));
                } else {
                    ((FourColumnViewHolder) holder).rowLayout.setBackgroundColor(Color.parseColor("#1f222d"));
                }
            }
        } else if (holder instanceof ThreeColumnViewHolder) {
            ((ThreeColumnViewHolder) holder).rowLayout.setBackgroundColor(Color.TRANSPARENT);
        } else if (holder instanceof FourColumnViewHolder) {
            ((FourColumnViewHolder) holder).rowLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Row 0 becomes the headings: 13sp, gray, default typeface on the value columns, and column 2
     * centred. Data rows get the colour chosen by SKIN_MODE (C1 when 0, white otherwise).
     * Four-column data rows also make columns 2 to 4 bold. Setting colour in both branches resets
     * a holder recycled between the heading row and a data row.
     */
    private void applyTextStyle(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThreeColumnViewHolder) {
            if (position == 0) {
                ThreeColumnViewHolder viewHolder = (ThreeColumnViewHolder) holder;
                Context context = viewHolder.column1.getContext();
                int headerTextColor = context.getResources().getColor(R.color.gray);

                viewHolder.column1.setTextSize(13.0f);
                viewHolder.column2.setTextSize(13.0f);
                viewHolder.column3.setTextSize(13.0f);

                viewHolder.column1.setTextColor(headerTextColor);
                viewHolder.column2.setTextColor(headerTextColor);
                viewHolder.column3.setTextColor(headerTextColor);

                viewHolder.column2.setTypeface(Typeface.DEFAULT);
                viewHolder.column2.setGravity(Gravity.CENTER);
            } else {
                ThreeColumnViewHolder viewHolder = (ThreeColumnViewHolder) holder;
                viewHolder.column2.setGravity(Gravity.CENTER);

                Context context = viewHolder.column1.getContext();
                int itemTextColor = 0;
                if (MyApplicationLike.SKIN_MODE == 0) {
                    itemTextColor = context.getResources().getColor(R.color.C1);
                } else {
                    itemTextColor = context.getResources().getColor(R.color.white);
                }
                viewHolder.column1.setTextColor(itemTextColor);
                viewHolder.column2.setTextColor(itemTextColor);
                viewHolder.column3.setTextColor(itemTextColor);
            }
        }
        // A separate if rather than else; the two holder types are distinct classes, so at most
        // one block runs.
        if (holder instanceof FourColumnViewHolder) {
            if (position == 0) {
                FourColumnViewHolder viewHolder = (FourColumnViewHolder) holder;
                Context context = viewHolder.column1.getContext();
                int headerTextColor = context.getResources().getColor(R.color.gray);

                viewHolder.column1.setTextSize(13.0f);
                viewHolder.column2.setTextSize(13.0f);
                viewHolder.column3.setTextSize(13.0f);
                viewHolder.column4.setTextSize(13.0f);

                viewHolder.column2.setGravity(Gravity.CENTER);
                viewHolder.column2.setTypeface(Typeface.DEFAULT);
                viewHolder.column3.setTypeface(Typeface.DEFAULT);
                viewHolder.column4.setTypeface(Typeface.DEFAULT);

                viewHolder.column1.setTextColor(headerTextColor);
                viewHolder.column2.setTextColor(headerTextColor);
                viewHolder.column3.setTextColor(headerTextColor);
                viewHolder.column4.setTextColor(headerTextColor);
            } else {
                FourColumnViewHolder viewHolder = (FourColumnViewHolder) holder;

                Context context = viewHolder.column1.getContext();
                int itemTextColor = 0;
                if (MyApplicationLike.SKIN_MODE == 0) {
                    itemTextColor = context.getResources().getColor(R.color.C1);
                } else {
                    itemTextColor = context.getResources().getColor(R.color.white);
                }
                viewHolder.column1.setTextColor(itemTextColor);
                viewHolder.column2.setTextColor(itemTextColor);
                viewHolder.column3.setTextColor(itemTextColor);
                viewHolder.column4.setTextColor(itemTextColor);

                viewHolder.column2.setGravity(Gravity.CENTER);
                viewHolder.column2.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.column3.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.column4.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * The value must parse as a float once "%" is removed, for example "+1.25%" parses to 1.25;
     * anything else, or a null value, keeps its text as set and gets no arrow.
     */
    private void setChangeIndicator(TextView textView, String update) {
        if (update == null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        float updateFloat;
        try {
            updateFloat = Float.parseFloat(update.replace("%", ""));
        } catch (NumberFormatException e) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }

        Drawable upDrawable = ContextCompat.getDrawable(textView.getContext(), 2131233263);
        Drawable downDrawable = ContextCompat.getDrawable(textView.getContext(), 2131233262);
        // The gap between the arrow and the text is 5dp, converted to pixels.
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(textView.getContext(), 5.0f));
        // The sign picks the arrow. "+1.25%" parses to 1.25 and gets the up arrow, "-0.50%" gets
        // the down arrow, and "0.00%" clears the drawables.
        if (updateFloat > 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(upDrawable, null, null, null);
        } else if (updateFloat < 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(downDrawable, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The arrow carries the sign, so "%", "+" and every "-" are removed from the shown text;
        // "-0.50%" is displayed as "0.50". This line runs only after a successful parse.
        textView.setText(update.replace("%", "").replace("+", "").replace("-", ""));
    }
}
