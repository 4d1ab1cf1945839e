/*
 * Shows one encyclopedia entry as a list of its data items. onCreate reads tabSelected,
 * sectionName, entryName and entryId from the inherited extras field and highlights the matching
 * tab. It then loads the entry's data through the inherited healthEncDao and lists them. Each row
 * opens DataActivity and passes tabSelected on, so the chosen tab stays highlighted on the next
 * screen.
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

import java.util.HashMap;
import java.util.List;

import uk.co.mitador.pocketdoctor.HealthEncActivity;
import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.healthEnc.model.Datum;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorListActivity;

public class EntryActivity extends PocketDoctorListActivity<Datum> {

	/**
	 * Kept as a field because DataAdapter reads it for each row long after onCreate has returned.
	 */
	protected String tabSelected;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_enc_entry);
		//Tabs
        Button bodyZoneTabButton = (Button) findViewById(R.id.health_enc_btn_body_zone);
        bodyZoneTabButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {bodyZoneButtonClicked(v); } });
        Button aToZTabButton = (Button) findViewById(R.id.health_enc_btn_a_to_z);
        aToZTabButton.setOnClickListener(new View.OnClickListener(){public void onClick(View view) { aToZButtonClicked(view);}});
		// As in DataActivity, only "ATOZ", ignoring case, selects the A-to-Z tab; null or any
		// other text selects body zone.
		tabSelected = extras.getString("tabSelected");
		if(tabSelected != null && tabSelected.equalsIgnoreCase("ATOZ")) {
            aToZTabButton.setSelected(true);
        } else {
            bodyZoneTabButton.setSelected(true);
        }
        //Content
		((TextView) findViewById(R.id.health_enc_section_name)).setText(extras.getString("sectionName"));
		((TextView) findViewById(R.id.health_enc_entry_name)).setText(extras.getString("entryName"));
        // The cast needs entryId to have been stored as an Integer.
        List<Datum> data = healthEncDao.getData(getReadableDb(), (Integer)extras.get("entryId"));
        setListAdapter(new DataAdapter(this, R.id.row_text, data));
	}

    public void bodyZoneButtonClicked(View view) {
        Intent intent = new Intent(this, HealthEncActivity.class);
        startActivity(intent);
    }

    public void aToZButtonClicked(View view) {
        Intent intent = new Intent(this, AzActivity.class);
        startActivity(intent);
    }
	
	private class DataAdapter extends ArrayAdapter<Datum> {

        private List<Datum> datas;

        public DataAdapter(Context context, int textViewResourceId, List<Datum> datas) {
            super(context, textViewResourceId, datas);
            this.datas = datas;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HashMap<String, String> nonPropertyExtra = new HashMap<String, String>(1);
            // The value goes into the map unchanged, null included when this screen was opened
            // without one.
            nonPropertyExtra.put("tabSelected", tabSelected);
            // Of these names, DataActivity reads dataId to load the item and entryName for its
            // title; list_row_2 is the row layout.
            return getPdView(EntryActivity.this, datas, position, R.id.row_text, R.layout.list_row_2,
                    convertView, DataActivity.class, new String[]{"entryId","dataId","entryName"}, nonPropertyExtra);
        }
    }
}
