// Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: the callback type of its calls.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
