// Stand-in for YOMOB's ad listener type (com.soulgame.sgsdk.tgsdklib.ad).
package com.soulgame.sgsdk.tgsdklib.ad;

public interface ITGADListener {
	void onShowSuccess(String result);

	void onShowFailed(String result, String error);

	void onADComplete(String result);

	void onADClick(String result);

	void onADClose(String result);
}
