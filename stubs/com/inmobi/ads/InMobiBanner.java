// Stand-in for InMobi's banner ad (com.inmobi.ads): a plain coloured view that a load fills at
// once, reported to the listener on the main looper. The ad service is not rebuilt.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.Map;

public class InMobiBanner extends View {
	public enum AnimationType { ROTATE_HORIZONTAL_AXIS }

	public interface BannerAdListener {
		void onAdLoadSucceeded(InMobiBanner inMobiBanner);

		void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus);

		void onAdDisplayed(InMobiBanner inMobiBanner);

		void onAdDismissed(InMobiBanner inMobiBanner);

		void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map);

		void onUserLeftApplication(InMobiBanner inMobiBanner);

		void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map);
	}

	private final long placementId;
	private BannerAdListener listener;

	public InMobiBanner(Context context, long placementId) {
		super(context);
		this.placementId = placementId;
		setBackgroundColor(Color.rgb(255, 152, 0));
	}

	public void setListener(BannerAdListener listener) {
		this.listener = listener;
	}

	// Animation and refresh are the ad service's; the stand-in shows one fixed placeholder.
	public void setAnimationType(AnimationType animationType) {
	}

	public void setEnableAutoRefresh(boolean enabled) {
	}

	public void setRefreshInterval(int seconds) {
	}

	public void load(Context context) {
		Log.i("InMobiBanner", "load placement=" + placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdLoadSucceeded(InMobiBanner.this);
				}
			}
		});
	}
}
