/*
 * The saved Aadhaar photos live in one folder on external storage, under the public Pictures
 * directory; listSavedImages reads it for SavedImagesActivity. The camera screen that saves them is
 * not in this project.
 */
package com.alnovex.aadharscanner.saveAadhar;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseActivity;

public class TakeAadharPhotoActivity extends BaseActivity {
    public static final String SAVED_IMAGES_FOLDER = "AadharScanner";

    /** Absolute paths of the files in the saved-images folder, sorted by name; empty if none. */
    public static ArrayList<String> listSavedImages() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                SAVED_IMAGES_FOLDER);
        File[] files = folder.listFiles(File::isFile);
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
