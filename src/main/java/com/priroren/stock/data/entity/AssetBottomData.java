package com.priroren.stock.data.entity;

/**
 * AssetBottomData as the server sends it; the fields are named as in its JSON.
 */
public class AssetBottomData {
    private String jumptype;
    private String memo;
    private String title;
    private String value;

    public String getJumptype() {
        return jumptype;
    }

    public void setJumptype(String jumptype) {
        this.jumptype = jumptype;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
