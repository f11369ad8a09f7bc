/*
 * Stand-in for the appC cloud SDK's match-app listener, which no registry serves.
 */
package net.app_c.cloud.sdk;

import android.graphics.Bitmap;

public class AppCMatchApp
{
	public interface OnAppCMatchAppListener
	{
		void onMatchAppCreateLayout(String title, String description, String caption, Bitmap iconImage, Bitmap bannerImage);
	}
}
