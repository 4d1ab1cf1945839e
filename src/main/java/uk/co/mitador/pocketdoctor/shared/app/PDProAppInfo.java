/*
 * Describes the pro app variant: of the three variants it is the only one whose showAd returns
 * false, and it offers the most services, adding symptoms analysis and sexual health to the lite
 * set.
 */
package uk.co.mitador.pocketdoctor.shared.app;

import java.util.Arrays;
import java.util.List;

import uk.co.mitador.pocketdoctor.R;

public class PDProAppInfo extends PDAppInfo {
	public static final String PACKAGE_NAME = "uk.co.mitador.pocketdoctor.pro";
	/**
	 * The order here is the order in which the services appear in the returned list.
	 */
	private static final List<PDService> SUPPORTED_SERVICES = Arrays.asList(
			PDService.HEALTH_ENCYCLOPEDIA, PDService.DOCTOR_Q, PDService.BMI_TOOLS,
			PDService.SYMPTOMS_ANALYSER, PDService.SEXUAL_HEALTH);

	public PDProAppInfo() {
		super(PACKAGE_NAME);
	}

	@Override
	public int getAppIconDrawableId() {
		return R.drawable.ic_about_pro;
	}

	@Override
	public int getAppNameStringResourceId() {
		return R.string.app_name_pro;
	}

	@Override
	public boolean showAd() {
		return false;
	}

	@Override
	public List<PDService> getSupportedService() {
		return SUPPORTED_SERVICES;
	}
}
