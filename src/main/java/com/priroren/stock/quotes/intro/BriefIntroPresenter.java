/*
 * Turns a parsed company-profile bean into the flat list of multi-type rows shown on the brief
 * intro screen. Fetching and JSON binding come from the inherited ObjectHandler path, and
 * onDataParsed passes the built rows plus the bean to the view. buildItems emits sections in a
 * fixed order, most of them a header, an optional divider and then rows, and it adds a spacer
 * before a section only when an earlier section was already added. Header, divider and spacer
 * objects are created once and reused across calls. setStockCode must be called before data
 * arrives so the industry row gets the right jump type.
 */
package com.priroren.stock.quotes.intro;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefDisclaimerData;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefIntroBean;
import com.priroren.stock.quotes.json.ObjectHandler;
import com.priroren.stock.quotes.model2.DefaultDataPresenter;
import com.priroren.stock.quotes.view2.BriefIntroView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.CompanyInfoBuilder;

import java.util.ArrayList;
import java.util.List;

public class BriefIntroPresenter extends ObjectHandler<BriefIntroBean.DataBean> {

    /**
     * Kept as BriefIntroView because the superclass stores the same object only as a
     * ProgressListener.
     */
    private BriefIntroView view;
    /**
     * A single list is reused: buildItems clears and refills it and returns this same instance, so
     * the view holds a list that the next call overwrites.
     */
    private List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * Empty until setStockCode is called; only addCompanyOverview reads it, to choose the industry
     * jump type.
     */
    private String stockCode = "";

    public BriefIntroPresenter(BriefIntroView view) {
        super(view);
        this.view = view;
    }

    // 分区标题
    private MultiHeaderEntity companyOverviewHeader;
    private MultiHeaderEntity issueRecordHeader;
    private MultiHeaderEntity stockChangeHeader;
    private MultiHeaderEntity mainBusinessHeader;
    private MultiHeaderEntity mainHolderHeader;
    private MultiHeaderEntity shareHoldsChangeHeader;
    private MultiHeaderEntity seniorExecutiveHeader;
    private MultiHeaderEntity bonusHeader;
    private MultiHeaderEntity splitCombinationHeader;
    private MultiHeaderEntity buyBackHeader;

    // 分割线
    private MultiHeaderEntity shareHoldsDivider;
    /**
     * Dividers are created lazily like the headers; of these, only seniorExecutiveDivider has text
     * set on it.
     */
    private MultiHeaderEntity seniorExecutiveDivider;
    private MultiHeaderEntity bonusDivider;
    private MultiHeaderEntity splitCombinationDivider;
    private MultiHeaderEntity buyBackDivider;

    // 分区间隔线
    private MultiHeaderEntity ipoSpacer;
    private MultiHeaderEntity stockChangeSpacer;
    private MultiHeaderEntity mainBusinessSpacer;
    private MultiHeaderEntity mainHolderSpacer;
    private MultiHeaderEntity shareHoldsSpacer;
    private MultiHeaderEntity seniorExecutiveSpacer;
    private MultiHeaderEntity bonusSpacer;
    private MultiHeaderEntity splitCombinationSpacer;
    private MultiHeaderEntity buyBackSpacer;

    /**
     * 判断是否有的数据信息
     */
    private boolean hasPriorSection = false;

    /**
     * This is invoked from the superclass constructor before this class's fields are assigned, so
     * it may only pass this along, as it does here.
     */
    @Override
    protected DefaultDataPresenter createModel() {
        return new DefaultDataPresenter(this);
    }

    /**
     * Tells ObjectHandler which class the data text is bound to.
     */
    @Override
    protected Class<BriefIntroBean.DataBean> getDataClass() {
        return BriefIntroBean.DataBean.class;
    }

