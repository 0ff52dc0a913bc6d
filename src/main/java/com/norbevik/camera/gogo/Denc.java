/*
 * Shows a start screen for 1.5 seconds through the handler, then finishes itself and opens Genc.
 */
package com.norbevik.camera.gogo;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.BaseActivity;

/**
 * 启动页面
 */
public class Denc extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_init;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler.postDelayed(launchMainTask, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the task keeps Genc from opening after this screen has already been left.
        handler.removeCallbacks(launchMainTask);
    }

    public final Runnable launchMainTask = () -> {
        finish();
        startActivity(new Intent(context, Genc.class));
    };
}
