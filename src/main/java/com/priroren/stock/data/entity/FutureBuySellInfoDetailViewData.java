/*
 * Mutable view state for one expanded order detail, with indexes defaulting to 0 and 24.
 */
package com.priroren.stock.data.entity;

/*
 * 展开一条下单详情的参数
*/
public class FutureBuySellInfoDetailViewData {
    public int detailsStartIndex = 0;
    public int detailsEndIndex = 24;
    public int step;//成交单子 买进卖出价格的区别
    public boolean isScrollViewSlideing;//scrollview是否在滚动
}
