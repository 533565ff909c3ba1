/*
 * Loads a company profile and shows it as a list of rows. load(stockCode) starts
 * CompanyIntroRemoteSource, which calls back with onResult(0, body) or onError(0, error). onResult
 * parses a CompanyIntroBean, turns its data into KeyValueItemData rows with CompanyInfoBuilder,
 * and passes them and the retrospect flag to the view. A null bean, null data and parse failures
 * each go to their own private handler.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.bean.CompanyIntroBean;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroCallback;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroDataSource;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.contract.CompanyIntroView;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.model.CompanyIntroRemoteSource;
import com.priroren.stock.util.CompanyInfoBuilder;

import java.util.List;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public class CompanyIntroPresenter implements CompanyIntroCallback {

    private CompanyIntroDataSource dataSource;
    private CompanyIntroView view;

    public CompanyIntroPresenter(CompanyIntroView view) {
        this.dataSource = new CompanyIntroRemoteSource(this);
        this.view = view;
    }


    @Override
    public void load(String stockCode) {
        dataSource.fetch(stockCode);
    }

    @Override
    public void onResult(int action, String t) {
        // Results with any action other than 0 are ignored. An exception from parsing, from
        // building the rows or from either view call lands in the parse-error branch.
        if (action == 0) {//success
            try {
                CompanyIntroBean companyIntroBean = JSON.parseObject(t, CompanyIntroBean.class);
                if (companyIntroBean != null) {
                    //返回数据有效
                    CompanyIntroBean.DataBean data = companyIntroBean.getData();
                    if (data != null) {
                        //有数据
                        final List<KeyValueItemData> items = CompanyInfoBuilder.buildItems(data);
                        view.showList(items);
                        // The flag shows only when hasRetrospectAndProspect equals exactly 1. A
                        // value of 0, 2 or anything else hides it.
                        view.showRetrospectFlag(data.getHasRetrospectAndProspect() == 1);
                    } else {
                        //无数据
                        showEmptyData(action);
                    }
                } else {
                    //返回数据无效
                    showInvalidResponse(action);
                }
            } catch (Exception e) {
                //解析错误
                showParseError(action);
            }
        }
    }

    private void showParseError(int action) {

    }

    private void showInvalidResponse(int action) {

    }

    private void showEmptyData(int action) {

    }

    @Override
    public void onError(int action, Throwable t) {

    }
}