    /**
     * Builds the rows for one response; data must not be null, since its getters are called
     * without a check. Example: with an overview, no IPO record, a stock change and a disclaimer,
     * the list is overview header, overview rows, stock-change spacer, stock-change header, its
     * key-value rows, then the disclaimer.
     */
    protected List<MultiItemEntity> buildItems(BriefIntroBean.DataBean data) {
        // Clearing first keeps the previous stock's rows out of the result.
        displayItems.clear();

        // 公司简介
        BriefIntroBean.DataBean.CompanyOverviewBean overviewBean = data.getCompanyOverview();
        if (overviewBean != null) {
            if (companyOverviewHeader == null) {
                // The third constructor argument is 0 for every section header, 11 for every
                // spacer and 12 to 16 for the dividers.
                companyOverviewHeader = new MultiHeaderEntity("公司简介", 1, 0);
            }
            displayItems.add(companyOverviewHeader);

            addCompanyOverview(overviewBean);

            hasPriorSection = true;
        } else {
            // Reset here so that a true value left over from the previous call cannot put a spacer
            // above the first section.
            hasPriorSection = false;
        }

        // IPO发行记录（可能有）
        if (data.getHasIPOInformation() == 1) {
            // This check is what keeps a spacer from ever appearing above the first emitted
            // section.
            if (hasPriorSection) {
                if (ipoSpacer == null) {
                    ipoSpacer = new MultiHeaderEntity("", 1, 11);
                }
                displayItems.add(ipoSpacer);
            }
            // Set even though the IPO section is only a header, so the section after it still gets
            // a spacer.
            hasPriorSection = true;

            if (issueRecordHeader == null) {
                issueRecordHeader = new MultiHeaderEntity("发行记录", 0, 2);
            }
            // The IPO section consists of this header alone; no detail rows are built for it here.
            displayItems.add(issueRecordHeader);
        }

        // 股本变动（股本变动不为空）
        if (data.getStockNumChange() != null) {
            if (hasPriorSection) {
                if (stockChangeSpacer == null) {
                    stockChangeSpacer = new MultiHeaderEntity("", 0, 11);
                }
                displayItems.add(stockChangeSpacer);
            }
            hasPriorSection = true;

            if (stockChangeHeader == null) {
                stockChangeHeader = new MultiHeaderEntity("股本变动", 3, 0);
            }
            displayItems.add(stockChangeHeader);

            BriefIntroBean.DataBean.StockNumChangeBean stockNumChange = data.getStockNumChange();
            // Each of the four stock-change fields becomes a row only when non-empty, using
            // shareInfoLabels indexes 0 to 3, so the section can be a bare header.
            if (!TextUtils.isEmpty(stockNumChange.getTotalStockNum())) {
                MultiItemEntity totalNumItem = new KeyValueItemData(CompanyInfoBuilder.shareInfoLabels[0],
                        stockNumChange.getTotalStockNum(),
                        3);
                displayItems.add(totalNumItem);
            }

            if (!TextUtils.isEmpty(stockNumChange.getHkStockNum())) {
                MultiItemEntity hkChangeItem = new KeyValueItemData(CompanyInfoBuilder.shareInfoLabels[1],
                        stockNumChange.getHkStockNum(),
                        3);
                displayItems.add(hkChangeItem);
            }
            if (!TextUtils.isEmpty(stockNumChange.getDate())) {
                MultiItemEntity changeDateItem = new KeyValueItemData(CompanyInfoBuilder.shareInfoLabels[2],
                        stockNumChange.getDate(),
                        3);
                displayItems.add(changeDateItem);
            }
            if (!TextUtils.isEmpty(stockNumChange.getReason())) {
                MultiItemEntity reasonItem = new KeyValueItemData(CompanyInfoBuilder.shareInfoLabels[3],
                        stockNumChange.getReason(),
                        3);
                displayItems.add(reasonItem);
            }
        }

        // 主营构成（主营业务存在）
        if (data.getMainBusiness() != null && !StringUtil.isListEmpty(data.getMainBusiness().getList())) {
            if (hasPriorSection) {
                if (mainBusinessSpacer == null) {
                    mainBusinessSpacer = new MultiHeaderEntity("", 2, 11);
                }
                displayItems.add(mainBusinessSpacer);
            }
            hasPriorSection = true;

            if (mainBusinessHeader == null) {
                mainBusinessHeader = new MultiHeaderEntity("主营构成", 4, 0);
            }
            // An empty date clears the reused header's date so a previous stock's date does not stick.
            mainBusinessHeader.setParams_1(StringUtil.nullToEmpty(data.getMainBusiness().getDate()));
            displayItems.add(mainBusinessHeader);

            // The whole main-business bean is added as one row; the share-holding, executive,
            // bonus, split and buy-back sections instead add each list element as its own row.
            displayItems.add(data.getMainBusiness());
        }

        // 主要股东（股东信息存在）
        if (data.getMainHolder() != null && !StringUtil.isListEmpty(data.getMainHolder().getList())) {
            if (hasPriorSection) {
                if (mainHolderSpacer == null) {
                    mainHolderSpacer = new MultiHeaderEntity("", 3, 11);
                }
                displayItems.add(mainHolderSpacer);
            }
            hasPriorSection = true;

            if (mainHolderHeader == null) {
                mainHolderHeader = new MultiHeaderEntity("主要股东", 5, 0);
            }
            displayItems.add(mainHolderHeader);

            displayItems.add(data.getMainHolder());
        }

        // 持股变动(不为空)
        if (data.getShareHoldsChange() != null && !StringUtil.isListEmpty(data.getShareHoldsChange().getList())) {
            if (hasPriorSection) {
                if (shareHoldsSpacer == null) {
                    shareHoldsSpacer = new MultiHeaderEntity("", 3, 11);
                }
                displayItems.add(shareHoldsSpacer);
            }
            hasPriorSection = true;

            if (shareHoldsChangeHeader == null) {
                shareHoldsChangeHeader = new MultiHeaderEntity("持股变动", 6, 0);
            }
            displayItems.add(shareHoldsChangeHeader);

            if (shareHoldsDivider == null) {
                shareHoldsDivider = new MultiHeaderEntity("", 0, 12);
            }
            displayItems.add(shareHoldsDivider);

            // Each element becomes its own row directly below the divider, in the list's order.
            displayItems.addAll(data.getShareHoldsChange().getList());
        }

        // 公司高管(数据不为空)
        if (data.getSeniorExecutiveList() != null && !StringUtil.isListEmpty(data.getSeniorExecutiveList().getSeniorExecutives())) {
            if (hasPriorSection) {
                if (seniorExecutiveSpacer == null) {
                    seniorExecutiveSpacer = new MultiHeaderEntity("", 3, 11);
                }
                displayItems.add(seniorExecutiveSpacer);
            }
            hasPriorSection = true;

            if (seniorExecutiveHeader == null) {
                seniorExecutiveHeader = new MultiHeaderEntity("公司高管", 7, 0);
            }
            displayItems.add(seniorExecutiveHeader);

            if (seniorExecutiveDivider == null) {
                seniorExecutiveDivider = new MultiHeaderEntity("", 0, 13);
            }
            // Because the divider object is reused, a missing currency is written as an empty
            // string rather than keeping the previous stock's value.
            if (!TextUtils.isEmpty(data.getSeniorExecutiveList().getCurrency())) {
                seniorExecutiveDivider.setParams_1(data.getSeniorExecutiveList().getCurrency());
            } else {
                seniorExecutiveDivider.setParams_1("");
            }
            displayItems.add(seniorExecutiveDivider);

            // The executive rows follow the divider that carries the currency.
            displayItems.addAll(data.getSeniorExecutiveList().getSeniorExecutives());
        }


        // 分红派息(数据不为空)
        if (data.getBonusList() != null && !StringUtil.isListEmpty(data.getBonusList().getList())) {
            if (hasPriorSection) {
                if (bonusSpacer == null) {
                    bonusSpacer = new MultiHeaderEntity("", 3, 11);
                }
                displayItems.add(bonusSpacer);
            }
            hasPriorSection = true;

            if (bonusHeader == null) {
                bonusHeader = new MultiHeaderEntity("分红派息", 8, 0);
            }
            displayItems.add(bonusHeader);

            if (bonusDivider == null) {
                bonusDivider = new MultiHeaderEntity("", 0, 14);
            }
            displayItems.add(bonusDivider);

            displayItems.addAll(data.getBonusList().getList());
        }

        // 拆股合股 (数据不为空)
        if (data.getSplitCombinationList() != null && !StringUtil.isListEmpty(data.getSplitCombinationList().getList())) {
            if (hasPriorSection) {
                if (splitCombinationSpacer == null) {
                    splitCombinationSpacer = new MultiHeaderEntity("", 3, 11);
                }
                displayItems.add(splitCombinationSpacer);
            }
            hasPriorSection = true;

            if (splitCombinationHeader == null) {
                splitCombinationHeader = new MultiHeaderEntity("拆股合股", 9, 0);
            }
            displayItems.add(splitCombinationHeader);

            if (splitCombinationDivider == null) {
                splitCombinationDivider = new MultiHeaderEntity("", 0, 15);
            }
            displayItems.add(splitCombinationDivider);

            displayItems.addAll(data.getSplitCombinationList().getList());
        }

        // 回购记录 (数据不为空)
        if (data.getBuyBackDetailList() != null && !StringUtil.isListEmpty(data.getBuyBackDetailList().getRecordList())) {
            if (hasPriorSection) {
                if (buyBackSpacer == null) {
                    buyBackSpacer = new MultiHeaderEntity("", 3, 11);
                }
                displayItems.add(buyBackSpacer);
            }

            if (buyBackHeader == null) {
                buyBackHeader = new MultiHeaderEntity("回购记录", 10, 0);
            }
            displayItems.add(buyBackHeader);

            if (buyBackDivider == null) {
                buyBackDivider = new MultiHeaderEntity("", 0, 16);
            }
            displayItems.add(buyBackDivider);

            displayItems.addAll(data.getBuyBackDetailList().getRecordList());
        }

        // 免责声明
        if (!TextUtils.isEmpty(data.getDisclaimers())) {
            // The disclaimer always comes last and never has a spacer above it.
            BriefDisclaimerData disclaimerData = new BriefDisclaimerData(data.getDisclaimers());
            displayItems.add(disclaimerData);
        }
        // With no overview, no IPO flag of 1, no non-empty section lists and no disclaimer, this
        // is an empty list.
        return displayItems;
    }

