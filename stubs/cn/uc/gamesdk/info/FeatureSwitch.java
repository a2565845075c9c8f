// Stand-in for the UC game SDK (cn.uc.gamesdk.info), which no registry serves: two feature flags.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean mFirst;
	private final boolean mSecond;

	public FeatureSwitch(boolean first, boolean second) {
		mFirst = first;
		mSecond = second;
	}
}
