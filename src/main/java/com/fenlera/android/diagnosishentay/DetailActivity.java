/*
 * Shows the detail screen for a stored effect. onCreate reads the saved effect index, loads the
 * effect's picture by drawable name and its text with line-feed markers turned into newlines, and
 * sets up the banner, exit and matching-app ad views. The back key shows the exit ad rather than
 * closing the screen, while the back-to-top button opens SignActivity and then finishes. The
 * AppCCloud instance starts in onCreate and is finished either in finish or, when the activity is
 * destroyed without finishing, in onDestroy.
 */
package com.fenlera.android.diagnosishentay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.beyond.sdk.Bead;

import net.app_c.cloud.sdk.AppCCloud;
import net.app_c.cloud.sdk.AppCMatchApp;
import net.nend.android.NendAdView;

public class DetailActivity extends Activity implements View.OnClickListener,AppCMatchApp.OnAppCMatchAppListener
{
	private NendAdView adNend;
	private Bead adBead;
	private MyApplication myApp;
	private TextView tvDetail;
	private ImageView ivTitle;
	private Button btnBack;

	private ImageView appCmImageIcon;
	private TextView appCmTextAppCap;
	private View appCmButton;

	private AppCCloud appC;

	// リソースを解放します
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// finish() has already finished appC; a destroy without it (a rotation) finishes it here.
		if (!isFinishing())
		{
			appC.finish();
		}
	}

	// 表示の処理
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		// ソフトの環境設定
		myApp = (MyApplication)this.getApplication();

		// GCMの設定を再度登録して確保をします。
		GCMIntentService.registrationToGCM(this);

		// 画面部品の取得
		ivTitle = (ImageView)findViewById(R.id.detail_title_pict);
		tvDetail = (TextView)findViewById(R.id.detail_string);
		btnBack = (Button)findViewById(R.id.detail_to_top);

		// NendとBeadの宣言
		adNend = (NendAdView)findViewById(R.id.detail_ad_banner_nend);
		adBead = Bead.createExitInstance("YOUR_BEAD_SID", Bead.ContentsOrientation.Portrait);

		btnBack.setOnClickListener(this);

		// Banner events go to the application object.
		adNend.setListener(this.myApp);

		// タイトルの処理
		int position = myApp.readPref(getString(R.string.key_int_effectIndex), -1);
		Effects effects = new Effects(false);
		EffectType effect = effects.getEffectAs(position);
		// The effect's picture name must match a drawable in this package. replaceAll treats
		// MARK_LINE_FEED as a regular expression.
		int imgId=getResources().getIdentifier(effect.getEffectPict(), "drawable", getPackageName());
		ivTitle.setImageDrawable(getResources().getDrawable(imgId));
		tvDetail.setText(effect.getEffectDetail().replaceAll(Effects.MARK_LINE_FEED, "\n"));

		adBead.requestAd(this);

		appCmImageIcon = (ImageView) findViewById(R.id.image_match_app_icon);
		appCmTextAppCap = (TextView) findViewById(R.id.text_match_app_caption);
		appCmButton = findViewById(R.id.button_match_app_view);
		
		// appC has to exist before onResume calls refreshMatchApp. The match-app button is handed
		// to it as the view for that ad.
		appC = new AppCCloud(this).start();
		appC.Ad.setMatchAppView(appCmButton);
	}

	// 現在の画面をアプリに設定
	@Override
	protected void onResume()
	{
		super.onResume();
		// Registers this screen as the application's current one on every resume.
		myApp.setMe(this);

		appC.Ad.refreshMatchApp();
	}

	// バックグラウンドで回る設定
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public void finish()
	{
		super.finish();

		appC.finish();
	}

	// 退出ボタンを押下
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// keyCode：　押下のボタンID
		switch (keyCode)
		{
		// 退出ボタンクリックの場合、処理を行う
		case KeyEvent.KEYCODE_BACK:
			// The back key is consumed: the exit ad is shown and returning true stops the default
			// close. Every other key returns false without reaching the superclass.
			adBead.showAd(this);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.detail_to_top:
			// The next screen starts before this one finishes, and finish also ends appC.
			startActivity(new Intent(this, SignActivity.class));
			finish();
			break;
		case 2:
			finish();
			break;
		}
	}
	@Override
	public void onMatchAppCreateLayout(String title, String description, String caption, Bitmap iconImage, Bitmap bannerImage)
	{
		// Fills the icon and caption views found in onCreate; the title, description and banner
		// image go unused.
		appCmImageIcon.setImageBitmap(iconImage);
		appCmTextAppCap.setText(caption);
	}
}
