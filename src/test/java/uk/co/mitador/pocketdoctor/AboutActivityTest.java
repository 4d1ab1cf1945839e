/*
 * Starts the About, Terms & Conditions and Upgrade screens on the lite build and checks what each
 * shows or does. A recursive helper walks a screen's view tree to find text that has no fixed view
 * id. The upgrade test reads the intent the button starts, then makes Robolectric refuse
 * unresolvable intents to check the screen survives with no store app.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About, Terms & Conditions and Upgrade to PRO on the lite variant. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Depth-first search: true as soon as any TextView in the tree shows exactly the given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Only ViewGroups have children to descend into; other views end the branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached when neither this view nor any descendant matches.
        return false;
    }

    @Test
    public void aboutShowsTheVariantIconNameAndInstalledVersion() throws Exception {
        AboutActivity about = Screens.start(AboutActivity.class);
        View page = about.getWindow().getDecorView();
        assertEquals("About", Screens.text(page, R.id.text_header_btn));
        assertEquals(R.drawable.icon_lite,
                Screens.resourceOf(((ImageView) about.findViewById(R.id.about_app_icon)).getDrawable()));
        assertEquals("Pocket Doctor Lite", Screens.text(page, R.id.about_app_name));
        // Compares the installed package's versionName with the shown text, so the screen's
        // version tracks the package rather than a fixed string.
        assertEquals("1.0", about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName);
        assertEquals("1.0", Screens.text(page, R.id.about_app_version));
    }

    @Test
    public void termsShowTheirTitleAndText() {
        TAndCActivity terms = Screens.start(TAndCActivity.class);
        View page = terms.getWindow().getDecorView();
        assertEquals("Terms & Conditions", Screens.text(page, R.id.text_header_btn));
        assertTrue(shows(page, terms.getString(R.string.t_and_c_text1)));
        assertTrue(shows(page, terms.getString(R.string.t_and_c_text2)));
    }

    @Test
    public void upgradeButtonOpensTheProStorePage() {
        UpgradeActivity upgrade = Screens.start(UpgradeActivity.class);
        upgrade.findViewById(R.id.upgrade_btn).performClick();
        Intent intent = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is the market scheme with the PRO package name appended, here ending in
        // ".pro".
        assertEquals("market://details?id=uk.co.mitador.pocketdoctor.pro", intent.getDataString());

        // a device with no store app: the tap leaves the screen open
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves; the screen's catch keeps it open.
        upgrade.findViewById(R.id.upgrade_btn).performClick();
        assertFalse(upgrade.isFinishing());
    }
}
