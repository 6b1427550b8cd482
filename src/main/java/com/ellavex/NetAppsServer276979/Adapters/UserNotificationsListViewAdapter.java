/*
 * Feeds a list view with user notifications: each row shows the message and insert date, hides the
 * link icon when the notification has no link, and blanks the read label for notifications marked
 * read. The panel, title and text colors set through the setters are applied to each row as it is
 * built. A color change therefore shows only on rows drawn afterwards, for instance after
 * notifyDataSetChanged. The adapter keeps the caller's list by reference.
 */
package com.ellavex.NetAppsServer276979.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.R;
import com.ellavex.NetAppsServer276979.Utilities.UserNotification;
import com.ellavex.NetAppsServer276979.Utilities.WebService;

import java.util.ArrayList;

public class UserNotificationsListViewAdapter extends BaseAdapter 
{
	private Context mContext;
	private int CellLayout = R.layout.user_notifications_item_view;
	private ArrayList<UserNotification> Notifications = new ArrayList<UserNotification>();
	private WebService WS;
	/**
	 * The colors default to 0, which as an ARGB int is fully transparent, so text and panel stay
	 * invisible until their colors are set.
	 */
	private int PanelColor = 0;
	private int TitleColor = 0;
	private int TextColor = 0;
	
	public UserNotificationsListViewAdapter(Context c, ArrayList<UserNotification> Notifications) 
	{
	    mContext = c;
	    this.Notifications = Notifications;
	    WS = new WebService();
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
	
	public void setGridCellLayout(int layout)
	{
		CellLayout = layout;
	}
	
	@Override
	public int getCount() 
	{
	    return Notifications.size();
	}
	
	@Override
	public Object getItem(int position)
	{
	    return null;
	}
	
	@Override
	public long getItemId(int position)
	{
	    return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(CellLayout, null);
		
        UserNotification item = Notifications.get(position);
         
        // set value into textview
        TextView txtMessage = (TextView) v.findViewById(R.id.txtMessage);
        TextView txtDate = (TextView) v.findViewById(R.id.txtDate);
        TextView txtRead = (TextView) v.findViewById(R.id.txtRead);
        ImageView imgURL = (ImageView) v.findViewById(R.id.imgURL);
        LinearLayout lytNotificationItem = (LinearLayout) v.findViewById(R.id.lytNotificationItem);
        
        // Set colors for title and text.
        txtMessage.setTextColor(TitleColor);
        txtDate.setTextColor(TextColor);
        txtRead.setTextColor(TitleColor);
        
        // Set background color for each list item.
        lytNotificationItem.setBackgroundColor(PanelColor);
        
        txtMessage.setText(item.Message);
        txtDate.setText(item.InsertDate);
        
        // An empty Link hides the link icon; any other value leaves the icon as the layout defines
        // it.
        if(item.Link.equals(""))
        {
        	imgURL.setVisibility(View.GONE);
        }
        
        // Read is checked for null first; the value "r" blanks the read label, and any other value
        // keeps the layout's text.
        if((item.Read != null) && (item.Read.equals("r")))
        {
        	txtRead.setText("");
        }
        
	    return v;
	}
}
