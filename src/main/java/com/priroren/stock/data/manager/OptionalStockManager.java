/*
 * Keeps the in-memory watch-list membership that screens query and toggle, plus the recent-stock,
 * recent-fund and my-stock code lists, which are saved as comma-joined strings through
 * PreferenceStore. Membership is the key set of optionalCodeMap. fetchOptionalList fills it first
 * from the local "全部" group, and its observer then replaces it with the server list. Toggling adds
 * or removes a code locally, calls OptionalApiClient and repaints an add button; removal asks for
 * confirmation first. All state is static, so every screen sees the same set.
 */
package com.priroren.stock.data.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.optional.bean.ProductData;
import com.priroren.stock.activity.main.fragment.optional_group.bean.CacheOptionalBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.optional.request.OptionalApiClient;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.BackHandler;
import com.priroren.stock.ui.component.dialog.ConfirmDialogFragment;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.AppInfo;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OptionalStockManager extends BaseDataManager {

    /**
     * Holds StockDataContext entries. myStocks points at this same list object, and cacheStockList
     * refills it in place so the two stay in step; reassigning this field would split them.
     */
    public static List<StockDataContext> stockContexts = new ArrayList<>();
    /**
     * Backing list for type 0, and any type other than 1 or 2, in getCodeList; it is persisted
     * under "save_mystock".
     */
    private static List<String> myStockCodes = new ArrayList<>();

    /**
     * Type 1 list, persisted under "save_recentStock"; addVisitRecord puts the newest code first.
     */
    private static List<String> recentStockCodes = new ArrayList<>();

    /**
     * Type 2 list, persisted under "save_recentFund".
     */
    private static List<String> recentFundCodes = new ArrayList<>();

    /**
     * Only keys matter, because isOptional tests containsKey. Values may therefore be null (local
     * adds), "" (server fetch) or an OptionalBean (local group seed). optionalMap refers to this
     * same instance, so this field must not be reassigned.
     */
    public static ArrayMap<String, Object> optionalCodeMap = new ArrayMap<>();
    /** The same membership map under the name the Kotlin services read it by. */
    public static final ArrayMap<String, Object> optionalMap = optionalCodeMap;

    /**
     * Ordered copy of the codes, cleared and rebuilt only by fetchOptionalList, its observer and
     * init. addOptionalCode and removeOptionalCode leave it untouched, so it can lag behind the
     * map between fetches.
     */
    public static List<String> optionalCodeList = new ArrayList<>();

    /** The user's stocks (the same list as stockContexts) and the ones picked for an action. */
    public static List<StockDataContext> myStocks = stockContexts;
    public static List<StockDataContext> selectedStocks = new ArrayList<>();

    public interface ToggleListener {
        void onToggled(boolean isNowOptional);
    }

    /** Told whether the stock is in the watch list after addStock. */
    public interface SelectStockCallback {
        void onResult(boolean result);
    }

    /**
     * Adds the stock to the watch list (the add branch of the toggle; a stock already in it stays),
     * then reports whether it is in the list; an empty code reports false.
     */
    public static void addStock(String stockCode, String marketType, SystemBasicActivity activity,
                                SelectStockCallback callback) {
        // An empty code ends the call with false. Otherwise the callback gets true, whether the
        // stock was just added or was already present.
        if (StockCommonUtils.isEmpty(stockCode)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // Only a code not yet in the map is sent to the server, so repeated calls send no
        // duplicate add request. No observer is passed, so the server's answer is not followed
        // here.
        if (!isOptional(stockCode)) {
            OptionalApiClient.addOptional(stockCode, "", "", null);
            addOptionalCode(stockCode);
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Toggles and repaints a text and icon pair; the observer is handed only to the server add
     * call.
     */
    public static void toggleOptional(String stockCode, String marketType, TextView tv, ImageView iv,
                                      SystemBasicActivity activity,
                                      BaseApiObserver<String> requestPushListListener) {
        applyOptionalToggle(stockCode, marketType, tv, iv, null, activity, requestPushListListener);
    }

    /**
     * Same toggle, but it reports the new state through the listener instead of repainting views.
     */
    public static void toggleOptionalWithListener(String stockCode, String marketType,
                                                   SystemBasicActivity activity,
                                                   ToggleListener listener,
                                                   BaseApiObserver<String> requestPushListListener) {
        applyOptionalToggle(stockCode, marketType, null, null, listener, activity, requestPushListListener);
    }

    private static void applyOptionalToggle(String stockCode, String marketType,
                                             TextView tv, ImageView iv,
                                             ToggleListener listener,
                                             SystemBasicActivity activity,
                                             BaseApiObserver<String> requestPushListListener) {
        // Any exception while deciding or showing the dialog is printed and swallowed, so neither
        // the views nor the listener hear of it.
        try {
            if (StockCommonUtils.isEmpty(stockCode)) return;
            // A stock already in the map takes the remove path behind a confirmation dialog that
            // cannot be dismissed. A new stock is added at once, without asking.
            if (isOptional(stockCode)) {
                ConfirmDialogFragment.newInstance("确定删除自选", "确定")
                        .setWidth(DensityUtils.dp2px(activity, 300f))
                        .setDismissible(false)
                        .setListener(new BackHandler.DialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // Runs only on confirm. The local entry is dropped before the
                                // server delete, so isOptional turns false immediately. The button
                                // is repainted only when both views were given, since
                                // toggleOptionalWithListener passes null for them.
                                removeOptionalCode(stockCode);
                                OptionalApiClient.deleteOptional(stockCode, "", null);
                                if (tv != null && iv != null) {
                                    updateOptionalButton(false, tv, iv);
                                }
                                if (listener != null) {
                                    listener.onToggled(false);
                                }
                                ToastTool.showToast("已删除自选");
                                // Records the removal under a key built as "hq.market.fenshi."
                                // plus the market slug plus ".zixuan", with the parameter
                                // zixuan=off.
                                MarketKeyUtil.storeValueWithParams(activity,
                                        "hq.market.fenshi." + StockMarketUtil.getMarketSlug(marketType) + ".zixuan", "",
                                        new ObjectParams("zixuan", "off").getParams());
                            }

                            @Override
                            public void onDialogCancelClick() {
                                if (listener != null) {
                                    listener.onToggled(false);
                                }
                            }
                        })
                        .showInActivity(activity);
            } else {
                // The add path passes the caller's observer to the server call, then marks the
                // code locally right away. The button and listener therefore show the new state
                // without waiting for that observer.
                OptionalApiClient.addOptional(stockCode, "", "", requestPushListListener);
                addOptionalCode(stockCode);
                if (tv != null && iv != null) {
                    updateOptionalButton(true, tv, iv);
                }
                if (listener != null) {
                    listener.onToggled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each context's inner code to the membership map only. Empty codes are skipped by
     * addOptionalCode, and nothing is sent to the server. The list must not be null.
     */
    public static void addOptionalStocks(List<StockDataContext> selectedStocks){
        int size = selectedStocks.size();
        for(int i = 0; i < size; i++){

            addOptionalCode(selectedStocks.get(i).getInnerCode());
        }
    }

    public static void addOptionalFromTag(ImageView iv) {
        if (iv == null) {
            return;
        }
        String code;
        // The view's tag must be a SearchResponse.SearchData. A future is keyed by its contract
        // code and anything else by its inner code, matching how joinStockCodes names the same
        // items.
        SearchResponse.SearchData searchData = (SearchResponse.SearchData) iv.getTag();
        if (searchData.getIsFutures() == 1)
            code = searchData.getContractcode();
        else
            code  = searchData.getInnercode();

        if(TextUtils.isEmpty(code)) return;

        optionalCodeMap.put(code,null);
    }


    public static void addOptionalCode(String code){

        // Empty or null codes are ignored, and a repeated code just overwrites its own key, so the
        // map never holds duplicates. Only membership changes here; optionalCodeList and the
        // server are not touched.
        if(TextUtils.isEmpty(code)) return;

        optionalCodeMap.put(code,null);
    }

    public static void clearRecentList(int type) {
        // Clears the live list from getCodeList, in memory only. The stored string stays until
        // saveCodeList or persistCodeList writes the now-empty list as "".
        List<String> disCodeList = getCodeList(type);

        disCodeList.clear();
    }


    /**
     * 刷新自选列表
     */
    public static io.reactivex.observers.DisposableObserver<String> fetchOptionalList() {
        // 自选信息更新

        BaseApiObserver<String> addPushListListener = createOptionalListCallback();

        //获取全部分组
        List<GroupItemBean> stockGroups = StockUtils.loadAllGroups();
        // Local seeding happens before the request, so membership is filled while the server call
        // runs. If the group list is empty, or no group is named "全部", the request is still made
        // without seeding.
        if (!StockCommonUtils.isListEmpty(stockGroups)) {
            int stockGroupsSize = stockGroups.size();
            for (int i = 0; i < stockGroupsSize; i++) {
                //获取到全部分组
                GroupItemBean groupItemBean = stockGroups.get(i);
                if (TextUtils.equals("全部", groupItemBean.getName())) {
                    //从全部中获取所有商品对象
                    List<OptionalBean> optionalList = groupItemBean.getOptionalList();
                    // The map and list are cleared only when the group has items; an empty "全部"
                    // group leaves the earlier membership in place.
                    if (!StockCommonUtils.isListEmpty(optionalList)) {
                        optionalCodeMap.clear();
                        optionalCodeList.clear();
                        int allSize = optionalList.size();
                        for (int j = 0; j < allSize; j++) {
                            OptionalBean optionalBean = optionalList.get(j);
                            optionalCodeMap.put(optionalBean.getInnerCode(), optionalBean);
                            optionalCodeList.add(optionalBean.getInnerCode());
                        }
                    }
                    ServiceFactory.getLiveService().getOptionalList(AppInfo.getSessionId())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(addPushListListener);
                    // Returning here keeps it to one request per call; the request below covers
                    // the case where no group matched.
                    return addPushListListener;
                }
            }
            ServiceFactory.getLiveService().getOptionalList(AppInfo.getSessionId())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(addPushListListener);
        } else {
            ServiceFactory.getLiveService().getOptionalList(AppInfo.getSessionId())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(addPushListListener);
        }

        // The returned observer lets the caller dispose of the pending request.
        return addPushListListener;
    }

    /**
     * Observer for the server list. Errors are ignored, and a null body, null data or empty list
     * leaves the current membership alone, so an empty server answer never wipes the local seed.
     */
    private static BaseApiObserver<String> createOptionalListCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                // 处理异常（若不需处理，可不进行实现）
            }

            @Override
            public void onSuccess(String responseResult) {
                try {
                    CacheOptionalBean cacheOptionalBean = CommonDataParser.fromJson2(responseResult, CacheOptionalBean.class);
                    if (cacheOptionalBean == null || cacheOptionalBean.getData() == null) {
                        return;
                    }
                    List<ProductData> optionalsBean = cacheOptionalBean.getData().getOptionals();
                    if (StockCommonUtils.isListEmpty(optionalsBean)) {
                        return;
                    }

                    int size = optionalsBean.size();
                    // A non-empty answer replaces both the map and the list with the server's
                    // product codes, in the server's order. Every value is "", since only keys are
                    // read.
                    optionalCodeMap.clear();
                    optionalCodeList.clear();
                    for (int i = 0; i < size; i++) {
                        ProductData productData = optionalsBean.get(i);
                        optionalCodeMap.put(productData.getProductCode(), "");
                        optionalCodeList.add(productData.getProductCode());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Empty codes are ignored. The map entry goes first, so isOptional turns false even if the
     * group update below throws.
     */
    public static void removeOptionalCode(String code) {
        if(TextUtils.isEmpty(code)) return;

        optionalCodeMap.remove(code);

        try{
            List<GroupItemBean> stockGroups = StockUtils.loadAllGroups();
            if (!StockCommonUtils.isListEmpty(stockGroups)) {
                int size = stockGroups.size();
                for (int i = 0; i < size; i++) {
                    GroupItemBean itemBean = stockGroups.get(i);
                    // Every group named "全部" is handled, because the loop does not stop at the
                    // first one. Only the first bean with a matching inner code is removed from
                    // each.
                    if(itemBean != null && TextUtils.equals(itemBean.getName(), "全部")){
                        List<OptionalBean> beans = itemBean.getOptionalList();
                        if(!StockCommonUtils.isListEmpty(beans)){
                            int ssize = beans.size();
                            int stockBeanPosition = -1;
                            for(int j = 0; j < ssize; j++){
                                OptionalBean bean = beans.get(j);
                                if(TextUtils.equals(bean.getInnerCode(), code)){
                                    stockBeanPosition = j;
                                    break;
                                }
                            }
                            if(stockBeanPosition != -1){
                                beans.remove(stockBeanPosition);
                            }
                            // The group is written back through ActivityHelper even when no bean
                            // matched; in that case its list is unchanged.
                            ActivityHelper.getInstance().updateGroup(itemBean.getGroupId(), itemBean.getPosition(), itemBean.getName(), itemBean.getCount(), itemBean.getIsVisible(), itemBean.getIsSystemGroup(), beans);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the live backing list, not a copy, so changes by callers alter the shared state.
     * Type 1 gives recent stocks, 2 gives recent funds, and 0 or any other value gives the
     * my-stock list.
     */
    public static List<String> getCodeList(int type) {
        if (type == 1) {
            return recentStockCodes;
        } else if (type == 2) {
            return recentFundCodes;
        } else {
            return myStockCodes;
        }
    }

    /**
     * For example, type 1 with recent stocks [A, B] gives "A,B", and an empty list gives "".
     */
    public static String joinCodeList(int type) {
        List<String> targetList = getCodeList(type);
        return listToString(targetList);
    }


    /**
     * Futures are named by contract code and other items by inner code, comma-separated with no
     * trailing comma. For example, a future with contract X followed by a stock with inner code B
     * gives "X,B". A null or empty list gives "".
     */
    public static String joinStockCodes(List<StockDataContext> stocks) {
        if (stocks == null) return "";
        StringBuffer codes = new StringBuffer();
        int len = stocks.size();
        for (int i = 0; i < len; i++) {
            if(stocks.get(i).getIsFutures() == 1){
                codes.append(stocks.get(i).getContractcode());
            } else {
                codes.append(stocks.get(i).getInnerCode());
            }
            if (i != len - 1) {
                codes.append(",");
            }
        }

        return codes.toString();
    }


    public static void addRecentRequest(SystemBasicActivity activity, int requestID, String inCode, String shareId,
                                        int type) {

        // An empty inner code drops the request, except for request id 95, which is queued even
        // without a code.
        if (StockCommonUtils.isEmpty(inCode) && requestID != 95) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext(requestID);
        requestContext.setInnerCode(inCode);
        requestContext.setStockMark(shareId);
        requestContext.setType(type);

        // The context is marked as a fragment request before it is handed to the activity's
        // request cache.
        requestContext.setFragmentRequest(true);
        activity.addRequestToRequestCache(requestContext);
    }

    /**
     * Writes with isRecycle set to true, which PreferenceStore turns into an apply that returns
     * before the disk write.
     */
    public static void saveCodeList(Context context, int type) {
        persistCodeList(context, type, true);
    }

    /**
     * The list is joined and stored under getPrefKey(type); isRecycle false uses a blocking commit
     * instead.
     */
    public static void persistCodeList(Context context, int type, boolean isRecycle) {
        String s = listToString(getCodeList(type));
        PreferenceStore.persistStringValue(context, getPrefKey(type), s, isRecycle);
    }

    public static void loadCodeList(Context context, int type) {
        // The live list is cleared before reading, so a missing or empty stored string leaves it
        // empty rather than keeping old codes. Stored duplicates are kept as they are.
        getCodeList(type).clear();
        String s = PreferenceStore.getStringValue(context, getPrefKey(type));
        List<String> codeList = stringToList(s);
        if (codeList != null) {
            getCodeList(type).addAll(codeList);
        }
    }

    public static void removeCodeFromList(Context context, String data, int type) {
        String prefKey = getPrefKey(type);
        // data must be the full comma-joined list as it should remain, for example "A,C" after
        // removing B from "A,B,C". It overwrites the stored string, and the live list is reloaded
        // from it. The reload sees the new value because apply updates the SharedPreferences
        // in-memory copy at once.
        PreferenceStore.saveStringValue(context, prefKey, data);

        loadCodeList(context, type);
    }

    public static void refreshOptionalView(String stockCode,TextView tv, ImageView iv) {
        // Repaints from the current map membership, so it reflects local adds and removes whatever
        // the server later answers.
        if (isOptional(stockCode)) {
            updateOptionalButton(true, tv, iv);
        } else {
            updateOptionalButton(false, tv, iv);
        }
    }

    public static void updateOptionalButton(boolean isAddOptional, TextView tv, ImageView iv) {
        // Each view is null-checked on its own, so callers may pass only the text or only the
        // icon, as deleteStock does.
        if (!isAddOptional) {
            if (tv != null) {
                tv.setText("加自选");
            }
            if (iv != null) {
                iv.setImageResource(R.drawable.add_one_selector_gray_light);
            }
        } else {
            if (tv != null) {
                tv.setText("已添加");
            }
            if (iv != null) {
                if (MyApplicationLike.SKIN_MODE == 1) {
                    iv.setImageResource(R.drawable.add_checked_1);
                } else {
                    iv.setImageResource(R.drawable.add_checked_1);
                }
            }
        }
    }

    public static boolean isOptional(String stockCode) {
        boolean isOptional = false;
        try {
            // Only key presence counts; any exception is swallowed and reported as not optional.
            isOptional = optionalCodeMap.containsKey(stockCode);
        } catch (Exception e) {
        }
        return isOptional;

    }

    /**
     * Must stay in step with getCodeList: types 1, 2 and every other value map to the same lists
     * here as there, so each list round-trips through its own key.
     */
    public static String getPrefKey(int type) {
        if (type == 1) {
            return "save_recentStock";
        } else if (type == 2) {
            return "save_recentFund";
        } else {
            return "save_mystock";
        }
    }

    /** Joins codes as "A,B,C"; an empty list gives "". */
    private static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** Splits "A,B,C" into codes; null for an empty or null string. */
    private static List<String> stringToList(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // Empty segments are dropped, so "A,,B" gives [A, B]. A string of only commas gives an
        // empty list, not null.
        for (String code : s.split(",")) {
            if (!TextUtils.isEmpty(code)) {
                list.add(code);
            }
        }
        return list;
    }

    // ---- the same watch-list helpers under the names other screens call them by

    /** Clears the membership set before the lists are loaded at start. */
    public static void init() {
        optionalCodeMap.clear();
        optionalCodeList.clear();
    }

    /**
     * Clears and refills in place rather than replacing the list, which keeps myStocks pointing at
     * the current contents; null leaves it empty.
     */
    public static void cacheStockList(List<StockDataContext> stocks) {
        stockContexts.clear();
        if (stocks != null) {
            stockContexts.addAll(stocks);
        }
    }

    public static String buildStockCodes(List<StockDataContext> stocks) {
        return joinStockCodes(stocks);
    }

    public static String getInnerCodes(List<StockDataContext> stocks) {
        return joinStockCodes(stocks);
    }

    public static String a(int type) {
        return joinCodeList(type);
    }

    public static boolean c(String stockCode, int type) {
        return isOptional(stockCode);
    }

    public static void refreshButton(String stockCode, TextView tv, ImageView iv) {
        refreshOptionalView(stockCode, tv, iv);
    }

    public static void refreshState(String stockCode, TextView tv, ImageView iv) {
        refreshOptionalView(stockCode, tv, iv);
    }

    public static void updateOptionalView(boolean isAddOptional, TextView tv, ImageView iv) {
        updateOptionalButton(isAddOptional, tv, iv);
    }

    public static void setOptionalView(boolean isAddOptional, TextView tv, ImageView iv) {
        updateOptionalButton(isAddOptional, tv, iv);
    }

    public static void setButtonState(boolean isAddOptional, TextView tv, ImageView iv) {
        updateOptionalButton(isAddOptional, tv, iv);
    }

    public static void addLocalOptional(String stockCode) {
        addOptionalCode(stockCode);
    }

    public static void addLocal(String stockCode, int type) {
        addOptionalCode(stockCode);
    }

    public static void addOptional(String stockCode, int type) {
        addOptionalCode(stockCode);
    }

    public static void updateCache(String stockCode, int type) {
        addOptionalCode(stockCode);
    }

    public static void removeLocal(String stockCode, int type) {
        removeOptionalCode(stockCode);
    }

    /**
     * The list must not be null; each inner code is removed locally only, with no server call.
     */
    public static void removeStocks(List<StockDataContext> stocks) {
        for (StockDataContext stock : stocks) {
            removeOptionalCode(stock.getInnerCode());
        }
    }

    public static void clearStocks(int type) {
        clearRecentList(type);
    }

    public static void a(ImageView iv, int type) {
        addOptionalFromTag(iv);
    }

    public static void a(ImageView iv, int type, android.view.View view, SystemBasicActivity activity) {
        addOptionalFromTag(iv);
    }

    public static void sendRequest(SystemBasicActivity activity, int requestID, String inCode, String shareId, int type) {
        addRecentRequest(activity, requestID, inCode, shareId, type);
    }

    public static void toggle(String stockCode, String marketType, TextView tv, ImageView iv, SystemBasicActivity activity) {
        toggleOptional(stockCode, marketType, tv, iv, activity, null);
    }

    public static void toggleMyStock(String stockCode, String marketType, TextView tv, ImageView iv, SystemBasicActivity activity) {
        toggleOptional(stockCode, marketType, tv, iv, activity, null);
    }

    public static void a(String stockCode, String marketType, int type, TextView tv, SystemBasicActivity activity) {
        toggleOptional(stockCode, marketType, tv, null, activity, null);
    }

    public static void addOptional(String stockCode, String marketType, TextView tv, ImageView iv,
                                   SystemBasicActivity activity, BaseApiObserver<String> requestPushListListener) {
        toggleOptional(stockCode, marketType, tv, iv, activity, requestPushListListener);
    }

    /** Removes the stock from the watch list, locally and on the server, without asking. */
    public static void deleteStock(String stockCode, String marketType, int type, TextView tv, SystemBasicActivity activity) {
        // Unlike the toggle, this removes at once without a dialog and repaints only the text
        // view.
        removeOptionalCode(stockCode);
        OptionalApiClient.deleteOptional(stockCode, "", null);
        if (tv != null) {
            updateOptionalButton(false, tv, null);
        }
    }

    public static void updateMyStock(SystemBasicActivity activity, int requestID, String inCode, String shareId, int type) {
        addRecentRequest(activity, requestID, inCode, shareId, type);
    }

    /** Puts the stock first in the recent list of the type (1 stocks, 2 funds). */
    public static void addVisitRecord(String code, int type) {
        // Removes any earlier copy before inserting at the front, so the list stays free of
        // duplicates with the most recent first: [B, A] with A visited becomes [A, B]. The list is
        // not trimmed, and types other than 1 or 2 land in the my-stock list.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        List<String> list = getCodeList(type);
        list.remove(code);
        list.add(0, code);
    }

    public static void recordVisit(String code, int type) {
        addVisitRecord(code, type);
    }
}
