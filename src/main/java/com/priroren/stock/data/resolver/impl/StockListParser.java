/*
 * Turns JSON response bodies from stock-market requests into lists of StockDataContext rows, a
 * WarrantsBrief list, or a map of index rows and grouped list rows. Each parser builds a
 * JSONObject from the body, walks one or more arrays, and copies named keys into setters. Required
 * keys are read with getString, and optional ones are guarded by isNull. parseStockList and
 * parseIndexAndLists also write header values into public static fields, which act as state shared
 * with whatever reads them after the call; a key absent from a response leaves the previous value
 * in place. The methods at the end are thin aliases that forward to the main parsers.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.WarrantsBrief;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 股票列表相关的解析器。
 * 
 */
public class StockListParser {
	/**
	 * These static header fields are written by parseStockList in the stock-list modes, and
	 * updateTime by parseIndexAndLists. Each one is overwritten only when its key is present and
	 * not JSON null, so one response's values stay visible until a later response supplies the key
	 * again.
	 */
	public static String updownRate;// 涨跌幅
	public static String description;// 描述
	public static String updateTime;// 更新时间
	// 涨跌平家数
	public static String upCount;//涨
	public static String midCount;//平
	public static String downCount;//跌
	// 分享内容
	public static String picUrl; // 分享图片路径
	public static String shareUrl; // 分享链接地址
	public static String shareTitle; // 分享标题
	public static String shareContent; // 分享文本内容

	/**
	 * 解析股票数据列表;
	 * 
	 * @param jsonValue
	 */
	public static List<StockDataContext> parseStockList(int modeId, String jsonValue) {
		// Empty input yields null rather than an empty list, unlike parseSimpleStockList, so
		// callers must check for null.
		if (StringUtil.isEmpty(jsonValue)) {
			return null;
		}
		// A modeId other than 3, 4, 135, 188, 2 or 134 matches no branch and gets this list back
		// empty.
		List<StockDataContext> tempList = new ArrayList<StockDataContext>();
		// Any exception inside this try makes the whole call return null and discards rows already
		// built. That includes a JSONException from one missing required key in a single row.
		try {
			JSONObject jsonObject = new JSONObject(jsonValue);
			// 股票列表模式
			if(modeId==3
					||modeId==4
					||modeId==135
					||modeId==188){
				// Every key read here with plain getString is required in each row. seltype,
				// selid, fiveraiserate, canTrade and canMargin are optional, and their setters are
				// skipped when the key is absent or null.
				JSONArray jsonArray = jsonObject.getJSONArray("list");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					stock.setOpenStatus(object.getString("openstatus"));
					stock.setInnerCode(object.getString("innercode"));
					stock.setStockCode(object.getString("stockcode"));
					stock.setStockMarket(object.getString("market"));
					stock.setStockName(object.getString("stockname"));
					stock.setNewPrice(object.getString("nowv"));
					stock.setRiseFall(object.getString("updown"));
					stock.setChangeRate(object.getString("updownrate"));
					stock.setTurnoverRate(object.getString("turnoverrate"));
					stock.setLiTotalVolumeTrade(object.getString("litotalvolumetrade"));
					stock.setLiTotalValueTrade(object.getString("litotalvaluetrade"));
					stock.setqRatio(object.getString("qratio"));
					stock.setRaiseRate(object.getString("raiserate"));
					stock.setAmplitude(object.getString("amplitude"));
					stock.setPreClose(object.getString("preclose"));
					if (!object.isNull("seltype")) {
						stock.setSelType(object.getString("seltype"));
					}
					if (!object.isNull("selid")) {
						stock.setSelid(object.getString("selid"));
					}
					if (!object.isNull("fiveraiserate")) {
						stock.setFiveraiserate(object.getString("fiveraiserate"));
					}
					if (!object.isNull("canTrade")) {
						stock.setCanTrade(object.getString("canTrade"));
					}
					if (!object.isNull("canMargin")) {
						stock.setCanMargin(object.getString("canMargin"));
					}
                    tempList.add(stock);
				}
				// Header values are read only after every row has parsed, so a failing row leaves
				// the static fields untouched by this response.
				if (!jsonObject.isNull("updownrate")) {
					updownRate = jsonObject.getString("updownrate");// 涨跌幅
				}
				if (!jsonObject.isNull("description")) {
					description = jsonObject.getString("description");// 描述数据
				}
				if (!jsonObject.isNull("upcount")) {
					upCount = jsonObject.getString("upcount");// 涨
				}
				if (!jsonObject.isNull("midcount")) {
					midCount = jsonObject.getString("midcount");// 平
				}
				if (!jsonObject.isNull("downcount")) {
					downCount = jsonObject.getString("downcount");// 跌
				}
				// 分享内容
				if (!jsonObject.isNull("picurl")) {
					picUrl = jsonObject.getString("picurl");// 分享图片路径
				}
				if (!jsonObject.isNull("shareurl")) {
					shareUrl = jsonObject.getString("shareurl");// 分享链接地址
				}
				if (!jsonObject.isNull("sharetitle")) {
					shareTitle = jsonObject.getString("sharetitle");// 分享标题
				}
				if (!jsonObject.isNull("sharecontent")) {
					shareContent = jsonObject.getString("sharecontent");// 分享文本内容
				}
				// The stock-list modes return here, while the industry and concept modes fall
				// through to the final return.
				return tempList;
			}else if (modeId == 2) {
				// 行业
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				// Industry rows reuse stock fields: industryid goes to industryId, industryname to
				// stockName, and topstock, stocklastpx and stockupdownrate to the sub-stock
				// fields. All six keys are required.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					stock.setIndustryId(object.getString("industryid"));
					stock.setStockName(object.getString("industryname"));
					stock.setChangeRate(object.getString("updownrate"));
					stock.setIndustrySubstockName(object.getString("topstock"));
					stock.setStockLastPrice(object.getString("stocklastpx"));
					stock.setStockUpDownRate(object
							.getString("stockupdownrate"));
					tempList.add(stock);
				}
			}else if (modeId == 134) {
				// 概念
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					// Concept rows put conceptid and conceptname into the same industryId and
					// stockName fields as industry rows, so modes 2 and 134 yield rows of the same
					// shape.
					stock.setIndustryId(object.getString("conceptid"));
					stock.setStockName(object.getString("conceptname"));
					stock.setChangeRate(object.getString("updownrate"));
					stock.setIndustrySubstockName(object.getString("topstock"));
					stock.setStockLastPrice(object.getString("stocklastpx"));
					stock.setStockUpDownRate(object
							.getString("stockupdownrate"));
					tempList.add(stock);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return tempList;
	}

