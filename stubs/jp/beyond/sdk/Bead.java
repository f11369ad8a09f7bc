/*
 * Stand-in for the Bead exit-ad SDK, which no registry serves. It fetches no ad: showAd shows a
 * plain dialog through which the user leaves the screen.
 */
package jp.beyond.sdk;

import android.app.Activity;
import android.app.AlertDialog;

public class Bead
{
	public enum ContentsOrientation
	{
		Portrait
	}

	public static Bead createExitInstance(String sid, ContentsOrientation orientation)
	{
		// Ignores sid and orientation, which the real SDK uses to select the ad.
		return new Bead();
	}

	public void requestAd(Activity activity)
	{
		// The stand-in has no ad to fetch.
	}

	// The exit button finishes the activity; the cancel button only closes the dialog.
	public void showAd(final Activity activity)
	{
		new AlertDialog.Builder(activity)
				.setMessage("AD")
				.setPositiveButton("EXIT", (dialog, which) -> activity.finish())
				.setNegativeButton("CANCEL", null)
				.show();
	}
}
