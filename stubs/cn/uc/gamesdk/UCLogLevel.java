// Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: the log levels.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
