// Stand-in for InMobi's interstitial ad (com.inmobi.ads): a load is ready on the main looper's
// next turn; a show displays it and the player at once dismisses it. The ad service is not rebuilt.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class InMobiInterstitial {
	public interface InterstitialAdListener2 {
		void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus);

		void onAdReceived(InMobiInterstitial inMobiInterstitial);

		void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial);

		void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map);

		void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial);

		void onAdWillDisplay(InMobiInterstitial inMobiInterstitial);

		void onAdDisplayed(InMobiInterstitial inMobiInterstitial);

		void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map);

		void onAdDismissed(InMobiInterstitial inMobiInterstitial);

		void onUserLeftApplication(InMobiInterstitial inMobiInterstitial);
	}

	private final long placementId;
	private final InterstitialAdListener2 listener;
	private boolean ready = false;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
		this.placementId = placementId;
		this.listener = listener;
	}

	/**
	 * Every load succeeds here and onAdLoadFailed is never called; the real InMobi interstitial
	 * can fail to load, for example on no fill.
	 */
	public void load() {
		Log.i("InMobiInterstitial", "load placement=" + placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdReceived(InMobiInterstitial.this);
				ready = true;
				listener.onAdLoadSucceeded(InMobiInterstitial.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (!ready) {
			listener.onAdDisplayFailed(this);
			return;
		}
		ready = false;
		listener.onAdWillDisplay(this);
		listener.onAdDisplayed(this);
		listener.onAdDismissed(this);
	}
}
