/*
 * Builds the JSON POST bodies for a family of foreign-market trading requests, all carried by one
 * class and told apart by requestID. Each constructor copies its arguments into whichever fields
 * the given ID needs, reuses parameter slots for different meanings, and leaves the other fields
 * null. getRequestData later reads those fields together with the shared ForeignTradeManager state
 * (the trade account and the flow counter) and the session token. The body therefore reflects that
 * state when it is serialized, not when the request is constructed. Responses come back as UTF-8
 * text through getData.
 */
package com.priroren.stock.request;

import android.os.Looper;

import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;

import org.json.JSONObject;

public class ForeignTradeRequest extends BaseRequest2 {

    /**
     * Read only by request 264, where it is sent as "type".
     */
    private int type;
    private String fundAccount;
    private String market;
    private String currency;
    private String symbol;

    private String page;
    private String startDate;
    private String endDate;
    /**
     * Sent as "onlyexe" for request 245; being an int, it serializes as a JSON number.
     */
    private int onlyExe;

    private String orderNo;

    private String quantity;
    private String price;
    private String bsType;
    private String orderType;

    private String isReal;

    private String title;

    /**
     * Only ID 245 keeps these arguments. Any other ID gets just requestID, and its body carries
     * the token and possibly nothing more.
     */
    public ForeignTradeRequest(int requestID,String page ,String startDate,String endDate,int onlyExe){
        this.requestID = requestID;
        if( requestID == 245){
            this.page =  page;
            this.startDate = startDate;
            this.endDate = endDate;
            this.onlyExe = onlyExe;
        }
    }

    /**
     * The two string parameters change meaning by ID: for 263 the first is the account and the
     * second the page, and for 248/249 the first is the transaction number and the second the
     * page. IDs not listed keep only requestID.
     */
    public ForeignTradeRequest(int requestID, String   page, String market) {
        this.requestID = requestID;

        if (requestID == 252 || requestID == 253) {
            this.symbol = page;
            this.market = market;
        } else if (requestID == 244) {
            this.page = page;
            this.market = market;
        } else if (requestID == 270) {
            this.isReal = page;
            this.market = market;
            // Side effect at construction time, before any body is built; it runs even if the
            // request is never sent.
            ScreenRouter.refreshMarketInfo();
        } else if (requestID == 263) {
            this.fundAccount = page;
            this.page = market;
        } else if (requestID == 249 || requestID == 248) {
            this.orderNo = page;
            this.page = market;
        }

    }
    public ForeignTradeRequest(int requestID, String currency, String market, String fundAccount) {
        this.requestID = requestID;
        if (requestID == 243) {
            this.currency = currency;
            this.market = market;
            this.fundAccount = fundAccount;
        }
        }

    /**
     * Stores fundAccount for every ID, but only the IDs exempted in getRequestData, such as 264,
     * send it as given. All others replace it with the shared trade account.
     */
    public ForeignTradeRequest(int requestID, String   fundAccount, int type) {
        this.requestID = requestID;
        this.fundAccount = fundAccount;
        this.type = type;
    }

    /**
     * 下单
     */
    public ForeignTradeRequest(int requestID,String symbol, String market ,
           String quantity ,String price ,String orderType , String bsType) {
        this.requestID = requestID;
        if( requestID == 255){
            this.symbol = symbol;
            this.market = market;
            this.quantity = quantity;
            this.price = price;
            this.orderType = orderType;
            this.bsType = bsType;
        }
    }

    /**
     * One string slot with three meanings: order number for 246/247, title for 260 and account id
     * for 261.
     */
    public ForeignTradeRequest (int requestID  ,String   orderNo){
        this.requestID = requestID;

        if (requestID == 247 || requestID == 246) {
            this.orderNo = orderNo;
        } else if( requestID == 260){
            this.title = orderNo;
        } else if (requestID == 261) {
            this.fundAccount = orderNo;
        }
    }

