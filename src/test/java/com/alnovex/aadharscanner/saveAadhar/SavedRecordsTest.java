/*
 * Tests the saved-records screens against the SQLite table: saveRecords creates the schema through
 * DatabaseHelper, then inserts three rows straight into the same database file, and each test
 * opens SavedTextAadharData or DataViewActivity over those rows. The list shows each number in
 * groups of four, a tap opens the full record with 15 labelled fields, a long press followed by
 * the delete option removes that record, and back returns to MainActivity.
 */
package com.alnovex.aadharscanner.saveAadhar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.alnovex.aadharscanner.MainActivity;
import com.alnovex.aadharscanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SavedRecordsTest {
    /**
     * These are inserted in this order, and queryAll sorts by row id, so they appear at list
     * positions 0, 1 and 2.
     */
    private static final String[] NUMBERS = {"123412341234", "222233334444", "555566667777"};

    private SQLiteDatabase db;

    @Before
    public void saveRecords() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        // open creates the table on first use; closing right away leaves the file ready for the
        // direct inserts below.
        helper.open(2);
        helper.close();
        // A second handle on the same file lets the test insert and count rows without going
        // through the helper.
        db = context.openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (String number : NUMBERS) {
            ContentValues values = new ContentValues();
            for (int c = 1; c < DatabaseHelper.COLUMNS.length; c++) {
                // Column 1 gets the number, column 3 (gender) the text "null", and every other
                // column "v" plus its index, so pincode, column 15, holds "v15".
                values.put(DatabaseHelper.COLUMNS[c], c == 1 ? number : c == 3 ? "null" : "v" + c);
            }
            db.insert(DatabaseHelper.TABLE, null, values);
        }
    }

    private static String rowText(ListView list, int row, int textId) {
        // Each row view is built fresh, with no recycled view, and read through the id of its text
        // view.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(textId)).getText().toString();
    }

    private static ListView records(SavedTextAadharData activity) {
        return activity.findViewById(R.id.list_text_aadhar_data);
    }

    @Test
    public void listShowsFormattedNumbersAndTapOpensTheRecord() {
        SavedTextAadharData activity = Robolectric.setupActivity(SavedTextAadharData.class);
        ListView list = records(activity);
        assertEquals(3, list.getAdapter().getCount());
        // Row 0 shows the first number after the "Aadhaar Num :" label, spaced into groups of
        // four.
        assertEquals("Aadhaar Num :1234 1234 1234", rowText(list, 0, R.id.text_view_update_items));

        // Position 1 is the second number, 222233334444.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataViewActivity.class.getName(), intent.getComponent().getClassName());
        DataViewActivity view = Robolectric.buildActivity(DataViewActivity.class, intent).setup().get();
        // The title shows the number without spacing.
        assertEquals("Aadhaar No: 222233334444", ((TextView) view.findViewById(R.id.text_file_title)).getText().toString());
        ListView rows = view.findViewById(R.id.listview_dataview);
        assertEquals(15, rows.getAdapter().getCount());
        // Row i of the detail list holds column i+1, so row 0 is the number, row 2 is gender and
        // row 14 is pincode.
        assertEquals("Aadhaar Num\t", rowText(rows, 0, R.id.text_hint));
        assertEquals("222233334444", rowText(rows, 0, R.id.text_data));
        assertEquals("Gender \t", rowText(rows, 2, R.id.text_hint));
        // The stored text "null" is shown as No Data Found.
        assertEquals("No Data Found", rowText(rows, 2, R.id.text_data));
        assertEquals("Pincode \t", rowText(rows, 14, R.id.text_hint));
        assertEquals("v15", rowText(rows, 14, R.id.text_data));
    }

    @Test
    public void unknownNumberShowsNoRows() {
        // The record is chosen by the "title" extra; a number that is not in the table gives an
        // empty list, not an error.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataViewActivity.class)
                .putExtra("title", "999999999999");
        DataViewActivity view = Robolectric.buildActivity(DataViewActivity.class, intent).setup().get();
        assertEquals(0, ((ListView) view.findViewById(R.id.listview_dataview)).getAdapter().getCount());
    }

    @Test
    public void deleteRemovesTheLongPressedRecordEachTime() {
        SavedTextAadharData activity = Robolectric.setupActivity(SavedTextAadharData.class);
        ListView list = records(activity);
        // Long-pressing position 1 twice deletes the second record and then the third, which has
        // moved up into position 1; after the first delete, position 1 must show the third number,
        // and null marks the pass where nothing is left to check there.
        for (String expectedLeft : new String[]{"Aadhaar Num :5555 6666 7777", null}) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
            // The delete option is fired directly with a fake menu item carrying its id, after the
            // long press has chosen the row.
            activity.onContextItemSelected(new RoboMenuItem(R.id.updateDeleteRecordOption));
            if (expectedLeft != null) {
                assertEquals(expectedLeft, rowText(list, 1, R.id.text_view_update_items));
            }
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Aadhaar Num :1234 1234 1234", rowText(list, 0, R.id.text_view_update_items));
        // The table itself, read through the test's own handle, must be down to one row, not just
        // the list.
        assertEquals(1, db.rawQuery("SELECT * FROM " + DatabaseHelper.TABLE, null).getCount());
    }

    @Test
    public void backStartsMainActivityOnTop() {
        SavedTextAadharData activity = Robolectric.setupActivity(SavedTextAadharData.class);
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Back must start MainActivity with CLEAR_TOP and also finish this screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
