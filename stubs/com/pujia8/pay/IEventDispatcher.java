// Stand-in for the pay SDK's event dispatcher type (com.pujia8.pay): receives {"tag","result"} maps.
package com.pujia8.pay;

import java.util.Map;

public interface IEventDispatcher {
	void onRecivevEvent(Map<String, String> msg);
}
