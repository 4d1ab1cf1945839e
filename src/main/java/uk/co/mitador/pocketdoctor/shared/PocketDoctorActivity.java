/*
 * Base activity for non-list screens. onCreate opens the app database, looks up the app's settings
 * by package name and builds the popup menu, and onDestroy closes the database. onStart wires the
 * footer menu and logo buttons when the layout has them, starts an analytics session, and inserts
 * a banner ad when the app settings allow it. onStop ends the session.
 */
package uk.co.mitador.pocketdoctor.shared;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.google.ads.AdListener;
import com.google.ads.AdSize;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.dao.DatabaseLifecycleService;
import uk.co.mitador.pocketdoctor.shared.admob.AdMobHelper;
import uk.co.mitador.pocketdoctor.shared.admob.PocketDoctorAdListener;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfoFactory;
import uk.co.mitador.pocketdoctor.shared.flurry.FlurryAnalyticsHelper;
import uk.co.mitador.pocketdoctor.shared.helper.ActivityHelper;
import uk.co.mitador.pocketdoctor.shared.widget.PDPopupMenu;

public class PocketDoctorActivity extends Activity {

	protected DatabaseLifecycleService databaseLifecycleService;
	protected PDAppInfo appInfo;
	private PDPopupMenu popupMenu;

	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		databaseLifecycleService = new DatabaseLifecycleService(this);
		databaseLifecycleService.createDatabase();
		
		appInfo = PDAppInfoFactory.getAppInfoByPackageName(getPackageName());	
		
		popupMenu = new PDPopupMenu(this);
	}

	/**
	 * Usable only between onCreate, which creates the service, and onDestroy, which closes it.
	 */
	protected SQLiteDatabase getReadableDb() {

		return databaseLifecycleService.getReadableDatabase();

	}

	protected void closeDb() {

		databaseLifecycleService.close();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		closeDb();

	}

	// menu button clicked
	private View.OnClickListener menuButtonClickListener = new View.OnClickListener() {

		// Anchors the popup menu below the footer button that was clicked.
		public void onClick(View v) {
			popupMenu.showAsDropDown(v);
		}
	};
	
	// footer logo clicked
	private View.OnClickListener footerLogoButtonClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			ActivityHelper.goToHome(PocketDoctorActivity.this);
		}
	};
	
	// header logo/text clicked 

	public void headerClicked (View button) {
		
	}


	/**
	 * Runs after the subclass's onCreate has called setContentView, so findViewById can find the
	 * footer. Layouts without these buttons simply skip the listeners.
	 */
	@Override
	 public void onStart() {
	  super.onStart();

	  
	  	View footerMenuButton = findViewById(R.id.footer_menu_button); 
	  	if (footerMenuButton != null) footerMenuButton.setOnClickListener(menuButtonClickListener);
	  	View footerLogoButton = findViewById(R.id.footer_logo_button); 
	  	if (footerLogoButton != null)footerLogoButton.setOnClickListener(footerLogoButtonClickListener);
	  	

	  // enable Flurry Analytics
	  FlurryAnalyticsHelper.startSession(this);
	  
	  // add the advert
	  
	  if (appInfo.showAd()) {
		  // The listener gets the same AdBanner view id that the ad is inserted into.
		  AdListener listener = new PocketDoctorAdListener(this, R.id.AdBanner);
		 AdMobHelper.insertAd(this,AdSize.BANNER, R.id.AdBanner, listener);
	  }
		
		
	 }

	 @Override
	 public void onStop() {
	  // Ends the analytics session that onStart began, so every start is paired with an end.
	  super.onStop();

	  // disable Flurry Analytics
	  FlurryAnalyticsHelper.endSession(this);
	 }
}
