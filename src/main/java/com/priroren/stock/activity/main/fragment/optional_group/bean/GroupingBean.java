/*
 * Holds one selectable group for a multi-item list adapter: an int id, a display name and a check
 * flag that starts false and changes only through setCheck. getItemType returns 0 for every
 * instance, so all groups share one view type.
 */
package com.priroren.stock.activity.main.fragment.optional_group.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupingBean implements MultiItemEntity {
	
	private boolean isCheck;
	private String groupName;
	private int id;

	@Override
	public int getItemType() {
		return 0;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public int getId() {
		return id;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	
	public void setCheck(boolean check) {
		isCheck = check;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public void setId(int id) {
		this.id = id;
	}
}