    /**
     * 构建简要信息中的公司简介内容
     */
    private void addCompanyOverview(final BriefIntroBean.DataBean.CompanyOverviewBean overviewBean) {
        // Adds overview rows in the order of summaryInfoLabels indexes 0 to 6, skipping any text
        // field that is empty.
        if (!TextUtils.isEmpty(overviewBean.getCompanyName())) {
            MultiItemEntity companyNameItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[0],
                    overviewBean.getCompanyName(),
                    1);
            displayItems.add(companyNameItem);
        }

        if (!TextUtils.isEmpty(overviewBean.getIpoDate())) {
            MultiItemEntity ipoItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[1],
                    overviewBean.getIpoDate(),
                    1);

            displayItems.add(ipoItem);
        }
        if (!TextUtils.isEmpty(overviewBean.getListingPrice())) {
            MultiItemEntity priceItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[2],
                    overviewBean.getListingPrice(),
                    1);
            displayItems.add(priceItem);
        }

        // The lot row is added unconditionally, unlike the other overview rows, with its value
        // converted by String.valueOf.
        MultiItemEntity lotsItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[3],
                String.valueOf(overviewBean.getLots()),
                1);
        displayItems.add(lotsItem);

        if (!TextUtils.isEmpty(overviewBean.getChairman())) {
            MultiItemEntity chairmanItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[4],
                    overviewBean.getChairman(),
                    1);
            displayItems.add(chairmanItem);
        }

        if (!TextUtils.isEmpty(overviewBean.getIndustry())) {
            KeyValueItemData industryItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[5],
                    overviewBean.getIndustry(),
                    1);
            // The industry id, as text, becomes the row's jump target.
            industryItem.setJumpUrl(String.valueOf(overviewBean.getIndustryId()));
            // The jump type is 0 when StockMarketUtil.isHkIndexType accepts the current stockCode
            // and 1 otherwise, so stockCode must be set before the data is parsed.
            if (StockMarketUtil.isHkIndexType(stockCode)) {
                industryItem.setJumpType(0);
            } else {
                industryItem.setJumpType(1);
            }
            displayItems.add(industryItem);
        }

        if (!TextUtils.isEmpty(overviewBean.getIntroduction())) {
            MultiItemEntity introItem = new KeyValueItemData(CompanyInfoBuilder.summaryInfoLabels[6],
                    overviewBean.getIntroduction(),
                    1);
            displayItems.add(introItem);
        }
    }

    /**
     * This affects only rows built after the call; rows already handed to the view keep their jump
     * type.
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    @Override
    protected void onDataParsed(BriefIntroBean.DataBean dataBean) {
        // ObjectHandler calls this after the data text has been bound to DataBean; the rows and
        // the bean go to the view together.
        List<MultiItemEntity> items = buildItems(dataBean);
        view.showIntro(items, dataBean);
    }
}
