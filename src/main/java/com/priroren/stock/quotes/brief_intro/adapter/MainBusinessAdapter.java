/*
 * Binds the main-business rows under the revenue pie chart: product name, revenue, ratio, a
 * coloured dot, and a gradient background on the one selected row. BriefIntroAdapter passes a
 * slice's row index to selectPosition. That method stores it as an adapter position and refreshes
 * the old and new rows. convert then highlights the row whose adapter position equals it.
 */
package com.priroren.stock.quotes.brief_intro.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefIntroBean;
import com.priroren.stock.ui.component.CircleView;

import java.util.List;

public class MainBusinessAdapter extends BaseQuickAdapter<BriefIntroBean.DataBean.MainBusinessBean.ListBeanX, BaseViewHolder> {

    /**
     * Dot colours use R.array.pie, as the chart slices do. gradientColors supplies highlight end
     * colours by the same row index.
     */
    private int[] circleColors;
    private int[] gradientColors;
    /**
     * Adapter position of the highlighted row, header included, or -1 for none.
     */
    private int selectedPosition = -1;

    public MainBusinessAdapter(@Nullable List<BriefIntroBean.DataBean.MainBusinessBean.ListBeanX> data) {
        super(R.layout.item_mainbusiness_child_brief, data);
        circleColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.pie);
        gradientColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.pie_gradient);
    }

    @Override
    protected void convert(BaseViewHolder helper, BriefIntroBean.DataBean.MainBusinessBean.ListBeanX item) {
        ConstraintLayout businessContainer = helper.getView(2131297370);
        CircleView circleView = helper.getView(2131297671);

        helper.setText(R.id.businessName, orEmpty(item.getProductName()));
        helper.setText(R.id.businessMoney, orEmpty(item.getRevenue()));
        helper.setText(R.id.businessRatio, orEmpty(item.getRatio()));

        if (circleColors.length > 0) {
            // The row index is the adapter position minus the one header, clamped at 0. Example:
            // position 3 with 5 colours gives colour 2. The length check avoids a modulo by zero.
            int index = helper.getAdapterPosition()-1;
            if (index < 0) index = 0;
            circleView.setCircleColor(circleColors[index % circleColors.length]);
        }

        try {
            // selectedPosition is stored including the header offset, so gradient index
            // selectedPosition-1 is the row index; it wraps around the gradient colours like the
            // dots.
            if (selectedPosition == helper.getAdapterPosition()) {
                businessContainer.setBackground(createGradient(gradientColors[(selectedPosition-1) % gradientColors.length]));
            } else {
                // Every non-selected row is reset, because holders are recycled and could still
                // carry an earlier highlight.
                businessContainer.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades left to right from colour 0, which is fully transparent, to endColor.
     */
    public static GradientDrawable createGradient(@ColorRes int endColor) {
        int[] colors = new int[]{0, endColor};
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }

    private String orEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public void selectPosition(int position) {
        // -1 clears the highlight and refreshes only the row that had it, if any.
        if (position == -1) {
            int last = selectedPosition;
            selectedPosition = position;
            if (last != -1) {
                notifyItemChanged(last);
            }
            return;
        }

        // Example with one header: row 0 becomes position 1, and a previous selection at 3 is
        // refreshed first, then 1. Negative rows other than -1 fail the lower bound and change
        // nothing.
        int p1 = position+ getHeaderLayoutCount();
        if (p1 < getHeaderLayoutCount() || p1 >= getItemCount()+getHeaderLayoutCount()) {
            return;
        }

        //点击事件处理
        int last = selectedPosition;
        selectedPosition = p1;
        if (last != -1) {
            notifyItemChanged(last);
        }
        notifyItemChanged(selectedPosition);
    }
}
