/*
 * Binds the legend rows beside a composition pie chart: each row gets a coloured dot, a name, an
 * optional value and rate text, with colours picked by row index from fixed palettes. The isLarge
 * flag set at construction both widens the row padding and selects the five-colour palette over
 * the four-colour one. setSelectedPosition stores an adapter position and redraws the old and new
 * rows, and convert highlights the stored row with a left-to-right gradient from the transparent
 * to the faint shade of its colour. A row named "Total" gets no dot, no highlight and bold text.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.priroren.stock.ui.component.pagerIndicator.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.model.BaseProfilePieChartItem;

/**
 * <p>
 * 主力成分Adapter
 *
 */
public class StockDetailMainCompositionAdapter extends BaseQuickAdapter<BaseProfilePieChartItem, BaseViewHolder> {

    /**
     * 颜色未增加透明度
     */
    public static final int[] PIE_COLORS = new int[]{Color.parseColor("#4C8BFF"), Color.parseColor("#1AB1F6"), Color.parseColor("#FFB019"), Color.parseColor("#FF4D4D")};
    /**
     * Same hues as PIE_COLORS with alpha 00, fully transparent; used as the gradient start for a
     * selected row.
     */
    public static final int[] PIE_COLORS_TRANSPARENT = new int[]{Color.parseColor("#004C8BFF"), Color.parseColor("#001AB1F6"), Color.parseColor("#00FFB019"), Color.parseColor("#00FF4D4D")};
    /**
     * Alpha 0x24 shades of the same hues, used as the gradient end.
     */
    public static final int[] PIE_COLORS_FAINT = new int[]{Color.parseColor("#244C8BFF"), Color.parseColor("#241AB1F6"), Color.parseColor("#24FFB019"), Color.parseColor("#24FF4D4D")};

    /**
     * Five-colour group used when isUp is true, which convert passes as isLarge.
     */
    public static final int[] PIE_COLORS_UP = new int[]{Color.parseColor("#4C8BFF"), Color.parseColor("#1AB1F6"), Color.parseColor("#FF4D4D"), Color.parseColor("#FF9719"), Color.parseColor("#D934FF")};
    public static final int[] PIE_COLORS_UP_TRANSPARENT = new int[]{Color.parseColor("#004C8BFF"), Color.parseColor("#001AB1F6"), Color.parseColor("#00FF4D4D"), Color.parseColor("#00FF9719"), Color.parseColor("#00D934FF")};
    public static final int[] PIE_COLORS_UP_FAINT = new int[]{Color.parseColor("#244C8BFF"), Color.parseColor("#241AB1F6"), Color.parseColor("#24FF4D4D"), Color.parseColor("#24FF9719"), Color.parseColor("#24D934FF")};

    /**
     * Fixed at construction; selects both the padding and the colour group.
     */
    private boolean isLarge;
    /**
     * The 3dp initial value is replaced in both constructors, since the no-argument one delegates
     * with false.
     */
    private int padding = UIUtil.dp2px(3);

    public StockDetailMainCompositionAdapter() {
        this(false);
    }

    public StockDetailMainCompositionAdapter(boolean isLarge) {
        super(R.layout.item_stock_detail_intro_main_composition_single);
        this.isLarge = isLarge;
        // 6dp when large, 3dp otherwise, applied to the top and bottom of each row.
        padding = UIUtil.dp2px(this.isLarge? 6 : 3);
    }

    /**
     * 根据 position 获取实心颜色
     */
    public static int getPieColor(boolean isUp, int position) {
        return getPieColorByStyle(isUp, position, 0);
    }

