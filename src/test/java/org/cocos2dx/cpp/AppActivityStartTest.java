/*
 * Robolectric test that builds and starts AppActivity, then checks the captured Android log lines
 * to confirm that start-up called each ad, pay and analytics SDK with the configured ids, channels
 * and placements. The static logs helper is shared with the component tests, which read SDK calls
 * the same way.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.moogle.gameworks_payment_java.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStartTest {
	/**
	 * Collects the message text of every captured log line under one tag, in the order they were
	 * logged.
	 */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startReadsBothConfigsAndInitializesEverySdk() {
		Robolectric.buildActivity(AppActivity.class).setup();

		assertTrue(logs("InMobiSdk").contains("init account=YOUR_INMOBI_ACCOUNT_ID"));
		assertTrue(logs("TGSDK").contains("initialize appId=escapegirl_yomob_app channel=10086"));
		assertTrue(logs("TGSDK").contains("preloadAd appId=escapegirl_yomob_app"));
		assertTrue(logs("InMobiInterstitial").contains("load placement=0"));
		assertTrue(logs("InMobiNative").contains("load placement=0"));
		assertTrue(logs("IAPFragment").contains("CreateFragment " + AppActivity.class.getName()));
		assertTrue(logs("AnalyticsManager").contains("Load TapDB [escapegirl_tapdb],[cn_default]"));
		// Index 0 is checked exactly, so the tracker's init must be its first logged call, ahead
		// of setUser.
		assertEquals("init appId=escapegirl_tapdb channel=cn_default version=1.0.0", logs("TyrantdbGameTracker").get(0));
		// Expected user id: "A_", then the CRC of the build info, then "_", then the build
		// fingerprint.
		String user = "A_" + Utility.GetFakeDeviceCRC() + "_" + Build.FINGERPRINT;
		// Only the prefix is compared, so the sex, age and name fields after the user type are not
		// checked.
		assertTrue(logs("TyrantdbGameTracker").get(1).startsWith("setUser id=" + user + " type=TGTTypeRegistered"));
	}
}
