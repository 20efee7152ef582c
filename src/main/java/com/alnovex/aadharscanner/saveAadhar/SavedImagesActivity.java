/*
 * Grid of saved images that opens ImageViewerActivity at the tapped position. onResume reloads the
 * list from TakeAadharPhotoActivity.listSavedImages each time the screen returns and copies it
 * into the static ImageViewerActivity.pathArray. The grid is built from that same array, so a grid
 * position equals a viewer page index. With no saved files it shows a message and closes. The
 * banner and the shared interstitial load once in onCreate.
 */
package com.alnovex.aadharscanner.saveAadhar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnovex.aadharscanner.MainActivity;
import com.alnovex.aadharscanner.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ImagePathAdapter;

public class SavedImagesActivity extends BaseActivity {

    public GridView gridView;

    public ArrayList<String> savedPaths = new ArrayList<>();

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);
        gridView = findViewById(R.id.gridview_images);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView = findViewById(R.id.adView_2);
        adView.loadAd(adRequest);
        loadInterstitialAd();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(SavedImagesActivity.this, ImageViewerActivity.class);
                // Only the index is passed; the viewer takes the paths themselves from pathArray,
                // which onResume has already set.
                intent.putExtra("position", i);
                startActivity(intent);

            }
        });
    }

    public final void loadInterstitialAd() {
        AdRequest advRequest = new AdRequest.Builder().build();
        MainActivity.interstitialAd = new InterstitialAd(SavedImagesActivity.this);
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
    public void onResume() {
        super.onResume();
        savedPaths.clear();
        // Re-read on every resume, so files deleted in the viewer are gone from the grid on
        // return.
        savedPaths = TakeAadharPhotoActivity.listSavedImages();
        if (savedPaths.size() > 0) {
            // The array is sized exactly to the list, so toArray fills this array in place rather
            // than allocating a new one.
            ImageViewerActivity.pathArray = new String[savedPaths.size()];
            savedPaths.toArray(ImageViewerActivity.pathArray);
            ImagePathAdapter adapter = new ImagePathAdapter(SavedImagesActivity.this, ImageViewerActivity.pathArray);
            gridView.setAdapter(adapter);
        } else {
            Toast.makeText(getApplicationContext(), "No Saved Files", Toast.LENGTH_LONG).show();
            // This also runs on return from the viewer after its last image was deleted, closing
            // both screens in turn.
            finish();
        }
    }
}
