/*
 * Turns JSON response bodies into entity objects: new-stock calendar lists and single entries,
 * flat quote lists, quote lists grouped by market and by auto-rank market, and an HKTIPS object
 * built with Gson. Each public parser returns null for an empty body. The list parsers also return
 * null when any part of the body fails to parse, while parseCalendar still returns its partly
 * filled object. Both quote-list parsers copy header strings from the response into the shared
 * static fields, so those fields hold values from the latest response that contained each key.
 * parseRankedStockList hands per-item field copying to fillStockContext, while parseStockList
 * copies each item's fields itself.
 */
package com.priroren.stock.data.resolver.impl;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.priroren.stock.data.entity.HKTIPS;
import com.priroren.stock.data.entity.NewStockCalendar;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 股票资讯Json解析器
 */
public class StockJsonParser {
    /**
     * Shared across all callers and written by parseStockList and parseRankedStockList. A key that
     * is absent or JSON null in a later response leaves the earlier value in place, and values
     * written before a parse failure stay set.
     */
    public static String hkHint, hint, update, hUrl, hkUrl, title10, title20;

	/**
	 * Appends one NewStockCalendar per array element to list, each tagged with the group's type. A
	 * JSONException on one element skips only that element, and the remaining elements are still
	 * added. Keys that are missing or JSON null leave the matching field unset.
	 */
	private static void parseCalendarGroup(JSONArray array, List<NewStockCalendar> list, String title, int type) {
		for (int i = 0; i < array.length(); i++) {
			NewStockCalendar newStock = new NewStockCalendar();
			try {
				JSONObject object = array.getJSONObject(i);
				newStock.setType(type);
				// Only the group's first entry carries the heading. For a three-item group titled
				// T, item 0 gets T and items 1 and 2 get none. The title is null when the matching
				// dataN key was absent.
				if (i == 0) {
					newStock.setFirstTitle(title);
				}
				if (!object.isNull("purchasecode")) {
					newStock.setPurchasecode(object.getString("purchasecode"));
				}
				if (!object.isNull("secuabbr")) {
					newStock.setSecuabbr(object.getString("secuabbr"));
				}
				if (!object.isNull("issuingpx")) {
					newStock.setIssuingpx(object.getString("issuingpx"));
				}
				if (!object.isNull("issuingpe")) {
					newStock.setIssuingpe(object.getString("issuingpe"));
				}
				if (!object.isNull("lotpubdate")) {
					newStock.setLotpubdate(object.getString("lotpubdate"));
				}
				if (!object.isNull("stockcode")) {
					newStock.setStockcode(object.getString("stockcode"));
				}
				if (!object.isNull("listingdate")) {
					newStock.setListingdate(object.getString("listingdate"));
				}

				if (!object.isNull("innercode")) {
					newStock.setInnercode(object.getString("innercode"));
				}
				if (!object.isNull("detailmarket")) {
					newStock.setDetailmarket(object.getString("detailmarket"));
				}

				if (!object.isNull("lotrate")) {
					newStock.setLotrate(object.getString("lotrate"));
				}
				if (!object.isNull("purchasedate")) {
					newStock.setPurchasedate(object.getString("purchasedate"));
				}
				if (!object.isNull("purchaselimit")) {
					newStock.setPurchaselimit(object.getString("purchaselimit"));
				}

				list.add(newStock);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 解析新股（含有打新）日历
	 */
	public static List<NewStockCalendar> parseCalendarList(String body) {
		if (StockCommonUtils.isEmpty(body)) {
			return null;
		}
		List<NewStockCalendar> list = new ArrayList<>();
		try {
			JSONObject object = new JSONObject(body);

			// Group headings come from data0..data4. A missing key leaves that heading null, which
			// parseCalendarGroup passes on to the first entry unchanged.
			String title0 = null, title1 = null, title2 = null, title3 = null, title4 = null;
			if (!object.isNull("data0")) {
				title0 = object.getString("data0");
			}
			if (!object.isNull("data1")) {
				title1 = object.getString("data1");
			}
			if (!object.isNull("data2")) {
				title2 = object.getString("data2");
			}
			if (!object.isNull("data3")) {
				title3 = object.getString("data3");
			}
			if (!object.isNull("data4")) {
				title4 = object.getString("data4");
			}

			// getJSONArray throws if any of the five list keys is missing or is not an array. All
			// five are fetched before any group is parsed, so such a failure adds nothing to the
			// list, and the whole result becomes null.
			JSONArray array0 = object.getJSONArray("data0list");
			JSONArray array1 = object.getJSONArray("data1list");
			JSONArray array2 = object.getJSONArray("data2list");
			JSONArray array3 = object.getJSONArray("data3list");
			JSONArray array4 = object.getJSONArray("data4list");

			// This call order fixes the output order: all group 0 entries come first, then groups
			// 1 through 4. Each entry's type equals its group index.
			parseCalendarGroup(array0, list, title0, 0);
			parseCalendarGroup(array1, list, title1, 1);
			parseCalendarGroup(array2, list, title2, 2);
			parseCalendarGroup(array3, list, title3, 3);
			parseCalendarGroup(array4, list, title4, 4);
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * 解析新股打新日历
	 */
	public static NewStockCalendar parseCalendar(String body) {
		if (StockCommonUtils.isEmpty(body)) {
			return null;
		}
		// The object is created before parsing begins. If the body is not valid JSON, the
		// exception is caught and an empty object is returned instead of null, so callers cannot
		// tell bad input from an entry with no fields.
		NewStockCalendar newStock = new NewStockCalendar();
		try {
			JSONObject object = new JSONObject(body);

			if (!object.isNull("secuabbr")) {
				newStock.setSecuabbr(object.getString("secuabbr"));
			}
			if (!object.isNull("tradingcode")) {
				newStock.setTradingcode(object.getString("tradingcode"));
			}

			// 申购代码
			if (!object.isNull("purchasecode")) {
				newStock.setPurchasecode(object.getString("purchasecode"));
			}
			// 申购日期
			if (!object.isNull("purchasedate")) {
				newStock.setPurchasedate(object.getString("purchasedate"));
			}
			// 中签公布日
			if (!object.isNull("lotpubdate")) {
				newStock.setLotpubdate(object.getString("lotpubdate"));
			}
			// 中签率
			if (!object.isNull("lotrate")) {
				newStock.setLotrate(object.getString("lotrate"));
			}
			// 中签点数
			if (!object.isNull("lotnum")) {
				newStock.setLotnum(object.getString("lotnum"));
			}
			// 上市日期
			if (!object.isNull("listingdate")) {
				newStock.setListingdate(object.getString("listingdate"));
			}
			// 发行价
			if (!object.isNull("issuingprice")) {
				// The single-entry detail reads issuingprice into setIssuingprice, whereas
				// calendar groups read issuingpx into setIssuingpx.
				newStock.setIssuingprice(object.getString("issuingprice"));
			}
			// 发行市盈率
			if (!object.isNull("issuingpe")) {
				newStock.setIssuingpe(object.getString("issuingpe"));
			}
			// 发行数量
			if (!object.isNull("issuingamount")) {
				newStock.setIssuingamount(object.getString("issuingamount"));
			}
			// 网上发行数量
			if (!object.isNull("onlineissuingamount")) {
				newStock.setOnlineissuingamount(object.getString("onlineissuingamount"));
			}
			// 申购上限
			if (!object.isNull("purchaselimit")) {
				newStock.setPurchaselimit(object.getString("purchaselimit"));
			}
			// 申购额上限
			if (!object.isNull("valuelimit")) {
				newStock.setValuelimit(object.getString("valuelimit"));
			}
			// 主营业务
			if (!object.isNull("mainbusiness")) {
				newStock.setMainbusiness(object.getString("mainbusiness"));
			}

			if (!object.isNull("innercode")) {
				newStock.setInnercode(object.getString("innercode"));
			}
			if (!object.isNull("detailmarket")) {
				newStock.setDetailmarket(object.getString("detailmarket"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newStock;
	}

	/**
	 * Copies the header strings into the static fields, then maps each element of the required
	 * list array to a StockDataContext. Here suspend sets only the suspend field, whereas
	 * fillStockContext also sets the open status. Any exception, including a missing list key,
	 * makes the whole result null.
	 */
	public static List<StockDataContext> parseStockList(int type, String body) {
		if (StockCommonUtils.isEmpty(body)) {
			return null;
		}
		List<StockDataContext> priceList = new ArrayList<>();
		try {
			JSONObject object = new JSONObject(body);

			if (!object.isNull("update")) {
				update = object.getString("update");
			}
			if (!object.isNull("hint")) {
				hint = object.getString("hint");
			}
			if (!object.isNull("hkhint")) {
				hkHint = object.getString("hkhint");
			}

			JSONArray array = object.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				StockDataContext stockPrice = new StockDataContext();
				if (!json.isNull("innercode")) {
					stockPrice.setInnerCode(json.getString("innercode"));
				}
				if (!json.isNull("stockcode")) {
					stockPrice.setStockCode(json.getString("stockcode"));
				}
				if (!json.isNull("market")) {
					stockPrice.setStockMarket(json.getString("market"));
				}
				if (!json.isNull("stockname")) {
					stockPrice.setStockName(json.getString("stockname"));
				}
				if (!json.isNull("fid")) {
					stockPrice.setFid(json.getString("fid"));
				}
				if (!json.isNull("nowprice")) {
					stockPrice.setNewPrice(json.getString("nowprice"));
				}
				if (!json.isNull("updown")) {
					stockPrice.setRiseFall(json.getString("updown"));
				}
				if (!json.isNull("updownrate")) {
					stockPrice.setChangeRate(json.getString("updownrate"));
				}
				if (!json.isNull("updownrateshow")) {
					stockPrice.setChangeRateShow(json.getString("updownrateshow"));
				}
				if (!json.isNull("totalvalue")) {
					stockPrice.setTotalValue(json.getString("totalvalue"));
				}
				if (!json.isNull("suspend")) {
					stockPrice.setSuspend(json.getString("suspend"));
				}

				if (!json.isNull("delay")) {
					stockPrice.setDelay(json.getString("delay"));
				}
				if (!json.isNull("isFutures")) {
					// getInt accepts a number or a numeric string. Any other value throws, and the
					// entire list is discarded.
					stockPrice.setIsFutures(json.getInt("isFutures"));
				}
				if (!json.isNull("contractcode")) {
					stockPrice.setContractcode(json.getString("contractcode"));
				}
				if (!json.isNull("contractname")) {
					stockPrice.setContractname(json.getString("contractname"));
				}
				if (!json.isNull("exchangecode")) {
					stockPrice.setExchangecode(json.getString("exchangecode"));
				}
				if (!json.isNull("beforetradingstatus")) {
					stockPrice.setBeforetradingstatus(json.getString("beforetradingstatus"));
				}
				if (!json.isNull("futureCanNotTrade")) {
					stockPrice.setFutureCanNotTrade(json.getInt("futureCanNotTrade"));
				}
				if (!json.isNull("futureTradeTips")) {
					stockPrice.setFutureTradeTips(json.getString("futureTradeTips"));
				}
				priceList.add(stockPrice);
			}
		} catch (Exception e) {
			e.printStackTrace();
			priceList = null;
		}
		return priceList;
	}

	/**
	 * Returns every item in response order. It also fills stockList with the non-empty market
	 * groups under keys 0 to 6 and autoRankList with the items whose rankmarket appears in the
	 * autorank array.
	 */
	public static List<StockDataContext> parseRankedStockList(int type, String body, SparseArray<List<StockDataContext>> stockList, SparseArray<List<StockDataContext>> autoRankList) {
		if (StockCommonUtils.isEmpty(body)) {
			return null;
		}
		if (stockList == null) {
			stockList = new SparseArray<>();
		}
		// Clearing happens before parsing, so groups from an earlier call are gone even if this
		// parse then fails.
		stockList.clear();
		List<StockDataContext> priceList = new ArrayList<>();
		try {
			JSONObject object = new JSONObject(body);

			int[] markets = null;
			List<StockDataContext>[] mAutoRankList = null;
			// When autorank is missing, JSON null or an empty string, no rank grouping happens.
			// Otherwise each element must be a JSON string holding an integer. A bare number fails
			// the cast, and the whole result becomes null. For example, ["1","3"] gives markets
			// {1,3} and two empty lists.
			if (object.isNull("autorank") || object.opt("autorank").equals("")) {
			} else {
				JSONArray array = object.getJSONArray("autorank");
				markets = new int[array.length()];
				mAutoRankList = new List[array.length()];
				for (int i = 0; i < array.length(); i++) {
					markets[i] = Integer.parseInt((String) array.get(i));
					mAutoRankList[i] = new ArrayList<>();
				}
			}

			if (!object.isNull("update")) {
				update = object.getString("update");
			}
			if (!object.isNull("hint")) {
				hint = object.getString("hint");
			}
			if (!object.isNull("hkhint")) {
				hkHint = object.getString("hkhint");
			}
			if (!object.isNull("hurl")) {
				hUrl = object.getString("hurl");
			}
			if (!object.isNull("hkhurl")) {
				hkUrl = object.getString("hkhurl");
			}
			if (!object.isNull("title10")) {
				title10 = object.getString("title10");
			}
			if (!object.isNull("title20")) {
				title20 = object.getString("title20");
			}
			List<StockDataContext> stockCNA = new ArrayList<>();
			List<StockDataContext> stockCNB = new ArrayList<>();
			List<StockDataContext> stockHKA = new ArrayList<>();
			List<StockDataContext> stockHKB = new ArrayList<>();
			List<StockDataContext> stockUS = new ArrayList<>();
			List<StockDataContext> stockCM = new ArrayList<>();
			List<StockDataContext> stockQH = new ArrayList<>();
			// Without a list key the method returns an empty list and leaves stockList empty
			// rather than failing.
			if (!object.isNull("list")) {
				JSONArray array = object.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					StockDataContext stockPrice = new StockDataContext();
					fillStockContext(json, stockPrice);
					// Futures items skip market grouping and go to group 6, with the contract code
					// taking the place of the inner code.
					if(stockPrice.getIsFutures()==1){
						stockPrice.setInnerCode(stockPrice.getContractcode());
						stockPrice.setContractcode(stockPrice.getContractcode());
						stockQH.add(stockPrice);
					}else {

						// 按市场类型分组
						switch (StockMarketUtil.getMarketType(stockPrice.getStockMarket())) {
							case 0:
								stockCNA.add(stockPrice);
								break;
							case 1:
								stockCNB.add(stockPrice);
								break;
							case 2:
								stockHKA.add(stockPrice);
								break;
							case 3:
								stockHKB.add(stockPrice);
								break;
							case 4:
								stockUS.add(stockPrice);
								break;
							case 5:
								stockCM.add(stockPrice);
								break;
						}
					}
					priceList.add(stockPrice);
					// Each item is added to every rank list whose market equals its rankmarket,
					// and put re-registers that same list under the market key. With markets {1,3}
					// and an item of rankmarket 3, the item joins mAutoRankList[1] under key 3.
					// Markets with no matching item never get a key.
					if (markets != null)
						for (int j = 0; j < markets.length; j++) {
							if (stockPrice.getRankmarket() == markets[j]) {
								autoRankList.put(markets[j], mAutoRankList[j]);
								mAutoRankList[j].add(stockPrice);
							}
						}
				}
				// Groups are stored only when non-empty, so a key present in stockList always maps
				// to at least one item.
				if (stockCNA.size() > 0)
					stockList.put(0, stockCNA);
				if (stockCNB.size() > 0)
					stockList.put(1, stockCNB);
				if (stockHKA.size() > 0)
					stockList.put(2, stockHKA);
				if (stockHKB.size() > 0)
					stockList.put(3, stockHKB);
				if (stockUS.size() > 0)
					stockList.put(4, stockUS);
				if (stockCM.size() > 0)
					stockList.put(5, stockCM);
				if (stockQH.size() > 0)
					stockList.put(6, stockQH);
			}

		} catch (Exception e) {
			e.printStackTrace();
			priceList = null;
		}
		return priceList;
	}


	/**
	 * 填充股票内容
	 */
	private static void fillStockContext(JSONObject json, StockDataContext stockPrice) throws Exception {
		if (!json.isNull("innercode")) {
			stockPrice.setInnerCode(json.getString("innercode"));
		}
		if (!json.isNull("fid")) {
			stockPrice.setFid(json.getString("fid"));
		}
		if (!json.isNull("stockcode")) {

			stockPrice.setStockCode(json.getString("stockcode"));
		}
		if (!json.isNull("market")) {
			stockPrice.setStockMarket(json.getString("market"));
		}
		if (!json.isNull("stockname")) {
			stockPrice.setStockName(json.getString("stockname"));
		}
		if (!json.isNull("nowprice")) {
			stockPrice.setNewPrice(json.getString("nowprice"));
		}
		if (!json.isNull("updown")) {
			stockPrice.setRiseFall(json.getString("updown"));
		}
		if (!json.isNull("updownrate")) {
			stockPrice.setChangeRate(json.getString("updownrate"));
		}
		if (!json.isNull("updownrateshow")) {
			stockPrice.setChangeRateShow(json.getString("updownrateshow"));
		}
		// 市值
		if (!json.isNull("totalvalue")) {
			stockPrice.setTotalValue(json.getString("totalvalue"));
		}
		// 交易状态
		if (!json.isNull("suspend")) {
			// suspend is read twice: here into the open status, and again below into the suspend
			// field.
			stockPrice.setOpenStatus(json.getString("suspend"));
		}

		// 延迟
		if (!json.isNull("delay")) {
			stockPrice.setDelay(json.getString("delay"));
		}

		if (!json.isNull("note")) {
			stockPrice.setNote(json.getString("note"));
		}
		if (!json.isNull("uspqphshow")) {
			stockPrice.setUspqphshow(json.getString("uspqphshow"));
		}
		if (!json.isNull("uspx")) {
			stockPrice.setUspx(json.getString("uspx"));
		}
		if (!json.isNull("usupdownrate")) {
			stockPrice.setUsupdownrate(json.getString("usupdownrate"));
		}
		if (!json.isNull("rankmarket")) {
			// A non-numeric rankmarket throws, which discards the whole ranked list. When the key
			// is absent, the field keeps its default, which decides whether the item matches any
			// autorank market.
			stockPrice.setRankmarket(json.getInt("rankmarket"));
		}
		if (!json.isNull("beforetradingstatus")) {
			stockPrice.setBeforetradingstatus(json.getString("beforetradingstatus"));
		}


		if (!json.isNull("contractcode")) {
			stockPrice.setContractcode(json.optString("contractcode"));
		}
		if (!json.isNull("contractname")) {
			stockPrice.setContractname(json.optString("contractname"));
		}
		if (!json.isNull("exchangecode")) {
			stockPrice.setExchangecode(json.optString("exchangecode"));
		}
		if (!json.isNull("isFutures")) {
			stockPrice.setIsFutures(json.optInt("isFutures"));
		}

		if (!json.isNull("suspend")) {
			stockPrice.setSuspend(json.optString("suspend"));
		}

		if (!json.isNull("update")) {
			// Unlike the static update field, this stores each item's own update value on that
			// item.
			stockPrice.setUpdate(json.optString("update"));
		}
	}


    /**
     * Gson fills HKTIPS fields whose names match the JSON keys. Malformed JSON is caught and gives
     * null, the same result as an empty input.
     */
    public static HKTIPS parseHkTips(String result) {
        if (StockCommonUtils.isEmpty(result)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(result, HKTIPS.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
