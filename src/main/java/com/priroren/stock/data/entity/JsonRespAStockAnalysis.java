/*
 * Holds a stock analysis reply: a code, message and success flag around one DataBean, which groups
 * three sections (bxzj, rzrq, zjlx) plus an innercode and two loosely typed fields. Each section
 * carries title text, a timetext, lists of key/text/value summary entries, and a LineBean of
 * series lists; zjlx also has a PieBean. Nothing here computes or validates anything. Getters
 * return the stored reference and setters replace it, so every list and nested bean is null until
 * set. The small key/text/value classes are declared separately in each section, so their
 * instances cannot be passed between sections without copying.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * code is a primitive int and success a primitive boolean, so when never set they read 0 and
 * false. A caller cannot tell those defaults apart from the same values actually being set.
 */
public class JsonRespAStockAnalysis {

    private int code;
    private DataBean data;
    private String message;
    /**
     * Stored independently of code, and nothing here keeps the two consistent. A caller that
     * checks only one flag may reach a different conclusion than a caller that checks the other.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload grouping the three sections. Any of bxzj, rzrq or zjlx may be null when never set,
     * so a view showing one section must null-check that section on its own.
     */
    public static class DataBean {

        private BxzjBean bxzj;
        /**
         * date and xlhb are typed Object, so they accept any value assigned. A caller must test
         * the runtime type before casting, because a wrong cast throws ClassCastException.
         */
        private Object date;
        /**
         * Primitive int that reads 0 when never set. It is spelled innercode, unlike innerCode in
         * the IPO entry classes, so its accessors are getInnercode and setInnercode.
         */
        private int innercode;
        private RzrqBean rzrq;
        private Object xlhb;
        private ZjlxBean zjlx;

        public BxzjBean getBxzj() {
            return bxzj;
        }

        public Object getDate() {
            return date;
        }

        public int getInnercode() {
            return innercode;
        }

        public RzrqBean getRzrq() {
            return rzrq;
        }

        public Object getXlhb() {
            return xlhb;
        }

        public ZjlxBean getZjlx() {
            return zjlx;
        }

        public void setBxzj(BxzjBean bxzj) {
            this.bxzj = bxzj;
        }

