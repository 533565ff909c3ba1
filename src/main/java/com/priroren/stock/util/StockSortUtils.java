/*
 * Sorts stock lists and checks watchlist groups. The price and change-rate sorts run a recursive
 * merge sort in place on the caller's list; a serialized deep copy serves only as a scratch list
 * of the same size, and values come from display strings parsed by StockUtils.parseSignedDouble.
 * The within-markets variants group stocks by rank market into a static LinkedHashMap in
 * rankMarkets order, sort each group ascending, reverse it on request and join the groups.
 * needsGroupRefresh compares the open OptionalFragment pages with the stored group records, and
 * sortGroupsByPosition orders groups by position. Each static map is cleared at the start of its
 * call and holds that call's groups afterwards.
 */
package com.priroren.stock.util;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.optional.view.OptionalFragment;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.tool.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class StockSortUtils {
    /**
     * Groups from the latest sortByNowPriceWithinMarkets call, keyed by rank market. The map's
     * insertion order sets the market order of the result.
     */
    private static LinkedHashMap<Integer,List<StockDataContext>> rankMarketCache=new LinkedHashMap<>();
    /**
     * Groups for sortByChangeRateWithinMarkets, kept in a separate map, so neither sort clears the
     * other's groups.
     */
    private static LinkedHashMap<Integer,List<StockDataContext>> rankMarketCacheSecond=new LinkedHashMap<>();
    /**
     * Copies by writing the list to an in-memory object stream and reading it back, so the list
     * and every element must be Serializable. On any failure the trace is printed and an empty
     * list is returned.
     */
    public static <E>  List<E> deepCopy(List<E> src)  {
        List<E> dest=new ArrayList<>();
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = null;
            ObjectInputStream in = null;
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            dest = (List<E>) in.readObject();
        }catch (Exception e){
            e.printStackTrace();
        }
        return dest;
    }



    /**
     * 判断是否需要刷新分组
     */
    public static boolean  needsGroupRefresh(List<Fragment> fragmentList, List<GroupItemBean> groupItemBeanList){
        boolean  refreshGroup=false;
        // When StringUtil.isListEmpty reports no fragments, a refresh is needed at once.
        if(StringUtil.isListEmpty(fragmentList)){
            refreshGroup=true;
            return refreshGroup;
        }
        int fragmentSize=fragmentList.size();
        //循环遍历Fragment判断是否需要刷新分组
        for(int i=0;i<fragmentSize;i++) {
            if(fragmentList.get(i) instanceof OptionalFragment) {
                OptionalFragment optionalFragment = (OptionalFragment) fragmentList.get(i);
                GroupItemBean groupItemBean = StockUtils.queryGroupItem(optionalFragment.getGroupId());
                if(groupItemBean == null || !"全部".equals(groupItemBean.getName()) && !groupItemBean.getIsVisible())  {
                    refreshGroup = true;
                    break;
                }
                if(!TextUtils.equals(optionalFragment.getGroupName(), groupItemBean.getName())){
                    refreshGroup = true;
                    break;
                }
            }
        }
        // Second pass, run only if the first found nothing. Each visible group record is matched
        // by group id to a fragment, and the record's position is compared with that fragment's
        // index in the whole fragment list, counting entries that are not OptionalFragment.
        // Example: a visible group at position 2 whose fragment sits at index 1 gives true.
        if(!refreshGroup){
            if(!StringUtil.isListEmpty(groupItemBeanList)){
                int  groupItemBeanSize=groupItemBeanList.size();
                for(int j=0;j<groupItemBeanSize;j++){
                    GroupItemBean groupItemBean=groupItemBeanList.get(j);
                    if(groupItemBean.getIsVisible()){
                        boolean  hasSameGroupId=false;
                        for(int i=0;i<fragmentSize;i++){
                            if(fragmentList.get(i) instanceof OptionalFragment) {
                                OptionalFragment optionalFragment = (OptionalFragment) fragmentList.get(i);
                                if (optionalFragment.getGroupId()==groupItemBean.getGroupId()){
                                   if(i!=groupItemBean.getPosition()){
                                       refreshGroup=true;
                                       hasSameGroupId=true;
                                       break;
                                   }
                                   hasSameGroupId=true;
                               }
                            }
                        }
                        // When no fragment has the group's id, a refresh is needed if the user is
                        // logged in or the group is not named "持仓", and the scan stops either way.
                        if(!hasSameGroupId){
                            //如果已登录,没有分组也刷新
                            if(UserSession.isLoggedIn()||!TextUtils.equals(groupItemBean.getName(),"持仓")){
                                refreshGroup = true;
                            }
                            break;
                        }else{
                            if(refreshGroup){
                                break ;
                            }
                        }
                    }
                }
            }
        }
        return refreshGroup;
    }

    /**
     * 归并排序(升序)
     * @param  data
     *            需要升序排序的数组
     * @param  low
     *            排序数据的最小下标
     * @param  high
     *            排序数据的最大下标
     * @param  temp
     *            一个临时数组 （该数组用来暂时存储排序后的结果）
     */
    private static void mergeSortByNowPrice(List<StockDataContext> data, int low, int high, List<StockDataContext> temp) {
        // Sorts data[low..high] ascending; a range of one item or none is already sorted. temp
        // needs at least high-low+1 slots, because the merge writes into it from index 0.
        if (low < high) {
            int mid = (low + high) / 2;
            //对下标从low到mid的数据进行排序（递归处理）
            mergeSortByNowPrice(data, low, mid, temp);
            //对下标从mid+1到high的数据进行排序（递归处理）
            mergeSortByNowPrice(data, mid + 1, high, temp);
            //把排序好的两堆数据进行汇总（合并）
            mergeByNowPrice(data, low, mid, high, temp);
        }
    }
    /**
     * Merges the sorted runs low..mid and mid+1..high into temp from slot 0, then copies them back
     * to data from index low. Example: runs [1.2, 3.5] and [2.0] starting at index 4 fill temp
     * slots 0-2 with [1.2, 2.0, 3.5], which are copied back to indexes 4-6.
     */
    private static void mergeByNowPrice(List<StockDataContext> data, int low, int mid, int high, List<StockDataContext> temp) {
        int i = low;
        int j = mid + 1;
        int k = 0;
        while (i <= mid && j <= high) {
            StockDataContext stockDataContextI=data.get(i);
            StockDataContext stockDataContextJ=data.get(j);
            // The price is getNowprice when non-empty, else getNewPrice, else the empty string,
            // which is still passed to StockUtils.parseSignedDouble.
            String nowPriceI="";
            String nowPriceJ="";
            if(!TextUtils.isEmpty(stockDataContextI.getNowprice())){
                nowPriceI=stockDataContextI.getNowprice();
            }else if(!TextUtils.isEmpty(stockDataContextI.getNewPrice())){
                nowPriceI=stockDataContextI.getNewPrice();
            }
            if(!TextUtils.isEmpty(stockDataContextJ.getNowprice())){
                nowPriceJ=stockDataContextJ.getNowprice();
            }else if(!TextUtils.isEmpty(stockDataContextJ.getNewPrice())){
                nowPriceJ=stockDataContextJ.getNewPrice();
            }
            double valueI=StockUtils.parseSignedDouble(nowPriceI);
            double valueJ=StockUtils.parseSignedDouble(nowPriceJ);
            // Using <= takes the left item on ties, so stocks with equal prices keep their input
            // order.
            if (valueI <= valueJ) {
                temp.set(k++, data.get(i++));
            } else {
                temp.set(k++, data.get(j++));
            }
        }
        // 上面的循环退出后，把剩余的元素依次加入到temp数组中
        while (i <= mid) {
            temp.set(k++, data.get(i++));
        }
        while (j <= high) {
            temp.set(k++, data.get(j++));
        }
        // 把有序数组中的数据全部拷贝到原数组中
        for (int t = 0; low <= high;) {
            data.set(low++, temp.get(t++));
        }
    }




    /**
     * Sorts the list in place by ascending price. The deep copy only supplies a scratch list of
     * the right size; its slots are overwritten during merging.
     */
    public static void sortStocksByNowPrice(List<StockDataContext> data){
        if(StringUtil.isListEmpty(data)){
            return;
        }
        List temp=deepCopy(data);
        mergeSortByNowPrice(data, 0, data.size() - 1, temp);
    }

    /**
     * 按照市场排序,市场内部按照nowprice排序
     */
    public static List<StockDataContext> sortByNowPriceWithinMarkets(List<StockDataContext> data, List<Integer> rankMarkets,boolean isReverse) {
        // With no rankMarkets, the input list itself is returned unsorted. Otherwise a new list is
        // built: stocks whose market is not listed are left out, and a market listed twice keeps
        // one group at its first position.
        List<StockDataContext> datas=new ArrayList<>();
        if(!StringUtil.isListEmpty(rankMarkets)){
            rankMarketCache.clear();
            int rankMarketSize=rankMarkets.size();
            int dataSize=data.size();
            for(int i=0;i<rankMarketSize;i++){
                int  rankMarket=rankMarkets.get(i);
                List<StockDataContext>  dataContexts=new ArrayList<>();
                for(int j=0;j<dataSize;j++){
                    StockDataContext stockDataContext=data.get(j);
                    // Groups hold the caller's own objects, so sorting a group reorders only that
                    // group list, not data.
                    if(stockDataContext.getRankmarket()==rankMarket){
                        dataContexts.add(stockDataContext);
                    }
                }
                rankMarketCache.put(rankMarket,dataContexts);
            }


            Set<Integer>  keys=rankMarketCache.keySet();
            for(Integer rankMarket:keys){
                List<StockDataContext>   dataContexts=rankMarketCache.get(rankMarket);
                if(StringUtil.isListEmpty(dataContexts)){
                    continue;
                }
                List temp=deepCopy(dataContexts);
                mergeSortByNowPrice(dataContexts, 0, dataContexts.size() - 1, temp);
                // Reversing each group gives descending prices within a market while the markets
                // stay in rankMarkets order. Example: rankMarkets [2, 1], market 1 prices {5, 3},
                // market 2 price {7} and isReverse true give 7, 5, 3.
                if(isReverse){  Collections.reverse(dataContexts);}
                datas.addAll(dataContexts);
            }

        }else{
            datas=data;
        }
        return datas;
    }


    /**
     * Same in-place ascending sort as sortStocksByNowPrice, but keyed by change rate.
     */
    public static void sortStocksByChangeRate(List<StockDataContext> data){
        if(StringUtil.isListEmpty(data)){
            return;
        }
        List temp=deepCopy(data);
        mergeSortByChangeRate(data, 0, data.size() - 1, temp);
    }

    /**
     * 按照市场排序,市场内部按照涨跌幅排序
     */
    public static List<StockDataContext> sortByChangeRateWithinMarkets(List<StockDataContext> data, List<Integer> rankMarkets,boolean isReverse) {
        List<StockDataContext> datas=new ArrayList<>();
        if(!StringUtil.isListEmpty(rankMarkets)){
            rankMarketCacheSecond.clear();
            int rankMarketSize=rankMarkets.size();
            int dataSize=data.size();
            for(int i=0;i<rankMarketSize;i++){
                int  rankMarket=rankMarkets.get(i);
                List<StockDataContext>  dataContexts=new ArrayList<>();
                for(int j=0;j<dataSize;j++){
                    StockDataContext stockDataContext=data.get(j);
                    if(stockDataContext.getRankmarket()==rankMarket){
                        dataContexts.add(stockDataContext);
                    }
                }
                rankMarketCacheSecond.put(rankMarket,dataContexts);
            }


            Set<Integer>  keys=rankMarketCacheSecond.keySet();
            for(Integer rankMarket:keys){
                List<StockDataContext>   dataContexts=rankMarketCacheSecond.get(rankMarket);
                if(StringUtil.isListEmpty(dataContexts)){
                    continue;
                }
                List temp=deepCopy(dataContexts);
                mergeSortByChangeRate(dataContexts, 0, dataContexts.size() - 1, temp);
                if(isReverse){  Collections.reverse(dataContexts);}
                datas.addAll(dataContexts);
            }

        }else{
            datas=data;
        }
        return datas;
    }



    /**
     * 对分组按照position排序
     */
    public static void sortGroupsByPosition(List<GroupItemBean> data){
        // A bubble sort by ascending getPosition. Items are swapped only when strictly greater, so
        // equal positions keep their order. Each outer pass moves the largest remaining position
        // to the end, and all dataSize passes always run.
        if(StringUtil.isListEmpty(data)){return;}
        int  dataSize=data.size();
        for(int i=0;i<dataSize;i++){
            int  postion=0;
            while (postion<dataSize-i-1){
                if(data.get(postion).getPosition()>data.get(postion+1).getPosition()){
                    GroupItemBean  groupItemBean=data.get(postion+1);
                    data.set(postion+1,data.get(postion));
                    data.set(postion,groupItemBean);
                }
                postion++;
            }
        }
    }

    /**
     * 归并排序(升序)
     * @param  data
     *            需要升序排序的数组
     * @param  low
     *            排序数据的最小下标
     * @param  high
     *            排序数据的最大下标
     * @param  temp
     *            一个临时数组 （该数组用来暂时存储排序后的结果）
     */
    private static void mergeSortByChangeRate(List<StockDataContext> data, int low, int high, List<StockDataContext> temp) {
        // Same contract as mergeSortByNowPrice: sorts data[low..high] ascending using temp from
        // slot 0.
        if (low < high) {
            int mid = (low + high) / 2;
            //对下标从low到mid的数据进行排序（递归处理）
            mergeSortByChangeRate(data, low, mid, temp);
            //对下标从mid+1到high的数据进行排序（递归处理）
            mergeSortByChangeRate(data, mid + 1, high, temp);
            //把排序好的两堆数据进行汇总（合并）
            mergeByChangeRate(data, low, mid, high, temp);
        }
    }
    private static void mergeByChangeRate(List<StockDataContext> data, int low, int mid, int high, List<StockDataContext> temp) {
        int i = low;
        int j = mid + 1;
        int k = 0;
        while (i <= mid && j <= high) {
            StockDataContext stockDataContextI=data.get(i);
            StockDataContext stockDataContextJ=data.get(j);
            String changeRateI="";
            String changeRateJ="";
            try {
                // The rate is getUpdownrateshow when non-empty, otherwise getChangeRateShow as
                // returned, without an emptiness check.
                if(!TextUtils.isEmpty(stockDataContextI.getUpdownrateshow())){
                    changeRateI=stockDataContextI.getUpdownrateshow();
                }else {
                    changeRateI=stockDataContextI.getChangeRateShow();
                }
                if(!TextUtils.isEmpty(stockDataContextJ.getUpdownrateshow())){
                    changeRateJ=stockDataContextJ.getUpdownrateshow();
                }else {
                    changeRateJ=stockDataContextJ.getChangeRateShow();
                }
                double valueI=StockUtils.parseSignedDouble(changeRateI);
                double valueJ=StockUtils.parseSignedDouble(changeRateJ);
                // Ties take the left item, so the sort is stable; e.g. parsed values 1.5 and -0.8
                // put the -0.8 stock first.
                if (valueI <= valueJ) {
                    temp.set(k++, data.get(i++));
                } else {
                    temp.set(k++, data.get(j++));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // 上面的循环退出后，把剩余的元素依次加入到temp数组中
        while (i <= mid) {
            temp.set(k++, data.get(i++));
        }
        while (j <= high) {
            temp.set(k++, data.get(j++));
        }
        // 把有序数组中的数据全部拷贝到原数组中
        for (int t = 0; low <= high;) {
            data.set(low++, temp.get(t++));
        }
    }





    // ---- The same helpers under the names their callers use ----

    public static void sortByPrice(List<StockDataContext> data) {
        sortStocksByNowPrice(data);
    }

    public static void sortByChangeRate(List<StockDataContext> data) {
        // Alias that forwards unchanged to sortStocksByChangeRate.
        sortStocksByChangeRate(data);
    }

    public static List<StockDataContext> sortByPriceInRank(List<StockDataContext> data, List<Integer> rankMarkets, boolean isReverse) {
        // Alias that forwards to sortByNowPriceWithinMarkets and returns its list, which is the
        // input itself when rankMarkets is empty.
        return sortByNowPriceWithinMarkets(data, rankMarkets, isReverse);
    }

    public static List<StockDataContext> sortByChangeRateInRank(List<StockDataContext> data, List<Integer> rankMarkets, boolean isReverse) {
        // Alias that forwards to sortByChangeRateWithinMarkets with the same return rules.
        return sortByChangeRateWithinMarkets(data, rankMarkets, isReverse);
    }
}
