/*
 * Describes one row of a quote-detail finance section for a multi-type adapter: a title, a
 * subtitle, a section item type and four display flags. getItemType always returns 15, so every
 * instance shares one view type and sectionItemType is the only per-row distinction. Each setter
 * returns this, so a row can be built in one chained expression. Unless changed, the arrow and top
 * divider show and the bottom line and white divider stay hidden.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuotesDetailFinanceInfoEntity implements MultiItemEntity {
    private String title;

    private int sectionItemType;

    private String subTitle;

    private boolean isShowArrow = true;

    private boolean isShowTopDivider = true;

    private boolean isShowBottomLine = false;

    private boolean isShowTopWhiteDivider = false;

    public QuotesDetailFinanceInfoEntity setSectionItemType(int sectionItemType) {
        this.sectionItemType = sectionItemType;
        return this;
    }

    @Override
    public int getItemType() {
        // A literal with no named constant, so any adapter registering this view type must use the
        // same number 15.
        return 15;
    }

    public int getSectionItemType() {
        return sectionItemType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public QuotesDetailFinanceInfoEntity setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public QuotesDetailFinanceInfoEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public QuotesDetailFinanceInfoEntity setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
        return this;
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public QuotesDetailFinanceInfoEntity setShowBottomLine(boolean showBottomLine) {
        isShowBottomLine = showBottomLine;
        return this;
    }

    public boolean isShowTopDivider() {
        return isShowTopDivider;
    }

    public boolean isShowTopWhiteDivider() {
        return isShowTopWhiteDivider;
    }

    public QuotesDetailFinanceInfoEntity setShowTopDivider(boolean showTopDivider) {
        isShowTopDivider = showTopDivider;
        return this;
    }

    public QuotesDetailFinanceInfoEntity setShowTopWhiteDivider(boolean showTopWhiteDivider) {
        isShowTopWhiteDivider = showTopWhiteDivider;
        return this;
    }
}
