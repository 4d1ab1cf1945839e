/*
 * Runs the health encyclopedia home screen. It stacks two lists and shows only one at a time:
 * body-zone sections, shown at start, and search results. A search starts from the keyboard's
 * search action or the search button. A blank term switches back to the sections; any other term
 * is queried through HealthEncDao, shown as entries and logged as an analytics event. Tapping a
 * section opens EntryListActivity and tapping an entry opens EntryActivity, each with ids and
 * names as intent extras, while the A–Z tab opens AzActivity. Each switch reloads the shown list
 * from the readable database.
 */
package uk.co.mitador.pocketdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.mitador.pocketdoctor.healthEnc.AzActivity;
import uk.co.mitador.pocketdoctor.healthEnc.EntryActivity;
import uk.co.mitador.pocketdoctor.healthEnc.EntryListActivity;
import uk.co.mitador.pocketdoctor.healthEnc.dao.HealthEncDao;
import uk.co.mitador.pocketdoctor.healthEnc.model.Entry;
import uk.co.mitador.pocketdoctor.healthEnc.model.Section;
import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;

public class HealthEncActivity extends PocketDoctorActivity {

    /**
     * Created in onCreate; each query passes it the database from getReadableDb().
     */
    private HealthEncDao healthEncDao;
    private ListView bodyZoneList;
    private ListView searchResultList;
    private EditText searchField;
    private Button bodyZoneTabButton;
    private Button aToZTabButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.health_enc_main);

        healthEncDao = new HealthEncDao();

        bodyZoneList = (ListView)findViewById(R.id.health_enc_list_body_zone);
        searchResultList = (ListView)findViewById(R.id.health_enc_list_search_result);

        searchField = (EditText)findViewById(R.id.health_enc_txt_search);
        searchField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, which consumes it; other editor actions
                // fall through to default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v);
                    handled = true;
                }
                return handled;
            }
        });

        ImageButton searchButton = (ImageButton)findViewById(R.id.health_enc_btn_search);
        searchButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                search(v);
            }
        });

        bodyZoneTabButton = (Button) findViewById(R.id.health_enc_btn_body_zone);
        // Marks the body zone tab as selected, matching the list shown at start.
        bodyZoneTabButton.setSelected(true);
        bodyZoneTabButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                bodyZoneButtonClicked(v);
            }
        });

        aToZTabButton = (Button) findViewById(R.id.health_enc_btn_a_to_z);
        aToZTabButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                aToZButtonClicked(v);
            }
        });

        showBodyZoneList();
    }

    public void bodyZoneButtonClicked(View v) {
        // Acts only while search results are showing; tapping it while the sections are already
        // visible does nothing.
        if (bodyZoneList.getVisibility() == View.GONE) {
            // Clearing the field keeps the box from showing a term whose results are no longer on
            // screen.
            searchField.setText("");
            showBodyZoneList();
        }
    }

    /**
     * Unlike the body zone tab, this leaves both lists as they are and opens a separate activity.
     */
    public void aToZButtonClicked(View v) {
        Intent intent =new Intent(this, AzActivity.class);
        startActivity(intent);
    }

    public void search(View v) {
        String searchTerm = searchField.getText().toString();

        // A term of only spaces counts as blank; any other term is searched and logged exactly as
        // typed, spaces included.
        if (searchTerm == null || searchTerm.trim().length() <= 0) {
            showBodyZoneList();
        } else {
            showSearchList(searchTerm);
        }

        // hide virtual keyboard
        InputMethodManager mgr = (InputMethodManager)HealthEncActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs on both paths, so the keyboard closes even when a blank term brings back the
        // sections.
        mgr.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    /**
     * Builds a new adapter on every search, so the list always shows the latest query's results.
     */
    private void showSearchList(String searchTerm) {
        List<Entry> entries = healthEncDao.search(getReadableDb(), searchTerm);
        searchResultList.setAdapter(new EntryAdapter(this, R.id.row_text, entries));
        // The visibility swap below hides the sections and reveals the results; showBodyZoneList
        // does the exact reverse.
        searchResultList.requestFocus();
        bodyZoneList.setVisibility(View.GONE);
        searchResultList.setVisibility(View.VISIBLE);

        // record event
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("Search Term", searchTerm);
        FlurryAgent.onEvent("Health Enc Search", parameters);
    }

    private void showBodyZoneList() {
        List<Section> sections = healthEncDao.getSections(getReadableDb());
        bodyZoneList.setAdapter(new SectionAdapter(this, R.id.row_text, sections));
        bodyZoneList.requestFocus();
        searchResultList.setVisibility(View.GONE);
        bodyZoneList.setVisibility(View.VISIBLE);
    }

    private class EntryAdapter extends ArrayAdapter<Entry> {

        private List<Entry> entries;
        private int textViewResourceId;

        public EntryAdapter(Context context, int textViewResourceId, List<Entry> entries) {
            super(context, textViewResourceId, entries);

            this.entries = entries;
            this.textViewResourceId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Reuses the recycled row when one is given and inflates list_row_1 otherwise;
            // textViewResourceId names the TextView inside it.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_row_1, null);
            }

            // Final so the click listener created below can capture the entry for this position.
            final Entry entry = entries.get(position);

            if (entry != null) {

                TextView tv = (TextView) v.findViewById(textViewResourceId);
                if (tv != null) {
                    tv.setText(entry.getTitle());
                    // Set on each bind, so a recycled row opens the entry now at its position, not
                    // the one it showed before.
                    tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Inside the anonymous listener, this refers to the listener, so the
                            // context comes from the enclosing activity's getBaseContext().
                            Intent intent = new Intent(getBaseContext(), EntryActivity.class);
                            intent.putExtra("entryId", entry.getId());
                            intent.putExtra("entryName", entry.getEntryName());
                            intent.putExtra("sectionName", entry.getSectionName());
                            startActivity(intent);
                        }

                    });
                }
            }

            return v;
        }
    }

    private class SectionAdapter extends ArrayAdapter<Section> {

        private List<Section> sections;
        private int textViewResourceId;

        public SectionAdapter(Context context, int textViewResourceId, List<Section> sections) {
            super(context, textViewResourceId, sections);

            this.sections = sections;
            this.textViewResourceId = textViewResourceId;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.list_row_1, null);
            }

            // Final for capture by the click listener; the section's id and name become the extras
            // sent to EntryListActivity.
            final Section section = sections.get(position);

            if (section != null) {

                TextView tv = (TextView) v.findViewById(textViewResourceId);
                if (tv != null) {
                    tv.setText(section.getTitle());
                    tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getBaseContext(), EntryListActivity.class);
                            intent.putExtra("sectionId", section.getId());
                            intent.putExtra("sectionName", section.getSectionName());
                            startActivity(intent);
                        }

                    });
                }
            }

            return v;
        }
    }
}
