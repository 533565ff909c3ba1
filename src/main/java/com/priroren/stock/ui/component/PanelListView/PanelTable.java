/*
 * Builds a vertical layout holding a pull-to-refresh ListView whose first header is a row of a
 * fixed-width name title followed by sideways-scrolling column titles. A hierarchy listener on the
 * ListView hooks every row with a TouchHorizontalScrollView into a shared list of scroll views as
 * it is added and drops it when removed; any of them scrolling moves all the others and records
 * the offset in scrollX, which newly added rows copy. Subclasses get header clicks through
 * onHeaderClicked and read the sort arrows through sortImage, while refresh and load-more pulls go
 * to the listener and action set here.
 */
package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.ipo.newstock.history_review.adapter.TouchHorizontalScrollView;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the stock tables: a header row (the name column's title, then one cell per column with
 * a sort arrow) as position 0 of a pull-to-refresh list whose rows come from the adapter. Header
 * cells report clicks with their column index (1 for the first data column) and sort arrow. The
 * header's cells scroll sideways together with the cells of a row that holds them in a
 * TouchHorizontalScrollView; the header cells then take the widths of the row's cells.
 */
abstract class PanelTable extends LinearLayout {

    /** Told when the list is pulled down to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    protected final PullToRefreshListView refreshListView;
    protected final ListView listView;
    private final LinearLayout headerRow;
    private final LinearLayout cellsRow;
    /**
     * Every linked scroll view, the header's first; scrolling any one moves the rest.
     */
    private final List<HorizontalScrollView> scrolls = new ArrayList<>();
    /**
     * Last horizontal offset reached by any linked scroll, applied to rows linked later.
     */
    private int scrollX;
    /**
     * True while the others are being moved, so listeners called for those moves return at once
     * instead of starting another round.
     */
    private boolean syncing;
    private View customHeader;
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
        headerRow.setPadding(pad, pad, 0, pad);
        nameTitleView = new TextView(context);
        nameTitleView.setTextColor(normalColor);
        nameTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameColumnWidth = dp(110);
        headerRow.addView(nameTitleView, new LayoutParams(nameColumnWidth, LayoutParams.WRAP_CONTENT));
        TouchHorizontalScrollView headerScroll = new TouchHorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.setFillViewport(true);
        cellsRow = new LinearLayout(context);
        cellsRow.setGravity(Gravity.CENTER_VERTICAL);
        headerScroll.addView(cellsRow);
        headerRow.addView(headerScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Linking the header's scroll before any row makes it the first entry, and later lookups
        // that find it already linked leave it alone.
        linkScroll(headerScroll);
        // The header row is added as a non-selectable list header, so it sits at position 0 and
        // counts in list positions.
        listView.addHeaderView(headerRow, null, false);
        // Fires as the list adds and removes its child views, including the header row itself,
        // whose scroll view is already linked and so is skipped.
        listView.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                linkRow(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                unlinkRow(child);
            }
        });
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With no listener the pull is reported complete at once; the pull-up branch does
                // the same when no load-more action is set.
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
        // Takes dp, converted to pixels before it is stored.
        nameColumnWidth = dp(width);
        nameTitleView.getLayoutParams().width = nameColumnWidth;
        nameTitleView.requestLayout();
    }

    /** One header cell per title, after the name column. */
    public void setHeaderListData(String[] titles) {
        // Rebuilding drops all previous cells, arrows and text references; a null array leaves the
        // header with only the name title.
        cellsRow.removeAllViews();
        sortImages.clear();
        headerCells.clear();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            // Columns count from 1 here, so the first title's cell reports 1 and its arrow is
            // sortImages[0].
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
            // Equal shares of the row width until a linked row supplies fixed widths.
            cellsRow.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** A row that scrolls its cells sideways: they follow the header, a tap on them is a tap on the row. */
    private void linkRow(final View row) {
        TouchHorizontalScrollView scroll = findScroll(row);
        // Skips views without a TouchHorizontalScrollView, ones already linked such as the
        // header's, and empty scroll views.
        if (scroll == null || scrolls.contains(scroll) || scroll.getChildCount() == 0) {
            return;
        }
        ViewGroup cells = (ViewGroup) scroll.getChildAt(0);
        // Header cell i takes the layout width of the row's cell i, with weight 0 so that width
        // holds; only as many cells as both rows have are copied. With 5 row cells and 3 header
        // cells, only the first 3 are set.
        for (int i = 0; i < cells.getChildCount() && i < cellsRow.getChildCount(); i++) {
            LayoutParams params = (LayoutParams) cellsRow.getChildAt(i).getLayoutParams();
            params.width = cells.getChildAt(i).getLayoutParams().width;
            params.weight = 0;
        }
        cellsRow.requestLayout();
        // A click on the cells goes to the list as an item click at this row's position, looked up
        // when tapped because the list reuses rows.
        cells.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listView.getPositionForView(row);
                listView.performItemClick(row, position, listView.getItemIdAtPosition(position));
            }
        });
        linkScroll(scroll);
        // Posted so the offset is applied after layout; before its content has a width, a
        // horizontal scroll view clamps any offset to 0.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(scrollX, 0);
            }
        });
    }

    /** A row that left the list: its cells no longer follow the header. */
    private void unlinkRow(View row) {
        TouchHorizontalScrollView scroll = findScroll(row);
        // The header's own scroll view, whose child is cellsRow, stays linked when the header is
        // removed.
        if (scroll != null && scroll.getChildAt(0) != cellsRow) {
            scrolls.remove(scroll);
        }
    }

    private static TouchHorizontalScrollView findScroll(View view) {
        if (view instanceof TouchHorizontalScrollView) {
            return (TouchHorizontalScrollView) view;
        }
        // Searches depth first and does not descend into nested list views.
        if (view instanceof ViewGroup && !(view instanceof android.widget.AbsListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TouchHorizontalScrollView found = findScroll(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls every other linked scroll view (the header's, the rows') to where this one went. */
    private void linkScroll(final TouchHorizontalScrollView scroll) {
        scrolls.add(scroll);
        scroll.setScrollListener(new TouchHorizontalScrollView.HorizontalScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                if (syncing) {
                    return;
                }
                syncing = true;
                // The offset comes from the moved view itself, not from dx, so all views land on
                // the same absolute position.
                scrollX = scroll.getScrollX();
                for (HorizontalScrollView other : scrolls) {
                    if (other != scroll) {
                        other.scrollTo(scrollX, 0);
                    }
                }
                syncing = false;
            }
        });
    }

    protected ImageView sortImage(int column) {
        // Columns count from 1; e.g. with 3 titles column 1 gives the first arrow, and 0 or 4 give
        // null.
        int index = column - 1;
        return index >= 0 && index < sortImages.size() ? sortImages.get(index) : null;
    }

    /** Called with the column index (from 1) of a clicked header cell. */
    protected abstract void onHeaderClicked(int column);

    /** Colours the header cell of the column as the sorted one (or back to normal). */
    protected void highlightColumn(int column, boolean highlight) {
        // Highlighting a column resets all other cells to normal; clearing one only resets that
        // cell. Example with 3 cells: highlightColumn(2, true) colours the second and greys the
        // first and third.
        int index = column - 1;
        for (int i = 0; i < headerCells.size(); i++) {
            if (i == index) {
                headerCells.get(i).setTextColor(highlight ? highlightColor : normalColor);
            } else if (highlight) {
                headerCells.get(i).setTextColor(normalColor);
            }
        }
    }

    /** Puts the given layout at position 0 of the list, the header row at its end. */
    protected View useHeaderLayout(int layoutId) {
        // A view has only one parent, so the header row is detached from the old custom header (or
        // the old header removed) before it goes into the new one; the layout's root must be a
        // ViewGroup.
        if (customHeader != null) {
            listView.removeHeaderView(customHeader);
            ((ViewGroup) customHeader).removeView(headerRow);
        } else {
            listView.removeHeaderView(headerRow);
        }
        customHeader = android.view.LayoutInflater.from(getContext()).inflate(layoutId, listView, false);
        ((ViewGroup) customHeader).addView(headerRow);
        // The custom header takes the header row's place as the list's non-selectable first
        // header.
        listView.addHeaderView(customHeader, null, false);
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
        // Scroll loading is on only while an action is set.
        refreshListView.setScrollLoadEnabled(action != null);
    }

    public void finishRefresh() {
        // Ends both pull states, so one call covers a refresh and a page load.
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
    }
}
