/*
 * Turns a company introduction record into an ordered list of label and value rows for display.
 * buildItems checks fourteen getters in a fixed order and pairs each non-empty value with the
 * caption at the matching index of basicInfoLabels. It skips null or empty values, so the list
 * holds between zero and fourteen rows. The other two arrays hold captions for a shorter summary
 * and for share capital figures.
 */
package com.priroren.stock.util;

import android.text.TextUtils;

import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.bean.CompanyIntroBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建Company基本信息
 *
 */
public class CompanyInfoBuilder {


    /**
     * Index i is the caption for the i-th check in buildItems, so inserting, removing or
     * reordering a label shifts the caption of every later row unless the getters move with it.
     */
    public static final String[] basicInfoLabels = new String[]{"股票代码", "公司名称", "所属市场", "所属行业", "上市日期", "发行价格", "每手股数", "注册地点", "公司主席", "公司秘书", "员工数量", "电话", "网址", "公司介绍"};
    public static final String[] summaryInfoLabels = new String[]{"公司名称", "上市日期", "发行价格", "每手股数", "公司主席", "所属行业", "公司简介",};
    public static final String[] shareInfoLabels = new String[]{"总股本", "港股股本", "最新股本变动时间", "变动原因"};


    /**
     * Rows keep the array order and close any gaps: if the stock code and company name are empty,
     * the first row is the market row at index 2. A null data argument throws NullPointerException
     * on the first getter.
     */
    public static List<KeyValueItemData> buildItems(CompanyIntroBean.DataBean data) {
        List<KeyValueItemData> itemList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getStockCode())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[0], data.getStockCode()));
        }
        if (!TextUtils.isEmpty(data.getCompanyName())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[1], data.getCompanyName()));
        }
        if (!TextUtils.isEmpty(data.getBoardName())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[2], data.getBoardName()));
        }
        if (!TextUtils.isEmpty(data.getIndustry())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[3], data.getIndustry()));
        }
        if (!TextUtils.isEmpty(data.getIpoDate())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[4], data.getIpoDate()));
        }
        if (!TextUtils.isEmpty(data.getListingPrice())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[5], data.getListingPrice()));
        }
        if (!TextUtils.isEmpty(data.getLots())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[6], data.getLots()));
        }
        if (!TextUtils.isEmpty(data.getRegisteredAddress())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[7], data.getRegisteredAddress()));
        }
        if (!TextUtils.isEmpty(data.getChairman())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[8], data.getChairman()));
        }
        if (!TextUtils.isEmpty(data.getSecretary())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[9], data.getSecretary()));
        }
        if (!TextUtils.isEmpty(data.getEmployeeNumbers())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[10], data.getEmployeeNumbers()));
        }
        if (!TextUtils.isEmpty(data.getTel())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[11], data.getTel()));
        }
        if (!TextUtils.isEmpty(data.getWebSite())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[12], data.getWebSite()));
        }
        if (!TextUtils.isEmpty(data.getIntroduction())) {
            itemList.add(new KeyValueItemData(basicInfoLabels[13], data.getIntroduction()));
        }
        return itemList;
    }
}
