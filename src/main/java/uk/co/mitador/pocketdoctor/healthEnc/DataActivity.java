/*
 * Shows one item of an encyclopedia entry, its name and content, under the entry's title. onCreate
 * reads everything from the launching intent's extras. tabSelected decides which tab looks
 * selected, dataId loads the item through a new HealthEncDao, and entryName becomes the title. The
 * two tab buttons start HealthEncActivity or AzActivity.
 */
package uk.co.mitador.pocketdoctor.healthEnc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import uk.co.mitador.pocketdoctor.HealthEncActivity;
import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.healthEnc.dao.HealthEncDao;
import uk.co.mitador.pocketdoctor.healthEnc.model.Datum;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;

public class DataActivity extends PocketDoctorActivity {

	private Datum datum;
	private Datum nextDatum;
	private Datum previousDatum;
	protected HealthEncDao healthEncDao;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_enc_data);
        // extras must be non-null, because every value below is read from it.
        Bundle extras = getIntent().getExtras();
		//Tabs
		Button bodyZoneTabButton = (Button) findViewById(R.id.health_enc_btn_body_zone);
		bodyZoneTabButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {bodyZoneButtonClicked(v); } });
        Button aToZTabButton = (Button) findViewById(R.id.health_enc_btn_a_to_z);
        aToZTabButton.setOnClickListener(new View.OnClickListener(){public void onClick(View view) { aToZButtonClicked(view);}});
        String tabSelected = extras.getString("tabSelected");
        // Only "ATOZ" in any letter case selects the A-to-Z tab: "atoz" selects it, while null or
        // any other text selects the body-zone tab.
        if(tabSelected != null && tabSelected.equalsIgnoreCase("ATOZ")) {
            aToZTabButton.setSelected(true);
        } else {
            bodyZoneTabButton.setSelected(true);
        }
        //Content
        healthEncDao = new HealthEncDao();
        // The cast needs dataId to have been stored as an Integer; a missing key gives null, which
        // is passed to getDatum unchanged.
        Integer datumId = (Integer)extras.get("dataId");
        datum = healthEncDao.getDatum(databaseLifecycleService.getReadableDatabase(), datumId);
        TextView entryTitle = (TextView) findViewById(R.id.health_enc_entry_name);
        entryTitle.setText(extras.getString("entryName"));
        TextView dataName = (TextView) findViewById(R.id.health_enc_data_name);
        // The result of getDatum is used without a null check, so dataId must match a stored item.
        dataName.setText(datum.getDataName());
        TextView dataContent = (TextView) findViewById(R.id.health_enc_data_content);
        dataContent.setText(datum.getDataContent());
    }
        
        /**
         * Opens the body-zone screen as a new activity on top of this one, with no extras.
         */
        public void bodyZoneButtonClicked(View view) {
            Intent intent = new Intent(this, HealthEncActivity.class);
            startActivity(intent);
    	}

        /**
         * Opens the A-to-Z screen the same way, also with no extras.
         */
        public void aToZButtonClicked(View view) {
            Intent intent = new Intent(this, AzActivity.class);
            startActivity(intent);
        }
        
        private void previousDatum(View button){
        	Intent intent = new Intent(getBaseContext(), DataActivity.class);
	        intent.putExtra("dataId", previousDatum.getDataId());
	        startActivity(intent);
        }
        
        private void nextDatum(View button){
        	Intent intent = new Intent(getBaseContext(), DataActivity.class);
	        intent.putExtra("dataId", nextDatum.getDataId());
	        startActivity(intent);
        }
}
