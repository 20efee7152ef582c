/*
 * Stand-in for the ad SDK's AdSize (com.google.android.gms.ads), which no reachable registry
 * serves: the banner size that the screens ask for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
