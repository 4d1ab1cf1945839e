/*
 * Shows the terms and conditions screen by inflating the tandc layout and labelling its header
 * button with the terms title.
 */
package uk.co.mitador.pocketdoctor;

import android.os.Bundle;
import android.widget.Button;

import uk.co.mitador.pocketdoctor.shared.PocketDoctorActivity;

public class TAndCActivity extends PocketDoctorActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.tandc);

		Button headerText = (Button) this.findViewById(R.id.text_header_btn);
		headerText.setText(R.string.t_and_c);
	}
	
}
