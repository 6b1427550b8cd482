/*
 * Routes AsyncTask work to a paused executor. settle alternates idling the main looper and running
 * every queued background task until a pass runs none, because each onPostExecute may queue more
 * work.
 */
package com.ellavex.NetAppsServer276979;

import android.os.Looper;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the app's AsyncTasks run on a background thread that
 * settle() lets finish, with what they post to the UI thread.
 */
public class Host
{
	private static PausedExecutorService background;

	public static void install()
	{
		background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	public static void settle()
	{
		do
			shadowOf(Looper.getMainLooper()).idle();
		while(background.runAll() > 0);
	}
}
