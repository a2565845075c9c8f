// Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: the screen orientations.
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE,
	PORTRAIT
}
