/*
 * Holds one response as Gson maps it: the scalar fields innercode, section, size, startdatetime
 * and type sit beside a string-keyed map of ChipInfo records. Callers read the map, then each
 * ChipInfo's summary strings and its chipslist rows. Nothing here parses, validates or orders the
 * values; each getter and setter reads or writes exactly one field.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChipQuoteData {
    /**
     * Gson fills this from the JSON key "list", not "chipMapData". The empty HashMap default means
     * a freshly constructed object returns a non-null map, but setChipMapData can replace it with
     * null.
     */
    @SerializedName("list")
    private Map<String, ChipInfo> chipMapData = new HashMap<>();
    private String innercode;
    private int section;
    private int size;
    private String startdatetime;
    private int type;

 
    public Map<String, ChipInfo> getChipMapData() {
        return chipMapData;
    }

    public String getInnercode() {
        return innercode;
    }

    public int getSection() {
        return section;
    }

    public int getSize() {
        return size;
    }

    public String getStartdatetime() {
        return startdatetime;
    }

    public int getType() {
        return type;
    }

    public void setChipMapData(Map<String, ChipInfo> chipMapData) {
        this.chipMapData = chipMapData;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartdatetime(String startdatetime) {
        this.startdatetime = startdatetime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A non-static inner class, so creating one with new from outside needs an enclosing
     * ChipQuoteData instance (outer.new ChipInfo()). Every value, numeric-looking or not, is kept
     * as a String for callers to parse.
     */
    public class ChipInfo {
        private String averagecost;
        private String concentrationratio70;
        private String concentrationratio90;
        private String costinterval70;
        private String costinterval90;
        /**
         * Each element is one String array per row; neither the array length nor the column order
         * is checked here. It starts as an empty list, so a fresh object returns an empty list
         * rather than null.
         */
        private List<String[]> chipslist = new ArrayList<>();
        private String profitloss;
        public ChipInfo() {
        }

        public String getAveragecost() {
            return averagecost;
        }

        /**
         * The accessor is named getChipsList, but Gson matches the field name, so the JSON key is
         * "chipslist"; renaming the field would change the key.
         */
        public List<String[]> getChipsList() {
            return chipslist;
        }

        public String getConcentrationratio70() {
            return concentrationratio70;
        }

        public String getConcentrationratio90() {
            return concentrationratio90;
        }

        public String getCostinterval70() {
            return costinterval70;
        }

        public String getCostinterval90() {
            return costinterval90;
        }

        public String getProfitloss() {
            return profitloss;
        }

        public void setAveragecost(String averagecost) {
            this.averagecost = averagecost;
        }

        public void setChipsList(List<String[]> chipslist) {
            this.chipslist = chipslist;
        }

        public void setConcentrationratio70(String concentrationratio70) {
            this.concentrationratio70 = concentrationratio70;
        }

        public void setConcentrationratio90(String concentrationratio90) {
            this.concentrationratio90 = concentrationratio90;
        }

        public void setCostinterval70(String costinterval70) {
            this.costinterval70 = costinterval70;
        }

        public void setCostinterval90(String costinterval90) {
            this.costinterval90 = costinterval90;
        }

        public void setProfitloss(String profitloss) {
            this.profitloss = profitloss;
        }
    }

}
