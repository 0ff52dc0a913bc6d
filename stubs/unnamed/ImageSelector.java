// Stand-in for the image picker library: start() opens PickerActivity, which answers request 553
// with the picked images under "selectedImages".
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class ImageSelector {

    public final Activity activity;
    public final Config config = new Config();

    public ImageSelector(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, PickerActivity.class).putExtra(PickerActivity.CONFIG, config), 553);
    }

    public static class FromActivity extends ImageSelector {
        public FromActivity(Activity activity) {
            super(activity);
        }
    }

    public static class Config implements Serializable {
        /** At most this many images; -1 for no limit. */
        public int limit = -1;
        public int theme;
        public boolean folderMode;
        public boolean showCamera = true;
        /** 1 picks one image, any other value several. */
        public int mode = 2;

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public void setFolderMode(boolean folderMode) {
            this.folderMode = folderMode;
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
