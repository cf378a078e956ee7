/*
 * Callback pair to which an ad show reports its outcome as string maps.
 */
package org.cocos2dx.cpp.Components;

import java.util.Map;

public interface IAdShowDispatcher {
	void OnSuccess(Map<String, String> args);

	void OnFail(Map<String, String> args);
}
