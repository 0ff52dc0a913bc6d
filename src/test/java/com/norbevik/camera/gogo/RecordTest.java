/*
 * Robolectric tests of Aenc, the recording screen: permission order and camera binding, the torch
 * and lens buttons, the recording clock with its fifteen-second stop, and the result dialog that
 * opens the clip's frames in Fenc, whose screen deletes them when it is destroyed.
 */
package com.norbevik.camera.gogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.RecordResultDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /** Home, record, and the permissions the screen asks for granted, or the first refused. */
    Aenc openRecorder(boolean granted) throws Exception {
        final Genc home = App.home().get();
        home.findViewById(R.id.v_record).performClick();
        final Aenc recorder = App.follow(home, Aenc.class).get();
        // Camera is asked for first and audio only after camera is granted; the camera stays
        // unbound until both answers are in.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            // Each request must be for exactly this permission at the moment of the check.
            assertEquals(permission, shadowOf(recorder).getLastRequestedPermission().requestedPermissions[0]);
            assertNull(recorder.cameraView.lifecycleOwner);
            if (!granted) {
                recorder.onRequestPermissionsResult(0, new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
                // A refusal answers that request and stops, so audio is never asked for.
                return recorder;
            }
            // Granting in the shadow application makes later permission checks pass, as a device
            // would after the user accepted.
            shadowOf(recorder.getApplication()).grantPermissions(permission);
            recorder.onRequestPermissionsResult(0, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        return recorder;
    }

    @Test
    public void grantingCameraThenAudioBindsCameraAndRefusingDoesNot() throws Exception {
        assertNull(openRecorder(false).cameraView.lifecycleOwner);
        final Aenc granted = openRecorder(true);
        // With both permissions granted, the camera view is bound to the screen itself.
        assertSame(granted, granted.cameraView.lifecycleOwner);
    }

    @Test
    public void torchFollowsButtonAndLensFlips() throws Exception {
        final Aenc recorder = openRecorder(true);
        final View torch = recorder.findViewById(R.id.v_torch);
        torch.performClick();
        // The button state and the torch go on and off together.
        assertTrue(torch.isActivated() && recorder.cameraView.torch);
        torch.performClick();
        assertFalse(torch.isActivated() || recorder.cameraView.torch);

        // The lens starts at the front and each turn flips it.
        assertEquals(CameraX.LensFacing.FRONT, recorder.cameraView.lensFacing);
        recorder.findViewById(R.id.v_turn).performClick();
        assertEquals(CameraX.LensFacing.BACK, recorder.cameraView.lensFacing);
        recorder.findViewById(R.id.v_turn).performClick();
        assertEquals(CameraX.LensFacing.FRONT, recorder.cameraView.lensFacing);
    }

    @Test
    public void clockTicksAndRecordingStopsByHandOrAtFifteenSeconds() throws Exception {
        final Aenc recorder = openRecorder(true);
        // Frames take no simulated time here, so the ticks come every 100 ms as on a device.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        recorder.findViewById(R.id.v_record_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recording card shows at once and the clock starts at zero.
        assertEquals(View.VISIBLE, recorder.recordingCard.getVisibility());
        assertEquals("00:00:00", recorder.timeText.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:01", recorder.timeText.getText().toString());
        // The progress bar tracks the elapsed milliseconds exactly.
        assertEquals(recorder.elapsedMillis, recorder.progressBar.progress, 0);

        recorder.findViewById(R.id.v_record_stop).performClick();
        assertEquals(View.GONE, recorder.recordingCard.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecordResultDialog);
        assertTrue(recorder.outputFile.exists());
        // Clears the recorded dialogs so the next check sees only a new one.
        ShadowDialog.reset();

        recorder.findViewById(R.id.v_record_start).performClick();
        // At 14.8 s there is no dialog yet; 400 ms more passes the 15 s limit, so the recording
        // has stopped on its own.
        ShadowLooper.idleMainLooper(14800, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals("00:00:15", recorder.timeText.getText().toString());
        assertEquals(View.GONE, recorder.recordingCard.getVisibility());
        // The flipper is back at the start button, ready for another recording.
        assertEquals(R.id.v_record_start, recorder.flipper.getCurrentView().getId());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecordResultDialog);
    }

    @Test
    public void dialogOpensFramesOfTheClipAndLeavingDeletesThem() throws Exception {
        final Aenc recorder = openRecorder(true);
        recorder.findViewById(R.id.v_record_start).performClick();
        recorder.findViewById(R.id.v_record_stop).performClick();
        final String clip = recorder.outputFile.getAbsolutePath();
        // A duration of 1000 ms with FRAME_STEP_MS of 500 makes extraction ask for frames at 0,
        // 500 and 1000 ms.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        for (long time = 0; time <= 1000; time += 500) {
            // Frames are keyed in microseconds, because getFrameAtTime is called with
            // microseconds.
            ShadowMediaMetadataRetriever.addFrame(clip, time * 1000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The frames button starts Fenc with the clip path.
        shadowOf(Looper.getMainLooper()).idle();

        final ActivityController<Fenc> frames = App.follow(recorder, Fenc.class);
        // The frame task is kept under the package name; waiting on it and then idling puts its
        // three cells in the grid.
        frames.get().pendingTasks.get(recorder.getPackageName()).get();
        shadowOf(Looper.getMainLooper()).idle();
        final List<File> cells = new ArrayList<>(frames.get().adapter.items);
        assertEquals(3, cells.size());
        // Every cell is a temporary file that the screen owns.
        assertEquals(frames.get().tempFiles, cells);
        assertTrue(cells.get(2).exists());

        // Destroying the frames screen deletes the clip and every frame file.
        frames.pause().stop().destroy();
        assertFalse(new File(clip).exists());
        for (File cell : cells) {
            assertFalse(cell.exists());
        }
    }
}
