package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the stock tables: a header row (the name column's title, then one cell per column with
 * a sort arrow) as position 0 of a pull-to-refresh list whose rows come from the adapter. Header
 * cells report clicks with their column index (1 for the first data column) and sort arrow.
 */
abstract class PanelTable extends LinearLayout {

    /** Told when the list is pulled down to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    protected final PullToRefreshListView refreshListView;
    protected final ListView listView;
    private final LinearLayout headerRow;
    private View customHeader;
    private int[] sortableIds;
    private final TextView nameTitleView;
    protected final List<ImageView> sortImages = new ArrayList<>();
    protected final List<TextView> headerCells = new ArrayList<>();
    private OnRefreshListener refreshListener;
    private Runnable loadMoreAction;
    private int nameColumnWidth;
    private int highlightColor = Color.parseColor("#4289F7");
    private int normalColor = Color.parseColor("#999999");

    PanelTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshListView = new PullToRefreshListView(context);
        listView = refreshListView.getRefreshableView();
        addView(refreshListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerRow = new LinearLayout(context);
        headerRow.setOrientation(HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        headerRow.setPadding(pad, pad, pad, pad);
        nameTitleView = new TextView(context);
        nameTitleView.setTextColor(normalColor);
        nameTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameColumnWidth = dp(110);
        headerRow.addView(nameTitleView, new LayoutParams(nameColumnWidth, LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(headerRow, null, false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                } else {
                    refreshListView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (loadMoreAction != null) {
                    loadMoreAction.run();
                } else {
                    refreshListView.onPullUpRefreshComplete();
                }
            }
        });
    }

    protected int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setColumnTitleName(String name) {
        nameTitleView.setText(name);
    }

    public void setNameColumnWidth(int width) {
        nameColumnWidth = width;
        nameTitleView.getLayoutParams().width = width;
        nameTitleView.requestLayout();
    }

    /** One header cell per title, after the name column. */
    public void setHeaderListData(String[] titles) {
        while (headerRow.getChildCount() > 1) {
            headerRow.removeViewAt(1);
        }
        sortImages.clear();
        headerCells.clear();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            final int column = i + 1;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setGravity(Gravity.CENTER);
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextColor(normalColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.addView(text);
            ImageView sort = new ImageView(getContext());
            cell.addView(sort, new LayoutParams(dp(8), dp(12)));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeaderClicked(column);
                }
            });
            headerCells.add(text);
            sortImages.add(sort);
            headerRow.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    protected ImageView sortImage(int column) {
        int index = column - 1;
        return index >= 0 && index < sortImages.size() ? sortImages.get(index) : null;
    }

    /** Called with the column index (from 1) of a clicked header cell. */
    protected abstract void onHeaderClicked(int column);

    /** Colours the header cell of the column as the sorted one (or back to normal). */
    protected void highlightColumn(int column, boolean highlight) {
        int index = column - 1;
        for (int i = 0; i < headerCells.size(); i++) {
            if (i == index) {
                headerCells.get(i).setTextColor(highlight ? highlightColor : normalColor);
            } else if (highlight) {
                headerCells.get(i).setTextColor(normalColor);
            }
        }
    }

    /** Replaces the default header row by the given layout (position 0 of the list). */
    protected View useHeaderLayout(int layoutId) {
        if (customHeader != null) {
            listView.removeHeaderView(customHeader);
        } else {
            listView.removeHeaderView(headerRow);
        }
        customHeader = android.view.LayoutInflater.from(getContext()).inflate(layoutId, listView, false);
        listView.addHeaderView(customHeader, null, false);
        return customHeader;
    }

    /** Makes the views with the given ids of the header layout sortable columns (index in ids). */
    protected void useSortableIds(int[] ids) {
        sortableIds = ids;
        if (customHeader == null || ids == null) {
            return;
        }
        for (int i = 0; i < ids.length; i++) {
            final int column = i;
            View cell = customHeader.findViewById(ids[i]);
            if (cell != null) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHeaderClicked(column);
                    }
                });
            }
        }
    }

    /** The n-th ImageView inside the header cell of the column, for custom header layouts. */
    protected ImageView headerImage(int column, int n) {
        if (customHeader == null || sortableIds == null || column < 0 || column >= sortableIds.length) {
            return sortImage(column);
        }
        View cell = customHeader.findViewById(sortableIds[column]);
        List<ImageView> images = new ArrayList<>();
        collectImages(cell, images);
        return n < images.size() ? images.get(n) : null;
    }

    private static void collectImages(View view, List<ImageView> out) {
        if (view instanceof ImageView) {
            out.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectImages(group.getChildAt(i), out);
            }
        }
    }

    protected View getCustomHeader() {
        return customHeader;
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    protected void setLoadMoreAction(Runnable action) {
        this.loadMoreAction = action;
        refreshListView.setScrollLoadEnabled(action != null);
    }

    public void finishRefresh() {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
    }
}
