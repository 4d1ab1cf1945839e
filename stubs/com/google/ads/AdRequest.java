// Stand-in for the old ad SDK's com.google.ads.AdRequest, which no package registry serves.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        NO_FILL
    }
}
