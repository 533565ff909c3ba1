/*
 * Supplies the tab strip with one GPNTitleTextView per title string and no indicator, and reports
 * each title tap to a single optional listener with the tapped position. The list is kept by
 * reference, so the count follows the list that the constructor received.
 */
package com.priroren.stock.activity.main.fragment.discovery.discovery.navigator;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 指标器适配器
 */
public class NavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * The constructor replaces this empty list; a null list gives a count of zero.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    public interface OnTitleClickListener {
        void onTitleClick(int position);
    }

    private OnTitleClickListener listener;

    public NavigatorAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator object is supplied.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        GPNTitleTextView titleTextView = new GPNTitleTextView(context);
        titleTextView.setText(titles.get(position));
        // Bold is set after the view's init has run, so it shows only once onSelected runs.
        titleTextView.setHasBold(true);
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    // Each view captures its own final position.
                    listener.onTitleClick(position);
                }
            }
        });
        return titleTextView;
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }
}
