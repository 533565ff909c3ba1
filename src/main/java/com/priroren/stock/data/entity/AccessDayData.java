/*
 * Holds one button's name, jump URL, type and icon as strings, all given through the single
 * constructor and changeable through setters.
 */
package com.priroren.stock.data.entity;

/**
 * 按钮数据
 */
public class AccessDayData {
    
//    按钮名称
    private String btnName;
//	跳转URL
	private String btnjump;
//	按钮类型
	private String btnType;
//	按钮图标
	private String btnIcon;

    /**
     * The parameter order (name, icon, type, jump) differs from the field order, so callers must
     * pass the icon second and the URL last.
     */
    public AccessDayData(String btnName, String btnIcon, String btnType, String btnjump) {
		this.btnName = btnName;
		this.btnIcon = btnIcon;
		this.btnType = btnType;
		this.btnjump = btnjump;
	}

	public String getBtnIcon() {
        return btnIcon;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnType() {
        return btnType;
    }

    public String getBtnjump() {
        return btnjump;
    }

    public void setBtnIcon(String btnIcon) {
        this.btnIcon = btnIcon;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public void setBtnjump(String btnjump) {
        this.btnjump = btnjump;
    }
}
