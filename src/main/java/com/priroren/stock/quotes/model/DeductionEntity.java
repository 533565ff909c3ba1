/*
 * Parent rows of the expandable fee list: AbstractExpandableItem holds the child
 * DeductionDetailEntity rows, getLevel pins these rows at the top level, and itemType tells a
 * deduction item from a market header.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;
/**
 * A deduction item (row type 0) that expands into its charges; a market header row (type 1)
 * carries only parentName.
 */
public class DeductionEntity extends AbstractExpandableItem<DeductionDetailEntity> implements MultiItemEntity {
    private String name;
    private String amount;
    private String chargeName;
    private String date;
    private String market;
    /**
     * An int flag kept as received; no values are interpreted here.
     */
    private int isDS;
    private String parentName;
    /**
     * The parsed charges, kept apart from the child list AbstractExpandableItem manages; nothing
     * in this class copies one into the other.
     */
    private List<DeductionDetailEntity> details;
    /**
     * Stays 0 unless the header constructor ran, since int fields default to 0.
     */
    private int itemType;
    /**
     * Used for parsed deduction items; leaves itemType at 0 and every field null or 0 until
     * parsing fills them.
     */
    public DeductionEntity() {
    }
    /**
     * Builds a header row: only parentName and the type are set, so the other getters return null
     * or 0.
     */
    public DeductionEntity(String parentName) {
        this.parentName = parentName;
        this.itemType = 1;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    /** Deduction items are the top level of the expandable list. */
    @Override
    public int getLevel() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getDate() {
        return date;
    }

    public String getMarket() {
        return market;
    }

    public int getIsDS() {
        return isDS;
    }

    public String getParentName() {
        return parentName;
    }

    public List<DeductionDetailEntity> getDetails() {
        return details;
    }
}
