/*
 * Models a server reply about one watch-list group: an int code and a message around a data
 * object. That object holds the group's id and name, a group list and a userOptional block. The
 * nested static classes mirror the nesting of the JSON, so a mapper can fill them through their
 * no-argument constructors and setters. Every field stays null or 0 until a setter or mapper
 * assigns it. No list is created empty by default, so callers must check for null before
 * iterating.
 */
package com.priroren.stock.activity.main.fragment.optional_group.bean;

import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.List;

public class OptionalGroupDetailBean {

	/**
	 * Reply status as an int; this class gives no meaning to particular values and leaves that to
	 * callers.
	 */
	private int code;
	private DataBean data;
	private String message;

	public int getCode() {
		return this.code;
	}

	public DataBean getData() {
		return this.data;
	}

	public String getMessage() {
		return this.message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Payload found under data. It mixes group identity with the group list and the userOptional
	 * block, so one reply can fill both a group header and its contents.
	 */
	public static class DataBean {
	
		private int groupId;
		/**
		 * Reuses GroupInfoBean's ListBean as its element type, so code written for that reply's
		 * group entries also accepts these.
		 */
		private List<GroupInfoBean.DataBean.ListBean> groupList;
		private String groupName;
		/**
		 * Stays null when the reply has no userOptional object, so read it through a null check.
		 */
		private UserOptionalBean userOptional;

		public int getGroupId() {
			return this.groupId;
		}

		public List<GroupInfoBean.DataBean.ListBean> getGroupList() {
			return this.groupList;
		}

		public String getGroupName() {
			return this.groupName;
		}

		public UserOptionalBean getUserOptional() {
			return this.userOptional;
		}

		public void setGroupId(int groupId) {
			this.groupId = groupId;
		}

		public void setGroupList(List<GroupInfoBean.DataBean.ListBean> groupList) {
			this.groupList = groupList;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public void setUserOptional(UserOptionalBean userOptional) {
			this.userOptional = userOptional;
		}
		
		/**
		 * Contents of userOptional: three lists of StockDataContext, a list of strings and a set
		 * of plain text fields. Values that look numeric, such as autonum, are kept as strings, so
		 * they need parsing before any arithmetic.
		 */
		public static class UserOptionalBean {
	
			private String autonum;
			/**
			 * Strings kept in the order the reply lists them; nothing here sorts or checks them.
			 */
			private List<String> autorank;
			/**
			 * list, recommends and futurerecommands share StockDataContext as their element type,
			 * so code written against that type can take entries from any of the three.
			 */
			private List<StockDataContext> futurerecommands;
			private String hint;
			private String hkhint;
			private String hkhurl;
			private String hurl;
			private String info;
			/**
			 * Null, not empty, when the reply omits it, like the other two lists.
			 */
			private List<StockDataContext> list;
			private String purchasesign;
			private String purchasetag;
			private String purchasetip;
			private List<StockDataContext> recommends;
			private String status;
			private String title10;
			private String title11;
			private String title20;
			private String title21;
			/**
			 * Kept as raw text; nothing here parses it into a time or number.
			 */
			private String update;

			public String getAutonum() {
				return this.autonum;
			}

			public List<String> getAutorank() {
				return this.autorank;
			}

			public List<StockDataContext> getFuturerecommands() {
				return this.futurerecommands;
			}

			public String getHint() {
				return this.hint;
			}

			public String getHkhint() {
				return this.hkhint;
			}

			public String getHkhurl() {
				return this.hkhurl;
			}

			public String getHurl() {
				return this.hurl;
			}

			public String getInfo() {
				return this.info;
			}

			public List<StockDataContext> getList() {
				return this.list;
			}

			public String getPurchasesign() {
				return this.purchasesign;
			}

			public String getPurchasetag() {
				return this.purchasetag;
			}

			public String getPurchasetip() {
				return this.purchasetip;
			}

			public List<StockDataContext> getRecommends() {
				return this.recommends;
			}

			public String getStatus() {
				return this.status;
			}

			public String getTitle10() {
				return this.title10;
			}

			public String getTitle11() {
				return this.title11;
			}

			public String getTitle20() {
				return this.title20;
			}

			public String getTitle21() {
				return this.title21;
			}

			public String getUpdate() {
				return this.update;
			}

			public void setAutonum(String autonum) {
				this.autonum = autonum;
			}

			public void setAutorank(List<String> autorank) {
				this.autorank = autorank;
			}

			public void setFuturerecommands(List<StockDataContext> futurerecommands) {
				this.futurerecommands = futurerecommands;
			}

			public void setHint(String hint) {
				this.hint = hint;
			}

			public void setHkhint(String hkhint) {
				this.hkhint = hkhint;
			}

			public void setHkhurl(String hkhurl) {
				this.hkhurl = hkhurl;
			}

			public void setHurl(String hurl) {
				this.hurl = hurl;
			}

			public void setInfo(String info) {
				this.info = info;
			}

			public void setList(List<StockDataContext> list) {
				this.list = list;
			}

			public void setPurchasesign(String purchasesign) {
				this.purchasesign = purchasesign;
			}

			public void setPurchasetag(String purchasetag) {
				this.purchasetag = purchasetag;
			}

			public void setPurchasetip(String purchasetip) {
				this.purchasetip = purchasetip;
			}

			public void setRecommends(List<StockDataContext> recommends) {
				this.recommends = recommends;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setTitle10(String title10) {
				this.title10 = title10;
			}

			public void setTitle11(String title11) {
				this.title11 = title11;
			}

			public void setTitle20(String title20) {
				this.title20 = title20;
			}

			public void setTitle21(String title21) {
				this.title21 = title21;
			}

			public void setUpdate(String update) {
				this.update = update;
			}
		}
		
	}
	
}
