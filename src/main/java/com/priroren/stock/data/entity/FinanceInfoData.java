/*
 * Holds one financial-information response as four paging integers plus ten section slots, each a
 * FinanceInfoDetailData, exposed through plain setters and getters with no validation. equals and
 * hashCode walk the same fourteen fields, so two instances that compare equal always hash alike.
 * Nested sections are compared and hashed by FinanceInfoDetailData's own methods, so equality
 * reaches into every section. All fields are mutable, so changing one after an instance is used as
 * a hash key or set member changes its hash and can leave it unreachable there.
 */
package com.priroren.stock.data.entity;

public class FinanceInfoData {

    /**
     * Integer fields default to 0 when never set, and that 0 takes part in equals and hashCode
     * like any other value.
     */
    private int innercode;
    private int more;
    private int page;
    private int pagesize;
    /**
     * The ten section fields below start as null; null is accepted throughout equals, hashCode and
     * toString.
     */
    private FinanceInfoDetailData keyindicator;
    private FinanceInfoDetailData combrief;
    private FinanceInfoDetailData mainsector;
    private FinanceInfoDetailData senior;
    private FinanceInfoDetailData mainholder;
    private FinanceInfoDetailData sharechange;
    private FinanceInfoDetailData bonuslist;
    private FinanceInfoDetailData instituterate;
    private FinanceInfoDetailData predicinfo;
    private FinanceInfoDetailData forecast;

    /**
     * Two instances are equal only if they share the exact runtime class, all four ints match, and
     * each section is either null in both or equal by FinanceInfoDetailData.equals; checking stops
     * at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain FinanceInfoData, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        FinanceInfoData data = (FinanceInfoData) o;

        if (getInnercode() != data.getInnercode()) return false;
        if (getMore() != data.getMore()) return false;
        if (getPage() != data.getPage()) return false;
        if (getPagesize() != data.getPagesize()) return false;
        // Each section check is null-safe: a null on one side and a non-null on the other is a
        // mismatch, while two nulls count as equal.
        if (getKeyindicator() != null ? !getKeyindicator().equals(data.getKeyindicator()) : data.getKeyindicator() != null)
            return false;
        if (getCombrief() != null ? !getCombrief().equals(data.getCombrief()) : data.getCombrief() != null)
            return false;
        if (getMainsector() != null ? !getMainsector().equals(data.getMainsector()) : data.getMainsector() != null)
            return false;
        if (getSenior() != null ? !getSenior().equals(data.getSenior()) : data.getSenior() != null)
            return false;
        if (getMainholder() != null ? !getMainholder().equals(data.getMainholder()) : data.getMainholder() != null)
            return false;
        if (getSharechange() != null ? !getSharechange().equals(data.getSharechange()) : data.getSharechange() != null)
            return false;
        if (getBonuslist() != null ? !getBonuslist().equals(data.getBonuslist()) : data.getBonuslist() != null)
            return false;
        if (getInstituterate() != null ? !getInstituterate().equals(data.getInstituterate()) : data.getInstituterate() != null)
            return false;
        if (getPredicinfo() != null ? !getPredicinfo().equals(data.getPredicinfo()) : data.getPredicinfo() != null)
            return false;
        // The last section's comparison result is returned directly instead of falling through to
        // a final true.
        return getForecast() != null ? getForecast().equals(data.getForecast()) : data.getForecast() == null;
    }

    public FinanceInfoDetailData getBonuslist() {
        return bonuslist;
    }

    public FinanceInfoDetailData getCombrief() {
        return combrief;
    }

    public FinanceInfoDetailData getForecast() {
        return forecast;
    }

    public int getInnercode() {
        return innercode;
    }

    public FinanceInfoDetailData getInstituterate() {
        return instituterate;
    }

    public FinanceInfoDetailData getKeyindicator() {
        return keyindicator;
    }

    public FinanceInfoDetailData getMainholder() {
        return mainholder;
    }

    public FinanceInfoDetailData getMainsector() {
        return mainsector;
    }

    public int getMore() {
        return more;
    }

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public FinanceInfoDetailData getPredicinfo() {
        return predicinfo;
    }

    public FinanceInfoDetailData getSenior() {
        return senior;
    }

    public FinanceInfoDetailData getSharechange() {
        return sharechange;
    }

    /**
     * Starts from innercode, then for each later field multiplies the running value by 31 and adds
     * that field's hash, using 0 for a null section. For example innercode 1, more 0, page 2,
     * pagesize 20 gives 1, 31, 963, then 29873, and with all ten sections null each further step
     * only multiplies by 31; the int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        int result = getInnercode();
        result = 31 * result + getMore();
        result = 31 * result + getPage();
        result = 31 * result + getPagesize();
        // The fields hashed here are the same set equals compares; adding a field to one method
        // without the other breaks the rule that equal objects have equal hashes.
        result = 31 * result + (getKeyindicator() != null ? getKeyindicator().hashCode() : 0);
        result = 31 * result + (getCombrief() != null ? getCombrief().hashCode() : 0);
        result = 31 * result + (getMainsector() != null ? getMainsector().hashCode() : 0);
        result = 31 * result + (getSenior() != null ? getSenior().hashCode() : 0);
        result = 31 * result + (getMainholder() != null ? getMainholder().hashCode() : 0);
        result = 31 * result + (getSharechange() != null ? getSharechange().hashCode() : 0);
        result = 31 * result + (getBonuslist() != null ? getBonuslist().hashCode() : 0);
        result = 31 * result + (getInstituterate() != null ? getInstituterate().hashCode() : 0);
        result = 31 * result + (getPredicinfo() != null ? getPredicinfo().hashCode() : 0);
        result = 31 * result + (getForecast() != null ? getForecast().hashCode() : 0);
        return result;
    }

    public void setBonuslist(FinanceInfoDetailData bonuslist) {
        this.bonuslist = bonuslist;
    }

    public void setCombrief(FinanceInfoDetailData combrief) {
        this.combrief = combrief;
    }

    public void setForecast(FinanceInfoDetailData forecast) {
        this.forecast = forecast;
    }

    public void setInnercode(int innercode) {
        this.innercode = innercode;
    }

    public void setInstituterate(FinanceInfoDetailData instituterate) {
        this.instituterate = instituterate;
    }

    public void setKeyindicator(FinanceInfoDetailData keyindicator) {
        this.keyindicator = keyindicator;
    }

    public void setMainholder(FinanceInfoDetailData mainholder) {
        this.mainholder = mainholder;
    }

    public void setMainsector(FinanceInfoDetailData mainsector) {
        this.mainsector = mainsector;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setPredicinfo(FinanceInfoDetailData predicinfo) {
        this.predicinfo = predicinfo;
    }

    public void setSenior(FinanceInfoDetailData senior) {
        this.senior = senior;
    }

    public void setSharechange(FinanceInfoDetailData sharechange) {
        this.sharechange = sharechange;
    }

    /**
     * Nested sections are rendered through FinanceInfoDetailData.toString, and a null section
     * prints as the word null.
     */
    @Override
    public String toString() {
        return "FinanceInfoData{" +
                "innercode=" + innercode +
                ", more=" + more +
                ", page=" + page +
                ", pagesize=" + pagesize +
                ", keyindicator=" + keyindicator +
                ", combrief=" + combrief +
                ", mainsector=" + mainsector +
                ", senior=" + senior +
                ", mainholder=" + mainholder +
                ", sharechange=" + sharechange +
                ", bonuslist=" + bonuslist +
                ", instituterate=" + instituterate +
                ", predicinfo=" + predicinfo +
                '}';
    }
}
