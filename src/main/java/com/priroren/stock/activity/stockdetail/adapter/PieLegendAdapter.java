/*
 * Shows the legend rows of a pie chart: each data row gets a color swatch picked by its position,
 * and one row can be highlighted with a horizontal gradient in that same color. The static color
 * tables and lookups are public, so the chart that draws the slices can use the same
 * position-to-color mapping. setSelectedPosition stores the highlighted row and refreshes the old
 * and new rows. convert then re-reads that field when each row is rebound. A row named "Total" is
 * handled apart from the color and highlight logic.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.BaseProfilePieChartItem;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

/**
 * 饼图图例列表适配器，可高亮选中项
 */
public class PieLegendAdapter extends BaseQuickAdapter<BaseProfilePieChartItem, BaseViewHolder> {

    /**
     * Opaque palette used when the flag passed to getPieColorByAlpha is false and type is 0.
     * Indices 0 to 3 map here; higher indices get a fixed fallback color.
     */
    public static final int[] PIE_COLORS_4 = {
            Color.parseColor("#4C8BFF"),
            Color.parseColor("#1AB1F6"),
            Color.parseColor("#FFB019"),
            Color.parseColor("#FF4D4D")
    };

    /**
     * Same RGB values as PIE_COLORS_4 with alpha 0x00. These are the start colors of the highlight
     * gradient, so the highlight fades in from nothing at the left edge.
     */
    public static final int[] PIE_COLORS_4_TRANSPARENT = {
            Color.parseColor("#004C8BFF"),
            Color.parseColor("#001AB1F6"),
            Color.parseColor("#00FFB019"),
            Color.parseColor("#00FF4D4D")
    };

    /**
     * Same RGB values as PIE_COLORS_4 with alpha 0x24. These are the end colors of the highlight
     * gradient.
     */
    public static final int[] PIE_COLORS_4_FAINT = {
            Color.parseColor("#244C8BFF"),
            Color.parseColor("#241AB1F6"),
            Color.parseColor("#24FFB019"),
            Color.parseColor("#24FF4D4D")
    };

    /**
     * Five-entry palette, chosen when the flag passed to getPieColorByAlpha is true. The adapter
     * passes its compact field as that flag.
     */
    public static final int[] PIE_COLORS_5 = {
            Color.parseColor("#4C8BFF"),
            Color.parseColor("#1AB1F6"),
            Color.parseColor("#FF4D4D"),
            Color.parseColor("#FF9719"),
            Color.parseColor("#D934FF")
    };

    public static final int[] PIE_COLORS_5_TRANSPARENT = {
            Color.parseColor("#004C8BFF"),
            Color.parseColor("#001AB1F6"),
            Color.parseColor("#00FF4D4D"),
            Color.parseColor("#00FF9719"),
            Color.parseColor("#00D934FF")
    };

    public static final int[] PIE_COLORS_5_FAINT = {
            Color.parseColor("#244C8BFF"),
            Color.parseColor("#241AB1F6"),
            Color.parseColor("#24FF4D4D"),
            Color.parseColor("#24FF9719"),
            Color.parseColor("#24D934FF")
    };

    /**
     * Adapter position of the highlighted row, with header rows counted; -1 means no row is
     * highlighted.
     */
    private int selectedPosition = -1;
    /**
     * Overwritten in the constructor, which picks 6dp when compact and 3dp otherwise.
     */
    private int itemPaddingPx = DensityUtils.dpToPx(3);
    private boolean compact;

    /**
     * The two ints are used directly as colors, drawn from left to right.
     */
    public static GradientDrawable createGradientDrawable(@ColorRes int startColor, @ColorRes int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
    }

    public static int getPieColor(boolean hasFourVaule, int pieColorIndex) {
        return getPieColorByAlpha(hasFourVaule, pieColorIndex, 0);
    }

