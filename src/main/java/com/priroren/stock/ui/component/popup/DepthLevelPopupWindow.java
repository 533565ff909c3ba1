/*
 * Shows a dropdown of four depth-level buttons (five, ten, forty and grid) under an indicator
 * image and keeps the choice in step with that image. The constructor tags each button with its
 * BuyAndSellType, marks five as selected and wires the indicator to showAt, which dims the host
 * activity window before showing. A button click updates the selection and dismisses the popup,
 * and its dismiss listener restores full window opacity. The click then reports the level to
 * listener and swaps the indicator icon through updateSelection, which callers can also use to
 * show a level chosen elsewhere.
 */
package com.priroren.stock.ui.component.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.BuyAndSellType;

public class DepthLevelPopupWindow extends PopupWindow {
    private Window window;
    ImageView indicatorImage;
    View fiveButton;
    View tenButton;
    View fortyButton;
    View gridButton;
    public interface OnLevelSelectListener {
        void onLevelSelected(BuyAndSellType level, View view);
    }

    public OnLevelSelectListener listener;

    /**
     * parent is the popup's content view, not an anchor. The buttons are looked up inside it, so
     * its layout must contain all four ids.
     */
    public DepthLevelPopupWindow(Activity context, View parent, int width, int height, ImageView indicatorImage) {
        super(parent, width, height);
        window = context.getWindow();
        this.indicatorImage = indicatorImage;
        fiveButton = parent.findViewById(R.id.five_button);
        fiveButton.setTag(BuyAndSellType.FIVE);
        fiveButton.setSelected(true);
        tenButton = parent.findViewById(R.id.ten_button);
        tenButton.setTag(BuyAndSellType.TEN);
        fortyButton = parent.findViewById(R.id.forty_button);
        fortyButton.setTag(BuyAndSellType.FORTY);
        gridButton = parent.findViewById(R.id.grid_button);
        gridButton.setTag(BuyAndSellType.GRID);
        indicatorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAt(v);
            }
        });
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveButton.setSelected(v == fiveButton);
                tenButton.setSelected(v == tenButton);
                fortyButton.setSelected(v == fortyButton);
                gridButton.setSelected(v == gridButton);
                dismiss();
                if (listener != null)
                    listener.onLevelSelected((BuyAndSellType) v.getTag(), v);
                // updateSelection repeats the selection by tag and also swaps the indicator icon;
                // it runs after the listener callback.
                updateSelection((BuyAndSellType) v.getTag());
            }
        };
        fiveButton.setOnClickListener(listener1);
        tenButton.setOnClickListener(listener1);
        fortyButton.setOnClickListener(listener1);
        gridButton.setOnClickListener(listener1);
        // Being focusable with a non-null background lets a touch outside the popup or the back
        // key dismiss it, which in turn runs the alpha reset below.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.f;
                window.setAttributes(layoutParams);
            }
        });
    }
    public void updateSelection(BuyAndSellType buyAndSellType) {
        // The tags are the enum constants themselves, so a reference comparison matches the one
        // button tagged with this type.
        fiveButton.setSelected(fiveButton.getTag() == buyAndSellType);
        tenButton.setSelected(tenButton.getTag() == buyAndSellType);
        fortyButton.setSelected(fortyButton.getTag() == buyAndSellType);
        gridButton.setSelected(gridButton.getTag() == buyAndSellType);
        // If the type matches none of the four cases, res stays 0 and is passed to
        // setImageResource as it is.
        int res = 0;
        switch (buyAndSellType) {
            case FIVE:
                res = R.drawable.ic_depth_book_five_off;
                break;
            case TEN:
                res = R.drawable.ic_depth_book_ten_off;
                break;
            case FORTY:
                res = R.drawable.ic_depth_book_forty_off;
                break;
            case GRID:
                res = R.drawable.ic_depth_book_grid_off;
                break;
        }
        indicatorImage.setImageResource(res);
    }
    public void showAt(View anchor) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dimming changes the alpha of the whole activity window, not of the popup, and only the
        // dismiss listener sets it back to 1.
        layoutParams.alpha= 0.65f;
        window.setAttributes(layoutParams);
        // The offsets are raw pixels, 60 to the left and 5 down from the anchored position.
        showAsDropDown(anchor,-60,5, Gravity.BOTTOM | Gravity.LEFT);
    }
}
