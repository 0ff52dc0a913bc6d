// Stand-in for the camera library (a device): the callback that hands over a saved recording.
package androidx.camera.core;

import java.io.File;

public class VideoCapture {

    public enum UseCaseError {
        UNKNOWN_ERROR,
        ENCODER_ERROR,
        MUXER_ERROR
    }

    public interface OnVideoSavedListener {
        void onVideoSaved(File file);

        void onError(UseCaseError useCaseError, String message, Throwable cause);
    }
}
