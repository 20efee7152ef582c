/*
 * Tests the saved-images flow against the emulated file system: saveImages writes small JPEGs into
 * the folder that listSavedImages reads, the grid shows one thumbnail for each, and a tap opens
 * ImageViewerActivity on the tapped page, whose menu shares or deletes the current image. Files
 * are written before any screen is opened. openViewer and answerDelete replay the user's steps,
 * either tapping a thumbnail and starting the recorded intent, or picking delete from the menu and
 * pressing a dialog button.
 */
package com.alnovex.aadharscanner.saveAadhar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.alnovex.aadharscanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    private File folder;

    @Before
    public void findFolder() {
        // Built the same way as in TakeAadharPhotoActivity.listSavedImages, so the files written
        // here are the ones the grid finds.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                TakeAadharPhotoActivity.SAVED_IMAGES_FOLDER);
    }

    private File[] saveImages(int count) throws IOException {
        // mkdirs returns false when the folder already exists, so saveImages can be called only
        // once per test.
        assertTrue(folder.mkdirs());
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // Names card0.jpg, card1.jpg and so on sort in creation order only below ten files, so
            // index i here matches grid position i after the name sort; with 12 files, card10
            // would land between card1 and card2.
            files[i] = new File(folder, "card" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // Each file is a real 8 by 8 JPEG, so it can be decoded for a thumbnail.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return files;
    }

    /** Opens the grid as the app does, taps a thumbnail and opens the viewer it starts. */
    private ImageViewerActivity openViewer(int tapped) {
        SavedImagesActivity grid = Robolectric.setupActivity(SavedImagesActivity.class);
        GridView gridView = grid.findViewById(R.id.gridview_images);
        // Position and id are both the tapped index.
        gridView.performItemClick(null, tapped, tapped);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is built from the intent the grid started, so it receives exactly the extras
        // the grid put there.
        return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
    }

    private static ViewPager pager(ImageViewerActivity viewer) {
        return viewer.findViewById(R.id.pager1);
    }

    private static void answerDelete(ImageViewerActivity viewer, int button) {
        // The delete item must open a confirmation dialog, which is taken as the latest
        // AlertDialog.
        shadowOf(viewer).clickMenuItem(R.id.title_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs any work posted by the button's handler before the caller checks files and
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsOneThumbnailPerFileAndTapOpensThatPage() throws IOException {
        saveImages(3);
        SavedImagesActivity grid = Robolectric.setupActivity(SavedImagesActivity.class);
        GridView gridView = grid.findViewById(R.id.gridview_images);
        assertEquals(3, gridView.getAdapter().getCount());
        // The view at position 0 must be a RoundedCornerImageView.
        assertTrue(gridView.getAdapter().getView(0, null, gridView) instanceof RoundedCornerImageView);

        ImageViewerActivity viewer = openViewer(2);
        assertEquals(3, pager(viewer).getAdapter().getCount());
        // Tapping position 2 opens the pager on page 2, still holding all three images.
        assertEquals(2, pager(viewer).getCurrentItem());
    }

    @Test
    public void noFilesShowsMessageAndCloses() {
        SavedImagesActivity grid = Robolectric.setupActivity(SavedImagesActivity.class);
        // With an empty folder, the grid shows this toast and finishes at once.
        assertEquals("No Saved Files", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void shareSendsTheCurrentImageWithCaption() throws IOException {
        saveImages(2);
        ImageViewerActivity viewer = openViewer(1);
        shadowOf(viewer).clickMenuItem(R.id.title_share);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, and the actual ACTION_SEND intent is carried in the
        // chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The image must be sent as a content URI rather than a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("(Shared via - Aadhaar Scanner)"));
    }

    @Test
    public void deleteAsksFirstAndClosesAfterTheLastImage() throws IOException {
        // Two images with the viewer opened on the second, so the deletes hit files[1] first and
        // then files[0].
        File[] files = saveImages(2);
        ImageViewerActivity viewer = openViewer(1);

        // Answering no must leave both the file and the page count unchanged.
        answerDelete(viewer, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[1].exists());
        assertEquals(2, pager(viewer).getAdapter().getCount());

        answerDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        assertEquals(1, pager(viewer).getAdapter().getCount());
        // After the first delete one image is left, and the viewer stays open on it.
        assertFalse(viewer.isFinishing());

        answerDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists());
        // Deleting the last image shows this toast and closes the viewer.
        assertEquals("No Files Found", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }
}
