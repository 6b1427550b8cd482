/*
 * Opens the notifications screen from launcher position 1 and checks how rows are drawn, that
 * viewing them marks them read, and that only a row with a link opens WebViewActivity.
 */
package com.ellavex.NetAppsServer276979;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.Activities.UserNotificationsActivity;
import com.ellavex.NetAppsServer276979.Activities.WebViewActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserNotificationsActivityTest extends AppTest
{
	private ListView openMessages()
	{
		return (ListView) show(UserNotificationsActivity.class, open(startLauncher(), 1)).findViewById(R.id.list);
	}

	@Test
	public void listsNotificationsAndStoresThemAsRead()
	{
		ListView list = openMessages();
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("Summer menu is out", text(first, R.id.txtMessage));
		assertEquals("2026-06-05", text(second, R.id.txtDate));
		// Only the first notification has an image, so the image view is hidden on the second.
		assertEquals(View.VISIBLE, first.findViewById(R.id.imgURL).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.imgURL).getVisibility());
		assertEquals("New", text(first, R.id.txtRead));
		// A new message's date is expected in this ARGB colour.
		assertEquals(0xFFBBDEFB, ((TextView) first.findViewById(R.id.txtDate)).getCurrentTextColor());

		// After the messages were viewed, the launcher's second cell is Website. A screen built
		// later from an empty Intent shows no New mark, so the read state outlives the first
		// screen.
		assertEquals(Arrays.asList("Shopping Cart (0)", "Website"), cellTexts(startLauncher()).subList(0, 2));
		ListView again = (ListView) show(UserNotificationsActivity.class, new Intent()).findViewById(R.id.list);
		assertEquals("", text(again.getAdapter().getView(0, null, again), R.id.txtRead));
	}

	@Test
	public void tappedRowOpensItsLinkOnly()
	{
		ListView list = openMessages();
		Activity screen = (Activity) list.getContext();
		// The second row has no link, so tapping it starts nothing; tapping the first opens
		// WebViewActivity with its address in loadURL.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(screen).getNextStartedActivity());
		list.performItemClick(null, 0, 0);
		Intent link = shadowOf(screen).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
		assertEquals(host + "ads/top.html", link.getStringExtra("loadURL"));
	}
}
