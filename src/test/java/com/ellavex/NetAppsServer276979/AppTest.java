/*
 * Before each test, a ContentServer is started on the sample data and WebService.ServerURL is
 * pointed at it, so every WebService the app creates reads from it. Host is installed so the app's
 * AsyncTasks can be run to completion, and after each test the server stops. The helpers build a
 * screen and settle it, read launcher cell texts and titles, and follow a launcher tap through
 * InterstitialActivity.
 */
package com.ellavex.NetAppsServer276979;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.Activities.InterstitialActivity;
import com.ellavex.NetAppsServer276979.Utilities.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubs.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in server with its sample data, as LauncherStart does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected ContentServer server;
	protected String host;

	@Before
	public void startServer() throws Exception
	{
		serve(Paths.get("stubs/data"));
		Host.install();
	}

	protected void serve(Path data) throws IOException
	{
		// Port 0 is passed, and host is then built from the port the server reports through
		// getPort.
		server = new ContentServer(0, data);
		host = "http://localhost:" + server.getPort() + "/";
		// Tests may call serve again with other data after stopping the server, as
		// LauncherActivityTest does, and later WebService reads then go to the new host.
		WebService.ServerURL = host;
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	protected <T extends Activity> T show(Class<T> screen, Intent intent)
	{
		// setup drives the activity through create, start and resume; settle then runs the loading
		// tasks these started and delivers their results.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		Host.settle();
		return activity;
	}

	protected LauncherActivity startLauncher()
	{
		return show(LauncherActivity.class, null);
	}

	protected ArrayList<String> cellTexts(LauncherActivity launcher)
	{
		GridView grid = (GridView) launcher.findViewById(R.id.gridview);
		ArrayList<String> texts = new ArrayList<String>();
		for(int Index = 0; Index < grid.getAdapter().getCount(); Index++)
			texts.add(((TextView) grid.getAdapter().getView(Index, null, grid)).getText().toString());
		return texts;
	}

	/**
	 * Taps the launcher's cell and gives the intent that InterstitialActivity starts for it.
	 */
	protected Intent open(LauncherActivity launcher, int position)
	{
		GridView grid = (GridView) launcher.findViewById(R.id.gridview);
		grid.performItemClick(null, position, position);
		Intent interstitial = shadowOf(launcher).getNextStartedActivity();
		// Only when diplayAd is false does the interstitial start the module at once, so with an
		// ad this gives null.
		return shadowOf(show(InterstitialActivity.class, interstitial)).getNextStartedActivity();
	}

	protected String text(View view, int id)
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	protected String title(Activity screen)
	{
		return text(screen.getWindow().getDecorView(), R.id.txtPageTitle);
	}
}
