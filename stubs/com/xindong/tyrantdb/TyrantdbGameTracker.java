// Stand-in for the TapDB analytics client (com.xindong.tyrantdb), whose server can't be reached
// here: each call logs what it would track.
package com.xindong.tyrantdb;

import android.app.Activity;
import android.util.Log;

public class TyrantdbGameTracker {
	private static final String TAG = "TyrantdbGameTracker";

	public enum TGTUserType { TGTTypeRegistered }

	public enum TGTUserSex { TGTSexUnknown }

	public static void init(Activity activity, String appId, String channel, String version, boolean requestPermission) {
		Log.i(TAG, String.format("init appId=%s channel=%s version=%s", appId, channel, version));
	}

	public static void setUser(String userId, TGTUserType userType, TGTUserSex userSex, int userAge, String userName) {
		Log.i(TAG, String.format("setUser id=%s type=%s sex=%s age=%d name=%s", userId, userType, userSex, userAge, userName));
	}

	public static void onChargeRequest(String orderId, String product, long amount, String currencyType, long virtualCurrencyAmount, String payment) {
		Log.i(TAG, String.format("onChargeRequest order=%s product=%s amount=%d currency=%s virtual=%d payment=%s",
				orderId, product, amount, currencyType, virtualCurrencyAmount, payment));
	}

	public static void onChargeSuccess(String orderId) {
		Log.i(TAG, String.format("onChargeSuccess order=%s", orderId));
	}

	public static void onChargeFail(String orderId, String reason) {
		Log.i(TAG, String.format("onChargeFail order=%s reason=%s", orderId, reason));
	}

	public static void onChargeOnlySuccess(String orderId, String product, long amount, String currencyType, long virtualCurrencyAmount, String payment) {
		Log.i(TAG, String.format("onChargeOnlySuccess order=%s product=%s amount=%d currency=%s virtual=%d payment=%s",
				orderId, product, amount, currencyType, virtualCurrencyAmount, payment));
	}
}
