/*
 * Sets the contract that each platform implementation fills: login, logout, purchase and destroy
 * must be written, while the other calls do nothing by default and music reports enabled.
 */
package android.paw.platform;

public abstract class PlatformServiceBase {
	public abstract void platformLogin();
	public abstract void platformLogout();
	public abstract void platformInAppPurchase(String productid);
	public abstract void platformDestroy();
	
	public void setPlatformParas(String []pram){};
	public boolean platformMusicEnable(){return true;};
	
	public void askForExit(){};
	public void viewMoreGame(){};
	public void share(String []pram){};
}
