/*
 * Turns a ContractInfoBean into label/value rows for a contract detail list. collectValues reads
 * the bean's fields in the same order as detailLabels, and buildDetails pairs the two by index. It
 * drops rows whose value is empty and flags each row whose label is in highlightLabels.
 * getLabelResources keys tip texts by those same highlight labels, so a flagged row can find its
 * tip. Reordering labels or values requires the same change on the other side.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.detailbuilder;

import com.priroren.stock.R;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.priroren.stock.activity.stockdetail.futures.bean.ContractDetailData;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractInfoBean;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailBuilder {



    /**
     * Display order of the rows. Index i is paired with the i-th value added by collectValues, so
     * both must keep 13 entries in matching order.
     */
    private static final String[] detailLabels = {"所属交易所", "币种", "合约别名",
            "合约标的", "合约类型", "合约规模",
            "最小变动单位", "一张合约价值", "交易时间",
            "所在时区", "最后交易日", "初始保证金",
            "维持保证金"};

    /**
     * isHighlighted and getLabelResources read indexes 0 to 3 directly, so this array must keep at
     * least four entries.
     */
    public static final String[] highlightLabels = {"合约规模", "最后交易日", "初始保证金", "维持保证金"};


    /**
     * Returns the 13 field values, each made non-null by StockUtils.nonNullString, or an empty
     * list when getData() is null. buildDetails calls it only after checking that getData() is not
     * null.
     */
    private static List<String> collectValues(ContractInfoBean infoBean) {
        List<String> info = new ArrayList<>();
        if (infoBean.getData() != null) {
            info.add(StockUtils.nonNullString(infoBean.getData().getExchangeName()));
            info.add(StockUtils.nonNullString(infoBean.getData().getCurrency()));
            info.add(StockUtils.nonNullString(infoBean.getData().getVarietyName()));
            info.add(StockUtils.nonNullString(infoBean.getData().getTargetName()));
            info.add(StockUtils.nonNullString(infoBean.getData().getContractType()));
            info.add(StockUtils.nonNullString(infoBean.getData().getContractSize()));
            info.add(StockUtils.nonNullString(infoBean.getData().getQuoteUnit()));
            info.add(StockUtils.nonNullString(infoBean.getData().getContractValue()));
            info.add(StockUtils.nonNullString(infoBean.getData().getTradingTime()));
            info.add(StockUtils.nonNullString(infoBean.getData().getTimeZone()));
            info.add(StockUtils.nonNullString(infoBean.getData().getLastTradeDate()));
            info.add(StockUtils.nonNullString(infoBean.getData().getInitialMargin()));
            info.add(StockUtils.nonNullString(infoBean.getData().getMaintMargin()));
        }
        return info;
    }

    /**
     * 合约详情构造器
     */
    public static List<ContractDetailData> buildDetails(ContractInfoBean infoBean) {
        List<ContractDetailData> details = new ArrayList<>();
        // Only a response with code 1 and data yields rows. Any other input, including null, gives
        // an empty list, never null.
        if (infoBean != null && infoBean.getCode() == 1 && infoBean.getData() != null) {
            for (int i = 0; i < detailLabels.length; i++) {
                // Empty values drop their row, so rows can be fewer than labels. The values are
                // rebuilt on every call.
                if (!TextUtils.isEmpty(collectValues(infoBean).get(i))) {
                    details.add(new ContractDetailData(detailLabels[i],
                            collectValues(infoBean).get(i),
                            isHighlighted(detailLabels[i])));
                }
            }
        }
        return details;
    }



    /**
     * 是否属于需要高亮显示的Label
     */
    private static boolean isHighlighted(String value) {
        // equals is called on the constant side, so a null label gives false rather than throwing.
        return highlightLabels[0].equals(value)
                || highlightLabels[1].equals(value)
                || highlightLabels[2].equals(value)
                || highlightLabels[3].equals(value);
    }


    // Maps each highlighted label to the text of its string resource
    public static ArrayMap<String, String> getLabelResources(){
        // A new map is built on each call, with the text read through StockUtils.getStringById
        // each time.
        ArrayMap<String, String> labels = new ArrayMap<>();
        labels.put(highlightLabels[0], StockUtils.getStringById(R.string.contract_size_tip));
        labels.put(highlightLabels[1], StockUtils.getStringById(R.string.contract_last_trade_day_tip));
        labels.put(highlightLabels[2], StockUtils.getStringById(R.string.contract_initial_margin_tip));
        labels.put(highlightLabels[3], StockUtils.getStringById(R.string.contract_maintenance_margin_tip));
        return labels;
    }

}
