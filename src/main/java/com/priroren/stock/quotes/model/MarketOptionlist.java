/*
 * Holds one icon entry with a name, a title and an image address, which a multi-type adapter shows
 * as view type 4. Having no Gson annotations, it takes JSON keys that match the field names
 * exactly, as in the iconlist sample in MarketUSEntity.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MarketOptionlist implements MultiItemEntity {
    public static final int ITEM_TYPE=4;

    private String iconname;
    private String icontitle;
    private String iconurl;

    public String getIconname() {
        return iconname;
    }

    public String getIcontitle() {
        return icontitle;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconname(String iconname) {
        this.iconname = iconname;
    }

    public void setIcontitle(String icontitle) {
        this.icontitle = icontitle;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
