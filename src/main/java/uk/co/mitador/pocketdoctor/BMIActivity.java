/*
 * Computes body mass index from a height, weight and age entered in metric or imperial units, and
 * shows a category message in a dialog. Listeners wired in onCreate keep two fields current:
 * units, flipped by the unit button through setUnitType, and gender, set by the radio group. On
 * calculate, the three inputs are parsed and any value that is not positive is rejected. Imperial
 * input is converted to centimetres and kilograms, and the metric routine picks a message from
 * gender-specific thresholds. One AlertDialog, built once, serves for both the error and the
 * result.
 */
package uk.co.mitador.pocketdoctor;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.DecimalFormat;

import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;

public class BMIActivity extends PocketDoctorActivity {

    public static final int UNIT_TYPE_METRIC = 100;
    public static final int UNIT_TYPE_IMPERIAL = 101;

    public static final int GENDER_MALE = 200;
    public static final int GENDER_FEMALE = 201;

    TextView heightUnitTextView;
    TextView weightUnitTextView;
    Button unitTypeButton;
    RadioGroup genderRadioGroup;
    EditText heightEditText;
    EditText weightEditText;
    EditText ageEditText;
    /**
     * Created once in onCreate; every calculation overwrites its title and message before calling
     * show.
     */
    AlertDialog resultDialog;

    private String BMISeriousUnder = "This is seriously underweight. You may have an eating disorder and should seek advice.";
    private String BMIUnder     = "A little underweight but you are probably fine. Beware of losing more weight.";
    private String BMIOKW       = "You are in the healthy range for women.";
    private String BMIOKM       = "You are in the healthy range for men.";
    private String BMIOver      = "Technically overweight; you will feel and look better if you manage to lose weight but there are no serious health hazards from a having BMI in this range.";
    private String BMIObese     = "This is the obese range, greatly increasing your risk of heart disease, diabetes and arthritis. You owe it to yourself to seek help on weight loss.";

