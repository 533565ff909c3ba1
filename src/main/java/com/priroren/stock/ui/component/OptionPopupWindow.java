/*
 * Builds a popup that shows a column of code strings as small, equally sized clickable cells and
 * opens it below an anchor view. Each cell stores its code, parsed as an Integer, in its tag, and
 * all cells share the caller's view id and click listener, so the listener tells them apart by
 * tag. When isPush is true and MyApplicationLike.SKIN_MODE is 1, the divider and backgrounds
 * switch to their night drawables. Dismissing the popup restores the activity window's alpha to
 * 1.0.
 */
package com.priroren.stock.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.DensityUtils;

public class OptionPopupWindow extends PopupWindow {
    private View mView;

    public OptionPopupWindow(Activity activity, String[] codeList, int id, View.OnClickListener listener, boolean isPush) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.option_popup_window, null);

        LinearLayoutCompat llContainer = mView.findViewById(R.id.option_all_ll);

        // Removes any children the inflated layout already holds, so the container ends up with
        // only the cells generated below.
        if (llContainer.getRootView() != null) {
            llContainer.removeAllViews();
        }

        // The white divider is the default, and the day divider is used only when both isPush and
        // SKIN_MODE 1 hold.
        int dividerDrawable = R.drawable.shape_white_below_line;
        if (isPush) {
            if (MyApplicationLike.SKIN_MODE == 1) {
                dividerDrawable = R.drawable.shape_day_below_line;
            }
        }

        llContainer.setDividerDrawable(activity.getResources().getDrawable(dividerDrawable));

        for (String code : codeList) {
            // Each cell is 36dp wide, the same width the popup is given further down, so one cell
            // fills a row.
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(activity, 36), DensityUtils.dpToPx(activity, 31));
            FrameLayout button = new FrameLayout(activity);
            // Integer.valueOf throws NumberFormatException if a code is not an integer string, and
            // a code such as "05" becomes tag 5.
            button.setTag(Integer.valueOf(code));
            button.setId(id);
            button.setOnClickListener(listener);
            button.setLayoutParams(viewParams);

            // The 18dp square label sits centered inside the 36x31dp cell.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(activity, 18), DensityUtils.dpToPx(activity, 18), Gravity.CENTER);

            TextView text = new TextView(activity);
            text.setGravity(Gravity.CENTER);
            text.setText(code);
            text.setTextColor(Color.parseColor("#909cad"));
            if (isPush) {
                int skinMode = MyApplicationLike.SKIN_MODE;
            }
            text.setBackgroundResource(R.drawable.bg_skin_guide_none);
            text.setTextSize(12);
            text.setLayoutParams(contentParams);

            button.addView(text);
            llContainer.addView(button);
        }

        // 设置PopupWindow的View
        setContentView(mView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(DensityUtils.dpToPx(activity, 36));
        // 设置PopupWindow弹出窗体的高
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setTouchable(true);
        // 点击外部可关闭
        setOutsideTouchable(true);
        // Being focusable lets the popup take key events, and an outside tap then dismisses it.
        setFocusable(true);

        // 按皮肤设置背景
        if (isPush) {
            if (MyApplicationLike.SKIN_MODE == 1) {
               setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.fragment_deal_option_all_night));
               mView.setBackgroundColor(activity.getResources().getColor(R.color.popup_window_bg));
            } else {
               setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_option_below_line_bg));
               mView.setBackgroundColor(activity.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
            }
        }else{
            setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_option_below_line_bg));
            mView.setBackgroundColor(activity.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));
        }

        // Any dismissal, whether from an outside tap, back or a click, resets the window alpha to
        // fully opaque.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    public void showAtAnchor(Activity activity, View anchor) {
        // Drops the popup below the anchor with no horizontal shift and a 10 pixel vertical
        // offset, and update() applies the current settings to the shown window.
        showAsDropDown(anchor, 0, 10);
        update();
    }
}
