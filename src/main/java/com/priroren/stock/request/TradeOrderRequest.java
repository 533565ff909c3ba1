/*
 * Collects the parameters of one trade call chosen by requestID and serialises them as a JSON body
 * sent by POST. Most constructors first copy the shared ForeignTradeManager.fundAccountId into
 * fundAccount, then keep only the arguments their ID needs. The ID therefore decides both which
 * arguments are stored and which keys getRequestData writes. Every body carries the user token,
 * the trade token, a flow number and a company tag before the keys for its ID. Each build also
 * advances the shared ForeignTradeManager.tradeMode counter, so building the same request twice
 * gives two flow numbers.
 */
package com.priroren.stock.request;

import android.text.TextUtils;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

public class TradeOrderRequest extends BaseRequest2{
    private String fundAccount;
    private String conditionId;
    private String price;
    /**
     * This field and lossCloseOrdType, conditionStatus, onlyExe and loanForBuy are ints, so they
     * go into the JSON as numbers and default to 0. Every other field is a String and is null
     * unless a constructor sets it.
     */
    private int earnCloseOrdType;
    private int lossCloseOrdType;
    private String conditionPrice;
    private String conditionQty;
    private String isDlpClose;
    private String earnRate;
    private String lossRate;
    private String dayOrderId;
    private String market;
    private String lossPrice;
    private String earnPrice;
    private String isDlp;
    /**
     * Page size sent by IDs 236 and 726. It stays "20" unless ID 236's five-argument constructor
     * or ID 726's four-argument constructor replaces it. IDs 228, 536, 238 and 239 send a literal
     * "20" instead.
     */
    private String defaultPageSize = "20";
    private String typeOrder;
    private String tradePassword;
    private String expireMinutes;
    private String orderNo;
    private String recordId;
    private String lifeType;
    private int conditionStatus;
    private String  priceType;
    private String  isShort;
    private String exeType;
    private String stopEarnPrice;
    private String stopEarnQty;
    private String stopLossPrice;
    private String stopLossQty;
    private String forceOnlyRth;
    private String earnOrdType;
    private String lossOrdType;
    private String isOdd;
    private String  isFast;



    private int loanForBuy;
    private String isExistConditionOrder;
    private String conditionType;
    private String conditionBsType;
    private String startDate;
    private String endDate;
    private int onlyExe;
    private String page;
    private String currency;
    /**
     * ID 236 writes isFilterDlp only when StringUtil.isEmpty(filterDlp) is false; only ID 236's
     * constructor replaces the initial value.
     */
    private String filterDlp="";
    private String stopLossRate;
    private String stopEarnRate;
    private String leverage;
    private String dlpType;
    private String dlpMinutes;
    private String dlpDiscount ;
    private String dlpFeeRate ;
    private String quantity;
    private String orderType;
    private String bsType;
    private String symbol;

