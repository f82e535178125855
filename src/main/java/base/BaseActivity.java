/*
 * Activity base whose logEvent writes screenName, category and value as a debug log line under
 * tag.
 */
package base;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected String screenName = "";
    protected String tag = "BaseActivity";

    protected void logEvent(String category, String value) {
        Log.d(tag, screenName + " " + category + ": " + value);
    }
}
