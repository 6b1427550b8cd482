/*
 * Each cart line is one row of the table cart, which is created the first time the database
 * "shopping_cart.db", version 1, is opened. getItems reads every row in item_id order into fresh
 * ShoppingCartItem objects. addItem, updateQuantity and deleteItem each change the table at once,
 * so every screen reading through MyApplication's single instance sees the same contents.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The shopping cart, kept in an SQLite database on the phone.
 */
public class ShoppingCart extends SQLiteOpenHelper
{
	public ShoppingCart(Context context)
	{
		super(context, "shopping_cart.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE cart (item_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, price REAL, image TEXT, quantity INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public ArrayList<ShoppingCartItem> getItems()
	{
		ArrayList<ShoppingCartItem> items = new ArrayList<ShoppingCartItem>();
		Cursor c = getReadableDatabase().query("cart", null, null, null, null, null, "item_id");
		while (c.moveToNext())
		{
			ShoppingCartItem item = new ShoppingCartItem();
			// Columns are read by position, which matches the CREATE TABLE order because the query
			// passes no column list; reordering the table's columns breaks these indexes.
			item.item_id = c.getLong(0);
			item.name = c.getString(1);
			item.price = c.getFloat(2);
			item.image = c.getString(3);
			item.quantity = c.getInt(4);
			items.add(item);
		}
		c.close();
		return items;
	}

	public void addItem(ShoppingCartItem item)
	{
		ContentValues values = new ContentValues();
		values.put("name", item.name);
		values.put("price", item.price);
		values.put("image", item.image);
		values.put("quantity", item.quantity);
		// insert returns the new row's id, or -1 when the insert fails, and the item carries that
		// value afterwards.
		item.item_id = getWritableDatabase().insert("cart", null, values);
	}

	public void updateQuantity(Long itemID, int quantity)
	{
		ContentValues values = new ContentValues();
		values.put("quantity", quantity);
		// An id with no matching row changes nothing.
		getWritableDatabase().update("cart", values, "item_id = ?", new String[] { String.valueOf(itemID) });
	}

	public void deleteItem(Long itemID)
	{
		getWritableDatabase().delete("cart", "item_id = ?", new String[] { String.valueOf(itemID) });
	}
}
