/*
 * The saved Aadhaar records: one table of 16 columns, a row id and then the 15 text fields that
 * DataViewActivity labels, in that order. open(version) opens the database at that schema
 * version, creating the table on first use; records are looked up and deleted by their number.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

public class DatabaseHelper {
    public static final String DATABASE_NAME = "aadhar_records.db";
    public static final String TABLE = "aadhar_records";
    public static final String[] COLUMNS = {"_id", "aadhar_num", "name", "gender", "yob", "dob", "co",
            "house", "lm", "loc", "vtc", "po", "dist", "city", "state", "pc"};

    private final Context context;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public void open(int version) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMNS[0] + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + String.join(" TEXT, ", Arrays.copyOfRange(COLUMNS, 1, COLUMNS.length)) + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = helper.getWritableDatabase();
    }

    /** Every record's number, as column 0, in the order they were saved. */
    public Cursor queryAll() {
        return database.query(TABLE, new String[]{COLUMNS[1]}, null, null, null, null, COLUMNS[0]);
    }

    /** All 16 columns of the record with that number, the cursor on its row; no row if unknown. */
    public Cursor queryByAadhar(String aadhar) {
        Cursor cursor = database.query(TABLE, COLUMNS, COLUMNS[1] + " = ?", new String[]{aadhar}, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    public void deleteRecord(String aadhar) {
        database.delete(TABLE, COLUMNS[1] + " = ?", new String[]{aadhar});
    }

    public void close() {
        helper.close();
    }
}
