/*
 * Binds the main-holder rows under the share-capital pie chart: holder name, ratio, a coloured
 * dot, and a highlight on the selected row. Selection arrives from the chart through
 * selectPosition as a row index. It is kept as an adapter position that includes the header.
 * convert highlights the matching row and resets all others.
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

public class MainHolderAdapter extends BaseQuickAdapter<BriefIntroBean.DataBean.MainHolderBean.ListBeanXX, BaseViewHolder> {

    private int[] circleColors;
    private int[] gradientColors;
    /**
     * -1 means no highlighted row; any other value is an adapter position counting the header.
     */
    private int selectedPosition = -1;

    public MainHolderAdapter(@Nullable List<BriefIntroBean.DataBean.MainHolderBean.ListBeanXX> data) {
        super(R.layout.item_mainholder_child_brief, data);
        circleColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.pie);
        gradientColors = MyApplicationLike.getInstance().getContext().getResources().getIntArray(R.array.pie_gradient);
    }

    @Override
    protected void convert(BaseViewHolder helper, BriefIntroBean.DataBean.MainHolderBean.ListBeanXX item) {
        ConstraintLayout businessContainer = helper.getView(2131297371);
        CircleView circleView = helper.getView(2131297672);

        helper.setText(R.id.holderName, orDash(item.getName()));
        helper.setText(R.id.holderRatio, orDash(item.getRatio()));

        if (circleColors.length > 0) {
            // Uses the same colour index as this row's chart slice: adapter position minus the
            // header, never below 0.
            int index = helper.getAdapterPosition()-1;
            if (index < 0) index = 0;
            circleView.setCircleColor(circleColors[index % circleColors.length]);
        }
        try {
            // The highlight colour comes from the row index, selectedPosition minus the header; it
            // wraps around the colours like the dots.
            if (selectedPosition == helper.getAdapterPosition()) {
                businessContainer.setBackground(createGradient(gradientColors[(selectedPosition-1) % gradientColors.length]));
            } else {
                businessContainer.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Horizontal gradient from transparent to endColor, built the same way as in
     * MainBusinessAdapter.
     */
    public static GradientDrawable createGradient(@ColorRes int endColor) {
        int[] colors = new int[]{0, endColor};
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }

    /**
     * A missing name or ratio shows three dashes.
     */
    private String orDash(String s) {
        return TextUtils.isEmpty(s) ? "---" : s;
    }

    public void selectPosition(int position) {
        if (position == -1) {
            int last = selectedPosition;
            selectedPosition = position;
            if (last != -1) {
                notifyItemChanged(last);
            }
            return;
        }
        // Adding the header count turns the row index into an adapter position, and out-of-range
        // rows leave the selection unchanged. The old row is refreshed before the new one, so only
        // one row stays highlighted.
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
