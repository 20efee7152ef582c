/*
 * Tests the other-apps screen: the grid must hold one tile per entry of app_names, a tap must open
 * the matching entry of app_links, and both back and the up arrow must lead to MainActivity.
 * openScreen runs AsyncTask work inline on the calling thread and then drains the main looper, so
 * any task started while the screen is set up has delivered its result before a test reads the
 * grid.
 */
package com.alnovex.aadharscanner.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alnovex.aadharscanner.MainActivity;
import com.alnovex.aadharscanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private MoreAppsActivity activity;
    private GridView grid;

    @Before
    public void openScreen() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.setupActivity(MoreAppsActivity.class);
        // Idling delivers onPostExecute, which AsyncTask posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        grid = activity.findViewById(R.id.content_rec_apps);
    }

    private void assertMainActivityStartedOnTop() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is checked by bit mask, so other flags on the intent do not
        // matter.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void gridShowsEachAppAndTapOpensItsLink() {
        String[] names = activity.getResources().getStringArray(R.array.app_names);
        String[] links = activity.getResources().getStringArray(R.array.app_links);
        assertEquals(names.length, grid.getAdapter().getCount());
        // The tile at position 1 must show the second name, which needs at least two entries in
        // app_names.
        assertEquals(names[1], ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());

        // Position 1 must open links[1] with ACTION_VIEW, so app_names and app_links have to stay
        // in the same order.
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(links[1], intent.getDataString());
    }

    @Test
    public void backStartsMainActivityOnTop() {
        activity.onBackPressed();
        assertMainActivityStartedOnTop();
    }

    @Test
    public void upArrowLeadsToMainActivity() {
        // Robolectric doesn't carry out navigateUpTo: the up arrow is handled, and its target is MainActivity.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // getParentActivityIntent is built from the parent declared for this screen, so this line
        // checks that declaration rather than a started intent.
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }
}
