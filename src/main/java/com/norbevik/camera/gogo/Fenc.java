/*
 * Turns a list of images into a video. Images come from the picker (request code 553) or from
 * frames extracted in the background from a path passed in the extras, and they are shown in a
 * three column grid that can be reordered by dragging and emptied by swiping, with undo. Start
 * loads every image as a bitmap on a TaskPool worker, writes the video with a speed taken from the
 * seek bar, then on the main thread moves the new path to the front of the saved list and shows a
 * MergeResultDialog. Each background task is stored in pendingTasks, so the stop button and
 * onDestroy can cancel all of them, and the merge task checks its own entry between images.
 */
package com.norbevik.camera.gogo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import unnamed.BaseActivity;
import unnamed.ConfigStrings;
import unnamed.FileGridAdapter;
import unnamed.ImageSelector;
import unnamed.MergeResultDialog;
import unnamed.SimpleSeekBarListener;
import unnamed.StringDecoder;
import unnamed.TaskPool;

/**
 * 图片生视频
 */
public class Fenc extends BaseActivity {

    public RecyclerView recyclerView;
    public SeekBar speedSeekBar;
    public TextView speedText;
    public TextView hintText;

    public String tempPath;
    public List<File> tempFiles;
    /**
     * Concurrent map because worker threads read it while the main thread writes. Keys are the
     * output path for merge tasks and the package name for the extraction task.
     */
    public Map<String, Future> pendingTasks = new ConcurrentHashMap<>();
    public FileGridAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results under request code 553 that carry data are read; every result still
        // reaches super afterwards.
        if (Activity.RESULT_OK == resultCode && 553 == requestCode && data != null) {
            final List<Image> images = data.getParcelableArrayListExtra("selectedImages");
            if (images != null && !images.isEmpty()) {
                // The old count is taken before adding, so the range notice covers only the new
                // items: with 4 items and 3 picked it inserts 3 at position 4.
                final int start = adapter.getItemCount();
                for (Image image : images) {
                    adapter.items.add(new File(image.getPath()));
                }
                adapter.notifyItemRangeInserted(start, images.size());
                updateEmptyState();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int[] getClickableIds() {
        return new int[]{R.id.v_back, R.id.v_clear, R.id.v_select, R.id.v_start, R.id.v_stop, R.id.v_loading};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_start:
                if (adapter.getItemCount() < 2) {
                    // With fewer than two images nothing is merged; the snackbar action sends the
                    // v_clear view to onClick, which opens the picker just like v_select.
                    Snackbar.make(recyclerView, R.string.string_need_two, Snackbar.LENGTH_LONG).setAction(R.string.string_pick, c -> onClick(findViewById(R.id.v_clear))).show();
                    return;
                }
                hintText.setText(R.string.string_merging);
                findViewById(R.id.v_loading).setVisibility(View.VISIBLE);

                // A new output file is made for every start, and its path becomes the task's key
                // in pendingTasks.
                File outputFile = StringDecoder.createFile(context, ConfigStrings.tokenName);

                Future future = TaskPool.executor.submit(() -> {
                    try {
                        List<Bitmap> bitmaps = new ArrayList<>();

                        int count = adapter.getItemCount();
                        for (int i = 0; i < count; i++) {
                            // The task finds itself by output path and stops before loading the
                            // next image once cancelled; a missing entry counts as not cancelled.
                            final Future task = pendingTasks.get(outputFile.getAbsolutePath());
                            if (task != null && task.isCancelled()) {
                                return;
                            }
                            final File img = adapter.getItem(i);
                            // The Glide future is waited on, so each image loads one after another
                            // on the worker, at half the screen size in both directions, for
                            // example 540x960 on a 1080x1920 screen.
                            bitmaps.add(Glide.with(context).asBitmap().load(img).submit(metrics.widthPixels / 2, metrics.heightPixels / 2).get());
                        }
                        //视频帧率计算
                        StringDecoder.writeVideo(outputFile, (int) (1000 / ((speedSeekBar.getProgress() + 1) * 2f)), bitmaps);
                    } catch (Exception ignore) {
                    }
                    // Work on views goes back to the main thread, and nothing is posted once the
                    // screen is closing.
                    if (!destroyed && !finishing) {
                        handler.post(() -> {
                            //隐藏加载提示
                            findViewById(R.id.v_loading).setVisibility(View.GONE);

                            // Failures above are swallowed, so only an existing output file counts
                            // as a result.
                            if (outputFile.exists()) {
                                // A second cancel check, so stopping while the video was written
                                // suppresses both the list update and the dialog.
                                final Future task = pendingTasks.get(outputFile.getAbsolutePath());
                                if (task != null && task.isCancelled()) {
                                    return;
                                }
                                // 新视频放在列表最前
                                final String path = outputFile.getAbsolutePath();
                                if (context != null && !TextUtils.isEmpty(path)) {
                                    final List<String> paths = StringDecoder.loadPaths(context);
                                    // Removing before adding at 0 keeps the path in the list once
                                    // and puts it first, which is the order Genc and Henc show.
                                    paths.remove(path);
                                    paths.add(0, path);
                                    StringDecoder.savePaths(context, paths);
                                }
                                new MergeResultDialog(context, outputFile).show();
                            }
                        });
                    }
                });
                pendingTasks.put(outputFile.getAbsolutePath(), future);
                break;

            case R.id.v_stop:
                //停止任务
                cancelTasks(pendingTasks.values());
                findViewById(R.id.v_loading).setVisibility(View.GONE);
                break;

            case R.id.v_back:
                onBackPressed();
                break;

            case R.id.v_select:
            case R.id.v_clear:
                final ImageSelector selector = new ImageSelector.FromActivity(this);
                selector.config.setLimit(-1);
                selector.config.setTheme(R.style.PickerTheme);
                selector.start();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty path under this key starts frame extraction; otherwise the screen starts
        // with an empty grid.
        tempPath = extras.getString(ConfigStrings.cookieName, null);
        if (!TextUtils.isEmpty(tempPath)) {
            findViewById(R.id.v_loading).setVisibility(View.VISIBLE);
            hintText.setText(R.string.string_extracting);
            Future future = TaskPool.executor.submit(() -> {
                //耗时操作
                try {
                    // tempFiles is written on the worker and read in the posted block, and
                    // onDestroy deletes these frames.
                    tempFiles = StringDecoder.extractFrames(context, tempPath);
                    handler.post(() -> {
                        final int start = adapter.getItemCount();
                        adapter.addAll(tempFiles);
                        adapter.notifyItemRangeInserted(start, tempFiles.size());
                        updateEmptyState();
                    });
                } catch (Exception ignore) {
                }
                // Runs whether extraction worked or not: it acts as a stop click, hiding the
                // loading view and cancelling the stored tasks.
                handler.post(() -> onClick(findViewById(R.id.v_stop)));
            });
            // Stored under the package name, so stop and onDestroy cancel it too.
            pendingTasks.put(getPackageName(), future);
        }

        speedSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows (progress + 1) * 2, the same factor used for the merge value, so
                // the default 11 reads 24.
                speedText.setText(getString(R.string.string_speed, (progress + 1) * 2));
            }
        });
        speedSeekBar.setProgress(11);

