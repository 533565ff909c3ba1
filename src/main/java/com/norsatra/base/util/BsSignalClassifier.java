/*
 * Reduces a chart element's list of buy/sell points to one state code, or -1 when the list is null
 * or empty. The first point picks the start state from its type and short flag. Each later point
 * keeps that state, moves it to a mixed same-side state (5 or 6), or moves it to 7 when the types
 * disagree.
 */
package com.norsatra.base.util;

import android.text.TextUtils;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.norsatra.base.data.StockImageElement;

import java.util.List;

public class BsSignalClassifier {
	public static boolean isEmptyList(List<?> list) {
		return (list == null) || (list.size() == 0);
	}
	
	public static int classifyBsPoints(StockImageElement req) {
		int result = -1;
		List<BSPointBean.DataBean> bsList = req.getBsPointList();
		if (isEmptyList(bsList)) {
			return result;
		}
		int listSize = bsList.size();
		for (int i = 0; i < listSize; i++) {
			BSPointBean.DataBean data = bsList.get(i);
			// On the first point, "B" gives 1, or 3 when short, and any other type, including
			// null, gives 2, or 4 when short.
			if (result == -1) {
				if (TextUtils.equals("B", data.getBsType())) {
					if (data.getIsShort() == 1) {
						result = 3;
					} else {
						result = 1;
					}
				} else {
					if (data.getIsShort() == 1) {
						result = 4;
					} else {
						result = 2;
					}
				}
			} else if (isBuyState(result)) {
				if (TextUtils.equals("B", data.getBsType())) {
					if ((result == 1) && (data.getIsShort() == 1)) {
						result = 5;
					} else if ((result == 3) && (data.getIsShort() != 1)) {
						result = 5;
					}
				} else {
					result = 7;
				}
			} else {
				// State 7 also lands in this branch and stays 7 whatever follows. Example: B then
				// S gives 1, then 7.
				if (TextUtils.equals("S", data.getBsType())) {
					if ((result == 2) && (data.getIsShort() == 1)) {
						result = 6;
					} else if ((result == 4) && (data.getIsShort() != 1)) {
						result = 6;
					}
				} else {
					result = 7;
				}
			}
		}
		return result;
	}
	
	private static boolean isBuyState(int state) {
		return (state == 1) || (state == 3) || (state == 5);
	}
}
