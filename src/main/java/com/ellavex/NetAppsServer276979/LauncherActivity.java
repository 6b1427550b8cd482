/*
 * Shows the app's modules as a grid of icons fetched from a web service, and opens the matching
 * module screen when a tile is tapped. onCreate shows a progress dialog and starts two background
 * tasks: one posts an app-launch call, the other fetches notifications and modules and downloads
 * each module icon. That second task fills two maps keyed by grid position, icons and module info,
 * which must stay aligned. It may then insert a Messages tile and a Shopping Cart tile at index 0,
 * shifting the other entries up. On completion it binds the icon map to the grid adapter and
 * applies the theme, or shows an error and finishes; grid taps and the options-menu Messages item
 * both go through launchModuleActivity.
 */
package com.ellavex.NetAppsServer276979;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ellavex.NetAppsServer276979.Activities.ContactActivity;
import com.ellavex.NetAppsServer276979.Activities.CouponActivity;
import com.ellavex.NetAppsServer276979.Activities.DiscographyActivity;
import com.ellavex.NetAppsServer276979.Activities.EventsActivity;
import com.ellavex.NetAppsServer276979.Activities.FormsActivity;
import com.ellavex.NetAppsServer276979.Activities.InterstitialActivity;
import com.ellavex.NetAppsServer276979.Activities.Media2ColumnActivity;
import com.ellavex.NetAppsServer276979.Activities.MediaCoverFlowActivity;
import com.ellavex.NetAppsServer276979.Activities.MediaGridActivity;
import com.ellavex.NetAppsServer276979.Activities.MediaListActivity;
import com.ellavex.NetAppsServer276979.Activities.MenuActivity;
import com.ellavex.NetAppsServer276979.Activities.RSSActivity2;
import com.ellavex.NetAppsServer276979.Activities.ShoppingCartActivity;
import com.ellavex.NetAppsServer276979.Activities.SocialLinksActivity;
import com.ellavex.NetAppsServer276979.Activities.UserNotificationsActivity;
import com.ellavex.NetAppsServer276979.Activities.WebViewActivity;
import com.ellavex.NetAppsServer276979.Adapters.LauncherAdapter;
import com.ellavex.NetAppsServer276979.Utilities.DialogProgress;
import com.ellavex.NetAppsServer276979.Utilities.GridViewIconInfo;
import com.ellavex.NetAppsServer276979.Utilities.MyApplication;
import com.ellavex.NetAppsServer276979.Utilities.Preferences;
import com.ellavex.NetAppsServer276979.Utilities.ShoppingCart;
import com.ellavex.NetAppsServer276979.Utilities.Theme;
import com.ellavex.NetAppsServer276979.Utilities.WebService;

import java.util.ArrayList;
import java.util.HashMap;

