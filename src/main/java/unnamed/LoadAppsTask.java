/*
 * Reads the list of other apps that ships with the app (the string arrays app_names and
 * app_links, in the same order) off the main thread, puts the links into AppLinks.urls, then
 * gives the grid one tile per app showing its name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.alnovex.aadharscanner.R;

import java.util.Arrays;

public class LoadAppsTask extends AsyncTask<Void, Void, String[]> {
    private final Context context;
    private final GridView gridView;

    public LoadAppsTask(Context context, GridView gridView) {
        this.context = context;
        this.gridView = gridView;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        Resources resources = context.getResources();
        AppLinks.urls.clear();
        AppLinks.urls.addAll(Arrays.asList(resources.getStringArray(R.array.app_links)));
        return resources.getStringArray(R.array.app_names);
    }

    @Override
    protected void onPostExecute(String[] names) {
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }
}
