package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

/**
 * New stock table with a header layout above its header row, whose columns report clicks by
 * their index from 0; a check box in the header layout reports its state.
 */
public class NewStockTwoListView extends PanelTable {

    /** Told of a header click: the column index (from 0) and its arrow, as up and down image. */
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

    /** Marks the column (from 0) as sorted, ascending or descending; the screen ignores taps on the unsortable ones. */
    public void initSortHeader(int column, boolean ascending, int[] unsortableColumns) {
        ImageView sort = sortImage(column + 1);
        if (sort != null) {
            sort.setSelected(ascending);
        }
    }

    public void setDefaultSortColumn(int column, boolean ascending, int[] unsortableColumns) {
        initSortHeader(column, ascending, unsortableColumns);
    }

    public void setLoadingRefreshEnable(boolean enable) {
        refreshListView.setPullRefreshEnabled(enable);
    }

    @Override
    protected void onHeaderClicked(int column) {
        if (headerListener != null) {
            headerListener.onHeaderImageChange(column - 1, sortImage(column), sortImage(column));
        }
    }
}
