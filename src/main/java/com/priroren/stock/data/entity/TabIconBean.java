/*
 * Holds one icon item: a name, icon URLs, tip texts including a list of bottom tips, a jump URL,
 * and int codes for item type, jump type, jump code and a login flag. Accessors store and return
 * each field as is.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class TabIconBean {
    /**
     * The same List reference is kept and handed back, so edits through getBottomTips change this
     * bean; null when unset.
     */
    private List<String> bottomTips;
    private String centerTips;
    private String iconBlack;
    /**
     * isNeedLogin, itemType, jumpCode and jumpType are ints that read 0 until set, so 0 doubles as
     * the unset value; the class gives no meaning to other values.
     */
    private int isNeedLogin;
    private String itemIcon;
    private String itemName;
    private int itemType;
    private int jumpCode;
    private int jumpType;
    private String jumpUrl;
    private String rightTips;

    public List<String> getBottomTips() {
        return bottomTips;
    }

    public String getCenterTips() {
        return centerTips;
    }

    public String getIconBlack() {
        return iconBlack;
    }

    public int getIsNeedLogin() {
        return isNeedLogin;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getJumpCode() {
        return jumpCode;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getRightTips() {
        return rightTips;
    }

    public void setBottomTips(List<String> bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setCenterTips(String centerTips) {
        this.centerTips = centerTips;
    }

    public void setIconBlack(String iconBlack) {
        this.iconBlack = iconBlack;
    }

    public void setIsNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJumpCode(int jumpCode) {
        this.jumpCode = jumpCode;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setRightTips(String rightTips) {
        this.rightTips = rightTips;
    }
}
