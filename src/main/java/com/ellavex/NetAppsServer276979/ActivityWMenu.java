/*
 * Adds three options-menu entries to every screen and handles them. Home brings the launcher back
 * through goHome. Refresh recreates the activity, so its onCreate, and with it any loading, runs
 * again. Exit finishes this activity along with the ones beneath it that share its affinity. Ids
 * it does not own go to the superclass.
 */
package com.ellavex.NetAppsServer276979;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The Activity that every screen extends: its options menu has Home, Refresh and Exit.
 */
public class ActivityWMenu extends Activity
{
	private static final int HOME_MENU_ID = Menu.FIRST;
	private static final int REFRESH_MENU_ID = Menu.FIRST + 1;
	private static final int EXIT_MENU_ID = Menu.FIRST + 3;

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0, HOME_MENU_ID, Menu.NONE, "Home");
		menu.add(0, REFRESH_MENU_ID, Menu.NONE, "Refresh");
		menu.add(0, EXIT_MENU_ID, Menu.NONE, "Exit");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case HOME_MENU_ID:
				goHome();
				return true;
			case REFRESH_MENU_ID:
				recreate();
				return true;
			case EXIT_MENU_ID:
				finishAffinity();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Goes back to the launcher, closing the screens opened over it.
	 */
	public void goHome()
	{
		startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
