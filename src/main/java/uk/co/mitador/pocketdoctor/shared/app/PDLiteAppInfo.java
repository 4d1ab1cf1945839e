/*
 * Describes the lite app variant, which shows ads and offers the encyclopedia, Doctor Q and BMI
 * services; the factory also returns it for unknown package names.
 */
package uk.co.mitador.pocketdoctor.shared.app;

import java.util.Arrays;
import java.util.List;

import uk.co.mitador.pocketdoctor.R;

public class PDLiteAppInfo extends PDAppInfo {
	public static final String PACKAGE_NAME = "uk.co.mitador.pocketdoctor.lite";
	/**
	 * Fixed-size list built once; every getSupportedService call returns this same instance.
	 */
	private static final List<PDService> SUPPORTED_SERVICES = Arrays.asList(
			PDService.HEALTH_ENCYCLOPEDIA, PDService.DOCTOR_Q, PDService.BMI_TOOLS);

	public PDLiteAppInfo() {
		super(PACKAGE_NAME);
	}

	@Override
	public int getAppIconDrawableId() {
		return R.drawable.icon_lite;
	}

	@Override
	public int getAppNameStringResourceId() {
		return R.string.app_name_lite;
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
