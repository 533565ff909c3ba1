/*
 * Static helpers used across the stock app. They read strings and colors through the application
 * context and pull trade-account fields out of the cached account bean; the main, US and A-share
 * fund ids come back only when the matching audit status is 9. They also parse numbers out of
 * display text and build display lists for index placeholders, quote key-value rows, IPO detail
 * rows, share channels and bottom-sheet items. syncGroups reconciles the group rows stored through
 * ActivityHelper with a server group list, deleting, re-saving and adding rows by group id.
 * Several builders return shared static lists that the next call reuses and overwrites, and the
 * methods after the helper section are aliases that delegate to the ones above.
 */
package com.priroren.stock.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.StringRes;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.activity.main.fragment.group.presenter.GroupJsonUtils;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractShareBean;
import com.priroren.stock.activity.stockdetail.futures.bean.IQuotationData;
import com.priroren.stock.activity.stockdetail.futures.bean.QuotationBean;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NineIndexEntity;
import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.fragment.newstock.issued.bean.IssuedBasicInfoBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountBean;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.greendao.entity.GroupItemBeanDao;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.bottom.bean.BottomContentBean;
import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.live.share.model.ShareItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 股票业务工具类
 */

public class StockUtils {
    /**
     * Public and not final, so other code may replace this address at run time; the URLs below it
     * are fixed once.
     */
    public static String regDealUrl = "https://h5.broker.example/multipage/regDeal/index.html?packtype=601";
    /**
     * The value of MyApplicationLike.isTestHTTP() is spliced in before the host, and because the
     * field is static final it is read once when the class loads, so a later change of that
     * setting does not reach these URLs.
     */
    public static final String marginSellListUrl = "https://" + MyApplicationLike.isTestHTTP()
            + "hqapi.quotes.example/us/api/MarginSellList";
    public static final String hkMarginListUrl = "https://" + MyApplicationLike.isTestHTTP()
            + "hqapi.quotes.example/api/FinancialStockList/GetHKMargin";
    public static final String shortSellListUrl = "https://" + MyApplicationLike.isTestHTTP()
            + "hqapi.quotes.example/us/api/ShortSellList";
    public static final String hkShortSellListUrl = "https://" + MyApplicationLike.isTestHTTP()
            + "hqhk.quotes.example/hkquote/quotedata/getShortSellList.ashx";
    /**
     * Paired by index with quoteLabelIcons in buildShareChannels, so both arrays must keep the
     * same order and that icon array must be at least as long as this one.
     */
    private static final String[] shareChannelNames = {"微信", "朋友圈", "新浪微博","手机QQ"};
    /**
     * Parallel to groupChannelIcons: entry i names the channel whose icon sits at index i, and
     * getChannelItems reads only indexes 0 and 1.
     */
    private static final String[] groupChannelNames = {"微信", "朋友圈", "手机QQ","新浪微博", "QQ空间"};
    private static final int[] groupChannelIcons = {R.drawable.icon_share_wx, R.drawable.icon_share_wechat, R.drawable.icon_share_qq, R.drawable.icon_share_wb, R.drawable.icon_share_qzone};

    /**
     * The index order matches the nine values built by buildQuoteValues, and fillQuoteList looks
     * up indexes 6, 7 and 8 by position, so reordering here changes which value appears under
     * which label.
     */
    private static final String[] quoteLabels = {"最高", "开盘", "成交量", "最低", "昨收", "昨结", "报价单位","持仓量","持仓日增"};
    private static final int[] quoteLabelIcons = {R.drawable.icon_share_wx, R.drawable.icon_share_wechat, R.drawable.icon_share_wb, R.drawable.icon_share_qq};

    /**
     * Indexes 0 to 17 are used one by one in buildIpoBasicInfo, each tied to a fixed getter of the
     * IPO information bean.
     */
    private static final String[] ipoLabels = {"招股日期", "招股价", "每手股数", "入场费", "认购倍数", "计息天数", "结果公布日", "上市日", "一手中签率", "招股定价", "全球发售股数", "香港发售股数", "国际发售股数", "市值", "所属行业", "绿鞋机制", "保荐人", "承销商"};
    private static final String[] ipoDefaultValues = {"2019-11-08至2019-11-18", "13.10-17.50", "200", "3535.27港币", "17.23倍", "2019-11-22", "2019-11-25", "待中签结果公布后发布", "暂未公布", "8044.00万股","804.40万股", "7239.60万股", "52.32亿元", "房地产", "有", "中信里昂证券资本市场有限公司", "中信里昂证券资本市场有限公司"};

    /**
     * These aliases hold the same strings as the four list URLs above, so they are also fixed at
     * class load.
     */
    public static final String usMarginSellUrl = marginSellListUrl;
    public static final String hkMarginUrl = hkMarginListUrl;
    public static final String usShortSellUrl = shortSellListUrl;
    public static final String hkShortSellUrl = hkShortSellListUrl;
    public static final String[] businessTypes = {"全部业务类型", "资金划转", "公司行动", "其他"};
    public static final String[] shortBusinessTypes = {"全部业务类型", "资金划转"};
    public static final String[] fundFlowDirections = {"全部资金流向", "存入", "转出"};

    /**
     * Four parallel arrays: position i across indexNames, indexCodes, indexMarkets and
     * indexInnerCodes describes one index, and getIndexList walks them by the length of
     * indexNames, so all four must stay equally long and in the same order.
     */
    public static final String[] indexNames = {"恒生指数", "国企指数", "红筹指数", "道指ETF", "纳斯达克100", "标普500ETF","上证指数","深证成指","创业板指"};
    public static final String[] indexCodes = {"HSI", "HSCEI", "HSCCI", "DIA", "QQQ", "SPY","000001","399001","399006"};
    public static final String[] indexMarkets = {"6", "6", "6", "8", "8", "8","3","4","4"};
    public static final int[] indexInnerCodes = {2000, 2001, 2002, 30893, 29043, 31975,2318,2185,2121};

