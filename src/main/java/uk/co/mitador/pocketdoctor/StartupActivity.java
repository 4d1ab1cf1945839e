/*
 * Builds the start screen, with one button per service that appInfo reports as supported. Each
 * button gets its service's title and an icon from getServiceIconDrawable. A click starts the
 * activity class that the service names.
 */
package uk.co.mitador.pocketdoctor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.List;

import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;
import uk.co.mitador.pocketdoctor.shared.app.PDService;

public class StartupActivity extends PocketDoctorListActivity<PDService> {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);

		// R.id.main_row_button names the button that getView looks up inside each inflated
		// main_row.
		this.setListAdapter(new ServiceListAdapter(this, R.id.main_row_button,
				appInfo.getSupportedService()));

	}


	/**
	 * Compares the service against each known PDService in turn. A service that matches none gets
	 * null back, and its button then shows no left icon.
	 */
	private Drawable getServiceIconDrawable(PDService service) {
		Resources resources = this.getResources();
		Drawable image = null;

		if (service == PDService.HEALTH_ENCYCLOPEDIA) {
			image = resources.getDrawable(R.drawable.ic_menu_health_encyclopedia);
		}
		if (service == PDService.DOCTOR_Q) {
			image = resources.getDrawable(R.drawable.ic_menu_qa);
		}
		if (service == PDService.SYMPTOMS_ANALYSER) {
			image = resources.getDrawable(R.drawable.ic_menu_symptoms_analyser);
		}
		if (service == PDService.SEXUAL_HEALTH) {
			image = resources.getDrawable(R.drawable.ic_menu_sexual_health);
		}
		if (service == PDService.FIRSTAID) {
			image = resources.getDrawable(R.drawable.ic_menu_firstaid);
		}
		if (service == PDService.BMI_TOOLS) {
			image = resources.getDrawable(R.drawable.ic_menu_bmi_tool);
		}
		
		// setCompoundDrawables draws a drawable only within bounds already set on it, so the
		// bounds are set here to the drawable's intrinsic size. Without this, the icon would not
		// appear.
		if (image != null) {
			image.setBounds(0, 0, image.getIntrinsicWidth(), image
					.getIntrinsicHeight());
		}

		return image;

	}

	private class ServiceListAdapter extends ArrayAdapter<PDService> {

		private List<PDService> services;
		private int textViewResourceId;

		public ServiceListAdapter(Context context, int textViewResourceId,
				List<PDService> services) {
			super(context, textViewResourceId, services);
			this.services = services;
			this.textViewResourceId = textViewResourceId;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A new main_row is inflated only when there is no recycled view to reuse.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.main_row, null);
			}
			final PDService service = services.get(position);
			if (service != null) {
				Button btn = (Button) v.findViewById(textViewResourceId);
				if (btn != null) {
					btn.setCompoundDrawables(getServiceIconDrawable(service),
							null, null, null);
					btn.setText(service.getTitle());
					btn.setCompoundDrawables(getServiceIconDrawable(service),
							null, null, null);
					// The anonymous listener captures the final service for this position. A
					// recycled button therefore gets a fresh listener aimed at its current
					// service.
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(StartupActivity.this, service
											.getStartupActivityClass());
							startActivity(intent);
						}
					});
				}
			}
			return v;
		}

	}
}
