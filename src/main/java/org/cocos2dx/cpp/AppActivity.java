/*
 * Android activity that stores itself in the shared component holder and then starts the ad and
 * pay managers. After that it forwards each lifecycle step and each permission result to the ad
 * manager. setActivity runs before either Initialize call, so the activity is already stored in
 * BaseComponentManager when the managers start.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.cpp.Components.AdManager;
import org.cocos2dx.cpp.Components.BaseComponentManager;
import org.cocos2dx.cpp.Components.PayManager;

public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseComponentManager.GetInstance().setActivity(this);
		AdManager.GetInstance().Initialize();
		PayManager.GetInstance().Initialize();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdManager.GetInstance().onActivityStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdManager.GetInstance().onActivityResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdManager.GetInstance().onActivityPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.GetInstance().onActivityStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdManager.GetInstance().onActivityDestroy(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Each override calls super first and forwards afterwards, so the ad manager sees a step
		// only once the framework has handled it.
		AdManager.GetInstance().onActivityRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
}
