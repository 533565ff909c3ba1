package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Actions on one stock of the watch list: delete (message 0), move to top (message 1), add to a
 * group (message 2) and edit this group's stocks (message 3), each sent to the handler with the
 * stock's position as arg1. groupName is the group the stock is in.
 */
public class StockItemPopup extends OptionListPopup {

    private final Handler handler;
    private final int position;
    private final int offset;
    private final String groupName;

    public StockItemPopup(Context context, View anchor, int position, int offset, Handler handler, String groupName) {
        super(context, anchor);
        this.handler = handler;
        this.position = position;
        this.offset = offset;
        this.groupName = groupName;
        addOption(0, "删除", false);
        addOption(1, "置顶", false);
        addOption(2, "添加到分组", false);
        addOption(3, "编辑自选", false);
    }

    @Override
    protected void onOptionSelected(int index) {
        if (handler != null) {
            Message msg = handler.obtainMessage(index);
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void show() {
        if (anchor != null && anchor.getWindowToken() != null) {
            // shifted a third into the row, the menu takes the rest of the row, not its full width
            setWidth(anchor.getWidth() - anchor.getWidth() / 3);
            showAsDropDown(anchor, anchor.getWidth() / 3, -offset);
        }
    }
}
