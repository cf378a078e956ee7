// Stand-in for the payment SDK's SGame (com.moogle.gameworks_payment_java), not served by any
// registry: only the device fingerprint that analytics builds its user id from.
package com.moogle.gameworks_payment_java.sgame;

import android.app.Activity;
import android.os.Build;

public class SGame {
	/** A string that identifies the device: its build fingerprint. */
	public static String getFingerprint(Activity activity) {
		return Build.FINGERPRINT;
	}
}
