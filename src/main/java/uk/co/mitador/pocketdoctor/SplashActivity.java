/*
 * Declares an activity that adds nothing to the platform Activity base class.
 */
package uk.co.mitador.pocketdoctor;

import android.app.Activity;

public class SplashActivity extends Activity {
}