    /**
     * This is the only way orderNo reaches ID 228, whose body sends orderNo but whose constructor
     * does not set it.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * ID 240 keeps the argument as orderNo, ID 362 keeps it as currency, and ID 721 ignores it.
     * For any other ID fundAccount also stays null.
     */
    public TradeOrderRequest(int requestID, String orderNo) {
        this.requestID = requestID;
        if (requestID == 240){
            this.orderNo = orderNo;
        }else if (requestID==362){
            this.currency=orderNo;
            this.fundAccount = ForeignTradeManager.fundAccountId;
        }else if (requestID==721){
            this.requestID = requestID;
            this.fundAccount = ForeignTradeManager.fundAccountId;
        }
    }
    /**
     * value2 is stored as onlyExe for ID 228 and as conditionStatus for ID 536. For both IDs page,
     * startDate and endDate are kept as given.
     */
    public TradeOrderRequest(int requestID, String value,String page,String startDate,String endDate,int value2){
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 228){
            this.page = page;
            this.startDate = startDate;
            this.endDate = endDate;
            this.onlyExe = value2;
        }else if (requestID==536){
            this.page = page;
            this.startDate = startDate;
            this.endDate = endDate;
            this.conditionStatus = value2;
        }
    }

    /**
     * Only ID 529 keeps the arguments: p1 becomes conditionPrice, p2 conditionQty and type
     * typeOrder.
     */
    public TradeOrderRequest(int requestID, String conditionId, String p1,
                             String p2, String type, String lifeType,String exeType,String priceType) {
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 529){
            this.conditionId = conditionId;
            this.conditionPrice = p1;
            this.conditionQty = p2;
            this.typeOrder = type;
            this.lifeType = lifeType;
            this.exeType = exeType;
            this.priceType = priceType;
        }
    }

    // 第一个参数未使用
    public TradeOrderRequest(int requestID, String fundAccount,String symbol, String market, String isShort) {
        // For ID 236 the parameter names do not match their use: symbol is stored as the page,
        // market as the page size and isShort as filterDlp. For example, ("1", "50", "1") asks for
        // page 1 with 50 rows.
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 719){
            this.symbol = symbol;
            this.market = market;
            this.isShort = isShort;
        }else if (requestID==236){
            this.page = symbol;
            this.defaultPageSize = market;
            this.filterDlp = isShort;
        }
    }

    /**
     * The meaning of the arguments depends on the ID. For 226, 227 and 234, second and third are
     * symbol and market. For 238, first replaces the shared fund account and third is isDlp. For
     * 726, first and second are page and page size, and 727 keeps only first as dayOrderId. Any ID
     * not listed takes second as currency and third as market, which is what IDs 224 and 533 read.
     */
    public TradeOrderRequest(int requestID, String first,String second,String third) {
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 227 || requestID == 234 || requestID == 226){
            this.symbol = second;
            this.market = third;
        }else if (requestID == 238){
            this.fundAccount = first;
            this.page = second;
            this.isDlp = third;
        }else if (requestID == 725){
            this.currency = second;
        }else if (requestID == 727){
            this.dayOrderId = first;
        }else if (requestID == 731){
            this.currency = second;
        }else if (requestID == 726){
            this.page = first;
            this.defaultPageSize = second;
        }else {
            this.currency = second;
            this.market = third;
        }
    }



    /**
     * ID 231 is handled by its own if before the else-if chain, and none of the chain's branches
     * match it. Only 231 and 530 copy the shared account. For 239 the first argument becomes
     * fundAccount, which the body sends as transID, and for 232 the arguments are the trade
     * password and the expiry minutes.
     */
    public TradeOrderRequest(int requestID, String first,String second) {
        this.requestID = requestID;
        if (requestID == 231){
            this.fundAccount = ForeignTradeManager.fundAccountId;
            this.orderNo = second;
        }
        if (requestID ==530){
            this.fundAccount = ForeignTradeManager.fundAccountId;
            this.conditionId = second;
        }else if (requestID ==232){
            this.tradePassword = first;
            this.expireMinutes = second;
        }else if (requestID ==239){
            this.fundAccount = first;
            this.page = second;
        }else if(requestID ==528){
            this.conditionId = first;
            this.typeOrder = second;
        }
        else if(requestID ==230){
            this.recordId = first;
            this.orderNo = second;
        }
    }

    public TradeOrderRequest(int requestID, String dayOrderId, String lossPrice, String earnPrice, String isDlp,
                             int earnCloseOrdType, int lossCloseOrdType) {
        // Only ID 596 keeps these arguments; its body sends DayOrderID, both prices and both
        // close-order types.
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 596){
            this.dayOrderId = dayOrderId;
            this.lossPrice = lossPrice;
            this.earnPrice = earnPrice;
            this.isDlp = isDlp;
            this.earnCloseOrdType = earnCloseOrdType;
            this.lossCloseOrdType = lossCloseOrdType;
        }
    }

    // 第一个参数未使用
    public TradeOrderRequest(int requestID, String fundAccount, String symbol, String market, String quantity,
                             String price, String orderType, String forceOnlyRth, String bsType, int loanForBuy,
                             String isShort, String isExistConditionOrder, String conditionType, String lifeType,
                             String stopEarnPrice, String stopEarnQty, String stopLossPrice, String stopLossQty,
                             String conditionBsType, String isDlpClose, String isDlp, String lossRate,
                             String earnRate, String dayOrderId, String earnOrdType, String lossOrdType,
                             String isOdd, String isFast) {
        // Only ID 233 keeps these arguments. Its body always sends the order fields and adds the
        // condition-order fields only when isExistConditionOrder is "1".
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 233){
            this.symbol = symbol;
            this.market = market;
            this.quantity = quantity;
            this.price = price;
            this.orderType = orderType;
            this.forceOnlyRth = forceOnlyRth;
            this.bsType = bsType;
            this.loanForBuy = loanForBuy;
            this.isShort = isShort;
            this.isExistConditionOrder = isExistConditionOrder;
            this.conditionType = conditionType;
            this.lifeType = lifeType;
            this.stopEarnPrice = stopEarnPrice;
            this.stopEarnQty = stopEarnQty;
            this.stopLossPrice = stopLossPrice;
            this.stopLossQty = stopLossQty;
            this.conditionBsType = conditionBsType;
            this.isDlpClose = isDlpClose;
            this.isDlp = isDlp;
            this.lossRate = lossRate;
            this.earnRate = earnRate;
            this.dayOrderId = dayOrderId;
            this.earnOrdType = earnOrdType;
            this.lossOrdType = lossOrdType;
            this.isOdd = isOdd;
            this.isFast = isFast;
        }
    }

    public TradeOrderRequest(int requestID, String market, String symbol, String bsType, String isShort,
                             String lifeType, String stopEarnPrice, String stopEarnQty, String stopLossPrice,
                             String stopLossQty, String conditionType, String exeType, String priceType) {
        // Only ID 527 keeps the arguments; here market comes before symbol, unlike the order in
        // the constructor for ID 233.
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 527){
            this.market = market;
            this.symbol = symbol;
            this.bsType = bsType;
            this.isShort = isShort;
            this.lifeType = lifeType;
            this.stopEarnPrice = stopEarnPrice;
            this.stopEarnQty = stopEarnQty;
            this.stopLossPrice = stopLossPrice;
            this.stopLossQty = stopLossQty;
            this.conditionType = conditionType;
            this.exeType = exeType;
            this.priceType = priceType;
        }
    }

    public TradeOrderRequest(int requestID, String market, String symbol, String quantity, String price,
                             String orderType, String bsType, String isShort, String leverage,
                             String stopLossRate, String stopEarnRate, String isDlpClose, String isDlp,
                             String dlpType, String dlpMinutes, String dlpDiscount, String dlpFeeRate,
                             int earnCloseOrdType, int lossCloseOrdType, String dayOrderId) {
        // Only ID 720 keeps these arguments. stopLossRate and stopEarnRate are sent under the keys
        // lossrate and earnrate, the same keys ID 233 fills from lossRate and earnRate.
        this.requestID = requestID;
        this.fundAccount = ForeignTradeManager.fundAccountId;
        if (requestID == 720){
            this.market = market;
            this.symbol = symbol;
            this.quantity = quantity;
            this.price = price;
            this.orderType = orderType;
            this.bsType = bsType;
            this.isShort = isShort;
            this.leverage = leverage;
            this.stopLossRate = stopLossRate;
            this.stopEarnRate = stopEarnRate;
            this.isDlpClose = isDlpClose;
            this.isDlp = isDlp;
            this.dlpType = dlpType;
            this.dlpMinutes = dlpMinutes;
            this.dlpDiscount = dlpDiscount;
            this.dlpFeeRate = dlpFeeRate;
            this.earnCloseOrdType = earnCloseOrdType;
            this.lossCloseOrdType = lossCloseOrdType;
            this.dayOrderId = dayOrderId;
        }
    }


    @Override
    public Object getData() throws Exception {
        // Returns the bytes in tempData decoded by StringUtil.bytesToUtf8.
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        // Read once per build and sent under niuguToken.
        String userToken=UserSession.getUserTokenOrDeviceToken();
        UserSession.getUserId();
        JSONObject jsonObject = new JSONObject();
        try {
            // When the shared trade token is null or empty, it is loaded through the application
            // context before being written below.
            if (TextUtils.isEmpty(ForeignTradeManager.tradeToken)){
                ForeignTradeManager.loadTradeToken(MyApplicationLike.getInstance().getContext());
            }
            jsonObject.put("niuguToken", userToken);
            jsonObject.put("tradeToken", ForeignTradeManager.tradeToken);
            // Post-increment: the current tradeMode value is sent and the shared counter then
            // grows by one. For example, 5 is sent and 6 is left for the next request.
            jsonObject.put("flowno", ForeignTradeManager.tradeMode ++);
            jsonObject.put("company", "hy");

            // One branch is chosen by ID; an ID that matches none still yields a body with only
            // the four common keys. A null String field adds no key, because JSONObject.put with a
            // null value removes the name.
            if (requestID == 224 || requestID == 533){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("currency",currency);
                jsonObject.put("market",market);
            }else if (requestID == 725){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("currency",currency);
            }else if(requestID == 719){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("symbol",symbol);
                jsonObject.put("market",market);
            }else if(requestID == 227
                    || requestID == 234
                    || requestID == 226){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("symbol",symbol);
                jsonObject.put("market",market);
            }else if(requestID == 228){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("page", page);
                // The page size is fixed at "20" here and defaultPageSize is not read.
                jsonObject.put("pagesize", "20");
                jsonObject.put("startDate", startDate);
                jsonObject.put("endDate", endDate);
                jsonObject.put("onlyexe", onlyExe);
                jsonObject.put("orderNo", orderNo);
            }else if (requestID == 536){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("page", page);
                jsonObject.put("pagesize", "20");
                jsonObject.put("startDate", startDate);
                jsonObject.put("endDate", endDate);
                jsonObject.put("conditionStatus", conditionStatus);
            }else if (requestID == 236){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("page", page);
                jsonObject.put("pagesize", defaultPageSize);
                jsonObject.put("market",market);
                if (!StringUtil.isEmpty(filterDlp)){
                    jsonObject.put("isFilterDlp", filterDlp);
                }
            }else if (requestID == 238
                    || requestID == 239) {
                // For both IDs fundAccount came from the constructor's first argument, not from
                // the shared account, and it is sent under transID.
                jsonObject.put("transID", fundAccount);
                if(!StringUtil.isEmpty(isDlp)){
                    jsonObject.put("isdlp",isDlp);
                }
                jsonObject.put("page",page);
                jsonObject.put("size","20");
            }else if (requestID == 230){
                // ID 230 sends no fundAccount; its constructor sets only recordId and orderNo.
                jsonObject.put("orderNo", orderNo);
                jsonObject.put("id", recordId);
            }else if (requestID == 231){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("orderNo", orderNo);
            }else if (requestID == 530){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("conditionId", conditionId);
            }else if (requestID == 233){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("symbol", symbol);
                jsonObject.put("market",market);
                jsonObject.put("quantity",quantity);
                jsonObject.put("price",price);
                jsonObject.put("orderType",orderType);
                jsonObject.put("ForceOnlyRTH",forceOnlyRth);
                jsonObject.put("bsType",bsType);
                jsonObject.put("loanForBuy",loanForBuy);
                jsonObject.put("isshort",isShort);
                jsonObject.put("isdlpclose",isDlpClose);
                jsonObject.put("isdlp",isDlp);
                jsonObject.put("earnrate",earnRate);
                jsonObject.put("lossrate",lossRate);
                jsonObject.put("DayOrderID",dayOrderId);
                jsonObject.put("isodd",isOdd);
                jsonObject.put("isFast",isFast);

                // Condition keys are added only for the exact string "1". Null or any other value
                // sends the plain order without them.
                if ("1".equals(isExistConditionOrder)){
                    jsonObject.put("isExistConditionOrder",isExistConditionOrder);
                    jsonObject.put("conditionType",conditionType);
                    jsonObject.put("conditionbstype",conditionBsType);
                    jsonObject.put("lifeType",lifeType);
                    jsonObject.put("stopEarnPrice",stopEarnPrice);
                    jsonObject.put("stopEarnQty",stopEarnQty);
                    jsonObject.put("stopLossPrice",stopLossPrice);
                    jsonObject.put("stopLossQty",stopLossQty);
                    jsonObject.put("earnOrdType",earnOrdType);
                    jsonObject.put("lossOrdType",lossOrdType);
                }
            }else if (requestID == 232){
                // Reads the shared account directly, because the constructor for ID 232 leaves
                // fundAccount null.
                jsonObject.put("fundAccount", ForeignTradeManager.fundAccountId);
                // tick is the current time in whole seconds, truncated by integer division; for
                // example, 12,345 ms becomes 12.
                long currentTimeMillis=System.currentTimeMillis()/1000;
                jsonObject.put("tradepwd", tradePassword);
                jsonObject.put("tick",currentTimeMillis);
                jsonObject.put("expireMinutes",expireMinutes);
            }else if (requestID  == 240){
                jsonObject.put("orderNo",orderNo);
            }else if (requestID  == 362){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("currency",currency);
            }else if (requestID  == 527){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("market",market);
                jsonObject.put("symbol",symbol);
                jsonObject.put("bsType",bsType);
                jsonObject.put("isshort",isShort);
                jsonObject.put("lifeType",lifeType);
                jsonObject.put("stopEarnPrice",stopEarnPrice);
                jsonObject.put("stopEarnQty",stopEarnQty);
                jsonObject.put("stopLossPrice",stopLossPrice);
                jsonObject.put("stopLossQty",stopLossQty);
                jsonObject.put("conditionType",conditionType);
                jsonObject.put("exeType",exeType);
                jsonObject.put("priceType",priceType);
            }else if (requestID  == 727){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("DayOrderID",dayOrderId);
            }else if (requestID  == 720){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("DayOrderID",dayOrderId);
                jsonObject.put("market",market);
                jsonObject.put("symbol",symbol);
                jsonObject.put("quantity",quantity);
                jsonObject.put("price",price);
                jsonObject.put("orderType",orderType);
                jsonObject.put("bsType",bsType);
                jsonObject.put("isshort",isShort);
                jsonObject.put("leverage",leverage);
                jsonObject.put("lossrate",stopLossRate);
                jsonObject.put("earnrate",stopEarnRate);
                jsonObject.put("isdlpclose",isDlpClose);
                jsonObject.put("isdlp",isDlp);
                jsonObject.put("dlpType",dlpType);
                jsonObject.put("dlpMinutes",dlpMinutes);
                jsonObject.put("dlpDiscount",dlpDiscount);
                jsonObject.put("dlpFeeRate",dlpFeeRate);
                jsonObject.put("earnCloseOrdType",earnCloseOrdType);
                jsonObject.put("lossCloseOrdType",lossCloseOrdType);
            }else if (requestID  == 528){
                // IDs 528, 529 and 596 send no fundAccount key.
                jsonObject.put("conditionId",conditionId);
                jsonObject.put("typeorder",typeOrder);
            }else if (requestID  == 529){
                jsonObject.put("conditionId",conditionId);
                jsonObject.put("conditionprice",conditionPrice);
                jsonObject.put("conditionqty",conditionQty);
                jsonObject.put("typeorder",typeOrder);
                jsonObject.put("lifeType",lifeType);
                jsonObject.put("exeType",exeType);
                jsonObject.put("priceType",priceType);
            }else if (requestID  == 596){
                jsonObject.put("DayOrderID",dayOrderId);
                jsonObject.put("lossPrice",lossPrice);
                jsonObject.put("earnPrice",earnPrice);
                jsonObject.put("earnCloseOrdType",earnCloseOrdType);
                jsonObject.put("lossCloseOrdType",lossCloseOrdType);
            }else if (requestID  == 726){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("page",page);
                jsonObject.put("pagesize",defaultPageSize);
            }else if (requestID  == 721){
                jsonObject.put("fundAccount", fundAccount);
            }else if (requestID  == 731){
                jsonObject.put("fundAccount", fundAccount);
                jsonObject.put("currency",currency);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return jsonObject.toString();
    }

    @Override
    public String getRequestMethod() {
        // Every trade ID is sent as POST.
        return "POST";
    }

    @Override
    public int headerSize() {
        // Returns 0 for every request ID.
        return 0;
    }
}
