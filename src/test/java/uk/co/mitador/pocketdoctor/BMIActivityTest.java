/*
 * Drives the BMI calculator through its fields and buttons and reads each result from the alert
 * dialog it raises. A helper fills height, weight and age, presses Calculate and returns the
 * latest dialog's title and message joined by " / ". One test covers the unit toggle both ways
 * with results for men; the other switches gender bands and checks which inputs are refused.
 */
package uk.co.mitador.pocketdoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The BMI calculator: units, gender bands and the missing-field check. */
@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    /**
     * Reads a label or button's current text, used to see which units are active.
     */
    private static String label(BMIActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the fields, presses Calculate and returns the dialog's title and message. */
    private static String calculate(BMIActivity activity, String height, String weight, String age) {
        ((EditText) activity.findViewById(R.id.bmi_txt_height)).setText(height);
        ((EditText) activity.findViewById(R.id.bmi_txt_weight)).setText(weight);
        ((EditText) activity.findViewById(R.id.bmi_txt_age)).setText(age);
        // The click builds a dialog; getLatestAlertDialog returns the most recent one, so each
        // call reads its own result.
        activity.findViewById(R.id.bmi_btn_calculate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Title and message in one string let a test check both at once or split them on " / ".
        return shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage();
    }

    @Test
    public void metricByDefaultTogglesToImperialAndBackAndCalculatesForMen() {
        BMIActivity activity = Screens.open(2, BMIActivity.class);
        assertEquals("cm", label(activity, R.id.bmi_lbl_height_unit));
        assertEquals("kg", label(activity, R.id.bmi_lbl_weight_unit));
        assertEquals("ft/lb", label(activity, R.id.bmi_btn_unit_toggle));
        // Metric worked example: 70 / (1.75 × 1.75) = 70 / 3.0625 = 22.857, shown to one decimal
        // as 22.9, healthy for men.
        assertEquals("Your BMI is: 22.9 / You are in the healthy range for men.", calculate(activity, "175", "70", "30"));

        // Toggling switches both unit labels and makes the button offer the other system.
        activity.findViewById(R.id.bmi_btn_unit_toggle).performClick();
        assertEquals("ft", label(activity, R.id.bmi_lbl_height_unit));
        assertEquals("lb", label(activity, R.id.bmi_lbl_weight_unit));
        assertEquals("kg/cm", label(activity, R.id.bmi_btn_unit_toggle));
        // 6 ft = 182.88 cm, 150 lb = 68.04 kg
        assertEquals("Your BMI is: 20.3 / You are in the healthy range for men.", calculate(activity, "6", "150", "30"));

        // A second toggle returns to metric, so the button flips between two states.
        activity.findViewById(R.id.bmi_btn_unit_toggle).performClick();
        assertEquals("cm", label(activity, R.id.bmi_lbl_height_unit));
        assertEquals("ft/lb", label(activity, R.id.bmi_btn_unit_toggle));
    }

    /**
     * A height of 100 cm makes BMI equal the weight in kg (weight / 1²), so each weight below is
     * the BMI being tested. Men's bands apply until the female option is clicked.
     */
    @Test
    public void genderPicksTheBandsAndEveryFieldMustHoldANumber() {
        BMIActivity activity = Screens.start(BMIActivity.class);
        // 24.5: healthy for men, over the women's limit of 24
        assertEquals("You are in the healthy range for men.", calculate(activity, "100", "24.5", "40").split(" / ")[1]);
        // From here on, results use the women's bands.
        activity.findViewById(R.id.bmi_radio_female).performClick();
        // "Technically overweight" is 22 characters, so the substring tests just the opening of
        // the message.
        assertEquals("Technically overweight", calculate(activity, "100", "24.5", "40").split(" / ")[1].substring(0, 22));
        // 18.5: a little under for women, healthy for men
        assertEquals("A little underweight", calculate(activity, "100", "18.5", "40").split(" / ")[1].substring(0, 20));
        // A whole-number BMI is shown as "30", with no ".0"; 41 characters cover the title and the
        // start of the message.
        assertEquals("Your BMI is: 30 / This is the obese range", calculate(activity, "100", "30", "40").substring(0, 41));
        // 15 falls in the lowest band, whose message begins "This is seriously".
        assertEquals("This is seriously", calculate(activity, "100", "15", "40").split(" / ")[1].substring(0, 17));

        // The same error appears for an empty field, a non-numeric weight, and a decimal age, so
        // age must be a whole number while height and weight accept decimals such as 24.5.
        String oops = "Oops! / Please key in all the fields.";
        assertEquals(oops, calculate(activity, "", "70", "30"));
        assertEquals(oops, calculate(activity, "175", "seventy", "30"));
        assertEquals(oops, calculate(activity, "175", "70", "30.5"));
    }
}
