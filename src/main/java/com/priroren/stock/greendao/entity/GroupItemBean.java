/*
 * Carries one GROUP_ITEM_BEAN row between GroupItemBeanDao and the rest of the program, with no
 * logic beyond get/set pairs. When reading, the DAO builds instances through the eight-argument
 * constructor. When binding an insert or update, it reads them through the getters, and after an
 * insert it writes the new row id back through setId.
 */
package com.priroren.stock.greendao.entity;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;

import java.util.List;

/**
 * Entity of table "GROUP_ITEM_BEAN": one watch-list group with its stocks (optionalList, kept as JSON).
 */
public class GroupItemBean {

    /**
     * Null until the row is stored. The DAO's hasKey tests this value, and save() then chooses
     * insert or update from the result.
     */
    private Long id;
    private int groupId;
    private String name;
    private int count;
    private boolean isVisible;
    private boolean isSystemGroup;
    private int position;
    /**
     * May be null. The DAO stores a null list as a NULL column and reads it back as null, not as
     * an empty list.
     */
    private List<OptionalBean> optionalList;

    /**
     * Parameters follow the table's column order, because readEntity passes cursor values to this
     * constructor by position.
     */
    public GroupItemBean(Long id, int groupId, String name, int count, boolean isVisible, boolean isSystemGroup, int position, List<OptionalBean> optionalList) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.count = count;
        this.isVisible = isVisible;
        this.isSystemGroup = isSystemGroup;
        this.position = position;
        this.optionalList = optionalList;
    }

    public GroupItemBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean getIsSystemGroup() {
        return isSystemGroup;
    }

    public void setIsSystemGroup(boolean isSystemGroup) {
        this.isSystemGroup = isSystemGroup;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<OptionalBean> getOptionalList() {
        return optionalList;
    }

    public void setOptionalList(List<OptionalBean> optionalList) {
        this.optionalList = optionalList;
    }
}
