/*
 * Lazily created, process-wide holder for the current Activity, built on the first GetInstance
 * call without locking; getActivity gives null until setActivity runs.
 */
package org.cocos2dx.cpp.Components;

import android.app.Activity;

public class BaseComponentManager {
	private static BaseComponentManager Instance;

	private Activity _appActivity;

	public static BaseComponentManager GetInstance(){
		if (Instance == null){Instance = new BaseComponentManager();}
		return Instance;
	}

	public void setActivity(Activity activity){
		_appActivity = activity;
	}

	public Activity getActivity(){
		return _appActivity;
	}
}
