/*
 * Chooses the analytics API key string resource that matches the running app variant, found from
 * the package name, and opens or closes analytics sessions through FlurryAgent. The one-argument
 * startSession resolves the key itself before delegating.
 */
package uk.co.mitador.pocketdoctor.shared.flurry;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import uk.co.mitador.pocketdoctor.R;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDAppInfoFactory;
import uk.co.mitador.pocketdoctor.shared.app.PDFirstAidAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDLiteAppInfo;
import uk.co.mitador.pocketdoctor.shared.app.PDProAppInfo;

public class FlurryAnalyticsHelper {

	/**
	 * Tests the variant with instanceof in the order pro, lite, first aid. Any other result,
	 * including null, falls through to the generic api_key resource.
	 */
	public static final String getAPIKey(Context context) {
		PDAppInfo appInfo = PDAppInfoFactory.getAppInfoByPackageName(context.getPackageName());
		
		if (appInfo instanceof PDProAppInfo) {
			return context.getString(R.string.pro_api_key);
		} else if (appInfo instanceof PDLiteAppInfo){
			return context.getString(R.string.lite_api_key);
		} else if (appInfo instanceof PDFirstAidAppInfo) {
			return context.getString(R.string.firstaid_api_key);
		}
		
		return context.getString(R.string.api_key);
	}
	
	public static final void startSession(Context context) {
		startSession(context, getAPIKey(context));
	}
	
	
	public static final void startSession(Context context, String apiKey) {
		FlurryAgent.onStartSession(context, apiKey);
	}
	
	public static final void endSession(Context context) {
		FlurryAgent.onEndSession(context);
	}
}
