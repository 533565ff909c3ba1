/*
 * Extends FundBaseResponse with a list of MsgDataItem entries, a settings object typed as
 * PlayHKAndUSStockInfo.Settings, and two int fields, dataIndex and dataPageSize, that read 0 when
 * never set.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class MsgLikeListResponse extends FundBaseResponse {

    private PlayHKAndUSStockInfo.Settings settings;
    private int dataIndex;
    private int dataPageSize;
    /**
     * Stays null until setData runs, and getData returns the stored list reference itself.
     */
    private List<MsgDataItem> data;

    public List<MsgDataItem> getData() {
        return data;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public int getDataPageSize() {
        return dataPageSize;
    }

    public PlayHKAndUSStockInfo.Settings getSettings() {
        return settings;
    }

    public void setData(List<MsgDataItem> data) {
        this.data = data;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setDataPageSize(int dataPageSize) {
        this.dataPageSize = dataPageSize;
    }

    public void setSettings(PlayHKAndUSStockInfo.Settings settings) {
        this.settings = settings;
    }

}
