/*
 * Describes one row of a quote-detail header section for a multi-type adapter: a title, a
 * subtitle, a section item type and four display flags. getItemType always returns 0, so
 * sectionItemType is what tells rows of this type apart. Each setter returns this, so a row can be
 * built in one chained expression. Unless changed, the arrow and top divider show and the bottom
 * line and white divider stay hidden.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuotesDetailHeaderInfoEntity implements MultiItemEntity {
    private String title;

    private int sectionItemType;

    private String subTitle;

    private boolean isShowArrow = true;

    private boolean isShowTopDivider = true;

    private boolean isShowBottomLine = false;

    private boolean isShowTopWhiteDivider = false;

    public QuotesDetailHeaderInfoEntity setSectionItemType(int sectionItemType) {
        this.sectionItemType = sectionItemType;
        return this;
    }

    @Override
    public int getItemType() {
        // Returns the literal 0, the same view type SectionMultipleItem returns, so an adapter
        // holding both sees one type number for both.
        return 0;
    }

    public int getSectionItemType() {
        return sectionItemType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public QuotesDetailHeaderInfoEntity setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public QuotesDetailHeaderInfoEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public QuotesDetailHeaderInfoEntity setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
        return this;
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public QuotesDetailHeaderInfoEntity setShowBottomLine(boolean showBottomLine) {
        isShowBottomLine = showBottomLine;
        return this;
    }

    public boolean isShowTopDivider() {
        return isShowTopDivider;
    }

    public boolean isShowTopWhiteDivider() {
        return isShowTopWhiteDivider;
    }

    public QuotesDetailHeaderInfoEntity setShowTopDivider(boolean showTopDivider) {
        isShowTopDivider = showTopDivider;
        return this;
    }

    public QuotesDetailHeaderInfoEntity setShowTopWhiteDivider(boolean showTopWhiteDivider) {
        isShowTopWhiteDivider = showTopWhiteDivider;
        return this;
    }
}