    /**
     * 根据 position 和样式获取颜色，超出数组范围时使用默认色
     *
     * @param isUp     选择使用的颜色组
     * @param position position
     * @param style    0：实心颜色；1：全透明颜色；其他：浅色
     * @return int
     */
    public static int getPieColorByStyle(boolean isUp, int position, int style) {
        // Each group has its own fallback past its array end. Example: getPieColorByStyle(false,
        // 4, 2) finds only 4 faint entries and returns #1AD934FF, while getPieColorByStyle(true,
        // 4, 0) returns #D934FF straight from PIE_COLORS_UP.
        if (isUp) {
            if (style == 0) {
                return position < PIE_COLORS_UP.length ? PIE_COLORS_UP[position] : Color.parseColor("#32BE7F");
            } else if (style == 1) {
                return position < PIE_COLORS_UP_TRANSPARENT.length ? PIE_COLORS_UP_TRANSPARENT[position] : Color.parseColor("#0032BE7F");
            } else {
                return position < PIE_COLORS_UP_FAINT.length ? PIE_COLORS_UP_FAINT[position] : Color.parseColor("#1A32BE7F");
            }
        } else {
            if (style == 0) {
                return position < PIE_COLORS.length ? PIE_COLORS[position] : Color.parseColor("#D934FF");
            } else if (style == 1) {
                return position < PIE_COLORS_TRANSPARENT.length ? PIE_COLORS_TRANSPARENT[position] : Color.parseColor("#00D934FF");
            } else {
                return position < PIE_COLORS_FAINT.length ? PIE_COLORS_FAINT[position] : Color.parseColor("#1AD934FF");
            }
        }
    }

    /**
     * 选中的Position
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        // -1 clears the selection and redraws only the previously selected row, if there was one.
        if (selectedPosition == -1) {
            int preSelectedPosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            if (preSelectedPosition != -1) {
                notifyItemChanged(preSelectedPosition);
            }
        } else {
            // Converts a data index to an adapter position by adding m(); e.g. index 2 with m()
            // returning 1 is stored as 3. An index below 0 or not below getItemCount() is ignored
            // and the current selection stays.
            int position = selectedPosition + m();
            if (position >= m() && position < getItemCount() + m()) {
                int preSelectedPosition = this.selectedPosition;
                this.selectedPosition = position;
                // The old row is redrawn to drop its highlight, then the new row to show it.
                if (preSelectedPosition != -1) {
                    notifyItemChanged(preSelectedPosition);
                }
                notifyItemChanged(this.selectedPosition);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseProfilePieChartItem item) {
        // Index for palette lookups; selectedPosition is compared with the raw adapter position
        // instead, matching how it is stored.
        int position = helper.getAdapterPosition() - m();
        View changeBgLayout = helper.a(R.id.changeBgLayout);
        changeBgLayout.setPadding(0, padding, 0, padding);
        SuperButton round_view = helper.a(R.id.round_view);
        TextView round_name = helper.a(R.id.round_name);
        TextView center_name = helper.a(R.id.center_name);
        TextView right_name = helper.a(R.id.right_name);
        // The Total row needs no highlight, so its background is cleared regardless of selection.
        if ("Total".equals(item.getPieChartName())) {
            round_view.setVisibility(View.INVISIBLE);
            changeBgLayout.setBackgroundResource(R.color.transparent);
            round_name.getPaint().setFakeBoldText(true);
            center_name.getPaint().setFakeBoldText(true);
            right_name.getPaint().setFakeBoldText(true);
        } else {
            round_view.b(getPieColor(isLarge, position)).a();
            round_view.setVisibility(View.VISIBLE);
            // Visibility and bold are reset explicitly because a reused holder may last have shown
            // the Total row.
            round_name.getPaint().setFakeBoldText(false);
            center_name.getPaint().setFakeBoldText(false);
            right_name.getPaint().setFakeBoldText(false);
            if (selectedPosition == helper.getAdapterPosition()) {
                // The highlight runs from the fully transparent to the faint shade of the row's
                // own colour.
                changeBgLayout.setBackground(createGradientDrawable(getPieColorByStyle(isLarge, position, 1), getPieColorByStyle(isLarge, position, 2)));
            } else {
                changeBgLayout.setBackgroundResource(R.color.transparent);
            }
        }
        helper.a(R.id.round_name, item.getPieChartName());
        // The non-empty check gates both calls on center_name; a null or empty value skips setting
        // its text.
        boolean isValue_visibly = !TextUtils.isEmpty(item.getPieChartValue());
        helper.a(R.id.center_name, isValue_visibly);
        if (isValue_visibly) {
            helper.a(R.id.center_name, item.getPieChartValue());
        }
        helper.a(R.id.right_name, item.getPieChartRateText());
    }


    /**
     * 渐变背景色
     *
     * @param startColor @ColorRes
     * @param endColor   @ColorRes
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientDrawable(@ColorRes int startColor, @ColorRes int endColor) {
        // Builds a two-stop gradient running left to right from startColor to endColor; convert
        // passes colour ints from getPieColorByStyle.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                startColor, endColor});
    }
}
