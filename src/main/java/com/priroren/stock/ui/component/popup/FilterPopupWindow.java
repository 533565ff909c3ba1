/*
 * Offers two account-type choices in a popup and highlights the one stored through CacheUtils. The
 * constructor inflates the layout, then runs findViews, bindClickListeners and updateTextColors in
 * that order, because the last two dereference the views the first one finds. A click stores
 * "2001" or "2002", reports mode 0 or 1, recolours the tabs from the new stored value and
 * dismisses. Both showing and dismissing report visibility to that same listener.
 */
package com.priroren.stock.ui.component.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.Shadow;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.R;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private Shadow shadow;
    private TextView firstTabText;
    private TextView secondTabText;

    public FilterPopupWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_tjz_account_type_select_layout, null);
        setContentView(contentView);
        setBackgroundDrawable(new BitmapDrawable());
        findViews();
        bindClickListeners();
        updateTextColors();
    }

    private void bindClickListeners() {
        firstTabText.setOnClickListener(this);
        secondTabText.setOnClickListener(this);
    }

    private void findViews() {
        shadow = (Shadow) contentView.findViewById(R.id.shadow);
        firstTabText = (TextView) contentView.findViewById(R.id.textview1);
        secondTabText = (TextView) contentView.findViewById(R.id.textview2);
    }
    private void updateTextColors() {
        // Only "2002" highlights the second tab. Any other stored value, null included, highlights
        // the first, and the other tab takes the day or night text colour.
        if ("2002".equals(CacheUtils.getResetPwdTjzAccountType())) {
            secondTabText.setTextColor(StockUtils.getColorById(R.color.myPositionColor));
            if (MyApplicationLike.isDayMode()) {
                firstTabText.setTextColor(StockUtils.getColorById(R.color.textColorDay));
            } else {
                firstTabText.setTextColor(StockUtils.getColorById(R.color.textColorNight));
            }
        } else {
            firstTabText.setTextColor(StockUtils.getColorById(R.color.myPositionColor));
            if (MyApplicationLike.isDayMode()) {
                secondTabText.setTextColor(StockUtils.getColorById(R.color.textColorDay));
            } else {
                secondTabText.setTextColor(StockUtils.getColorById(R.color.textColorNight));
            }
        }
        // The shadow background follows the same day-or-night check as the text.
        shadow.setShadowBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.white : R.color.bgColorNight));
    }

    public void setListener(OnFilterSelectListener listener) {this.listener = listener;}

    private OnFilterSelectListener listener;

    @Override
    public void dismiss() {
        super.dismiss();
        // This notifies even when dismiss is called on a popup that is not showing.
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Mode 0 pairs with "2001" and mode 1 with "2002". The listener hears onModeSelected
        // before the onVisibilityChanged(false) that dismiss sends.
        switch (v.getId()) {
            case R.id.textview1:
                CacheUtils.setResetPwdTjzAccountType("2001");
                if (listener != null) {
                    listener.onModeSelected(0);
                }
                break;
            case R.id.textview2:
                CacheUtils.setResetPwdTjzAccountType("2002");
                if (listener != null) {
                    listener.onModeSelected(1);
                }
                break;
        }
        // Recolouring reads back the value just stored, so the highlight moves before the popup
        // closes.
        updateTextColors();
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff,
                               int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    public interface OnFilterSelectListener {
        void onModeSelected(int mode);
        void onVisibilityChanged(boolean visible);
    }
}
