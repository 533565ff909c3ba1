package com.priroren.stock.data.entity;

/**
 * QuoteAnalyzeForecastData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class QuoteAnalyzeForecastData {
    private String analystForecast;
    private String priceForecast;

    public String getAnalystForecast() {
        return analystForecast;
    }

    public String getPriceForecast() {
        return priceForecast;
    }

    public static class AnalystForecastBean {
    }

    public static class PriceForecastBean {
    }
}
