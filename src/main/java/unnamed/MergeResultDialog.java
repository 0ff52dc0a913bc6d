/*
 * Dialog that shows a file with Glide in an ImageView and offers a close button; subclasses add
 * further buttons.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.norbevik.camera.gogo.R;

import java.io.File;

/**
 * Shows a finished clip, with a button that closes.
 */
public class MergeResultDialog extends AlertDialog {

    public final File file;

    public MergeResultDialog(Context context, File file) {
        super(context);
        this.file = file;
        final ImageView view = new ImageView(context);
        // Keeps the picture's aspect ratio when it is scaled.
        view.setAdjustViewBounds(true);
        Glide.with(context).load(file).into(view);
        setView(view);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.string_close), (dialog, which) -> dismiss());
    }
}
