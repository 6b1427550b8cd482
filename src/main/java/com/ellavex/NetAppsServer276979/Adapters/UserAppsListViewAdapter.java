/*
 * Feeds a list view with one row per AppInfo, showing its name and status and an icon fetched
 * through WebService from the AppIcon value. A row is inflated fresh on each getView call and
 * convertView is not reused, so every row brought into view loads its icon again. The adapter
 * keeps the caller's list by reference, not a copy.
 */
package com.ellavex.NetAppsServer276979.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavex.NetAppsServer276979.R;
import com.ellavex.NetAppsServer276979.Utilities.AppInfo;
import com.ellavex.NetAppsServer276979.Utilities.WebService;

import java.util.ArrayList;

public class UserAppsListViewAdapter extends BaseAdapter 
{
	private Context mContext;
	private int CellLayout = R.layout.user_apps_item_view;
	private ArrayList<AppInfo> Apps = new ArrayList<AppInfo>();
	private WebService WS;
	
	public UserAppsListViewAdapter(Context c, ArrayList<AppInfo> Apps) 
	{
	    mContext = c;
	    this.Apps = Apps;
	    WS = new WebService();
	}

	public void setGridCellLayout(int layout)
	{
		CellLayout = layout;
	}
	
	@Override
	public int getCount() 
	{
	    return Apps.size();
	}
	
	@Override
	public Object getItem(int position)
	{
	    // Always returns null, so row data has to be read from the list passed in rather than
	    // through the adapter.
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
		
        AppInfo item = Apps.get(position);
         
        // set value into textview
        TextView txtAppName = (TextView) v.findViewById(R.id.txtAppName);
        TextView txtAppStatus = (TextView) v.findViewById(R.id.txtAppStatus);
        ImageView imgAppIcon = (ImageView) v.findViewById(R.id.imgAppIcon);
        
        txtAppName.setText(item.Name);
        txtAppStatus.setText(item.Status);
        imgAppIcon.setImageDrawable(WS.getImage(item.AppIcon));
        
	    return v;
	}
}
