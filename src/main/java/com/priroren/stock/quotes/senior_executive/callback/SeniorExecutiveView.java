/*
 * Declares the display side of the senior executive screen, which receives parsed data or an error
 * code for each page.
 */
package com.priroren.stock.quotes.senior_executive.callback;

import com.priroren.stock.quotes.brief_intro.senior_executive.bean.SeniorExecutiveBean;

public interface SeniorExecutiveView {
    void showData(SeniorExecutiveBean.DataBean data);
    /** @param type 0:网络错误，1:数据为空，2:数据格式错误, 3:解析异常*/
    void showError(int page, int type);

}
