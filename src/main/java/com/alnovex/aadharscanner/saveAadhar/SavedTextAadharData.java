/*
 * Lists saved Aadhaar numbers from the database and opens DataViewActivity for the tapped one,
 * with a long-press context menu to delete a record. loadRecords keeps the query cursor in a field
 * and copies column 0 of each row into items, which the adapter shows formatted through
 * AadharFormatter. A long press first stores the row index in selectedPos through onItemLongClick,
 * which lets the registered context menu open. The delete option then reads the id from the same
 * cursor at that index. The cursor and database are closed before each reload and at destroy.
 * Back always relaunches MainActivity with the activities above it cleared.
 */
package com.alnovex.aadharscanner.saveAadhar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnovex.aadharscanner.MainActivity;
import com.alnovex.aadharscanner.R;

import java.util.ArrayList;

import unnamed.AadharFormatter;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;

public class SavedTextAadharData extends BaseActivity implements AdapterView.OnItemLongClickListener {

    public ListView listView;
    /**
     * Column 0 of each cursor row, in cursor order, so index i here matches both cursor position i
     * and list row i.
     */
    public ArrayList<String> items;
    public DatabaseHelper database;
    /**
     * Kept after loadRecords so the context menu can map a list position back to a stored record.
     */
    public Cursor cursor;
    public RecordAdapter adapter;
    /**
     * Written on long press and read when the delete option is chosen; it must be set before the
     * menu item fires.
     */
    public int selectedPos;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_text_aadhar_data);
        listView = findViewById(R.id.list_text_aadhar_data);
        items = new ArrayList<>();

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView = findViewById(R.id.adView_5);
        adView.loadAd(adRequest);
        loadInterstitialAd();

        loadRecords();

        registerForContextMenu(listView);
        listView.setOnItemLongClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(SavedTextAadharData.this, DataViewActivity.class);
                // Passes the raw column-0 value, which DataViewActivity uses both as its
                // queryByAadhar key and in its header.
                intent.putExtra("title", items.get(i));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.updateDeleteRecordOption) {
            // Moves the cursor to the long-pressed row: long-pressing the second row moves to
            // position 1 and reads its column 0 as the id to delete.
            cursor.moveToPosition(selectedPos);
            String id = cursor.getString(0);
            database.deleteRecord(id);
            cursor.close();
            database.close();
            loadRecords();
            adapter.notifyDataSetChanged();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        cursor.close();
        database.close();
        super.onDestroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        selectedPos = i;
        // Returning false leaves the long press unconsumed, so the list goes on to show the
        // context menu registered in onCreate.
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_delete_menu, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onBackPressed() {
        // Normal back handling finishes this screen first, then MainActivity is started with
        // CLEAR_TOP so any copy already in the task comes to the front.
        super.onBackPressed();
        Intent intent = new Intent(SavedTextAadharData.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final void loadRecords() {
        items.clear();
        database = new DatabaseHelper(this);
        database.open(2);
        cursor = database.queryAll();

        // Moves by absolute position for each row; an empty table adds nothing and the list shows
        // no rows.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            items.add(cursor.getString(0));
        }
        // The adapter reads items directly, so it shows whatever the loop above collected.
        adapter = new RecordAdapter(this);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    public class RecordAdapter extends BaseAdapter {
        public Context context;

        public RecordAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view passed in is not reused.
            View view1 = ((Activity) context).getLayoutInflater().inflate(R.layout.update_list_item, null);
            TextView textView = view1.findViewById(R.id.text_view_update_items);
            AadharFormatter formatter = new AadharFormatter();
            // Each row shows the stored number passed through AadharFormatter.format, after a
            // fixed label.
            textView.setText("Aadhaar Num :" + formatter.format(items.get(i)));
            return view1;
        }
    }

    public final void loadInterstitialAd() {
        AdRequest advRequest = new AdRequest.Builder().build();
        MainActivity.interstitialAd = new InterstitialAd(SavedTextAadharData.this);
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
}
