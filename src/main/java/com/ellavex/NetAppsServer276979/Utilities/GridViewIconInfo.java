/*
 * Plain holder; LauncherAdapter appends the cart's item count to the cell whose IconImageName is
 * "--Shopping Cart--".
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.graphics.drawable.Drawable;

/**
 * One launcher grid cell: its icon, its text, and a name that marks special cells.
 */
public class GridViewIconInfo
{
	public Drawable IconImage = null;
	public String IconText = "";
	public String IconImageName = "";
}
