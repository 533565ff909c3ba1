/*
 * Base for one tab of the segmented control: it inflates the given layout, keeps its title and
 * badge views, and paints the tab with a selected and a normal background. Subclasses supply the
 * corner radii and may replace createShape. applyBackground builds a StateListDrawable from two
 * createShape calls, and setItemSelected switches which of the two is shown.
 */
package com.priroren.stock.ui.component.segment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.DensityUtils;

abstract class SegmentTabItem {
    protected Context context;

    protected int cornerRadiusDp = 3;
    protected int strokeWidthDp = 1;
    private View badgeView;
    protected TextView titleView;
    protected View view;

    /**
     * The badge view may be absent from the layout, and the badge methods allow for that; the
     * title setters expect R.id.tv to exist.
     */
    SegmentTabItem(Context context, int layout) {
        this.context = context;
        this.view = View.inflate(context, layout, null);
        this.view.setPadding(DensityUtils.dip2px(this.context,10.0F), 0,
                DensityUtils.dip2px(this.context,10.0F), 0);
        this.titleView = this.view.findViewById(R.id.tv);
        this.badgeView = this.view.findViewById(R.id.view_badge);
    }

    private LinearLayout.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * The selected state must be added before the empty state set, because a StateListDrawable
     * uses the first entry that matches and an empty set matches every state, so in the reverse
     * order the selected colours would never show.
     */
    private StateListDrawable createStateDrawable(int selectedColor, int normalColor, int selectedStrokeColor, int normalStrokeColor) {
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, createShape(selectedColor, selectedStrokeColor));
        drawable.addState(new int[]{}, createShape(normalColor, normalStrokeColor));
        return drawable;
    }

    public void showBadge() {
        if (badgeView != null) {
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBadge() {
        if (badgeView != null && badgeView.getVisibility() != View.GONE) {
            badgeView.setVisibility(View.GONE);
        }
    }


    /**
     * Filled rectangle whose corner radii come from the subclass; the stroke width is passed as
     * strokeWidthDp with no pixel conversion.
     */
    protected Drawable createShape(int color, int strokeColor) {
        final GradientDrawable root = new GradientDrawable();
        root.setColor(color);
        root.setCornerRadii(getCornerRadii(DpUtil.dpToPx(this.context, cornerRadiusDp)));
        root.setStroke(strokeWidthDp, strokeColor);
        return root;
    }

    /**
     * Receives the radius in pixels and must return the eight values
     * GradientDrawable.setCornerRadii expects: an x and a y radius for each corner, starting
     * top-left and going clockwise.
     */
    protected abstract float[] getCornerRadii(int data);

    public View getView() {
        return view;
    }

    public void applyBackground(int selectedColor, int normalColor, int selectedStrokeColor, int normalStrokeColor) {
        final Drawable drawable = createStateDrawable(selectedColor, normalColor, selectedStrokeColor, normalStrokeColor);
        // setBackground exists only from API 16, so older devices use the deprecated call.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public void setItemSelected(boolean isSelected) {
        view.setSelected(isSelected);
    }

    public void applyLayoutParams() {
        view.setLayoutParams(createLayoutParams());
    }

    public void setTitleColor(ColorStateList colorStateList) {
        titleView.setTextColor(colorStateList);
    }

    /**
     * The size is read as pixels, which matches the pixel dimension SegmentedTab reads from its
     * attributes.
     */
    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setTitleTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
    }
}
