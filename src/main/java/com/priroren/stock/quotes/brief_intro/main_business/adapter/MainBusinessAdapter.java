/*
 * Binds each main-business row's name, revenue and ratio, gives its dot a colour from a repeating
 * palette, and highlights one row with a gradient background. The highlighted row is held in
 * selectedPosition. setSelectedIndex changes selectedPosition and asks for the old and new rows to
 * be rebound, and convert then redraws those rows. Both palettes are read once in the constructor
 * and shared by every row.
 */
package com.priroren.stock.quotes.brief_intro.main_business.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.brief_intro.main_business.bean.MainBusinessData;
import com.priroren.stock.ui.component.CircleView;

import java.util.List;

public class MainBusinessAdapter extends BaseQuickAdapter<MainBusinessData.DataBean.DataListBean.ListBean, BaseViewHolder> {

    private int[] circleColors;
    private int[] gradientColors;
    /**
     * Adapter position of the highlighted row, already shifted by P(); -1 means no row is
     * highlighted.
     */
    private int selectedPosition = -1;

    public MainBusinessAdapter(@Nullable List<MainBusinessData.DataBean.DataListBean.ListBean> data) {
        super(R.layout.item_main_business_layout, data);
        circleColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.image_circle_color);
        gradientColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.business_gradient_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBusinessData.DataBean.DataListBean.ListBean item) {
        ConstraintLayout constraintLayout = (ConstraintLayout) helper.getView(R.id.csl_item_container);
        CircleView circleView = (CircleView) helper.getView(R.id.cv_red_dot);

        helper.setText(R.id.tv_product_name, textOrEmpty(item.getProductName()));
        helper.setText(R.id.tv_productRevenue, textOrEmpty(item.getRevenue()));
        helper.setText(R.id.tv_productRevenue_ratio, textOrEmpty(item.getRatio()));

        // An empty palette would make the modulo below divide by zero, so in that case the dot
        // colour is left as it was. The index is the adapter position minus one, clamped at 0:
        // with 5 colours, position 7 gives 6 % 5 = 1.
        if (circleColors.length > 0) {
            int position = helper.getAdapterPosition() - 1;
            if (position < 0) {
                position = 0;
            }
            circleView.setCircleColor(circleColors[position % circleColors.length]);
        }

        // If gradientColors is empty, the modulo throws ArithmeticException before any background
        // is set. The exception is only printed, so the row keeps its previous background.
        try {
            if (selectedPosition == helper.getAdapterPosition()) {
                // Uses selectedPosition - 1 as the colour index, so position 1 takes the first
                // gradient colour. The index is clamped at 0 and wraps around the colour count.
                int colorIndex = Math.max(selectedPosition - 1, 0) % gradientColors.length;
                constraintLayout.setBackground(createGradient(gradientColors[colorIndex]));
            } else {
                // Rows are recycled, so each unselected row is reset to the plain background;
                // otherwise it could keep an earlier highlight.
                constraintLayout.setBackgroundResource(R.drawable.shape_white_radius_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedIndex(int position) {
        // -1 clears the selection without a range check and rebinds only the previously
        // highlighted row, if there was one.
        if (-1 == position) {
            int oldSelectedPosition = selectedPosition;
            this.selectedPosition = position;
            if (-1 != oldSelectedPosition) {
                notifyItemChanged(oldSelectedPosition);
            }
            return;
        }

        // shift by the header count
        position = position + P();
        // This passes only when the caller's index is at least 0 and below getItemCount(). For
        // example, if P() returns 1 and there are 4 items, index 2 becomes 3 and passes because 1
        // <= 3 < 5. Out-of-range indexes change nothing.
        if (position >= P() && position < getItemCount() + P()) {
            int oldSelectedPosition = selectedPosition;
            this.selectedPosition = position;
            if (-1 != oldSelectedPosition) {
                notifyItemChanged(oldSelectedPosition);
            }
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Builds a left-to-right gradient from colour int 0, which is fully transparent, to the given
     * colour value.
     */
    public static GradientDrawable createGradient(@ColorRes int colorId) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, colorId});
    }

    private String textOrEmpty(String origin) {
        return TextUtils.isEmpty(origin) ? "" : origin;
    }

}
