/*
 * Each screen sets its layout in its constructor; onCreate then inflates it, finds the ListView
 * and starts one background task. The task builds the Theme and calls loadItems off the UI thread,
 * then onPostExecute calls showItems and applies the theme on the UI thread. Subclasses swap
 * loadItems and showItems to read and show other data while keeping that order.
 */
package com.ellavex.NetAppsServer276979.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ellavex.NetAppsServer276979.ActivityWMenu;
import com.ellavex.NetAppsServer276979.R;
import com.ellavex.NetAppsServer276979.Utilities.Theme;
import com.ellavex.NetAppsServer276979.Utilities.WebService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The screen that the module types share: titled with the module's name, it lists the title and
 * text of each of the module's items from the server.
 */
public class ModuleActivity extends ActivityWMenu
{
	/**
	 * Subclass constructors replace this before onCreate runs; the layout must hold R.id.list and
	 * R.id.lytRoot.
	 */
	protected int layout = R.layout.list_screen;
	protected String itemText = "Text";
	protected ListView list;
	protected Theme theme;
	protected WebService WS = new WebService();
	protected ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(layout);
		list = (ListView) findViewById(R.id.list);
		new RunWebServiceTask().execute();
	}

	/**
	 * Off the UI thread: reads what the screen shows.
	 */
	protected void loadItems()
	{
		// getMapSorting reflects only WS's most recent read, so it must follow this call with no
		// other WS read in between.
		HashMap<String, HashMap<String, String>> mMap = WS.getModuleItems(getIntent().getStringExtra("AppModuleID"));
		for(String key : WS.getMapSorting())
			items.add(mMap.get(key));
	}

	/**
	 * On the UI thread: shows what loadItems read.
	 */
	protected void showItems()
	{
		list.setAdapter(new SimpleAdapter(this, items, android.R.layout.simple_list_item_2,
				new String[] { "Title", itemText }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}

	private class RunWebServiceTask extends AsyncTask<Void, Void, Boolean>
	{
		@Override
		protected Boolean doInBackground(Void... params)
		{
			// The Theme reads settings through its own WebService, which is why it is built here
			// off the UI thread, and it leaves WS's key order untouched.
			theme = new Theme(findViewById(R.id.lytRoot));
			theme.setPageTitle(getIntent().getStringExtra("ModuleName"));
			loadItems();
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			// Items go in before the theme colours the title bar.
			showItems();
			theme.applyTheme();
			super.onPostExecute(result);
		}
	}
}
