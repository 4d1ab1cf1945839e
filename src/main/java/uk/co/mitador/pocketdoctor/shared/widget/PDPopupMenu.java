/*
 * Shows a focusable drop-down menu of the app's supported services, followed by upgrade (lite
 * only), about and terms entries; tapping an entry starts that service's activity. The constructor
 * builds and measures the content view first, so the PopupWindow can take its measured size.
 * showAsDropDown marks the anchor selected, and onDismiss, registered as the dismiss listener,
 * clears it, with anchorView the state shared between them.
 */
package uk.co.mitador.pocketdoctor.shared.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfoFactory;
import uk.co.mitador.pocketdoctor.shared.app.PDLiteAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDService;

public class PDPopupMenu implements PopupWindow.OnDismissListener {

	private Activity activity;
	private PopupWindow pw;
	private View anchorView;
	
	public PDPopupMenu(Activity activity) {
		this.activity = activity;
		
		View contentView = this.initPopupContentView();
		
		// The true argument makes the window focusable. Width and height come from the measure
		// pass in initPopupContentView, so that pass must run before this line.
		pw = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setOnDismissListener(this);
	}
	
	public void showAsDropDown(View anchor) {
		this.anchorView = anchor;
		
		// Places the popup 8 pixels below the anchor with no horizontal shift.
		pw.showAsDropDown(anchor, 0, 8);
		anchorView.setSelected(true);
	}
	
	@Override
	public void onDismiss() {
		if (anchorView != null) {
			anchorView.setSelected(false);
		}
	}
	
	private View initPopupContentView () {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_menu, null);
		
		ListView menuList = (ListView)view.findViewById(R.id.popup_menu_list);
		
		PDAppInfo appInfo = PDAppInfoFactory.getAppInfoByPackageName(activity.getBaseContext().getPackageName());
		// Copies the supported services into a new list, so the entries appended below leave the
		// app info's own list unchanged.
		List<PDService> supportedServices = new ArrayList<PDService>(appInfo.getSupportedService());
		
		// Only the lite package gets the upgrade entry. About and terms are appended for every
		// variant, so they always end the menu.
		if (appInfo.getPackageName().equalsIgnoreCase(PDLiteAppInfo.PACKAGE_NAME)) {
			supportedServices.add(PDService.UPGRADE_TO_PRO);
		}
		
		supportedServices.add(PDService.ABOUT);
		supportedServices.add(PDService.TANDC);
		
		menuList.setAdapter(new MenuListAdapter(this.activity, R.id.popup_menu_item_text, supportedServices));
	
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		// Measures at exactly the display width and at most the display height, so the popup spans
		// the screen and its height fits the list, capped at the screen height.
		view.measure(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(display.getHeight(), View.MeasureSpec.AT_MOST));  

		
		return view;
	}
	
	private class MenuListAdapter extends ArrayAdapter<PDService> {
		private List<PDService> services;
		
		public MenuListAdapter(Context context, int textViewResourceId, List<PDService> services) {
			super(context, textViewResourceId, services);
			this.services = services;
		}
		
		 @Override
		 public View getView(int position, View convertView, ViewGroup parent) {
			 
	         View v = convertView;
	            
	         // Reuses convertView when the list recycles a row, and inflates popup_menu_item only
	         // when there is none.
	         if (v == null) {
	             LayoutInflater vi =
	                 (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	             v = vi.inflate(R.layout.popup_menu_item, null);
	         }
	            
	         final PDService service = this.services.get(position);
	         
	         if (service != null) {
	        	 TextView tv = (TextView) v.findViewById(R.id.popup_menu_item_text);
	        	 
	        	 if (tv != null) {
	        		 tv.setText(service.getName());
	        		 tv.setCompoundDrawables(getPopupMenuIconDrawable(service), null, null, null);
	        		 // A new listener is attached on every bind, so a recycled row launches the
	        		 // service for its current position.
	        		 tv.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(activity.getBaseContext(), service.getStartupActivityClass());
							activity.startActivity(intent);
						}
	        		 });
	        	 }
	         }
	            
	         return v;
	     }
		 
		
		/**
		 * Maps each known service to its icon and falls back to a list arrow for any other value.
		 * Bounds are set to the intrinsic size because setCompoundDrawables needs explicit bounds.
		 */
		private Drawable getPopupMenuIconDrawable(PDService service) {
			Resources res = activity.getResources();
			Drawable icon;
			
			if (service == PDService.HEALTH_ENCYCLOPEDIA) {
				icon = res.getDrawable(R.drawable.ic_health_encyclopedia);
			} else if (service == PDService.DOCTOR_Q) {
				icon = res.getDrawable(R.drawable.ic_qa);
			} else if (service == PDService.SYMPTOMS_ANALYSER) {
				icon = res.getDrawable(R.drawable.ic_symptoms_analyser);
			} else if (service == PDService.SEXUAL_HEALTH) {
				icon = res.getDrawable(R.drawable.ic_sexual_health);
			} else if (service == PDService.FIRSTAID) {
				icon = res.getDrawable(R.drawable.ic_firstaid);
			} else if (service == PDService.BMI_TOOLS) {
				icon = res.getDrawable(R.drawable.ic_bmi_tool);
			} else if (service == PDService.UPGRADE_TO_PRO) {
				icon = res.getDrawable(R.drawable.ic_upgrade);
			} else if (service == PDService.ABOUT) {
				icon = res.getDrawable(R.drawable.ic_about);
			} else if (service == PDService.TANDC) {
				icon = res.getDrawable(R.drawable.ic_tandc);
			} else {
				icon = res.getDrawable(R.drawable.ic_list_arrow);				
			}
			
			if (icon != null) {
				icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
			}
			
			return icon;
		}
	}
}
