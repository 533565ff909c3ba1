package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import java.util.List;

/**
 * Server reply for the chance page's module grid (/api/AppInfo/ModuleListChangeUI): data's
 * moduleList, each ModuleBean one cell: icon, title and where a click leads (jumpType, with
 * jumpValue as its argument, e.g. the URL for type 1).
 */
public class ChanceModuleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ModuleBean> moduleList;

        public List<ModuleBean> getModuleList() {
            return moduleList;
        }

        public static class ModuleBean {
            private String iconUrl;
            private String title;
            private int jumpType;
            private String jumpValue;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpValue() {
                return jumpValue;
            }

            public void setJumpValue(String jumpValue) {
                this.jumpValue = jumpValue;
            }
        }
    }
}
