package com.priroren.stock.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The parameters of an opening link, handed to the main screen in an Intent extra.
 */
public class ParamsList implements Serializable {
    private List<String> params;

    public void setParams(List<String> params) {
        this.params = params;
    }

}
