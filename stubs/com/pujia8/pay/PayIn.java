// Stand-in for the pay SDK's PayIn (com.pujia8.pay), where purchase results leave for the game;
// the game's side is not here, so each call logs its values.
package com.pujia8.pay;

import android.util.Log;

public class PayIn {
	private static final String TAG = "PayIn";

	public static void purchaseOnSuccess(String productId, String tradeNo) {
		Log.i(TAG, String.format("purchaseOnSuccess product=%s trade=%s", productId, tradeNo));
	}

	public static void purchaseOnFailure(String productId, String message) {
		Log.i(TAG, String.format("purchaseOnFailure product=%s message=%s", productId, message));
	}

	public static void purchaseOnProductRequestSuccess(String priceList) {
		Log.i(TAG, "purchaseOnProductRequestSuccess " + priceList);
	}

	public static void purchaseOnProductRequestFailure(String message) {
		Log.i(TAG, "purchaseOnProductRequestFailure " + message);
	}

	public static void purchaseOnRestored(String productId) {
		Log.i(TAG, "purchaseOnRestored " + productId);
	}

	public static void purchaseOnRestoreSuccess(String message) {
		Log.i(TAG, "purchaseOnRestoreSuccess " + message);
	}

	public static void purchaseOnRestoreFailure(String message) {
		Log.i(TAG, "purchaseOnRestoreFailure " + message);
	}
}
