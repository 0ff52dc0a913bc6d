/*
 * Runs a video recording screen: a CameraView previews and records to one output file, and buttons
 * toggle the torch, switch between the front and back lens, and start or stop recording. The
 * camera binds to the activity lifecycle only once both camera and audio permissions are granted,
 * checked on every onStart and after a permission result. While recording, timerTask reposts
 * itself on the handler every 100 ms to advance a progress bar and an elapsed time label, and it
 * calls stopRecording by itself at 15 seconds. Starting and stopping each flip the ViewFlipper to
 * its next child, and a saved video opens a RecordResultDialog.
 */
package com.norbevik.camera.gogo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraX;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;
import androidx.cardview.widget.CardView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.ConfigStrings;
import unnamed.RecordResultDialog;
import unnamed.StringDecoder;

/**
 * 视频录制
 */
public class Aenc extends BaseActivity {

    public CameraView cameraView;
    public TextView timeText;
    public CardView recordingCard;
    public ViewFlipper flipper;
    public CircleProgressbar progressBar;

    /**
     * The v_turn click flips this between FRONT and BACK and applies it to the camera view again.
     */
    public CameraX.LensFacing lensFacing = CameraX.LensFacing.FRONT;
    /**
     * Assigned once in onCreate, so every recording made in one instance of this screen goes to
     * the same file.
     */
    public File outputFile;


    @Override
    public int[] getClickableIds() {
        // Clicks on these ids go to onClick.
        return new int[]{R.id.v_torch, R.id.v_turn, R.id.v_record_start, R.id.v_record_stop};
    }

    @Override
    public void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        recordingCard = findViewById(R.id.recording_card);
        timeText = findViewById(R.id.time_text);
        flipper = findViewById(R.id.flipper);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_two;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_torch:
                // The button's activated state holds the torch state; it is toggled first and then
                // read back, so the view and the torch stay in step.
                v.setActivated(!v.isActivated());
                cameraView.enableTorch(v.isActivated());
                break;

            case R.id.v_turn:
                if (lensFacing == CameraX.LensFacing.BACK) {
                    lensFacing = CameraX.LensFacing.FRONT;
                } else {
                    lensFacing = CameraX.LensFacing.BACK;
                }
                cameraView.setCameraLensFacing(lensFacing);
                break;

            case R.id.v_record_start:
                try {
                    recordingCard.setVisibility(View.VISIBLE);
                    // Starting at -1 means the first tick gives 99 ms, which still shows 00:00:00.
                    // Removing pending callbacks before posting keeps a second start from running
                    // two timer chains at double speed.
                    elapsedMillis = -1;
                    handler.removeCallbacks(timerTask);
                    handler.post(timerTask);

                    //开始录制
                    cameraView.startRecording(outputFile, videoSavedListener);
                    // Reached only if startRecording returned without throwing, so the controls
                    // flip only for a recording that began.
                    flipper.showNext();
                } catch (Exception ex) {
                    // Recording did not start, so the card and the timer shown above stop again.
                    recordingCard.setVisibility(View.GONE);
                    handler.removeCallbacks(timerTask);
                }
                break;

            case R.id.v_record_stop: //停止录制
                stopRecording();
                break;
        }
    }

    /**
     * 结束录制
     */
    public final void stopRecording() {
        try {
            // The card is hidden first, so it disappears even if stopping the camera throws; the
            // empty catch then skips the timer removal and the flip.
            recordingCard.setVisibility(View.GONE);
            cameraView.stopRecording();

            // When the timer itself calls this at 15 seconds, it also skips its own repost, so the
            // ticks end either way.
            handler.removeCallbacks(timerTask);
            flipper.showNext();
        } catch (Exception ex) {
        }
    }

    public final void bindCameraIfGranted() {
        // Both permissions are required; if either is missing nothing binds, and the next onStart
        // or permission result tries again.
        if (hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.RECORD_AUDIO)) {
            //绑定
            cameraView.bindToLifecycle(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cameraView.setCameraLensFacing(lensFacing);
        outputFile = StringDecoder.createFile(context, ConfigStrings.apiUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(timerTask);
        cameraView.stopRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //如果开启权限
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bindCameraIfGranted();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        bindCameraIfGranted();
    }

    /**
     * 回调
     */
    public final VideoCapture.OnVideoSavedListener videoSavedListener = new VideoCapture.OnVideoSavedListener() {
        @Override
        public void onVideoSaved(File file) {
            //准备弹框
            if (!destroyed && !finishing) {
                new RecordResultDialog(context, file).show();
            }
        }

        @Override
        public void onError(VideoCapture.UseCaseError useCaseError, String message, @Nullable Throwable throwable) {
        }
    };

    /**
     * Elapsed recording time in milliseconds, advanced by 100 on each tick.
     */
    public int elapsedMillis;
    public final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            //进度条
            elapsedMillis += 100;
            progressBar.setProgress(elapsedMillis);
            // The maximum is 15000 ms, which matches the 15 second limit checked below.
            progressBar.setMaxProgress(15 * 1000);

            //闪烁
            timeText.setActivated(!timeText.isActivated());

            // 时:分:秒
            int seconds = elapsedMillis / 1000;
            String text;
            if (seconds <= 0) {
                text = "00:00:00";
            } else {
                int hours = seconds / 3600;
                if (hours > 0) {
                    seconds -= hours * 3600;
                }
                int minutes = seconds / 60;
                if (minutes > 0) {
                    seconds -= minutes * 60;
                }
                if (hours >= 10) {
                    text = "" + hours;
                } else {
                    text = "0" + hours + ":"
                            + (minutes >= 10 ? minutes + "" : "0" + minutes) + ":"
                            + (seconds >= 10 ? seconds + "" : "0" + seconds);
                }
            }
            timeText.setText(text);

            //倒计时结束
            if (elapsedMillis >= 15 * 1000) {
                stopRecording();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };
}
