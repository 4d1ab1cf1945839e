/*
 * Walks the health encyclopedia on the shipped database: body zone to section, entry and datum
 * screens, the search box, and the A–Z list with its letter spinner. A helper reads every row's
 * text from a list, another reads whether a tab is selected. The tests check which tab stays
 * highlighted on each screen, that either tab opens the other mode from anywhere, and how search
 * swaps the zone list for results.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import uk.co.mitador.pocketdoctor.healthEnc.AzActivity;
import uk.co.mitador.pocketdoctor.healthEnc.DataActivity;
import uk.co.mitador.pocketdoctor.healthEnc.EntryActivity;
import uk.co.mitador.pocketdoctor.healthEnc.EntryListActivity;

/** The health encyclopedia: body zones, search and A–Z, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class HealthEncActivityTest {

    /**
     * Collects the row_text of every adapter row in order, so lists can be compared as a whole.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(Screens.text(Screens.row(list, i), R.id.row_text));
        }
        return titles;
    }

    /**
     * A tab marks the active mode through its selected state.
     */
    private static boolean selected(Activity activity, int tab) {
        return activity.findViewById(tab).isSelected();
    }

    @Test
    public void bodyZoneOpensSectionThenEntryThenDatumAndTabsSwitchEverywhere() {
        HealthEncActivity home = Screens.open(0, HealthEncActivity.class);
        ListView sections = Screens.list(home, R.id.health_enc_list_body_zone);
        // Zones appear in this fixed order, not alphabetically.
        assertEquals(Arrays.asList("Head", "Chest", "Abdomen"), titles(sections));
        // Index 1 is Chest, so the section screen below is Chest's.
        Screens.tap(sections, 1, R.id.row_text);

        EntryListActivity section = Screens.next(home, EntryListActivity.class);
        assertEquals("Chest", Screens.text(section.getWindow().getDecorView(), R.id.health_enc_section_name));
        assertEquals(Arrays.asList("Asthma", "Bronchitis"), titles(section.getListView()));
        Screens.tap(section.getListView(), 0, R.id.row_text);

        EntryActivity entry = Screens.next(section, EntryActivity.class);
        assertEquals("Chest", Screens.text(entry.getWindow().getDecorView(), R.id.health_enc_section_name));
        assertEquals("Asthma", Screens.text(entry.getWindow().getDecorView(), R.id.health_enc_entry_name));
        // The entry screen lists its data names; tapping index 0 opens Symptoms.
        assertEquals(Arrays.asList("Symptoms", "Treatment", "Triggers"), titles(entry.getListView()));
        Screens.tap(entry.getListView(), 0, R.id.row_text);

        DataActivity datum = Screens.next(entry, DataActivity.class);
        View page = datum.getWindow().getDecorView();
        assertEquals("Asthma", Screens.text(page, R.id.health_enc_entry_name));
        assertEquals("Symptoms", Screens.text(page, R.id.health_enc_data_name));
        assertTrue(Screens.text(page, R.id.health_enc_data_content).startsWith("Wheezing, breathlessness"));

        // On all four screens the body-zone tab is selected and the A–Z tab is not; pressing A–Z
        // opens the A–Z screen, and its body-zone tab leads back home.
        for (Activity screen : new Activity[] {home, section, entry, datum}) {
            assertTrue(selected(screen, R.id.health_enc_btn_body_zone));
            assertFalse(selected(screen, R.id.health_enc_btn_a_to_z));
            screen.findViewById(R.id.health_enc_btn_a_to_z).performClick();
            AzActivity az = Screens.next(screen, AzActivity.class);
            az.findViewById(R.id.health_enc_btn_body_zone).performClick();
            Screens.next(az, HealthEncActivity.class);
        }
    }

    /**
     * Searches by button and by the keyboard's search action, then clears the search two ways.
     * Results are entries, found through their data: a datum's name ("Fever") or a word in its
     * content.
     */
    @Test
    public void searchFindsTermsInDataNamesAndContentAndBlankOrBodyZoneTabShowSectionsAgain() {
        HealthEncActivity home = Screens.open(0, HealthEncActivity.class);
        EditText field = (EditText) home.findViewById(R.id.health_enc_txt_search);
        ListView sections = Screens.list(home, R.id.health_enc_list_body_zone);
        ListView results = Screens.list(home, R.id.health_enc_list_search_result);

        // a datum's whole name
        field.setText("Fever");
        home.findViewById(R.id.health_enc_btn_search).performClick();
        // A search hides the zone list and shows the result list in its place.
        assertEquals(View.GONE, sections.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        // "Fever" is a datum's name, so the result is its entry, Appendicitis, not the datum.
        assertEquals(Arrays.asList("Appendicitis"), titles(results));
        // Each search sends an analytics event carrying the search term.
        assertTrue(Screens.analytics().contains("event Health Enc Search {Search Term=Fever}"));
        Screens.tap(results, 0, R.id.row_text);
        EntryActivity entry = Screens.next(home, EntryActivity.class);
        assertEquals("Appendicitis", Screens.text(entry.getWindow().getDecorView(), R.id.health_enc_entry_name));
        assertEquals(Arrays.asList("Symptoms", "Fever", "Treatment"), titles(entry.getListView()));

        // a word inside content, next to punctuation, through the keyboard's search action
        field.setText("wheezing");
        // The keyboard's search action runs the same search as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Asthma"), titles(results));

        // A field of only spaces counts as blank: the zone list comes back and results are hidden.
        field.setText("  ");
        home.findViewById(R.id.health_enc_btn_search).performClick();
        assertEquals(View.VISIBLE, sections.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        field.setText("cough");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Compared as sets, since result order is not fixed.
        assertEquals(new TreeSet<String>(Arrays.asList("Asthma", "Bronchitis")), new TreeSet<String>(titles(results)));
        // The body-zone tab also ends a search and empties the field.
        home.findViewById(R.id.health_enc_btn_body_zone).performClick();
        assertEquals(View.VISIBLE, sections.getVisibility());
        assertEquals("", field.getText().toString());
    }

    /**
     * Builds the A–Z screen through an ActivityController so the test can pause and resume it.
     * After the pause, a spinner pick must still load entries.
     */
    @Test
    public void azListsEntriesByFirstLetterAndKeepsTheAzTabOnEntryAndDatum() {
        // setup() runs create, start and resume, leaving the screen active.
        ActivityController<AzActivity> controller = Robolectric.buildActivity(AzActivity.class).setup();
        AzActivity az = controller.get();
        assertTrue(selected(az, R.id.health_enc_btn_a_to_z));
        // Before any pick, the list holds Appendicitis and Asthma; compared as sets.
        assertEquals(new TreeSet<String>(Arrays.asList("Appendicitis", "Asthma")), new TreeSet<String>(titles(az.getListView())));

        // the screen closes its database when paused; a later pick opens it again
        controller.pause().resume();
        ((Spinner) az.findViewById(R.id.spinner)).setSelection(12);
        // Robolectric queues the spinner's selection callback on the main looper; idling runs it
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After the pick at position 12 only Migraine is listed.
        assertEquals(Arrays.asList("Migraine"), titles(az.getListView()));

        Screens.tap(az.getListView(), 0, R.id.row_text);
        EntryActivity entry = Screens.next(az, EntryActivity.class);
        // An entry reached from A–Z still shows its section name, Head.
        assertEquals("Head", Screens.text(entry.getWindow().getDecorView(), R.id.health_enc_section_name));
        // The A–Z tab stays selected on the entry screen and on the datum screen below.
        assertTrue(selected(entry, R.id.health_enc_btn_a_to_z));
        assertFalse(selected(entry, R.id.health_enc_btn_body_zone));
        Screens.tap(entry.getListView(), 1, R.id.row_text);
        DataActivity datum = Screens.next(entry, DataActivity.class);
        assertEquals("Treatment", Screens.text(datum.getWindow().getDecorView(), R.id.health_enc_data_name));
        assertTrue(selected(datum, R.id.health_enc_btn_a_to_z));
        assertFalse(selected(datum, R.id.health_enc_btn_body_zone));
    }
}
