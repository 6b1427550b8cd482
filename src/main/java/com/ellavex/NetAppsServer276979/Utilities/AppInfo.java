/*
 * Holds one app's id, name, icon reference, cached icon drawable and status; finalize drops the
 * drawable reference.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.graphics.drawable.Drawable;

public class AppInfo
{
	public String AppID = "";
	public String Name = "";
	public String AppIcon = "";
	public Drawable AppIconDrawable = null;
	public String Status = "";
	
	@Override
	protected void finalize() throws Throwable 
	{
		AppIconDrawable = null;
		
		super.finalize();
	}
}
