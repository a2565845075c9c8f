// Stand-in for the NetEase Pomelo client (com.netease.pomelo), which no registry serves: the pushed-message listener.
package com.netease.pomelo;

public interface DataListener {
	void receiveData(DataEvent event);
}