	/**
	 * 解析股票数据列表;
	 * 
	 * @param jsonArray
	 */
	public static List<StockDataContext> parseStockArray(JSONArray jsonArray) {
		// Unlike the string-based parsers, a null array yields an empty list, never null.
		List<StockDataContext> tempList = new ArrayList<StockDataContext>();
		if (jsonArray == null) {
			return tempList;
		}
		// An exception ends the loop, but the rows built before it are still returned. For
		// example, if the third element is not an object, the first two rows come back.
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				StockDataContext stock = new StockDataContext();
				if (!object.isNull("innercode")) {
					stock.setInnerCode(object.getString("innercode"));
				}
				if (!object.isNull("stockcode")) {
					stock.setStockCode(object.getString("stockcode"));
				}
				if (!object.isNull("market")) {
					stock.setStockMarket(object.getString("market"));
				}
				if (!object.isNull("stockname")) {
					stock.setStockName(object.getString("stockname"));
				}
				// This array carries the latest price under nowpx, where the list parsers read
				// nowv.
				if (!object.isNull("nowpx")) {
					stock.setNewPrice(object.getString("nowpx"));
				}
				if (!object.isNull("updownrate")) {
					stock.setChangeRate(object.getString("updownrate"));
				}
				if (!object.isNull("turnoverrate")) {
					stock.setTurnoverRate(object.getString("turnoverrate"));
				}
				if (!object.isNull("litotalvaluetrade")) {
					stock.setLiTotalValueTrade(object
							.getString("litotalvaluetrade"));
				}
				// isDelay is read with getInt, so a value that cannot be read as a number throws
				// and ends the loop at this row.
				if (!object.isNull("isDelay")) {
					stock.setIsDelay(object.getInt("isDelay"));
				}
				tempList.add(stock);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return tempList;
	}

