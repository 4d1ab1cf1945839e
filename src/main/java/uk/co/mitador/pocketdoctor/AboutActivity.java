/*
 * Shows the About screen. It sets the header button's label, then fills in the app icon and name
 * from resource ids supplied by the inherited appInfo. Last, it shows the installed package's
 * versionName.
 */
package uk.co.mitador.pocketdoctor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;

public class AboutActivity extends PocketDoctorActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);

        // Shown if the package lookup throws; the lookup asks for this app's own package name.
        String version = "n/a";
        try {
            PackageInfo pInfo;
            // Only versionName is read from the returned PackageInfo.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // never catch that
        }

        Button textHeaderText = (Button) findViewById(R.id.text_header_btn);
        textHeaderText.setText(R.string.about);

        ImageView iconImageView = (ImageView) findViewById(R.id.about_app_icon);
        iconImageView.setImageResource(appInfo.getAppIconDrawableId());
        TextView appNameTextView = (TextView) findViewById(R.id.about_app_name);
        appNameTextView.setText(appInfo.getAppNameStringResourceId());
        TextView appVersionTextView = (TextView) findViewById(R.id.about_app_version);
        appVersionTextView.setText(version);
    }
}
