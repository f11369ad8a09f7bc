/*
 * Robolectric tests of the result detail screen. Each test stores a result index in the
 * preferences the app reads, then opens DetailActivity. The tests check that the screen shows that
 * result's picture and text, starts the push registration intent, and fills in the match-app ad on
 * resume. They also check that the top button opens SignActivity, that finishing or recreating
 * ends the ad session, and that the back key shows an exit dialog whose exit button finishes the
 * screen.
 */
package com.fenlera.android.diagnosishentay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest
{
	private DetailActivity activity;

	// Stores the result index as the result screen before this one does, then opens the screen.
	static DetailActivity open(int effectIndex)
	{
		Application app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the index is in place before onCreate reads it.
		app.getSharedPreferences(app.getString(R.string.key_pref), Context.MODE_PRIVATE).edit()
				.putInt(app.getString(R.string.key_int_effectIndex), effectIndex).commit();
		// The lifecycle is driven up to resume because the match-app ad is requested there.
		return Robolectric.buildActivity(DetailActivity.class).create().start().resume().get();
	}

	@Before
	public void setUp()
	{
		// Index 4 is the result drawn with effect50, the same one EffectsTest gets from
		// getEffectAs(4).
		activity = open(4);
	}

	@Test
	public void opensTheStoredResultAndRegistersForPush()
	{
		ImageView title = activity.findViewById(R.id.detail_title_pict);
		assertEquals(R.drawable.effect50, shadowOf(title.getDrawable()).getCreatedFromResId());
		String detail = ((TextView) activity.findViewById(R.id.detail_string)).getText().toString();
		assertTrue(detail.startsWith("★★★你的变态度为５０％！！★★★\n\n"));
		assertFalse(detail.contains("<br>"));

		// The first service started on the application is the registration request from
		// GCMIntentService.
		Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());
	}

	@Test
	public void resumeShowsTheMatchAppAd()
	{
		assertNotNull(((ImageView) activity.findViewById(R.id.image_match_app_icon)).getDrawable());
		assertFalse(((TextView) activity.findViewById(R.id.text_match_app_caption)).getText().toString().isEmpty());
	}

	@Test
	public void toTopOpensSignActivityAndFinishes()
	{
		activity.findViewById(R.id.detail_to_top).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// Finishing also finished the match-app session, which hides its view.
		assertEquals(View.GONE, activity.findViewById(R.id.button_match_app_view).getVisibility());
	}

	@Test
	public void recreatingFinishesTheOldMatchAppSession()
	{
		// Rotation destroys the activity without finish() and starts a new session.
		ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class).setup();
		// The view is kept from the first instance, because recreate replaces the activity and its
		// views.
		View oldMatchApp = controller.get().findViewById(R.id.button_match_app_view);
		controller.recreate();
		assertEquals(View.GONE, oldMatchApp.getVisibility());
	}

	@Test
	public void backKeyShowsTheExitAdWhoseExitButtonFinishes()
	{
		// The key is reported handled, yet the screen stays open until the dialog's exit button is
		// pressed.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		AlertDialog exitAd = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exitAd.isShowing());
		exitAd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers button clicks through a Handler, so the looper must run before
		// finish takes effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
