/*
 * item_id stays null until ShoppingCart's addItem or getItems fills it in.
 */
package com.ellavex.NetAppsServer276979.Utilities;

/**
 * One line of the shopping cart; item_id is its row in the cart's database.
 */
public class ShoppingCartItem
{
	public Long item_id;
	public String name = "";
	public float price = 0;
	public String image = "";
	public int quantity = 1;
}
