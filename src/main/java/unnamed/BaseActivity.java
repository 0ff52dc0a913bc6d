/*
 * Common base for the screens: onCreate fills the shared fields, inflates the layout that
 * getLayoutId names, calls bindViews, then registers this activity as the click listener of every
 * id from getClickableIds, so subclasses answer all taps in one onClick. The destroyed and
 * finishing flags are set before the platform's own onDestroy and finish run, so code that runs
 * later can read them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.Collection;
import java.util.concurrent.Future;

/**
 * Base of every screen: sets the layout, binds the views and routes the clickable ids to onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DisplayMetrics metrics;
    /**
     * The extras of the intent that opened the screen, empty when it had none.
     */
    public Bundle extras;
    public boolean destroyed;
    public boolean finishing;

    public abstract int getLayoutId();

    /**
     * The default of no ids makes the listener loop in onCreate do nothing.
     */
    public int[] getClickableIds() {
        return new int[0];
    }

    public void bindViews() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = this;
        metrics = getResources().getDisplayMetrics();
        final Bundle extras = getIntent().getExtras();
        // Never null afterwards, so subclasses can read extras without a null check.
        this.extras = extras != null ? extras : new Bundle();

        setContentView(getLayoutId());
        // Runs after setContentView because the views exist only once the layout is inflated.
        bindViews();
        for (int id : getClickableIds()) {
            // Every id returned must be in the layout; findViewById gives null otherwise and this
            // call throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * True when the permission is granted; otherwise it is asked for and the answer arrives in
     * onRequestPermissionsResult.
     */
    public boolean hasPermission(String name) {
        if (ActivityCompat.checkSelfPermission(this, name) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // All requests use code 0, so the result handler tells them apart only by the permission
        // names.
        ActivityCompat.requestPermissions(this, new String[]{name}, 0);
        return false;
    }

    public void cancelTasks(Collection<Future> futures) {
        for (Future future : futures) {
            // cancel(true) also interrupts tasks that are already running; finished ones are left
            // as they are.
            future.cancel(true);
        }
    }

    @Override
    public void finish() {
        finishing = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
