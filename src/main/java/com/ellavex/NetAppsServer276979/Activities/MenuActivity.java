/*
 * Reuses the shared module list but shows each item's "Price" as its second line. A tap builds one
 * new cart row from that item's Title, Price and Image, with quantity 1, so repeated taps on the
 * same item add separate rows rather than raising a quantity.
 */
package com.ellavex.NetAppsServer276979.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ellavex.NetAppsServer276979.Utilities.MyApplication;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCartItem;

import java.util.HashMap;

/**
 * The screen of Menus modules: the menu's items with their prices; a tapped item goes into the
 * shopping cart.
 */
public class MenuActivity extends ModuleActivity
{
	public MenuActivity()
	{
		itemText = "Price";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				HashMap<String, String> row = items.get(position);
				ShoppingCartItem item = new ShoppingCartItem();
				item.name = row.get("Title");
				// Price must be text that Float.parseFloat accepts, e.g. "4.50" becomes 4.5f;
				// anything else throws here.
				item.price = Float.parseFloat(row.get("Price"));
				item.image = row.get("Image");
				item.quantity = 1;
				MyApplication.getShoppingCart().addItem(item);
				Toast.makeText(MenuActivity.this, item.name + " added to the cart.", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
