/*
 * Grid adapter for the saved images: one rounded thumbnail per file path, decoded from the file.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alnovex.aadharscanner.R;

/**
 * Holds the paths array as passed in, and every position indexes straight into it, so item i and
 * the thumbnail at i both come from paths[i].
 */
public class ImagePathAdapter extends BaseAdapter {
    private final Context context;
    private final String[] paths;

    public ImagePathAdapter(Context context, String[] paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int i) {
        return paths[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A view handed back by the grid is reused as is; otherwise image_grid_item is inflated
        // against the grid without being attached, and its root must be an ImageView for this cast
        // to hold.
        ImageView imageView = (ImageView) (view != null ? view
                : LayoutInflater.from(context).inflate(R.layout.image_grid_item, viewGroup, false));
        // The bitmap is decoded from the file on every call, with no cache and no downscaling.
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths[i]));
        return imageView;
    }
}
