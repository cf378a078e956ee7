// Stand-in for the InMobi ad SDK's entry point (com.inmobi.sdk); the ad service is not rebuilt.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public class InMobiSdk {
	public static void init(Context context, String accountId) {
		Log.i("InMobiSdk", "init account=" + accountId);
	}
}
