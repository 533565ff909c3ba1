/*
 * Gson target for a course page shown before purchase. Flags such as btnstatus and hasbuy are
 * strings compared as text. Each section is a header text plus a list of items.
 * StItemEntity.getEntities builds a fixed four-slot template, and its setters let a caller fill
 * and reveal those slots.
 */
package com.priroren.stock.chatroom.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's page before it is bought (code -1 when the server has none): the teacher, the buy
 * button (btnstatus "0" closed, hasbuy "1" bought), the sections (intro, services, history,
 * service times, account figures) and related VIP courses.
 */
public class PreBuyCourseDetail {
    /**
     * A response without a code key leaves this at 0, not -1.
     */
    private int code;
    private String courseid;
    private String coursename;
    private String username;
    private String userlogo;
    private String userintro;
    private String hklogo;
    private String inshort;
    private String followcount;
    private String btntext;
    /**
     * Because this is a string, a missing key gives null rather than "0", so compare against "0"
     * as text.
     */
    private String btnstatus;
    /**
     * The bought test is a text match with "1". Null means the key was absent.
     */
    private String hasbuy;
    private String agreementurl;
    private String riskurl;
    private String newagreementtext;
    /**
     * Any section list is null when the server omits its key, so check before iterating.
     */
    private List<NrintroListEntity> nrintroList;
    private List<EnjoyServiceEntity> enjoyService;
    private List<HistoryRecordEntity> historyRecord;
    private List<ServiceTimeEntity> serviceTime;
    private List<AccountDataEntity> accountData;
    /**
     * The JSON key is hotVipService, matched by field name. The entries use HotCourse's camelCase
     * fields, unlike the lowercase keys at the top level.
     */
    private List<HotCourse> hotVipService;

    public int getCode() {
        return code;
    }

    public String getCourseid() {
        return courseid;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getUsername() {
        return username;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public String getUserintro() {
        return userintro;
    }

    public String getHklogo() {
        return hklogo;
    }

    public String getInshort() {
        return inshort;
    }

    public String getFollowcount() {
        return followcount;
    }

    public String getBtntext() {
        return btntext;
    }

    public String getBtnstatus() {
        return btnstatus;
    }

    public String getHasbuy() {
        return hasbuy;
    }

    public String getAgreementurl() {
        return agreementurl;
    }

    public String getRiskurl() {
        return riskurl;
    }

    public String getNewagreementtext() {
        return newagreementtext;
    }

    public List<NrintroListEntity> getNrintroList() {
        return nrintroList;
    }

    public List<EnjoyServiceEntity> getEnjoyService() {
        return enjoyService;
    }

    public List<HistoryRecordEntity> getHistoryRecord() {
        return historyRecord;
    }

    public List<ServiceTimeEntity> getServiceTime() {
        return serviceTime;
    }

    public List<AccountDataEntity> getAccountData() {
        return accountData;
    }

    public List<HotCourse> getHotVipService() {
        return hotVipService;
    }

    /**
     * One related VIP course card. zbTag is carried as text and is not interpreted here.
     */
    public static class HotCourse {
        private String courseName;
        private String courseUserName;
        private String courseUserLogo;
        private String intro;
        private String zbTag;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseUserName() {
            return courseUserName;
        }

        public String getCourseUserLogo() {
            return courseUserLogo;
        }

        public String getIntro() {
            return intro;
        }

        public String getZbTag() {
            return zbTag;
        }
    }

    public static class NrintroListEntity {
        private String nrIntro;

        public String getNrIntro() {
            return nrIntro;
        }
    }

    /**
     * A services section: its header text and a list of items, each with a title, content and
     * picture.
     */
    public static class EnjoyServiceEntity {
        private String enjoyServiceText;
        private List<EsitemEntity> esitem;

        public String getEnjoyServiceText() {
            return enjoyServiceText;
        }

        public List<EsitemEntity> getEsitem() {
            return esitem;
        }

        public static class EsitemEntity {
            private String title;
            private String content;
            private String picurl;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPicurl() {
                return picurl;
            }
        }
    }

    /**
     * A history section: its header text and a list of items, each with a title, content, image
     * and label.
     */
    public static class HistoryRecordEntity {
        private String historyRecordText;
        private List<HrItemEntity> hrItem;

        public String getHistoryRecordText() {
            return historyRecordText;
        }

        public List<HrItemEntity> getHrItem() {
            return hrItem;
        }

        public static class HrItemEntity {
            private String title;
            private String content;
            private String imageUrl;
            private String label;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLabel() {
                return label;
            }
        }
    }

    /**
     * A service-time section: its header text and its rows.
     */
    public static class ServiceTimeEntity {
        private String serviceTimeText;
        private List<StItemEntity> stItem;

        public String getServiceTimeText() {
            return serviceTimeText;
        }

        public List<StItemEntity> getStItem() {
            return stItem;
        }

        public static class StItemEntity {
            /**
             * In a template row this is the slot number 1 to 4. In a parsed row it is whatever the
             * server sent, and 0 if the key is missing.
             */
            private int type;
            private String timeType;
            private String timePlan;
            private String timeLabelBuyType;
            /**
             * A boolean field defaults to false, so each template row stays hidden until
             * setShow(true) is called.
             */
            private boolean show;

            public int getType() {
                return type;
            }

            public String getTimeType() {
                return timeType;
            }

            public String getTimePlan() {
                return timePlan;
            }

            public String getTimeLabelBuyType() {
                return timeLabelBuyType;
            }

            public boolean isShow() {
                return show;
            }

            /**
             * Only show, timeType and timePlan have setters. type and timeLabelBuyType come only
             * from Gson or from getEntities.
             */
            public void setShow(boolean show) {
                this.show = show;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }

            public void setTimePlan(String timePlan) {
                this.timePlan = timePlan;
            }

            /**
             * The four service-time rows (types 1 to 4) in slot order, each hidden until an item
             * of its type is put in.
             */
            public static List<StItemEntity> getEntities() {
                // Each call builds a new list, so one caller's edits never reach another's
                // template.
                List<StItemEntity> entities = new ArrayList<>();
                // The loop yields types 1, 2, 3 and 4 at indices 0 to 3, so a row of type t sits
                // at index t - 1.
                for (int type = 1; type <= 4; type++) {
                    StItemEntity entity = new StItemEntity();
                    // type is written through the private field because no setter exists; code
                    // outside this class cannot change it.
                    entity.type = type;
                    entities.add(entity);
                }
                return entities;
            }

        }
    }

    /**
     * Account figures: a title, a yield link and two key/value lists, leftDic and topDic.
     */
    public static class AccountDataEntity {
        private String title;
        private String yieldUrl;
        private List<LeftDicEntity> leftDic;
        private List<TopDicEntity> topDic;

        public String getTitle() {
            return title;
        }

        public String getYieldUrl() {
            return yieldUrl;
        }

        public List<LeftDicEntity> getLeftDic() {
            return leftDic;
        }

        public List<TopDicEntity> getTopDic() {
            return topDic;
        }

        /**
         * LeftDicEntity and TopDicEntity have identical fields but are separate types, so one
         * cannot stand in for the other.
         */
        public static class LeftDicEntity {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class TopDicEntity {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
