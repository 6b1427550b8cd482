/*
 * Reads the notifications from the server and pairs each with the state this phone last stored for
 * it, then marks it "r" so the next visit sees it as read. A tap on a row with a non-empty Link
 * opens that link in WebViewActivity.
 */
package com.ellavex.NetAppsServer276979.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ellavex.NetAppsServer276979.Adapters.UserNotificationsListViewAdapter;
import com.ellavex.NetAppsServer276979.Utilities.Preferences;
import com.ellavex.NetAppsServer276979.Utilities.UserNotification;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Messages screen: the server's notifications, each stored as read ("r") once listed here.
 */
public class UserNotificationsActivity extends ModuleActivity
{
	private ArrayList<UserNotification> notifications = new ArrayList<UserNotification>();
	private Preferences mPrefs = new Preferences();

	@Override
	protected void loadItems()
	{
		HashMap<String, HashMap<String, String>> mMap = WS.getNotifications();
		// The states are read once, as a snapshot, before any is rewritten, so Read holds the
		// state from before this visit: null on the first listing, "r" afterwards.
		mPrefs.loadNotifications();
		for(String key : WS.getMapSorting())
		{
			HashMap<String, String> val = mMap.get(key);
			UserNotification notification = new UserNotification();
			notification.NotificationID = val.get("NotificationID");
			notification.Message = val.get("Message");
			notification.InsertDate = val.get("InsertDate");
			// Link keeps its default "" when the server row has none, which the tap handler treats
			// as no link.
			if(val.containsKey("Link"))
				notification.Link = val.get("Link");
			notification.Read = mPrefs.getNotificationState(notification.NotificationID);
			notifications.add(notification);
			// Written as soon as the row is read, before anything is shown.
			mPrefs.setNotificationState(notification.NotificationID, "r");
		}
	}

	@Override
	protected void showItems()
	{
		UserNotificationsListViewAdapter adapter = new UserNotificationsListViewAdapter(this, notifications);
		adapter.setPanelColor(theme.getTitlePanelColor());
		adapter.setTextColor(theme.getTextColor());
		adapter.setTitleColor(theme.getTitleTextColor());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				// position indexes notifications in server order, the same list the adapter was
				// given.
				String link = notifications.get(position).Link;
				if(!link.equals(""))
					startActivity(new Intent(UserNotificationsActivity.this, WebViewActivity.class).putExtra("loadURL", link));
			}
		});
	}
}
