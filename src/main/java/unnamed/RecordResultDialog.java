/*
 * Adds to the clip dialog a positive button that opens Fenc with the clip's absolute path in the
 * ConfigStrings.cookieName extra; the close button stays.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norbevik.camera.gogo.Fenc;
import com.norbevik.camera.gogo.R;

import java.io.File;

/**
 * Shows a recorded clip; one button turns its frames into pictures on the clip screen.
 */
public class RecordResultDialog extends MergeResultDialog {

    public RecordResultDialog(Context context, File file) {
        super(context, file);
        setButton(BUTTON_POSITIVE, context.getString(R.string.string_frames), (dialog, which) ->
                context.startActivity(new Intent(context, Fenc.class).putExtra(ConfigStrings.cookieName, file.getAbsolutePath())));
    }
}
