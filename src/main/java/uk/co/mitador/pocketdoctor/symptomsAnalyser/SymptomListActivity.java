/*
 * Lists the symptoms of one section, queried through the inherited dao with the inherited fkId,
 * and opens CauseActivity for a tapped symptom. Category and section names come from the inherited
 * extras, are shown in the intro section and are forwarded with the symptom's id, title and data.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.model.Symptom;

public class SymptomListActivity extends PocketDoctorListActivity<Symptom>{
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_list);
		
		List<Symptom> symptoms = symptomsAnalyserDao.getSymptoms(getReadableDb(), this.fkId);
		// The symptom_list layout given to the adapter is not used for rows, because getView
		// inflates list_row_2 itself.
		setListAdapter(new SymptomAdapter(this, R.layout.symptom_list, symptoms));
		UIHelper.setIntroSection(this, extras.getString("categoryName"), extras.getString("sectionName"),
				R.drawable.ic_banner_symptoms_analyser);

	}

	/**
	 *  custom SymptomAdapter
	 *
	 */
	private class SymptomAdapter extends ArrayAdapter<Symptom> {

		private List<Symptom> symptoms;

		public SymptomAdapter(Context context, int textViewResourceId, List<Symptom> symptoms) {
			super(context, textViewResourceId, symptoms);
			this.symptoms = symptoms;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and only a null convertView triggers inflating list_row_2.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.list_row_2, null);
			}
			final Symptom symptom = this.symptoms.get(position);
			if (symptom != null) {
				TextView tt = (TextView) v.findViewById(R.id.row_text);
				if (tt != null) {
					tt.setText(symptom.getTitle());
				}
				// The listener sits on the row text and is replaced on every bind, so a recycled
				// row opens the symptom for its current position.
				tt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(getBaseContext(), CauseActivity.class);
						intent.putExtra("id",symptom.getId());
						intent.putExtra("title",symptom.getTitle());
						intent.putExtra("data",symptom.getData());
						// Forwards this screen's own names so CauseActivity shows the same intro
						// lines.
						intent.putExtra("categoryName", extras.getString("categoryName"));
						intent.putExtra("sectionName",  extras.getString("sectionName"));
						startActivity(intent);
					}
				});
			}
			return v;
		}
	}
}
