/*
 * Turns one quote response string into an ATStockImageEntity tagged with the caller's requestId.
 * requestResponseType 16 or 17 selects a short field set, with extra ex* fields when type is "8";
 * any other value selects a fuller set followed by per-type overrides keyed on type. Every field
 * is guarded by isNull, so a missing or JSON-null key leaves that property untouched. Steps run
 * top to bottom, so a later write to the same setter replaces an earlier one. Any exception during
 * parsing discards the partly filled entity and returns null.
 */
package com.teldavan.library.network;

import com.teldavan.library.data.model.ATStockImageEntity;

import org.json.JSONObject;

public class StockImageParser {

    /**
     * Two independent selectors drive the result: requestResponseType picks the branch, and type
     * picks the extra or reused fields inside it. Callers must handle null, which comes back
     * whenever the response is not a JSON object or a guarded value has the wrong JSON type.
     */
    public static ATStockImageEntity parseStockImage(int requestResponseType, String response, int requestId, String type) {
        // Built before parsing so the requestId is recorded even when the JSON carries none of the
        // known keys; it is dropped only if an exception occurs.
        ATStockImageEntity entity = new ATStockImageEntity(requestId);

        try {
            final JSONObject jsonObject = new JSONObject(response);

            // For example, requestResponseType 16 with type "8" takes this branch and also reads
            // the ex* keys below, while requestResponseType 3 with any type falls to the else
            // branch.
            if (requestResponseType == 17 || requestResponseType == 16) {

                // isNull is true both for an absent key and for an explicit JSON null, so the
                // getString that follows runs only on a present value; this guard pattern repeats
                // for every field in the method.
                if (!jsonObject.isNull("update")) {
                    entity.setOpenState(jsonObject.getString("update"));
                }
                if (!jsonObject.isNull("time")) {
                    entity.setDateTime(jsonObject.getString("time"));
                }

                if (!jsonObject.isNull("innercode")) {
                    entity.setInnerCode(jsonObject.getString("innercode"));
                }

                if (!jsonObject.isNull("stockcode")) {
                    entity.setStockCode(jsonObject.getString("stockcode"));
                }
                if (!jsonObject.isNull("market")) {
                    entity.setStockMarkt(jsonObject.getString("market"));
                }
                if (!jsonObject.isNull("stockname")) {

                    entity.setStockName(jsonObject.getString("stockname"));

                }

                if (!jsonObject.isNull("nowv")) {

                    entity.setNewPrice(jsonObject.getString("nowv"));

                }

                if (!jsonObject.isNull("updown")) {
                    entity.setRise(jsonObject.getString("updown"));

                }
                if (!jsonObject.isNull("updownrate")) {
                    entity.setMarkUp(jsonObject.getString("updownrate"));
                }
                if (!jsonObject.isNull("highp")) {
                    entity.setHighPrice(jsonObject.getString("highp"));
                }
                if (!jsonObject.isNull("openp")) {
                    entity.setOpenPrice(jsonObject.getString("openp"));
                }
                if (!jsonObject.isNull("lowp")) {
                    entity.setLowPrice(jsonObject.getString("lowp"));
                }

                if (!jsonObject.isNull("preclose")) {
                    entity.setLastClosePriceStr(jsonObject.getString("preclose"));
                }

                if (!jsonObject.isNull("preclose5")) {
                    entity.setLast5DayClosePrice(jsonObject.getString("preclose5"));
                }

                // litotalvolumetrade goes to TotalVol and litotalvaluetrade to TotalTurnover, as
                // in the else branch, where type "7" later replaces TotalTurnover.
                if (!jsonObject.isNull("litotalvolumetrade")) {
                    entity.setTotalVol(jsonObject.getString("litotalvolumetrade"));
                }
                if (!jsonObject.isNull("litotalvaluetrade")) {
                    entity.setTotalTurnover(jsonObject.getString("litotalvaluetrade"));
                }
                if (!jsonObject.isNull("qratio")) {
                    entity.setVolumeRate(jsonObject.getString("qratio"));
                }
                // The downcount, midcount and upcount keys are read only in this branch; the else
                // branch never sets Bearish, Unchange or Bullish.
                if (!jsonObject.isNull("downcount")) {
                    entity.setBearish(jsonObject.getString("downcount"));
                }
                if (!jsonObject.isNull("midcount")) {
                    entity.setUnchange(jsonObject.getString("midcount"));
                }
                if (!jsonObject.isNull("upcount")) {
                    entity.setBullish(jsonObject.getString("upcount"));
                }
                if (!jsonObject.isNull("amplitude")) {
                    entity.setAmplitude(jsonObject.getString("amplitude"));
                }
                if (!jsonObject.isNull("openstatustext")) {
                    entity.setOpenStateText(jsonObject.getString("openstatustext"));
                }
                if (!jsonObject.isNull("timestatus")) {
                    entity.setTimeStatus(jsonObject.getString("timestatus"));
                }

                if (!jsonObject.isNull("hqvisible")) {
                    entity.setHqVisable(jsonObject.getString("hqvisible"));
                }

                // In this branch the 52-week high and low are stored through the inner and outer
                // volume setters, so readers of those properties get these figures, not innervol
                // and outervol, for responses of type 16 or 17.
                if (!jsonObject.isNull("52weekhigh")) {
                    entity.setInnerVol(jsonObject.getString("52weekhigh"));
                }

                if (!jsonObject.isNull("52weeklow")) {
                    entity.setOuterVol(jsonObject.getString("52weeklow"));
                }

                // Only the short branch checks type "8". The ex* values land in the Ah*
                // properties, for example extitle in AhType and exustime in AhPremium, the same
                // mapping that type "7" uses in the else branch.
                if ("8".equals(type)) {

                    if (!jsonObject.isNull("exvisible")) {
                        entity.setExvisible(jsonObject.getString("exvisible"));
                    }

                    if (!jsonObject.isNull("extitle")) {

                        entity.setAhType(jsonObject.getString("extitle"));
                    }
                    if (!jsonObject.isNull("exvalue")) {

                        entity.setAhNewPrice(jsonObject.getString("exvalue"));

                    }
                    if (!jsonObject.isNull("exupdown")) {

                        entity.setAhUpDown(jsonObject.getString("exupdown"));

                    }
                    if (!jsonObject.isNull("exupdownrate")) {

                        entity.setAhUpDownRate(jsonObject.getString("exupdownrate"));

                    }
                    if (!jsonObject.isNull("exustime")) {

                        entity.setAhPremium(jsonObject.getString("exustime"));

                    }
                }
            } else {
                // The fuller set for every other requestResponseType. Some properties are written
                // more than once further down, and the last write whose key is present decides the
                // final value.
                if (!jsonObject.isNull("showmyquote")) {
                    entity.setShowmyquote(jsonObject.getString("showmyquote"));
                }
                if (!jsonObject.isNull("myquoteurl")) {
                    entity.setMyquoteurl(jsonObject.getString("myquoteurl"));
                }
                if (!jsonObject.isNull("quotelevel")) {
                    entity.setQuotelevel(jsonObject.getString("quotelevel"));
                }
                if (!jsonObject.isNull("unlogshowtxt")) {
                    entity.setUnlogshowtxt(jsonObject.getString("unlogshowtxt"));
                }

                // From here to the open-state text, the keys shared with the short branch go to
                // the same setters, interleaved with extra keys.
                if (!jsonObject.isNull("update")) {
                    entity.setOpenState(jsonObject.getString("update"));
                }
                if (!jsonObject.isNull("time")) {
                    entity.setDateTime(jsonObject.getString("time"));
                }

                if (!jsonObject.isNull("innercode")) {
                    entity.setInnerCode(jsonObject.getString("innercode"));
                }
                if (!jsonObject.isNull("stockcode")) {
                    entity.setStockCode(jsonObject.getString("stockcode"));
                }
                if (!jsonObject.isNull("market")) {
                    entity.setStockMarkt(jsonObject.getString("market"));
                }
                if (!jsonObject.isNull("stockname")) {
                    entity.setStockName(jsonObject.getString("stockname"));
                }

                if (!jsonObject.isNull("nowv")) {
                    entity.setNewPrice(jsonObject.getString("nowv"));
                }
                if (!jsonObject.isNull("stocktype")) {
                    entity.setStocktype(jsonObject.getString("stocktype"));
                }
                if (!jsonObject.isNull("transactiontype")) {
                    entity.setTransactiontype(jsonObject.getString("transactiontype"));
                }
                if (!jsonObject.isNull("zuoshishangnum")) {
                    entity.setZuoshishangnum(jsonObject.getString("zuoshishangnum"));
                }
                // suspendclue and suspendtext, read further down, fill two separate properties,
                // Suspendclue and Suspend.
                if (!jsonObject.isNull("suspendclue")) {
                    entity.setSuspendclue(jsonObject.getString("suspendclue"));
                }
                if (!jsonObject.isNull("hugangtong")) {
                    entity.setHugangtong(jsonObject.getString("hugangtong"));
                }
                if (!jsonObject.isNull("shengangtong")) {
                    entity.setShengangtong(jsonObject.getString("shengangtong"));
                }
                if (!jsonObject.isNull("updown")) {
                    entity.setRise(jsonObject.getString("updown"));
                }
                if (!jsonObject.isNull("updownrate")) {
                    entity.setMarkUp(jsonObject.getString("updownrate"));
                }
                if (!jsonObject.isNull("highp")) {
                    entity.setHighPrice(jsonObject.getString("highp"));
                }
                if (!jsonObject.isNull("openp")) {
                    entity.setOpenPrice(jsonObject.getString("openp"));
                }
                if (!jsonObject.isNull("lowp")) {
                    entity.setLowPrice(jsonObject.getString("lowp"));
                }

                if (!jsonObject.isNull("preclose")) {
                    entity.setLastClosePriceStr(jsonObject.getString("preclose"));
                }

                if (!jsonObject.isNull("preclose5")) {
                    entity.setLast5DayClosePrice(jsonObject.getString("preclose5"));
                }
                // TurnoverRatio holds turnoverrate here but is replaced by premium for types "17"
                // and "18" when that key is present.
                if (!jsonObject.isNull("turnoverrate")) {
                    entity.setTurnoverRatio(jsonObject.getString("turnoverrate"));
                }
                if (!jsonObject.isNull("litotalvolumetrade")) {
                    entity.setTotalVol(jsonObject.getString("litotalvolumetrade"));
                }
                if (!jsonObject.isNull("litotalvaluetrade")) {
                    entity.setTotalTurnover(jsonObject.getString("litotalvaluetrade"));
                }
                if (!jsonObject.isNull("qratio")) {
                    entity.setVolumeRate(jsonObject.getString("qratio"));
                }
                // totalstockvalue goes to StockTotalValue here and to Totalstockvalue further
                // down, so both properties hold it unless a type-specific step later replaces
                // StockTotalValue with lever, wb or totalstockvalue.
                if (!jsonObject.isNull("totalstockvalue")) {
                    entity.setStockTotalValue(jsonObject.getString("totalstockvalue"));
                }
                // earningsrate is stored as Circulation and cantransactionvalue as Peratio.
                // Circulation is replaced by lots when that key exists, so a response with
                // earningsrate "12.3" and lots "100" ends with circulation "100".
                if (!jsonObject.isNull("earningsrate")) {
                    entity.setCirculation(jsonObject.getString("earningsrate"));
                }
                if (!jsonObject.isNull("cantransactionvalue")) {
                    entity.setPeratio(jsonObject.getString("cantransactionvalue"));
                }
                if (!jsonObject.isNull("amplitude")) {
                    entity.setAmplitude(jsonObject.getString("amplitude"));
                }
                // Base inner and outer volume values; types "17"/"18", "5"/"21" and "7" can
                // replace them with other figures below.
                if (!jsonObject.isNull("innervol")) {
                    entity.setInnerVol(jsonObject.getString("innervol"));
                }
                if (!jsonObject.isNull("outervol")) {
                    entity.setOuterVol(jsonObject.getString("outervol"));
                }
                if (!jsonObject.isNull("suspendtext")) {
                    entity.setSuspend(jsonObject.getString("suspendtext"));
                }
                if (!jsonObject.isNull("openstatustext")) {
                    entity.setOpenStateText(jsonObject.getString("openstatustext"));
                }

                // uplimit and lowlimit must be read before rasinglimit and limitdown, because
                // those two fall back to them.
                if (!jsonObject.isNull("uplimit")) {
                    entity.setUplimit(jsonObject.getString("uplimit"));
                }
                if (!jsonObject.isNull("lowlimit")) {
                    entity.setLowlimit(jsonObject.getString("lowlimit"));
                }
                if (!jsonObject.isNull("pernetvalue")) {
                    entity.setPernetValue(jsonObject.getString("pernetvalue"));
                }
                if (!jsonObject.isNull("discount")) {
                    entity.setDiscount(jsonObject.getString("discount"));
                }
                if (!jsonObject.isNull("discounttxt")) {
                    entity.setDiscountText(jsonObject.getString("discounttxt"));
                }

                if (!jsonObject.isNull("timestatus")) {
                    entity.setTimeStatus(jsonObject.getString("timestatus"));
                }

                if (!jsonObject.isNull("level2warning")) {
                    entity.setLevel2warning(jsonObject.getString("level2warning"));
                }

                // When rasinglimit is absent, the up limit already parsed is copied in, so a
                // response with uplimit "11.00" and no rasinglimit ends with rasinglimit "11.00";
                // if neither key exists, whatever upLimit() returns for an unset value is copied.
                if (!jsonObject.isNull("rasinglimit")) {
                    entity.setRasinglimit(jsonObject.getString("rasinglimit"));
                } else {
                    entity.setRasinglimit(entity.upLimit());
                }

                // Same fallback as above, using the low limit when limitdown is missing.
                if (!jsonObject.isNull("limitdown")) {
                    entity.setLimitdown(jsonObject.getString("limitdown"));
                } else {
                    entity.setLimitdown(entity.lowlimit());
                }

				/**
                 * 板块信息
                 */
                if (!jsonObject.isNull("platetype")) {
                    // getInt throws when the value cannot be read as a number, and the catch below
                    // then turns the whole parse into null; the same holds for every getInt call
                    // in this method.
                    entity.setPlatetype(jsonObject.getInt("platetype"));
                }
                if (!jsonObject.isNull("plateid")) {
                    entity.setPlateid(jsonObject.getString("plateid"));
                }
                if (!jsonObject.isNull("platename")) {
                    entity.setPlatename(jsonObject.getString("platename"));
                }
                if (!jsonObject.isNull("plateupdownrate")) {
                    entity.setPlateupdownrate(jsonObject.getString("plateupdownrate"));
                }

                /**
                 * 内外盘比例
                 */
                if (!jsonObject.isNull("qratio")) {
                    // qratio was already stored as VolumeRate; it is copied again into Qratio, so
                    // both properties carry the same string.
                    entity.setQratio(jsonObject.getString("qratio"));
                }
                if (!jsonObject.isNull("wratio")) {
                    entity.setWratio(jsonObject.getString("wratio"));
                }

                if (!jsonObject.isNull("callbackdate")) {
                    entity.setCallbackdate(jsonObject.getString("callbackdate"));
                }
                if (!jsonObject.isNull("restdaycount")) {
                    entity.setRestdaycount(jsonObject.getString("restdaycount"));
                }
                // Overwrites the Circulation set from earningsrate; type-specific lot or lots can
                // overwrite it once more.
                if (!jsonObject.isNull("lots")) {
                    entity.setCirculation(jsonObject.getString("lots"));
                }

                /**
                 * 切股推荐字段
                 */
                if (!jsonObject.isNull("switchhastempcode")) {
                    entity.setSwitchhastempcode(jsonObject.getInt("switchhastempcode"));
                }
                if (!jsonObject.isNull("switchtype")) {
                    entity.setSwitchtype(jsonObject.getInt("switchtype"));
                }
                if (!jsonObject.isNull("switchsymbol")) {
                    entity.setSwitchsymbol(jsonObject.getString("switchsymbol"));
                }
                if (!jsonObject.isNull("switchtitle")) {
                    entity.setSwitchtitle(jsonObject.getString("switchtitle"));
                }
                if (!jsonObject.isNull("switchinncode")) {
                    entity.setSwitchinncode(jsonObject.getInt("switchinncode"));
                }
                if (!jsonObject.isNull("switchmarket")) {
                    entity.setSwitchmarket(jsonObject.getInt("switchmarket"));
                }
                if (!jsonObject.isNull("switchnowv")) {
                    entity.setSwitchnowv(jsonObject.getString("switchnowv"));
                }
                if (!jsonObject.isNull("switchupdown")) {
                    entity.setSwitchupdown(jsonObject.getString("switchupdown"));
                }
                if (!jsonObject.isNull("switchupdownrate")) {
                    entity.setSwitchupdownrate(jsonObject.getString("switchupdownrate"));
                }
                if (!jsonObject.isNull("switchshowtitle")) {
                    entity.setSwitchshowtitle(jsonObject.getString("switchshowtitle"));
                }
                if (!jsonObject.isNull("switchsuspend")) {
                    entity.setSwitchsuspend(jsonObject.getString("switchsuspend"));
                }
                if (!jsonObject.isNull("switchstockname")) {
                    entity.setSwitchstockname(jsonObject.getString("switchstockname"));
                }

                /**
                 * 指数相关字段
                 */
                if (!jsonObject.isNull("indexcode")) {
                    entity.setIndexcode(jsonObject.getString("indexcode"));
                }
                if (!jsonObject.isNull("indexname")) {
                    entity.setIndexname(jsonObject.getString("indexname"));
                }
                if (!jsonObject.isNull("indexinnercode")) {
                    entity.setIndexinnercode(jsonObject.getString("indexinnercode"));
                }
                if (!jsonObject.isNull("indexmarket")) {
                    entity.setIndexmarket(jsonObject.getString("indexmarket"));
                }
                if (!jsonObject.isNull("indexupdownrate")) {
                    entity.setIndexupdownrate(jsonObject.getString("indexupdownrate"));
                }

                /**
                 * 可用于筛选的标识
                 */
                if (!jsonObject.isNull("isfinancial")) {
                    entity.setIsfinancial(jsonObject.getInt("isfinancial"));
                }
                if (!jsonObject.isNull("isshortsell")) {
                    entity.setIsshortsell(jsonObject.getInt("isshortsell"));
                }

                // JSON keys match case-sensitively, so this one must arrive as isShowDetail,
                // unlike the all-lowercase keys around it.
                if (!jsonObject.isNull("isShowDetail")) {
                    entity.setIsShowDetail(jsonObject.getInt("isShowDetail"));
                }

                /**
                 * 摘牌相关字段
                 */
                if (!jsonObject.isNull("listingstatecode")) {
                    // listingstatecode is read with getInt and delistingtext with getString, so
                    // only the first can fail the parse on a non-numeric value.
                    entity.setListingstatecode(jsonObject.getInt("listingstatecode"));
                }
                if (!jsonObject.isNull("delistingtext")) {
                    entity.setDelistingtext(jsonObject.getString("delistingtext"));
                }

                //wb
                if (!jsonObject.isNull("wb")) {
                    // wb is kept in its own property here; for type "22" it is also copied into
                    // StockTotalValue below.
                    entity.setWb(jsonObject.getString("wb"));
                }


                if (!jsonObject.isNull("totalstocknum")) {
                    entity.setTotalstocknum(jsonObject.getString("totalstocknum"));
                }

                if (!jsonObject.isNull("totalstockvalue")) {
                    entity.setTotalstockvalue(jsonObject.getString("totalstockvalue"));
                }

                if (!jsonObject.isNull("publicfloatshareqty")) {
                    entity.setPublicfloatshareqty(jsonObject.getString("publicfloatshareqty"));
                }

                if (!jsonObject.isNull("totalfloatshareval")) {
                    entity.setTotalfloatshareval(jsonObject.getString("totalfloatshareval"));
                }

                if (!jsonObject.isNull("dlpitem")) {
                    entity.setDlpitem(jsonObject.getString("dlpitem"));
                }

                if (!jsonObject.isNull("dlptitle")) {
                    entity.setDlptitle(jsonObject.getString("dlptitle"));
                }

                // AH股相关
                JSONObject ainfoObj = null;
                if (!jsonObject.isNull("ainfo")) {
                    ainfoObj = jsonObject.getJSONObject("ainfo");
                } else if (!jsonObject.isNull("hkinfo")) {
                    ainfoObj = jsonObject.getJSONObject("hkinfo");
                }
                // The nested object's fields go into the Ah* properties; stockinfo for types
                // "17"/"18" and the ex* keys for type "7" can overwrite them later.
                if (ainfoObj != null) {
                    if (!ainfoObj.isNull("type")) {
                        entity.setAhType(ainfoObj.getString("type"));
                    }
                    if (!ainfoObj.isNull("nowv")) {
                        entity.setAhNewPrice(ainfoObj.getString("nowv"));
                    }
                    if (!ainfoObj.isNull("innercode")) {
                        entity.setAhInnerCode(ainfoObj.getString("innercode"));
                    }
                    if (!ainfoObj.isNull("stockcode")) {
                        entity.setAhStockCode(ainfoObj.getString("stockcode"));
                    }
                    if (!ainfoObj.isNull("stockname")) {
                        entity.setAhStockName(ainfoObj.getString("stockname"));
                    }
                    if (!ainfoObj.isNull("market")) {
                        entity.setAhMarket(ainfoObj.getString("market"));
                    }
                    if (!ainfoObj.isNull("updownrate")) {
                        entity.setAhUpDownRate(ainfoObj.getString("updownrate"));
                    }
                    if (!ainfoObj.isNull("time")) {
                        entity.setAhTime(ainfoObj.getString("time"));
                    }
                    if (!ainfoObj.isNull("premium")) {
                        entity.setAhPremium(ainfoObj.getString("premium"));
                    }
                }


                // 按行情类型复用部分字段
                if ("17".equals(type) || "18".equals(type)) {
                    //权证
                    if (!jsonObject.isNull("premium")) {
                        // These writes run after the general fields, so each overrides the value
                        // parsed above only when its key is present; for example, a type "18"
                        // response without strikeprc keeps innervol from the general section.
                        entity.setTurnoverRatio(jsonObject.getString("premium"));
                    }
                    if (!jsonObject.isNull("strikeprc")) {
                        entity.setInnerVol(jsonObject.getString("strikeprc"));//行权价格
                    }

                    if (!jsonObject.isNull("outstandingratio")) {
                        entity.setOuterVol(jsonObject.getString("outstandingratio"));//流通比例
                    }

                    if (!jsonObject.isNull("lever")) {
                        entity.setStockTotalValue(jsonObject.getString("lever"));//杠杆比率
                    }

                    if (!jsonObject.isNull("lot")) {
                        // lot, singular, is read here in addition to lots in the general section;
                        // when present it sets Circulation last.
                        entity.setCirculation(jsonObject.getString("lot"));
                    }

                    // The two types differ in where the maturity date goes: Amplitude for "17",
                    // Peratio for "18". Only "17" reads callbackprc, and "18" reads amplitude
                    // again, the same value the general section already stored.
                    if ("17".equals(type)) {
                        if (!jsonObject.isNull("maturedate")) {
                            entity.setAmplitude(jsonObject.getString("maturedate"));//到期日期
                        }
                        if (!jsonObject.isNull("callbackprc")) {
                            entity.setPeratio(jsonObject.getString("callbackprc"));//回收价
                        }
                    } else {
                        if (!jsonObject.isNull("maturedate")) {
                            entity.setPeratio(jsonObject.getString("maturedate"));//到期日期
                        }
                        if (!jsonObject.isNull("amplitude")) {
                            entity.setAmplitude(jsonObject.getString("amplitude"));
                        }
                    }

                    //正股信息
                    if (!jsonObject.isNull("stockinfo")) {
                        // The underlying stock's data replaces any Ah* values taken from ainfo or
                        // hkinfo. getJSONObject throws if stockinfo is not an object, making the
                        // whole result null.
                        JSONObject stockinfoObj = jsonObject.getJSONObject("stockinfo");
                        if (!stockinfoObj.isNull("stockname")) {
                            entity.setAhStockName(stockinfoObj.getString("stockname"));
                        }
                        if (!stockinfoObj.isNull("nowv")) {
                            entity.setAhNewPrice(stockinfoObj.getString("nowv"));
                        }
                        if (!stockinfoObj.isNull("updown")) {
                            entity.setAhUpDown(stockinfoObj.getString("updown"));
                        }

                        if (!stockinfoObj.isNull("updownrate")) {
                            entity.setAhUpDownRate(stockinfoObj.getString("updownrate"));
                        }

                        //innercode,stockcode,stockname,market
                        if (!stockinfoObj.isNull("innercode")) {
                            entity.setAhInnerCode(stockinfoObj.getString("innercode"));
                        }

                        if (!stockinfoObj.isNull("stockcode")) {
                            entity.setAhStockCode(stockinfoObj.getString("stockcode"));
                        }

                        if (!stockinfoObj.isNull("stockname")) {
                            entity.setAhStockName(stockinfoObj.getString("stockname"));
                        }

                        if (!stockinfoObj.isNull("market")) {
                            entity.setAhMarket(stockinfoObj.getString("market"));
                        }
                    }
                } else if ("5".equals(type) || "21".equals(type)) {
                    if (!jsonObject.isNull("catips")) {
                        entity.setCatips(jsonObject.getString("catips"));
                    }
                    // Types "5" and "21" use the inner and outer volume properties for the 52-week
                    // high and low, read from 52high and 52low rather than the 52weekhigh keys
                    // used elsewhere.
                    if (!jsonObject.isNull("52high")) {
                        entity.setInnerVol(jsonObject.getString("52high"));
                    }
                    if (!jsonObject.isNull("52low")) {
                        entity.setOuterVol(jsonObject.getString("52low"));
                    }
                    if (!jsonObject.isNull("lots")) {
                        entity.setCirculation(jsonObject.getString("lots"));
                    }
                } else if ("22".equals(type)) {
                    // Type "22" puts wb into StockTotalValue, replacing the totalstockvalue read
                    // above when wb is present.
                    if (!jsonObject.isNull("wb")) {
                        entity.setStockTotalValue(jsonObject.getString("wb"));
                    }
                } else if ("7".equals(type)) {
                    if (!jsonObject.isNull("catips")) {
                        entity.setCatips(jsonObject.getString("catips"));
                    }
                    if (!jsonObject.isNull("dalaytext")) {
                        entity.setDelayText(jsonObject.getString("dalaytext"));
                    }
                    // Type "7" reads the 52-week extremes from the same keys as the short branch
                    // and stores them through the inner and outer volume setters.
                    if (!jsonObject.isNull("52weekhigh")) {
                        entity.setInnerVol(jsonObject.getString("52weekhigh"));
                    }
                    if (!jsonObject.isNull("52weeklow")) {
                        entity.setOuterVol(jsonObject.getString("52weeklow"));
                    }
                    if (!jsonObject.isNull("totalstockvalue")) {
                        entity.setStockTotalValue(jsonObject.getString("totalstockvalue"));
                    }
                    if (!jsonObject.isNull("perunitincome")) {
                        entity.setPerunitincome(jsonObject.getString("perunitincome"));
                    }
                    if (!jsonObject.isNull("pe")) {
                        // pe replaces the TotalTurnover value taken from litotalvaluetrade, which
                        // is kept separately by the next step; with pe "15.2" and
                        // litotalvaluetrade "340000000", TotalTurnover ends as "15.2" and
                        // Litotalvaluetrade as "340000000".
                        entity.setTotalTurnover(jsonObject.getString("pe"));
                    }
                    if (!jsonObject.isNull("litotalvaluetrade")) {
                        entity.setLitotalvaluetrade(jsonObject.getString("litotalvaluetrade"));
                    }
                    if (!jsonObject.isNull("turnoverrate")) {
                        entity.setTurnoverrate(jsonObject.getString("turnoverrate"));
                    }
                    // As for type "8" in the short branch, the ex* keys fill the Ah* properties,
                    // here overwriting anything set from ainfo or hkinfo.
                    if (!jsonObject.isNull("exvisible")) {

                        entity.setExvisible(jsonObject.getString("exvisible"));

                    }

                    if (!jsonObject.isNull("extitle")) {

                        entity.setAhType(jsonObject.getString("extitle"));
                    }

                    if (!jsonObject.isNull("exvalue")) {

                        entity.setAhNewPrice(jsonObject.getString("exvalue"));

                    }

                    if (!jsonObject.isNull("exupdown")) {

                        entity.setAhUpDown(jsonObject.getString("exupdown"));

                    }

                    if (!jsonObject.isNull("exupdownrate")) {

                        entity.setAhUpDownRate(jsonObject.getString("exupdownrate"));

                    }
                    if (!jsonObject.isNull("exustime")) {

                        entity.setAhPremium(jsonObject.getString("exustime"));

                    }
                    if (!jsonObject.isNull("hqvisible")) {
                        entity.setHqVisable(jsonObject.getString("hqvisible"));
                    }
                    // isetf is read with getInt, so a non-numeric value fails the whole parse.
                    if (!jsonObject.isNull("isetf")) {
                        entity.setIsetf(jsonObject.getInt("isetf"));
                    }
                }
            }

            // Runs after either branch: market is copied a second time into DataCapacity,
            // alongside the StockMarkt set earlier.
            if (!jsonObject.isNull("market")) {
                entity.setDataCapacity(jsonObject.getString("market"));
            }

            //分时数据不做解析
            if (!jsonObject.isNull("timedata")) {
                jsonObject.getJSONArray("timedata");
            }


        } catch (Exception e) {
            // Any exception, including a JSONException from a wrong value type, lands here; the
            // stack trace is printed and the partly filled entity is discarded.
            e.printStackTrace();
            return null;
        }
        // Reached only when no exception occurred; the entity may still carry nothing but its
        // requestId if none of the keys matched.
        return entity;
    }
}
