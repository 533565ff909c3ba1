/*
 * Wraps a code, a message and data that holds two lists of TechIndexItem, one for average
 * indicators and one for oscillators. Status is the only field with a setter, so a caller can
 * change whether an item is shown in place while its name and describe stay as read.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * The user's technical-indicator settings: the average-line and the oscillator indicators, each
 * with its name, description and status (1 shown, 0 hidden).
 */
public class JsonResultTechIndexConfig {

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

    /**
     * Each list is null when its key is absent from the JSON.
     */
    public static class DataBean {
        private List<TechIndexItem> averageTech;
        private List<TechIndexItem> oscillatorTech;

        public List<TechIndexItem> getAverageTech() {
            return averageTech;
        }

        public List<TechIndexItem> getOscillatorTech() {
            return oscillatorTech;
        }

        public static class TechIndexItem {
            private String name;
            private String describe;
            private int status;

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public int getStatus() {
                return status;
            }

            /**
             * No range check is made, so any int is stored, not only the 1 and 0 named above.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
