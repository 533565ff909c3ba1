package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
/**
 * A titled section of the ETF detail list (type 1): either key/value rows or one value row.
 */
public class ETFDetailEntity implements MultiItemEntity {
    private String title;
    private String value;
    private List<KeyValuePair> detaillist;
    @Override
    public int getItemType() {
        return 1;
    }
    /**
     * A key/value row (type 3), or a value-only row (type 2) made from a section's value.
     */
    public static class KeyValuePair implements MultiItemEntity {
        private String key;
        private String value;
        public KeyValuePair() {
        }
        public KeyValuePair(String value) {
            this.value = value;
        }
        @Override
        public int getItemType() {
            return key == null ? 2 : 3;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public List<KeyValuePair> getDetaillist() {
        return detaillist;
    }
}
