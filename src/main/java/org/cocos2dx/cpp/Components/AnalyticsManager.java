/*
 * Bridges game analytics to TyrantdbGameTracker through one shared instance. Initialize reads the
 * asset config, starts the tracker with the app version, and registers a device-derived user;
 * after that, the charge methods forward payment events. The tracker calls depend on Initialize
 * having run first, and every Activity lookup goes through BaseComponentManager.
 */
package org.cocos2dx.cpp.Components;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.moogle.gameworks_payment_java.sgame.SGame;
import com.moogle.gameworks_payment_java.utility.Utility;
import com.xindong.tyrantdb.TyrantdbGameTracker;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager  {
	public static final String DEBUG_TAG = "AnalyticsManager";

	/**
	 * This is set before TapDB_Init runs, so it reads true even if that init throws; PayManager
	 * checks it so it does not initialize analytics a second time.
	 */
	private boolean isLoaded = false;

	TapDB_Config config = new TapDB_Config();

	private static AnalyticsManager Instance;

	public static AnalyticsManager GetInstance(){
		if (Instance == null){
			Instance = new AnalyticsManager();
		}
		return Instance;
	}

	public void Initialize(){
		isLoaded = true;
		TapDB_Init();
	}
	
	public boolean IsManagerLoader(){
		return isLoaded;
	}

	public Activity getActivity(){
		return  BaseComponentManager.GetInstance().getActivity();
	}

	public String getVersionName(){
		String versionName = "";
		try {
			PackageInfo pckInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			versionName = pckInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}


	/**
	 * The user id joins "A_", the device CRC, "_" and the SGame fingerprint, and the same CRC is
	 * passed again as the last setUser argument.
	 */
	public void TapDB_Init(){
		config.ReadConfig();
		Log.d(DEBUG_TAG, String.format("Load TapDB [%s],[%s]", config.TAPDB_APPID,config.SUB_CHANNEL_ID));
		TyrantdbGameTracker.init(this.getActivity(),config.TAPDB_APPID,config.SUB_CHANNEL_ID,getVersionName(),true);
		String  finger = SGame.getFingerprint(this.getActivity());
		String userId = "A_" + Utility.GetFakeDeviceCRC() + "_"  + finger;
		TyrantdbGameTracker.setUser(userId, TyrantdbGameTracker.TGTUserType.TGTTypeRegistered, TyrantdbGameTracker.TGTUserSex.TGTSexUnknown, 0, Utility.GetFakeDeviceCRC());
	}

	/**
	 * The amount is scaled by 100 and rounded to an int (6.0 becomes 600, 1.999 becomes 200), and
	 * it is always reported in CNY with a count of 1.
	 */
	public void onChargeRequest(String transactionId, String item, float amount_yuan, String paymentType){
		TyrantdbGameTracker.onChargeRequest(transactionId, item, Math.round(100 * amount_yuan), "CNY", 1, paymentType);
	}

	//订单成功
	public void  onChargeSuccess(String transactionId){
		TyrantdbGameTracker.onChargeSuccess(transactionId);
	}
	//订单失败
	public void onChargeFail(String transactionId, String failReason){
		TyrantdbGameTracker.onChargeFail( transactionId, failReason);
	}

	//无订单成功统计
	public void onChargeOnlySuccess(String transactionId, String item, String paymentType){
		TyrantdbGameTracker.onChargeOnlySuccess(transactionId, item, 1, "CNY", 1, paymentType);
	}


	public class TapDB_Config{
		public String SUB_CHANNEL_ID = "";
		public String TAPDB_APPID = "";

		public void ReadConfig (){
			// If the parse throws, cfg stays the empty map, and any key that is missing leaves its
			// field at its initial value instead of null.
			String data = Utility.ReadTextFileFromAssets(getActivity(), "tapdb_config.json");
			Map<String, String> cfg = new HashMap<String, String>();
			try {
				cfg = Utility.JsonMapConverter(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(cfg.containsKey("SUB_CHANNEL_ID")) {
				SUB_CHANNEL_ID = cfg.get("SUB_CHANNEL_ID");
			}
			if(cfg.containsKey("TAPDB_APPID")) {
				TAPDB_APPID = cfg.get("TAPDB_APPID");
			}
		}
	}
}
