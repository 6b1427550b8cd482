/*
 * Builds LauncherActivity through create, start and resume under Robolectric, with Host.install()
 * called before it and Host.settle() after. It then prints the page title and each grid cell's
 * text, asserting nothing.
 */
package com.ellavex.NetAppsServer276979;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test: LauncherActivity under Robolectric, the host here, against the
 * content server at WebService.ServerURL (the stand-in of stubs/). Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart
{
	@Test
	public void start()
	{
		Host.install();
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		Host.settle();
		System.out.println("Page title: " + ((TextView) launcher.findViewById(R.id.txtPageTitle)).getText());
		GridView grid = (GridView) launcher.findViewById(R.id.gridview);
		ListAdapter cells = grid.getAdapter();
		// The null check ends the loop at once when the grid has no adapter, and every cell view
		// is cast to TextView.
		for(int Index = 0; cells != null && Index < cells.getCount(); Index++)
			System.out.println("Cell: " + ((TextView) cells.getView(Index, null, grid)).getText());
	}
}
