/*
 * Runs the first-aid build from its start screen into the guides and two levels of pages. Its
 * single menu item leads to a guide list, and each picked guide opens a node list whose rows are
 * child pages. The test also checks the start screen's hidden advert and the analytics session
 * key.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.mitador.pocketdoctor.shared.NodeListActivity;

/** The first-aid variant (run against the first-aid build): its menu, advert and guides. */
@RunWith(RobolectricTestRunner.class)
public class PocketDoctorFirstAidTest {

    @Test
    public void firstAidMenuOpensGuidesThatDrillDownUnderTheFirstAidHeader() {
        StartupActivity home = Screens.start(StartupActivity.class);
        // The first-aid menu has exactly one item.
        assertEquals(1, home.getListView().getAdapter().getCount());
        LinearLayout banner = (LinearLayout) home.findViewById(R.id.AdBanner);
        // The advert banner holds one view but is hidden (GONE).
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        // The analytics session starts with the first-aid key.
        assertTrue(Screens.analytics().contains("start session firstaid-analytics-key"));
        // The row is tapped on its main_row_button view, not on row_text.
        Screens.tap(home.getListView(), 0, R.id.main_row_button);

        FirstAidActivity guides = Screens.next(home, FirstAidActivity.class);
        assertEquals("First Aid", Screens.text(guides.getWindow().getDecorView(), R.id.btn_header));
        ListView list = guides.getListView();
        // Two guides; Choking is at index 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Choking", Screens.text(Screens.row(list, 1), R.id.row_text));
        Screens.tap(list, 1, R.id.row_text);

        NodeListActivity choking = Screens.next(guides, NodeListActivity.class);
        // The picked guide's title becomes the page's main intro text.
        assertEquals("Choking", Screens.text(choking.getWindow().getDecorView(), R.id.general_intro_primary_txt));
        // Row 1 is itself a TextView, so it is clicked directly instead of by id.
        TextView adults = (TextView) Screens.row(choking.getListView(), 1);
        assertEquals("Adults", adults.getText().toString());
        adults.performClick();

        NodeListActivity adultsPage = Screens.next(choking, NodeListActivity.class);
        // Deeper pages keep the "First Aid" header.
        assertEquals("First Aid", Screens.text(adultsPage.getWindow().getDecorView(), R.id.btn_header));
        // The Adults page lists three rows, the last being Abdominal thrusts.
        assertEquals(3, adultsPage.getListView().getAdapter().getCount());
        assertEquals("Abdominal thrusts", Screens.text(Screens.row(adultsPage.getListView(), 2), R.id.row_text));
    }
}
