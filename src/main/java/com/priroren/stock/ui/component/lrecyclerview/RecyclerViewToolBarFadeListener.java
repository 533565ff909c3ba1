/*
 * Scroll listener that fades in the toolbar background while the list item at position 1 scrolls
 * up under the top edge, then switches the toolbar to an opaque white style. The constructor
 * resolves the toolbar's child views once, and onScrolled uses them through setTitleBackgroud.
 * Only onScrolled acts; the other callbacks are empty.
 */
package com.priroren.stock.ui.component.lrecyclerview;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;

/**
 * recycler滚动过程中顶部toolbar背景透明度渐变显示
 */
public class RecyclerViewToolBarFadeListener implements LRecyclerView.LScrollListener {


    /**
     * onScrolled casts this view's layout manager to LinearLayoutManager, so it must use one.
     */
    private RecyclerView recyclerView;
    private View toolbarLayout;
    private View titleLayout;
    private ImageView titleBackImg;
    private TextView titleNameView;
    private View mainTitleLine;

    public RecyclerViewToolBarFadeListener(LRecyclerView recyclerView, View toolbarLayout) {
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        initToolbarChildView();
    }

    private void initToolbarChildView() {
        // With a null toolbar the child view fields stay null.
        if (null == toolbarLayout) {
            return;
        }
        titleLayout = toolbarLayout.findViewById(R.id.layout_title);
        titleBackImg = toolbarLayout.findViewById(R.id.titlebar_back_img);
        titleNameView = toolbarLayout.findViewById(R.id.titlebar_name_txt);
        mainTitleLine = toolbarLayout.findViewById(R.id.ll_main_titleline);
    }


    /**
     * Style 0 is the fading transparent mode, which uses the alpha argument; any other style is
     * the opaque white mode and ignores it.
     */
    private void setTitleBackgroud(int style, int titleViewTransparency) {
        if (style == 0) {
            toolbarLayout.setBackgroundResource(R.drawable.transparent_toolbar_bg);
            // mutate() keeps this alpha change from spreading to other users of the same drawable.
            toolbarLayout.getBackground().mutate().setAlpha(titleViewTransparency);
            titleLayout.getBackground().setAlpha(0);
            titleBackImg.setImageResource(R.drawable.icon_feedback);
            titleNameView.setVisibility(View.GONE);
            mainTitleLine.setVisibility(View.GONE);
        } else {
            titleBackImg.setImageResource(R.drawable.nav_back_selector);
            titleNameView.setVisibility(View.VISIBLE);
            mainTitleLine.setVisibility(View.VISIBLE);
            toolbarLayout.setBackgroundResource(R.drawable.white_toolbar_bg);
            toolbarLayout.getBackground().setAlpha(255);
            titleLayout.getBackground().setAlpha(255);
        }
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrolled(int distanceX, int distanceY) {

        // Fading applies only while position 1 is the first visible item and its top is at or
        // above the list's top edge.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 1
                && recyclerView.getChildAt(0).getTop() <= 0) {
            //距顶部距离
            int scrollY = Math.abs(recyclerView.getChildAt(0).getTop());
            if (scrollY <= 110) {
                // For example, scrollY 110 gives round(110 / 183.4 × 255) = 153, so the fade stops
                // near 153 before the switch to 255.
                int transparency = Math.round((Math.abs(scrollY) / 183.4f) * 255);
                setTitleBackgroud(0, transparency);
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    // Drawable.getAlpha exists from API 19. An already opaque background returns
                    // early, so the white style is not set again on every scroll event.
                    if (toolbarLayout.getBackground().getAlpha() == 255) {
                        return;
                    }
                }
                setTitleBackgroud(1, 0);
            }

        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                if (toolbarLayout.getBackground().getAlpha() == 255) {
                    return;
                }
            }
            // For any other first position, the white style is applied unless the first child sits
            // exactly at the top.
            if (recyclerView.getChildAt(0).getTop() != 0) {
                setTitleBackgroud(1, 0);
            }

        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
    }
}