        public void setDate(Object date) {
            this.date = date;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setRzrq(RzrqBean rzrq) {
            this.rzrq = rzrq;
        }

        public void setXlhb(Object xlhb) {
            this.xlhb = xlhb;
        }

        public void setZjlx(ZjlxBean zjlx) {
            this.zjlx = zjlx;
        }

        /**
         * Section holding three day figures, a title and timetext, a LineBean of series, and two
         * summary lists. It is the only section with the day1netinflow, day2netinflow and
         * day3netinflow fields.
         */
        public static class BxzjBean {

            /**
             * The three day figures are Object rather than a number type, so a caller must check
             * whether each holds a Number, a String or null before formatting it. A direct cast to
             * Double throws when the value is stored as text.
             */
            private Object day1netinflow;
            private Object day2netinflow;
            private Object day3netinflow;
            private LineBean line;
            private String timetext;
            private String title;
            /**
             * summarys and todaysummarys are separate lists of separate classes with the same key,
             * text and value shape. Neither list is built from the other here.
             */
            private List<SummarysBean> summarys;
            private List<TodaysummarysBean> todaysummarys;

            public Object getDay1netinflow() {
                return day1netinflow;
            }

            public Object getDay2netinflow() {
                return day2netinflow;
            }

            public Object getDay3netinflow() {
                return day3netinflow;
            }

            public LineBean getLine() {
                return line;
            }

            public List<SummarysBean> getSummarys() {
                return summarys;
            }

            public String getTimetext() {
                return timetext;
            }

            public String getTitle() {
                return title;
            }

            public List<TodaysummarysBean> getTodaysummarys() {
                return todaysummarys;
            }

            public void setDay1netinflow(Object day1netinflow) {
                this.day1netinflow = day1netinflow;
            }

            public void setDay2netinflow(Object day2netinflow) {
                this.day2netinflow = day2netinflow;
            }

            public void setDay3netinflow(Object day3netinflow) {
                this.day3netinflow = day3netinflow;
            }

            public void setLine(LineBean line) {
                this.line = line;
            }

            public void setSummarys(List<SummarysBean> summarys) {
                this.summarys = summarys;
            }

            public void setTimetext(String timetext) {
                this.timetext = timetext;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTodaysummarys(List<TodaysummarysBean> todaysummarys) {
                this.todaysummarys = todaysummarys;
            }

            /**
             * Key/text/value entry. value is a primitive double, so an entry with no value set
             * reads 0.0, which looks the same as a real zero.
             */
            public static class TodaysummarysBean {

                private String key;
                private String text;
                private double value;

                public String getKey() {
                    return key;
                }

                public String getText() {
                    return text;
                }

                public double getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            /**
             * Has the same three fields as TodaysummarysBean above but is a distinct class, so a
             * list of one cannot be assigned to a field that expects the other.
             */
            public static class SummarysBean {

                private String key;
                private String text;
                private double value;

                public String getKey() {
                    return key;
                }

                public String getText() {
                    return text;
                }

                public double getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            /**
             * Series lists for this section. The lists are set one by one, and nothing checks that
             * they share a length, so code reading index i across several lists should bound i by
             * the shortest. For example, with 20 dates and 19 close values, index 19 exists only
             * in date.
             */
            public static class LineBean {
                /**
                 * List<Double> holds boxed values, so an element can be null, and unboxing a null
                 * element into a double throws NullPointerException.
                 */
                private List<Double> adjustedholdratio;
                private List<Double> close;
                private List<String> closetexts;
                private List<String> date;
                /**
                 * A list of lists: more.get(i) is itself a group of MoreBean entries rather than a
                 * single entry, so reading one item needs two indexes.
                 */
                private List<List<MoreBean>> more;
                private List<Double> netinflow;

                public List<Double> getAdjustedholdratio() {
                    return adjustedholdratio;
                }

                public List<Double> getClose() {
                    return close;
                }

                public List<String> getClosetexts() {
                    return closetexts;
                }

                public List<String> getDate() {
                    return date;
                }

                public List<List<MoreBean>> getMore() {
                    return more;
                }

                public List<Double> getNetinflow() {
                    return netinflow;
                }

                public void setAdjustedholdratio(List<Double> adjustedholdratio) {
                    this.adjustedholdratio = adjustedholdratio;
                }

                public void setClose(List<Double> close) {
                    this.close = close;
                }

                public void setClosetexts(List<String> closetexts) {
                    this.closetexts = closetexts;
                }

                public void setDate(List<String> date) {
                    this.date = date;
                }

                public void setMore(List<List<MoreBean>> more) {
                    this.more = more;
                }

                public void setNetinflow(List<Double> netinflow) {
                    this.netinflow = netinflow;
                }

                /**
                 * Same key/text/value shape as the summary classes; value reads 0.0 when never
                 * set.
                 */
                public static class MoreBean {

                    private String key;
                    private String text;
                    private double value;

                    public String getKey() {
                        return key;
                    }

                    public String getText() {
                        return text;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }
            }
        }

        /**
         * Section with the same title, timetext and summary lists as BxzjBean but no day figures.
         * It keeps a netinflows list at section level beside its LineBean.
         */
        public static class RzrqBean {

            private LineBean line;
            /**
             * Lives on the section, not inside line, and is set separately from line's own series,
             * so its length need not match line.date.
             */
            private List<Double> netinflows;
            private String title;
            private String timetext;
            private List<SummarysBean> summarys;
            private List<TodaysummarysBean> todaysummarys;

            public LineBean getLine() {
                return line;
            }

            public List<Double> getNetinflows() {
                return netinflows;
            }

            public List<SummarysBean> getSummarys() {
                return summarys;
            }

            public String getTimetext() {
                return timetext;
            }

            public String getTitle() {
                return title;
            }

            public List<TodaysummarysBean> getTodaysummarys() {
                return todaysummarys;
            }

            public void setLine(LineBean line) {
                this.line = line;
            }

            public void setNetinflows(List<Double> netinflows) {
                this.netinflows = netinflows;
            }

            public void setSummarys(List<SummarysBean> summarys) {
                this.summarys = summarys;
            }

            public void setTimetext(String timetext) {
                this.timetext = timetext;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTodaysummarys(List<TodaysummarysBean> todaysummarys) {
                this.todaysummarys = todaysummarys;
            }

            /**
             * Declared again inside RzrqBean, so it is a different type from
             * BxzjBean.TodaysummarysBean despite the identical fields; value reads 0.0 when never
             * set.
             */
            public static class TodaysummarysBean {

                private String key;
                private String text;
                private double value;

                public String getKey() {
                    return key;
                }

                public String getText() {
                    return text;
                }

                public double getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            /**
             * Separate from the summary classes of the same name under BxzjBean and ZjlxBean. Code
             * that handles summaries from several sections needs one branch per class, or its own
             * common mapping.
             */
            public static class SummarysBean {

                private String key;
                private String text;
                private double value;

                public String getKey() {
                    return key;
                }

                public String getText() {
                    return text;
                }

                public double getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            /**
             * Series for this section: close, financevalue and netpercent as Double, date as
             * String, and more as grouped entries. As in the other LineBean classes, the lists are
             * independent and nothing enforces equal lengths.
             */
            public static class LineBean {
                private List<Double> close;
                private List<String> date;
                private List<Double> financevalue;
                private List<List<MoreBean>> more;
                private List<Double> netpercent;

                public List<Double> getClose() {
                    return close;
                }

                public List<String> getDate() {
                    return date;
                }

                public List<Double> getFinancevalue() {
                    return financevalue;
                }

                public List<List<MoreBean>> getMore() {
                    return more;
                }

                public List<Double> getNetpercent() {
                    return netpercent;
                }

                public void setClose(List<Double> close) {
                    this.close = close;
                }

                public void setDate(List<String> date) {
                    this.date = date;
                }

                public void setFinancevalue(List<Double> financevalue) {
                    this.financevalue = financevalue;
                }

                public void setMore(List<List<MoreBean>> more) {
                    this.more = more;
                }

                public void setNetpercent(List<Double> netpercent) {
                    this.netpercent = netpercent;
                }

                /**
                 * Same grouped-entry shape as BxzjBean's MoreBean, but a distinct class that
                 * cannot be mixed with it.
                 */
                public static class MoreBean {

                    private String key;
                    private String text;
                    private double value;

                    public String getKey() {
                        return key;
                    }

                    public String getText() {
                        return text;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }
            }
        }

        /**
         * Section that differs from the other two. Its title is a list of strings rather than one
         * string, it has no todaysummarys field of its own, and it adds a PieBean. Its today
         * summaries live inside pie and inside line instead.
         */
        public static class ZjlxBean {

            private LineBean line;
            private String timetext;
            /**
             * A List<String>, so code that treats every section title as a single String must
             * handle this one separately; a null or empty list gives no title to show.
             */
            private List<String> title;
            /**
             * Null until setPie is called, and it is the only route to the pie figures and to one
             * of the two today-summary lists of this section.
             */
            private PieBean pie;
            private List<SummarysBean> summarys;

            public LineBean getLine() {
                return line;
            }

            public PieBean getPie() {
                return pie;
            }

            public List<SummarysBean> getSummarys() {
                return summarys;
            }

            public String getTimetext() {
                return timetext;
            }

            public List<String> getTitle() {
                return title;
            }

            public void setLine(LineBean line) {
                this.line = line;
            }

            public void setPie(PieBean pie) {
                this.pie = pie;
            }

            public void setSummarys(List<SummarysBean> summarys) {
                this.summarys = summarys;
            }

            public void setTimetext(String timetext) {
                this.timetext = timetext;
            }

            public void setTitle(List<String> title) {
                this.title = title;
            }

            public static class SummarysBean {

                private String key;
                private String text;
                private double value;

                public String getKey() {
                    return key;
                }

                public String getText() {
                    return text;
                }

                public double getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            /**
             * Five text lists plus a todaysummarys list. The figures here are String, unlike the
             * Double series in LineBean, so they must be parsed before any arithmetic, and
             * Double.parseDouble throws NumberFormatException on text that is not a number.
             */
            public static class PieBean {
                private List<String> mainforcein;
                private List<String> mainforcenetin;
                private List<String> mainforceout;
                private List<String> retailinvestorin;
                private List<String> retailinvestorout;
                /**
                 * ZjlxBean keeps its today summaries both here and in LineBean. The two lists use
                 * different classes and are set independently, so they can differ.
                 */
                private List<TodaysummarysBean> todaysummarys;

                public List<String> getMainforcein() {
                    return mainforcein;
                }

                public List<String> getMainforcenetin() {
                    return mainforcenetin;
                }

                public List<String> getMainforceout() {
                    return mainforceout;
                }

                public List<String> getRetailinvestorin() {
                    return retailinvestorin;
                }

                public List<String> getRetailinvestorout() {
                    return retailinvestorout;
                }

                public List<TodaysummarysBean> getTodaysummarys() {
                    return todaysummarys;
                }

                public void setMainforcein(List<String> mainforcein) {
                    this.mainforcein = mainforcein;
                }

                public void setMainforcenetin(List<String> mainforcenetin) {
                    this.mainforcenetin = mainforcenetin;
                }

                public void setMainforceout(List<String> mainforceout) {
                    this.mainforceout = mainforceout;
                }

                public void setRetailinvestorin(List<String> retailinvestorin) {
                    this.retailinvestorin = retailinvestorin;
                }

                public void setRetailinvestorout(List<String> retailinvestorout) {
                    this.retailinvestorout = retailinvestorout;
                }

                public void setTodaysummarys(List<TodaysummarysBean> todaysummarys) {
                    this.todaysummarys = todaysummarys;
                }

                /**
                 * Distinct from ZjlxBean.LineBean.TodaysummarysBean below, even though both have
                 * key, text and value.
                 */
                public static class TodaysummarysBean {

                    private String key;
                    private String text;
                    private double value;

                    public String getKey() {
                        return key;
                    }

                    public String getText() {
                        return text;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }
            }

            /**
             * Series for this section: close, netinflow and netinrate as Double, date as String,
             * grouped more entries, and a todaysummarys list that no other LineBean carries.
             */
            public static class LineBean {
                private List<Double> close;
                private List<String> date;
                private List<List<MoreBean>> more;
                private List<Double> netinflow;
                private List<Double> netinrate;
                private List<TodaysummarysBean> todaysummarys;

                public List<Double> getClose() {
                    return close;
                }

                public List<String> getDate() {
                    return date;
                }

                public List<List<MoreBean>> getMore() {
                    return more;
                }

                public List<Double> getNetinflow() {
                    return netinflow;
                }

                public List<Double> getNetinrate() {
                    return netinrate;
                }

                public List<TodaysummarysBean> getTodaysummarys() {
                    return todaysummarys;
                }

                public void setClose(List<Double> close) {
                    this.close = close;
                }

                public void setDate(List<String> date) {
                    this.date = date;
                }

                public void setMore(List<List<MoreBean>> more) {
                    this.more = more;
                }

                public void setNetinflow(List<Double> netinflow) {
                    this.netinflow = netinflow;
                }

                public void setNetinrate(List<Double> netinrate) {
                    this.netinrate = netinrate;
                }

                public void setTodaysummarys(List<TodaysummarysBean> todaysummarys) {
                    this.todaysummarys = todaysummarys;
                }

                /**
                 * Grouped entry inside more; value reads 0.0 when never set.
                 */
                public static class MoreBean {

                    private String key;
                    private String text;
                    private double value;

                    public String getKey() {
                        return key;
                    }

                    public String getText() {
                        return text;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }

                /**
                 * The only summary class nested in a LineBean. It is separate from
                 * PieBean.TodaysummarysBean, so the two lists cannot be swapped without copying
                 * their entries.
                 */
                public static class TodaysummarysBean {

                    private String key;
                    private String text;
                    private double value;

                    public String getKey() {
                        return key;
                    }

                    public String getText() {
                        return text;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
