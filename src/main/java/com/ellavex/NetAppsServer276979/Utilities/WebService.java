/*
 * Every list read goes through getRows, which fetches ServerURL plus a path and parses a JSON
 * array of flat objects. It keys row i as the string of i and replaces mapSorting with those keys.
 * Callers must ask getMapSorting after their own read and before any other read on the same
 * instance, since each read swaps the list. Any failure is logged and gives empty results or null
 * rather than throwing.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads the app's content from the content server. Each list comes back as rows keyed by their
 * place in the server's order; getMapSorting gives those keys in that order.
 */
public class WebService
{
	/**
	 * The content server. It points at this machine, where the stand-in server of stubs/ listens.
	 */
	public static String ServerURL = "http://localhost:8276/";
	/**
	 * Replaced, not cleared, at the start of each read, so a list a caller already holds keeps its
	 * old keys.
	 */
	private ArrayList<String> mapSorting = new ArrayList<String>();

	public HashMap<String, HashMap<String, String>> getModules()
	{
		return getRows("modules.json");
	}

	public HashMap<String, HashMap<String, String>> getNotifications()
	{
		return getRows("notifications.json");
	}

	public HashMap<String, HashMap<String, String>> getAds()
	{
		return getRows("ads.json");
	}

	public HashMap<String, HashMap<String, String>> getModuleItems(String AppModuleID)
	{
		return getRows("module/" + AppModuleID + ".json");
	}

	/**
	 * The app's settings: the server's first settings row, or no settings when it can't be read.
	 */
	public HashMap<String, String> getSettings()
	{
		HashMap<String, HashMap<String, String>> rows = getRows("settings.json");
		// Takes row "0"; this read also replaces mapSorting with the settings keys.
		return rows.isEmpty() ? new HashMap<String, String>() : rows.get(mapSorting.get(0));
	}

	/**
	 * The keys of the rows that the last call gave, in the server's order.
	 */
	public ArrayList<String> getMapSorting()
	{
		return mapSorting;
	}

	public void postAppLaunch()
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(ServerURL + "AppLaunch").openConnection();
			conn.setRequestMethod("POST");
			// Asking for the response code makes the POST actually go out; the body is ignored.
			conn.getResponseCode();
			conn.disconnect();
		}
		catch (Exception e)
		{
			Log.e("WebService", "App launch not posted", e);
		}
	}

	public Drawable getImage(String url)
	{
		try
		{
			return Drawable.createFromStream(new URL(url).openStream(), url);
		}
		catch (Exception e)
		{
			Log.e("WebService", "No image at " + url, e);
			return null;
		}
	}

	/**
	 * Downloads the bitmap at url; with scale set, it comes back size pixels square.
	 */
	public Bitmap getImageBMP(String url, boolean scale, int size)
	{
		try
		{
			Bitmap bmp = BitmapFactory.decodeStream(new URL(url).openStream());
			// With scale set and size 64, a 300 by 200 image comes back as 64 by 64, so its aspect
			// ratio is not kept.
			return scale ? Bitmap.createScaledBitmap(bmp, size, size, true) : bmp;
		}
		catch (Exception e)
		{
			Log.e("WebService", "No image at " + url, e);
			return null;
		}
	}

	/**
	 * Reads a JSON array of objects from the server. A server that can't be reached gives no rows.
	 */
	private HashMap<String, HashMap<String, String>> getRows(String path)
	{
		HashMap<String, HashMap<String, String>> rows = new HashMap<String, HashMap<String, String>>();
		mapSorting = new ArrayList<String>();
		try
		{
			InputStream in = new URL(ServerURL + path).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the copy.
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			in.close();
			JSONArray array = new JSONArray(out.toString("UTF-8"));
			for (int Index = 0; Index < array.length(); Index++)
			{
				JSONObject obj = array.getJSONObject(Index);
				HashMap<String, String> row = new HashMap<String, String>();
				for (Iterator<String> keys = obj.keys(); keys.hasNext(); )
				{
					String key = keys.next();
					// Each value is kept as a string, so callers parse numbers themselves, as
					// MenuActivity does with Price.
					row.put(key, obj.getString(key));
				}
				// For a three-object array, the keys are "0", "1" and "2", and mapSorting lists
				// them in that order, which the HashMap alone would not keep.
				rows.put(String.valueOf(Index), row);
				mapSorting.add(String.valueOf(Index));
			}
		}
		catch (Exception e)
		{
			Log.e("WebService", "Can't read " + path, e);
			// Clearing drops rows parsed before the failure, so a bad body yields nothing rather
			// than a partial list.
			rows.clear();
			mapSorting.clear();
		}
		return rows;
	}
}
