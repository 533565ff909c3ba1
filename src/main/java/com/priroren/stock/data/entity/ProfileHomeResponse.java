/*
 * Models the company-profile home payload as a list of sections, each tagged by a type string.
 * BaseModelAdapter deserialises each section into the right subclass. Types 5, 7 and 81 to 84
 * become ProfileHomeItemArray, whose list holds string arrays, and any other type becomes
 * ProfileHomeItemKey, whose list holds ProfileItemData. getDataFromType then finds a section by
 * its type.
 */
package com.priroren.stock.data.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.priroren.stock.tool.StockCommonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 公司资料首页数据
 */

public class ProfileHomeResponse extends BaseDataResponse {
	/**
	 * The element type is the base class, so only a parser using BaseModelAdapter keeps each
	 * section's list.
	 */
	private List<ProfileHomeBaseType> list;

	public class ProfileHomeBaseType {
		private String name;
		private String smallname;
		private String type;
		private String Date;
		private String more; // 是否有更多数据
		private String industryname;

		public String getDate() {
			return Date;
		}

		public String getIndustryname() {
			return industryname;
		}

		public String getMore() {
			return more;
		}

		public String getName() {
			return name;
		}

		public String getSmallname() {
			return smallname;
		}

		public String getType() {
			return type;
		}

		public void setDate(String date) {
			Date = date;
		}

		public void setIndustryname(String industryname) {
			this.industryname = industryname;
		}

		public void setMore(String more) {
			this.more = more;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSmallname(String smallname) {
			this.smallname = smallname;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public class ProfileHomeItemKey extends ProfileHomeBaseType {
		private List<ProfileItemData> list;

		public List<ProfileItemData> getList() {
			return list;
		}

		public void setList(List<ProfileItemData> list) {
			this.list = list;
		}
	}

	public class ProfileHomeItemArray extends ProfileHomeBaseType {
		private List<String[]> list;

		public List<String[]> getList() {
			return list;
		}

		public void setList(List<String[]> list) {
			this.list = list;
		}
	}

	public static class BaseModelAdapter implements JsonDeserializer<ProfileHomeBaseType> {
		@Override
		public ProfileHomeBaseType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			JsonObject jObject = json.getAsJsonObject();
			// Every element needs a type field; a numeric 5 reads as "5" and matches, while "05"
			// falls through to ProfileHomeItemKey.
			String type = jObject.get("type").getAsString();

			// 根据不同类型的模型 返回对应的对象
			if (type.equals("5") || type.equals("7") || type.equals("81") || type.equals("82") || type.equals("83")
					|| type.equals("84")) {
				// A fresh Gson without this adapter parses the subclass directly, so the call
				// never recurses into this deserializer.
				return new Gson().fromJson(json, ProfileHomeItemArray.class);
			} else {
				return new Gson().fromJson(json, ProfileHomeItemKey.class);
			}

		}
	}

	/**
	 * 通过type 获取typedata
	 */
	public ProfileHomeBaseType getDataFromType(String type, List<ProfileHomeBaseType> list) {
		// The first section whose type equals the argument wins, and empty types are skipped. For
		// types "", "7", "7" and argument "7" the second element is returned; no match gives null.
		for (ProfileHomeBaseType profileItemData : list) {
			if (StockCommonUtils.isEmpty(profileItemData.getType())) {
				continue;
			}
			if (type.equals(profileItemData.getType())) {
				return profileItemData;
			}
		}
		return null;
	}

	// Getter Setter
	public List<ProfileHomeBaseType> getList() {
		return list;
	}

	public void setList(List<ProfileHomeBaseType> list) {
		this.list = list;
	}
}
