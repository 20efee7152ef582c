/*
 * The start screen: one button each for the saved Aadhaar records, the saved images and the other
 * apps. interstitialAd is shared by every screen, each of which sets it in loadInterstitialAd.
 */
package com.alnovex.aadharscanner;

import android.content.Intent;
import android.os.Bundle;

import com.alnovex.aadharscanner.moreapps.MoreAppsActivity;
import com.alnovex.aadharscanner.saveAadhar.SavedImagesActivity;
import com.alnovex.aadharscanner.saveAadhar.SavedTextAadharData;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.BaseActivity;

public class MainActivity extends BaseActivity {
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openOnClick(R.id.button_saved_records, SavedTextAadharData.class);
        openOnClick(R.id.button_saved_images, SavedImagesActivity.class);
        openOnClick(R.id.button_more_apps, MoreAppsActivity.class);
    }

    private void openOnClick(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
