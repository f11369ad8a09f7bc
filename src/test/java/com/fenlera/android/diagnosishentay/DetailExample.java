/*
 * Manual runner that opens the detail screen through DetailActivityTest.open, using the index from
 * the effect system property (0 when unset). It prints the picture's resource name, the detail
 * text and the match-app caption.
 */
package com.fenlera.android.diagnosishentay;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the result detail screen for the result index given by -Deffect (0 to 8) and prints what
 * it shows. Left out of the normal test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailExample
{
	@Test
	public void show()
	{
		// A value that is not a number makes parseInt throw; the 0 to 8 range is not checked here.
		DetailActivity activity = DetailActivityTest.open(Integer.parseInt(System.getProperty("effect", "0")));
		ImageView title = activity.findViewById(R.id.detail_title_pict);
		System.out.println("picture: " + activity.getResources().getResourceEntryName(shadowOf(title.getDrawable()).getCreatedFromResId()));
		System.out.println("detail:\n" + ((TextView) activity.findViewById(R.id.detail_string)).getText());
		System.out.println("match-app caption: " + ((TextView) activity.findViewById(R.id.text_match_app_caption)).getText());
	}
}
