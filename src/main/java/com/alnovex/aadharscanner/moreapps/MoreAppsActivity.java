/*
 * Shows a grid of other apps, each opening a link when tapped, with a banner and an interstitial
 * ad. onCreate hands the grid to LoadAppsTask to fill it. A tap then maps the tile's position to
 * the URL at the same index in AppLinks.urls, so the grid order and that list must line up. The
 * interstitial is stored in the static MainActivity.interstitialAd field shared with other
 * screens, so each screen that calls loadInterstitialAd replaces it. Back goes to MainActivity
 * rather than to whatever lies below in the stack.
 */
package com.alnovex.aadharscanner.moreapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnovex.aadharscanner.MainActivity;
import com.alnovex.aadharscanner.R;

import java.util.Objects;

import unnamed.AppLinks;
import unnamed.BaseActivity;
import unnamed.LoadAppsTask;

public class MoreAppsActivity extends BaseActivity {

    public AdView adView;

    /**
     * One request is built and reused: the listener reloads the same interstitial after each
     * close, so a fresh ad is ready for the next show.
     */
    public final void loadInterstitialAd() {
        AdRequest advRequest = new AdRequest.Builder().build();
        MainActivity.interstitialAd = new InterstitialAd(MoreAppsActivity.this);
        MainActivity.interstitialAd.setAdUnitId(getString(R.string.interstitial_full));
        MainActivity.interstitialAd.loadAd(advRequest);
        MainActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //ad loaded
            }

            @Override
            public void onAdClosed() {

                MainActivity.interstitialAd.loadAd(advRequest);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so back
        // lands on it instead of stacking a second copy.
        Intent intent = new Intent(MoreAppsActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getActionBar()).setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_more_apps);

        GridView gridView = findViewById(R.id.content_rec_apps);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView = findViewById(R.id.adView_3);
        adView.loadAd(adRequest);
        loadInterstitialAd();

        new LoadAppsTask(MoreAppsActivity.this, gridView).execute();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tile position indexes AppLinks.urls directly; tapping the third tile, for
                // example, opens urls.get(2) through whatever app handles ACTION_VIEW for that
                // URI.
                String url = AppLinks.urls.get(i);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