    @Override
    public Object getData() throws Exception {
        // tempData is inherited from BaseRequest2 and holds the raw response bytes, which are
        // decoded here as UTF-8.
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public String getRequestData() {
        String niuguToken = UserSession.getUserTokenOrDeviceToken();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("niuguToken" ,niuguToken);
            // For these five IDs, fundAccount keeps its constructor value. For every other ID it
            // is overwritten from ForeignTradeManager.tradeAccount, so an account passed in for,
            // say, 260 is not what gets sent.
            if( requestID == 264 || requestID == 262  ||
                    requestID == 263  ||requestID == 243
                    ||requestID == 261) {

            }else {
                // Only logs whether the body is being built on the main thread; it has no effect
                // on the payload.
                AppLogger.error(" TradeForeignManager  初始化  是否是主线程："+(Looper.myLooper() == Looper.getMainLooper()) );
                fundAccount = ForeignTradeManager.tradeAccount;
            }
            if( requestID == 243){
                jsonObject.put("fundAccount"  ,fundAccount);
                jsonObject.put("currency"  ,currency);
                jsonObject.put("market"  ,market);
            }else if (requestID == 252 || requestID == 253){
                jsonObject.put("fundAccount" ,fundAccount);
                jsonObject.put("symbol" ,symbol);
                jsonObject.put("market" ,market);
            }else if (requestID == 245) {
                jsonObject.put("page" ,page);
                // pagesize is sent as the string "20" here and in 244, but as the number 20 in
                // 263.
                jsonObject.put("pagesize" ,"20");
                jsonObject.put("startDate" ,startDate);
                jsonObject.put("endDate" , endDate);
                jsonObject.put("fundAccount" ,fundAccount);
                jsonObject.put("onlyexe" ,onlyExe);
            } else if (requestID == 244) {
                jsonObject.put("page" ,page);
                jsonObject.put("pagesize" ,"20");
                // A null or empty market is sent as an empty string rather than left out.
                jsonObject.put("market" ,StringUtil.isEmpty(market) ? "" : market);
                jsonObject.put("fundAccount" ,fundAccount);
            } else if (requestID == 249 || requestID == 248) {
                // The order number goes out under the key transID, and the page size is keyed as
                // size rather than pagesize.
                jsonObject.put("transID" ,orderNo);
                jsonObject.put("page" ,page);
                jsonObject.put("size" ,"20");
            } else if (requestID == 246) {
                jsonObject.put("orderNo" ,orderNo);
            } else if (requestID == 247) {
                jsonObject.put("orderNo" ,orderNo);
            } else  if (requestID == 255) {
                jsonObject.put("fundAccount" ,fundAccount);
                jsonObject.put("symbol" ,symbol);
                jsonObject.put("market" ,market);
                jsonObject.put("quantity" ,quantity);
                jsonObject.put("price" ,price);
                jsonObject.put("orderType" ,orderType);
                jsonObject.put("bsType" ,bsType);
            } else if(requestID == 260){
                jsonObject.put("fundAccount" ,fundAccount);
                jsonObject.put("title", title);
            }else if(requestID == 261){
                // Requests 261, 262, 263 and 264 send the account under the key aid instead of
                // fundAccount.
                jsonObject.put("aid" ,fundAccount);
            }else if(requestID == 262){
                jsonObject.put("aid", fundAccount);
            }else if(requestID == 263){
                jsonObject.put("aid" ,fundAccount);
                jsonObject.put("page", page);
                jsonObject.put("pagesize", 20);
            }else if(requestID == 270){
                jsonObject.put("fundAccount" ,fundAccount);
                jsonObject.put("isreal" ,isReal);
                jsonObject.put("market" ,market);
                // Post-increment: the current shared counter value is sent and the counter then
                // advances by one, so each call for 270 uses up one number. For example, with
                // flowNo at 5 the body carries 5 and flowNo becomes 6.
                jsonObject.put("flowno" ,(ForeignTradeManager.flowNo++));
                // The token appears twice in this body, as niuguToken and as usertoken.
                jsonObject.put("usertoken" ,niuguToken);
            }else if (requestID == 264){
                jsonObject.put("aid" ,fundAccount);
                jsonObject.put("type" , type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // IDs with no matching branch yield a body containing niuguToken alone.
        return jsonObject.toString();
    }


    @Override
    public String getRequestMethod() {
        // Every ID is sent as POST, whichever branch built the body.
        return "POST";
    }

    @Override
    public int headerSize() {
        return 0;
    }

}
