package com.priroren.stock.data.entity;

import java.util.List;

/**
 * The Hong Kong companies that have filed for listing (submitted applications): one entry per
 * company with its industry, summary, sponsors and prospectus link.
 */
public class HKSubmitted {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String company;
        private String industryName;
        private String industryUrl;
        private String postingDate;
        private String summary;
        private String documentsUrl;
        private int isHot;
        /** Whether the entry shows expanded; kept by the list, not sent by the server. */
        private boolean isShow;
        /** "1" when the prospectus can be viewed (downloaded), "0" otherwise. */
        private String canView;
        private List<SponsorBean> sponsors;

        public String getCompany() {
            return company;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getIndustryUrl() {
            return industryUrl;
        }

        public String getPostingDate() {
            return postingDate;
        }

        public String getSummary() {
            return summary;
        }

        public String getDocumentsUrl() {
            return documentsUrl;
        }

        public int getIsHot() {
            return isHot;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public String getCanView() {
            return canView;
        }

        public void setCanView(String canView) {
            this.canView = canView;
        }

        public List<SponsorBean> getSponsors() {
            return sponsors;
        }
    }

    public static class SponsorBean {
        private String name;
        private String sponsorUrl;

        public String getName() {
            return name;
        }

        public String getSponsorUrl() {
            return sponsorUrl;
        }
    }
}
