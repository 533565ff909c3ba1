/*
 * Keeps one global mode that setMode stores only for accepted values, and getModeCode groups it
 * into codes 0 to 3.
 */
package com.norsatra.base.util;

public class PeriodMode {
	public static int mode;
	
	/**
	 * 0 returns 0 without storing. Unlisted values such as 7 are returned and not stored.
	 */
	public static int setMode(int mode) {
		switch (mode) {
		case 0:
			return 0;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 9:
		case 11:
			PeriodMode.mode = mode;
			return 1;
		default:
			return mode;
		}
	}

	public static int getModeCode() {
		if ((mode == 5) || (mode == 6)) {
			return 0;
		}
		else if (mode == 9) {
			return 1;
		}
		else if ((mode == 2) || (mode == 3) || (mode == 4)) {
			return 2;
		}
		else if ((mode == 1) || (mode == 11)) {
			return 3;
		}
		else {
			return 0;
		}
	}
}
