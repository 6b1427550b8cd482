/*
 * Checks ad banners and one adapter with the sample data. The module screen shows the top banner
 * on ads/top.html and hides the bottom one. A link followed inside the launcher's banner opens
 * WebViewActivity with that link as loadURL. A UserAppsListViewAdapter row shows an app's name and
 * status with its icon fetched from the server, or no icon when none can be had.
 */
package com.ellavex.NetAppsServer276979;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellavex.NetAppsServer276979.Activities.ContactActivity;
import com.ellavex.NetAppsServer276979.Activities.WebViewActivity;
import com.ellavex.NetAppsServer276979.Adapters.UserAppsListViewAdapter;
import com.ellavex.NetAppsServer276979.Utilities.AppInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest
{
	@Test
	public void bannerShownOnlyWhereItsSettingSaysShow()
	{
		ContactActivity screen = show(ContactActivity.class, new Intent().putExtra("AppModuleID", "14"));
		LinearLayout lytRoot = (LinearLayout) screen.findViewById(R.id.lytRoot);
		// Child 0 of lytRoot is the title bar, so the top banner is child 1 and the bottom banner
		// is the last child.
		WebView top = (WebView) lytRoot.getChildAt(1);
		WebView bottom = (WebView) lytRoot.getChildAt(lytRoot.getChildCount() - 1);
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(host + "ads/top.html", shadowOf(top).getLastLoadedUrl());
		assertEquals(View.GONE, bottom.getVisibility());
		// A hidden banner never loads any page.
		assertNull(shadowOf(bottom).getLastLoadedUrl());
	}

	@Test
	public void linkTappedInBannerOpensWebViewActivity()
	{
		LauncherActivity launcher = startLauncher();
		WebView top = (WebView) ((LinearLayout) launcher.findViewById(R.id.lytRoot)).getChildAt(1);
		// Calling the client's shouldOverrideUrlLoading directly acts as a tap on a link in the
		// banner.
		shadowOf(top).getWebViewClient().shouldOverrideUrlLoading(top, "https://example.com/offer");
		Intent link = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
		assertEquals("https://example.com/offer", link.getStringExtra("loadURL"));
	}

	@Test
	public void userAppsRowShowsNameStatusAndFetchedIcon()
	{
		AppInfo app = new AppInfo();
		app.Name = "Cafe";
		app.Status = "Live";
		app.AppIcon = host + "images/url.png";
		// The screen serves only as a Context for the adapter, so no module id is given.
		ContactActivity screen = show(ContactActivity.class, new Intent());
		View row = new UserAppsListViewAdapter(screen, new ArrayList<AppInfo>(Collections.singletonList(app))).getView(0, null, null);
		assertEquals("Cafe", text(row, R.id.txtAppName));
		assertEquals("Live", text(row, R.id.txtAppStatus));
		assertNotNull(((ImageView) row.findViewById(R.id.imgAppIcon)).getDrawable());
		// For an icon address the server cannot supply, the row gets no drawable.
		app.AppIcon = host + "images/none.png";
		assertNull(((ImageView) new UserAppsListViewAdapter(screen, new ArrayList<AppInfo>(Collections.singletonList(app))).getView(0, null, null).findViewById(R.id.imgAppIcon)).getDrawable());
	}
}