        recyclerView.setAdapter(adapter = new FileGridAdapter(context));
        // Three columns; the adapter's order is the order the frames are merged in.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        //滑动删除
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tasks are cancelled before the extracted frames and the source file at tempPath are
        // deleted.
        cancelTasks(pendingTasks.values());
        //清除抽帧
        try {
            if (tempFiles != null && !tempFiles.isEmpty()) {
                for (File f : tempFiles) {
                    if (f != null) {
                        f.delete();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        //清除缓存
        try {
            if (!TextUtils.isEmpty(tempPath)) {
                new File(tempPath).delete();
            }
        } catch (Exception ignore) {
        }
    }

    public final void updateEmptyState() {
        try {
            // Shows either the grid or the select button, depending on whether any images are
            // left.
            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.v_select).setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
        }
    }

    @Override
    public void bindViews() {
        speedSeekBar = findViewById(R.id.speed_seekbar);
        speedText = findViewById(R.id.speed_text);
        recyclerView = findViewById(R.id.list);
        hintText = findViewById(R.id.hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pic;
    }

    /**
     * Drag works in all four directions so grid cells can move anywhere, while swipe works only
     * left and right.
     */
    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //拖动
            Collections.swap(adapter.items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            final int position = viewHolder.getAdapterPosition();

            //删除
            final File file = adapter.getItem(position);
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            updateEmptyState();

            // Undo puts the same File back at the position it was removed from.
            Snackbar.make(recyclerView, R.string.string_removed, Snackbar.LENGTH_LONG).setAction(R.string.string_undo, v -> {
                adapter.items.add(position, file);
                adapter.notifyItemInserted(position);
                updateEmptyState();
            }).show();
        }
    };
}
