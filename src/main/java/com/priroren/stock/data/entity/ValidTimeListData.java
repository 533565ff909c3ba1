/*
 * A list item built from a Builder and marked as a MultiItemEntity.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ValidTimeListData implements MultiItemEntity {

    public int validTimeMinutesValue;
    public String validTimeName;
    public boolean isChecked;

    /**
     * Every instance reports type 1, so an adapter keyed on item type treats them all as one view
     * type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Copies the builder's three values once, so changing the builder afterward does not change
     * this item. The builder's validTimeValue lands in validTimeMinutesValue.
     */
    public ValidTimeListData(Builder builder) {
        this.validTimeName = builder.validTimeName;
        this.validTimeMinutesValue = builder.validTimeValue;
        this.isChecked = builder.isChecked;
    }

    /**
     * There is no build method. Each setter returns the builder for chaining, and the item is made
     * with new ValidTimeListData(builder).
     */
    public static class Builder {

        public int validTimeValue;
        public String validTimeName;
        public boolean isChecked;

        public Builder(String richName, int richValue, boolean isCheked) {
            this.validTimeName = richName;
            this.validTimeValue = richValue;
            this.isChecked = isCheked;
        }

        public Builder setIsChecked(boolean checked) {
            this.isChecked = checked;
            return this;
        }

        public Builder setValidTimeName(String validTimeName) {
            this.validTimeName = validTimeName;
            return this;
        }

        public Builder setValidTimeValue(int validTimeValue) {
            this.validTimeValue = validTimeValue;
            return this;
        }


    }


}
