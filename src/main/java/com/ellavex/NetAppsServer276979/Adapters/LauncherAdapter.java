/*
 * Builds each grid cell afresh as a centred TextView with the entry's icon drawn above its text,
 * coloured with the three colours set before the grid is shown. The cell whose IconImageName is
 * "--Shopping Cart--" gets the cart's current item count appended and uses the text colour instead
 * of the title colour. That count is read from the database every time the cell is drawn.
 */
package com.ellavex.NetAppsServer276979.Adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.Utilities.GridViewIconInfo;
import com.ellavex.NetAppsServer276979.Utilities.MyApplication;

import java.util.HashMap;

/**
 * The launcher's grid: a cell for each entry, keyed by its position, with its icon above its
 * text. The shopping cart's cell also tells how many items the cart holds.
 */
public class LauncherAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * Keys must run from 0 to size minus 1, since getCount is the map's size and each position
	 * looks its cell up by key.
	 */
	private HashMap<Integer, GridViewIconInfo> Cells;
	/**
	 * Each colour is 0 until its setter runs, which as an ARGB colour is fully transparent.
	 */
	private int PanelColor = 0;
	private int TitleColor = 0;
	private int TextColor = 0;

	public LauncherAdapter(Context c, HashMap<Integer, GridViewIconInfo> Cells)
	{
		mContext = c;
		this.Cells = Cells;
	}

	public void setPanelColor(int panelColor) {
		PanelColor = panelColor;
	}

	public void setTitleColor(int titleColor) {
		TitleColor = titleColor;
	}

	public void setTextColor(int textColor) {
		TextColor = textColor;
	}

	@Override
	public int getCount()
	{
		return Cells.size();
	}

	@Override
	public Object getItem(int position)
	{
		return Cells.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GridViewIconInfo info = Cells.get(position);
		TextView cell = new TextView(mContext);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(4, 8, 4, 8);
		cell.setBackgroundColor(PanelColor);
		cell.setTextColor(TitleColor);
		cell.setCompoundDrawablesWithIntrinsicBounds(null, info.IconImage, null, null);
		cell.setText(info.IconText);
		if("--Shopping Cart--".equals(info.IconImageName))
		{
			// For example, with the text "Shopping Cart" and an empty cart, the cell reads
			// "Shopping Cart (0)".
			cell.append(" (" + MyApplication.getShoppingCart().getItems().size() + ")");
			cell.setTextColor(TextColor);
		}
		return cell;
	}
}
