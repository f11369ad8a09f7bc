/*
 * Asks the platform push service to register this device by starting a service with the C2DM
 * REGISTER intent, aimed at the gsf package. The intent names the app through a broadcast
 * PendingIntent and the sender through SENDER_ID, and nothing here waits for the outcome;
 * DetailActivityTest checks this intent's action and package.
 */
package com.fenlera.android.diagnosishentay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Registers the device with the platform's push service (GCM).
 */
public class GCMIntentService
{
	// プッシュ通知の送信者ID
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	// GCMに端末の登録を依頼する
	public static void registrationToGCM(Context context)
	{
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		// The push service reads the app's identity from this PendingIntent.
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		intent.putExtra("sender", SENDER_ID);
		context.startService(intent);
	}
}
