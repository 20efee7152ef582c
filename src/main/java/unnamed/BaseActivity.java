/*
 * Base class of every screen of the app.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}
