/*
 * Opens a notice row's content through StockBigNewView.openNotice when its "[查看]" link is tapped;
 * the context must be a SystemBasicActivity or the cast throws.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.view.View;

import com.priroren.stock.activity.basic.SystemBasicActivity;

import java.util.List;

class NoticeLinkSpan extends StockBigNewView.ColoredClickSpan {
    final StockBigNewView owner;
    final Context context;
    final List noticeList;

    NoticeLinkSpan(StockBigNewView bigNewView, Context context, List list) {
        // ColoredClickSpan is an inner class, so its constructor needs the enclosing view as its
        // outer instance.
        bigNewView.super();
        owner = bigNewView;
        this.context = context;
        noticeList = list;
    }

    @Override
    public void onClick(View view) {
        owner.openNotice((SystemBasicActivity) context, noticeList);
    }
}