    /**
     * A shared list that getChannelItems clears and refills on each call; anyone holding an
     * earlier result sees it change.
     */
    public static final List<LabelCount> channelItems = new ArrayList<>();
    /**
     * Built lazily once by getIndexList and then returned as the same instance, so changes a
     * caller makes persist for later callers.
     */
    private static List<NineIndexEntity.IndexListBean> indexList = new ArrayList<>();
    /**
     * Reused by buildIpoBasicInfo, which clears it first, so a list returned by an earlier call is
     * emptied and refilled by the next one.
     */
    private static List<IssuedBasicInfoBean> ipoInfoList = new ArrayList<>();
    private static final String[] brokerNames = {"示例甲券商","示例乙券商"};

    private static final int[] brokerIconsA = {R.drawable.broker_yl, R.drawable.broker_tjz};
    private static final int[] brokerIconsB = {R.drawable.broker_yl_1, R.drawable.broker_tjz_1};
    private static final int[][] brokerIconGrid = {
            {R.drawable.icon_stock_lock, R.drawable.icon_unlock_countdown, R.drawable.icon_no_finger_psw, R.drawable.icon_ha},
            {R.drawable.icon_no_stock, R.drawable.icon_input_error, R.drawable.icon_net_error, R.drawable.icon_ha},
    };
    private static final int[] brokerIconSet = {R.drawable.icon_no_stock, R.drawable.icon_input_error, R.drawable.icon_net_error, R.drawable.icon_ha};

    private static final String[][] brokerDescriptions = {
            {"新西兰注册金融服务商", "佣金低至0元","支持日内融交易，最高支持50倍！","支持港股打新，高倍融资！"},
            {"香港证监会持牌券商，拥有1、2、4、5和9号牌照","中银香港资金托管，用户交易安全保障","支持多元化品种稳定交易，服务全球","支持港股打新，国际配售"}
    };

    /**
     * A public mutable map; resetColorCache sets keys 0 to 5 to false.
     */
    public static Map<Integer, Boolean> colorCache = new ArrayMap<>();

    private static final String[] tabNames = {"持仓", "港股", "美股", "沪深","期货","高领持仓"};


