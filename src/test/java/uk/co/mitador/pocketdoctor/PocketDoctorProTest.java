/*
 * Exercises the pro build: its start menu and popup menu, the symptoms analyser from category and
 * section spinners to a symptom's text, and the sexual health guide down three node pages. Helpers
 * read a view's text as null when it is hidden and render a spinner item at a position. Spinner
 * changes are followed by idling the main looper so dependent lists refresh before they are read.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.mitador.pocketdoctor.shared.NodeListActivity;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.CategoryListActivity;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.CauseActivity;
import uk.co.mitador.pocketdoctor.symptomsAnalyser.SymptomListActivity;

/** The pro variant (run against the pro build): its menu, no adverts, symptoms analyser and sexual health. */
@RunWith(RobolectricTestRunner.class)
public class PocketDoctorProTest {

    /**
     * null for a GONE view, so a test can tell hidden text from empty text.
     */
    private static String shown(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view.getVisibility() == View.GONE ? null : view.getText().toString();
    }

    /**
     * Builds the item view from the spinner's adapter with no view to reuse and reads its text.
     */
    private static String spinnerItem(Spinner spinner, int position) {
        return ((TextView) spinner.getAdapter().getView(position, null, spinner)).getText().toString();
    }

    @Test
    public void menuListsTheFiveProServicesWithNoAdvertAndNoUpgrade() {
        StartupActivity activity = Screens.start(StartupActivity.class);
        ListView menu = activity.getListView();
        String[] titles = {"Health Encyclopedia", "Doctor Q", "BMI Tools", "Symptoms Analyser", "Sexual Health"};
        // Exactly five services; each title is read from its row's main_row_button.
        assertEquals(titles.length, menu.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], Screens.text(Screens.row(menu, i), R.id.main_row_button));
        }
        // The pro AdBanner holds no views, unlike the first-aid build's single hidden one.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.AdBanner)).getChildCount());
        // The analytics session starts with the pro key.
        assertTrue(Screens.analytics().contains("start session pro-analytics-key"));

        // The footer button opens a popup; Robolectric returns the latest popup window.
        activity.findViewById(R.id.footer_menu_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(R.id.popup_menu_list);
        // The popup lists seven items; About is at index 5.
        assertEquals(7, items.getAdapter().getCount());
        assertEquals("About", ((TextView) Screens.row(items, 5)).getText().toString());
    }

    /**
     * Picks the second category and its second section, presses Go, then opens the second symptom.
     * Both later screens repeat the category and section names as intro texts.
     */
    @Test
    public void symptomsAnalyserGoesFromCategoryAndSectionToSymptomsAndCause() {
        CategoryListActivity categories = Screens.open(3, CategoryListActivity.class);
        Spinner category = (Spinner) categories.findViewById(R.id.symptom_spinner_category);
        Spinner section = (Spinner) categories.findViewById(R.id.symptom_spinner_section);
        // Two categories, Adults first.
        assertEquals(2, category.getAdapter().getCount());
        assertEquals("Adults", spinnerItem(category, 0));
        // Legs has no symptoms, so it is left out
        assertEquals(2, section.getAdapter().getCount());
        // For Adults the sections are Chest and Head and face, in that order.
        assertEquals("Chest", spinnerItem(section, 0));
        assertEquals("Head and face", spinnerItem(section, 1));

        // Selecting a category reloads the sections; the looper must run before the new list is
        // read.
        category.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after the change rather than reusing the earlier reference.
        section = (Spinner) categories.findViewById(R.id.symptom_spinner_section);
        // The second category's first section is Skin.
        assertEquals("Skin", spinnerItem(section, 0));
        section.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Go opens the symptoms of the chosen category and section.
        categories.findViewById(R.id.symptom_button_go).performClick();

        SymptomListActivity symptoms = Screens.next(categories, SymptomListActivity.class);
        // Category (Children) is the primary intro text and section (Stomach) the secondary.
        assertEquals("Children", shown(symptoms, R.id.general_intro_primary_txt));
        assertEquals("Stomach", shown(symptoms, R.id.general_intro_secondary_txt));
        ListView list = symptoms.getListView();
        // Two symptoms; Vomiting is at index 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Vomiting", Screens.text(Screens.row(list, 1), R.id.row_text));
        Screens.tap(list, 1, R.id.row_text);

        CauseActivity cause = Screens.next(symptoms, CauseActivity.class);
        assertEquals("Children", shown(cause, R.id.general_intro_primary_txt));
        assertEquals("Stomach", shown(cause, R.id.general_intro_secondary_txt));
        // The cause screen shows the symptom title and starts its body with the symptom's text.
        assertEquals("Vomiting", shown(cause, R.id.article_title));
        assertTrue(shown(cause, R.id.article_body).startsWith("Give small sips of fluid"));
    }

    /**
     * Descends topic list, Contraception root, Hormonal methods, The pill. At each node page the
     * first row is a header with the page's text, and the intro texts track the topic and the page
     * above.
     */
    @Test
    public void sexualHealthDrillsDownThroughTheNodeTree() {
        SexualHealthActivity topics = Screens.open(4, SexualHealthActivity.class);
        assertEquals("Sexual Health", shown(topics, R.id.btn_header));
        // The topic list shows a secondary intro line; node pages below may hide it.
        assertEquals("Choose a topic", shown(topics, R.id.general_intro_secondary_txt));
        ListView list = topics.getListView();
        // Two topics, Contraception first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Contraception", Screens.text(Screens.row(list, 0), R.id.row_text));
        Screens.tap(list, 0, R.id.row_text);

        NodeListActivity root = Screens.next(topics, NodeListActivity.class);
        assertEquals("Sexual Health", shown(root, R.id.btn_header));
        assertEquals("Contraception", shown(root, R.id.general_intro_primary_txt));
        // On the topic's root page the secondary intro is hidden, so shown returns null.
        assertEquals(null, shown(root, R.id.general_intro_secondary_txt));
        View header = Screens.row(root.getListView(), 0);
        // Row 0 is a header: on the root its title is hidden and only the text shows.
        assertEquals(View.GONE, header.findViewById(R.id.row_title).getVisibility());
        assertEquals("There are many methods; a clinic can help you choose.", Screens.text(header, R.id.row_text));
        // Three rows: the header plus two child pages.
        assertEquals(3, root.getListView().getAdapter().getCount());
        TextView child = (TextView) Screens.row(root.getListView(), 2);
        assertEquals("Hormonal methods", child.getText().toString());
        // A child page row is a plain TextView with the list-arrow drawable on its left.
        assertEquals(R.drawable.ic_list_arrow, Screens.resourceOf(child.getCompoundDrawables()[0]));
        child.performClick();

        NodeListActivity methods = Screens.next(root, NodeListActivity.class);
        // The primary intro stays the topic name at every depth.
        assertEquals("Contraception", shown(methods, R.id.general_intro_primary_txt));
        header = Screens.row(methods.getListView(), 0);
        // Below the root the header row shows its title, here the page's own title.
        assertEquals("Hormonal methods", Screens.text(header, R.id.row_title));
        assertEquals("The pill", Screens.text(Screens.row(methods.getListView(), 1), R.id.row_text));
        // Header plus two children; tapping row 1 opens The pill.
        assertEquals(3, methods.getListView().getAdapter().getCount());
        Screens.tap(methods.getListView(), 1, R.id.row_text);

        NodeListActivity pill = Screens.next(methods, NodeListActivity.class);
        assertEquals("Contraception", shown(pill, R.id.general_intro_primary_txt));
        // The secondary intro now names the parent page.
        assertEquals("Hormonal methods", shown(pill, R.id.general_intro_secondary_txt));
        // A page with no children shows only its header row.
        assertEquals(1, pill.getListView().getAdapter().getCount());
        assertEquals("The pill", Screens.text(Screens.row(pill.getListView(), 0), R.id.row_title));
    }
}
