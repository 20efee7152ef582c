/*
 * Checks that each button on the start screen opens its screen: MainActivity is built, each button
 * is clicked in turn, and the next recorded started intent must name the matching screen class.
 */
package com.alnovex.aadharscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alnovex.aadharscanner.moreapps.MoreAppsActivity;
import com.alnovex.aadharscanner.saveAadhar.SavedImagesActivity;
import com.alnovex.aadharscanner.saveAadhar.SavedTextAadharData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // buttons and screens are parallel arrays, and index i pairs a button with the screen it
        // must open, so both must list them in the same order.
        int[] buttons = {R.id.button_saved_records, R.id.button_saved_images, R.id.button_more_apps};
        Class<?>[] screens = {SavedTextAadharData.class, SavedImagesActivity.class, MoreAppsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the recorded queue, so each pass sees
            // only the intent from the click just made.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
