/*
 * Holds one market overview response: paging and version numbers, several flags kept as ints, four
 * separate tip objects, and lists of hot items, icons, stocks and indices, plus an up/down
 * distribution. Every accessor except getIsDelay returns the stored value unchanged. getIsDelay
 * turns its int flag into a boolean. The lists are returned by reference, and any field absent
 * from the input stays 0 or null.
 */
package com.priroren.stock.quotes.model;

import java.util.List;

public class MarketHKEntity {
    /**
     * canviewLevel2 and hasLevel2 are separate ints, read independently. No code here derives one
     * from the other.
     */
    private int canviewLevel2;
    private List<MarketHotlists> hotlists;
    /**
     * page and pagesize are stored as received. Nothing here checks them or uses them to slice the
     * lists.
     */
    private int page;
    private int pagesize;
    private int type;
    private int update;
    private int version;
    private int openstatus;
    private int packType;
    /**
     * gopubilcsign is an int kept beside four tip objects. The tips are individual fields rather
     * than a list, so each must be read through its own numbered getter, and any of them may be
     * null.
     */
    private int gopubilcsign;
    private MarketGopubilctip gopubilctip1;
    private MarketGopubilctip gopubilctip2;
    private MarketGopubilctip gopubilctip3;
    private MarketGopubilctip gopubilctip4;

    private List<MarketOptionlist> iconlist;
    private List<MarketInnerStockEntity> lists;
    private List<MarketIndexInfo> indexlist;
    /**
     * isDelay stays an int internally, while its getter exposes a boolean.
     */
    private int isDelay;
    private int hasLevel2;
    private MarketUpDownEntity updowndistribution;

    public int getCanviewLevel2() {
        return canviewLevel2;
    }

    public int getGopubilcsign() {
        return gopubilcsign;
    }

    public MarketGopubilctip getGopubilctip1() {
        return gopubilctip1;
    }

    public MarketGopubilctip getGopubilctip2() {
        return gopubilctip2;
    }

    public MarketGopubilctip getGopubilctip3() {
        return gopubilctip3;
    }

    public MarketGopubilctip getGopubilctip4() {
        return gopubilctip4;
    }

    public int getHasLevel2() {
        return hasLevel2;
    }

    public List<MarketHotlists> getHotlists() {
        return hotlists;
    }

    public List<MarketOptionlist> getIconlist() {
        return iconlist;
    }

    public List<MarketIndexInfo> getIndexlist() {
        return indexlist;
    }

    /**
     * Returns true only for exactly 1. For example 0 gives false, and so do 2 and -1, so any
     * nonzero value other than 1 counts as not delayed.
     */
    public boolean getIsDelay() {
        return 1 == isDelay;
    }

    public List<MarketInnerStockEntity> getLists() {
        return lists;
    }

    public int getOpenstatus() {
        return openstatus;
    }

    public int getPackType() {
        return packType;
    }

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getType() {
        return type;
    }

    public int getUpdate() {
        return update;
    }

    public MarketUpDownEntity getUpdowndistribution() {
        return updowndistribution;
    }

    public int getVersion() {
        return version;
    }

    public void setCanviewLevel2(int canviewLevel2) {
        this.canviewLevel2 = canviewLevel2;
    }

    public void setGopubilcsign(int gopubilcsign) {
        this.gopubilcsign = gopubilcsign;
    }

    public void setGopubilctip1(MarketGopubilctip gopubilctip1) {
        this.gopubilctip1 = gopubilctip1;
    }

    public void setGopubilctip2(MarketGopubilctip gopubilctip2) {
        this.gopubilctip2 = gopubilctip2;
    }

    public void setGopubilctip3(MarketGopubilctip gopubilctip3) {
        this.gopubilctip3 = gopubilctip3;
    }

    public void setGopubilctip4(MarketGopubilctip gopubilctip4) {
        this.gopubilctip4 = gopubilctip4;
    }

    public void setHasLevel2(int hasLevel2) {
        this.hasLevel2 = hasLevel2;
    }

    public void setHotlists(List<MarketHotlists> hotlists) {
        this.hotlists = hotlists;
    }

    public void setIconlist(List<MarketOptionlist> iconlist) {
        this.iconlist = iconlist;
    }

    public void setIndexlist(List<MarketIndexInfo> indexlist) {
        this.indexlist = indexlist;
    }

    /**
     * Any int is accepted here. Only 1 later reads back as true through getIsDelay.
     */
    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public void setLists(List<MarketInnerStockEntity> lists) {
        this.lists = lists;
    }

    public void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUpdowndistribution(MarketUpDownEntity updowndistribution) {
        this.updowndistribution = updowndistribution;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
