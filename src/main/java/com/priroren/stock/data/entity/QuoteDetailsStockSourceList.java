/*
 * Keeps one process-wide HorizontalStockListData in a static field and refills it from a list of
 * stock contexts on a background thread. setStockSourceList filters and converts the input off the
 * caller's thread, then assigns the result to the shared holder once it is built. ClearAll empties
 * whatever list the holder has at that moment.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.ArrayList;
import java.util.List;

public class QuoteDetailsStockSourceList<T> {
    public static String selType;
    public static String selid;
    public static HorizontalStockListData mHorizontalStockListData= new HorizontalStockListData();

    public static void ClearAll() {
        // Clears the list in place instead of replacing it, so anyone holding the same list
        // reference also sees it empty.
        if (mHorizontalStockListData.getList()!=null &&mHorizontalStockListData.getList().size() > 0){
            mHorizontalStockListData.getList().clear();
        }
    }

    /**
     * Returns null at once; the converted list reaches mHorizontalStockListData only when the
     * spawned thread finishes. Only StockDataContext elements whose market is neither a fund nor a
     * portfolio become ListBean entries. Any exception is printed, and the earlier list stays in
     * place.
     */
    public static <T> QuoteDetailsStockSourceList<T> setStockSourceList(final List<T> stockList){
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<HorizontalStockListData.ListBean> list=new ArrayList<>();
                    for (int i = 0; i < stockList.size(); i++) {
                        if (stockList.get(i) instanceof StockDataContext){
                            StockDataContext stockDataContext= (StockDataContext) stockList.get(i);
                            HorizontalStockListData.ListBean bean=new HorizontalStockListData.ListBean();
                            if (!StockMarketUtil.isFundType(stockDataContext.getStockMarket()) &&
                                    !StockMarketUtil.isPortfolioType(stockDataContext.getStockMarket())){
                                bean.setInnercode(stockDataContext.getInnerCode());
                                bean.setStockcode(stockDataContext.getStockCode());
                                bean.setMarket(stockDataContext.getStockMarket());
                                bean.setStockname(stockDataContext.getStockName());
                                list.add(bean);
                            }
                        }else if (stockList.get(i) instanceof StockDataContext){

                        }
                    }
                    mHorizontalStockListData.setList(list);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        thread.start();



        return null;
    }
}
