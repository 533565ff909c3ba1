/*
 * Wraps one page of HotInfoData items together with paging counters for Gson, matching JSON keys
 * to the field names as written. The int counters default to 0 and data to null when their keys
 * are absent. Nothing here checks that dataCurrentNum agrees with the list size or that dataIndex
 * stays within dataTotalPage.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HotInfoListResponse {

    private int dataCurrentNum;
    private int dataIndex;
    private int dataPageSize;
    private int dataTotalNum;
    private int dataTotalPage;
    private int maxid;
    private List<HotInfoData> data;

    public int getDataCurrentNum() {
        return dataCurrentNum;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public int getDataPageSize() {
        return dataPageSize;
    }

    public int getDataTotalNum() {
        return dataTotalNum;
    }

    public int getDataTotalPage() {
        return dataTotalPage;
    }

    public int getMaxid() {
        return maxid;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<HotInfoData> getData() {
        return data;
    }

    public void setDataCurrentNum(int dataCurrentNum) {
        this.dataCurrentNum = dataCurrentNum;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setDataPageSize(int dataPageSize) {
        this.dataPageSize = dataPageSize;
    }

    public void setDataTotalNum(int dataTotalNum) {
        this.dataTotalNum = dataTotalNum;
    }

    public void setDataTotalPage(int dataTotalPage) {
        this.dataTotalPage = dataTotalPage;
    }

    public void setMaxid(int maxid) {
        this.maxid = maxid;
    }

    public void setData(List<HotInfoData> data) {
        this.data = data;
    }


}
