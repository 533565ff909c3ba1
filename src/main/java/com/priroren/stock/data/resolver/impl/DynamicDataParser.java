/*
 * Turns a feed response string into a mixed list of entity objects. parseDynamicList reads the
 * top-level object, picks up image size settings and the showEmpty flag, hands the "data" array to
 * parseDynamicArray, then appends genius recommendations from "niurens". parseDynamicArray routes
 * each item by its dynamicType string to a per-type parser: some produce one object, others expand
 * into several entries flagged first and last. Most parsers catch their own exceptions, print the
 * stack trace and return null or what they gathered so far. The static showEmpty field is the only
 * state shared between calls.
 */
package com.priroren.stock.data.resolver.impl;

import androidx.annotation.Nullable;

import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.DynamicFundGroup;
import com.priroren.stock.data.entity.DynamicGenius;
import com.priroren.stock.data.entity.DynamicRecommandGenius;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.NoteDetailResponse;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TradeChanceStock;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicDataParser {
	/**
	 * Holds the last showEmpty value seen by parseDynamicList. It is overwritten only when a
	 * response carries the key, so a response without it keeps the earlier value, and being static
	 * it is shared by all callers.
	 */
	public static String showEmpty;

	@Nullable
	private static TradeChanceStock parseTradeChanceStock(@Nullable JSONObject jsonObject) {
		if (jsonObject == null)
			return null;

		final TradeChanceStock data = new TradeChanceStock();

		try {
			if (!jsonObject.isNull("userLogoUrl"))
				data.setUserLogoUrl(jsonObject.getString("userLogoUrl"));
			if (!jsonObject.isNull("dynamicType"))
				data.setDynamicType(jsonObject.getString("dynamicType"));
			if (!jsonObject.isNull("type"))
				data.setType(jsonObject.getString("type"));
			if (!jsonObject.isNull("innerCode"))
				data.setInnerCode(jsonObject.getString("innerCode"));
			if (!jsonObject.isNull("stockCode"))
				data.setStockCode(jsonObject.getString("stockCode"));
			if (!jsonObject.isNull("stockName"))
				data.setStockName(jsonObject.getString("stockName"));
			if (!jsonObject.isNull("market"))
				data.setStockMarket(jsonObject.getString("market"));
			if (!jsonObject.isNull("userID"))
				data.setUserId(jsonObject.getString("userID"));
			if (!jsonObject.isNull("userName"))
				data.setUserName(jsonObject.getString("userName"));
			if (!jsonObject.isNull("addTime"))
				data.setAddTime(jsonObject.getString("addTime"));
			if (!jsonObject.isNull("message"))
				data.setMessage(jsonObject.getString("message"));
			if (!jsonObject.isNull("userIcons"))
				data.setUserIcons(TopicJsonParser.parseIntListJson(jsonObject.getJSONArray("userIcons")));
			if (!jsonObject.isNull("convertInnerCode"))
				data.setConvertInnerCode(jsonObject.getString("convertInnerCode"));
			if (!jsonObject.isNull("convertStockCode"))
				data.setConvertStockCode(jsonObject.getString("convertStockCode"));
			if (!jsonObject.isNull("convertStockName"))
				data.setConvertStockName(jsonObject.getString("convertStockName"));
			if (!jsonObject.isNull("convertMarket"))
				data.setConvertMarket(jsonObject.getString("convertMarket"));
			if (!jsonObject.isNull("contentFormat"))
				data.setContentList(TopicJsonParser.parseContentsJson(jsonObject.getJSONArray("contentFormat")));

			if (!jsonObject.isNull("noteID"))
				data.setNoteID(jsonObject.getString("noteID"));
			if (!jsonObject.isNull("courseID"))
				data.setCourseID(jsonObject.getString("courseID"));
			if (!jsonObject.isNull("listID"))
				data.setListID(jsonObject.getString("listID"));
			if (!jsonObject.isNull("isForeign"))
				data.setIsForeign(jsonObject.getString("isForeign"));
			if (!jsonObject.isNull("isBuy"))
				data.setIsBuy(jsonObject.getString("isBuy"));
			if (!jsonObject.isNull("isHSGT"))
				data.setIsHSGT(jsonObject.getString("isHSGT"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return data;
	}

	@Nullable
	private static TopicData parseTopicData(@Nullable JSONObject jsonObject, @Nullable ImageSizeData sizeData) {
		if (jsonObject == null)
			return null;

		final TopicData data = new TopicData();
		try {
			if (!jsonObject.isNull("dynamicType"))
				data.setDynamicType(jsonObject.getString("dynamicType"));
			if (!jsonObject.isNull("type"))
				data.setType(jsonObject.getString("type"));
			if (!jsonObject.isNull("userID"))
				data.setUserID(jsonObject.getString("userID"));
			if (!jsonObject.isNull("userName"))
				data.setUserName(jsonObject.getString("userName"));
			if (!jsonObject.isNull("userLogoUrl"))
				data.setUserLogoUrl(jsonObject.getString("userLogoUrl"));
			if (!jsonObject.isNull("userIcons"))
				data.setUserIcons(TopicJsonParser.parseIntListJson(jsonObject.getJSONArray("userIcons")));
			if (!jsonObject.isNull("parentType"))
				data.setParentType(jsonObject.getString("parentType"));
			if (!jsonObject.isNull("forumID"))
				data.setForumID(jsonObject.getString("forumID"));
			if (!jsonObject.isNull("parentID"))
				data.setParentID(jsonObject.getString("parentID"));
			if (!jsonObject.isNull("id"))
				data.setTopId(jsonObject.getString("id"));
			if (!jsonObject.isNull("mainID"))
				data.setMainID(jsonObject.getString("mainID"));
			if (!jsonObject.isNull("sourceID"))
				data.setSourceID(jsonObject.getString("sourceID"));
			if (!jsonObject.isNull("sign"))
				data.setSign(jsonObject.getString("sign"));
			if (!jsonObject.isNull("sourceSign"))
				data.setSourceSign(jsonObject.getString("sourceSign"));
			// likeNum is read with getInt while replyNum stays a string, so a non-numeric likeNum
			// throws and discards the whole item.
			if (!jsonObject.isNull("likeNum"))
				data.setTopNum(jsonObject.getInt("likeNum"));
			if (!jsonObject.isNull("replyNum"))
				data.setReplyNum(jsonObject.getString("replyNum"));
			if (!jsonObject.isNull("addTime"))
				data.setAddTime(jsonObject.getString("addTime"));
			if (!jsonObject.isNull("planID"))
				data.setPlanID(jsonObject.getString("planID"));
			// The TopicData under construction is passed into each content parse, with 1 for
			// source content and title and 0 for the rest, so it is only partly filled when these
			// calls run.
			if (!jsonObject.isNull("contentFormat"))
				data.setContentList(TopicJsonParser.parseContentsJsonWithImageCount(jsonObject.getJSONArray("contentFormat"), data, 0));
			if (!jsonObject.isNull("imageFormat"))
				data.setImageList(TopicJsonParser.parseContentsJsonWithImageCount(jsonObject.getJSONArray("imageFormat"), data, 0));
			if (!jsonObject.isNull("sourceUserID"))
				data.setSourceUserID(jsonObject.getString("sourceUserID"));
			if (!jsonObject.isNull("sourceUserName"))
				data.setSourceUserName(jsonObject.getString("sourceUserName"));
			if (!jsonObject.isNull("sourceTitle"))
				data.setSourceTitle(jsonObject.getString("sourceTitle"));
			if (!jsonObject.isNull("sourceContentFormat"))
				data.setsContentList(TopicJsonParser.parseContentsJsonWithImageCount(jsonObject.getJSONArray("sourceContentFormat"), data, 1));
			if (!jsonObject.isNull("sourceImageFormat"))
				data.setSourceImageList(TopicJsonParser.parseContentsJsonWithImageCount(jsonObject.getJSONArray("sourceImageFormat"), data, 0));
			if (!jsonObject.isNull("title"))
				data.setTitle(jsonObject.getString("title"));
			if (!jsonObject.isNull("titleFormat"))
				data.setTitleList(TopicJsonParser.parseContentsJsonWithImageCount(jsonObject.getJSONArray("titleFormat"), data, 1));
			if (!jsonObject.isNull("like"))
				data.setTopDownValue(jsonObject.getString("like"));
			if (!jsonObject.isNull("sourceDeleteSign"))
				data.setSourceDeleteSign(jsonObject.getString("sourceDeleteSign"));
			if (!jsonObject.isNull("liveUrl"))
				data.setLiveUrl(jsonObject.getString("liveUrl"));
			if (!jsonObject.isNull("videoid"))
				data.setVideoid(jsonObject.getString("videoid"));
			if (!jsonObject.isNull("liveid"))
				data.setLiveid(jsonObject.getString("liveid"));
			if (!jsonObject.isNull("videotype"))
				data.setVideotype(jsonObject.getString("videotype"));
			if (!jsonObject.isNull("courseID"))
				data.setCourseID(jsonObject.getString("courseID"));
			if (!jsonObject.isNull("isBuy"))
				data.setIsBuy(jsonObject.getString("isBuy"));
			if (!jsonObject.isNull("listID"))
				data.setListID(jsonObject.getString("listID"));
			if (!jsonObject.isNull("isForeign"))
				data.setIsForeign(jsonObject.getString("isForeign"));
			data.setSizeData(sizeData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// This sits apart from the first try, so a missing or non-integer sign only leaves page
		// and position unset and does not drop the item. Example: sign 45 gives page 45 / 20 + 1 =
		// 3 and position 45 % 20 = 5, and sign 20 gives page 2, position 0.
		try {
			// sign 按每页 20 条换算为页码与页内位置
			int sign = jsonObject.getInt("sign");

			int cur = sign / 20 + 1;
			int position = sign % 20;

			data.setCurPage(cur);
			data.setPosition(position);
		} catch (Exception e) {
		}

		return data;
	}

	@Nullable
	public static ADLinkData parseAdLinkData(@Nullable JSONObject jsonObject) {
		try {
			final ADLinkData data = new ADLinkData();

			if (!jsonObject.isNull("dynamicType"))
				data.setDynamicType(jsonObject.getString("dynamicType"));
			// Only this branch returns the object, so an item that has a dynamicType but no
			// Advertisement yields null.
			if (!jsonObject.isNull("Advertisement")) {
				JSONObject dataObject = jsonObject.getJSONObject("Advertisement");

				if (!dataObject.isNull("displayContent"))
					data.setDisplayContent(dataObject.getString("displayContent"));
				if (!dataObject.isNull("type"))
					data.setType(dataObject.getString("type"));
				if (!dataObject.isNull("title"))
					data.setTitle(dataObject.getString("title"));
				if (!dataObject.isNull("url"))
					data.setUrl(dataObject.getString("url"));
				if (!dataObject.isNull("displayIcon"))
					data.setDisplayIcon(dataObject.getString("displayIcon"));
				// displayType and width are read as ints, so a non-numeric value throws and the
				// method returns null.
				if (!dataObject.isNull("displayType"))
					data.setDisplayType(dataObject.getInt("displayType"));
				if (!dataObject.isNull("matchID"))
					data.setMatchID(dataObject.getString("matchID"));
				if (!dataObject.isNull("matchType"))
					data.setMatchType(dataObject.getString("matchType"));
				if (!dataObject.isNull("mainID"))
					data.setMainID(dataObject.getString("mainID"));
				if (!dataObject.isNull("state"))
					data.setState(dataObject.getString("state"));
				if (!dataObject.isNull("activityState"))
					data.setActivityState(dataObject.getString("activityState"));

				if (!dataObject.isNull("description"))
					data.setDescription(dataObject.getString("description"));
				if (!dataObject.isNull("startTime"))
					data.setStartTime(dataObject.getString("startTime"));
				if (!dataObject.isNull("endTime"))
					data.setEndTime(dataObject.getString("endTime"));
				if (!dataObject.isNull("productID"))
					data.setProductID(dataObject.getString("productID"));
				if (!dataObject.isNull("bannerID"))
					data.setBannerID(dataObject.getString("bannerID"));
				if (!dataObject.isNull("fundID"))
					data.setFundID(dataObject.getString("fundID"));
				if (!dataObject.isNull("fundMainID"))
					data.setFundMainID(dataObject.getString("fundMainID"));
				if (!dataObject.isNull("width"))
					data.setWidth(dataObject.getInt("width"));

				return data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Nullable
	public static List<Object> parseDynamicList(@Nullable String response) {
		if (StockCommonUtils.isEmpty(response))
			return null;
		List<Object> list = new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Image sizes come from the top-level settings and are passed to each typed topic item
			// parsed from "data".
			ImageSizeData sizeData = parseImageSize(jsonObject);
			String responseShowEmpty = null;
			if (!jsonObject.isNull("showEmpty")) {
				responseShowEmpty = jsonObject.getString("showEmpty");
				// The shared static is updated only when the key is present. The local copy
				// decides the clearing below, so that decision depends on this response alone.
				showEmpty = responseShowEmpty;
			}
			if (!jsonObject.isNull("data")) {
				List<Object> objectList = parseDynamicArray(jsonObject.getJSONArray("data"), sizeData);
				// Replaces the initial empty list with the parsed one, and the niurens entries are
				// then appended to it.
				list = objectList;
			}
			if (!jsonObject.isNull("niurens")) {
				// When this response's showEmpty is "1", items already parsed from "data" are removed
				// so that only the genius recommendations remain.
				if("1".equals(responseShowEmpty)){
					list.clear();
				}
				JSONArray array = jsonObject.getJSONArray("niurens");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					// Each genius is mapped from the element's JSON text, and whatever the mapper
					// returns is added unchecked.
					DynamicRecommandGenius.Genius genius = JsonEntityParser.fromJson2(object.toString(), DynamicRecommandGenius.Genius.class);
					list.add(genius);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return list;

	}

	@Nullable
	public static List<Object> parseDynamicArray(@Nullable JSONArray jsonArray, @Nullable ImageSizeData sizeData) {
		final List<Object> list = new ArrayList<>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				final JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject.isNull("dynamicType")) {
					// Passing null here means these items carry no size data even when the
					// response has settings.
					TopicData data = parseTopicData(jsonObject, null);
					list.add(data);
					continue;
				}
				String type = jsonObject.getString("dynamicType");
				// Type strings are compared exactly, so a value such as "06" matches no branch and
				// the item is dropped.
				if (type.equals("6") || type.equals("9") || type.equals("16") || type.equals("17") || type.equals("19")
						|| type.equals("20") || type.equals("21") || type.equals("22") || type.equals("23")
						|| type.equals("24") || type.equals("25") || type.equals("26")) {
					//圈子
					final TopicData data = parseTopicData(jsonObject, sizeData);
					list.add(data);
				} else if (type.equals("5") || type.equals("7") || type.equals("8") || type.equals("10")
						|| type.equals("27") || type.equals("28")) {
					//交易机会
					final TradeChanceStock data = parseTradeChanceStock(jsonObject);
					list.add(data);
				} else if (type.equals("12")) {
					//广告
					ADLinkData adLinkData = parseAdLinkData(jsonObject);
					list.add(adLinkData);
				} else if (type.equals("13")) {
					//牛人
					List<DynamicGenius> geniusList = parseGeniusList(jsonObject);
					// The sub-parser returns null when its key is absent, and then nothing is added.
					if (geniusList != null)
						list.addAll(geniusList);
				} else if (type.equals("14")) {
					//笔记
					List<NoteDetailResponse> noteList = parseNoteList(jsonObject);
					if (noteList != null)
						list.addAll(noteList);
				} else if (type.equals("15")) {
					//基金
					List<DynamicFundGroup> fundGroups = parseFundGroups(jsonObject);
					if (fundGroups != null)
						list.addAll(fundGroups);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Expands the "fund" array into one DynamicFundGroup per element, copying the outer
	 * dynamicType into each and flagging positions. With three elements, index 0 is first and
	 * index 2 last, and a single element is both. Returns null when "fund" is absent or the
	 * argument is null, and the groups so far when an element fails.
	 */
	public static List<DynamicFundGroup> parseFundGroups(@Nullable JSONObject jsonObject) {
		List<DynamicFundGroup> data = null;
		try {
			if (!jsonObject.isNull("fund")) {
				data = new ArrayList<>();
				JSONArray fundArray = jsonObject.getJSONArray("fund");
				for (int i = 0; i < fundArray.length(); i++) {
					JSONObject json = fundArray.getJSONObject(i);
					DynamicFundGroup fundGroup = JsonEntityParser.fromJson2(json.toString(), DynamicFundGroup.class);

					if (fundGroup != null) {

						if (!jsonObject.isNull("dynamicType"))
							fundGroup.setDynamicType(jsonObject.getString("dynamicType"));

						if (i == 0)
							fundGroup.setFirst(true);
						if (i == fundArray.length() - 1)
							fundGroup.setLast(true);

					}
					// This is added even when the mapper returned null, so each completed
					// iteration adds exactly one entry.
					data.add(fundGroup);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Builds one DynamicGenius per "niuRens" element (capital R, unlike "niurens" in
	 * parseDynamicList), giving each the outer dynamicType and the element's user and performance
	 * fields. With three elements, index 0 is marked first and index 2 last through an if/else-if
	 * chain. Returns null when the key is absent or the argument is null, and the entries so far
	 * if an exception stops the loop.
	 */
	public static List<DynamicGenius> parseGeniusList(@Nullable JSONObject jsonObject) {
		List<DynamicGenius> data = null;
		try {
			if (!jsonObject.isNull("niuRens")) {
				data = new ArrayList<>();
				JSONArray geniusArray = jsonObject.getJSONArray("niuRens");
				for (int i = 0; i < geniusArray.length(); i++) {
					DynamicGenius dynamicGenius = new DynamicGenius();

					// 是否首条
					if (i == 0)
						dynamicGenius.setIsFirst(true);
					else if (i == geniusArray.length() - 1)
						dynamicGenius.setLast(true);
					if (!jsonObject.isNull("dynamicType"))
						dynamicGenius.setDynamicType(jsonObject.getString("dynamicType"));

					// The element is fetched after the flags and outer dynamicType are set, so a
					// non-object element throws only after those steps and the half-built entry is
					// not added.
					JSONObject json = geniusArray.getJSONObject(i);

					if (!json.isNull("userID"))
						dynamicGenius.setUserID(json.getString("userID"));

					if (!json.isNull("userName"))
						dynamicGenius.setUserName(json.getString("userName"));

					if (!json.isNull("userLogoUrl"))
						dynamicGenius.setUserLogoUrl(json.getString("userLogoUrl"));

					if (!json.isNull("monthYield"))
						dynamicGenius.setMonthYield(json.getString("monthYield"));

					if (!json.isNull("winRatio"))
						dynamicGenius.setWinRatio(json.getString("winRatio"));

					if (!json.isNull("intersectUserID"))
						dynamicGenius.setIntersectUserID(json.getString("intersectUserID"));

					if (!json.isNull("intersectUserName"))
						dynamicGenius.setIntersectUserName(json.getString("intersectUserName"));

					data.add(dynamicGenius);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Reads settings.imageSize into an ImageSizeData. Returns null when the argument, "settings"
	 * or "imageSize" is missing. Once imageSize exists, the object is returned even if a later
	 * getter throws, holding only the fields read before the failure.
	 */
	public static ImageSizeData parseImageSize(@Nullable JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		ImageSizeData sizeData = null;
		try {
			if (!jsonObject.isNull("settings")) {
				JSONObject settings = jsonObject.getJSONObject("settings");
				if (!settings.isNull("imageSize")) {
					JSONObject imageSize = settings.getJSONObject("imageSize");
					sizeData = new ImageSizeData();
					if (!imageSize.isNull("thumbnail"))
						sizeData.setThumbnail(imageSize.getString("thumbnail"));
					if (!imageSize.isNull("small"))
						sizeData.setSmall(imageSize.getString("small"));
					if (!imageSize.isNull("middle"))
						sizeData.setMiddle(imageSize.getString("middle"));
					if (!imageSize.isNull("large"))
						sizeData.setLarge(imageSize.getString("large"));
					if (!imageSize.isNull("original"))
						sizeData.setLarge(imageSize.getString("original"));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sizeData;
	}

	/**
	 * Prefers totalUnread, then unreadtotal, and otherwise returns 0. Only JSONException is
	 * caught, which covers malformed text and non-integer values, and an empty response returns 0
	 * before parsing.
	 */
	public static int parseUnreadCount(@Nullable String response) {
		if (StockCommonUtils.isEmpty(response))
			return 0;

		try {
			JSONObject jsonObject = new JSONObject(response);
			if (!jsonObject.isNull("totalUnread")) {
				return jsonObject.getInt("totalUnread");
			} else if (!jsonObject.isNull("unreadtotal")) {
				return jsonObject.getInt("unreadtotal");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Expands "note" the same way parseFundGroups expands "fund": the outer dynamicType is copied
	 * in, first and last are flagged by index, and null mapper results are still added. Returns
	 * null when "note" is absent, and the notes built so far if an element fails.
	 */
	public static List<NoteDetailResponse> parseNoteList( @Nullable JSONObject jsonObject) {
		List<NoteDetailResponse> data = null;
		if(!jsonObject.isNull("note")){
			data = new ArrayList<>();
			try{
			JSONArray noteArray = jsonObject.getJSONArray("note");
			for(int i = 0; i < noteArray.length(); i++){
				JSONObject jsonNote = noteArray.getJSONObject(i);
				NoteDetailResponse noteDetailResponse = JsonEntityParser.fromJson2(jsonNote.toString(), NoteDetailResponse.class);

				if (noteDetailResponse != null) {

					if (!jsonObject.isNull("dynamicType"))
						noteDetailResponse.setDynamicType(jsonObject.getString("dynamicType"));

					if (i == 0)
						noteDetailResponse.setFirst(true);
					if (i == noteArray.length() - 1)
						noteDetailResponse.setLast(true);

				}
				data.add(noteDetailResponse);
			}
			}catch (Exception e){
				e.printStackTrace();
			}
		}


		return data;
	}
}
