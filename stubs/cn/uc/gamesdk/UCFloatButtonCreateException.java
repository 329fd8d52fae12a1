/* Stand-in for UC's game SDK (served by no registry): a plain replacement for local runs and tests. */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