	/**
	 * 解析"沪股通"、"深股通"、"港股通"与"AH联动"数据;
	 * 
	 * @param modeId
	 * @param jsonValue
	 */
	public static List<StockDataContext> parseNorthboundLists(int modeId,
			String jsonValue) {
		// Empty input returns null; a JSONException after this point returns whatever the list
		// holds at that moment.
		if (StringUtil.isEmpty(jsonValue)) {
			return null;
		}
		List<StockDataContext> tempList = new ArrayList<StockDataContext>();
		try {
			JSONObject jsonObject = new JSONObject(jsonValue);
			/******** 沪股通*********/
			if (!jsonObject.isNull("hgtlist")) {
				JSONArray hgtList = jsonObject.getJSONArray("hgtlist");
				// Each section clears tempList before filling it. When several of hgtlist,
				// sgtlist, ggtlist and ahlist are present, only the last present one in that order
				// is returned, and with none present the list is empty.
				tempList.clear();
				for (int i = 0; i < hgtList.length(); i++) {
					JSONObject object = hgtList.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					// All keys in these sections are optional, so a row is added even when none of
					// them is present.
					if (!object.isNull("innercode")) {
						stock.setInnerCode(object.getString("innercode"));
					}
					if (!object.isNull("stockcode")) {
						stock.setStockCode(object.getString("stockcode"));
					}
					if (!object.isNull("stockname")) {
						stock.setStockName(object.getString("stockname"));
					}
					if (!object.isNull("market")) {
						stock.setStockMarket(object.getString("market"));
					}
					if (!object.isNull("nowv")) {
						stock.setNewPrice(object.getString("nowv"));
					}
					if (!object.isNull("updownrate")) {
						stock.setChangeRate(object.getString("updownrate"));
					}
					tempList.add(stock);
				}
			}
			/*******深股通************/
			if (!jsonObject.isNull("sgtlist")) {
				JSONArray sgtList = jsonObject.getJSONArray("sgtlist");
				tempList.clear();
				for (int i = 0; i < sgtList.length(); i++) {
					JSONObject object = sgtList.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					if (!object.isNull("innercode")) {
						stock.setInnerCode(object.getString("innercode"));
					}
					if (!object.isNull("stockcode")) {
						stock.setStockCode(object.getString("stockcode"));
					}
					if (!object.isNull("stockname")) {
						stock.setStockName(object.getString("stockname"));
					}
					if (!object.isNull("market")) {
						stock.setStockMarket(object.getString("market"));
					}
					if (!object.isNull("nowv")) {
						stock.setNewPrice(object.getString("nowv"));
					}
					if (!object.isNull("updownrate")) {
						stock.setChangeRate(object.getString("updownrate"));
					}
					tempList.add(stock);
				}
			}
			/*******港股通************/
			if (!jsonObject.isNull("ggtlist")) {
				JSONArray ggtList = jsonObject.getJSONArray("ggtlist");
				tempList.clear();
				for (int i = 0; i < ggtList.length(); i++) {
					JSONObject object = ggtList.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					if (!object.isNull("innercode")) {
						stock.setInnerCode(object.getString("innercode"));
					}
					if (!object.isNull("stockcode")) {
						stock.setStockCode(object.getString("stockcode"));
					}
					if (!object.isNull("stockname")) {
						stock.setStockName(object.getString("stockname"));
					}
					if (!object.isNull("market")) {
						stock.setStockMarket(object.getString("market"));
					}
					if (!object.isNull("nowv")) {
						stock.setNewPrice(object.getString("nowv"));
					}
					if (!object.isNull("updownrate")) {
						stock.setChangeRate(object.getString("updownrate"));
					}
					tempList.add(stock);
				}
			}
			/*******AH联动************/
			if (!jsonObject.isNull("ahlist")) {
				JSONArray ahList = jsonObject.getJSONArray("ahlist");
				tempList.clear();
				for (int i = 0; i < ahList.length(); i++) {
					JSONObject object = ahList.getJSONObject(i);
					StockDataContext stock = new StockDataContext();
					if (!object.isNull("innercode")) {
						stock.setInnerCode(object.getString("innercode"));
					}
					if (!object.isNull("stockname")) {
						stock.setStockName(object.getString("stockname"));
					}
					if (!object.isNull("stockcode")) {
						stock.setStockCode(object.getString("stockcode"));
					}
					if (!object.isNull("market")) {
						stock.setStockMarket(object.getString("market"));
					}
					// In AH rows, anowv and aupdownrate fill the common newPrice and changeRate
					// fields, while hnowv, hupdownrate and premiumpx go to their own setters.
					if (!object.isNull("anowv")) {
						stock.setNewPrice(object.getString("anowv"));
					}
					if (!object.isNull("hnowv")) {
						stock.setHnowv(object.getString("hnowv"));
					}
					if (!object.isNull("aupdownrate")) {
						stock.setChangeRate(object.getString("aupdownrate"));
					}
					if (!object.isNull("hupdownrate")) {
						stock.setHupdownrate(object.getString("hupdownrate"));
					}
					if (!object.isNull("premiumpx")) {
						stock.setPremiumpx(object.getString("premiumpx"));
					}
					tempList.add(stock);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tempList;
	}

	/**
	 * 解析指数信息头与股票数据列表;
	 * 
	 * @param jsonValue
	 */
	public static Map<String, List<StockDataContext>> parseIndexAndLists(
			int modeId, String jsonValue) {
		// Empty input returns null. A JSONException returns the map still empty, because both keys
		// are put only after all parsing succeeds.
		if (StringUtil.isEmpty(jsonValue)) {
			return null;
		}
		Map<String, List<StockDataContext>> map = new HashMap<String, List<StockDataContext>>();
		try {
			JSONObject jsonObject = new JSONObject(jsonValue);
			// openstatus, indexinfo and lists are required at the top level; if any is missing,
			// the call ends with the empty map.
			String openStatus = jsonObject.getString("openstatus");
			JSONArray zsJsonArray = jsonObject.getJSONArray("indexinfo");
			JSONArray jsonArray = jsonObject.getJSONArray("lists");
			if (!jsonObject.isNull("update")) {
				updateTime = jsonObject.getString("update");//更新时间
			}
			List<StockDataContext> zsList = new ArrayList<StockDataContext>();
			List<StockDataContext> listdata=new ArrayList<StockDataContext>();
			// Every index row shares the top-level openstatus. All seven keys read from each index
			// object are required.
			for (int j = 0; j < zsJsonArray.length(); j++) {
				JSONObject object = zsJsonArray.getJSONObject(j);
				StockDataContext stock = new StockDataContext();
				stock.setOpenStatus(openStatus);
				stock.setInnerCode(object.getString("innercode"));
				stock.setStockName(object.getString("indexname"));
				stock.setStockCode(object.getString("stockcode"));
				stock.setStockMarket(object.getString("market"));
				stock.setNewPrice(object.getString("nowv"));
				stock.setRiseFall(object.getString("updown"));
				stock.setChangeRate(object.getString("updownrate"));
				zsList.add(stock);
			}
			// Groups are flattened: the rows of all groups go into one listData list in order, and
			// a group whose lists key is absent or null adds nothing.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				if (!object.isNull("lists")) {
					JSONArray ja = object.getJSONArray("lists");
					List<StockDataContext> list_data = new ArrayList<StockDataContext>();
					for (int j = 0; j < ja.length(); j++) {
						StockDataContext stock = new StockDataContext();
						JSONObject rowObject = ja.getJSONObject(j);
						// Only the first row of each group carries the group's title, type, market
						// and dir, and title is required there. For groups of 3 and 2 rows,
						// flattened rows 0 and 3 carry titles.
						if (j == 0) {
							stock.setItemTitle(object.getString("title"));
							if (!object.isNull("type")) {
								stock.setType(object.getString("type"));
							}
							if (!object.isNull("market")) {
								stock.setStockMarket(object.getString("market"));
							}
							if (!object.isNull("dir")) {
								// dir arrives as a string and is converted with Integer.parseInt
								// before setSorttype.
								stock.setSorttype(Integer.parseInt(object.getString("dir")));
							}
						}
						if (!rowObject.isNull("openstatus")) {
							stock.setOpenStatus(rowObject.getString("openstatus"));
						}

						if (!rowObject.isNull("innercode")) {
							stock.setInnerCode(rowObject.getString("innercode"));
						}
						if (!rowObject.isNull("symbol")) {
							// The stock code comes from symbol here rather than stockcode.
							stock.setStockCode(rowObject.getString("symbol"));
						}
						// A row's own market overwrites the group market set above on the first
						// row.
						if (!rowObject.isNull("market")) {
							stock.setStockMarket(rowObject.getString("market"));
						}
						if (!rowObject.isNull("stockname")) {
							stock.setStockName(rowObject.getString("stockname"));
						}
						if (!rowObject.isNull("nowv")) {
							stock.setNewPrice(rowObject.getString("nowv"));
						}
						if (!rowObject.isNull("updown")) {
							stock.setRiseFall(rowObject.getString("updown"));
						}
						if (!rowObject.isNull("updownrate")) {
							stock.setChangeRate(rowObject.getString("updownrate"));
						}
						if (!rowObject.isNull("turnoverrate")) {
							stock.setTurnoverRate(rowObject.getString("turnoverrate"));
						}
						if (!rowObject.isNull("litotalvolumetrade")) {
							stock.setLiTotalVolumeTrade(rowObject.getString("litotalvolumetrade"));
						}
						if (!rowObject.isNull("litotalvaluetrade")) {
							stock.setLiTotalValueTrade(rowObject.getString("litotalvaluetrade"));
						}
						if (!rowObject.isNull("qratio")) {
							stock.setqRatio(rowObject.getString("qratio"));
						}
						if (!rowObject.isNull("raiserate")) {
							stock.setRaiseRate(rowObject.getString("raiserate"));
						}
						if (!rowObject.isNull("amplitude")) {
							stock.setAmplitude(rowObject.getString("amplitude"));
						}
						if (!rowObject.isNull("preclose")) {
							stock.setPreClose(rowObject.getString("preclose"));
						}
						list_data.add(stock);
					}
                    // list_data holds one group's rows, which are appended to listdata in a single
                    // step.
                    listdata.addAll(list_data);
				}
			}
			map.put("zsData", zsList);
			map.put("listData", listdata);
			return map;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 解析简单的股票数据列表;
	 * 
	 * @param jsonValue
	 */
	public static List<StockDataContext> parseSimpleStockList(int modeId,
			String jsonValue) {
		// Null or empty input yields an empty list.
		List<StockDataContext> tempList = new ArrayList<StockDataContext>();
		if (StringUtil.isEmpty(jsonValue)) {
			return tempList;
		}
		// A JSONException stops at the failing row and returns the rows before it. stockcode is
		// the only optional key; every other key is required in each row.
		try {
			JSONObject jsonObject = new JSONObject(jsonValue);
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				StockDataContext stock = new StockDataContext();
				stock.setOpenStatus(object.getString("openstatus"));
				stock.setInnerCode(object.getString("innercode"));
				if (!object.isNull("stockcode")) {
					stock.setStockCode(object.getString("stockcode"));
				}
				stock.setStockMarket(object.getString("market"));
				stock.setStockName(object.getString("stockname"));

				stock.setNewPrice(object.getString("nowv"));
				stock.setRiseFall(object.getString("updown"));
				stock.setChangeRate(object.getString("updownrate"));
				stock.setTurnoverRate(object.getString("turnoverrate"));
				stock.setLiTotalVolumeTrade(object
						.getString("litotalvolumetrade"));
				stock.setLiTotalValueTrade(object
						.getString("litotalvaluetrade"));
				stock.setqRatio(object.getString("qratio"));
				stock.setRaiseRate(object.getString("raiserate"));
				stock.setAmplitude(object.getString("amplitude"));
				stock.setPreClose(object.getString("preclose"));
				tempList.add(stock);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tempList;
	}

	/**
	 * 认沽、认购信息简介
	 * 
	 * @param modeId
	 * @param jsonValue
	 * @return
	 */
	public static List<WarrantsBrief> parseWarrantsBrief(int modeId,
			String jsonValue) {
		// Empty input yields null. Otherwise brief entries come first and data entries follow in
		// the same list; either section may be absent.
		if (StringUtil.isEmpty(jsonValue)) {
			return null;
		}
		List<WarrantsBrief> tempList = new ArrayList<WarrantsBrief>();
		try {
			JSONObject jsonObject = new JSONObject(jsonValue);
			/******** 基本信息 *********/
			if (!jsonObject.isNull("brief")) {
				JSONObject briefObject = jsonObject.getJSONObject("brief");
				JSONArray jsonArray = briefObject.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					WarrantsBrief warrants = new WarrantsBrief();
					// The first entry of each section carries that section's title as itemName.
					// With 2 brief and 3 data entries, entries 0 and 2 have an itemName.
					if (i == 0) {
						warrants.setItemName(briefObject.getString("title"));
					}
					warrants.setName(jsonArray.getJSONObject(i).getString(
							"title"));
					warrants
							.setValue(jsonArray.getJSONObject(i).getString(
									"value"));
					tempList.add(warrants);
				}
			}
			if (!jsonObject.isNull("data")) {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				JSONArray dataList = dataObject.getJSONArray("list");
				for (int i = 0; i < dataList.length(); i++) {
					WarrantsBrief warrants = new WarrantsBrief();
					if (i == 0) {
						warrants.setItemName(dataObject.getString("title"));
					}
					warrants
							.setName(dataList.getJSONObject(i).getString("title"));
					warrants.setValue(dataList.getJSONObject(i).getString(
							"value"));
					tempList.add(warrants);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tempList;
	}

	/**
	 * 解析data数组中的股票数据列表;
	 * 
	 * @param modeId
	 * @param jsonValue
	 */
	public static List<StockDataContext> parseDataList(int modeId,
			String jsonValue) {
		// Null comes back both for empty input and for a data key that is missing or null; an
		// empty data array gives an empty list.
		if (StringUtil.isEmpty(jsonValue)) {
			return null;
		}
		List<StockDataContext> tempList = new ArrayList<StockDataContext>();
		try {
			JSONObject jsonObject = new JSONObject(jsonValue);
			if(jsonObject.isNull("data")){
				return null;
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				StockDataContext stock = new StockDataContext();
				// Every key is optional, so a row with none of them is still added without any
				// setter being called.
				if (!object.isNull("stockcode")) {
					stock.setStockCode(object.getString("stockcode"));
				}
				if (!object.isNull("stockname")) {
					stock.setStockName(object.getString("stockname"));
				}
				if (!object.isNull("nowpx")) {
					stock.setNewPrice(object.getString("nowpx"));
				}
				if (!object.isNull("updownrate")) {
					stock.setChangeRate(object.getString("updownrate"));
				}
				if (!object.isNull("litotalvolumetrade")) {
					stock.setLiTotalVolumeTrade(object
							.getString("litotalvolumetrade"));
				}
				if (!object.isNull("litotalvaluetrade")) {
					stock.setLiTotalValueTrade(object
							.getString("litotalvaluetrade"));
				}
				if (!object.isNull("date")) {
					stock.setDate(object.getString("date"));
				}
				if (!object.isNull("market")) {
					stock.setStockMarket(object.getString("market"));
				}
				if (!object.isNull("innercode")) {
					stock.setInnerCode(object.getString("innercode"));
				}
				if (!object.isNull("delay")) {
					stock.setDelay(object.getString("delay"));
				}
				tempList.add(stock);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tempList;
	}


	// ---- the list parsers under the names other screens call them by

	/** The footer link of the recommended-stock list, and the request whose refresh ends. */
	public static String footerTitle;
	public static String footerUrl;
	/**
	 * These three fields are public static and no method of this class assigns them. They hold
	 * whatever other code last set, starting from null, null and the string "0".
	 */
	public static String refreshRequestId = "0";

	/**
	 * Forwards unchanged to parseStockList, so it shares that method's null returns and
	 * static-field writes.
	 */
	public static List<StockDataContext> a(int modeId, String jsonValue) {
		return parseStockList(modeId, jsonValue);
	}

	/**
	 * Forwards to parseDataList, which reads the data array rather than list and returns null when
	 * it is absent.
	 */
	public static List<StockDataContext> parseSortedStockList(int modeId, String jsonValue) {
		return parseDataList(modeId, jsonValue);
	}

	/**
	 * Forwards to parseNorthboundLists, so only the last present section comes back.
	 */
	public static List<StockDataContext> parseConnectStockList(int modeId, String jsonValue) {
		return parseNorthboundLists(modeId, jsonValue);
	}

	/**
	 * Passes both SparseArrays on to StockJsonParser.parseRankedStockList and returns its result
	 * unchanged.
	 */
	public static List<StockDataContext> parse(int type, String body, android.util.SparseArray<List<StockDataContext>> stockList,
											   android.util.SparseArray<List<StockDataContext>> autoRankList) {
		return StockJsonParser.parseRankedStockList(type, body, stockList, autoRankList);
	}

	/** The ranking list of request 192, under "listData". */
	public static java.util.Map<String, Object> parseStockListData(int modeId, String jsonValue) {
		// The map itself is never null. The value under listData is null when parseDataList gets
		// empty input or no data key.
		java.util.Map<String, Object> map = new java.util.HashMap<>();
		map.put("listData", parseDataList(modeId, jsonValue));
		return map;
	}

	/** The stocks recommended to a user with an empty watch list. */
	public static List<StockDataContext> parseRecommendStocks(String jsonValue) {
		// Delegates to parseDataList with modeId 0, so the rows come from the data array.
		return parseDataList(0, jsonValue);
	}
}
