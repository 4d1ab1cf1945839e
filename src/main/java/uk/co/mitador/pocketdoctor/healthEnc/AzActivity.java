/*
 * The A-to-Z tab of the health encyclopedia, where a spinner filled from R.array.az_array drives
 * the entry list below it. Each time a non-empty item is chosen, onItemSelected queries entries
 * for that item through the inherited healthEncDao and replaces the list adapter. Each row opens
 * EntryActivity with a tabSelected value of "ATOZ", so the next screens keep this tab highlighted.
 * The body-zone button opens HealthEncActivity, and the A-to-Z button does nothing.
 */
package uk.co.mitador.pocketdoctor.healthEnc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.HashMap;
import java.util.List;

import uk.co.mitador.pocketdoctor.HealthEncActivity;
import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.healthEnc.model.Entry;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;

public class AzActivity extends PocketDoctorListActivity<Entry> {

	private Button bodyZoneTabButton;
	private Button aToZTabButton;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_enc_az);
        bodyZoneTabButton = (Button) findViewById(R.id.health_enc_btn_body_zone);
		bodyZoneTabButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {bodyZoneButtonClicked(v); } });
		aToZTabButton = (Button) findViewById(R.id.health_enc_btn_a_to_z);
		// This screen is the A-to-Z tab, so that button is always shown selected.
		aToZTabButton.setSelected(true);
		aToZTabButton.setOnClickListener(new View.OnClickListener(){public void onClick(View view) { aToZButtonClicked(view);}});

		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.az_array,android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
				// An empty spinner item is ignored, which leaves the previous list on screen, or
				// no list at all.
				if (!"".equals(parent.getItemAtPosition(pos).toString())) {
					String selected = parent.getItemAtPosition(pos).toString();
					// The selected item's own text is the query key; picking "B" passes "B" to
					// getByAlphabet.
					List<Entry> entries = healthEncDao.getByAlphabet(getReadableDb(), selected);
					// Each selection builds a new adapter and swaps in the whole list rather than
					// updating the old one.
					EntryAdapter aa = new EntryAdapter(AzActivity.this, R.id.row_text, entries);
					setListAdapter(aa);
				}
			}

			@Override
			public void onNothingSelected(AdapterView parent) {
				// Do nothing.
			}
		});

	}

	public void bodyZoneButtonClicked(View view) {
		Intent intent = new Intent(this, HealthEncActivity.class);
		startActivity(intent);
	}

	public void aToZButtonClicked(View view) {
		// do nothing, already on this tab
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The database service is closed each time this screen leaves the foreground, after the
		// superclass has handled the pause.
		databaseLifecycleService.close();
	}
	
	private class EntryAdapter extends ArrayAdapter<Entry> {

        private List<Entry> entries;

        public EntryAdapter(Context context, int textViewResourceId, List<Entry> entries) {
            super(context, textViewResourceId, entries);
            this.entries = entries;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HashMap<String, String> nonPropertyExtra = new HashMap<String, String>(1);
            // "ATOZ" is the value EntryActivity and DataActivity compare, ignoring case, to select
            // the A-to-Z tab; any other value, or none, selects body zone.
            nonPropertyExtra.put("tabSelected", "ATOZ");
            // These names match the extras EntryActivity reads: entryId to load the data, and
            // entryName and sectionName for its titles.
            return getPdView(AzActivity.this, entries, position, R.id.row_text, R.layout.list_row_1,
                    convertView, EntryActivity.class, new String[]{"entryId","entryName","sectionName"}, nonPropertyExtra);
        }
    }
}
