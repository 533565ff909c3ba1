package com.priroren.stock.activity.main.fragment.optional.bean;

import java.util.List;

/**
 * Server reply with the user's stock groups (fastjson-parsed): data.list holds one entry per
 * group.
 */
public class GroupInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int groupId;
            private String groupName;
            /**
             * Number of stocks in the group.
             */
            private int count;
            /**
             * 1 when the group is shown.
             */
            private int isShow;
            /**
             * 1 for a system group.
             */
            private int isSystem;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getIsSystem() {
                return isSystem;
            }

            public void setIsSystem(int isSystem) {
                this.isSystem = isSystem;
            }
        }
    }
}
