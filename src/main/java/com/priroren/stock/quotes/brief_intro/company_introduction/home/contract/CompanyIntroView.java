/*
 * View side of the company profile screen. It receives the built key-value rows and whether the
 * retrospect flag should show.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.contract;

import com.priroren.stock.data.entity.KeyValueItemData;

import java.util.List;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public interface CompanyIntroView {

    void showList(List<KeyValueItemData> list);

    void showRetrospectFlag(boolean shouldShow);

}
