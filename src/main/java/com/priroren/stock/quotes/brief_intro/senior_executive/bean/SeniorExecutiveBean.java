/*
 * Holds a company's senior executives. data wraps a DataBean that keeps one currency string for
 * the whole list and a list of SeniorExecutivesBean entries with name, post, salary and cv text.
 * Salary is a plain String with no currency of its own, so it is read together with the DataBean's
 * currency.
 */
package com.priroren.stock.quotes.brief_intro.senior_executive.bean;

import java.util.List;
/**
 * The senior executives of a company, with the currency of their pay.
 */
public class SeniorExecutiveBean {
    private DataBean data;
    public static class DataBean {
        /**
         * Shared by every entry in seniorExecutives, since the entries have no currency field.
         */
        private String currency;
        private List<SeniorExecutivesBean> seniorExecutives;
        public static class SeniorExecutivesBean {
            private String name;
            private String post;
            /**
             * Stored unparsed; it may be null or non-numeric.
             */
            private String salary;
            private String cv;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getCv() {
                return cv;
            }

            public void setCv(String cv) {
                this.cv = cv;
            }
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * The stored list, not a copy; null until set.
         */
        public List<SeniorExecutivesBean> getSeniorExecutives() {
            return seniorExecutives;
        }

        public void setSeniorExecutives(List<SeniorExecutivesBean> seniorExecutives) {
            this.seniorExecutives = seniorExecutives;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
