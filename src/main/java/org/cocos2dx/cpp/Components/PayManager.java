/*
 * Drives in-app purchases through IAPFragment and receives the results in onRecivevEvent as
 * tag/result string maps, which it relays to PayIn and mirrors as charge events to
 * AnalyticsManager. Initialize must run first so the fragment has an activity and this dispatcher,
 * and it also starts analytics if that is not yet loaded. The pending product and order ids carry
 * context from a purchase request to a later failure event.
 */
package org.cocos2dx.cpp.Components;

import android.app.Activity;
import android.util.Log;

import com.moogle.gameworks_payment_java.utility.Utility;
import com.pujia8.pay.IAPFragment;
import com.pujia8.pay.IEventDispatcher;
import com.pujia8.pay.PayIn;

import java.util.Map;

public class PayManager  implements  IEventDispatcher {
	 public static String DEBUG_TAG = "PayManager";

	private boolean isLoaded = false;
	private Activity _appActivity;

	/**
	 * These hold the text "null" rather than a null reference, so the equals calls on them never
	 * hit null; PurchaseItem resets the order id and onReqPurchasing fills it.
	 */
	private String _tempPurchaseID = "null";
	private String _tempOrderId = "null";

	private static PayManager Instance;
	public static PayManager GetInstance(){
		if (Instance == null){Instance = new PayManager();}
		return Instance;
	}

	public void Initialize(){
		isLoaded = true;
		_appActivity = BaseComponentManager.GetInstance().getActivity();
		IAPFragment.GetInstance().CreateFragment(_appActivity, this);
		if(!AnalyticsManager.GetInstance().IsManagerLoader()){
			AnalyticsManager.GetInstance().Initialize();
		}
	}

	public void PurchaseItem(String item){
		_tempOrderId = "null";
		_tempPurchaseID = item;
		// The item string is passed as all three identifier arguments.
		IAPFragment.GetInstance().PurchaseItem(item,item,item,false);
	}

	public void RestoreItems(){
		IAPFragment.GetInstance().RestorePurchase();
	}

	public void RequestItemsPrice(){
		IAPFragment.GetInstance().RequestPrice();
	}

	@Override
	public void onRecivevEvent(Map<String, String> msg) {
		if(msg.containsKey("tag")){
			String tag = msg.get("tag");
			String result = msg.get("result");

			// The result here is "productId,tradeNo", which is the reverse of the order used by
			// onReqPurchasing.
			if(tag.equals("onPurchaseSuccess")){
				String[] param = result.split(",");
				String temp_productid = param[0];
				String temp_tradeno = param[1];
				AnalyticsManager.GetInstance().onChargeSuccess(temp_tradeno);
				PayIn.purchaseOnSuccess(temp_productid,temp_tradeno);
			}
			else if(tag.equals("onPurchaseFail")){
				// A failed charge is reported only when onReqPurchasing has recorded a trade
				// number since the latest PurchaseItem, since otherwise analytics never saw a
				// request for that order.
				if(!_tempOrderId.equals("null")) {
					AnalyticsManager.GetInstance().onChargeFail(_tempOrderId,result);
				}
				PayIn.purchaseOnFailure(_tempPurchaseID,"内购道具购买失败:" + result);
			}
			else if(tag.equals("onReqPurchasing")){
				try {
					// The result is "tradeNo,productId,amount,paymentMethod"; if it has fewer than
					// four fields it throws and is logged, and the pending ids are left unchanged.
					String[] param = result.split(",");
					String temp_tradeno = param[0];
					String temp_productid = param[1];
					String temp_amount = param[2];
					String temp_paymentMethod = param[3];

					// fails early on a malformed amount before any state changes
					Float.parseFloat(temp_amount);

					_tempOrderId = temp_tradeno;
					_tempPurchaseID = temp_productid;

					AnalyticsManager.GetInstance().onChargeRequest(temp_tradeno, temp_productid,Float.parseFloat(temp_amount),temp_paymentMethod);
				}catch (Exception e){
					Log.e(DEBUG_TAG, String.format("Parse req error,%s", result));
					e.printStackTrace();
				}
			}
			else if(tag.equals("onReqPrice")){
				// A result of five characters or fewer, such as "[]" or an empty string, is
				// treated as a network failure.
				if(result.length() > 5) {
					PayIn.purchaseOnProductRequestSuccess(result);
				}else{
					PayIn.purchaseOnProductRequestFailure("网络错误");
				}
			}
			else if(tag.equals("onRestore")){
				// The result is a JSON object mapping product id to a flag, and only entries whose
				// value is exactly "true" are restored; however, any non-empty map counts as
				// restore success, so {"a":"false"} still reports success.
				Map<String,String> resultTable = Utility.JsonMapConverter(result);
				for (Map.Entry<String, String> entry : resultTable.entrySet()) {
					String _tkey = entry.getKey();
					if(entry.getValue().equals("true")) {
						PayIn.purchaseOnRestored(_tkey);
					}
				}
				if(resultTable.size() > 0) {
					PayIn.purchaseOnRestoreSuccess("内购道具恢复成功");
				}else {
					PayIn.purchaseOnRestoreFailure("内购道具恢复失败：网络错误");
				}
			}
		}
	}
}