    /**
     * Starting state. onCreate sets units again through setUnitType, and gender changes only when
     * the radio group reports a newly checked id.
     */
    private int units = UNIT_TYPE_METRIC;
    private int gender = GENDER_MALE;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi_main);

        // The two unit labels and the toggle button must be looked up before the setUnitType call
        // below, because it writes text to all three.
        heightUnitTextView = (TextView) findViewById(R.id.bmi_lbl_height_unit);
        weightUnitTextView = (TextView) findViewById(R.id.bmi_lbl_weight_unit);

        unitTypeButton = (Button) findViewById(R.id.bmi_btn_unit_toggle);
        unitTypeButton.setOnClickListener(unitButtonOnClickListener);

        // set default unit type
        setUnitType(UNIT_TYPE_METRIC);

        Button calculateButton = (Button) findViewById(R.id.bmi_btn_calculate);
        calculateButton.setOnClickListener(calculateButtonClickListener);

        genderRadioGroup = (RadioGroup) findViewById(R.id.bmi_radiogrp_gender);
        genderRadioGroup.setOnCheckedChangeListener(genderRadioCheckedChangeListener);

        heightEditText = (EditText)findViewById(R.id.bmi_txt_height);
        weightEditText = (EditText)findViewById(R.id.bmi_txt_weight);
        ageEditText    = (EditText)findViewById(R.id.bmi_txt_age);

        // A null listener on OK simply dismisses the dialog.
        resultDialog = new AlertDialog.Builder(this)
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }

    /* ********************************************************************
       CLASS EVENT HANDLERS
     * ********************************************************************/
    private View.OnClickListener unitButtonOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // toggle unit type between metric/imperial when the button is pressed
            if (units == UNIT_TYPE_METRIC) {
                setUnitType(UNIT_TYPE_IMPERIAL);
            } else {
                setUnitType(UNIT_TYPE_METRIC);
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener genderRadioCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any checked id other than the male radio counts as female.
            if (checkedId == R.id.bmi_radio_male) {
                gender = GENDER_MALE;
            } else {
                gender = GENDER_FEMALE;
            }
        }
    };

    private View.OnClickListener calculateButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            calculateBMI();
        }
    };

    /* ********************************************************************
       CLASS METHODS
     * ********************************************************************/

    public void calculateBMI() {

        // Blank or unparsable text becomes 0 here, so it fails the positivity check below instead
        // of throwing.
        double height = convertToDouble(heightEditText.getText().toString());
        double weight = convertToDouble(weightEditText.getText().toString());
        // Integer.parseInt does not trim spaces or accept decimals, so an age typed as 30.5 parses
        // to 0 and the form is rejected.
        int age       = convertToInt(ageEditText.getText().toString());

        // make sure all fields are filled
        if (!(height > 0 && weight > 0 && age > 0)) {
            resultDialog.setTitle("Oops!");
            resultDialog.setMessage("Please key in all the fields.");
            resultDialog.show();

        } else {
            if (this.units == UNIT_TYPE_METRIC) {
                calculateBMIInMetricUnits(height, weight, age, this.gender);
            } else {
                calculateBMIInImperialUnits(height, weight, age, this.gender);
            }
        }
    }

    /**
     * Height is in feet (1 ft = 30.48 cm) and weight in pounds (1 lb = 0.45359 kg). For example, 6
     * ft and 180 lb become 182.88 cm and about 81.65 kg, which gives a BMI near 24.4.
     */
    public void calculateBMIInImperialUnits(double height, double weight , int age , int gender) {
        // convert from Imperial units to Metric
        double metricHeight = height * 30.48D;
        double metricWeight = weight * 0.45359D;

        // calculate BMI using metric unit
        calculateBMIInMetricUnits(metricHeight, metricWeight, age, gender);
    }

    /**
     * Expects centimetres and divides by 100 to get metres before squaring. For example, 170 cm
     * and 70 kg give 70 / 2.89 ≈ 24.2, which is healthy for men (below 25) but overweight for
     * women (24 and up).
     */
    public void calculateBMIInMetricUnits(double height, double weight , int age , int gender) {
        // bmiIndex = kg / m ^ 2
        double bmiIndex = weight / ((height/100D) * (height/100D));

        String message = "";

        // The checks run in ascending order, so each band reaches from the previous threshold up
        // to its own: 16, 18, 25, 30 for men and 16, 19, 24, 30 for women. Any value of 30 or more
        // gets the obese message because it also exceeds 29.
        if (gender == GENDER_MALE) {
            if ( bmiIndex < 16D ) {
                message = this.BMISeriousUnder;
            } else if ( bmiIndex < 18D ) {
                message = this.BMIUnder;
            } else if ( bmiIndex < 25D ) {
                message = this.BMIOKM;
            } else if ( bmiIndex < 30D ) {
                message = this.BMIOver;
            } else if ( bmiIndex > 29D ) {
                message = this.BMIObese;
            }
        } else {
            if ( bmiIndex < 16D ) {
                message = this.BMISeriousUnder;
            } else if ( bmiIndex < 19D ) {
                message = this.BMIUnder;
            } else if ( bmiIndex < 24D ) {
                message = this.BMIOKW;
            } else if ( bmiIndex < 30D ) {
                message = this.BMIOver;
            } else if ( bmiIndex > 29D ) {
                message = this.BMIObese;
            }
        }

        // The pattern #.# keeps at most one decimal and drops a trailing zero, so 24.22 shows as
        // 24.2 and 25.0 as 25.
        DecimalFormat doubleFormatter = new DecimalFormat("#.#");

        resultDialog.setTitle("Your BMI is: " + doubleFormatter.format(bmiIndex));
        resultDialog.setMessage(message);
        resultDialog.show();

    }

    /**
     * Returns 0.0 for null, blank or non-numeric text; Double.parseDouble itself ignores leading
     * and trailing spaces.
     */
    private double convertToDouble(String str) {
        double returnValue = 0.0D;

        if (str == null || str.trim().length() == 0) {
            returnValue = 0.0D;
        } else {
            try {
                returnValue = Double.parseDouble(str);
            } catch ( NumberFormatException e ) {
                returnValue = 0.0D;
            }
        }

        return returnValue;
    }

    /**
     * Same contract as convertToDouble for whole numbers; out-of-range input also yields 0.
     */
    private int convertToInt(String str) {
        int returnValue = 0;

        if (str == null || str.trim().length() == 0) {
            returnValue = 0;
        } else {
            try {
                returnValue = Integer.parseInt(str);
            } catch ( NumberFormatException e ) {
                returnValue = 0;
            }
        }

        return returnValue;
    }

    /**
     * Any code other than UNIT_TYPE_IMPERIAL is treated as metric. The button label always names
     * the other system, the one a tap switches to.
     */
    private void setUnitType(int unitType) {
        if (unitType == UNIT_TYPE_IMPERIAL) {
            units = UNIT_TYPE_IMPERIAL;

            // change labels
            heightUnitTextView.setText("ft");
            weightUnitTextView.setText("lb");

            // display metric units on button
            unitTypeButton.setText("kg/cm");
        } else {
            units = UNIT_TYPE_METRIC;

            // change labels
            heightUnitTextView.setText("cm");
            weightUnitTextView.setText("kg");

            // display imperial units on button
            unitTypeButton.setText("ft/lb");
        }
    }
}
