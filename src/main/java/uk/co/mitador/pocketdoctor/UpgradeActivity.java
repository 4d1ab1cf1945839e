package uk.co.mitador.pocketdoctor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;
import uk.co.mitador.pocketdoctor.shared.app.PDProAppInfo;

/**
 * Tells what the PRO version adds; its button opens the PRO version's store page.
 */
public class UpgradeActivity extends PocketDoctorActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upgrade);

        findViewById(R.id.upgrade_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + PDProAppInfo.PACKAGE_NAME)));
            }
        });
    }
}
