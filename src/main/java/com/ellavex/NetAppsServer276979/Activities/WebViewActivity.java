/*
 * Uses the web layout and loads one page. An explicit loadURL always wins. Otherwise, only when
 * loadFromWS is set, the module's first row is read: for ModuleType "URL" its URL is loaded, and
 * for any other type its Contents is rendered as UTF-8 HTML.
 */
package com.ellavex.NetAppsServer276979.Activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ellavex.NetAppsServer276979.R;

import java.util.HashMap;

/**
 * Shows a web page: the address given as "loadURL", or, with "loadFromWS", the module read from
 * the server, a URL module's address or a Contents module's HTML.
 */
public class WebViewActivity extends ModuleActivity
{
	public WebViewActivity()
	{
		layout = R.layout.web_screen;
	}

	@Override
	protected void loadItems()
	{
		if(getIntent().getBooleanExtra("loadFromWS", false))
			super.loadItems();
	}

	@Override
	protected void showItems()
	{
		WebView webView = (WebView) findViewById(R.id.webView);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		String loadURL = getIntent().getStringExtra("loadURL");
		if(loadURL != null)
			webView.loadUrl(loadURL);
		else if(items.size() > 0)
		{
			HashMap<String, String> row = items.get(0);
			if("URL".equals(getIntent().getStringExtra("ModuleType")))
				webView.loadUrl(row.get("URL"));
			else
				webView.loadDataWithBaseURL(null, row.get("Contents"), "text/html", "UTF-8", null);
		}
	}
}
