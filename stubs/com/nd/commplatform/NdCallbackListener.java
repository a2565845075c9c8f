// Stand-in for the 91 platform SDK (com.nd.commplatform), which no registry serves: the callback type of its asynchronous calls.
package com.nd.commplatform;

public abstract class NdCallbackListener<T> {
	public abstract void callback(int responseCode, T t);
}
