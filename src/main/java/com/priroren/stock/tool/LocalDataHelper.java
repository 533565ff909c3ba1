/*
 * Keeps small pieces of local state as ";"-joined strings: splash image records in the
 * "splash_url_count" preference, and two lists of user IDs for fingerprint prompts. Subscribed
 * stocks live in memory on the application's mSubscribeStockList and are read and written through
 * the same insert-or-replace and lookup style. Records are written with toString and rebuilt with
 * a String constructor, so the join and parse methods must round-trip, and no record's toString
 * may contain ";". It also has two view and intent helpers: a GridView height fix and a phone
 * dialer launcher.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.SplashImagesData;
import com.priroren.stock.data.entity.SubscribeStockData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class LocalDataHelper {

		/**
		 * Insert-or-replace by ID: a match keeps its position, a new ID is appended. Example: with
		 * 10 stored, a new ID makes 11 and the oldest (index 0) is dropped, leaving 10.
		 */
		public static void saveSplashImage(SplashImagesData item, Context context) {
			if (item == null || StringUtil.isEmpty(item.getID())) {
				return;
			}

			List<SplashImagesData> mList = loadSplashImages(context);
			String strAdId = item.getID();
			boolean bSave = false;

			for (int i = 0; i < mList.size(); i++) {
				SplashImagesData splashItem = mList.get(i);

				if (strAdId.equals(splashItem.getID())) {
					mList.set(i, item);
					bSave = true;
					break;
				}
			}

			if (!bSave) {
				mList.add(item);
			}
			// A single removal keeps the cap only if the stored list held at most 10 before this
			// call.
			if (mList.size() > 10) {
				mList.remove(0);
			}

			saveSplashImages(context, mList);
		}

	public static List<SubscribeStockData> parseSubscribeStocks(String jsonStringArray) {
		List<SubscribeStockData> mList = new ArrayList<SubscribeStockData>();
		// Null or "" gives an empty list. Otherwise each ";" piece becomes one item, and empty
		// pieces between adjacent separators are passed on too, because String.split drops only
		// trailing empties.
		if (jsonStringArray == null || "".equals(jsonStringArray)) {
			return mList;
		}

		String[] stringArray = jsonStringArray.split(";");

		for (String strJsonObj : stringArray) {
			SubscribeStockData item = new SubscribeStockData(strJsonObj);
			mList.add(item);
		}

		return mList;
	}

	/**
	 * Returns the first match or null; strAdId must be non-null because equals is called on it.
	 */
	public static SplashImagesData findSplashImage(String strAdId, Context context) {
		List<SplashImagesData> mList = loadSplashImages(context);

		if (mList != null && mList.size() > 0) {
			for (int i = 0; i < mList.size(); i++) {
				SplashImagesData item = mList.get(i);

				if (strAdId.equals(item.getID())) {
					return item;
				}
			}
		}

		return null;
	}

	/**
	 * Updates only the in-memory list and stores a new object built from inner code, market and
	 * before-trading status, so no other field of the argument is kept.
	 */
	public static void saveSubscribeStock(SubscribeStockData item) {
		if (item == null || StringUtil.isEmpty(item.getInnerCode())) {
			return;
		}
	
		String strInnerCodeNew = item.getInnerCode();
	
		for (int i = 0; i < MyApplicationLike.getInstance().mSubscribeStockList.size(); i++) {
			SubscribeStockData stockItem = MyApplicationLike.getInstance().mSubscribeStockList.get(i);
			String strInnerCode = stockItem.getInnerCode();
	
			if (strInnerCodeNew.equals(strInnerCode)) {
				SubscribeStockData save = new SubscribeStockData(item.getInnerCode(), item.getStockMarket(),
															item.getBeforetradingstatus());
				MyApplicationLike.getInstance().mSubscribeStockList.set(i, save);
				return;
			}
		}
		
		SubscribeStockData save = new SubscribeStockData(item.getInnerCode(), item.getStockMarket(),
														item.getBeforetradingstatus());
		MyApplicationLike.getInstance().mSubscribeStockList.add(save);
	}

	public static List<SplashImagesData> parseSplashImages(String jsonStringArray) {
		List<SplashImagesData> mList = new ArrayList<SplashImagesData>();
		if (jsonStringArray == null || "".equals(jsonStringArray)) {
			return mList;
		}

		String[] stringArray = jsonStringArray.split(";");

		for (String strJsonObj : stringArray) {
			SplashImagesData item = new SplashImagesData(strJsonObj);
			mList.add(item);
		}

		return mList;
	}

	public static String joinSplashImages(List<SplashImagesData> impList) {
		// Null and empty lists both give "", which parses back to an empty list.
		if (impList != null && impList.size() > 0) {
			int nCount = impList.size();
			StringBuffer bf = new StringBuffer();

			for (int i = 0; i < nCount; i++) {
				bf.append(impList.get(i).toString());
				if (i != nCount - 1) {
					bf.append(";");
				}
			}

			return bf.toString();
		}

		return "";
	}

	public static String joinSubscribeStocks(List<SubscribeStockData> stockList) {
		if (stockList != null && stockList.size() > 0) {
			int nCount = stockList.size();
			StringBuffer bf = new StringBuffer();

			for (int i = 0; i < nCount; i++) {
				bf.append(stockList.get(i).toString());
				if (i != nCount - 1) {
					bf.append(";");
				}
			}

			return bf.toString();
		}

		return "";
	}

	public static boolean isNotOpenFingerprintUser(Context context, String userId) {
		// An empty ID counts as already recorded.
		if (StringUtil.isEmpty(userId)) {
			return true;
		}
		String strFristUserID = PreferenceStore.getStringValueOrEmpty(context, "not_open_fingerprint_user_id_list");
		// The add method prepends ";", so the stored string starts with an empty element. Example:
		// adding "42" to an empty value stores ";42", which splits into "" and "42".
		String[] array = strFristUserID.split(";");
		for (String s : array) {
			if (s.equals(userId)) {
				AppLogger.error("是否点过暂不开启：点过" + userId);
				return true;
			}
		}
		AppLogger.error("是否点过暂不开启：没点过" + userId);
		return false;
	}

	public static boolean isShowOpenFingerprintUser(Context context, String userId) {
		// Same lookup as isNotOpenFingerprintUser, against a separate preference key.
		if (StringUtil.isEmpty(userId)) {
			return true;
		}
		String strFristUserID = PreferenceStore.getStringValueOrEmpty(context, "show_open_fingerprint_user_id_list");
		String[] array = strFristUserID.split(";");
		for (String s : array) {
			if (s.equals(userId)) {
				AppLogger.error("是否显示过开支指纹支付成功：是" + userId);
				return true;
			}
		}
		AppLogger.error("是否显示过开支指纹支付成功：否" + userId);
		return false;
	}

	public static String popBeforeTradingStatus(String innerCode, boolean needDelete) {
		// Returns "" both when the code is missing and when the stored status is "", so callers
		// cannot tell the two apart.
		if (StringUtil.isEmpty(innerCode) || MyApplicationLike.getInstance().mSubscribeStockList.size()
														== 0) {
			return "";
		}
	
		for (int i = 0; i < MyApplicationLike.getInstance().mSubscribeStockList.size(); i++) {
			SubscribeStockData item = MyApplicationLike.getInstance().mSubscribeStockList.get(i);
			String strInnerCode = item.getInnerCode();
	
			// With needDelete, the first match is removed before its status is returned; the loop
			// ends there, so no index shift is hit.
			if (innerCode.equals(strInnerCode)) {
				if (needDelete) {
					MyApplicationLike.getInstance().mSubscribeStockList.remove(i);
				}
	
				return item.getBeforetradingstatus();
			}
		}
	
		return "";
	}

	public static List<SplashImagesData> loadSplashImages(Context context) {
		// parseSplashImages treats a null or empty value as no images.
		String impList = PreferenceStore.getStringValue(context, "splash_url_count");
		return parseSplashImages(impList);
	}

	public static void addNotOpenFingerprintUser(Context context, String userId) {
		if (StringUtil.isEmpty(userId)) {
			return;
		}
		// Appends without a duplicate check, so repeated calls for the same user grow the string.
		String strFristUserID = PreferenceStore.getStringValue(context, "not_open_fingerprint_user_id_list");
		AppLogger.error("是否点过暂不开启：取得的初始数据：" + strFristUserID);
		strFristUserID += ";" + userId;
		PreferenceStore.saveStringValue(context, "not_open_fingerprint_user_id_list", strFristUserID);
		AppLogger.error("是否点过暂不开启：保存的最终数据：" + strFristUserID);
	}

	public static void addShowOpenFingerprintUser(Context context, String userId) {
		if (StringUtil.isEmpty(userId)) {
			return;
		}
		String strFristUserID = PreferenceStore.getStringValue(context, "show_open_fingerprint_user_id_list");
		AppLogger.error("是否显示过开支指纹支付成功：取得的初始数据：" + strFristUserID);
		strFristUserID += ";" + userId;
		PreferenceStore.saveStringValue(context, "show_open_fingerprint_user_id_list", strFristUserID);
		AppLogger.error("是否显示过开支指纹支付成功：保存的最终数据：" + strFristUserID);
	}

	public static void saveSplashImages(Context context, List<SplashImagesData> imageList) {
		PreferenceStore.saveStringValue(context, "splash_url_count",
													joinSplashImages(imageList));
	}

	/**
	 * Measures only the first item of each row and sums those heights, assuming every row is as
	 * tall as its first cell. Example: 7 items in 3 columns measures indices 0, 3 and 6, which
	 * gives three rows. columnCount must be positive, or the modulo throws.
	 */
	public static void setGridViewHeight(GridView gv, int columnCount) {
		ListAdapter listAdapter = gv.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			if (i % columnCount == 0) {
				View listItem = listAdapter.getView(i, null, gv);
				// Two zero MeasureSpecs mean UNSPECIFIED, so each item reports its natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
		}

		ViewGroup.LayoutParams params = gv.getLayoutParams();
		params.height = totalHeight;
		gv.setLayoutParams(params);
	}
	public static void dialPhone(Context context, String mobile) {
		if (mobile == null) {
			return;
		}
		try {
			Intent d = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + mobile.trim().replace("-", "")));
			context.startActivity(d);
		}catch (Exception e){
			e.printStackTrace();
		}
    }


	public static void saveSubscribe(SubscribeStockData item) {
		// Same as saveSubscribeStock.
		saveSubscribeStock(item);
	}

	public static String setSubscribed(String innerCode, boolean needDelete) {
		// Same as popBeforeTradingStatus.
		return popBeforeTradingStatus(innerCode, needDelete);
	}

	public static String toJson(List<SubscribeStockData> stockList) {
		// Same as joinSubscribeStocks.
		return joinSubscribeStocks(stockList);
	}
}
