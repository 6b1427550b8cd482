/*
 * Wraps the private SharedPreferences file "notifications", mapping each notification id to its
 * stored state string. Reads go through a snapshot taken by loadNotifications, so
 * getNotificationState sees nothing written after that call until it is called again. Writes
 * commit synchronously, one per call.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * What the phone keeps between starts: the state stored for each notification ("r" once read).
 */
public class Preferences
{
	private SharedPreferences notifications;
	private Map<String, ?> notificationStates;

	public Preferences()
	{
		notifications = MyApplication.getContext().getSharedPreferences("notifications", Context.MODE_PRIVATE);
	}

	public void loadNotifications()
	{
		notificationStates = notifications.getAll();
	}

	/**
	 * The state stored for the notification, or null when none is; read after loadNotifications.
	 */
	public String getNotificationState(String NotificationID)
	{
		return (String) notificationStates.get(NotificationID);
	}

	public void setNotificationState(String NotificationID, String state)
	{
		notifications.edit().putString(NotificationID, state).commit();
	}
}
