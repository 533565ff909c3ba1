package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

/**
 * New stock table with its header from a layout: the views with the sortable ids sort by their
 * index, and a check box in the header reports its state.
 */
public class NewStockTwoListView extends PanelTable {

    /** Told of a header click: the sortable column index and its up and down arrows. */
    public interface OnHeaderImageChangeClickListener {
        void onHeaderImageChange(int column, ImageView upImage, ImageView downImage);
    }

    /** Told when the header check box changes. */
    public interface OnHeaderCheckBoxChangeClickListener {
        void onCheckChanged(boolean isCheck);
    }

    private OnHeaderImageChangeClickListener headerListener;
    private OnHeaderCheckBoxChangeClickListener checkListener;

    public NewStockTwoListView(Context context) {
        this(context, null);
    }

    public NewStockTwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderImageChangeClickListener(OnHeaderImageChangeClickListener listener) {
        this.headerListener = listener;
    }

    public void setOnHeaderCheckBoxChangeClickListener(OnHeaderCheckBoxChangeClickListener listener) {
        this.checkListener = listener;
    }

    /** The header comes from the layout; the flag tells whether it has a check box to watch. */
    public void setHeaderLayout(int layoutId, boolean withCheckBox) {
        View header = useHeaderLayout(layoutId);
        CheckBox checkBox = findCheckBox(header);
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkListener != null) {
                        checkListener.onCheckChanged(isChecked);
                    }
                }
            });
        }
    }

    public void setTitleLayout(int layoutId, boolean withCheckBox) {
        setHeaderLayout(layoutId, withCheckBox);
    }

    private static CheckBox findCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CheckBox found = findCheckBox(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the ids sortable and marks the column as sorted, ascending or descending. */
    public void initSortHeader(int column, boolean ascending, int[] sortableIds) {
        useSortableIds(sortableIds);
        ImageView up = headerImage(column, 0);
        ImageView down = headerImage(column, 1);
        if (up != null) {
            up.setSelected(ascending);
        }
        if (down != null) {
            down.setSelected(!ascending);
        }
    }

    public void setDefaultSortColumn(int column, boolean ascending, int[] sortableIds) {
        initSortHeader(column, ascending, sortableIds);
    }

    public void setLoadingRefreshEnable(boolean enable) {
        refreshListView.setPullRefreshEnabled(enable);
    }

    @Override
    protected void onHeaderClicked(int column) {
        if (headerListener != null) {
            headerListener.onHeaderImageChange(column, headerImage(column, 0), headerImage(column, 1));
        }
    }
}
