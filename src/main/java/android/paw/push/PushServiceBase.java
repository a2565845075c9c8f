/*
 * Operations every push implementation provides: start, stop, resume, adding or deleting tags, and
 * an enabled check.
 */
package android.paw.push;

public abstract class PushServiceBase {
	public abstract void startWork();
	public abstract void stopWork();
	public abstract void resumeWork();
	public abstract void setTags(String[] tags);
	public abstract void deleteTags(String[] tags);
	public abstract boolean isPushEnabled();
}
