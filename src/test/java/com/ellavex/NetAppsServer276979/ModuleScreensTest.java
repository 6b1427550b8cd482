/*
 * Follows launcher positions 2, 3 and 5 into the screens they open and checks what each one shows.
 * The WebView cases read Robolectric's shadow, which records what was asked to load instead of
 * fetching it.
 */
package com.ellavex.NetAppsServer276979;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.ellavex.NetAppsServer276979.Activities.ContactActivity;
import com.ellavex.NetAppsServer276979.Activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModuleScreensTest extends AppTest
{
	private ShadowWebView webViewOf(Intent intent)
	{
		return shadowOf((WebView) show(WebViewActivity.class, intent).findViewById(R.id.webView));
	}

	@Test
	public void urlModuleLoadsItsAddress()
	{
		Intent intent = open(startLauncher(), 2);
		assertTrue(intent.getBooleanExtra("loadFromWS", false));
		assertEquals("https://example.com/", webViewOf(intent).getLastLoadedUrl());
	}

	@Test
	public void contentsModuleShowsItsHtml()
	{
		// Inline HTML goes through loadDataWithBaseURL, not loadUrl, so the recorded data is
		// searched for the heading.
		assertTrue(webViewOf(open(startLauncher(), 3)).getLastLoadDataWithBaseURL().data.contains("<h1>About Us</h1>"));
	}

	@Test
	public void loadURLLoadsThatAddress()
	{
		// A hand-made Intent with only a loadURL extra, the same extra a notification link
		// carries, loads that address directly without any launcher.
		assertEquals(host + "ads/top.html", webViewOf(new Intent().putExtra("loadURL", host + "ads/top.html")).getLastLoadedUrl());
	}

	@Test
	public void listedModuleShowsItsItemsUnderItsName()
	{
		Intent intent = open(startLauncher(), 5);
		assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
		ContactActivity screen = show(ContactActivity.class, intent);
		assertEquals("Contact", title(screen));
		ListView list = (ListView) screen.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second item; text1 holds its label and text2 its value.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Email", text(row, android.R.id.text1));
		assertEquals("info@example.com", text(row, android.R.id.text2));
	}
}
