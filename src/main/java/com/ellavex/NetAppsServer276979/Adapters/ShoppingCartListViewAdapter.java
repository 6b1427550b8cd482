/*
 * Feeds a list view with shopping cart rows: each row shows an item's name, its price with two
 * decimals, the currency symbol and code, an image and an editable quantity, plus update and
 * delete buttons. The adapter keeps the caller's list by reference and the app-wide cart from
 * MyApplication. The update button writes the new quantity to both the row's item and the cart.
 * Delete asks for confirmation, removes the item from the cart and from the list, then calls
 * notifyDataSetChanged so the rows are rebuilt. Currency text is read when a row is built, so set
 * it before the list draws.
 */
package com.ellavex.NetAppsServer276979.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ellavex.NetAppsServer276979.R;
import com.ellavex.NetAppsServer276979.Utilities.EllipsizingTextView;
import com.ellavex.NetAppsServer276979.Utilities.ImageViewRounded;
import com.ellavex.NetAppsServer276979.Utilities.MyApplication;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCart;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCartItem;
import com.ellavex.NetAppsServer276979.Utilities.WebService;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ShoppingCartListViewAdapter extends BaseAdapter 
{
	private Context mContext;
	private int CellLayout = R.layout.shopping_cart_item_view;
	/**
	 * Holds the list passed to the constructor rather than a copy, so clearShoppingCart and
	 * deletions change the caller's list as well.
	 */
	private ArrayList<ShoppingCartItem> ShoppingCartItems = new ArrayList<ShoppingCartItem>();
	private WebService WS;
	/**
	 * App-wide cart fetched once at construction; quantity updates and deletions go to it as well
	 * as to the list.
	 */
	private ShoppingCart sCart;
	private int PanelColor = 0;
	private int TitleColor = 0;
	private int TextColor = 0;
	
	private String CurrencySymbol = "";
	private String CurrencyCode = "";
	
	public ShoppingCartListViewAdapter(Context c, ArrayList<ShoppingCartItem> ShoppingCartItems) 
	{
	    mContext = c;
	    this.ShoppingCartItems = ShoppingCartItems;
	    WS = new WebService();
	    sCart = MyApplication.getShoppingCart();
	}

	public int getPanelColor() {
		return PanelColor;
	}

	public void setPanelColor(int panelColor) {
		PanelColor = panelColor;
	}

	public int getTitleColor() {
		return TitleColor;
	}
	
	public void setTitleColor(int titleColor) {
		TitleColor = titleColor;
	}

	public int getTextColor() {
		return TextColor;
	}

	public void setTextColor(int textColor) {
		TextColor = textColor;
	}
	
	/**
	 * Empties the shared list without calling notifyDataSetChanged, so the caller has to refresh
	 * the list view itself.
	 */
	public void clearShoppingCart()
	{
		ShoppingCartItems.clear();
	}
	
	public void setGridCellLayout(int layout)
	{
		CellLayout = layout;
	}
	
	@Override
	public int getCount() 
	{
	    return ShoppingCartItems.size();
	}
	
	@Override
	public Object getItem(int position)
	{
	    return null;
	}
	
	@Override
	public long getItemId(int position)
	{
	    // Row ids are positions, so they shift when an item is deleted.
	    return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final EditText edtQuantity;
		Button btnUpdateQuantity;
		Button btnDeleteItem;
		
		LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is not reused, so every call also
		// fetches the row image again through WS.
		View v = inflater.inflate(CellLayout, null);
		
        // The click listeners below capture position; it stays correct because a deletion calls
        // notifyDataSetChanged, which rebuilds every row with its current position.
        final ShoppingCartItem item = ShoppingCartItems.get(position);
        
        // set value into textview
        EllipsizingTextView txtViewName = (EllipsizingTextView) v.findViewById(R.id.txtMenuName);
        EllipsizingTextView txtViewPrice = (EllipsizingTextView) v.findViewById(R.id.txtMenuPrice);
        EllipsizingTextView txtCurrencySymbol = (EllipsizingTextView) v.findViewById(R.id.txtCurrencySymbol);
        EllipsizingTextView txtCurrencyCode = (EllipsizingTextView) v.findViewById(R.id.txtCurrencyCode);
        ImageViewRounded imgMenu = (ImageViewRounded) v.findViewById(R.id.imgMenu);
        edtQuantity = (EditText) v.findViewById(R.id.edtQuantity);
        btnUpdateQuantity = (Button) v.findViewById(R.id.btnUpdateQuantity);
        btnDeleteItem = (Button) v.findViewById(R.id.btnDeleteItem);
        
        txtViewName.setText(item.name);
        txtViewPrice.setText(priceToString(item.price));
        txtCurrencySymbol.setText(CurrencySymbol);
        txtCurrencyCode.setText(CurrencyCode);
        Log.d("SampleApp", "image: " + item.image);
         
        imgMenu.setImageBitmap(WS.getImageBMP(item.image, true, 150));

        edtQuantity.setText(String.valueOf(item.quantity));
        
        btnUpdateQuantity.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				// An empty or non-numeric entry makes parseInt throw. The row's item takes the new
				// quantity too, so a redrawn list shows it.
				item.quantity = Integer.parseInt(edtQuantity.getText().toString());
				// The cart is keyed by item_id, not by row position.
				sCart.updateQuantity(item.item_id, item.quantity);
				Toast toast = Toast.makeText(mContext, "Item quantity updated.", Toast.LENGTH_LONG);
                toast.show();
			}
		});
        
        btnDeleteItem.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				deleteItem(item.item_id, position);
			}
		});
        
	    return v;
	}
	
	/**
	 * Pads a one-digit fraction with a zero: 2.5f gives "2.5", which splits on the literal dot
	 * into "2" and "5" and becomes "2.50"; 3.0f becomes "3.00", while 2.25f stays "2.25".
	 * Pattern.quote is needed because split takes a regex, where a bare dot matches any character.
	 */
	private String priceToString(float price)
	{
		String strPrice = String.valueOf(price);
		String[] vals = strPrice.split(Pattern.quote("."));
			
		if(vals[1].length() == 1)
			strPrice = vals[0] + "." + vals[1] + "0";
			
		return strPrice;
	}
	
	/**
	 * Delete the selected item at the given position in the adapter list and database.
	 * 
	 * @param itemID - The item ID of the shopping cart item to be deleted.
	 * @param position - The position of the item in the adapter list to be deleted.
	 */
	private void deleteItem(final Long itemID, final int position)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// With setCancelable(false) the back key does not close the dialog; only Yes or No does.
		builder.setMessage("Are you sure you want to delete this item?")
		       .setCancelable(false)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		       {
				   public void onClick(final DialogInterface dialog, final int which) 
				   {
					   // The cart entry is removed first, then the row at the captured position,
					   // so the two stay in step; reloadAdapter then redraws so the remaining rows
					   // get their new positions.
					   sCart.deleteItem(itemID);
					   ShoppingCartListViewAdapter.this.ShoppingCartItems.remove(position);
					   Toast toast = Toast.makeText(mContext, "Item deleted.", Toast.LENGTH_LONG);
					   toast.show();
					   reloadAdapter();
				   }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() 
		       {
				   public void onClick(final DialogInterface dialog, final int id) 
				   {
					    dialog.cancel();
				   }
		});
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void reloadAdapter()
	{
		notifyDataSetChanged();
	 }

	public void setCurrencySymbol(String currencySymbol) {
		CurrencySymbol = currencySymbol;
	}

	public String getCurrencySymbol() {
		return CurrencySymbol;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

}
