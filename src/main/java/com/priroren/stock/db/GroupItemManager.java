/*
 * Writes one stock group's settings into the greenDAO group table, keyed by group id.
 * saveGroupItem updates the first row found for the id, or builds and saves a new row when there
 * is none; saveGroup only forwards its arguments to it. Every failure is printed and swallowed, so
 * callers get no signal that the write did not happen.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.greendao.entity.GroupItemBeanDao;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class GroupItemManager extends BaseCacheManager<GroupItemBean> {


    public GroupItemManager(Context context) {
        super(context);
    }


    public void saveGroupItem(int groupId, int index, String groupName, int count, boolean isVisiable,boolean isSystemGroup,List<OptionalBean> optionalBeans) {

        try {
            // This lookup runs before the query, so if it throws, the catch below skips the whole
            // write.
            TestService service = org.koin.java.KoinJavaComponent.get(TestService.class);
            List<GroupItemBean> list = daoSession.getGroupItemBeanDao().queryBuilder().where(GroupItemBeanDao.Properties.GroupId.eq(groupId)).orderAsc(GroupItemBeanDao.Properties.GroupId).list();

            if (!StringUtil.isListEmpty(list)) {
                // Only the first returned row is changed; any further rows with the same group id
                // stay as they were.
                GroupItemBean dbBean = list.get(0);
                dbBean.setGroupId(groupId);
                dbBean.setName(groupName);
                dbBean.setCount(count);
                dbBean.setIsVisible(isVisiable);
                dbBean.setIsSystemGroup(isSystemGroup);
                dbBean.setPosition(index);
                dbBean.setOptionalList(optionalBeans);
                daoSession.getGroupItemBeanDao().update(dbBean);

                // The static callback hears about updates only; the insert branch below does not
                // call it.
                TestService.handleGroupItem(dbBean, "update");
            } else {
                GroupItemBean saveBean = new GroupItemBean();
                saveBean.setGroupId(groupId);
                saveBean.setName(groupName);
                saveBean.setCount(count);
                saveBean.setIsVisible(isVisiable);
                saveBean.setIsSystemGroup(isSystemGroup);
                saveBean.setPosition(index);
                saveBean.setOptionalList(optionalBeans);
                save(saveBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void saveGroup(int groupId, int index, String groupName, int count, boolean isVisible, boolean isSystemGroup, List<OptionalBean> optionalBeans) {
        saveGroupItem(groupId, index, groupName, count, isVisible, isSystemGroup, optionalBeans);
    }
}
