package uk.co.mitador.pocketdoctor.shared;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.ads.AdListener;
import com.google.ads.AdSize;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.dao.DatabaseLifecycleService;
import uk.co.mitador.pocketdoctor.healthEnc.dao.HealthEncDao;
import uk.co.mitador.pocketdoctor.shared.admob.AdMobHelper;
import uk.co.mitador.pocketdoctor.shared.admob.PocketDoctorAdListener;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfoFactory;
import uk.co.mitador.pocketdoctor.shared.dao.NodeDao;
import uk.co.mitador.pocketdoctor.shared.flurry.FlurryAnalyticsHelper;
import uk.co.mitador.pocketdoctor.shared.helper.ActivityHelper;
import uk.co.mitador.pocketdoctor.shared.widget.PDPopupMenu;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.dao.SymptomsAnalyserDao;

/**
 * This class can be used as a subclass for any child activities containing a {@link android.widget.ListView}
 */
public class PocketDoctorListActivity<T extends Titled> extends ListActivity{

	
	/**
	 * The default property extra. It holds the same key as NodeListActivity.ID.
	 */
	protected static final String ID = "id";

	protected DatabaseLifecycleService databaseLifecycleService;
	protected PDAppInfo appInfo;
	private PDPopupMenu popupMenu;


	
	protected Bundle extras;
	protected HealthEncDao healthEncDao;
	protected NodeDao nodeDao;
	protected SymptomsAnalyserDao symptomsAnalyserDao;
	
	/**
	 * Id from the incoming intent. It stays 0 when there are no extras or no id.
	 */
	protected int fkId;
	
		
    /**
     * Creates the DAOs and the database before subclasses query them in their own onCreate.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);		
		healthEncDao = new HealthEncDao();
		nodeDao = new NodeDao();
		symptomsAnalyserDao = new SymptomsAnalyserDao();


		databaseLifecycleService = new DatabaseLifecycleService(this);
		databaseLifecycleService.createDatabase();

		// Null when the intent carried no extras. Subclasses reading extras rely on their caller
		// supplying them.
		extras = getIntent().getExtras();
		 if (extras != null) {
		        fkId = extras.getInt(ID);
		    }
		 
		appInfo = PDAppInfoFactory.getAppInfoByPackageName(getPackageName());	
		popupMenu = new PDPopupMenu(this);

	}

	// menu button clicked
		private View.OnClickListener menuButtonClickListener = new View.OnClickListener() {

			public void onClick(View v) {
				popupMenu.showAsDropDown(v);
			}
		};
		
		// footer logo clicked
		private View.OnClickListener footerLogoButtonClickListener = new View.OnClickListener() {

			public void onClick(View v) {
				ActivityHelper.goToHome(PocketDoctorListActivity.this);
			}
		};
		
		// header logo/text clicked 

		public void headerClicked (View button) {
			
		}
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
		
		@Override
		 public void onStart() {
		  super.onStart();

		  	// Bound in onStart because the subclass sets its layout after super.onCreate. Missing
		  	// footer buttons are skipped.
		  	View footerMenuButton = findViewById(R.id.footer_menu_button); 
		  	if (footerMenuButton != null) footerMenuButton.setOnClickListener(menuButtonClickListener);
		  	View footerLogoButton = findViewById(R.id.footer_logo_button); 
		  	if (footerLogoButton != null)footerLogoButton.setOnClickListener(footerLogoButtonClickListener);
		  	

		  // enable Flurry Analytics
		  FlurryAnalyticsHelper.startSession(this);
		  
		  // add the advert
		  if (appInfo.showAd()) {
			  AdListener listener = new PocketDoctorAdListener(this, R.id.AdBanner);
			  // The banner is added only when this app's info allows adverts.
			  AdMobHelper.insertAd(this, AdSize.BANNER, R.id.AdBanner,listener );
		  }
			
			
		 }

		 @Override
		 public void onStop() {
		  // Ends the session started in onStart.
		  super.onStop();

		  // disable Flurry Analytics
		  FlurryAnalyticsHelper.endSession(this);
		 }
	
	/**
	 * 
	 * Constructs a View for the list row. 
	 * 
	 * This is intended to be called from getView in an ArrayAdapter.
	 * 
	 * The row uses the default list row layout, and a click listener that starts
	 * {@code newActivityClass} is bound to the row's TextView.
	 *
	 *@param activity the {@link ListActivity} we are operating in (normally {@code this}). This is needed so that we can make a new {@link Intent}
	 *@param data a {@link List} of objects. 
	 *@param position the position of this object within {@code data}
	 *@param rowTextViewId the id of the {@link TextView} within the row
	 *@param convertView
	 *@param newActivityClass the {@link Activity} we wish to start onClick.
	 * An extra called {@code id} is included when starting the new {@link Activity}, holding the value of {@link Titled#getId()}.
	 * 
	 */
	protected View getPdView(Activity activity, List<T> data, int position, int rowTextViewId, View convertView, Class newActivityClass) {
		// Passes only the "id" extra, which is read through getId, with the default row layout.
		return getPdView(activity, data, position, rowTextViewId, R.layout.list_row_1, convertView, newActivityClass, new String[] {ID});
	}
	
