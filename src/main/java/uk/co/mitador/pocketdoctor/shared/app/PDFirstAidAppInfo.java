/*
 * Describes the first-aid app variant, which shows ads and offers only the first-aid service, with
 * its own icon and app name resources.
 */
package uk.co.mitador.pocketdoctor.shared.app;

import java.util.Arrays;
import java.util.List;

import uk.co.mitador.pocketdoctor.R;

public class PDFirstAidAppInfo extends PDAppInfo {
	public static final String PACKAGE_NAME = "uk.co.mitador.pocketdoctor.firstaid";
	/**
	 * Fixed-size list built once; every getSupportedService call returns this same instance.
	 */
	private static final List<PDService> SUPPORTED_SERVICES = Arrays.asList(
			PDService.FIRSTAID);

	public PDFirstAidAppInfo() {
		super(PACKAGE_NAME);
	}

	@Override
	public int getAppIconDrawableId() {
		return R.drawable.icon_firstaid;
	}

	@Override
	public int getAppNameStringResourceId() {
		return R.string.app_name_firstaid;
	}

	@Override
	public boolean showAd() {
		return true;
	}

	@Override
	public List<PDService> getSupportedService() {
		return SUPPORTED_SERVICES;
	}
}
