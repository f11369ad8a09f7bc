/*
 * Stand-in for the appC cloud ad SDK, which no registry serves. It fetches no ad:
 * refreshMatchApp hands a placeholder match-app ad to the activity, when that activity listens
 * for one, and finish ends the session and hides the match-app view.
 */
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class AppCCloud
{
	public final MatchAppAd Ad = new MatchAppAd();
	private final Activity activity;
	private boolean isStarted;

	public AppCCloud(Activity activity)
	{
		this.activity = activity;
	}

	public AppCCloud start()
	{
		isStarted = true;
		return this;
	}

	public void finish()
	{
		isStarted = false;
		if (Ad.matchAppView != null)
		{
			Ad.matchAppView.setVisibility(View.GONE);
		}
	}

	public class MatchAppAd
	{
		private View matchAppView;

		public void setMatchAppView(View view)
		{
			matchAppView = view;
		}

		public void refreshMatchApp()
		{
			if (!isStarted || !(activity instanceof AppCMatchApp.OnAppCMatchAppListener))
			{
				return;
			}
			Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			icon.eraseColor(Color.BLUE);
			Bitmap banner = Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888);
			banner.eraseColor(Color.GREEN);
			((AppCMatchApp.OnAppCMatchAppListener) activity).onMatchAppCreateLayout("APP", "AD", "APP AD", icon, banner);
		}
	}
}
