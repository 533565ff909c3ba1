package com.priroren.stock.activity.pager;

/**
 * The financing (Pz) account's trade-password state on this device, beside the trade certificate
 * that ResponseErrorHandler keeps. TradePzLoginActivity reports through it that the password was
 * set or changed; from then on the account has a trade password (what TradePzBasicData's
 * hasPasswordBoo tells from the server), so it is logged in with it rather than set again.
 */
public class TradePzManager {

	/** Whether the Pz account has a trade password; kept in memory, like the certificate. */
	private static boolean hasPassword;

	public void onPasswordModified() {
		hasPassword = true;
	}
}
