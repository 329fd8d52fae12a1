/* Stand-in for UC's game SDK (served by no registry): a plain replacement for local runs and tests. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
