package com.priroren.stock.ui.component;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Filter menu of the warrant list. Menu 0 is the warrant type (全部, 认购, 认沽, 牛证, 熊证: ids 4
 * to 8), menu 1 the time range (全部, 三个月内, 三至六个月, 六至十二个月, 十二个月以上: ids 9 to
 * 13); the id of the option chosen goes to the listener.
 */
public class DropdownPopup extends OptionListPopup {

    /** Told of the id of the option chosen. */
    public interface OnItemSelectListener {
        void onItemSelect(int id);
    }

    private static final String[] TYPE_OPTIONS = {"全部", "认购", "认沽", "牛证", "熊证"};
    private static final String[] TIME_OPTIONS = {"全部", "三个月内", "三至六个月", "六至十二个月", "十二个月以上"};

    private final int firstId;
    private OnItemSelectListener listener;

    /** items replaces the menu's own options when not null. */
    public DropdownPopup(Context context, View anchor, List<String> items, int menu, boolean matchAnchorWidth) {
        super(context, anchor);
        String[] options = menu == 0 ? TYPE_OPTIONS : TIME_OPTIONS;
        firstId = menu == 0 ? 4 : 9;
        if (items != null) {
            options = items.toArray(new String[0]);
        }
        for (int i = 0; i < options.length; i++) {
            addOption(firstId + i, options[i], false);
        }
        if (matchAnchorWidth && anchor != null && anchor.getWidth() > 0) {
            setWidth(anchor.getWidth());
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionSelected(int index) {
        if (listener != null) {
            listener.onItemSelect(index);
        }
    }
}
