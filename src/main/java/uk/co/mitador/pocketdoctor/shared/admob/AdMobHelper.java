package uk.co.mitador.pocketdoctor.shared.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfoFactory;
import uk.co.mitador.pocketdoctor.shared.app.PDFirstAidAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDLiteAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDProAppInfo;

/**
 * Inserts a banner ad into the LinearLayout with layoutId, using the publisher id of the running
 * app variant.
 */
public class AdMobHelper {
    public static final void insertAd(Activity activity, AdSize adSize,
            int layoutId, AdListener adListener) {
        PDAppInfo appInfo = PDAppInfoFactory.getAppInfoByPackageName(activity
                .getPackageName());
        String publisherId;
        // The factory returns one of these three types, so the final else only runs for some other
        // PDAppInfo subclass, and then no ad is added.
        if (appInfo instanceof PDProAppInfo) {
            publisherId = activity.getString(R.string.pro_publisher_id);
        } else if (appInfo instanceof PDLiteAppInfo) {
            publisherId = activity.getString(R.string.lite_publisher_id);
        } else if (appInfo instanceof PDFirstAidAppInfo) {
            publisherId = activity.getString(R.string.firstaid_publisher_id);
        } else {
            return;
        }

        LinearLayout group = (LinearLayout) activity.findViewById(layoutId);
        // A missing layout is skipped. Adding only to an empty group means a repeated call does
        // not stack a second banner.
        if (group != null && group.getChildCount() <= 0) {
            // Create a banner ad. The ad size and ad unit ID must be set at construction time.
            AdView adView = new AdView(activity, adSize, publisherId);
            if (adListener != null) {
                adView.setAdListener(adListener);
            }
            // Add the AdView to the view hierarchy. The view will have no size until the ad is loaded.
            group.addView(adView);

            // Initiate a generic request to load it with an ad.
            AdRequest adRequest = new AdRequest();

            adView.loadAd(adRequest);
        }
    }
}
