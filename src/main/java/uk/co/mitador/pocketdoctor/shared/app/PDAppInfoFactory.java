/*
 * Maps a package name, ignoring case, to the matching app-info variant; any unrecognised name gets
 * the lite variant, and a null name throws.
 */
package uk.co.mitador.pocketdoctor.shared.app;

public class PDAppInfoFactory {
	public static PDAppInfo getAppInfoByPackageName(String packageName) {
		return packageName.equalsIgnoreCase(PDProAppInfo.PACKAGE_NAME) ? new PDProAppInfo()
				: packageName.equalsIgnoreCase(PDLiteAppInfo.PACKAGE_NAME) ? new PDLiteAppInfo()
						: packageName.equalsIgnoreCase(PDFirstAidAppInfo.PACKAGE_NAME) ? new PDFirstAidAppInfo()
								: new PDLiteAppInfo(); // unknown packages fall back to the lite app
	}
}
