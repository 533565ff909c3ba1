/*
 * Holds six separate int values, type1 to type6, each with a plain getter and setter. No method
 * reads one field to set another, so changing one leaves the rest as they were.
 */
package com.priroren.stock.data.entity;

/**
 * TitleWholeItem as the server sends it; the fields are named as in its JSON.
 */
public class TitleWholeItem {
    /**
     * Each starts at 0 when the JSON omits it, and the class gives no value a special meaning.
     */
    private int type1;
    private int type2;
    private int type3;
    private int type4;
    private int type5;
    private int type6;

    public int getType1() {
        return type1;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public int getType3() {
        return type3;
    }

    public void setType3(int type3) {
        this.type3 = type3;
    }

    public int getType4() {
        return type4;
    }

    public void setType4(int type4) {
        this.type4 = type4;
    }

    public int getType5() {
        return type5;
    }

    public void setType5(int type5) {
        this.type5 = type5;
    }

    public int getType6() {
        return type6;
    }

    public void setType6(int type6) {
        this.type6 = type6;
    }

}
