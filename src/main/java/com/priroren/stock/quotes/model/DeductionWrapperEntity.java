package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * The pre-deductible fee page: deduction items, exchange charges, tips and the help page.
 */
public class DeductionWrapperEntity {
    private List<DeductionEntity> deductionList;
    private List<DeductionEntity> exchangeList;
    private String tips;
    private String helpUrl;

    public List<DeductionEntity> getDeductionList() {
        return deductionList;
    }

    public List<DeductionEntity> getExchangeList() {
        return exchangeList;
    }

    public String getTips() {
        return tips;
    }

    public String getHelpUrl() {
        return helpUrl;
    }
}
