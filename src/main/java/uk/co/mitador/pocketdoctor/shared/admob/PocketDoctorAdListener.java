/*
 * Listens for banner ad results and shows or hides one view of the given activity to match, so the
 * view takes space only after an ad has arrived.
 */
package uk.co.mitador.pocketdoctor.shared.admob;

import android.app.Activity;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class PocketDoctorAdListener implements AdListener {
    Activity mActivity;
    int mViewId;

    public PocketDoctorAdListener(Activity activity, int viewId) {
        mActivity = activity;
        mViewId = viewId;
    }

    @Override
    public void onDismissScreen(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        // GONE rather than INVISIBLE also gives up the layout space the view held.
        mActivity.findViewById(mViewId).setVisibility(View.GONE);
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }

    @Override
    public void onPresentScreen(Ad ad) {
    }

    @Override
    public void onReceiveAd(Ad ad) {
        mActivity.findViewById(mViewId).setVisibility(View.VISIBLE);
    }
}
