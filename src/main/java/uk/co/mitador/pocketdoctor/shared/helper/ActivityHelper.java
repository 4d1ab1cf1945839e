/*
 * Starts StartupActivity from the given activity, using its base context, as the route back to the
 * home screen.
 */
package uk.co.mitador.pocketdoctor.shared.helper;

import android.app.Activity;
import android.content.Intent;

import uk.co.mitador.pocketdoctor.StartupActivity;

public class ActivityHelper {

	public static final void goToHome(Activity currentActivity) {
				Intent intent = new Intent(currentActivity.getBaseContext(), StartupActivity.class);
				currentActivity.startActivity(intent);
	}
}
