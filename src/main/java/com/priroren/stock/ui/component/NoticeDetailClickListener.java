/*
 * Forwards a click to StockBigNewView.showNoticeDialog, passing the notice rows and context
 * captured at construction, so that the dialog lists every notice.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.view.View;

import java.util.List;

class NoticeDetailClickListener implements View.OnClickListener {
    final Context context;
    final List noticeList;
    final StockBigNewView owner;

    NoticeDetailClickListener(StockBigNewView bigNewView, List list, Context context) {
        owner = bigNewView;
        noticeList = list;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        owner.showNoticeDialog(noticeList, context);
    }
}
