/*
 * Stores itself in a static field during onCreate and owns the one ShoppingCart that every screen
 * reaches through getShoppingCart. Both getters rely on onCreate having run, since instance is
 * null before then.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.app.Application;
import android.content.Context;

/**
 * Holds what the whole app shares: its context and the shopping cart.
 */
public class MyApplication extends Application
{
	private static MyApplication instance;
	private ShoppingCart shoppingCart;

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		shoppingCart = new ShoppingCart(this);
	}

	public static Context getContext()
	{
		return instance;
	}

	public static ShoppingCart getShoppingCart()
	{
		return instance.shoppingCart;
	}
}
