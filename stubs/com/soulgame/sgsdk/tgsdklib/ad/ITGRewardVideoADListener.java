// Stand-in for YOMOB's reward video listener type (com.soulgame.sgsdk.tgsdklib.ad).
package com.soulgame.sgsdk.tgsdklib.ad;

public interface ITGRewardVideoADListener {
	void onADAwardSuccess(String result);

	void onADAwardFailed(String result, String error);
}
