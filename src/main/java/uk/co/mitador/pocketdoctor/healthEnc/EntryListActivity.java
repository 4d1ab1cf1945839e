/*
 * Lists the entries of one body-zone section. onCreate titles the screen with sectionName from the
 * inherited extras and loads the section's entries by sectionId through the inherited
 * healthEncDao. Each row opens EntryActivity with entryId, entryName and sectionName. The
 * body-zone tab is shown selected here whichever screen opened this one.
 */
package uk.co.mitador.pocketdoctor.healthEnc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import uk.co.mitador.pocketdoctor.HealthEncActivity;
import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.healthEnc.model.Entry;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;

public class EntryListActivity extends PocketDoctorListActivity<Entry> {
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_enc_section);
		((TextView) findViewById(R.id.health_enc_section_name)).setText(extras.getString("sectionName"));
        // The cast needs sectionId to have been stored as an Integer.
        List <Entry> entries = healthEncDao.getEntries(getReadableDb(), (Integer)extras.get("sectionId"));
        setListAdapter(new EntryAdapter(this, R.id.row_text, entries));
        Button bodyZoneTabButton = (Button) findViewById(R.id.health_enc_btn_body_zone);
        // Unlike EntryActivity, this screen reads no tabSelected extra, so the body-zone tab is
        // always selected.
        bodyZoneTabButton.setSelected(true);
        bodyZoneTabButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {bodyZoneButtonClicked(v); } });
        Button aToZTabButton = (Button) findViewById(R.id.health_enc_btn_a_to_z);
        aToZTabButton.setOnClickListener(new View.OnClickListener(){public void onClick(View view) { aToZButtonClicked(view);}});
	}

    /**
     * Starts the body-zone screen as a new activity, with no extras.
     */
    public void bodyZoneButtonClicked(View view) {
        Intent intent = new Intent(this, HealthEncActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the A-to-Z screen as a new activity, also with no extras.
     */
    public void aToZButtonClicked(View view) {
        Intent intent = new Intent(this, AzActivity.class);
        startActivity(intent);
    }
	
	 private class EntryAdapter extends ArrayAdapter<Entry> {

        private List<Entry> entries;

        public EntryAdapter(Context context, int textViewResourceId, List<Entry> entries) {
            super(context, textViewResourceId, entries);
            this.entries = entries;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This call supplies no tabSelected value, unlike AzActivity's adapter, and
            // EntryActivity selects body zone when it finds none.
            return getPdView(EntryListActivity.this, entries, position, R.id.row_text, R.layout.list_row_2,
                    convertView, EntryActivity.class, new String[]{"entryId","entryName","sectionName"});
        }
    }
}
