/*
 * Robolectric tests of the home screen and gallery, run against three empty stored clip files: the
 * grid follows the stored paths, a swipe removes a clip with undo, a tap opens the gallery on that
 * clip, and gallery deletes drop the file, its stored path and its page.
 */
package com.norbevik.camera.gogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    final Context app = RuntimeEnvironment.getApplication();
    final List<String> clips = new ArrayList<>();

    @Before
    public void storeThreeClips() throws IOException {
        for (String name : new String[]{"a.gif", "b.gif", "c.gif"}) {
            final File file = new File(app.getFilesDir(), name);
            // createNewFile returns false if the file already exists, so this also checks that
            // each test starts with fresh storage.
            assertTrue(file.createNewFile());
            clips.add(file.getAbsolutePath());
        }
        StringDecoder.savePaths(app, clips);
    }

    List<String> cells(Genc home) {
        final List<String> paths = new ArrayList<>();
        // Maps the grid's files to absolute paths so they compare with the stored strings.
        for (File file : home.adapter.items) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    @Test
    public void homeListsStoredClipsAndRebuildsOnResume() throws Exception {
        final ActivityController<Genc> home = App.home();
        assertEquals(clips, cells(home.get()));

        home.pause().stop();
        // The stored list is changed while the screen is stopped; the assertion below shows that
        // home rebuilds its grid from storage on return, not only in onCreate.
        StringDecoder.savePaths(app, clips.subList(0, 2));
        home.restart().start().resume();
        assertEquals(clips.subList(0, 2), cells(home.get()));
    }

    @Test
    public void swipeRemovesClipAndUndoPutsItBack() throws Exception {
        final Genc home = App.home().get();
        // Lets the grid lay out so the holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle();
        home.swipeCallback.onSwiped(home.recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        final List<String> left = Arrays.asList(clips.get(0), clips.get(2));
        assertEquals(left, cells(home));
        // The swipe updates the grid and the stored list together: b.gif goes from both.
        assertEquals(left, StringDecoder.loadPaths(app));

        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar action puts the clip back at its old position, again in both places.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(clips, cells(home));
        assertEquals(clips, StringDecoder.loadPaths(app));
    }

    Henc openGallery(int index) throws Exception {
        final Genc home = App.home().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.recyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
        final Henc gallery = App.follow(home, Henc.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void tapOpensGalleryOnThatClipAndTitleFollowsPages() throws Exception {
        final Henc gallery = openGallery(2);

        assertEquals(2, gallery.pager.getCurrentItem());
        // The title is the position plus one over the count, so position 2 of 3 reads 3/3.
        assertEquals("3/3", gallery.pageTitle.getText().toString());
        // Passing false skips the smooth scroll, so the page and the title change at once.
        gallery.pager.setCurrentItem(0, false);
        assertEquals("1/3", gallery.pageTitle.getText().toString());
    }

    @Test
    public void galleryDeleteRemovesFileStoredPathAndPage() throws Exception {
        final Henc gallery = openGallery(1);

        gallery.findViewById(R.id.v_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(clips.get(1)).exists());
        assertEquals(Arrays.asList(clips.get(0), clips.get(2)), StringDecoder.loadPaths(app));
        assertEquals(2, gallery.pagerAdapter.getItemCount());
        // After the middle clip is deleted, the next one slides into its slot, so the current page
        // is c.gif and the title reads 2/2.
        assertEquals(clips.get(2), gallery.pagerAdapter.getItem(gallery.pager.getCurrentItem()));
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.title)).getText().toString());

        // Two more deletes empty both the stored list and the pager.
        gallery.findViewById(R.id.v_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(R.id.v_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StringDecoder.loadPaths(app).isEmpty());
        assertEquals(0, gallery.pagerAdapter.getItemCount());
    }
}
