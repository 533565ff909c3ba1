/*
 * Maps market code strings to per-market constants and scale choices. FormatHelper.parseToFixed
 * uses the thousand and ten-thousand checks to choose its multiplier.
 */
package com.norsatra.base.util;

public class MarketCodes {
	/**
	 * Codes not listed, including null, get 1200.
	 */
	public static int getTradingMinutes(String qID) {
		if (("6".equals(qID)) || ("5".equals(qID)) || ("17".equals(qID)) || ("18".equals(qID)) || ("21".equals(qID))) {
			return 1650;
		}
		if ("7".equals(qID)) {
			return 1950;
		}
		if ("8".equals(qID)) {
			return 1955;
		}
		return 1200;
	}
	
	public static boolean usesTenThousandScale(String qID) {
		return ("19".equals(qID)) || ("20".equals(qID));
	}
	
	public static boolean isSpecialCode(String qID) {
		return ("5".equals(qID)) || ("17".equals(qID)) || ("18".equals(qID)) || ("21".equals(qID)) || ("6".equals(qID)) || ("22".equals(qID)) || ("8".equals(qID)) || ("7".equals(qID));
	}
	
	/**
	 * Unlike the other checks, this one calls equals on qID itself, so a null qID throws
	 * NullPointerException instead of returning false.
	 */
	public static boolean usesThousandScale(String qID) {
		return (qID.equals("10")) || (qID.equals("11")) || (qID.equals("5")) || (qID.equals("17")) || (qID.equals("18")) || (qID.equals("21") || qID.equals("22"));
	}
	
	public static boolean usesHundredScale(String qID) {
		return ("3".equals(qID)) || ("4".equals(qID)) || ("6".equals(qID)) || ("8".equals(qID));
	}
}
