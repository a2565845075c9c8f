/*
 * Abstract operations each analytics implementation provides: start, stop, set a parameter, send a
 * message.
 */
package android.paw.analytics;

public abstract class AnlyticsServiceBase {
	public abstract void startAnlytics();
	public abstract void stopAnlytics();
	public abstract void setParameter(String key, String value);
	public abstract void sendMessage(String messege);
}
