/*
 * Fills shared screen chrome of an activity: the header button's icon and text, and an intro
 * section of two text lines and an image. The resource-id overload of setIntroSection resolves its
 * strings and passes them to the string overload, which hides each part that has no content.
 */
package uk.co.mitador.pocketdoctor.shared.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.mitador.pocketdoctor.R;

public class UIHelper {


	public static void setHeader(Activity activity, int iconDrawableId,
			int headerTextId) {

		Button headerButton = (Button) activity.findViewById(R.id.btn_header);

		// An id of zero or below leaves icon null, so setCompoundDrawables clears any left
		// drawable. Bounds are set because setCompoundDrawables draws with the drawable's own
		// bounds.
		Drawable icon = null;
		if (iconDrawableId > 0) {
			icon = activity.getResources().getDrawable(iconDrawableId);
			icon.setBounds(0, 0, icon.getIntrinsicWidth(),
					icon.getIntrinsicHeight());
		}

		headerButton.setCompoundDrawables(icon, null, null, null);
		
		String headerText = null;
		if (headerTextId > 0) {
			headerText = activity.getResources().getString(headerTextId);
		}
		
		headerButton.setText(headerText);
	}

	public static void setIntroSection(Activity activity,
			int topIntroTextId, int bottomIntroTextId,
			int rightIconDrawableId) {

		String topIntroText = null;
		String bottomIntroText = null;

		// A failed lookup, such as id 0, is swallowed and leaves the text null, so the string
		// overload then hides that line.
		try {
			topIntroText = activity.getResources().getString(topIntroTextId);
		} catch (Exception excpt) {
		}

		try {
			bottomIntroText = activity.getResources().getString(
					bottomIntroTextId);
		} catch (Exception excpt) {
		}

		setIntroSection(activity, topIntroText, bottomIntroText, rightIconDrawableId);
	}

	public static void setIntroSection(Activity activity, String topIntroText,
			String bottomIntroText, int rightIconDrawableId) {

		TextView topTextView = (TextView) activity.findViewById(R.id.general_intro_primary_txt);
		TextView bottomTextView = (TextView) activity.findViewById(R.id.general_intro_secondary_txt);
		ImageView imageView = (ImageView) activity.findViewById(R.id.general_intro_img);

		// A view missing from the layout is skipped. Null text or a zero icon id sets that view to
		// GONE.
		if (topTextView != null) {
			topTextView.setText(topIntroText);
			if (topIntroText == null) {
				topTextView.setVisibility(View.GONE);
			}
		} 
		if (bottomTextView != null) {
			bottomTextView.setText(bottomIntroText);
			if (bottomIntroText == null) {
				bottomTextView.setVisibility(View.GONE);
			}
		}
		if (imageView != null) {
			imageView.setImageResource(rightIconDrawableId);
			if (rightIconDrawableId == 0) {
				imageView.setVisibility(View.GONE);
			}
		}
	}

}
