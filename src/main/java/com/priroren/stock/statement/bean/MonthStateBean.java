/*
 * Holds one month's PDF statement entry as a top-level expandable row for the
 * BaseRecyclerViewAdapterHelper multi-type adapter. Its children are the daily PDF models of that
 * month, and the adapter reads the item type and level below to lay the row out.
 */
package com.priroren.stock.statement.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MonthStateBean extends AbstractExpandableItem<DailyStatementBean.DataBean.DayPdfModelsBean> implements MultiItemEntity {

    private String id;

    private String pdfName;

    private int pdfType;

    public MonthStateBean(String id, String pdfName, int pdfType) {
        this.id = id;
        this.pdfName = pdfName;
        this.pdfType = pdfType;
    }


    public String getId() {

        return id;
    }


    public String getPdfName() {
        return pdfName;
    }

    public int getPdfType() {
        return pdfType;
    }

    public void setId(String id) {

        this.id = id;
    }


    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setPdfType(int pdfType) {
        this.pdfType = pdfType;
    }

    /**
     * Every month row reports the same view type, 1001, which the multi-item adapter uses to
     * choose the row layout.
     */
    @Override
    public int getItemType() {
        return 1001;
    }

    /**
     * Level 0 is the outermost expansion level, and the daily child entries sit beneath it.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
