/*
 * Holds one price band from min to max and the price step that applies inside it; the constructor
 * is package-private, so outside code creates bands through getBuilder.
 */
package com.priroren.stock.data.entity;

public class PriceStepList {
    public double max;
    public double min;
    public double priceStep;
    PriceStepList(double max, double min, double priceStep) {
        this.max = max;
        this.min = min;
        this.priceStep = priceStep;
    }
    public static PriceStepList getBuilder(double max, double min, double priceStep) {
        return new PriceStepList(max, min, priceStep);
    }
}
