/*
 * Starts the start screen under the test runner and prints the package name, then each menu row's
 * button label.
 */
package uk.co.mitador.pocketdoctor;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Not a test: the README's start command. Launches StartupActivity and prints its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void launch() {
        StartupActivity activity = Screens.start(StartupActivity.class);
        ListView menu = activity.getListView();
        System.out.println(activity.getPackageName() + " menu:");
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Rows come fresh from the adapter, so rows the list has not laid out still print.
            System.out.println("  " + Screens.text(Screens.row(menu, i), R.id.main_row_button));
        }
    }
}
