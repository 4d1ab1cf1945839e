// Stand-in for the old ad SDK's com.google.ads.AdSize, which no package registry serves.
package com.google.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
