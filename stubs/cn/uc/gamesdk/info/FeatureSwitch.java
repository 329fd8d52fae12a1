/* Stand-in for UC's game SDK (served by no registry): a plain replacement for local runs and tests. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	/** The stand-in has no features to switch, so it keeps neither. */
	public FeatureSwitch(boolean payHistoryEnabled, boolean logoutEnabled) {
	}
}
