/*
 * Holds one name/value row for a multi-type list adapter: the adapter library calls getItemType,
 * which returns itemType, to choose the row's layout, while whatever binds the row reads the other
 * fields (type, two int colours, a jump type and a jump URL). The three constructors set fewer
 * fields in turn, and only the three-argument one sets itemType.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KeyValueItemData implements MultiItemEntity {
    private String name;
    private String value;
    private int type;
    /**
     * Only this field is returned by getItemType. It has no setter, and the separate type field
     * does not affect the layout choice.
     */
    private int itemType;
    /**
     * Both colour fields are ints that read as 0 when never set; nothing here substitutes a
     * fallback colour.
     */
    private int nameColor;
    private int valueColor;
    private int jumpType;
    private String jumpUrl;


    @Override
    public int getItemType() {
        return itemType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public int getNameColor() {
        return nameColor;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public KeyValueItemData(String name, String value, int itemType) {
        this.name = name;
        this.value = value;
        this.itemType = itemType;
    }

    /**
     * Leaves itemType and every other int at 0, so all rows built this way report item type 0 to
     * the adapter.
     */
    public KeyValueItemData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public KeyValueItemData() {
    }
}
