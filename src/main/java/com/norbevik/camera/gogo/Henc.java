/*
 * Pages through the saved video paths, starting at the index passed in the extras, with a title
 * showing the current position and total. Delete removes the current file through
 * StringDecoder.deleteFile and then drops it from the pager.
 */
package com.norbevik.camera.gogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.PathPagerAdapter;
import unnamed.StringDecoder;

public class Henc extends BaseActivity {

    public TextView pageTitle;
    public ViewPager2 pager;
    public PathPagerAdapter pagerAdapter;


    @Override
    public int[] getClickableIds() {
        return new int[]{R.id.v_back, R.id.v_delete};
    }

    @Override
    public void bindViews() {
        pager = findViewById(R.id.pp);
        pageTitle = findViewById(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_gallery;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pager.setAdapter(pagerAdapter = new PathPagerAdapter(context));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are shown from 1, so the first of 5 pages reads as 1 of 5.
                pageTitle.setText(getString(R.string.string_page_hint, (position + 1), pagerAdapter.getItemCount()));
            }
        });

        pagerAdapter.clear();

        //加载数据源
        final List<String> paths = StringDecoder.loadPaths(context);
        // Loaded with the same loadPaths call as Genc, so the index passed in points at the same
        // path.
        pagerAdapter.addAll(paths);
        pagerAdapter.notifyDataSetChanged();

        // The start page is read from the extras under ACTION_ATTACH_DATA, default 0, and jumped
        // to without animation.
        pager.setCurrentItem(extras.getInt(Intent.ACTION_ATTACH_DATA, 0), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_back:
                onBackPressed();
                break;

            case R.id.v_delete:
                final int index = pager.getCurrentItem();
                final File fileToDelete = new File(pagerAdapter.getItem(index));

                StringDecoder.deleteFile(context, fileToDelete);
                // Only the in-memory list is shortened here; the saved list Genc reads is left to
                // StringDecoder.deleteFile.
                pagerAdapter.items.remove(index);
                pagerAdapter.notifyItemRemoved(index);
                // The page number is capped at the new count: deleting the last of 3 at index 2
                // gives min(3, 2), so 2 of 2; deleting the only item gives 0 of 0.
                pageTitle.setText(getString(R.string.string_page_hint, Math.min(index + 1, pagerAdapter.getItemCount()), pagerAdapter.getItemCount()));
                break;
        }
    }
}