	/**
	 * 
	 * As previous method, but allows additional extras to be passed on to the next {@link Activity}
	 * 
	 * This should be list of field names. Corresponding getters should exist for any field names.
	 * 
	 * 
	 */
	protected View getPdView(Activity activity, List<T> data, int position, int rowTextViewId, View convertView, Class newActivityClass, String[] extras) {
		return getPdView(activity, data, position, rowTextViewId, R.layout.list_row_1, convertView, newActivityClass, extras);
	}
	
	/**
	 * 
	 * As previous method, but this allows a different list row layout id to be set.
	 */
	protected View getPdView(Activity activity, List<T> data, int position, int rowTextViewId, int defaultRowLayoutId, View convertView, Class newActivityClass, String[] propertyExtras) {
		return getPdView(activity, data, position, rowTextViewId, defaultRowLayoutId, convertView, newActivityClass, propertyExtras, null);
	}
	
	
	/**
	 * This is the master method with all the parameters. All others are overloads. 
	 * 
	 * @param nonPropertyExtras key value HashMap of extra bundles to be added to the next {@link Activity} 
	 */
	protected View getPdView(Activity activity, List<T> data, int position, int rowTextViewId, int defaultRowLayoutId, View originalView, Class newActivityClass, String[] propertyExtras, HashMap<String, String> nonPropertyExtras) {
		
		 // Recycled rows keep whatever layout they were inflated with, so every row should share
		 // the same defaultRowLayoutId.
		 View v = originalView; 
	       
	       if (v == null) {
	    	
	    	   LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		         
	    	   v = li.inflate(defaultRowLayoutId, null);
	       }	         
		       
		       final T t = data.get(position);
		        
		       // A null element leaves the row as inflated or recycled, with no text or listener
		       // change.
		       if (t != null) {
		        	
		        final TextView tt = (TextView) v.findViewById(rowTextViewId);
		        
		        if (tt != null) {
			        	 tt.setText(t.getTitle());
		        } 			        
				         
		         tt.setOnClickListener(
		            		 
		 		    new View.OnClickListener() {
		    	        public void onClick(View view) {
		    	            Intent intent = 
		    	              new Intent(activity.getBaseContext(), newActivityClass);
		    	            
		    	            
		    	            // Properties are read when the row is tapped, not when it is built. A
		    	            // property that cannot be read is put as a null extra.
		    	            for (String propertyExtra : propertyExtras) {		    	            	
		    	                intent.putExtra(propertyExtra, getProperty(t, propertyExtra));
		    	            }
		    	            
		    	            // Added after the property extras, so a key present in both ends up
		    	            // with the map's value.
		    	            if (nonPropertyExtras!=null) {	
		    	            	for (Map.Entry<String, String> entry : nonPropertyExtras.entrySet()) {
		    	            		intent.putExtra(entry.getKey(), entry.getValue());
			    	            }	
		    	            }
		    	            
		    	            activity.startActivity(intent);   
		    	        	
		    	        }           
		    	    });
		         
		       }
		        
		       return v;
	}
	
	// reads a property through its getter, e.g. "id" -> getId()
	private Serializable getProperty(Object o, String fieldName) {
		Serializable s = null;
		Method method = null;
		
		StringBuilder methodSb = new StringBuilder("get");
		// Locale.ENGLISH keeps "id" becoming "getId" on every device locale. An empty name throws
		// here, outside the try.
		methodSb.append(fieldName.substring(0,1).toUpperCase(Locale.ENGLISH));
		methodSb.append(fieldName.substring(1, fieldName.length()));
		
		
		Class c = o.getClass();
		
		try 
		{
		  method = c.getDeclaredMethod(methodSb.toString());
		  s = (Serializable)method.invoke(o);
		} 
		catch (Exception ex) { 
			System.out.println(ex);
		}
		
		return s;
		
	}
	
}
