/*
 * Lists the cart's rows from the phone's database instead of module items from the server, and
 * hands the theme's currency and colours to the cart adapter. The Theme is built in the background
 * step before loadItems, so it is set by the time showItems runs.
 */
package com.ellavex.NetAppsServer276979.Activities;

import com.ellavex.NetAppsServer276979.Adapters.ShoppingCartListViewAdapter;
import com.ellavex.NetAppsServer276979.Utilities.MyApplication;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCartItem;

import java.util.ArrayList;

/**
 * The shopping cart's screen: its items, each with its quantity to update or the item to delete.
 */
public class ShoppingCartActivity extends ModuleActivity
{
	private ArrayList<ShoppingCartItem> cartItems;

	@Override
	protected void loadItems()
	{
		cartItems = MyApplication.getShoppingCart().getItems();
	}

	@Override
	protected void showItems()
	{
		ShoppingCartListViewAdapter adapter = new ShoppingCartListViewAdapter(this, cartItems);
		adapter.setCurrencySymbol(theme.getCurrencySymbol());
		adapter.setCurrencyCode(theme.getCurrencyCode());
		adapter.setPanelColor(theme.getTitlePanelColor());
		adapter.setTextColor(theme.getTextColor());
		adapter.setTitleColor(theme.getTitleTextColor());
		list.setAdapter(adapter);
	}
}
