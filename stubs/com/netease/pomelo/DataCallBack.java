// Stand-in for the NetEase Pomelo client (com.netease.pomelo), which no registry serves: the reply callback.
package com.netease.pomelo;

import org.json.JSONObject;

public interface DataCallBack {
	void responseData(JSONObject msg);
}
