// Stand-in for YOMOB's TGSDK (com.soulgame.sgsdk.tgsdklib); the ad service is not rebuilt. A
// preload makes an ad ready on the main looper's next turn; showing a scene uses that ad up, reports
// the outcome to the listeners set, and loads the next one the same way. Lifecycle calls log.
package com.soulgame.sgsdk.tgsdklib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

import java.util.Arrays;

public class TGSDK {
	private static final String TAG = "TGSDK";

	private static String appId;
	private static boolean adReady = false;
	private static ITGADListener adListener;
	private static ITGRewardVideoADListener rewardVideoADListener;

	/** The last argument is a result callback; the game passes none. */
	public static void initialize(Activity activity, String yomobAppId, String channelId, Object callback) {
		appId = yomobAppId;
		Log.i(TAG, String.format("initialize appId=%s channel=%s", yomobAppId, channelId));
	}

	public static void setDebugModel(boolean debug) {
		Log.i(TAG, "setDebugModel " + debug);
	}

	public static void preloadAd(Activity activity) {
		Log.i(TAG, "preloadAd appId=" + appId);
		if (appId == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adReady = true;
			}
		});
	}

	public static boolean couldShowAd(String sceneId) {
		return adReady && sceneId != null && !sceneId.isEmpty();
	}

	public static void setADListener(ITGADListener listener) {
		adListener = listener;
	}

	public static void setRewardVideoADListener(ITGRewardVideoADListener listener) {
		rewardVideoADListener = listener;
	}

	public static void showAd(Activity activity, String sceneId) {
		Log.i(TAG, "showAd scene=" + sceneId);
		if (!couldShowAd(sceneId)) {
			String error = "no ad ready for scene " + sceneId;
			if (adListener != null) adListener.onShowFailed(sceneId, error);
			if (rewardVideoADListener != null) rewardVideoADListener.onADAwardFailed(sceneId, error);
			return;
		}
		adReady = false;
		if (adListener != null) adListener.onShowSuccess(sceneId);
		if (adListener != null) adListener.onADComplete(sceneId);
		if (rewardVideoADListener != null) rewardVideoADListener.onADAwardSuccess(sceneId);
		if (adListener != null) adListener.onADClose(sceneId);
		preloadAd(activity);
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, String.format("onRequestPermissionsResult request=%d permissions=%s results=%s",
				requestCode, Arrays.toString(permissions), Arrays.toString(grantResults)));
	}
}
