/*
 * Stand-in for the ad SDK's InterstitialAd (com.google.android.gms.ads), which no reachable
 * registry serves: the screens set it up, and loading an ad fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
