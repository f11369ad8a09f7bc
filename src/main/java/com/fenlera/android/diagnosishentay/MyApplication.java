/*
 * Application object shared by the screens. setMe records which activity is on screen, and
 * readPref reads ints from the private preferences file named by R.string.key_pref, giving
 * defValue when the key is absent.
 */
package com.fenlera.android.diagnosishentay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import net.nend.android.NendAdListener;

/**
 * Holds the app's settings and the activity on screen; it also listens to the banner ads.
 */
public class MyApplication extends Application implements NendAdListener
{
	private Activity me;/*表示中の画面*/

	// 表示中の画面を設定
	public void setMe(Activity activity)
	{
		me = activity;
	}

	// 環境設定から整数を読み込む
	public int readPref(String key, int defValue)
	{
		return getSharedPreferences(getString(R.string.key_pref), Context.MODE_PRIVATE).getInt(key, defValue);
	}
}
