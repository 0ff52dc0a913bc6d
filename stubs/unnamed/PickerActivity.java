// Stand-in for the image picker library's screen: lists the image files in the device's Pictures
// folder and returns the checked ones, in list order, as "selectedImages".
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.esafirm.imagepicker.model.Image;
import com.norbevik.camera.gogo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerActivity extends Activity {

    public static final String CONFIG = "config";

    public ImageSelector.Config config;
    public final List<File> files = new ArrayList<>();
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = (ImageSelector.Config) getIntent().getSerializableExtra(CONFIG);
        setTheme(config.theme);
        super.onCreate(savedInstanceState);

        // Only image files directly in the public Pictures folder are listed here, unlike the
        // image picker library, which reads the device's media store.
        final File[] found = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        final List<String> names = new ArrayList<>();
        if (found != null) {
            Arrays.sort(found);
            for (File file : found) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }
        // folderMode and showCamera are ignored in this stub, while the library groups images by
        // folder and shows a camera option when these are set.
        final boolean single = config.mode == 1;
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));

        final Button done = new Button(this);
        done.setText(R.string.string_done);
        done.setOnClickListener(v -> done());

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    public void done() {
        final ArrayList<Image> images = new ArrayList<>();
        final SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size() && (config.limit < 0 || images.size() < config.limit); i++) {
            if (checked.get(i)) {
                images.add(new Image(files.get(i).getAbsolutePath()));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images));
        finish();
    }
}
