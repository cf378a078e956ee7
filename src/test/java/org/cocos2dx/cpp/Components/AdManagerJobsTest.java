/*
 * Robolectric tests that drive the shared AdManager against a newly started AppActivity. They
 * observe results through views in the window, captured log lines and a list of dispatcher
 * outcomes. The SDK loads finish in tasks posted to the main looper, so a test calls idle() before
 * it checks anything that depends on a load completing.
 */
package org.cocos2dx.cpp.Components;

import static org.cocos2dx.cpp.AppActivityStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiBanner;

import net.cretia.escapegirl.cn.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdManagerJobsTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;
	/**
	 * Obtained when the test object is built, before start() creates the activity.
	 */
	private final AdManager ads = AdManager.GetInstance();
	/**
	 * One entry per dispatcher call, formatted as "success|fail result code", in call order.
	 */
	private final List<String> outcomes = new ArrayList<String>();
	private final IAdShowDispatcher dispatcher = new IAdShowDispatcher() {
		public void OnSuccess(Map<String, String> args) {
			outcomes.add("success " + args.get("result") + " " + args.get("code"));
		}

		public void OnFail(Map<String, String> args) {
			outcomes.add("fail " + args.get("result") + " " + args.get("code"));
		}
	};

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Runs every task queued on the main looper, such as the posted load completions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first walk of a view tree that adds every InMobiBanner to found in visit order; it
	 * returns found so the call can be chained.
	 */
	private static List<InMobiBanner> banners(View view, List<InMobiBanner> found) {
		if (view instanceof InMobiBanner) found.add((InMobiBanner) view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				banners(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	@Test
	public void bannerStaysHiddenUntilShownFromEitherPreload() {
		ads.Inmobi_PreloadBanner(11L);
		// get(0) relies on the plain preload having added a banner view to the window at once,
		// with no idle().
		InMobiBanner plain = banners(activity.getWindow().getDecorView(), new ArrayList<InMobiBanner>()).get(0);
		ads.Close_InMobiBanner();
		assertFalse(plain.isShown());
		// Showing twice checks that a repeated show keeps the banner visible.
		ads.Show_InMobiBanner();
		ads.Show_InMobiBanner();
		assertTrue(plain.isShown());
		ads.Close_InMobiBanner();
		assertFalse(plain.isShown());

		// The in-layout banner is found only after idle(). Removing the first banner from the list
		// leaves the new one at index 0.
		ads.Inmobi_PreloadBanner_0(12L);
		idle();
		List<InMobiBanner> found = banners(activity.getWindow().getDecorView(), new ArrayList<InMobiBanner>());
		found.remove(plain);
		InMobiBanner inLayout = found.get(0);
		assertFalse(inLayout.isShown());
		ads.Show_InMobiBanner();
		assertTrue(inLayout.isShown());
		ads.Close_InMobiBanner();
		assertFalse(inLayout.isShown());
	}

	@Test
	public void interstitialShowsOnceLoadedAndReloadsOnDismiss() {
		// The start-up load has already completed here without an idle() call.
		assertTrue(ads.IsInMobiInterstitialAvaliable());
		ads.Show_InMobiInterstitial(dispatcher);
		assertTrue(logs("AdManager").contains("InMobiInterstitial onAdDisplayed"));
		assertTrue(logs("AdManager").contains("InMobiInterstitial onAdDismissed"));
		idle();
		// Two load lines: the start-up load and the reload after dismissal, which idle() runs.
		assertEquals(2, logs("InMobiInterstitial").size());

		// Show follows the preload with no idle(), so the posted load has not yet made the ad
		// ready. The show therefore fails, and onAdDisplayed stays at a count of one.
		ads.Inmobi_PreloadInterstitial(21L);
		ads.Show_InMobiInterstitial(dispatcher);
		assertEquals(1, Collections.frequency(logs("AdManager"), "InMobiInterstitial onAdDisplayed"));
	}

	@Test
	public void nativeAdShowsInContainerAndCloses() {
		View container = activity.findViewById(R.id.ad_container);
		// Closing first sets a known hidden state, whatever start-up left behind.
		ads.Close_InMobiNativeAd();
		assertFalse(container.isShown());

		ads.Show_InMobiNativeAd();
		// idle() lets the native load complete before the container is checked.
		idle();
		assertTrue(container.isShown());
		assertEquals(1, ((ViewGroup) container).getChildCount());
		assertTrue(((ViewGroup) container).getChildAt(0).isShown());

		ads.Close_InMobiNativeAd();
		assertFalse(container.isShown());
	}

	@Test
	public void yomobRewardSucceedsWithConfiguredSceneThenFailsUntilReloaded() {
		assertTrue(ads.IsYOMOBRewardAvaliable());
		ads.Show_YOMOB_Reward_Ad(dispatcher);
		assertTrue(logs("TGSDK").contains("showAd scene=escapegirl_reward_scene"));
		assertEquals(Arrays.asList("success escapegirl_reward_scene success"), outcomes);

		// The shown ad is used up, and the next one becomes ready only when idle() runs the posted
		// preload. That is why the second show fails, with the error text arriving as the code.
		assertFalse(ads.IsYOMOBRewardAvaliable());
		ads.Show_YOMOB_Reward_Ad(dispatcher);
		assertEquals("fail escapegirl_reward_scene no ad ready for scene escapegirl_reward_scene", outcomes.get(1));
		idle();
		assertTrue(ads.IsYOMOBRewardAvaliable());
	}

	@Test
	public void yomobInterstitialShowsConfiguredScene() {
		ads.Show_YOMOB_Interstitial_Ad(dispatcher);
		assertTrue(logs("TGSDK").contains("showAd scene=escapegirl_inst_scene"));
		assertEquals(Arrays.asList("success escapegirl_inst_scene success"), outcomes);
	}

	@Test
	public void activityLifecycleReachesTgsdk() {
		// The first three TGSDK lines come from start-up calls, so subList(3, 9) holds only the
		// six forwarded lifecycle and permission calls, in order.
		activity.onRequestPermissionsResult(3, new String[]{"android.permission.CAMERA"}, new int[]{0});
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onStart", "onResume", "onRequestPermissionsResult request=3 permissions=[android.permission.CAMERA] results=[0]",
				"onPause", "onStop", "onDestroy"), logs("TGSDK").subList(3, 9));
	}
}
