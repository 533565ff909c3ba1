/*
 * Holds a technical-indicator response as nested getter/setter beans: the root carries code,
 * message and a DataBean holding a TechBean and a PivotpointBean. TechBean bundles three count
 * summaries of identical shape (average, oscillator, summary), two lists of per-indicator
 * TechBeanItem rows, a list of Float rules and a few strings. PivotpointBean holds a date, a link
 * and a list of Item rows of string levels. toString is the only behaviour. Getters return the
 * stored references and no field is initialised, so every object and list may be null.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.util.JsonUtil;

import java.util.List;

public class JsonResultTechIndexData {

    /**
     * Left unset, this reads as 0.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Hands the whole root to JsonUtil.toJson, so string concatenation and logging of a response
     * go through that helper rather than Object's default hash form, and any cost or exception of
     * that helper also occurs wherever the object is printed.
     */
    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }

    /**
     * Holds the two sections independently; either one may be null.
     */
    public static class DataBean {

        private TechBean tech;
        private PivotpointBean pivotpoint;

        public TechBean getTech() {
            return tech;
        }

        public PivotpointBean getPivotpoint() {
            return pivotpoint;
        }

        public void setTech(TechBean tech) {
            this.tech = tech;
        }

        public void setPivotpoint(PivotpointBean pivotpoint) {
            this.pivotpoint = pivotpoint;
        }

        /**
         * Groups the three summaries with the per-indicator rows. averageTech and oscillatorTech
         * both use TechBeanItem, so one row type serves both lists. The describeUrl here is
         * separate from the one on each TechBeanItem and the one on PivotpointBean.
         */
        public static class TechBean {

            private AverageBean average;
            private String date;
            private String describeUrl;
            private OscillatorBean oscillator;
            private SummaryBean summary;
            private String notice;
            private List<TechBeanItem> averageTech;
            private List<TechBeanItem> oscillatorTech;
            /**
             * Boxed Float elements, so an element may be null, and unboxing it into a float throws
             * NullPointerException. The list keeps the order it was set in.
             */
            private List<Float> rules;

            public AverageBean getAverage() {
                return average;
            }

            public String getDate() {
                return date;
            }

            public String getDescribeUrl() {
                return describeUrl;
            }

            public OscillatorBean getOscillator() {
                return oscillator;
            }

            public SummaryBean getSummary() {
                return summary;
            }

            public String getNotice() {
                return notice;
            }

            public List<TechBeanItem> getAverageTech() {
                return averageTech;
            }

            public List<TechBeanItem> getOscillatorTech() {
                return oscillatorTech;
            }

            public List<Float> getRules() {
                return rules;
            }

            public void setAverage(AverageBean average) {
                this.average = average;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDescribeUrl(String describeUrl) {
                this.describeUrl = describeUrl;
            }

            public void setOscillator(OscillatorBean oscillator) {
                this.oscillator = oscillator;
            }

            public void setSummary(SummaryBean summary) {
                this.summary = summary;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setAverageTech(List<TechBeanItem> averageTech) {
                this.averageTech = averageTech;
            }

            public void setOscillatorTech(List<TechBeanItem> oscillatorTech) {
                this.oscillatorTech = oscillatorTech;
            }

            public void setRules(List<Float> rules) {
                this.rules = rules;
            }

            /**
             * AverageBean, OscillatorBean and SummaryBean have the same five int fields but are
             * distinct classes. A value of one cannot be passed where another is expected, and a
             * field added to one must be added to the others by hand.
             */
            public static class AverageBean {

                private int neutral;
                private int score;
                /**
                 * Nothing checks that neutral, bull and bear add up to total. With ints, a share
                 * such as bull 6 of total 12 comes out as 6 / 12 = 0, so cast first (6f / 12 =
                 * 0.5). An integer division by a total of 0 throws ArithmeticException, so guard
                 * that case.
                 */
                private int total;
                private int bull;
                private int bear;

                public int getNeutral() {
                    return neutral;
                }

                public int getScore() {
                    return score;
                }

                public int getTotal() {
                    return total;
                }

                public int getBull() {
                    return bull;
                }

                public int getBear() {
                    return bear;
                }

                public void setNeutral(int neutral) {
                    this.neutral = neutral;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setBull(int bull) {
                    this.bull = bull;
                }

                public void setBear(int bear) {
                    this.bear = bear;
                }
            }

            /**
             * Same shape as AverageBean, kept as its own type.
             */
            public static class OscillatorBean {

                private int neutral;
                private int score;
                private int total;
                private int bull;
                private int bear;

                public int getNeutral() {
                    return neutral;
                }

                public int getScore() {
                    return score;
                }

                public int getTotal() {
                    return total;
                }

                public int getBull() {
                    return bull;
                }

                public int getBear() {
                    return bear;
                }

                public void setNeutral(int neutral) {
                    this.neutral = neutral;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setBull(int bull) {
                    this.bull = bull;
                }

                public void setBear(int bear) {
                    this.bear = bear;
                }
            }

            /**
             * Same shape again. Nothing here derives it from average or oscillator, so its counts
             * are whatever was set.
             */
            public static class SummaryBean {

                private int neutral;
                private int score;
                private int total;
                private int bull;
                private int bear;

                public int getNeutral() {
                    return neutral;
                }

                public int getScore() {
                    return score;
                }

                public int getTotal() {
                    return total;
                }

                public int getBull() {
                    return bull;
                }

                public int getBear() {
                    return bear;
                }

                public void setNeutral(int neutral) {
                    this.neutral = neutral;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setBull(int bull) {
                    this.bull = bull;
                }

                public void setBear(int bear) {
                    this.bear = bear;
                }
            }

            /**
             * One indicator row. value is a String, so numeric use needs parsing by the caller.
             */
            public static class TechBeanItem {

                private String value;
                private String name;
                private String describe;
                private String describeUrl;
                /**
                 * A primitive int that reads 0 when unset. The meaning of each number is not
                 * defined here, so readers must agree with whatever produced it.
                 */
                private int signal;

                public String getValue() {
                    return value;
                }

                public String getName() {
                    return name;
                }

                public String getDescribe() {
                    return describe;
                }

                public String getDescribeUrl() {
                    return describeUrl;
                }

                public int getSignal() {
                    return signal;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public void setDescribeUrl(String describeUrl) {
                    this.describeUrl = describeUrl;
                }

                public void setSignal(int signal) {
                    this.signal = signal;
                }
            }
        }

        /**
         * Holds a date kept as a raw string, a link and the rows in data; the list keeps the order
         * it was set in.
         */
        public static class PivotpointBean {

            private String date;
            private String describeUrl;
            private List<Item> data;

            public String getDate() {
                return date;
            }

            public String getDescribeUrl() {
                return describeUrl;
            }

            public List<Item> getData() {
                return data;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDescribeUrl(String describeUrl) {
                this.describeUrl = describeUrl;
            }

            public void setData(List<Item> data) {
                this.data = data;
            }

            /**
             * Every level field, from p through s3, is a String, so comparing or ordering the
             * levels needs parsing by the caller. The getter and setter names (getP, getR1 and so
             * on) follow the field names exactly.
             */
            public static class Item {

                private String describe;
                private String name;
                private String p;
                private String r1;
                private String s1;
                private String r2;
                private String s2;
                private String r3;
                private String s3;

                public String getDescribe() {
                    return describe;
                }

                public String getName() {
                    return name;
                }

                public String getP() {
                    return p;
                }

                public String getR1() {
                    return r1;
                }

                public String getS1() {
                    return s1;
                }

                public String getR2() {
                    return r2;
                }

                public String getS2() {
                    return s2;
                }

                public String getR3() {
                    return r3;
                }

                public String getS3() {
                    return s3;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setP(String p) {
                    this.p = p;
                }

                public void setR1(String r1) {
                    this.r1 = r1;
                }

                public void setS1(String s1) {
                    this.s1 = s1;
                }

                public void setR2(String r2) {
                    this.r2 = r2;
                }

                public void setS2(String s2) {
                    this.s2 = s2;
                }

                public void setR3(String r3) {
                    this.r3 = r3;
                }

                public void setS3(String s3) {
                    this.s3 = s3;
                }
            }
        }
    }
}
