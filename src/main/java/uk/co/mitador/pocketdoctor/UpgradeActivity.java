package uk.co.mitador.pocketdoctor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;
import uk.co.mitador.pocketdoctor.shared.app.PDProAppInfo;

/**
 * Tells what the PRO version adds; its button opens the PRO version's store page, where a store app
 * is installed.
 */
public class UpgradeActivity extends PocketDoctorActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upgrade);

        findViewById(R.id.upgrade_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + PDProAppInfo.PACKAGE_NAME)));
                } catch (ActivityNotFoundException e) {
                    // no store app on this device: the screen stays as it is
                }
            }
        });
    }
}
