/*
 * Record built by AppPromotions.getPromotions for one uninstalled promoted app.
 */
package com.zalnonex.ads;

public final class PromoApp {
	public String title;
	public String packageName;
	public String imageUrl;
	public String clickUrl;
	public Runnable clickAction;
}
