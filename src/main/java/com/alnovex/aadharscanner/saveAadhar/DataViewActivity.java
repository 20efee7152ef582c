/*
 * Shows every stored field of one saved Aadhaar record as label/value rows. The record key arrives
 * in the "title" extra and is looked up through DatabaseHelper.queryByAadhar. Each column after
 * the first is copied into dataList, with the text "null" replaced by "No Data Found". DataAdapter
 * pairs row i of dataList with columnLabels[i], so the label array must follow the table's column
 * order starting at column 1. loadData closes the cursor and the database once the row is read.
 */
package com.alnovex.aadharscanner.saveAadhar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnovex.aadharscanner.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.DatabaseHelper;

public class DataViewActivity extends BaseActivity {
    public ListView listView;

    public ArrayList<String> dataList;

    public DatabaseHelper database;

    public String title;

    /**
     * There are 15 labels, matching a cursor of 16 columns, since column 0 is never shown; the tab
     * in each label separates it from its value.
     */
    public String[] columnLabels = {
            "Aadhaar Num\t", "Name\t", "Gender \t", "YOB \t", "DOB \t", "Co \t",
            "House \t", "Lm \t", "Location \t", "vtc \t", "Post \t",
            "District \t", "City\t", "State \t", "Pincode \t"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_view);
        loadData();
    }

    public final void loadData() {
        listView = findViewById(R.id.listview_dataview);
        TextView textView = findViewById(R.id.text_file_title);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        textView.setText("Aadhaar No: " + title);
        dataList = new ArrayList<>();

        database = new DatabaseHelper(this);
        database.open(2);
        Cursor cursor = database.queryByAadhar(title);
        // A null cursor, or one already past its last row, leaves dataList empty, so the list
        // shows no rows at all.
        if ((cursor != null) && (!cursor.isAfterLast())) {
            // Starts at 1 so column 0 is skipped; for a 16-column cursor this adds 15 values, one
            // per label.
            for (int i = 1; i < cursor.getColumnCount(); i++) {
                // Only the literal four-letter text "null" is replaced; a column for which
                // getString returns a real null does not equal it and is added as is.
                if (Objects.equals(cursor.getString(i), "null")) {
                    dataList.add("No Data Found");
                } else {
                    dataList.add(cursor.getString(i));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        DataAdapter adapter = new DataAdapter(DataViewActivity.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        database.close();
    }

    /**
     * Reads the outer dataList and columnLabels directly, so it reflects whatever loadData last
     * stored; getItem and getItemId return fixed placeholders, so callers get null and 0.
     */
    public class DataAdapter extends BaseAdapter {
        public Context context;

        public DataAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return dataList.size();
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
            View view1 = ((Activity) context).getLayoutInflater().inflate(R.layout.adpter_data_list_view, null);
            TextView hint = view1.findViewById(R.id.text_hint);
            TextView data = view1.findViewById(R.id.text_data);
            hint.setText(columnLabels[i]);
            data.setText(dataList.get(i));
            return view1;
        }
    }
}
