/*
 * Describes one app variant: its package name, plus the icon, name resource, ad flag and service
 * list that each subclass supplies.
 */
package uk.co.mitador.pocketdoctor.shared.app;

import java.util.List;

public abstract class PDAppInfo {
    private String packageName;

    public PDAppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public abstract int getAppIconDrawableId();

    public abstract int getAppNameStringResourceId();

    public abstract boolean showAd();

    public abstract List<PDService> getSupportedService();
}
