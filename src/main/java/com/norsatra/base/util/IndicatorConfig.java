/*
 * Holds shared, mutable default settings for chart indicators, keyed by each indicator's index in
 * INDICATOR_NAMES. The maps start empty until initDefaults runs. initDefaults reuses each map, or
 * recreates it if null, then clears and refills it, so a later call restores the defaults. Index
 * 2, the VOL entry, has no key in any of the maps.
 */
package com.norsatra.base.util;

import java.util.HashMap;
import java.util.Map;

public class IndicatorConfig {
	public static int defaultSelection = 2;
	public static int activeIndex = 0;

	public static final String[] INDICATOR_NAMES = new String[] {
			"MA(均线)", "BOLL(布林通道)",
			"VOL(成交量)", "MACD(移动平均线)",
			"KDJ(随机指标)", "RSI(相对强弱指标)",
			"BIAS(乖离率)", "CCI(顺势指标)" };
	
	public static Map<Integer, String[][]> defaultParams = new HashMap<Integer, String[][]>();
	public static Map<Integer, String[]> maPeriods = new HashMap<Integer, String[]>();
	public static Map<Integer, String[]> maPeriodsAlt = new HashMap<Integer, String[]>();
	public static Map<Integer, String[]> paramLabels = new HashMap<Integer, String[]>();
	public static boolean initialized = false;

	public static void initDefaults() {
		if (maPeriods == null) {
			maPeriods = new HashMap<Integer, String[]>();
		}
		maPeriods.clear();
		fillPeriods(maPeriods);

		if (maPeriodsAlt == null) {
			maPeriodsAlt = new HashMap<Integer, String[]>();
		}
		maPeriodsAlt.clear();
		fillPeriods(maPeriodsAlt);

		if (defaultParams == null) {
			defaultParams = new HashMap<Integer, String[][]>();
		}
		defaultParams.clear();
		// Each indicator has one two-string row per period value that fillPeriods stores for it,
		// for example three rows for MA, two for BOLL and one for CCI. Some strings carry spaces,
		// such as "5 " and " 10", so they are not plain digit strings.
		String[][] maParams = new String[][] { 
				{ "1", "240" }, 
				{ "1", "240" },
				{ "1", "240" } };
		String[][] bollParams = new String[][] { 
				{ "5", "100" }, 
				{ "1", " 10" } };
		String[][] macdParams = new String[][] { 
				{ "5 ", "40" }, 
				{ "10", "100" }, 
				{ "2 ", "40" } };
		String[][] kdjParams = new String[][] { 
				{ "1", "100" }, 
				{ "2", " 40" }, 
				{ "2", " 40" } };
		String[][] rsiParams = new String[][] { 
				{ "2", "100" }, 
				{ "2", "100" }, 
				{ "2", "100" } };
		String[][] biasParams = new String[][] { 
				{ "2", "100" }, 
				{ "2", "100" }, 
				{ "2", "100" } };
		String[][] cciParams = new String[][] { 
				{ "2", "100" } };
		defaultParams.put(0, maParams);
		defaultParams.put(1, bollParams);
		defaultParams.put(3, macdParams);
		defaultParams.put(4, kdjParams);
		defaultParams.put(5, rsiParams);
		defaultParams.put(6, biasParams);
		defaultParams.put(7, cciParams);

		if (paramLabels == null) {
			paramLabels = new HashMap<Integer, String[]>();
		}
		paramLabels.clear();
		// Labels exist only for keys 1, 3 and 7, with one label per period value of that
		// indicator.
		String[] labels = new String[] { "标准差", "宽度    " };
		String[] labels2 = new String[] { "短期", "长期", "  M   " };
		String[] labels3 = new String[] { "N " };
		paramLabels.put(1, labels);
		paramLabels.put(3, labels2);
		paramLabels.put(7, labels3);
	}

	/**
	 * The parameter hides the field, so this fills whichever map is passed. It builds new arrays
	 * on every call, so maPeriods and maPeriodsAlt hold equal values in separate arrays.
	 */
	private static void fillPeriods(Map<Integer, String[]> maPeriods) {
		String[] pava = new String[] { "5", "10", "20" };
		String[] pboll = new String[] { "26", "2" };
		String[] pmac = new String[] { "12", "26", "9" };
		String[] pkdj = new String[] { "9", "3", "3" };
		String[] prsi = new String[] { "6", "12", "24" };
		String[] pbias = new String[] { "6", "12", "24" };
		String[] pcci = new String[] { "14" };
		maPeriods.put(0, pava);
		maPeriods.put(1, pboll);
		maPeriods.put(3, pmac);
		maPeriods.put(4, pkdj);
		maPeriods.put(5, prsi);
		maPeriods.put(6, pbias);
		maPeriods.put(7, pcci);
	}
}
