/*
 * Shows ads through the InMobi SDK and TGSDK (the YOMOB ads) from one shared AdManager. Initialize
 * reads ad_config.json from assets to override the YOMOB IDs, starts both SDKs, and preloads an
 * InMobi interstitial and an InMobi native ad on the UI thread. The show, close and listener code
 * share the InMobi objects and flags held in fields: whether an interstitial has loaded, whether
 * the banner or native ad is showing, and a timer that rebuilds the native ad once a minute while
 * it is shown. YOMOB reward and interstitial ads both go through one helper, which registers TGSDK
 * listeners and sends award results to a dispatcher supplied by the caller. The activity lifecycle
 * methods forward to TGSDK, and onActivityDestroy also ends the native ad and its timer.
 */
package org.cocos2dx.cpp.Components;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;
import com.moogle.gameworks_payment_java.utility.Utility;
import com.soulgame.sgsdk.tgsdklib.TGSDK;
import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.cretia.escapegirl.cn.R;

public class AdManager {
    /**
     * Created on the first GetInstance call; the public constructor does not register itself here.
     */
    private static AdManager Instance = null;
    public final String DEBUG_TAG = "AdManager";
    /**
     * Set to true as the first step of Initialize, before the config is read or either SDK starts.
     */
    private boolean isLoaded = false;

    /**
     * Set by the interstitial listener's onAdLoadSucceeded; Show_InMobiInterstitial also checks
     * isReady() before it shows anything.
     */
    private boolean mCanShowInMobiInterstitialAd = false;
    private InMobiInterstitial mInMobiInterstitialAd;
    private InMobiBanner mInMobiBannerView;
    /**
     * True while the banner is enabled and visible, so repeated Show_InMobiBanner or
     * Close_InMobiBanner calls do nothing.
     */
    private boolean mInMobiBannerActived = false;
    /**
     * Banner size in dp, turned into pixels by multiplying by display density: at density 2, 320 x
     * 50 becomes 640 x 100 px.
     */
    int BANNER_WIDTH = 320;
    int BANNER_HEIGHT = 50;
    private View mInmobiNativeAdView;
    private InMobiNative mInmobiNativeAd;
    /**
     * True between Show_InMobiNativeAd and Close_InMobiNativeAd; the refresh timer only rebuilds
     * the ad while it is set.
     */
    private boolean mInMobiNativeAdActived = false;
    private IAdShowDispatcher mInstShowDispatcher;
    /**
     * Read by the TGSDK award callbacks when they fire, so results go to whichever dispatcher the
     * latest Internal_Show_YOMOB_Ad call stored.
     */
    private IAdShowDispatcher mMovieShowDispatcher;
    /**
     * Full-screen overlay added in Inmobi_PreloadNativeAd and passed as the parent view to
     * getPrimaryViewOfWidth.
     */
    private RelativeLayout mFrameLayout;
    /**
     * The timer, its task and the UI-thread Handler all come from CreateNativeAdRefreshTask;
     * onActivityDestroy cancels the timer.
     */
    private Timer mAdRefreshTimer;
    private TimerTask mAdRefreshTimerTask;
    private Handler mAdRefreshHandler;

    /**
     * Every InMobiNative built for the native placement uses this one listener, including the
     * instances built by Show_InMobiNativeAd and the refresh timer, so each reload ends here.
     */
    private final InMobiNative.NativeAdListener mInMobiNativeAdListener=new InMobiNative.NativeAdListener() {
        @Override
        public void onAdLoadSucceeded(@NonNull InMobiNative nativeAd) {
            // Looked up through the activity, so it finds the ad_container view already in the
            // activity's hierarchy.
            RelativeLayout adContainer = getActivity().findViewById(R.id.ad_container);

            // The primary view is sized to the container's current width; before layout,
            // getWidth() returns 0.
            View primaryView = nativeAd.getPrimaryViewOfWidth(getActivity(), adContainer, mFrameLayout, adContainer.getWidth());

            // Clearing the container first leaves only the newest ad's view after each reload.
            adContainer.removeAllViews();
            adContainer.addView(primaryView, 0);

            String headline = nativeAd.getAdTitle();
            String description = nativeAd.getAdDescription();
            String iconLoc = nativeAd.getAdIconUrl();
            String actionButtonText = nativeAd.getAdCtaText();
            String adRating = String.valueOf(nativeAd.getAdRating());
            String adLandingPage = nativeAd.getAdLandingPageUrl();
            String cust = nativeAd.getCustomAdContent().toString();
        }

        @Override
        public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
            // Load failures are only logged; the next refresh tick or Show call tries again.
            Log.e(DEBUG_TAG,"InMobiNative Load Failed "+inMobiAdRequestStatus.getMessage());
        }

