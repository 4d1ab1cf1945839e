/*
 * Shows one symptom cause article from intent extras, with title and body trimmed before display
 * and the category and section names in the intro section.
 */
package uk.co.mitador.pocketdoctor.symptomsAnalyser;

import android.os.Bundle;
import android.widget.TextView;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;
import uk.co.mitador.pocketdoctor.shared.helper.UIHelper;

public class CauseActivity extends PocketDoctorActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_cause);
		// All four string extras must be present, since title and data are trimmed without a null
		// check.
		Bundle extras = getIntent().getExtras();
		UIHelper.setIntroSection(this, extras.getString("categoryName"), extras.getString("sectionName"), 
				R.drawable.ic_banner_symptoms_analyser);
		
		((TextView)findViewById(R.id.article_title)).setText(extras.getString("title").trim() );
		((TextView)findViewById(R.id.article_body)).setText(extras.getString("data").trim() );
		
	}
}
