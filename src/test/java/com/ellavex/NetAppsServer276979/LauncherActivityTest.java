/*
 * Drives LauncherActivity against the sample data. It covers the order and content of the grid,
 * the progress dialog, the title, the launch post on every start, closing on a dead server, a
 * layout without e-commerce, module launch through InterstitialActivity with and without an ad,
 * and the options menu it extends.
 */
package com.ellavex.NetAppsServer276979;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.Activities.ContactActivity;
import com.ellavex.NetAppsServer276979.Activities.InterstitialActivity;
import com.ellavex.NetAppsServer276979.Activities.UserNotificationsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherActivityTest extends AppTest
{
	@Test
	public void startShowsTheServersModulesInOrderAfterCartAndMessages()
	{
		LauncherActivity launcher = startLauncher();
		// The cart cell comes first with the count of an empty cart, then Messages, then the
		// server's modules in their array order.
		assertEquals(Arrays.asList("Shopping Cart (0)", "Messages", "Website", "About Us", "Menu", "Contact", "Events"),
				cellTexts(launcher));
		GridView grid = (GridView) launcher.findViewById(R.id.gridview);
		// Cell 2, the first server module, must carry a top drawable, its fetched icon.
		assertNotNull(((TextView) grid.getAdapter().getView(2, null, grid)).getCompoundDrawables()[1]);
		TextView progress = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progress_loading);
		// The progress text ends on the last of the sample data's five modules, and the dialog is
		// closed once loading ends.
		assertEquals("Downloading item \n [5 of 5]", progress.getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("NetApps", title(launcher));
		assertEquals(Color.WHITE, ((TextView) launcher.findViewById(R.id.txtPageTitle)).getCurrentTextColor());
	}

	@Test
	public void everyStartPostsTheLaunch()
	{
		startLauncher();
		startLauncher();
		// The server counts posts to AppLaunch, one per launcher start.
		assertEquals(2, server.getLaunches());
	}

	@Test
	public void serverDownShowsTheErrorAndCloses()
	{
		server.stop();
		LauncherActivity launcher = startLauncher();
		// With the server stopped, every read gives no rows, and the launcher reports an error and
		// finishes.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("An Error has occured!"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void ecommerceOffLeavesNoCartCellAndAnUnknownTypeOpensNothing() throws Exception
	{
		server.stop();
		Path data = Files.createTempDirectory("data");
		// Only these two files are served; Ecommerce "false" drops the cart cell, and with this
		// data no Messages cell appears either.
		Files.write(data.resolve("settings.json"), "[{\"Ecommerce\": \"false\"}]".getBytes());
		Files.write(data.resolve("modules.json"), "[{\"ModuleID\": \"1\", \"ModuleType\": \"Radio\", \"Title\": \"Radio\"}]".getBytes());
		serve(data);
		LauncherActivity launcher = startLauncher();
		assertEquals(Arrays.asList("Radio"), cellTexts(launcher));
		((GridView) launcher.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
		// No class is known for ModuleType "Radio", so tapping it starts nothing.
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void tappedCellOpensItsModuleThroughInterstitial()
	{
		LauncherActivity launcher = startLauncher();
		((GridView) launcher.findViewById(R.id.gridview)).performItemClick(null, 5, 5);
		Intent interstitial = shadowOf(launcher).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), interstitial.getComponent().getClassName());
		Bundle extras = interstitial.getExtras();
		assertEquals("14", extras.getString("AppModuleID"));
		assertEquals("Contact", extras.getString("ModuleName"));
		assertEquals("Contact", extras.getString("ModuleType"));
		assertEquals(ContactActivity.class.getName(), extras.getString("ModuleClass"));
		// The default of true makes this fail unless the extra is present and false.
		assertFalse(extras.getBoolean("diplayAd", true));
		assertEquals("", extras.getString("AdURL"));

		// Without an ad, the interstitial starts the module at once, passing its extras on, and
		// finishes.
		InterstitialActivity screen = show(InterstitialActivity.class, interstitial);
		Intent module = shadowOf(screen).getNextStartedActivity();
		assertEquals(ContactActivity.class.getName(), module.getComponent().getClassName());
		assertEquals("14", module.getStringExtra("AppModuleID"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void interstitialWithAdShowsTheAdFirst()
	{
		Intent intent = new Intent().putExtra("ModuleClass", ContactActivity.class.getName())
				.putExtra("diplayAd", true).putExtra("AdURL", host + "ads/top.html");
		// Built without settle, so only setup has run and the hand-off is still waiting on the
		// main looper.
		InterstitialActivity screen = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
		assertEquals(host + "ads/top.html", shadowOf((WebView) shadowOf(screen).getContentView()).getLastLoadedUrl());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Three seconds matches AD_MILLIS, the delay before the module starts.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(ContactActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuAddsViewAllMessagesToTheInheritedItems()
	{
		LauncherActivity launcher = startLauncher();
		Menu menu = new RoboMenu(launcher);
		launcher.onCreateOptionsMenu(menu);
		launcher.onPrepareOptionsMenu(menu);
		// Preparing twice still leaves four entries, so preparing adds no duplicates.
		launcher.onPrepareOptionsMenu(menu);
		assertEquals(4, menu.size());
		assertEquals("Home", menu.getItem(0).getTitle());
		assertEquals("View All Messages", menu.getItem(3).getTitle());

		// The fourth entry opens the messages screen through InterstitialActivity, named in
		// ModuleClass.
		launcher.onOptionsItemSelected(menu.getItem(3));
		Intent interstitial = shadowOf(launcher).getNextStartedActivity();
		assertEquals(UserNotificationsActivity.class.getName(), interstitial.getStringExtra("ModuleClass"));
		// Home goes through goHome and starts LauncherActivity.
		launcher.onOptionsItemSelected(menu.getItem(0));
		assertEquals(LauncherActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}
}
