/*
 * Home screen listing saved videos in a three column grid that is rebuilt from
 * StringDecoder.loadPaths on every onResume. Buttons open Aenc or Fenc with a shared element
 * transition, or open a folder mode picker whose first chosen image is passed to BBb.open with a
 * new output file. Tapping a cell opens Henc at that index, and swiping removes a path from the
 * saved list, with undo. Leaving for another screen sets pendingReload, and the next onRestart
 * uses it once to start a new Recorder.
 */
package com.norbevik.camera.gogo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;
import com.xxr.omiga.BBb;

import java.io.File;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ConfigStrings;
import unnamed.FileGridAdapter;
import unnamed.ImageSelector;
import unnamed.PickerSettings;
import unnamed.Recorder;
import unnamed.StringDecoder;

public class Genc extends BaseActivity {

    /**
     * Non-null only between startRecorder and stopRecorder.
     */
    public Recorder recorder;


    @Override
    public int[] getClickableIds() {
        return new int[]{R.id.v_create, R.id.v_record, R.id.v_editor};
    }

    @Override
    public void bindViews() {
        recyclerView = findViewById(R.id.list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    public void onClick(View v) {
        Bundle options;
        Intent intent;
        switch (v.getId()) {
            case R.id.v_record:
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getString(R.string.string_motion_name)).toBundle();
                intent = new Intent(context, Aenc.class);
                // Request code 0 is not handled in onActivityResult, so results from these screens
                // are ignored; the list updates in onResume instead.
                startActivityForResult(intent, 0, options);
                pendingReload = true;
                break;

            case R.id.v_create:
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, getString(R.string.string_motion_name)).toBundle();
                intent = new Intent(context, Fenc.class);
                startActivityForResult(intent, 0, options);
                pendingReload = true;
                break;

            case R.id.v_editor:
                final ImageSelector selector = new ImageSelector.FromActivity(activity);
                selector.config.setFolderMode(true);
                selector.config.setTheme(R.style.PickerTheme);
                selector.config.setLimit(-1);
                selector.config.setShowCamera(false);
                selector.config.setMode(1);
                PickerSettings.getInstance().enabled = false;
                selector.start();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setAdapter(adapter = new FileGridAdapter(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        //滑动删除
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);

        //事件
        adapter.onItemClickListener = (gridAdapter, index) -> {

            final View target = recyclerView.findViewHolderForAdapterPosition(index).itemView;
            final Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this, target, getString(R.string.string_motion_name)).toBundle();

            // The index is passed under ACTION_ATTACH_DATA, which Henc reads as its start page;
            // both lists come from loadPaths in the same order, so the index points at the same
            // video.
            startActivityForResult(new Intent(context, Henc.class).putExtra(Intent.ACTION_ATTACH_DATA, index), 0, bundle);
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        //列表
        try {
            // Reading the saved paths on every resume picks up videos added in Fenc and deletions
            // made in Henc.
            final List<String> paths = StringDecoder.loadPaths(context);

            adapter.clear();
            if (paths != null && !paths.isEmpty()) {
                //构建列表
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    adapter.add(new File(paths.get(i)));
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        //如果从其他页面过来
        if (!pendingReload) {
            return;
        }
        pendingReload = false;

        startRecorder();
    }

    public final void startRecorder() {
        try {
            // The previous recorder is stopped first, so two never run at the same time.
            stopRecorder();

            recorder = new Recorder(context, true, false);
            recorder.start();
        } catch (Exception ex) {
        }
    }

    public final void stopRecorder() {
        try {
            if (recorder == null) {
                return;
            }
            recorder.stop();
            recorder = null;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //停止事件
        stopRecorder();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode && 553 == requestCode && data != null) {
            try {
                final List<Image> images = data.getParcelableArrayListExtra("selectedImages");
                if (images == null || images.isEmpty()) {
                    return;
                }
                // Only the first selected image is used.
                final Image image = images.get(0);
                if (image == null) {
                    return;
                }

                final File desFile = StringDecoder.createFile(context, ConfigStrings.sessionName);
                BBb.open(activity, image.getPath(), desFile.getAbsolutePath(), 0);

                // Set so the next onRestart starts the recorder again.
                pendingReload = true;
            } catch (Exception ex) {
            }
        }
    }

    public RecyclerView recyclerView;
    public FileGridAdapter adapter;

    public boolean pendingReload;

    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(-1, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Returning false means dragging never reorders the saved videos, so only swipes act.
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            final int position = viewHolder.getAdapterPosition();
            //删除
            final File file = adapter.getItem(position);
            final String path = file.getAbsolutePath();
            // The path leaves the saved list before the grid is updated, so a later onResume does
            // not bring it back.
            if (context != null && !TextUtils.isEmpty(path)) {
                final List<String> paths = StringDecoder.loadPaths(context);
                paths.remove(path);
                StringDecoder.savePaths(context, paths);
            }
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);

            Snackbar.make(recyclerView, R.string.string_removed, Snackbar.LENGTH_LONG).setAction(R.string.string_undo, v -> {
                final String restorePath = file.getAbsolutePath();
                if (context != null && !TextUtils.isEmpty(restorePath)) {
                    final List<String> paths = StringDecoder.loadPaths(context);
                    paths.remove(restorePath);
                    // Undo puts the path back at its old index in both the saved list and the
                    // grid, keeping them aligned.
                    paths.add(position, restorePath);
                    StringDecoder.savePaths(context, paths);
                }
                adapter.items.add(position, file);
                adapter.notifyItemInserted(position);
            }).show();
        }
    };
}
