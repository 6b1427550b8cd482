/*
 * Forwards every extra it was started with to the activity named by ModuleClass. When diplayAd is
 * set, it first fills the screen with a WebView on AdURL and posts the hand-off to run AD_MILLIS
 * later; otherwise it hands off at once. Either way it finishes itself after starting the module,
 * so Back skips it.
 */
package com.ellavex.NetAppsServer276979.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

/**
 * Opens the module's own screen (ModuleClass) with the launcher's extras, first showing the ad
 * at AdURL for a moment when diplayAd is set.
 */
public class InterstitialActivity extends Activity
{
	private static final int AD_MILLIS = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		final Intent moduleIntent = new Intent().setClassName(this, b.getString("ModuleClass")).putExtras(b);
		if(b.getBoolean("diplayAd"))
		{
			WebView webAd = new WebView(this);
			setContentView(webAd);
			webAd.loadUrl(b.getString("AdURL"));
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					startActivity(moduleIntent);
					finish();
				}
			}, AD_MILLIS);
		}
		else
		{
			startActivity(moduleIntent);
			finish();
		}
	}
}