    // type: 0 不透明，1 全透明，2 半透明
    public static int getPieColorByAlpha(boolean hasFourVaule, int pieColorIndex, int type) {
        if (hasFourVaule) {
            if (type == 0) {
                // Example: flag true, index 2, type 0 gives PIE_COLORS_5[2], while index 5 is past
                // the five entries and gets the fallback.
                return pieColorIndex < PIE_COLORS_5.length ? PIE_COLORS_5[pieColorIndex] : Color.parseColor("#32BE7F");
            } else if (type == 1) {
                return pieColorIndex < PIE_COLORS_5_TRANSPARENT.length ? PIE_COLORS_5_TRANSPARENT[pieColorIndex] :
                        Color.parseColor("#0032BE7F");
            } else {
                return pieColorIndex < PIE_COLORS_5_FAINT.length ? PIE_COLORS_5_FAINT[pieColorIndex] :
                        Color.parseColor("#1A32BE7F");
            }
        } else {
            if (type == 0) {
                // Example: flag false, index 4 equals PIE_COLORS_4.length, so the fallback color
                // is returned instead of reading past the array.
                return pieColorIndex < PIE_COLORS_4.length ? PIE_COLORS_4[pieColorIndex] : Color.parseColor(
                        "#D934FF");
            } else if (type == 1) {
                return pieColorIndex < PIE_COLORS_4_TRANSPARENT.length ? PIE_COLORS_4_TRANSPARENT[pieColorIndex] :
                        Color.parseColor("#00D934FF");
            } else {
                return pieColorIndex < PIE_COLORS_4_FAINT.length ? PIE_COLORS_4_FAINT[pieColorIndex] :
                        Color.parseColor("#1AD934FF");
            }
        }

    }

    public PieLegendAdapter() {
        this(false);
    }

    /**
     * The compact flag both selects the five-color palette and doubles the vertical row padding.
     */
    public PieLegendAdapter(boolean compact) {
        super(R.layout.item_sheet_profile_index);
        this.compact = compact;
        itemPaddingPx = DensityUtils.dpToPx(compact ? 6 : 3);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseProfilePieChartItem item) {
        // Index within the data list, without headers, so the swatch color matches the slice color
        // for the same data index.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();

        View clRoot = helper.getView(R.id.constraint_layout);
        // Padding is reapplied on every bind, because recycled row views keep whatever was set
        // before.
        clRoot.setPadding(0, itemPaddingPx, 0, itemPaddingPx);
        SuperButton sbtnColor = helper.getView(R.id.sbtn_custom);

        TextView textTitle = helper.getView(R.id.tv_title);
        TextView textValue = helper.getView(R.id.tv_value);
        TextView textPercent = helper.getView(R.id.tv_percent);
        // A "Total" row has no color swatch, is drawn bold and is never highlighted.
        if ("Total".equals(item.getPieChartName())) {
            sbtnColor.setVisibility(View.INVISIBLE);
            clRoot.setBackgroundResource(R.color.transparent);
            textTitle.getPaint().setFakeBoldText(true);
            textValue.getPaint().setFakeBoldText(true);
            textPercent.getPaint().setFakeBoldText(true);
        } else {
            // Each non-Total row resets the bold flags and the visibility that a recycled Total
            // row may have left behind.
            sbtnColor.n(getPieColor(compact, position)).q();
            sbtnColor.setVisibility(View.VISIBLE);
            textTitle.getPaint().setFakeBoldText(false);
            textValue.getPaint().setFakeBoldText(false);
            textPercent.getPaint().setFakeBoldText(false);

            // Compared with the raw adapter position, because setSelectedPosition stores the value
            // with headers added.
            if (selectedPosition == helper.getAdapterPosition()) {
                // Gradient of the row's own color, fading from fully transparent to the faint
                // alpha of the same hue.
                clRoot.setBackground(createGradientDrawable(getPieColorByAlpha(compact, position, 1),
                        getPieColorByAlpha(compact, position, 2)));
            } else {
                clRoot.setBackgroundResource(R.color.transparent);
            }
        }

        helper.setText(R.id.tv_title, item.getPieChartName());
        // An empty or null value hides the value view, and the text is only set when there is a
        // value.
        boolean hasValue = !TextUtils.isEmpty(item.getPieChartValue());
        helper.i(R.id.tv_value, hasValue);
        if (hasValue) {
            helper.setText(R.id.tv_value, item.getPieChartValue());
        }
        helper.setText(R.id.tv_percent, item.getPieChartRateText());
    }

    /**
     * Takes a data index without headers, or -1 to clear the highlight. Both the old row and the
     * new row are refreshed so that neither keeps a stale background.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == -1) {
            int orignPosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            if (orignPosition != -1) {
                notifyItemChanged(orignPosition);
            }
            return;
        }
        // Example: with one header and data index 2, newPosition is 3. An index that fails the
        // range check is ignored and the previous selection stays.
        int newPosition = selectedPosition + getHeaderLayoutCount();
        if (newPosition >= getHeaderLayoutCount() && newPosition < getItemCount() + getHeaderLayoutCount()) {
            int orignPosition = this.selectedPosition;
            this.selectedPosition = newPosition;
            if (orignPosition != -1) {
                notifyItemChanged(orignPosition);
            }
            notifyItemChanged(this.selectedPosition);
        }
    }
}
