/*
 * Popup that lists string options below or above an anchor view and reports choices through a
 * Handler. The constructor builds the whole popup: one centered TextView per item with 1-pixel
 * divider lines between them and the selected index highlighted, then it measures the list to size
 * the PopupWindow. showPopup places the popup and dims the host window. Picking an option recolors
 * the rows, sends the option's index to the handler and dismisses; each dismissal sends -2 and
 * restores full window brightness. The context must be a SystemBasicActivity because the dimming
 * casts it.
 */
package com.priroren.stock.ui.component;

import com.priroren.stock.R;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.AppEnvironment;

public class OptionPopupMenu {
    private Context context;
    private Handler handler;
    private View optionsLayout;
    private View anchorView;
    private String[] items;

    public PopupWindow popupWindow;
    private int popupHeight = 0;
    private int popupWidth = 0;

    private int lastIndex = -1;
    private int selectedIndex = 0;

    public OptionPopupMenu(Context context, View anchorView, Handler handler, String[] items, int selectedIndex) {
        this.context = context;
        this.anchorView = anchorView;
        this.handler = handler;
        this.items = items;
        this.selectedIndex = selectedIndex;
        initPopup();
    }

    private void initPopup() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.pop_select_quote_details_minute, null);
        // Any touch on the popup's root view dismisses it; returning false leaves the event
        // unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                dismissPopup();
                return false;
            }
        });

        LinearLayout optionsLayout = popView.findViewById(2131299917);

        int count = items.length;
        for (int i = 0; i < count; i++) {

            // A divider is created for every item but added only between items, so n items give
            // n-1 lines.
            View line = new View(context);
            int colorId = MyApplicationLike.isDayMode() ? R.color.C909 : R.color.C909_night;
            line.setBackgroundColor(context.getResources().getColor(colorId));
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));


            TextView optionTextView = new TextView(context);
            optionTextView.setGravity(Gravity.CENTER);
            optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            String optionString = items[i];
            optionTextView.setText(optionString);
            optionTextView.setTextColor(context.getResources()
                    .getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
            // The selected row gets C901 instead of the mode color; a selectedIndex outside 0 to
            // length-1 leaves every row unhighlighted.
            if (i == selectedIndex) {
                optionTextView.setTextColor(context.getResources().getColor(R.color.C901));
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) LinearLayout.LayoutParams.WRAP_CONTENT);
            optionTextView.setLayoutParams(layoutParams);
            //设置每个item间隔
            optionTextView.setPadding(20, 20, 20, 20);
            optionsLayout.addView(optionTextView);
            if (i != count - 1) {
                optionsLayout.addView(line);
            }
            optionTextView.setOnClickListener(new OptionClickListener(i, optionsLayout));
        }
        // UNSPECIFIED specs let the list measure at its natural size, which then becomes the
        // popup's width and height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        optionsLayout.measure(widthMeasureSpec, heightMeasureSpec);


        this.optionsLayout = optionsLayout;

        anchorView.measure(widthMeasureSpec, heightMeasureSpec);

        popupWidth = optionsLayout.getMeasuredWidth();
        popupHeight = optionsLayout.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        popupWindow = new PopupWindow(popView, popupWidth, popupHeight);
        popupWindow.setTouchable(true);


        //点击其他地方可关闭
        popupWindow.setOutsideTouchable(true);
        //设置焦点
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs on every dismissal, whether it comes from an option click, an outside touch or
        // dismissPopup; after a click the handler receives the option index first and then -2.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 通知关闭，并恢复背景亮度
                handler.sendEmptyMessage(-2);
                carryThroughLightBoxDismiss();
            }
        });
    }

    /**
     * Does nothing when the popup is not showing, so both the touch listener and an option click
     * can call it.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPopup() {

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        int width = anchorView.getWidth();

        // Example: with the anchor's top 400 px down its window at density 1, 400 > 320, so the
        // popup opens above the anchor, raised by its own height plus 16 dp; otherwise it opens
        // just below. The x offset (width - popupWidth) / 2 centers it, e.g. an anchor 300 wide
        // and a popup 200 wide give 50.
        if (location[1] > 320
                * AppEnvironment.displayMetrics.density) {
            popupWindow.showAsDropDown(anchorView, (width - popupWidth) / 2, (int) (-this.popupHeight - 16 * AppEnvironment.displayMetrics.density));
        } else {
            popupWindow.showAsDropDown(anchorView, (width - popupWidth) / 2, 0);
        }
        carryThroughLightBox();
        popupWindow.update();
    }

    /**
     * Sets the activity window's alpha to 0.5 while the popup shows; the cast throws if context is
     * not a SystemBasicActivity.
     */
    private void carryThroughLightBox() {
        //设置背景变暗
        WindowManager.LayoutParams lp = ((SystemBasicActivity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((SystemBasicActivity) context).getWindow().setAttributes(lp);
    }

    /**
     * 恢复背景亮度
     */
    private void carryThroughLightBoxDismiss() {
        WindowManager.LayoutParams lp = ((SystemBasicActivity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((SystemBasicActivity) context).getWindow().setAttributes(lp);
    }

    /**
     * Keeps the option's index and the shared options layout so a click can reset every row's
     * color.
     */
    class OptionClickListener implements View.OnClickListener {
        int index = 0;
        LinearLayout optionsLayout;

        public OptionClickListener(int index, LinearLayout optionsLayout) {
            this.index = index;
            this.optionsLayout = optionsLayout;
        }

        @Override
        public void onClick(View v) {
            // Only TextView children are reset; the divider lines are plain Views and fail the
            // instanceof check.
            int count = optionsLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = optionsLayout.getChildAt(i);
                if (view instanceof TextView) {
                    int colorId = MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night;
                    ((TextView) view).setTextColor(context.getResources().getColor(colorId));
                }
            }
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.C901));
            // The handler receives the zero-based index of the chosen item as the message's what
            // value.
            handler.sendEmptyMessage(index);

            dismissPopup();
        }
    }
}
