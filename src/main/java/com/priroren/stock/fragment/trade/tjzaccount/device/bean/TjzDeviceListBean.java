/*
 * Holds the reply to a device list request: a status code, a message, an ok flag, and a data block
 * with tip text and the device entries. Device entries implement the item-type interface, so the
 * activity can place them in one list alongside its header rows and a locally built entry for the
 * current device.
 */
package com.priroren.stock.fragment.trade.tjzaccount.device.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TjzDeviceListBean
{

	private int code;
	private String message;
	private boolean isOk;
	private DataBean data;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public boolean isIsOk() {
		return isOk;
	}

	public DataBean getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setIsOk(boolean isOk) {
		this.isOk = isOk;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {

		/**
		 * The activity shows this text as a row after the device entries, but only when the list
		 * has entries.
		 */
		private String tip;
		private List<ListBean> list;

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}


		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		/**
		 * One device row. The activity also builds one of these locally for the current device,
		 * setting only its name and device id, so in that instance the other strings are null and
		 * id is 0.
		 */
		public static class ListBean implements MultiItemEntity {
			private String deviceId;
			private String deviceName;
			private String addTime;
			private String lastLoginTime;
			private String expireTime;
			private int id;
			private String fundAccountId;
			private String fundAccountType;

			public String getDeviceId() {
				return deviceId;
			}

			public String getDeviceName() {
				return deviceName;
			}

			public String getAddTime() {
				return addTime;
			}

			public String getLastLoginTime() {
				return lastLoginTime;
			}

			public String getExpireTime() {
				return expireTime;
			}

			public int getId() {
				return id;
			}

			public String getFundAccountId() {
				return fundAccountId;
			}

			public String getFundAccountType() {
				return fundAccountType;
			}

			public void setDeviceId(String deviceId) {
				this.deviceId = deviceId;
			}

			public void setDeviceName(String deviceName) {
				this.deviceName = deviceName;
			}

			public void setAddTime(String addTime) {
				this.addTime = addTime;
			}

			public void setLastLoginTime(String lastLoginTime) {
				this.lastLoginTime = lastLoginTime;
			}

			public void setExpireTime(String expireTime) {
				this.expireTime = expireTime;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setFundAccountId(String fundAccountId) {
				this.fundAccountId = fundAccountId;
			}

			public void setFundAccountType(String fundAccountType) {
				this.fundAccountType = fundAccountType;
			}

			/**
			 * Every device row reports the same type code, 1, whatever its fields hold.
			 */
			@Override
			public int getItemType() {
				return 1;
			}
		}
	}
}
