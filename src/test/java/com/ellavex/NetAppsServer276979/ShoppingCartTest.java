/*
 * Exercises the cart that MyApplication.getShoppingCart() hands to every screen, so items put in
 * by one path show up on the others. Tests fill the cart either directly through addToCart or by
 * tapping MenuActivity rows. They then open ShoppingCartActivity from launcher position 0 and
 * drive the row buttons. Deletion asks through an AlertDialog, and Host.settle() is called after
 * each dialog click before the cart and the adapter are checked.
 */
package com.ellavex.NetAppsServer276979;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.Activities.MenuActivity;
import com.ellavex.NetAppsServer276979.Activities.ShoppingCartActivity;
import com.ellavex.NetAppsServer276979.Utilities.MyApplication;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCart;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCartItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingCartTest extends AppTest
{
	/**
	 * Set only by addToCart, so it stays null in tests that never call it.
	 */
	private ShoppingCart cart;

	/**
	 * Puts an item with the given name and price and the shared image address into the
	 * application-wide cart. Quantity is left as ShoppingCartItem sets it, which the cart screen
	 * is expected to show as 1.
	 */
	private void addToCart(String name, float price)
	{
		cart = MyApplication.getShoppingCart();
		ShoppingCartItem item = new ShoppingCartItem();
		item.name = name;
		item.price = price;
		item.image = host + "images/item.png";
		cart.addItem(item);
	}

	/**
	 * Each call starts a new launcher and opens position 0, the cart cell.
	 */
	private ListView openCart()
	{
		return (ListView) show(ShoppingCartActivity.class, open(startLauncher(), 0)).findViewById(R.id.list);
	}

	@Test
	public void tappedMenuItemGoesIntoTheCart()
	{
		ListView list = (ListView) show(MenuActivity.class, open(startLauncher(), 4)).findViewById(R.id.list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Coffee", text(row, android.R.id.text1));
		assertEquals("4.5", text(row, android.R.id.text2));
		// Taps position 1 with id 1, the second row. Since row 0 is Coffee, a single Cake item at
		// quantity 1 shows that only the tapped row was added.
		list.performItemClick(null, 1, 1);
		ShoppingCartItem item = MyApplication.getShoppingCart().getItems().get(0);
		assertEquals("Cake", item.name);
		assertEquals(3.25f, item.price, 0);
		assertEquals(host + "images/item.png", item.image);
		assertEquals(1, item.quantity);
		assertEquals("Cake added to the cart.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cartScreenListsItemsWithPriceAndCurrency()
	{
		addToCart("Coffee", 4.5f);
		ListView list = openCart();
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Coffee", text(row, R.id.txtMenuName));
		// The price 4.5 is shown with two decimals.
		assertEquals("4.50", text(row, R.id.txtMenuPrice));
		assertEquals("$", text(row, R.id.txtCurrencySymbol));
		assertEquals("USD", text(row, R.id.txtCurrencyCode));
		assertEquals("1", text(row, R.id.edtQuantity));
	}

	@Test
	public void updatedQuantityIsStoredAndShownAfterRedraw()
	{
		addToCart("Coffee", 4.5f);
		ListView list = openCart();
		View row = list.getAdapter().getView(0, null, list);
		((EditText) row.findViewById(R.id.edtQuantity)).setText("3");
		row.findViewById(R.id.btnUpdateQuantity).performClick();
		assertEquals(3, cart.getItems().get(0).quantity);
		// A fresh getView after the update reads from the cart, so the 3 shown proves the stored
		// quantity drives the row.
		assertEquals("3", text(list.getAdapter().getView(0, null, list), R.id.edtQuantity));
	}

	@Test
	public void deleteAsksAndRemovesOnlyOnYes()
	{
		addToCart("Coffee", 4.5f);
		addToCart("Cake", 3.25f);
		ListView list = openCart();
		View row = list.getAdapter().getView(1, null, list);

		row.findViewById(R.id.btnDeleteItem).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to delete this item?", shadowOf(dialog).getMessage().toString());
		// Choosing No leaves both items, in the cart and in the adapter.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.settle();
		assertEquals(2, cart.getItems().size());
		assertEquals(2, list.getAdapter().getCount());

		// The same Cake row is clicked again. Yes removes only Cake, so Coffee stays at index 0
		// and the adapter count falls with the cart.
		row.findViewById(R.id.btnDeleteItem).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertEquals("Coffee", cart.getItems().get(0).name);
		assertEquals(1, cart.getItems().size());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void launcherCartCellShowsTheCartOnReturn()
	{
		ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
		Host.settle();
		GridView grid = (GridView) controller.get().findViewById(R.id.gridview);
		assertEquals("Shopping Cart (0)", ((TextView) grid.getChildAt(0)).getText().toString());
		addToCart("Coffee", 4.5f);
		// Pausing and resuming the same activity, without recreating it, is expected to redraw the
		// cart cell with the new count.
		controller.pause().resume();
		Host.settle();
		assertEquals("Shopping Cart (1)", ((TextView) grid.getChildAt(0)).getText().toString());
	}
}
