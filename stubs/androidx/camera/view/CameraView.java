// Stand-in for the camera library's preview view (a device): it keeps the binding, lens and torch it
// is given, and when a recording stops it writes the file it was given and hands it to the listener.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.CameraX;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraView extends View {

    public LifecycleOwner lifecycleOwner;
    public CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
    public boolean torch;
    public File recordingFile;
    public VideoCapture.OnVideoSavedListener listener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF37474F);
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void setCameraLensFacing(CameraX.LensFacing facing) {
        lensFacing = facing;
    }

    public void enableTorch(boolean on) {
        torch = on;
    }

    public void startRecording(File file, VideoCapture.OnVideoSavedListener listener) {
        recordingFile = file;
        this.listener = listener;
    }

    public void stopRecording() {
        final File file = recordingFile;
        if (file == null) {
            return;
        }
        recordingFile = null;
        try {
            // This stub writes an empty file and calls the listener at once on the calling thread,
            // unlike CameraX, which saves encoded video and reports it later.
            new FileOutputStream(file).close();
            listener.onVideoSaved(file);
        } catch (IOException e) {
            listener.onError(VideoCapture.UseCaseError.MUXER_ERROR, e.getMessage(), e);
        }
    }
}
