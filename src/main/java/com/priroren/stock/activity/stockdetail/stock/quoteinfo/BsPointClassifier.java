/*
 * Reduces a chart element's list of buy/sell points to one integer state with a small state
 * machine, walked in list order. The first point sets a state from 1 to 4 from its type and short
 * flag. Later points may move a buy state to 5, a sell state to 6, or either one to 7 when the
 * types mix. Two public entry points run the same walk on two element types and share isBuyState,
 * and -1 means there are no points.
 */
package com.priroren.stock.activity.stockdetail.stock.quoteinfo;

import android.text.TextUtils;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

/**
 * BS点分类器
 * 根据BS点列表识别当前处于哪种买卖状态
 */
public class BsPointClassifier {

    /**
     * Returns -1 for an empty list, otherwise a value from 1 to 7. For example, B long then B
     * short gives 1 then 5, and B long then S gives 1 then 7.
     */
    public static int classifyBsPoints(StockImageElement element) {
        List<BSPointBean.DataBean> dataBeans = element.getBsPointList();

        if (!StockCommonUtils.isListEmpty(dataBeans)) {
            int currentState = -1;

            for (int i = 0, size = dataBeans.size(); i < size; i++) {
                BSPointBean.DataBean dataBean = dataBeans.get(i);

                if (currentState == -1) {
                    // 初始状态
                    if (TextUtils.equals("B", dataBean.getBsType())) {
                        if (dataBean.getIsShort() == 1) {
                            currentState = 3;  // B点空单
                        } else {
                            currentState = 1;  // B点多单
                        }
                    } else {
                        if (dataBean.getIsShort() == 1) {
                            currentState = 4;  // S点空单
                        } else {
                            currentState = 2;  // S点多单
                        }
                    }
                } else {
                    // 状态转换
                    if (isBuyState(currentState)) {
                        if (TextUtils.equals("B", dataBean.getBsType())) {
                            // A repeated point of the same side and direction changes nothing, and
                            // state 5 stays 5 for further B points of either direction.
                            if (currentState == 1 && dataBean.getIsShort() == 1) {
                                currentState = 5;  // B点双单：多单->空单
                            } else if (currentState == 3 && dataBean.getIsShort() != 1) {
                                currentState = 5;  // B点双单：空单->多单
                            }
                        } else {
                            currentState = 7;  // B点与S点混合
                        }
                    } else {
                        // The sell side needs the type to be exactly "S". Any other type, null
                        // included, counts as a mix and gives 7, unlike the first-point branch,
                        // which treats any non-"B" type as sell.
                        if (TextUtils.equals("S", dataBean.getBsType())) {
                            if (currentState == 2 && dataBean.getIsShort() == 1) {
                                currentState = 6;  // S点双单：多单->空单
                            } else if (currentState == 4 && dataBean.getIsShort() != 1) {
                                currentState = 6;  // S点双单：空单->多单
                            }
                        } else {
                            currentState = 7;  // B点与S点混合
                        }
                    }
                }
            }

            return currentState;
        }

        return -1;
    }

    /**
     * Same state machine as classifyBsPoints, applied to the norsatra element and bean types;
     * the two must be kept in step.
     */
    public static int classifyQuoteBsPoints(com.norsatra.base.data.StockImageElement element) {
        // The list holds the same bean type as in classifyBsPoints; only the element class differs
        // between the two walks.
        List<BSPointBean.DataBean> dataBeans = element.getBsPointList();

        if (!StockCommonUtils.isListEmpty(dataBeans)) {
            int currentState = -1;

            for (int i = 0, size = dataBeans.size(); i < size; i++) {
                BSPointBean.DataBean dataBean = dataBeans.get(i);

                if (currentState == -1) {
                    // 初始状态
                    if (TextUtils.equals("B", dataBean.getBsType())) {
                        if (dataBean.getIsShort() == 1) {
                            currentState = 3;  // B点空单
                        } else {
                            currentState =  1; // B点多单
                        }
                    } else {
                        if (dataBean.getIsShort() == 1) {
                            currentState = 4;  // S点空单
                        } else {
                            currentState = 2;  // S点多单
                        }
                    }
                } else {
                    // 状态转换
                    if (isBuyState(currentState)) {
                        if (TextUtils.equals("B", dataBean.getBsType())) {
                            if (currentState == 1 && dataBean.getIsShort() == 1) {
                                currentState = 5;  // B点双单：多单->空单
                            } else if (currentState == 3 && dataBean.getIsShort() != 1) {
                                currentState = 5;  // B点双单：空单->多单
                            }
                        } else {
                            currentState = 7;  // B点与S点混合
                        }
                    } else {
                        if (TextUtils.equals("S", dataBean.getBsType())) {
                            if (currentState == 2 && dataBean.getIsShort() == 1) {
                                currentState = 6;  // S点双单：多单->空单
                            } else if (currentState == 4 && dataBean.getIsShort() != 1) {
                                currentState = 6;  // S点双单：空单->多单
                            }
                        } else {
                            currentState = 7;  // B点与S点混合
                        }
                    }
                }
            }

            return currentState;
        }

        return -1;
    }

    /**
     * Buy states are 1, 3 and 5; states 2, 4, 6 and 7 all take the sell branch of the walk.
     */
    private static boolean isBuyState(int state) {
        return state == 1 || state == 3 || state == 5;
    }
}
