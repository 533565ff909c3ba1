/*
 * Decrypts encrypted trade responses with EncryptUtils.decrypt and copies their JSON fields into
 * model objects. parseTradeBasic fills the error number and text, trade token, refresh value and
 * page URL, and returns null on any failure. parseBuyPage reads the order-page scalars, the ask
 * and bid rows and two string lists, and returns whatever it filled. In both, a key is read only
 * when present and not JSON null, so absent keys leave the model's defaults untouched. All reads
 * in a method share one try block, so the first failing read stops the ones after it.
 */
package com.teldavan.library.openaccount;

import com.google.gson.Gson;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.ForeignTradeHistoryData;
import com.teldavan.library.data.model.TradeForeignAskData;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.bramevan.library.utils.EncryptUtils;
import com.teldavan.library.rx.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForeignTradeParser {
    private static Gson gson = new Gson();

    /**
     * The object built is a ForeignTradeHistoryData returned through its TradeForeignBasicData
     * type, and only the basic fields are set here.
     */
    public static TradeForeignBasicData parseTradeBasic(String json) {
        TradeForeignBasicData basicdata = new ForeignTradeHistoryData();
        try {
            // Decryption runs inside the try, so a decrypt failure, malformed plaintext or a
            // non-integer error_no all end in a null return rather than a partly filled object.
            String decryptStr = EncryptUtils.decrypt(json);
            JSONObject jsonObj = new JSONObject(decryptStr);

            if (!jsonObj.isNull("error_no"))
                basicdata.setErrorNo(jsonObj.getInt("error_no"));
            if (!jsonObj.isNull("error_info"))
                basicdata.setErrorInfo(jsonObj.getString("error_info"));

            if (!jsonObj.isNull("tradeToken"))
                basicdata.setTradeToken(jsonObj.getString("tradeToken"));

            // The update key is stored as the auto-refresh value, kept as a string.
            if (!jsonObj.isNull("update"))
                basicdata.setAutoRefresh(jsonObj.getString("update"));


            if (!jsonObj.isNull("h5Url"))
                basicdata.setH5Url(jsonObj.getString("h5Url"));

        } catch (Exception e) {
            e.printStackTrace();
            // Null is the only failure signal here, so callers must check for it. parseBuyPage
            // behaves differently: a parse failure there still returns a partly filled object.
            return null;
        }
        return basicdata;
    }

    /**
     * Returns null for empty input without decrypting. Otherwise it returns an object, possibly
     * partly filled, unless decrypt itself throws.
     */
    public static ForeignBuyPageData parseBuyPage(String json) {
        if (CommonUtils.isEmpty(json)) {
            return null;
        }
        // decrypt runs outside the try, so any exception it throws reaches the caller instead of
        // being printed.
        String decryptStr = EncryptUtils.decrypt(json);
        ForeignBuyPageData buepage = new ForeignBuyPageData();
        try {
            JSONObject jsonObj = new JSONObject(decryptStr);
            // Every scalar follows one rule: read it only when the key exists and is not JSON
            // null, then copy it into the page model.
            if (!jsonObj.isNull("fundAccount"))
                buepage.setFundAccount(jsonObj.getString("fundAccount"));

            if (!jsonObj.isNull("stockName"))
                buepage.setStockName(jsonObj.getString("stockName"));

            // Prices and rates such as lastPrice and updownRate stay strings; no numeric parsing
            // or formatting happens here.
            if (!jsonObj.isNull("lastPrice"))
                buepage.setLastPrice(jsonObj.getString("lastPrice"));


            if (!jsonObj.isNull("updownRate"))
                buepage.setUpdownRate(jsonObj.getString("updownRate"));

            if (!jsonObj.isNull("updownPrice"))
                buepage.setUpdownPirce(jsonObj.getString("updownPrice"));


            if (!jsonObj.isNull("suspend"))
                buepage.setSuspend(jsonObj.getString("suspend"));


            if (!jsonObj.isNull("amount"))
                buepage.setAmount(jsonObj.getString("amount"));

            if (!jsonObj.isNull("financingAmount"))
                buepage.setFinancingAmount(jsonObj.getString("financingAmount"));

            // maxQuantity, maxQuantityWithLoan, maxQtyBuy, maxQtyLoanBuy and maxQtySell are
            // separate keys stored independently; none is derived from another here.
            if (!jsonObj.isNull("maxQuantity"))
                buepage.setMaxQuantity(jsonObj.getString("maxQuantity"));
            if (!jsonObj.isNull("lots"))
                buepage.setLots(jsonObj.getString("lots"));

            if (!jsonObj.isNull("priceStep"))
                buepage.setPriceStep(jsonObj.getString("priceStep"));

            if (!jsonObj.isNull("market"))
                buepage.setMarket(jsonObj.getString("market"));

            if (!jsonObj.isNull("currency"))
                buepage.setCurrency(jsonObj.getString("currency"));

            if (!jsonObj.isNull("note"))
                buepage.setNote(jsonObj.getString("note"));

            if (!jsonObj.isNull("waipanAccountID"))
                buepage.setWaipanAccountID(jsonObj.getString("waipanAccountID"));

            if (!jsonObj.isNull("waipanOpenUrl"))
                buepage.setWaipanOpenUrl(jsonObj.getString("waipanOpenUrl"));

            // loanTip fills the note field only when "note" above left it empty, so a real note is
            // kept.
            if (!jsonObj.isNull("loanTip") && CommonUtils.isEmpty(buepage.getNote()))
                buepage.setNote(jsonObj.getString("loanTip"));

            if (!jsonObj.isNull("maxQuantityWithLoan"))
                buepage.setMaxQuantityWithLoan(jsonObj.getString("maxQuantityWithLoan"));

            if (!jsonObj.isNull("networkTip"))
                buepage.setNetworkTip(jsonObj.getString("networkTip"));

            if (!jsonObj.isNull("imr"))
                buepage.setImr(jsonObj.getString("imr"));

            if (!jsonObj.isNull("imrnote"))
                buepage.setImrnote(jsonObj.getString("imrnote"));

            if (!jsonObj.isNull("warning"))
                buepage.setWarning(jsonObj.getString("warning"));


            if (!jsonObj.isNull("warningconfirm"))
                buepage.setWarningconfirm(jsonObj.getString("warningconfirm"));

            // hasPosQty is one of only two keys read with getInt. A non-numeric value throws, and
            // every key after it, including the ask, bid and string lists, is left unset.
            if (!jsonObj.isNull("hasPosQty"))
                buepage.setHasPosQty(jsonObj.getInt("hasPosQty"));

            if (!jsonObj.isNull("helpurl"))
                buepage.setHelpurl(jsonObj.getString("helpurl"));

            if (!jsonObj.isNull("helpurlcondition"))
                buepage.setHelpurlcondition(jsonObj.getString("helpurlcondition"));

            if (!jsonObj.isNull("fundtypeurl"))
                buepage.setFundtypeurl(jsonObj.getString("fundtypeurl"));

            if (!jsonObj.isNull("isshort"))
                buepage.setIsshort(jsonObj.getString("isshort"));

            if (!jsonObj.isNull("btn1title"))
                buepage.setBtn1title(jsonObj.getString("btn1title"));

            if (!jsonObj.isNull("btn2title"))
                buepage.setBtn2title(jsonObj.getString("btn2title"));

            if (!jsonObj.isNull("shortmsg"))
                buepage.setShortmsg(jsonObj.getString("shortmsg"));

            if (!jsonObj.isNull("buytitle"))
                buepage.setBuytitle(jsonObj.getString("buytitle"));

            if (!jsonObj.isNull("buyqty"))
                buepage.setBuyqty(jsonObj.getString("buyqty"));

            if (!jsonObj.isNull("shortbuymsg"))
                buepage.setShortbuymsg(jsonObj.getString("shortbuymsg"));

            if (!jsonObj.isNull("btnconfirmtitle"))
                buepage.setBtnconfirmtitle(jsonObj.getString("btnconfirmtitle"));

            if (!jsonObj.isNull("buyname"))
                buepage.setBuyname(jsonObj.getString("buyname"));

            if (!jsonObj.isNull("sellname"))
                buepage.setSellname(jsonObj.getString("sellname"));

            if (!jsonObj.isNull("feeRateTitle"))
                buepage.setFeeRateTitle(jsonObj.getString("feeRateTitle"));

            if (!jsonObj.isNull("feeRateValue"))
                buepage.setFeeRateValue(jsonObj.getString("feeRateValue"));

            if (!jsonObj.isNull("af"))
                buepage.setAf(jsonObj.getString("af"));
            if (!jsonObj.isNull("conditionEarnMsg"))
                buepage.setConditionEarnMsg(jsonObj.getString("conditionEarnMsg"));
            if (!jsonObj.isNull("conditionLossMsg"))
                buepage.setConditionLossMsg(jsonObj.getString("conditionLossMsg"));

            if (!jsonObj.isNull("notemargin"))
                buepage.setNotemargin(jsonObj.getString("notemargin"));

            if (!jsonObj.isNull("symbol"))
                buepage.setSymbol(jsonObj.getString("symbol"));

            if (!jsonObj.isNull("btnName"))
                buepage.setBtnName(jsonObj.getString("btnName"));

            if (!jsonObj.isNull("bsName"))
                buepage.setBsName(jsonObj.getString("bsName"));

            if (!jsonObj.isNull("conditionprice"))
                buepage.setConditionprice(jsonObj.getString("conditionprice"));

            if (!jsonObj.isNull("conditionqty"))
                buepage.setConditionqty(jsonObj.getString("conditionqty"));


            if (!jsonObj.isNull("lifeType"))
                buepage.setLifeType(jsonObj.getString("lifeType"));

            if (!jsonObj.isNull("cash"))
                buepage.setCash(jsonObj.getString("cash"));

            if (!jsonObj.isNull("qty"))
                buepage.setQty(jsonObj.getString("qty"));

            if (!jsonObj.isNull("bsType"))
                buepage.setBsType(jsonObj.getString("bsType"));


            if (!jsonObj.isNull("conditionbsname"))
                buepage.setConditionbsname(jsonObj.getString("conditionbsname"));

            if (!jsonObj.isNull("conditionbstype"))
                buepage.setConditionbstype(jsonObj.getString("conditionbstype"));


            if (!jsonObj.isNull("buyingPower"))
                buepage.setBuyingPower(jsonObj.getString("buyingPower"));

            if (!jsonObj.isNull("maxQtyBuy"))
                buepage.setMaxQtyBuy(jsonObj.getString("maxQtyBuy"));

            if (!jsonObj.isNull("maxQtyLoanBuy"))
                buepage.setMaxQtyLoanBuy(jsonObj.getString("maxQtyLoanBuy"));


            if (!jsonObj.isNull("maxQtySell"))
                buepage.setMaxQtySell(jsonObj.getString("maxQtySell"));

            if (!jsonObj.isNull("thisOrderCosefee"))
                buepage.setThisOrderCosefee(jsonObj.getString("thisOrderCosefee"));

            if (!jsonObj.isNull("innerCode"))
                buepage.setInnerCode(jsonObj.getString("innerCode"));
            if (!jsonObj.isNull("confirmmsg"))
                buepage.setConfirmmsg(jsonObj.getString("confirmmsg"));
            if (!jsonObj.isNull("closeTime"))
                buepage.setCloseTime(jsonObj.getString("closeTime"));
            // needConfirm is the other getInt read. A non-numeric value has the same effect on all
            // the keys that follow it.
            if (!jsonObj.isNull("needConfirm"))
                buepage.setNeedConfirm(jsonObj.getInt("needConfirm"));

            if (!jsonObj.isNull("leverage"))
                buepage.setLeverage(jsonObj.getString("leverage"));

            if (!jsonObj.isNull("fundinurl"))
                buepage.setFundinurl(jsonObj.getString("fundinurl"));

            if (!jsonObj.isNull("closeRemind"))
                buepage.setCloseRemind(jsonObj.getString("closeRemind"));

            if (!jsonObj.isNull("autoCloseRemind"))
                buepage.setAutoCloseRemind(jsonObj.getString("autoCloseRemind"));

            if (!jsonObj.isNull("mktprice"))
                buepage.setMktprice(jsonObj.getString("mktprice"));

            if (!jsonObj.isNull("transactionCostsRate"))
                buepage.setTransactionCostsRate(jsonObj.getString("transactionCostsRate"));

            // Each asklist element must be a JSON object, or getJSONObject throws and parsing
            // stops. Its title, askp and askv are optional. A row is added even when all three are
            // missing, so list positions match the array. The list is stored as the sell list only
            // when the key is present.
            if (!jsonObj.isNull("asklist")) {
                List<TradeForeignAskData> asklist = new ArrayList<TradeForeignAskData>();
                JSONArray askarray = jsonObj.getJSONArray("asklist");
                for (int i = 0; i < askarray.length(); i++) {
                    TradeForeignAskData askobj = new TradeForeignAskData();
                    JSONObject askJson = askarray.getJSONObject(i);
                    if (!askJson.isNull("title"))
                        askobj.setTitle(askJson.getString("title"));

                    if (!askJson.isNull("askp"))
                        askobj.setAskp(askJson.getString("askp"));

                    if (!askJson.isNull("askv"))
                        askobj.setAskv(askJson.getString("askv"));
                    asklist.add(askobj);
                }
                buepage.setSellList(asklist);
            }

            // bidlist fills the buy list with the same TradeForeignAskData type. bidp and bidv are
            // stored through setAskp and setAskv, so a buy row's price and volume are read back
            // through the ask accessors.
            if (!jsonObj.isNull("bidlist")) {
                List<TradeForeignAskData> bidlist = new ArrayList<TradeForeignAskData>();
                JSONArray bidarray = jsonObj.getJSONArray("bidlist");
                for (int i = 0; i < bidarray.length(); i++) {
                    TradeForeignAskData bidobj = new TradeForeignAskData();
                    JSONObject bidJson = bidarray.getJSONObject(i);
                    if (!bidJson.isNull("title"))
                        bidobj.setTitle(bidJson.getString("title"));

                    if (!bidJson.isNull("bidp"))
                        bidobj.setAskp(bidJson.getString("bidp"));

                    if (!bidJson.isNull("bidv"))
                        bidobj.setAskv(bidJson.getString("bidv"));
                    bidlist.add(bidobj);
                }
                buepage.setBuyList(bidlist);
            }

            // qtyList is copied element by element with getString into a new list, keeping the
            // array order.
            if (!jsonObj.isNull("qtyList")){
                List<String>  qtyList = new ArrayList<>();
                JSONArray array  = jsonObj.getJSONArray("qtyList");
                for(int i =0;i<array.length();i++){
                    qtyList.add(array.getString(i));
                }
                buepage.setQtyList(qtyList);
            }

            // clossLossRateList is read the same way as qtyList and stored through its own setter.
            if (!jsonObj.isNull("clossLossRateList")){
                List<String>  list = new ArrayList<>();
                JSONArray array  = jsonObj.getJSONArray("clossLossRateList");
                for(int i =0;i<array.length();i++){
                    list.add(array.getString(i));
                }
                buepage.setClossLossRateList(list);
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the returned object keeps every field set before
            // the failing key.
            e.printStackTrace();
        }
        return buepage;
    }

}
