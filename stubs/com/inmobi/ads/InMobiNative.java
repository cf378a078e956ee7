// Stand-in for InMobi's native ad (com.inmobi.ads): a load is filled on the main looper's next
// turn unless destroyed first, and its primary view is a plain coloured placeholder. The ad
// service is not rebuilt.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class InMobiNative {
	public interface NativeAdListener {
		void onAdLoadSucceeded(InMobiNative nativeAd);

		void onAdLoadFailed(InMobiNative nativeAd, InMobiAdRequestStatus inMobiAdRequestStatus);

		void onAdFullScreenDismissed(InMobiNative nativeAd);

		void onAdFullScreenWillDisplay(InMobiNative nativeAd);

		void onAdFullScreenDisplayed(InMobiNative nativeAd);

		void onUserWillLeaveApplication(InMobiNative nativeAd);

		void onAdImpressed(InMobiNative nativeAd);

		void onAdClicked(InMobiNative nativeAd);

		void onMediaPlaybackComplete(InMobiNative nativeAd);

		void onAdStatusChanged(InMobiNative nativeAd);
	}

	private final long placementId;
	private final NativeAdListener listener;
	private boolean destroyed = false;

	public InMobiNative(Context context, long placementId, NativeAdListener listener) {
		this.placementId = placementId;
		this.listener = listener;
	}

	public void setDownloaderEnabled(boolean enabled) {
	}

	public void load() {
		Log.i("InMobiNative", "load placement=" + placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!destroyed) {
					listener.onAdLoadSucceeded(InMobiNative.this);
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}

	public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
		View view = new View(context);
		view.setBackgroundColor(Color.rgb(33, 150, 243));
		view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	public String getAdTitle() {
		return "Ad " + placementId;
	}

	public String getAdDescription() {
		return "";
	}

	public String getAdIconUrl() {
		return "";
	}

	public String getAdCtaText() {
		return "Open";
	}

	public float getAdRating() {
		return 0f;
	}

	public String getAdLandingPageUrl() {
		return "";
	}

	public JSONObject getCustomAdContent() {
		return new JSONObject();
	}

	/**
	 * This only logs the click here, whereas the real InMobiNative also opens the ad's landing
	 * page.
	 */
	public void reportAdClickAndOpenLandingPage() {
		Log.i("InMobiNative", "click placement=" + placementId);
	}
}
