/*
 * Checks the lite build under the Robolectric runner: the start menu's rows, icons and target
 * screens; the footer popup menu on two screens; the hidden banner and analytics session lines;
 * and the factory's choice of variant by package name. Rows come from each list's adapter through
 * the Screens helpers, and each read of an activity shadow's next started intent consumes it.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import uk.co.mitador.pocketdoctor.doctorQ.SituationActivity;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfoFactory;
import uk.co.mitador.pocketdoctor.shared.app.PDFirstAidAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDLiteAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDProAppInfo;

/** The lite variant: start menu, footer, adverts and analytics. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void menuListsLiteServicesWithTheirIconsAndOpensThem() {
        StartupActivity activity = Screens.start(StartupActivity.class);
        ListView menu = activity.getListView();
        String[] titles = {"Health Encyclopedia", "Doctor Q", "BMI Tools"};
        int[] icons = {R.drawable.ic_menu_health_encyclopedia, R.drawable.ic_menu_qa, R.drawable.ic_menu_bmi_tool};
        // Comparing counts first makes an extra row fail; the loop alone would only catch missing
        // ones.
        assertEquals(titles.length, menu.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            Button button = (Button) Screens.row(menu, i).findViewById(R.id.main_row_button);
            assertEquals(titles[i], button.getText().toString());
            // Index 0 of getCompoundDrawables is the left drawable, and its creation resource id
            // names the icon.
            assertEquals(icons[i], Screens.resourceOf(button.getCompoundDrawables()[0]));
        }
        // Both taps use one activity; since next() consumes the queued intent, the second call
        // sees only the Doctor Q start.
        Screens.tap(menu, 0, R.id.main_row_button);
        Screens.next(activity, HealthEncActivity.class);
        Screens.tap(menu, 1, R.id.main_row_button);
        Screens.next(activity, SituationActivity.class);
    }

    @Test
    public void footerMenuListsServicesUpgradeAboutAndTermsAndLogoGoesHome() {
        String[] titles = {"Health Encyclopedia", "Doctor Q", "BMI Tools", "Upgrade to PRO version", "About",
                "Terms & Conditions"};
        int[] icons = {R.drawable.ic_health_encyclopedia, R.drawable.ic_qa, R.drawable.ic_bmi_tool,
                R.drawable.ic_upgrade, R.drawable.ic_about, R.drawable.ic_tandc};
        Class<?>[] screens = {HealthEncActivity.class, SituationActivity.class, BMIActivity.class,
                UpgradeActivity.class, AboutActivity.class, TAndCActivity.class};
        // one screen of each base class: they wire the footer separately
        for (Activity activity : new Activity[] {Screens.start(BMIActivity.class), Screens.start(SituationActivity.class)}) {
            // The popup is looked up on the application shadow as the latest popup window.
            activity.findViewById(R.id.footer_menu_button).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            ListView items = (ListView) popup.getContentView().findViewById(R.id.popup_menu_list);
            assertEquals(titles.length, items.getAdapter().getCount());
            for (int i = 0; i < titles.length; i++) {
                TextView item = (TextView) Screens.row(items, i);
                assertEquals(titles[i], item.getText().toString());
                assertEquals(icons[i], Screens.resourceOf(item.getCompoundDrawables()[0]));
                item.performClick();
                // Reading the started intent right after each click pairs item i with screens[i].
                assertEquals(screens[i].getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
            // The logo leads back to the start screen from either base class.
            activity.findViewById(R.id.footer_logo_button).performClick();
            Screens.next(activity, StartupActivity.class);
        }
    }

    @Test
    public void screensHideTheBannerWhenNoAdComesAndRunAnAnalyticsSessionWithTheLiteKey() {
        for (Class<? extends Activity> type : new Class[] {BMIActivity.class, StartupActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            LinearLayout banner = (LinearLayout) controller.get().findViewById(R.id.AdBanner);
            // The banner's single child is the AdView, whose loadAd reports no fill to any set
            // listener, so the screen's listener is expected to hide the banner.
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, banner.getVisibility());
            // FlurryAgent logs the key it was given, so this shows the lite key reached
            // onStartSession.
            assertTrue(Screens.analytics().contains("start session lite-analytics-key"));
            assertFalse(Screens.analytics().contains("end session"));
            // Stopping the activity is what logs the end of the session.
            controller.stop();
            assertTrue(Screens.analytics().contains("end session"));
            // The log persists across loop passes, so clearing it stops the first screen's
            // end-session line from breaking the second pass's assertFalse.
            ShadowLog.clear();
        }
    }

    @Test
    public void factoryPicksTheVariantByPackageIgnoringCaseAndFallsBackToLite() {
        // Upper-case input shows that matching ignores case; an unknown package falls back to
        // lite.
        assertTrue(PDAppInfoFactory.getAppInfoByPackageName("UK.CO.MITADOR.POCKETDOCTOR.PRO") instanceof PDProAppInfo);
        assertTrue(PDAppInfoFactory.getAppInfoByPackageName("uk.co.mitador.pocketdoctor.firstaid") instanceof PDFirstAidAppInfo);
        assertTrue(PDAppInfoFactory.getAppInfoByPackageName("com.example.other") instanceof PDLiteAppInfo);
    }
}
