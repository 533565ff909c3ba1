package com.priroren.stock.data.entity;

import java.util.List;

public class RTChartData {

    private String preclose;
    private List<PointData> timedata;

    public String getPreclose() {
        return preclose;
    }

    public List<PointData> getTimedata() {
        return timedata;
    }

    public void setPreclose(String preclose) {
        this.preclose = preclose;
    }

    public void setTimedata(List<PointData> timedata) {
        this.timedata = timedata;
    }

    public class PointData {
        /**
         * 时间
         */
        String times;
        /**
         * 当前价
         */
        String curp;
        /**
         * 量能
         */
        String curvol;
        /**
         * 交易额
         */
        String curvalue;

        public String getCurp() {
            return curp;
        }

        public String getCurvalue() {
            return curvalue;
        }

        public String getCurvol() {
            return curvol;
        }

        public String getTimes() {
            return times;
        }

        public void setCurp(String curp) {
            this.curp = curp;
        }

        public void setCurvalue(String curvalue) {
            this.curvalue = curvalue;
        }

        public void setCurvol(String curvol) {
            this.curvol = curvol;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