    /**
     * Reads the first number in the text and scales it by the text after it. A "亿" suffix
     * multiplies by 10000, no suffix divides by 10000, and any other suffix leaves the value as it
     * is. Examples: "1.5亿" gives 15000, "3000" gives 0.3 and "2.5万" gives 2.5.
     */
    public static double parseAmount(String str){
        double amount = 0;
        String digitStr = "";
        // A decimal is tried first so that "12.5" is read whole instead of stopping at "12"; a
        // plain integer is taken only when no decimal exists.
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            digitStr =  matcher.group(1) == null ? "" : matcher.group(1);
        }else{

            pattern = Pattern.compile("(\\d+)");
            matcher = pattern.matcher(str);
            if (matcher.find()) {
                digitStr =  matcher.group(1) == null ? "" : matcher.group(1);
            }
        }
        // With no digits, digitStr stays empty and Double.parseDouble throws
        // NumberFormatException, which is not caught here, unlike in parseDouble below.
        amount = Double.parseDouble(digitStr);
        // The unit is everything after the first digitStr.length() characters, which is the real
        // suffix only when the number begins the text. With "约1.5亿" the unit becomes "5亿", so no 亿
        // scaling applies and 1.5 is returned.
        String unit = str.substring(digitStr.length());
        if(!TextUtils.isEmpty(unit)){
            if(TextUtils.equals(unit,"亿")){
                amount = amount * 10000;
            }
        }else{
            amount = amount / 10000;
        }
        return amount;
    }

    /**
     * Both helpers read through the application context held by MyApplicationLike, so its instance
     * must exist before they are called.
     */
    public static String getStringById(@StringRes int resId) {
        return MyApplicationLike.getInstance().getContext().getString(resId);
    }
    public static int getColorById(int colorId) {
        return MyApplicationLike.getInstance().getContext().getResources().getColor(colorId);
    }


    /**
     * 状态码为 1、2、3 时返回 open，否则返回 close
     **/
    public static String toSessionState(String key) {
        // Null and any other code, including "0", give "close".
        return TextUtils.equals(key, "1") || TextUtils.equals(key, "2") || TextUtils.equals(key, "3") ? "open" : "close";
    }

    /**
     * 返回默认的券商名称
     */
    public static String getDefaultBrokerName(int type, String broker) {
        // Null and "" both count as empty; any type other than 1 selects the second default name.
        if (TextUtils.isEmpty(broker)) {
            broker = type == 1 ? "示例甲券商" : "示例乙券商";
        }
        return broker;
    }

    /**
     * 判断是否为规定账户类型
     */
    public static boolean isRestrictedType(int type) {
        // True for every type except 1, 2, 4 and 9; for example, 6 gives true and 9 gives false.
        return type != 1 && type != 2 && type != 4 && type != 9;
    }

    /**
     * 判断是否为其它账户类型
     */
    public static boolean isOtherAccountType(int type) {
        // This excludes a different set than isRestrictedType: 1, 2, 4, 6, 8 and 99 give false, so
        // 9 gives true here while it gives false there.
        return type != 1 && type != 2 && type != 4 && type != 6 && type !=8 && type !=99;
    }

    /**
     * 是否有美股资金账户
     */
    public static boolean hasUsFundAccountId(){
        // The instance check guards getUsFundAccountId, which reads userOpenAccountInfo from the
        // instance directly.
        if(MyApplicationLike.getInstance() != null) {
            return !StringUtil.isEmpty(getUsFundAccountId());
        }else{
            return false;
        }
    }

    /**
     * 获取美股资金账户Id
     */
    public static String getUsFundAccountId(){
        // Both the cached account bean and the open-account info must exist; otherwise the result
        // is "".
        if(CacheUtils.TjzCache.getTjzAccountBean() == null || MyApplicationLike.getInstance().userOpenAccountInfo == null ){
            return "";
        }
        // The US id is returned only when the US audit status is 9. Any other status yields ""
        // even if the bean holds an id, which makes hasUsFundAccountId false.
        if(9 == MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4US())
            return CacheUtils.TjzCache.getTjzAccountBean().getTaojinFundAccountId4US();
        else
            return "";
    }

    /**
     * 获取美股完整资金账户Id
     */
    public static String getUsFullFundAccountId(){
        // Unlike getUsFundAccountId, this does not check the audit status.
        return CacheUtils.TjzCache.getTjzAccountBean() == null ? "" : CacheUtils.TjzCache.getTjzAccountBean().getTaojinFullFundAccountId4US();
    }

    /**
     * 获取资金账户编号
     */
    public static String getFundAccountId2() {
        if(CacheUtils.TjzCache.getTjzAccountBean() == null || MyApplicationLike.getInstance().userOpenAccountInfo == null)
            return "";
        // Uses the same status-9 gate as the US and A-share variants, here applied to the main
        // audit status.
        if(9 == MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus())
            return CacheUtils.TjzCache.getTjzAccountBean().getFundAccountId();
        else
            return "";
    }

    /**
     * 获取资金账号前缀
     */
    public static String getFundAccountPrefix() {
        // Built on getFundAccountId2, so it is also "" until that gate passes. Example: "12345-01"
        // gives "12345", and an id without "-" is returned whole.
        String prefix = "";
        String fundAccount = getFundAccountId2();
        if (!TextUtils.isEmpty(fundAccount)) {
            prefix = fundAccount;
            if (fundAccount.contains("-")) {
                prefix = fundAccount.split("-")[0];
            }
        }
        return prefix;
    }

    /**
     * 获取账户类型
     */
    public static String getAccountType2() {
        if(CacheUtils.TjzCache.getTjzAccountBean()==null){
            return "";
        }
        return CacheUtils.TjzCache.getTjzAccountBean().getAccountType();
    }

    /**
     * 获取完整资金账号
     */
    public static String getFullFundAccountId2() {
        // Unlike getFundAccountId2, no audit-status check is made, so the full id can be present
        // while the short id is "".
        if(CacheUtils.TjzCache.getTjzAccountBean()==null){
            return "";
        }
        return CacheUtils.TjzCache.getTjzAccountBean().getFullFundAccountId();
    }

    /**
     * 获取美股资金类别代码
     */
    public static String getFundAccountType4US() {
        if(CacheUtils.TjzCache.getTjzAccountBean()==null){
            return "";
        }
        return CacheUtils.TjzCache.getTjzAccountBean().getTaojinFundAccountType4US();
    }

    /**
     * 获取A股资金账户Id
     */
    public static String getFundAccountId4A(){
        if(CacheUtils.TjzCache.getTjzAccountBean() == null || MyApplicationLike.getInstance().userOpenAccountInfo == null)
            return "";
        if(9 == MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus4A())
            return CacheUtils.TjzCache.getTjzAccountBean().getTaojinFundAccountId4A();
        else
            return "";
    }

    /**
     * 获取A股资金类别代码
     */
    public static String getFundAccountType4A(){
        if(CacheUtils.TjzCache.getTjzAccountBean() == null ){
            return "";
        }
        return CacheUtils.TjzCache.getTjzAccountBean().getTaojinFundAccountType4A();
    }

    /**
     * 获取A股完整资金账户Id
     */
    public static String getFullFundAccountId4A(){
        return CacheUtils.TjzCache.getTjzAccountBean() == null ? "" : CacheUtils.TjzCache.getTjzAccountBean().getTaojinFullFundAccountId4A();
    }

    /**
     * 是否有A股资金账户
     */
    public static boolean hasFundAccount4A(){
        if(MyApplicationLike.getInstance() != null) {
            return !StringUtil.isEmpty(StockUtils.getFundAccountId4A());
        }else{
            return false;
        }
    }

    /**
     * 是否有资金账户
     */
    public static boolean hasFundAccount(){
        if(MyApplicationLike.getInstance() != null) {
            return !StringUtil.isEmpty(StockUtils.getFundAccountId2());
        }else{
            return false;
        }
    }

    /**
     * 获取TOKEN
     */
    public static String getTradeToken2(){
        if(CacheUtils.TjzCache.getTjzAccountBean()==null){
            return "";
        }
        return CacheUtils.TjzCache.getTjzAccountBean().getTradeToken();
    }

    /**
     * 清空交易Token
     */
    public static void clearTradeToken(){
        // The bean is changed and then saved back through saveTjzAccountBean, so the empty token
        // persists in the cache and not only in the object just read.
        if (CacheUtils.TjzCache.getTjzAccountBean() != null) {
            TjzAccountBean accountBean = CacheUtils.TjzCache.getTjzAccountBean();
            accountBean.setTradeToken("");

            CacheUtils.TjzCache.saveTjzAccountBean(accountBean);
        }
    }

    /**
     * 获取邮箱
     */
    public static String getTaojinEmail(){
        // Returns "" when the config data is null or its email is empty.
        if(MyApplicationLike.getInstance().accountH5ConfigData!=null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinEmail())){
            return MyApplicationLike.getInstance().accountH5ConfigData.getTaojinEmail();
        }
        return "";
    }

    /**
     * 是否交易Token过期
     */
    public static boolean isTradeTokenExpired() {
        // effectTime is treated as minutes and converted to milliseconds; with 30 the window is
        // 1,800,000 ms. The difference is taken as an absolute value, so a login time lying more
        // than the window in the future, for instance after a clock change, also counts as
        // expired.
        long loginTime = CacheUtils.TjzCache.getTjzLoginTime();
        int effectTime = CacheUtils.TjzCache.getEffectTime();
        long diff = System.currentTimeMillis() - loginTime;
        return Math.abs(diff) > effectTime * 60 * 1000;
    }

    /**
     * 构建默认指数列表
     */
    public static List<NineIndexEntity.IndexListBean> getIndexList(){
        // The list is built only while it is empty, so the placeholder rows are created once.
        // Later calls return the same list, including any values callers wrote into its beans.
        if(indexList.size() == 0){
            for (int i = 0,size = indexNames.length;i < size;i++){
                NineIndexEntity.IndexListBean indexBean = new NineIndexEntity.IndexListBean();
                // The "--" placeholders show until real quote data replaces them.
                indexBean.setUpDown(" -- ");
                indexBean.setUpDownRate("--");
                indexBean.setNowPx("--");
                indexBean.setStockName(indexNames[i]);
                indexBean.setStockCode(indexCodes[i]);
                indexBean.setInnerCode(indexInnerCodes[i]);
                indexBean.setMarket(indexMarkets[i]);
                indexList.add(indexBean);
            }
        }
        return indexList;
    }

    public static List<LabelCount> getChannelItems() {
        // Clearing before refilling keeps the shared list at exactly two entries however often
        // this is called.
        channelItems.clear();
        for (int i = 0; i < 2; i++) {
            channelItems.add(new LabelCount(groupChannelNames[i], groupChannelIcons[i]));
        }
        return channelItems;
    }

    /**
     * Returns nine values in quoteLabels order: high, open, volume, low, previous close, previous
     * settlement, the given trade status text, open interest and its daily change.
     */
    private static List<String> buildQuoteValues(IQuotationData quotationData,String tradeStatusString) {
        List<String> values = new ArrayList<>();
        values.add(quotationData.high());
        values.add(quotationData.open());
        values.add(quotationData.volume());
        values.add(quotationData.low());

        /*昨收*/
        if(quotationData instanceof ContractShareBean){
            /*期货*/
            ContractShareBean contractShareBean = ((ContractShareBean) quotationData);
            // Raw prices carry priceDigits implied decimals, so rideDouble becomes 10 to that
            // power. With 2 digits, a raw 12345 shows as 123.45; with 0 digits, the raw value is
            // printed unscaled.
            int level = contractShareBean.getData().getPriceDigits();
            double rideDouble = 1;
            for (int i = 0; i < level; i++) {
                rideDouble = rideDouble * 10;
            }
            ((ContractShareBean) quotationData).getData().getQuotation().setRideLevel(rideDouble);
            values.add(level == 0 ? String.valueOf(quotationData.preClose()) : NumberFormatUtil.formatDecimal(quotationData.preClose()/rideDouble, level));
        }else if (quotationData instanceof QuotationBean ) {
            /*港美*/
            QuotationBean quotationBean = ((QuotationBean) quotationData);
            int level = quotationBean.getData().getPriceDigits();
            double rideDouble = 1;
            for (int i = 0; i < level; i++) {
                rideDouble = rideDouble * 10;
            }
            ((QuotationBean) quotationData).getData().setRideLevel(rideDouble);
            values.add(level == 0 ? String.valueOf(quotationData.preClose()) : NumberFormatUtil.formatDecimal(quotationData.preClose() / rideDouble, level));
        }else{
            // Any other IQuotationData gets the literal "~~" as its previous close.
            values.add("~~");
        }
        values.add(quotationData.preSettlement());
        values.add(tradeStatusString);
        values.add(quotationData.openInterest());
        values.add(quotationData.openInterestIncr());
        return values;
    }

    /**
     * Clears keyValues and adds one row per non-empty value, keyed by the label at the same index,
     * so empty values leave no row.
     */
    public static void fillQuoteList(List<KeyValueData> keyValues, IQuotationData quotationData,String tradeStatusString) {
        keyValues.clear();
        List<String> values = buildQuoteValues(quotationData,tradeStatusString);
        boolean flag = false;
        for (int i = 0; i < values.size(); i++) {
            if (!TextUtils.isEmpty(values.get(i))) {
                keyValues.add(new KeyValueData(quoteLabels[i], values.get(i)));
            } else {
                // An empty open interest sets the flag, which then removes the quote-unit,
                // open-interest and daily-change rows together.
                if (quoteLabels[i].equals("持仓量")) {
                    flag = true;
                }
            }
        }
        if (flag) {
            for (int i = 0; i < keyValues.size(); i++) {
                if (quoteLabels[6].equals(keyValues.get(i).getKey())|| quoteLabels[7].equals(keyValues.get(i).getKey())|| quoteLabels[8].equals(keyValues.get(i).getKey())) {
                    keyValues.remove(keyValues.get(i));
                    // Stepping back after remove keeps the next element, which has slid into index
                    // i, from being skipped.
                    i--;
                }
            }
        }
    }

    /**
     * 同步本地分组与服务器分组之间的差异
     */
    public static void syncGroups(List<GroupInfoBean.DataBean.ListBean> groups, int size) {
        /*本地*/
        List<GroupItemBean> groupItemList = loadAllGroups();
        // loadAllGroups returns null only when loading threw; the server list is then saved as it
        // is through GroupJsonUtils. size must not exceed groups.size(), because groups.get(i)
        // runs for every i below size.
        if (groupItemList == null) {
            GroupJsonUtils.saveGroups(groups);
        } else {
            /*本地分组 保存在本地里的分组*/
            int groupItemSize = groupItemList.size();
            // Only when there are more local groups than server groups are the local ones missing
            // from the server deleted. The list is then reloaded, and each of the first size server
            // entries that exists locally is re-saved with the local entry of the same group id.
            if (groupItemSize > size) {
                // Local rows whose group id is absent from the server list are deleted, each one
                // queried again by id before deletion.
                for (int i = 0; i < groupItemSize; i++) {
                    GroupItemBean groupItem = groupItemList.get(i);
                    /*是否在服务器加载的相应的分组中*/
                    if (!containsGroupIdInList(groups, groupItem.getGroupId())) {
                        GroupItemBean entity = queryGroupItem(groupItem.getGroupId());
                        ActivityHelper.getInstance().delete(entity);
                    }
                }
                // The list is reloaded because the deletions changed the table, and the old list
                // would still hold the removed rows.
                groupItemList = loadAllGroups();
                if (!StringUtil.isListEmpty(groupItemList)) {
                    for (int i = 0; i < size; i++) {
                        GroupInfoBean.DataBean.ListBean groupInfo = groups.get(i);
                        if (StockUtils.containsGroupId(groupItemList, groupInfo.getGroupId())) {
                            GroupItemBean groupItem = queryGroupItem(groupInfo.getGroupId());
                            // Keeps the local position and optional list while taking the name,
                            // count and flags from the server; server groups not yet stored
                            // locally are not added on this path.
                            ActivityHelper.getInstance().saveGroup(groupInfo.getGroupId(), groupItem.getPosition(), groupInfo.getGroupName(), groupInfo.getCount(), groupInfo.getIsShow() == 1, groupInfo.getIsSystem() == 1, groupItem.getOptionalList());
                        }
                    }
                } else {
                    // Reached when the reload gives null or an empty list. groupItemSize still
                    // holds the count from before deletion, so new groups are placed after that
                    // offset.
                    updateGroupsFromServer(groups, size, groupItemList, 0, groupItemSize);
                }
            } else {
                // When local groups do not outnumber the server ones, nothing is deleted and the
                // server list is merged in.
                updateGroupsFromServer(groups, size, groupItemList, 0, groupItemSize);
            }
        }
    }

    /**
     * 根据服务端数据更新本地分组
     *
     * @param groups        服务端数据
     * @param size          需要处理的服务端分组数量
     * @param groupItemList 本地分组数据
     * @param startIndex    新增分组的起始计数
     * @param groupItemSize 本地分组数量，用作新增分组位置的偏移
     */
    private static void updateGroupsFromServer(List<GroupInfoBean.DataBean.ListBean> groups,
                                               int size, List<GroupItemBean> groupItemList,
                                               int startIndex, int groupItemSize) {
        // New groups get positions starting at startIndex plus groupItemSize, growing by one per
        // new group, while known groups take their server index i and keep their stored optional
        // list. Example: with 3 local groups and a server list [A known, B new, C new] of size 3,
        // A is saved at 0, B at 3 and C at 4, with B and C given a null list.
        int index = startIndex;
        for (int i = 0; i < size; i++) {
            GroupInfoBean.DataBean.ListBean groupInfo = groups.get(i);
            if (!StockUtils.containsGroupId(groupItemList, groupInfo.getGroupId())) {
                ActivityHelper.getInstance().saveGroup(groupInfo.getGroupId(), index + groupItemSize, groupInfo.getGroupName(), groupInfo.getCount(), groupInfo.getIsShow() == 1, groupInfo.getIsSystem() == 1, null);
                index++;
            } else {
                // queryGroupItem is reached only after containsGroupId found the id in the local
                // list, so a row is expected here.
                GroupItemBean groupItem = queryGroupItem(groupInfo.getGroupId());
                ActivityHelper.getInstance().saveGroup(groupInfo.getGroupId(), i, groupInfo.getGroupName(), groupInfo.getCount(), groupInfo.getIsShow() == 1, groupInfo.getIsSystem() == 1, groupItem.getOptionalList());
            }
        }
    }

    /**
     * 是否包含了某个股票
     */
    public static boolean containsOptionalSymbol(List<OptionalBean> optionals, String symbol) {
        // Symbols compare exactly through TextUtils.equals, so a null symbol matches an item whose
        // symbol is null; a null or empty list gives false.
        if (StringUtil.isListEmpty(optionals)) return false;
        boolean contains = false;
        for (int i = 0, size = optionals.size(); i < size; i++) {
            OptionalBean optionalBean = optionals.get(i);
            if (TextUtils.equals(optionalBean.getSymbol(), symbol)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * 根据代码查找股票
     */
    public static OptionalBean findOptionalBean(List<OptionalBean> optionals, String symbol) {
        // Returns the first item with an equal symbol, or null for a null or empty list or when
        // nothing matches.
        if (StringUtil.isListEmpty(optionals)) return null;
        OptionalBean optionalBean = null;
        for (int i = 0, size = optionals.size(); i < size; i++) {
            OptionalBean item = optionals.get(i);
            if (TextUtils.equals(item.getSymbol(), symbol)) {
                optionalBean = item;
                break;
            }
        }
        return optionalBean;
    }

    /**
     * 是否包含指定ID的分组
     */
    public static boolean containsGroupId(List<GroupItemBean> originGroups, int groupId) {
        // Ids compare as ints, the first match ends the scan, and a null or empty list gives
        // false.
        if (StringUtil.isListEmpty(originGroups)) return false;
        boolean contains = false;
        for (int i = 0, size = originGroups.size(); i < size; i++) {
            GroupItemBean entity = originGroups.get(i);
            if (groupId == entity.getGroupId()) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * 是否包含分组ID
     */
    public static boolean containsGroupIdInList(List<GroupInfoBean.DataBean.ListBean> groups, int groupId) {
        // Same scan as containsGroupId, but over server group entries instead of stored rows.
        if (StringUtil.isListEmpty(groups))
            return false;
        boolean contains = false;
        for (int i = 0, size = groups.size(); i < size; i++) {
            GroupInfoBean.DataBean.ListBean groupInfo = groups.get(i);
            if (groupId == groupInfo.getGroupId()) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * 是否超过分组限制
     */
    public static boolean exceedsGroupLimit(List<GroupItemBean> groups) {
        // System groups are not counted. With 20 or more user groups it shows a toast and returns
        // true, so 19 user groups plus any number of system groups still give false. A null or
        // empty list gives false without a toast.
        if (!StringUtil.isListEmpty(groups)) {
            int count = 0;
            for (int i = 0, size = groups.size(); i < size; i++) {
                GroupItemBean entity = groups.get(i);
                if (!entity.getIsSystemGroup()) {
                    count++;
                }
            }
            if (count >= 20) {
                ToastTool.showToast("超过分组数量限制");
                return true;
            }
        }
        return false;
    }

    /**
     * 查找分组详细信息
     */
    public static GroupInfoBean.DataBean.ListBean findGroupInfo(List<GroupInfoBean.DataBean.ListBean> groups, int groupId) {
        // Returns the first entry with the id, or null when the list is null, empty or has no
        // match.
        GroupInfoBean.DataBean.ListBean match = null;
        if (!StringUtil.isListEmpty(groups)) {
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                GroupInfoBean.DataBean.ListBean info = groups.get(i);
                if (groupId == info.getGroupId()) {
                    match = info;
                    break;
                }
            }
        }
        return match;
    }

    /**
     * 查询分组信息
     */
    public static GroupItemBean queryGroupItem(int groupId) {
        List<GroupItemBean> groupItems = null;
        try {
            // A query on the GroupId column; any exception is printed and leaves the list null.
            groupItems = ActivityHelper.getInstance().daoSession.queryBuilder(GroupItemBean.class).where(GroupItemBeanDao.Properties.GroupId.eq(groupId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the first row when several share the id, and null when there are none.
        return !StringUtil.isListEmpty(groupItems) ? groupItems.get(0) : null;
    }

    /**
     * 加载所有的分组
     */
    public static List<GroupItemBean> loadAllGroups() {
        List<GroupItemBean> groupItemList = null;
        try {
            // On an exception the result stays null, which syncGroups handles by saving the server
            // list whole.
            groupItemList = ActivityHelper.getInstance().loadAll(GroupItemBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupItemList;
    }

    /**
     * Keeps the first 3 and last 4 characters of ids longer than 7, with "****" between them, so
     * "123456789" becomes "123****6789". Ids of 7 or fewer characters, "" and null come back
     * unchanged.
     */
    public static String maskAccountNo(String fullId) {
        if (!TextUtils.isEmpty(fullId)) {
            if (fullId.length() > 7) {
                fullId = String.format("%s****%s", fullId.substring(0, 3), fullId.substring(fullId.length() - 4));
            }
        }
        return fullId;
    }

    public static boolean groupNameExists(String name) {
        boolean exists = false;
        try {
            // Any exception is printed and the result stays false; names compare exactly, case
            // included.
            List<GroupItemBean> groupItems = loadAllGroups();
            if (!StringUtil.isListEmpty(groupItems)) {
                for (int i = 0, size = groupItems.size(); i < size; i++) {
                    GroupItemBean entity = groupItems.get(i);
                    if (TextUtils.equals(entity.getName(), name)) {
                        exists = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exists;
    }

    /**
     * Fills the shared ipoInfoList with one row per non-empty field in ipoLabels order, then the
     * sponsors and underwriters, and returns that same list.
     */
    public static List<IssuedBasicInfoBean> buildIpoBasicInfo(IPOInformationBean.DataBean.InformationBean information) {
        ipoInfoList.clear();
        IssuedBasicInfoBean info = null;
        /* 8340 为普通项，8342 为带链接项 */
        if(!TextUtils.isEmpty(information.getIpoDate())){
            info = new IssuedBasicInfoBean(ipoLabels[0],information.getIpoDate(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getIpoPrice())){
            info = new IssuedBasicInfoBean(ipoLabels[1],information.getIpoPrice(),false, 8340,"");
            ipoInfoList.add(info);
        }
        // The lots row and the green-shoe row are added unconditionally; every other scalar field
        // is skipped when empty.
        info = new IssuedBasicInfoBean(ipoLabels[2],String.valueOf(information.getLots()),false, 8340,"");
        ipoInfoList.add(info);
        if(!TextUtils.isEmpty(information.getAdmission())) {
            info = new IssuedBasicInfoBean(ipoLabels[3], information.getAdmission(), false, 8340, "");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getSubMultiplier())){
            info = new IssuedBasicInfoBean(ipoLabels[4],information.getSubMultiplier(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getInterestDays())){
            info = new IssuedBasicInfoBean(ipoLabels[5],information.getInterestDays(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getPublishDate())){
            info = new IssuedBasicInfoBean(ipoLabels[6],information.getPublishDate(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getListingDate())){
            info = new IssuedBasicInfoBean(ipoLabels[7],information.getListingDate(),false, 8340,"");
            ipoInfoList.add(info);
        }

        if(!TextUtils.isEmpty(information.getOneHandRate())){
            info = new IssuedBasicInfoBean(ipoLabels[8],information.getOneHandRate(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getListingPrice())){
            info = new IssuedBasicInfoBean(ipoLabels[9],information.getListingPrice(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getGlobalShares())){
            info = new IssuedBasicInfoBean(ipoLabels[10],information.getGlobalShares(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getHkShares())){
            info = new IssuedBasicInfoBean(ipoLabels[11],information.getHkShares(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getInternationalShares())){
            info = new IssuedBasicInfoBean(ipoLabels[12],information.getInternationalShares(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getMarketValue())){
            info = new IssuedBasicInfoBean(ipoLabels[13],information.getMarketValue(),false, 8340,"");
            ipoInfoList.add(info);
        }
        if(!TextUtils.isEmpty(information.getIndustry())){
            // This is the only scalar row that uses the link type, carrying the industry URL.
            info = new IssuedBasicInfoBean(ipoLabels[14],information.getIndustry(),false, 8342,information.getIndustryUrl());
            ipoInfoList.add(info);
        }

        info = new IssuedBasicInfoBean(ipoLabels[15], String.valueOf(information.getGreenShoeOption()),true, 8340,"");
        ipoInfoList.add(info);
        if(!StringUtil.isListEmpty(information.getSponsors())){
            List<IPOInformationBean.DataBean.InformationBean.ListItemBean> sponsors = information.getSponsors();
            for(int i = 0,size = sponsors.size();i < size;i++){
                IPOInformationBean.DataBean.InformationBean.ListItemBean itemBean = sponsors.get(i);
                String repName = itemBean.getName();
                if(TextUtils.isEmpty(repName)) continue;
                // The label is tied to list index 0, not to the first row added, so if the first
                // sponsor has an empty name no sponsor row carries the label. Later sponsors get "
                // " as their label.
                if(i == 0) {
                    info = new IssuedBasicInfoBean(ipoLabels[16], repName, false, 8342, itemBean.getSponsorUrl());
                    info.setId(itemBean.getId());
                        ipoInfoList.add(info);
                }else{
                    info = new IssuedBasicInfoBean(" ",repName,false, 8342,itemBean.getSponsorUrl());
                    info.setId(itemBean.getId());
                    ipoInfoList.add(info);
                }
            }
        }

        if(!StringUtil.isListEmpty(information.getUnderwriters())){
            List<IPOInformationBean.DataBean.InformationBean.ListItemBean> earDrops = information.getUnderwriters();
            for(int i = 0,size = earDrops.size();i < size;i++) {
                IPOInformationBean.DataBean.InformationBean.ListItemBean itemBean = earDrops.get(i);
                String key = itemBean.getName();
                if(TextUtils.isEmpty(key)) continue;
                // The same pattern applies to underwriters, but later rows get "" rather than " "
                // as their label.
                IssuedBasicInfoBean item = new IssuedBasicInfoBean(i == 0 ? ipoLabels[17] : "",key,false, 8342,itemBean.getUnderwriterUrl());
                item.setId(itemBean.getId());
                ipoInfoList.add(item);
            }
        }
        return ipoInfoList;
    }

    /**
     * 构建分享渠道集合
     */
    public static List<ShareItem> buildShareChannels() {
        // Creates a new list on each call, pairing title i with icon i of quoteLabelIcons.
        List<ShareItem> shareItems = new ArrayList<>();
        ShareItem shareItem;
        for (int i = 0; i < shareChannelNames.length; i++) {
            shareItem = new ShareItem();
            shareItem.setIconRes(quoteLabelIcons[i]);
            shareItem.setTitle(shareChannelNames[i]);
            shareItems.add(shareItem);
        }
        return shareItems;
    }


    /**
     * Nothing is checked here, so a wrong type surfaces as ClassCastException where the caller
     * uses the result.
     */
    public static <T> T castTo(Object object) {
        return (T) object;
    }

    /**
     * Null and "" both give ""; any other string is returned as it is.
     */
    public static String nonNullString(String string) {
        try {
            return TextUtils.isEmpty(string) ? "" : string;
        }catch (Exception e){

        }
        return "";
    }

    public static String nullToEmpty(String text) {
        // Also maps the literal text "null" in any letter case to "", so "NULL" gives "".
        return !TextUtils.isEmpty(text)  && !text.equalsIgnoreCase("null")? text : "";
    }

    public static String emptyIfNull(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public static boolean isNull(Object string) {
        return string == null ? true : false;
    }

    public static void resetColorCache() {
        // Writes false for keys 0 through 5, adding them if missing; other keys are left as they
        // are.
        for (int i = 0; i < 6; i++) {
            colorCache.put(i, false);
        }
    }

    /**
     * Below 10000 the count is printed as it is. Below 100000000 it is shown in units of 10000
     * with a "W" suffix, and above that in units of 100000000 with "E", each rounded half up to
     * one decimal. Examples: 12345 gives "1.2W人", 15000 gives "1.5W人" and 10000 gives "1.0W人".
     * Negative counts fall into the first branch.
     */
    public static String formatPeopleCount(int num) {
        if (num < 10000) {
            return String.format("%s人", num);
        } else if (num < 100000000) {
            int min = 10000;
            // The division runs in float before BigDecimal rounds it, so the rounding applies to
            // the float's binary value.
            double d = new BigDecimal(num /(float) min).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return String.format("%sW人", d);
        }else{
            long max = 100000000;
            double d = new BigDecimal(num / (float) max).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return String.format("%sE人", d);
        }
    }

    public static boolean allNotEmpty(String s1, String s2, String s3, String s4) {
        return !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3) && !TextUtils.isEmpty(s4);
    }

    /**
     * Adds up a width per character, enWidth for ASCII letters and acWidth for everything else,
     * stopping at the first character where the total reaches dbWidth. It then keeps the text up
     * to and including that character and appends "...". Example: "ABCDEF" with enWidth 2 and
     * dbWidth 6 stops at k = 2 and returns "ABC...". If the limit is reached only on the last
     * character, or never, the input comes back whole.
     */
    public static String ellipsize(String input, int dbWidth, int acWidth, int enWidth) {
        boolean ellipsize = false;
        int acLength = 0, enLength = 0;
        int k, length = input.length();
        for (k = 0; k < length; k++) {
            if ((String.valueOf(input.charAt(k)).toCharArray()[0] >= 'A' && input.charAt(k) <= 'Z') || (input.charAt(k) >= 'a' && input.charAt(k) <= 'z')) {
                enLength += enWidth;
            } else {
                acLength += acWidth;
            }
            if (acLength + enLength >= dbWidth) {
                ellipsize = true;
                break;
            }
        }

        return ellipsize ? k + 1 < length && k + 1 != -1 ? String.format("%s...", input.substring(0, k + 1)) : input : input;
    }

    /**
     * Creates one item per entry of types, with the first one selected. models needs at least as
     * many entries, because i stays below size and i % size is therefore just i.
     */
    public static List<BottomContentBean> buildBottomContents(String[] models,Object[] types) {
        List<BottomContentBean> contentBeans = new ArrayList<>();
        BottomContentBean bottomContentBean = null;
        int size = types.length;
        for (int i = 0; i < size; i++) {
            bottomContentBean = new BottomContentBean();
            bottomContentBean.setSelected(i == 0);
            bottomContentBean.setName(models[i % size]);
            bottomContentBean.setTag(types[i]);
            contentBeans.add(bottomContentBean);
        }
        return contentBeans;
    }

    /**
     * Drops every non-digit, including the sign and decimal point, so "-1,234.5" becomes "12345".
     */
    public static String digitsOnly(String s) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(s);
        String value = m.replaceAll("").trim();
        return value;
    }

    /**
     * Works like parseAmount without unit scaling: it takes the first decimal, else the first
     * integer, ignores any sign, and returns 0 for null, empty or digit-free text because the
     * parse failure is caught. Examples: "涨12.5%" gives 12.5, "-3" gives 3 and "abc" gives 0.
     */
    public static double parseDouble(String value){
        double amount = 0;
        if (TextUtils.isEmpty(value))
            return 0;
        String digitStr = "";
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            digitStr =  matcher.group(1) == null ? "" : matcher.group(1);
        }else{
            pattern = Pattern.compile("(\\d+)");
            matcher = pattern.matcher(value);
            if (matcher.find()) {
                digitStr =  matcher.group(1) == null ? "" : matcher.group(1);
            }
        }
        try{
            amount = Double.parseDouble(digitStr);
        }catch (Exception e){

        }
        return amount;
    }
    /**
     * The sign is honored only as the first character: "-1.5%" gives -1.5, "+2" gives 2, and
     * "涨-1.5" gives 1.5.
     */
    public static double parseDoubleWithPlus(String value){
        if (TextUtils.isEmpty(value))
            return 0;
        if (value.startsWith("-")) {
            return -parseDouble(value);
        }
        return parseDouble(value);
    }

    // ---- The same helpers under the names their callers use ----

    public static int getColor(int colorId) {
        return getColorById(colorId);
    }

    public static String getResString(@StringRes int resId) {
        return getStringById(resId);
    }

    public static String getString(@StringRes int resId) {
        return getStringById(resId);
    }

    public static String getRegisterText(@StringRes int resId) {
        return getStringById(resId);
    }

    /** A signed number in the text: "-1.5%" gives -1.5; no number gives 0. */
    public static double parseSignedDouble(String value) {
        return parseDoubleWithPlus(value);
    }

    public static double parseLeadingDouble(String value) {
        return parseDoubleWithPlus(value);
    }

    public static double parseNumber(String value) {
        return parseDoubleWithPlus(value);
    }

    public static double parsePrice(String value) {
        return parseDoubleWithPlus(value);
    }

    public static double parseQuantity(String value) {
        return parseDoubleWithPlus(value);
    }

    public static String formatText(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    public static String formatNumber(int num) {
        return formatPeopleCount(num);
    }

    /**
     * nullToEmpty runs first, so null and the text "null" reach ellipsize as "", which has no
     * characters and comes back as "" instead of throwing.
     */
    public static String formatStockName(String name, int dbWidth, int acWidth, int enWidth) {
        return ellipsize(nullToEmpty(name), dbWidth, acWidth, enWidth);
    }

    public static boolean isValidStock(String innerCode, String stockCode, String stockName, String market) {
        // True only when all four values are non-null and non-empty.
        return allNotEmpty(innerCode, stockCode, stockName, market);
    }

    public static String getServiceEmail() {
        return getTaojinEmail();
    }

    // ---- the user and the trade accounts ----

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static String getUserToken() {
        return UserSession.getUserToken();
    }

    public static String getTradeToken() {
        return getTradeToken2();
    }

    /** The main (Hong Kong) fund account. */
    public static String getAccountId() {
        return getFundAccountId2();
    }

    public static String getAccountType() {
        return getAccountType2();
    }

    /**
     * Returns the same value as getAccountType.
     */
    public static String getTradeAccountType() {
        return getAccountType2();
    }

    public static String getAccountName() {
        // Returns the full fund account id from the cached bean, not a separate name field.
        return getFullFundAccountId2();
    }

    public static String getOpenedAccountId() {
        // These main-account aliases all go through getFundAccountId2 and so keep its status-9
        // gate.
        return getFundAccountId2();
    }

    public static String getHkAccount() {
        return getFundAccountId2();
    }

    public static String getHkFundAccount() {
        return getFundAccountId2();
    }

    public static String getHkFundAccountId() {
        return getFundAccountId2();
    }

    public static String getPrimaryAccountId() {
        return getFundAccountId2();
    }

    public static String getUsAccount() {
        // These return the same gated US id as getUsFundAccountId.
        return getUsFundAccountId();
    }

    public static String getUsFundAccount() {
        return getUsFundAccountId();
    }

    public static String getSecondaryAccountId() {
        return getUsFundAccountId();
    }

    public static String getAStockAccount() {
        // These return the same gated A-share id as getFundAccountId4A.
        return getFundAccountId4A();
    }

    public static String getAStockFundAccount() {
        return getFundAccountId4A();
    }

    public static String getAFundAccountId() {
        return getFundAccountId4A();
    }

    public static String getTertiaryAccountId() {
        return getFundAccountId4A();
    }

    public static boolean hasTjzAccount() {
        // All three check only the main fund account, so a user who holds only a US or A-share id
        // still gets false.
        return hasFundAccount();
    }

    public static boolean hasTradeAccount() {
        return hasFundAccount();
    }

    public static boolean isTjzAccountOpened() {
        return hasFundAccount();
    }

    /** The trade password must be entered again once the trade token has expired. */
    public static boolean isTradePasswordRequired() {
        return isTradeTokenExpired();
    }

    /** Loads the stored "my stock", recent stock and recent fund codes at start. */
    public static void loadOptionalStocks() {
        // Types 0, 1 and 2 are loaded in that order through the application context, which must
        // exist by then.
        for (int type = 0; type <= 2; type++) {
            OptionalStockManager.loadCodeList(MyApplicationLike.getInstance().getContext(), type);
        }
    }

    /** The stored "my stock" codes. */
    public static List<String> getOptionalStocks() {
        // Copies the type 0 list into a new ArrayList, so callers may change the result without
        // touching the manager's list.
        return new ArrayList<>(OptionalStockManager.getCodeList(0));
    }
}
