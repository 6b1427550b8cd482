/*
 * Builds a top and a bottom ad banner as WebViews inserted into the screen's lytRoot layout,
 * hidden at first. The constructor starts a background task that asks WebService for ad settings;
 * each entry of type top or bottom supplies a URL and a show flag. When the task finishes on the
 * UI thread, loadAds loads the URL of each banner flagged to show, and show animates it into view.
 * Links tapped inside a banner open WebViewActivity instead of navigating within the banner.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ellavex.NetAppsServer276979.Activities.WebViewActivity;
import com.ellavex.NetAppsServer276979.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * 
 * Loads and shows the top and bottom ad banners.
 *
 */
public class Ads 
{
	private WebSettings webSettings;
	private WebView webAdBottom;
	private WebView webAdTop;

	private View view;
	private Context context;
	private int bgColor = android.R.color.transparent;
	private boolean showAdTop = false;
	private boolean showAdBottom = false;
	private int position_after_toolbar = 1;
	/**
	 * Both banners share this one LayoutParams object, so they get the same 61 pixel height and
	 * gravity.
	 */
	private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		    LinearLayout.LayoutParams.WRAP_CONTENT,
		    LinearLayout.LayoutParams.MATCH_PARENT);
	
	private Animation animAdsTop, animAdsBottom;
	
	private String testURL = "http://ads.adhost.example/sample/test_sample.php";
	private String TopURL = "";
	private String BottomURL = "";
	private WebService WS;
	private HashMap<String, HashMap<String, String>> mMap = new HashMap<String, HashMap<String, String>>();
	private LinearLayout lytRoot;
	
	/**
	 * Destroys both WebViews when this object is garbage collected, releasing their native
	 * resources.
	 */
	@Override
	protected void finalize() throws Throwable 
	{
		if(webAdTop != null)
		{
			webAdTop.destroy();
			webAdTop = null;
		}
		
		if(webAdBottom != null)
		{
			webAdBottom.destroy();
			webAdBottom = null;
		}
		
		super.finalize();
	}


	public Ads(View v)
	{
		this.view = v;
		this.context = view.getContext();
		// initAdView must run before hide, because hide only acts on views that already exist; the
		// task starts last so that loadAds finds both WebViews in place.
		initAdView();
		hide();
		WS = new WebService();
		new RunWebServiceTask().execute();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initAdView()
	{
		
			webAdTop = new WebView(view.getContext());
			initAdViewSpecific(webAdTop,"top");
			setupWebViewClick(webAdTop);

			webAdBottom = new WebView(view.getContext());
			initAdViewSpecific(webAdBottom,"bottom");
			setupWebViewClick(webAdBottom);

	}
	
	private void setupWebViewClick(WebView webAd)
	{
		webAd.setWebViewClient(new WebViewClient() 
		{
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
			{
				// Load errors are ignored.
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
			    Log.d("SampleApp", "WebView::onPageStarted(" + url + ")" );
			    Bundle b = new Bundle();
				Intent intent = new Intent(context, WebViewActivity.class);
				
				b.putString("loadURL", url);
				intent.putExtras(b);
				context.startActivity(intent);
				return true;
			}
		});
	}

	private void initAdViewSpecific(WebView webAd, String coord)
	{
		lytRoot = (LinearLayout) view.findViewById(R.id.lytRoot); 
		
		if(coord.equals("top")){ //add right after the toolbar
			// Index 1 places the top banner directly after the first child, the toolbar; the
			// bottom banner is appended after all children.
			lytRoot.addView(webAd,position_after_toolbar);
			
		}
		else{//add it to the bottom
			lytRoot.addView(webAd);
		}
		
		
		// The height is in pixels.
		params.height = 61;
		params.width  = LinearLayout.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		webAd.setLayoutParams(params);
		
		webAd.setVisibility(View.GONE);
		webAd.setFocusable(false);
		
		webSettings = webAd.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webAd.setVerticalScrollBarEnabled(false);
		webAd.setHorizontalScrollBarEnabled(false);
		
		
		int animIDTop = R.anim.leftrightin;
		int animIDBottom = R.anim.slideup;
		Random rand = new Random();
		// Each call reloads both animations, so the bottom banner's call decides both of them. For
		// 0 and 1 the top uses leftrightin and the bottom slideup, for 2 both use leftrightin, and
		// for 3 both use rightleftin.
		switch(rand.nextInt(4))
		{
			case 0: { if(coord.equals("top"))animIDTop = R.anim.leftrightin; else animIDBottom = R.anim.slideup; break;}
			case 1: { if(coord.equals("top"))animIDTop = R.anim.rightleftin; else animIDBottom = R.anim.slideup; break;}
			case 2: { animIDTop = animIDBottom = R.anim.leftrightin; break;}
			case 3: { animIDTop = animIDBottom = R.anim.rightleftin; break;}
		}
		
		animAdsTop = AnimationUtils.loadAnimation(view.getContext(), animIDTop);
		animAdsBottom = AnimationUtils.loadAnimation(view.getContext(), animIDBottom);
	}
	
	private void loadAds()
	{
		//loading for top
		if(showAdTop)
		{
			webAdTop.loadUrl(TopURL);

		}
		//loading for bottom
		if(showAdBottom)
		{
			webAdBottom.loadUrl(BottomURL);
		}
		
		this.show();
		  
	}
	
	public void hide()
	{
		if(webAdTop != null)
			webAdTop.setVisibility(View.GONE);
		
		if(webAdBottom != null)
			webAdBottom.setVisibility(View.GONE);
	    

	}
	
	public void show()
	{
		// startAnimation runs before the view becomes visible, so the banner appears with its
		// entry animation; banners not flagged to show stay hidden.
		if(showAdTop)
		{

			webAdTop.startAnimation(animAdsTop);
			webAdTop.setVisibility(View.VISIBLE);
		}
		if(showAdBottom)
		{
			webAdBottom.startAnimation(animAdsBottom);
			webAdBottom.setVisibility(View.VISIBLE);	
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
	
	private class RunWebServiceTask extends AsyncTask<Void, Void, Boolean> 
	{
		@Override
		protected Boolean doInBackground(Void... params) 
		{
			
			mMap = WS.getAds();
			ArrayList<String> mapSorting = WS.getMapSorting();
			for(int Index = 0; Index < mapSorting.size(); Index++)
			{
				// Entries are read in the order WS.getMapSorting gives. If several entries share a
				// type, the last one's URL wins, while a show value of "true" in any of them keeps
				// that banner on, since the flag is never reset to false.
				HashMap<String, String> val = mMap.get(mapSorting.get(Index));
				String Type = val.get("type");
			
				if(Type.equals("top"))
				{
					String Show = val.get("show");
					TopURL = val.get("html_link");
					if(Show.equals("true"))
						showAdTop = true;
				}
				
				if(Type.equals("bottom"))
				{
					String Show = val.get("show");
					BottomURL = val.get("html_link");
					if(Show.equals("true"))
						showAdBottom = true;
				}
			}
			
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) 
		{
			// onPostExecute runs on the UI thread, which loadUrl and the visibility changes need.
			loadAds();
			super.onPostExecute(result);
		}
	}
	
}