        @Override
        public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

        }

        @Override
        public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

        }

        @Override
        public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

        }

        @Override
        public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

        }

        @Override
        public void onAdImpressed(@NonNull InMobiNative inMobiNative) {

        }

        @Override
        public void onAdClicked(@NonNull InMobiNative nativeAd) {
            // The listener itself reports the click to the SDK and opens the landing page.
            nativeAd.reportAdClickAndOpenLandingPage();
        }

        @Override
        public void onMediaPlaybackComplete(@NonNull InMobiNative inMobiNative) {

        }

        @Override
        public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

        }
    };

    /**
     * Static, changeable settings: ReadConfig may replace the four YOMOB strings, while the InMobi
     * account and placement values are set only here.
     */
    public static class DataConsts{
        public static String YOMOB_APP_ID = "YOUR_YOMOB_APP_ID";
        public static String YOMOB_MOVIE_SCENE_ID = "YOUR_YOMOB_MOVIE_SCENE_ID";
        public static String YOMOB_INST_SCENE_ID = "YOUR_YOMOB_INST_SCENE_ID";
        public static String YOMOB_CHANNEL_ID = "10053";
        public static String INMOBI_APP_ID = "YOUR_INMOBI_ACCOUNT_ID";
        public static long INMOBI_PLACEMENT_INST_ID = 0L;
        public static long INMOBI_PLACEMENT_BANNER_ID = 0L;
        public static long INMOBI_PLACEMENT_REWARD_ID = 5L;
        public static long INMOBI_PLACEMENT_NATIVE_ID = 0L;
    }

    /**
     * Builds the instance lazily on the first call and returns that same object afterwards.
     */
    public static AdManager GetInstance(){
        if(Instance == null){
            Instance = new AdManager();
        }
        return Instance;
    }

    public AdManager(){
    }

    /**
     * The config has to be read before init because Init_YOMOB passes the YOMOB IDs to
     * TGSDK.initialize. Both inits share one try block, so if Inmobi_Init throws, Init_YOMOB is
     * skipped and the exception is only printed.
     */
    public void Initialize(){
        isLoaded = true;

        ReadConfig();

        //init inmobi and yomob and preload them
        try {
            Inmobi_Init();
            Init_YOMOB();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Every SDK call and view operation here goes through this activity, taken from
     * BaseComponentManager at the time of the call.
     */
    private Activity getActivity(){
        return BaseComponentManager.GetInstance().getActivity();
    }

    //region INMOBI
    public void Inmobi_Init(){
        Log.d(DEBUG_TAG, "Inmobi_Init");
        // The SDK is initialized with the account ID before any ad object is created.
        InMobiSdk.init(getActivity(), DataConsts.INMOBI_APP_ID);
        // The preloads create views and add them to the activity content, so they are posted to
        // the UI thread; the native preload also needs a Looper for its refresh Handler.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Inmobi_PreloadInterstitial(DataConsts.INMOBI_PLACEMENT_INST_ID);
                Inmobi_PreloadNativeAd(DataConsts.INMOBI_PLACEMENT_NATIVE_ID);
            }
        });
    }

    /**
     * Adds a full-screen overlay holding ad_banner_layout, 640 x 100 dp anchored bottom centre,
     * and puts a 320 x 50 dp banner into that layout's ad_container. The banner starts loading at
     * once but stays disabled and hidden until Show_InMobiBanner.
     */
    public void Inmobi_PreloadBanner_0(long placementID){
        RelativeLayout bannerFrameLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getActivity().addContentView(bannerFrameLayout, lp);
        View adBannerLayout = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ad_banner_layout, null);
        // Converts dp to pixels with the display density: at density 1.5 the layout is 960 x 150
        // px.
        int width = Math.round(getActivity().getResources().getDisplayMetrics().density * 640f);
        int height = Math.round(getActivity().getResources().getDisplayMetrics().density * 100f);
        RelativeLayout.LayoutParams cLayoutParams = new RelativeLayout.LayoutParams(width, height);
        cLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cLayoutParams.bottomMargin = 0;
        adBannerLayout.setLayoutParams(cLayoutParams);
        bannerFrameLayout.addView(adBannerLayout);
        //banner
        mInMobiBannerView = new InMobiBanner(getActivity(), placementID);

        RelativeLayout adContainer = adBannerLayout.findViewById(R.id.ad_container);

        float density = getActivity().getResources().getDisplayMetrics().density;

        int adwidth = Math.round(BANNER_WIDTH * density);
        int adheight = Math.round(BANNER_HEIGHT * density);
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(adwidth, adheight);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The banner stays disabled and GONE while it loads, so nothing appears until
        // Show_InMobiBanner.
        mInMobiBannerView.setEnabled(false);
        mInMobiBannerView.setVisibility(View.GONE);
        mInMobiBannerView.setEnableAutoRefresh(true);
        // With auto-refresh on, the SDK swaps in a new creative every 60 seconds.
        mInMobiBannerView.setRefreshInterval(60);
        mInMobiBannerView.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                // Both the status code and the message are logged; no retry is scheduled.
                Log.e(DEBUG_TAG,"InMobiBanner Load Failed "+inMobiAdRequestStatus.getStatusCode().toString());
                Log.e(DEBUG_TAG,"InMobiBanner Load Failed "+inMobiAdRequestStatus.getMessage());
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }

            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }
        });

        // The banner is attached to its container before load() is called.
        adContainer.addView(mInMobiBannerView, bannerLayoutParams);
        mInMobiBannerView.load(getActivity());
        mInMobiBannerActived = false;

        Log.d(DEBUG_TAG,"Inmobi_addContentView_banner");
    }

    /**
     * Adds the banner directly to the activity content, using FrameLayout params with
     * bottom-centre gravity and no overlay layout. It refreshes every 10 seconds with a rotate
     * animation, and it too stays hidden until Show_InMobiBanner.
     */
    public void Inmobi_PreloadBanner(long placementID){
        float density = getActivity().getResources().getDisplayMetrics().density;

        // At density 3 this gives 960 x 150 px.
        int width = Math.round(BANNER_WIDTH*density);
        int height = Math.round(BANNER_HEIGHT*density);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        mInMobiBannerView = new InMobiBanner(getActivity(), placementID);
        mInMobiBannerView.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
        mInMobiBannerView.setEnabled(false);
        mInMobiBannerView.setVisibility(View.GONE);
        mInMobiBannerView.setEnableAutoRefresh(true);
        mInMobiBannerView.setRefreshInterval(10);
        mInMobiBannerActived = false;
        getActivity().addContentView(mInMobiBannerView, bannerLayoutParams);
        mInMobiBannerView.load(getActivity());
        Log.d(DEBUG_TAG,String.format("Inmobi_addContentView_banner:dip:%f",getActivity().getResources().getDisplayMetrics().density));
    }

    /**
     * Does nothing before a banner exists or while it is already shown; otherwise it enables it,
     * makes it visible and sets the flag.
     */
    public void Show_InMobiBanner()
    {
        if(mInMobiBannerView!=null&&mInMobiBannerActived==false) {
            mInMobiBannerView.setEnabled(true);
            mInMobiBannerView.setVisibility(View.VISIBLE);
            mInMobiBannerActived=true;
        }
    }

    /**
     * Mirrors Show_InMobiBanner: it only acts on a banner that is shown, and it hides the banner
     * without destroying it, so it can be shown again.
     */
    public void Close_InMobiBanner()
    {
        if(mInMobiBannerView!=null&&mInMobiBannerActived==true) {
            mInMobiBannerView.setEnabled(false);
            mInMobiBannerView.setVisibility(View.GONE);
            mInMobiBannerActived=false;
        }
    }


    /**
     * Builds the interstitial with a listener that sets the ready flag on a successful load and
     * starts a new load after each dismissal, then requests the first ad.
     */
    public void Inmobi_PreloadInterstitial(long placementid){
        mInMobiInterstitialAd = new InMobiInterstitial(getActivity(), placementid,
                new InMobiInterstitial.InterstitialAdListener2() {
                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        Log.e(DEBUG_TAG,"InMobiInterstitial Load Failed "+inMobiAdRequestStatus.getMessage());
                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdReceived");
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdLoadSucceeded");
                        mCanShowInMobiInterstitialAd=true;
                    }

                    @Override
                    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdRewardActionCompleted");
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdDisplayFailed");
                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdWillDisplay");
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdDisplayed");
                    }

                    @Override
                    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdInteraction");
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onAdDismissed");
                        // Loads the next ad as soon as this one is dismissed. It goes through the
                        // field, so it reloads whichever interstitial is current.
                        mInMobiInterstitialAd.load();
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                        Log.d(DEBUG_TAG,"InMobiInterstitial onUserLeftApplication");
                    }
                }
        );

        mInMobiInterstitialAd.load();
    }

    /**
     * Returns only the load flag; Show_InMobiInterstitial also requires isReady().
     */
    public boolean IsInMobiInterstitialAvaliable(){
        return mCanShowInMobiInterstitialAd;
    }

    /**
     * Returns quietly if no interstitial was created. The dispatcher is stored even when no ad is
     * ready and nothing is shown.
     */
    public void Show_InMobiInterstitial(IAdShowDispatcher msgDispatcher){
        if(mInMobiInterstitialAd==null)
            return;
        mInstShowDispatcher = msgDispatcher;
        if(mCanShowInMobiInterstitialAd &&mInMobiInterstitialAd.isReady()) {
            mInMobiInterstitialAd.show();
        }
    }

    /**
     * Adds a full-screen overlay containing a hidden ad_banner_layout, 640 x 100 dp at bottom
     * centre, then builds and loads the native ad and starts the 60-second refresh timer. The view
     * stays GONE until Show_InMobiNativeAd.
     */
    public void Inmobi_PreloadNativeAd(long placementID){
        // Assigned before the native ad is created and loaded, because mInMobiNativeAdListener
        // passes this layout to getPrimaryViewOfWidth on load success.
        mFrameLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getActivity().addContentView(mFrameLayout, lp);
        mInmobiNativeAdView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ad_banner_layout, null);

        int width = Math.round(getActivity().getResources().getDisplayMetrics().density * 640f);
        int height = Math.round(getActivity().getResources().getDisplayMetrics().density * 100f);
        RelativeLayout.LayoutParams cLayoutParams = new RelativeLayout.LayoutParams(width, height);
        cLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cLayoutParams.bottomMargin = 0;
        mInmobiNativeAdView.setLayoutParams(cLayoutParams);
        mFrameLayout.addView(mInmobiNativeAdView);
        // Uses the shared listener, so when the load succeeds the ad's view is placed into
        // ad_container while the view is still hidden.
        mInmobiNativeAd = new InMobiNative(getActivity(), placementID, mInMobiNativeAdListener);
        mInmobiNativeAd.setDownloaderEnabled(true);
        mInmobiNativeAd.load();
        mInmobiNativeAdView.setVisibility(View.GONE);
        mInMobiNativeAdActived = false;
        // Must run on a thread with a Looper because the refresh task builds a Handler;
        // Inmobi_Init calls this inside runOnUiThread.
        CreateNativeAdRefreshTask(60);
    }

    /**
     * Only acts while the native ad is inactive. It destroys the preloaded instance and loads a
     * new one on the same placement, so each show begins with a fresh ad, then sets the flag that
     * lets the timer keep refreshing.
     */
    public void Show_InMobiNativeAd(){
        if(mInmobiNativeAd==null)
            return;
        if(mInMobiNativeAdActived==false) {
            if (mInmobiNativeAd != null)
                mInmobiNativeAd.destroy();
            mInmobiNativeAdView.setVisibility(View.VISIBLE);
            mInmobiNativeAd = new InMobiNative(getActivity(), DataConsts.INMOBI_PLACEMENT_NATIVE_ID, mInMobiNativeAdListener);
            mInmobiNativeAd.setDownloaderEnabled(true);
            mInmobiNativeAd.load();
            mInMobiNativeAdActived=true;
        }
    }

    /**
     * Hides the view and destroys the instance. The field keeps the destroyed instance until the
     * next Show replaces it, and the cleared flag stops the timer from rebuilding it.
     */
    public void Close_InMobiNativeAd(){
        if(mInmobiNativeAd==null)
            return;
        if(mInMobiNativeAdActived==true)
        {
            mInmobiNativeAdView.setVisibility(View.GONE);
            mInmobiNativeAd.destroy();
            mInMobiNativeAdActived=false;
        }
    }
    //endregion

    //region YOMOB
    public void Init_YOMOB(){
        // Initializes TGSDK with the app and channel IDs, which ReadConfig may already have
        // replaced, turns debug mode off, and preloads ads for the activity.
        Log.d(DEBUG_TAG, "Inmobi_Init");
        TGSDK.initialize(getActivity(), DataConsts.YOMOB_APP_ID, DataConsts.YOMOB_CHANNEL_ID, null);
        TGSDK.setDebugModel(false);

        TGSDK.preloadAd(getActivity());
    }

    /**
     * Only checks the reward scene; no availability check is offered for the YOMOB interstitial
     * scene.
     */
    public boolean IsYOMOBRewardAvaliable(){
        return TGSDK.couldShowAd(DataConsts.YOMOB_MOVIE_SCENE_ID);
    }

    /**
     * The reward and interstitial paths differ only in the scene ID passed to the shared helper.
     */
    public void Show_YOMOB_Reward_Ad(IAdShowDispatcher msgDispatcher){
        Internal_Show_YOMOB_Ad(DataConsts.YOMOB_MOVIE_SCENE_ID, msgDispatcher);
    }

    public void Show_YOMOB_Interstitial_Ad(IAdShowDispatcher msgDispatcher){
        Internal_Show_YOMOB_Ad(DataConsts.YOMOB_INST_SCENE_ID, msgDispatcher);
    }

    /**
     * TGSDK keeps one listener of each kind, so each call replaces the ones set before it. Award
     * outcomes become a map with keys result and code, where code is success or the error string,
     * and go to the stored dispatcher. The show-level callbacks do nothing.
     */
    private void Internal_Show_YOMOB_Ad(String sceneID,IAdShowDispatcher msgDispatcher){
        mMovieShowDispatcher = msgDispatcher;
        TGSDK.setRewardVideoADListener(new ITGRewardVideoADListener() {

            @Override
            public void onADAwardSuccess(final String result) {
                // result is final so the initializer block of this anonymous HashMap subclass can
                // capture it.
                Map<String, String> args = new HashMap<String, String>() {
                    {
                        put("result", result);
                        put("code", "success");
                    }
                };
                mMovieShowDispatcher.OnSuccess(args);
            }

            @Override
            public void onADAwardFailed(final String result, final String error) {
                Map<String, String> args = new HashMap<String, String>() {{
                    put("result", result);
                    put("code", error);
                }};
                mMovieShowDispatcher.OnFail(args);
            }
        });
        TGSDK.setADListener(new ITGADListener() {
            @Override
            public void onShowSuccess(String result) {

            }

            @Override
            public void onShowFailed(String result, String error) {

            }

            @Override
            public void onADComplete(String result) {

            }

            @Override
            public void onADClick(String result) {

            }

            @Override
            public void onADClose(String result) {

            }
        });
        // The ad is shown only after both listeners are set, so its callbacks reach the new
        // dispatcher.
        TGSDK.showAd(getActivity(), sceneID);
    }
    //endregion

    public void onActivityDestroy(Activity cActivity){
        // Destroys the current native instance (the refresh task destroys each one it replaces)
        // and stops the refresh timer; the next Initialize schedules a new one.
        if(mInmobiNativeAd!=null)
            mInmobiNativeAd.destroy();
        if(mAdRefreshTimer!=null)
            mAdRefreshTimer.cancel();
        TGSDK.onDestroy(cActivity);
    }

    /**
     * Pause, resume, start, stop and permission results are passed straight to TGSDK with the
     * activity they came from.
     */
    public void onActivityPause(Activity cActivity){
        TGSDK.onPause(cActivity);
    }

    public void onActivityResume(Activity cActivity){
        TGSDK.onResume(cActivity);
    }

    public void onActivityStart(Activity cActivity){
        TGSDK.onStart(cActivity);
    }

    public void onActivityStop(Activity cActivity){
        TGSDK.onStop(cActivity);
    }

    public void onActivityRequestPermissionsResult(Activity cActivity, int requestCode, String[] permissions, int[] grantResults){
        TGSDK.onRequestPermissionsResult(cActivity, requestCode, permissions, grantResults);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the posted work runs on that thread,
     * which is the UI thread when called from Inmobi_PreloadNativeAd.
     */
    private void CreateNativeAdRefreshTask(int seconds){
        mAdRefreshHandler = new Handler();

        mAdRefreshTimer = new Timer();
        mAdRefreshTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Since the Handler is on the UI thread's Looper, the runOnUiThread call inside
                // runs its body straight away.
                mAdRefreshHandler.post(new Runnable() {
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // When the native ad is inactive a tick does nothing, but the
                                // timer keeps running until onActivityDestroy cancels it.
                                if(mInMobiNativeAdActived) {
                                    Log.d(DEBUG_TAG,"DO NATIVE AD REFRESH");
                                    // Making the view visible again undoes any hiding that
                                    // happened since the last tick while the ad was active.
                                    mInmobiNativeAdView.setVisibility(View.VISIBLE);
                                    // Each active tick destroys mInmobiNativeAd and replaces it
                                    // with a new instance on the same placement and listener.
                                    mInmobiNativeAd.destroy();
                                    mInmobiNativeAd = new InMobiNative(getActivity(), DataConsts.INMOBI_PLACEMENT_NATIVE_ID, mInMobiNativeAdListener);
                                    mInmobiNativeAd.setDownloaderEnabled(true);
                                    mInmobiNativeAd.load();
                                }
                            }
                        });
                    }
                });
            }
        };

        // First refresh fires 1000 ms after scheduling, then every seconds*1000 ms. With the 60
        // passed from Inmobi_PreloadNativeAd that is every 60000 ms. The Timer runs on its own
        // background thread, so the work is handed back to the UI thread before any view is
        // touched.
        mAdRefreshTimer.schedule(mAdRefreshTimerTask, 1000, seconds*1000);
    }

    /**
     * If the file's text is empty, it is replaced with {} so the converter parses an empty object
     * and nothing is overridden. Only keys that are present replace the defaults: a file holding
     * just AD_YOMOB_AppID changes the app ID and leaves both scene IDs and the channel ID as they
     * were.
     */
    private void ReadConfig(){
        String confData = Utility.ReadTextFileFromAssets(getActivity(),"ad_config.json");
        if(confData.equals("")){
            confData = "{}";
        }
        Map<String,String> conf = Utility.JsonMapConverter(confData);
        if(conf.containsKey("AD_YOMOB_AppID")){
            DataConsts.YOMOB_APP_ID = conf.get("AD_YOMOB_AppID");
        }
        if(conf.containsKey("AD_YOMOB_RewardID")){
            DataConsts.YOMOB_MOVIE_SCENE_ID = conf.get("AD_YOMOB_RewardID");
        }
        if(conf.containsKey("AD_YOMOB_InstID")){
            DataConsts.YOMOB_INST_SCENE_ID = conf.get("AD_YOMOB_InstID");
        }
        if(conf.containsKey("AD_YOMOB_ChannelID")){
            DataConsts.YOMOB_CHANNEL_ID = conf.get("AD_YOMOB_ChannelID");
        }
    }


}
