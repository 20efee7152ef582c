/*
 * Pages through saved image files full screen and lets the user share or delete the current one.
 * The file list comes from the static pathArray, which SavedImagesActivity fills before starting
 * this screen. The starting page comes from the "position" extra. ImagePagerAdapter decodes each
 * path into an ImageView on demand, and showPages rebuilds the adapter whenever the list changes.
 * Sharing copies the current image into the media store and sends its URI. Deleting removes the
 * file, drops it from imagePaths and rebuilds the pages, closing the screen when none remain.
 */
package com.alnovex.aadharscanner.saveAadhar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnovex.aadharscanner.MainActivity;
import com.alnovex.aadharscanner.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseActivity;

public class ImageViewerActivity extends BaseActivity {
    /**
     * A working copy of pathArray; deletes change only this list, never the static array it was
     * built from.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public Bitmap bitmap;
    /**
     * Static so the launching screen can pass the paths without an extra; it must be non-null
     * before onCreate runs, because Arrays.asList is called on it.
     */
    public static String[] pathArray;
    public int position;

    public static ImagePagerAdapter pagerAdapter;
    public ViewPager pager;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView = findViewById(R.id.adView_1);
        adView.loadAd(adRequest);
        loadInterstitialAd();

        Intent intent = getIntent();
        // Without the extra the viewer opens at index 1, the second image.
        position = intent.getIntExtra("position", 1);

        imagePaths = new ArrayList<>(Arrays.asList(pathArray));

        pager = findViewById(R.id.pager1);
        showPages();
        pager.setCurrentItem(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share_delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.title_share: {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                // The visible page is also the index into imagePaths, so the third page shares
                // imagePaths.get(2).
                int position = pager.getCurrentItem();
                bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage writes a copy of the bitmap into the device's media store and
                // returns its content URI as a string, which becomes the EXTRA_STREAM; every share
                // adds another copy.
                String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "Title", null);

                Uri imageUri = Uri.parse(path);
                Log.d("TAG", "onClick: " + imageUri);
                // Caption text sent alongside the image, naming the app and linking its store page
                // built from the package name.
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n(Shared via - "
                        + getResources().getString(R.string.app_name)
                        + ")\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(intent, "Select"));
                break;
            }

            case R.id.title_delete: {
                AlertDialog.Builder alert = new AlertDialog.Builder(ImageViewerActivity.this);
                alert.setMessage("Are you sure..?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Reads the page that is current at the moment Yes is tapped.
                        int position = pager.getCurrentItem();
                        String filePath = imagePaths.get(position);
                        Log.d("GalleryAct", "onClick: " + filePath);
                        // The file is removed from disk first, then its path is dropped from the
                        // list by value, so the pager count shrinks by one.
                        removeFile(filePath);
                        imagePaths.remove(filePath);
                        pagerAdapter.notifyDataSetChanged();
                        // A fresh adapter returns the pager to the deleted page's index, which the
                        // pager clamps. Deleting index 3 of four images leaves three, so the pager
                        // shows index 2.
                        ImageViewerActivity.this.position = position;
                        showPages();
                        Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG).show();

                        // An empty list ends the activity, so the pager is never left showing zero
                        // pages.
                        if (imagePaths.size() <= 0) {
                            Toast.makeText(getApplicationContext(), "No Files Found", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                });

                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                alert.show();
                break;
            }
        }
        // Both menu actions fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns File.delete's result, which is false when the file is missing or cannot be removed.
     */
    public final boolean removeFile(String path) {
        File file = new File(path);
        return file.delete();
    }

    public final void loadInterstitialAd() {
        AdRequest advRequest = new AdRequest.Builder().build();
        MainActivity.interstitialAd = new InterstitialAd(ImageViewerActivity.this);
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

    /**
     * A new adapter makes the pager re-read imagePaths' size and recreate its pages, after which
     * the position field, the launch page or the last deleted one, is restored.
     */
    public final void showPages() {
        pagerAdapter = new ImagePagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(position);
    }


    /**
     * Each page is a plain ImageView, and that view object is itself the page key, which is why
     * isViewFromObject compares by identity and destroyItem removes it directly.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows imagePaths live, so a removed path disappears once showPages
            // installs a new adapter.
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getApplicationContext());
            // The whole file is decoded for each page created and also stored in the shared bitmap
            // field. That field ends up holding whichever page was built last, not necessarily the
            // one on screen.
            bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
            imageView.setImageBitmap(bitmap);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }
}
