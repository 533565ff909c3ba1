/*
 * Parses message-related JSON with org.json into MessageData lists or single objects. Each field
 * is copied only when JSONObject.isNull reports it present and non-null, so absent keys leave the
 * entity defaults. The public list parsers read entries from a top-level "data" array, and chat
 * entries pass their "contentFormat" array to the private content parser, which builds
 * TopicContentData items with linked TopicStockData and key/value parameters. Failures are caught
 * and printed rather than thrown: the list parsers then return null, while parseSendResult and
 * hasUnread fall back to a partly filled object or false.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LinkfyData;
import com.priroren.stock.data.entity.MessageData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageParser {

	/**
	 * Builds one TopicContentData per array element, returning null for a null array and an empty
	 * list for an empty one. Any exception outside the linkify block, such as a non-object element
	 * or a non-numeric width, abandons the whole list and returns null, so one bad item loses
	 * every item.
	 */
	private static List<TopicContentData> parseContentList(JSONArray arr, MessageData message, int type){
		
		if(arr == null){
			return null;
		}
		
		try {
			List<TopicContentData> list = new ArrayList<TopicContentData>();
			
			for (int i = 0; i < arr.length(); i++) {
				
				JSONObject json = arr.getJSONObject(i);
				
				TopicContentData item = new TopicContentData();
				
				if(!json.isNull("content")){
					item.setText(json.getString("content"));
				}
				
				if(!json.isNull("paragraph")){
					item.setParagraph(json.getString("paragraph"));
				}
				
				if(!json.isNull("src")){
					item.setImgUrl(json.getString("src"));
				}
				
				if(!json.isNull("__type")){
					item.setType(json.getString("__type"));
				}
				
				if(!json.isNull("width")){
					item.setBitmapWidth(json.getInt("width"));
				}
				
				if(!json.isNull("height")){
					item.setBitmapHeight(json.getInt("height"));
				}

				if(!json.isNull("linkify")){
					// a broken linkify list only drops the stock list, not the whole item
					try {
						JSONArray arr1 = json.getJSONArray("linkify");
						
						List<TopicStockData> stockList = new ArrayList<TopicStockData>();
						for (int j = 0; j < arr1.length(); j++) {
							JSONObject json1 = arr1.getJSONObject(j);
							TopicStockData s = new TopicStockData();
							 
							if(!json1.isNull("innerCode")){ 
								s.setInnerCode(json1.getString("innerCode"));
							}
							
							if(!json1.isNull("stockCode")){ 
								s.setStockCode(json1.getString("stockCode"));
							}
							if(!json1.isNull("stockName")){ 
								s.setStockName(json1.getString("stockName"));
							}
							if(!json1.isNull("market")){ 
								s.setStockMarket(json1.getString("market"));
							}
							
							// The source key is "index0", not "index"; it, "end" and "length" are
							// read with getInt, so a non-numeric value fails the linkify block.
							if(!json1.isNull("index0")){ 
								s.setIndex(json1.getInt("index0"));
							}
							
							if(!json1.isNull("end")){ 
								s.setEnd(json1.getInt("end"));
							}
							
							if(!json1.isNull("length")){ 
								s.setLength(json1.getInt("length"));
							}
							
							if(!json1.isNull("url")){ 
								s.setUrl(json1.getString("url"));
							}
							
							if(!json1.isNull("text")){ 
								s.setText(json1.getString("text"));
							}
							
							if(!json1.isNull("userID")){ 
								s.setUserId(json1.getString("userID"));
							}
							
							if(!json1.isNull("userName")){ 
								s.setUserName(json1.getString("userName"));
							}
							
							if(!json1.isNull("plateID")){ 
								s.setPlateID(json1.getInt("plateID"));
							}
							
							if(!json1.isNull("plateName")){ 
								s.setPlateName(json1.getString("plateName"));
							}
							
							if(!json1.isNull("plateType")){ 
								s.setPlateType(json1.getInt("plateType"));
							}
							
							// The JSON "linkifyType" field fills setType, while the JSON "type"
							// field below fills setTokenType.
							if(!json1.isNull("linkifyType")){ 
								s.setType(json1.getInt("linkifyType"));
							}
							
							if(!json1.isNull("type")){ 
								s.setTokenType(json1.getInt("type"));
							}
							
							if(!json1.isNull("id")){ 
								s.setId(json1.getInt("id"));
							}
							
							if(!json1.isNull("mainID")){ 
								s.setMainID(json1.getInt("mainID"));
							}
							
							if(!json1.isNull("nativeType")){ 
								s.setNativeType(json1.getInt("nativeType"));
							}
							
							// nativeParams parsing sits inside the linkify try, so one malformed
							// entry here drops the stock list for the whole item, not just this
							// stock. Keys are read as capitalized "Key" and "Value".
							if(!json1.isNull("nativeParams")){
								JSONArray dataArr = json1.getJSONArray("nativeParams");

								List<KeyValueData> list1 = new ArrayList<KeyValueData>();

								for (int k = 0; k < dataArr.length(); k++) {
									KeyValueData data = new KeyValueData();
									JSONObject json2 = dataArr.getJSONObject(k);

									if (!json2.isNull("Key")) {
										data.setKey(json2.getString("Key"));
									}

									if (!json2.isNull("Value")) {
										data.setValue(json2.getString("Value"));
									}

									list1.add(data);
								}

								s.setNativeParams(list1);
							}

							stockList.add(s);   
						}
						
						item.setStockList(stockList);
					} catch (Exception e1) {
						e1.printStackTrace();
						item.setStockList(null);
					}
				}
				
				// Items are added even when every field was absent, so on success the list size
				// matches the array length.
				list.add(item);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads conversation summaries from the "data" array. A missing or null "data" gives an empty
	 * list, while empty input or any parse error gives null.
	 */
	public static List<MessageData> parseRelationList(String json) {
		
		if(StockCommonUtils.isEmpty(json)){
			return null;
		}
		
		try {
			List<MessageData> list = new ArrayList<MessageData>();
			JSONObject jsonObject = new JSONObject(json);
			
			if(!jsonObject.isNull("data")){
				JSONArray dataArr = jsonObject.getJSONArray("data");
				
				for (int i = 0; i < dataArr.length(); i++) {
					MessageData data = new MessageData();
					JSONObject json1 = dataArr.getJSONObject(i);
					
					if(!json1.isNull("relationID")){
						data.setRelationId(json1.getString("relationID"));
					}
					if(!json1.isNull("relationName")){
						data.setRelationName(json1.getString("relationName"));
					}
					if(!json1.isNull("relationIcons")){
						data.setUserIcons(TopicJsonParser.parseIntListJson(json1.getJSONArray("relationIcons")));
					}
					if(!json1.isNull("relationLogoUrl")){
						data.setLogoPhotoUrl(json1.getString("relationLogoUrl"));
					}
					if(!json1.isNull("content")){
						data.setMsgContent(json1.getString("content"));
					}
					if(!json1.isNull("updateTime")){
						data.setGetTime(json1.getString("updateTime"));
					}
					
					// Applied after updateTime, so when both keys exist "time" wins: updateTime
					// "09:00" and time "09:05" leave the get time as "09:05".
					if(!json1.isNull("time")){
						data.setGetTime(json1.getString("time"));
					}
					if(!json1.isNull("unreadCount")){
						data.setUnread(json1.getString("unreadCount"));
					}
					// Same override order for the unread count: "unread" replaces "unreadCount"
					// when both are present.
					if(!json1.isNull("unread")){
						data.setUnread(json1.getString("unread"));
					}
					if(!json1.isNull("messageType")){
						data.setMessageType(json1.getString("messageType"));
					}

					if(!json1.isNull("IMUrl")){
						data.setIMUrl(json1.getString("IMUrl"));
					}
					
					list.add(data);
				}
			}
			
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Here "linkify" is a single object rather than an array. Unlike parseContentList, there is no
	 * inner try, so a malformed linkify object makes the whole call return null.
	 */
	public static List<MessageData> parseLinkifyMessageList(String json) {
		
		if(StockCommonUtils.isEmpty(json)){
			return null;
		}
		
		try {
			List<MessageData> list = new ArrayList<MessageData>();
			JSONObject jsonObject = new JSONObject(json);
			
			if(!jsonObject.isNull("data")){
				JSONArray dataArr = jsonObject.getJSONArray("data");
				
				for (int i = 0; i < dataArr.length(); i++) {
					MessageData data = new MessageData();
					JSONObject json1 = dataArr.getJSONObject(i);
					
					if(!json1.isNull("guid")){
						data.setMsgId(json1.getString("guid"));
					}
					if(!json1.isNull("title")){
						data.setTitle(json1.getString("title"));
					}
					if(!json1.isNull("content")){
						data.setMsgContent(json1.getString("content"));
					}
					if(!json1.isNull("isImg")){
						data.setIsImg(json1.getString("isImg"));
					}
					if(!json1.isNull("addTime")){
						data.setGetTime(json1.getString("addTime"));
					}
					
					if(!json1.isNull("quickSetting")){
						data.setQuickSetting(json1.getInt("quickSetting"));
					}
					if(!json1.isNull("linkify")){
						JSONObject json2 = json1.getJSONObject("linkify");
						LinkfyData linkfy = new LinkfyData();
						
						if(!json2.isNull("linkifyType")){
							linkfy.setLinkifyType(json2.getInt("linkifyType"));
						}
						if(!json2.isNull("stockCode")){
							linkfy.setStockCode(json2.getString("stockCode"));
						}
						if(!json2.isNull("stockName")){
							linkfy.setStockName(json2.getString("stockName"));
						}
						if(!json2.isNull("innerCode")){
							linkfy.setInnerCode(json2.getString("innerCode"));
						}
						// market is read as an int here, whereas parseContentList reads the same
						// key as a string.
						if(!json2.isNull("market")){
							linkfy.setMarket(json2.getInt("market"));
						}
						if(!json2.isNull("url")){
							linkfy.setUrl(json2.getString("url"));
						}
						if(!json2.isNull("type")){
							linkfy.setType(json2.getInt("type"));
						}
						data.setLinkfy(linkfy);
					}
					
					list.add(data);
				}
			}
			
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Unlike the list parsers, this returns a MessageData for any non-empty input, even when
	 * parsing fails part way, and it keeps the fields set before the failure.
	 */
	public static MessageData parseSendResult(String json) {
		
		if(StockCommonUtils.isEmpty(json)){
			return null;
		}
		
		MessageData data = new MessageData();
		try {
			JSONObject jsonObject = new JSONObject(json);

			// getString throws when "status" is missing or null. That jumps to the catch, leaving
			// the result and every later field unset.
			String status = jsonObject.getString("status");
			
			// Only the exact string "success" maps to result "1"; any other status, such as "fail"
			// or "Success", maps to "0".
			if("success".equals(status)){
				data.setResult("1");
			}else{
				data.setResult("0");
			}
			
			if(!jsonObject.isNull("ownhead")){
				data.setLogoPhotoUrl(jsonObject.getString("ownhead"));
			}
			
			if(!jsonObject.isNull("time")){
				data.setGetTime(jsonObject.getString("time"));
			}
			
			if(!jsonObject.isNull("info")){
				data.setInfo(jsonObject.getString("info"));
			}

			if(!jsonObject.isNull("id")){
				data.setMsgId(jsonObject.getString("id"));
			}
			// A "src" key marks an image reply: isImg becomes "1", msgType becomes "0", and the
			// image source replaces msgContent.
			if(!jsonObject.isNull("src")){
				data.setIsImg("1");
				data.setMsgType("0");
				data.setMsgContent(jsonObject.getString("src"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	/**
	 * Returns true only when "unread" is present and getString yields exactly "1". Empty input,
	 * malformed JSON, a missing key or a value like "2" all give false.
	 */
	public static boolean hasUnread(String json) {
		
		if(StockCommonUtils.isEmpty(json)){
			return false;
		}
		
		try {
			JSONObject jsonObject = new JSONObject(json);

			if(!jsonObject.isNull("unread")){
				String unread = jsonObject.getString("unread");
				if("1".equals(unread)){
					return true;
				}
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Each entry's "direction" is stored as the message type. A missing "data" array gives an
	 * empty list, while empty input or a parse error gives null.
	 */
	public static List<MessageData> parseChatMessageList(String json) {
		
		if(StockCommonUtils.isEmpty(json)){
			return null;
		}
		
		try {
			List<MessageData> list = new ArrayList<MessageData>();
			JSONObject jsonObject = new JSONObject(json);
			
			if(!jsonObject.isNull("data")){
				JSONArray dataArr = jsonObject.getJSONArray("data");

				for (int i = 0; i < dataArr.length(); i++) {
					MessageData data = new MessageData();
					JSONObject json1 = dataArr.getJSONObject(i);
					
					if(!json1.isNull("direction")){
						data.setMsgType(json1.getString("direction"));
					}
					
					if(!json1.isNull("content")){
						data.setMsgContent(json1.getString("content"));
					}
					
					if(!json1.isNull("logoUrl")){
						data.setLogoPhotoUrl(json1.getString("logoUrl"));
					}
					
					if(!json1.isNull("time")){
						data.setGetTime(json1.getString("time"));
					}
					
					if(!json1.isNull("id")){
						data.setMsgId(json1.getString("id"));
					}
					
					if(!json1.isNull("isImg")){
						data.setIsImg(json1.getString("isImg"));
					}
					
					if(!json1.isNull("contentFormat")){
						// If the content array cannot be parsed, parseContentList returns null, so
						// the message is still added but with a null content list.
						data.setContentList(parseContentList(json1.getJSONArray("contentFormat"), data, 0));
					}
					
					list.add(data);
					
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Delegates to parseChatMessageList, so both return identical results for the same input.
	 */
	public static List<MessageData> parseMessageList(String json) {
		return parseChatMessageList(json);
	}
}
