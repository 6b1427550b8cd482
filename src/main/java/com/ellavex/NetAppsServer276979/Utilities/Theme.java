/*
 * Reads the server's settings once, at construction, through its own WebService, and answers every
 * getter from that map: missing currency keys give "" and missing colours give fixed defaults. The
 * setters for the title and the Home button must run before applyTheme. applyTheme paints the
 * title bar, wires Home to the activity's goHome and sets up Ads on the root.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.ActivityWMenu;
import com.ellavex.NetAppsServer276979.R;

import java.util.HashMap;

/**
 * The look that the server's settings give a screen: built off the UI thread, since it reads the
 * settings, then applied on the UI thread to the title bar, the first child of lytRoot.
 */
public class Theme
{
	private View root;
	private HashMap<String, String> settings;
	private boolean showHome = true;
	private String pageTitle = "";

	public Theme(View root)
	{
		this.root = root;
		settings = new WebService().getSettings();
	}

	public void setShowHome(boolean showHome)
	{
		this.showHome = showHome;
	}

	public void setPageTitle(String pageTitle)
	{
		this.pageTitle = pageTitle;
	}

	public boolean isEcommerceEnabled()
	{
		// Only the exact text "true" turns e-commerce on; "True" or a missing key leave it off.
		return "true".equals(settings.get("Ecommerce"));
	}

	public String getCurrencySymbol()
	{
		return settings.containsKey("CurrencySymbol") ? settings.get("CurrencySymbol") : "";
	}

	public String getCurrencyCode()
	{
		return settings.containsKey("CurrencyCode") ? settings.get("CurrencyCode") : "";
	}

	public int getTitlePanelColor()
	{
		return getColor("TitlePanelColor", Color.DKGRAY);
	}

	public int getTextColor()
	{
		return getColor("TextColor", Color.LTGRAY);
	}

	public int getTitleTextColor()
	{
		return getColor("TitleTextColor", Color.WHITE);
	}

	private int getColor(String name, int fallback)
	{
		// The value goes through Color.parseColor, e.g. "#FF0000" gives opaque red; text it cannot
		// parse throws instead of falling back.
		return settings.containsKey(name) ? Color.parseColor(settings.get(name)) : fallback;
	}

	/**
	 * Runs on the UI thread: puts the title and colours on the title bar and starts the ad banners.
	 */
	public void applyTheme()
	{
		root.findViewById(R.id.lytTitleBar).setBackgroundColor(getTitlePanelColor());
		TextView txtPageTitle = (TextView) root.findViewById(R.id.txtPageTitle);
		txtPageTitle.setText(pageTitle);
		txtPageTitle.setTextColor(getTitleTextColor());

		View btnHome = root.findViewById(R.id.btnHome);
		btnHome.setVisibility(showHome ? View.VISIBLE : View.GONE);
		// root must belong to an ActivityWMenu, since the click casts its context to one.
		btnHome.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((ActivityWMenu) root.getContext()).goHome();
			}
		});

		new Ads(root);
	}
}
