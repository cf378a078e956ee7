// Stand-in for the pay SDK's billing fragment (com.pujia8.pay); the billing service is not rebuilt
// and answers unpaid: a purchase never goes through, nothing is restored, no price list comes.
package com.pujia8.pay;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class IAPFragment {
	private static final String TAG = "IAPFragment";
	private static IAPFragment Instance;

	private IEventDispatcher dispatcher;

	public static IAPFragment GetInstance() {
		if (Instance == null) {
			Instance = new IAPFragment();
		}
		return Instance;
	}

	public void CreateFragment(Activity activity, IEventDispatcher eventDispatcher) {
		dispatcher = eventDispatcher;
		Log.i(TAG, "CreateFragment " + activity.getClass().getName());
	}

	public void PurchaseItem(String productId, String name, String description, boolean consumable) {
		Log.i(TAG, "PurchaseItem " + productId);
		send("onPurchaseFail", "unpaid: no billing service");
	}

	public void RestorePurchase() {
		Log.i(TAG, "RestorePurchase");
		send("onRestore", "{}");
	}

	public void RequestPrice() {
		Log.i(TAG, "RequestPrice");
		send("onReqPrice", "");
	}

	private void send(String tag, String result) {
		Map<String, String> msg = new HashMap<String, String>();
		msg.put("tag", tag);
		msg.put("result", result);
		dispatcher.onRecivevEvent(msg);
	}
}
