/*
 * Drives a single bottom ad banner using the lytAdBottom container and the webAdBottom WebView
 * already present in the given view. The constructor enables JavaScript, picks one of four entry
 * animations at random, hides both views and starts loading the fixed URL at once. show, when
 * called later, sets the container's background color and animates the banner in.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ellavex.NetAppsServer276979.R;

import java.util.Random;

public class Ads_old 
{
	private WebSettings webSettings;
	private WebView webAdBottom;
	private LinearLayout lytAdBottom;

	private View view;
	private int bgColor = android.R.color.transparent;
	private boolean showAd = true;

	private Animation animAds;
	
	private String testURL = "http://ads.adhost.example/sample/test_sample.php";
	
	public Ads_old(View v)
	{
		this.view = v;
		initAdView();
		hide();
		loadAd();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initAdView()
	{
		lytAdBottom = (LinearLayout) view.findViewById(R.id.lytAdBottom);
		webAdBottom = (WebView) view.findViewById(R.id.webAdBottom);
		
		webSettings = webAdBottom.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webAdBottom.setVerticalScrollBarEnabled(false);
		webAdBottom.setHorizontalScrollBarEnabled(false);
		
		int animID = R.anim.slideup;
		Random rand = new Random();
		// nextInt(4) yields 0 to 3, one value per case, so the slideup default is always
		// overwritten.
		switch(rand.nextInt(4))
		{
			case 0: { animID = R.anim.slidedown; break;}
			case 1: { animID = R.anim.slideup; break;}
			case 2: { animID = R.anim.leftrightin; break;}
			case 3: { animID = R.anim.rightleftin; break;}
		}
		
		animAds = AnimationUtils.loadAnimation(view.getContext(), animID);
	}
	
	private void loadAd()
	{
	    webAdBottom.loadUrl(testURL);
	}
	
	public void hide()
	{
		if(lytAdBottom != null)
			lytAdBottom.setVisibility(View.GONE);
		
		if(webAdBottom != null)
			webAdBottom.setVisibility(View.GONE);
	}
	
	public void show()
	{
		if(showAd)
		{
			if(lytAdBottom != null)
			{
				// bgColor is applied on each show, so setBGColor takes effect at the next show
				// call.
				lytAdBottom.setBackgroundColor(bgColor);
				lytAdBottom.setVisibility(View.VISIBLE);
			}
			
			if(webAdBottom != null)
			{
				webAdBottom.setVisibility(View.VISIBLE);
				webAdBottom.startAnimation(animAds);
			}
		}
	}
	
	public int getBGColor() 
	{
		return bgColor;
	}

	public void setBGColor(int bgColor) 
	{
		this.bgColor = bgColor;
	}
}
