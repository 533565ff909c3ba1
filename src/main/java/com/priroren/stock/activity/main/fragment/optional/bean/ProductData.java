/*
 * Mutable pair of a product code string and an int product type, stored and returned without
 * checks; RelationData and RelationDelData carry lists of these.
 */
package com.priroren.stock.activity.main.fragment.optional.bean;

public class ProductData {

    private String productCode;
    private int productType;

    public String getProductCode() {
        return productCode;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
