/*
 * Robolectric tests for the shared PayManager. Each test starts AppActivity and clears the
 * start-up logs. It then either calls PayManager or feeds it {"tag","result"} events shaped like
 * the billing service's, and checks what reached PayIn and the analytics tracker through their log
 * lines. Billing answers every purchase as unpaid, so successes and parsed orders come only from
 * hand-made events.
 */
package org.cocos2dx.cpp.Components;

import static org.cocos2dx.cpp.AppActivityStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayManagerJobsTest {
	private final PayManager pay = PayManager.GetInstance();

	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Clears the start-up lines so that each test's log lists hold only its own calls.
		ShadowLog.clear();
	}

	/**
	 * Builds the same two-key map that the billing fragment sends and passes it straight to
	 * PayManager's handler.
	 */
	private void event(String tag, String result) {
		Map<String, String> msg = new HashMap<String, String>();
		msg.put("tag", tag);
		msg.put("result", result);
		pay.onRecivevEvent(msg);
	}

	@Test
	public void billingAnswersUnpaidForPurchasePricesAndRestore() {
		// All three fail: billing reports an unpaid purchase, an empty price list and an empty
		// restore ({}). No charge reaches the tracker.
		pay.PurchaseItem("gem");
		pay.RequestItemsPrice();
		pay.RestoreItems();
		assertEquals(Arrays.asList("purchaseOnFailure product=gem message=内购道具购买失败:unpaid: no billing service",
				"purchaseOnProductRequestFailure 网络错误", "purchaseOnRestoreFailure 内购道具恢复失败：网络错误"), logs("PayIn"));
		assertTrue(logs("TyrantdbGameTracker").isEmpty());
	}

	@Test
	public void requestedOrderIsTrackedUntilItFails() {
		pay.PurchaseItem("coin");
		// The price 6.5 is tracked as amount=650, so prices go in hundredths. T2's "abc" fails to
		// parse, so it is logged as an error and not tracked. The later fail is charged to T1, the
		// last order that parsed, and it reports T1's product, gem.
		event("onReqPurchasing", "T1,gem,6.5,alipay");
		event("onReqPurchasing", "T2,gem,abc,alipay");
		event("onPurchaseFail", "cancelled");
		event("onReqPurchasing", "T3,gem,4.99,wechat");
		assertEquals(Arrays.asList("onChargeRequest order=T1 product=gem amount=650 currency=CNY virtual=1 payment=alipay",
				"onChargeFail order=T1 reason=cancelled",
				"onChargeRequest order=T3 product=gem amount=499 currency=CNY virtual=1 payment=wechat"), logs("TyrantdbGameTracker"));
		assertTrue(logs("PayManager").contains("Parse req error,T2,gem,abc,alipay"));
		assertEquals(Arrays.asList("purchaseOnFailure product=coin message=内购道具购买失败:unpaid: no billing service",
				"purchaseOnFailure product=gem message=内购道具购买失败:cancelled"), logs("PayIn"));
	}

	@Test
	public void purchaseSuccessIsTrackedAndReported() {
		event("onPurchaseSuccess", "gem,T1");
		assertEquals(Arrays.asList("onChargeSuccess order=T1"), logs("TyrantdbGameTracker"));
		assertEquals(Arrays.asList("purchaseOnSuccess product=gem trade=T1"), logs("PayIn"));
	}

	@Test
	public void priceListNeedsMoreThanFiveCharacters() {
		// "gem=6.5" has six characters and is passed on. "gem=6" has five and is reported as a
		// failure.
		event("onReqPrice", "gem=6.5");
		event("onReqPrice", "gem=6");
		assertEquals(Arrays.asList("purchaseOnProductRequestSuccess gem=6.5", "purchaseOnProductRequestFailure 网络错误"), logs("PayIn"));
	}

	@Test
	public void restoreReportsOnlyTrueItemsThenSuccess() {
		// Only keys whose value is "true" are reported as restored, followed by one success
		// message.
		event("onRestore", "{\"a\":\"true\",\"b\":\"false\"}");
		assertEquals(Arrays.asList("purchaseOnRestored a", "purchaseOnRestoreSuccess 内购道具恢复成功"), logs("PayIn"));
	}

	@Test
	public void chargeWithoutOrderReachesTracker() {
		// A direct charge with no prior request is tracked with amount=1 and virtual=1.
		AnalyticsManager.GetInstance().onChargeOnlySuccess("T4", "gem", "alipay");
		assertEquals(Arrays.asList("onChargeOnlySuccess order=T4 product=gem amount=1 currency=CNY virtual=1 payment=alipay"),
				logs("TyrantdbGameTracker"));
	}
}