public class LauncherActivity extends ActivityWMenu {
	/**
	 * Id of the "View All Messages" item added in onPrepareOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	private static final int MESSAGES_MENU_ID = Menu.FIRST + 2;
	private GridView gridview;
	private LauncherAdapter lA;
	private WebService WS;
	private WebService WS_AppLaunch;
	/**
	 * Notifications from the service, keyed by the ids that WS.getMapSorting() lists; each value
	 * is a field map that holds "NotificationID".
	 */
	private HashMap<String, HashMap<String,String>> mMap = new HashMap<String, HashMap<String,String>>();
	private HashMap<String, HashMap<String,String>> mMapModules = new HashMap<String, HashMap<String,String>>();
	/**
	 * Position to icon and text. This map is shared index-for-index with mMapModuleInfo, because a
	 * tap at position p launches mMapModuleInfo.get(p).
	 */
	private HashMap<Integer,GridViewIconInfo> mMapGridCells = new HashMap<Integer,GridViewIconInfo>();
	private HashMap<Integer, ModuleInfo> mMapModuleInfo = new HashMap<Integer, ModuleInfo>();
	private LinearLayout lytNav;
	private Preferences mPrefs;
	/**
	 * Stays empty here and is passed unchanged to the interstitial as "AdURL".
	 */
	private String AdURL = "";
	private DialogProgress progress;
	private Context context;
	private Theme theme;
	private ShoppingCart sCart;

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.launcher);
        gridview = (GridView) findViewById(R.id.gridview);

        lytNav = (LinearLayout) findViewById(R.id.lytNav);
        //set it to hide
        lytNav.setVisibility(LinearLayout.GONE);
		//load preferences
		mPrefs = new Preferences();
		
		context = this;
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	// The adapter only exists after RunWebServiceTask succeeds, so positions reach
            	// this point only once both maps are filled.
            	ModuleInfo module = mMapModuleInfo.get(position);
				launchModuleActivity(module);
            }
        });

		// The dialog stays up until RunWebServiceTask.onPostExecute dismisses it; that task sets
		// its maximum and current value.
		progress = new DialogProgress(this);
		progress.setShowProgress(true);
		progress.show();
		
		WS = new WebService();
		WS_AppLaunch = new WebService();
    	// The launch task's result is ignored; only the web service task drives the UI.
    	new RunAppLaunchTask().execute();
    	new RunWebServiceTask().execute();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch(item.getItemId()) {
	    	case MESSAGES_MENU_ID:
	    		// Builds a module with an empty ModuleID so the Messages screen opens through the
	    		// same interstitial path as a grid tile.
	    		ModuleInfo module = new ModuleInfo();
	    		module.Title = "Messages";
	    		module.ModuleType = "UserNotifications";
	    		launchModuleActivity(module);
				return true;
    	}
    	return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Adds the item only when the menu holds exactly three entries, so it is added once: after
        // the first add the size is 4 and later calls skip it.
        if(menu.size() == 3) {
        	menu.add(0, MESSAGES_MENU_ID, Menu.NONE, "View All Messages").setIcon(R.drawable.messages);        	
        }
        
        return super.onPrepareOptionsMenu(menu);
    }
    
    /**
     * Shows a long toast on the application context, then finishes the launcher.
     */
    private void criticalError() {
		Toast toast = Toast.makeText(context.getApplicationContext(), "An Error has occured!\nYou may need to turn on your Data connection or WIFI.\nPlease try again later.", Toast.LENGTH_LONG);
		toast.show();
		finish();
	}
    
    
    /**
     * Maps module.ModuleType to a target activity and returns false, starting nothing, for unknown
     * types. ModuleType must be non-null because equals is called on it. Both "URL" and "Contents"
     * open WebViewActivity with loadFromWS set, and "SoundBoard" reuses MediaGridActivity.
     */
    private boolean launchModuleActivity(ModuleInfo module) {
    	
    	Class ModuleClass;
    	Bundle b = new Bundle();
    	
    	if(module.ModuleType.equals("Contact"))
				ModuleClass = ContactActivity.class;
		else if(module.ModuleType.equals("URL")) {
			ModuleClass = WebViewActivity.class;
			b.putBoolean("loadFromWS", true);
		}else if(module.ModuleType.equals("SocialLinks"))
			ModuleClass = SocialLinksActivity.class;
		else if (module.ModuleType.equals("Contents")) {		    	
	    	ModuleClass = WebViewActivity.class;
	    	b.putBoolean("loadFromWS", true);
		}
		else if (module.ModuleType.equals("RSS"))
			{
			ModuleClass = RSSActivity2.class;
			}
		else if (module.ModuleType.equals("Coupon"))
				ModuleClass = CouponActivity.class;
		else if(module.ModuleType.equals("SoundBoard"))
			ModuleClass = MediaGridActivity.class;
		else if(module.ModuleType.equals("Forms"))
			ModuleClass = FormsActivity.class;
		else if(module.ModuleType.equals("Events"))
			ModuleClass = EventsActivity.class;
		else if(module.ModuleType.equals("Discography"))
			ModuleClass = DiscographyActivity.class;
		else if (module.ModuleType.equals("PhotosCoverFlow") || module.ModuleType.equals("VideosCoverFlow"))
			ModuleClass = MediaCoverFlowActivity.class;
		else if (module.ModuleType.equals("PhotosGrid") || module.ModuleType.equals("VideosGrid"))
			ModuleClass = MediaGridActivity.class;
		else if (module.ModuleType.equals("Photos2Column") || module.ModuleType.equals("Videos2Column"))
			ModuleClass = Media2ColumnActivity.class;
		else if (module.ModuleType.equals("PhotosList") || module.ModuleType.equals("VideosList"))
			ModuleClass = MediaListActivity.class;
		else if (module.ModuleType.equals("Menus"))
			ModuleClass = MenuActivity.class;
		else if (module.ModuleType.equals("ShoppingCart"))
			ModuleClass = ShoppingCartActivity.class;
		else if (module.ModuleType.equals("UserNotifications"))
			ModuleClass = UserNotificationsActivity.class;
		else
			return false;

    	// The target is not started directly: its class name travels in the "ModuleClass" extra to
    	// InterstitialActivity, together with the module id, title and type.
    	Intent interstitialIntent = new Intent(this,InterstitialActivity.class);
    	b.putString("AppModuleID", module.ModuleID);
    	b.putString("ModuleName", module.Title);
    	b.putString("ModuleType", module.ModuleType);
    	b.putString("ModuleClass", ModuleClass.getName());
    	// The key is spelled "diplayAd"; the receiver must use the same spelling.
    	b.putBoolean("diplayAd", false);
    	b.putString("AdURL", AdURL);
    	interstitialIntent.putExtras(b);
    	startActivity(interstitialIntent);
		
	return true;
}
  
    
    @Override
    protected void onResume() {
    	// Redraws the grid on return, but only when e-commerce is on and the adapter has been
    	// built; theme is null until the background task creates it.
    	if(theme != null && theme.isEcommerceEnabled() && lA != null)
    		lA.notifyDataSetChanged();
    	super.onResume();
    }
    
    private class ModuleInfo {
    	//Holds all the info to take the user to the view controller and passes to that page from the launcher
		public String ModuleType = "";
		public String ModuleID = "";
		public String TabPosition = "";
		public String Title = "";
		public String ViewController = ""; 
		public String IconImage = ""; 
		public Integer Position = 0;
	}
    
    /**
     * Posts the app-launch call off the main thread and always reports true.
     */
    private class RunAppLaunchTask extends AsyncTask<Void,Void,Boolean> {
    	
		@Override
		protected Boolean doInBackground(Void... params) {
			WS_AppLaunch.postAppLaunch();
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
		}
	}

    private class RunWebServiceTask extends AsyncTask<Void,Void,Boolean>{
    	
    	/**
    	 * Set when any fetched notification has no stored state in mPrefs.
    	 */
    	boolean showNotificationModule = false;
    	boolean putNotificationFront = true;
    	boolean putShoppingCartFront = true;
		/**
		 * Written in doInBackground and read in onProgressUpdate on the UI thread.
		 */
		int progressValue = 0;
		int progressMax = 0;
		String progressText;
		ModuleInfo NotificationModule;
		GridViewIconInfo NotificationIcon;
		ModuleInfo ShoppingCartModule;
		GridViewIconInfo ShoppingCartIcon;

		@Override
		protected Boolean doInBackground(Void... params) {
    		int Index, Size;
    		HashMap<String, String> val;
    		
    		// Theme is created here from the root layout, which is why onResume checks it for
    		// null.
    		theme = new Theme(findViewById(R.id.lytRoot));
    		theme.setShowHome(false);
    		theme.setPageTitle(getString(R.string.AppName));
    		
    		/////Get & check notifications
    		mMap = WS.getNotifications();
    		// The key order is read right after each fetch and used to walk that fetch's map in
    		// order.
    		ArrayList<String> mapSorting = WS.getMapSorting();
    		Size = mapSorting.size();
    		if(mMap.size() > 0){
    			mPrefs.loadNotifications();
				for(Index=0;Index<Size;Index++) {
					val = mMap.get(mapSorting.get(Index));
					final String NotificationID = val.get("NotificationID");
					// A null stored state marks an unseen notification; a single one is enough to
					// add the Messages tile.
					if(mPrefs.getNotificationState(NotificationID) == null )
						showNotificationModule = true;
				}
    		}
    		//////Get & parse modules
    		mMapModules = WS.getModules();
    		mapSorting = WS.getMapSorting();
    		// An empty module list returns false, which leads onPostExecute to criticalError.
    		if (mMapModules.size() < 1) {
    			return false;
    		} else {
    			progressMax = mMapModules.size();
    			progress.setProgMax(progressMax);
    			Size = mapSorting.size();
    			// Module i gets index i in both maps. Its icon is downloaded on the spot, and
    			// progress shows "[i+1 of N]".
    			for(Index=0;Index<Size;Index++) {
    				val = mMapModules.get(mapSorting.get(Index));

    				ModuleInfo module = new ModuleInfo();
    				module.ModuleID = val.get("ModuleID");
    				module.ModuleType = val.get("ModuleType");
    				module.IconImage = val.get("IconImage");
    				module.TabPosition = val.get("TabPosition");
    				module.Title  = val.get("Title" );
    				// The service key is "ViewControler" as spelled.
    				module.ViewController = val.get("ViewControler");
    				
    				progressText = "Downloading item \n [" + (Index+1) + " of " + progressMax + "]";
    				progressValue = Index+1;
    				publishProgress();
    				
    				GridViewIconInfo info = new GridViewIconInfo();
    				info.IconImage = WS.getImage(val.get("IconImage"));
    				info.IconText = val.get("Title");
    				
    				mMapGridCells.put(Index,info);
    				mMapModuleInfo.put(Index, module);
    			}
    			
    			if(showNotificationModule) {
    				//Setup notification module info
        			NotificationModule = new ModuleInfo();
    				// This tile has an empty ModuleID, the same as the one built from the options
    				// menu.
    				NotificationModule.ModuleType ="UserNotifications";
    				NotificationModule.Title = "Messages";
    				
    				Resources res = context.getResources();
    				NotificationIcon = new GridViewIconInfo();
    				NotificationIcon.IconImage = res.getDrawable(R.drawable.message);
    				NotificationIcon.IconText = "Messages";
    				
    				//Place module icon last in list
    				if(!putNotificationFront) {
	    				// putNotificationFront starts as true and is never reassigned here, so the
	    				// front-insert branch below is the one that runs.
	    				mMapGridCells.put(Size,NotificationIcon);
	    				mMapModuleInfo.put(Size, NotificationModule);
	    				Size++;
    				}else {
    					//place module icon at first
    					for(Index = Size-1; Index >= 0; Index--) {
	    					GridViewIconInfo temp = mMapGridCells.get(Index);
	    					ModuleInfo mTemp = mMapModuleInfo.get(Index);
	        				mMapGridCells.put(Index+1,temp);
	        				mMapModuleInfo.put(Index+1, mTemp);
    					}
    					mMapGridCells.put(0,NotificationIcon);
    					mMapModuleInfo.put(0, NotificationModule);
    					Size++;
    				}
    			}
    			
    			//shopping cart
    			if(theme.isEcommerceEnabled()) {
    				//Setup shopping cart module info
    				ShoppingCartModule = new ModuleInfo();
    				ShoppingCartModule.ModuleType ="ShoppingCart";
    				ShoppingCartModule.Title = "Shopping Cart";
    				
    				Resources res = context.getResources();
    				ShoppingCartIcon = new GridViewIconInfo();
    				ShoppingCartIcon.IconImage = res.getDrawable(R.drawable.cart_empty);
    				ShoppingCartIcon.IconText = "Shopping Cart";
    				// Only this tile sets IconImageName; module tiles leave it unset.
    				ShoppingCartIcon.IconImageName = "--Shopping Cart--";
    				
    				sCart = MyApplication.getShoppingCart();
    				    				
					// The same downward shift puts the cart at index 0. When both tiles are added,
					// the cart is first and Messages second.
					for(Index = Size-1; Index >= 0; Index--) {
    					GridViewIconInfo temp = mMapGridCells.get(Index);
    					ModuleInfo mTemp = mMapModuleInfo.get(Index);
        				mMapGridCells.put(Index+1,temp);
        				mMapModuleInfo.put(Index+1, mTemp);
					}
					mMapGridCells.put(0,ShoppingCartIcon);
					mMapModuleInfo.put(0, ShoppingCartModule);
    			}
    			
    			return true;
    		}
		}
		
		@Override
		protected void onProgressUpdate(Void... values) {
			// Runs on the UI thread after each publishProgress in the module loop.
			progress.setText(progressText);
			progress.setProgValue(progressValue);
			super.onProgressUpdate(values);
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			// The dialog is dismissed on both success and failure.
			progress.dismiss();
			if(result) {
			// set the data source adapter and update settings
				gridview.setBackgroundDrawable(null);
				// The adapter receives the icon map; tap handling relies on mMapModuleInfo having
				// the same positions.
				lA = new LauncherAdapter(context,mMapGridCells);
				
				lA.setPanelColor(theme.getTitlePanelColor());
				lA.setTextColor(theme.getTextColor());
				lA.setTitleColor(theme.getTitleTextColor());
				gridview.setAdapter(lA);
				
				// Applied after the adapter is set, once theme has been created by doInBackground.
				theme.applyTheme();
			}
			else
				criticalError();
			
			super.onPostExecute(result);
		}

	}
    
    

}
