/*
 * Stand-in for the ad SDK's AdListener (com.google.android.gms.ads), which no reachable registry
 * serves: the callbacks that the screens override, never called since no ad is fetched.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
